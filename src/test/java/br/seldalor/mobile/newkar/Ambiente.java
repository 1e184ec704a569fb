package br.seldalor.mobile.newkar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import servidor.Servidor;

/**
 * Base of the job tests: a fresh company server stand-in on loopback for each test, and the
 * app's own login and sync to fill the local tables from its seed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Ambiente {
	protected Servidor servidor;

	@Before
	public void iniciaServidor() throws Exception {
		servidor = new Servidor(new File("target/servidor-teste"));
		servidor.iniciar();
	}

	@After
	public void paraServidor() {
		servidor.parar();
	}

	/** Runs the main looper until the condition holds (the app's worker threads are real). */
	public static void espera(Callable<Boolean> condicao) throws Exception {
		// Fails the test with "tempo esgotado" once 60 seconds (60000 ms) pass without the
		// condition holding.
		long limite = System.currentTimeMillis() + 60000;
		while (true) {
			// Runs what the workers posted to the main thread (toasts, dialogs, re-enabled
			// buttons) before each check, since the condition only sees UI state.
			shadowOf(Looper.getMainLooper()).idle();
			if (condicao.call())
				return;
			assertTrue("tempo esgotado", System.currentTimeMillis() < limite);
			// Gives the real worker threads time between checks.
			Thread.sleep(20);
		}
	}

	/** Opens the launcher, as the app starts, so that the settings are loaded. */
	public static Newkar abreNewkar() {
		return Robolectric.buildActivity(Newkar.class).setup().get();
	}

	public static <T extends Activity> T abre(Class<T> tela, Intent intent) {
		return Robolectric.buildActivity(tela, intent).setup().get();
	}

	/** The activity started last (the app keeps one list for all screens), opened for real. */
	public static <T extends Activity> T proxima(Activity origem, Class<T> tela) {
		Intent intent = shadowOf(origem).getNextStartedActivity();
		assertTrue("nenhuma tela aberta", intent != null);
		// The started class name is the failure message, so a wrong screen shows which one opened.
		assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(tela.getName()));
		return abre(tela, intent);
	}

	public static void digita(Activity tela, int id, String texto) {
		((EditText) tela.findViewById(id)).setText(texto);
	}

	public static void clica(Activity tela, int id) {
		tela.findViewById(id).performClick();
	}

	/** Clicks a list row by position, as a tap does: the row view is the adapter's. */
	public static void clicaLinha(ListView lista, int posicao) {
		// A null convertView makes the adapter build a fresh row, and the item id comes from the
		// same adapter, as on a tap.
		View linha = lista.getAdapter().getView(posicao, null, lista);
		lista.performItemClick(linha, posicao, lista.getAdapter().getItemId(posicao));
	}

	public static String ultimaMensagem() {
		ShadowAlertDialog dialogo = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// getMessage gives a CharSequence, turned into a String for comparisons.
		return dialogo == null ? null : String.valueOf(dialogo.getMessage());
	}

	/** First login of a seller against the server: the local user is created. */
	public static Newkar primeiroLogin(String login, String senha) throws Exception {
		final Newkar tela = abreNewkar();
		digita(tela, R.id.edNomeUsuario, login);
		digita(tela, R.id.edSenhaUsuario, senha);
		// Clears earlier toasts, so that only a toast from this login ends the wait.
		ShadowToast.reset();
		clica(tela, R.id.btLogin);
		// Every end of the login shows a toast, in the same step that opens the next screen.
		espera(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getLatestToast() != null;
			}
		});
		return tela;
	}

	/** Registers the seller and runs the whole sync, as the first access does. */
	public static AtualizacaoBancoDados sincroniza(String login, String senha) throws Exception {
		Newkar login1 = primeiroLogin(login, senha);
		AtualizacaoBancoDados tela = proxima(login1, AtualizacaoBancoDados.class);
		return atualiza(tela);
	}

	/** Presses Atualizar and waits for the end of the log. */
	public static AtualizacaoBancoDados atualiza(final AtualizacaoBancoDados tela) throws Exception {
		clica(tela, R.id.btAtualizar);
		espera(new Callable<Boolean>() {
			public Boolean call() {
				// Relies on the button staying disabled for the whole run and being enabled again
				// only at its end.
				return tela.findViewById(R.id.btAtualizar).isEnabled();
			}
		});
		return tela;
	}

	public static String log(Activity tela) {
		return ((EditText) tela.findViewById(R.id.edProcessos)).getText().toString();
	}
}
