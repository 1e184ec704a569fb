/*
 * Collects filters for open documents (document number, client code, due-date range, a seller
 * filter shown only to supervisors, and a sort order), then counts the matches on a background
 * thread. When the count is between 1 and 5000, it opens ListaDocumentosEmAberto with the built
 * SQL condition and order. The client code is resolved to a name by CarregaCliente when the code
 * field loses focus, when the search image is tapped, or when ConsultaCliente returns a code under
 * request code 1. The worker thread reports through FinalizaDialogo, which posts to the handler so
 * the toast and dialog dismissal happen on the UI thread.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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
import br.seldalor.mobile.adapters.DBAdapterDocumentosAberto;
import br.seldalor.mobile.classedados.Clientes;

public class ConsultaDocumentosEmAberto extends Activity {
	private ImageButton btVoltar;
	private ImageButton btPesquisar;
	private ImageView imgBusca;
	private EditText edDocumento;
	private EditText edCodigoCliente;
	private TextView tvNomeCliente;
	private EditText edInicio;
	private EditText edFim;
	private EditText edVendedor;
	private TextView tvVendedor;
	private Spinner spOrdenar;
	private LinearLayout llVendedor;
	private Cursor cursor;
	private ProgressDialog dialog;
	/**
	 * Created with the activity and bound to that thread's looper, so runnables posted from the
	 * search thread run on the UI thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Match count of the latest search, written by the worker thread.
	 */
	private int registros;
	String condicao;
	/**
	 * Set only when the spinner text is "Cliente" or "Vencimento"; otherwise it keeps whatever
	 * value it already had.
	 */
	String ordem;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consultadocumentosemaberto);
        TextView titulo = (TextView)findViewById(android.R.id.title);
        titulo.setGravity(Gravity.CENTER_HORIZONTAL);
        
        btVoltar = (ImageButton)findViewById(R.id.btVoltar);
        btPesquisar = (ImageButton)findViewById(R.id.btPesquisar);
        imgBusca = (ImageView)findViewById(R.id.imgBusca);
        
        edDocumento = (EditText)findViewById(R.id.edDocumento);
        edCodigoCliente = (EditText)findViewById(R.id.edCodigoCliente);
        tvNomeCliente = (TextView)findViewById(R.id.tvNomeCliente);
        edInicio = (EditText)findViewById(R.id.edInicio);
        // A complete date in this pattern is 10 characters long, which the search button checks.
        edInicio.addTextChangedListener(Mask.insert("##/##/####", edInicio));
        edFim = (EditText)findViewById(R.id.edFim);
        edFim.addTextChangedListener(Mask.insert("##/##/####", edFim));
        edVendedor = (EditText)findViewById(R.id.edVendedor);
        tvVendedor = (TextView)findViewById(R.id.tvVendedor);
        llVendedor = (LinearLayout)findViewById(R.id.llVendedor);
        
        // When the seller field is hidden it stays empty, so the search never adds the seller
        // filter.
        if (Funcoes.VerificaSupervisor(this).equals("N")){
        	edVendedor.setVisibility(View.GONE);
        	tvVendedor.setVisibility(View.GONE);
        	llVendedor.setVisibility(View.GONE);
        }

        spOrdenar = (Spinner) findViewById(R.id.spOrdenar);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Funcoes.ordemdocumentos);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spOrdenar.setAdapter(spinnerArrayAdapter);

        btVoltar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
        
       	edCodigoCliente.addTextChangedListener(new TextWatcher() {
    		// Any edit clears the shown name, so a name never stays next to a code it no longer
    		// matches.
    		public void beforeTextChanged(CharSequence s, int start, int count, int after) { tvNomeCliente.setText(""); }
    		public void onTextChanged(CharSequence s, int start, int before, int count) {}
    		public void afterTextChanged(Editable s) {}
    	});
        
        imgBusca.setOnClickListener(new ImageView.OnClickListener(){

			public void onClick(View v) {
				// The empty check short-circuits, so no lookup runs for an empty code. An empty or
				// unknown code opens the client picker, whose result arrives in onActivityResult
				// under request code 1.
				if ((edCodigoCliente.getText().toString().equals("")) || (!CarregaCliente(false,false))){
					tvNomeCliente.setText("");
					Intent intent = new Intent(ConsultaDocumentosEmAberto.this, ConsultaCliente.class);
					intent.putExtra("retornar", "retornar");
					startActivityForResult(intent,1);
				}
			}
        });
        
        btPesquisar.setOnClickListener(btPesquisar_Click);
        
        edCodigoCliente.setOnFocusChangeListener(new EditText.OnFocusChangeListener() {
        	public void onFocusChange(View v, boolean hasFocus) {
        		// The lookup runs with the error message on, but without refocusing the field.
        		if ((!hasFocus) && (!edCodigoCliente.getText().toString().equals(""))){
        			CarregaCliente(true,false);
        		}
        	}
        });
    }
    
  	public View.OnClickListener btPesquisar_Click = new View.OnClickListener() {
 		public void onClick(View arg0) {
 			// An empty date is allowed, but a partly typed one (under 10 characters) blocks the
 			// search.
 			if ((!edInicio.getText().toString().equals("")) && (edInicio.getText().toString().length() < 10)){
 				Toast.makeText(ConsultaDocumentosEmAberto.this, "Data inicial inv\u00e1lida.", Toast.LENGTH_LONG).show();
 				edInicio.requestFocus();
 			} else if ((!edFim.getText().toString().equals("")) && (edFim.getText().toString().length() < 10)){
 				Toast.makeText(ConsultaDocumentosEmAberto.this, "Data final inv\u00e1lida.", Toast.LENGTH_LONG).show();
 				edFim.requestFocus();
 			} else {
 				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
 	       		// Hides the soft keyboard before the progress dialog covers the screen.
 	       		imm.hideSoftInputFromWindow(edCodigoCliente.getWindowToken(), 0);
 	       		dialog=ProgressDialog.show(ConsultaDocumentosEmAberto.this, "Aguarde",
 		     	"Realizando pesquisa...");
 	       		new Thread() {
 		    		public void run() {
						// Starting with an always-true clause lets every filter be appended with "
						// and". For example, document "12" and client "000042" give "(_id is not
						// null) and (numero like '%12%') and (cliente = '000042')".
						condicao = "(_id is not null)";
						registros = 0;
						try{
							if (!edDocumento.getText().toString().equals("")){
								// Single quotes are doubled so typed text stays inside the SQL
								// string literal.
								condicao += " and (numero like '%" + edDocumento.getText().toString().replace("'", "''") + "%')"; 
							}
							if (!edCodigoCliente.getText().toString().equals("")){
								condicao += " and (cliente = '" + edCodigoCliente.getText().toString().replace("'", "''") + "')"; 
							}
							// The range is applied only when both dates are filled; both bounds
							// are inclusive after conversion by Funcoes.GravaData.
							if ((!edInicio.getText().toString().equals("")) && (!edFim.getText().toString().equals(""))){
								condicao += " and ((vencimentobusca>= '" + Funcoes.GravaData(edInicio.getText().toString()) + "') and (vencimentobusca<= '" + Funcoes.GravaData(edFim.getText().toString()) + "'))";
							}
							if (!edVendedor.getText().toString().equals("")){
								condicao += " and (vendedor like '%" + edVendedor.getText().toString().replace("'", "''") + "%')";
							}
							if (spOrdenar.getItemAtPosition(spOrdenar.getSelectedItemPosition()).toString().equals("Cliente")){
								ordem = "cliente,vencimentobusca";
							} else if (spOrdenar.getItemAtPosition(spOrdenar.getSelectedItemPosition()).toString().equals("Vencimento")){
								ordem = "vencimentobusca,cliente";
							}
							DBAdapterDocumentosAberto dsdocumentos = new DBAdapterDocumentosAberto(ConsultaDocumentosEmAberto.this);
							dsdocumentos.open();
							// Closes the cursor left from an earlier search before the reference
							// is replaced.
							if (cursor!=null) {
								cursor.close();
							}
							cursor = dsdocumentos.getConsultaDocumento(condicao,ordem);
							// Only the count is used here; the list screen receives the condition
							// and order and runs its own query.
							registros = cursor.getCount();
							cursor.close();
							dsdocumentos.close();
							// Zero matches gives a short toast and 5001 or more gives a long one.
							// Exactly 5000 still opens the list.
							if (registros == 0){
							  	FinalizaDialogo("Nenhum documento encontrado", false);
						    } else if (registros > 5000){
							 	FinalizaDialogo("Mais de 5.000 documentos encontrados. Por favor, refa\u00e7a a pesquisa", true);
						    } else {
							   	// Dismisses the dialog without a toast before the list screen
							   	// starts.
							   	FinalizaDialogo("", false);
							   	Intent intent = new Intent(ConsultaDocumentosEmAberto.this, ListaDocumentosEmAberto.class);
						    	intent.putExtra("_condicao", condicao);
						    	intent.putExtra("_ordem", ordem);
							  	startActivity(intent);
							}
						}catch(Exception er){
							// Any failure while building or running the query is logged and
							// reported with a short toast.
							Log.e("Epsystem Mobile", er.toString());
							FinalizaDialogo("Erro na pesquisa", false);
						}
		    		}
	       		}.start();
 			}
		}
    };
  	
	/**
	 * An empty message only dismisses the dialog; AvisoLongo chooses between a long and a short
	 * toast.
	 */
	private void FinalizaDialogo(final String mensagem, final boolean AvisoLongo){
		handler.post(new Runnable() { 
  			public void run() { 
  				if (!mensagem.equals("")){
  					if (AvisoLongo){
  						Toast.makeText(ConsultaDocumentosEmAberto.this, mensagem, Toast.LENGTH_LONG).show();
  					} else {
  						Toast.makeText(ConsultaDocumentosEmAberto.this, mensagem, Toast.LENGTH_SHORT).show();
  					}
  				}
  				dialog.dismiss(); 
 		  	}
  		});
	}
	
	/**
	 * Returns true only for a numeric code whose lookup name is not "NENHUM CLIENTE CADASTRADO".
	 * Mensagem shows an error dialog on failure, and focus also moves focus back to the code
	 * field.
	 */
	public boolean CarregaCliente(boolean Mensagem, boolean focus){
		boolean Retorno;
		String Codigo = edCodigoCliente.getText().toString();
		// A code that is not made of digits, or too long for an int, is an invalid code.
		if (Codigo.equals("") || !Codigo.matches("0*[0-9]{1,9}")){
			Retorno = false;
		} else {
			DBAdapterClientes dsclientes = new DBAdapterClientes(this);
	    	dsclientes.open();
	    	// The code is zero-padded to six digits before lookup, so "42" becomes "000042".
	    	edCodigoCliente.setText(String.format("%06d", Integer.parseInt(Codigo)));
			// The lookup uses the padded text now in the field, not the typed text.
			Clientes cliente = dsclientes.getCliente("codigo = '" + edCodigoCliente.getText().toString() + "'");
			// Setting the padded code fires the watcher, which clears the name, so the name must
			// be set after the padding.
			tvNomeCliente.setText(cliente.getRazao());
			dsclientes.close();
			if (tvNomeCliente.getText().toString().equals("NENHUM CLIENTE CADASTRADO")){
				Retorno = false;
			} else {
				Retorno = true;
			}
		}
		if ((!Retorno) && (Mensagem)){
			Funcoes.Mensagem("Erro", "Código de Cliente inválido!" , ConsultaDocumentosEmAberto.this);
			if (focus)
				edCodigoCliente.requestFocus();
		}
		return Retorno;
	}
  	
	@Override
	protected void onActivityResult(int codigo,int resultado,Intent i) {
		// Only results from the client picker are handled. The result code is not checked, and a
		// null intent or null extras leaves the field unchanged.
		if (codigo == 1){
			Bundle retorno;
			if (i!=null){
				retorno = i.getExtras();
			} else {
				retorno = null;
			}
			if (retorno != null) {
				edCodigoCliente.setText(retorno.getString("codigocliente"));
				// Pads the returned code and fills in the client name without showing an error
				// dialog.
				CarregaCliente(false,false);
			}
		}
	}
}
