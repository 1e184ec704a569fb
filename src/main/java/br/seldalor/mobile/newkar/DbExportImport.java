package br.seldalor.mobile.newkar;

import android.os.Environment;
import android.util.Log;

import br.seldalor.mobile.classedados.DbHelper;
import br.seldalor.mobile.configuracoes.Configuracoes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the app database to pastatemp/backup.db and back. Every DBAdapter closes its helper after
 * use, so the database file is complete while it is copied.
 */
public class DbExportImport {

	private static File ArquivoBackup() {
		return new File(Environment.getExternalStorageDirectory() + Configuracoes.pastatemp + "backup.db");
	}

	public static void exportDb() throws IOException {
		File backup = ArquivoBackup();
		// The pastatemp folder may not exist yet, and FileOutputStream cannot create missing
		// folders.
		backup.getParentFile().mkdirs();
		Copia(DbHelper.ArquivoBaseDados, backup);
	}

	/**
	 * Replaces the database with pastatemp/backup.db. True on success.
	 */
	public static boolean restoreDb() {
		try {
			// Writes over the database file in place. Any IOException is logged and reported as
			// false.
			Copia(ArquivoBackup(), DbHelper.ArquivoBaseDados);
			return true;
		} catch (IOException e) {
			Log.e("Epsystem Mobile", e.toString());
			return false;
		}
	}

	private static void Copia(File origem, File destino) throws IOException {
		// The input is closed in the outer finally, so it is closed even when the output cannot be
		// opened.
		InputStream entrada = new FileInputStream(origem);
		try {
			OutputStream saida = new FileOutputStream(destino);
			try {
				Funcoes.Copia(entrada, saida);
			} finally {
				saida.close();
			}
		} finally {
			entrada.close();
		}
	}

}
