/*
 * Tests the billing menu's reports under Robolectric: the client and seller rankings, rendered as
 * HTML files that the viewer shows in a WebView; the inactive-client list; and the seller chart
 * built with achartengine. faturamento syncs a login and opens the billing menu. relatorio waits
 * for the viewer, checks that it loaded the expected file from the temp folder, and returns the
 * file's text without tags. grafico reads the chart's private renderer and dataset by reflection.
 * A WebView shadow that throws off the main thread checks where the viewer loads its page, and the
 * supervisor login sees one more menu row than the seller.
 */
package br.seldalor.mobile.newkar;

import static br.seldalor.mobile.newkar.ConsultasTest.data;
import static br.seldalor.mobile.newkar.ConsultasTest.esperaTela;
import static br.seldalor.mobile.newkar.ConsultasTest.linha;
import static br.seldalor.mobile.newkar.ConsultasTest.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import br.seldalor.mobile.configuracoes.Configuracoes;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** J15 client and seller rankings, inactive clients; J16 seller chart. */
public class RelatoriosTest extends Ambiente {

	/**
	 * Row 5 of the main menu opens the billing menu.
	 */
	private static MenuFaturamento faturamento(String login, String senha) throws Exception {
		MenuPrincipal menu = proxima(sincroniza(login, senha), MenuPrincipal.class);
		clicaLinha(menu.Menu, 5);
		return proxima(menu, MenuFaturamento.class);
	}

	/** The report the search opened, as the viewer loads it. */
	private static String relatorio(Activity pesquisa, String nome) throws Exception {
		// esperaTela waits for the report screen's background work; idling the main looper then
		// runs the posted start of the viewer, so proxima can find it.
		esperaTela(pesquisa);
		shadowOf(Looper.getMainLooper()).idle();
		VisualizaRelatorio tela = proxima(pesquisa, VisualizaRelatorio.class);
		final WebView web = (WebView) tela.findViewById(R.id.wvRelatorio);
		// The viewer loads the page asynchronously, so the test waits until a URL has been
		// recorded.
		espera(() -> shadowOf(web).getLastLoadedUrl() != null);
		File arquivo = new File(Environment.getExternalStorageDirectory() + Configuracoes.pastatemp + nome);
		assertEquals("file:///" + arquivo, shadowOf(web).getLastLoadedUrl());
		// Tags become spaces and runs of whitespace collapse to one, so table cells read as plain
		// text such as "1 100001 - ... 4 7.011,30".
		return new String(Files.readAllBytes(arquivo.toPath()), StandardCharsets.UTF_8).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
	}

	/** A web view as on a device since API 18: its methods throw when called off the main thread. */
	@Implements(WebView.class)
	public static class WebViewDaThreadPrincipal extends ShadowWebView {
		@Implementation
		@Override
		protected void loadUrl(String url) {
			// On any other thread, Looper.myLooper differs from the main looper, so the load fails
			// the way it does on a device.
			if (Looper.myLooper() != Looper.getMainLooper())
				throw new RuntimeException("A WebView method was called on thread '" + Thread.currentThread().getName() + "'.");
			super.loadUrl(url);
		}
	}

	/** The viewer loads its file into the web view on the main thread. */
	@Test
	@Config(shadows = WebViewDaThreadPrincipal.class)
	public void relatorioCarregadoNaThreadPrincipal() throws Exception {
		// Clearing old toasts keeps a leftover one from ending the wait or failing the null check.
		ShadowToast.reset();
		VisualizaRelatorio tela = abre(VisualizaRelatorio.class, new Intent().putExtra("NomeArquivo", "rankingclientes.html"));
		final WebView web = (WebView) tela.findViewById(R.id.wvRelatorio);
		// The wait ends on either a load or an error toast; the assertion then requires that no
		// toast was shown.
		espera(() -> shadowOf(web).getLastLoadedUrl() != null || ShadowToast.getLatestToast() != null);
		assertNull(ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("rankingclientes.html"));
	}

