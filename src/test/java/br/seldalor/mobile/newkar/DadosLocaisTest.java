/*
 * Checks, under Robolectric, the local database adapters that keep the seller's record and load
 * tables from pipe-separated text files. Each import test writes its files with grava into the
 * app's temp folder on external storage. Each file is named by a prefix plus a three-digit part
 * number. The test then calls the adapter's insert helper with that prefix and the number of parts
 * expected. It reads the outcome three ways: the helper's boolean, whether the part files are
 * still on disk through existe, and the rows through the adapter's cursor.
 */
package br.seldalor.mobile.newkar;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.widget.ProgressBar;

import br.seldalor.mobile.adapters.DBAdapterAnotacoesClientes;
import br.seldalor.mobile.adapters.DBAdapterClientes;
import br.seldalor.mobile.adapters.DBAdapterCodigosFaturamento;
import br.seldalor.mobile.adapters.DBAdapterConcorrentes;
import br.seldalor.mobile.adapters.DBAdapterDescontoAv;
import br.seldalor.mobile.adapters.DBAdapterDocumentosAberto;
import br.seldalor.mobile.adapters.DBAdapterFornecedorProdutos;
import br.seldalor.mobile.adapters.DBAdapterHistoricoPedidos;
import br.seldalor.mobile.adapters.DBAdapterItensConcorrentes;
import br.seldalor.mobile.adapters.DBAdapterPrazos;
import br.seldalor.mobile.adapters.DBAdapterProdutos;
import br.seldalor.mobile.adapters.DBAdapterTransportadoras;
import br.seldalor.mobile.adapters.DBAdapterUsuario;
import br.seldalor.mobile.adapters.DBAdapterVendas;
import br.seldalor.mobile.classedados.Usuario;
import br.seldalor.mobile.configuracoes.Configuracoes;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local tables that the login and the sync rest on. */
@RunWith(RobolectricTestRunner.class)
public class DadosLocaisTest {
	/**
	 * Application context that every adapter and ProgressBar in these tests is built on.
	 */
	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void usuarioLocalCriadoLidoEAtualizado() {
		DBAdapterUsuario dados = new DBAdapterUsuario(ctx);
		dados.open();
		// With no row stored, getUsuario still returns an object carrying this placeholder name,
		// so reading it before criaUsuario does not fail.
		assertEquals("NENHUM USUARIO CADASTRADO", dados.getUsuario().getNome());

		dados.criaUsuario(12, "JOÃO DA SILVA", "joao", "1234", "INICIAL", "N", 0.0);
		dados.gravaAcessos(21);
		dados.gravaServidorPreferencial(2);
		Usuario usuario = dados.getUsuario();
		// The adapter is closed before the asserts, and the Usuario read just above still holds
		// its values afterwards.
		dados.close();
		// The code comes back as a double, so 12.0 is compared with zero tolerance against the 12
		// passed in.
		assertEquals(12.0, usuario.getCodigo(), 0);
		assertEquals("joao", usuario.getLogin());
		assertEquals("1234", usuario.getSenha());
		assertEquals("INICIAL", usuario.getAtualizacao());
		assertEquals(21, usuario.getAcessos());
		assertEquals(2, usuario.getServidorPreferencial());
		// No call in this test writes the FTP preference, yet it reads 1 once the user is created.
		assertEquals(1, usuario.getFtpPreferencial());
	}

