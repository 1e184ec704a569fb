/*
 * Runs a confirmed backup of the app's database and shows when the last one was made. The seller
 * code (Vendedor) is read in onCreate through CarregaData(""), and IniciaBackup uses it to name
 * the zip. After a data-connection check, a worker thread exports the database, zips it into the
 * temp folder under external storage, uploads it over FTP and deletes the temporary files. Each
 * step reports through FinalizaDialog, which swaps the progress dialog on the UI thread. On
 * success the current date and time is saved as the new backup date.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import br.seldalor.mobile.adapters.DBAdapterUsuario;
import br.seldalor.mobile.classedados.Usuario;
import br.seldalor.mobile.configuracoes.Configuracoes;

public class Backup extends Activity {
	
	//Define os componentes
	private TextView tvData;
	private Button btBackup;
	private ImageButton btVoltar;
	private String Vendedor;
	private ProgressDialog dialog;
	/**
	 * Created during field initialisation on the main thread, so Runnables posted to it from the
	 * worker thread run on the UI thread.
	 */
	private Handler handler = new Handler();
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //Mantém a tela sempre ligada
    	getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
        
        //Seta o layout que será usado
        setContentView(R.layout.backup);
        
        //centraliza o titulo da aplicação na tela
        TextView titulo = (TextView)findViewById(android.R.id.title);
        titulo.setGravity(Gravity.CENTER_HORIZONTAL);
        
        //Atribui o blocos de campos e botões aos componentes definidos
        tvData = (TextView) findViewById(R.id.tvData);
        btBackup = (Button) findViewById(R.id.btBackup);
        btVoltar = (ImageButton) findViewById(R.id.btVoltar);
        
        btBackup.setOnClickListener(new Button.OnClickListener() {
  	      public void onClick(View v) {
      		
  	    	  AlertDialog.Builder dialogo = new AlertDialog.Builder(Backup.this);
  	    	  dialogo.setTitle("Confirmação");
              dialogo.setIcon(R.drawable.iconeaplicacao); 
              dialogo.setMessage("Confirma a criação da cópia de segurança?");
              dialogo.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
  				
  	    		public void onClick(DialogInterface dialog, int which) {
  	    			
  	    			IniciaBackup();
  				}
  			});
              
              dialogo.setNegativeButton("Não", null);
              dialogo.show();	
  	    	  
  	      }
  	    });
        
        btVoltar.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		
        		finish();
	      }
      });
        
        CarregaData("");
        
    }
    
    /**
     * An empty Data means load: the last backup date is shown and Vendedor is set. A non-empty
     * Data is stored as the new backup date and displayed, and Vendedor is left as it is.
     */
    private void CarregaData(String Data)
    {
    	DBAdapterUsuario dsUsuario = new DBAdapterUsuario(this);
  	  	dsUsuario.open();
  	  	
  	  	if (!Data.equals("")) {
  	  		dsUsuario.gravaBackup(Data);
  	  		tvData.setText(Data);
		}
  	  	else {
  	  		Usuario usuario = dsUsuario.getUsuario();
  	  		tvData.setText(usuario.getBackup() == null ? "" : usuario.getBackup());
  	  		
  	  		// The %04.0f pattern needs a floating-point code; a code of 7 gives "0007", which
  	  		// prefixes the zip name as "0007backup.zip".
  	  		Vendedor = String.format("%04.0f", usuario.getCodigo());
		}
      
        dsUsuario.close();
    	
    }
    
    private void IniciaBackup() {
    	
    	ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		
		if (!Funcoes.ConexaoDadosPresente(cm)) {
			Funcoes.Mensagem("Sem conexão", "Conexão de dados não está presente.", this);
		}
		else {
			
			// Both buttons stay disabled while the worker thread runs, so the user cannot leave or
			// start a second backup. FinalizaDialog turns them back on only when it is called with
			// Finalizado true.
			btVoltar.setEnabled(false);
			btBackup.setEnabled(false);
			
			dialog = ProgressDialog.show(Backup.this, "Aguarde", "Gerando arquivo de backup...");
			
			new Thread() {
	            public void run() {
	            	
	            	try {
	                	DbExportImport.exportDb();
	                	
	                	// Intermediate steps pass false, false: the current progress dialog is
	                	// dismissed and a new one opens with the next step's text.
	                	FinalizaDialog("Compactando arquivo...", false, false);
	                	
	                	ZiparArquivo ArquivoZip = new ZiparArquivo();
	    				String[] arquivos = new String[1];
	    				arquivos[0] = Environment.getExternalStorageDirectory() + Configuracoes.pastatemp + "backup.db";
	    								
	    				// compactar takes the destination zip path first and then the list of
	    				// source files, here only the exported backup.db.
	    				ArquivoZip.compactar(Environment.getExternalStorageDirectory() + Configuracoes.pastatemp + Vendedor + "backup.zip", arquivos);
	    				
	    				Funcoes.ApagaArquivo(Configuracoes.pastatemp + "backup.db");
	    				
	    				FinalizaDialog("Enviando arquivo para ftp...", false, false);
	    				
	    				// Both the local name and the remote name carry the seller prefix, so each
	    				// seller uploads under a distinct file name.
	    				Funcoes.ftpUpload(Vendedor + "backup.zip", Vendedor + "backup.zip");
	                    
	    				Funcoes.ApagaArquivo(Configuracoes.pastatemp + Vendedor + "backup.zip");
	    				
	    				FinalizaDialog("Cópia de segurança realizada com sucesso", true, false);

	            	}
	    			catch (Exception e) {
	    				Log.e("Epsystem", e.toString());
	    				// A failure in any step ends here, and FinalizaDialog skips the date
	    				// update because Erro is true.
	    				FinalizaDialog("Erro na geração do backup.", true, true);
	    			}
	            }
	        }.start();
		}
    	
    }
    
    /**
     * Always dismisses the current dialog first. With Finalizado false it opens a new progress
     * dialog holding Mensagem. With Finalizado true it re-enables the buttons and shows Mensagem;
     * when Erro is also false it records Funcoes.RetornaDataHora() through CarregaData.
     */
    private void FinalizaDialog(final String Mensagem, final boolean Finalizado, final boolean Erro) {
    	
    	handler.post(new Runnable() {
 	    	public void run() {
 	    		
 	    		dialog.dismiss();
 	            
 	            if (Finalizado) {
 	            	
 	            	btVoltar.setEnabled(true);
 	    			btBackup.setEnabled(true);
 	            		
 	            	Funcoes.Mensagem("Informação", Mensagem, Backup.this);
 	            	
 	            	if (!Erro) {
 	            		CarregaData(Funcoes.RetornaDataHora());
 	            	}
 	            	
 	            }
 	            else {
 	            	
 	        		dialog = ProgressDialog.show(Backup.this, "Aguarde", Mensagem);
 	        	}
 	        }
 	    });
    	
    }
    
}
