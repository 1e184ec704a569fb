/*
 * Shows a client's registration form filled in from the string extras of the launching intent. On
 * save, it sends every field back to the caller under the same extra keys, with result code 3. The
 * client-type spinner switches between the CNPJ/IE rows and the CPF/RG rows. A status extra of
 * Transmitido makes the whole form read-only and removes the save button. All state lives in the
 * view fields bound in onCreate, and nothing is written to storage here.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

public class DadosNovoCliente extends Activity {

	private ImageButton btVoltar;
	private ImageButton btSalvarCliente;

	private EditText edRazao;
	private EditText edCNPJ;
	private EditText edCPF;
	private EditText edIE;
	private EditText edRg;
	private EditText edEndereco;
	private EditText edNumero;
	private EditText edComplemento;
	private EditText edBairro;
	private EditText edCidade;
	private EditText edCep;

	private EditText edFone1;
	private EditText edFone2;
	private EditText edFax;
	private EditText edEmail;
	private EditText edSite;
	/**
	 * These row containers are shown or hidden in pairs by client type: llcnpj with llie for type
	 * J, and llcpf with llrg for any other type.
	 */
	private LinearLayout llcnpj;
	private LinearLayout llcpf;
	private LinearLayout llie;
	private LinearLayout llrg;
	private Spinner spTipoCliente;
	private Spinner spEstado;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.dadosnovocliente);
		// Centers the text of the window's title view.
		TextView t = (TextView) findViewById(android.R.id.title);
		t.setGravity(Gravity.CENTER_HORIZONTAL);
		llcnpj = (LinearLayout) findViewById(R.id.llCNPJ);
		llie = (LinearLayout) findViewById(R.id.llIE);
		llcpf = (LinearLayout) findViewById(R.id.llCPF);
		llrg = (LinearLayout) findViewById(R.id.llRG);
		btVoltar = (ImageButton) findViewById(R.id.btVoltar);
		btSalvarCliente = (ImageButton) findViewById(R.id.btSalvarCliente);
		edRazao = (EditText) findViewById(R.id.edRazaoSocial);
		edCNPJ = (EditText) findViewById(R.id.edCNPJ);
		// Each masked field gets its text listener before the intent values are loaded further
		// down, so those setText calls also pass through the listener.
		edCNPJ.addTextChangedListener(Mask.insert("##.###.###/####-##", edCNPJ));
		edCPF = (EditText) findViewById(R.id.edCPF);
		edCPF.addTextChangedListener(Mask.insert("###.###.###-##", edCPF));
		edIE = (EditText) findViewById(R.id.edIE);
		edRg = (EditText) findViewById(R.id.edRG);
		edEndereco = (EditText) findViewById(R.id.edEndereco);
		edNumero = (EditText) findViewById(R.id.edNumero);
		edComplemento = (EditText) findViewById(R.id.edComplemento);
		edBairro = (EditText) findViewById(R.id.edBairro);
		edCidade = (EditText) findViewById(R.id.edCidade);
		edCep = (EditText) findViewById(R.id.edCep);
		edCep.addTextChangedListener(Mask.insert("#####-###", edCep));
		edFone1 = (EditText) findViewById(R.id.edFone1);
		edFone1.addTextChangedListener(Mask.insert("(###)####-####", edFone1));
		edFone2 = (EditText) findViewById(R.id.edFone2);
		edFone2.addTextChangedListener(Mask.insert("(###)####-####", edFone2));
		edFax = (EditText) findViewById(R.id.edFax);
		edFax.addTextChangedListener(Mask.insert("(###)####-####", edFax));
		edEmail = (EditText) findViewById(R.id.edEmail);
		edSite = (EditText) findViewById(R.id.edSite);
		// getStringExtra returns null for a missing key, and setText(null) leaves the field
		// showing empty text.
		edRazao.setText(this.getIntent().getStringExtra("razao"));
		edCNPJ.setText(this.getIntent().getStringExtra("cnpj"));
		edCPF.setText(this.getIntent().getStringExtra("cpf"));
		edIE.setText(this.getIntent().getStringExtra("ie"));
		edRg.setText(this.getIntent().getStringExtra("rg"));
		edEndereco.setText(this.getIntent().getStringExtra("endereco"));
		edNumero.setText(this.getIntent().getStringExtra("endereconumero"));
		edComplemento.setText(this.getIntent().getStringExtra(
				"enderecocomplemento"));
		edBairro.setText(this.getIntent().getStringExtra("bairro"));
		edCidade.setText(this.getIntent().getStringExtra("cidade"));
		edCep.setText(this.getIntent().getStringExtra("cep"));
		edFone1.setText(this.getIntent().getStringExtra("fone1"));
		edFone2.setText(this.getIntent().getStringExtra("fone2"));
		edFax.setText(this.getIntent().getStringExtra("fax"));
		edEmail.setText(this.getIntent().getStringExtra("email"));
		edSite.setText(this.getIntent().getStringExtra("site"));
		spTipoCliente = (Spinner) findViewById(R.id.spTipoCliente);
		// The choices come from Funcoes.tipocliente, and the same adapter variable is reused for
		// the state list below.
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item,
				Funcoes.tipocliente);
		spinnerArrayAdapter
				.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		spTipoCliente.setAdapter(spinnerArrayAdapter);
		int i;
		// Selects the item whose text equals the tipocliente extra. The loop does not stop at a
		// match, so if entries repeat, the last one wins. If nothing matches, or the extra is
		// null, the spinner stays at position 0.
		for (i = 0; i < spTipoCliente.getCount(); i++) {
			if (spTipoCliente.getItemAtPosition(i).toString()
					.equals(this.getIntent().getStringExtra("tipocliente"))) {
				spTipoCliente.setSelection(i);
			}
		}

		// This listener is registered after the preselection. Spinner reports its selection once
		// it is laid out, so the visible rows also match the preloaded type when the form first
		// appears.
		spTipoCliente
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent, View view,
							int pos, long id) {
						// Reads the current selection rather than pos, which names the same item
						// here. Only the exact text J shows CNPJ and IE; any other value shows CPF
						// and RG.
						if (spTipoCliente.getItemAtPosition(
								spTipoCliente.getSelectedItemPosition())
								.toString().equals("J")) {
							llcnpj.setVisibility(View.VISIBLE);
							llie.setVisibility(View.VISIBLE);
							llcpf.setVisibility(View.GONE);
							llrg.setVisibility(View.GONE);
						} else {
							llcpf.setVisibility(View.VISIBLE);
							llrg.setVisibility(View.VISIBLE);
							llcnpj.setVisibility(View.GONE);
							llie.setVisibility(View.GONE);
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		spEstado = (Spinner) findViewById(R.id.spEstado);
		spinnerArrayAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, Funcoes.estados);
		spinnerArrayAdapter
				.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		spEstado.setAdapter(spinnerArrayAdapter);
		// Uses the same last-match selection as the type spinner, keyed by the estado extra.
		for (i = 0; i < spEstado.getCount(); i++) {
			if (spEstado.getItemAtPosition(i).toString()
					.equals(this.getIntent().getStringExtra("estado"))) {
				spEstado.setSelection(i);
			}
		}
		// A status of Transmitido disables every input and hides save, which leaves only Voltar,
		// and Voltar returns no data.
		if (this.getIntent().getStringExtra("status").toString()
				.equals("Transmitido")) {
			spTipoCliente.setEnabled(false);
			edRazao.setEnabled(false);
			edCNPJ.setEnabled(false);
			edCPF.setEnabled(false);
			edIE.setEnabled(false);
			edRg.setEnabled(false);
			edEndereco.setEnabled(false);
			edNumero.setEnabled(false);
			edComplemento.setEnabled(false);
			edBairro.setEnabled(false);
			edCidade.setEnabled(false);
			edCep.setEnabled(false);
			spEstado.setEnabled(false);
			edFone1.setEnabled(false);
			edFone2.setEnabled(false);
			edFax.setEnabled(false);
			edEmail.setEnabled(false);
			edSite.setEnabled(false);
			btSalvarCliente.setVisibility(View.GONE);
		}

		// **************** butonVoltar Clique *******************
		btVoltar.setOnClickListener(new View.OnClickListener() {
			// Finishes without setResult, so the caller receives RESULT_CANCELED and no intent.
			public void onClick(View v) {
				DadosNovoCliente.this.finish();
			}
		});

		// **************** butonSalvar Clique *******************
		btSalvarCliente.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Spinner values are returned as the displayed item text, which is the same form
				// the caller passes in as tipocliente and estado.
				Intent returnIntent = new Intent();
				returnIntent
						.putExtra(
								"tipocliente",
								spTipoCliente.getItemAtPosition(
										spTipoCliente
												.getSelectedItemPosition())
										.toString());
				returnIntent.putExtra("razao", edRazao.getText().toString());
				returnIntent.putExtra("cnpj", edCNPJ.getText().toString());
				returnIntent.putExtra("cpf", edCPF.getText().toString());
				returnIntent.putExtra("ie", edIE.getText().toString());
				returnIntent.putExtra("rg", edRg.getText().toString());
				returnIntent.putExtra("endereco", edEndereco.getText()
						.toString());
				returnIntent.putExtra("endereconumero", edNumero.getText()
						.toString());
				returnIntent.putExtra("enderecocomplemento", edComplemento
						.getText().toString());
				returnIntent.putExtra("bairro", edBairro.getText().toString());
				returnIntent.putExtra("cidade", edCidade.getText().toString());
				returnIntent
						.putExtra("estado",
								spEstado.getItemAtPosition(
										spEstado.getSelectedItemPosition())
										.toString());
				returnIntent.putExtra("cep", edCep.getText().toString());
				returnIntent.putExtra("fone1", edFone1.getText().toString());
				returnIntent.putExtra("fone2", edFone2.getText().toString());
				returnIntent.putExtra("fax", edFax.getText().toString());
				returnIntent.putExtra("email", edEmail.getText().toString());
				returnIntent.putExtra("site", edSite.getText().toString());
				// The caller sees result code 3 for a save. The extras mirror the keys read in
				// onCreate, except status, which is not sent back.
				setResult(3, returnIntent);
				finish();
			}
		});

	}

}
