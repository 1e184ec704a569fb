/*
 * Takes product search filters from a form and turns them into a SQL WHERE fragment and a sort
 * order on a background thread. It counts the matching rows through DBAdapterProdutos, then opens
 * ListaProdutos with the condition, order and chosen state as extras. A progress dialog is shown
 * before the thread starts, and FinalizaDialogo dismisses it on the UI thread through the shared
 * Handler. When this screen is started with a "retornar" extra, the list is opened for a result. A
 * product code that comes back under request code 1 is then passed on to this screen's caller with
 * result code 1.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import br.seldalor.mobile.adapters.DBAdapterProdutos;

import java.util.Locale;

public class ConsultaProduto extends Activity {

	private ImageButton btVoltar;
	private ImageButton btPesquisar;
	
	private EditText edCodigo;
	private EditText edDescricao1;
	private EditText edDescricao2;
	private EditText edAplicacao1;
	private EditText edAplicacao2;
	private EditText edOriginal;
	private EditText edCodigoFornecedor;
	private EditText edFornecedor;
	private EditText edConversao;
	private EditText edCodigoConversao;
	private CheckBox cbLancamento;
	private CheckBox cbPromocao;
	private CheckBox cbCatalogo;
	private CheckBox cbDisponivel;
	private CheckBox cbForaLinha;
	
	private Spinner spOrdenar;
	private Spinner spGrupo;
	private Spinner spEstado;

	/**
	 * Created while the activity is built on the main thread, so runnables posted from the worker
	 * thread run on the UI thread.
	 */
	private Handler handler = new Handler();
	private ProgressDialog dialog;
	/**
	 * Kept across searches so the next search can close the cursor left by the previous one.
	 */
	private Cursor cursor;
	private int registros;
	/**
	 * Written by the worker thread and then sent unchanged to ListaProdutos as the "_condicao"
	 * extra.
	 */
	private String condicao;
	private String ordem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.consultaproduto);

		((TextView) findViewById(android.R.id.title)).setGravity(Gravity.CENTER_HORIZONTAL);

		btVoltar = (ImageButton) findViewById(R.id.btVoltar);
		btPesquisar = (ImageButton) findViewById(R.id.btPesquisar);
		
		spEstado = (Spinner) findViewById(R.id.spEstado);
		
		ArrayAdapter<String> adapter;
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Funcoes.estadosdescontos);
		adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		spEstado.setAdapter(adapter);
		
		// A caller can preselect a state through the "estado" extra; without that extra, the first
		// entry is selected.
		if (getIntent().getStringExtra("estado") == null)
			spEstado.setSelection(0);
		else
		{
			
			// The loop does not stop at a match, so if several entries equal the extra, the last
			// one stays selected; with no match, the default selection is kept.
			for (int i = 0; i < spEstado.getCount(); i++) { 

				if (spEstado.getItemAtPosition(i).toString().equals(getIntent().getStringExtra("estado")))
					spEstado.setSelection(i);
				
			}
			
		}

		edCodigo = (EditText) findViewById(R.id.edCodigoProduto);
		// setRawInputType only changes the keyboard type and does not filter what is typed, so the
		// field can still hold letters.
		edCodigo.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);

		edDescricao1 = (EditText) findViewById(R.id.edDescricao1);
		edDescricao2 = (EditText) findViewById(R.id.edDescricao2);

		edAplicacao1 = (EditText) findViewById(R.id.edAplicacao1);
		edAplicacao2 = (EditText) findViewById(R.id.edAplicacao2);

		edOriginal = (EditText) findViewById(R.id.edOriginal);

		edCodigoFornecedor = (EditText) findViewById(R.id.edCodigoFornecedor);
		edConversao = (EditText) findViewById(R.id.edConversao);
		edCodigoConversao = (EditText) findViewById(R.id.edCodigoConversao);

		cbLancamento = (CheckBox) findViewById(R.id.cbLancamento);
		cbPromocao = (CheckBox) findViewById(R.id.cbPromocao);
		cbCatalogo = (CheckBox) findViewById(R.id.cbCatalogo);
		cbDisponivel = (CheckBox) findViewById(R.id.cbDisponivel);
		cbForaLinha = (CheckBox) findViewById(R.id.cbForaLinha);

		spOrdenar = (Spinner) findViewById(R.id.spOrdenar);
		spGrupo = (Spinner) findViewById(R.id.spGrupo);

		edFornecedor = (EditText) findViewById(R.id.edFornecedor);
		
		ArrayAdapter<String> opcao_ordenacao = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, Funcoes.ordemproduto);
		opcao_ordenacao
				.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		spOrdenar.setAdapter(opcao_ordenacao);

		ArrayAdapter<String> opcao_grupo = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, Funcoes.grupoproduto);
		opcao_grupo
				.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		spGrupo.setAdapter(opcao_grupo);

		edCodigo.requestFocus();

		btVoltar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ConsultaProduto.this.finish();
			}
		});

		btPesquisar.setOnClickListener(btPesquisar_Click);

	}// final do oncreate

	public OnClickListener btPesquisar_Click = new OnClickListener() {
		@Override
		public void onClick(View view) {

			// Trimming makes a whitespace-only state count as empty, so the search is refused with
			// a message.
			if (spEstado.getItemAtPosition(spEstado.getSelectedItemPosition()).toString().trim().equals(""))
			{
				Funcoes.Mensagem("Informação", "Necessário Selecionar um Estado.", ConsultaProduto.this);
			}
			else
			{
			
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edCodigo.getWindowToken(), 0);

				// The code is uppercased on the UI thread before the worker reads it, so the LIKE
				// prefix uses the uppercased text.
				edCodigo.setText(edCodigo.getText().toString()
						.toUpperCase(new Locale("pt", "BR")));

				// The dialog must be assigned before the thread starts, because every path in the
				// thread ends in FinalizaDialogo, which dismisses it.
				dialog = ProgressDialog.show(ConsultaProduto.this, "Aguarde",
						"Realizando pesquisa...");

				Thread th = new Thread() {
					@Override
					public void run() {

						// A base condition that holds for any row with a code, so every filter
						// below can simply append " and (...)".
						condicao = "(codigo is not null)";

						registros = 0;

						try {

							// The code is a prefix match, while the text fields below are contains
							// matches; for example, "AB" becomes codigo like 'AB%'.
							if (!edCodigo.getText().toString().equals(""))
								condicao += " and (codigo like '" + escapa(edCodigo.getText().toString()) + "%')";

							// Both description fields are ANDed, so "FREIO" and "DIANT" both have
							// to appear somewhere in descricao, in any order.
							if (!edDescricao1.getText().toString().equals(""))
								condicao += " and (descricao like '%" + escapa(edDescricao1.getText().toString()) + "%')";

							if (!edDescricao2.getText().toString().equals(""))
								condicao += " and (descricao like '%" + escapa(edDescricao2.getText().toString()) + "%')";

							if (!edAplicacao1.getText().toString().equals(""))
								condicao += " and (aplicacao like '%" + escapa(edAplicacao1.getText().toString()) + "%')";

							if (!edAplicacao2.getText().toString().equals(""))
								condicao += " and (aplicacao like '%" + escapa(edAplicacao2.getText().toString()) + "%')";

							if (!spGrupo.getItemAtPosition(spGrupo.getSelectedItemPosition()).toString().equals("Todos"))
								condicao += " and (grupo like '%" + spGrupo.getItemAtPosition(spGrupo.getSelectedItemPosition()).toString() + "%')";

							if (!edOriginal.getText().toString().equals(""))
								condicao += " and (original like '%" + escapa(edOriginal.getText().toString()) + "%')";

                            if (!edFornecedor.getText().toString().equals(""))
                            {
                                // The supplier name is matched through a subquery, so a product
                                // qualifies if any of its fornecedorprodutos rows matches.
                                condicao += " and (codigo in (SELECT codigoproduto from fornecedorprodutos where (fornecedor like '%" + escapa(edFornecedor.getText().toString()) + "%')))";
                            }

                            if (!edCodigoFornecedor.getText().toString().equals(""))
                            {
                            	condicao += " and (codigo in (SELECT codigoproduto from fornecedorprodutos where (codigofornecedor like '%" + escapa(edCodigoFornecedor.getText().toString()) + "%')))";
                            }
						
							// With a competitor name, the subquery joins concorrentes to match
							// razao. A competitor product code, if also given, goes into the same
							// subquery and must match on the same row; otherwise only the two open
							// parentheses are closed.
							if (!edConversao.getText().toString().equals("")) {
								  condicao += " and (codigo in (SELECT codigoproduto from itensconcorrentes left outer join concorrentes on (codigoconcorrente=concorrentes.codigo)  where (razao like '%"	+ escapa(edConversao.getText().toString()) + "%')";

								 if (!edCodigoConversao.getText().toString().equals(""))
								   condicao += " and (codigoprodutoconcorrente like '%"	+ escapa(edCodigoConversao.getText().toString()) + "%')))";
                                 else
                                   condicao += "))";
							}
							else if (!edCodigoConversao.getText().toString().equals("")) {
								// With only a competitor product code, no join is needed and
								// itensconcorrentes alone is searched.
								condicao += " and (codigo in (SELECT codigoproduto from itensconcorrentes where (codigoprodutoconcorrente like '%"
										+ escapa(edCodigoConversao.getText().toString()) + "%')))";						
							}

							if (cbLancamento.isChecked())
								condicao += " and (status = 'L')";

							if (cbPromocao.isChecked())
								condicao += " and (promocao > 0.00)";

							if (cbDisponivel.isChecked())
								condicao += " and (estoque > 0.00)";

							// pagina is compared against the text '0', not a number.
							if (cbCatalogo.isChecked())
								condicao += " and (pagina > '0')";

							// Excludes status 'A', and keeps status 'F' only while stock is
							// positive; for example, an 'F' product with stock 0 is dropped, and
							// one with stock 3 is kept.
							if (cbForaLinha.isChecked()) {
								condicao += " and ((status <> 'F') or (estoque > 0))";
								condicao += " and (status <> 'A')";
							}

							// "Código" sorts by code alone; any other option sorts by description,
							// then application, then code.
							if (spOrdenar.getItemAtPosition(spOrdenar.getSelectedItemPosition()).toString().equals("Código"))
								ordem = "codigo";
							else
								ordem = "descricao,aplicacao,codigo";

							// The database is opened here only to count rows; the cursor and
							// adapter are closed again, and ListaProdutos receives just the
							// condition and order strings.
							DBAdapterProdutos dsprodutos = new DBAdapterProdutos(ConsultaProduto.this);
							dsprodutos.open();

							if (cursor != null)
								cursor.close();

							cursor = dsprodutos.getConsultaProduto(condicao,ordem);

							registros = cursor.getCount();

							cursor.close();

							dsprodutos.close();

							// Zero rows gives a short toast, more than 50000 gives a long toast
							// and no list, and anything from 1 to exactly 50000 opens the list.
							if (registros == 0) {
								FinalizaDialogo("Nenhum produto encontrado", false);
							} else if (registros > 50000) {
								FinalizaDialogo("Mais de 50.000 produtos encontrados. Por favor, refaça a pesquisa",true);
							} else {
								// An empty message only dismisses the dialog, with no toast.
								FinalizaDialogo("", false);

                                // In return mode, the list is started for request code 1 and gets
                                // "retornar" too, so a chosen code can flow back through
                                // onActivityResult.
                                if (getIntent().getStringExtra("retornar") != null) {
									
									Intent listaprodutos = new Intent(ConsultaProduto.this, ListaProdutos.class);
									
									listaprodutos.putExtra("retornar","retornar");
									listaprodutos.putExtra("_condicao", condicao);
									listaprodutos.putExtra("_ordem", ordem);
									listaprodutos.putExtra("estado", spEstado.getItemAtPosition(spEstado.getSelectedItemPosition()).toString().trim());
									
									startActivityForResult(listaprodutos, 1);
																		
								} else {

									Intent listaprodutos = new Intent(ConsultaProduto.this, ListaProdutos.class);
									
									listaprodutos.putExtra("_condicao", condicao);
									listaprodutos.putExtra("_ordem", ordem);
									listaprodutos.putExtra("estado", spEstado.getItemAtPosition(spEstado.getSelectedItemPosition()).toString().trim());
									
									startActivity(listaprodutos);
									
								}

							}

						} catch (Exception e) {
							// Any failure while building the query or counting is logged, and the
							// dialog is closed with a short error toast.
							Log.e("Epsystem Mobile", e.toString());
							FinalizaDialogo("Erro na pesquisa", false);

						}

					}

				};
				th.start();
			
			}

		}
	};

	// Duplica aspas simples para uso seguro em literais SQL
	private static String escapa(String valor) {
		// For example, O'RING becomes O''RING, which SQL reads back as O'RING inside the quoted
		// literal.
		return valor.replace("'", "''");
	}

	/**
	 * Only request code 1 is handled, and the child's result code is not checked. A non-empty
	 * "codigoproduto" is forwarded with result code 1 and this screen finishes; an empty code
	 * keeps the search screen open.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {

		Bundle extras = null;

		switch (requestCode) {
		case 1:
			if (data != null) {
				extras = data.getExtras();
			}
			if (extras != null) {
				String retorno = extras.getString("codigoproduto");
								
				if (!retorno.equals("")) {
					Intent result = new Intent();
					
					result.putExtra("codigoproduto", retorno);
					
					setResult(1, result);

					finish();
					
				}
			}
			break;

		default:
			break;

		}
	}

	/**
	 * Posts to the UI thread, so it can be called from the worker thread. An empty message only
	 * dismisses the dialog; otherwise AvisoLongo picks a long or short toast.
	 */
	private void FinalizaDialogo(final String mensagem, final boolean AvisoLongo) {
		handler.post(new Runnable() {
			public void run() {

				if (!mensagem.equals("")) {

					if (AvisoLongo) {
						Toast.makeText(ConsultaProduto.this, mensagem,
								Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(ConsultaProduto.this, mensagem,
								Toast.LENGTH_SHORT).show();
					}

				}

				dialog.dismiss();
			}
		});
	}

}
