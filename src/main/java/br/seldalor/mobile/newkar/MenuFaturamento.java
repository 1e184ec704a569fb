/*
 * Shows the billing submenu on the shared main-menu layout and routes taps to the customer
 * ranking, seller ranking, chart and inactive-customer screens. Both the entries shown and the
 * chart screen opened depend on Funcoes.VerificaSupervisor.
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

public class MenuFaturamento extends Activity {
	
	public ListView Menu;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menuprincipal);
        TextView t = (TextView)findViewById(R.id.tvTitulo);
        t.setText("Faturamento");
		
		Menu = (ListView) findViewById(R.id.lvMenuPrincipal);
        t = (TextView)findViewById(android.R.id.title);
        t.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView l = (ImageView)findViewById(R.id.ivSeldalor);
        l.setVisibility(View.GONE);
        
        ArrayList<ItemListViewItemMenu> ItemMenu = new ArrayList<ItemListViewItemMenu>();
        ItemListViewItemMenu item = new ItemListViewItemMenu(0,"Ranking Clientes");
        ItemMenu.add(item);
        
        // The seller ranking entry, code 1, is added only when VerificaSupervisor returns "S", so
        // that case in the switch is reached only then.
        if (Funcoes.VerificaSupervisor(MenuFaturamento.this).equals("S")) {
        	item = new ItemListViewItemMenu(1,"Ranking Vendedores");
            ItemMenu.add(item);
        }

        item = new ItemListViewItemMenu(2,"Gráfico");
        ItemMenu.add(item);

        item = new ItemListViewItemMenu(3,"Inativos");
        ItemMenu.add(item);

        item = new ItemListViewItemMenu(99,"Voltar");
        ItemMenu.add(item);
        
        LvAdapterItemMenu adapterListViewItemMenu = new LvAdapterItemMenu(MenuFaturamento.this, ItemMenu);
        
        Menu.setAdapter(adapterListViewItemMenu);
		
		Menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Codes 0 and 3 open the same ranking screen and differ only in the tipo extra,
				// "Ranking" or "Inativos".
				switch (arg1.getId()) {
				case 0:
					RankingClientes("Ranking");
				break;
				
				case 1:
					RankingVendedores();
				break;

				case 2:
					Grafico();
				break;
				
				case 3:
					RankingClientes("Inativos");
				break;
				
				case 99:
					finish();
				break;
				
				}
			}
        });

	}

	private void RankingClientes(String Tipo) {
		Intent intent = new Intent(MenuFaturamento.this, TelaRankingCliente.class);
		intent.putExtra("tipo", Tipo);
		startActivity(intent);
	}

	private void RankingVendedores() {
		Intent intent = new Intent(MenuFaturamento.this, TelaRankingVendedor.class);
		startActivity(intent);
	}
	
	private void Grafico() {
		// Only a result of "N" opens GraficoVendedor, with the seller id from this menu's intent
		// (0 when absent). Any other value, "S" included, opens TelaGraficoVendedor without an id.
		if (Funcoes.VerificaSupervisor(MenuFaturamento.this).equals("N")) {
			Intent intent = new Intent(MenuFaturamento.this, GraficoVendedor.class);
			intent.putExtra("idVendedor", getIntent().getDoubleExtra("idVendedor", 0));
			startActivity(intent);
		} else {
			Intent intent = new Intent(MenuFaturamento.this, TelaGraficoVendedor.class);
			startActivity(intent);
		}
	}

}
