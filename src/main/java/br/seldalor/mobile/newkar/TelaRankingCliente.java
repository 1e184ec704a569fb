/*
 * Shows a client search screen with two modes, chosen by the "tipo" extra: a ranking of clients by
 * sales total, or a list of clients with no matching sales. onCreate reads the earliest and latest
 * sale dates from the local sales table into inicio and fim, and these become the allowed search
 * range. The search button checks the typed dates against that range and then runs the query on a
 * background thread. In ranking mode the result cursor is written to an HTML file and opened in
 * VisualizaRelatorio; in the other mode the built condition and order are passed to ListaClientes.
 * The cursor field is shared by onCreate, the search thread, GeraArquivoRanking and onDestroy.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.seldalor.mobile.adapters.DBAdapterClientes;
import br.seldalor.mobile.adapters.DBAdapterEmpresa;
import br.seldalor.mobile.adapters.DBAdapterVendas;
import br.seldalor.mobile.classedados.Empresa;
import br.seldalor.mobile.configuracoes.Configuracoes;

import java.io.BufferedWriter;
import java.io.FileWriter;

public class TelaRankingCliente extends Activity {
	
	/**
	 * Holds the latest query result; each search closes the old cursor before replacing it, and
	 * GeraArquivoRanking reads it by column index.
	 */
	private Cursor cursor;
	
    private TextView tvVendedor;
    private LinearLayout llVendedor;
	/**
	 * Row count of the last search; zero selects the "nothing found" message instead of opening a
	 * result screen.
	 */
	private int registros;
	private ImageButton btVoltar,btPesquisar;
	private EditText edInicio,edFim,edVendedor;
	/**
	 * Lowest and highest sale dates in stored form, or the sentinel text "NENHUMA VENDA
	 * ENCONTRADA" when the sales table is empty; they bound the dates a user may search.
	 */
	private String inicio,fim;
	private DBAdapterVendas dsVendas;
	private DBAdapterClientes dsClientes;
	private ProgressDialog dialog;
	/**
	 * Created with the activity on the main thread, so runnables posted to it from the search
	 * thread run where views and toasts may be touched.
	 */
	private Handler handler = new Handler();
    /**
     * SQL fragments built by the search thread; in inactive-clients mode they are also handed to
     * ListaClientes as extras.
     */
    String condicao,ordem;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.telarankingcliente);
		
        TextView t  = (TextView) findViewById(android.R.id.title);
        t.setGravity(Gravity.CENTER_HORIZONTAL);
        
        
		TextView tvTitulo = (TextView) findViewById(R.id.tvTitulo);
		// Any tipo other than "Ranking" gives the inactive-clients mode; the same test is repeated
		// at every branch below.
		if (getIntent().getStringExtra("tipo").equals("Ranking"))
			tvTitulo.setText("Ranking Clientes");
		else tvTitulo.setText("Clientes Inativos");
		
		btVoltar = (ImageButton) findViewById(R.id.btVoltar);
		btPesquisar = (ImageButton) findViewById(R.id.btPesquisar);
		edInicio = (EditText) findViewById(R.id.edInicio);
		// The mask fills to exactly 10 characters, which is why the search handler rejects any
		// non-empty date shorter than 10.
		edInicio.addTextChangedListener(Mask.insert("##/##/####", edInicio));
		edFim = (EditText) findViewById(R.id.edFim);
		edFim.addTextChangedListener(Mask.insert("##/##/####", edFim));
		edVendedor= (EditText) findViewById(R.id.edVendedor);
		tvVendedor=(TextView) findViewById(R.id.tvVendedor);
		llVendedor=(LinearLayout) findViewById(R.id.llVendedor);
		
		// When the user is not a supervisor the vendor filter is hidden; the field stays empty, so
		// no vendor clause is ever added to the query.
		if (Funcoes.VerificaSupervisor(this).equals("N")) {
			edVendedor.setVisibility(View.GONE);
			tvVendedor.setVisibility(View.GONE);
			llVendedor.setVisibility(View.GONE);
		}
		
		btVoltar.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish(); 			
			}
		});
		
		
		//pega data inicial e final do banco local
		dsVendas = new DBAdapterVendas(this);
		dsVendas.open();
		// Returns one row holding min and max; an empty sales table yields null for both, which
		// the test below catches.
		cursor = dsVendas.ConsultaVendas("select min(data) inicio, max(data) fim from vendas");
		dsVendas.close();
		
		// With no sales the date fields stay empty and the sentinel text is kept, so the search
		// button can refuse to run.
		if (cursor.getString(0)==null) {
			inicio="NENHUMA VENDA ENCONTRADA";
			fim="NENHUMA VENDA ENCONTRADA";
		} else {
			inicio = cursor.getString(0);
			fim = cursor.getString(1);
			// AcertaData turns the stored form into display form, so the fields start filled with
			// the full available range.
			edInicio.setText(Funcoes.AcertaData(inicio));
			edFim.setText(Funcoes.AcertaData(fim));
		}

		cursor.close();
		
		btPesquisar.setOnClickListener(btPesquisar_Click);
		        
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// the last search's cursor
		cursor.close();
	}
	

	/**
	 * Posts to the main thread a toast of mensagem (long when AvisoLongo is true, short
	 * otherwise), skipped when mensagem is empty, and then dismisses the progress dialog, which
	 * the search click must already have shown.
	 */
	private void FinalizaDialogo(final String mensagem,final boolean AvisoLongo) {
	    handler.post(new Runnable() {
	        public void run() {
	            if (!mensagem.equals(""))
	            	if (AvisoLongo)
                         Toast.makeText(TelaRankingCliente.this, mensagem, Toast.LENGTH_LONG).show();
	            	else Toast.makeText(TelaRankingCliente.this, mensagem, Toast.LENGTH_SHORT).show();
	            dialog.dismiss();
	        }
	    });
	} 

	

	
	 //botão de pesquisar
	 public OnClickListener btPesquisar_Click = new OnClickListener() {
	    @SuppressWarnings("deprecation")
		@Override
		public void onClick(View v) {
	    	
			// Checks run in order: no sales at all, then the start field, then the end field; an
			// empty field passes, but a partly typed one is rejected.
			if (inicio.equals("NENHUMA VENDA ENCONTRADA")) {
				Funcoes.Mensagem("Erro", "Não exitem vendas na base de dados.",TelaRankingCliente.this);
				edInicio.requestFocus();
			} 
			else if (!edInicio.getText().toString().equals("") && edInicio.getText().toString().length() < 10) {
					Funcoes.Mensagem("Erro", "Data inicial inválida.",TelaRankingCliente.this);
					edInicio.requestFocus();
			} 
			else if (!edFim.getText().toString().equals("") && edFim.getText().toString().length() < 10) {
						Funcoes.Mensagem("Erro", "Data final inválida.",TelaRankingCliente.this);
						edFim.requestFocus();
			} else {
			    //valida data inicial se não estiver em branco			

				if(!edInicio.getText().toString().equals("")){
					// GravaData converts the typed date to the stored form, and it is compared as
					// an integer with inicio and fim; a date outside that range returns here,
					// before the dialog or thread start.
					String ValidaInicio = Funcoes.GravaData(edInicio.getText().toString());
					if (Integer.parseInt(ValidaInicio) < Integer.parseInt(inicio) || Integer.parseInt(ValidaInicio) > Integer.parseInt(fim)) {
						Funcoes.Mensagem("Erro","Data inicial inválida. Selecione um período entre " +Funcoes.AcertaData(inicio) +" e "+ Funcoes.AcertaData(fim)+".",TelaRankingCliente.this);
						edInicio.requestFocus();
						return;
					}
				}
			    if(!edFim.getText().toString().equals("")){
				  	String ValidaFim = Funcoes.GravaData(edFim.getText().toString());
					if (Integer.parseInt(ValidaFim)> Integer.parseInt(fim) || Integer.parseInt(ValidaFim) < Integer.parseInt(inicio)) {
						Funcoes.Mensagem("Erro","Data final inválida. Selecione um período entre " +Funcoes.AcertaData(inicio) +" e "+ Funcoes.AcertaData(fim)+".",TelaRankingCliente.this);
						edFim.requestFocus();
						return;
					}
			    }
			    
			    if(!edVendedor.getText().toString().equals("")) {
			    	// Pads the vendor code to four digits, so "7" becomes "0007" and the later
			    	// prefix match becomes "vendedor like '0007%'".
			    	edVendedor.setText(String.format("%04d", Integer.parseInt(edVendedor.getText().toString())));
			    }
			    
			    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			    // Hides the soft keyboard so it does not cover the progress dialog or the next
			    // screen.
			    imm.hideSoftInputFromWindow(edInicio.getWindowToken(),0);

			    // Shown on the main thread before the worker starts; it is dismissed only through
			    // FinalizaDialogo.
			    dialog = ProgressDialog.show(TelaRankingCliente.this, "Aguarde", "Realizando pesquisa...");

	    	    // The query and the report run off the main thread. Every UI update from inside
	    	    // goes through handler, in FinalizaDialogo.
	    	    Thread thread = new Thread() {
		        	            	
		            @SuppressWarnings("deprecation")
					public void run(){
		            	// A base clause that is always true, so each later filter can be appended
		            	// with " and" whatever else is present.
		            	condicao= " WHERE (_id is not null)";
		            	registros = 0;
		            	try {
		                    
		                    // The date range is applied only when both fields are filled; a single
		                    // filled date was validated above but does not filter the query.
		                    if (!edInicio.getText().toString().equals("") && !edFim.getText().toString().equals("")) {
		                    	condicao = condicao + " and ((data>= '"+ Funcoes.GravaData(edInicio.getText().toString()) + "') and (data<= '"+ Funcoes.GravaData(edFim.getText().toString()) + "'))";		                     	
		                    }
		                    
		                    if(!edVendedor.getText().toString().equals("")) {
		                    	condicao=condicao+" and (vendedor like '" + edVendedor.getText().toString() +"%')";
		                    }
		                    
		                    if (getIntent().getStringExtra("tipo").equals("Ranking")) {
		                        // Ranking order puts the highest total first and breaks ties by
		                        // client.
		                        ordem=" ORDER BY TOTAL DESC, CLIENTE";
		                    }
		                    else {
		                        ordem="ultimacomprabusca,razao,codigo";
		                        // Inactive mode turns the sales filter into a subquery. It keeps
		                        // clients whose codigo matches no first six characters of cliente
		                        // among the matching sales. The vendor clause is then added again
		                        // outside the subquery, where it is tested against the client
		                        // query's own vendedor column.
		                        condicao= "(codigo not in (select distinct SUBSTR(cliente,1,6) from vendas "+condicao+"))";
		                        if(!edVendedor.getText().toString().equals("")) {
		                        	condicao=condicao +" and (vendedor like '" + edVendedor.getText().toString() +"%')";
		                        }
		                    }
		                    
		                	// Closes the previous search's cursor before this search replaces it.
		                	if (cursor!=null) cursor.close();
		                	
		                	if (getIntent().getStringExtra("tipo").equals("Ranking")) {
		                		dsVendas.open();
		                		// Groups sales per client into three columns: 0 cliente, 1 Total
		                		// and 2 Pedidos, which GeraArquivoRanking reads by index. The
		                		// limit caps the ranking at 200 clients.
		                		cursor = dsVendas.ConsultaVendas("select cliente, sum(valor) Total, count(*) Pedidos from vendas" + condicao + " GROUP BY cliente" + ordem +" limit 200");
		                		dsVendas.close();
		                	}
		                else {
		                	dsClientes = new DBAdapterClientes(TelaRankingCliente.this);
		                	dsClientes.open();
		                	cursor = dsClientes.getConsultaCliente(condicao,ordem);
		                	dsClientes.close();
		                }
		                
		                registros = cursor.getCount();
		                
		               	// With no rows the dialog is closed with a mode-specific message and no
		               	// other screen opens.
		               	if (registros==0) {
		               		if (getIntent().getStringExtra("tipo").equals("Ranking")) FinalizaDialogo("Nenhuma venda encontrada.",false);
		                	else FinalizaDialogo("Nenhum cliente encontrado.",false);
		            		
		            	} else {
		            		// Dismisses the dialog without a toast before the report is written or
		            		// the list screen starts.
		            		FinalizaDialogo("",false);
		            		if (getIntent().getStringExtra("tipo").equals("Ranking")) {
			                	// GeraArquivoRanking writes the file on this thread and returns
			                	// false when it fails, so the viewer opens only a complete report.
			                	if (GeraArquivoRanking())  {
			                		Intent intent = new Intent(TelaRankingCliente.this,VisualizaRelatorio.class);
					                intent.putExtra("NomeArquivo", "rankingclientes.html");
					                startActivity(intent);
			                	}
			                }
		                	else {
		                		Intent intent = new Intent(TelaRankingCliente.this,ListaClientes.class);
		                	    // ListaClientes receives the same condition and order that
		                	    // produced the count here.
		                	    intent.putExtra( "_condicao",condicao );
		                	    intent.putExtra( "_ordem",ordem );
		                	    startActivity(intent);
		                	}
		            	}
		               
		        	} catch (Exception e) {
		        	    // Any failure in building or running the query is logged and closes the
		        	    // dialog with a generic message.
		        	    Log.e("Acme Mobile", e.toString());
		                FinalizaDialogo("Erro na pesquisa",false);
		            
		           	}
		        }
		            
	        };
		
	        thread.start();
	        
	   	}
	 }
	};
	
	
	/**
	 * Writes the ranking from the current cursor as an HTML table into rankingclientes.html under
	 * the temp folder on external storage, on the caller's thread. Any exception is logged and
	 * shown, and the result is false.
	 */
	private boolean GeraArquivoRanking() {
			        try {
			        	// The path is plain concatenation of the storage directory,
			        	// Configuracoes.pastatemp and the file name, so pastatemp has to carry its
			        	// own separators.
			        	BufferedWriter writer = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory()+Configuracoes.pastatemp+"rankingclientes.html"));
			        	DBAdapterEmpresa dsEmpresa = new DBAdapterEmpresa(TelaRankingCliente.this);
			        	try {
			            Empresa empresa; 
			        	dsEmpresa.open();
			            // The company record supplies the name and phone shown in the report
			            // header.
			            empresa = dsEmpresa.getEmpresa(null);
	
			            
			            writer.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">");
			            writer.newLine();
			            writer.write("<HTML>");
			            writer.newLine();
			            writer.write("<HEAD>");
			            writer.newLine();
			            writer.write("<TITLE>Ranking Clientes</TITLE>");
			            writer.newLine();
			            writer.write("</HEAD>");
			            writer.newLine();
			            writer.write("<BODY>");
			            writer.newLine();
			            writer.write("<TABLE BORDER=1 cellspacing=1 WIDTH=600>");
			            writer.newLine();
			            writer.write("	<TR>");
			            writer.newLine();
			            writer.write("		<TD COLSPAN=4>");
			            writer.newLine();
			            writer.write("			<TABLE BORDER=1 cellspacing=0 frame=\"void\" BORDER RULES=cols>");
			            writer.newLine();
			            writer.write("				<TR>");
			            writer.newLine();
			            // The company name is capitalized by Funcoes.Capitalize, and the emission
			            // time comes from Funcoes.RetornaDataHora when the file is written.
			            writer.write("					<TD WIDTH=420><FONT face=\"Arial\" SIZE=3><b>"+Funcoes.Capitalize(empresa.getRazao(),true)+"</b><br><FONT face=\"Arial\" SIZE=2>Emissao: "+Funcoes.RetornaDataHora()+"</TD>");
			            writer.newLine();
			            writer.write("					<TD WIDTH=180><P ALIGN=RIGHT><FONT face=\"Arial\" SIZE=3><b>Fone: "+empresa.getFone()+"</b></P></TD>");
			            writer.newLine();
			            writer.write("				</TR>");
			            writer.newLine();
			            writer.write("			</TABLE>");
			            writer.newLine();
			            writer.write("		</TD>");
			            writer.newLine();
			            writer.write("	</TR>");
			            writer.newLine();
			            writer.write("	<TR>");
			            writer.newLine();
			            // The period title adds " - de <start>" only when a start is typed, always
			            // prints " a <end>", and appends the vendor only when one was given.
			            writer.write("		<TD COLSPAN=4 bgcolor=\"#cccccc\"><P ALIGN=CENTER><FONT face=\"Arial\" SIZE=2><b>Ranking Clientes "+(edInicio.getText().toString().equals("") ? "" : " - de " + edInicio.getText().toString())+" a "+ edFim.getText().toString() + (edVendedor.getText().toString().equals("") ? "" : " - Vendedor " + edVendedor.getText().toString()) +"</b></P></TD>");
			            writer.newLine();
			            writer.write("	</TR>");
			            writer.newLine();
			            writer.write("	<TR>");
			            writer.newLine();
			            writer.write("		<TD WIDTH = 25><P ALIGN=CENTER><FONT face=\"Arial\" SIZE=2><b>Posicao</P></b></TD>");
			            writer.newLine();
			            writer.write("		<TD WIDTH = 490><P ALIGN=LEFT><FONT face=\"Arial\" SIZE=2><b>Cliente</P></b></TD>");
			            writer.newLine();
			            writer.newLine();
			            writer.write("		<TD WIDTH = 35><P ALIGN=RIGHT><FONT face=\"Arial\" SIZE=2><b>Pedidos</b></P></TD>");
			            writer.newLine();
			            writer.write("		<TD WIDTH = 50><P ALIGN=RIGHT><FONT face=\"Arial\" SIZE=2><b>Valor</b></P></TD>");
			            writer.newLine();
			            writer.write("	</TR>");
			            writer.newLine();
	
			            // Sums column 1 of every written row for the footer total.
			            double Total=0;
			            // Lista dados ...
			           	for (int i=1; i<=cursor.getCount();i++) {
			           		writer.write("	<TR>");
			           		writer.newLine();
			           		writer.write("		<TD WIDTH = 25><P ALIGN=CENTER><FONT face=\"Arial\" SIZE=2>"+ String.valueOf(i) + "</P></TD>");
			           		writer.newLine();
			           		writer.write("		<TD WIDTH = 490><P ALIGN=LEFT><FONT face=\"Arial\" SIZE=2>"+cursor.getString(0)+"</P></TD>");
			           		writer.newLine();
			           	    // Pedidos is a count, so it is formatted with 0 decimals, while the
			           	    // value cell uses 2.
			           	    writer.write("		<TD WIDTH = 35><P ALIGN=RIGHT><FONT face=\"Arial\" SIZE=2>"+Funcoes.FormataValor(cursor.getDouble(2),0)+"</P></TD>");
			           	    writer.newLine();
			           	    writer.write("		<TD WIDTH = 50><P ALIGN=RIGHT><FONT face=\"Arial\" SIZE=2>"+Funcoes.FormataValor(cursor.getDouble(1),2)+"</P></TD>");
			           	    writer.newLine();
			           	 	Total = Total + cursor.getDouble(1); 
			           		writer.write("	</TR>");
			           		writer.newLine();
			           		cursor.moveToNext();
			           	}
	
	
			            writer.write("	<TR>");
			            writer.newLine();
			            // The footer label spans the first three columns, so the total sits under
			            // the Valor column.
			            writer.write("		<TD COLSPAN=3 bgcolor=\"#cccccc\"  STYLE=\"padding-right: 0.1cm\"><P ALIGN=RIGHT><FONT face=\"Arial\" SIZE=2><b>Total: </b></P></TD>");
			            writer.newLine();
			            writer.write("		<TD bgcolor=\"#cccccc\"  STYLE=\"padding-right: 0.1cm\"><P ALIGN=RIGHT><FONT face=\"Arial\" SIZE=2><b>" + Funcoes.FormataValor(Total,2) + "</b></P></TD>");
			            writer.newLine();
			            writer.write("	</TR>");
			            writer.newLine();
			            writer.newLine();
			            writer.write("</TABLE>");
			            writer.newLine();
			            writer.write("<TABLE BORDER=0 cellspacing=0 WIDTH=600>");
			            writer.newLine();
			            writer.write("	<TR>");
			            writer.newLine();
			            writer.write("		<TD><P ALIGN=RIGHT><FONT face=\"Arial\" SIZE=1><b>Copyright &copy; 2017 Acme Technology www.acme.example</b></P></TD>");
			            writer.newLine();
			            writer.write("	</TR>");
			            writer.newLine();
			            writer.write("</TABLE>");
			            writer.newLine();
			            writer.write("</BODY>");
			            writer.newLine();
			            writer.write("</HTML>");
			            writer.newLine();

			            writer.flush();
			        	} finally {
				        // Runs even when a write fails, closing the company adapter and the file;
				        // the exception then reaches the outer catch.
				        dsEmpresa.close();
						writer.close();
			        	}
		
					} catch(Exception e) {
						Log.e("Acme", e.toString());
						// A failed report shows its own message and returns false, so the caller
						// does not open the viewer on a partial file.
						FinalizaDialogo("Erro na geração do relatório.",false);
						return false;
						}
		  return true;
	
	}

}