	@Test
	public void importacaoDeProdutosComLinhaExcluir() throws Exception {
		Ambiente.abreNewkar();
		// Part 001 of prefix PROA holds two full product lines, with codes 1001 and 1002.
		grava("PROA001.TXT", "1001|PASTILHA|GOL|120|5U0|89.9|0|S|N|12|PF01|1001.jpg|5|3|0|0|0|10|5|2|0|0|2|FREIOS SA|F010|FREIOS|JG|DISPONÍVEL|S|S|N|S\r\n"
			+ "1002|PASTILHA PREMIUM|GOL|40|5U0A|119.5|109.9|S|L|12|PF01| |5|0|0|0|0|8|3|0|0|0|2|FREIOS SA|F011|FREIOS|JG|DISPONÍVEL|S|S|N|S\r\n");
		DBAdapterProdutos produtos = new DBAdapterProdutos(ctx);
		produtos.open();
		// The part count is 1, so only PROA001.TXT is read; the helper takes a new, unattached
		// ProgressBar.
		assertEquals(true, produtos.InserePodutoInsertHelper("PROA", new ProgressBar(ctx), 1, "INICIAL"));

		// A line holding just a code and EXCLUIR removes that product; the next line repeats code
		// 1001 with a new description and the price 95.5.
		grava("PROB001.TXT", "1002|EXCLUIR\r\n"
			+ "1001|PASTILHA NOVA|GOL|80|5U0|95.5|0|S|N|12|PF01|1001.jpg|5|3|0|0|0|10|5|2|0|0|2|FREIOS SA|F010|FREIOS|JG|DISPONÍVEL|S|S|N|S\r\n");
		assertEquals(true, produtos.InserePodutoInsertHelper("PROB", new ProgressBar(ctx), 1, "12/12/2026"));
		Cursor cursor = produtos.getConsultaProduto(null, null);
		// Only one row is left: 1002 was removed by EXCLUIR, and 1001 was replaced in place rather
		// than added a second time.
		assertEquals(1, cursor.getCount());
		assertEquals("PASTILHA NOVA", cursor.getString(cursor.getColumnIndex("descricao")));
		assertEquals(95.5, cursor.getDouble(cursor.getColumnIndex("preco")), 0);
		cursor.close();
		produtos.close();
		// The imported file is deleted.
		assertEquals(false, new File(Environment.getExternalStorageDirectory() + Configuracoes.pastatemp + "PROB001.TXT").exists());
	}

	@Test
	public void importacaoQueFalhaGuardaAsPartes() throws Exception {
		Ambiente.abreNewkar();
		DBAdapterCodigosFaturamento codigos = new DBAdapterCodigosFaturamento(ctx);
		codigos.open();
		// Each table goes through partes with one valid line in its own layout; the lambda calls
		// the adapter's helper with part count 2, and partes calls it twice.
		partes("CFA", "10|1.5", () -> codigos.InsereCodigosFaturamentoInsertHelper("CFA", new ProgressBar(ctx), 2));
		codigos.close();
		DBAdapterDescontoAv descontos = new DBAdapterDescontoAv(ctx);
		descontos.open();
		partes("DAV", "1|A VISTA|5|30", () -> descontos.InsereDescontoAvInsertHelper("DAV", new ProgressBar(ctx), 2));
		descontos.close();
		DBAdapterTransportadoras transportadoras = new DBAdapterTransportadoras(ctx);
		transportadoras.open();
		partes("TRA", "7|TRANSPORTES SA", () -> transportadoras.InsereTransportadoraInsertHelper("TRA", new ProgressBar(ctx), 2));
		transportadoras.close();
		DBAdapterFornecedorProdutos fornecedores = new DBAdapterFornecedorProdutos(ctx);
		fornecedores.open();
		partes("FPR", "1001|F010|FREIOS SA|S", () -> fornecedores.InsereFornecedorProdutosInsertHelper("FPR", new ProgressBar(ctx), 2));
		fornecedores.close();
		DBAdapterHistoricoPedidos historico = new DBAdapterHistoricoPedidos(ctx);
		historico.open();
		partes("HPE", "1|12|01/01/2026|S|10.5|F|S|S|12", () -> historico.InsereHistoricoPedidosInsertHelper("HPE", new ProgressBar(ctx), 2));
		historico.close();
		DBAdapterDocumentosAberto documentos = new DBAdapterDocumentosAberto(ctx);
		documentos.open();
		partes("DOC", "1|01/01/2026|01/02/2026|20260201|10.5|12|12", () -> documentos.InsereDocumentoInsertHelper("DOC", new ProgressBar(ctx), 2));
		documentos.close();
		DBAdapterPrazos prazos = new DBAdapterPrazos(ctx);
		prazos.open();
		partes("PRZ", "1|30 DIAS|0|100", () -> prazos.InserePrazosInsertHelper("PRZ", new ProgressBar(ctx), 2));
		prazos.close();
	}

	/** Part 002 with too many fields fails the import and keeps part 001; once part 002 is good, both load and go. */
	private void partes(String nome, String linha, Callable<Boolean> importa) throws Exception {
		grava(nome + "001.TXT", linha + "\r\n");
		// Ten fields is more than the valid line of any table sent through partes here (the
		// longest has nine), so this part is malformed for each of them.
		grava(nome + "002.TXT", "1|2|3|4|5|6|7|8|9|10\r\n");
		// The table prefix is the assertion message, so a failure names the adapter that broke.
		assertEquals(nome, false, importa.call());
		assertEquals(nome, true, existe(nome + "001.TXT"));
		grava(nome + "002.TXT", linha + "\r\n");
		// Same helper and same count of 2; now both parts parse, and the rows of 001 and 002 load
		// together.
		assertEquals(nome, true, importa.call());
		// On success every part file that was read is deleted, so neither name exists any more.
		assertEquals(nome, false, existe(nome + "001.TXT") || existe(nome + "002.TXT"));
	}

