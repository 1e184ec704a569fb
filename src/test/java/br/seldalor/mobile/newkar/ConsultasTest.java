/*
 * Tests the query screens that follow a full sync against the test server: order position, open
 * documents, billing of a product fetched online, and synced notices. Each test logs in through
 * Ambiente, walks the main menu by row position, and reads results from TextViews and from freshly
 * built list rows. Expected dates are computed relative to today through data, so the assertions
 * follow the day the test runs. Validation failures appear synchronously and are read at once.
 * Results that come from the server are awaited with esperaTela, esperaToast or espera.
 */
package br.seldalor.mobile.newkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.sql.Connection;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J13 order position, J14 open documents, J17 online billing of a product, J18 notices. */
public class ConsultasTest extends Ambiente {

	/**
	 * Logs in, runs the whole sync and opens the main menu that follows it.
	 */
	private static MenuPrincipal menu(String login, String senha) throws Exception {
		return proxima(sincroniza(login, senha), MenuPrincipal.class);
	}

	/** Today plus dias, as the screens take dates. */
	static String data(int dias) {
		// Uses the device clock. For example, data(-40) is the date forty days before today in
		// dd/MM/yyyy form.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, dias);
		return new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
	}

	static String texto(Activity tela, int id) {
		return ((TextView) tela.findViewById(id)).getText().toString();
	}

	/** What the row at pos shows in the view id. */
	static String linha(ListView lista, int pos, int id) {
		// A new row view is built from the adapter. A hidden field gives null, so tests can assert
		// that a column is not shown.
		View v = lista.getAdapter().getView(pos, null, lista).findViewById(id);
		return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString().trim() : null;
	}

	static void esperaToast(final String texto) throws Exception {
		espera(() -> texto.equals(ShadowToast.getTextOfLatestToast()));
	}

	static void esperaTela(final Activity origem) throws Exception {
		// Waits for a queued activity start without taking it, so proxima can still take it.
		espera(() -> shadowOf(origem).peekNextStartedActivity() != null);
	}

	@Test
	public void posicaoDosPedidosDoVendedorComTotal() throws Exception {
		MenuPrincipal menu = menu("joao", "1234");
		clicaLinha(menu.Menu, 4);
		ConsultaPosicaoPedidos consulta = proxima(menu, ConsultaPosicaoPedidos.class);
		assertEquals(View.GONE, consulta.findViewById(R.id.llVendedor).getVisibility());
		// A search with no filters lists the seller's orders. The result screen opens
		// asynchronously, so the test waits for it first.
		clica(consulta, R.id.btPesquisar);
		esperaTela(consulta);
		PosicaoPedidos posicao = proxima(consulta, PosicaoPedidos.class);
		String total = texto(posicao, R.id.tvTotalPedidos);
		// Only the start and end of the total are checked, which leaves out whatever the currency
		// text puts between them.
		assertTrue(total, total.startsWith("2  pedidos encontrados. Total: R$") && total.endsWith("3.870,80"));
		ListView lista = (ListView) posicao.findViewById(R.id.lvPosicaoPedidos);
		assertEquals(2, lista.getAdapter().getCount());
		assertEquals("100001-AUTO PEÇAS SILVA LTDA", linha(lista, 0, R.id.tvCliente));
		assertEquals("4801", linha(lista, 0, R.id.tvPedido));
		assertEquals("FATURADO", linha(lista, 0, R.id.tvStatus));
		assertEquals(data(-40), linha(lista, 0, R.id.tvInclusao));
		assertEquals(data(-38), linha(lista, 0, R.id.tvFaturamento));
		assertEquals("4850", linha(lista, 1, R.id.tvPedido));
		// An order with no billing date shows a dash in that column.
		assertEquals("-", linha(lista, 1, R.id.tvFaturamento));
		// For a seller login the seller column in each row is hidden.
		assertNull(linha(lista, 1, R.id.tvNomeVendedor));

		// an order number that does not exist: a message, no list
		digita(consulta, R.id.edNumeroPedido, "999");
		clica(consulta, R.id.btPesquisar);
		esperaToast("Nenhum pedido encontrado");
		// getNextStartedActivity takes the queued start; null means that no list was opened.
		assertNull(shadowOf(consulta).getNextStartedActivity());
	}

