/*
 * Shows every notice from the notices database in a list on screen. It opens the database, runs
 * one query with both arguments null, then takes one of two paths. If there are no rows it shows a
 * toast and closes the screen. Otherwise it copies each row's _id and aviso into items for
 * LvAdapterAvisos. Both paths close the cursor and the database before leaving onCreate.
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

import br.seldalor.mobile.adapters.DBAdapterAvisos;
import br.seldalor.mobile.adapters.LvAdapterAvisos;
import br.seldalor.mobile.classesviews.ItemListViewAvisos;

import java.util.ArrayList;

public class ListaAvisos extends Activity {

	private ImageButton btVoltar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.listaavisos);

		// Configura o gravity do título da janela para CENTER_HORIZONTAL.
		TextView t = (TextView) this.findViewById(android.R.id.title);
		t.setGravity(Gravity.CENTER_HORIZONTAL);

		btVoltar = (ImageButton) findViewById(R.id.btVoltar);

		btVoltar.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		ListView lvAvisos = (ListView) findViewById(R.id.lvAvisos);
		TextView tvTotalAvisos = (TextView) findViewById(R.id.tvTotalAvisos);

		DBAdapterAvisos dsAvisos = new DBAdapterAvisos(this);

		// Abre o banco de dados aviso
		dsAvisos.open();

		Cursor cursor = dsAvisos.getConsultaAvisos(null, null);

		// With no rows, the cursor and database are closed before finish(); finish() does not stop
		// onCreate, so the else branch is what keeps the list setup from running.
		if (cursor.getCount() == 0) {

			cursor.close();
			dsAvisos.close();
			Toast toast = Toast.makeText(this, "Nenhum aviso encontrado.",Toast.LENGTH_LONG);
			toast.show();
			finish();

		} else {

			// The count is read again from the cursor; 4 rows gives "4 aviso(s) encontrado(s).".
			tvTotalAvisos.setText(cursor.getCount() + " aviso(s) encontrado(s).");

			ArrayList<ItemListViewAvisos> avisos = new ArrayList<ItemListViewAvisos>();

			// A new cursor sits before the first row, so it must be moved here before the loop
			// reads columns; with 3 rows, i = 1..3 reads rows 0, 1 and 2.
			cursor.moveToFirst();

			ItemListViewAvisos item;

			// Aidiciona itens para a listView
			for (int i = 1; i <= cursor.getCount(); i++) {
				// Cria um novo Item com as informaçoes recebidas
				item = new ItemListViewAvisos(cursor.getInt(cursor
						.getColumnIndex("_id")),
						cursor.getString(cursor.getColumnIndex("aviso")));
				// Adiciona o item a lista
				avisos.add(item);
				// The next row is read on the following iteration; after the last row the cursor
				// sits past the end, but the loop stops by count.
				cursor.moveToNext();
			}

			LvAdapterAvisos adapterListViewAvisos = new LvAdapterAvisos(this,
					avisos);

			lvAvisos.setAdapter(adapterListViewAvisos);
			lvAvisos.requestFocus();
			// Fecha o cursor
			cursor.close();
			// Fecha o banco de dados
			dsAvisos.close();

		}
	}
}
