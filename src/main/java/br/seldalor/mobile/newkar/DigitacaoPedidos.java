/*
 * Drives the screen where a sales order header is typed, saved to the local database, repriced,
 * transmitted to a remote server, e-mailed or previewed as an HTML file. NumeroPedido holds the
 * local order id, with 0 meaning not yet saved. SalvarPedido and the status text ("Digitado" or
 * "Transmitido") decide which buttons show and whether fields can change. Field listeners validate
 * codes as they are typed and switch the form into save mode, and other screens supply client,
 * carrier and new-client data through onActivityResult. Long work runs on plain threads that hand
 * results back to the UI thread through the shared handler.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import br.seldalor.mobile.adapters.DBAdapterApagaDados;
import br.seldalor.mobile.adapters.DBAdapterClientes;
import br.seldalor.mobile.adapters.DBAdapterCodigosFaturamento;
import br.seldalor.mobile.adapters.DBAdapterDescontoAv;
import br.seldalor.mobile.adapters.DBAdapterDocumentosAberto;
import br.seldalor.mobile.adapters.DBAdapterEmpresa;
import br.seldalor.mobile.adapters.DBAdapterItensPedidos;
import br.seldalor.mobile.adapters.DBAdapterPedidos;
import br.seldalor.mobile.adapters.DBAdapterProdutos;
import br.seldalor.mobile.adapters.DBAdapterTransportadoras;
import br.seldalor.mobile.adapters.DBAdapterUsuario;
import br.seldalor.mobile.classedados.Clientes;
import br.seldalor.mobile.classedados.DescontoAv;
import br.seldalor.mobile.classedados.Empresa;
import br.seldalor.mobile.classedados.Pedidos;
import br.seldalor.mobile.classedados.Produtos;
import br.seldalor.mobile.classedados.Transportadoras;
import br.seldalor.mobile.classedados.Usuario;
import br.seldalor.mobile.configuracoes.Configuracoes;

import com.embarcadero.javaandroid.DBXException;
import com.embarcadero.javaandroid.DSProxy;
import com.embarcadero.javaandroid.DSRESTConnection;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Database adapters are created, opened and closed around each use rather than kept open for the
 * activity's life; the dsPedidos and dsItensPedidos fields are just reassigned each time.
 */
public class DigitacaoPedidos extends Activity {
	private TextView tvNomeCliente;
	private EditText edCodigoCliente;
	private EditText edCodFat;
	private EditText edPrazoNF;
	private EditText edPrazoOS;
	private TextView tvNumeroPedido;
	private TextView tvStatusPedido;
	private TextView tvDataPedido;
	private TextView tvNomeTransportadora;
	private TextView tvValorTotalPedido;
	private EditText edCodigoTransp;
	private EditText edObservacoes;
	private ImageView imgBuscaTransp;
	private ImageView imgBusca;
	private Spinner spFrete;
	private Spinner spAvista;
	private CheckBox cbCotacao;
	private CheckBox cbComplemento;
	private CheckBox cbRetira;
	private CheckBox cbPicado;
	private CheckBox cbAvista;
	private ImageButton btSalvarPedido;
	private ImageButton btExcluirPedido;
	private ImageButton btItensPedido;
	private ImageButton btTransmitirPedido;
	private ImageButton btEnviarEmail;
	private ImageButton btVoltar;
	private ImageButton btVisualizar;
	private LinearLayout llTotalSemEntrega;
	private LinearLayout llTotalConsiderado;
	private TextView tvLabelTotalSemEntrega;
	private TextView tvTotalSemEntrega;
	private TextView tvLabelTotalConsiderado;
	private TextView tvTotalConsiderado;

	private LinearLayout llPrazosNF;
	private LinearLayout llPrazosOS;
	private Empresa empresa;

	/**
	 * Four groups of seven discount fields: NF and OS, each for regular and promotional products.
	 * Slots 0 and 6 start disabled, and AjustaDescontos fills slot 0 from the product table.
	 * ItensPedido parses all 28 into double arrays for the items screen.
	 */
	public EditText[] edDescontoNF;
	public EditText[] edDescontoOS;
	public EditText[] edDescontoNFPro;
	public EditText[] edDescontoOSPro;

	/**
	 * True while the header has unsaved edits, and AcertaBotoes then shows only the save button.
	 * HabilitaSalvar sets it and GravaPedido clears it. AtualizaItensPedido does nothing while it
	 * is false.
	 */
	private boolean SalvarPedido;
	private ProgressDialog dialog;
	private ProgressDialog dialogemail;
	/**
	 * Set by focus listeners when a code fails validation on leaving its field; AcertaFocus
	 * consumes it and moves focus back to that field.
	 */
	private EditText m_requestFocus;
	/**
	 * Local order id from the "_idPedido" extra; stays 0 for a new order until GravaPedido inserts
	 * it and stores the returned id here.
	 */
	private int NumeroPedido;
	/**
	 * Created during field initialisation on the UI thread, so runnables posted from worker
	 * threads run on the UI thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Percentage discount of the DescontoAv row chosen in spAvista; 0 when cbAvista is off.
	 * AtualizaItensPedido applies it to products flagged for it, and ItensPedido passes it to the
	 * items screen.
	 */
	private Double DescontoAvista;
	private Double ValorPedido;
	/**
	 * Total of items whose products have teveentrega = 'N', set by TotalizaEntrega; subtracted
	 * from the stored order value before payment-term options are requested at save time.
	 */
	private Double ValorSemEntrega;
	private int PedidoInserido;
	private ProgressBar pbProgressoTransmissao;
	private DBAdapterEmpresa dbEmpresa;
	private DBAdapterPedidos dsPedidos;
	private DBAdapterItensPedidos dsItensPedidos;

	private String emailcli;
	/**
	 * Billing code as last loaded or saved; GravaPedido compares it with the field to detect a
	 * change that requires item prices to be recomputed.
	 */
	private String codfatant;

	/**
	 * Data for a client not yet registered (client code "000000"), filled from the
	 * DadosNovoCliente result or from the saved order and written with the order. LimpaNovoCliente
	 * sets all of them to null for registered clients.
	 */
	private String razao;
	private String fisicajuridica;
	private String cnpj;
	private String cpf;
	private String inscricaoestadual;
	private String rg;
	private String fone1;
	private String fone2;
	private String fax;
	private String uf;
	private String cidade;
	private String email;
	private String homepage;
	private String endereco;
	private String endereconumero;
	private String enderecocomplemento;
	private String cep;
	private String bairro;

	/**
	 * Client state passed to the items screen as "estado"; comes from the registered client, the
	 * new-client result, or the saved order's uf.
	 */
	private String estadodesconto;

