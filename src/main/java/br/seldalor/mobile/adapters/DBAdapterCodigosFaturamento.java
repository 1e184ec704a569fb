/*
 * Wraps the codigosfaturamento table, which pairs a codigo with a valor. It offers lookups by raw
 * WHERE text, a full wipe, and a bulk import of numbered 'codigo|valor' text parts inside one
 * transaction. open() must be called first, since every method uses the database field it sets.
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

import br.seldalor.mobile.classedados.CodigosFaturamento;
import br.seldalor.mobile.classedados.DbHelper;
import br.seldalor.mobile.configuracoes.Configuracoes;
import br.seldalor.mobile.newkar.Funcoes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class DBAdapterCodigosFaturamento {
	  // Database fields
	  private SQLiteDatabase database;
	  private DbHelper dbHelper;
	  private String[] allColumns = { "_id", "codigo", "valor"};

	  public DBAdapterCodigosFaturamento(Context context) {
	    dbHelper = new DbHelper(context);
	  }

	  public void open() throws SQLException {
	    database = dbHelper.getWritableDatabase();
	  }
	  
	  public void close() {
	    dbHelper.close();
	  }
	  
	  public void EliminaTodosCodigosFaturamento()
	  {
	    database.delete("codigosfaturamento", null, null);  
	  }
	  
	  private CodigosFaturamento cursorToCodigosFaturamento(Cursor cursor)
	  {
		  CodigosFaturamento codigosfaturamento;
		  // No matching row gives a default with _id 0, codigo "10000" and valor 0.00 instead of
		  // null.
		  if (cursor.getCount() == 0)
	      {
			 codigosfaturamento = new CodigosFaturamento(0, "10000", 0.00);  
	      }
	      else
	      {
	    	  // Reads the row the caller already moved to, so with several matches only the first
	    	  // counts; the cursor is closed below and cannot be reused.
	    	  codigosfaturamento = new CodigosFaturamento(cursor.getInt(cursor.getColumnIndex("_id")), 
					cursor.getString(cursor.getColumnIndex("codigo")),
					cursor.getDouble(cursor.getColumnIndex("valor")));  
	      }
	      
	      cursor.close();
		return codigosfaturamento;
	  }
	  
	  public Cursor getConsultaCodigosFaturamento(String condicao,String ordem)
	  {
	      // condicao and ordem are raw WHERE and ORDER BY text; null for both returns every row in
	      // SQLite's order, already on the first row.
	      Cursor cursor = database.query("codigosfaturamento",allColumns, condicao, null, null, null, ordem);  
		    cursor.moveToFirst();
			return cursor;  
	  }
	  
	  public CodigosFaturamento getCodigosFaturamento(String condicao)
	  {
		  Cursor cursor = database.query("codigosfaturamento",allColumns, condicao, null, null, null, null);  
		  cursor.moveToFirst();
		  return cursorToCodigosFaturamento(cursor);
	  }
	  
	  /**
	   * Returns true only when every part was read and committed. Only ih.execute sits inside a
	   * per-line try, so a malformed line aborts and rolls back the whole import.
	   */
	  public boolean InsereCodigosFaturamentoInsertHelper(String ArquivoOriginal,ProgressBar progresso,int Arquivos)
	  {
		  boolean resultado;
		  database.beginTransaction();
		  DatabaseUtils.InsertHelper ih = new DatabaseUtils.InsertHelper(database, "codigosfaturamento");
		  
		  try 
		  {
			  int posicao=progresso.getProgress();
		      final int codigo = ih.getColumnIndex("codigo");
		      final int valor = ih.getColumnIndex("valor");
		      
		      for (int ContadorArquivos = 1; ContadorArquivos <= Arquivos; ContadorArquivos++)
		      {
		      	String arquivo = String.valueOf(Environment.getExternalStorageDirectory()) + Configuracoes.pastatemp + ArquivoOriginal + String.format("%03d",ContadorArquivos) + ".TXT";
		  		File arq = new File(arquivo); 
		  		FileReader fileReader = new FileReader(arq);
		  		BufferedReader leitor = new BufferedReader(fileReader,8192);
		  		String linha;
		  		try
		  		{
			  		while ((linha = leitor.readLine()) != null) 
			  		{
			  			// each line holds codigo|valor
			  			String[] codigosfaturamento;
			  			codigosfaturamento=new String[2];
			  			int i = 0;
			  			// Split keeps empty fields. A line with three or more fields overflows the
			  			// 2-slot array, and a line with a single field leaves valor null so
			  			// parseDouble throws. Both cases escape to the outer catch and roll back
			  			// everything.
			  			for (String campo : linha.split("\\|", -1)) 
			  			{
			  				codigosfaturamento[i] = campo;
			  				i++;
			  			}
		  			
			  			ih.prepareForInsert();
					    ih.bind(codigo, codigosfaturamento[0]);
					    // An empty or non-numeric valor such as "" throws NumberFormatException
					    // here, outside any per-line catch.
					    ih.bind(valor, Double.parseDouble(codigosfaturamento[1]));
				    
					    try
				  		{
					    	ih.execute();
				  		}
				  		catch (Exception e)
				  		{
				  			// Only a failed insert is logged and skipped; the loop moves on to the
				  			// next line.
				  			Log.e("Epsystem Mobile", e.toString());
				  		}
			  			// Post-increment: the first line sets the bar to its starting value, and
			  			// each later line raises it by one.
			  			progresso.setProgress(posicao++);
		  			
		  			}
		  		}
		  		finally
		  		{
		  			// Closed after every part even when a line throws, before the exception
		  			// reaches the outer catch.
		  			fileReader.close();
		  		}
	  		   }  
		  		
		      // Reached only after every part was read without an escaping exception;
		      // endTransaction then commits.
		      database.setTransactionSuccessful();
			  database.endTransaction();
			  // The parts are deleted only once committed; after a failure they stay for the next sync.
			  for (int ContadorArquivos = 1; ContadorArquivos <= Arquivos; ContadorArquivos++)
				  Funcoes.ApagaArquivo(Configuracoes.pastatemp + ArquivoOriginal + String.format("%03d",ContadorArquivos) + ".TXT");
			  resultado = true;
		  }
		  catch (Exception e)
		  {
			  // Ends without the success mark, so SQLite discards every row this call inserted.
			  database.endTransaction();
			  Log.e("Epsystem Mobile", e.toString());
			  resultado = false;
		  }
		  finally
		  {
			  // Frees the compiled insert whether or not the import succeeded.
			  ih.close();
		  }

		  return resultado ;
	  }
}
