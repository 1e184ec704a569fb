/*
 * Runs a full refresh of the local sales databases from a remote server. The refresh starts from
 * the btAtualizar button and runs on a background thread. The thread checks the app version and
 * the stored credentials, records the access on the server, then works through seventeen steps in
 * a fixed order. For most data sets it asks the server for a record count, a base file name and a
 * file count, downloads each numbered ZIP into Configuracoes.pastatemp, unzips it there and passes
 * the base name to a DBAdapter helper that loads the rows. Server or connection errors close the
 * REST session and stop the run, while download, unzip or insert failures only clear that step's
 * retorno flag and the run moves on.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.seldalor.mobile.adapters.DBAdapterApagaDados;
import br.seldalor.mobile.adapters.DBAdapterAvisos;
import br.seldalor.mobile.adapters.DBAdapterAvisosProdutos;
import br.seldalor.mobile.adapters.DBAdapterClientes;
import br.seldalor.mobile.adapters.DBAdapterCodigosFaturamento;
import br.seldalor.mobile.adapters.DBAdapterConcorrentes;
import br.seldalor.mobile.adapters.DBAdapterDescontoAv;
import br.seldalor.mobile.adapters.DBAdapterDocumentosAberto;
import br.seldalor.mobile.adapters.DBAdapterEmpresa;
import br.seldalor.mobile.adapters.DBAdapterEstados;
import br.seldalor.mobile.adapters.DBAdapterFornecedorProdutos;
import br.seldalor.mobile.adapters.DBAdapterHistoricoPedidos;
import br.seldalor.mobile.adapters.DBAdapterItensConcorrentes;
import br.seldalor.mobile.adapters.DBAdapterPrazos;
import br.seldalor.mobile.adapters.DBAdapterProdutos;
import br.seldalor.mobile.adapters.DBAdapterTransportadoras;
import br.seldalor.mobile.adapters.DBAdapterUsuario;
import br.seldalor.mobile.adapters.DBAdapterVendas;
import br.seldalor.mobile.classedados.Empresa;
import br.seldalor.mobile.classedados.Usuario;
import br.seldalor.mobile.configuracoes.Configuracoes;

import com.embarcadero.javaandroid.DBXException;
import com.embarcadero.javaandroid.DSProxy.TSM;
import com.embarcadero.javaandroid.DSRESTConnection;
import com.embarcadero.javaandroid.TDataSet;

import java.util.Locale;

/**
 * Activity whose fields hold the state of a single refresh run. That state is shared between the
 * background thread started in IniciaAtualizacao and the Runnables posted back to the UI thread.
 * Fields are reassigned step by step rather than passed between methods, so the order of the steps
 * inside run() matters.
 */
public class AtualizacaoBancoDados extends Activity{

	/**
	 * Counters behind the two progress bars. Both are read and post-incremented by
	 * AtualizaProgressoAtual and AtualizaProgressoGeral, and each step resets ProgressoAtual to 0
	 * before counting its own work.
	 */
	int ProgressoAtual, ProgressoGeral;
	/**
	 * Last update stamp returned by the products request. It is written to the user record through
	 * gravaData only when the final success check passes.
	 */
	String DataAtualizacao; 
	EditText edProcessos;
	
	TextView tvProcessoAtual;
	ImageButton btAtualizar, btVoltar;
	ProgressBar pbProgressoAtual, pbProgressoGeral, pbIndefinido;

	/**
	 * Per-step values shared by all sections. TipoAtualizacao comes from the stored user, and
	 * NomeArquivoOriginal and TotalArquivos are overwritten by each server response. TotalArquivos
	 * is kept as text and parsed with Integer.parseInt at every use, so a non-numeric value raises
	 * NumberFormatException at that point.
	 */
	String TipoAtualizacao, NomeArquivoOriginal, TotalArquivos, NomeArquivoRecebido;
	DBAdapterProdutos dsProdutos;
	DBAdapterEstados dsEstados;
	DBAdapterClientes dsClientes;
	DBAdapterUsuario dsUsuario;
	DBAdapterVendas dsVendas;
	DBAdapterEmpresa dsEmpresa;
	DBAdapterDescontoAv dsDescontoav;
	DBAdapterConcorrentes dsConcorrentes;
	DBAdapterItensConcorrentes dsItensconcorrentes;
	DBAdapterDocumentosAberto dsDocumentosaberto;
	DBAdapterTransportadoras dsTransportadoras;
	DBAdapterPrazos dsPrazos;
	DBAdapterHistoricoPedidos dsHistoricopedidos;
	DBAdapterCodigosFaturamento dsCodigosFaturamento;
	DBAdapterAvisos dsAvisos;	
	DBAdapterFornecedorProdutos dsFornecedorProdutos;
	DBAdapterAvisosProdutos dsAvisosProdutos;
	
	/**
	 * One success flag per step, each set to true at the start of its section and cleared on any
	 * download, unzip or insert failure. resultado is instead the shared return slot for
	 * DescompactaArquivo and DownloadArquivo.
	 */
	boolean resultado, retornoprodutos, retornocli, retornocon, retornoitenscon, retornodesc, retornodoc, retornotransp, retornohistoricopedidos, retornoprazos, retornocodigosfaturamento, retornoempresa, retornoavisos, retornofornecedorprodutos, retornovendas, retornoavisosprodutos, retornoprevisaoentrega, retornoestados;
	/**
	 * Record counts reported by the server for each data set. A count above zero is what makes a
	 * section download and load files; zero skips straight to the "Nenhum" message.
	 */
	int TotalProdutos, TotalClientes, TotalConcorrentes, TotalDescontos, TotalDocumentos, TotalTransportadoras, TotalPrazos, TotalHistoricoPedidos, TotalCodigosFaturamento, TotalFornecedorProdutos, TotalVendas, TotalPrevisoes, TotalItensConcorrentes, TotalEstados;
	private Usuario usuario;
	/**
	 * Seller code received in the idVendedor extra, defaulting to 0. It is sent with every server
	 * request and forwarded to MenuPrincipal on first access.
	 */
	double CodigoVendedor;
	/**
	 * Created while the activity is constructed on the main thread, so it binds to the main
	 * looper. Runnables posted from the worker thread therefore run on the UI thread, where view
	 * changes are allowed.
	 */
	private Handler handler = new Handler();	
	
