package br.seldalor.mobile.newkar;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.widget.ProgressBar;

import br.seldalor.mobile.adapters.DBAdapterProdutos;
import br.seldalor.mobile.adapters.DBAdapterUsuario;
import br.seldalor.mobile.classedados.Usuario;
import br.seldalor.mobile.configuracoes.Configuracoes;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local tables that the login and the sync rest on. */
@RunWith(RobolectricTestRunner.class)
public class DadosLocaisTest {
	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void usuarioLocalCriadoLidoEAtualizado() {
		DBAdapterUsuario dados = new DBAdapterUsuario(ctx);
		dados.open();
		assertEquals("NENHUM USUARIO CADASTRADO", dados.getUsuario().getNome());

		dados.criaUsuario(12, "JOÃO DA SILVA", "joao", "1234", "INICIAL", "N", 0.0);
		dados.gravaAcessos(21);
		dados.gravaServidorPreferencial(2);
		Usuario usuario = dados.getUsuario();
		dados.close();
		assertEquals(12.0, usuario.getCodigo(), 0);
		assertEquals("joao", usuario.getLogin());
		assertEquals("1234", usuario.getSenha());
		assertEquals("INICIAL", usuario.getAtualizacao());
		assertEquals(21, usuario.getAcessos());
		assertEquals(2, usuario.getServidorPreferencial());
		assertEquals(1, usuario.getFtpPreferencial());
	}

	@Test
	public void importacaoDeProdutosComLinhaExcluir() throws Exception {
		Ambiente.abreNewkar();
		grava("PROA001.TXT", "1001|PASTILHA|GOL|120|5U0|89.9|0|S|N|12|PF01|1001.jpg|5|3|0|0|0|10|5|2|0|0|2|FREIOS SA|F010|FREIOS|JG|DISPONÍVEL|S|S|N|S\r\n"
			+ "1002|PASTILHA PREMIUM|GOL|40|5U0A|119.5|109.9|S|L|12|PF01| |5|0|0|0|0|8|3|0|0|0|2|FREIOS SA|F011|FREIOS|JG|DISPONÍVEL|S|S|N|S\r\n");
		DBAdapterProdutos produtos = new DBAdapterProdutos(ctx);
		produtos.open();
		assertEquals(true, produtos.InserePodutoInsertHelper("PROA", new ProgressBar(ctx), 1, "INICIAL"));

		grava("PROB001.TXT", "1002|EXCLUIR\r\n"
			+ "1001|PASTILHA NOVA|GOL|80|5U0|95.5|0|S|N|12|PF01|1001.jpg|5|3|0|0|0|10|5|2|0|0|2|FREIOS SA|F010|FREIOS|JG|DISPONÍVEL|S|S|N|S\r\n");
		assertEquals(true, produtos.InserePodutoInsertHelper("PROB", new ProgressBar(ctx), 1, "12/12/2026"));
		Cursor cursor = produtos.getConsultaProduto(null, null);
		assertEquals(1, cursor.getCount());
		assertEquals("PASTILHA NOVA", cursor.getString(cursor.getColumnIndex("descricao")));
		assertEquals(95.5, cursor.getDouble(cursor.getColumnIndex("preco")), 0);
		cursor.close();
		produtos.close();
		// The imported file is deleted.
		assertEquals(false, new File(Environment.getExternalStorageDirectory() + Configuracoes.pastatemp + "PROB001.TXT").exists());
	}

	private void grava(String nome, String linhas) throws Exception {
		File arquivo = new File(Environment.getExternalStorageDirectory() + Configuracoes.pastatemp + nome);
		arquivo.getParentFile().mkdirs();
		FileOutputStream saida = new FileOutputStream(arquivo);
		saida.write(linhas.getBytes("UTF-8"));
		saida.close();
	}
}
