/*
 * Lists documents from the open-documents database, showing each one's client, number, dates, days
 * late, value and seller, plus the sum of the values. onResume calls CarregaLista every time, so
 * the list reloads whenever the screen comes back. CarregaLista runs the query on the main thread,
 * then starts a thread that looks up each row's client by code, adds the row's value to total and
 * builds an item. FinalizaDialogo then installs the adapter on the main thread and appends the
 * total to the header. The cursor, the list, total and cliente are shared between that thread and
 * the main thread.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.seldalor.mobile.adapters.DBAdapterClientes;
import br.seldalor.mobile.adapters.DBAdapterDocumentosAberto;
import br.seldalor.mobile.adapters.LvAdapterDocumentosEmAberto;
import br.seldalor.mobile.classedados.Clientes;
import br.seldalor.mobile.classesviews.ItemListViewDocumentosEmAberto;

import java.util.ArrayList;

public class ListaDocumentosEmAberto extends Activity {

	private ImageButton btVoltar;
	
	private ListView lvDocumentos;

	private TextView tvTotalDocumentos;

	private DBAdapterDocumentosAberto dsdocumentos;

	private Cursor cursor;

	private ArrayList<ItemListViewDocumentosEmAberto> documentosencontrados;
	
	String condicao;
	
	String ordem;

	public LvAdapterDocumentosEmAberto adapterListViewDocumentos;
	
	private ProgressDialog dialog;
	
	private Handler handler = new Handler();
	
	/**
	 * Overwritten on every row by the background thread; it holds only the client of the row being
	 * built.
	 */
	Clientes cliente;
	
	DBAdapterClientes dscliente;
	
	/**
	 * Written only by the background thread while it loads, and read by FinalizaDialogo's runnable
	 * once the loop is over.
	 */
	double total;
	
	private int PosicaoLista;
	
	private Thread trd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.listadocumentosemaberto);

		// Configura o gravity do título da janela para CENTER_HORIZONTAL.
		TextView t = (TextView) this.findViewById(android.R.id.title);
		t.setGravity(Gravity.CENTER_HORIZONTAL);				

		btVoltar = (ImageButton) findViewById(R.id.btVoltar);
		
		btVoltar.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
					finish();
			}
		});
		
		// The extras are used only when "_condicao" is present; otherwise there is no filter and
		// rows are sorted by client, then by vencimentobusca.
		if (getIntent().getStringExtra("_condicao") != null){
			condicao = getIntent().getStringExtra("_condicao");
			ordem = getIntent().getStringExtra("_ordem");
		}else{
			condicao = null;
			ordem = "cliente,vencimentobusca";
		}
		
		tvTotalDocumentos = (TextView) findViewById(R.id.tvTotalDocumentos);

		lvDocumentos = (ListView) findViewById(R.id.lvDocumentos);		
	}
	
	public void CarregaLista(){
	
		// A load still running when the screen resumes again keeps the shared cursor, adapters,
		// list and total to itself; it shows the list when it ends.
		if (trd != null && trd.isAlive())
			return;

		dialog = ProgressDialog.show(this, "Aguarde", "Carregando lista de documentos...");
		
		dsdocumentos = new DBAdapterDocumentosAberto(this);

		// Abre o banco de dados de documentos
		dsdocumentos.open();
		
		if (cursor != null){
			cursor.close();
		}


		cursor = dsdocumentos.getConsultaDocumento(condicao, ordem);
		
		// The header is rewritten from the count on each load, so the total appended by
		// FinalizaDialogo does not pile up across reloads.
		tvTotalDocumentos.setText(String.valueOf(cursor.getCount()) + "  documentos encontrados.");
		
		documentosencontrados = new ArrayList<ItemListViewDocumentosEmAberto>();
		
		// Positioned on the main thread before the thread starts; the loop reads rows from here
		// onward.
		cursor.moveToFirst();
		
		// Reset on each load so a reload does not add to the previous sum.
		total = 0;
		
		//Thread criada para carregar a lista em background
        trd = new Thread() {
			@SuppressWarnings("deprecation")
			public void run() {
				try { 
					dscliente = new DBAdapterClientes(ListaDocumentosEmAberto.this);
					dscliente.open();
					
					for (int i = 1; i <= cursor.getCount(); i++) {
						// Single quotes in the client code are doubled for the SQL literal; for
						// example, A'B becomes A''B.
						cliente = dscliente.getCliente("codigo= '" + String.valueOf(cursor.getString(cursor.getColumnIndex("cliente"))).replace("'", "''")+"'");
						
						total += cursor.getDouble(cursor.getColumnIndex("valor")); 
						
						// A client whose razao is "NENHUM CLIENTE CADASTRADO" is shown as "CLIENTE
						// NÃO ENCONTRADO!". Days late are printed with "%6.0f", so 12.0 becomes "
						// 12", right-aligned in six characters.
						ItemListViewDocumentosEmAberto item = new ItemListViewDocumentosEmAberto(
								cursor.getInt(cursor.getColumnIndex("_id")),
								cursor.getString(cursor.getColumnIndex("cliente")) +"-"+ (cliente.getRazao().equals("NENHUM CLIENTE CADASTRADO") ?  "CLIENTE NÃO ENCONTRADO!" : cliente.getRazao()),
								cursor.getString(cursor.getColumnIndex("numero")),
								cursor.getString(cursor.getColumnIndex("emissao")),
								cursor.getString(cursor.getColumnIndex("vencimento")),
							    String.format("%6.0f",Funcoes.DiasAtraso(cursor.getString(cursor.getColumnIndex("vencimento")))),
							    Funcoes.FormataMoeda(cursor.getDouble(cursor.getColumnIndex("valor"))),
								cursor.getString(cursor.getColumnIndex("vendedor")));
	
						// Adiciona o item a lista
						documentosencontrados.add(item);
						cursor.moveToNext();
					}
					
					// Everything is closed before posting the result, because the runnable needs
					// only the list and total.
					dscliente.close();
					cursor.close();
					dsdocumentos.close();

	
					FinalizaDialogo("", false);
  				} catch (Exception e) {
   					// On failure, the same three resources are closed, and then an error toast is
   					// posted.
   					dscliente.close();
					cursor.close();
					dsdocumentos.close();
  					FinalizaDialogo("Erro ao carrega lista de documentos", false);
					Log.e("Epsystem Mobile", e.toString());
  				}
			}
		};
        
        trd.start();
		
	}
	
	/**
	 * Runs on the first show and on every return to this screen, so the list reflects changes made
	 * on other screens.
	 */
	public void onResume(){
		super.onResume();
		
		CarregaLista();		
		
		lvDocumentos.setSelection(PosicaoLista);
	}
	
	/**
	 * Posts its work to the main thread. An empty mensagem means success: the list gets a new
	 * adapter, and the total is added after the count text. Any other text shows a toast, long or
	 * short depending on AvisoLongo. The progress dialog is dismissed in both cases.
	 */
	private void FinalizaDialogo(final String mensagem, final boolean AvisoLongo) {
		//Handlers são uma forma de receber mensagens em uma Thread
		//A thread em background envia a mensagem para a thread principal
		handler.post(new Runnable() {
			public void run() {
				
				if (!mensagem.equals("")) { 
					if (AvisoLongo){					
						Toast.makeText(ListaDocumentosEmAberto.this, mensagem, Toast.LENGTH_LONG).show();									
					}else{
						Toast.makeText(ListaDocumentosEmAberto.this, mensagem, Toast.LENGTH_SHORT).show();									
					}
		        }else{
					adapterListViewDocumentos = new LvAdapterDocumentosEmAberto(ListaDocumentosEmAberto.this, documentosencontrados);
					
					// Detaches the adapter from an earlier load before the new one is attached.
					lvDocumentos.setAdapter(null);
					lvDocumentos.setAdapter(adapterListViewDocumentos);
					lvDocumentos.requestFocus();	
					
					// For example, "5  documentos encontrados." becomes "5  documentos
					// encontrados. Total: " followed by the formatted sum.
					tvTotalDocumentos.setText(tvTotalDocumentos.getText().toString() + " Total: " + Funcoes.FormataMoeda(total)); 					
				}
				dialog.dismiss();
			}
		});
    }
}
