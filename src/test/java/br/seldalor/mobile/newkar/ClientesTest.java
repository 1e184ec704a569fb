/*
 * Tests the client screens after a full sync, for a seller login and for a supervisor login. The
 * client search leads to a list and then to a client record that stores local notes and can move
 * to the previous or next client. Filters and order options of the search are checked through
 * encontrados, which runs a search and reads the codes in the list. For a supervisor the search
 * can act as a picker, and the client code is handed back through activity results that the test
 * passes along by hand. The sales chart is drawn into an offscreen canvas, so its bars and labels
 * can be counted and read.
 */
package br.seldalor.mobile.newkar;

import static br.seldalor.mobile.newkar.ProdutosTest.codigos;
import static br.seldalor.mobile.newkar.ProdutosTest.pesquisa;
import static br.seldalor.mobile.newkar.ProdutosTest.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import br.seldalor.mobile.adapters.DBAdapterAnotacoesClientes;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

public class ClientesTest extends Ambiente {

	/** J7: unknown code, list, record with carrier, seller fields hidden, notes kept, previous/next. */
	@Test
	public void consultaListaEFichaDoClienteComAnotacoes() throws Exception {
		MenuPrincipal menu = proxima(sincroniza("joao", "1234"), MenuPrincipal.class);
		// Row 1 of the main menu opens the clients menu, and row 0 there is the client search.
		clicaLinha((ListView) menu.findViewById(R.id.lvMenuPrincipal), 1);
		MenuClientes menuClientes = proxima(menu, MenuClientes.class);
		clicaLinha((ListView) menuClientes.findViewById(R.id.lvMenuPrincipal), 0);
		ConsultaCliente consulta = proxima(menuClientes, ConsultaCliente.class);
		// For a seller login the seller filter is hidden.
		assertEquals(View.GONE, consulta.findViewById(R.id.llVendedor).getVisibility());
		digita(consulta, R.id.edCodigoCliente, "999999");
		pesquisa(consulta);
		assertEquals("Nenhum cliente encontrado", ShadowToast.getTextOfLatestToast());
		// An unknown code shows a toast and starts no list.
		assertNull(shadowOf(consulta).peekNextStartedActivity());

		// An empty code lists the seller's clients, which are three in the seed data.
		digita(consulta, R.id.edCodigoCliente, "");
		pesquisa(consulta);
		ListaClientes lista = abreLista(proxima(consulta, ListaClientes.class));
		// The double space is part of the text the screen writes.
		assertEquals("3  clientes encontrados.", texto(lista, R.id.tvTotalClientes));
		ListView lvClientes = (ListView) lista.findViewById(R.id.lvClientes);
		assertEquals("[100001, 100002, 100003]", codigos(lvClientes, R.id.tvCodigoCliente));
		assertEquals(View.GONE, lvClientes.getAdapter().getView(0, null, lvClientes).findViewById(R.id.llVendedor).getVisibility());
		clicaLinha(lvClientes, 0);
		TelaClientes ficha = proxima(lista, TelaClientes.class);
		assertEquals("100001", texto(ficha, R.id.tvCodigoCliente));
		assertEquals("AUTO PEÇAS SILVA LTDA", texto(ficha, R.id.tvRazaoSocial));
		assertEquals("0001-TRANSPORTADORA RÁPIDA LTDA", texto(ficha, R.id.tvTransportadora));
		assertEquals(View.GONE, ficha.findViewById(R.id.llVendedor).getVisibility());

		// Typing in the notes field shows the save button. Saving brings the navigation buttons
		// back.
		digita(ficha, R.id.edObservacoes, "Prefere entrega às terças");
		assertEquals(View.VISIBLE, ficha.findViewById(R.id.btSalvarCliente).getVisibility());
		clica(ficha, R.id.btSalvarCliente);
		assertEquals(View.VISIBLE, ficha.findViewById(R.id.btProximo).getVisibility());
		DBAdapterAnotacoesClientes anotacoes = new DBAdapterAnotacoesClientes(RuntimeEnvironment.getApplication());
		anotacoes.open();
		// Notes are kept in a local table that is queried by client code.
		assertEquals("Prefere entrega às terças", anotacoes.getAnotacoesCliente("codigo = '100001'").getAnotacoes());
		anotacoes.close();

		clica(ficha, R.id.btProximo);
		assertEquals("100002", texto(ficha, R.id.tvCodigoCliente));
		// Client 100002 has no notes, so the field is empty after moving to it. Moving back shows
		// the saved note again.
		assertEquals("", texto(ficha, R.id.edObservacoes));
		clica(ficha, R.id.btAnterior);
		assertEquals("Prefere entrega às terças", texto(ficha, R.id.edObservacoes));
		// Going back from the first record keeps that record and shows a toast.
		clica(ficha, R.id.btAnterior);
		assertEquals("Primeiro registro...", ShadowToast.getTextOfLatestToast());
		assertEquals("100001", texto(ficha, R.id.tvCodigoCliente));
	}

