/*
 * Tests the backup and restore screens reached from the main menu after a full sync. The backup is
 * zipped to the FTP backup folder. The restore finds that copy, shows its date and size, and
 * reloads the local data from it. Both actions ask for confirmation in a dialog that confirma
 * answers, and results arrive asynchronously, so they are awaited as dialog messages. A second
 * test places a file that is not a zip at the copy's path, to check that a failed restore leaves
 * the back button usable.
 */
package br.seldalor.mobile.newkar;

import static br.seldalor.mobile.newkar.ConsultasTest.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import br.seldalor.mobile.adapters.DBAdapterAvisos;
import br.seldalor.mobile.adapters.DBAdapterUsuario;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** J19 backup of the local database to the backup FTP folder, and its restore. */
public class BackupTest extends Ambiente {

	/**
	 * Checks the latest dialog's question and presses its positive button, which both backup and
	 * restore need before they run.
	 */
	private static void confirma(String pergunta) {
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(pergunta, ultimaMensagem());
		dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	private static void esperaMensagem(final String mensagem) throws Exception {
		espera(() -> mensagem.equals(ultimaMensagem()));
	}

	@Test
	public void copiaDeSegurancaERestauracao() throws Exception {
		// The copy is deleted first, so the first restore search finds nothing.
		File copia = new File(servidor.pastaFtp(), "backup/0012backup.zip");
		copia.delete();
		MenuPrincipal menu = proxima(sincroniza("joao", "1234"), MenuPrincipal.class);

		// nothing saved yet
		clicaLinha(menu.Menu, 8);
		Restaurar restaurar = proxima(menu, Restaurar.class);
		clica(restaurar, R.id.btProcurar);
		esperaMensagem("Arquivo de backup não encontrado!");
		assertEquals(View.INVISIBLE, restaurar.findViewById(R.id.btRestaurar).getVisibility());

		clicaLinha(menu.Menu, 7);
		Backup backup = proxima(menu, Backup.class);
		assertEquals("", texto(backup, R.id.tvData));
		clica(backup, R.id.btBackup);
		confirma("Confirma a criação da cópia de segurança?");
		esperaMensagem("Cópia de segurança realizada com sucesso");
		String data = texto(backup, R.id.tvData);
		// The date shown must be today's date followed by a space.
		assertTrue(data, data.startsWith(ConsultasTest.data(0) + " "));
		try (ZipFile zip = new ZipFile(copia)) {
			assertTrue(zip.getEntry("backup.db").getSize() > 0);
		}
		DBAdapterUsuario usuario = new DBAdapterUsuario(RuntimeEnvironment.getApplication());
		usuario.open();
		// The same date text is stored on the local user record.
		assertEquals(data, usuario.getUsuario().getBackup());
		usuario.close();

		// the notices are lost, then come back from the copy
		DBAdapterAvisos avisos = new DBAdapterAvisos(RuntimeEnvironment.getApplication());
		avisos.open();
		// The notices are cleared locally, so their return after the restore shows that the copy
		// was applied.
		avisos.EliminaTodosAvisos();
		avisos.close();
		clica(restaurar, R.id.btProcurar);
		espera(() -> restaurar.findViewById(R.id.btRestaurar).getVisibility() == View.VISIBLE);
		// The size label is the copy's length in KB, formatted by Funcoes.FormataValor with no
		// decimal places.
		assertEquals(Funcoes.FormataValor(copia.length() / 1024.00, 0), texto(restaurar, R.id.tvTamanho));
		assertTrue(texto(restaurar, R.id.tvData).startsWith(ConsultasTest.data(0) + " "));
		clica(restaurar, R.id.btRestaurar);
		confirma("Confirma a restauração dos dados?");
		esperaMensagem("Informações atualizadas com sucesso!");
		// Row 6 opens the notices list, which must again hold the two synced notices.
		clicaLinha(menu.Menu, 6);
		ListaAvisos lista = proxima(menu, ListaAvisos.class);
		assertEquals("2 aviso(s) encontrado(s).", texto(lista, R.id.tvTotalAvisos));
	}

	@Test
	public void restauracaoQueFalhaLiberaOVoltar() throws Exception {
		// A text file at the copy's path is still found by the search, but it fails when restored.
		Files.write(new File(servidor.pastaFtp(), "backup/0012backup.zip").toPath(), "não é zip".getBytes());
		MenuPrincipal menu = proxima(sincroniza("joao", "1234"), MenuPrincipal.class);
		clicaLinha(menu.Menu, 8);
		Restaurar restaurar = proxima(menu, Restaurar.class);
		clica(restaurar, R.id.btProcurar);
		espera(() -> restaurar.findViewById(R.id.btRestaurar).getVisibility() == View.VISIBLE);
		clica(restaurar, R.id.btRestaurar);
		confirma("Confirma a restauração dos dados?");
		esperaMensagem("Erro no processamento do backup!");
		// After the failure the back button must be enabled again.
		assertTrue(restaurar.findViewById(R.id.btVoltar).isEnabled());
	}
}