	@Test
	public void supervisorFiltraAPosicaoPorVendedor() throws Exception {
		MenuPrincipal menu = menu("maria", "4321");
		clicaLinha(menu.Menu, 4);
		ConsultaPosicaoPedidos consulta = proxima(menu, ConsultaPosicaoPedidos.class);
		assertEquals(View.VISIBLE, consulta.findViewById(R.id.llVendedor).getVisibility());
		// A supervisor can filter by a seller code. Spinner option 1 changes the order, and here
		// it gives the two clients in code order.
		digita(consulta, R.id.edVendedor, "0012");
		((Spinner) consulta.findViewById(R.id.spOrdenar)).setSelection(1);
		clica(consulta, R.id.btPesquisar);
		esperaTela(consulta);
		PosicaoPedidos posicao = proxima(consulta, PosicaoPedidos.class);
		ListView lista = (ListView) posicao.findViewById(R.id.lvPosicaoPedidos);
		assertEquals(2, lista.getAdapter().getCount());
		assertEquals("100001-AUTO PEÇAS SILVA LTDA", linha(lista, 0, R.id.tvCliente));
		assertEquals("100002-CENTRO AUTOMOTIVO PAULISTA LTDA", linha(lista, 1, R.id.tvCliente));
		assertEquals("0012 - JOÃO DA SILVA", linha(lista, 1, R.id.tvNomeVendedor));
	}