	/** J7 filters: CNPJ and CPF typed as digits go through the masks; orders by fantasia and last purchase. */
	@Test
	public void filtrosEOrdemDaConsultaDeClientes() throws Exception {
		proxima(sincroniza("joao", "1234"), MenuPrincipal.class);
		ConsultaCliente consulta = abre(ConsultaCliente.class, new Intent());
		// Only digits are typed; the field's mask formats them, and the search must still match
		// the single client.
		digita(consulta, R.id.edCNPJ, "12345678000190");
		assertEquals("[100001]", encontrados(consulta));
		// A new screen is opened for each case, so only one filter or order is set for each
		// search.
		consulta = abre(ConsultaCliente.class, new Intent());
		digita(consulta, R.id.edCPF, "12345678909");
		assertEquals("[100003]", encontrados(consulta));
		consulta = abre(ConsultaCliente.class, new Intent());
		((Spinner) consulta.findViewById(R.id.spOrdenar)).setSelection(2);
		assertEquals("[100002, 100003, 100001]", encontrados(consulta));
		consulta = abre(ConsultaCliente.class, new Intent());
		((Spinner) consulta.findViewById(R.id.spOrdenar)).setSelection(5);
		assertEquals("[100003, 100001, 100002]", encontrados(consulta));
	}

	/** J7 picker for a supervisor: the seller filter is shown and the chosen client's code goes back. */
	@Test
	public void escolhaDeClientePorSupervisorDevolveOCodigo() throws Exception {
		proxima(sincroniza("maria", "4321"), MenuPrincipal.class);
		// The retornar extra turns the search into a picker that returns a code.
		ConsultaCliente consulta = abre(ConsultaCliente.class, new Intent().putExtra("retornar", "retornar"));
		assertEquals(View.VISIBLE, consulta.findViewById(R.id.llVendedor).getVisibility());
		digita(consulta, R.id.edVendedor, "0007");
		pesquisa(consulta);
		// The list is started for a result, so it is taken from the for-result queue and opened
		// with that intent.
		IntentForResult pedido = shadowOf(consulta).getNextStartedActivityForResult();
		ListaClientes lista = abreLista(abre(ListaClientes.class, pedido.intent));
		ListView lvClientes = (ListView) lista.findViewById(R.id.lvClientes);
		assertEquals("[200001, 200002]", codigos(lvClientes, R.id.tvCodigoCliente));
		assertEquals("[0007 - MARIA APARECIDA SOUZA, 0007 - MARIA APARECIDA SOUZA]", codigos(lvClientes, R.id.tvNomeVendedor));
		clicaLinha(lvClientes, 1);
		// In picker mode, tapping a row finishes the list.
		assertTrue(lista.isFinishing());
		// Robolectric does not pass results between these activities by itself. The list's result
		// is handed to the search screen here, and the search then finishes with code 1 and the
		// chosen client's code.
		shadowOf(consulta).receiveResult(pedido.intent, shadowOf(lista).getResultCode(), shadowOf(lista).getResultIntent());
		assertTrue(consulta.isFinishing());
		assertEquals(1, shadowOf(consulta).getResultCode());
		assertEquals("200002", shadowOf(consulta).getResultIntent().getStringExtra("codigocliente"));
	}