	/**
	 * Binds every view, loads company settings and discount defaults, and wires listeners. It then
	 * either resets the form for a new order or loads the existing one. Text watchers are attached
	 * before CarregaPedido runs, so loading fields fires them and sets SalvarPedido; for that
	 * reason the flag is reset from NumeroPedido near the end, before AcertaBotoes draws the
	 * buttons.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.digitacaopedidos);

		TextView titulo = (TextView) findViewById(android.R.id.title);
		titulo.setGravity(Gravity.CENTER_HORIZONTAL);

		SalvarPedido = false;

		pbProgressoTransmissao = (ProgressBar) findViewById(R.id.pbProgressoTransmissao);
		pbProgressoTransmissao.setVisibility(View.GONE);

		edObservacoes = (EditText) findViewById(R.id.edObservacoes);
		edCodFat = (EditText) findViewById(R.id.edCodFat);
		edCodigoCliente = (EditText) findViewById(R.id.edCodigoCliente);
		edCodigoTransp = (EditText) findViewById(R.id.edCodigoTransp);
		codfatant = "";

		btVoltar = (ImageButton) findViewById(R.id.btVoltar);
		// 0 when the caller opens a blank order.
		NumeroPedido = getIntent().getIntExtra("_idPedido", 0);
		DescontoAvista = 0.0;

		spFrete = (Spinner) findViewById(R.id.spFrete);
		spAvista = (Spinner) findViewById(R.id.spAvista);

		edPrazoNF = (EditText) findViewById(R.id.edPrazoNF);
		edPrazoOS = (EditText) findViewById(R.id.edPrazoOS);
		edPrazoNF.setEnabled(false);
		edPrazoOS.setEnabled(false);

		cbCotacao = (CheckBox) findViewById(R.id.cbCotacao);
		cbComplemento = (CheckBox) findViewById(R.id.cbComplemento);
		cbRetira = (CheckBox) findViewById(R.id.cbRetira);
		// Retira and Picado are hidden from the user, but their state is still saved and
		// transmitted as "S"/"N".
		cbRetira.setVisibility(View.GONE);
		cbPicado = (CheckBox) findViewById(R.id.cbPicado);
		cbPicado.setVisibility(View.GONE);
		cbAvista = (CheckBox) findViewById(R.id.cbAvista);

		llPrazosNF = (LinearLayout) findViewById(R.id.llPrazosNF);
		llPrazosOS = (LinearLayout) findViewById(R.id.llPrazosOS);

		tvNomeCliente = (TextView) findViewById(R.id.tvNomeCliente);
		tvNumeroPedido = (TextView) findViewById(R.id.tvNumeroPedido);
		tvDataPedido = (TextView) findViewById(R.id.tvDataPedido);
		tvStatusPedido = (TextView) findViewById(R.id.tvStatusPedido);
		tvNomeTransportadora = (TextView) findViewById(R.id.tvNomeTransportadora);
		tvValorTotalPedido = (TextView) findViewById(R.id.tvValorTotalPedido);
		imgBuscaTransp = (ImageView) findViewById(R.id.imgBuscaTransp);
		imgBusca = (ImageView) findViewById(R.id.imgBusca);

		btSalvarPedido = (ImageButton) findViewById(R.id.btSalvarPedido);
		btExcluirPedido = (ImageButton) findViewById(R.id.btExcluirPedido);
		btItensPedido = (ImageButton) findViewById(R.id.btItensPedido);
		btTransmitirPedido = (ImageButton) findViewById(R.id.btTransmitirPedido);
		btEnviarEmail = (ImageButton) findViewById(R.id.btEnviarEmail);
		btVisualizar = (ImageButton) findViewById(R.id.btVisualizar);

		llTotalSemEntrega = (LinearLayout) findViewById(R.id.llTotalSemEntrega);
		llTotalConsiderado = (LinearLayout) findViewById(R.id.llTotalConsiderado);
		tvLabelTotalSemEntrega = (TextView) findViewById(R.id.tvLabelTotalSemEntrega);
		tvTotalSemEntrega = (TextView) findViewById(R.id.tvValorSemEntrega);
		tvLabelTotalConsiderado = (TextView) findViewById(R.id.tvLabelTotalConsiderado);
		tvTotalConsiderado = (TextView) findViewById(R.id.tvValorConsiderado);
		
		// Carrega empresa
		dbEmpresa = new DBAdapterEmpresa(this);
		// The company row's setting decides whether the delivery-related totals are shown;
		// TotalizaEntrega checks the same setting before computing them.
		dbEmpresa.open();
		empresa = dbEmpresa.getEmpresa("");
		dbEmpresa.close();

		// With "N" both total rows stay hidden, and TotalizaEntrega then leaves ValorSemEntrega at
		// 0.
		if (empresa.getTotalizaPedEntrega().toString().equals("N")) {
			llTotalSemEntrega.setVisibility(View.GONE);
			llTotalConsiderado.setVisibility(View.GONE);
			tvLabelTotalSemEntrega.setVisibility(View.GONE);
			tvTotalSemEntrega.setVisibility(View.GONE);
			tvLabelTotalConsiderado.setVisibility(View.GONE);
			tvTotalConsiderado.setVisibility(View.GONE);
		}

		edDescontoNF = new EditText[7];
		edDescontoNF[0] = (EditText) findViewById(R.id.edDesconto01NF);
		edDescontoNF[0].setEnabled(false);
		edDescontoNF[1] = (EditText) findViewById(R.id.edDesconto02NF);
		edDescontoNF[2] = (EditText) findViewById(R.id.edDesconto03NF);
		edDescontoNF[3] = (EditText) findViewById(R.id.edDesconto04NF);
		edDescontoNF[4] = (EditText) findViewById(R.id.edDesconto05NF);
		edDescontoNF[5] = (EditText) findViewById(R.id.edDesconto06NF);
		edDescontoNF[6] = (EditText) findViewById(R.id.edDesconto07NF);
		edDescontoNF[6].setEnabled(false);

		edDescontoOS = new EditText[7];
		edDescontoOS[0] = (EditText) findViewById(R.id.edDesconto01OS);
		edDescontoOS[0].setEnabled(false);
		edDescontoOS[1] = (EditText) findViewById(R.id.edDesconto02OS);
		edDescontoOS[2] = (EditText) findViewById(R.id.edDesconto03OS);
		edDescontoOS[3] = (EditText) findViewById(R.id.edDesconto04OS);
		edDescontoOS[4] = (EditText) findViewById(R.id.edDesconto05OS);
		edDescontoOS[5] = (EditText) findViewById(R.id.edDesconto06OS);
		edDescontoOS[6] = (EditText) findViewById(R.id.edDesconto07OS);
		edDescontoOS[6].setEnabled(false);

		edDescontoNFPro = new EditText[7];
		edDescontoNFPro[0] = (EditText) findViewById(R.id.edDesconto01NFPro);
		edDescontoNFPro[0].setEnabled(false);
		edDescontoNFPro[1] = (EditText) findViewById(R.id.edDesconto02NFPro);
		edDescontoNFPro[2] = (EditText) findViewById(R.id.edDesconto03NFPro);
		edDescontoNFPro[3] = (EditText) findViewById(R.id.edDesconto04NFPro);
		edDescontoNFPro[4] = (EditText) findViewById(R.id.edDesconto05NFPro);
		edDescontoNFPro[5] = (EditText) findViewById(R.id.edDesconto06NFPro);
		edDescontoNFPro[6] = (EditText) findViewById(R.id.edDesconto07NFPro);
		edDescontoNFPro[6].setEnabled(false);

		edDescontoOSPro = new EditText[7];
		edDescontoOSPro[0] = (EditText) findViewById(R.id.edDesconto01OSPro);
		edDescontoOSPro[0].setEnabled(false);
		edDescontoOSPro[1] = (EditText) findViewById(R.id.edDesconto02OSPro);
		edDescontoOSPro[2] = (EditText) findViewById(R.id.edDesconto03OSPro);
		edDescontoOSPro[3] = (EditText) findViewById(R.id.edDesconto04OSPro);
		edDescontoOSPro[4] = (EditText) findViewById(R.id.edDesconto05OSPro);
		edDescontoOSPro[5] = (EditText) findViewById(R.id.edDesconto06OSPro);
		edDescontoOSPro[6] = (EditText) findViewById(R.id.edDesconto07OSPro);
		edDescontoOSPro[6].setEnabled(false);

		// Must run after all 28 discount fields are bound, because it writes into every slot of
		// each array.
		AjustaDescontos();
		
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Funcoes.tipofrete);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		spFrete.setAdapter(spinnerArrayAdapter);
		// Changing the freight type puts the form into save mode.
		spFrete.setOnItemSelectedListener(HabilitaSalvar_Change_sp);

		spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Funcoes.descontosav);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		spAvista.setAdapter(spinnerArrayAdapter);
		// SelecionaAvista reloads the prazo and discount of the chosen option and, for a saved
		// order, reprices the items.
		spAvista.setOnItemSelectedListener(SelecionaAvista);

		edCodFat.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				// Validates only when focus leaves a non-empty field; on failure the field is
				// recorded in m_requestFocus so AcertaFocus can return to it. The empty branch for
				// gaining focus does nothing.
				if (!edCodFat.isFocused() && (!edCodFat.getText().toString().equals(""))) {
					if (!ValidaCodFat(false)) {
						m_requestFocus = edCodFat;
					}
				} else if (edCodFat.isFocused()) {

				}
			}
		});

		edCodFat.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Five characters is the full code length, so validation and the prazo-section
				// layout run as soon as the last digit is typed. Every edit, complete or not,
				// enables saving.
				if (s.length() == 5) {
					if (ValidaCodFat(false)) {
						AcertaCodFat();
					}
				}
				HabilitaSalvar();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});

		// Only pads the code to six digits when focus leaves; the client lookup itself happens in
		// the AjustaCliente text watcher.
		edCodigoCliente.setOnFocusChangeListener(AjustaFocusCliente);

		edCodigoTransp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				if (!edCodigoTransp.isFocused() && (!edCodigoTransp.getText().toString().equals(""))) {
					// Leaving the carrier field looks the code up and shows an error message on
					// failure, but does not move focus back.
					if (!CarregaTransp(true, false)) {
						m_requestFocus = edCodigoTransp;
					}
				} else if (edCodigoTransp.isFocused()) {

				}
			}
		});

		edCodigoCliente.addTextChangedListener(AjustaCliente);
		edCodigoTransp.addTextChangedListener(HabilitaSalvar_Change_ed);
		edObservacoes.addTextChangedListener(HabilitaSalvar_Change_ed);

		cbAvista.setOnClickListener(CheckAvista);

		// New order: clears labels, zeroes totals and new-client data, and accepts a client code
		// handed over by the caller. Setting that code fires AjustaCliente, which looks the client
		// up.
		if (NumeroPedido == 0) {
			tvNomeCliente.setText("");
			tvNumeroPedido.setText("");
			tvDataPedido.setText(Funcoes.RetornaData());
			tvNomeTransportadora.setText("");
			tvStatusPedido.setText("Digitado");
			tvValorTotalPedido.setText("R$ 0,00");
			tvTotalSemEntrega.setText("R$ 0,00");
			tvTotalConsiderado.setText("R$ 0,00");
			ValorPedido = 0.0;
			ValorSemEntrega = 0.0;
			LimpaNovoCliente();

			if (getIntent().getStringExtra("CodigoCliente") != null) {
				edCodigoCliente.setText(getIntent().getStringExtra("CodigoCliente"));
			}

		} else {
			// Existing order: every header field is read back from the database.
			CarregaPedido();
		}

		imgBuscaTransp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens the carrier search (request code 2) when the field is empty or the typed
				// code is not found; a valid code is simply loaded and its name shown.
				if (edCodigoTransp.getText().toString().equals("") || !CarregaTransp(false, false)) {
					tvNomeTransportadora.setText("");
					Intent intent = new Intent(DigitacaoPedidos.this, ConsultaTransportadora.class);
					intent.putExtra("retornar", "retornar");
					startActivityForResult(intent, 2);
				}
			}

		});

		imgBusca.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AjustaCodigoCliente();

				// An empty code opens the client search (request code 1), and "000000" opens the
				// new-client form and forces save mode. Any other code is left to the text
				// watcher.
				if (edCodigoCliente.getText().toString().equals("")) {
					tvNomeCliente.setText("");
					Intent intent = new Intent(DigitacaoPedidos.this, ConsultaCliente.class);
					intent.putExtra("retornar", "retornar");
					startActivityForResult(intent, 1);
				} else if (edCodigoCliente.getText().toString().equals("000000")) {
					CarregaNovoCliente();
					SalvarPedido = true;
					AcertaBotoes();
				}
			}

		});

		btSalvarPedido.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Orders with cbAvista checked take their prazo from the selected option, and new
				// orders have no stored value yet, so both are saved without choosing payment
				// terms.
				if (cbAvista.isChecked() || (NumeroPedido == 0)) {
					GravaPedido();
				} else {
					dsPedidos = new DBAdapterPedidos(DigitacaoPedidos.this);
					dsPedidos.open();
					Pedidos pedido = dsPedidos.getPedido("_id = " + NumeroPedido);
					// Payment-term options are requested for the stored order value minus items
					// without delivery. For example, a stored 1,000.00 with 200.00 of such items
					// passes 800.00 to Funcoes.RetornaPrazos.
					final List<String> itens = Funcoes.RetornaPrazos(pedido.getValor()-ValorSemEntrega, DigitacaoPedidos.this);
					dsPedidos.close();

					// With no options, the order is saved with the prazos it already has.
					if (!itens.isEmpty()) {
						final ArrayAdapter<String> adapter = new ArrayAdapter<String>(DigitacaoPedidos.this, R.layout.item_alerta, itens);
						AlertDialog.Builder builder = new AlertDialog.Builder(DigitacaoPedidos.this);
						builder.setTitle("Selecione a condição de pagamento:");

						// The first option starts highlighted. The order is saved only after the
						// user taps an option, so dismissing the dialog saves nothing.
						builder.setSingleChoiceItems(adapter, 0, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialogInterface, int item) {

								// Both fields first get the whole term. They stay that way for
								// "00000", "10000", an incomplete code, or a term with a single
								// instalment.
								edPrazoNF.setText(itens.get(item));
								edPrazoOS.setText(itens.get(item));

								dialogInterface.dismiss();
								
								if ((edCodFat.getText().toString().length() == 5) && !edCodFat.getText().toString().equals("10000") && !edCodFat.getText().toString().equals("00000")){

									// Terms are slash-separated instalments, so the number of
									// parts is the number of instalments to share between NF and
									// OS.
									String[] Ret = itens.get(item).split("/");
									
									if (Ret.length > 1) {
	
										// For an even split (characters 2 to 5 are "5050"), an odd
										// instalment count only shows an advice message; saving
										// still continues.
										if (edCodFat.getText().toString().substring(1, 5).equals("5050")) {
											if (Ret.length % 2 != 0) {
												Funcoes.Mensagem("Informação", "Para Cep " + edCodFat.getText().toString() + " dê preferência para número par de parcelas.",	DigitacaoPedidos.this);
											}
										}
										
										int ParcelasNF;
										int ParcelasOS;
											
										// The side with the larger percentage (characters 2-3 for
										// NF, 4-5 for OS) gets its share rounded up, and the other
										// side gets the rest. For "07030" and five instalments,
										// 5*70/100 = 3.5, so NF gets 4 and OS gets 1. With equal
										// shares the else branch rounds OS up: "05050" with three
										// instalments gives OS 2 and NF 1.
										if (Integer.parseInt(edCodFat.getText().toString().substring(1, 3)) > Integer.parseInt(edCodFat.getText().toString().substring(3, 5))) {
											ParcelasNF = (int) Math.floor((Ret.length * Integer.parseInt(edCodFat.getText().toString().substring(1, 3))) / 100);
											double decimal = ((((Ret.length * Integer.parseInt(edCodFat.getText().toString().substring(1, 3))) / 100.0) - Math.floor((Ret.length * Integer.parseInt(edCodFat.getText().toString().substring(1, 3))) / 100.0)));
											if (decimal > 0) {
												ParcelasNF = ParcelasNF + 1;
											}
											ParcelasOS = Ret.length - ParcelasNF;
										} else {
											ParcelasOS = (int) Math.floor((Ret.length * Integer.parseInt(edCodFat.getText().toString().substring(3, 5))) / 100);
											
											double decimal = ((((Ret.length * Integer.parseInt(edCodFat.getText().toString().substring(3, 5))) / 100.0) - Math.floor((Ret.length * Integer.parseInt(edCodFat.getText().toString().substring(3, 5))) / 100.0)));
											if (decimal > 0) {
												ParcelasOS = ParcelasOS + 1;
											}
											ParcelasNF = Ret.length - ParcelasOS;
										}
	
										String VencimentosNF = "";
										String VencimentosOS = "";
										int i;
	
										// The first ParcelasNF instalments go to NF and the
										// remainder to OS, keeping their order. Parts a/b/c/d/e
										// with NF 4 give NF "a/b/c/d" and OS "e".
										for (i = 0; i <= ParcelasNF - 1; i++) {
											if (VencimentosNF.equals("")) {
												VencimentosNF = Ret[i];
											} else {
												VencimentosNF = VencimentosNF + "/" + Ret[i];
											}
										}
	
										for (i = ParcelasNF; i <= Ret.length - 1; i++) {
											if (VencimentosOS.equals("")) {
												VencimentosOS = Ret[i];
											} else {
												VencimentosOS = VencimentosOS + "/" + Ret[i];
											}
										}
	
										edPrazoNF.setText(VencimentosNF);
										edPrazoOS.setText(VencimentosOS);
									}

								}
								
								// Saves with the chosen term, whether or not it was split.
								GravaPedido();
							}
						});

						builder.show();
					} else {
						GravaPedido();
					}
				}
			}
		});

		btExcluirPedido.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DeletaPedido();
			}
		});

		btItensPedido.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ItensPedido();
			}
		});
		
		btTransmitirPedido.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Orders with cbCotacao checked are blocked here; TransmitePedido then checks
				// status and billing code itself.
				if (cbCotacao.isChecked()){
					Funcoes.Mensagem("Erro", "Pedido em cotação não pode ser transmitido!", DigitacaoPedidos.this);
				} else {
					TransmitePedido();
				}
			}
		});

		btEnviarEmail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EmailPedido();
			}
		});

		btVoltar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		btVisualizar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VisualizaPedido();
			}
		});

		// Lays out buttons, prazo sections and the spAvista selection for the state just loaded.
		AcertaDados();

		if ((NumeroPedido == 0) && !tvStatusPedido.getText().toString().equals("Transmitido")) {
			SalvarPedido = true;
		} else {
			SalvarPedido = false;
		}

		// Click listeners fire only on user taps, not on setChecked, so restoring checkbox states
		// while loading does not enter save mode.
		cbCotacao.setOnClickListener(HabilitaSalvar_Change_cb);
		cbComplemento.setOnClickListener(HabilitaSalvar_Change_cb);
		cbRetira.setOnClickListener(HabilitaSalvar_Change_cb);
		cbPicado.setOnClickListener(HabilitaSalvar_Change_cb);
		
		AcertaBotoes();

	}

	/**
	 * Fills blank discount fields with "00.00" so they always parse as numbers. It then overwrites
	 * slot 0 of the regular groups with desconto01 of the first product that has a price, and slot
	 * 0 of the promotional groups from the first product with a promotion. The %05.2f format pads
	 * to five characters: 5.0 becomes "05.00" and 12.5 becomes "12.50".
	 */
	public void AjustaDescontos() {
		int i; 
		
		for (i = 0; i <= 6; i++) {
			if (edDescontoNF[i].getText().toString().equals("")) {
				edDescontoNF[i].setText("00.00");
			}
			if (edDescontoOS[i].getText().toString().equals("")) {
				edDescontoOS[i].setText("00.00");
			}
			if (edDescontoNFPro[i].getText().toString().equals("")) {
				edDescontoNFPro[i].setText("00.00");
			}
			if (edDescontoOSPro[i].getText().toString().equals("")) {
				edDescontoOSPro[i].setText("00.00");
			}
		}
		
		DBAdapterProdutos dsProdutos = new DBAdapterProdutos(this);
		dsProdutos.open();
		Produtos produto = dsProdutos.getConsultaProdutoLimite("preco>0", null, "1");
		// The adapter reports a missing row through this description text; in that case slot 0
		// keeps its current value.
		if (!produto.getDescricao().equals("NENHUM PRODUTO CADASTRADO")) {
			edDescontoNF[0].setText(String.format(Locale.US,"%05.2f", produto.getDesconto01()));
			edDescontoOS[0].setText(String.format(Locale.US,"%05.2f", produto.getDesconto01()));
		}

		produto = dsProdutos.getConsultaProdutoLimite("promocao>0", null, "1");
		if (!produto.getDescricao().equals("NENHUM PRODUTO CADASTRADO")) {
			edDescontoNFPro[0].setText(String.format(Locale.US,"%05.2f", produto.getDesconto01()));
			edDescontoOSPro[0].setText(String.format(Locale.US,"%05.2f", produto.getDesconto01()));
		}
		dsProdutos.close();

	}
	
