/*
 * Order search screen: the user fills an order number, a client code, a client-name fragment, a
 * status, a date range and a sort key, and btPesquisar_Click turns them into a where-clause string
 * condicao and a sort string ordem. A background thread counts the matching rows through
 * DBAdapterPedidos. When there are 1 to 5000 rows it starts ListaPedidos with both strings as the
 * "_condicao" and "_ordem" extras. FinalizaDialogo posts back through handler to dismiss the
 * progress dialog that is shown before the thread starts. CarregaCliente checks and zero-pads the
 * client code on focus loss, from the lookup icon, or when ConsultaCliente returns a code under
 * request code 1.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import br.seldalor.mobile.adapters.DBAdapterClientes;
import br.seldalor.mobile.adapters.DBAdapterPedidos;
import br.seldalor.mobile.classedados.Clientes;

public class ConsultaPedido extends Activity {
	private ImageButton btPesquisar;
	private ImageButton btVoltar;
	private ImageView imgBusca;
	private EditText edPedido;
	private EditText edCodigoCliente;
	private EditText edClienteNovo;
	private TextView tvNomeCliente;
	private EditText edInicio;//data início pesquisa
	private EditText edFim;//data fim pesquisa
	private Spinner spStatus;
	private Spinner spOrdenar;
	private ProgressDialog dialog;
	/**
	 * Used only to count the rows of the latest search; it is closed right after counting and
	 * closed again before the next query.
	 */
	private Cursor cursor;
	String condicao;
	/**
	 * Set only when the sort spinner shows "Cliente", "Pedido" or "Data"; any other item leaves
	 * the value from the previous search.
	 */
	String ordem;
	/**
	 * Row count of the latest search, compared against 0 and 5000 to choose between a message and
	 * opening the list.
	 */
	private int registros;

	/**
	 * Created with the activity, so the Runnables that FinalizaDialogo posts run on the main
	 * thread, where the dialog and toasts are handled.
	 */
	private Handler  handler= new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.consultapedido);
		TextView title = (TextView) findViewById(android.R.id.title); 
		title.setGravity(Gravity.CENTER_HORIZONTAL);

		btVoltar = (ImageButton)findViewById(R.id.btVoltar);
		btPesquisar = (ImageButton)findViewById(R.id.btPesquisar);
		imgBusca = (ImageView)findViewById(R.id.imgBusca);
		edPedido = (EditText)findViewById(R.id.edNumeroPedido);
		edCodigoCliente = (EditText)findViewById(R.id.edCodigoCliente);
		edClienteNovo = (EditText)findViewById(R.id.edClienteNovo);
		tvNomeCliente = (TextView)findViewById(R.id.tvNomeCliente);
		edInicio = (EditText)findViewById(R.id.edInicio);
		// Both date fields get Mask's watcher with the pattern ##/##/####; btPesquisar_Click later
		// passes this text to Funcoes.isDateValid and Funcoes.GravaData.
		edInicio.addTextChangedListener(Mask.insert("##/##/####", edInicio));
		edFim = (EditText)findViewById(R.id.edFim);
		edFim.addTextChangedListener(Mask.insert("##/##/####", edFim));
		spStatus = (Spinner)findViewById(R.id.spStatus);
		spOrdenar = (Spinner)findViewById(R.id.spOrdenar);

		//Preenche spinners
		//ordem
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,Funcoes.ordempedidos); 
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		spOrdenar.setAdapter(spinnerArrayAdapter);
		//status
		spinnerArrayAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,Funcoes.statuspedidos); 
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		spStatus.setAdapter(spinnerArrayAdapter);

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
			// Any edit clears the shown name, including CarregaCliente's own rewrite of the padded
			// code, so an old name never stays beside a changed code.
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				tvNomeCliente.setText("");
			}

			public void afterTextChanged(Editable s) {}
		});

		//Botão consulta cliente
		imgBusca.setOnClickListener(new View.OnClickListener() {   
			public void onClick(View v) {
				// A typed code that resolves to a client needs no picker; an unknown or malformed
				// code, or an empty field, opens ConsultaCliente with the "retornar" extra and
				// request code 1, which onActivityResult handles.
				if (!edCodigoCliente.getText().toString().equals("")) {
					if(!CarregaCliente(false,false)){
						tvNomeCliente.setText("");
						Intent intent = new Intent(ConsultaPedido.this, ConsultaCliente.class);
						intent.putExtra("retornar", "retornar");
						startActivityForResult(intent, 1);
					}
				}
				else {
					tvNomeCliente.setText("");
					Intent intent = new Intent(ConsultaPedido.this, ConsultaCliente.class);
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
				// The lookup runs only when focus leaves a non-empty field; the error dialog is
				// shown, but focus is not forced back.
				if((!hasFocus)&&(!edCodigoCliente.getText().toString().equals(""))){
					CarregaCliente(true,false);				
				}					
			}
		});

	}

	//botao iniciar pesquisa
	public View.OnClickListener btPesquisar_Click = new View.OnClickListener() {
		public void onClick(View v) {
			// Empty dates pass; only a filled date must be valid, and the search does not start
			// until both checks pass.
			if ((!edInicio.getText().toString().equals(""))&&(!Funcoes.isDateValid(edInicio.getText().toString()))) {
				Funcoes.Mensagem("Erro", "Data inicial inválida.", ConsultaPedido.this );
				edInicio.requestFocus();
			}
			else if ((!edFim.getText().toString().equals(""))&&(!Funcoes.isDateValid(edFim.getText().toString()))) {
				Funcoes.Mensagem("Erro", "Data final inválida.", ConsultaPedido.this );
				edFim.requestFocus();
			}
			else
			{

				//Esconde teclado
				InputMethodManager imm = (InputMethodManager)getSystemService(ConsultaPedido.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edCodigoCliente.getWindowToken(), 0);

				//exibe diálogo de progresso
				dialog = ProgressDialog.show(ConsultaPedido.this, "Aguarde", "Realizando pesquisa...");

				//Thread para a ação pesquisa de pedidos
				new Thread() {
					public void run() {
						// Starts with an always-true term so that every filter can be appended as
						// " and (...)"; e.g. order 15 and client 000042 give "(_id is not null)
						// and (_id = 15) and (cliente = 000042)". Order number and client code go
						// in unquoted.
						condicao="(_id is not null)";
						registros = 0;
						DBAdapterPedidos dspedidos = new DBAdapterPedidos(ConsultaPedido.this);
						try {
							//Seta a condicao com um filtro
							if (!edPedido.getText().toString().equals("")) {
								condicao+=" and (_id = " + edPedido.getText().toString() + ")";
							}
							if (!edCodigoCliente.getText().toString().equals("")) {
								condicao+=" and (cliente = " + edCodigoCliente.getText().toString() + ")";
							}
							if (!edClienteNovo.getText().toString().equals("")) {
								// Doubling single quotes keeps the typed text inside the literal,
								// e.g. it's becomes it''s, and the % on both sides matches the
								// text anywhere in razao.
								condicao+=" and (razao like '%" + edClienteNovo.getText().toString().replace("'", "''") + "%')";
							}
							if (!spStatus.getItemAtPosition(spStatus.getSelectedItemPosition()).toString().equals("Todos")) {
								condicao+=" and (status = '" + spStatus.getItemAtPosition(spStatus.getSelectedItemPosition()).toString() + "')";
							}
							// The range applies only when both ends are filled, so a single date
							// is ignored; each end is converted with Funcoes.GravaData before the
							// comparison.
							if ((!edInicio.getText().toString().equals(""))&&
									(!edFim.getText().toString().equals(""))){
								condicao+=" and ((data>= '"+Funcoes.GravaData(edInicio.getText().toString())+"') and (data<= '"+Funcoes.GravaData(edFim.getText().toString())+"'))";
							}

							if (spOrdenar.getItemAtPosition(spOrdenar.getSelectedItemPosition()).toString().equals("Cliente")){
								ordem = "cliente,data";
							}
							else if (spOrdenar.getItemAtPosition(spOrdenar.getSelectedItemPosition()).toString().equals("Pedido")) {
								ordem = "_id";
							}
							else if (spOrdenar.getItemAtPosition(spOrdenar.getSelectedItemPosition()).toString().equals("Data")) {
								ordem = "data,cliente,_id";
							}


							// Opened inside the try so that the catch can close it on failure.
							dspedidos.open();
							
							// Closes the previous search's cursor, if there is one, before the
							// field is replaced.
							if(cursor != null)
							{
								cursor.close();
							}
							
							cursor = dspedidos.getConsultaPedido(condicao,ordem);
							// Only the count is needed here; ListaPedidos receives the condition
							// and order strings, not this cursor.
							registros = cursor.getCount();
							cursor.close();
							dspedidos.close();

							// Zero rows gives a short message; more than 5000 gives a long message
							// and no list; 1 to 5000, including exactly 5000, dismisses the dialog
							// and opens the list.
							if (registros == 0) {
								FinalizaDialogo("Nenhum pedido encontrado",false);
							}
							else if (registros > 5000) {
								FinalizaDialogo("Mais de 5.000 pedidos encontrados. Por favor, refaça a pesquisa",true);
							}
							else {
								FinalizaDialogo("",false);
								Intent intent = new Intent(ConsultaPedido.this, ListaPedidos.class);
								intent.putExtra("_condicao", condicao);
								intent.putExtra("_ordem", ordem);
								startActivity(intent);
							}
						}
						catch (Exception e) {
							// Any exception still closes the adapter and dismisses the dialog
							// through FinalizaDialogo, so the progress dialog does not stay open.
							Log.e("Epsystem Mobile",e.toString());
							dspedidos.close();
							FinalizaDialogo("Erro na pesquisa",false);					
						}
					}
				}.start();

			}
		}
	};

	/**
	 * Can be called from the worker thread because all of its work is posted to handler; an empty
	 * message only dismisses the dialog, and AvisoLongo selects the long toast duration.
	 */
	private void FinalizaDialogo(final String mensagem, final boolean AvisoLongo) {
		handler.post(new Runnable() {
			public void run() {
				if (!mensagem.equals("")) {
					if (AvisoLongo) {
						Toast.makeText(ConsultaPedido.this, mensagem, Toast.LENGTH_LONG).show();
					}
					else {
						Toast.makeText(ConsultaPedido.this, mensagem, Toast.LENGTH_SHORT).show();
					}
				}
				// Dismisses the dialog from the latest btPesquisar_Click, since each click
				// reassigns the field.
				dialog.dismiss();
			}
		});
	}

	/**
	 * Returns true only when the code is well formed and the lookup's razao is not "NENHUM CLIENTE
	 * CADASTRADO". Mensagem shows an error dialog on failure, and focus also moves focus back to
	 * the field; every call in this class passes focus as false.
	 */
	public boolean CarregaCliente(boolean Mensagem,boolean focus) {
		boolean OK = true;
		String Codigo = edCodigoCliente.getText().toString();
		// A code that is not made of digits, or too long for an int, is an invalid code.
		if (Codigo.equals("") || !Codigo.matches("0*[0-9]{1,9}")) {
			OK = false;
		}
		else {
			DBAdapterClientes dsclientes = new DBAdapterClientes(ConsultaPedido.this);
			dsclientes.open();
			// Zero-pads to six digits before lookup, e.g. "42" becomes "000042".
			edCodigoCliente.setText(String.format("%06d", Integer.parseInt(Codigo)));
			// The query uses the padded text, so codes are matched in their six-digit form.
			Clientes cliente = dsclientes.getCliente("codigo = '" + edCodigoCliente.getText().toString() + "'");
			// Must come after the setText of the code above: the text watcher clears tvNomeCliente
			// on each edit of the code, so setting the name first would erase it.
			tvNomeCliente.setText(cliente.getRazao());
			dsclientes.close();

			// The lookup signals a missing client through this razao text, not through a null
			// result.
			if (tvNomeCliente.getText().toString().equals("NENHUM CLIENTE CADASTRADO")) {
				OK = false;
			}
		}
		if ((!OK)&&(Mensagem)) {
			Funcoes.Mensagem("Erro", "Código de Cliente inválido!", ConsultaPedido.this);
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
		// Only request code 1 is handled, and the result code is ignored; a return without extras
		// leaves the field unchanged.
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
				// Setting the code clears the shown name through the text watcher, so
				// CarregaCliente is called to fill it again, without an error dialog.
				edCodigoCliente.setText(retorno);
				CarregaCliente(false,false);
			}
		}
	}

}
