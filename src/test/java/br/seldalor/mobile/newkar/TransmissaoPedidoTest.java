package br.seldalor.mobile.newkar;

import static br.seldalor.mobile.newkar.PedidosTest.confirma;
import static br.seldalor.mobile.newkar.PedidosTest.consulta;
import static br.seldalor.mobile.newkar.PedidosTest.digitaPedido;
import static br.seldalor.mobile.newkar.PedidosTest.salva;
import static br.seldalor.mobile.newkar.PedidosTest.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.webkit.WebView;
import android.widget.EditText;

import br.seldalor.mobile.classedados.DbHelper;
import br.seldalor.mobile.configuracoes.Configuracoes;

import jakarta.mail.Multipart;
import jakarta.mail.Part;
import jakarta.mail.internet.MimeMessage;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class TransmissaoPedidoTest extends Ambiente {

	/** The rows of a query on the stand-in's store, columns joined by ";", rows by "|". */
	private String noServidor(String sql) throws Exception {
		StringBuilder linhas = new StringBuilder();
		try (Connection banco = servidor.banco(); ResultSet rs = banco.createStatement().executeQuery(sql)) {
			while (rs.next())
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
					linhas.append(i > 1 ? ";" : linhas.length() == 0 ? "" : "|").append(rs.getString(i));
		}
		return linhas.toString();
	}

	/**
	 * J10: an order "em cotação" is refused; then sent: the header, one row per item and the
	 * status on the server, the access record, and locally "Transmitido" with the server's number.
	 */
	@Test
	public void transmitePedido() throws Exception {
		DigitacaoPedidos tela = digitaPedido().get();
		// The box is set, saved and tried, then cleared and saved again. The transmit button
		// checks the saved state.
		clica(tela, R.id.cbCotacao);
		salva(tela);
		clica(tela, R.id.btTransmitirPedido);
		assertEquals("Pedido em cotação não pode ser transmitido!", ultimaMensagem());
		clica(tela, R.id.cbCotacao);
		salva(tela);
		clica(tela, R.id.btTransmitirPedido);
		confirma();
		// The send runs in the background, so this polls for the success message.
		espera(() -> "Pedido transmitido com sucesso!".equals(ultimaMensagem()));

		assertEquals("Transmitido", texto(tela, R.id.tvStatusPedido));
		// The local order takes the server's number, read back as a real: "5001.0".
		assertEquals("Transmitido;5001.0", consulta("select status || ';' || numero from pedidos"));
		assertEquals("5001;1;100002;12;28;35;2;05050;N;EXTERNO;FOB;868.60;Entregar pela manhã;F", noServidor("select PD_NUMPED, PEDIDO_REP,"
				+ " PD_CODCLI, PD_CODVEN, PD_CONPAG, PD_CONDPAGOS, PD_CODTRA, PD_CODFAT, PD_COTACAO, PD_STATUS, PD_TIPOFRETE, PD_VLRTOT,"
				+ " PD_OBS, CN from CADPED_REP"));
		// One server row per item, ordered by product code, each carrying the header's number
		// 5001.
		assertEquals("5001;1001;6.00;3.00;3.00;85.40;5.00|5001;2001;20.00;10.00;10.00;17.81;5.00", noServidor("select IT_NUMPED, IT_CODPRO,"
				+ " IT_QTDPED, IT_QTDNF, IT_QTDOS, IT_VLRNF, IT_DESC01 from CADITE_REP order by IT_CODPRO"));
		assertEquals("Envio de pedido;1;100002;868.60", noServidor("select OBS, QTDE_PEDIDOS, CLIENTE, V_PRODUTOS from CADVEN_ACESSO"
				+ " where OBS = 'Envio de pedido'"));
	}

	/**
	 * The new-client fields go into the SQL text sent with the order: a quote in the phone or the
	 * ZIP code is dropped, as in the name and address, instead of breaking the insert. (The masks
	 * of DadosNovoCliente keep quotes out of what is typed there, so the order's row gets them.)
	 */
	@Test
	public void apostrofoNosDadosDoClienteNovo() throws Exception {
		DigitacaoPedidos tela = digitaPedido().get();
		DbHelper banco = new DbHelper(RuntimeEnvironment.getApplication());
		// The quotes are written straight into the order row, past the masks of the screen, so the
		// removal on the transmit path is what gets tested.
		banco.getWritableDatabase().execSQL("update pedidos set fone1 = ?, cep = ?", new Object[] { "(011)3456'7890", "01310'100" });
		banco.close();
		clica(tela, R.id.btTransmitirPedido);
		confirma();
		// Wait until the confirm text is replaced. The next message must be success, not an error.
		espera(() -> !"Confirma a transmissão do pedido?".equals(ultimaMensagem()));
		assertEquals("Pedido transmitido com sucesso!", ultimaMensagem());
		// The quotes are dropped: "(011)3456'7890" becomes "(011)34567890".
		assertEquals("(011)34567890;01310100", noServidor("select CN_FONE1, CN_CEP from CADPED_REP"));
	}

	/**
	 * J11: the preview shows the order's HTML in VisualizaRelatorio; the e-mail goes to the
	 * client's address (offered, confirmed) with the HTML attached, which is then deleted.
	 */
	@Test
	public void visualizaEEnviaPorEmail() throws Exception {
		DigitacaoPedidos tela = digitaPedido().get();
		clica(tela, R.id.btVisualizar);
		espera(() -> shadowOf(tela).peekNextStartedActivity() != null);
		VisualizaRelatorio relatorio = proxima(tela, VisualizaRelatorio.class);
		WebView pagina = relatorio.findViewById(R.id.wvRelatorio);
		espera(() -> shadowOf(pagina).getLastLoadedUrl() != null);
		// The file is named after the order number padded to six digits: order 1 gives
		// "000001.html".
		File arquivo = new File(Environment.getExternalStorageDirectory() + Configuracoes.pastatemp + "000001.html");
		assertEquals("file:///" + arquivo, shadowOf(pagina).getLastLoadedUrl());
		String html = Files.readString(arquivo.toPath());
		for (String texto : new String[] { "Pedido de Vendas 000001", "CENTRO AUTOMOTIVO PAULISTA LTDA", "PASTILHA DE FREIO DIANTEIRA",
				"FILTRO DE ÓLEO", "868,60" })
			assertTrue(texto, html.contains(texto));

		clica(tela, R.id.btEnviarEmail);
		// The first dialog is an edit field already holding the client's e-mail.
		assertEquals("contato@autocenterpaulista.com.br", ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getText().toString());
		confirma();
		// A second confirmation repeats the address before sending.
		assertEquals("Confirma o envio de email para \ncontato@autocenterpaulista.com.br ?", ultimaMensagem());
		confirma();
		espera(() -> "E-mail enviado com sucesso!".equals(ultimaMensagem()));
		MimeMessage[] emails = servidor.emails();
		assertEquals(1, emails.length);
		assertEquals("Pedido de Vendas;contato@autocenterpaulista.com.br", emails[0].getSubject() + ";" + emails[0].getAllRecipients()[0]);
		// The second body part is the attached HTML.
		Part anexo = ((Multipart) emails[0].getContent()).getBodyPart(1);
		assertEquals("000001.html", anexo.getFileName());
		assertTrue(new String(anexo.getInputStream().readAllBytes(), "UTF-8").contains("FILTRO DE ÓLEO"));
		// The temporary HTML is deleted once the e-mail has been sent.
		assertFalse(arquivo.exists());
	}
}
