/*
 * Builds the updates submenu on the shared main-menu layout, with its own title and the logo
 * hidden, and routes taps to the database, image and application update screens. The seller id
 * received from the caller is kept and forwarded to the database and image screens only.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.seldalor.mobile.adapters.LvAdapterItemMenu;
import br.seldalor.mobile.classesviews.ItemListViewItemMenu;

import java.util.ArrayList;

public class MenuAtualizacoes extends Activity {
	
	public ListView Menu;
	/**
	 * Read as a double extra, 0 when absent, and passed on as idVendedor.
	 */
	double CodigoVendedor;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menuprincipal);
        TextView t = (TextView)findViewById(R.id.tvTitulo);
        t.setText("Atualizações");
		
		Menu = (ListView) findViewById(R.id.lvMenuPrincipal);
        t = (TextView)findViewById(android.R.id.title);
        t.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView ivLogo = (ImageView)findViewById(R.id.ivSeldalor);
        ivLogo.setVisibility(View.GONE);
        
        CodigoVendedor = getIntent().getDoubleExtra("idVendedor", 0);
        
        ArrayList<ItemListViewItemMenu> ItemMenu = new ArrayList<ItemListViewItemMenu>();
        ItemListViewItemMenu item = new ItemListViewItemMenu(0,"Banco de Dados");
        ItemMenu.add(item);
        item = new ItemListViewItemMenu(1,"Imagens");
        ItemMenu.add(item);
        item = new ItemListViewItemMenu(2,"Aplicação");
        ItemMenu.add(item);
        item = new ItemListViewItemMenu(99,"Voltar");
        ItemMenu.add(item);
        
        LvAdapterItemMenu adapterListViewItemMenu = new LvAdapterItemMenu(MenuAtualizacoes.this, ItemMenu);
        
        Menu.setAdapter(adapterListViewItemMenu);
		
		Menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Dispatches on the tapped row view's id, compared with the codes 0, 1, 2 and 99
				// given to the items above; any other id does nothing.
				switch (arg1.getId()) {
				case 0:
					BancoDados();
				break;
				
				case 1:
					Imagens();
				break;
				
				case 2:
					Aplicacao();
				break;
				
				case 99:
					finish();
				break;
				}
			}
        });

	}
	
	private void Imagens() {
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the image update checks for a data connection first; without one it shows a toast
        // and stays on this menu.
        if (!Funcoes.ConexaoDadosPresente(cm)) {
            Toast.makeText(MenuAtualizacoes.this, "Conexão de dados não está presente", Toast.LENGTH_SHORT).show();
        } else {
    		Intent intent = new Intent(MenuAtualizacoes.this, AtualizacaoImagens.class);
    		intent.putExtra("idVendedor", CodigoVendedor);
    		startActivity(intent);        
        }
	}
	
	private void BancoDados() {
		Intent intent = new Intent(MenuAtualizacoes.this, AtualizacaoBancoDados.class);
		intent.putExtra("idVendedor", CodigoVendedor);
		startActivity(intent);
	}
	
	/**
	 * Unlike the other two entries, this one sends no seller id.
	 */
	private void Aplicacao() {
		Intent intent = new Intent(MenuAtualizacoes.this, AtualizacaoAplicacao.class);
		startActivity(intent);
	}
}
