/*
 * Shows one client's record from the local database and lets the user move through the same result
 * list the calling screen used, edit and save notes, start an order or open a sales chart.
 * onCreate loads the client whose _id came in the intent. It then reruns the query with the
 * intent's _condicao and _ordem and advances cursorconsulta to that row. MoveCadastro moves this
 * cursor and reloads the client from the new row's _id. Editing the notes hides navigation and
 * ordering until SalvaAnotacoes stores them, and cursorconsulta stays open until onDestroy.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.seldalor.mobile.adapters.DBAdapterAnotacoesClientes;
import br.seldalor.mobile.adapters.DBAdapterClientes;
import br.seldalor.mobile.adapters.DBAdapterTransportadoras;
import br.seldalor.mobile.adapters.DBAdapterVendas;
import br.seldalor.mobile.classedados.AnotacoesClientes;
import br.seldalor.mobile.classedados.Clientes;
import br.seldalor.mobile.classedados.Transportadoras;

import java.text.NumberFormat;
import java.util.Locale;

public class TelaClientes extends Activity {
	
	ImageButton btVoltar,btAnterior, btProximo, btPedidoCliente, btSalvarCliente, btGrafico;
	DBAdapterVendas dsVendas;
	
	public String NomeImagem;
	/**
	 * Used only inside CriaGrafico to count the client's sales rows.
	 */
	private Cursor cursorvendas;
	/**
	 * Navigation cursor whose current row is the client on screen; SalvaAnotacoes reads the codigo
	 * column from it.
	 */
	private Cursor cursorconsulta;
	EditText edObservacoes;
	public TextView tvCodigoCliente, tvNomeVendedor, tvVendedor;
	private LinearLayout llVendedor;
	
	protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        
    	setContentView(R.layout.telaclientes);
    	
    	TextView t = (TextView) findViewById(android.R.id.title);
       	t.setGravity(Gravity.CENTER_HORIZONTAL);

       	btVoltar = (ImageButton) findViewById(R.id.btVoltar);
       	btAnterior = (ImageButton) findViewById(R.id.btAnterior);
       	btProximo = (ImageButton) findViewById(R.id.btProximo);
       	btPedidoCliente = (ImageButton) findViewById(R.id.btPedidoCliente);
       	btSalvarCliente = (ImageButton) findViewById(R.id.btSalvarCliente);
       	btGrafico = (ImageButton) findViewById(R.id.btGrafico);
       	tvCodigoCliente = (TextView) findViewById(R.id.tvCodigoCliente);
       	edObservacoes = (EditText) findViewById(R.id.edObservacoes);
       	edObservacoes.addTextChangedListener(HabilitaSalvar_Change_ed);
       	tvNomeVendedor = (TextView) findViewById(R.id.tvNomeVendedor);
       	tvVendedor = (TextView) findViewById(R.id.tvVendedor);
       	llVendedor = (LinearLayout) findViewById(R.id.llVendedor);
       	
       	// The seller name and its row are hidden when VerificaSupervisor returns "N".
       	if (Funcoes.VerificaSupervisor(TelaClientes.this).equals("N")) {
    		tvNomeVendedor.setVisibility(View.GONE);
    		tvVendedor.setVisibility(View.GONE);
    		llVendedor.setVisibility(View.GONE);
    	}
	        
        // COLOCA OS EVENTOS NOS BOTOES DE SALVAR E GRAFICO
        btSalvarCliente.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				SalvaAnotacoes();
			}
		});

        btGrafico.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				CriaGrafico();
			}
		});

        // CARREGA OS DADOS DO CLIENTE CONFORME O _ID INFORMADO
    	CarregaCliente(this.getIntent().getIntExtra("_idCliente",0));

    	// MONTA CONSULTA PARA USAR A FUNCIONALIDADE DE ANTERIOR E PROXIMO
		DBAdapterClientes dbclientes = new DBAdapterClientes(this);
		dbclientes.open();
		if (cursorconsulta!=null) {
			cursorconsulta.close();
		}
		cursorconsulta = dbclientes.getConsultaCliente(this.getIntent().getStringExtra("_condicao"),this.getIntent().getStringExtra("_ordem"));
		// Steps forward until the row's _id equals the client loaded above, so previous and next
		// start from that client. The client must be among the rows matching _condicao for this to
		// stop on a row.
		while (cursorconsulta.getInt(cursorconsulta.getColumnIndex("_id")) != this.getIntent().getIntExtra("_idCliente",0)) {
			cursorconsulta.moveToNext();
		}
		
 	    // The adapter is closed but the cursor is kept and used until onDestroy.
 	    dbclientes.close();
    

		// COLOCA OS EVENTOS NOS BOTOES DE PROXIMO E ANTERIOR
	    btProximo.setOnClickListener(new OnClickListener() {
				
			public void onClick(View v) {
				
				MoveCadastro("P");
			}
			});

	    btAnterior.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				
				MoveCadastro("A");
				}
		    });
	
	    // COLOCA O EVENTO NO BOTAO QUE INICIA O PEDIDO
	    btPedidoCliente.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				
				Intent intent = new Intent(TelaClientes.this,DigitacaoPedidos.class);
				// Passes the displayed client code, not the _id, to the order entry screen.
				intent.putExtra("CodigoCliente",tvCodigoCliente.getText().toString());
				startActivity(intent);
			}
		});

        // COLOCA O EVENTO NO BOTAO VOLTAR
        btVoltar.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				
				finish();
			}
		});

        
    }
	
	
	
	protected void onStart() {
		super.onStart();

	}

	protected void onDestroy() {
		super.onDestroy();
		cursorconsulta.close();
	}

	/**
	 * "P" moves to the next row and any other value moves to the previous one. At either end the
	 * cursor stays put, that button stops responding to clicks and a toast is shown. A successful
	 * move makes the opposite button clickable again. The client at the cursor's current row is
	 * reloaded in every case.
	 */
	public void MoveCadastro(String Tipo) {
		
		if (Tipo.equals("P")) {
			if (!cursorconsulta.isLast()) {
				cursorconsulta.moveToNext();
				btAnterior.setClickable(true);
			} else {
				btProximo.setClickable(false);
				Toast.makeText(TelaClientes.this,"Último registro...",Toast.LENGTH_SHORT).show();
			}
		} else {
			if (!cursorconsulta.isFirst()) {
				cursorconsulta.moveToPrevious();
				btProximo.setClickable(true);
			} else {
				btAnterior.setClickable(false);
				Toast.makeText(TelaClientes.this,"Primeiro registro...",Toast.LENGTH_SHORT).show();
			}
		}

		CarregaCliente(cursorconsulta.getInt(cursorconsulta.getColumnIndex("_id")));
	}
	
	/**
	 * Fires on every change to the notes, including the setText calls in CarregaCliente, which is
	 * why CarregaCliente resets these buttons after filling the notes.
	 */
	private TextWatcher HabilitaSalvar_Change_ed = new TextWatcher() {
			
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void afterTextChanged(Editable s) {
				
				btSalvarCliente.setVisibility(View.VISIBLE);
				btAnterior.setVisibility(View.GONE);
				btProximo.setVisibility(View.GONE);
				btPedidoCliente.setVisibility(View.GONE);
			}
		};
		
		/**
		 * Replaces the client's notes by deleting every note stored under the current row's codigo
		 * and inserting the edited text. The buttons are then put back in browsing mode.
		 */
		public void SalvaAnotacoes() {

			DBAdapterAnotacoesClientes dbanotacoes = new DBAdapterAnotacoesClientes(this);
			dbanotacoes.open();
			dbanotacoes.EliminaAnotacoes(cursorconsulta.getString(cursorconsulta.getColumnIndex("codigo")));
			dbanotacoes.insereAnotacoes(cursorconsulta.getString(cursorconsulta.getColumnIndex("codigo")),
											edObservacoes.getText().toString());
			dbanotacoes.close();
			
			btSalvarCliente.setVisibility(View.GONE);
			btAnterior.setVisibility(View.VISIBLE);
			btProximo.setVisibility(View.VISIBLE);
			btPedidoCliente.setVisibility(View.VISIBLE);

		}

	/**
	 * Looks the client up by _id and fills every field. It then reads the carrier and the notes
	 * through their own adapters. The placeholder names returned when nothing is found are shown
	 * as empty text.
	 */
	public void CarregaCliente(int Codigo) {
   
   		TextView tvRazaoSocial = (TextView) findViewById(R.id.tvRazaoSocial);
   		TextView tvFantasia = (TextView) findViewById(R.id.tvFantasia);
   		TextView tvContato = (TextView) findViewById(R.id.tvContato);
   		TextView tvEndereco = (TextView) findViewById(R.id.tvEndereco);
   		TextView tvBairro = (TextView) findViewById(R.id.tvBairro);
   		TextView tvCidade = (TextView) findViewById(R.id.tvCidade);
   		TextView tvEstado = (TextView) findViewById(R.id.tvEstado);
   		TextView tvCep = (TextView) findViewById(R.id.tvCep);
   		TextView tvFone1 = (TextView) findViewById(R.id.tvFone1);
   		TextView tvFone2 = (TextView) findViewById(R.id.tvFone2);
		TextView tvFax = (TextView) findViewById(R.id.tvFax);
		TextView tvEmail = (TextView) findViewById(R.id.tvEmail);
		TextView tvCNPJ = (TextView) findViewById(R.id.tvCNPJ);
		TextView tvCPF = (TextView) findViewById(R.id.tvCPF);
		TextView tvInscricaoEstadual = (TextView) findViewById(R.id.tvInscricaoEstadual);
		TextView tvUltimaCompra = (TextView) findViewById(R.id.tvUltimaCompra);
		TextView tvValor = (TextView) findViewById(R.id.tvValor);
		TextView tvTransportadora = (TextView) findViewById(R.id.tvTransportadora);

		 // Busca dados do cliente
    	 DBAdapterClientes dbclientes = new DBAdapterClientes(this);
    	 dbclientes.open();
    	 Clientes cliente = dbclientes.getCliente("_id = " + Codigo);

    	 tvCodigoCliente.setText(cliente.getCodigo());
   		 // Brazilian currency format, for example 1234.5 is shown as "R$ 1.234,50".
   		 NumberFormat currency = NumberFormat.getCurrencyInstance(new Locale("pt","BR"));
   		 tvRazaoSocial.setText(cliente.getRazao());
   		 tvFantasia.setText(cliente.getFantasia());
   		 tvContato.setText(cliente.getContato());
   		 tvEndereco.setText(cliente.getEndereco());
   		 tvBairro.setText(cliente.getBairro());
   		 tvCidade.setText(cliente.getCidade());
   		 tvEstado.setText(cliente.getEstado());
   		 tvCep.setText(cliente.getCep());
   		 tvFone1.setText(cliente.getTelefone1());
   		 tvFone2.setText(cliente.getTelefone2());
   		 tvFax.setText(cliente.getTelefone3());
   		 tvEmail.setText(cliente.getEmail());
   		 tvCNPJ.setText(cliente.getCnpj());
   		 tvCPF.setText(cliente.getCpf());
   		 tvInscricaoEstadual.setText(cliente.getInscricaoestadual());
   		 tvUltimaCompra.setText(cliente.getUltimaCompra());
   		 tvValor.setText(currency.format(cliente.getValor()));
   		 tvNomeVendedor.setText(cliente.getVendedor());
   		 
   	 	 DBAdapterTransportadoras dbtransportadoras = new DBAdapterTransportadoras(this);
	     dbtransportadoras.open();
	     Transportadoras transportadora = dbtransportadoras.getTransportadora("codigo = " + cliente.getTransportadora());
	     if (transportadora.getRazao().equals("NENHUMA TRANSPORTADORA CADASTRADA")) {
	    	 tvTransportadora.setText("");
	     } else {
	    	 // Carrier code padded to four digits before the name, for example carrier 7 becomes
	    	 // "0007-" followed by its name.
	    	 tvTransportadora.setText(String.format("%04.0f",cliente.getTransportadora()) + "-" + 
	                							  transportadora.getRazao());
	     }
  	 	 dbtransportadoras.close();
   		 
   	     DBAdapterAnotacoesClientes dbanotacoes = new DBAdapterAnotacoesClientes(this);
  	 	 dbanotacoes.open();
  	 	 // The client code is a string, so it is quoted as an SQL literal with sqlEscapeString.
  	 	 AnotacoesClientes anotacoes = dbanotacoes.getAnotacoesCliente("codigo = " + DatabaseUtils.sqlEscapeString(cliente.getCodigo()));
  	 	 if (anotacoes.getAnotacoes().equals("NENHUMA ANOTAÇÃO ENCONTRADA")) {
  	 		edObservacoes.setText("");
  	 	 } else {
  	 		edObservacoes.setText(anotacoes.getAnotacoes());
  	 	 }

   		
   		 // Must come after the notes are set above, because the TextWatcher has just shown the
   		 // save button and hidden navigation.
   		 btSalvarCliente.setVisibility(View.GONE);
   		 btAnterior.setVisibility(View.VISIBLE);
   		 btProximo.setVisibility(View.VISIBLE);
   		 btPedidoCliente.setVisibility(View.VISIBLE);
		 dbanotacoes.close();
   		 dbclientes.close();
   	  }
	  
	 /**
	  * Counts sales grouped by month for client codes that start with the displayed code.
	  * GraficoCliente opens only if at least one row exists, and the cursor serves only for this
	  * count.
	  */
	 public void CriaGrafico() {
	    	
		    // CARREGA DADOS DE VENDA DO CLIENTE
	    	dsVendas = new DBAdapterVendas(this);
	        dsVendas.open();
	        
	        // Prefix match: client code "123" also matches sales for "1234", for example.
	        String condicao = " WHERE (cliente like " + DatabaseUtils.sqlEscapeString(tvCodigoCliente.getText().toString() + "%") + ")";
	        String ordem = " ORDER BY data";
	      	cursorvendas = dsVendas.ConsultaVendas("select mesnome, sum(valor) Total,cliente from vendas" + condicao +
	      						 		   " GROUP BY mesnome,cliente"+ ordem);
		    dsVendas.close();
	    	if (cursorvendas.getCount()>0) {
	    		Intent intent = new Intent(this, GraficoCliente.class);
	    		intent.putExtra("Cliente",tvCodigoCliente.getText().toString());
	    		startActivity(intent);
	    	} else {
	    		Funcoes.Mensagem("Informação","Nenhuma venda encontrada nos últimos 6 meses.",this);
	    	}
	    	cursorvendas.close();
	    	
	    }
	 	
  }