	// Each import below first runs with part 002 missing (it fails and part 001 must still be
	// there), then with part 002 present; an empty field must stay in its own column.
	@Test
	public void importacaoDeProdutosComCampoVazioEParteFaltando() throws Exception {
		Ambiente.abreNewkar();
		// FILTRO is the second field and the third field is empty between two pipes; 25.5 sits in
		// the sixth field and must still land in preco.
		grava("PROC001.TXT", "1003|FILTRO||10|5U0|25.5|0|S|N|12|PF02| |5|3|0|0|0|10|5|2|0|0|2|FILTROS SA|F020|FILTROS|UN|DISPONÍVEL|S|S|N|S\r\n");
		DBAdapterProdutos produtos = new DBAdapterProdutos(ctx);
		produtos.open();
		// The count is 2 but only PROC001 is on disk, so the helper returns false and leaves part
		// 001 in place.
		assertEquals(false, produtos.InserePodutoInsertHelper("PROC", new ProgressBar(ctx), 2, "INICIAL"));
		assertEquals(true, existe("PROC001.TXT"));
		// An empty file is enough for part 002 to count as present; it adds no rows, so the table
		// ends up with the single product from part 001.
		grava("PROC002.TXT", "");
		assertEquals(true, produtos.InserePodutoInsertHelper("PROC", new ProgressBar(ctx), 2, "INICIAL"));
		assertEquals(false, existe("PROC001.TXT"));
		Cursor cursor = produtos.getConsultaProduto(null, null);
		assertEquals(1, cursor.getCount());
		assertEquals("", cursor.getString(cursor.getColumnIndex("aplicacao")));
		assertEquals(25.5, cursor.getDouble(cursor.getColumnIndex("preco")), 0);
		cursor.close();
		produtos.close();
	}

	@Test
	public void importacaoDeClientesComCampoVazioEParteFaltando() throws Exception {
		Ambiente.abreNewkar();
		// The third field (cpf) is empty, and so are the thirteenth and fourteenth; the checks
		// below read razao after cpf and valor and vendedor near the end, to show that no field
		// shifted.
		grava("CLIA001.TXT", "501|12345678000199||AUTO PECAS LTDA|AUTO PECAS|JOSE|RUA A 1|CENTRO|CURITIBA|PR|80000000|4133334444|||pecas@x.com|01/02/2026|20260201|1500.5|N|123456|3|J|12\r\n");
		DBAdapterClientes clientes = new DBAdapterClientes(ctx);
		clientes.open();
		assertEquals(false, clientes.InsereClienteInsertHelper("CLIA", new ProgressBar(ctx), 2));
		assertEquals(true, existe("CLIA001.TXT"));
		grava("CLIA002.TXT", "");
		assertEquals(true, clientes.InsereClienteInsertHelper("CLIA", new ProgressBar(ctx), 2));
		assertEquals(false, existe("CLIA001.TXT"));
		Cursor cursor = clientes.getConsultaCliente(null, null);
		assertEquals(1, cursor.getCount());
		assertEquals("", cursor.getString(cursor.getColumnIndex("cpf")));
		assertEquals("AUTO PECAS LTDA", cursor.getString(cursor.getColumnIndex("razao")));
		assertEquals(1500.5, cursor.getDouble(cursor.getColumnIndex("valor")), 0);
		// The seller's code, the last field of the line, comes back as the text "12".
		assertEquals("12", cursor.getString(cursor.getColumnIndex("vendedor")));
		cursor.close();
		clientes.close();
	}

