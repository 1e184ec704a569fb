/*
 * Shows the orders kept in the order history store, optionally filtered and sorted by values
 * passed in the launching intent, with the order count and their money total above the list.
 * onCreate wires the back button and reads the filter, then CarregaLista queries the orders and
 * builds one list item per row, looking up each order's client name. onResume rebuilds the list
 * and then moves the selection to PosicaoLista.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import br.seldalor.mobile.adapters.DBAdapterClientes;
import br.seldalor.mobile.adapters.DBAdapterHistoricoPedidos;
import br.seldalor.mobile.adapters.LvAdapterPosicaoPedidos;
import br.seldalor.mobile.classedados.Clientes;
import br.seldalor.mobile.classesviews.ItemListViewPosicaoPedidos;

import java.util.ArrayList;

public class PosicaoPedidos extends Activity 
{ 

	private ImageButton btVoltar;
	String ordem;
	String condicao;
	private ArrayList<ItemListViewPosicaoPedidos> pedidosencontrados;
	public LvAdapterPosicaoPedidos adapterListViewPosicaoPedidos;
	private TextView tvTotalPedidos;
	private ListView lvPosicaoPedidos;
	private int PosicaoLista;
	/**
	 * Held as a field so that a cursor left open by a load that failed before closing it is closed
	 * at the start of the next load.
	 */
	private Cursor cursor;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.posicaopedidos);	
		
		TextView tvTitle = (TextView) findViewById(android.R.id.title);
		tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
		
		btVoltar = (ImageButton)findViewById(R.id.btVoltar);
		btVoltar.setOnClickListener(new View.OnClickListener()
		{			
			@Override
			public void onClick(View v) 
			{
				finish();
			}
		});
		
		// Without a filter from the caller, list every order sorted by client and date
		if (getIntent().getStringExtra("_condicao") != null)
		{
			condicao = getIntent().getStringExtra("_condicao");
			// The sort order is read only when a filter is present; if the caller sends a filter
			// without "_ordem", ordem stays null.
			ordem = getIntent().getStringExtra("_ordem");
		}
		else 
		{
		   condicao = null;
		   ordem = "cliente,data";
		}
		
		tvTotalPedidos = (TextView) findViewById(R.id.tvTotalPedidos);
		
		lvPosicaoPedidos = (ListView) findViewById(R.id.lvPosicaoPedidos);
		
		CarregaLista();
		
	}
	

	
    public void CarregaLista()
    {
    	 	try
    	 	{
	        	DBAdapterHistoricoPedidos dspedidos = new DBAdapterHistoricoPedidos(this);
				dspedidos.open();
				
				// On a normal run the cursor was already closed at the end of the previous load,
				// so this matters only after a load that threw part way through.
				if (cursor != null) cursor.close();
				
				cursor = dspedidos.getConsultaPedido(condicao, ordem);		
	        	
				// The count is written first because the total is later appended to this same
				// text, read back from the view.
				tvTotalPedidos.setText(String.valueOf(cursor.getCount()) + "  pedidos encontrados.");
				
	        	pedidosencontrados = new ArrayList<ItemListViewPosicaoPedidos>(); 	
	        	
	    		cursor.moveToFirst();
	    		
	     		DBAdapterClientes dscliente = new DBAdapterClientes(this);
	     		dscliente.open();
	        	Clientes cliente;
	        	ItemListViewPosicaoPedidos item ; 	        	
	        	double total = 0.0;
	        		    		
	    		// The loop runs once per row, moving the cursor forward at the end of each pass;
	    		// with zero rows it is skipped and the label shows a count and total of zero.
	    		for (int i=1;i<=cursor.getCount();i++)
	    		{	    				    			
	    	    		// One client lookup per order row; a client code "123" whose razao is
	    	    		// "ACME" becomes the label "123-ACME", while the placeholder razao is
	    	    		// replaced by the not-found text.
	    	    		cliente = dscliente.getCliente("codigo= '" + cursor.getString(cursor.getColumnIndex("cliente")) + "'");    				    			
	    				// The raw value is summed before formatting, so the total is formatted
	    				// only once at the end.
	    				total += cursor.getDouble(cursor.getColumnIndex("valor"));    				    				
	    				
	    	        	item = new ItemListViewPosicaoPedidos(

	    	        	cursor.getInt(cursor.getColumnIndex("_id")),
	    				cursor.getString(cursor.getColumnIndex("cliente")) + "-" + (cliente.getRazao().equals("NENHUM CLIENTE CADASTRADO") ? "CLIENTE NÃO ENCONTRADO!" : cliente.getRazao()), 
	    				cursor.getString(cursor.getColumnIndex("numero")),
	    				Funcoes.FormataMoeda(cursor.getDouble(cursor.getColumnIndex("valor"))),
	    				cursor.getString(cursor.getColumnIndex("status")),
	    				cursor.getString(cursor.getColumnIndex("data")),
	    				cursor.getString(cursor.getColumnIndex("digitado")),
	    				cursor.getString(cursor.getColumnIndex("credito")),
	    				cursor.getString(cursor.getColumnIndex("faturado")),
	    				cursor.getString(cursor.getColumnIndex("vendedor")));
	    		   	
	        	   pedidosencontrados.add(item); 
	        	   
	        	   cursor.moveToNext();
	    		}
	    		
	    		dscliente.close();
	    		
	    		tvTotalPedidos.setText(tvTotalPedidos.getText().toString() + " Total: " + Funcoes.FormataMoeda(total));
	    		
	        	adapterListViewPosicaoPedidos = new LvAdapterPosicaoPedidos(this, pedidosencontrados); 	
	        	
	        	lvPosicaoPedidos.setAdapter(null);    
	            lvPosicaoPedidos.setAdapter(adapterListViewPosicaoPedidos);
	            
	            lvPosicaoPedidos.requestFocus();
	            
	            cursor.close();
	            dspedidos.close();
	        
    	 	}
    	 	catch (Exception e) 
    	 	{
    	 		// Any failure, such as a missing column, is only logged, and the views keep
    	 		// whatever was set before it.
    	 		Log.e("Epsystem Mobile", e.toString());
			} //fim catch      
    	 	
    }


	public void onResume()
	{
		super.onResume();   
		
		CarregaLista();
		
		// Runs after the list is rebuilt, so the index refers to the new adapter's items.
		lvPosicaoPedidos.setSelection(PosicaoLista);
		
	}
	

}
