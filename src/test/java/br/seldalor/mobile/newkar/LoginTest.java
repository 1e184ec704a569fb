/*
 * Drives the Newkar login screen through Ambiente's helpers, checks where each outcome leads, and
 * then walks the menus the login opens. A first login with an accepted password stores the seller
 * locally and starts AtualizacaoBancoDados with PrimeiroAcesso set. A refused password starts
 * nothing, stores nothing and shows a toast. When a seller is already stored, a wrong password is
 * refused and a right one opens MenuPrincipal and counts the access. A stored count of 21 sends
 * the login to AtualizacaoBancoDados instead.
 */
package br.seldalor.mobile.newkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import br.seldalor.mobile.adapters.DBAdapterUsuario;
import br.seldalor.mobile.classedados.Usuario;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J1, the login, and the menus it leads to. */
public class LoginTest extends Ambiente {

	@Test
	public void primeiroLoginCadastraOVendedorEAbreAAtualizacao() throws Exception {
		Newkar tela = primeiroLogin("joao", "1234");
		Intent intent = shadowOf(tela).getNextStartedActivity();
		assertEquals(AtualizacaoBancoDados.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getBooleanExtra("PrimeiroAcesso", false));
		// The seller code travels as a double extra, so code 12 arrives as 12.0.
		assertEquals(12.0, intent.getDoubleExtra("idVendedor", 0), 0);
		Usuario usuario = usuario();
		assertEquals("JOÃO DA SILVA", usuario.getNome());
		assertEquals("INICIAL", usuario.getAtualizacao());
		assertEquals(1, usuario.getServidorPreferencial());
	}

	@Test
	public void senhaRecusadaPeloServidorMostraSuaMensagem() throws Exception {
		Newkar tela = primeiroLogin("joao", "9999");
		assertEquals(null, shadowOf(tela).getNextStartedActivity());
		assertEquals("NENHUM USUARIO CADASTRADO", usuario().getNome());
		assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
	}

	@Test
	public void loginLocalAbreOMenuRecusaSenhaErradaEForcaAtualizacaoAposVinteAcessos() throws Exception {
		DBAdapterUsuario dados = new DBAdapterUsuario(RuntimeEnvironment.getApplication());
		dados.open();
		dados.criaUsuario(12, "JOÃO DA SILVA", "joao", "1234", "INICIAL", "N", 0.0);
		dados.gravaData(Funcoes.RetornaData(), "joao@example.com");
		dados.close();

		// loginLocal yields null when no screen starts, which is how a refused login shows here.
		assertEquals(null, loginLocal("joao", "4321"));
		assertEquals("Nome de usuário ou senha inválido!", ShadowToast.getTextOfLatestToast());

		assertEquals(MenuPrincipal.class.getName(), loginLocal("joao", "1234").getComponent().getClassName());
		// After the refused try and this accepted login, the stored count reads 1.
		assertEquals(1, usuario().getAcessos());

		dados.open();
		// With 21 accesses, over twenty, the next accepted login goes to the update screen,
		// flagged as a first access, instead of to the menu.
		dados.gravaAcessos(21);
		dados.close();
		Intent intent = loginLocal("joao", "1234");
		assertEquals(AtualizacaoBancoDados.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getBooleanExtra("PrimeiroAcesso", false));
	}

	@Test
	public void menusAbremATelaDeCadaItem() throws Exception {
		abreNewkar();
		// Eleven screens are expected from the main menu; confere passes over any row whose click
		// starts nothing.
		confere(MenuPrincipal.class, ConsultaProduto.class, MenuClientes.class, MenuPedidos.class, ConsultaDocumentosEmAberto.class,
			ConsultaPosicaoPedidos.class, MenuFaturamento.class, ListaAvisos.class, Backup.class, Restaurar.class, MenuAtualizacoes.class);
		confere(MenuClientes.class, ConsultaCliente.class, ConsultaFaturamentoProduto.class);
		confere(MenuPedidos.class, DigitacaoPedidos.class, ConsultaPedido.class);
		// TelaRankingCliente is listed twice because two rows of this menu open it.
		confere(MenuFaturamento.class, TelaRankingCliente.class, GraficoVendedor.class, TelaRankingCliente.class);
		confere(MenuAtualizacoes.class, AtualizacaoBancoDados.class, AtualizacaoImagens.class, AtualizacaoAplicacao.class);
	}

	/** Clicks each row of the menu in turn; each must open the next screen of the list. */
	private void confere(Class<? extends Activity> menu, Class<?>... telas) {
		Activity tela = abre(menu, new Intent());
		ListView lista = (ListView) tela.findViewById(R.id.lvMenuPrincipal);
		int t = 0;
		// The loop stops once every expected screen is matched or the rows run out; a row that
		// starts nothing does not advance t.
		for (int i = 0; i < lista.getAdapter().getCount() && t < telas.length; i++) {
			clicaLinha(lista, i);
			Intent intent = shadowOf(tela).getNextStartedActivity();
			if (intent != null)
				assertEquals(telas[t++].getName(), intent.getComponent().getClassName());
		}
		// t equal to the number of screens means each one was reached, in the order given.
		assertEquals(telas.length, t);
	}

	private Intent loginLocal(String login, String senha) throws Exception {
		return shadowOf(primeiroLogin(login, senha)).getNextStartedActivity();
	}

	/**
	 * Opens and closes its own adapter, so each call reads what is stored at that moment.
	 */
	private Usuario usuario() {
		DBAdapterUsuario dados = new DBAdapterUsuario(RuntimeEnvironment.getApplication());
		dados.open();
		Usuario usuario = dados.getUsuario();
		dados.close();
		return usuario;
	}
}
