package br.seldalor.mobile.newkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import br.seldalor.mobile.classedados.DbHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PedidosTest extends Ambiente {

	/**
	 * J9 from the menu, as the seller does it: client 100002 (it has open documents), carrier by
	 * the picker, a billing code that is not released and then 05050, freight Fob, notes; two items
	 * by code (5 of 1001, package 2, and 24 of 2001, package 10); back on the order, save and pick
	 * the payment terms. Shared with TransmissaoPedidoTest.
	 */
	static ActivityController<DigitacaoPedidos> digitaPedido() throws Exception {
		sincronizaJoao();
		MenuPedidos menu = abre(MenuPedidos.class, null);
		clicaLinha(menu.Menu, 0);
		// The screen is built through a controller and not with abre, so pause().resume() can
		// reload the totals after the item screens close.
		ActivityController<DigitacaoPedidos> controle = Robolectric.buildActivity(DigitacaoPedidos.class, shadowOf(menu).getNextStartedActivity()).setup();
		DigitacaoPedidos tela = controle.get();
		digita(tela, R.id.edCodigoCliente, "100002");
		assertEquals("CENTRO AUTOMOTIVO PAULISTA LTDA", texto(tela, R.id.tvNomeCliente));
		// Client 100002 has open documents, so typing its code opens their list at once.
		abriu(tela, ListaDocumentosEmAberto.class);
		clica(tela, R.id.imgBuscaTransp);
		ConsultaTransportadora transportadoras = proxima(tela, ConsultaTransportadora.class);
		digita(transportadoras, R.id.edRazaoSocial, "expresso");
		clica(transportadoras, R.id.btPesquisar);
		// The carrier search fills its list asynchronously.
		espera(() -> transportadoras.lvTransportadoras.getAdapter() != null);
		clicaLinha(transportadoras.lvTransportadoras, 0);
		// The picker was started for a result, and the carrier only reaches the order once that
		// result is handed back.
		devolve(tela, transportadoras);
		assertEquals("EXPRESSO SUL TRANSPORTES", texto(tela, R.id.tvNomeTransportadora));
		digita(tela, R.id.edCodFat, "06040");
		// 06040 is refused at once; the field is then retyped with 05050.
		assertEquals("Cep não liberado!", ultimaMensagem());
		digita(tela, R.id.edCodFat, "05050");
		((Spinner) tela.findViewById(R.id.spFrete)).setSelection(1);
		digita(tela, R.id.edObservacoes, "Entregar pela manhã");
		clica(tela, R.id.btSalvarPedido);
		ListaItensPedido lista = proxima(tela, ListaItensPedido.class);
		ItemPedido item = proxima(lista, ItemPedido.class);
		digitaItem(item, "1001", "5");
		digitaItem(item, "2001", "24");
		item.finish();
		lista.finish();
		// Finishing the item screens does not tell the order screen anything; resuming it reloads
		// the items and the total.
		controle.pause().resume();
		// The first save opened the items. This second save is on an existing order, so it shows
		// the payment-terms dialog.
		salva(tela);
		return controle;
	}

	/** The seller's first login and sync; the screens they open are not followed. */
	static void sincronizaJoao() throws Exception {
		AtualizacaoBancoDados atualizacao = sincroniza("joao", "1234");
		// Drains every screen the sync started, so later checks see only screens opened
		// afterwards.
		while (shadowOf(atualizacao).getNextStartedActivity() != null)
			;
	}

	/** Types the code, leaves the field (the product and its discounts load), the quantity, saves. */
	private static void digitaItem(ItemPedido item, String codigo, String quantidade) {
		// Focus must reach the code field and then leave it: leaving the field loads the product
		// and its discounts. Setting the text alone would skip that.
		item.edCodigoProduto.requestFocus();
		item.edCodigoProduto.setText(codigo);
		item.edQuantidade.requestFocus();
		item.edQuantidade.setText(quantidade);
		clica(item, R.id.btSalvarItem);
	}

	/** Saves an order that exists: the payment-terms dialog, its first choice. */
	static void salva(DigitacaoPedidos tela) {
		clica(tela, R.id.btSalvarPedido);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
	}

	/** Takes from the started screens the last one, which must be of the given class. */
	static void abriu(Activity tela, Class<?> classe) {
		assertEquals(classe.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
	}

	/** Presses the positive button of the dialog on screen. */
	static void confirma() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The button's handler posts work to the main looper; idling runs it before the next
		// assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Hands the result of a screen opened for a result back to the one that opened it. */
	static void devolve(Activity chamador, Activity chamada) {
		// The called screen must have finished already, or its result code and intent are not
		// final.
		assertTrue(chamada.isFinishing());
		shadowOf(chamador).receiveResult(chamada.getIntent(), shadowOf(chamada).getResultCode(), shadowOf(chamada).getResultIntent());
	}

	/** The text of a view; the no-break space of the currency format as a plain space. */
	static String texto(Activity tela, int id) {
		return ((TextView) tela.findViewById(id)).getText().toString().replace('\u00a0', ' ');
	}

	/** The first column of each row of a query on the app's database, joined by "|". */
	static String consulta(String sql) {
		DbHelper banco = new DbHelper(RuntimeEnvironment.getApplication());
		StringBuilder linhas = new StringBuilder();
		// The cursor closes with the try; the finally closes the helper even when the query
		// throws.
		try (Cursor cursor = banco.getReadableDatabase().rawQuery(sql, null)) {
			while (cursor.moveToNext())
				linhas.append(linhas.length() == 0 ? "" : "|").append(cursor.getString(0));
		} finally {
			banco.close();
		}
		return linhas.toString();
	}

	/**
	 * J9: the order as typed (header, items priced with the header's discount and split half NF,
	 * half OS), then in its items a product already there and a discount above the maximum are
	 * refused, an item is changed and another deleted, the total follows; the order is deleted.
	 */
	@Test
	public void digitaAlteraEExcluiPedido() throws Exception {
		ActivityController<DigitacaoPedidos> controle = digitaPedido();
		DigitacaoPedidos tela = controle.get();
		// 5 of 1001 with package 2 is stored as 6, and 24 of 2001 with package 10 as 20. At 85.4
		// and 17.81 this gives 512.40 + 356.20 = 868.60.
		assertEquals("R$ 868,60 - 2 itens.", texto(tela, R.id.tvValorTotalPedido));
		assertEquals("100002.0;2.0;05050;Fob;28;35;Digitado;868.6;Entregar pela manhã", consulta("select cliente || ';' || transportadora"
				+ " || ';' || codigofaturamento || ';' || tipofrete || ';' || condicaopagamentonf || ';' || condicaopagamentoos || ';' || status"
				+ " || ';' || valor || ';' || observacoes from pedidos"));
		// Billing code 05050 splits each quantity in half: 6 into 3/3 and 20 into 10/10.
		assertEquals("1001;6.0;3.0;3.0;85.4;85.4|2001;20.0;10.0;10.0;17.81;17.81", itens());

		clica(tela, R.id.btItensPedido);
		ListaItensPedido lista = proxima(tela, ListaItensPedido.class);
		assertEquals("2  itens encontrados.", texto(lista, R.id.tvTotalItens));
		clica(lista, R.id.btNovoItem);
		ItemPedido item = proxima(lista, ItemPedido.class);
		digitaItem(item, "1001", "2");
		// A product already in the order is refused even when it is new input.
		assertEquals("Item já cadastrado nesse pedido!", ultimaMensagem());
		item.finish();
		ListView linhas = lista.findViewById(R.id.lvItensPedido);
		clicaLinha(linhas, 1);
		item = proxima(lista, ItemPedido.class);
		digita(item, R.id.edDesconto02NF, "30");
		assertEquals("Desconto dado maior que o permitido.", ultimaMensagem());
		digita(item, R.id.edDesconto02NF, "5");
		clica(item, R.id.btSalvarItem);
		clicaLinha(linhas, 0);
		item = proxima(lista, ItemPedido.class);
		clica(item, R.id.btExcluirItem);
		confirma();
		assertTrue(item.isFinishing());
		// A 5% NF discount on 17.81 gives 16.9195, stored as 16.92; the OS price keeps 17.81.
		assertEquals("2001;20.0;10.0;10.0;16.92;17.81", itens());
		lista.finish();
		controle.pause().resume();
		// 10 × 16.92 + 10 × 17.81 = 169.20 + 178.10 = 347.30, with only 2001 left.
		assertEquals("R$ 347,30 - 1 itens.", texto(tela, R.id.tvValorTotalPedido));

		// Saved again (one due date for this value), then the order is deleted
		salva(tela);
		assertEquals("28;28", consulta("select condicaopagamentonf || ';' || condicaopagamentoos from pedidos"));
		clica(tela, R.id.btExcluirPedido);
		confirma();
		assertTrue(tela.isFinishing());
		// Both counts must be 0: deleting the order also removes its items.
		assertEquals("0|0", consulta("select count(*) from pedidos union all select count(*) from itenspedidos"));
	}

	/**
	 * J9 from a product's screen: its code comes already typed in the order's first item; all on
	 * the invoice (10000), a client without open documents (no list of them opens).
	 */
	@Test
	public void pedidoAPartirDoProduto() throws Exception {
		sincronizaJoao();
		DigitacaoPedidos tela = abre(DigitacaoPedidos.class, new Intent().putExtra("CodigoProduto", "2001"));
		digita(tela, R.id.edCodigoCliente, "100003");
		// Client 100003 has no open documents, so nothing is started.
		assertEquals(null, shadowOf(tela).getNextStartedActivity());
		digita(tela, R.id.edCodigoTransp, "1");
		digita(tela, R.id.edCodFat, "10000");
		clica(tela, R.id.btSalvarPedido);
		ItemPedido item = proxima(proxima(tela, ListaItensPedido.class), ItemPedido.class);
		assertEquals("2001", item.edCodigoProduto.getText().toString());
		// Moving focus through the code field loads product 2001 and fills its quantity.
		item.edCodigoProduto.requestFocus(); // the first field, focused when the screen opens
		item.edQuantidade.requestFocus();
		assertEquals("10", item.edQuantidade.getText().toString());
		clica(item, R.id.btSalvarItem);
		// Billing code 10000 puts everything on the NF: 10/0, and the OS price is 0.
		assertEquals("2001;10.0;10.0;0.0;17.81;0.0", itens());
	}

	private static String itens() {
		return consulta("select codigoproduto || ';' || quantidade || ';' || quantidadenf || ';' || quantidadeos || ';' || valornf || ';' || valoros"
				+ " from itenspedidos order by _id");
	}

	/**
	 * The due dates are split between NF and OS by the billing code's shares, the NF share (if
	 * larger, else the OS share) rounded up: 70% of 2 due dates is 1.4, so 2 for NF; 50% of 3 is
	 * 1.5, so 2 for OS. Changing the billing code also splits the items' quantities again.
	 */
	@Test
	public void divisaoDosVencimentosArredondaParaCima() throws Exception {
		ActivityController<DigitacaoPedidos> controle = digitaPedido();
		DigitacaoPedidos tela = controle.get();
		// Changing 05050 to 07030 splits the quantities again: 6 into 4/2 and 20 into 14/6.
		digita(tela, R.id.edCodFat, "07030");
		salva(tela);
		// The save closes its dialog asynchronously; the database is read only after that.
		espera(() -> !ShadowDialog.getLatestDialog().isShowing());
		// With 2 due dates and a 70% NF share, 1.4 rounds up to 2: both go to the NF and the OS is
		// left empty.
		assertEquals("28/35;;07030", consulta("select condicaopagamentonf || ';' || condicaopagamentoos || ';' || codigofaturamento from pedidos"));
		assertEquals("1001;6.0;4.0;2.0;85.4;85.4|2001;20.0;14.0;6.0;17.81;17.81", itens());

		// 20 of 1001: above 1500, the terms are 28/35/42
		clica(tela, R.id.btItensPedido);
		ListaItensPedido lista = proxima(tela, ListaItensPedido.class);
		clicaLinha((ListView) lista.findViewById(R.id.lvItensPedido), 0);
		ItemPedido item = proxima(lista, ItemPedido.class);
		// 20 × 85.4 + 20 × 17.81 = 1708.00 + 356.20 = 2064.20. Back on 05050, 50% of 3 due dates
		// is 1.5, rounded up to 2 for the OS.
		digita(item, R.id.edQuantidade, "20");
		clica(item, R.id.btSalvarItem);
		controle.pause().resume();
		digita(tela, R.id.edCodFat, "05050");
		salva(tela);
		espera(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("28;35/42", texto(tela, R.id.edPrazoNF) + ";" + texto(tela, R.id.edPrazoOS));
		assertEquals("28;35/42", consulta("select condicaopagamentonf || ';' || condicaopagamentoos from pedidos"));
	}

	/**
	 * Input not typed to the end: a discount holding only its decimal point, typed and saved,
	 * counts as 0; a carrier code too long for a number and a billing code cut to three digits
	 * are refused when the order is saved, after the payment terms are picked.
	 */
	@Test
	public void entradasIncompletasSaoRecusadas() throws Exception {
		ActivityController<DigitacaoPedidos> controle = digitaPedido();
		DigitacaoPedidos tela = controle.get();
		clica(tela, R.id.btItensPedido);
		ListaItensPedido lista = proxima(tela, ListaItensPedido.class);
		clicaLinha((ListView) lista.findViewById(R.id.lvItensPedido), 0);
		ItemPedido item = proxima(lista, ItemPedido.class);
		digita(item, R.id.edDesconto02NF, ".");
		clica(item, R.id.btSalvarItem);
		// The "." discount saves as 0, so the stored prices stay as before.
		assertEquals("1001;6.0;3.0;3.0;85.4;85.4|2001;20.0;10.0;10.0;17.81;17.81", itens());
		lista.finish();
		controle.pause().resume();

		digita(tela, R.id.edCodigoTransp, "10000000002");
		salva(tela);
		assertEquals("Código de Transportadora inválido!", ultimaMensagem());
		digita(tela, R.id.edCodFat, "050");
		salva(tela);
		assertEquals("Cep inválido!", ultimaMensagem());
		// Neither refused value was stored: the order keeps carrier 2 and 05050.
		assertEquals("2.0;05050", consulta("select transportadora || ';' || codigofaturamento from pedidos"));
	}

	/**
	 * J12: the order of 100002 and a second one of a new client (entered through DadosNovoCliente)
	 * are found by client, status and dates, or by the new client's name; a row opens the order.
	 */
	@Test
	public void consultaPedidos() throws Exception {
		digitaPedido().get().finish();
		DigitacaoPedidos novo = abre(DigitacaoPedidos.class, null);
		// Code 000000 stands for a client not yet registered; the search button then opens the
		// form for its data.
		digita(novo, R.id.edCodigoCliente, "000000");
		clica(novo, R.id.imgBusca);
		DadosNovoCliente dados = proxima(novo, DadosNovoCliente.class);
		digita(dados, R.id.edRazaoSocial, "OFICINA BOA ESPERANÇA");
		clica(dados, R.id.btSalvarCliente);
		devolve(novo, dados);
		digita(novo, R.id.edCodigoTransp, "1");
		digita(novo, R.id.edCodFat, "10000");
		clica(novo, R.id.btSalvarPedido);
		// The second order gets the next number.
		assertEquals("000002", texto(novo, R.id.tvNumeroPedido));
		abriu(novo, ListaItensPedido.class);

		MenuPedidos menu = abre(MenuPedidos.class, null);
		clicaLinha(menu.Menu, 1);
		ConsultaPedido consulta = proxima(menu, ConsultaPedido.class);
		// 31/02 does not exist as a date and is refused before any search.
		digita(consulta, R.id.edInicio, "31/02/2024");
		clica(consulta, R.id.btPesquisar);
		assertEquals("Data inicial inválida.", ultimaMensagem());
		digita(consulta, R.id.edInicio, Funcoes.RetornaData());
		digita(consulta, R.id.edFim, Funcoes.RetornaData());
		digita(consulta, R.id.edCodigoCliente, "100002");
		Spinner status = consulta.findViewById(R.id.spStatus);
		// Status index 2 matches no order; index 1 matches the typed one.
		status.setSelection(2);
		pesquisa(consulta);
		assertEquals("Nenhum pedido encontrado", ShadowToast.getTextOfLatestToast());
		status.setSelection(1);
		ListaPedidos lista = pesquisa(consulta);
		ListView linhas = lista.findViewById(R.id.lvPedidos);
		assertEquals("000001 |Digitado|100002-CENTRO AUTOMOTIVO PAULISTA LTDA|R$ 868,60|     2", linha(linhas));
		clicaLinha(linhas, 0);
		DigitacaoPedidos pedido = proxima(lista, DigitacaoPedidos.class);
		abriu(pedido, ListaDocumentosEmAberto.class);
		assertEquals("CENTRO AUTOMOTIVO PAULISTA LTDA;05050;R$ 868,60 - 2 itens.", texto(pedido, R.id.tvNomeCliente) + ";"
				+ texto(pedido, R.id.edCodFat) + ";" + texto(pedido, R.id.tvValorTotalPedido));

		// With the client code cleared, only the new client's name filters. Index 0 of the status
		// lets the order through.
		digita(consulta, R.id.edCodigoCliente, "");
		digita(consulta, R.id.edClienteNovo, "boa esp");
		status.setSelection(0);
		assertEquals("000002 |Digitado|000000-OFICINA BOA ESPERANÇA|R$ 0,00|     0", linha(pesquisa(consulta).findViewById(R.id.lvPedidos)));
	}

	/** Presses Pesquisar; when orders are found, the list they open, once filled. */
	private static ListaPedidos pesquisa(ConsultaPedido consulta) throws Exception {
		// An earlier search's toast would otherwise end the wait at once and pass for this one's
		// result.
		ShadowToast.reset();
		clica(consulta, R.id.btPesquisar);
		espera(() -> shadowOf(consulta).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
		if (ShadowToast.getLatestToast() != null)
			return null;
		ListaPedidos lista = proxima(consulta, ListaPedidos.class);
		ListView linhas = lista.findViewById(R.id.lvPedidos);
		espera(() -> linhas.getAdapter() != null);
		// Every search that succeeds through this helper must find exactly one order.
		assertEquals("1  pedidos encontrados.", texto(lista, R.id.tvTotalPedidos));
		return lista;
	}

	/** The texts of the first row of the order list, joined by "|". */
	private static String linha(ListView linhas) {
		// The row view comes straight from the adapter, so no layout pass is needed.
		View linha = linhas.getAdapter().getView(0, null, linhas);
		String texto = "";
		for (int id : new int[] { R.id.tvPedido, R.id.tvStatusPedido, R.id.tvCliente, R.id.tvValor, R.id.tvItens })
			texto += (texto.isEmpty() ? "" : "|") + ((TextView) linha.findViewById(id)).getText();
		return texto.replace('\u00a0', ' ');
	}
}
