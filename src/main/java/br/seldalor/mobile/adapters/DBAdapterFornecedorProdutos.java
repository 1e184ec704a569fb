/*
 * Maintains the fornecedorprodutos table, whose rows hold codigoproduto, fornecedor,
 * codigofornecedor and preferencial. It offers cursor queries, a single-row lookup and a bulk load
 * from numbered pipe-delimited text files. open() must be called first, since database is null
 * until then. The bulk load wraps every file in one transaction and steps a ProgressBar once per
 * line.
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
import br.seldalor.mobile.classedados.FornecedorProdutos;
import br.seldalor.mobile.configuracoes.Configuracoes;
import br.seldalor.mobile.newkar.Funcoes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class DBAdapterFornecedorProdutos {

	private SQLiteDatabase database;
	private DbHelper dbHelper;
	private String[] allColumns = {"_id", "codigoproduto", "fornecedor", "codigofornecedor", "preferencial"};

	public DBAdapterFornecedorProdutos(Context context) {
		dbHelper = new DbHelper(context);
	} 

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	} 

	public void close() {
		dbHelper.close();
	}

	public void EliminaTodosFornecedorProdutos() {
		database.delete("fornecedorprodutos", null, null);	
	}

	private FornecedorProdutos cursorToFornecedorProdutos(Cursor cursor) {
		FornecedorProdutos fornecedorprodutos;

		if (cursor.getCount() == 0) {
			// An empty result yields a placeholder with id 0 and preferencial "N" instead of null.
			// Only the first of several rows is read, and the cursor is closed afterwards.
			fornecedorprodutos = new FornecedorProdutos(0, "NENHUM FORNECEDOR ENCONTRADO", null, null, "N");
		} else {
			fornecedorprodutos = new FornecedorProdutos(cursor.getInt(cursor.getColumnIndex("_id")), 
					cursor.getString(cursor.getColumnIndex("codigoproduto")), 
					cursor.getString(cursor.getColumnIndex("fornecedor")), 
					cursor.getString(cursor.getColumnIndex("codigofornecedor")), 
					cursor.getString(cursor.getColumnIndex("preferencial")));
		}
		cursor.close();
		return fornecedorprodutos;
	}

	public Cursor getConsultaFornecedorProdutos(String condicao, String ordem) {
		// condicao and ordem are raw SQL fragments, with null meaning no filter or no order. The
		// returned cursor is open at its first row and must be closed by the caller.
		Cursor cursor = database.query("fornecedorprodutos", allColumns, condicao, null, null, null, ordem);
		cursor.moveToFirst();
		return cursor;
	}

	public FornecedorProdutos getFornecedorProdutos(String condicao) {
		Cursor cursor = database.query("fornecedorprodutos", allColumns, condicao, null, null, null, null);
		cursor.moveToFirst();
		return cursorToFornecedorProdutos(cursor);
	}
	
	public boolean InsereFornecedorProdutosInsertHelper(String ArquivoOriginal, ProgressBar progresso, int Arquivos) {

		database.beginTransaction();
		DatabaseUtils.InsertHelper ih = new DatabaseUtils.InsertHelper(database, "fornecedorprodutos");
		try {
			String arquivo;
			BufferedReader leitor;
			FileReader fileReader;
			File arq;
			String linha = null;
			int i;
			
			// Progress resumes from the bar's current value, so a bar at 20 loading two lines is
			// set to 20 and then 21.
			int posicao = progresso.getProgress();
			
			final int codigoproduto = ih.getColumnIndex("codigoproduto");
			final int fornecedor = ih.getColumnIndex("fornecedor");
			final int codigofornecedor = ih.getColumnIndex("codigofornecedor");
			final int preferencial = ih.getColumnIndex("preferencial");

			for(int ContadorArquivos = 1;ContadorArquivos <= Arquivos; ContadorArquivos++){
				// ArquivoOriginal "FP" with Arquivos 2 gives FP001.TXT and FP002.TXT in the temp
				// folder on external storage. A missing file throws and rolls back everything read
				// before it.
				arquivo = Environment.getExternalStorageDirectory() + Configuracoes.pastatemp + ArquivoOriginal + String.format("%03d", ContadorArquivos) + ".TXT"; 
				arq = new File(arquivo);
				fileReader = new FileReader(arq);
				leitor = new BufferedReader(fileReader,8192);
				try {
					while ((linha = leitor.readLine()) != null) {
						// Each line needs four "|" fields. An empty field stays in its own column,
						// and a fifth field aborts the load.
						String[] dadosfornecedorprodutos = new String[4];
						i=0;
						for (String campo : linha.split("\\|", -1)) {
							dadosfornecedorprodutos[i] = campo;
							i++;
						}
						ih.prepareForInsert();
						// The file's field order differs from the table's: the second field goes
						// to codigofornecedor and the third to fornecedor. All four fields are
						// bound as text, so nothing here can fail to parse, and a short line binds
						// its missing array entries as null.
						ih.bind(codigoproduto, dadosfornecedorprodutos[0]);
						ih.bind(codigofornecedor, dadosfornecedorprodutos[1]);
						ih.bind(fornecedor, dadosfornecedorprodutos[2]);
						ih.bind(preferencial, dadosfornecedorprodutos[3]);
						try {
							// Rejected rows are logged and skipped, and the remaining lines still
							// load and commit.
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
			// This rolls back every line from every file, since setTransactionSuccessful was not
			// reached.
			database.endTransaction();
			Log.e("Epsystem Mobile", e.toString());
			return false;
		} finally {
			ih.close();
		}
	}
}
