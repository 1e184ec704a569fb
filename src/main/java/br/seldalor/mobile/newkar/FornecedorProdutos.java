/*
 * Lists the suppliers that match a filter passed in the _condicao extra, with preferred suppliers
 * first and then ordered by supplier name, plus a count shown above the list. The database adapter
 * is opened, queried, copied into list items and closed, all within onCreate. An empty result
 * closes everything, shows a toast and ends the activity.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.seldalor.mobile.adapters.DBAdapterFornecedorProdutos;
import br.seldalor.mobile.adapters.LvAdapterFornecedorProdutos;
import br.seldalor.mobile.classesviews.ItemListViewFornecedorProdutos;

import java.util.ArrayList;

public class FornecedorProdutos extends Activity {
	private ImageButton btVoltar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fornecedorprodutos);
		TextView t = (TextView) findViewById(android.R.id.title);
		t.setGravity(Gravity.CENTER_HORIZONTAL);
		btVoltar = (ImageButton) findViewById(R.id.btVoltar);
		btVoltar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FornecedorProdutos.this.finish();
			}
		});
		ListView lvFornecedorProdutos = (ListView) findViewById(R.id.lvFornecedorProdutos);
		TextView tvTotalFornecedorProdutos = (TextView) findViewById(R.id.tvTotalFornecedor);

		DBAdapterFornecedorProdutos dsFornecedorProdutos = new DBAdapterFornecedorProdutos(
				this);
		dsFornecedorProdutos.open();
		// The filter text goes to the adapter exactly as received; the second argument is the sort
		// order.
		Cursor c = dsFornecedorProdutos.getConsultaFornecedorProdutos(
				getIntent().getStringExtra("_condicao"),
				"preferencial DESC, fornecedor");
		// finish() only schedules the close, so onCreate still returns normally after this branch.
		if (c.getCount() == 0) {
			c.close();
			dsFornecedorProdutos.close();
			Toast.makeText(FornecedorProdutos.this,
					"Nenhum fornecedor encontrado.", Toast.LENGTH_LONG).show();
			finish();
		} else {
			tvTotalFornecedorProdutos.setText(c.getCount()
					+ " fornecedor(es) encontrado(s).");
			ArrayList<ItemListViewFornecedorProdutos> fornecedores = new ArrayList<ItemListViewFornecedorProdutos>();
			c.moveToFirst();
			// Counts from 1 while stepping forward from the first row, so each row is read exactly
			// once; the column indices are looked up by name on every pass.
			for (int i = 1; i <= c.getCount(); i++) {
				ItemListViewFornecedorProdutos _fornecedorProdutos = new ItemListViewFornecedorProdutos(
						c.getInt(c.getColumnIndex("_id")),
						c.getString(c.getColumnIndex("fornecedor")),
						c.getString(c.getColumnIndex("codigofornecedor")),
						c.getString(c.getColumnIndex("preferencial")));
				fornecedores.add(_fornecedorProdutos);
				c.moveToNext();
			}

			LvAdapterFornecedorProdutos adapterListViewFornecedorProdutos = new LvAdapterFornecedorProdutos(
					this, fornecedores);
			lvFornecedorProdutos
					.setAdapter(adapterListViewFornecedorProdutos);
			lvFornecedorProdutos.requestFocus();
			// The items are built from values already read out of the cursor, so the cursor and
			// the database can be closed once the adapter is set.
			c.close();
			dsFornecedorProdutos.close();
		}

	}

}