	/**
	 * Builds the screen, reads the seller code and wires the two buttons. The refresh itself only
	 * starts when Atualizar is tapped. pbIndefinido starts hidden because its visibility doubles
	 * as the "refresh running" signal checked in onKeyDown.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Keeps the display awake so a long download and insert run is not interrupted by the
		// screen turning off.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.atualizacaobancodados);
		
		// Centralizar título
		TextView  title = (TextView) findViewById(android.R.id.title); 
		title.setGravity(Gravity.CENTER_HORIZONTAL);
				
		// Recupera o código no vendedor
		CodigoVendedor = getIntent().getDoubleExtra("idVendedor", 0);
		
        edProcessos = (EditText) findViewById(R.id.edProcessos);
        btAtualizar = (ImageButton) findViewById(R.id.btAtualizar);
        btVoltar = (ImageButton) findViewById(R.id.btVoltar);
        tvProcessoAtual = (TextView) findViewById(R.id.tvProcessoAtual);
        pbProgressoAtual = (ProgressBar) findViewById(R.id.pbProgressoAtual);
        pbProgressoGeral = (ProgressBar) findViewById(R.id.pbProgressoGeral);        
        pbIndefinido = (ProgressBar) findViewById(R.id.pbIndefinido);        
        
        // Stays hidden until IniciaAtualizacao shows it; HabilitaBotoes hides it again on every
        // exit path that calls it.
        pbIndefinido.setVisibility(View.GONE);
        
        // Trata o clique no botão Atualizar
        btAtualizar.setOnClickListener(new OnClickListener() {
        	
        	@Override
			public void onClick(View v) {
				IniciaAtualizacao();
			}
		});
        
        // Trata o clique no botão Voltar
        btVoltar.setOnClickListener(new OnClickListener() {
        	
        	@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	// Inicia processo de atualização dos bancos de dados
	private void IniciaAtualizacao()
	{
		// Checks connectivity first; without a data connection it only logs the message and
		// re-enables the buttons. With a connection it locks the UI, resets both bars and starts
		// the worker thread. Because HabilitaBotoes also handles the PrimeiroAcesso redirect, even
		// the no-connection path can move on to MenuPrincipal.
		ConnectivityManager cm =  (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		if (!Funcoes.ConexaoDadosPresente(cm)) 
		{
			AtualizaEdit("Conexão de dados não está presente.", true);
			HabilitaBotoes();
		}
		else
		{
			// Both buttons stay disabled until HabilitaBotoes runs, which keeps a second refresh
			// from starting while one is in progress.
			btVoltar.setEnabled(false);
			btAtualizar.setEnabled(false);
			edProcessos.setText("");
	        // Seventeen matches the number of AtualizaProgressoGeral calls in run().
	        // ProgressoGeral is set to 1 after the access record, and each call shows the value
	        // before incrementing. The first call after products therefore shows 1, and the call
	        // after the estados step shows 17, filling the bar.
	        pbProgressoGeral.setMax(17);
	        pbProgressoGeral.setProgress(0);
	        pbProgressoAtual.setProgress(0);
	        pbIndefinido.setVisibility(View.VISIBLE);
	        ProgressoGeral = 0;			
			
			// All network, file and database work happens on this thread. Each early return inside
			// run() must itself close the session and re-enable the buttons, since no outer
			// finally block does it.
			new Thread() 
			{
		        @SuppressWarnings("deprecation")
				public void run() 
		        {
					String Sql;
					
					// The user adapter stays open for the whole run, because the final success
					// branch writes the update date, access count and supervisor through it.
					dsUsuario = new DBAdapterUsuario(AtualizacaoBancoDados.this);
					dsUsuario.open();
					usuario = dsUsuario.getUsuario();
					TipoAtualizacao = usuario.getAtualizacao();
					
    				// A stored name equal to this sentinel text means no user has been registered,
    				// so the run stops before contacting the server.
    				if (usuario.getNome().toString().equals("NENHUM USUARIO CADASTRADO"))
    				{
	        			AtualizaEdit("Nome de usuário ou senha inválido.", true);
	        			dsUsuario.close();
	        			HabilitaBotoes();
	        			return;
    				}
    				
					// Inicializa o indicador de sucesso da atualização dos produtos
					retornoprodutos = true;
					
					AtualizaEdit("Inicio " + Funcoes.RetornaDataHora() + ".", false);
					AtualizaEdit("Aguardando resposta do servidor.", false);					

					// Obtem conexão REST
					DSRESTConnection conn = Funcoes.getConnection(AtualizacaoBancoDados.this, 20000);
					// The connection gets a 20000 timeout from Funcoes.getConnection, and every
					// later request goes through this one proxy. That is why each early exit calls
					// conn.CloseSession.
					TSM serv = new TSM(conn);
					
					MensagemProcessoAtual("Conectando-se ao servidor...");
					
					// The company record is read once, here. Its getContador value drives both the
					// every-fifth-run checks for carriers and suppliers and the value stored back
					// in the company step. Both checks therefore see the same counter even though
					// the company table is rewritten between them.
					dsEmpresa = new DBAdapterEmpresa(AtualizacaoBancoDados.this);
					dsEmpresa.open();
					Empresa emp = dsEmpresa.getEmpresa("");
					TSM.AutenticaUsuarioReturns idr;
					String EmailVendedor;
					// Mensagem aguardando
					try
					{
						MensagemProcessoAtual("Aguardando informações do servidor...");
						// The server's version number must equal the integer in R.string.versao;
						// otherwise the run stops and AtualizacaoAplicacao is opened. For example,
						// a server value of 42 is printed through "%10d" and trim as "42", shown
						// as "42.0".
						TSM.VerificaVersaoReturns VersaoMobile = serv.VerificaVersao(CodigoVendedor);
				        String versao = getText(R.string.versao).toString(); 
						
						if (VersaoMobile.Versao!=Integer.parseInt(versao))
						{
							dsUsuario.close();
							AtualizaEdit("Aplicação desatualizada. Necessário realizar atualização da App!\n" +
										 "Versão instalada: " + versao + ".0.\n" +
										 "Versão atualizada: " + String.format("%10d", VersaoMobile.Versao).trim() + ".0.", false);
							
							HabilitaBotoes();
							Intent intent = new Intent(AtualizacaoBancoDados.this, AtualizacaoAplicacao.class);
							startActivity(intent);
							
							conn.CloseSession();
							return;
						}
						
						// The password is sent with an "A" prefix and the fixed label
						// "Atualização". A false returnValue stops the run and shows the server's
						// Mensagem.
						idr = serv.AutenticaUsuario(usuario.getLogin().toString(), "A" + usuario.getSenha().toString(), "Atualização");
						
						if (!idr.returnValue)
						{
							AtualizaEdit("Falha na autenticação no servidor." + idr.Mensagem, true);
							HabilitaBotoes();
							
							conn.CloseSession();
							return;
						}
						
						EmailVendedor = idr.Email;
							
						// When the server answers "T", every local table is erased through
						// DBAdapterApagaDados. A removal entry is logged on the server, the
						// session is closed and the process is ended with System.exit(0). The user
						// adapter is closed before the erase starts.
						if (idr.ApagaInformacoes.toString().equals("T"))
						{
							dsUsuario.close();
							DBAdapterApagaDados Apagadados = new DBAdapterApagaDados(AtualizacaoBancoDados.this);
							Apagadados.open();
							Apagadados.EliminaTodasInformacoes();
							Apagadados.close();
							
							Sql = "INSERT INTO CADVEN_ACESSO(REPRESENTANTE, DATA, QTDE_PEDIDOS, VERSAO, OBS, N_SERIAL, NOME_COMPUTADOR, CLIENTE, V_PRODUTOS, TIPO)" +
                                  "VALUES(" + String.format("%10.0f", usuario.getCodigo()).trim() + ",:DATA,0,'" + versao + ".0','Removendo informações','Tablet','Tablet',-1,0,'R')";							
							serv.ControleAcesso(Sql);
							
							conn.CloseSession();
							
							AtualizaEdit("Falha na atualização dos dados", true);
							HabilitaBotoes();
							System.exit(0);
							return;
						}
						
						// Logs this refresh in the server's access table before any download. The
						// representative code comes from the stored user, formatted with no
						// decimals.
						Sql = "INSERT INTO CADVEN_ACESSO(REPRESENTANTE, DATA, QTDE_PEDIDOS, VERSAO, OBS, N_SERIAL, NOME_COMPUTADOR, CLIENTE, V_PRODUTOS, TIPO)" +
                              "VALUES(" + String.format("%10.0f", usuario.getCodigo()) + ",:DATA,0," + versao + ".0,'Atualização do Cadastro','Tablet','Tablet',-1,0,'R')";
								
						serv.ControleAcesso(Sql);
				
						// Marks the authentication phase as done, so the first
						// AtualizaProgressoGeral call after the products step shows 1 on the
						// seventeen-step bar.
						ProgressoGeral = 1;

						// Baixa atualização dos produtos
						AtualizaEdit("Recebendo informações de produtos.", false);
					
						// The products request also carries TipoAtualizacao, and its
						// UtimaAtualizacao becomes DataAtualizacao for the final gravaData. A
						// non-empty Erro text is treated as a server-side failure.
						TSM.AtualizaProdutoReturns produtos = serv.AtualizaProduto(CodigoVendedor, usuario.getAtualizacao().toString());
						TotalArquivos = produtos.TotalArquivos;
						NomeArquivoOriginal = produtos.NomeArquivo;

						TotalProdutos = produtos.Registros;
						DataAtualizacao = produtos.UtimaAtualizacao;

						if (!produtos.Erro.equals(""))
						{
							AtualizaEdit("Erro no retorno do servidor: " + produtos.Erro, true);
							HabilitaBotoes();
							
							conn.CloseSession();
							return;
						}
					}
					catch (Exception e)
					{
						// This catch covers version check, authentication, access logging and the
						// products request alike. Any exception in that block ends the run with a
						// generic connection message.
						Log.e("Epsystem", e.toString());
						AtualizaEdit("Erro de conexão ao servidor.", true);
						HabilitaBotoes();
						
						conn.CloseSession();
						return;
					}

					// With no products reported the file steps are skipped entirely, and
					// retornoprodutos stays true.
					if (TotalProdutos>0)
					{
						AtualizaEdit(String.valueOf(TotalProdutos) + " produto(s) para atualizar em " + Integer.parseInt(TotalArquivos) + " arquivo(s).", false);
						
						// Download do arquivo com os produtos
						MensagemProcessoAtual("Baixando arquivo(s) de produto(s)...");
						pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
						ProgressoAtual = 0;
						
						// Files are numbered from 1 to TotalArquivos with a three-digit suffix.
						// For example, base name X gives X001.ZIP and X012.ZIP, each saved under
						// the same name in Configuracoes.pastatemp. A failed file clears the flag
						// but the loop still tries the rest.
						for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
						{
							String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
							if (!DownloadArquivo(NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP"))
							{
								AtualizaEdit("Erro no download do arquivo de produtos.", true);
								retornoprodutos = false;
							}
						}
						
						// Descompacta arquivo
						if (retornoprodutos)
						{
							// Unzipping only starts when every download succeeded, and extracts
							// each numbered ZIP into the same temp folder it was saved to.
							AtualizaEdit("Download do(s) arquivo(s) concluído.", false);
							MensagemProcessoAtual("Descompactando arquivo(s)...");

							pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
							ProgressoAtual = 0;
							
							for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
							{
								String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
								if (!DescompactaArquivo(Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp))
								{
									AtualizaEdit("Falha na descompactação do arquivo de produtos " + NomeArquivoRecebido + ".", true);
									retornoprodutos = false;
								}
							}
						}
						
						// Atualiza banco de dados local
						if (retornoprodutos)
						{
							AtualizaEdit("Descompactação do(s) arquivo(s) concluída.", false);
							MensagemProcessoAtual("Atualizando produtos...");
							
							dsProdutos = new DBAdapterProdutos(AtualizacaoBancoDados.this);
							dsProdutos.open();
							pbProgressoAtual.setMax(TotalProdutos);
							ProgressoAtual = 0;
							pbProgressoAtual.setProgress(0);									

							// An INICIAL refresh empties the products table first. Any other type
							// keeps existing rows and passes TipoAtualizacao on to the insert
							// helper.
							if (TipoAtualizacao.equals("INICIAL")) dsProdutos.EliminaTodosProdutos();
							
							// The helper receives the base name and file count, the same pair used
							// to build the downloaded names, and drives pbProgressoAtual itself.
							// The sairlista cleanup that follows runs whether or not this insert
							// succeeded.
							if (!dsProdutos.InserePodutoInsertHelper(NomeArquivoOriginal, pbProgressoAtual, Integer.parseInt(TotalArquivos), TipoAtualizacao))
							{
								retornoprodutos = false;
							}
							else
							{
								AtualizaEdit("Atualização de produtos concluída.", false);
							}
								
							// Elimina da tabela de produtos os que têm sairlista = 'N'
							dsProdutos.EliminaProdutoCondicao("sairlista = 'N'");
							dsProdutos.close();
						}
					}
					else
					{
						AtualizaEdit("Nenhum produto para atualizar.", false);
					}

					// Atualiza progresso geral
					AtualizaProgressoGeral();						


					// Baixa atualização dos clientes
						MensagemProcessoAtual("Aguardando informações do servidor...");
						// Clients follow the pattern used by most later steps: ask the server,
						// stop the run on an Erro text or DBXException, then download, unzip and
						// insert with each stage gated on the previous one's flag.
						AtualizaEdit("Recebendo informações de clientes.", false);
						retornocli = true;

						try 
						{
							// Zera os passos
							ProgressoAtual = 0;
							// With ProgressoAtual at 0 this call shows 0 on the step bar and
							// leaves the counter at 1.
							AtualizaProgressoAtual();
						
							TSM.AtualizaClienteReturns clientes = serv.AtualizaCliente(CodigoVendedor);
							TotalArquivos = clientes.TotalArquivosCli;
							NomeArquivoOriginal = clientes.NomeArquivoCli;
							TotalClientes = clientes.RegistrosCli;						
							
							if (!clientes.ErroCli.equals(""))
							{
								AtualizaEdit("Erro no retorno do servidor: " + clientes.ErroCli, true);
								HabilitaBotoes();
								
								conn.CloseSession();
								return;
							}
						}
						catch (DBXException e)
						{
							Log.e("Epsystem Mobile", "Erro no recebimento de informações dos clientes: " + e.toString());
							HabilitaBotoes();
							
							conn.CloseSession();
							return;
						}
						
						// The adapter is opened before the count check because the table is
						// cleared in both branches, when new rows arrive and when the server
						// reports none.
						dsClientes = new DBAdapterClientes(AtualizacaoBancoDados.this);
						dsClientes.open();

						// Efetua download do arquivo de clientes, depois de baixado é descompactado e inserido no banco de dados local
						if (TotalClientes>0)
						{
							AtualizaEdit(String.valueOf(TotalClientes) + " cliente(s) para atualizar em " + Integer.parseInt(TotalArquivos) + " arquivo(s).", false);
							
							// Download do arquivo com os clientes
							MensagemProcessoAtual("Baixando arquivo(s) de clientes(s)...");
							pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
							ProgressoAtual = 0;
							
							for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
							{
								String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
								if (!DownloadArquivo(NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP"))
								{
									AtualizaEdit("Erro no download do arquivo de clientes.", true);
									retornocli = false;
								}
							}
							
							// Descompacta arquivos
							if (retornocli)
							{
								AtualizaEdit("Download do(s) arquivo(s) concluído.", false);
								MensagemProcessoAtual("Descompactando arquivo(s)...");

								pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
								ProgressoAtual = 0;
								
								for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
								{
									String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
									if (!DescompactaArquivo(Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp))
									{
										AtualizaEdit("Falha na descompactação do arquivo de clientes " + NomeArquivoRecebido + ".", true);
										retornocli = false;
									}
								}
							}
							
							// Atualiza banco de dados local
							if (retornocli)
							{
								AtualizaEdit("Descompactação do(s) arquivo(s) concluída.", false);
								MensagemProcessoAtual("Atualizando clientes...");
								pbProgressoAtual.setMax(TotalClientes);
								ProgressoAtual = 0;
								
								// The old clients are removed only after all files downloaded and
								// unzipped. A failed download therefore leaves the previous client
								// list in place.
								dsClientes.EliminaTodosClientes();
								
								if (!dsClientes.InsereClienteInsertHelper(NomeArquivoOriginal, pbProgressoAtual, Integer.parseInt(TotalArquivos)))
								{
									retornocli = false;
								}
								else
								{
									AtualizaEdit("Atualização de clientes concluída.", false);
								}
							}
						}
						else
						{
							// A zero count from the server empties the local clients table, so a
							// seller with no clients ends with none stored.
							dsClientes.EliminaTodosClientes();
							AtualizaEdit("Nenhum cliente para atualizar.", false);
						}
						dsClientes.close();
						
						// Atualiza progresso geral
						AtualizaProgressoGeral();

						
					// Baixa atualização dos concorrentes
						MensagemProcessoAtual("Aguardando informações do servidor...");
						AtualizaEdit("Recebendo informações de concorrentes.", false);
						retornocon = true;
						
						
						try 
						{
							// Zera os passos
							ProgressoAtual = 0;
							AtualizaProgressoAtual();
						
							// Unlike clients, a zero competitor count leaves the local competitors
							// table untouched; it is only cleared right before a successful set of
							// files is loaded.
							TSM.AtualizaConcorrenteReturns concorrentes = serv.AtualizaConcorrente(CodigoVendedor);
							TotalArquivos = concorrentes.TotalArquivos;
							NomeArquivoOriginal = concorrentes.NomeArquivo;
							TotalConcorrentes = concorrentes.Registros;
							
							if (!concorrentes.Erro.equals(""))
							{
								AtualizaEdit("Erro no retorno do servidor: " + concorrentes.Erro, true);
								HabilitaBotoes();
								
								conn.CloseSession();
								return;
							}
						}
						catch (DBXException e)
						{
							Log.e("Epsystem Mobile", "Erro no recebimento de informações dos concorrentes: " + e.toString());
							HabilitaBotoes();
							
							conn.CloseSession();
							return;
						}						
						
						// Efetua download do arquivo de concorrentes, depois de baixado é descompactado e inserido no banco de dados local
						if (TotalConcorrentes>0)
						{
							AtualizaEdit(String.valueOf(TotalConcorrentes) + " concorrentes(s) para atualizar em " + Integer.parseInt(TotalArquivos) + " arquivo(s).", false);
							
							// Download do arquivo com os concorrentes
							MensagemProcessoAtual("Baixando arquivo(s) de concorrentes(s)...");
							pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
							ProgressoAtual = 0;
							
							for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
							{
								String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
								if (!DownloadArquivo(NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP"))
								{
									AtualizaEdit("Erro no download do arquivo de concorrentes.", true);
									retornocon = false;
								}
							}
							
							// Descompacta arquivos
							if (retornocon)
							{
								AtualizaEdit("Download do(s) arquivo(s) concluído.", false);
								MensagemProcessoAtual("Descompactando arquivo(s)...");

								pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
								ProgressoAtual = 0;
								
								for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
								{
									String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
									if (!DescompactaArquivo(Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp))
									{
										AtualizaEdit("Falha na descompactação do arquivo de concorrentes " + NomeArquivoRecebido + ".", true);
										retornocon = false;
									}
								}
							}
							
							// Atualiza banco de dados local
							if (retornocon)
							{
								AtualizaEdit("Descompactação do(s) arquivo(s) concluída.", false);
								MensagemProcessoAtual("Atualizando concorrentes...");
								
								dsConcorrentes = new DBAdapterConcorrentes(AtualizacaoBancoDados.this);
								dsConcorrentes.open();
								
								dsConcorrentes.EliminaTodosConcorrentes();
								
								pbProgressoAtual.setMax(TotalConcorrentes);
								ProgressoAtual = 0;
								
								if (!dsConcorrentes.InsereConcorrenteInsertHelper(NomeArquivoOriginal, pbProgressoAtual, Integer.parseInt(TotalArquivos)))
								{
									retornocon = false;
								}
								else
								{
									AtualizaEdit("Atualização de concorrentes concluída.", false);
								}								
								
								dsConcorrentes.close();
							}
						}
						else
						{
							AtualizaEdit("Nenhum concorrente para atualizar.", false);
						}
						
						// Atualiza progresso geral
						AtualizaProgressoGeral();	
						

					// Baixa atualização dos itens concorrentes
						MensagemProcessoAtual("Aguardando informações do servidor...");
						AtualizaEdit("Recebendo informações de itens dos concorrentes.", false);
						retornoitenscon = true;
					
						try 
						{
							// Zera os passos
							ProgressoAtual = 0;
							AtualizaProgressoAtual();
						
							// Competitor items are requested with TipoAtualizacao, matching the
							// products step. Only an INICIAL run empties the table before
							// inserting.
							TSM.AtualizaItensConcorrenteReturns itensconcorrentes = serv.AtualizaItensConcorrente(CodigoVendedor, usuario.getAtualizacao().toString());
							TotalArquivos = itensconcorrentes.TotalArquivos;
							NomeArquivoOriginal = itensconcorrentes.NomeArquivo;
							TotalItensConcorrentes = itensconcorrentes.Registros;							
							
							if (!itensconcorrentes.Erro.equals(""))
							{
								AtualizaEdit("Erro no retorno do servidor: " + itensconcorrentes.Erro, true);
								HabilitaBotoes();
								
								conn.CloseSession();
								return;
							}
						}
						catch (DBXException e)
						{
							Log.e("Epsystem Mobile", "Erro no recebimento de informações dos itens dos concorrentes: " + e.toString());
							HabilitaBotoes();
							
							conn.CloseSession();
							return;
						}						
						
						// Efetua download do arquivo de itens dos concorrentes, depois de baixado é descompactado e inserido no banco de dados local
						if (TotalItensConcorrentes>0)
						{
							AtualizaEdit(String.valueOf(TotalItensConcorrentes) + " itens dos concorrentes(s) para atualizar em " + Integer.parseInt(TotalArquivos) + " arquivo(s).", false);
							
							// Download do arquivo com os itens dos concorrentes
							MensagemProcessoAtual("Baixando arquivo(s) de itens dos concorrentes(s)...");
							pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
							ProgressoAtual = 0;
							
							for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
							{
								String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
								if (!DownloadArquivo(NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP"))
								{
									AtualizaEdit("Erro no download do arquivo de itens dos concorrentes.", true);
									retornoitenscon = false;
								}
							}
							
							// Descompacta arquivos
							if (retornoitenscon)
							{
								AtualizaEdit("Download do(s) arquivo(s) concluído.", false);
								MensagemProcessoAtual("Descompactando arquivo(s)...");

								pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
								ProgressoAtual = 0;
								
								for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
								{
									String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
									if (!DescompactaArquivo(Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp))
									{
										AtualizaEdit("Falha na descompactação do arquivo de itens dos concorrentes " + NomeArquivoRecebido + ".", true);
										retornoitenscon = false;
									}
								}
							}
							
							// Atualiza banco de dados local
							if (retornoitenscon)
							{
								AtualizaEdit("Descompactação do(s) arquivo(s) concluída.", false);
								MensagemProcessoAtual("Atualizando itens dos concorrentes...");
								
								dsItensconcorrentes = new DBAdapterItensConcorrentes(AtualizacaoBancoDados.this);
								dsItensconcorrentes.open();

								pbProgressoAtual.setMax(TotalItensConcorrentes);
								ProgressoAtual = 0;

								if (TipoAtualizacao.equals("INICIAL")) dsItensconcorrentes.EliminaTodosItensConcorrente();
								
								if (!dsItensconcorrentes.InsereItemConcorrenteInsertHelper(NomeArquivoOriginal, pbProgressoAtual, Integer.parseInt(TotalArquivos), TipoAtualizacao))
								{
									retornoitenscon = false;
								}
								else
								{
									AtualizaEdit("Atualização de itens dos concorrentes concluída.", false);
								}									
								dsItensconcorrentes.close();
							}
						}
						else
						{
							AtualizaEdit("Nenhum item de concorrente para atualizar.", false);
						}
						
						// Atualiza progresso geral
						AtualizaProgressoGeral();						

						
					// Baixa atualização dos descontos avistas
						MensagemProcessoAtual("Aguardando informações do servidor...");
						AtualizaEdit("Recebendo informações de descontos a vista.", false);
						retornodesc = true;

						try 
						{
							// Zera os passos
							ProgressoAtual = 0;
							AtualizaProgressoAtual();

							// Cash discounts are cleared and reloaded only when files arrive, and
							// a zero count keeps the stored discounts.
							TSM.AtualizaDescontoAvReturns descontoav = serv.AtualizaDescontoAv(CodigoVendedor);
							TotalArquivos = descontoav.TotalArquivos;
							NomeArquivoOriginal = descontoav.NomeArquivo;
							TotalDescontos = descontoav.Registros;
							
							if (!descontoav.Erro.equals(""))
							{
								AtualizaEdit("Erro no retorno do servidor: " + descontoav.Erro, true);
								HabilitaBotoes();
								
								conn.CloseSession();
								return;
							}
						}
						catch (DBXException e)
						{
							Log.e("Epsystem Mobile", "Erro no recebimento de informações de descontos a vista: " + e.toString());
							HabilitaBotoes();
							
							conn.CloseSession();
							return;
						}
						
						// Efetua download do arquivo de descontos a vista, depois de baixado é descompactado e inserido no banco de dados local
						if (TotalDescontos>0)
						{
							AtualizaEdit(String.valueOf(TotalDescontos) + " desconto(s) a vista para atualizar em " + Integer.parseInt(TotalArquivos) + " arquivo(s).", false);
							
							// Download do arquivo com os descontos a vista
							MensagemProcessoAtual("Baixando arquivo(s) de descontos(s) a vista...");
							pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
							ProgressoAtual = 0;
							
							for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
							{
								String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
								if (!DownloadArquivo(NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP"))
								{
									AtualizaEdit("Erro no download do arquivo de descontos a vista.", true);
									retornodesc = false;
								}
							}
							
							// Descompacta arquivos
							if (retornodesc)
							{
								AtualizaEdit("Download do(s) arquivo(s) concluído.", false);
								MensagemProcessoAtual("Descompactando arquivo(s)...");

								pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
								ProgressoAtual = 0;
								
								for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
								{
									String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
									if (!DescompactaArquivo(Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp))
									{
										AtualizaEdit("Falha na descompactação do arquivo de descontos a vista " + NomeArquivoRecebido + ".", true);
										retornodesc = false;
									}
								}
							}
							
							// Atualiza banco de dados local
							if (retornodesc)
							{
								AtualizaEdit("Descompactação do(s) arquivo(s) concluída.", false);
								MensagemProcessoAtual("Atualizando descontos a vista...");
								
								dsDescontoav = new DBAdapterDescontoAv(AtualizacaoBancoDados.this);
								dsDescontoav.open();
								
								dsDescontoav.EliminaTodosDescontos();
								
								pbProgressoAtual.setMax(TotalDescontos);
								ProgressoAtual = 0;
								
								if (!dsDescontoav.InsereDescontoAvInsertHelper(NomeArquivoOriginal, pbProgressoAtual, Integer.parseInt(TotalArquivos)))
								{
									retornodesc = false;
								}
								else
								{
									AtualizaEdit("Atualização de descontos a vista concluída.", false);
								}
								dsDescontoav.close();
							}
						}
						else
						{
							AtualizaEdit("Nenhum desconto a vista para atualizar.", false);
						}
						
						// Atualiza progresso geral
						AtualizaProgressoGeral();						

						
					// Baixa atualização dos documentos em aberto
						MensagemProcessoAtual("Aguardando informações do servidor...");
						AtualizaEdit("Recebendo informações de documentos em atraso.", false);
						retornodoc = true;

						try 
						{
							// Zera os passos
							ProgressoAtual = 0;
							AtualizaProgressoAtual();
							
							TSM.AtualizaDocumentosReturns documentos = serv.AtualizaDocumentos(CodigoVendedor);
							TotalArquivos = documentos.TotalArquivos;
							NomeArquivoOriginal = documentos.NomeArquivo;
							TotalDocumentos = documentos.Registros;
							
							if (!documentos.Erro.equals(""))
							{
								AtualizaEdit("Erro no retorno do servidor: " + documentos.Erro, true);
								HabilitaBotoes();
								
								conn.CloseSession();
								return;
							}
						}
						catch (DBXException e)
						{
							Log.e("Epsystem Mobile", "Erro no recebimento de informações dos documentos em atraso: " + e.toString());
							HabilitaBotoes();
							
							conn.CloseSession();
							return;
						}									
						
						// Overdue documents are cleared in both branches, like clients: replaced
						// when files arrive, emptied when the server reports none.
						dsDocumentosaberto = new DBAdapterDocumentosAberto(AtualizacaoBancoDados.this);
						dsDocumentosaberto.open();							

						// Efetua download do arquivo de documentos em aberto, depois de baixado é descompactado e inserido no banco de dados local
						if (TotalDocumentos>0)
						{
							AtualizaEdit(String.valueOf(TotalDocumentos) + " documentos em atraso para atualizar em " + Integer.parseInt(TotalArquivos) + " arquivo(s).", false);
							
							// Download do arquivo com os documentos em aberto
							MensagemProcessoAtual("Baixando arquivo(s) de documentos em atraso...");
							pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
							ProgressoAtual = 0;
							
							for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
							{
								String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
								if (!DownloadArquivo(NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP"))
								{
									AtualizaEdit("Erro no download do arquivo de documentos em atraso.", true);
									retornodoc = false;
								}
							}
							
							// Descompacta arquivos
							if (retornodoc)
							{
								AtualizaEdit("Download do(s) arquivo(s) concluído.", false);
								MensagemProcessoAtual("Descompactando arquivo(s)...");

								pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
								ProgressoAtual = 0;
								
								for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
								{
									String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
									if (!DescompactaArquivo(Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp))
									{
										AtualizaEdit("Falha na descompactação do arquivo de documentos em atraso " + NomeArquivoRecebido + ".", true);
										retornodoc = false;
									}
								}
							}
														
							// Atualiza banco de dados local
							if (retornodoc)
							{
								AtualizaEdit("Descompactação do(s) arquivo(s) concluída.", false);
								MensagemProcessoAtual("Atualizando documentos em atraso...");

								pbProgressoAtual.setMax(TotalDocumentos);
								ProgressoAtual = 0;							
								
								// Clearing waits until downloads and unzips succeeded, so a failed
								// transfer keeps the previous documents.
								dsDocumentosaberto.EliminaTodosDocumentos();
								
								if (!dsDocumentosaberto.InsereDocumentoInsertHelper(NomeArquivoOriginal, pbProgressoAtual, Integer.parseInt(TotalArquivos)))
								{
									retornodoc = false;
								}
								else
								{
									AtualizaEdit("Atualização de documentos em atraso concluída.", false);
								}
							}
						}
						else
						{
							dsDocumentosaberto.EliminaTodosDocumentos();
							AtualizaEdit("Nenhum documento em atraso para atualizar.", false);
						}
						
						dsDocumentosaberto.close();
						
						// Atualiza progresso geral
						AtualizaProgressoGeral();			
						

						
					// Baixa atualização das transportadoras
						retornotransp = true;
												
						// Carriers are fetched only when the counter read at the start is a
						// multiple of five. For example, counter 0 fetches and stores 1, counters
						// 1 to 4 skip, and 5 fetches again. On a skipped run retornotransp stays
						// true and the general bar still advances.
						if (emp.getContador() % 5 == 0)
						{
							MensagemProcessoAtual("Aguardando informações do servidor...");
							AtualizaEdit("Recebendo informações de transportadoras.", false);
							
							try 
							{
								// Zera os passos
								ProgressoAtual = 0;
								AtualizaProgressoAtual();
								
								TSM.AtualizaTransportadoraReturns transportadoras = serv.AtualizaTransportadora(CodigoVendedor);
								TotalArquivos = transportadoras.TotalArquivos;
								NomeArquivoOriginal = transportadoras.NomeArquivo;
								TotalTransportadoras = transportadoras.Registros;
								
								if (!transportadoras.Erro.equals(""))
								{
									AtualizaEdit("Erro no retorno do servidor: " + transportadoras.Erro, true);
									HabilitaBotoes();
									
									conn.CloseSession();
									return;
								}
							}
							catch (DBXException e)
							{
								Log.e("Epsystem Mobile", "Erro no recebimento de informações dos documentos em atraso: " + e.toString());
								HabilitaBotoes();
								
								conn.CloseSession();
								return;
							}									
							
							if (TotalTransportadoras>0)
							{
								AtualizaEdit(String.valueOf(TotalTransportadoras) + " transportadoras para atualizar em " + Integer.parseInt(TotalArquivos) + " arquivo(s).", false);
								
								// Download do arquivo com as transportadoras
								MensagemProcessoAtual("Baixando arquivo(s) de transportadoras...");
								pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
								ProgressoAtual = 0;
								
								for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
								{
									String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
									if (!DownloadArquivo(NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP"))
									{
										AtualizaEdit("Erro no download do arquivo de transportadoras.", true);
										retornotransp = false;
									}
								}
								
								// Descompacta arquivos
								if (retornotransp)
								{
									AtualizaEdit("Download do(s) arquivo(s) concluído.", false);
									MensagemProcessoAtual("Descompactando arquivo(s)...");
	
									pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
									ProgressoAtual = 0;
									
									for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
									{
										String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
										if (!DescompactaArquivo(Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp))
										{
											AtualizaEdit("Falha na descompactação do arquivo de transportadoras " + NomeArquivoRecebido + ".", true);
											retornotransp = false;
										}
									}
								}
															
								// Atualiza banco de dados local
								if (retornotransp)
								{
									AtualizaEdit("Descompactação do(s) arquivo(s) concluída.", false);
									MensagemProcessoAtual("Atualizando transportadoras...");									
									
									dsTransportadoras = new DBAdapterTransportadoras(AtualizacaoBancoDados.this);
									dsTransportadoras.open();
									
									// The table is emptied just before the insert and only when
									// every file arrived and unpacked.
									dsTransportadoras.EliminaTodasTransportadoras();
	
									pbProgressoAtual.setMax(TotalTransportadoras);
									ProgressoAtual = 0;							
									
									if (!dsTransportadoras.InsereTransportadoraInsertHelper(NomeArquivoOriginal, pbProgressoAtual, Integer.parseInt(TotalArquivos)))
									{
										retornotransp = false;
									}
									else
									{
										AtualizaEdit("Atualização de transportadoras concluída.", false);
									}
									
									dsTransportadoras.close();
								}
							}
							else
							{
								AtualizaEdit("Nenhuma transportadora para atualizar.", false);
							}
						}
						
						// Atualiza progresso geral
						AtualizaProgressoGeral();			
												
						
					// Baixa atualização dos pedidos
						MensagemProcessoAtual("Aguardando informações do servidor...");
						AtualizaEdit("Recebendo informações de pedidos.", false);
						retornohistoricopedidos = true;

						try 
						{
							// Zera os passos
							ProgressoAtual = 0;
							AtualizaProgressoAtual();
							
							TSM.AtualizaHistoricoPedidosReturns historicopedidos = serv.AtualizaHistoricoPedidos(CodigoVendedor);
							TotalArquivos = historicopedidos.TotalArquivos;
							NomeArquivoOriginal = historicopedidos.NomeArquivo;
							TotalHistoricoPedidos = historicopedidos.Registros;
							
							if (!historicopedidos.Erro.equals(""))
							{
								AtualizaEdit("Erro no retorno do servidor: " + historicopedidos.Erro, true);
								HabilitaBotoes();
								
								conn.CloseSession();
								return;
							}
						}
						catch (DBXException e)
						{
							Log.e("Epsystem Mobile", "Erro no recebimento de informações dos pedidos: " + e.toString());
							HabilitaBotoes();
							
							conn.CloseSession();
							return;
						}
						
						// Order history is cleared in both branches, so a zero count from the
						// server leaves no local history.
						dsHistoricopedidos = new DBAdapterHistoricoPedidos(AtualizacaoBancoDados.this);
						dsHistoricopedidos.open();
						
						// Efetua download do arquivo de histórico de pedidos, depois de baixado é descompactado e inserido no banco de dados local
						if (TotalHistoricoPedidos>0)
						{
							AtualizaEdit(String.valueOf(TotalHistoricoPedidos) + " pedidos para atualizar em " + Integer.parseInt(TotalArquivos) + " arquivo(s).", false);
							
							// Download do arquivo com os pedidos
							MensagemProcessoAtual("Baixando arquivo(s) de pedidos...");
							pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
							ProgressoAtual = 0;
							
							for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
							{
								String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
								if (!DownloadArquivo(NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP"))
								{
									AtualizaEdit("Erro no download do arquivo de pedidos.", true);
									retornohistoricopedidos = false;
								}
							}
							
							// Descompacta arquivos
							if (retornohistoricopedidos)
							{
								AtualizaEdit("Download do(s) arquivo(s) concluído.", false);
								MensagemProcessoAtual("Descompactando arquivo(s)...");

								pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
								ProgressoAtual = 0;
								
								for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
								{
									String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
									if (!DescompactaArquivo(Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp))
									{
										AtualizaEdit("Falha na descompactação do arquivo de pedidos " + NomeArquivoRecebido + ".", true);
										retornohistoricopedidos = false;
									}
								}
							}
														
							// Atualiza banco de dados local
							if (retornohistoricopedidos)
							{
								AtualizaEdit("Descompactação do(s) arquivo(s) concluída.", false);
								MensagemProcessoAtual("Atualizando pedidos...");									
								
								pbProgressoAtual.setMax(TotalHistoricoPedidos);
								ProgressoAtual = 0;							
								
								// Existing history is removed only once all files are ready to
								// load.
								dsHistoricopedidos.EliminaHistoricoPedidos();
								
								if (!dsHistoricopedidos.InsereHistoricoPedidosInsertHelper(NomeArquivoOriginal, pbProgressoAtual, Integer.parseInt(TotalArquivos)))
								{
									retornohistoricopedidos = false;
								}
								else
								{
									AtualizaEdit("Atualização de pedidos concluída.", false);
								}
							}
						}
						else
						{
							dsHistoricopedidos.EliminaHistoricoPedidos();
							AtualizaEdit("Nenhum pedido para atualizar.", false);
						}
						
						dsHistoricopedidos.close();
						
						// Atualiza progresso geral
						AtualizaProgressoGeral();			
											
						
					// Baixa atualização das condições de pagamento
						MensagemProcessoAtual("Aguardando informações do servidor...");
						AtualizaEdit("Recebendo informações de condições de pagamento.", false);
						retornoprazos = true;

						try 
						{
							// Zera os passos
							ProgressoAtual = 0;
							AtualizaProgressoAtual();
							
							// Payment terms are replaced only when files arrive; a zero count
							// keeps the current terms.
							TSM.AtualizaPrazosReturns prazos = serv.AtualizaPrazos(CodigoVendedor);
							TotalArquivos = prazos.TotalArquivos;
							NomeArquivoOriginal = prazos.NomeArquivo;
							TotalPrazos = prazos.Registros;
							
							if (!prazos.Erro.equals(""))
							{
								AtualizaEdit("Erro no retorno do servidor: " + prazos.Erro, true);
								HabilitaBotoes();
								
								conn.CloseSession();
								return;
							}
						}
						catch (DBXException e)
						{
							Log.e("Epsystem Mobile", "Erro no recebimento de informações das condições de pagamento: " + e.toString());
							HabilitaBotoes();
							
							conn.CloseSession();
							return;
						}
						
						if (TotalPrazos>0)
						{
							AtualizaEdit(String.valueOf(TotalPrazos) + " prazos de pagamento para atualizar em " + Integer.parseInt(TotalArquivos) + " arquivo(s).", false);
							
							// Download do arquivo com os prazos
							MensagemProcessoAtual("Baixando arquivo(s) de condições de pagamento...");
							pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
							ProgressoAtual = 0;
							
							for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
							{
								String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
								if (!DownloadArquivo(NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP"))
								{
									AtualizaEdit("Erro no download do arquivo de condições de pagamento.", true);
									retornoprazos = false;
								}
							}
							
							// Descompacta arquivos
							if (retornoprazos)
							{
								AtualizaEdit("Download do(s) arquivo(s) concluído.", false);
								MensagemProcessoAtual("Descompactando arquivo(s)...");

								pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
								ProgressoAtual = 0;
								
								for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
								{
									String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
									if (!DescompactaArquivo(Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp))
									{
										AtualizaEdit("Falha na descompactação do arquivo de condições de pagamento " + NomeArquivoRecebido + ".", true);
										retornoprazos = false;
									}
								}
							}
														
							// Atualiza banco de dados local
							if (retornoprazos)
							{
								AtualizaEdit("Descompactação do(s) arquivo(s) concluída.", false);
								MensagemProcessoAtual("Atualizando condições de pagamento...");
								
								dsPrazos = new DBAdapterPrazos(AtualizacaoBancoDados.this);
								dsPrazos.open();
								
								dsPrazos.EliminaTodosPrazos();
								
								pbProgressoAtual.setMax(TotalPrazos);
								ProgressoAtual = 0;							
								
								if (!dsPrazos.InserePrazosInsertHelper(NomeArquivoOriginal, pbProgressoAtual, Integer.parseInt(TotalArquivos)))
								{
									retornoprazos = false;
								}
								else
								{
									AtualizaEdit("Atualização de condições de pagamento concluída.", false);
								}
								dsPrazos.close();
							}
						}
						else
						{
							AtualizaEdit("Nenhuma condição de pagamento para atualizar.", false);
						}
						
						// Atualiza progresso geral
						AtualizaProgressoGeral();			

						
					// Baixa atualização dos códigos para faturamento
						MensagemProcessoAtual("Aguardando informações do servidor...");
						AtualizaEdit("Recebendo informações de códigos para faturamento.", false);
						retornocodigosfaturamento = true;

						try 
						{
							// Zera os passos
							ProgressoAtual = 0;
							AtualizaProgressoAtual();
							
							// Billing codes follow the same rule as payment terms: replaced on a
							// successful load, kept on a zero count.
							TSM.AtualizaCodigosFaturamentoReturns codigosfaturamento = serv.AtualizaCodigosFaturamento(CodigoVendedor);
							TotalArquivos = codigosfaturamento.TotalArquivos;
							NomeArquivoOriginal = codigosfaturamento.NomeArquivo;
							TotalCodigosFaturamento = codigosfaturamento.Registros;
							
							if (!codigosfaturamento.Erro.equals(""))
							{
								AtualizaEdit("Erro no retorno do servidor: " + codigosfaturamento.Erro, true);
								HabilitaBotoes();
								
								conn.CloseSession();
								return;
							}
						}
						catch (DBXException e)
						{
							Log.e("Epsystem Mobile", "Erro no recebimento de informações dos códigos para faturamento: " + e.toString());
							HabilitaBotoes();
							
							conn.CloseSession();
							return;
						}

						if (TotalCodigosFaturamento>0)
						{
							AtualizaEdit(String.valueOf(TotalCodigosFaturamento) + " códigos para faturamento para atualizar em " + Integer.parseInt(TotalArquivos) + " arquivo(s).", false);
							
							// Download do arquivo com os códigos para faturamento
							MensagemProcessoAtual("Baixando arquivo(s) de códigos para faturamento...");
							pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
							ProgressoAtual = 0;
							
							for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
							{
								String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
								if (!DownloadArquivo(NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP"))
								{
									AtualizaEdit("Erro no download do arquivo de códigos para faturamento.", true);
									retornocodigosfaturamento = false;
								}
							}
							
							// Descompacta arquivos
							if (retornocodigosfaturamento)
							{
								AtualizaEdit("Download do(s) arquivo(s) concluído.", false);
								MensagemProcessoAtual("Descompactando arquivo(s)...");

								pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
								ProgressoAtual = 0;
								
								for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
								{
									String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
									if (!DescompactaArquivo(Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp))
									{
										AtualizaEdit("Falha na descompactação do arquivo de códigos para faturamento " + NomeArquivoRecebido + ".", true);
										retornocodigosfaturamento = false;
									}
								}
							}
														
							// Atualiza banco de dados local
							if (retornocodigosfaturamento)
							{
								AtualizaEdit("Descompactação do(s) arquivo(s) concluída.", false);
								MensagemProcessoAtual("Atualizando códigos para faturamento...");
								
								dsCodigosFaturamento = new DBAdapterCodigosFaturamento(AtualizacaoBancoDados.this);
								dsCodigosFaturamento.open();
								
								dsCodigosFaturamento.EliminaTodosCodigosFaturamento();
								
								pbProgressoAtual.setMax(TotalCodigosFaturamento);
								ProgressoAtual = 0;							
								
								if (!dsCodigosFaturamento.InsereCodigosFaturamentoInsertHelper(NomeArquivoOriginal, pbProgressoAtual, Integer.parseInt(TotalArquivos)))
								{
									retornocodigosfaturamento = false;
								}
								else
								{
									AtualizaEdit("Atualização de códigos para faturamento concluída.", false);
								}
								dsCodigosFaturamento.close();
							}
						}
						else
						{
							AtualizaEdit("Nenhum código de faturamento para atualizar.", false);
						}
						
						// Atualiza progresso geral
						AtualizaProgressoGeral();			

						
						
					// Baixa atualização dos avisos
						MensagemProcessoAtual("Aguardando informações do servidor...");
						AtualizaEdit("Recebendo avisos.", false);
						retornoavisos = true;

						try 
						{
							// Zera os passos
							ProgressoAtual = 0;
							AtualizaProgressoAtual();

							// Notices come back inline as two text fields rather than as files.
							// The local notices table is emptied and refilled with that single
							// pair, and the step bar is given a maximum of 1.
							TSM.PegaAvisosReturns avisos = serv.PegaAvisos(CodigoVendedor);
							if (!avisos.Erro.equals(""))
							{
								AtualizaEdit("Erro no retorno do servidor: " + avisos.Erro, true);
								HabilitaBotoes();
								
								conn.CloseSession();
								return;
							}							

							AtualizaEdit("Baixando aviso(s).", false);
							MensagemProcessoAtual("Atualizando aviso(s)...");
							pbProgressoAtual.setMax(1);
							ProgressoAtual = 0;
							
							dsAvisos = new DBAdapterAvisos(AtualizacaoBancoDados.this);
							dsAvisos.open();
								
							dsAvisos.EliminaTodosAvisos();
						
							// Atualiza banco de dados local
							if (!dsAvisos.InsereAvisosInsertHelper(avisos.AvisoRep.toString(), avisos.Aviso.toString()))
							{
								retornoavisos = false;
							}
							else
							{
								AtualizaEdit("Atualização de avisos concluída.", false);
							}								
								
							dsAvisos.close();
						}
						catch (DBXException e)
						{
							Log.e("Epsystem Mobile", "Erro no recebimento de informações dos avisos: " + e.toString());
							HabilitaBotoes();
							
							conn.CloseSession();
							return;
						}						
						
						// Atualiza progresso geral
						AtualizaProgressoGeral();			
						
						
					// Baixa atualização dos dados da empresa
						MensagemProcessoAtual("Aguardando informações do servidor...");
						AtualizaEdit("Recebendo dados da empresa.", false);
						retornoempresa = true;
						
						try 
						{
							ProgressoAtual = 0;
							AtualizaProgressoAtual();
							// Company data also arrives inline. dsEmpresa, opened at the start of
							// the run, is reused here and closed only at the very end.
							TSM.DadosEmpresaReturns empresa = serv.DadosEmpresa(CodigoVendedor);

							if (!empresa.Erro.equals(""))
							{
								AtualizaEdit("Erro no retorno do servidor: " + empresa.Erro, true);
								HabilitaBotoes();
								
								conn.CloseSession();
								return;
							}
							
							AtualizaEdit("Baixando dados da empresa.", false);
							MensagemProcessoAtual("Atualizando dados da empresa...");
							pbProgressoAtual.setMax(1);
							ProgressoAtual = 0;

							// Atualiza Banco local
							dsEmpresa.EliminaTodasEmpresas();
							
							// The company row is rewritten with the server's fields plus the
							// counter read at the start, increased by one. This increment is what
							// moves the every-fifth-run schedule for carriers and suppliers
							// forward.
							if (!dsEmpresa.InsereEmpresaInsertHelper(empresa.Razao.toString(), empresa.Fone.toString(), empresa.Email.toString(), empresa.Smtp.toString(), empresa.Porta.toString(), empresa.Usuario.toString(), empresa.Senha.toString(), empresa.Autenticacao.toString(), empresa.Ssl.toString(), empresa.TotalizaEntrega.toString(), emp.getContador() + 1))
							{
								retornoempresa = false;					
							}
							else
							{
								AtualizaEdit("Atualização dos dados da empresa concluído.", false);
							}								
						}
						catch (DBXException e)
						{
							Log.e("Epsystem Mobile", "Erro no recebimento de informações dos dados da empresa: " + e.toString());
							HabilitaBotoes();							

							conn.CloseSession();
							return;
						}
						
						// Atualiza progresso geral
						AtualizaProgressoGeral();			
							
						
					// Baixa atualização dos fornecedores dos produtos
						retornofornecedorprodutos = true;
												
						// Uses the same emp counter as the carrier step, so suppliers and carriers
						// are always fetched on the same runs.
						if (emp.getContador() % 5 == 0)
						{
							MensagemProcessoAtual("Aguardando informações do servidor...");
							AtualizaEdit("Recebendo informações de fornecedores dos produtos.", false);
							
							try 
							{
								// Zera os passos
								ProgressoAtual = 0;
								AtualizaProgressoAtual();
								
								TSM.AtualizaFornecedorProdutosReturns fornecedores = serv.AtualizaFornecedorProdutos(CodigoVendedor);
								TotalArquivos = fornecedores.TotalArquivos;
								NomeArquivoOriginal = fornecedores.NomeArquivo;
								TotalFornecedorProdutos = fornecedores.Registros;
								
								if (!fornecedores.Erro.equals(""))
								{
									AtualizaEdit("Erro no retorno do servidor: " + fornecedores.Erro, true);
									HabilitaBotoes();
									
									conn.CloseSession();
									return;
								}
							}
							catch (DBXException e)
							{
								Log.e("Epsystem Mobile", "Erro no recebimento de informações dos fornecedores de produtos: " + e.toString());
								HabilitaBotoes();
								
								conn.CloseSession();
								return;
							}									
							
							if (TotalFornecedorProdutos>0)
							{
								AtualizaEdit(String.valueOf(TotalFornecedorProdutos) + " fornecedores de produtos para atualizar em " + Integer.parseInt(TotalArquivos) + " arquivo(s).", false);
								
								// Download do arquivo com os fornecedores de produtos
								MensagemProcessoAtual("Baixando arquivo(s) de fornecedores de produtos...");
								pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
								ProgressoAtual = 0;
								
								for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
								{
									String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
									if (!DownloadArquivo(NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP"))
									{
										AtualizaEdit("Erro no download do arquivo de fornecedores de produtos.", true);
										retornofornecedorprodutos = false;
									}
								}
								
								// Descompacta arquivos
								if (retornofornecedorprodutos)
								{
									AtualizaEdit("Download do(s) arquivo(s) concluído.", false);
									MensagemProcessoAtual("Descompactando arquivo(s)...");
	
									pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
									ProgressoAtual = 0;
									
									for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
									{
										String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
										if (!DescompactaArquivo(Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp))
										{
											AtualizaEdit("Falha na descompactação do arquivo de fornecedores de produtos " + NomeArquivoRecebido + ".", true);
											retornofornecedorprodutos = false;
										}
									}
								}
															
								// Atualiza banco de dados local
								if (retornofornecedorprodutos)
								{
									AtualizaEdit("Descompactação do(s) arquivo(s) concluída.", false);
									MensagemProcessoAtual("Atualizando fornecedores de produtos...");									
									
									dsFornecedorProdutos = new DBAdapterFornecedorProdutos(AtualizacaoBancoDados.this);
									dsFornecedorProdutos.open();
									
									// Supplier rows are replaced only after all of this step's
									// files downloaded and unpacked.
									dsFornecedorProdutos.EliminaTodosFornecedorProdutos();
	
									pbProgressoAtual.setMax(TotalFornecedorProdutos);
									ProgressoAtual = 0;							
									
									if (!dsFornecedorProdutos.InsereFornecedorProdutosInsertHelper(NomeArquivoOriginal, pbProgressoAtual, Integer.parseInt(TotalArquivos)))
									{
										retornofornecedorprodutos = false;
									}
									else
									{
										AtualizaEdit("Atualização de fornecedores de produtos concluída.", false);
									}
									
									dsFornecedorProdutos.close();
								}
							}
							else
							{
								AtualizaEdit("Nenhum fornecedor de produtos para atualizar.", false);
							}
						}
						
						// Atualiza progresso geral
						AtualizaProgressoGeral();			
												
						
					// Baixa atualização dos vendas
						MensagemProcessoAtual("Aguardando informações do servidor...");
						AtualizaEdit("Recebendo informações de vendas.", false);
						retornovendas = true;

						try 
						{
							// Zera os passos
							ProgressoAtual = 0;
							AtualizaProgressoAtual();
							
							// Sales are cleared in both branches: replaced when files arrive,
							// emptied when the server reports none.
							TSM.AtualizaVendasReturns vendas = serv.AtualizaVendas(CodigoVendedor);
							TotalArquivos = vendas.TotalArquivos;
							NomeArquivoOriginal = vendas.NomeArquivo;
							TotalVendas = vendas.Registros;
							
							if (!vendas.Erro.equals(""))
							{
								AtualizaEdit("Erro no retorno do servidor: " + vendas.Erro, true);
								HabilitaBotoes();
								
								conn.CloseSession();
								return;
							}
						}
						catch (DBXException e)
						{
							Log.e("Epsystem Mobile", "Erro no recebimento de informações dos vendas: " + e.toString());
							HabilitaBotoes();
							
							conn.CloseSession();
							return;
						}
						
						dsVendas = new DBAdapterVendas(AtualizacaoBancoDados.this);
						dsVendas.open();							

						// Efetua download do arquivo de vendas, depois de baixado é descompactado e inserido no banco de dados local
						if (TotalVendas>0)
						{
							AtualizaEdit(String.valueOf(TotalVendas) + " vendas para atualizar em " + Integer.parseInt(TotalArquivos) + " arquivo(s).", false);
							
							// Download do arquivo com as vendas
							MensagemProcessoAtual("Baixando arquivo(s) de vendas...");
							pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
							ProgressoAtual = 0;
							
							for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
							{
								String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
								if (!DownloadArquivo(NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP"))
								{
									AtualizaEdit("Erro no download do arquivo de vendas.", true);
									retornovendas = false;
								}
							}
							
							// Descompacta arquivos
							if (retornovendas)
							{
								AtualizaEdit("Download do(s) arquivo(s) concluído.", false);
								MensagemProcessoAtual("Descompactando arquivo(s)...");

								pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
								ProgressoAtual = 0;
								
								for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
								{
									String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
									if (!DescompactaArquivo(Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp))
									{
										AtualizaEdit("Falha na descompactação do arquivo de vendas " + NomeArquivoRecebido + ".", true);
										retornovendas = false;
									}
								}
							}
														
							// Atualiza banco de dados local
							if (retornovendas)
							{
								AtualizaEdit("Descompactação do(s) arquivo(s) concluída.", false);
								MensagemProcessoAtual("Atualizando vendas...");

								pbProgressoAtual.setMax(TotalVendas);
								ProgressoAtual = 0;							
								
								dsVendas.EliminaTodasVendas();
								
								if (!dsVendas.InsereVendasInsertHelper(NomeArquivoOriginal, pbProgressoAtual, Integer.parseInt(TotalArquivos)))
								{
									retornovendas = false;
								}
								else
								{
									AtualizaEdit("Atualização de vendas concluída.", false);
								}
							}
						}
						else
						{
							dsVendas.EliminaTodasVendas();
							AtualizaEdit("Nenhuma venda para atualizar.", false);
						}
						
						dsVendas.close();
						
						// Atualiza progresso geral
						AtualizaProgressoGeral();		

						
					// Envia avisos para o departamento de compras
						MensagemProcessoAtual("Aguade, enviado aviso(s) para departamento de compras...");
						AtualizaEdit("Enviando aviso(s) para departamento de compras.", false);
						retornoavisosprodutos = true;

						// This step sends data rather than receiving it, pushing locally stored
						// purchase notices to the server one row at a time.
						dsAvisosProdutos = new DBAdapterAvisosProdutos(AtualizacaoBancoDados.this);
						dsAvisosProdutos.open();							

						Cursor cursor = null;
						try 
						{
							// Zera os passos
							ProgressoAtual = 0;
							AtualizaProgressoAtual();

							// Both filter arguments are empty strings. The row count sets the step
							// bar's maximum and the number of loop passes.
							cursor = dsAvisosProdutos.getConsultaAvisos("", "");
							
							pbProgressoAtual.setMax(cursor.getCount());
							AtualizaEdit(cursor.getCount() + " aviso(s) para ser(em) enviado(s).", false);
							
							for (int i = 1; i <= cursor.getCount(); i++)
							{
								// Each row becomes one INSERT text, with its three text fields
								// passed through EscapaSql. The seller code is formatted with
								// Locale.US and "%10.0f", which pads to ten characters. For
								// example, code 123 becomes seven spaces then 123 inside the
								// quotes.
								Sql = "INSERT INTO AVISOCOMPRAS (AC_CODPRO,AC_USUARIO,AC_ESTACAO,AC_HISTORICO,AC_OBSERVACAO)";
								Sql += " VALUES ('" + EscapaSql(cursor.getString(cursor.getColumnIndex("codigoproduto"))) + "'," +
					                   "'VENDEDOR: " + String.format(Locale.US, "%10.0f", usuario.getCodigo()) + "'," +
									   "'TABLET'," +
					        		   "'" + EscapaSql(cursor.getString(cursor.getColumnIndex("historico"))) + "'," +
					        		   "'" + EscapaSql(cursor.getString(cursor.getColumnIndex("observacoes"))) + "')";
							
								TSM.InsereAvisosComprasReturns avisoscompras = serv.InsereAvisosCompras(Sql);
					
								// A non-empty Mensagem marks that row as not accepted. The loop
								// keeps sending the remaining rows and only the flag records the
								// failure.
								if (!avisoscompras.Mensagem.equals(""))
								{
									retornoavisosprodutos = false;
								}
									
								AtualizaProgressoAtual();
								cursor.moveToNext();		
							}
						}
						catch (DBXException e)
						{
							Log.e("Epsystem Mobile", "Erro no envio dos avisos para departamento de compras: " + e.toString());
							HabilitaBotoes();							

							conn.CloseSession();
							return;
						}
						catch (SQLException e)
						{
							Log.e("Epsystem Mobile", "Erro no envio dos avisos para departamento de compras: " + e.toString());
							HabilitaBotoes();							

							conn.CloseSession();
							return;
						}
						finally
						{
							// Runs on every exit from the try, including the early returns in both
							// catch blocks, so the cursor is always released.
							if (cursor != null) cursor.close();
						}
						
						// Local notices are deleted only when every row was accepted, so failed
						// sends stay available for the next run.
						if (retornoavisosprodutos) dsAvisosProdutos.EliminaTodosAvisosProdutos();							
						
						dsAvisosProdutos.close();
						
						// Atualiza progresso geral
						AtualizaProgressoGeral();


					// Baixa atualização da previsão de entrega dos produtos
						MensagemProcessoAtual("Aguardando informações do servidor...");
						AtualizaEdit("Recebendo informações de previsões de entregas de produtos.", false);
						retornoprevisaoentrega = true;
													
						try 
						{
							// Zera os passos
							ProgressoAtual = 0;
							AtualizaProgressoAtual();

							// Delivery forecasts arrive as files but are applied to the existing
							// products table through AtualizaDataEntrega instead of a separate
							// table.
							TSM.AtualizaPrevisaoEntregaReturns previsao = serv.AtualizaPrevisaoEntrega(CodigoVendedor);
							TotalArquivos = previsao.TotalArquivos;
							NomeArquivoOriginal = previsao.NomeArquivo;
							TotalPrevisoes = previsao.Registros;
							
							if (!previsao.Erro.equals(""))
							{
								AtualizaEdit("Erro no retorno do servidor: " + previsao.Erro, true);
								HabilitaBotoes();
								
								conn.CloseSession();
								return;
							}
						}
						catch (DBXException e)
						{
							Log.e("Epsystem Mobile", "Erro no recebimento de previsões de entregas dos produtos: " + e.toString());
							HabilitaBotoes();
							
							conn.CloseSession();
							return;
						}
						
						// Products are opened before the count check and closed after it on both
						// branches, even when there is nothing to apply.
						dsProdutos = new DBAdapterProdutos(AtualizacaoBancoDados.this);
						dsProdutos.open();						
						
						if (TotalPrevisoes>0)
						{
							AtualizaEdit(String.valueOf(TotalPrevisoes) + " previsão(ões) para atualizar em " + Integer.parseInt(TotalArquivos) + " arquivo(s).", false);
							
							// Download do arquivo com as previsões de entrega
							MensagemProcessoAtual("Baixando arquivo(s) de previsão(ões)...");
							pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
							ProgressoAtual = 0;
							
							for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
							{
								String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
								if (!DownloadArquivo(NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP"))
								{
									AtualizaEdit("Erro no download do arquivo de previsões.", true);
									retornoprevisaoentrega = false;
								}
							}
							
							// Descompacta arquivos
							if (retornoprevisaoentrega)
							{
								AtualizaEdit("Download do(s) arquivo(s) concluído.", false);
								MensagemProcessoAtual("Descompactando arquivo(s)...");

								pbProgressoAtual.setMax(Integer.parseInt(TotalArquivos));
								ProgressoAtual = 0;
								
								for (int i = 1; i <= Integer.parseInt(TotalArquivos); i++)
								{
									String NomeArquivoRecebido = NomeArquivoOriginal + String.format("%03d", i);
									if (!DescompactaArquivo(Configuracoes.pastatemp + NomeArquivoRecebido + ".ZIP", Configuracoes.pastatemp))
									{
										AtualizaEdit("Falha na descompactação do arquivo de previsões " + NomeArquivoRecebido + ".", true);
										retornoprevisaoentrega = false;
									}
								}
							}
														
							// Atualiza banco de dados local
							if (retornoprevisaoentrega)
							{
								AtualizaEdit("Descompactação do(s) arquivo(s) concluída.", false);
								MensagemProcessoAtual("Atualizando previsões de entrega...");

								pbProgressoAtual.setMax(TotalPrevisoes);
								ProgressoAtual = 0;
								
								if (!dsProdutos.AtualizaDataEntrega(NomeArquivoOriginal, pbProgressoAtual, Integer.parseInt(TotalArquivos)))
								{
									retornoprevisaoentrega = false;
								}
								else
								{
									AtualizaEdit("Atualização de previsões de entregas concluída.", false);
								}
							}
						}
						else
						{
							AtualizaEdit("Nenhuma previsão de entrega para atualizar.", false);
						}

						dsProdutos.close();
						
						// Atualiza progresso geral
						AtualizaProgressoGeral();			
						
						
					// Baixa atualização dos estados
						MensagemProcessoAtual("Aguardando informações do servidor...");
						AtualizaEdit("Recebendo informações dos estados.", false);
						retornoestados = true;

						try 
						{
							// States come back as an inline dataset instead of files. A non-empty
							// Mensagem clears the flag and stops the run.
							TSM.PegaEstadosReturns estados = serv.PegaEstados(CodigoVendedor);
							
							ProgressoAtual = 0;
							AtualizaProgressoAtual();
							
							TotalEstados = estados.Registros;
							
							if (!estados.Mensagem.equals(""))
							{
								retornoestados = false;
								
								AtualizaEdit("Erro no retorno do servidor: " + estados.Mensagem, true);
								HabilitaBotoes();
								
								conn.CloseSession();
								return;
							}
							
							if (TotalEstados>0)
							{
								AtualizaEdit(String.valueOf(TotalEstados) + " estados para atualizar.", false);

								TDataSet ds = estados.returnValue;
								
								dsEstados = new DBAdapterEstados(AtualizacaoBancoDados.this);
								dsEstados.open();	
								dsEstados.EliminaTodosEstados();
								
								// Each dataset row supplies CL_ESTADO as text and
								// ES_DESCONTOADICIONAL as a double. The table is emptied only when
								// the server reported at least one state, and the insert results
								// are not checked.
								while (ds.next())
								{
									dsEstados.InsereEstadosInsertHelper(ds.getValue("CL_ESTADO").GetAsString(), ds.getValue("ES_DESCONTOADICIONAL").GetAsDouble());
								}
								
								dsEstados.close();								
								AtualizaEdit("Atualização de Estados concluída.", false);
							}
							else
							{
								AtualizaEdit("Nenhum Estado para atualizar.", false);
							}
						}
						catch (DBXException e)
						{
							Log.e("Epsystem Mobile", "Erro no recebimento de informações dos estados: " + e.toString());
							HabilitaBotoes();
							
							conn.CloseSession();
							
							AtualizaEdit("Erro no recebimento de informações dos estados: " + e.toString(), true);
							return;
						}						
						
						// Atualiza progresso geral
						ProgressoAtual = 0;
						// Resets the step bar to 0 before the final general step, leaving
						// ProgressoAtual at 1.
						AtualizaProgressoAtual();
						
						AtualizaProgressoGeral();
						
						// Definição do resultado da atualização
						if (retornoprodutos == true && retornocli == true && retornocon == true && retornodesc == true && retornoitenscon == true &&
							retornodoc == true && retornotransp == true && retornoprazos == true && retornocodigosfaturamento == true &&
							retornoavisos == true && retornoempresa == true && retornofornecedorprodutos == true && retornovendas == true &&
							retornoprevisaoentrega == true && retornoestados == true)
						   {
							// Full success refreshes the spinners, stores the update date from the
							// products step and the seller's e-mail from authentication, resets
							// the access count to 0 and saves the supervisor sent at login.
							Funcoes.AcertaSpinners(AtualizacaoBancoDados.this);
							MensagemProcessoAtual("Atualização finalizada.");
							
							dsUsuario.gravaData(DataAtualizacao, EmailVendedor);
							dsUsuario.gravaAcessos(0);
							dsUsuario.gravaSupervisor(idr.Supervisor,0);							
							AtualizaEdit("Fim " + Funcoes.RetornaDataHora() + ".", false);
						}
						else
						{
							// Any cleared flag in the check above lands here, and no user stamps
							// are written.
							MensagemProcessoAtual("Falha na atualização.");
							AtualizaEdit("Falha na atualização.", false);
						}
						
						// Normal end of the run: the session and both long-lived adapters are
						// closed, and the buttons are handed back to the user.
						conn.CloseSession();
						
						dsEmpresa.close();
						dsUsuario.close();
						HabilitaBotoes();
		        }
		    }.start();
		}
	}
	
	// Duplica apóstrofos para uso do valor em literal SQL
	private static String EscapaSql(String valor)
	{
		// Doubles each apostrophe so a value can sit inside a single-quoted SQL literal. For
		// example, caixa d'agua becomes caixa d''agua. A null input returns null, which string
		// concatenation then writes as the text null.
		return valor == null ? null : valor.replace("'", "''");
	}
	
	// Atualiza mensagem de processo atual
	private void MensagemProcessoAtual(final String mensagem) 
	{
	    // Posts through the main-thread handler, so the worker thread can change the label safely.
	    handler.post(new Runnable() 
	    {
	        public void run() 
	        {
            	tvProcessoAtual.setText(mensagem);
	        }
	    });	
	}	
	
	
	// Acrescenta mensagem ao registro de processos
	private void AtualizaEdit(final String mensagem, final boolean erro) 
	{
	    handler.post(new Runnable() 
	    {
	        public void run() 
	        {
            	// Each message becomes its own line at the end of the log box.
            	edProcessos.append(mensagem + "\n");
            	if (erro) {}
	        }
	    });	
	}
	
	// Habilita botões da activity atual
	private void HabilitaBotoes() 
	{
	    // Restores the idle screen on the UI thread and hides pbIndefinido, which also lifts the
	    // back-key block in onKeyDown.
	    handler.post(new Runnable() 
	    {
	        public void run() 
	        {
				btVoltar.setEnabled(true);
				btAtualizar.setEnabled(true);
				pbIndefinido.setVisibility(View.GONE);
				
				// On a first access this runs after any outcome, success or failure. It opens
				// MenuPrincipal with the seller code and closes this screen.
				if (getIntent().getBooleanExtra("PrimeiroAcesso", false))
				{
					Funcoes.AcertaSpinners(AtualizacaoBancoDados.this);
					Intent intent;
					
					intent = new Intent(AtualizacaoBancoDados.this, MenuPrincipal.class);
					intent.putExtra("idVendedor", CodigoVendedor);
					startActivity(intent);
					finish();
				}
	        }
	    });	
	}	
	
	// Avança o progresso do processo atual
	private void AtualizaProgressoAtual() 
	{
		// Shows the current counter, then increments it. Three calls after a reset to 0 therefore
		// show 0, 1 and 2 in turn.
		pbProgressoAtual.setProgress(ProgressoAtual++);
	}
	
	// Define o progresso geral da atualização
	private void AtualizaProgressoGeral() 
	{
		// Same post-increment rule as the step bar: the value set is ProgressoGeral before the
		// increment.
		pbProgressoGeral.setProgress(ProgressoGeral++);
	}		
	
	// Descompacta o arquivo zip na pasta de destino
	public boolean DescompactaArquivo(String Arquivo, String Destino)
	{
		try {
		// Advances the step bar after extraction even when extrairZip returns false. An exception
		// skips the advance and reports false.
		resultado = Funcoes.extrairZip(Arquivo, Destino);
		AtualizaProgressoAtual();
		}
		catch (Exception e)
		{
			resultado = false;
		}
		
		return resultado;
	}
		
	// Método para efetuar o download do arquivo através do FTP
	public boolean DownloadArquivo(String srcFilePath, String desFilePath)
	{
		try 
		{
			// Downloads from the "cadastro" location to the given local path. The step bar
			// advances after the call returns, whatever the result, but not when an exception is
			// thrown; that case is logged and reported as false.
			resultado = Funcoes.ftpDownload("cadastro", srcFilePath, desFilePath, true);
			AtualizaProgressoAtual();
		} 
		catch (Exception e)
		{
			Log.e("Epsystem", e.toString());
			resultado = false;
		}
		
		return resultado;
	}	
	
    /**
     * While pbIndefinido is visible, meaning a refresh is running, a back press returns false
     * without calling super. The Activity's default back handling therefore does not run, and the
     * screen stays open until HabilitaBotoes hides the indicator.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Bloqueando botão de voltar e o home enquanto estiver rodando a rotina automática
        if(((keyCode == KeyEvent.KEYCODE_BACK) && (pbIndefinido.getVisibility()==View.VISIBLE)) || 
            ((keyCode == KeyEvent.KEYCODE_HOME) && (pbIndefinido.getVisibility()==View.VISIBLE)))
            return false;
        else
            return super.onKeyDown(keyCode, event);
    }	    
}
