/*
 * Checks two actions of the main menu. The shortcut row, once confirmed in its dialog, broadcasts
 * a single INSTALL_SHORTCUT request for a Newkar shortcut. A click on the logo image starts a VIEW
 * intent for the site address.
 */
package br.seldalor.mobile.newkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** J20 the home-screen shortcut and the web address on the logo of the main menu. */
public class MenuPrincipalTest extends Ambiente {

	@Test
	public void atalhoAbreONewkarELogoAbreOSite() throws Exception {
		abreNewkar();
		MenuPrincipal menu = abre(MenuPrincipal.class, new Intent().putExtra("idVendedor", 12.0));
		// Row index 10 is the shortcut row, and it asks for confirmation before broadcasting
		// anything.
		clicaLinha(menu.Menu, 10);
		assertEquals("Deseja realmente criar o atalho da aplicação?", ultimaMensagem());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs whatever the dialog click queued on the main looper before the broadcasts are read.
		shadowOf(Looper.getMainLooper()).idle();
		List<Intent> enviados = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals(1, enviados.size());
		Intent pedido = enviados.get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", pedido.getAction());
		assertEquals("Newkar", pedido.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent atalho = pedido.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(Newkar.class.getName(), atalho.getComponent().getClassName());
		assertEquals(menu.getPackageName(), atalho.getComponent().getPackageName());
		// The intent the shortcut launches must carry FLAG_ACTIVITY_NEW_TASK, since the launcher
		// starts it outside the app's task.
		assertTrue((atalho.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		clica(menu, R.id.ivSeldalor);
		Intent site = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://www.vendor.example", site.getDataString());
	}
}
