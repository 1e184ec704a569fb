/*
 * Shows the items of one order as a list, reading rows through DBAdapterItensPedidos and each
 * product's description through DBAdapterProdutos, and opens ItemPedido to add or edit an item.
 * The filter and sort order come from intent extras into condicao and ordem, and the order
 * checkbox can replace ordem before a reload. CarregaLista rebuilds the whole list from onCreate
 * and again on every onResume, so changes made in ItemPedido appear on return. Carregaitem
 * forwards this screen's order extras and saves the tapped position, which onResume scrolls back
 * to.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import br.seldalor.mobile.adapters.DBAdapterItensPedidos;
import br.seldalor.mobile.adapters.DBAdapterProdutos;
import br.seldalor.mobile.adapters.LvAdapterItensPedido;
import br.seldalor.mobile.classedados.Produtos;
import br.seldalor.mobile.classesviews.ItemListViewItensPedido;

import java.util.ArrayList;

public class ListaItensPedido extends Activity {

	private TextView tvTotalItens;
	private ListView lvItensPedido;
	private ImageButton btVoltar;
	private ImageButton btNovoItem;
	private CheckBox cbOrdemItens;
	
	/**
	 * Position of the last row opened, set by Carregaitem and passed to setSelection in onResume.
	 */
	private int PosicaoLista;
	/**
	 * Row count of the last load; onCreate checks it to go straight to adding an item when the
	 * order has none.
	 */
	private int QuantidadeItens;
	
	String condicao;
	String ordem;
	
	public LvAdapterItensPedido adapterListViewItensPedido;
    private ArrayList<ItemListViewItensPedido> itensencontrados;
	/**
	 * Kept as a field so a reload can close a cursor left from an earlier load before querying
	 * again.
	 */
	private Cursor cursor;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listaitenspedido);
        ((TextView)findViewById(android.R.id.title)).setGravity(Gravity.CENTER_HORIZONTAL);        

		QuantidadeItens = 0;
        btVoltar         = (ImageButton)findViewById(R.id.btVoltar);
        btNovoItem       = (ImageButton)findViewById(R.id.btNovoItem);
        cbOrdemItens     = (CheckBox)findViewById(R.id.cbOrdemItens);
        
        // The "status" extra must be present, since equals is called on it; orders with status
        // "Transmitido" get no add button.
        if (getIntent().getStringExtra("status").equals("Transmitido"))
        	btNovoItem.setVisibility(android.view.View.GONE);
        
        btVoltar.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				finish();
			}
		});
        
        btNovoItem.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Carregaitem(0,0);
			}
		});
        
        cbOrdemItens.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Checked sorts by _id, unchecked by product code; either choice replaces the
				// ordering that came with the intent.
				if (cbOrdemItens.isChecked())
					ordem = "_id";
				else
					ordem = "codigoproduto";
				CarregaLista();
			}
		});

        if (getIntent().getStringExtra("_condicao") != null)  {
			
			condicao = getIntent().getStringExtra("_condicao");
			ordem    = getIntent().getStringExtra("_ordem");
		} else 	{
			
			condicao = null;
			ordem    = null;
		}
		
        tvTotalItens     = (TextView)findViewById(R.id.tvTotalItens);
        lvItensPedido    = (ListView)findViewById(R.id.lvItensPedido);
        
        CarregaLista();
        
        lvItensPedido.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) 
			{
				// The clicked row view's id serves as the item id, and the list position is kept
				// for onResume.
				Carregaitem(arg1.getId(),arg2);
			}
        });
        
        // An order with no items opens ItemPedido at once with id 0, the same call the add button
        // makes.
        if (QuantidadeItens == 0)
        	Carregaitem(0,0);
	}

	/**
	 * Opens ItemPedido for idProduto, where 0 comes from the add button and the empty-order case,
	 * copying the order's status, discounts, freight and other context from this screen's own
	 * intent.
	 */
	public void Carregaitem(int idProduto, int Posicao)
	{
		Intent i = new Intent(ListaItensPedido.this, ItemPedido.class);
		// The product code is forwarded only when this screen received one.
		if (getIntent().getStringExtra("CodigoProduto") != null)
			i.putExtra("CodigoProduto", getIntent().getStringExtra("CodigoProduto"));
		i.putExtra("estado", getIntent().getStringExtra("estado"));
		i.putExtra("_idProduto",idProduto);
		i.putExtra("descontoav", getIntent().getDoubleExtra("descontoav", 0));
		i.putExtra("codfat",  getIntent().getStringExtra("codfat"));
		i.putExtra("status",  getIntent().getStringExtra("status"));
		i.putExtra("numeropedido", getIntent().getIntExtra("numeropedido", 0));
		i.putExtra("frete", getIntent().getStringExtra("frete"));
		i.putExtra("DescontoNF", getIntent().getDoubleArrayExtra("DescontoNF"));
		i.putExtra("DescontoOS", getIntent().getDoubleArrayExtra("DescontoOS"));
		i.putExtra("DescontoNFPro", getIntent().getDoubleArrayExtra("DescontoNFPro"));
		i.putExtra("DescontoOSPro", getIntent().getDoubleArrayExtra("DescontoOSPro"));
		i.putExtra("historico", getIntent().getStringExtra("historico"));
		startActivity(i);
		// onResume runs when the item screen returns and uses this position to scroll back.
		PosicaoLista = Posicao;
	}
	
	public void CarregaLista()
	{
		DBAdapterItensPedidos dsitenspedido = new DBAdapterItensPedidos(this);
		DBAdapterProdutos dsprodutos = new DBAdapterProdutos(this);
		try 
		{
			dsitenspedido.open();
	
	        if (cursor != null)
				cursor.close();
	        
			cursor = dsitenspedido.ConsultaItensPedido(condicao, ordem);
			tvTotalItens.setText(String.valueOf(cursor.getCount()) +"  itens encontrados.");

			//CRIA O ARRAY DE ITENS QUE SERA ATRELADO AO LISTVIEW.
			itensencontrados = new ArrayList<ItemListViewItensPedido>();
					
			cursor.moveToFirst();
			
	        // Also used by onCreate after this call to decide whether to open a new item.
	        QuantidadeItens = cursor.getCount();
			
	        Double ValorTotal;
			Double ValorUnitario;
	        
			dsprodutos.open();

			//POPULA O ARRAY DE ACORDO COM O RESULTADO DA PESQUISA.
			for (int i = 1; i <= cursor.getCount(); i++) 
			{
				// Total adds both quantity-times-price parts: 2 at 10.0 plus 1 at 4.0 gives 24.0,
				// and with quantidade 3 the unit value is 8.0; a quantidade of 0 gives an infinite
				// or NaN double instead of an exception.
				ValorTotal = (cursor.getDouble(cursor.getColumnIndex("quantidadenf")) * cursor.getDouble(cursor.getColumnIndex("valornf"))) + 
							 (cursor.getDouble(cursor.getColumnIndex("quantidadeos")) * cursor.getDouble(cursor.getColumnIndex("valoros")));
				ValorUnitario = ValorTotal / cursor.getDouble(cursor.getColumnIndex("quantidade"));
				
		        // The product code is escaped as an SQL string literal before it goes into the
		        // where clause.
		        Produtos produto = dsprodutos.getProduto("codigo = " + DatabaseUtils.sqlEscapeString(cursor.getString(cursor.getColumnIndex("codigoproduto"))),""); 
				
		        // Application text is appended only when it differs: "Filtro" with application
		        // "Filtro" stays "Filtro", with "Gol" becomes "Filtro Gol".
		        String descricao = produto.getDescricao() + (produto.getAplicacao().equals(produto.getDescricao()) ? "" : " " + produto.getAplicacao());

				// Quantity is shown with 0 decimals and unit value with 4, while the total uses
				// currency formatting.
				ItemListViewItensPedido itemListViewItensPedido = new ItemListViewItensPedido(cursor.getInt(cursor.getColumnIndex("_id")),
					   cursor.getString(cursor.getColumnIndex("codigoproduto")),
				       descricao,
				       Funcoes.FormataValor(cursor.getDouble(cursor.getColumnIndex("quantidade")),0),
				       Funcoes.FormataValor(ValorUnitario,4),
				       Funcoes.FormataMoeda(ValorTotal)); 
				
				// Each row is copied into plain list items, so the adapter does not depend on the
				// cursor closed below.
				itensencontrados.add(itemListViewItensPedido); 
				cursor.moveToNext(); 
			}
			
			//CRIA UM NOVO ADAPTER CUSTOMIZADO COM O NOSSO LISTVIEW
			adapterListViewItensPedido = new LvAdapterItensPedido(this,itensencontrados);            

			// ASSOCIA O NOSSO ADAPTER AO NOSSO LISTVIEW
			lvItensPedido.setAdapter(adapterListViewItensPedido);
			lvItensPedido.requestFocus();
			
		} catch (Exception e) {
    		// A failure is only logged; the list keeps whatever adapter it had before.
    		Log.e("AppVendas", e.toString());
    	} finally {
			if (cursor != null)
				cursor.close();
			dsprodutos.close();
			dsitenspedido.close();
    	}
	}
	
	public void onResume() 
	{
		super.onResume();
		CarregaLista();
		// Runs after the reload so the restored position applies to the new adapter.
		lvItensPedido.setSelection(PosicaoLista);
    }

}
