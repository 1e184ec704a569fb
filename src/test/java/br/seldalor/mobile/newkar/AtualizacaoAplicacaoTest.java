/*
 * Tests the app-update screen, which is opened from the updates menu against the test server. A
 * successful download must save the package to external storage and hand it to the system
 * installer as a view intent. With no network, or with the server stopped, the screen must show a
 * message and start nothing.
 */
package br.seldalor.mobile.newkar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import br.seldalor.mobile.configuracoes.Configuracoes;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J4: the download of the new app and the installer. */
public class AtualizacaoAplicacaoTest extends Ambiente {

	@Test
	public void aplicacaoBaixadaAbreOInstalador() throws Exception {
		final AtualizacaoAplicacao tela = telaAplicacao();
		clica(tela, R.id.btAtualizar);
		// The download runs off the main thread, so the test polls until an activity start is
		// queued. peek leaves that start in the queue for getNextStartedActivity below.
		espera(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(tela).peekNextStartedActivity() != null;
			}
		});
		Intent instalador = shadowOf(tela).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, instalador.getAction());
		assertEquals("application/vnd.android.package-archive", instalador.getType());
		// The file path is external storage, plus the configured temp folder, plus the app file
		// name. The intent's data and the saved bytes are both checked against this path.
		File arquivo = new File(Environment.getExternalStorageDirectory() + Configuracoes.pastatemp + Configuracoes.nomeadaplicacao);
		assertEquals(Uri.fromFile(arquivo), instalador.getData());
		assertArrayEquals(Files.readAllBytes(new File("stubs/servidor/dados/aplicacao.apk").toPath()), Files.readAllBytes(arquivo.toPath()));
		assertTrue(log(tela), log(tela).contains("Download concluído. Iniciando instalação."));
	}

	@Test
	public void semConexaoOuSemServidorAvisa() throws Exception {
		final AtualizacaoAplicacao tela = telaAplicacao();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo rede = cm.getActiveNetworkInfo();
		// With no active network the press fails before any download starts. The dialog is
		// therefore read at once, without waiting.
		shadowOf(cm).setActiveNetworkInfo(null);
		clica(tela, R.id.btAtualizar);
		assertEquals("Conexão de dados não está presente.", ultimaMensagem());

		// The network is restored so the second press gets past the connection check. It then
		// fails in the download because the server is stopped.
		shadowOf(cm).setActiveNetworkInfo(rede);
		servidor.parar();
		clica(tela, R.id.btAtualizar);
		espera(new Callable<Boolean>() {
			public Boolean call() {
				return tela.findViewById(R.id.btAtualizar).isEnabled();
			}
		});
		assertEquals("Falha no download da aplicação.", ultimaMensagem());
		assertNull(shadowOf(tela).getNextStartedActivity());
	}

	/** MenuAtualizacoes, item Aplicação, after the app's start. */
	private static AtualizacaoAplicacao telaAplicacao() {
		abreNewkar();
		MenuAtualizacoes menu = abre(MenuAtualizacoes.class, new Intent());
		// Row 2 of the updates menu list is the Aplicação item.
		clicaLinha(menu.Menu, 2);
		return proxima(menu, AtualizacaoAplicacao.class);
	}
}
