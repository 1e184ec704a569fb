/*
 * Packs a list of files into one zip archive. Each source file is streamed into its own entry
 * through Funcoes.Copia. Both the source stream and the archive are closed in finally blocks, even
 * when a copy fails.
 */
package br.seldalor.mobile.newkar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes a zip holding the given files, each under its own file name.
 */
public class ZiparArquivo {

	public void compactar(String ArquivoZip, String[] Arquivos) throws IOException {
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(ArquivoZip));
		try {
			for (String arquivo : Arquivos) {
				InputStream entrada = new FileInputStream(arquivo);
				try {
					zip.putNextEntry(new ZipEntry(new File(arquivo).getName()));
					Funcoes.Copia(entrada, zip);
					zip.closeEntry();
				} finally {
					entrada.close();
				}
			}
		} finally {
			zip.close();
		}
	}

}
