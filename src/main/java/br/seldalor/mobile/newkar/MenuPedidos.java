/*
 * Shows the orders submenu on the shared main-menu layout with three entries; a tap opens order
 * entry, opens order lookup, or closes this screen to return to whichever screen started it.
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

public class MenuPedidos extends Activity {
	public ListView Menu;
	
	@Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menuprincipal);
        ((TextView)findViewById(R.id.tvTitulo)).setText("Pedidos");
        Menu = (ListView) findViewById(R.id.lvMenuPrincipal);
        TextView t=(TextView)findViewById(android.R.id.title);
        t.setGravity(Gravity.CENTER_HORIZONTAL);
        ((ImageView)findViewById(R.id.ivSeldalor)).setVisibility(View.GONE);
        
        // Each item pairs a numeric code with its label, and the switch below keys on those codes
        // rather than on list positions, so "Voltar" can use 99 while sitting third in the list.
        ArrayList<ItemListViewItemMenu> ItemMenu = new ArrayList<ItemListViewItemMenu>();
        
		ItemListViewItemMenu item = new ItemListViewItemMenu(0,"Digitação");
		ItemMenu.add(item);
		ItemListViewItemMenu item1 = new ItemListViewItemMenu(1,"Consulta");
		ItemMenu.add(item1);
		ItemListViewItemMenu item2 = new ItemListViewItemMenu(99,"Voltar");
		ItemMenu.add(item2);
		
		LvAdapterItemMenu adapterListViewItemMenu = new LvAdapterItemMenu(this, ItemMenu);
		Menu.setAdapter(adapterListViewItemMenu);
		Menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
				// Dispatch reads the clicked row view's id, so a tap acts only when that id equals
				// one of the item codes 0, 1 or 99; any other id does nothing.
				switch (arg1.getId()) {
					case 0:{
						Digitacao();
						break;
					}
					case 1:{
						Consultas();
						break;
					}
					case 99:{
						finish();
						break;
					}
				}
			}
		});
    }
	
	private void Digitacao(){
		Intent intent = new Intent(this, DigitacaoPedidos.class);
		startActivity(intent);
	}
	
	private void Consultas(){
		Intent intent = new Intent(this, ConsultaPedido.class);
		startActivity(intent);
	}
}
