package br.seldalor.mobile.newkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.seldalor.mobile.adapters.DBAdapterApagaDados;
import br.seldalor.mobile.adapters.DBAdapterAvisosProdutos;
import br.seldalor.mobile.adapters.DBAdapterProdutos;
import br.seldalor.mobile.adapters.DBAdapterUsuario;
import br.seldalor.mobile.classedados.DbHelper;
import br.seldalor.mobile.classedados.Usuario;
import br.seldalor.mobile.configuracoes.Configuracoes;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J2: the sync of the local database against the stand-in server. */
public class SincronizacaoTest extends Ambiente {

	/**
	 * Dates on the device are stored as dd/MM/yyyy.
	 */
	private static final DateTimeFormatter DATA = DateTimeFormatter.ofPattern("dd/MM/yyyy");

	@Test
	public void primeiraSincronizacaoEnchendoAsTabelas() throws Exception {
		AtualizacaoBancoDados tela = proxima(primeiroLogin("joao", "1234"), AtualizacaoBancoDados.class);
		// um aviso de compra gravado no aparelho, como pelo botão Avisar da tela do produto
		DBAdapterAvisosProdutos avisos = new DBAdapterAvisosProdutos(RuntimeEnvironment.getApplication());
		avisos.open();
		// The notice is saved before the sync, so the sync sends it to the server. Afterwards the
		// local table is empty and the server row keeps the quote in the note.
		avisos.InsereAvisosInsertHelper("P", "3001", "CONSULTA PRODUTO", "cliente d'oeste");
		avisos.close();
		atualiza(tela);

		assertTrue(log(tela), log(tela).contains("Fim "));
		assertEquals("1001,1002,2001,2002,3001,3002", local("select codigo from produtos order by codigo"));
		assertEquals("100001,100002,100003", local("select codigo from clientes order by codigo"));
		String[] tabelas = { "concorrentes", "itensconcorrentes", "descontoav", "documentosaberto", "transportadoras", "historicopedidos",
				"prazos", "codigosfaturamento", "fornecedorprodutos", "vendas", "avisosprodutos" };
		// Expected row counts, in the same order as tabelas. avisosprodutos holds 0 because the
		// notice was sent.
		int[] linhas = { 3, 3, 2, 3, 3, 2, 3, 5, 4, 7, 0 };
		for (int i = 0; i < tabelas.length; i++)
			assertEquals(tabelas[i], String.valueOf(linhas[i]), local("select count(*) from " + tabelas[i]));
		// Each state's code is joined to its discount as text, e.g. "BA3.0".
		assertEquals("BA3.0,MG2.0,PR1.5,RJ2.5,SP0.0", local("select sigla || desconto from estados order by sigla"));
		assertEquals("AUTOPEÇAS MODELO LTDA", local("select razao from empresa"));
		assertTrue(local("select aviso from avisos order by _id").startsWith("João, visitar o cliente 100002"));
		DBAdapterProdutos produtos = new DBAdapterProdutos(RuntimeEnvironment.getApplication());
		produtos.open();
		// The expected date is counted from today, so the assert does not depend on when the test
		// runs.
		assertEquals(LocalDate.now().plusDays(15).format(DATA), produtos.getProduto("codigo = '3001'", null).getPrevisaoEntrega());
		produtos.close();
		Usuario usuario = usuario();
		// A finished sync stores today as the last update and leaves the access count at 0.
		assertEquals(LocalDate.now().format(DATA), usuario.getAtualizacao());
		assertEquals(0, usuario.getAcessos());

		assertEquals("3001|VENDEDOR:         12|cliente d'oeste", remoto("SELECT AC_CODPRO || '|' || AC_USUARIO || '|' || AC_OBSERVACAO FROM AVISOCOMPRAS"));
		assertEquals("12|Atualização do Cadastro", remoto("SELECT REPRESENTANTE || '|' || OBS FROM CADVEN_ACESSO"));
		// no primeiro acesso o fim da atualização abre o menu principal
		assertEquals(MenuPrincipal.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void segundaSincronizacaoSoComAsAlteracoes() throws Exception {
		sincroniza("joao", "1234");
		// Between two syncs one price changes and one product is flagged deleted on the server.
		altera("UPDATE PRODUTOS SET PRECO = 99.5 WHERE CODIGO = '1001'", "UPDATE PRODUTOS SET EXCLUIDO = 'S' WHERE CODIGO = '3002'");

		AtualizacaoBancoDados tela = atualiza(telaAtualizacao());

		// Only the two changed products come down. The one flagged deleted is removed locally.
		assertTrue(log(tela), log(tela).contains("2 produto(s) para atualizar") && log(tela).contains("Fim "));
		assertEquals("1001,1002,2001,2002,3001", local("select codigo from produtos order by codigo"));
		assertEquals("99.5", local("select preco from produtos where codigo = '1001'"));
		// transportadoras e fornecedores só a cada cinco atualizações
		assertFalse(log(tela), log(tela).contains("transportadoras para atualizar"));
		// The company counter counts the syncs: 2 after the second one.
		assertEquals("2", local("select contador from empresa"));
	}

	@Test
	public void sincronizacaoRecusadaPeloServidor() throws Exception {
		primeiroLogin("joao", "1234");
		AtualizacaoBancoDados tela = telaAtualizacao();

		// A server version newer than the app's stops the sync and leads to the app update screen.
		altera("UPDATE VERSAO_APLICACAO SET VERSAO = 11");
		atualiza(tela);
		assertTrue(log(tela), log(tela).contains("Versão atualizada: 11.0."));
		proxima(tela, AtualizacaoAplicacao.class);

		// With the version back at 10 but a changed password, the refusal leaves the local tables
		// empty and the update date at "INICIAL".
		altera("UPDATE VERSAO_APLICACAO SET VERSAO = 10", "UPDATE VENDEDORES SET SENHA = '9999' WHERE CODIGO = 12");
		atualiza(tela);
		assertTrue(log(tela), log(tela).contains("Falha na autenticação no servidor.Usuário ou senha inválido"));
		assertEquals("0", local("select count(*) from produtos"));
		assertEquals("INICIAL", usuario().getAtualizacao());
	}

	@Test
	public void aplicacaoVoltaAposApagamentoRemoto() throws Exception {
		sincroniza("joao", "1234");
		// o que a atualização faz quando o servidor manda apagar (sem o System.exit que vem depois)
		DBAdapterApagaDados apaga = new DBAdapterApagaDados(RuntimeEnvironment.getApplication());
		apaga.open();
		// This is the same local erase the sync runs when told to. After it, login must behave
		// like a first access.
		apaga.EliminaTodasInformacoes();
		apaga.close();

		Newkar login = primeiroLogin("joao", "1234");
		assertEquals("Acesso liberado", ShadowToast.getTextOfLatestToast());
		AtualizacaoBancoDados tela = atualiza(proxima(login, AtualizacaoBancoDados.class));
		assertTrue(log(tela), log(tela).contains("Fim "));
		assertEquals("6", local("select count(*) from produtos"));
	}

	/**
	 * A sync whose export files can't be downloaded (here, FTP folders that don't exist) keeps the
	 * clients, open documents, order history and sales already on the device.
	 */
	@Test
	public void downloadQueFalhaMantemOsDadosLocais() throws Exception {
		sincroniza("joao", "1234");
		String pasta = Configuracoes.pastaftp, pasta2 = Configuracoes.pastaftp2;
		// Both folders are changed. The finally restores the static fields even if the sync
		// throws, so later tests see the real folders.
		Configuracoes.pastaftp = Configuracoes.pastaftp2 = "/nao-existe/";
		AtualizacaoBancoDados tela;
		try {
			tela = atualiza(telaAtualizacao());
		} finally {
			Configuracoes.pastaftp = pasta;
			Configuracoes.pastaftp2 = pasta2;
		}
		assertTrue(log(tela), log(tela).contains("Erro no download do arquivo de clientes.") && log(tela).contains("Erro no download do arquivo de vendas."));
		assertEquals("100001,100002,100003", local("select codigo from clientes order by codigo"));
		// Same counts as after the first sync: 3 open documents, 2 history rows, 7 sales.
		assertEquals("3,2,7", local("select count(*) from documentosaberto union all select count(*) from historicopedidos"
				+ " union all select count(*) from vendas"));
	}

	/** MenuAtualizacoes, item Banco de Dados, as the seller 12. */
	private static AtualizacaoBancoDados telaAtualizacao() {
		// The seller id is passed as a double extra, 12.0.
		MenuAtualizacoes menu = abre(MenuAtualizacoes.class, new Intent().putExtra("idVendedor", 12.0));
		clicaLinha(menu.Menu, 0);
		return proxima(menu, AtualizacaoBancoDados.class);
	}

	private static Usuario usuario() {
		DBAdapterUsuario dsUsuario = new DBAdapterUsuario(RuntimeEnvironment.getApplication());
		dsUsuario.open();
		Usuario usuario = dsUsuario.getUsuario();
		dsUsuario.close();
		return usuario;
	}

	/** First column of the rows of a query on the app's database, joined by ",". */
	private static String local(String sql) {
		// A new helper for each query, closed afterwards, so every call reads the database as it
		// is now.
		DbHelper helper = new DbHelper(RuntimeEnvironment.getApplication());
		SQLiteDatabase banco = helper.getReadableDatabase();
		Cursor cursor = banco.rawQuery(sql, null);
		StringBuilder texto = new StringBuilder();
		while (cursor.moveToNext())
			texto.append(texto.length() > 0 ? "," : "").append(cursor.getString(0));
		cursor.close();
		helper.close();
		return texto.toString();
	}

	/** The same on the server's store. */
	private String remoto(String sql) throws Exception {
		StringBuilder texto = new StringBuilder();
		// Try-with-resources closes the result set, statement and connection, even when the query
		// throws.
		try (Connection banco = servidor.banco(); Statement comando = banco.createStatement(); ResultSet rs = comando.executeQuery(sql)) {
			while (rs.next())
				texto.append(texto.length() > 0 ? "," : "").append(rs.getString(1));
		}
		return texto.toString();
	}

	private void altera(String... comandos) throws Exception {
		try (Connection banco = servidor.banco(); Statement comando = banco.createStatement()) {
			for (String sql : comandos)
				comando.execute(sql);
		}
	}
}
