/*
 * Shows the customers submenu on the shared main-menu layout, with its own title and no logo, and
 * opens either the customer search or the product billing search; the Voltar entry closes the
 * menu.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import br.seldalor.mobile.adapters.LvAdapterItemMenu;
import br.seldalor.mobile.classesviews.ItemListViewItemMenu;

import java.util.ArrayList;

public class MenuClientes extends Activity {
	
	public ListView Menu;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menuprincipal);
        TextView t = (TextView)findViewById(R.id.tvTitulo);
        t.setText("Clientes");
		
		Menu = (ListView) findViewById(R.id.lvMenuPrincipal);
        t = (TextView)findViewById(android.R.id.title);
        t.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView l = (ImageView)findViewById(R.id.ivSeldalor);
        l.setVisibility(View.GONE);
        
        ArrayList<ItemListViewItemMenu> ItemMenu = new ArrayList<ItemListViewItemMenu>();
        ItemListViewItemMenu item = new ItemListViewItemMenu(0,"Consulta de Clientes");
        ItemMenu.add(item);
        item = new ItemListViewItemMenu(1,"Consulta Faturamento de Produto");
        ItemMenu.add(item);
        // Code 99 marks the back entry, which the listener handles by calling finish().
        item = new ItemListViewItemMenu(99,"Voltar");
        ItemMenu.add(item);
        
        LvAdapterItemMenu adapterListViewItemMenu = new LvAdapterItemMenu(MenuClientes.this, ItemMenu);
        
        Menu.setAdapter(adapterListViewItemMenu);
		
		Menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// The switch uses the tapped row view's id, matched against the codes 0, 1 and 99
				// set when the items were built, not the list position.
				switch (arg1.getId()) {
				case 0:
					Consultas();
				break;

				case 1:
					Faturamento();
				break;
				
				case 99:
					finish();
				break;
				
				}
			}
        });

	}
	
	/**
	 * Starts the billing search with no extras.
	 */
	private void Faturamento() {
		Intent intent = new Intent(MenuClientes.this, ConsultaFaturamentoProduto.class);
		startActivity(intent);
	}

	private void Consultas() {
		Intent intent = new Intent(MenuClientes.this, ConsultaCliente.class);
		startActivity(intent);
	}
}