	@Test
	public void rankingDosClientesDoVendedor() throws Exception {
		MenuFaturamento menu = faturamento("joao", "1234");
		// The seller login sees four rows in the billing menu.
		assertEquals(4, menu.Menu.getAdapter().getCount());
		clicaLinha(menu.Menu, 0);
		TelaRankingCliente tela = proxima(menu, TelaRankingCliente.class);
		assertEquals("Ranking Clientes", texto(tela, R.id.tvTitulo));
		// For a seller the seller field is hidden, so the ranking covers only that seller's
		// clients.
		assertEquals(View.GONE, tela.findViewById(R.id.llVendedor).getVisibility());
		String inicio = texto(tela, R.id.edInicio), fim = texto(tela, R.id.edFim);
		// The end date starts as today; the default start date is read back and used in the title
		// check.
		assertEquals(data(0), fim);
		clica(tela, R.id.btPesquisar);
		String html = relatorio(tela, "rankingclientes.html");
		assertTrue(html, html.contains("Autopeças Modelo Ltda Emissao: "));
		assertTrue(html, html.contains("Fone: (11) 3456-7890"));
		assertTrue(html, html.contains("Ranking Clientes - de " + inicio + " a " + fim));
		// The total is the sum of the rows: 7.011,30 + 1.470,00 + 310,00 = 8.791,30.
		assertTrue(html, html.contains(" 1 100001 - AUTO PEÇAS SILVA LTDA 4 7.011,30 2 100002 - CENTRO AUTOMOTIVO PAULISTA LTDA 2 1.470,00 "
				+ "3 100003 - JOSÉ PEREIRA DOS SANTOS 1 310,00 Total: 8.791,30 "));
	}

	@Test
	public void periodoDoRankingConferido() throws Exception {
		MenuFaturamento menu = faturamento("joao", "1234");
		clicaLinha(menu.Menu, 0);
		TelaRankingCliente tela = proxima(menu, TelaRankingCliente.class);
		String inicio = texto(tela, R.id.edInicio);
		// "0101" is not a dd/MM/yyyy date and is rejected before the range check.
		digita(tela, R.id.edInicio, "0101");
		clica(tela, R.id.btPesquisar);
		assertEquals("Data inicial inválida.", ultimaMensagem());
		// A valid date earlier than the default start is rejected, and the message names the
		// allowed period.
		digita(tela, R.id.edInicio, "01/01/2000");
		clica(tela, R.id.btPesquisar);
		assertEquals("Data inicial inválida. Selecione um período entre " + inicio + " e " + data(0) + ".", ultimaMensagem());
		digita(tela, R.id.edInicio, inicio);
		// Tomorrow lies after today, the latest allowed end date.
		digita(tela, R.id.edFim, data(1));
		clica(tela, R.id.btPesquisar);
		assertEquals("Data final inválida. Selecione um período entre " + inicio + " e " + data(0) + ".", ultimaMensagem());
		// None of the rejected periods started a report.
		assertNull(shadowOf(tela).peekNextStartedActivity());
	}

	@Test
	public void clientesInativosNoPeriodo() throws Exception {
		MenuFaturamento menu = faturamento("joao", "1234");
		clicaLinha(menu.Menu, 2);
		TelaRankingCliente tela = proxima(menu, TelaRankingCliente.class);
		assertEquals("Clientes Inativos", texto(tela, R.id.tvTitulo));
		// only 100002 bought in the last ten days
		digita(tela, R.id.edInicio, data(-10));
		clica(tela, R.id.btPesquisar);
		esperaTela(tela);
		ListaClientes clientes = proxima(tela, ListaClientes.class);
		final ListView lista = (ListView) clientes.findViewById(R.id.lvClientes);
		espera(() -> lista.getAdapter() != null);
		// Two clients had no purchase in the period, listed with 100003 before 100001.
		assertEquals("2  clientes encontrados.", texto(clientes, R.id.tvTotalClientes));
		assertEquals("100003", linha(lista, 0, R.id.tvCodigoCliente));
		assertEquals("100001", linha(lista, 1, R.id.tvCodigoCliente));
	}

