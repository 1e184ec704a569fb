/*
 * Lets the user look for a backup of their data on an FTP server and restore it onto the device.
 * The search button lists the server's backup folder on a worker thread, looking for a file named
 * with the four-digit seller code followed by "backup.zip". It posts that file's size and
 * timestamp to the screen through the handler, and the restore button appears only when a
 * timestamp was found. Restoring downloads that zip to the temp folder, extracts it, calls
 * DbExportImport.restoreDb and then deletes the temporary files. Worker threads go through
 * FinalizaDialog to swap or close the progress dialog and to report the result.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import br.seldalor.mobile.adapters.DBAdapterUsuario;
import br.seldalor.mobile.classedados.Usuario;
import br.seldalor.mobile.configuracoes.Configuracoes;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

public class Restaurar extends Activity {
    
	private TextView tvData, tvTamanho;
	private Button btProcurar, btRestaurar;
	private ProgressDialog dialog;
	/**
	 * Vendedor is set at the end of onCreate, before any click can run, and prefixes the backup
	 * file name. Tamanho and Data are written by the search thread and read on the UI thread by
	 * AcertaArquivo.
	 */
	private String Vendedor,Tamanho,Data;
	/**
	 * Created while the activity is constructed on the main thread, so runnables posted from the
	 * worker threads run on the UI thread.
	 */
	private Handler handler = new Handler();
	private ImageButton btVoltar;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Keeps the screen on while this activity is shown, so the display does not switch off
        // during a transfer.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.restaurar);

        TextView t = (TextView) findViewById(android.R.id.title);
        t.setGravity(Gravity.CENTER_HORIZONTAL);
        tvData = (TextView) findViewById(R.id.tvData);
        tvTamanho = (TextView) findViewById(R.id.tvTamanho);
        btProcurar = (Button) findViewById(R.id.btProcurar);
        btRestaurar = (Button) findViewById(R.id.btRestaurar);
        // Stays hidden until a search finds the backup file; AcertaArquivo makes it visible.
        btRestaurar.setVisibility(View.INVISIBLE);
        btVoltar = (ImageButton) findViewById(R.id.btVoltar);

        btProcurar.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				
				ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
				if (!Funcoes.ConexaoDadosPresente(cm)) {
					Funcoes.Mensagem("Sem conexão","Conexão de dados não está presente.",Restaurar.this);
				} else {
					// The worker thread does not touch this dialog directly; FinalizaDialog
					// dismisses it on the UI thread.
					dialog = ProgressDialog.show(Restaurar.this,"Aguarde","Localizando arquivo de backup...");
					// Earlier results are cleared so that a search that finds nothing leaves
					// tvData empty, which FinalizaDialog reports as a missing backup.
					tvTamanho.setText("");
					tvData.setText("");
					btRestaurar.setVisibility(View.INVISIBLE);
          	    	new Thread() {
						public void run() {
          	    		  FTPClient ftp = new FTPClient();
          	    		  try { 
	        	 			  ftp.connect(Configuracoes.hostftpbackup,Configuracoes.portaftpbackup);
	        	 			  ftp.login(Configuracoes.loginftpbackup,Configuracoes.senhaftpbackup);
	        	 			  ftp.setFileType(FTP.BINARY_FILE_TYPE);
	        	 			  ftp.setFileTransferMode(FTP.STREAM_TRANSFER_MODE);
	        	 			  ftp.enterLocalPassiveMode();
	        	 			  FTPFile[] Arquivos = ftp.listFiles(Configuracoes.pastaftpbackup);
	        	 			  // Reset before the scan so values from a previous search cannot
	        	 			  // survive a search that finds no file.
	        	 			  Tamanho = "";
	        	 			  Data = "";
	        	 			  
			  		          for (int i=0; i<=Arquivos.length-1; i++) {
			  		        	  if (Arquivos[i].getName().toString().equals(Vendedor+"backup.zip")) {
			  		        		// Size is shown in kilobytes with no decimals, for example
			  		        		// 2,560,000 bytes / 1024.00 = 2500.
			  		        		Tamanho = Funcoes.FormataValor((Arquivos[i].getSize()/1024.00),0);
			  		        		Data = Funcoes.RetornaDataHora(Arquivos[i].getTimestamp());
			  		        	  }
			  		          }
			  		          ftp.logout();
			  		          ftp.disconnect();
			  		          // AcertaArquivo is posted before FinalizaDialog, so the handler
			  		          // fills tvData first. The empty message then sends FinalizaDialog to
			  		          // its found or not-found check.
			  		          AcertaArquivo();
			  		          FinalizaDialog("",true,false);
          	    		  	} catch (Exception e) {
    	 			          Log.e("Epsystem Mobile", e.toString());
    	 			          // On any exception the message is non-empty and Finalizado is true,
    	 			          // so it is shown as an information dialog and the back button is
    	 			          // enabled again.
    	 			          FinalizaDialog("Erro na geração do backup.",true,true);
    	 			  		} finally {
    	 			  		  // Runs after the normal logout and disconnect as well as after an
    	 			  		  // exception.
    	 			  		  Funcoes.FtpEncerra(ftp);
    	 			  		}
					 }
          	    }.start();
				}
			}
		});
        
    	btRestaurar.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
					
				ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
				if (!Funcoes.ConexaoDadosPresente(cm)) {
					Funcoes.Mensagem("Sem conexão","Conexão de dados não está presente.",Restaurar.this);
				} else {
        		
					AlertDialog.Builder dialogo = new AlertDialog.Builder(Restaurar.this);
					dialogo.setTitle("Confirmação");
					dialogo.setIcon(R.drawable.iconeaplicacao);
					dialogo.setMessage("Confirma a restauração dos dados?");
					dialogo.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
    	
			            public void onClick(DialogInterface dialog, int which) {
			            	
			            	// Runs on the UI thread when the confirmation is accepted; the
			            	// negative button has no listener and only closes the dialog.
			            	IniciaRestauracao();
			            }
        			});

					dialogo.setNegativeButton("Não", null);
					dialogo.show();
				}
			}
		});
        
        btVoltar.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				
				finish();
			}
		});
	
        DBAdapterUsuario dsUsuario = new DBAdapterUsuario(this);
    	dsUsuario.open();
    	Usuario usuario = dsUsuario.getUsuario();
    	// Zero-padded to four digits, for example a code of 12 gives "0012", which is used as the
    	// backup file name prefix.
    	Vendedor = String.format("%04.0f",usuario.getCodigo());
    	dsUsuario.close();

    }
    
	/**
	 * The back button stays disabled until a FinalizaDialog call re-enables it. Each step runs
	 * only if the previous one returned true, and every failure path reports through
	 * FinalizaDialog.
	 */
	private void IniciaRestauracao() {
		
		btVoltar.setEnabled(false);
		dialog = ProgressDialog.show(Restaurar.this,"Aguarde","Fazendo download do arquivo de backup...");
		new Thread() {
			public void run() {
				try {
					if (Funcoes.ftpDownload("backup",Vendedor+"backup.zip",
						Configuracoes.pastatemp+Vendedor+"backup.zip",false)) {
						// A non-empty message with Finalizado false closes the current progress
						// dialog and opens a new one showing the next step.
						FinalizaDialog("Descompactando arquivo de backup...",false,false);
						if (Funcoes.extrairZip(Configuracoes.pastatemp+Vendedor+"backup.zip",
							Configuracoes.pastatemp)) {
							FinalizaDialog("Atualizando novo arquivo...",false,false);
							if (DbExportImport.restoreDb()) {
								// The temporary zip and backup.db are deleted only when the
								// restore succeeded.
								Funcoes.ApagaArquivo(Configuracoes.pastatemp+Vendedor+"backup.zip");
								Funcoes.ApagaArquivo(Configuracoes.pastatemp+"backup.db");
								FinalizaDialog("Informações atualizadas com sucesso!",true,false);
							} else {
								// Empty message with Erro true: tvData still holds the date from
								// the search, so FinalizaDialog shows the generic processing
								// error.
								FinalizaDialog("",false,true);
								Log.e("Epsystem","Não copiou informações");
							}
						} else {
							FinalizaDialog("",false,true);
							Log.e("Epsystem","Não descompactou arquivo");
						}
					} else {
						FinalizaDialog("",false,true);
						Log.e("Epsystem","Não efetuou download do arquivo");
					}
				} catch (Exception e) {
					Log.e("Epsystem",e.toString());
					FinalizaDialog("Erro na atualização dos dados.",true,true);
				}
			}
		}.start();
	}
	  
	/**
	 * Copies the search results into the views on the UI thread. An empty Data means no matching
	 * file, and in that case the restore button stays hidden.
	 */
	private void AcertaArquivo() {
	
		handler.post(new Runnable() {
			public void run() {
				tvTamanho.setText(Tamanho);
				tvData.setText(Data);
				if (!Data.equals("")) {
					btRestaurar.setVisibility(View.VISIBLE);
				}
			}
			});
	 }
		
	/**
	 * Runs on the UI thread and always dismisses the current dialog first. An empty message
	 * re-enables the back button and reports either a missing backup (tvData empty) or an error
	 * (Erro). A non-empty message is shown as information when Finalizado is true. Otherwise the
	 * message opens a new progress dialog, and dialog is reassigned so the next call dismisses
	 * that one.
	 */
	private void FinalizaDialog(final String Mensagem, final boolean Finalizado, final boolean Erro) {
	
		 handler.post(new Runnable() {
			public void run() {
				dialog.dismiss();
				if (Mensagem.equals("")) {
					btVoltar.setEnabled(true);
					if (tvData.getText().equals("")) {
						Funcoes.Mensagem("Erro","Arquivo de backup não encontrado!",Restaurar.this);
					} else {
						if (Erro) {
							Funcoes.Mensagem("Erro","Erro no processamento do backup!",Restaurar.this);
						}
					}
				} else {
					if (Finalizado) {
						btVoltar.setEnabled(true);
						Funcoes.Mensagem("Informação",Mensagem,Restaurar.this);
					} else {
						dialog = ProgressDialog.show(Restaurar.this,"Aguarde",Mensagem);
					}
				}
			}
			});
	 }
	
}