	/**
	 * Generates the order's HTML file on a worker thread behind a progress dialog;
	 * FinalizaVisualizaPedido then opens the file or reports the error.
	 */
	public void VisualizaPedido() {
		dialog = ProgressDialog.show(DigitacaoPedidos.this, "Aguarde", "Criando arquivo para envio de e-mail...");

		new Thread() {
			public void run() {
				// GeraArquivoPedido returns true on success, so a false result is passed on as
				// Erro = true.
				if (!Funcoes.GeraArquivoPedido(tvNumeroPedido.getText().toString(), DigitacaoPedidos.this)) {
					FinalizaVisualizaPedido(true);
				} else {
					FinalizaVisualizaPedido(false);
				}
			}
		}.start();
	}
	
	/**
	 * Posted to the UI thread because it dismisses the dialog and starts an activity. The viewer
	 * receives the file name "<order number>.html".
	 */
	private void FinalizaVisualizaPedido(final boolean Erro) {
		handler.post(new Runnable() {
			public void run() {
				dialog.dismiss();
				if (Erro == true) {
					Funcoes.Mensagem("Erro", "Erro ao gerar arquivo para visualização", DigitacaoPedidos.this);
				} else {
					Intent openpage = new Intent(DigitacaoPedidos.this, VisualizaRelatorio.class);
					openpage.putExtra("NomeArquivo", tvNumeroPedido.getText().toString() + ".html");
					startActivity(openpage);
				}
			}
		});
	}


	/**
	 * Left-pads a numeric code to six digits, e.g. "42" becomes "000042"; an empty field is left
	 * alone. Setting the text fires AjustaCliente again with the padded value.
	 */
	public void AjustaCodigoCliente() {
		if (!edCodigoCliente.getText().toString().equals("")) {
			edCodigoCliente.setText(String.format("%06d", Integer.parseInt(edCodigoCliente.getText().toString())));
		}
	}

