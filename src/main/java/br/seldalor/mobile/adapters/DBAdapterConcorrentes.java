/*
 * Wraps the concorrentes table, whose rows pair a numeric codigo with a razao. It offers single
 * inserts and deletes, a lookup that returns a Concorrentes object, and a bulk import of numbered
 * 'codigo|razao' text parts in one transaction. open() sets the shared database field and must
 * precede every other call.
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

import br.seldalor.mobile.classedados.Concorrentes;
import br.seldalor.mobile.classedados.DbHelper;
import br.seldalor.mobile.configuracoes.Configuracoes;
import br.seldalor.mobile.newkar.Funcoes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.StringTokenizer;

public class DBAdapterConcorrentes {
	  // Database fields
	  private SQLiteDatabase database;
	  private DbHelper dbHelper;
	  private String[] allColumns = { "_id", "codigo", "razao"};

	  public DBAdapterConcorrentes(Context context) {
	    dbHelper = new DbHelper(context);
	  }

	  public void open() throws SQLException {
	    database = dbHelper.getWritableDatabase();
	  }
	  
	  public void close() {
	    dbHelper.close();
	  }
	  
	  /**
	   * Insert errors are logged under Epsystem and swallowed, so the caller is not told when a
	   * row was not stored.
	   */
	  public void insereConcorrentes(Double codigo, String razao) {
	    ContentValues values = new ContentValues();
	    values.put("codigo", codigo);
	    values.put("razao", razao);
	    try
	    {
	    database.insert("concorrentes", null, values);
	    }
	    catch (Exception e)
	    {
	    	Log.e("Epsystem", e.toString());
	    }  
	  }
	  
	  public void EliminaConcorrente(Double codigo)
	  {
	    // The Double is joined into the WHERE text with Java's Double formatting, so codigo 15
	    // becomes "codigo = 15.0".
	    database.delete("concorrentes", "codigo = " + codigo, null);  
	  }
	  
	  public void EliminaTodosConcorrentes()
	  {
	    // No WHERE clause, so every competitor row is removed.
	    database.delete("concorrentes", null, null);  
	  }
	  
	  private Concorrentes cursorToConcorrente(Cursor cursor)
	  {
	      Concorrentes concorrentes;
	      // An empty result gives a placeholder with _id 0, null codigo and razao "NENHUM
	      // CONCORRENTE CADASTRADO" instead of null.
	      if (cursor.getCount() == 0)
	      {
	    	  concorrentes = new Concorrentes(0, null, "NENHUM CONCORRENTE CADASTRADO");  
	      }
	      else
	      {
	    	  // codigo is read back as a double, matching the Double type used on insert; the
	    	  // cursor is closed afterwards.
	    	  concorrentes = new Concorrentes(cursor.getInt(cursor.getColumnIndex("_id")), 
					cursor.getDouble(cursor.getColumnIndex("codigo")),
					cursor.getString(cursor.getColumnIndex("razao")));  
	      }
	      
	      cursor.close();
		return concorrentes;
	  }
	  
	  public Concorrentes getConcorrente(String condicao)
	  {
		  // condicao is raw WHERE text; null takes the first row of the whole table.
		  Cursor cursor = database.query("concorrentes",allColumns, condicao, null, null, null, null);  
		    cursor.moveToFirst();
			return cursorToConcorrente(cursor);  
	  }
	  
	  /**
	   * Returns true only if every part was read and committed; any line error that escapes rolls
	   * back all parts.
	   */
	  public boolean InsereConcorrenteInsertHelper(String ArquivoOriginal,ProgressBar progresso,int Arquivos)
	  {
		  boolean resultado;
		  database.beginTransaction();
		  DatabaseUtils.InsertHelper ih = new DatabaseUtils.InsertHelper(database, "concorrentes");
		  
		  try 
		  {
			  int posicao=progresso.getProgress();
		      final int codigo = ih.getColumnIndex("codigo");
		      final int razao = ih.getColumnIndex("razao");
		      
		      for (int ContadorArquivos = 1; ContadorArquivos <= Arquivos; ContadorArquivos++)
		      {
		      	String arquivo = String.valueOf(Environment.getExternalStorageDirectory()) + Configuracoes.pastatemp + ArquivoOriginal + String.format("%03d",ContadorArquivos) + ".TXT";
		  		File arq = new File(arquivo); 
		  		FileReader fileReader = new FileReader(arq);
		  		BufferedReader leitor = new BufferedReader(fileReader,8192);
		  		String linha;
		  		try {
		  		while ((linha = leitor.readLine()) != null) 
		  		{
		  			// each line holds codigo|razao
		  			String[] dadosconcorrentes;
		  			dadosconcorrentes=new String[2];
		  			int i = 0;
		  			// StringTokenizer drops empty fields: "12||ACME" yields "12" and "ACME", so an
		  			// empty field shifts the next one left instead of leaving a gap.
		  			StringTokenizer retornotxt = new StringTokenizer(linha,"|");
		  			while (retornotxt.hasMoreTokens()) 
		  			{
		  				// A line with more than two tokens overflows the array; that exception is
		  				// not caught per line, so it rolls back the whole import.
		  				dadosconcorrentes[i] = retornotxt.nextToken().toString();
		  				i++;
		  			}
		  			
		  			ih.prepareForInsert();
				    // An empty line leaves slot 0 null and a non-numeric code fails to parse;
				    // either case throws here and rolls back everything. A line with only a code
				    // binds razao as null.
				    ih.bind(codigo, Double.parseDouble(dadosconcorrentes[0]));
				    ih.bind(razao, dadosconcorrentes[1]);
				    
				    try
			  		{
				    	ih.execute();
			  		}
			  		catch (Exception e)
			  		{
			  			// Only a failed insert is logged and skipped.
			  			Log.e("Epsystem Mobile", e.toString());
			  		}
		  			// Starts at the bar's prior value and rises by one per line.
		  			progresso.setProgress(posicao++);
		  			
	  			}
		  		} finally {
		  			// Closed after every part even when a line throws.
		  			fileReader.close();
		  		}
	  		   }  
		  		
		      // Reached only after all parts were read without an escaping exception.
		      database.setTransactionSuccessful();
			  database.endTransaction();
			  // The parts are deleted only after the commit, so after a rollback they are all
			  // still there.
			  for (int ContadorArquivos = 1; ContadorArquivos <= Arquivos; ContadorArquivos++)
				  Funcoes.ApagaArquivo(Configuracoes.pastatemp + ArquivoOriginal + String.format("%03d",ContadorArquivos) + ".TXT");
			  resultado = true;
		  }
		  catch (Exception e)
		  {
			  // Ends without the success mark, discarding every row this call inserted.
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
