/*
 * Lists clients matching the filter and sort order passed in the "_condicao" and "_ordem" extras.
 * The query runs on the main thread while a progress dialog shows; a background thread then turns
 * each row into an item in clientesencontrados. When the thread ends, it calls FinalizaDialogo,
 * which posts to the main thread to either install the adapter or show an error toast, and in both
 * cases dismiss the dialog. Tapping a row either returns the client's code as the activity result,
 * when the "retornar" extra is present, or opens TelaClientes with the same filters.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.seldalor.mobile.adapters.DBAdapterClientes;
import br.seldalor.mobile.adapters.LvAdapterConsultaCliente;
import br.seldalor.mobile.classedados.Clientes;
import br.seldalor.mobile.classesviews.ItemListViewConsultaCliente;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ListaClientes extends Activity{
	
	private ImageButton btVoltar;

	private ListView lvClientes;

	private TextView tvTotalClientes;

	private DBAdapterClientes dsclientes;

	private Cursor cursor;

	/**
	 * Filled only by the background thread; the main thread reads it only inside the runnable
	 * posted by FinalizaDialogo, after the loop has finished.
	 */
	private ArrayList<ItemListViewConsultaCliente> clientesencontrados;
	
	String condicao;
	
	String ordem;

	public LvAdapterConsultaCliente adapterListViewConsultaCliente;
	
	private ProgressDialog dialog;
	
	/**
	 * Created with the activity on the main thread, so runnables posted to it run on the main
	 * thread, where views may be touched.
	 */
	private Handler handler = new Handler();
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.listaclientes);

		// Configura o gravity do título da janela para CENTER_HORIZONTAL.
		TextView t = (TextView) this.findViewById(android.R.id.title);
		t.setGravity(Gravity.CENTER_HORIZONTAL);				

		btVoltar = (ImageButton) findViewById(R.id.btVoltar);
		
		condicao = getIntent().getStringExtra("_condicao");
	
		ordem = getIntent().getStringExtra("_ordem");
		
		tvTotalClientes = (TextView) findViewById(R.id.tvTotalClientes);

		btVoltar.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
					finish();
			}
		});

		lvClientes = (ListView) findViewById(R.id.lvClientes);
		
		try {
			// The dialog must exist before the thread starts, because every path through the
			// thread ends in FinalizaDialogo, which dismisses it.
			dialog = ProgressDialog.show(this, "Aguarde", "Carregando lista de clientes...");
			
			dsclientes = new DBAdapterClientes(this);

			// Abre o banco de dados de clientes
			dsclientes.open();
			
			if (cursor != null){
				cursor.close();
			}

	
			cursor = dsclientes.getConsultaCliente(condicao, ordem);
			
			// The total is set from the query before the rows are loaded, so it shows while the
			// list is still empty.
			tvTotalClientes.setText(String.valueOf(cursor.getCount()) + "  clientes encontrados.");
			
			clientesencontrados = new ArrayList<ItemListViewConsultaCliente>();
			
			//Thread criada para carregar a lista em background
            Thread trd = new Thread() {
    			@SuppressWarnings("deprecation")
    			public void run() {
    				try { 
						// Values are formatted as Brazilian currency, so 1234.5 becomes "R$
						// 1.234,50".
						NumberFormat moeda = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));

						cursor.moveToFirst();

						for (int i = 1; i <= cursor.getCount(); i++) {
							ItemListViewConsultaCliente item = new ItemListViewConsultaCliente(
									cursor.getInt(cursor.getColumnIndex("_id")),
									cursor.getString(cursor.getColumnIndex("codigo")),
									cursor.getString(cursor.getColumnIndex("razao")),
									cursor.getString(cursor.getColumnIndex("fantasia")),
									cursor.getString(cursor.getColumnIndex("ultimacompra")),
									moeda.format(cursor.getDouble(cursor.getColumnIndex("valor"))),
									cursor.getString(cursor.getColumnIndex("bairro")),									
									cursor.getString(cursor.getColumnIndex("cidade")), 
									cursor.getString(cursor.getColumnIndex("vendedor"))); 
					
							// Adiciona o item a lista
							clientesencontrados.add(item);
							cursor.moveToNext();
						}
						
						// An empty message tells FinalizaDialogo that loading succeeded and the
						// adapter should be installed.
						FinalizaDialogo("", false);
    				} catch (Exception e) {
    					Log.e("Epsystem Mobile", e.toString());
    					FinalizaDialogo("Erro ao carrega lista de produtos", false);
    				} finally {
    					// Runs on success and on failure, so the cursor and the database are
    					// released whatever happens; the posted runnable uses only the built list,
    					// not the cursor.
    					cursor.close();
    					dsclientes.close();
    				}
    			}
    		};
            trd.start();	
		

		} catch (Exception e) {
			Log.e("Epsystem Mobile", e.toString());
			// Reached when opening the database or running the query fails before the thread
			// exists; the dialog is still dismissed through FinalizaDialogo.
			FinalizaDialogo("Erro ao carrega lista de produtos", false);
		}			
		lvClientes.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
		
			// The presence of "retornar" decides the mode: return the chosen client to the caller,
			// or open its detail screen.
			if (getIntent().getStringExtra("retornar") != null){
					//Cria uma conexão com o banco da classe
					DBAdapterClientes dbclientes = new DBAdapterClientes(ListaClientes.this);		
					//Abre o banco de dados
					dbclientes.open();
					//Busca no banco uma cliente que combine com o código clicado
					Clientes cliente = dbclientes.getCliente("_id = " + arg1.getId());
				
					//Cria um novo intent para a resposta
					Intent intent = new Intent();
					// Adiciona o código do cliente
					intent.putExtra("codigocliente", cliente.getCodigo());
					// Fecha o banco
					dbclientes.close();
					//Define o resultado da atividade
					setResult(1, intent);
					finish();
			}else{
				//Cria uma nova activity para a tela do cliente
				Intent intent = new Intent(ListaClientes.this, TelaClientes.class);			
				// The filter and order are passed on so the detail screen works over the same set
				// of clients.
				intent.putExtra("_idCliente", arg1.getId());
				intent.putExtra("_condicao", condicao);
				intent.putExtra("_ordem", ordem);				
				startActivity(intent);
			}
			}
		});
		
	}
	/**
	 * Runs its body on the main thread through handler. An empty mensagem installs a new adapter
	 * over clientesencontrados. Any other text shows a long or short toast depending on
	 * AvisoLongo. Either way the progress dialog is closed.
	 */
	private void FinalizaDialogo( final String mensagem, final boolean AvisoLongo) {
		//Handlers são uma forma de receber mensagens em uma Thread
		//A thread em background envia a mensagem para a thread principal
		handler.post(new Runnable() {
			public void run() {
				if (!mensagem.equals("")) { 
					if (AvisoLongo){					
						Toast.makeText(ListaClientes.this, mensagem, Toast.LENGTH_LONG).show();									
					}else{
						Toast.makeText(ListaClientes.this, mensagem, Toast.LENGTH_SHORT).show();									
					}
		        }else{
					adapterListViewConsultaCliente = new LvAdapterConsultaCliente(ListaClientes.this, clientesencontrados);
					
					lvClientes.setAdapter(adapterListViewConsultaCliente);
					lvClientes.requestFocus();		
				}
				dialog.dismiss();
			}
		});
    }
}