	@Test
	public void importacaoDeConcorrentesEItensComParteRuimOuFaltando() throws Exception {
		Ambiente.abreNewkar();
		grava("CONA001.TXT", "5|ACME\r\n");
		// Part 002 has X where part 001 has a numeric code.
		grava("CONA002.TXT", "X|OUTRA\r\n");
		DBAdapterConcorrentes concorrentes = new DBAdapterConcorrentes(ctx);
		concorrentes.open();
		// Part 002 is bad, so the whole import fails, and part 001 is kept even though its own
		// line is valid.
		assertEquals(false, concorrentes.InsereConcorrenteInsertHelper("CONA", new ProgressBar(ctx), 2));
		assertEquals(true, existe("CONA001.TXT"));
		concorrentes.close();

		// The third field, read below as codigoprodutoconcorrente, is empty.
		grava("ICA001.TXT", "5|1001||PASTILHA X\r\n");
		DBAdapterItensConcorrentes itens = new DBAdapterItensConcorrentes(ctx);
		itens.open();
		assertEquals(false, itens.InsereItemConcorrenteInsertHelper("ICA", new ProgressBar(ctx), 2, "INICIAL"));
		assertEquals(true, existe("ICA001.TXT"));
		grava("ICA002.TXT", "");
		assertEquals(true, itens.InsereItemConcorrenteInsertHelper("ICA", new ProgressBar(ctx), 2, "INICIAL"));
		assertEquals(false, existe("ICA001.TXT"));
		// This adapter is queried with a full SQL string rather than a selection and its
		// arguments.
		Cursor cursor = itens.getItensConcorrentes("select * from itensconcorrentes");
		assertEquals(1, cursor.getCount());
		assertEquals("", cursor.getString(cursor.getColumnIndex("codigoprodutoconcorrente")));
		assertEquals("PASTILHA X", cursor.getString(cursor.getColumnIndex("descricao")));
		cursor.close();
		itens.close();
	}

	@Test
	public void importacaoDeVendasComCampoVazioEParteFaltando() throws Exception {
		Ambiente.abreNewkar();
		// There are three lines: 501 has an empty fifth field, 502 has an empty sixth field, and
		// 503 has an eighth field.
		grava("VENA001.TXT", "501|JANEIRO|12|15/01/2026||1|350.25\r\n502|FEVEREIRO|12|15/02/2026|7||90\r\n503|MARCO|12|15/03/2026|8|3|10|X\r\n");
		DBAdapterVendas vendas = new DBAdapterVendas(ctx);
		vendas.open();
		assertEquals(false, vendas.InsereVendasInsertHelper("VENA", new ProgressBar(ctx), 2));
		assertEquals(true, existe("VENA001.TXT"));
		grava("VENA002.TXT", "");
		assertEquals(true, vendas.InsereVendasInsertHelper("VENA", new ProgressBar(ctx), 2));
		assertEquals(false, existe("VENA001.TXT"));
		Cursor cursor = vendas.getConsultaVendas(null, null);
		assertEquals(1, cursor.getCount());
		assertEquals("", cursor.getString(cursor.getColumnIndex("pedido")));
		assertEquals(1, cursor.getInt(cursor.getColumnIndex("mes")));
		assertEquals(350.25, cursor.getDouble(cursor.getColumnIndex("valor")), 0);
		cursor.close();
		vendas.close();
	}

	@Test
	public void importacaoDeAnotacoesComBarraNoTextoEParteFaltando() throws Exception {
		Ambiente.abreNewkar();
		// The note text itself contains a pipe after LIGAR ANTES.
		grava("ANA001.TXT", "501|LIGAR ANTES|PORTARIA 2\r\n");
		DBAdapterAnotacoesClientes anotacoes = new DBAdapterAnotacoesClientes(ctx);
		anotacoes.open();
		assertEquals(false, anotacoes.InsereAnotacoesInsertHelper("ANA", new ProgressBar(ctx), 2));
		assertEquals(true, existe("ANA001.TXT"));
		grava("ANA002.TXT", "");
		assertEquals(true, anotacoes.InsereAnotacoesInsertHelper("ANA", new ProgressBar(ctx), 2));
		assertEquals(false, existe("ANA001.TXT"));
		// Everything after the client code, the pipe included, is kept as one annotation; the
		// client is found by a where clause on codigo.
		assertEquals("LIGAR ANTES|PORTARIA 2", anotacoes.getAnotacoesCliente("codigo = '501'").getAnotacoes());
		anotacoes.close();
	}

	private boolean existe(String nome) {
		// This builds the same path as grava, so existe looks in the folder the files were written
		// to.
		return new File(Environment.getExternalStorageDirectory() + Configuracoes.pastatemp + nome).exists();
	}

	private void grava(String nome, String linhas) throws Exception {
		File arquivo = new File(Environment.getExternalStorageDirectory() + Configuracoes.pastatemp + nome);
		// The temp folder may not exist yet in a fresh test environment; mkdirs creates it
		// together with any missing parents.
		arquivo.getParentFile().mkdirs();
		FileOutputStream saida = new FileOutputStream(arquivo);
		// The text is written as UTF-8 bytes with no newline added, so each caller ends its own
		// lines with CRLF.
		saida.write(linhas.getBytes("UTF-8"));
		saida.close();
	}
}