	/**
	 * A client code typed with a letter is an invalid code on the order, order position and open
	 * documents searches: leaving the field says so, the search icon opens the client picker.
	 */
	@Test
	public void codigoDeClienteComLetraEInvalido() throws Exception {
		sincroniza("joao", "1234");
		// The same check runs on three search screens, and each is opened with a null intent.
		for (Class<? extends Activity> classe : List.of(ConsultaPedido.class, ConsultaPosicaoPedidos.class, ConsultaDocumentosEmAberto.class)) {
			Activity consulta = abre(classe, null);
			View campo = consulta.findViewById(R.id.edCodigoCliente);
			digita(consulta, R.id.edCodigoCliente, "10o002");
			// Calls the focus listener directly to act as leaving the field, which runs the code
			// check.
			campo.getOnFocusChangeListener().onFocusChange(campo, false);
			assertEquals("Código de Cliente inválido!", ultimaMensagem());
			clica(consulta, R.id.imgBusca);
			assertEquals(ConsultaCliente.class.getName(), shadowOf(consulta).getNextStartedActivity().getComponent().getClassName());
		}
		// On the billing screen only the picker icon is checked here.
		Activity faturamento = abre(ConsultaFaturamentoProduto.class, null);
		digita(faturamento, R.id.edCodigoCliente, "10o002");
		clica(faturamento, R.id.imgBusca);
		assertEquals(ConsultaCliente.class.getName(), shadowOf(faturamento).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void documentosEmAbertoNoPeriodoComAtraso() throws Exception {
		MenuPrincipal menu = menu("joao", "1234");
		clicaLinha(menu.Menu, 3);
		final ConsultaDocumentosEmAberto consulta = proxima(menu, ConsultaDocumentosEmAberto.class);
		// a date not typed to the end
		digita(consulta, R.id.edInicio, "01/02");
		clica(consulta, R.id.btPesquisar);
		assertEquals("Data inicial inválida.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(consulta).peekNextStartedActivity());

		digita(consulta, R.id.edInicio, data(-15));
		// The window from 15 days before today to 16 days after covers both the overdue document
		// and the future one.
		digita(consulta, R.id.edFim, data(16));
		clica(consulta, R.id.btPesquisar);
		esperaTela(consulta);
		final ListaDocumentosEmAberto documentos = proxima(consulta, ListaDocumentosEmAberto.class);
		final ListView lista = (ListView) documentos.findViewById(R.id.lvDocumentos);
		espera(() -> lista.getAdapter() != null);
		String total = texto(documentos, R.id.tvTotalDocumentos);
		assertTrue(total, total.startsWith("2  documentos encontrados. Total: R$") && total.endsWith("2.350,40"));
		assertEquals("45120-1", linha(lista, 0, R.id.tvDocumento));
		assertEquals("100001-AUTO PEÇAS SILVA LTDA", linha(lista, 0, R.id.tvCliente));
		assertEquals(data(-40), linha(lista, 0, R.id.tvEmissao));
		assertEquals(data(-10), linha(lista, 0, R.id.tvVencimento));
		// The delay is the number of days past the due date. Due 10 days ago gives 10, and due 15
		// days ahead gives -15.
		assertEquals("10", linha(lista, 0, R.id.tvAtraso));
		assertEquals("45300-1", linha(lista, 1, R.id.tvDocumento));
		assertEquals("-15", linha(lista, 1, R.id.tvAtraso));
		assertTrue(linha(lista, 1, R.id.tvValor).endsWith("830,00"));
	}

	@Test
	public void faturamentoDoProdutoParaOClienteNoServidor() throws Exception {
		MenuPrincipal menu = menu("joao", "1234");
		clicaLinha(menu.Menu, 1);
		MenuClientes clientes = proxima(menu, MenuClientes.class);
		clicaLinha(clientes.Menu, 1);
		final ConsultaFaturamentoProduto consulta = proxima(clientes, ConsultaFaturamentoProduto.class);
		digita(consulta, R.id.edCodigoCliente, "100001");
		digita(consulta, R.id.edCodigoProduto, "1001");
		digita(consulta, R.id.edInicio, data(-200));
		digita(consulta, R.id.edFim, data(0));
		clica(consulta, R.id.btPesquisar);
		// The result appears on the same screen. An empty total label means the server has not
		// answered yet.
		espera(() -> !texto(consulta, R.id.tvTotalProdutos).equals(""));
		assertEquals("28 peças em 3 pedidos.", texto(consulta, R.id.tvTotalProdutos));
		assertEquals("AUTO PEÇAS SILVA LTDA", texto(consulta, R.id.tvNomeCliente));
		ListView lista = (ListView) consulta.findViewById(R.id.lvProdutos);
		assertEquals(3, lista.getAdapter().getCount());
		assertEquals(data(-150), linha(lista, 0, R.id.tvFaturamento));
		// Numbers are shown with thousand separators; for example, order 4601 appears as 4.601.
		assertEquals("4.601", linha(lista, 0, R.id.tvPedido));
		assertEquals("70.110", linha(lista, 0, R.id.tvNotaFiscal));
		assertEquals("10", linha(lista, 0, R.id.tvQuantidade));
		assertEquals(data(-38), linha(lista, 2, R.id.tvFaturamento));
		assertEquals("12", linha(lista, 2, R.id.tvQuantidade));
	}

	@Test
	public void faturamentoDoProdutoConfereOsDadosEAvisaQuandoNaoHa() throws Exception {
		MenuPrincipal menu = menu("joao", "1234");
		clicaLinha(menu.Menu, 1);
		MenuClientes clientes = proxima(menu, MenuClientes.class);
		clicaLinha(clientes.Menu, 1);
		ConsultaFaturamentoProduto consulta = proxima(clientes, ConsultaFaturamentoProduto.class);
		// Each failing check shows its dialog synchronously, so messages are read without waiting.
		digita(consulta, R.id.edCodigoCliente, "1");
		clica(consulta, R.id.btPesquisar);
		assertEquals("Cliente inválido.", ultimaMensagem());
		digita(consulta, R.id.edCodigoCliente, "100002");
		digita(consulta, R.id.edCodigoProduto, "9999");
		clica(consulta, R.id.btPesquisar);
		assertEquals("Produto inválido.", ultimaMensagem());
		digita(consulta, R.id.edCodigoProduto, "1001");
		// 31/02 is an impossible date, not just a partly typed one.
		digita(consulta, R.id.edInicio, "31/02/2024");
		clica(consulta, R.id.btPesquisar);
		assertEquals("Data inicial inválida.", ultimaMensagem());
		digita(consulta, R.id.edInicio, data(-400));
		digita(consulta, R.id.edFim, data(0));
		clica(consulta, R.id.btPesquisar);
		// A window of 400 days exceeds the allowed period, while the 300 days used next passes.
		assertEquals("Período de consulta maior que o permitido.", ultimaMensagem());
		// client 100002 never bought 1001
		digita(consulta, R.id.edInicio, data(-300));
		clica(consulta, R.id.btPesquisar);
		esperaToast("Nenhum faturamento encontrado!");
		assertEquals("", texto(consulta, R.id.tvTotalProdutos));
		// When nothing is found, the total stays empty and the list gets no adapter.
		assertNull(((ListView) consulta.findViewById(R.id.lvProdutos)).getAdapter());
	}

	@Test
	public void avisosSincronizados() throws Exception {
		MenuPrincipal menu = menu("joao", "1234");
		clicaLinha(menu.Menu, 6);
		ListaAvisos avisos = proxima(menu, ListaAvisos.class);
		assertFalse(avisos.isFinishing());
		assertEquals("2 aviso(s) encontrado(s).", texto(avisos, R.id.tvTotalAvisos));
		ListView lista = (ListView) avisos.findViewById(R.id.lvAvisos);
		assertEquals("João, visitar o cliente 100002 ainda esta semana.", linha(lista, 0, R.id.tvAviso));
		assertEquals("Nova tabela de preços válida a partir do dia 1º.\nNão haverá expediente no feriado de Corpus Christi.",
				linha(lista, 1, R.id.tvAviso));
	}

	@Test
	public void semAvisosATelaFecha() throws Exception {
		// The notices are deleted on the server before the sync, so the local list ends up empty.
		try (Connection banco = servidor.banco(); Statement comando = banco.createStatement()) {
			comando.execute("DELETE FROM AVISOS");
		}
		MenuPrincipal menu = menu("joao", "1234");
		clicaLinha(menu.Menu, 6);
		ListaAvisos avisos = proxima(menu, ListaAvisos.class);
		// With no notices, the list screen finishes itself at once and leaves only a toast.
		assertTrue(avisos.isFinishing());
		assertEquals("Nenhum aviso encontrado.", ShadowToast.getTextOfLatestToast());
	}
}