	/** J8: one bar per month of the client's sales; a message for a client with none. */
	@Test
	public void graficoDeVendasDoCliente() throws Exception {
		try (Connection banco = servidor.banco()) {
			// Removing client 100003's sales on the server before the sync gives the case with no
			// chart.
			banco.createStatement().executeUpdate("DELETE FROM VENDAS WHERE CLIENTE = 100003");
		}
		MenuPrincipal menu = proxima(sincroniza("joao", "1234"), MenuPrincipal.class);
		clicaLinha((ListView) menu.findViewById(R.id.lvMenuPrincipal), 1);
		MenuClientes menuClientes = proxima(menu, MenuClientes.class);
		clicaLinha((ListView) menuClientes.findViewById(R.id.lvMenuPrincipal), 0);
		ConsultaCliente consulta = proxima(menuClientes, ConsultaCliente.class);
		pesquisa(consulta);
		ListaClientes lista = abreLista(proxima(consulta, ListaClientes.class));
		clicaLinha((ListView) lista.findViewById(R.id.lvClientes), 0);
		TelaClientes ficha = proxima(lista, TelaClientes.class);

		clica(ficha, R.id.btGrafico);
		GraficoCliente grafico = proxima(ficha, GraficoCliente.class);
		LinearLayout area = (LinearLayout) grafico.findViewById(R.id.grafico);
		// The chart area holds a single GraphicalView. It is drawn into a 480x640 bitmap canvas so
		// the shadow canvas records rectangles and text.
		assertEquals(1, area.getChildCount());
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888));
		((GraphicalView) area.getChildAt(0)).draw(canvas);
		ShadowCanvas desenho = shadowOf(canvas);
		// sales 5, 4, 2 and 1 months ago: four bars, the oldest month first
		assertEquals(4, desenho.getRectPaintHistoryCount());
		assertEquals("Gráfico Cliente 100001 - AUTO PEÇAS SILVA LTDA", desenho.getDrawnTextEvent(0).text);
		Calendar mes = Calendar.getInstance();
		mes.add(Calendar.MONTH, -5);
		// Text event 1 is the first month label: MM/yyyy for five months before today.
		assertEquals(new SimpleDateFormat("MM/yyyy").format(mes.getTime()), desenho.getDrawnTextEvent(1).text);

		clica(ficha, R.id.btProximo);
		// Two steps forward from 100001 reach 100003.
		clica(ficha, R.id.btProximo);
		assertEquals("100003", texto(ficha, R.id.tvCodigoCliente));
		clica(ficha, R.id.btGrafico);
		assertEquals("Nenhuma venda encontrada nos últimos 6 meses.", ultimaMensagem());
		// With no sales only a dialog appears, and no chart screen starts.
		assertNull(shadowOf(ficha).peekNextStartedActivity());
	}

	/**
	 * Presses search, opens the list that follows and returns the codes its rows show.
	 */
	private static String encontrados(ConsultaCliente consulta) throws Exception {
		pesquisa(consulta);
		ListaClientes lista = abreLista(proxima(consulta, ListaClientes.class));
		return codigos((ListView) lista.findViewById(R.id.lvClientes), R.id.tvCodigoCliente);
	}

	private static ListaClientes abreLista(final ListaClientes lista) throws Exception {
		// The list's adapter is set asynchronously, and its rows can be read only after that.
		espera(() -> ((ListView) lista.findViewById(R.id.lvClientes)).getAdapter() != null);
		return lista;
	}
}
