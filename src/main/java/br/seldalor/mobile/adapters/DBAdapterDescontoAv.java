/*
 * Reads and writes the descontoav table through a DbHelper database, returning rows either as an
 * open Cursor or as one DescontoAv object. open() must run before any other method, because
 * database stays null until then, and close() releases the helper. Rows are added one at a time by
 * insereDesconto, or in bulk by InsereDescontoAvInsertHelper. The bulk method loads numbered
 * pipe-delimited text files inside a single transaction and deletes them after commit.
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
import br.seldalor.mobile.classedados.DescontoAv;
import br.seldalor.mobile.configuracoes.Configuracoes;
import br.seldalor.mobile.newkar.Funcoes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class DBAdapterDescontoAv {

	private SQLiteDatabase database;
	private DbHelper dbHelper;
	/**
	 * Projection shared by both queries; cursorToDescontoAv reads these columns by name, so each
	 * must exist in the table.
	 */
	private String[] allColumns = {"_id", "codigo", "descricao", "desconto", "prazo"};

	public DBAdapterDescontoAv(Context context) {
		dbHelper = new DbHelper(context);
	} 

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	} 

	public void close() {
		dbHelper.close();
	}

	public void insereDesconto(Double codigo, String descricao, Double desconto, String prazo) {
		ContentValues values = new ContentValues();       
		values.put("codigo", codigo);
		values.put("descricao", descricao);
		values.put("desconto", desconto);
		values.put("prazo", prazo);
		try {
			// An insert failure is logged and swallowed, so the caller gets no sign that the row
			// was not stored.
			database.insert("descontoav", null, values);
		} catch (Exception e) {
			Log.e("Epsystem", e.toString());
		}
	}

	public void EliminaDesconto(Double codigo) {
		// codigo goes into the WHERE text as its Double string, so 5.0 gives codigo = 5.0.
		database.delete("descontoav", "codigo = " + codigo, null);	
	}
	
	public void EliminaTodosDescontos() {
		database.delete("descontoav", null, null);	
	}


	private DescontoAv cursorToDescontoAv(Cursor cursor) {
		DescontoAv descontoav;

		// An empty result yields a placeholder with id 0 and a descriptive text instead of null.
		// When there are several rows, only the first is read.
		if (cursor.getCount() == 0) {
			descontoav = new DescontoAv(0, null,"NENHUM DESCONTO CADASTRADO",null,"");
		} else {
			descontoav = new DescontoAv(cursor.getInt(cursor.getColumnIndex("_id")), 
					cursor.getDouble(cursor.getColumnIndex("codigo")), 
					cursor.getString(cursor.getColumnIndex("descricao")), 
					cursor.getDouble(cursor.getColumnIndex("desconto")),
					cursor.getString(cursor.getColumnIndex("prazo")));
		}
		// The cursor is closed here, so callers of getDescontoAv never have to close it.
		cursor.close();
		return descontoav;
	}

	public Cursor getConsultaDescontoAv(String condicao) {
		// condicao is raw WHERE text, with null meaning all rows, and results are sorted by
		// descricao. The cursor is returned open at its first row and the caller must close it.
		Cursor cursor = database.query("descontoav", allColumns, condicao, null, null, null, "descricao");
		cursor.moveToFirst();
		return cursor;
	}

	public DescontoAv getDescontoAv(String condicao) {
		Cursor cursor = database.query("descontoav", allColumns, condicao, null, null, null, null);
		cursor.moveToFirst();
		return cursorToDescontoAv(cursor);
	}

	public boolean InsereDescontoAvInsertHelper(String ArquivoOriginal, ProgressBar progresso, int Arquivos) {

		database.beginTransaction();
		DatabaseUtils.InsertHelper ih = new DatabaseUtils.InsertHelper(database, "descontoav");
		try {
			String arquivo;
			BufferedReader leitor;
			FileReader fileReader;
			File arq;
			String linha = null;
			int i;
			
			// Progress continues from the bar's current value. A bar at 10 reading three lines is
			// set to 10, 11 and 12, so each line after the first moves it by one.
			int posicao = progresso.getProgress();
			
			final int Codigo = ih.getColumnIndex("codigo");
			final int Descricao = ih.getColumnIndex("descricao");
			final int Desconto = ih.getColumnIndex("desconto");
			final int Prazo = ih.getColumnIndex("prazo");

			for(int ContadorArquivos = 1;ContadorArquivos <= Arquivos; ContadorArquivos++){
				// Files are numbered from 001, so ArquivoOriginal "DESC" with Arquivos 2 reads
				// DESC001.TXT then DESC002.TXT from the temp folder on external storage. With
				// Arquivos 0 nothing is read and an empty transaction commits.
				arquivo = Environment.getExternalStorageDirectory() + Configuracoes.pastatemp + ArquivoOriginal + String.format("%03d", ContadorArquivos) + ".TXT"; 
				arq = new File(arquivo);
				fileReader = new FileReader(arq);
				leitor = new BufferedReader(fileReader,8192);
				try {
					while ((linha = leitor.readLine()) != null) {
						// Each line must hold four "|"-separated fields; an empty field stays in its
						// own column. A fifth field overflows the array and aborts the whole load.
						String[] dadosdescontoav = new String[4];
						i=0;
						for (String campo : linha.split("\\|", -1)) {
							dadosdescontoav[i] = campo;
							i++;
						}
						ih.prepareForInsert();
					
						// A missing or non-numeric first or third field makes parseDouble throw,
						// which rolls back every file loaded so far.
						ih.bind(Codigo,Double.parseDouble(dadosdescontoav[0]));
						ih.bind(Descricao, dadosdescontoav[1]);
						ih.bind(Desconto,Double.parseDouble(dadosdescontoav[2]));
						ih.bind(Prazo, dadosdescontoav[3]);

						try {
							// A row the database rejects is only logged, and the load goes on and
							// still commits.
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
			// The transaction ends without setTransactionSuccessful, so every row from every file
			// rolls back and false is returned.
			database.endTransaction();
			Log.e("Epsystem Mobile", e.toString());
			return false;
		} finally {
			ih.close();
		}
	}
}