	@Test
	public void rankingDosVendedoresParaOSupervisor() throws Exception {
		MenuFaturamento menu = faturamento("maria", "4321");
		// The supervisor login sees five rows in the billing menu.
		assertEquals(5, menu.Menu.getAdapter().getCount());
		clicaLinha(menu.Menu, 1);
		TelaRankingVendedor tela = proxima(menu, TelaRankingVendedor.class);
		clica(tela, R.id.btPesquisar);
		String html = relatorio(tela, "rankingvendedores.html");
		// Ranking total: 8.791,30 + 7.750,00 = 16.541,30.
		assertTrue(html, html.contains(" 1 0012 - JOÃO DA SILVA 7 8.791,30 2 0007 - MARIA APARECIDA SOUZA 4 7.750,00 Total: 16.541,30 "));
	}

	/** Title, month labels and values the chart of the screen was given. */
	private static List<Object> grafico(GraficoVendedor tela) throws Exception {
		LinearLayout layout = (LinearLayout) tela.findViewById(R.id.grafico);
		// The screen must have added exactly one chart view to its layout.
		assertEquals(1, layout.getChildCount());
		GraphicalView vista = (GraphicalView) layout.getChildAt(0);
		List<Object> grafico = new ArrayList<Object>();
		// The renderer and dataset are private fields of GraphicalView, so they are read through
		// reflection.
		XYMultipleSeriesRenderer renderer = (XYMultipleSeriesRenderer) campo(vista, "renderer");
		grafico.add(renderer.getChartTitle());
		grafico.add(new ArrayList<String>(renderer.getXTextLabels().values()));
		grafico.add(((XYMultipleSeriesDataset) campo(vista, "dataset")).getSeries().get(0).getValores());
		return grafico;
	}

	/**
	 * getDeclaredField looks only at the object's own class and throws NoSuchFieldException for a
	 * name declared elsewhere.
	 */
	private static Object campo(Object objeto, String nome) throws Exception {
		Field f = objeto.getClass().getDeclaredField(nome);
		f.setAccessible(true);
		return f.get(objeto);
	}

	/**
	 * A month label offset from the current month, as "MM/yyyy"; for example, -5 gives the label
	 * five months back.
	 */
	private static String mes(int meses) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, meses);
		return new SimpleDateFormat("MM/yyyy").format(c.getTime());
	}

	@Test
	public void graficoDoVendedor() throws Exception {
		MenuFaturamento menu = faturamento("joao", "1234");
		// For the seller, row 1 opens that seller's chart directly; for the supervisor, row 1 is
		// the seller ranking and row 2 is the chart picker.
		clicaLinha(menu.Menu, 1);
		List<Object> grafico = grafico(proxima(menu, GraficoVendedor.class));
		assertEquals("Gráfico Vendedor 0012 - JOÃO DA SILVA", grafico.get(0));
		assertEquals(List.of(mes(-5), mes(-4), mes(-3), mes(-2), mes(-1), mes(0)), grafico.get(1));
		assertEquals(List.of(1890.0, 981.0, 310.0, 1740.0, 3041.0, 830.0), grafico.get(2));
	}

	@Test
	public void supervisorEscolheOVendedorDoGrafico() throws Exception {
		MenuFaturamento menu = faturamento("maria", "4321");
		clicaLinha(menu.Menu, 2);
		TelaGraficoVendedor tela = proxima(menu, TelaGraficoVendedor.class);
		clica(tela, R.id.btGrafico);
		assertEquals("Código do vendedor não informado.", ultimaMensagem());
		// Code 99 has no sales, so only a message is shown and no chart starts.
		digita(tela, R.id.edVendedor, "99");
		clica(tela, R.id.btGrafico);
		assertEquals("Nenhuma venda encontrada.", ultimaMensagem());
		assertNull(shadowOf(tela).peekNextStartedActivity());
		// The typed 7 is padded to four digits, "0007", before the search.
		digita(tela, R.id.edVendedor, "7");
		clica(tela, R.id.btGrafico);
		assertEquals("0007", texto(tela, R.id.edVendedor));
		List<Object> grafico = grafico(proxima(tela, GraficoVendedor.class));
		assertEquals("Gráfico Vendedor 0007 - MARIA APARECIDA SOUZA", grafico.get(0));
		// Months without sales get no point, so this chart has four labels instead of six.
		assertEquals(List.of(mes(-5), mes(-3), mes(-1), mes(0)), grafico.get(1));
		assertEquals(List.of(2100.0, 450.0, 2900.0, 2300.0), grafico.get(2));
	}
}
