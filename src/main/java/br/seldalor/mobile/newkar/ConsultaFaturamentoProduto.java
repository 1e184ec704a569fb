/*
 * Searches server-side billing records for one client and one product over a date range, and lists
 * each record with a pieces-and-orders total. The client and product codes are checked against
 * local database tables, either by typing or by picking from search screens that return through
 * onActivityResult. The search button runs a chain of checks, shows a progress dialog, and then
 * calls the remote PegaFaturamento method on a worker thread. That thread fills
 * ProdutosEncontrados, the adapter and the two totals, then calls FinalizaDialogo. FinalizaDialogo
 * posts to the main thread through handler to show the results or a message and to close the
 * dialog.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.seldalor.mobile.adapters.DBAdapterClientes;
import br.seldalor.mobile.adapters.DBAdapterProdutos;
import br.seldalor.mobile.adapters.DBAdapterUsuario;
import br.seldalor.mobile.adapters.LvAdapterConsultaFaturamentoProduto;
import br.seldalor.mobile.classedados.Clientes;
import br.seldalor.mobile.classedados.Produtos;
import br.seldalor.mobile.classedados.Usuario;
import br.seldalor.mobile.classesviews.ItemListViewConsultaFaturamentoProduto;

import com.embarcadero.javaandroid.DSProxy;
import com.embarcadero.javaandroid.DSRESTConnection;
import com.embarcadero.javaandroid.TDataSet;

import java.util.ArrayList;

public class ConsultaFaturamentoProduto extends Activity {
	private TextView tvNomeCliente;
	private TextView tvDescricaoProduto; 
	private TextView tvTotalProdutos;
	
    /**
     * Created on the UI thread with the activity, so runnables that FinalizaDialogo posts from the
     * search thread run on the main thread, where views may be touched.
     */
    private Handler handler = new Handler();
    
    private ImageButton btVoltar;
    private ImageButton btPesquisar;
    private ImageView imgBusca;
    private ImageView imgBuscaProduto;
    private EditText edCodigoCliente;
    private EditText edCodigoProduto;
    private EditText edInicio;
    private EditText edFim;
    private ListView lvProdutos;
    
    /**
     * Replaced on every search click and dismissed only inside FinalizaDialogo, so the dialog
     * stays up until the search thread calls that method.
     */
    private ProgressDialog dialog;

    /**
     * Rebuilt from scratch by each search thread and handed to the adapter. It is not cleared when
     * a search fails.
     */
    private ArrayList<ItemListViewConsultaFaturamentoProduto> ProdutosEncontrados;
	public LvAdapterConsultaFaturamentoProduto adapterListViewConsultaFaturamentoProduto;
	
	/**
	 * TotalPecas sums IT_QTDENV over every returned row. TotalCompras counts rows and also numbers
	 * each list item. The worker thread writes both, and the runnable posted by FinalizaDialogo
	 * reads them.
	 */
	private double TotalPecas;
	private int TotalCompras;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consultafaturamentoproduto);
        
    	TextView mTitleTextView = (TextView)findViewById(android.R.id.title);
    	mTitleTextView.setGravity(Gravity.CENTER_HORIZONTAL);

    	btVoltar = (ImageButton)findViewById(R.id.btVoltar);
    	btPesquisar = (ImageButton)findViewById(R.id.btPesquisar);	
    	imgBusca = (ImageView)findViewById(R.id.imgBusca);
    	imgBuscaProduto = (ImageView)findViewById(R.id.imgBuscaProduto);
    	edCodigoProduto = (EditText)findViewById(R.id.edCodigoProduto);
    	// Only the keyboard type is set here, to a signed number pad. The product field still
    	// holds whatever text is entered.
    	edCodigoProduto.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED); 
    	edCodigoCliente = (EditText)findViewById(R.id.edCodigoCliente);
    	tvNomeCliente = (TextView)findViewById(R.id.tvNomeCliente);
    	tvDescricaoProduto = (TextView)findViewById(R.id.tvDescricaoProduto); 
    	tvDescricaoProduto.setText("");
    	tvTotalProdutos = (TextView)findViewById(R.id.tvTotalProdutos);
    	edInicio = (EditText)findViewById(R.id.edInicio);
        // Both date fields get a watcher built from the same ##/##/#### pattern, the form
        // Funcoes.isDateValid is later given.
        edInicio.addTextChangedListener(Mask.insert("##/##/####",edInicio));
        edFim = (EditText)findViewById(R.id.edFim);
        edFim.addTextChangedListener(Mask.insert("##/##/####",edFim));
    	lvProdutos = (ListView)findViewById(R.id.lvProdutos);
    	
    	btVoltar.setOnClickListener(new View.OnClickListener() { 
    		public void onClick(View v) {
    			ConsultaFaturamentoProduto.this.finish();
    		};
    	});    	
    	
    	edCodigoCliente.addTextChangedListener(new TextWatcher() { 
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {

			}			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
		    	// Any edit to the client code first blanks the shown name, so a name never stays
		    	// beside a changed code. Only CarregaCliente fills it again.
		    	tvNomeCliente.setText("");
			}			
			@Override
			public void afterTextChanged(Editable arg0) {
			}
    	});    	

    	imgBusca.setOnClickListener(new View.OnClickListener() { 
    		public void onClick(View v) {
    			// The client search screen opens only when the field is empty or the code is not
    			// found. A valid code just refreshes the name. Request code 1 is the one
    			// onActivityResult reads for clients.
    			if (edCodigoCliente.getText().toString().equals("")||!CarregaCliente(false,false)) {
    				tvNomeCliente.setText("");
        			Intent intent=new Intent(ConsultaFaturamentoProduto.this,ConsultaCliente.class);
        		    intent.putExtra("retornar", "retornar");
        			startActivityForResult(intent, 1);
    			}
    		};
    	});    	
   
    	btPesquisar.setOnClickListener(new View.OnClickListener() { 
			public void onClick(View v) {		
				
				ConnectivityManager cm =(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);	
				// Validation runs in a fixed order: connection, client, product, start date, end
				// date, period length. The first failure shows its message and focuses its field,
				// and no search is started.
				if (!Funcoes.ConexaoDadosPresente(cm)) {
					Funcoes.Mensagem("Sem conexão", "Conexão de dados não está presente.", ConsultaFaturamentoProduto.this);
				} else {
					if (edCodigoCliente.getText().toString().equals("")||!CarregaCliente(false,false)) {
						Funcoes.Mensagem("Erro", "Cliente inválido.", ConsultaFaturamentoProduto.this);
						edCodigoCliente.requestFocus();
					} else {
						if (edCodigoProduto.getText().toString().equals("")||!CarregaProduto(false,false)) {
							Funcoes.Mensagem("Erro", "Produto inválido.", ConsultaFaturamentoProduto.this);
							edCodigoProduto.requestFocus();
						} else {
							if (edInicio.getText().toString().equals("")||!Funcoes.isDateValid(edInicio.getText().toString())) {
								Funcoes.Mensagem("Erro", "Data inicial inválida.", ConsultaFaturamentoProduto.this);
								edInicio.requestFocus();								
							} else {
								if (edFim.getText().toString().equals("")||!Funcoes.isDateValid(edFim.getText().toString())) {
									Funcoes.Mensagem("Erro", "Data final inválida.", ConsultaFaturamentoProduto.this);
									edFim.requestFocus();								
								} else {
									// Only the start date is checked here, against the value
									// Funcoes.DiasUltimaAtualizacao returns for it. A result of
									// 367 is rejected and 366 passes.
									if (Funcoes.DiasUltimaAtualizacao(edInicio.getText().toString()) > 366) {
										Funcoes.Mensagem("Erro", "Período de consulta maior que o permitido.", ConsultaFaturamentoProduto.this);
										edInicio.requestFocus();								
									} else {										
										InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				                        imm.hideSoftInputFromWindow(edCodigoCliente.getWindowToken(), 0);		
				                        
				                        // The dialog is shown and the old list and total are
				                        // cleared on the UI thread before the worker starts, so a
				                        // failed search leaves an empty list.
				                        dialog = ProgressDialog.show(ConsultaFaturamentoProduto.this, "Aguarde", "Realizando pesquisa...");
				                        lvProdutos.setAdapter(null);
				                        tvTotalProdutos.setText("");
					        		      
				                        Thread t = new Thread() {
				                        	public void run() {
				                        	    // The connection and the remote call run on this
				                        	    // separate thread because Android does not allow
				                        	    // network access on the main thread.
				                        	    DSRESTConnection conn = Funcoes.getConnection(ConsultaFaturamentoProduto.this, 20000);
				        	                    DSProxy.TSM serv = new DSProxy.TSM(conn); 
				        	                    
				        	                    try {
				        									DBAdapterUsuario dsUsuario = new DBAdapterUsuario(ConsultaFaturamentoProduto.this);
				        									dsUsuario.open();
				        									Usuario usuario =  dsUsuario.getUsuario();
				        									dsUsuario.close();
				        	        	                    // The client code is parsed as a double. The product
				        	        	                    // code and both dates are sent with an "A" prefix. A
				        	        	                    // client code that fails parsing throws and ends in
				        	        	                    // the catch below.
				        	        	                    DSProxy.TSM.PegaFaturamentoReturns pegafaturamento = serv.PegaFaturamento(usuario.getCodigo(), Double.parseDouble(edCodigoCliente.getText().toString()), "A"+edCodigoProduto.getText().toString(), "A"+edInicio.getText().toString(), "A"+edFim.getText().toString());
				        	                        TDataSet ds = pegafaturamento.returnValue;
				        	                        // The totals are reset before the loop so that a
				        	                        // second search does not add onto the first.
				        	                        TotalCompras = 0;
				        	                        TotalPecas = 0;
				                        			ProdutosEncontrados = new ArrayList<ItemListViewConsultaFaturamentoProduto>();
				        	                        // Each row becomes one item numbered by the running
				        	                        // count, with order, invoice and quantity formatted
				        	                        // to 0 decimals. For example, rows with IT_QTDENV 2,
				        	                        // 5 and 1 give items 1 to 3, with TotalCompras 3 and
				        	                        // TotalPecas 8.
				        	                        while (ds.next()) {
				        	                        	TotalCompras++;
				        	                        	ItemListViewConsultaFaturamentoProduto item = new ItemListViewConsultaFaturamentoProduto(TotalCompras, ds.getValue("FAT").GetAsString(), Funcoes.FormataValor(ds.getValue("PD_NUMPED").GetAsDouble(), 0) , Funcoes.FormataValor(ds.getValue("PD_NUMNF").GetAsDouble(), 0), Funcoes.FormataValor(ds.getValue("IT_QTDENV").GetAsDouble(),0));
				        	                        	TotalPecas = TotalPecas + ds.getValue("IT_QTDENV").GetAsDouble();
				        	                	    	ProdutosEncontrados.add(item);
				        	                        }        	                    
				        	                    	
				        	                        if (TotalCompras > 0) {
						        	                    // The adapter must be assigned before
						        	                    // FinalizaDialogo is called, because the posted
						        	                    // runnable attaches whatever this field holds when
						        	                    // it runs.
						        	                    adapterListViewConsultaFaturamentoProduto = new LvAdapterConsultaFaturamentoProduto(ConsultaFaturamentoProduto.this, ProdutosEncontrados);
				        	                        	FinalizaDialogo("",false,false);
						        	                } else {
						        	                    // No rows gives a long toast. Nothing is attached,
						        	                    // so the list stays empty.
						        	                    FinalizaDialogo("Nenhum faturamento encontrado!",true,false);
				        	                        }
				        	                        conn.CloseSession();
				        	                    } catch (Exception e) {
				        							Log.e("Epsystem", e.toString());
				        	                        // Any exception, from the server call, the parsing
				        	                        // or the dataset reads, ends here with a long toast,
				        	                        // and no results are attached.
				        	                        FinalizaDialogo("Erro na pesquisa!",true,true);
				        	                        conn.CloseSession();
				        	                    }
				                        	};
				                        };
				                        t.start();
									}
								}
							}
						}
					}
				}
			};
    	});  

    	edCodigoCliente.setOnFocusChangeListener(new View.OnFocusChangeListener() {
    	    public void onFocusChange(View v, boolean hasFocus) {
    	        // Leaving a non-empty client field looks the code up and shows an error dialog if
    	        // it is unknown. Focus is not forced back.
    	        if(!hasFocus) {
    		    	if (!edCodigoCliente.getText().toString().equals("")) {
    		    		CarregaCliente(true,false);
        			}
    	        }
    	    }
    	});
    	
    	edCodigoProduto.setOnFocusChangeListener(new View.OnFocusChangeListener() {
    	    public void onFocusChange(View v, boolean hasFocus) {
    	        if(!hasFocus) {
    		    	// Same as the client field: leaving a non-empty product field looks it up and
    		    	// reports an unknown code without taking focus back.
    		    	if (!edCodigoProduto.getText().toString().equals("")) {
    		    		CarregaProduto(true,false);
        			}
    	        }
    	    }
    	});    
    	
    	imgBuscaProduto.setOnClickListener(new View.OnClickListener() { 
    		public void onClick(View v) {
    			// The product search screen opens only for an empty or unknown code. Request code
    			// 2 is the one onActivityResult reads for products.
    			if (edCodigoProduto.getText().toString().equals("")||!CarregaProduto(false,false)) {
    				tvDescricaoProduto.setText("");
        			Intent intent=new Intent(ConsultaFaturamentoProduto.this,ConsultaProduto.class);
        		    intent.putExtra("retornar", "retornar");
        			startActivityForResult(intent, 2);
    			}
    		};
    	});    	
    	
    }    
    
	/**
	 * There are three outcomes. A non-empty message shows a long or short toast and leaves the
	 * list alone. An empty message with Erro false attaches the adapter and shows the totals, for
	 * example "8 peças em 3 pedidos.". An empty message with Erro true shows nothing. The dialog
	 * is dismissed in every case.
	 */
	private void FinalizaDialogo(final String mensagem, final boolean AvisoLongo,final boolean Erro) {
        handler.post(new Runnable() {
        	public void run() {
                if (!mensagem.equals("")) {
                	if (AvisoLongo) {
                		Toast.makeText(ConsultaFaturamentoProduto.this, mensagem, Toast.LENGTH_LONG).show();
                	} else {
                		Toast.makeText(ConsultaFaturamentoProduto.this, mensagem, Toast.LENGTH_SHORT).show();
                	}
                } else {
                	if (!Erro) {
	                	lvProdutos.setAdapter(adapterListViewConsultaFaturamentoProduto);
	                	tvTotalProdutos.setText(Funcoes.FormataValor(TotalPecas, 0)+" peças em "+TotalCompras+" pedidos.");
                	}
                }
            	dialog.dismiss();
           }     
        });
	}
	
    /**
     * Returns true only when the code is 1 to 9 digits after any leading zeros and the name found
     * is not the not-found text. Focus is requested only when Mensagem is also true.
     */
    public boolean CarregaCliente(boolean Mensagem, boolean focus) {
    	boolean Retorno = false;
    	String Codigo = edCodigoCliente.getText().toString();
    	// A code that is not made of digits, or too long for an int, is an invalid code.
    	if (Codigo.matches("0*[0-9]{1,9}")) {
			DBAdapterClientes dsclientes = new DBAdapterClientes(this);
			dsclientes.open();
			
			// This rewrites the field with the code zero-padded to six digits, e.g. "42" becomes
			// "000042".
			edCodigoCliente.setText(String.format("%06d",Integer.parseInt(Codigo)));
			// The padded setText above fires the watcher that blanks tvNomeCliente, so the name
			// must be set after it, as here.
			Clientes cliente = dsclientes.getCliente("codigo = '"+edCodigoCliente.getText().toString()+"'");
			tvNomeCliente.setText(cliente.getRazao());
			dsclientes.close(); 
			
			// A client whose name reads NENHUM CLIENTE CADASTRADO counts as not found, and the
			// message is still shown in the name view.
			if (!tvNomeCliente.getText().toString().equals("NENHUM CLIENTE CADASTRADO")) {
				Retorno = true;
			}
    	}
    	
    	if (!Retorno && Mensagem) {
    		Funcoes.Mensagem("Erro", "Código de Cliente inválido!", this);
    		if (focus) {
    			edCodigoCliente.requestFocus();
    		}
    	}
    	
    	return Retorno;
    }	
    
    @Override
    protected void onActivityResult(int codigo, int resultado, Intent data) {
    	Bundle params = null;
    	// Request code 1 comes from the client search. A result without data or extras, such as a
    	// cancelled screen, changes nothing. Otherwise the returned code is padded and its name
    	// loaded.
    	if(codigo==1) {
	        if (data!=null) {
	            params = data.getExtras();
	        }
	        if (params!=null) {
	            String retorno = params.getString("codigocliente");
		    	edCodigoCliente.setText(retorno);
				CarregaCliente(false,false);
	        }
    	} else {
    		if (codigo==2) {
    			if (data!=null) {
    	            params = data.getExtras();
    	        }
    	        if (params!=null) {
    	            String retorno = params.getString("codigoproduto");
    	            edCodigoProduto.setText(retorno);
    				CarregaProduto(false,false);
    				
    				// After a product is picked, the window asks for the soft keyboard to be
    				// always visible.
    				this.getWindow().setSoftInputMode(
    					      WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);    				
    	        }
    		}
    	}
    }    
    
    /**
     * Unlike the client, the product code is used exactly as typed, with no format check or
     * padding. The shown text is the description plus the application unless they are equal, so
     * "X" and "Y" give "X Y", and "X" and "X" give "X".
     */
    public boolean CarregaProduto(boolean Mensagem, boolean focus) {
    	boolean Retorno = false;
		if (!edCodigoProduto.getText().toString().equals("")) {
			DBAdapterProdutos dsprodutos = new DBAdapterProdutos(this);
			dsprodutos.open();
			Produtos produto = dsprodutos.getProduto("codigo = '"+edCodigoProduto.getText().toString()+"'",null);
			tvDescricaoProduto.setText(produto.getDescricao()+(produto.getAplicacao().equals(produto.getDescricao())?"":" "+produto.getAplicacao()));

			// A product whose description reads NENHUM PRODUTO CADASTRADO counts as not found.
			if (!produto.getDescricao().equals("NENHUM PRODUTO CADASTRADO")) {
				Retorno = true;
			}
			dsprodutos.close();
		}
    	
		if (!Retorno) {
			if (Mensagem) {
	    		Funcoes.Mensagem("Erro", "Código de Produto inválido!", this);
			}
    		// Here focus is requested whenever focus is true, even when no message is shown.
    		if (focus) {
    			edCodigoProduto.requestFocus();
    		}
    	}
    	
    	return Retorno;
    }    
    
}
