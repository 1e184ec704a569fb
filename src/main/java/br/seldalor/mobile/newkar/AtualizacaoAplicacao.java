/*
 * Fetches the app package over HTTP and opens the system installer on it. A button click checks
 * for a data connection, locks the buttons and starts a worker thread. The thread writes the
 * download to external storage and posts progress lines and the final result back through one
 * Handler, which runs them on the UI thread in posting order. finaliza unlocks the buttons whether
 * the download worked or not.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.seldalor.mobile.configuracoes.Configuracoes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version of the app (localdownloadaplicacao + nomeadaplicacao) into pastatemp
 * and hands it to the package installer.
 */
public class AtualizacaoAplicacao extends Activity {

	private ImageButton btAtualizar;
	private ImageButton btVoltar;
	private ProgressBar pbIndefinido;
	private EditText edProcessos;
	/**
	 * Built while the activity is constructed on the main thread, so its posts run on the UI
	 * thread, where views may be touched.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps the display on while this screen is open, so it does not sleep during a download.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.atualizacaoaplicacao);

		((TextView) findViewById(android.R.id.title)).setGravity(Gravity.CENTER_HORIZONTAL);

		btAtualizar = (ImageButton) findViewById(R.id.btAtualizar);
		btVoltar = (ImageButton) findViewById(R.id.btVoltar);
		pbIndefinido = (ProgressBar) findViewById(R.id.pbIndefinido);
		edProcessos = (EditText) findViewById(R.id.edProcessos);

		btVoltar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		btAtualizar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				if (!Funcoes.ConexaoDadosPresente(cm)) {
					Funcoes.Mensagem("Sem conexão", "Conexão de dados não está presente.", AtualizacaoAplicacao.this);
				} else {
					// The buttons stay disabled until finaliza runs, which blocks a second
					// download and leaving through btVoltar during the transfer.
					btAtualizar.setEnabled(false);
					btVoltar.setEnabled(false);
					pbIndefinido.setVisibility(View.VISIBLE);
					// The download runs off the UI thread, where Android does not allow network
					// access.
					new Thread() {
						public void run() {
							File arquivo = new File(Environment.getExternalStorageDirectory() + Configuracoes.pastatemp + Configuracoes.nomeadaplicacao);
							mostramensagem("Baixando " + Configuracoes.nomeadaplicacao + ".");
							if (baixaaplicacao(arquivo)) {
								mostramensagem("Download concluído. Iniciando instalação.");
								finaliza(arquivo);
							} else {
								mostramensagem("Falha no download da aplicação.");
								finaliza(null);
							}
						}
					}.start();
				}
			}
		});
	}

	private boolean baixaaplicacao(File arquivo) {
		HttpURLConnection http = null;
		try {
			http = (HttpURLConnection) new URL(Configuracoes.localdownloadaplicacao + Configuracoes.nomeadaplicacao).openConnection();
			// Any status other than 200 counts as failure, and nothing is written to disk.
			if (http.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Log.e("Epsystem Mobile", "Download da aplicação: HTTP " + http.getResponseCode());
				return false;
			}
			// The result of mkdirs is ignored; if the folder is still missing, FileOutputStream
			// throws and the catch returns false.
			arquivo.getParentFile().mkdirs();
			InputStream entrada = http.getInputStream();
			OutputStream saida = new FileOutputStream(arquivo);
			try {
				Funcoes.Copia(entrada, saida);
			} finally {
				saida.close();
				entrada.close();
			}
			return true;
		} catch (IOException e) {
			Log.e("Epsystem Mobile", e.toString());
			return false;
		} finally {
			if (http != null)
				http.disconnect();
		}
	}

	/**
	 * On the UI thread: enables the screen again and opens the installer for arquivo, or reports
	 * the failure when arquivo is null.
	 */
	private void finaliza(final File arquivo) {
		handler.post(new Runnable() {
			public void run() {
				pbIndefinido.setVisibility(View.GONE);
				btAtualizar.setEnabled(true);
				btVoltar.setEnabled(true);
				if (arquivo == null) {
					Funcoes.Mensagem("Erro", "Falha no download da aplicação.", AtualizacaoAplicacao.this);
				} else {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					// The APK MIME type makes the system route the file to its package installer.
					intent.setDataAndType(Uri.fromFile(arquivo), "application/vnd.android.package-archive");
					startActivity(intent);
				}
			}
		});
	}

	private void mostramensagem(final String mensagem) {
		handler.post(new Runnable() {
			public void run() {
				edProcessos.append(mensagem + "\n");
			}
		});
	}

}
