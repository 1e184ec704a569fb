/*
 * Provides a client search form. A worker thread turns the filled fields into an SQL condition and
 * an ordering, then counts the matching rows through DBAdapterClientes. If the count is
 * acceptable, it opens ListaClientes with the condition and ordering as extras. When this screen
 * was started with a "retornar" extra, the list is opened for a result, and the chosen client code
 * is relayed back to this screen's caller. FinalizaDialogo shows toasts and closes the progress
 * dialog on the UI thread.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import br.seldalor.mobile.adapters.DBAdapterClientes;

public class ConsultaCliente extends Activity {
	
	//Define os componentes
	private EditText edCodigo;
	private EditText edRazao;
	private EditText edFantasia;
	private EditText edCidade;
	private EditText edEstado;
	private EditText edBairro;
	private EditText edCNPJ;
	private EditText edCPF;
	private EditText edVendedor;
	private Spinner spOrdenar;
	private ImageButton btVoltar;
	private ImageButton btPesquisar;
	private TextView tvVendedor;
	private LinearLayout llVendedor;
	
	//Outras variaveis
	private Cursor cursor;
	/**
	 * Shared between the search thread and the Intents it builds. ordem starts null and keeps its
	 * previous value when the spinner text matches none of the known labels.
	 */
	String condicao, ordem;
	private Handler handler = new Handler();
	private ProgressDialog dialog;
	/**
	 * Row count of the latest search, used only to choose between the empty, too-many and list
	 * outcomes.
	 */
	private int registros;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //Seta o layout que será usado
        setContentView(R.layout.consultacliente);
        
        //centraliza o titulo da aplicação na tela
        TextView titulo = (TextView)findViewById(android.R.id.title);
        titulo.setGravity(Gravity.CENTER_HORIZONTAL);
        
        //Atribui o blocos de campos e botões aos componentes definidos
    	btVoltar = (ImageButton) findViewById(R.id.btVoltar);
    	btPesquisar = (ImageButton) findViewById(R.id.btPesquisar);
    	edCodigo = (EditText) findViewById(R.id.edCodigoCliente);
    	edRazao = (EditText) findViewById(R.id.edRazaoSocial);
    	edFantasia = (EditText) findViewById(R.id.edFantasia);
    	edCidade = (EditText) findViewById(R.id.edCidade);
    	edEstado = (EditText) findViewById(R.id.edEstado);
    	edBairro = (EditText) findViewById(R.id.edBairro);
    	edCNPJ = (EditText) findViewById(R.id.edCNPJ);
    	// The mask inserts punctuation as the user types, so the exact-match CNPJ and CPF filters
    	// compare the formatted text, dots and dashes included.
    	edCNPJ.addTextChangedListener(Mask.insert("##.###.###/####-##", edCNPJ));
    	edCPF = (EditText) findViewById(R.id.edCPF);
    	edCPF.addTextChangedListener(Mask.insert("###.###.###-##", edCPF));
    	edRazao.requestFocus();
    	spOrdenar = (Spinner) findViewById(R.id.spOrdenar);
    	
    	edVendedor = (EditText) findViewById(R.id.edVendedor);
    	tvVendedor = (TextView) findViewById(R.id.tvVendedor);
    	llVendedor = (LinearLayout) findViewById(R.id.llVendedor);
    	
    	// A non-supervisor gets all three seller views hidden, so the seller field stays empty and
    	// its filter is never added.
    	if (Funcoes.VerificaSupervisor(this).equals("N")) {
    		edVendedor.setVisibility(View.GONE);
    		tvVendedor.setVisibility(View.GONE);
    		llVendedor.setVisibility(View.GONE);
    	}
    	
    	// The spinner labels come from Funcoes.ordemcliente. The ordering chain in the search
    	// compares against these strings exactly, so a label changed in one place must also be
    	// changed in the other.
    	ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, Funcoes.ordemcliente);  
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);  
        spOrdenar.setAdapter(spinnerArrayAdapter);
    	
    	btVoltar.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    		
    			finish();
    		}
    	});
    	
    	btPesquisar.setOnClickListener(btPesquisar_Click);
        
    }
    
    public View.OnClickListener btPesquisar_Click = new View.OnClickListener() {

		public void onClick(View v) {
			
			InputMethodManager imm = (InputMethodManager)getSystemService(
				      Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edCodigo.getWindowToken(), 0);
				
			dialog = ProgressDialog.show(ConsultaCliente.this, "Aguarde", "Realizando pesquisa...");
			
			new Thread() {
				public void run() {
			
					//Inicia a interpretação dos campos de acordo com o que foi preenchido 
					//(aspas simples são duplicadas para não quebrar a instrução SQL)
					condicao = "(codigo is not null)";
					// The count is reset so that a failed query cannot leave a stale count from an
					// earlier search.
					registros = 0;
					
				    try	{
				    	
				    	// The code is padded to six digits and matched exactly: "42" becomes
				    	// '000042'. Non-numeric input throws here and ends in the catch with "Erro
				    	// na pesquisa".
				    	if (!edCodigo.getText().toString().equals(""))
					  		condicao += " and (codigo = '" + String.format("%06d", Integer.parseInt(edCodigo.getText().toString())) + "')";
					  		
					  	// The text fields use like with % on both sides, so they match substrings.
					  	// For example, "Silva" matches any razao containing Silva.
					  	if (!edRazao.getText().toString().equals(""))
					  		condicao += " and (razao like '%" + edRazao.getText().toString().replace("'", "''") + "%')";	  			
					  			  				  	
					  	if (!edFantasia.getText().toString().equals(""))
					  		condicao += " and (fantasia like '%" + edFantasia.getText().toString().replace("'", "''") + "%')";	  			
					  			  				  	
					  	if (!edBairro.getText().toString().equals(""))
					  		condicao += " and (bairro like '%" + edBairro.getText().toString().replace("'", "''") + "%')";
					  			  				  	
					  	if (!edCidade.getText().toString().equals(""))
					  		condicao += " and (cidade like '%" + edCidade.getText().toString().replace("'", "''") + "%')";
					  			  				  	
					  	if (!edEstado.getText().toString().equals(""))
					  		condicao += " and (estado like '%" + edEstado.getText().toString().replace("'", "''") + "%')";
					  	
					  	if (!edCNPJ.getText().toString().equals(""))
					  		condicao += " and (cnpj = '" + edCNPJ.getText().toString().replace("'", "''") + "')";
					  	
					  	if (!edCPF.getText().toString().equals(""))
					  		condicao += " and (cpf = '" + edCPF.getText().toString().replace("'", "''") + "')";
					  	
					  	if (!edVendedor.getText().toString().equals(""))
					  		condicao += " and (vendedor like '%" + edVendedor.getText().toString().replace("'", "''") + "%')";
					  	
					  	// Maps the selected label to an ORDER BY list. Every option except Código
					  	// adds razao and codigo as tie-breakers.
					  	if (spOrdenar.getItemAtPosition(spOrdenar.getSelectedItemPosition()).toString().equals("Código"))
					  		ordem = "codigo";
					  	else if (spOrdenar.getItemAtPosition(spOrdenar.getSelectedItemPosition()).toString().equals("Razão Social"))
					  		ordem = "razao,codigo";
					  	else if (spOrdenar.getItemAtPosition(spOrdenar.getSelectedItemPosition()).toString().equals("Fantasia"))
					  		ordem = "fantasia,razao,codigo";
					  	else if (spOrdenar.getItemAtPosition(spOrdenar.getSelectedItemPosition()).toString().equals("Bairro"))
					  		ordem = "bairro,razao,codigo";
					  	else if (spOrdenar.getItemAtPosition(spOrdenar.getSelectedItemPosition()).toString().equals("Cidade"))
					  		ordem = "cidade,razao,codigo";
					  	else if (spOrdenar.getItemAtPosition(spOrdenar.getSelectedItemPosition()).toString().equals("Última Compra"))
					  		ordem = "ultimacomprabusca,razao,codigo";
					  	  	
					  	DBAdapterClientes dsclientes = new DBAdapterClientes(ConsultaCliente.this);
				    	dsclientes.open();
				    	
				    	// Closes the cursor left open by the previous search before the field is
				    	// replaced.
				    	if(cursor != null)
				    		cursor.close();
				    	
				    	cursor = dsclientes.getConsultaCliente(condicao, ordem);
				    	
				    	// The cursor is closed right after counting. ListaClientes receives only
				    	// the condition and ordering, not this cursor.
				    	registros = cursor.getCount();
				    	
					  	cursor.close();
					  	dsclientes.close();
					  	
				    	// Zero rows gives a short toast. More than 50000 gives a long toast and no
				    	// list. Anything else just dismisses the dialog and opens the list.
				    	if (registros == 0)
				    		FinalizaDialogo("Nenhum cliente encontrado", false);
				    	else if (registros > 50000)
				    		FinalizaDialogo("Mais de 50.000 clientes encontrados. Por favor, refaça a pesquisa", true);
				    	else {
				    		FinalizaDialogo("", false);
				    		
				    		// The presence of "retornar" means this screen was opened to pick a
				    		// client. The extra is passed on, and request code 1 lets
				    		// onActivityResult recognise the answer.
				    		if (getIntent().getStringExtra("retornar") !=null)
							{
								Intent intent = new Intent(ConsultaCliente.this,ListaClientes.class);
								
								//Parametro que serve para retornar o código para o lançamento de notas
								intent.putExtra("retornar", "retornar");
								//Passa o parâmetro de pesquisa para abertura da tela
								intent.putExtra("_condicao",condicao);
					   			intent.putExtra("_ordem",ordem);
						
								startActivityForResult(intent,1);
							}
							else
							{
								Intent intent = new Intent(ConsultaCliente.this,ListaClientes.class);
								
								//Passa o parâmetro de pesquisa para abertura da tela
								intent.putExtra("_condicao", condicao);
								intent.putExtra("_ordem", ordem);
					   			
								startActivity(intent);
								
							}
				    		
				    	}
									    		
				    }
				    
				    catch(Exception e){
				    	Log.e("Epsystem Mobile", e.toString());
				    	FinalizaDialogo("Erro na pesquisa", false);
				   	}
					
				  
				}		
			}.start();
			
		}
    	
    };
	
	//Captura o parametro retornado da activity ListaClientes 
  	@Override
  	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			if (requestCode == 1){
				// Data is null when the list closes without setting a result, for example on back;
				// in that case nothing is returned.
				Bundle extras = data!=null?data.getExtras():null;
			
				if (extras !=null)
				{
					String retorno = extras.getString("codigocliente");
					if (!retorno.equals("")) {
										
						Intent intent = new Intent();
	
						//Guarda o ID do cliente e coloca à disposição da classe chamadora
						intent.putExtra("codigocliente",retorno);
						// Hands the picked code back to this screen's caller under the same key,
						// with result code 1, and closes so the caller resumes.
						setResult(1,intent);
						finish();
									
					}				
				}
			}
  	}
  	
  	/**
  	 * An empty mensagem skips the toast. AvisoLongo chooses a long or a short toast. The progress
  	 * dialog is always dismissed.
  	 */
  	private void FinalizaDialogo(final String mensagem, final boolean AvisoLongo) {
    	
    	handler.post(new Runnable() {
 	    	public void run() {
 	    		
 	    		if (!mensagem.equals("")) {
 	    			if (AvisoLongo)
 	    				Toast.makeText(ConsultaCliente.this, mensagem, Toast.LENGTH_LONG).show();
 	    			else
 	    				Toast.makeText(ConsultaCliente.this, mensagem, Toast.LENGTH_SHORT).show();
 	    		}
 	           
 	            dialog.dismiss();
 	        }
 	    });
    	
    }
	
}
