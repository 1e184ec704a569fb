/*
 * Order-history search screen: btPesquisar_Click turns an order number, a client code, a seller
 * fragment and a sort key into a where-clause string condicao and a sort string ordem. A
 * background thread counts the matching rows through DBAdapterHistoricoPedidos. For 1 to 5000 rows
 * it starts PosicaoPedidos with both strings as the "_condicao" and "_ordem" extras.
 * FinalizaDialogo posts back through handler to dismiss the progress dialog shown before the
 * thread starts. The seller filter is hidden when Funcoes.VerificaSupervisor returns "N", and
 * CarregaCliente checks and pads the client code.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import br.seldalor.mobile.adapters.DBAdapterClientes;
import br.seldalor.mobile.adapters.DBAdapterHistoricoPedidos;
import br.seldalor.mobile.classedados.Clientes;

public class ConsultaPosicaoPedidos extends Activity {
	private ImageButton btPesquisar;
	private ImageButton btVoltar;
	private ImageView imgBusca;
	private EditText edPedido;
	private EditText edCodigoCliente;
	private TextView tvNomeCliente;
	private EditText edVendedor;
	private TextView tvVendedor;
	private Spinner spOrdenar;
	private ProgressDialog dialog;
	/**
	 * Only counts rows; it is closed after counting and again before the next search replaces it.
	 */
	private Cursor cursor;
	String condicao;
	/**
	 * Set only for the "Cliente" and "Pedido" sort items; any other item keeps the previous
	 * search's value.
	 */
	String ordem;
	private int registros;
	/**
	 * Container of the seller filter, hidden together with the field and its label.
	 */
	private LinearLayout llVendedor;

	/**
	 * Built with the activity, so the Runnables posted from the worker thread run on the main
	 * thread, where the dialog and toasts are handled.
	 */
	private Handler  handler= new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.consultaposicaopedidos);
		TextView title = (TextView) findViewById(android.R.id.title); 
		title.setGravity(Gravity.CENTER_HORIZONTAL);

		btVoltar = (ImageButton)findViewById(R.id.btVoltar);
		btPesquisar = (ImageButton)findViewById(R.id.btPesquisar);
		imgBusca = (ImageView)findViewById(R.id.imgBusca);
		edPedido = (EditText)findViewById(R.id.edNumeroPedido);
		edCodigoCliente = (EditText)findViewById(R.id.edCodigoCliente);
		tvNomeCliente = (TextView)findViewById(R.id.tvNomeCliente);
		edVendedor = (EditText)findViewById(R.id.edVendedor);
		tvVendedor = (TextView)findViewById(R.id.tvVendedor);
		llVendedor = (LinearLayout)findViewById(R.id.llVendedor);

		//verifica se irá mostrar pesquisa por vendedor
		if (Funcoes.VerificaSupervisor(ConsultaPosicaoPedidos.this).equals("N")) {
			edVendedor.setVisibility(View.GONE);
			tvVendedor.setVisibility(View.GONE);
			llVendedor.setVisibility(View.GONE);
		}

		spOrdenar = (Spinner)findViewById(R.id.spOrdenar);

		//Preenche spinners
		//ordem
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,Funcoes.ordemhistoricopedidos); 
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		spOrdenar.setAdapter(spinnerArrayAdapter);

		//Botão voltar
		btVoltar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});	

		//limpa nome do cliente caso digite algo no campo
		edCodigoCliente.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			// Clearing on every edit, including the padding rewrite in CarregaCliente, keeps the
			// shown name from outliving a changed code.
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				tvNomeCliente.setText("");
			}

			public void afterTextChanged(Editable s) {}
		});

		//Botão consulta cliente
		imgBusca.setOnClickListener(new View.OnClickListener() {   
			public void onClick(View v) {
				// A code that resolves needs no picker; an empty, malformed or unknown code opens
				// ConsultaCliente with request code 1, which onActivityResult handles.
				if (!edCodigoCliente.getText().toString().equals("")) {
					if(!CarregaCliente(false,false)){
						tvNomeCliente.setText("");
						Intent intent = new Intent(ConsultaPosicaoPedidos.this, ConsultaCliente.class);
						intent.putExtra("retornar", "retornar");
						startActivityForResult(intent, 1);
					}
				}
				else {
					tvNomeCliente.setText("");
					Intent intent = new Intent(ConsultaPosicaoPedidos.this, ConsultaCliente.class);
					intent.putExtra("retornar", "retornar");
					startActivityForResult(intent, 1);
				}
			}
		});		

		//Botão iniciar a pesquisa
		btPesquisar.setOnClickListener(btPesquisar_Click);

		//ao perder foco, carregar nome do cliente
		edCodigoCliente.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				// Looks up a non-empty code when the field loses focus, showing the error dialog
				// but not taking focus back.
				if((!hasFocus)&&(!edCodigoCliente.getText().toString().equals(""))){
					CarregaCliente(true,false);				
				}					
			}
		});

	}

	//botão iniciar pesquisa
	public View.OnClickListener btPesquisar_Click = new View.OnClickListener() {
		// With no date or status fields there is nothing to validate, so the search starts at
		// once.
		public void onClick(View v) {
			//Esconde teclado
			InputMethodManager imm = (InputMethodManager)getSystemService(ConsultaPosicaoPedidos.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(edCodigoCliente.getWindowToken(), 0);

			//exibe diálogo de progresso
			dialog = ProgressDialog.show(ConsultaPosicaoPedidos.this, "Aguarde", "Realizando pesquisa...");

			//Thread para a ação pesquisa de histórico de pedidos
			new Thread() {
				public void run() {
					// The always-true start lets each filter be appended with " and "; e.g. number
					// 12 and client 000042 give "(_id is not null) and (numero like '%12%') and
					// (cliente = '000042')".
					condicao="(_id is not null)";
					registros = 0;
					try {
						//Seta a condicao com um filtro
						if (!edPedido.getText().toString().equals("")) {
							// A substring match, so "12" also matches "3120"; single quotes are
							// doubled to keep the text inside the literal.
							condicao+=" and (numero like '%" + edPedido.getText().toString().replace("'", "''") + "%')";
						}
						if (!edCodigoCliente.getText().toString().equals("")) {
							// Compared as quoted text with exact equality, so "42" and "000042"
							// are different values; CarregaCliente's padding produces the
							// six-digit form.
							condicao+=" and (cliente = '" + edCodigoCliente.getText().toString().replace("'", "''") + "')";
						}
						if (!edVendedor.getText().toString().equals("")) {
							condicao+=" and (vendedor like '%" + edVendedor.getText().toString().replace("'", "''") + "%')";
						}

						// Only two sort items are recognised here.
						if (spOrdenar.getItemAtPosition(spOrdenar.getSelectedItemPosition()).toString().equals("Cliente")){
							ordem = "cliente,numero";
						}
						else if (spOrdenar.getItemAtPosition(spOrdenar.getSelectedItemPosition()).toString().equals("Pedido")) {
							ordem = "numero";
						}

						DBAdapterHistoricoPedidos dspedidos = new DBAdapterHistoricoPedidos(ConsultaPosicaoPedidos.this);
						dspedidos.open();

						// Closes the cursor of the previous search, if any, before the field is
						// replaced.
						if(cursor != null)
						{
							cursor.close();
						}

						cursor = dspedidos.getConsultaPedido(condicao,ordem);
						// Only the count is used; PosicaoPedidos receives the condition and order
						// strings.
						registros = cursor.getCount();
						cursor.close();
						dspedidos.close();

						// Zero rows gives a short message, more than 5000 a long message with no
						// list, and 1 to 5000 dismisses the dialog and opens PosicaoPedidos.
						if (registros == 0) {
							FinalizaDialogo("Nenhum pedido encontrado",false);
						}
						else if (registros > 5000) {
							FinalizaDialogo("Mais de 5.000 pedidos encontrados. Por favor, refaça a pesquisa",true);
						}
						else {
							FinalizaDialogo("",false);
							Intent intent = new Intent(ConsultaPosicaoPedidos.this, PosicaoPedidos.class);
							intent.putExtra("_condicao", condicao);
							intent.putExtra("_ordem", ordem);
							startActivity(intent);
						}
					}
					catch (Exception e) {
						// An exception is logged and the dialog is still dismissed with a message,
						// so the progress dialog does not stay open.
						Log.e("Epsystem Mobile",e.toString());
						FinalizaDialogo("Erro na pesquisa",false);					
					}
				}
			}.start();

		}
	};

	/**
	 * Everything runs through handler, so the worker thread can call it; an empty message only
	 * dismisses, and AvisoLongo chooses the long toast.
	 */
	private void FinalizaDialogo(final String mensagem, final boolean AvisoLongo) {
		handler.post(new Runnable() {
			public void run() {
				if (!mensagem.equals("")) {
					if (AvisoLongo) {
						Toast.makeText(ConsultaPosicaoPedidos.this, mensagem, Toast.LENGTH_LONG).show();
					}
					else {
						Toast.makeText(ConsultaPosicaoPedidos.this, mensagem, Toast.LENGTH_SHORT).show();
					}
				}
				dialog.dismiss();
			}
		});
	}

	/**
	 * True only for a well-formed code whose lookup razao is not "NENHUM CLIENTE CADASTRADO";
	 * Mensagem shows the error dialog, and focus returns focus to the field; all calls here pass
	 * focus as false.
	 */
	public boolean CarregaCliente(boolean Mensagem,boolean focus) {
		boolean OK = true;
		String Codigo = edCodigoCliente.getText().toString();
		// A code that is not made of digits, or too long for an int, is an invalid code.
		if (Codigo.equals("") || !Codigo.matches("0*[0-9]{1,9}")) {
			OK = false;
		}
		else {
			DBAdapterClientes dsclientes = new DBAdapterClientes(ConsultaPosicaoPedidos.this);
			dsclientes.open();
			// Pads to six digits, e.g. "7" to "000007".
			edCodigoCliente.setText(String.format("%06d", Integer.parseInt(Codigo)));
			Clientes cliente = dsclientes.getCliente("codigo = '" + edCodigoCliente.getText().toString() + "'");
			// Has to follow the padding setText, because the text watcher empties tvNomeCliente on
			// each edit of the code.
			tvNomeCliente.setText(cliente.getRazao());
			dsclientes.close();

			// A missing client shows up as this razao text, not as a null result.
			if (tvNomeCliente.getText().toString().equals("NENHUM CLIENTE CADASTRADO")) {
				OK = false;
			}
		}
		if ((!OK)&&(Mensagem)) {
			Funcoes.Mensagem("Erro", "Código de Cliente inválido!", ConsultaPosicaoPedidos.this);
			if (focus) {
				edCodigoCliente.requestFocus();
			}
		}
		return  OK;
	}

	/** 
	 * Carrega o cliente escolhido na pesquisa de clientes
	 */
	protected void onActivityResult(int codigo, int resultado, Intent data) {
		// Handles only request code 1 and ignores the result code; with no extras the field is
		// left as it was.
		if (codigo == 1) {
			Bundle extras;
			if (data != null) {
				extras = data.getExtras();
			}
			else {
				extras = null;
			}
			if (extras != null) {
				String retorno = extras.getString("codigocliente");
				// This setText clears the name through the text watcher, and CarregaCliente then
				// reloads it silently.
				edCodigoCliente.setText(retorno);
				CarregaCliente(false,false);
			}
		}
	}

}