	/**
	 * Needs a data connection. Pre-fills the address from the registered client, otherwise from
	 * the new-client e-mail, otherwise leaves it empty. The user confirms or edits it, confirms
	 * once more, and then the file is built and sent on a worker thread, with progress and the
	 * outcome going through FinalizaDialogoEmail.
	 */
	public void EmailPedido() {
		final EditText edEmail;
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		if (!Funcoes.ConexaoDadosPresente(cm)) {
			Funcoes.Mensagem("Sem conexão", "Conexão de dados não está presente.", DigitacaoPedidos.this);
		} else {
			// For "000000", or a code with no local client, only the new-client e-mail can be
			// used.
			if (!edCodigoCliente.getText().toString().equals("000000")) {
				DBAdapterClientes dsclientes = new DBAdapterClientes(DigitacaoPedidos.this);
				dsclientes.open();
				Clientes cliente = dsclientes.getCliente("codigo = '" + edCodigoCliente.getText().toString() + "'");
				dsclientes.close();

				if (!cliente.getRazao().equals("NENHUM CLIENTE CADASTRADO")) {
					emailcli = cliente.getEmail().toString().toLowerCase();
				} else if (email != null) {
					emailcli = email;
				} else {
					emailcli = "";
				}
			} else if (email != null) {
				emailcli = email;
			} else {
				emailcli = "";
			}

			edEmail = new EditText(DigitacaoPedidos.this);
			edEmail.setId(0);
			edEmail.setText(emailcli);
			edEmail.setHeight(30);
			edEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			edEmail.setBackgroundResource(R.drawable.bordasedit);

			AlertDialog.Builder dialogoemail = new AlertDialog.Builder(DigitacaoPedidos.this);

			dialogoemail.setView(edEmail);
			dialogoemail.setTitle("Confirmação");
			dialogoemail.setMessage("Confirme o email para envio do pedido:");
			dialogoemail.setIcon(R.drawable.iconeaplicacao);

			dialogoemail.setNeutralButton("Cancelar", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			// An empty address stops here with an error; the text is not checked in any other way.
			dialogoemail.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					emailcli = edEmail.getText().toString();

					if (emailcli.equals("")) {
						Funcoes.Mensagem("Erro", "E-mail para envio do pedido inválido!", DigitacaoPedidos.this);
					} else {
						AlertDialog.Builder dialogoenvio = new AlertDialog.Builder(DigitacaoPedidos.this);

						dialogoenvio.setIcon(R.drawable.iconeaplicacao);
						dialogoenvio.setTitle("Confirmação");
						dialogoenvio.setMessage("Confirma o envio de email para \n" + emailcli + " ?");
						dialogoenvio.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialogemail = ProgressDialog.show(DigitacaoPedidos.this, "Aguarde", "Criando arquivo para envio de e-mail...");

								// desabilita
								DesabilitaCampos();
								// All actions are hidden and Voltar is made invisible while the
								// e-mail runs; FinalizaDialogoEmail restores them.
								btTransmitirPedido.setVisibility(View.GONE);
								btItensPedido.setVisibility(View.GONE);
								btExcluirPedido.setVisibility(View.GONE);
								btSalvarPedido.setVisibility(View.GONE);
								btVoltar.setVisibility(View.INVISIBLE);
								btEnviarEmail.setVisibility(View.GONE);
								btVisualizar.setVisibility(View.GONE);

								new Thread() {
									public void run() {
										// If the file cannot be created, the flow ends with status
										// "Finalizado", so the screen is re-enabled.
										if (!Funcoes.GeraArquivoPedido(tvNumeroPedido.getText().toString(), DigitacaoPedidos.this)) {
											FinalizaDialogoEmail("Erro na criação do arquivo para envio de e-mail.", "Finalizado");
										} else {
											String Mensagem;
											String Assunto;
											// An empty status only swaps the progress dialog's
											// message; it does not finish the flow.
											FinalizaDialogoEmail("Enviando e-mail...", "");
											
											// Subject and body depend on the flags, with cbCotacao
											// taking precedence over cbComplemento.
											if (cbCotacao.isChecked()) {
												Mensagem = "Segue anexo cotacao de vendas " + tvNumeroPedido.getText().toString() + ".\n";
												Assunto = "Cotacao de Vendas";
											} else if (cbComplemento.isChecked()) {
												Mensagem = "Segue anexo complemento de vendas " + tvNumeroPedido.getText().toString() + ".\n";
												Assunto = "Complemento de Vendas";
											} else {
												Mensagem = "Segue anexo pedido de vendas " + tvNumeroPedido.getText().toString() + ".\n";
												Assunto = "Pedido de Vendas";
											}

											if (!Funcoes.EnviaEmail(emailcli, Assunto, Mensagem, tvNumeroPedido.getText().toString() + ".html", DigitacaoPedidos.this)) {
												FinalizaDialogoEmail("Falha no envio do e-mail!", "Finalizado");
											} else {
												FinalizaDialogoEmail("E-mail enviado com sucesso!", "Finalizado");
											}
										}
									}
								}.start();
							}
						});
						dialogoenvio.setNegativeButton("Não", null);
						dialogoenvio.show();
					}
				}
			});
			dialogoemail.show();
		}

	}

	/**
	 * Any status other than "Finalizado" replaces the progress dialog with a new one that shows
	 * Mensagem. "Finalizado" closes the dialog, shows the outcome, restores buttons, re-enables
	 * fields unless the order is transmitted, and deletes the temporary HTML file from
	 * Configuracoes.pastatemp.
	 */
	private void FinalizaDialogoEmail(final String Mensagem, final String Status) {
		handler.post(new Runnable() {
			public void run() {
				dialogemail.dismiss();
				if (Status.equals("Finalizado")) {
					Funcoes.Mensagem("Informação", Mensagem, DigitacaoPedidos.this);
					// Habilita
					btVoltar.setVisibility(View.VISIBLE);
					AcertaBotoes();
					if (!tvStatusPedido.getText().toString().equals("Transmitido")) {
						HabilitaCampos();
					}

					// apaga o arquivo temporário do pedido.
					Funcoes.ApagaArquivo(Configuracoes.pastatemp + tvNumeroPedido.getText().toString() + ".html");

				} else {
					dialogemail = ProgressDialog.show(DigitacaoPedidos.this, "Aguarde", Mensagem);
				}
			}
		});
	}

	/**
	 * Starts only for orders still "Digitado" whose billing code passes ValidaValorCodFat, and
	 * asks for confirmation and a data connection. The worker thread checks the app version,
	 * authenticates, sends the header, sends each item, updates the server status and logs the
	 * access. Every outcome is reported through FinalizaTransmissaoPedido as "message/number".
	 */
	public void TransmitePedido() {
		// If only the value check fails, ValidaValorCodFat has already shown its own error, so
		// nothing more appears here.
		if (ValidaValorCodFat() && tvStatusPedido.getText().toString().equals("Digitado")) {

			AlertDialog.Builder dialogo = new AlertDialog.Builder(DigitacaoPedidos.this);
			dialogo.setTitle("Confirmação");
			dialogo.setIcon(R.drawable.iconeaplicacao);
			dialogo.setMessage("Confirma a transmissão do pedido?");
			dialogo.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
					if (!Funcoes.ConexaoDadosPresente(cm)) {
						Funcoes.Mensagem("Sem conexão", "Conexão de dados não está presente", DigitacaoPedidos.this);
					} else {
						DesabilitaCampos();
						btTransmitirPedido.setVisibility(View.GONE);
						btItensPedido.setVisibility(View.GONE);
						btExcluirPedido.setVisibility(View.GONE);
						btSalvarPedido.setVisibility(View.GONE);
						btVoltar.setVisibility(View.INVISIBLE);
						btEnviarEmail.setVisibility(View.GONE);
						btVisualizar.setVisibility(View.GONE);

						// While the progress bar is visible, onKeyDown also swallows the back key
						// until the transmission ends.
						pbProgressoTransmissao.setProgress(0);
						pbProgressoTransmissao.setVisibility(View.VISIBLE);
						new Thread() {
							public void run() {
								// obtem pedido.
								DBAdapterPedidos dsPedido = new DBAdapterPedidos(DigitacaoPedidos.this);
								dsPedido.open();
								Pedidos pedido = dsPedido.getPedido("_id=" + NumeroPedido);
								dsPedido.close();

								// The adapters return placeholder text instead of null when no row
								// exists. "/0" tells FinalizaTransmissaoPedido that there is no
								// server order number.
								if (pedido.getData().equals("NENHUM PEDIDO CADASTRADO")) {
									FinalizaTransmissaoPedido("Pedido não encontrado!/0");
								} else {
									// Obtem usuário.
									DBAdapterUsuario dsUsuario = new DBAdapterUsuario(DigitacaoPedidos.this);
									dsUsuario.open();
									Usuario usuario = dsUsuario.getUsuario();
									dsUsuario.close();

									if (usuario.getNome().toString() == "NENHUM USUARIO CADASTRADO") {
										FinalizaTransmissaoPedido("Usuário não encontrado!/0");
									} else {
										DSRESTConnection conn = Funcoes.getConnection(DigitacaoPedidos.this, 20000);
										DSProxy.TSM serv = new DSProxy.TSM(conn);

										try {
											// verifica Versão.
											DSProxy.TSM.VerificaVersaoReturns VersaoMobile = serv.VerificaVersao(usuario.getCodigo());
											String versao = getText(R.string.versao).toString();

											// The server's version number must equal the integer
											// in R.string.versao. On a mismatch the user is sent
											// to AtualizacaoAplicacao and nothing is transmitted.
											if (VersaoMobile.Versao != Integer.parseInt(versao)) {
												AtualizaAplicacao("Aplicação desatualizada. Necessário realizar atualização da App!\n" + "Versão instalada: " + versao + ".0.\nVersão atualizada: " + String.format("%10d",VersaoMobile.Versao).trim() + ".0.");
												conn.CloseSession();
												return;
											} else {
												// The stored password is sent with an "A" prefix,
												// and so is the product code in each item call.
												DSProxy.TSM.AutenticaUsuarioReturns idr = serv.AutenticaUsuario(usuario.getLogin().toString(), "A" + usuario.getSenha().toString(), "Envio de Pedido");
												// A "T" answer wipes all local data through
												// DBAdapterApagaDados, records the event in
												// CADVEN_ACESSO and exits the process, all before
												// any order data is sent.
												if (idr.ApagaInformacoes.toString().equals("T")) {
													dsUsuario.close();

													DBAdapterApagaDados Apagadados = new DBAdapterApagaDados(DigitacaoPedidos.this);
													Apagadados.open();
													Apagadados.EliminaTodasInformacoes();
													Apagadados.close();

													String Sql = "INSERT INTO CADVEN_ACESSO(REPRESENTANTE, DATA, QTDE_PEDIDOS, VERSAO, OBS, N_SERIAL, NOME_COMPUTADOR, CLIENTE, V_PRODUTOS, TIPO)" + 
													             "VALUES(" + String.format("%10.0f", Double.valueOf(usuario.getCodigo())).trim() + ",:DATA,0,'" + versao + ".0','Removendo informações','Tablet','Tablet',-1,0,'R')";

													serv.ControleAcesso(Sql);
													conn.CloseSession();
													System.exit(0);
													return;
												}

												// A false returnValue means authentication failed;
												// the session is closed after the failure message is
												// posted.
												if (idr.returnValue) {
													// Obtem arquivo de itens
													// pedido
													String Sql;
													DBAdapterItensPedidos dsItensPedidos = new DBAdapterItensPedidos(DigitacaoPedidos.this);
													dsItensPedidos.open();
													Cursor itenspedido = dsItensPedidos.ConsultaItensPedido("pedido=" + NumeroPedido, "codigoproduto");
													dsItensPedidos.close();

													// An order without items is not sent to the server.
													if (itenspedido.getCount() == 0) {
														FinalizaTransmissaoPedido("Usuário não encontrado!/0");
													} else {
														// One step per item plus one more; after the loop
														// the bar is set at or beyond its maximum, before
														// the status update is sent.
														pbProgressoTransmissao.setMax(itenspedido.getCount() + 1);
														// Header row for CADPED_REP. Text values go inside
														// single quotes, with quote characters stripped from
														// the free-text fields. :NUMPED and :Obs are left as
														// named parameters, and the observations travel as
														// InserePedido's separate argument. CN is "T" when
														// the client code is 0, and the row starts with
														// status PROCESSANDO.
														Sql = "INSERT INTO CADPED_REP(PD_NUMPED,PD_DESPED,N_SERIAL,PD_CODCLI,PD_DATPED,PD_VLRTOT,PD_CODVEN,PD_CONPAG,PD_CODTRA,PD_CODFAT,PD_CODOPE,PD_CONDPAGOS,PD_COTACAO,PD_STATUS,PD_RETIRA,PD_PICADO,PD_COMPLEMENTO,PD_TIPOFRETE,PEDIDO_REP,PD_OBS,CN,CN_RAZAO,CN_FIS_JUR,CN_CNPJ,CN_CPF,CN_RG,CN_INSC_ESTADUAL,CN_FONE1,CN_FONE2,CN_FAX,CN_CIDADE,CN_UF,CN_EMAIL,CN_HOME_PAGE,CN_ENDERECO,CN_BAIRRO,CN_CEP,CN_NUMERO,CN_COMPLEMENTO,TIPO)";
														Sql += "VALUES(:NUMPED,1,'MOBILE'" + "," + String.format("%10.0f", pedido.getCliente()) + ",'" + Funcoes.AcertaDataInsert(pedido.getData()) + "'," + String.format(Locale.US,"%12.2f", pedido.getValor()) + "," + String.format("%10.0f", Double.valueOf(usuario.getCodigo())) + ",'" + (pedido.getCondicaopagamentonf() == null ? "" : pedido.getCondicaopagamentonf()) + "'," + String.format("%10.0f", pedido.getTransportadora()) + ",'" + pedido.getCodigofaturamento() + "'" + ",0.00" + ",'" + (pedido.getCondicaopagamentoos() == null ? "" : pedido.getCondicaopagamentoos()) + "'" + ",'" + pedido.getCotacao() + "'" + ",'PROCESSANDO" + "','" + pedido.getRetira() + "','" + pedido.getPicado() + "','" + pedido.getComplemento() + "','" + (Funcoes.AjustaString(pedido.getTipofrete()).toUpperCase()) + "'" + "," + String.format("%10d", NumeroPedido) + ",:Obs" + ",'" + (pedido.getCliente().doubleValue() == 0.0 ?  "T" : "F") + "'" + ",'" + (pedido.getRazao() == null ? "" : pedido.getRazao().replace("'", "").replace("\"", "").replace("`", "")) + "'" + ",'" + Funcoes.AjustaString(pedido.getFisicajuridica()) + "'" + ",'" + Funcoes.AjustaString(pedido.getCnpj()) + "'" + ",'" + Funcoes.AjustaString(pedido.getCpf()) + "'" + ",'" + (pedido.getRg() == null ? "" : pedido.getRg().replace("'", "").replace("\"", "")) + "'" + ",'" + (pedido.getInscricaoestadual() == null ? "" : pedido.getInscricaoestadual().replace("'", "").replace("\"", "")) + "'" + ",'" + Funcoes.AjustaString(pedido.getFone1()) + "'" + ",'" + Funcoes.AjustaString(pedido.getFone2()) + "'" + ",'" + Funcoes.AjustaString(pedido.getFax()) + "'" + ",'" + (pedido.getCidade() == null ? "" : pedido.getCidade().replace("'", "").replace("\"", "")) + "'" + ",'" + Funcoes.AjustaString(pedido.getUf()) + "'" + ",'" + (pedido.getEmail() == null ? "" : pedido.getEmail().replace("'", "").replace("\"", "")) + "'" + ",'" + (pedido.getHomepage() == null ? "" : pedido.getHomepage().replace("'", "").replace("\"", "")) + "'" + ",'" + (pedido.getEndereco() == null ? "" : pedido.getEndereco().replace("'", "").replace("\"", "")) + "'" + ",'" + (pedido.getBairro() == null ? "" : pedido.getBairro().replace("'", "").replace("\"", "")) + "'" + ",'" + Funcoes.AjustaString(pedido.getCep()) + "'" + ",'" + (pedido.getEndereconumero() == null ? "" : pedido.getEndereconumero().replace("'", "").replace("\"", "")) + "'" + ",'" + (pedido.getEnderecocomplemento() == null ? "" : pedido.getEnderecocomplemento().replace("'", "").replace("\"", "")) + "'" + ",'MR'" + ")";

														// Insere Pedido.
														DSProxy.TSM.InserePedidoReturns inserepedido = serv.InserePedido(usuario.getCodigo(), NumeroPedido, Sql, Funcoes.AjustaString(pedido.getObservacoes()));

														// A non-empty Erro aborts before any item is sent.
														// On success, the NumeroPedido returned by the
														// server becomes IT_NUMPED for every item and the
														// key for the status update.
														if (!inserepedido.Erro.equals("")) {
															FinalizaTransmissaoPedido("Erro na inclusão do pedido no servidor."+ inserepedido.Erro + "/0");
															return;
														}

														// Insere itens pedido.
														int i;
														// i starts at 1 so it can also serve as the progress
														// value after each item.
														for (i = 1; i <= itenspedido.getCount(); i++) {
															// Item discount columns are not in positional order.
															// IT_DESC04-06 take desconto11-13, IT_DESC07
															// desconto04, IT_DESC08 desconto07, IT_DESC09
															// desconto05, IT_DESC10 desconto14, IT_DESC11
															// desconto17, IT_DESC12 desconto15, IT_DESC13
															// desconto06, IT_DESC14-16 desconto08-10, IT_DESC17
															// desconto16, and IT_DESC18-20 desconto18-20.
															// Quantities have no decimals, prices two and
															// valorliquido four, all formatted in Locale.US so
															// the decimal mark is a dot.
															Sql = "INSERT INTO CADITE_REP(IT_NUMPED,IT_DESPED,IT_CODPRO,IT_QTDPED,IT_PREUNI,IT_IPI,IT_DESC01,IT_DESC02,IT_DESC03,IT_DESC04,IT_DESC05,IT_DESC06,IT_DESC07,IT_DESC08,IT_DESC09,IT_DESC10,IT_DESC11,IT_DESC12,IT_DESC13,IT_DESC14,IT_DESC15,IT_DESC16,IT_DESC17,IT_DESC18,IT_DESC19,IT_DESC20,IT_QTDNF,IT_QTDOS,IT_VLRNF,IT_VLROS,IT_VLRLIQ,IT_TIPO)";
															Sql += " VALUES (" + String.format(Locale.US, "%10.0f", Double.valueOf(inserepedido.NumeroPedido)) + ",1,'" + itenspedido.getString(itenspedido .getColumnIndex("codigoproduto")) + "'," + String.format(Locale.US, "%10.0f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("quantidade")))) + "," + String.format(Locale.US, "%10.2f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("valorunitario")))) + "," + "0.00" + "," + String.format(Locale.US, "%10.2f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("desconto01")))) + "," + String.format(Locale.US, "%10.2f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("desconto02")))) + "," + String.format(Locale.US, "%10.2f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("desconto03")))) + "," + String.format(Locale.US, "%10.2f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("desconto11")))) + "," + String.format(Locale.US, "%10.2f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("desconto12")))) + "," + String.format(Locale.US, "%10.2f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("desconto13")))) + "," + String.format(Locale.US, "%10.2f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("desconto04")))) + "," + String.format(Locale.US, "%10.2f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("desconto07")))) + "," + String.format(Locale.US, "%10.2f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("desconto05")))) + "," + String.format(Locale.US, "%10.2f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("desconto14")))) + "," + String.format(Locale.US, "%10.2f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("desconto17")))) + "," + String.format(Locale.US, "%10.2f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("desconto15")))) + "," + String.format(Locale.US, "%10.2f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("desconto06")))) + "," + String.format(Locale.US, "%10.2f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("desconto08")))) + "," + String.format(Locale.US, "%10.2f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("desconto09")))) + "," + String.format(Locale.US, "%10.2f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("desconto10")))) + "," + String.format(Locale.US, "%10.2f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("desconto16")))) + "," + String.format(Locale.US, "%10.2f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("desconto18")))) + "," + String.format(Locale.US, "%10.2f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("desconto19")))) + "," + String.format(Locale.US, "%10.2f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("desconto20")))) + "," + String.format(Locale.US, "%10.0f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("quantidadenf")))) + "," + String.format(Locale.US, "%10.0f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("quantidadeos")))) + "," + String.format(Locale.US, "%10.2f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("valornf")))) + "," + String.format(Locale.US, "%10.2f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("valoros")))) + "," + String.format(Locale.US, "%10.4f",Double.valueOf(itenspedido.getDouble(itenspedido.getColumnIndex("valorliquido")))) + ",'" + "MR" + "')";

															// repete o envio do item, reconectando, enquanto houver falha de conexão
															boolean Repetir = true;
															// A DBXException closes the session, opens a new
															// connection and proxy, and resends the same item.
															// The loop ends only when the call returns; a
															// non-empty Erro then aborts the whole transmission.
															while (Repetir) {
																try {
																	DSProxy.TSM.InsereItensPedidoReturns insereitenspedido = serv.InsereItensPedido(usuario.getCodigo(),"A" + itenspedido.getString(itenspedido.getColumnIndex("codigoproduto")),Sql, NumeroPedido);

																	if (!insereitenspedido.Erro.equals("")) {
																		itenspedido.close();
																		pbProgressoTransmissao.setProgress(0);
																		FinalizaTransmissaoPedido("Erro na inclusão do item no servidor./0");
																		return;
																	}
																	Repetir = false;
																} catch (DBXException d) {
																	// The replacement connection and proxy are kept for
																	// the remaining items and for the final status and
																	// access calls.
																	conn.CloseSession();

																	conn = Funcoes.getConnection(DigitacaoPedidos.this, 10000);
																	serv = new DSProxy.TSM(conn);
																}
															}
															itenspedido.moveToNext();
															pbProgressoTransmissao.setProgress(i);
														}
														itenspedido.close();
														pbProgressoTransmissao.setProgress(i + 1);

														// Atualiza status pedido.
														Sql = "UPDATE CADPED_REP SET PD_STATUS = 'CADASTRO' ";
														// The server status becomes CADASTRO for orders with
														// client code 0 and EXTERNO otherwise.
														if (pedido.getCliente().doubleValue() != 0.0) {
															Sql = "UPDATE CADPED_REP SET PD_STATUS = 'EXTERNO' ";
														}
														Sql += " WHERE (PD_NUMPED = "+ String.format(Locale.US, "%10.0f",Double.valueOf(inserepedido.NumeroPedido)).trim()+ ") AND (PD_DESPED = 1) AND (TIPO = 'MR')";

														DSProxy.TSM.AtualizaStatusReturns atualizaStatus = serv.AtualizaStatus(Sql);

														// Access-log row recording one order together with
														// the client code and the order value; :DATA is left
														// as a named parameter.
														Sql = "INSERT INTO CADVEN_ACESSO(REPRESENTANTE, DATA, QTDE_PEDIDOS, VERSAO, OBS, N_SERIAL, NOME_COMPUTADOR, CLIENTE, V_PRODUTOS, TIPO)" + "VALUES(" + String.format("%10.0f",Double.valueOf(usuario.getCodigo())).trim() + ",:DATA,1,'" + versao + ".0','Envio de pedido','Tablet','Tablet'," + String.format("%10.0f", pedido.getCliente()).trim() + "," + String.format(Locale.US, "%12.2f",pedido.getValor()).trim() + ",'R')";

														serv.ControleAcesso(Sql);
														conn.CloseSession();

														// Only the status update's Erro decides success. On
														// success the server order number follows the slash,
														// so the local order gets marked as transmitted.
														if (atualizaStatus.Erro.equals("")) {
															FinalizaTransmissaoPedido("Pedido transmitido com sucesso!" + "/" + String.format("%10.0f",Double.valueOf(inserepedido.NumeroPedido)).trim());
														} else {
															FinalizaTransmissaoPedido("Erro na atualização do status do pedido./0");
														}
													}
												} else {
													FinalizaTransmissaoPedido("Falha na autenticação no servidor./0");
													conn.CloseSession();
												}
											}
										} catch (DBXException d) {
											// Any DBXException outside the item retry loop, such
											// as during the version check or the header insert,
											// ends with a connection error and no server number.
											FinalizaTransmissaoPedido("Erro de conexão ao servidor./0");
											Log.e("Epsystem", d.toString());
											conn.CloseSession();
										}
									}
								}
							}
						}.start();
					}
				}
			});
			dialogo.setNegativeButton("Não", null);
			dialogo.show();
		} else if (!tvStatusPedido.getText().toString().equals("Digitado")) {
			Funcoes.Mensagem("Informação", "Pedido já transmitido!", DigitacaoPedidos.this);
		}
	}

	/**
	 * Splits mensagem at "/": the first part is shown and the second is the server order number. A
	 * positive number is saved on the local order; for example "Pedido transmitido com
	 * sucesso!/1234" stores 1234 and sets the status to "Transmitido", while "/0" leaves the order
	 * as typed. Buttons and fields are then restored to match the resulting status.
	 */
	private void FinalizaTransmissaoPedido(final String mensagem) {
		handler.post(new Runnable() {
			public void run() {
				String[] resultado = mensagem.toString().split("/");

				if (resultado.length > 1) {
					if (Integer.parseInt(resultado[1]) > 0) {
						// atualiza status pedido
						dsPedidos = new DBAdapterPedidos(DigitacaoPedidos.this);
						dsPedidos.open();
						if (dsPedidos.AtualizaStatusPedido(NumeroPedido,Integer.parseInt(resultado[1])) > 0) {
							tvStatusPedido.setText("Transmitido");
						} else {
							Funcoes.Mensagem("Informação", "Erro na atualização do pedido!",DigitacaoPedidos.this);
						}
						dsPedidos.close();
					}
				}
				Funcoes.Mensagem("Informação", resultado[0], DigitacaoPedidos.this);
				// Habilita
				btVoltar.setVisibility(View.VISIBLE);
				pbProgressoTransmissao.setVisibility(View.GONE);
				AcertaBotoes();

				if (!tvStatusPedido.getText().toString().equals("Transmitido")) {
					HabilitaCampos();
				}
			}
		});
	}

	/**
	 * Shown on the UI thread when the version check fails. OK opens AtualizacaoAplicacao, but the
	 * screen is re-enabled immediately, without waiting for the user to answer.
	 */
	private void AtualizaAplicacao(final String mensagem) {
		handler.post(new Runnable() {
			public void run() {
				AlertDialog.Builder dialogo = new AlertDialog.Builder(DigitacaoPedidos.this);
				dialogo.setTitle("Informação");
				dialogo.setIcon(R.drawable.iconeaplicacao);
				dialogo.setMessage(mensagem);
				dialogo.setNeutralButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent openpage = new Intent(DigitacaoPedidos.this,	AtualizacaoAplicacao.class);
						startActivity(openpage);
					}
				});
				dialogo.show();

				btVoltar.setVisibility(View.VISIBLE);
				pbProgressoTransmissao.setVisibility(View.GONE);
				AcertaBotoes();
				HabilitaCampos();
			}
		});
	}

	/**
	 * Request codes: 1 is the client search, 2 the carrier search, 3 the new-client form.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Bundle params = null;
		String retorno = null;

		if (requestCode == 1) {
			// A chosen client is ignored for transmitted orders. Otherwise the code is written
			// back, which fires AjustaCliente to load the client, and focus moves to the carrier
			// field with the keyboard shown.
			if (!tvStatusPedido.getText().toString().equals("Transmitido")) {

				if (data != null) {
					params = data.getExtras();
				}

				if (params != null) {
					retorno = params.getString("codigocliente");
					edCodigoCliente.setText(retorno);
					edCodigoTransp.requestFocus();
					getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				}
			}
		} else if (requestCode == 2) {
			if (data != null) {
				params = data.getExtras();
			}

			if (params != null) {
				// The carrier code comes back as a double and is written as six digits (12.0 gives
				// "000012"), then looked up without an error message.
				retorno = String.format("%06.0f", params.getDouble("codigotransportadora"));
				edCodigoTransp.setText(retorno);
				CarregaTransp(false, false);
				cbCotacao.requestFocus();
			}
		} else if (requestCode == 3) {
			if (data != null) {
				params = data.getExtras();
			}

			if (params != null) {
				// Any result from the new-client form enters save mode and replaces all new-client
				// fields. "estado" feeds both uf and estadodesconto, and the returned name
				// replaces the client label.
				SalvarPedido = true;
				AcertaBotoes();
				razao = params.getString("razao");
				fisicajuridica = params.getString("tipocliente");
				estadodesconto = params.getString("estado");
				cnpj = params.getString("cnpj");
				cpf = params.getString("cpf");
				rg = params.getString("rg");
				inscricaoestadual = params.getString("ie");
				fone1 = params.getString("fone1");
				fone2 = params.getString("fone2");
				fax = params.getString("fax");
				cidade = params.getString("cidade");
				uf = params.getString("estado");
				email = params.getString("email");
				homepage = params.getString("site");
				endereco = params.getString("endereco");
				endereconumero = params.getString("endereconumero");
				enderecocomplemento = params.getString("enderecocomplemento");
				cep = params.getString("cep");
				bairro = params.getString("bairro");
				tvNomeCliente.setText(razao);
			}
		}
	}

	/**
	 * Returns whether the code field holds a usable client: empty is false, "000000" is true
	 * without a lookup, and any other code must exist locally. Mensagem shows an error on failure,
	 * and focus then also reopens the keyboard on the field. With atrasos, a registered client
	 * that has open documents opens ListaDocumentosEmAberto. The client label and estadodesconto
	 * are updated as a side effect.
	 */
	public boolean CarregaCliente(boolean Mensagem, boolean focus,
			boolean atrasos) {
		boolean Valida = true;
		String Codigo = edCodigoCliente.getText().toString();

		if (Codigo.equals("")) {
			Valida = false;
		} else {
			if (!Codigo.equals("000000")) {
				DBAdapterClientes dsclientes = new DBAdapterClientes(
						DigitacaoPedidos.this);
				dsclientes.open();
				Clientes cliente = dsclientes
						.getCliente("codigo = '"
								+ edCodigoCliente.getText().toString() + "'");
				// The label is set before the check, so a miss leaves the adapter's "NENHUM
				// CLIENTE CADASTRADO" text visible until a caller clears it.
				tvNomeCliente.setText(cliente.getRazao());
				estadodesconto = cliente.getEstado();
				dsclientes.close();
				if (!tvNomeCliente.getText().toString()
						.equals("NENHUM CLIENTE CADASTRADO")) {
					Valida = true;
				} else {
					Valida = false;
				}
			}
		}

		if (!Valida) {
			if (Mensagem) {
				Funcoes.Mensagem("Erro", "Código de cliente inválido!",
						DigitacaoPedidos.this);
				if (focus) {
					edCodigoCliente.requestFocus();

					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(edCodigoCliente,
							InputMethodManager.SHOW_IMPLICIT);
				}
			}
		} else {
			if (edCodigoCliente.getText().toString().equals("000000")) {
				// A new client is shown by the name from its form.
				tvNomeCliente.setText(razao);
			} else {
				if (atrasos) {
					DBAdapterDocumentosAberto dsdocumentos = new DBAdapterDocumentosAberto(
							DigitacaoPedidos.this);
					dsdocumentos.open();
					Cursor documentos = dsdocumentos
							.getConsultaDocumento("cliente='"
									+ edCodigoCliente.getText().toString()
									+ "'", null);
					dsdocumentos.close();

					if (documentos.getCount() > 0) {
						Intent intent = new Intent(DigitacaoPedidos.this,
								ListaDocumentosEmAberto.class);
						intent.putExtra("_condicao", "cliente='"
								+ edCodigoCliente.getText().toString() + "'");
						startActivity(intent);
					}
					documentos.close();
				}
			}
		}
		return Valida;
	}

	/**
	 * Accepts digits only. The regex allows any number of leading zeros followed by one to nine
	 * digits, so "0000123" passes, is rewritten as "000123" and always parses within int range. A
	 * valid code shows the carrier name. Otherwise it returns false, with an error if Mensagem is
	 * set and focus plus keyboard if focus is also set.
	 */
	public boolean CarregaTransp(boolean Mensagem, boolean focus) {
		boolean Valida = false;
		String Codigo = edCodigoTransp.getText().toString();

		if (Codigo.equals("") || !Codigo.matches("0*[0-9]{1,9}")) {
			Valida = false;
		} else {
			DBAdapterTransportadoras dstransportadoras = new DBAdapterTransportadoras(
					DigitacaoPedidos.this);
			dstransportadoras.open();
			// Rewriting the field fires HabilitaSalvar_Change_ed, which puts the form into save
			// mode even when the digits did not change.
			edCodigoTransp.setText(String.format("%06d",
					Integer.parseInt(Codigo)));
			Transportadoras transportadoras = dstransportadoras
					.getTransportadora("codigo = "
							+ edCodigoTransp.getText().toString());
			tvNomeTransportadora.setText(transportadoras.getRazao());
			dstransportadoras.close();
			if (!tvNomeTransportadora.getText().toString()
					.equals("NENHUMA TRANSPORTADORA CADASTRADA")) {
				Valida = true;
			}
		}

		if (!Valida && Mensagem) {
			Funcoes.Mensagem("Erro", "Código de Transportadora inválido!", DigitacaoPedidos.this);
			if (focus) {
				edCodigoTransp.requestFocus();

				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(edCodigoTransp, InputMethodManager.SHOW_IMPLICIT);
			}
		}

		return Valida;
	}

	/**
	 * Checked before transmission. The billing code must exist in the local billing-code table,
	 * and for a numbered order that is not a complement, ValorPedido must reach the table's valor;
	 * a minimum of 500.00 blocks an order of 450.00. Errors are shown here, and the result says
	 * whether to proceed.
	 */
	public boolean ValidaValorCodFat() {
		boolean Valida = true;
		String mensagem = "";
		String CodFat = edCodFat.getText().toString();

		DBAdapterCodigosFaturamento dbCodFat = new DBAdapterCodigosFaturamento(this);
		dbCodFat.open();
		Cursor FatRet = dbCodFat.getConsultaCodigosFaturamento("codigo= '"
				+ CodFat + "'", null);
		if (FatRet.getCount() == 0) {
			mensagem = "Cep não liberado!";
			Valida = false;
		} else {
			if ((FatRet.getDouble(FatRet.getColumnIndex("valor")) > ValorPedido)	&& !tvNumeroPedido.getText().toString().equals("") && !cbComplemento.isChecked()) {
				mensagem = "Valor do pedido abaixo do mínimo: "
						+ Funcoes.FormataMoeda(FatRet.getDouble(FatRet.getColumnIndex("valor"))) + ".";
				Valida = false;
			}
		}
		FatRet.close();
		dbCodFat.close();

		if (!Valida) {
			Funcoes.Mensagem("Erro", mensagem, DigitacaoPedidos.this);
		}

		return Valida;
	}
	
	/**
	 * Checks the billing code's format and then that it exists locally, showing a single error
	 * message on failure.
	 */
	public boolean ValidaCodFat(boolean focus) {
		String mensagem = "";
		boolean Valida = false;
		String CodFat = edCodFat.getText().toString();

		// Format rules: exactly five characters, and "00000" and "10000" pass as they are.
		// Otherwise the first character must be 0 or 1 and the two two-digit pairs must add up to
		// 100. So "07030" and "16040" pass, while "06050" (sum 110) and "25050" (first digit 2)
		// fail.
		if (CodFat.length() != 5) {
			mensagem = "Cep inválido!";
			Valida = false;
		} else if ((CodFat.equals("00000") || CodFat.equals("10000"))) {
			Valida = true;
		} else if (!(CodFat.substring(0, 1).equals("1")) && !(CodFat.substring(0, 1).equals("0"))) {
			mensagem = "Cep inválido!";
			Valida = false;
		} else if ((Double.parseDouble(CodFat.substring(1, 3)) + Double
				.parseDouble(CodFat.substring(3, 5))) != 100) {
			mensagem = "Cep inválido!";
			Valida = false;
		} else {
			Valida = true;
		}

		// A code with a valid format must also be listed in the local table, or the error "Cep não
		// liberado!" is shown.
		if (Valida) {
			DBAdapterCodigosFaturamento dbCodFat = new DBAdapterCodigosFaturamento(this);
			dbCodFat.open();
			Cursor FatRet = dbCodFat.getConsultaCodigosFaturamento("codigo= '"
					+ CodFat + "'", null);
			if (FatRet.getCount() == 0) {
				mensagem = "Cep não liberado!";
				Valida = false;
			}
			FatRet.close();
			dbCodFat.close();
		}

		if (!Valida) {
			Funcoes.Mensagem("Erro", mensagem, DigitacaoPedidos.this);
		}

		return Valida;
	}

	/**
	 * Saves the header only while "Digitado". Client, billing code and carrier must validate, and
	 * a "000000" client needs a new-client name first. A billing code changed since load triggers
	 * AtualizaItensPedido, which reprices the items on a thread and calls GravaPedido again when
	 * done. An insert returns the new id, which is shown, and the items screen opens.
	 */
	public void GravaPedido() {
		if (tvStatusPedido.getText().toString().equals("Digitado")) {
			// Each check shows its own message, and the short-circuit stops at the first failure.
			if (!ValidaCodFat(true) || !CarregaCliente(true, true, false) || !CarregaTransp(true, true)) {
				return;
			}

			// When the name is missing, the new-client form opens instead of saving.
			if (edCodigoCliente.getText().toString().equals("000000") && (razao == null || razao.equals(""))) {
				Toast.makeText(this,"Necessário informar dados do novo cliente.",Toast.LENGTH_LONG).show();
				CarregaNovoCliente();
				return;
			}

			// Repricing runs only while SalvarPedido is true. The items thread first sets
			// codfatant to the current code, so its closing GravaPedido call does not start
			// another repricing.
			if ((NumeroPedido > 0) && !codfatant.equals("") && !codfatant.equals(edCodFat.getText().toString())) {
				// código de faturamento alterado: recalcula os itens
				AtualizaItensPedido();
			}

			dsPedidos = new DBAdapterPedidos(DigitacaoPedidos.this);
			dsPedidos.open();

			String Tipo;
			Double PedidoEmpresa;
			// An update keeps the server-side number already stored on the order; a new order
			// starts with 0.
			if (NumeroPedido == 0) {
				Tipo = "Inserir";
				PedidoEmpresa = Double.valueOf(0);
			} else {
				Tipo = "Alterar";
				Pedidos pedido = dsPedidos.getPedido("_id = "+ NumeroPedido);
				PedidoEmpresa = pedido.getNumero();
			}

			// Registered clients never carry new-client data into the saved row.
			if (!edCodigoCliente.getText().toString().equals("000000")) {
				LimpaNovoCliente();
			}

			// Checkboxes become "S"/"N", the client and carrier codes are parsed from their text
			// fields, and the displayed date is converted with Funcoes.GravaData.
			PedidoInserido = dsPedidos.insereAtualizaPedido(Tipo, NumeroPedido,
					PedidoEmpresa, 
					Double.parseDouble(edCodigoCliente.getText().toString()),
					Funcoes.GravaData(tvDataPedido.getText().toString()), 
					"N", ValorPedido,
					tvStatusPedido.getText().toString(),
					edPrazoNF.getText().toString(),
					edPrazoOS.getText().toString(), 
					Double.parseDouble(edCodigoTransp.getText().toString()),
					edCodFat.getText().toString(), cbCotacao.isChecked() ? "S" : "N", cbRetira.isChecked() ? "S" : "N", cbPicado.isChecked() ? "S" : "N",
					cbComplemento.isChecked() ? "S" : "N",
					spFrete.getItemAtPosition(spFrete.getSelectedItemPosition()).toString(), 
					edObservacoes.getText().toString(),
					razao, fisicajuridica, cnpj, cpf, rg, inscricaoestadual, 
					fone1, fone2, fax, cidade, uf,
					email, homepage, endereco, endereconumero, enderecocomplemento,
					cep, cbAvista.isChecked() ? "S" : "N",
					1, 1, bairro);

			dsPedidos.close();

			// Only after an insert is NumeroPedido replaced by the returned id; this enables the
			// other buttons and leads straight to item entry.
			if (Tipo.equals("Inserir")) {
				NumeroPedido = PedidoInserido;
				tvNumeroPedido.setText(String.format("%06d",NumeroPedido));
				AcertaBotoes();
				ItensPedido();
			}

		} else {
			Funcoes.Mensagem("Informação", "Pedido já transmitido, não pode ser alterado.", DigitacaoPedidos.this);
		}

		// Runs on both branches, so even a refused save on a transmitted order leaves save mode.
		SalvarPedido = false;
		AcertaBotoes();

	}

	/**
	 * When the company setting is "S", sums quantity times price for NF and OS over items whose
	 * product has teveentrega = 'N'. Items with no product row are joined but fall out, because
	 * their teveentrega is null. It shows that sum and ValorPedido minus it; 1,000.00 with 200.00
	 * undelivered shows 800.00 considered. Otherwise ValorSemEntrega is set to 0.
	 */
	public void TotalizaEntrega() {
		if (empresa.getTotalizaPedEntrega().toString().equals("S")) {
			DBAdapterItensPedidos dsItensPedidos = new DBAdapterItensPedidos(this);
			dsItensPedidos.open();
			Cursor itenspedidos = dsItensPedidos
					.TotalizaPedido("SELECT SUM((quantidadenf * valornf) + (quantidadeos * valoros)) AS Total, COUNT(*) ITENS FROM itenspedidos LEFT OUTER JOIN produtos ON (codigoproduto = codigo) WHERE (pedido = "
							+ NumeroPedido + ") AND (teveentrega= 'N')");

			if (itenspedidos.getCount() > 0) {
				ValorSemEntrega = Double.valueOf(itenspedidos.getDouble(0));
				tvTotalSemEntrega.setText(Funcoes.FormataMoeda(itenspedidos.getDouble(0)));
				tvTotalConsiderado.setText(Funcoes.FormataMoeda(ValorPedido - ValorSemEntrega));
			} else {
				ValorSemEntrega = Double.valueOf(0);
				tvTotalSemEntrega.setText(Funcoes.FormataMoeda(Double.valueOf(0)));
				tvTotalConsiderado.setText(Funcoes.FormataMoeda(ValorPedido	- ValorSemEntrega));
			}
			itenspedidos.close();
			dsItensPedidos.close();
		} else {
			ValorSemEntrega = Double.valueOf(0);
		}

	}

	/**
	 * Reads the order with id NumeroPedido into the form: new-client fields, labels, billing code
	 * (also kept in codfatant), freight, carrier, flags, prazos, notes and totals. If the row is
	 * missing, the form shows today's date and a zero total. Transmitted orders have their fields
	 * disabled.
	 */
	public void CarregaPedido() {
		LimpaNovoCliente();

		dsPedidos = new DBAdapterPedidos(DigitacaoPedidos.this);
		dsPedidos.open();
		Pedidos pedidos = dsPedidos.getPedido("_id = " + NumeroPedido);

		if (!pedidos.getData().equals("NENHUM PEDIDO CADASTRADO")) {
			razao = pedidos.getRazao();
			fisicajuridica = pedidos.getFisicajuridica();
			estadodesconto = pedidos.getUf();

			cnpj = pedidos.getCnpj();
			cpf = pedidos.getCpf();
			rg = pedidos.getRg();
			inscricaoestadual = pedidos.getInscricaoestadual();
			fone1 = pedidos.getFone1();
			fone2 = pedidos.getFone2();
			fax = pedidos.getFax();
			cidade = pedidos.getCidade();
			uf = pedidos.getUf();
			email = pedidos.getEmail();
			homepage = pedidos.getHomepage();
			endereco = pedidos.getEndereco();
			endereconumero = pedidos.getEndereconumero();
			enderecocomplemento = pedidos.getEnderecocomplemento();
			cep = pedidos.getCep();
			bairro = pedidos.getBairro();

			tvNumeroPedido.setText(String.format("%06d", pedidos.getId()));
			tvDataPedido.setText(Funcoes.AcertaData(pedidos.getData()));
			tvStatusPedido.setText(pedidos.getStatus());
			edCodFat.setText(pedidos.getCodigofaturamento());
			codfatant = pedidos.getCodigofaturamento();

			// Selects the freight entry whose text equals the stored value; if none matches, the
			// default stays selected.
			for (int i = 0; i < spFrete.getCount(); i++) {
				if (spFrete.getItemAtPosition(i).toString()
						.equals(pedidos.getTipofrete())) {
					spFrete.setSelection(i);
				}
			}

			edCodigoTransp.setText(String.format("%06.0f", pedidos.getTransportadora()));
			// Looks up the saved carrier, showing an error and requesting focus if it no longer
			// exists locally.
			CarregaTransp(true, true);

			cbCotacao.setChecked(pedidos.getCotacao().toString().equals("S"));
			cbComplemento.setChecked(pedidos.getComplemento().toString().equals("S"));
			cbRetira.setChecked(pedidos.getRetira().toString().equals("S"));
			cbPicado.setChecked(pedidos.getPicado().toString().equals("S"));

			cbAvista.setChecked(pedidos.getAvista().toString().equals("S"));
			edPrazoNF.setText(pedidos.getCondicaopagamentonf().toString());
			edPrazoOS.setText(pedidos.getCondicaopagamentoos().toString());

			edObservacoes.setText(pedidos.getObservacoes());
			ValorPedido = pedidos.getValor();
			tvValorTotalPedido.setText(Funcoes.FormataMoeda(ValorPedido));
			TotalizaEntrega();
			if (pedidos.getStatus().toString().equals("Transmitido")) {
				DesabilitaCampos();
			}

			// Setting the client code fires AjustaCliente, which loads the client and may open the
			// open-documents list.
			edCodigoCliente.setText(String.format("%06.0f", pedidos.getCliente()));
		} else {
			tvDataPedido.setText(Funcoes.RetornaData());
			tvValorTotalPedido.setText("R$ 0,00");
			ValorPedido = 0.0;
		}

		dsPedidos.close();
	}

	/**
	 * Locks every editable header field and all 28 discount fields; used for transmitted orders
	 * and while a transmission or e-mail runs.
	 */
	public void DesabilitaCampos() {
		edCodFat.setEnabled(false);
		spFrete.setEnabled(false);
		edCodigoCliente.setEnabled(false);
		edCodigoTransp.setEnabled(false);
		imgBuscaTransp.setEnabled(false);

		cbCotacao.setEnabled(false);
		cbComplemento.setEnabled(false);
		cbRetira.setEnabled(false);
		cbPicado.setEnabled(false);
		cbAvista.setEnabled(false);

		spAvista.setEnabled(false);

		edPrazoNF.setEnabled(false);
		edPrazoOS.setEnabled(false);

		edObservacoes.setEnabled(false);

		// descontos
		for (int i = 0; i <= 6; i++) {
			edDescontoNF[i].setEnabled(false);
			edDescontoOS[i].setEnabled(false);
			edDescontoNFPro[i].setEnabled(false);
			edDescontoOSPro[i].setEnabled(false);
		}

	}

	/**
	 * Reverses DesabilitaCampos except for the prazo fields, which are not re-enabled; their text
	 * comes from the payment-term dialog and the spAvista selection. Callers skip this for
	 * transmitted orders.
	 */
	public void HabilitaCampos() {
		edCodFat.setEnabled(true);
		spFrete.setEnabled(true);
		edCodigoCliente.setEnabled(true);
		edCodigoTransp.setEnabled(true);
		imgBuscaTransp.setEnabled(true);

		cbCotacao.setEnabled(true);
		cbComplemento.setEnabled(true);
		cbRetira.setEnabled(true);
		cbPicado.setEnabled(true);
		cbAvista.setEnabled(true);
		spAvista.setEnabled(true);

		edObservacoes.setEnabled(true);

		// descontos
		for (int i = 0; i <= 6; i++) {
			edDescontoNF[i].setEnabled(true);
			edDescontoOS[i].setEnabled(true);
			edDescontoNFPro[i].setEnabled(true);
			edDescontoOSPro[i].setEnabled(true);
		}

	}

	/**
	 * Opens the items list with what it needs to price items: order id and condition, status,
	 * billing code, freight, client state, DescontoAvista and the four discount groups as double
	 * arrays. A CodigoProduto extra given to this screen is forwarded.
	 */
	public void ItensPedido() {
		Intent intent = new Intent(this, ListaItensPedido.class);

		if (getIntent().getStringExtra("CodigoProduto") != null) {
			intent.putExtra("CodigoProduto", getIntent().getStringExtra("CodigoProduto"));
		}

		intent.putExtra("_condicao", "pedido=" + NumeroPedido);
		intent.putExtra("_ordem", "_id");
		intent.putExtra("descontoav", DescontoAvista);
		intent.putExtra("status", tvStatusPedido.getText().toString());
		intent.putExtra("codfat", edCodFat.getText().toString());
		intent.putExtra("numeropedido", NumeroPedido);
		intent.putExtra("frete", spFrete.getItemAtPosition(spFrete.getSelectedItemPosition()).toString());
		intent.putExtra("historico", "PEDIDO " + tvNumeroPedido.getText().toString() + "-CLIENTE " + edCodigoCliente.getText().toString() + "-" + tvNomeCliente.getText().toString());
		intent.putExtra("estado", estadodesconto);

		double[] DescontoNF = new double[7];
		double[] DescontoOS = new double[7];
		double[] DescontoNFPro = new double[7];
		double[] DescontoOSPro = new double[7];

		// Blank discount fields become "00.00" first so parseDouble never sees an empty string;
		// slot 0 is also refreshed from the product table.
		AjustaDescontos();
		for (int i = 0; i <= 6; i++) {
			DescontoNF[i] = Double.parseDouble(edDescontoNF[i].getText().toString());
			DescontoOS[i] = Double.parseDouble(edDescontoOS[i].getText().toString());
			DescontoNFPro[i] = Double.parseDouble(edDescontoNFPro[i].getText().toString());
			DescontoOSPro[i] = Double.parseDouble(edDescontoOSPro[i].getText().toString());
		}

		intent.putExtra("DescontoNF", DescontoNF);
		intent.putExtra("DescontoOS", DescontoOS);
		intent.putExtra("DescontoNFPro", DescontoNFPro);
		intent.putExtra("DescontoOSPro", DescontoOSPro);

		startActivity(intent);
	}

	/**
	 * After confirmation, deletes the order row and then its items and closes the screen. Orders
	 * that are not "Digitado" cannot be deleted.
	 */
	public void DeletaPedido() {
		if (tvStatusPedido.getText().toString().equals("Digitado")) {
			AlertDialog.Builder dialogo = new AlertDialog.Builder(DigitacaoPedidos.this);
			dialogo.setTitle("Confirmação");
			dialogo.setIcon(R.drawable.iconeaplicacao);
			dialogo.setMessage("Deseja realmente excluir o pedido?");
			dialogo.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// Exclui o pedido e os itens
					dsPedidos = new DBAdapterPedidos(DigitacaoPedidos.this);
					dsPedidos.open();
					// Items are removed after the order row, keyed by the same local id.
					dsPedidos.EliminaPedido(NumeroPedido);
					dsPedidos.close();

					dsItensPedidos = new DBAdapterItensPedidos(DigitacaoPedidos.this);
					dsItensPedidos.open();
					dsItensPedidos.EliminaItensPedido(NumeroPedido);
					dsItensPedidos.close();

					finish();
				}
			});

			dialogo.setNegativeButton("Não", null);
			dialogo.show();
		} else {
			Funcoes.Mensagem("Informação", "Pedido já transmitido, não pode ser excluído.", DigitacaoPedidos.this);
		}
	}

	/**
	 * AcertaParcelas calls AcertaCodFat again, so the prazo sections end up as whichever rule
	 * applies to the current cbAvista state.
	 */
	public void AcertaDados() {
		AcertaBotoes();
		AcertaCodFat();
		AcertaParcelas(); 	
		AcertaAvista();
	}

	/**
	 * Decides visibility in three passes, each overriding the last. A saved order shows its action
	 * buttons, save mode shows only Salvar, and a transmitted order hides save, delete and
	 * transmit but keeps items, e-mail and preview.
	 */
	private void AcertaBotoes() {
		
		if (NumeroPedido == 0) {
			btExcluirPedido.setVisibility(View.GONE);
			btTransmitirPedido.setVisibility(View.GONE);
			btItensPedido.setVisibility(View.GONE);
			btEnviarEmail.setVisibility(View.GONE);
			btVisualizar.setVisibility(View.GONE);
		} else {
			btExcluirPedido.setVisibility(View.VISIBLE);
			btTransmitirPedido.setVisibility(View.VISIBLE);
			btItensPedido.setVisibility(View.VISIBLE);
			btEnviarEmail.setVisibility(View.VISIBLE);
			btVisualizar.setVisibility(View.VISIBLE);
		}
	
		if (SalvarPedido) {
			btSalvarPedido.setVisibility(View.VISIBLE);
			btExcluirPedido.setVisibility(View.GONE);
			btTransmitirPedido.setVisibility(View.GONE);
			btItensPedido.setVisibility(View.GONE);
			btEnviarEmail.setVisibility(View.GONE);
			btVisualizar.setVisibility(View.GONE);
		} else {
			btSalvarPedido.setVisibility(View.GONE);
		}

		if (tvStatusPedido.getText().toString().equals("Transmitido")) {
			btSalvarPedido.setVisibility(View.GONE);
			btExcluirPedido.setVisibility(View.GONE);
			btTransmitirPedido.setVisibility(View.GONE);
			btItensPedido.setVisibility(View.VISIBLE);
			btEnviarEmail.setVisibility(View.VISIBLE);
			btVisualizar.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * With cbAvista off, "00000" hides the NF prazo section and "10000" hides the OS one. This
	 * matches AtualizaItensPedido, which puts all quantity on OS or on NF for those codes. With
	 * cbAvista on, both sections are hidden.
	 */
	private void AcertaCodFat() {
		if (!cbAvista.isChecked()) {
			if (edCodFat.getText().toString().equals("00000")) {
				llPrazosNF.setVisibility(View.GONE);
			} else {
				llPrazosNF.setVisibility(View.VISIBLE);
			}
			if (edCodFat.getText().toString().equals("10000")) {
				llPrazosOS.setVisibility(View.GONE);
			} else {
				llPrazosOS.setVisibility(View.VISIBLE);
			}
		} else {
			llPrazosNF.setVisibility(View.GONE);
			llPrazosOS.setVisibility(View.GONE);
		}
	}

	/**
	 * When cbAvista is checked, the spAvista option list is shown instead of the prazo sections.
	 */
	public void AcertaParcelas() {
		if (cbAvista.isChecked()) {
			spAvista.setVisibility(View.VISIBLE);
			llPrazosNF.setVisibility(View.GONE);
			llPrazosOS.setVisibility(View.GONE);
		} else {
			spAvista.setVisibility(View.GONE);
			AcertaCodFat();
		}
	}

	/**
	 * Reads the selected spAvista entry and takes the text before the first "-" as the
	 * description. That DescontoAv row's prazo goes into both fields and its discount into
	 * DescontoAvista.
	 */
	public void AcertaParcelaAvista() {
		edPrazoNF.setText("");
		edPrazoOS.setText("");

		String parcela = spAvista.getItemAtPosition(spAvista.getSelectedItemPosition()).toString();
		String[] ParcelaAv = parcela.split("-");
		DBAdapterDescontoAv dsdesconto = new DBAdapterDescontoAv(this);
		dsdesconto.open();
		DescontoAv descontoav = dsdesconto.getDescontoAv("descricao = '" + ParcelaAv[0].trim() + "'");
		edPrazoNF.setText(descontoav.getPrazo());
		edPrazoOS.setText(descontoav.getPrazo());
		DescontoAvista = descontoav.getDesconto();
		dsdesconto.close();
	}

	/**
	 * Reverse of AcertaParcelaAvista for a loaded order. It finds the DescontoAv row whose prazo
	 * equals the NF field, then selects the spAvista entry whose text equals "<descricao> -
	 * Desconto: <n>%", with the number in pt-BR format (2.5 becomes "2,5"). If no entry matches,
	 * the selection is left unchanged.
	 */
	public void AcertaAvista() {
		if (cbAvista.isChecked()) {
			DBAdapterDescontoAv dsdesconto = new DBAdapterDescontoAv(this);
			dsdesconto.open();
			DescontoAv descontoav = dsdesconto.getDescontoAv("prazo = '" + edPrazoNF.getText().toString() + "'");

			if (!descontoav.getDescricao().toString().equals("NENHUM DESCONTO CADASTRADO")) {
				edPrazoNF.setText(descontoav.getPrazo());
				edPrazoOS.setText(descontoav.getPrazo());
				DescontoAvista = descontoav.getDesconto();

				NumberFormat value = NumberFormat.getInstance(new Locale("pt", "BR"));
				String DescricaoDesconto = descontoav.getDescricao() + " - Desconto: " + value.format(descontoav.getDesconto()) + "%";
				for (int i = 0; i < spAvista.getCount(); i++) {
					if (spAvista.getItemAtPosition(i).toString().equals(DescricaoDesconto)) {
						spAvista.setSelection(i);
					}
				}
			}

			dsdesconto.close();
		}
	}

	/**
	 * Enters save mode directly, without AcertaBotoes: only the save button is shown. Does nothing
	 * for transmitted orders.
	 */
	public void HabilitaSalvar() {
		if (!tvStatusPedido.getText().toString().equals("Transmitido")) {
			SalvarPedido = true;
			btSalvarPedido.setVisibility(View.VISIBLE);
			btExcluirPedido.setVisibility(View.GONE);
			btItensPedido.setVisibility(View.GONE);
			btTransmitirPedido.setVisibility(View.GONE);
			btEnviarEmail.setVisibility(View.GONE);
			btVisualizar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs on first display and on every return from other screens such as the items list. For
		// a saved order it recomputes the total from the items, enters save mode and resyncs
		// codfatant to the field.
		if (NumeroPedido != 0) {
			TotalizaPedido();
			HabilitaSalvar();
			codfatant = edCodFat.getText().toString();
		}
	}

	public void LimpaNovoCliente() {
		razao = null;
		fisicajuridica = null;
		cnpj = null;
		cpf = null;
		rg = null;
		inscricaoestadual = null;
		fone1 = null;
		fone2 = null;
		fax = null;
		cidade = null;
		uf = null;
		email = null;
		homepage = null;
		endereco = null;
		endereconumero = null;
		enderecocomplemento = null;
		cep = null;
		bairro = null;
	}

	/**
	 * Opens DadosNovoCliente pre-filled with the current new-client data and status; its answer
	 * arrives as request code 3.
	 */
	public void CarregaNovoCliente() {
		Intent intent = new Intent(this, DadosNovoCliente.class);
		intent.putExtra("status", tvStatusPedido.getText().toString());
		intent.putExtra("tipocliente", fisicajuridica);
		intent.putExtra("razao", razao);
		intent.putExtra("cnpj", cnpj);
		intent.putExtra("cpf", cpf);
		intent.putExtra("ie", inscricaoestadual);
		intent.putExtra("rg", rg);
		intent.putExtra("endereco", endereco);
		intent.putExtra("endereconumero", endereconumero);
		intent.putExtra("enderecocomplemento", enderecocomplemento);
		intent.putExtra("bairro", bairro);
		intent.putExtra("cidade", cidade);
		intent.putExtra("estado", uf);
		intent.putExtra("cep", cep);
		intent.putExtra("fone1", fone1);
		intent.putExtra("fone2", fone2);
		intent.putExtra("fax", fax);
		intent.putExtra("email", email);
		intent.putExtra("site", homepage);
		startActivityForResult(intent, 3);
	}

	/**
	 * Sums quantity times price for NF and OS over the order's items, writes the sum to the order
	 * row and to ValorPedido, and shows it with the item count. The delivery totals are then
	 * refreshed from the new ValorPedido.
	 */
	public void TotalizaPedido() {
		DBAdapterItensPedidos dsItensPedidos = new DBAdapterItensPedidos(this);
		dsItensPedidos.open();
		Cursor itenspedidos = dsItensPedidos.TotalizaPedido("SELECT SUM((quantidadenf * valornf) + (quantidadeos * valoros)) AS Total, COUNT(*) ITENS FROM itenspedidos WHERE pedido = " + NumeroPedido);

		DBAdapterPedidos dsPedidos = new DBAdapterPedidos(this);
		dsPedidos.open();
		dsPedidos.AtualizaTotalPedido(NumeroPedido, itenspedidos.getDouble(0));
		dsPedidos.close();

		ValorPedido = itenspedidos.getDouble(0);
		tvValorTotalPedido.setText(Funcoes.FormataMoeda(itenspedidos.getDouble(0)) + " - " + String.valueOf(itenspedidos.getInt(1)) + " itens.");
		itenspedidos.close();
		dsItensPedidos.close();
		TotalizaEntrega();
	}

	/**
	 * Returns focus to the client or carrier field recorded by a failed validation, then clears
	 * the request.
	 */
	public void AcertaFocus() {
		if (m_requestFocus != null) {
			if (m_requestFocus == edCodigoCliente) {
				edCodigoCliente.requestFocus();
			} else if (m_requestFocus == edCodigoTransp) {
				edCodigoTransp.requestFocus();
			}
			m_requestFocus = null;
		}
	}

	/**
	 * Reprices every item of a saved, editable order in save mode, on a worker thread behind a
	 * progress dialog. For each item, the billing code decides how quantity and unit price split
	 * into NF and OS. Discounts are applied in sequence, and DescontoAvista is added for flagged
	 * products. Prices round to two places and valorliquido to four, all half-even.
	 * FinalizaDialogo then totals, saves and restores the spAvista listener.
	 */
	public void AtualizaItensPedido() {
		if ((NumeroPedido != 0) && (SalvarPedido && !tvStatusPedido.getText().toString().equals("Transmitido"))) {
			dialog = ProgressDialog.show(DigitacaoPedidos.this, "Aguarde", "Atualizando itens...");
			new Thread() {
				public void run() {
					codfatant = edCodFat.getText().toString();
					// Detached so that selection changes during the update do not start another
					// update; FinalizaDialogo reattaches it.
					spAvista.setOnItemSelectedListener(null);

					DBAdapterItensPedidos dsItensPedidos = new DBAdapterItensPedidos(DigitacaoPedidos.this);
					dsItensPedidos.open();
					Cursor cursor = dsItensPedidos.ConsultaItensPedido("pedido = " + NumeroPedido, null);
					ValorPedido = 0.0;
					int id;
					Double valornf = 0.0;
					Double valoros = 0.0;
					Double quantidadenf = 0.0;
					Double quantidadeos = 0.0;
					Double valorliquido = 0.0;
					String CodFat;

					BigDecimal valor;

					DBAdapterProdutos dsProdutos;
					dsProdutos = new DBAdapterProdutos(DigitacaoPedidos.this);
					dsProdutos.open();

					if (cursor.getCount() > 0) {
						for (int i = 1; i <= cursor.getCount(); i++) {
							Produtos produto = dsProdutos.getProduto("codigo = '" + cursor.getString(cursor.getColumnIndex("codigoproduto"))+ "'", null);
							quantidadenf = 0.0;
							quantidadeos = 0.0;
							valornf = 0.0;
							valoros = 0.0;
							valorliquido = 0.0;
							CodFat = edCodFat.getText().toString();

							// "00000": all quantity goes to OS, at the unit price less discounts
							// 11 to 16.
							if (CodFat.equals("00000")) {
								quantidadeos = cursor.getDouble(cursor.getColumnIndex("quantidade"));
								valoros = cursor.getDouble(cursor.getColumnIndex("valorunitario"));
								// Discounts compound: 10% and then 5% on 100.00 gives 90.00 and
								// then 85.50, not 85.00.
								for (id = 11; id <= 16; id++) {
									valoros = valoros - (valoros * (cursor.getDouble(cursor.getColumnIndex("desconto"	+ String.format("%02d", id)))) / 100);
								}
								if (DescontoAvista > 0 && produto.getDescontoAv().equals("S")) {
									valoros = valoros - ((valoros * DescontoAvista) / 100);
								}
								valor = BigDecimal.valueOf(Double.valueOf(valoros));
								// Half-even rounding: 0.125 becomes 0.12 and 0.135 becomes 0.14.
								valoros = valor.setScale(2, BigDecimal.ROUND_HALF_EVEN).doubleValue();
							} else if (CodFat.equals("10000")) {
								// "10000": all quantity goes to NF, at the unit price less
								// discounts 01 to 06.
								quantidadenf = cursor.getDouble(cursor.getColumnIndex("quantidade"));
								valornf = cursor.getDouble(cursor.getColumnIndex("valorunitario"));
								for (id = 1; id <= 6; id++) {
									valornf = valornf	- (valornf * (cursor.getDouble(cursor.getColumnIndex("desconto"	+ String.format("%02d", id)))) / 100);
								}
								if (DescontoAvista > 0 && produto.getDescontoAv().equals("S")) {
									valornf = valornf - ((valornf * DescontoAvista) / 100);
								}
								valor = BigDecimal.valueOf(Double.valueOf(valornf));
								valornf = valor.setScale(2, BigDecimal.ROUND_HALF_EVEN).doubleValue();
							} else if (CodFat.substring(0, 1).equals("0")) {
								// Leading 0: the quantity is split. NF gets the percentage in
								// characters 2-3, rounded half-even, and OS gets the rest; 10
								// units with "07030" give 7 NF and 3 OS, and 5 units with "05050"
								// give 2.5, rounded to 2 NF, and 3 OS. Each side keeps the full
								// unit price less its own discounts.
								valor = BigDecimal.valueOf(Double.valueOf((cursor.getDouble(cursor.getColumnIndex("quantidade"))	* Double.parseDouble(CodFat.substring(1, 3))) / 100));
								quantidadenf = valor.setScale(0, BigDecimal.ROUND_HALF_EVEN).doubleValue();
								quantidadeos = cursor.getDouble(cursor.getColumnIndex("quantidade")) - quantidadenf;
								valornf = cursor.getDouble(cursor.getColumnIndex("valorunitario"));
								for (id = 1; id <= 6; id++) {
									valornf = valornf	- (valornf * (cursor.getDouble(cursor.getColumnIndex("desconto"	+ String.format("%02d", id)))) / 100);
								}
								if (DescontoAvista > 0 && produto.getDescontoAv().equals("S")) {
									valornf = valornf - ((valornf * DescontoAvista) / 100);
								}
								valor = BigDecimal.valueOf(Double.valueOf(valornf));
								valornf = valor.setScale(2, BigDecimal.ROUND_HALF_EVEN).doubleValue();

								valoros = cursor.getDouble(cursor.getColumnIndex("valorunitario"));
								for (id = 11; id <= 16; id++) {
									valoros = valoros - (valoros * (cursor.getDouble(cursor.getColumnIndex("desconto"	+ String.format("%02d", id)))) / 100);
								}
								if (DescontoAvista > 0 && produto.getDescontoAv().equals("S")) {
									valoros = valoros - ((valoros * DescontoAvista) / 100);
								}
								valor = BigDecimal.valueOf(Double.valueOf(valoros));
								valoros = valor.setScale(2, BigDecimal.ROUND_HALF_EVEN).doubleValue();

							} else if (CodFat.substring(0, 1).equals("1")) {
								// Leading 1: both sides carry the full quantity and the unit price
								// is split instead; 100.00 with "16040" gives NF 60.00 and OS
								// 40.00 before discounts.
								quantidadenf = cursor.getDouble(cursor.getColumnIndex("quantidade"));
								quantidadeos = cursor.getDouble(cursor.getColumnIndex("quantidade"));

								valor = BigDecimal.valueOf(Double.valueOf((cursor.getDouble(cursor.getColumnIndex("valorunitario")) * Double.parseDouble(CodFat.substring(1, 3))) / 100));
								valornf = valor.setScale(2, BigDecimal.ROUND_HALF_EVEN).doubleValue();
								valoros = cursor.getDouble(cursor.getColumnIndex("valorunitario")) - valornf;
								for (id = 1; id <= 6; id++) {
									valornf = valornf	- (valornf * (cursor.getDouble(cursor.getColumnIndex("desconto"	+ String.format("%02d", id)))) / 100);
								}
								if (DescontoAvista > 0 && produto.getDescontoAv().equals("S")) {
									valornf = valornf - ((valornf * DescontoAvista) / 100);
								}
								valor = BigDecimal.valueOf(Double.valueOf(valornf));
								valornf = valor.setScale(2, BigDecimal.ROUND_HALF_EVEN).doubleValue();

								for (id = 11; id <= 16; id++) {
									valoros = valoros	- ((valoros * (cursor.getDouble(cursor.getColumnIndex("desconto"	+ String.format("%02d", id)))) / 100));
								}
								if (DescontoAvista > 0 && produto.getDescontoAv().equals("S")) {
									valoros = valoros - ((valoros * DescontoAvista) / 100);
								}
								valor = BigDecimal.valueOf(Double.valueOf(valoros));
								valoros = valor.setScale(2, BigDecimal.ROUND_HALF_EVEN).doubleValue();
							}

							// The net unit price is the weighted average of both sides; 7 at 9.00
							// plus 3 at 8.00 over 10 units gives 8.7000.
							valor = BigDecimal.valueOf(Double.valueOf(((valornf	* quantidadenf) + (valoros * quantidadeos))	/ cursor.getDouble(cursor.getColumnIndex("quantidade"))));
							valorliquido = valor.setScale(4, BigDecimal.ROUND_HALF_EVEN).doubleValue();

							// After the six 01-06 discounts come the DescontoAvista value (0 for
							// products without the flag) and three zeros; the same pattern follows
							// discounts 11-16.
							dsItensPedidos.insereAtualizaItensPedido("Alterar",
									cursor.getInt(cursor.getColumnIndex("_id")),
									NumeroPedido,
									cursor.getString(cursor.getColumnIndex("codigoproduto")),
									cursor.getDouble(cursor.getColumnIndex("quantidade")),
									cursor.getDouble(cursor.getColumnIndex("valorunitario")),
									quantidadenf, quantidadeos,
									valornf, valoros, valorliquido,
									cursor.getDouble(cursor.getColumnIndex("desconto01")), cursor.getDouble(cursor.getColumnIndex("desconto02")), cursor.getDouble(cursor.getColumnIndex("desconto03")), cursor.getDouble(cursor.getColumnIndex("desconto04")), cursor.getDouble(cursor.getColumnIndex("desconto05")), cursor.getDouble(cursor.getColumnIndex("desconto06")),
									produto.getDescontoAv().equals("S") ? DescontoAvista : 0,
									0.0, 0.0, 0.0,
									cursor.getDouble(cursor.getColumnIndex("desconto11")), cursor.getDouble(cursor.getColumnIndex("desconto12")), cursor.getDouble(cursor.getColumnIndex("desconto13")),
									cursor.getDouble(cursor.getColumnIndex("desconto14")), cursor.getDouble(cursor.getColumnIndex("desconto15")), cursor.getDouble(cursor.getColumnIndex("desconto16")),
									produto.getDescontoAv().equals("S") ? DescontoAvista : 0,
									0.0, 0.0, 0.0);

							// ValorPedido is rebuilt from the new prices; TotalizaPedido later
							// recomputes it from the stored rows.
							ValorPedido = ValorPedido + ((valornf * quantidadenf) + (valoros * quantidadeos));
							cursor.moveToNext();
						}
					}
					dsProdutos.close();
					dsItensPedidos.close();

					FinalizaDialogo();

				}
			}.start();
		}
	}

	/**
	 * Back on the UI thread: totals from the repriced rows and saves the header; codfatant already
	 * matches, so there is no second repricing. It then re-enters save mode and reattaches
	 * SelecionaAvista before closing the dialog.
	 */
	private void FinalizaDialogo() {
		handler.post(new Runnable() {
			public void run() {
				
				TotalizaPedido();
				GravaPedido();
				HabilitaSalvar();
				spAvista.setOnItemSelectedListener(SelecionaAvista);
				dialog.dismiss();
			}
		});
	}

	// metodos evento

	public View.OnFocusChangeListener AjustaFocusCliente = new View.OnFocusChangeListener() {
		// Pads a short client code to six digits when focus leaves the field.
		public void onFocusChange(View v, boolean hasFocus) {
			if (!edCodigoCliente.isFocused() && (!edCodigoCliente.getText().toString().equals(""))) {
				if (edCodigoCliente.getText().toString().length() < 6) {
					AjustaCodigoCliente();
				}
			} else if (edCodigoCliente.isFocused()) {

			}
		}
	};

	/**
	 * Order matters. The sections are laid out, the selected option's prazo and discount are
	 * loaded, the spinner is synced and save mode is entered. DescontoAvista is set to 0 when the
	 * box is unchecked, before the items are repriced with it.
	 */
	public View.OnClickListener CheckAvista = new View.OnClickListener() {
		public void onClick(View v) {
			AcertaParcelas();
			AcertaParcelaAvista();
			AcertaAvista();
			HabilitaSalvar();
			if (!cbAvista.isChecked()) {
				DescontoAvista = 0.0;
			}
			AtualizaItensPedido();
		}
	};

	public AdapterView.OnItemSelectedListener SelecionaAvista = new AdapterView.OnItemSelectedListener() {
		// Loads the chosen option only when cbAvista is on. A new order just enters save mode. A
		// saved order is repriced, but AtualizaItensPedido does nothing unless save mode is
		// already active.
		public void onItemSelected(android.widget.AdapterView<?> parent, View view,
				int pos, long id) {
			if (cbAvista.isChecked()) {
				AcertaParcelaAvista();
			}
			if (NumeroPedido == 0) {
				HabilitaSalvar();
			} else {
				if (cbAvista.isChecked()) {
					HabilitaSalvar();
				}
				AtualizaItensPedido();
			}
		}

		public void onNothingSelected(android.widget.AdapterView<?> parent) {
		}
	};

	/**
	 * Any tap on one of the flag checkboxes enters save mode.
	 */
	private View.OnClickListener HabilitaSalvar_Change_cb = new View.OnClickListener() {
		public void onClick(View v) {
			HabilitaSalvar();
		}
	};

	/**
	 * Changing the freight type enters save mode.
	 */
	private AdapterView.OnItemSelectedListener HabilitaSalvar_Change_sp = new AdapterView.OnItemSelectedListener() {
		public void onItemSelected(android.widget.AdapterView<?> parent,
				View view, int pos, long id) {
			HabilitaSalvar();
		}

		public void onNothingSelected(android.widget.AdapterView<?> parent) {
		}
	};

	/**
	 * When the code reaches six characters, looks the client up with the open-documents check. An
	 * unknown code clears the name and opens the client search (request code 1). Every change
	 * enters save mode.
	 */
	private TextWatcher AjustaCliente = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (s.length() == 6) {
				if (!s.equals("000000")) {
					if (!CarregaCliente(false, false, true)) {
						tvNomeCliente.setText("");
						Intent intent = new Intent(DigitacaoPedidos.this, ConsultaCliente.class);
						intent.putExtra("retornar", "retornar");
						startActivityForResult(intent, 1);
					}
				}
			}
			HabilitaSalvar();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * Edits to the notes or carrier code enter save mode once the text has changed.
	 */
	private TextWatcher HabilitaSalvar_Change_ed = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			HabilitaSalvar();
		}
	};

	/**
	 * While the transmission progress bar is visible, the back key is consumed and the activity
	 * stays open; the same check is applied to the home key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && pbProgressoTransmissao.getVisibility() == View.VISIBLE) {
			// faz nada.
			return false;
		}
		if (keyCode == KeyEvent.KEYCODE_HOME && pbProgressoTransmissao.getVisibility() == View.VISIBLE) {
			// faz nada.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

}
