package br.seldalor.mobile.newkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.Adapter;

import br.seldalor.mobile.adapters.DBAdapterImagens;
import br.seldalor.mobile.adapters.DBAdapterProdutos;
import br.seldalor.mobile.classesviews.ItemListViewArquivoImagens;
import br.seldalor.mobile.configuracoes.Configuracoes;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J3: the product images downloaded from the images FTP folder. */
public class AtualizacaoImagensTest extends Ambiente {

	@Test
	public void imagensBaixadasAparecemNoProduto() throws Exception {
		MenuPrincipal principal = proxima(sincroniza("joao", "1234"), MenuPrincipal.class);
		// Row 9 of the main menu opens the updates menu, and row 1 there is the images item.
		clicaLinha(principal.Menu, 9);
		MenuAtualizacoes menu = proxima(principal, MenuAtualizacoes.class);
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo rede = cm.getActiveNetworkInfo();
		// With the network removed, tapping the images row must show a toast and open nothing.
		// That is why the network is put back only after this check.
		shadowOf(cm).setActiveNetworkInfo(null);
		clicaLinha(menu.Menu, 1);
		assertEquals("Conexão de dados não está presente", ShadowToast.getTextOfLatestToast());
		shadowOf(cm).setActiveNetworkInfo(rede);
		clicaLinha(menu.Menu, 1);
		final AtualizacaoImagens tela = proxima(menu, AtualizacaoImagens.class);
		// Passing null as the previous adapter accepts the first listing that appears.
		assertEquals("IMAGENS001.ZIP,IMAGENS002.ZIP", arquivos(tela, null));

		// This adapter is kept so that arquivos can wait for a listing built after the download,
		// not reuse this one.
		Adapter listados = tela.lvarquivos.getAdapter();
		clica(tela, R.id.btdownload);
		espera(new Callable<Boolean>() {
			public Boolean call() {
				// Both conditions are required: the button is enabled again and the success dialog
				// is the latest one.
				return tela.findViewById(R.id.btdownload).isEnabled() && "Imagens atualizadas com sucesso.".equals(ultimaMensagem());
			}
		});
		assertTrue(log(tela), log(tela).contains("Arquivo IMAGENS002.ZIP contém 3 imagem(ns)."));
		String pasta = Environment.getExternalStorageDirectory() + Configuracoes.pastaimagens;
		for (String imagem : new String[] { "1001.jpg", "2001.jpg", "3001.jpg", "fundo_produto.jpg" })
			assertTrue(imagem, new File(pasta + imagem).isFile());
		DBAdapterImagens imagens = new DBAdapterImagens(tela);
		imagens.open();
		// The downloaded zip is recorded by name in the local images table.
		assertEquals("IMAGENS002.ZIP", imagens.getImagem("IMAGENS002.ZIP").getNome());
		imagens.close();
		// baixados, saem da lista; Todos lista de novo
		assertEquals("", arquivos(tela, listados));
		listados = tela.lvarquivos.getAdapter();
		clica(tela, R.id.btTodos);
		assertEquals("IMAGENS001.ZIP,IMAGENS002.ZIP", arquivos(tela, listados));

		DBAdapterProdutos produtos = new DBAdapterProdutos(tela);
		produtos.open();
		// The product's local _id is looked up first, because TelaProdutos is opened by id
		// together with the same condition and order a search would pass it.
		Cursor cursor = produtos.getConsultaProduto("codigo = '1001'", "codigo");
		cursor.moveToFirst();
		int id = cursor.getInt(cursor.getColumnIndex("_id"));
		cursor.close();
		produtos.close();
		TelaProdutos produto = abre(TelaProdutos.class, new Intent().putExtra("_idProduto", id).putExtra("_condicao", "codigo = '1001'").putExtra("_ordem", "codigo"));
		Bitmap imagem = ((BitmapDrawable) produto.ivProduto.getDrawable()).getBitmap();
		// The shadow bitmap records the file it was decoded from. This shows that the product
		// screen loaded the downloaded 1001.jpg.
		assertEquals(pasta + "1001.jpg", shadowOf(imagem).getCreatedFromPath());
	}

	/** Todos tapped while a download runs: the listing keeps to its own database adapter. */
	@Test
	public void listarDuranteODownload() throws Exception {
		MenuPrincipal principal = proxima(sincroniza("joao", "1234"), MenuPrincipal.class);
		clicaLinha(principal.Menu, 9);
		MenuAtualizacoes menu = proxima(principal, MenuAtualizacoes.class);
		clicaLinha(menu.Menu, 1);
		final AtualizacaoImagens tela = proxima(menu, AtualizacaoImagens.class);
		assertEquals("IMAGENS001.ZIP,IMAGENS002.ZIP", arquivos(tela, null));
		Adapter listados = tela.lvarquivos.getAdapter();
		// setProgress is synchronized: holding the zip bar stops the download at its first extraction
		synchronized (tela.findViewById(R.id.pbProgressoZip)) {
			clica(tela, R.id.btdownload);
			// This waits until the download has reached extraction, where it blocks on the
			// progress bar held above.
			espera(() -> log(tela).contains("Descompactando arquivo."));
			clica(tela, R.id.btTodos);
			assertEquals("IMAGENS001.ZIP,IMAGENS002.ZIP", arquivos(tela, listados));
		}
		// Leaving the synchronized block releases the bar, so the download can finish and
		// re-enable the button.
		espera(() -> tela.findViewById(R.id.btdownload).isEnabled());
		assertTrue(log(tela), log(tela).contains("Arquivo(s) baixado(s) com sucesso."));
	}

	/** Waits for a listing of the FTP folder other than the given one and gives the listed names. */
	private static String arquivos(final AtualizacaoImagens tela, final Adapter anterior) throws Exception {
		// Polls until the list view exists and has an adapter other than anterior.
		espera(new Callable<Boolean>() {
			public Boolean call() {
				return tela.lvarquivos != null && tela.lvarquivos.getAdapter() != null && tela.lvarquivos.getAdapter() != anterior;
			}
		});
		Adapter lista = tela.lvarquivos.getAdapter();
		StringBuilder nomes = new StringBuilder();
		// Names are joined by commas with no spaces, so an empty listing gives an empty string.
		for (int i = 0; i < lista.getCount(); i++)
			nomes.append(i > 0 ? "," : "").append(((ItemListViewArquivoImagens) lista.getItem(i)).getNomeArquivo());
		return nomes.toString();
	}
}
