/*
 * Searches carriers by company name and lists them on the same screen. The click handler builds a
 * WHERE fragment on a background thread and queries DBAdapterTransportadoras ordered by razao. For
 * 1 to 5000 rows, it leaves the cursor and adapter open for CarregeListView, which fills the
 * ListView on the UI thread and then closes both. The Handler serializes the dialog dismissal and
 * the list fill in the order they are posted. When the screen is started with "retornar", tapping
 * a row returns that carrier's code with result code 2.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.seldalor.mobile.adapters.DBAdapterTransportadoras;
import br.seldalor.mobile.adapters.LvAdapterTransportadora;
import br.seldalor.mobile.classedados.Transportadoras;
import br.seldalor.mobile.classesviews.ItemListViewTransportadoras;

import java.util.ArrayList;

public class ConsultaTransportadora extends Activity {

	private ImageButton btVoltar;
	private ImageButton btPesquisar;
	public LvAdapterTransportadora adapterListViewTransportadora;
	private ArrayList<ItemListViewTransportadoras> transportadorasencontradas;
	public ListView lvTransportadoras;
	private EditText edRazao;
	private Handler handler = new Handler();
	private ProgressDialog dialog;
	private Cursor cursor;
	private int registros;
	String condicao;
	String ordem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.consultatransportadora);

		((TextView) findViewById(android.R.id.title)).setGravity(Gravity.CENTER_HORIZONTAL);

		btVoltar = (ImageButton) findViewById(R.id.btVoltar);
		btPesquisar = (ImageButton) findViewById(R.id.btPesquisar);

		lvTransportadoras = (ListView) findViewById(R.id.lvTransportadoras);
		
		edRazao = (EditText) findViewById(R.id.edRazaoSocial);
		edRazao.requestFocus();

		// A tap only acts in return mode; otherwise it does nothing.
		lvTransportadoras.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {

				if (getIntent().getStringExtra("retornar") != null) {
					
					DBAdapterTransportadoras dbtransportadoras = new DBAdapterTransportadoras(ConsultaTransportadora.this);
					dbtransportadoras.open();
					
					// The carrier is looked up by an _id equal to the tapped row view's id, not by
					// the list position.
					Transportadoras transportadora = dbtransportadoras.getTransportadora("_id = " + view.getId());
					
					Intent result = new Intent();
					
					result.putExtra("codigotransportadora", transportadora.getCodigo());

					dbtransportadoras.close();
					
					setResult(2, result);

					finish();

				}

			}
		});

		btVoltar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ConsultaTransportadora.this.finish();
			}
		});

		btPesquisar.setOnClickListener(btPesquisar_Click);

	}// final do oncreate
	
	
	public OnClickListener btPesquisar_Click = new OnClickListener() {
		@Override
		public void onClick(View view) {

			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(edRazao.getWindowToken(), 0);
			
			dialog = ProgressDialog.show(ConsultaTransportadora.this, "Aguarde","Realizando pesquisa...");

			Thread th = new Thread() {
				@Override
				public void run() {

					// A base condition that holds for any row with a code, so the optional name
					// filter can be appended with " and".
					condicao = "(codigo is not null)";

					registros = 0;

					try {

						// Aspas simples duplicadas para uso seguro no literal SQL
						if (!edRazao.getText().toString().equals(""))
							condicao += " and (razao like '%" + edRazao.getText().toString().replace("'", "''") + "%')";

						DBAdapterTransportadoras dstransportadoras = new DBAdapterTransportadoras(ConsultaTransportadora.this);
						dstransportadoras.open();

						// Closes the cursor from an earlier search before the field is replaced.
						if (cursor != null)
							cursor.close();

						ordem = "razao";

						cursor = dstransportadoras.getConsultaTransportadora(condicao, ordem);

						registros = cursor.getCount();

						// With zero rows or more than 5000, the cursor and adapter are closed
						// here; from 1 to exactly 5000, they stay open until CarregeListView
						// closes them.
						if (registros == 0) {
							cursor.close();
							dstransportadoras.close();
							FinalizaDialogo("Nenhuma transportadora encontrada", false);
						} else if (registros > 5000) {
							cursor.close();
							dstransportadoras.close();
							FinalizaDialogo("Mais de 5.000 transportadoras encontradas. Por favor, refaça a pesquisa",true);
						} else {
							// Posted before CarregeListView, so the dialog is dismissed first and
							// the list is filled afterwards, both on the UI thread.
							FinalizaDialogo("", false);
							CarregeListView(dstransportadoras);
						}

					} catch (Exception e) {
						Log.e("Epsystem Mobile", e.toString());
						FinalizaDialogo("Erro na pesquisa", false);
					}

				}

			};
			th.start();

		}
	};

	private void FinalizaDialogo(final String mensagem, final boolean AvisoLongo) {
		handler.post(new Runnable() {
			public void run() {

				if (!mensagem.equals("")) {

					if (AvisoLongo) {
						Toast.makeText(ConsultaTransportadora.this, mensagem,
								Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(ConsultaTransportadora.this, mensagem,
								Toast.LENGTH_SHORT).show();
					}

				}

				dialog.dismiss();
			}
		});
	}

	/**
	 * Reads the shared cursor field on the UI thread. It turns each row's _id, codigo and razao
	 * into a list item and installs a fresh adapter, replacing the previous search's results.
	 */
	private void CarregeListView(final DBAdapterTransportadoras dstransportadoras) {

		handler.post(new Runnable() {
			public void run() {

				transportadorasencontradas = new ArrayList<ItemListViewTransportadoras>();

				cursor.moveToFirst();

				// Counts from 1 to getCount and advances after each read, so it visits every row
				// once, starting from the first.
				for (int i = 1; i <= cursor.getCount(); i++) {

					ItemListViewTransportadoras item = new ItemListViewTransportadoras(cursor.getInt(cursor.getColumnIndex("_id")), cursor.getString(cursor.getColumnIndex("codigo")), cursor.getString(cursor.getColumnIndex("razao")));
					transportadorasencontradas.add(item);
					cursor.moveToNext();
				}

				adapterListViewTransportadora = new LvAdapterTransportadora(ConsultaTransportadora.this,
						                                                    transportadorasencontradas);

				lvTransportadoras.setAdapter(adapterListViewTransportadora);
				lvTransportadoras.requestFocus();
				
				// Closed only after all rows are copied into items, since the list adapter holds
				// the copies, not the cursor.
				cursor.close();
				dstransportadoras.close();

			}
		});
	}
}
