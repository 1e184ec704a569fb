package br.seldalor.mobile.newkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.seldalor.mobile.adapters.DBAdapterProdutos;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SincronizacaoTest extends Ambiente {

	@Test
	public void primeiraSincronizacaoEnchendoAsTabelas() throws Exception {
		AtualizacaoBancoDados tela = sincroniza("joao", "1234");
		System.out.println(log(tela));
		assertTrue(log(tela), log(tela).contains("Fim "));
		DBAdapterProdutos produtos = new DBAdapterProdutos(RuntimeEnvironment.getApplication());
		produtos.open();
		assertEquals(8, produtos.getConsultaProduto(null, null).getCount());
		produtos.close();
	}
}
