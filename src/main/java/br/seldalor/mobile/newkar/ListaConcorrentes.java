/*
 * Shows the competitor equivalents ("conversões") of one product, whose code arrives in the
 * "codigo" extra. The query left-joins itensconcorrentes with concorrentes, so items with no
 * matching competitor still come back, with a null razao, sorted by razao. With no rows it shows a
 * toast and finishes. Otherwise a header names the product from the "codigo", "descricao" and
 * "aplicacao" extras, and each row's _id, razao and competitor code become list items. The cursor
 * and the database are closed on both paths.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.seldalor.mobile.adapters.DBAdapterItensConcorrentes;
import br.seldalor.mobile.adapters.LvAdapterConcorrentes;
import br.seldalor.mobile.classesviews.ItemListViewConcorrentes;

import java.util.ArrayList;

public class ListaConcorrentes extends Activity {
	
	private ImageButton btVoltar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.listaconcorrentes);

		// Configura o gravity do título da janela para CENTER_HORIZONTAL.
		TextView t = (TextView) this.findViewById(android.R.id.title);
		t.setGravity(Gravity.CENTER_HORIZONTAL);

		btVoltar = (ImageButton) findViewById(R.id.btVoltar);

		btVoltar.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
					finish();
			}
		});


		ListView lvConcorrentes = (ListView) findViewById(R.id.lvConcorrentes);
		TextView tvTotalConcorrentes = (TextView) findViewById(R.id.tvTotalConcorrentes);

		DBAdapterItensConcorrentes dsItensConcorrentes = new DBAdapterItensConcorrentes(this);

		// Abre o banco de dados itenconcorrentes
		dsItensConcorrentes.open();
				
		// Aspas simples do código são escapadas para o literal SQL
		String sql = " select itensconcorrentes._id,razao,codigoprodutoconcorrente from itensconcorrentes left outer join concorrentes on (codigoconcorrente=codigo) where codigoproduto='" + String.valueOf(getIntent().getStringExtra("codigo")).replace("'", "''")+ "' order by razao";

		// If the "codigo" extra is absent, String.valueOf turns null into the text "null", so the
		// query looks for that code and finds nothing.
		Cursor cursor = dsItensConcorrentes.getItensConcorrentes(sql);
		
		// Closing before finish() matters because finish() does not end onCreate; the else branch
		// is what skips the rest.
		if (cursor.getCount() == 0) {

			cursor.close();
			dsItensConcorrentes.close();
			Toast toast = Toast.makeText(this, "Nenhuma conversão encontrada.",Toast.LENGTH_LONG);
			toast.show();
			finish();

		} else {
			
			// One row uses the singular wording. With 3 rows the header reads "3 conversões
			// encontradas para o produto", then, after a line break, code-description and
			// application.
			if (cursor.getCount()==1){
				tvTotalConcorrentes.setText("Uma conversão encontrada para o produto \n" + getIntent().getStringExtra("codigo") + "-" + getIntent().getStringExtra("descricao") + " " + getIntent().getStringExtra("aplicacao"));		
			}else{
				tvTotalConcorrentes.setText(cursor.getCount() + " conversões encontradas para o produto \n" + getIntent().getStringExtra("codigo") + "-" + getIntent().getStringExtra("descricao") + " " + getIntent().getStringExtra("aplicacao"));
			}
			ArrayList<ItemListViewConcorrentes> concorrentesproduto = new ArrayList<ItemListViewConcorrentes>();

			// The cursor starts before the first row, so it is positioned here; the loop then
			// reads getCount() rows in order.
			cursor.moveToFirst();

			ItemListViewConcorrentes item;

			// Aidiciona itens para a listView
			for (int i = 1; i <= cursor.getCount(); i++) {
				// Cria um novo Item com as informaçoes recebidas
				item = new ItemListViewConcorrentes(cursor.getInt(cursor.getColumnIndex("_id")),
													cursor.getString(cursor.getColumnIndex("razao")),
													cursor.getString(cursor.getColumnIndex("codigoprodutoconcorrente")));
				
				// Adiciona o item a lista
				concorrentesproduto.add(item);
				// The last move leaves the cursor past the end, which is harmless because the loop
				// stops by count.
				cursor.moveToNext();
			}

			LvAdapterConcorrentes adapterListViewConcorrentes = new LvAdapterConcorrentes(this, concorrentesproduto);

			lvConcorrentes.setAdapter(adapterListViewConcorrentes);
			// The cursor is only closed after all items are copied into the list, since the
			// adapter receives the list and not the cursor.
			lvConcorrentes.requestFocus();
			// Fecha o cursor
			cursor.close();
			// Fecha o banco de dados
			dsItensConcorrentes.close();
	
		}
		
	}	

}
