/*
 * Wraps the clientes table of the SQLite database reached through DbHelper. It offers single-row
 * inserts and deletes, queries that return either a Clientes object or an open Cursor, and a bulk
 * import that reads numbered '|'-delimited text parts from external storage into the table inside
 * one transaction. Every method works on the database field that open() sets, so open() must run
 * before any other call and close() after the last one. Query methods return cursors already moved
 * to the first row. The lookup that returns Clientes closes its cursor, while the ones that return
 * a Cursor leave closing to the caller.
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

import br.seldalor.mobile.classedados.Clientes;
import br.seldalor.mobile.classedados.DbHelper;
import br.seldalor.mobile.configuracoes.Configuracoes;
import br.seldalor.mobile.newkar.Funcoes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class DBAdapterClientes {
	  // Database fields
	  private SQLiteDatabase database;
	  private DbHelper dbHelper;
	  /**
	   * Column order here does not matter, since cursorToCliente looks up each value by name;
	   * vendedor is listed, so lookups expect that column in the table.
	   */
	  private String[] allColumns = { "_id", "codigo", "cnpj","cpf","razao","fantasia","contato","endereco","bairro","cidade","estado","cep","telefone1",
			  "telefone2","telefone3","email","ultimacompra","ultimacomprabusca","valor","tematraso","inscricaoestadual","transportadora","fisicajuridica","observacoes","vendedor"};

	  /**
	   * Only builds the helper; no database is opened until open().
	   */
	  public DBAdapterClientes(Context context) {
	    dbHelper = new DbHelper(context);
	  }

	  /**
	   * Sets the shared database field used by all other methods; calling them before this fails
	   * on a null field.
	   */
	  public void open() throws SQLException {
	    database = dbHelper.getWritableDatabase();
	  }
	  
	  /**
	   * Closes through the helper, but the database field keeps its old reference, so open() is
	   * needed again before further calls.
	   */
	  public void close() {
	    dbHelper.close();
	  }
	  
	  /**
	   * Writes one row from the given values; vendedor is not put here, so the row gets whatever
	   * the table gives an omitted column. Exceptions from the insert are logged under the
	   * Epsystem tag and not rethrown, so the caller gets no signal of failure.
	   */
	  public void insereClientes(String codigo, String cnpj,String cpf,String razao,String fantasia,String contato,String endereco,String bairro,String cidade,String estado,String cep,String telefone1,String telefone2,
			  String telefone3,String email,String ultimacompra,String ultimacomprabusca,Double valor,String tematraso,String inscricaoestadual,Double transportadora,String fisicajuridica,byte[] observacoes) {
		  ContentValues values = new ContentValues();
		    values.put("codigo", codigo);
		    values.put("cnpj", cnpj);
		    values.put("cpf", cpf);
		    values.put("razao", razao);
		    values.put("fantasia", fantasia);
		    values.put("contato", contato);
		    values.put("endereco", endereco);
		    values.put("bairro", bairro);
		    values.put("cidade", cidade);
		    values.put("estado", estado);
		    values.put("cep", cep);
		    values.put("telefone1", telefone1);
		    values.put("telefone2", telefone2);
		    values.put("telefone3", telefone3);
		    values.put("email", email);
		    values.put("ultimacompra", ultimacompra);
		    values.put("ultimacomprabusca", ultimacomprabusca);
		    values.put("valor", valor);
		    values.put("tematraso", tematraso);
		    values.put("inscricaoestadual", inscricaoestadual);
		    values.put("transportadora", transportadora);
		    values.put("fisicajuridica", fisicajuridica);
		    values.put("observacoes", observacoes);
		    try
		    {
		    	database.insert("clientes", null, values);
		    }
		    catch (Exception e)
		    {
		    	Log.e("Epsystem", e.toString());
		    }  
	  }
	  
	  public void EliminaCliente(String codigo)
	  {
	    // The code is passed as a bound argument, so quotes in it need no escaping; every row with
	    // that codigo is removed, not just one.
	    database.delete("clientes", "codigo = ?", new String[] { String.valueOf(codigo) });  
	  }
	  
	  public void EliminaTodosClientes()
	  {
	    // No WHERE clause, so every client row is removed.
	    database.delete("clientes", null, null);  
	  }
	  
	  /**
	   * Builds a Clientes from the cursor's current row, which callers first move to the first
	   * row, so with several matches only the first is used. The cursor is closed here, so the
	   * caller must not touch it afterwards.
	   */
	  private Clientes cursorToCliente(Cursor cursor)
	  {
		  Clientes clientes;
		  // An empty result yields a placeholder with _id 0, null fields and razao "NENHUM CLIENTE
		  // CADASTRADO", so callers get an object instead of null.
		  if (cursor.getCount() == 0)
		  {
			  clientes = new Clientes(0, null, null, null, "NENHUM CLIENTE CADASTRADO", null, null, null, null, null, null, null, null, null, null, null, null, null,null, null, null,null, null, null,null);  
		  }
		  else
		  {
			  clientes = new Clientes(cursor.getInt(cursor.getColumnIndex("_id")), 
						cursor.getString(cursor.getColumnIndex("codigo")),
						cursor.getString(cursor.getColumnIndex("cnpj")),
						cursor.getString(cursor.getColumnIndex("cpf")),
						cursor.getString(cursor.getColumnIndex("razao")),
						cursor.getString(cursor.getColumnIndex("fantasia")),
						cursor.getString(cursor.getColumnIndex("contato")),
						cursor.getString(cursor.getColumnIndex("endereco")),
						cursor.getString(cursor.getColumnIndex("bairro")),
						cursor.getString(cursor.getColumnIndex("cidade")),
						cursor.getString(cursor.getColumnIndex("estado")),
						cursor.getString(cursor.getColumnIndex("cep")),
						cursor.getString(cursor.getColumnIndex("telefone1")),
						cursor.getString(cursor.getColumnIndex("telefone2")),
						cursor.getString(cursor.getColumnIndex("telefone3")),
						cursor.getString(cursor.getColumnIndex("email")),
						cursor.getString(cursor.getColumnIndex("ultimacompra")),
						cursor.getString(cursor.getColumnIndex("ultimacomprabusca")),
						cursor.getDouble(cursor.getColumnIndex("valor")),
						cursor.getString(cursor.getColumnIndex("tematraso")),
						cursor.getString(cursor.getColumnIndex("inscricaoestadual")),
						cursor.getDouble(cursor.getColumnIndex("transportadora")),
						cursor.getString(cursor.getColumnIndex("fisicajuridica")),
						cursor.getBlob(cursor.getColumnIndex("observacoes")),
						cursor.getString(cursor.getColumnIndex("vendedor")));  
		  }
		  
		  cursor.close();
		return clientes;
	  }
	  
	  public Cursor getColunaCliente(String[] Colunas)
	  {
		  // The first argument asks for DISTINCT rows, so with Colunas {"cidade"} each city
		  // appears once even if many clients share it; no filter or order is applied.
		  Cursor cursor = database.query(true,"clientes",Colunas, null, null, null, null, null,null);  
		  // Positioned on the first row before returning; callers read it directly and must close
		  // the cursor themselves.
		  cursor.moveToFirst();
		  return cursor;
	  }
	  
	  public Clientes getCliente(String condicao)
	  {
		  // condicao is raw WHERE text with no bound arguments, so any literal in it must be
		  // quoted by the caller; null selects all rows and only the first is returned.
		  Cursor cursor = database.query("clientes",allColumns, condicao, null, null, null, null);  
		    cursor.moveToFirst();
			return cursorToCliente(cursor);  
	  }
	  
	  public Cursor getConsultaCliente(String condicao,String ordem)
	  {
	      // ordem is used as the ORDER BY text, for example "razao"; null leaves the order to
	      // SQLite.
	      Cursor cursor = database.query("clientes",allColumns, condicao, null, null, null, ordem);  
		    cursor.moveToFirst();
			return cursor;  
	  }
	  
	  public Cursor getConsultaClienteSql(String sql)
	  {
	      // Runs the caller's full SQL with no bound arguments; the cursor may hold any columns,
	      // not only allColumns.
	      Cursor cursor = database.rawQuery(sql, null);  
		    cursor.moveToFirst();
			return cursor;  
	  }
	  
	  /**
	   * Imports parts 001 through Arquivos, each named ArquivoOriginal plus a three-digit number
	   * plus ".TXT", and returns true only when the whole set committed. With Arquivos 0 no file
	   * is read and an empty transaction commits, giving true.
	   */
	  public boolean InsereClienteInsertHelper(String ArquivoOriginal,ProgressBar progresso,int Arquivos)
	  {
		  boolean resultado;
		  // All parts go into one transaction: any exception escaping the per-line handlers
		  // reaches the outer catch, which ends the transaction without marking it successful, so
		  // nothing from any part is kept.
		  database.beginTransaction();
		  // InsertHelper compiles the insert once and reuses it for every row; the column indexes
		  // are fetched once below, before the loop.
		  DatabaseUtils.InsertHelper ih = new DatabaseUtils.InsertHelper(database, "clientes");
		  
		  try 
		  {
			  // Counting starts at the bar's current value rather than zero.
			  int posicao=progresso.getProgress();
		      final int codigo = ih.getColumnIndex("codigo");
		      final int cnpj = ih.getColumnIndex("cnpj");
		      final int cpf = ih.getColumnIndex("cpf");
		      final int razao = ih.getColumnIndex("razao");
		      final int fantasia = ih.getColumnIndex("fantasia");
		      final int contato = ih.getColumnIndex("contato");
		      final int endereco = ih.getColumnIndex("endereco");
		      final int bairro = ih.getColumnIndex("bairro");
		      final int cidade = ih.getColumnIndex("cidade");
		      final int estado = ih.getColumnIndex("estado");
		      final int cep = ih.getColumnIndex("cep");
		      final int telefone1 = ih.getColumnIndex("telefone1");
		      final int telefone2 = ih.getColumnIndex("telefone2");
		      final int telefone3 = ih.getColumnIndex("telefone3");
		      final int email = ih.getColumnIndex("email");
		      final int ultimacompra = ih.getColumnIndex("ultimacompra");
		      final int ultimacomprabusca = ih.getColumnIndex("ultimacomprabusca");
		      final int valor = ih.getColumnIndex("valor");
		      final int tematraso = ih.getColumnIndex("tematraso");
		      final int inscricaoestadual = ih.getColumnIndex("inscricaoestadual");
		      final int transportadora = ih.getColumnIndex("transportadora");
		      final int fisicajuridica = ih.getColumnIndex("fisicajuridica");
		      final int vendedor = ih.getColumnIndex("vendedor");
		      
		      for (int ContadorArquivos = 1; ContadorArquivos <= Arquivos; ContadorArquivos++)
		      {
		      	// Example: ArquivoOriginal "CLI" and part 7 give the external storage directory,
		      	// then Configuracoes.pastatemp, then "CLI007.TXT". A missing part throws
		      	// FileNotFoundException, which rolls back every part read so far.
		      	String arquivo = String.valueOf(Environment.getExternalStorageDirectory()) + Configuracoes.pastatemp + ArquivoOriginal + String.format("%03d",ContadorArquivos) + ".TXT";
		  		File arq = new File(arquivo); 
		  		FileReader fileReader = new FileReader(arq);
		  		BufferedReader leitor = new BufferedReader(fileReader,8192);
		  		String linha;
		  		try {
		  		while ((linha = leitor.readLine()) != null) 
		  		{
		  			try
					{
				  			// each line holds the client's fields separated by '|'
				  			String[] dadosclientes;
				  			dadosclientes=new String[23];
					  		
					  		int i = 0;
					  		// The limit -1 keeps trailing empty fields, so "1|x|" splits into "1",
					  		// "x" and "" and positions stay aligned with the columns; a line with
					  		// fewer than 23 fields leaves the remaining slots null.
					  		for (String campo : linha.split("\\|", -1)) 
					  		{
					  			// A line with more than 23 '|'-separated fields overflows the
					  			// array; the outer catch logs that and skips the line.
					  			// An empty field stays in its own slot as "".
					  			dadosclientes[i] = campo;
					  			i++;
					  		}
					  		try
					  		{
					  			// Clears the previous row's bindings, so any column not bound
					  			// below gets null.
					  			ih.prepareForInsert();
							    ih.bind(codigo, dadosclientes[0]);
							    ih.bind(cnpj, dadosclientes[1]);
							    ih.bind(cpf, dadosclientes[2]);
							    ih.bind(razao, dadosclientes[3]);
							    ih.bind(fantasia, dadosclientes[4]);
							    ih.bind(contato, dadosclientes[5]);
							    ih.bind(endereco, dadosclientes[6]);
							    ih.bind(bairro, dadosclientes[7]);
							    ih.bind(cidade, dadosclientes[8]);
							    ih.bind(estado, dadosclientes[9]);
							    ih.bind(cep, dadosclientes[10]);
							    ih.bind(telefone1, dadosclientes[11]);
							    ih.bind(telefone2, dadosclientes[12]);
							    ih.bind(telefone3, dadosclientes[13]);
							    ih.bind(email, dadosclientes[14]);
							    ih.bind(ultimacompra, dadosclientes[15]);
							    ih.bind(ultimacomprabusca, dadosclientes[16]);
							    // valor and transportadora must parse as numbers such as "12.5";
							    // an empty or missing field throws here and the inner catch skips
							    // just this line.
							    ih.bind(valor, Double.parseDouble(dadosclientes[17]));
							    ih.bind(tematraso, dadosclientes[18]);
							    ih.bind(inscricaoestadual, dadosclientes[19]);
							    ih.bind(transportadora, Double.parseDouble(dadosclientes[20]));
							    ih.bind(fisicajuridica, dadosclientes[21]);
							    // Field 22 fills vendedor, which insereClientes never sets.
							    ih.bind(vendedor, dadosclientes[22]);
								
							    // A failure here is caught below and does not stop the import or
							    // the transaction.
							    ih.execute();
					  		}
					  		catch (Exception e)
					  		{
					  			// Logs the error together with the codigo, the razao and the file
					  			// path, so the line can be found in its part.
					  			Log.e("Epsystem Mobile", e.toString());
						  		Log.e("Epsystem Mobile", dadosclientes[0]);
						  		Log.e("Epsystem Mobile", dadosclientes[3]);
						  		Log.e("Epsystem Mobile", arquivo);
					  		}
					  		
					}
					catch (Exception e)
					{
						Log.e("Epsystem Mobile", e.toString());
					}
	  			  // Post-increment sets the bar to the count before this line: starting at 10, the
	  			  // first three lines set 10, 11 and 12, and skipped lines still advance it.
	  			  progresso.setProgress(posicao++);
	  			}
		  		} finally {
		  			// Closed after every part, even when reading throws, before the next part
		  			// opens.
		  			fileReader.close();
		  		}
		      }  
		      // Marked successful only after every part was read; endTransaction then commits.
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
			  // Ends without the success mark, so every row inserted by this call is rolled back.
			  database.endTransaction();
			  Log.e("Epsystem Mobile", e.toString());
			  resultado = false;
		  }
		  finally
		  {
			  // Releases the compiled insert on both success and failure.
			  ih.close();
		  }

		  return resultado ;
	  }
}
