/*
 * Drives the product screens end to end under Robolectric, after a sync that fills the local
 * database from the server that the Ambiente base class prepares. Each test walks menu, search,
 * list and record the way a user would. proxima picks up the activity the previous screen started,
 * and pesquisa and abreLista wait for the background search and list load before any view is read.
 * Some tests edit the server's database through servidor.banco() before syncing or between syncs,
 * so the device sees those changes only on its next sync. The codigos and texto helpers turn list
 * rows and views into strings that the assertions can compare.
 */
package br.seldalor.mobile.newkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import br.seldalor.mobile.adapters.DBAdapterAvisosProdutos;
import br.seldalor.mobile.configuracoes.Configuracoes;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ProdutosTest extends Ambiente {

	/** J5: state required, priced list, record with image, previous/next. */
	@Test
	public void consultaListaEFichaDoProduto() throws Exception {
		// The sync must come first, because the search reads the local tables that it fills; the
		// menu is the screen the sync opens next.
		MenuPrincipal menu = proxima(sincroniza("joao", "1234"), MenuPrincipal.class);
		// Row 0 of the main menu opens the product search.
		clicaLinha((ListView) menu.findViewById(R.id.lvMenuPrincipal), 0);
		ConsultaProduto consulta = proxima(menu, ConsultaProduto.class);
		digita(consulta, R.id.edDescricao1, "pastilha");
		clica(consulta, R.id.btPesquisar);
		// With no state chosen, the search shows this message and starts no list, which the next
		// assertion checks.
		assertEquals("Necessário Selecionar um Estado.", ultimaMensagem());
		assertNull(shadowOf(consulta).peekNextStartedActivity());

		((Spinner) consulta.findViewById(R.id.spEstado)).setSelection(1);
		// The search runs in the background, so pesquisa blocks until either the list activity is
		// started or a new toast appears.
		pesquisa(consulta);
		// The list fills its adapter asynchronously; reading the total or rows before abreLista
		// returns would see an empty screen.
		ListaProdutos lista = abreLista(proxima(consulta, ListaProdutos.class));
		assertEquals("2  produtos encontrados.", texto(lista, R.id.tvTotalProdutos));
		ListView lvProdutos = (ListView) lista.findViewById(R.id.lvProdutos);
		// BA gives 3% more on products with adicionalestado 'S', after the compounded discounts
		View linha = lvProdutos.getAdapter().getView(0, null, lvProdutos);
		assertEquals("1001", texto(linha, R.id.tvCodigoProduto));
		// The "." after each R$ matches any one character, so the space the currency format puts
		// there, which may be a non-breaking one, matches either way; the first value is the sale
		// price and the second comes after the slash.
		assertTrue(texto(linha, R.id.tvPrecoVenda), texto(linha, R.id.tvPrecoVenda).matches("R\\$.80,36 / R\\$.73,07"));
		linha = lvProdutos.getAdapter().getView(1, null, lvProdutos);
		assertEquals("1002", texto(linha, R.id.tvCodigoProduto));
		assertTrue(texto(linha, R.id.tvPromocao), texto(linha, R.id.tvPromocao).endsWith("101,27"));

		// The file goes into the app's image folder before the record opens, because the record
		// decodes the image when it is created.
		copiaImagem("IMAGENS002/1001.jpg");
		clicaLinha(lvProdutos, 0);
		TelaProdutos ficha = proxima(lista, TelaProdutos.class);
		assertEquals("1001", texto(ficha, R.id.tvCodigoProduto));
		assertEquals("PASTILHA DE FREIO DIANTEIRA", texto(ficha, R.id.tvDescricao));
		assertEquals("NORMAL", texto(ficha, R.id.tvStatus));
		// the 16-pixel file; with no file Robolectric decodes a 100-pixel stand-in
		assertEquals(16, largura(ficha, R.id.ivProduto));
		// Tapping the photo opens the enlarged view, which must show the same 16-pixel bitmap.
		clica(ficha, R.id.ivProduto);
		assertEquals(16, largura(proxima(ficha, ImagemAmpliada.class), R.id.ivImagemAmpliada));

		// On the first row of the list, Anterior only shows a toast and keeps the current record.
		clica(ficha, R.id.btAnterior);
		assertEquals("Primeiro registro...", ShadowToast.getTextOfLatestToast());
		clica(ficha, R.id.btProximo);
		assertEquals("1002", texto(ficha, R.id.tvCodigoProduto));
		assertEquals("LANÇAMENTO", texto(ficha, R.id.tvStatus));
		// On the last row, Próximo shows a toast and the record stays on 1002, as the following
		// assertion checks.
		clica(ficha, R.id.btProximo);
		assertEquals("Último registro...", ShadowToast.getTextOfLatestToast());
		assertEquals("1002", texto(ficha, R.id.tvCodigoProduto));
	}

	/** J5: from the record, the similar products, the suppliers and (long click) the competitors' codes. */
	@Test
	public void similaresFornecedoresEConcorrentesDoProduto() throws Exception {
		// The change goes to the server before the sync so the device receives it; after the sync,
		// 2001 shows up next to 1002 among the similar products of 1001.
		try (Connection banco = servidor.banco()) {
			banco.createStatement().executeUpdate("UPDATE PRODUTOS SET SIMILAR = 'PF01' WHERE CODIGO = '2001'");
		}
		MenuPrincipal menu = proxima(sincroniza("joao", "1234"), MenuPrincipal.class);
		TelaProdutos ficha = abreProduto(menu, "1001");

		clica(ficha, R.id.btSimilar);
		ListaSimilar similar = proxima(ficha, ListaSimilar.class);
		assertEquals("[1002, 2001]", codigos((ListView) similar.findViewById(R.id.lvProdutos), R.id.tvCodigoProduto));

		clica(ficha, R.id.btFornecedores);
		FornecedorProdutos fornecedores = proxima(ficha, FornecedorProdutos.class);
		assertEquals("2 fornecedor(es) encontrado(s).", texto(fornecedores, R.id.tvTotalFornecedor));
		assertEquals("[FREIOS BRASIL S/A, DISTRIBUIDORA NACIONAL DE PEÇAS]",
				codigos((ListView) fornecedores.findViewById(R.id.lvFornecedorProdutos), R.id.tvNomeFornecedor));

		// A long click on the Similar button opens the competitors' codes; performLongClick
		// returns true only when a listener consumed it.
		assertTrue(ficha.findViewById(R.id.btSimilar).performLongClick());
		ListaConcorrentes concorrentes = proxima(ficha, ListaConcorrentes.class);
		assertEquals("2 conversões encontradas para o produto \n1001-PASTILHA DE FREIO DIANTEIRA GOL/PARATI/SAVEIRO 1.0 1.6 1995/2013",
				texto(concorrentes, R.id.tvTotalConcorrentes));
		assertEquals("[N-1234, PD/580]", codigos((ListView) concorrentes.findViewById(R.id.lvConcorrentes), R.id.tvCodigoConcorrente));
	}

	/** J5 filters and order: competitors, suppliers, flags, texts (an apostrophe too). */
	@Test
	public void filtrosDaConsultaDeProdutos() throws Exception {
		// The menu is not used; the call only performs the sync that the searches need.
		proxima(sincroniza("joao", "1234"), MenuPrincipal.class);
		// Each filter set starts from a fresh search screen whose intent already carries state SP,
		// so earlier fields don't carry over and the state check passes.
		ConsultaProduto consulta = nova();
		// A competitor's name and a competitor code are combined, and only 1001 matches both.
		digita(consulta, R.id.edConversao, "fras");
		digita(consulta, R.id.edCodigoConversao, "580");
		assertEquals("[1001]", encontrados(consulta));
		consulta = nova();
		digita(consulta, R.id.edCodigoConversao, "PSL");
		assertEquals("[2001]", encontrados(consulta));
		consulta = nova();
		digita(consulta, R.id.edFornecedor, "nacional");
		assertEquals("[1001]", encontrados(consulta));
		consulta = nova();
		digita(consulta, R.id.edCodigoFornecedor, "F04");
		assertEquals("[3001]", encontrados(consulta));
		consulta = nova();
		// An application text and an original number are combined; both 2001 and 2002 match.
		digita(consulta, R.id.edAplicacao1, "uno");
		digita(consulta, R.id.edOriginal, "46805832");
		assertEquals("[2001, 2002]", encontrados(consulta));
		consulta = nova();
		((Spinner) consulta.findViewById(R.id.spGrupo)).setSelection(2);
		((CheckBox) consulta.findViewById(R.id.cbLancamento)).setChecked(true);
		// The group at index 2 together with the launch flag narrows the result to 1002.
		assertEquals("[1002]", encontrados(consulta));
		consulta = nova();
		((CheckBox) consulta.findViewById(R.id.cbDisponivel)).setChecked(true);
		((CheckBox) consulta.findViewById(R.id.cbCatalogo)).setChecked(true);
		((Spinner) consulta.findViewById(R.id.spOrdenar)).setSelection(1);
		// Index 1 of the order spinner lists these four products in ascending code order.
		assertEquals("[1001, 1002, 2001, 2002]", encontrados(consulta));
		consulta = nova();
		// The apostrophe must not break the query: the search simply finds nothing and encontrados
		// returns the toast text.
		digita(consulta, R.id.edDescricao1, "O'RING");
		assertEquals("Nenhum produto encontrado", encontrados(consulta));
	}

	/** J5 picker: an unknown code finds nothing; the chosen row's code goes back to the caller. */
	@Test
	public void escolhaDeProdutoDevolveOCodigo() throws Exception {
		proxima(sincroniza("joao", "1234"), MenuPrincipal.class);
		// The "retornar" extra puts the search in picker mode, so the list is started for a result
		// instead of the record.
		ConsultaProduto consulta = abre(ConsultaProduto.class, new Intent().putExtra("retornar", "retornar").putExtra("estado", "SP"));
		digita(consulta, R.id.edCodigoProduto, "9");
		pesquisa(consulta);
		assertEquals("Nenhum produto encontrado", ShadowToast.getTextOfLatestToast());
		// An unknown code shows the toast and starts no list.
		assertNull(shadowOf(consulta).peekNextStartedActivity());

		digita(consulta, R.id.edCodigoProduto, "2");
		pesquisa(consulta);
		// In picker mode the list comes from the for-result queue, and the request is kept to hand
		// the result back later.
		IntentForResult pedido = shadowOf(consulta).getNextStartedActivityForResult();
		ListaProdutos lista = abreLista(abre(ListaProdutos.class, pedido.intent));
		assertEquals("2  produtos encontrados.", texto(lista, R.id.tvTotalProdutos));
		// Clicking row 1 finishes the list with that row's product as its result.
		clicaLinha((ListView) lista.findViewById(R.id.lvProdutos), 1);
		assertTrue(lista.isFinishing());
		// Robolectric does not deliver results by itself, so the list's code and intent are passed
		// to the search by hand; the search then finishes with code 1 and "codigoproduto" 2002.
		shadowOf(consulta).receiveResult(pedido.intent, shadowOf(lista).getResultCode(), shadowOf(lista).getResultIntent());
		assertTrue(consulta.isFinishing());
		assertEquals(1, shadowOf(consulta).getResultCode());
		assertEquals("2002", shadowOf(consulta).getResultIntent().getStringExtra("codigoproduto"));
	}

	/** J6: the record's Avisos button stores the notice; a sync the server refuses keeps it, the next sends it and empties the table. */
	@Test
	public void avisoDeCompraEnviadoNaProximaAtualizacao() throws Exception {
		MenuPrincipal menu = proxima(sincroniza("joao", "1234"), MenuPrincipal.class);
		TelaProdutos ficha = abreProduto(menu, "3001");
		// Avisos opens a dialog whose view is a text field; the positive button stores the text as
		// a local notice.
		clica(ficha, R.id.btAvisos);
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialogo).getView()).setText("Cliente d'Ávila aguarda");
		dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work that the button posted, so the toast is already
		// shown when it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Aviso gravado.", ShadowToast.getTextOfLatestToast());
		assertEquals(1, avisosLocais());

		// Row 9 of the main menu opens the updates menu, and row 0 there opens the database sync.
		clicaLinha((ListView) menu.findViewById(R.id.lvMenuPrincipal), 9);
		MenuAtualizacoes atualizacoes = proxima(menu, MenuAtualizacoes.class);
		clicaLinha((ListView) atualizacoes.findViewById(R.id.lvMenuPrincipal), 0);
		AtualizacaoBancoDados sincronizacao = proxima(atualizacoes, AtualizacaoBancoDados.class);
		// refused by the server: the notice stays for the next sync
		try (Connection banco = servidor.banco()) {
			// With the server table renamed, sending the notice fails, and the local row must
			// survive that sync.
			banco.createStatement().executeUpdate("ALTER TABLE AVISOCOMPRAS RENAME TO AVISOCOMPRAS_FORA");
		}
		atualiza(sincronizacao);
		// The log still counts the pending notice, even though the send failed.
		assertTrue(log(sincronizacao), log(sincronizacao).contains("1 aviso(s) para ser(em) enviado(s)."));
		assertEquals(1, avisosLocais());
		try (Connection banco = servidor.banco()) {
			// With the table name restored, the next sync can send the notice.
			banco.createStatement().executeUpdate("ALTER TABLE AVISOCOMPRAS_FORA RENAME TO AVISOCOMPRAS");
		}
		atualiza(sincronizacao);
		try (Connection banco = servidor.banco()) {
			ResultSet rs = banco.createStatement().executeQuery("SELECT AC_CODPRO, AC_USUARIO, AC_HISTORICO, AC_OBSERVACAO FROM AVISOCOMPRAS");
			assertTrue(rs.next());
			// The server row carries the product code, the seller as a padded text, a fixed
			// history text and the typed note with its apostrophe intact.
			assertEquals("3001|VENDEDOR:         12|CONSULTA PRODUTO|Cliente d'Ávila aguarda",
					rs.getString(1) + "|" + rs.getString(2) + "|" + rs.getString(3) + "|" + rs.getString(4));
			assertFalse(rs.next());
		}
		// Only a successful send empties the local notices table.
		assertEquals(0, avisosLocais());
	}

	/**
	 * The search opens with state SP in its intent, so the state check never stops a filter test.
	 */
	private static ConsultaProduto nova() {
		return abre(ConsultaProduto.class, new Intent().putExtra("estado", "SP"));
	}

	/** The codes the search lists, or its toast. */
	private static String encontrados(ConsultaProduto consulta) throws Exception {
		// The list is not opened when the search started nothing; in that case the caller gets the
		// toast, such as "Nenhum produto encontrado".
		pesquisa(consulta);
		Intent intent = shadowOf(consulta).getNextStartedActivity();
		if (intent == null)
			return ShadowToast.getTextOfLatestToast();
		ListaProdutos lista = abreLista(abre(ListaProdutos.class, intent));
		return codigos((ListView) lista.findViewById(R.id.lvProdutos), R.id.tvCodigoProduto);
	}

	/** Search by code in the menu's product search, first row of the list, its record. */
	private static TelaProdutos abreProduto(MenuPrincipal menu, String codigo) throws Exception {
		// The same path a user takes: menu row 0, state at index 1, a search by code, then the
		// record of the first row.
		clicaLinha((ListView) menu.findViewById(R.id.lvMenuPrincipal), 0);
		ConsultaProduto consulta = proxima(menu, ConsultaProduto.class);
		((Spinner) consulta.findViewById(R.id.spEstado)).setSelection(1);
		digita(consulta, R.id.edCodigoProduto, codigo);
		pesquisa(consulta);
		ListaProdutos lista = abreLista(proxima(consulta, ListaProdutos.class));
		clicaLinha((ListView) lista.findViewById(R.id.lvProdutos), 0);
		return proxima(lista, TelaProdutos.class);
	}

	/** Presses Pesquisar and waits for the list to be started or for the toast. */
	static void pesquisa(final Activity tela) throws Exception {
		// Toasts are counted before the click, so a toast left over from an earlier step cannot
		// end the wait at once; only a new toast or a started activity does.
		final int toasts = ShadowToast.shownToastCount();
		clica(tela, R.id.btPesquisar);
		espera(() -> ShadowToast.shownToastCount() > toasts || shadowOf(tela).peekNextStartedActivity() != null);
	}

	private static ListaProdutos abreLista(final ListaProdutos lista) throws Exception {
		espera(() -> ((ListView) lista.findViewById(R.id.lvProdutos)).getAdapter() != null);
		return lista;
	}

	private static void copiaImagem(String nome) throws Exception {
		// The folder is built from external storage and Configuracoes.pastaimagens; mkdirs creates
		// it when missing.
		File pasta = new File(Environment.getExternalStorageDirectory() + Configuracoes.pastaimagens);
		pasta.mkdirs();
		File origem = new File("stubs/servidor/dados/imagens/" + nome);
		// Files.copy without REPLACE_EXISTING throws if the image is already in the folder.
		Files.copy(origem.toPath(), new File(pasta, origem.getName()).toPath());
	}

	private static int largura(Activity tela, int id) {
		// The cast assumes the view holds a BitmapDrawable; the width then tells the real file
		// apart from any other image.
		return ((BitmapDrawable) ((ImageView) tela.findViewById(id)).getDrawable()).getBitmap().getWidth();
	}

	private static int avisosLocais() {
		// Reads the device's notices table directly: opens the adapter, counts the cursor's rows,
		// then closes both the cursor and the adapter.
		DBAdapterAvisosProdutos avisos = new DBAdapterAvisosProdutos(RuntimeEnvironment.getApplication());
		avisos.open();
		Cursor cursor = avisos.getConsultaAvisos(null, null);
		int total = cursor.getCount();
		cursor.close();
		avisos.close();
		return total;
	}

	/** The given field of every row of the list. */
	static String codigos(ListView lista, int campo) {
		StringBuilder texto = new StringBuilder();
		// Builds the adapter's view for each position and joins the chosen field with ", ", giving
		// for example "[1002, 2001]"; an empty adapter gives "[]".
		for (int i = 0; i < lista.getAdapter().getCount(); i++)
			texto.append(i == 0 ? "" : ", ").append(texto(lista.getAdapter().getView(i, null, lista), campo));
		return "[" + texto + "]";
	}

	/**
	 * Reads a TextView on a screen; the overload below reads one inside a list row.
	 */
	static String texto(Activity tela, int id) {
		return ((TextView) tela.findViewById(id)).getText().toString();
	}

	static String texto(View linha, int id) {
		return ((TextView) linha.findViewById(id)).getText().toString();
	}
}
