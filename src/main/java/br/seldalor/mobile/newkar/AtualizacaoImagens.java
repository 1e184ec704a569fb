/*
 * Screen that lists the zip archives in the image FTP folder and downloads, extracts and records
 * the chosen ones. onResume and the btTodos button run pegaarquivosimagens on a worker thread
 * under a progress dialog; it rebuilds arquivosdownloads and the list adapter. The btDownloads
 * worker takes that list, fetches each file to pastatemp, extracts it into pastaimagens, records
 * it with InsereImagen, then lists again. Workers hand most view changes to the main thread
 * through handler, and both paths share arquivosdownloads and ProgressoDownLoad.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.seldalor.mobile.adapters.DBAdapterImagens;
import br.seldalor.mobile.adapters.LvAdapterArquivoImagens;
import br.seldalor.mobile.classesviews.ItemListViewArquivoImagens;
import br.seldalor.mobile.configuracoes.Configuracoes;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

public class AtualizacaoImagens extends Activity {

	private DBAdapterImagens dsImagens;
	private ImageButton btVoltar;
	private EditText edProcessos;
	private ArrayList<ItemListViewArquivoImagens> arquivosdownloads;
    private LvAdapterArquivoImagens adapterListViewArquivoImagens;
    private ImageButton btDownloads;
    private Button btTodos;
    private ProgressBar pbProgresso;
    private ProgressBar pbProgressoGeral;
    public ListView lvarquivos;
    private ProgressDialog dialog;
    private ProgressBar pbProgressoZip;
  	/**
  	 * Created with the activity on the main thread, so the runnables posted by mostramensagem,
  	 * montalista, HabilitaBotoes and FinalizaDialogo run there.
  	 */
  	private Handler handler = new Handler();
  	/**
  	 * Next value that atualizaprogresso writes to pbProgressoGeral; the listing code and the
  	 * download code each reset it to 0 before counting.
  	 */
  	int ProgressoDownLoad;
  	double CodigoVendedor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
  	  
        super.onCreate(savedInstanceState);
				
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.atualizacaoimagens);
			  
		TextView titulo = (TextView) findViewById(android.R.id.title);		
		titulo.setGravity(Gravity.CENTER_HORIZONTAL);

		btVoltar = (ImageButton) findViewById(R.id.btVoltar);
		
		CodigoVendedor = getIntent().getDoubleExtra("idVendedor",0);	

		edProcessos = (EditText) findViewById(R.id.edProcessos);
		
		btDownloads = (ImageButton) findViewById(R.id.btdownload);
		
		btTodos = (Button) findViewById(R.id.btTodos);
		
		pbProgressoGeral = (ProgressBar) findViewById(R.id.pbProgressoGeral);
		
		pbProgressoZip = (ProgressBar) findViewById(R.id.pbProgressoZip);
		
		pbProgresso = (ProgressBar) findViewById(R.id.pbProgresso);
		
		// Hidden until a download starts; HabilitaBotoes hides it again when the download thread
		// ends.
		pbProgresso.setVisibility(View.INVISIBLE);
		
		btVoltar.setOnClickListener(new View.OnClickListener() {
       	 
        		public void onClick(View v) {
        		     	finish();
                }
        });

		btTodos.setOnClickListener(new View.OnClickListener() {
       	 
        	public void onClick(View v) {
        		dialog = ProgressDialog.show(AtualizacaoImagens.this, "Aguarde", "Carregando arquivos para download...");
        		new Thread() {
        				public void run() {
        					try{
                    			pegaarquivosimagens(true);
								FinalizaDialogo();
							} catch (Exception e) {
								Log.e("Epsystem Mobile", e.toString());
							}
						}
        		}.start();
            }
        });

		
		btDownloads.setOnClickListener(new View.OnClickListener() {
	       	 
      		public void onClick(View v) {
      			// a lista ainda nao existe se a consulta ao FTP nao terminou ou falhou
      			if(arquivosdownloads == null || arquivosdownloads.size()==0){
      				Funcoes.Mensagem("Informação","Nenhum arquivo para ser atualizado.",AtualizacaoImagens.this);
      			}else{
		   			// The controls stay disabled while the worker runs, so no second download or
		   			// exit can start; HabilitaBotoes turns them back on after success and after an
		   			// exception.
		   			btDownloads.setEnabled(false);
	      			lvarquivos.setEnabled(false);
	      			btVoltar.setEnabled(false);
	      			pbProgresso.setVisibility(View.VISIBLE);
           			new Thread() {
        				public void run() {
        					// The list as it was at the tap: a listing running meanwhile replaces the field.
        					ArrayList<ItemListViewArquivoImagens> arquivosdownloads = AtualizacaoImagens.this.arquivosdownloads;
        					try{
        						pbProgressoGeral.setProgress(0);
        						// The maximum is size minus one because atualizaprogresso writes
        						// the counter before incrementing it: with 3 files the bar
        						// receives 0, 1 and 2, ending at its maximum of 2.
        						pbProgressoGeral.setMax(arquivosdownloads.size()-1);
        						ProgressoDownLoad = 0;
        						dsImagens = new DBAdapterImagens(AtualizacaoImagens.this);
        						dsImagens.open();
        						// erro only records that some file failed; the loop goes on to the
        						// remaining files instead of stopping.
        						boolean erro = false;
	          		         
        						mostramensagem("Iniciando download dos arquivo(s).");

	        					mostramensagem(String.valueOf(arquivosdownloads.size())+" arquivos para ser(em) baixado(s).");				
        		         
	        					for (int i=0;i<=arquivosdownloads.size()-1;i++){
        		        		  
	        						mostramensagem("Baixando arquivo "+arquivosdownloads.get(i).getNomeArquivo().toString()+" "+(i+1)+"/"+String.valueOf(arquivosdownloads.size()));
        		        		  
	        						// The local path is pastatemp with the name appended directly,
	        						// with no separator added; the name was accepted by
	        						// nomeArquivoSimples during listing.
	        						if(Funcoes.ftpDownload("imagens",arquivosdownloads.get(i).getNomeArquivo().toString(),Configuracoes.pastatemp+arquivosdownloads.get(i).getNomeArquivo().toString(),false) == true){
        		        			  mostramensagem("Arquivo "+arquivosdownloads.get(i).getNomeArquivo().toString()+" contém "+String.valueOf(Funcoes.TotalArquivoZip(Configuracoes.pastatemp+arquivosdownloads.get(i).getNomeArquivo().toString()))+" imagem(ns).");
        		        			  mostramensagem("Descompactando arquivo.");
        		        			  // Only an archive that both downloads and extracts is
        		        			  // recorded through InsereImagen; any failure leaves it
        		        			  // unrecorded.
        		        			  if(Funcoes.extrairZip(Configuracoes.pastatemp+arquivosdownloads.get(i).getNomeArquivo().toString(),Configuracoes.pastaimagens,pbProgressoZip)){
        		        				  dsImagens.InsereImagen(arquivosdownloads.get(i).getNomeArquivo().toString());
        		        			  	  mostramensagem("Arquivo descompactado com sucesso.");
        		        			  }else{
        		        				  mostramensagem("Falha na descompactação do arquivo "+arquivosdownloads.get(i).getNomeArquivo().toString()+".");
        		        				  erro = true; 
        		        			  }
        		        		  }else{
        		        			  erro = true;
        		        			  mostramensagem("Falha no download do arquivo "+arquivosdownloads.get(i).getNomeArquivo().toString()+".");
        		        		  }
        		        		  atualizaprogresso();
        		        	  }
        		        	  dsImagens.close();
        		        	  if(erro){
        		        		  mostramensagem("Falha na recepção das imagens.");
        		        	  }else{
        		        		  mostramensagem("Arquivo(s) baixado(s) com sucesso.");
        		        	  }
                			  pegaarquivosimagens(false);
                			  HabilitaBotoes();
        					} catch (Exception e) {
        						Log.e("Epsystem Mobile", e.toString());
        						HabilitaBotoes();
        					}
        				}
        		  }.start();
        	  }
      		}
  	  });

    }

	@Override
	public void onResume() {
		super.onResume();
		dialog = ProgressDialog.show(AtualizacaoImagens.this, "Aguarde", "Carregando arquivos para download...");
		new Thread() {
			public void run() {
				try{
					pegaarquivosimagens(false);
					FinalizaDialogo();
				} catch (Exception e) {
					Log.e("Epsystem Mobile", e.toString());
				}
			}
		}.start();
	}

	/**
	 * Posted because the dialog belongs to the main thread while the caller is a worker thread.
	 */
	private void FinalizaDialogo() {
		handler.post(new Runnable() {
			public void run() {
				dialog.dismiss();
			}
		});
	}
	
	private void HabilitaBotoes() {
		handler.post(new Runnable() {
			public void run() {
   			 	btVoltar.setEnabled(true);
  			 	btDownloads.setEnabled(true);
      			lvarquivos.setEnabled(true);
      			pbProgresso.setVisibility(View.INVISIBLE);
			}
		});
	}

	private void atualizaprogresso() {
		// Post-increment: writes the current count, then advances it, so the first call after a
		// reset shows 0.
		pbProgressoGeral.setProgress(ProgressoDownLoad++);
	}

	private void montalista(final LvAdapterArquivoImagens adapterListViewArquivoImagens) {
		handler.post(new Runnable() {
            public void run() {
         		lvarquivos.setAdapter(adapterListViewArquivoImagens);
            }
	    });
	}
	
	private void mostramensagem(final String mensagem) {
		handler.post(new Runnable() {
            public void run() {
           	    edProcessos.append(mensagem+"\n");
           	    
           	    // This exact text, sent at the end of a download with no errors, also opens a
           	    // notice dialog; changing the wording in either place breaks that link.
           	    if(mensagem.equals("Arquivo(s) baixado(s) com sucesso.")){
           	      Funcoes.Mensagem("Aviso","Imagens atualizadas com sucesso.",AtualizacaoImagens.this);
           	    }
           	    
            }
	    });
	}
	
	private void pegaarquivosimagens(boolean Todos) {
		
		// Looked up here rather than in onCreate. The download branch needs a non-null
		// arquivosdownloads, which is only assigned further down in this method, so lvarquivos is
		// already set whenever that branch runs.
		lvarquivos = (ListView) findViewById(R.id.lvarquivos);
		// Its own adapter: the download thread keeps using dsImagens while a listing runs.
		DBAdapterImagens imagens = new DBAdapterImagens(this);
		FTPClient ftp = new FTPClient();
			
		try {
			
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE); 
			// Without a data connection nothing is listed, and arquivosdownloads and the adapter
			// keep their earlier values.
			if(Funcoes.ConexaoDadosPresente(cm)){
					
				ftp.connect(Configuracoes.hostftpimagens, Configuracoes.portaftpimagens);		
				ftp.login(Configuracoes.loginftpimagens,  Configuracoes.senhaftpimagens);
				// Binary type keeps the zip bytes from line-ending conversion; passive mode has
				// the client open the data connection.
				ftp.setFileType(FTP.BINARY_FILE_TYPE);
				ftp.setFileTransferMode(FTP.STREAM_TRANSFER_MODE);
				ftp.enterLocalPassiveMode();
				FTPFile Arquivos[] = ftp.listFiles(Configuracoes.pastaftpimagens);
					
				pbProgressoGeral.setMax(Arquivos.length-1);
				ProgressoDownLoad = 0;
				// A new list is assigned rather than the old one cleared, so a download worker
				// holding the old reference keeps iterating it unchanged.
				arquivosdownloads = new ArrayList<ItemListViewArquivoImagens>();
				imagens.open();
      		  
      		  	for(int i=0;i<=Arquivos.length-1;i++){
      		  		// Directories and names with path parts are skipped, so a listed name can be
      		  		// appended to local paths.
      		  		if(Arquivos[i].isFile() && nomeArquivoSimples(Arquivos[i].getName())){
      		  			// This takes the last four characters as the extension. For a name like
      		  			// "a.zip" it gives ".zip"; a shorter name is taken whole.
      		  			String extensao = Arquivos[i].getName().substring(Math.max(Arquivos[i].getName().length()-4,0));
      		  			atualizaprogresso();
      		  			// Compared in upper case, so both a.zip and a.ZIP qualify.
      		  			if(extensao.toUpperCase().equals(".ZIP")){
							if((imagens.getImagem(Arquivos[i].getName().toString()).getNome()=="NENHUM ARQUIVO LANÇADO")||(Todos)){
         		  				// Size in kilobytes by integer division: 1536 bytes shows as 1,
         		  				// and anything under 1024 bytes shows as 0.
         		  				ItemListViewArquivoImagens item = new ItemListViewArquivoImagens(Arquivos[i].getName(), String.format("%d", Arquivos[i].getSize()/1024));
         		  				arquivosdownloads.add(item);
							}
      		  			}
      		  		}
      		  	}
      		  	imagens.close();
      		  	ProgressoDownLoad = 0;
      		  	atualizaprogresso();
      		  	adapterListViewArquivoImagens = new LvAdapterArquivoImagens(this,arquivosdownloads);
      		  	montalista(adapterListViewArquivoImagens);
      		  	ftp.logout();
      		  	ftp.disconnect();
			} 
		} catch (Exception e) {
			Log.e("Epsystem Mobile", e.toString());
		} finally {
			// Runs on every path, even after the close above, and FtpEncerra receives the client
			// whether or not logout ran.
			imagens.close();
			Funcoes.FtpEncerra(ftp);
		}
	}

	/**
	 * Accepts a name only if it is non-empty, has no backslash, is not .. and equals its own
	 * File.getName(), which rules out a slash: a/b.zip yields b.zip and is rejected.
	 */
	static boolean nomeArquivoSimples(String nome) {
		return nome != null && nome.length() > 0 && !nome.contains("\\")
				&& !nome.equals("..") && nome.equals(new File(nome).getName());
	}

	
}
