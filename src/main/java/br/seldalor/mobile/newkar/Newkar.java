/*
 * Login screen and entry point. It copies server and file-transfer settings from resources into
 * static configuration, prefills the stored login, and validates on a worker thread when "login"
 * is pressed. With no local user, it authenticates against the remote service, registers the
 * returned seller locally and records which configured server answered. Otherwise it compares the
 * typed login and password with the stored ones and counts accesses. Results return to the UI
 * thread through FinalizaDialogo, which shows a toast, closes the database the worker opened, and
 * opens either the data update screen or the main menu.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import br.seldalor.mobile.adapters.DBAdapterUsuario;
import br.seldalor.mobile.classedados.Usuario;
import br.seldalor.mobile.configuracoes.Configuracoes;

import com.embarcadero.javaandroid.DSProxy;
import com.embarcadero.javaandroid.DSRESTConnection;

public class Newkar extends Activity {
	private Button btLogin;
	private Button btCancelar;
	private ProgressDialog dialog;
	/**
	 * The handler is created when the activity is constructed on the main thread, so Runnables
	 * posted from the worker thread run on the UI thread.
	 */
	private Handler handler = new Handler();
	private Usuario usuario;
	/**
	 * Set only after a successful server registration; FinalizaDialogo reads it to force the
	 * update screen on that first login.
	 */
	private boolean PrimeiroAcesso = false;;
    /**
     * Every ConectaBanco call replaces this reference; the instance opened by the worker thread is
     * the one FinalizaDialogo later closes.
     */
    DBAdapterUsuario datasource;
    Usuario contacto;
    ListAdapter adapter;
    double CodigoVendedor;
    EditText edNomeUsuario;
    EditText edSenhaUsuario;
    
    public void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ((TextView)findViewById(android.R.id.title)).setGravity(Gravity.CENTER_HORIZONTAL);
        final ImageView imgImagemCadastro = (ImageView) findViewById(R.id.imgImagemCadastro);
        // This must run before validation, because ValidaUsuario reads the server list filled
        // here. A non-numeric port resource makes parseInt throw and stops onCreate.
        InicializaConfiguracaoes();
        imgImagemCadastro.setImageResource(R.drawable.logoprincipal);

        edNomeUsuario = (EditText)findViewById(R.id.edNomeUsuario);
		edNomeUsuario.requestFocus();
		edSenhaUsuario = (EditText)findViewById(R.id.edSenhaUsuario);
		// The raw input type requests a signed numeric keypad for the password field.
		edSenhaUsuario.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
		
		btLogin = (Button) findViewById(R.id.btLogin);
		btCancelar = (Button) findViewById(R.id.btCancelar);
		
		//Action for button cancel
		btCancelar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				FinalizaAplicacao();
			}
		});
		
		//Action for button login
		btLogin.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ValidaUsuario();
			}
		});
		
        ConectaBanco();
		usuario = datasource.getUsuario();
		// The sentinel name marks an empty local user table. When a real user is stored, its login
		// is prefilled and focus moves to the password.
		if(!"NENHUM USUARIO CADASTRADO".equals(usuario.getNome().toString())){
			edNomeUsuario.setText(usuario.getLogin().toString());
			edSenhaUsuario.requestFocus();
		}
		// The database is closed here because ValidaUsuario opens its own connection on the worker
		// thread.
		datasource.close();
	}
    
	//Validates the user locally, or registers it at the server when no local user exists
    private void ValidaUsuario(){
		// The progress dialog stays up until FinalizaDialogo dismisses it, and every branch of the
		// worker below ends by calling FinalizaDialogo.
		dialog = ProgressDialog.show(Newkar.this, "Aguarde", "Validando Usuário");
		
        new Thread() {
            public void run() {
        		ConectaBanco();
        		usuario = datasource.getUsuario();
        		if("NENHUM USUARIO CADASTRADO".equals(usuario.getNome().toString())){
		            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
			        if (Funcoes.ConexaoDadosPresente(cm)){
			    		DSRESTConnection conn = Funcoes.getConnection(Newkar.this, 20000);
			    		DSProxy.TSM serv = new DSProxy.TSM(conn);
			    		
			    		try {
			    			// The server receives the password with an "A" prefix and the mode
			    			// "Cadastro". The local record below stores the typed password without
			    			// the prefix, so later local checks compare plain typed text.
			    			DSProxy.TSM.AutenticaUsuarioReturns idr = serv.AutenticaUsuario(edNomeUsuario.getText().toString(), "A".concat(edSenhaUsuario.getText().toString()), "Cadastro");
			    			if (idr.returnValue == true){
								CodigoVendedor = idr.Vendedor;
			    				// The new local user gets the update marker "INICIAL", which makes
			    				// FinalizaDialogo send this first login to the update screen.
			    				datasource.criaUsuario(idr.Vendedor, idr.NomeVendedor, edNomeUsuario.getText().toString(), edSenhaUsuario.getText().toString(), "INICIAL", idr.Supervisor, 0.0);
			    				PrimeiroAcesso = true;
			    			}
			    			
			    			//Verifica se conectou em algum servidor preferencial
                            for(int i = 0; i < Configuracoes.ipservidor.length; i++){
                            	// Configured entries are compared in "host port" form. For
                            	// example, a session on host h and port 211 matches the entry "h
                            	// 211", and the first match stores its 1-based position, so a
                            	// match on the third entry saves 3.
                            	if (Configuracoes.ipservidor[i].equals(conn.getHost() + " " + conn.getPort())){
                            		datasource.gravaServidorPreferencial(i + 1);
                            		break;
                            	}
                            }

			    			// The long toast shows the server's own message for both acceptance
			    			// and refusal. The session is closed after reporting on both the
			    			// success and exception paths.
			    			FinalizaDialogo(idr.returnValue, idr.Mensagem.toString(), true);
			    			conn.CloseSession();
			    		} catch (Exception e) {
			    			FinalizaDialogo(false, "Falha na conexão com o servidor", true);
			    			Log.e("AppVendor", e.toString());
			    			conn.CloseSession();
			    		}
			        }else{
			        	FinalizaDialogo(false, "Conexão de dados não está presente", true);
			        }
        		}else{
        			if((usuario.getLogin().toString().equals(edNomeUsuario.getText().toString())) && 
        			  (usuario.getSenha().toString().equals(edSenhaUsuario.getText().toString()))){
        				CodigoVendedor = usuario.getCodigo();
        				Funcoes.AcertaSpinners(Newkar.this);
        				// Past twenty accesses, a non-supervisor is sent to the update screen. For
        				// example, a stored count of 21 with supervisor "N" redirects, while a
        				// count of 20 is accepted and saved as 21.
        				if((usuario.getAcessos() > 20) && !usuario.getSupervisor().equals("S")){
        					// FinalizaDialogo gets false here, so it only shows the message,
        					// dismisses the dialog and closes the database; the update screen is
        					// started directly below.
        					FinalizaDialogo(false, "Número de acessos excedito, necessário atualizar a base de dados!", false);
					        Intent intent = new Intent(Newkar.this, AtualizacaoBancoDados.class);
					    	intent.putExtra("PrimeiroAcesso", true);
					        intent.putExtra("idVendedor", CodigoVendedor);
					    	startActivity(intent);
					    	finish();
        				}else{
    						// The counter is written before success is reported, so every accepted
    						// local login moves one step toward the limit checked above.
    						datasource.gravaAcessos(usuario.getAcessos() + 1);
            				FinalizaDialogo(true, "Acesso liberado", false);
        				}
        			}else{
        				FinalizaDialogo(false, "Nome de usuário ou senha inválido!", false);	
        			}
        		}
            }
        }.start();		
    }
    
    //Function for terminate the dialog
    private void FinalizaDialogo(final boolean AcessoLiberado, final String mensagem, final boolean AvisoLongo){
        // Everything below touches views and the dialog, so it is posted to the UI thread instead
        // of running in the caller's worker thread.
        handler.post(new Runnable() {
            public void run() {
            	if (AvisoLongo){
            		Toast.makeText(Newkar.this, mensagem, Toast.LENGTH_LONG).show();	
            	}else{
            		Toast.makeText(Newkar.this, mensagem, Toast.LENGTH_SHORT).show();
            	}
                dialog.dismiss();
                if(AcessoLiberado){
                	// The user is reread because the worker may have just registered it. The
                	// update screen is chosen for the "INICIAL" marker, a first access, or more
                	// than 100 days since the last update: 101 days goes to updates, 100 goes to
                	// the main menu.
                	usuario = datasource.getUsuario();
        			if(usuario.getAtualizacao().equals("INICIAL") || PrimeiroAcesso || Funcoes.DiasUltimaAtualizacao(usuario.getAtualizacao()) > 100){
        	    		AtualizaTela("Atualização");
        			}else{
              	    	AtualizaTela("Principal");
        			}
                }
                // The database is closed in every outcome, granted or not, which releases the
                // connection the worker opened.
                datasource.close();
            }
        });
    }
    
    //Function for open other activities
    private void AtualizaTela(String tipo){
    	Intent intent;
    	// Any tipo other than "Principal" opens the update screen with PrimeiroAcesso true; both
    	// targets receive the seller code.
    	if (tipo.equals("Principal")){
    		intent = new Intent(this, MenuPrincipal.class);
    	}else{
	        intent = new Intent(this, AtualizacaoBancoDados.class);
	    	intent.putExtra("PrimeiroAcesso", true);
    	}
        intent.putExtra("idVendedor", CodigoVendedor);
    	startActivity(intent);
    	// finish removes the login screen, so Back from the next screen does not return here.
    	finish();
    }
    
    //Function for terminate application
    private void FinalizaAplicacao(){
    	// Cancel ends the whole process immediately with status 0.
    	System.exit(0);
    }

    //Function for create a connection with local database
    private void ConectaBanco(){
		datasource = new DBAdapterUsuario(this);
		datasource.open();
    }
    
    //Function for initiate the configuration for application
    private void InicializaConfiguracaoes(){
        Configuracoes.hostftp = this.getString(R.string.hostftp);
        Configuracoes.portaftp = Integer.parseInt(this.getString(R.string.portaftp));
        Configuracoes.loginftp = this.getString(R.string.loginftp);
        Configuracoes.senhaftp = this.getString(R.string.senhaftp);
        Configuracoes.hostftp2 = this.getString(R.string.hostftp2);
        Configuracoes.portaftp2 = Integer.parseInt(this.getString(R.string.portaftp2));
        Configuracoes.loginftp2 = this.getString(R.string.loginftp2);
        Configuracoes.senhaftp2 = this.getString(R.string.senhaftp2);
        
        Configuracoes.hostftpbackup = this.getString(R.string.hostftpbackup);
        Configuracoes.portaftpbackup = Integer.parseInt(this.getString(R.string.portaftpbackup));
        Configuracoes.loginftpbackup = this.getString(R.string.loginftpbackup);
        Configuracoes.senhaftpbackup = this.getString(R.string.senhaftpbackup);
        
        Configuracoes.hostftpimagens = this.getString(R.string.hostftpimagens);
        Configuracoes.portaftpimagens = Integer.parseInt(this.getString(R.string.portaftpimagens));
        Configuracoes.loginftpimagens = this.getString(R.string.loginftpimagens);
        Configuracoes.senhaftpimagens = this.getString(R.string.senhaftpimagens);
        
        Configuracoes.pastaftp = this.getString(R.string.pastaftp);
        Configuracoes.pastaftp2 = this.getString(R.string.pastaftp2);
        Configuracoes.pastaftpimagens = this.getString(R.string.pastaftpimagens);
        Configuracoes.pastaftpbackup = this.getString(R.string.pastaftpbackup);
        
        Configuracoes.PACKAGE_NAME = this.getString(R.string.PACKAGE_NAME);
        Configuracoes.localdownloadaplicacao = this.getString(R.string.localdownloadaplicacao);
        Configuracoes.nomeadaplicacao = this.getString(R.string.nomeadaplicacao);
        Configuracoes.pastatemp = this.getString(R.string.pastatemp);
        Configuracoes.pastaimagens = this.getString(R.string.pastaimagens);
        
        // This server list feeds the preferred-server match in ValidaUsuario, so its entries must
        // use the "host port" form built there.
        Configuracoes.ipservidor = getResources().getStringArray(R.array.ipservidor);
    }
}
