/*
 * Lists the other products that share the similar value of a given product, reading them
 * synchronously on the UI thread in onCreate. The query leaves out the product's own codigo. When
 * nothing matches, the screen shows a toast and closes itself. Otherwise each row is copied into a
 * list item with plain preco and promocao values and bound to the list view.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.seldalor.mobile.adapters.DBAdapterProdutos;
import br.seldalor.mobile.adapters.LvAdapterConsultaProduto;
import br.seldalor.mobile.classesviews.ItemListViewConsultaProduto;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ListaSimilar extends Activity {

	private Cursor cursor;
    private ArrayList<ItemListViewConsultaProduto> produtosencontrados;
    public LvAdapterConsultaProduto adapterListViewConsultaProduto;
    private ImageButton btVoltar;
    private ListView lvProdutos;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listasimilar);
        TextView t = (TextView)findViewById(android.R.id.title);
        t.setGravity(Gravity.CENTER_HORIZONTAL);

        btVoltar = (ImageButton) findViewById(R.id.btVoltar);
        btVoltar.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					finish();
					
				}
			});
        
        lvProdutos = (ListView) findViewById(R.id.lvProdutos);
        
		try {
			DBAdapterProdutos dsprodutos = new DBAdapterProdutos(this);
			dsprodutos.open();
			if (cursor!=null) cursor.close();
			// Both intent values are escaped as SQL literals, and no sort order is passed.
			cursor = dsprodutos.getConsultaProduto("(similar="+DatabaseUtils.sqlEscapeString(String.valueOf(getIntent().getStringExtra("similar")))+") and (codigo<>"+DatabaseUtils.sqlEscapeString(String.valueOf(getIntent().getStringExtra("codigo")))+")", null);
			
			//Verifica se encontrou produtos similares
			if (cursor.getCount() == 0) {
				cursor.close();
				dsprodutos.close();
				Toast.makeText(this, "Nenhum produto similar encontrado", Toast.LENGTH_LONG).show();
				finish();
			} else {
				produtosencontrados = new ArrayList<ItemListViewConsultaProduto>();
	
				NumberFormat currency = NumberFormat.getCurrencyInstance( new Locale( "pt", "BR" ) );
			    
				cursor.moveToFirst(); 
			    
			    // One pass per row, reading the current position and then advancing.
			    for (int i=1;i<=cursor.getCount();i++) {
	
			    	ItemListViewConsultaProduto item = new ItemListViewConsultaProduto(
			    			cursor.getInt(cursor.getColumnIndex("_id")),
			    			cursor.getString(cursor.getColumnIndex("codigo")),
			    			cursor.getString(cursor.getColumnIndex("descricao")),								
			    			cursor.getString(cursor.getColumnIndex("aplicacao")),								
			    			cursor.getString(cursor.getColumnIndex("infoestoque")),
			    			currency.format(cursor.getDouble(cursor.getColumnIndex("preco"))),
			    			currency.format(cursor.getDouble(cursor.getColumnIndex("promocao"))),
			    			cursor.getString(cursor.getColumnIndex("fornecedor")),							
			    			cursor.getString(cursor.getColumnIndex("previsaoentrega")));
			    	produtosencontrados.add(item);
	
			    	cursor.moveToNext(); 
	
			    }
			    
				adapterListViewConsultaProduto = new LvAdapterConsultaProduto(this, produtosencontrados);
				
				lvProdutos.setAdapter(adapterListViewConsultaProduto);
				lvProdutos.requestFocus();
	
				cursor.close(); 
				dsprodutos.close(); 
			}
		} catch (Exception e) {
			Log.e("Epsystem Mobile", e.toString());
		}
	}

}
