/*
 * Lists orders, doing the row conversion on a background thread: CarregaLista opens the orders,
 * clients and order-items adapters on the UI thread, queries the orders cursor, then starts
 * LoadPedidos. The thread turns each row into an ItemListViewPedidos in pedidosencontrados and
 * closes the cursor and adapters, and FinalizaDialogo posts back through handler to bind the list
 * and dismiss the progress dialog on the UI thread. A load starts on every onResume, so the list
 * refreshes after returning from DigitacaoPedidos. Tapping an order opens DigitacaoPedidos and
 * saves its position.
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
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.seldalor.mobile.adapters.DBAdapterClientes;
import br.seldalor.mobile.adapters.DBAdapterItensPedidos;
import br.seldalor.mobile.adapters.DBAdapterPedidos;
import br.seldalor.mobile.adapters.LvAdapterPedidos;
import br.seldalor.mobile.classedados.Clientes;
import br.seldalor.mobile.classesviews.ItemListViewPedidos;

import java.util.ArrayList;

public class ListaPedidos extends Activity {

	private TextView tvTotalPedidos;
	private ListView lvPedidos;
	private ImageButton btVoltar;
	/**
	 * onResume passes this to setSelection right after starting a load, so it acts on the adapter
	 * already bound; the new adapter is set later by FinalizaDialogo.
	 */
	private int PosicaoLista;
	
	/**
	 * These database objects are opened on the UI thread and then used and closed by LoadPedidos.
	 */
	private DBAdapterPedidos dspedidos;
	private Cursor cursor;
	private Cursor cursoritens;
	
	String condicao;
	String ordem;
	
	public  LvAdapterPedidos adapterListViewPedidos;
    private ArrayList<ItemListViewPedidos> pedidosencontrados;
	
    private DBAdapterClientes dbclientes;
    private DBAdapterItensPedidos dsItensPedidos;
	
	/**
	 * Created with the activity on the UI thread, so runnables posted to it run where views may be
	 * changed.
	 */
	private Handler handler = new Handler();
	private ProgressDialog dialog;
	/**
	 * The current load; CarregaLista checks it so two loads never share the cursor at once.
	 */
	private Thread LoadPedidos;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listapedidos);
        ((TextView)findViewById(android.R.id.title)).setGravity(Gravity.CENTER_HORIZONTAL);        
        
        
        btVoltar         = (ImageButton)findViewById(R.id.btVoltar);
        btVoltar.setOnClickListener(new View.OnClickListener() {
                       
        	public void onClick(View v) {
        		finish();
        	}
        });

		
        if (getIntent().getStringExtra("_condicao") != null)  {
			
			condicao = getIntent().getStringExtra("_condicao");
			ordem    = getIntent().getStringExtra("_ordem");
		} else 	{
			
			condicao = null;
			ordem    = null;
		}
		
        tvTotalPedidos   = (TextView)findViewById(R.id.tvTotalPedidos);
        lvPedidos    = (ListView)findViewById(R.id.lvPedidos);
        
        lvPedidos.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) 
			{
				Intent i = new Intent(ListaPedidos.this, DigitacaoPedidos.class);
				// The clicked row view's id is sent as the order id.
				i.putExtra("_idPedido",arg1.getId());
				startActivity(i);
				PosicaoLista = arg2;
			}
        });
        
        
         
	}

	public void CarregaLista()
	{
		// A load still running when the screen resumes again keeps the shared cursor, adapters and
		// list to itself; it shows the list when it ends.
		if (LoadPedidos != null && LoadPedidos.isAlive())
			return;
		try 
	    {
	    	// Dismissed only inside the runnable that FinalizaDialogo posts.
	    	dialog = ProgressDialog.show(ListaPedidos.this, "Aguarde", "Carregando lista de pedidos...");
			dspedidos = new DBAdapterPedidos(this);
			dspedidos.open();


	        if (cursor != null)
				cursor.close();
	        
	    	// The query itself runs on the UI thread; only reading the rows happens in the thread.
	    	cursor = dspedidos.getConsultaPedido(condicao, ordem);
	    	    	    	
	        tvTotalPedidos.setText(String.valueOf(cursor.getCount()) +"  pedidos encontrados.");

	        //CRIA O ARRAY DE PEDIDOS QUE SERA ATRELADO AO LISTVIEW.
	        pedidosencontrados = new ArrayList<ItemListViewPedidos>();

	        cursor.moveToFirst();
	        
	        dbclientes = new DBAdapterClientes(this);
	        dbclientes.open();
	        
	        dsItensPedidos = new DBAdapterItensPedidos(this);
	        dsItensPedidos.open();
	        
	        LoadPedidos = new Thread() {
	        	
           	 	@Override
        		public void run()
           	 		{
           	 		try
           	 		{
						//POPULA O ARRAY DE ACORDO COM O RESULTADO DA PESQUISA.
			            String NomeCliente;
			            String PedidoEmpresa;
			            
						// One pass per row, advancing the cursor each time; an empty result skips
						// the loop and binds an empty list.
						for (int i = 1; i <= cursor.getCount(); i++) 
						{
							// The name from the query is used when present; otherwise the client
							// is looked up by its code padded to six digits, e.g. 123.0 becomes
							// '000123'.
							if (cursor.getString(cursor.getColumnIndex("razao")) != null)
								NomeCliente = cursor.getString(cursor.getColumnIndex("razao"));
							else
							{
								Clientes cliente = dbclientes.getCliente("codigo = '" + String.format("%06.0f", cursor.getDouble(cursor.getColumnIndex("cliente"))) + "'");
		            			NomeCliente = cliente.getRazao();
							}
							
							// A positive company number is right-aligned in ten characters after a
							// slash, e.g. 4567 gives " /       4567"; otherwise a single space is
							// used.
							if (cursor.getDouble(cursor.getColumnIndex("numero")) > 0)
								PedidoEmpresa = " / " + String.format("%10.0f",cursor.getDouble(cursor.getColumnIndex("numero")));
							else
								PedidoEmpresa = " ";
							
							// Counts this order's items in a separate query, read below with
							// getInt(0) and closed before the next row.
							cursoritens = dsItensPedidos.TotalizaPedido("SELECT COUNT(*) ITENS FROM itenspedidos WHERE pedido = " + cursor.getInt(cursor.getColumnIndex("_id")));
							// The order id is zero-padded to six digits, e.g. _id 42 gives
							// "000042", followed by the company number part.
							ItemListViewPedidos itemListViewPedidos = new ItemListViewPedidos(cursor.getInt(cursor.getColumnIndex("_id")),
									String.format("%06d", cursor.getInt(cursor.getColumnIndex("_id"))) + PedidoEmpresa,
								       Funcoes.AcertaData(cursor.getString(cursor.getColumnIndex("data"))),
								       cursor.getString(cursor.getColumnIndex("status")),
								       String.format("%06.0f",cursor.getDouble(cursor.getColumnIndex("cliente"))) + "-" + NomeCliente,
								       Funcoes.FormataMoeda(cursor.getDouble(cursor.getColumnIndex("valor"))),
								       String.format("%6d", cursoritens.getInt(0)));
							cursoritens.close();
							
			    			pedidosencontrados.add(itemListViewPedidos); 
							cursor.moveToNext(); 
						}
						
				        // The list items hold copied strings, so the cursor and adapters can be
				        // closed before binding.
				        cursor.close();
				        dsItensPedidos.close();
				        dbclientes.close();
				        dspedidos.close();
	                    // An empty message tells the posted runnable to bind the list rather than
	                    // show a toast.
	                    FinalizaDialogo("",false);
	                    
           	 		}
                   catch (Exception e) 
                   {
                      Log.e("AppVendas", e.toString());
                      // A non-empty message makes the runnable show a short toast and keep the
                      // previous adapter.
                      FinalizaDialogo("Erro ao carrega lista de produtos", false);
                   }
        		}
        	};
        	LoadPedidos.start();
	    }
	    catch (Exception e) 
    	{
    		// Catches failures while opening the databases, querying or starting the thread.
    		Log.e("AppVendas", e.toString());
    	} 
	}

	public void onResume() 
	{
		super.onResume();
		CarregaLista();
		lvPedidos.setSelection(PosicaoLista);
    }

	/**
	 * Posts to the UI thread: an empty mensagem binds pedidosencontrados to the list, any other
	 * text shows a toast, long when AvisoLongo is true; both branches dismiss the dialog.
	 */
	private void FinalizaDialogo(final String mensagem, final boolean AvisoLongo)
    {
    	handler.post(new Runnable() {
            public void run() 
            {
               if (!(mensagem.equals("")))
          	   {
                   if (AvisoLongo)
                  	 Toast.makeText(ListaPedidos.this, mensagem, Toast.LENGTH_LONG).show();
                   else
                  	 Toast.makeText(ListaPedidos.this, mensagem, Toast.LENGTH_SHORT).show();        	   
          	   }
               else
               {
                   //CRIA UM NOVO ADAPTER CUSTOMIZADO COM O NOSSO LISTVIEW
                   adapterListViewPedidos = new LvAdapterPedidos(ListaPedidos.this, pedidosencontrados);            
 
        		   // ASSOCIA O NOSSO ADAPTER AO NOSSO LISTVIEW
        		   lvPedidos.setAdapter(null);
        		   lvPedidos.setAdapter(adapterListViewPedidos);
        		   lvPedidos.requestFocus();
               }
  
               // Runs for both results, so the dialog shown by CarregaLista closes on success and
               // on error.
               dialog.dismiss();
            }
         });
    }
}
