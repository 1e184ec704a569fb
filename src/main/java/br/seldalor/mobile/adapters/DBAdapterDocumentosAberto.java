/*
 * Keeps the documentosaberto table through single inserts, full deletion, cursor queries with a
 * caller-chosen filter and order, a one-row lookup from a complete SQL statement, and a bulk load
 * from numbered pipe-delimited text files. open() must be called first because database is null
 * until then. The bulk load runs all files in one transaction and advances a ProgressBar once per
 * line.
 */
package br.seldalor.mobile.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;
import android.widget.ProgressBar;

import br.seldalor.mobile.classedados.DbHelper;
import br.seldalor.mobile.classedados.DocumentosAberto;
import br.seldalor.mobile.configuracoes.Configuracoes;
import br.seldalor.mobile.newkar.Funcoes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class DBAdapterDocumentosAberto {

	private SQLiteDatabase database;
	private DbHelper dbHelper;
	/**
	 * Projection used only by getConsultaDocumento; getDocumento runs its own SQL instead.
	 */
	private String[] allColumns = {"_id", "numero", "emissao", "vencimento", "vencimentobusca", "valor", "cliente", "vendedor"};

	public DBAdapterDocumentosAberto(Context context) {
		dbHelper = new DbHelper(context);
	} 

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	} 

	public void close() {
		dbHelper.close();
	}

	public void insereDocumento(String numero, String emissao, String vencimento, String vencimentobusca, Double valor, String cliente, String vendedor) {
		ContentValues values = new ContentValues();       
		values.put("numero", numero);
		values.put("emissao", emissao);
		values.put("vencimento", vencimento);
		values.put("vencimentobusca", vencimentobusca);
		values.put("valor", valor);
		values.put("cliente", cliente);
		values.put("vendedor", vendedor);
		try {
			// Insert errors are logged and dropped, so neither a row nor an error reaches the
			// caller.
			database.insert("documentosaberto", null, values);
		} catch (Exception e) {
			Log.e("Epsystem", e.toString());
		}
	}

	public void EliminaTodosDocumentos() {
		database.delete("documentosaberto", null, null);	
	}

	private DocumentosAberto cursorToDocumentosAberto(Cursor cursor) {
		DocumentosAberto documentosaberto;

		// No rows gives a placeholder with id 0 rather than null, and with several rows only the
		// first is used. The cursor is closed afterwards in both cases.
		if (cursor.getCount() == 0) {
			documentosaberto = new DocumentosAberto(0, "NENHUM DOCUMENTO CADASTRADO", null, null, null, null, "", "", "");
		} else {
			// Columns are looked up by name, so the cursor must contain every one read here. The
			// eighth constructor argument is the fixed text "xxx", not a column value.
			documentosaberto = new DocumentosAberto(cursor.getInt(cursor.getColumnIndex("_id")), 
					cursor.getString(cursor.getColumnIndex("numero")), 
					cursor.getString(cursor.getColumnIndex("emissao")), 
					cursor.getString(cursor.getColumnIndex("vencimento")),
					cursor.getString(cursor.getColumnIndex("vencimentobusca")),
					cursor.getDouble(cursor.getColumnIndex("valor")),
					cursor.getString(cursor.getColumnIndex("cliente")),
					"xxx",
					cursor.getString(cursor.getColumnIndex("vendedor")));
		}
		cursor.close();
		return documentosaberto;
	}

	public Cursor getConsultaDocumento(String condicao, String ordem) {
		// condicao and ordem are raw WHERE and ORDER BY text, and either may be null. The cursor
		// is returned open at its first row for the caller to close.
		Cursor cursor = database.query("documentosaberto", allColumns, condicao, null, null, null, ordem);
		cursor.moveToFirst();
		return cursor;
	}

	public DocumentosAberto getDocumento(String sql) {
		// sql is run exactly as given, with no bind arguments. It must select the named columns
		// that cursorToDocumentosAberto reads.
		Cursor cursor = database.rawQuery(sql, null);
		cursor.moveToFirst();
		return cursorToDocumentosAberto(cursor);
	}

	public boolean InsereDocumentoInsertHelper(String ArquivoOriginal, ProgressBar progresso, int Arquivos) {

		database.beginTransaction();
		DatabaseUtils.InsertHelper ih = new DatabaseUtils.InsertHelper(database, "documentosaberto");
		try {
			String arquivo;
			BufferedReader leitor;
			FileReader fileReader;
			File arq;
			String linha = null;
			int i;
			
			// Progress picks up from the bar's current value and is set once per line before the
			// counter grows. A bar at 0 reading five lines therefore ends showing 4.
			int posicao = progresso.getProgress();
			
			final int Numero = ih.getColumnIndex("numero");
			final int Emissao = ih.getColumnIndex("emissao");
			final int Vencimento = ih.getColumnIndex("vencimento");
			final int VencimentoBusca = ih.getColumnIndex("vencimentobusca");
			final int Valor = ih.getColumnIndex("valor");
			final int Cliente = ih.getColumnIndex("cliente");
			final int Vendedor = ih.getColumnIndex("vendedor");

			for(int ContadorArquivos = 1;ContadorArquivos <= Arquivos; ContadorArquivos++){
				// ArquivoOriginal "DOC" with Arquivos 3 opens DOC001.TXT, DOC002.TXT and
				// DOC003.TXT in turn. A missing file throws and rolls back the files already read.
				arquivo = Environment.getExternalStorageDirectory() + Configuracoes.pastatemp + ArquivoOriginal + String.format("%03d", ContadorArquivos) + ".TXT"; 
				arq = new File(arquivo);
				fileReader = new FileReader(arq);
				leitor = new BufferedReader(fileReader,8192);
				try {
					while ((linha = leitor.readLine()) != null) {
						// Lines need exactly seven "|" fields. An empty field stays in its own column,
						// while extra fields overflow the array and abort the load.
						String[] dadosdocumento = new String[7];
						i=0;
						for (String campo : linha.split("\\|", -1)) {
							dadosdocumento[i] = campo;
							i++;
						}
						ih.prepareForInsert();
					
						ih.bind(Numero, dadosdocumento[0]);
						ih.bind(Emissao, dadosdocumento[1]);
						ih.bind(Vencimento, dadosdocumento[2]);
						ih.bind(VencimentoBusca, dadosdocumento[3]);
						// valor is the only parsed field. An empty or non-numeric fifth field, or
						// a line with fewer than five fields, throws and aborts the whole load.
						ih.bind(Valor, Double.parseDouble(dadosdocumento[4]));
						ih.bind(Cliente, dadosdocumento[5]);
						ih.bind(Vendedor, dadosdocumento[6]);
					
						try {
							// Rows the database rejects are logged and skipped without stopping
							// the load.
							ih.execute();
						} catch (Exception e) {
							Log.e("Epsystem Mobile", e.toString());
						}
						progresso.setProgress(posicao);
						posicao++;
					}
				} finally {
					fileReader.close();
				}
			}
			database.setTransactionSuccessful();
			database.endTransaction();
			// The files are deleted only once committed; after a failure they stay for the next sync.
			for (int ContadorArquivos = 1; ContadorArquivos <= Arquivos; ContadorArquivos++)
				Funcoes.ApagaArquivo(Configuracoes.pastatemp + ArquivoOriginal + String.format("%03d", ContadorArquivos) + ".TXT");
			return true;
		} catch (Exception e) {
			// This rolls back, since setTransactionSuccessful was never reached.
			database.endTransaction();
			Log.e("Epsystem Mobile", e.toString());
			return false;
		} finally {
			ih.close();
		}
	}
}
