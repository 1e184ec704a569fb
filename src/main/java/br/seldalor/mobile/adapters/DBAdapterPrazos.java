/*
 * Wraps the "prazos" table through the same open/close pattern: open() must run before any other
 * call. Besides single-row lookup, a cursor query and a full delete, it bulk-loads rows from
 * pipe-delimited text files with an InsertHelper inside one transaction. The load advances a
 * ProgressBar once per line and deletes the source files only after the commit.
 */
package br.seldalor.mobile.adapters;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;
import android.widget.ProgressBar;

import br.seldalor.mobile.classedados.DbHelper;
import br.seldalor.mobile.classedados.Prazos;
import br.seldalor.mobile.configuracoes.Configuracoes;
import br.seldalor.mobile.newkar.Funcoes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class DBAdapterPrazos {

	private DbHelper dbHelper;
	/**
	 * Null until open() runs.
	 */
	private SQLiteDatabase database;

	public DBAdapterPrazos(Context ctx) {
		this.dbHelper = new DbHelper(ctx);
	}

	public void open() throws SQLException {
		this.database = this.dbHelper.getWritableDatabase();
	}

	public void close() {
		this.dbHelper.close();
	}

	private String[] allColumns = { "_id", "codigo", "prazo", 
			"valorinicial", "valorfinal"};

		public void EliminaTodosPrazos() {
			this.database.delete("prazos", null, null);
		}

		/**
		 * An empty cursor gives a placeholder with codigo 0, "NENHUM PRAZO ENCONTRADO" as prazo
		 * and both values 0.00. The cursor is closed either way.
		 */
		private Prazos cursorToPrazos(Cursor cursor) {

			Prazos prz;

			if (cursor.getCount() == 0) {

				prz = new Prazos(0, 0, "NENHUM PRAZO ENCONTRADO", 0.00, 0.00);

			} else {

					prz = new Prazos(cursor.getInt(cursor.getColumnIndex("_id")),
							cursor.getInt(cursor.getColumnIndex("codigo")), cursor.getString(cursor.getColumnIndex("prazo")),
							cursor.getDouble(cursor.getColumnIndex("valorinicial")), cursor.getDouble(cursor.getColumnIndex("valorfinal")));

				}
				cursor.close();
				return prz;
		}
		
		/**
		 * Same contract as the order query: raw WHERE and ORDER BY strings without keywords, and
		 * the caller closes the cursor.
		 */
		public Cursor getConsultaPrazos(String Pesquisa, String Ordenacao) {
			Cursor cursor = this.database.query("prazos", allColumns,
					Pesquisa, null, null, null, Ordenacao);
			cursor.moveToFirst();
			return cursor;
		}
		
		public Prazos getPrazos(String Pesquisa) {
			Cursor cursor = this.database.query("prazos", allColumns,
					Pesquisa, null, null, null, null);
			cursor.moveToFirst();
			return cursorToPrazos(cursor);
		}
		
		/**
		 * Loads Arquivos numbered files into "prazos" in one transaction. With ArquivoOriginal
		 * "PRZ" and Arquivos 2 it reads PRZ001.TXT and PRZ002.TXT from the temp folder, deleting
		 * them once committed. Returns false and rolls back every row if any file or line fails.
		 */
		public boolean InserePrazosInsertHelper(String ArquivoOriginal,  ProgressBar progresso, int Arquivos){
			// The transaction starts before any file is opened and covers every file. An exception
			// from any file ends in the catch, where endTransaction runs without
			// setTransactionSuccessful and discards all inserted rows.
			database.beginTransaction();
			//INSERT HELPER
			DatabaseUtils.InsertHelper ih = new DatabaseUtils.InsertHelper(database, "prazos");
			try{

				// Counting starts from the bar's current value, so loads run one after another add
				// up on the same bar.
				int posicao = progresso.getProgress();
				// Column indexes are looked up once here rather than on every line.
				final int codigo = ih.getColumnIndex("codigo");
				final int prazo = ih.getColumnIndex("prazo");
				final int valorinicial = ih.getColumnIndex("valorinicial");
				final int valorfinal = ih.getColumnIndex("valorfinal");

				for (int ContadorArquivos = 1; ContadorArquivos <= Arquivos; ContadorArquivos++) {

					// The counter is zero-padded to three digits, e.g. 12 becomes "012".
					File arq = new File( Environment.getExternalStorageDirectory() + Configuracoes.pastatemp+ ArquivoOriginal + String.format("%03d", ContadorArquivos)+ ".TXT");
					FileReader fileReader = new FileReader(arq);
					BufferedReader leitor=new BufferedReader(fileReader, 8192); 
					String linha;
					
					try{
						while((linha = leitor.readLine())!=null){
							// An empty field stays in its own column: "1||2|3" yields four fields.

							int i=0;

							// Fixed at four slots: a line with five or more fields overflows the
							// array. A line with fewer fields leaves null slots that the parse
							// calls below reject, and either exception aborts the whole load.
							String[] dadosprazos = new String[4];
							for(String campo : linha.split("\\|", -1)){
								dadosprazos[i] = campo;
								i++;
							}

							ih.prepareForInsert();

							// A non-numeric or empty code throws NumberFormatException, which
							// reaches the outer catch and rolls back the transaction.
							ih.bind(codigo, Integer.parseInt(dadosprazos[0]));
							ih.bind(prazo, dadosprazos[1]);
							ih.bind(valorinicial, Double.parseDouble(dadosprazos[2]));
							ih.bind(valorfinal, Double.parseDouble(dadosprazos[3]));

							// Here an exception is only logged, so that line is skipped and
							// loading continues, unlike a parse error.
							try{
								ih.execute();
							}catch(Exception e) {
								Log.e("Epsystem Mobile", e.toString());            	
							}
							// setProgress gets the value before the increment, so after three
							// lines from a start of 10 the bar shows 12.
							progresso.setProgress(posicao++);			
						}			
					}finally{
						// Closing the FileReader here runs even when a parse error is on its way
						// to the outer catch.
						fileReader.close();
					}
				}
				// Runs only after every file has been read completely, so the rows commit all
				// together.
				database.setTransactionSuccessful();
				database.endTransaction();
				// The files are deleted only once committed; after a failure they stay for the next sync.
				for (int ContadorArquivos = 1; ContadorArquivos <= Arquivos; ContadorArquivos++)
					Funcoes.ApagaArquivo(Configuracoes.pastatemp+ ArquivoOriginal + String.format("%03d", ContadorArquivos)+ ".TXT");

				return true;

			}catch(Exception e) {
				database.endTransaction();
				Log.e("Epsystem Mobile", e.toString());            	
				return false;
			}finally{
				// Releases the InsertHelper on both the success and the failure path.
				ih.close();
			}

		}
		
		
	}
