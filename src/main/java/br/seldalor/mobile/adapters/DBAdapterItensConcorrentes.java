/*
 * Maintains the table itensconcorrentes, which pairs a product code with a competitor code and
 * that competitor's product code. Single rows are inserted or deleted, and numbered pipe-separated
 * files are bulk-loaded in one transaction. open() must run first. In a load whose Tipo is not
 * INICIAL, each line first deletes any row with the same competitor and product, so the file
 * replaces rows instead of adding duplicates.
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
import br.seldalor.mobile.configuracoes.Configuracoes;
import br.seldalor.mobile.newkar.Funcoes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class DBAdapterItensConcorrentes 
{
	private SQLiteDatabase database;
	private DbHelper dbHelper;

	public DBAdapterItensConcorrentes(Context context) 
	{
	dbHelper = new DbHelper(context);
	}
	// Abre o Banco de Dados
	public void open() throws SQLException 
	{
		database = dbHelper.getWritableDatabase();
	}
	// Fecha o Banco de Dados
	public void close() 
	{
		dbHelper.close();
	}
	
	// Insere
	public void insereItemConcorrente(Double codigoconcorrente,String codigoproduto,String codigoprodutoconcorrente) 
	{
	
	ContentValues values = new ContentValues();
		 values.put("codigoconcorrente", codigoconcorrente);
		 values.put("codigoproduto", codigoproduto);
		 values.put("codigoprodutoconcorrente", codigoprodutoconcorrente);
		
		 try 
		 { 

			 // An insert error is only logged; descricao is never set by this method.
			 database.insert("itensconcorrentes", null, values);
		 } 
		 catch (Exception e) 
		 {				
			Log.e("Epsystem", e.toString());
		 }
	}
	
	public void EliminaItemConcorrente(Double codigo, String produto) 
	{
	
	// The competitor code is written into the SQL text as Java prints a Double, so 12.0 gives
	// codigoconcorrente = 12.0, while the product is bound as an argument.
	database.delete("itensconcorrentes", "codigoconcorrente = "+codigo+" and codigoproduto = ?", new String[] { String.valueOf(produto) });
	}
	
	public void EliminaTodosItensConcorrente() 
	{
			
	database.delete("itensconcorrentes", null, null);
	}
		
	
	public Cursor getItensConcorrentes(String sql) 
	{			
		// Runs the SQL as given and returns the open cursor on its first row; the caller closes
		// it.
		Cursor cursor = database.rawQuery(sql, null);
		cursor.moveToFirst();
        return cursor;        	
	}
	

	public boolean InsereItemConcorrenteInsertHelper(String ArquivoOriginal, ProgressBar progresso, int Arquivos,String Tipo)
	{
		boolean sucesso;
		
		// One transaction spans every file: an exception reaching the outer catch before the
		// commit discards all inserts and, in non-initial loads, the deletes made before them.
		database.beginTransaction();
		// Insertion ItensConcorrentes.
		DatabaseUtils.InsertHelper ih = new DatabaseUtils.InsertHelper(database, "itensconcorrentes");
		
		try 
		{
			int posicao = progresso.getProgress(); 
			int ContadorArquivos;		
	    	
	    	int codigoconcorrente = ih.getColumnIndex("codigoconcorrente");
	    	int codigoproduto = ih.getColumnIndex("codigoproduto");
	    	int codigoprodutoconcorrente = ih.getColumnIndex("codigoprodutoconcorrente");
	    	int descricao = ih.getColumnIndex("descricao");
	        	
	    	// Each file is ArquivoOriginal plus a three-digit counter from 001 up to Arquivos plus
	    	// .TXT, under external storage and pastatemp; a missing file rolls the load back.
	    	for(ContadorArquivos = 1;ContadorArquivos<=Arquivos;ContadorArquivos++)
			{
				String arquivo; // Nome do arquivo a ser lido
				arquivo = Environment.getExternalStorageDirectory()+Configuracoes.pastatemp+ArquivoOriginal+String.format("%03d", ContadorArquivos)+".TXT";				
				File arq = new File(arquivo);
				FileReader fileReader;
				fileReader = new FileReader( arq );  
				BufferedReader leitor = new BufferedReader( fileReader, 8192 );
				
				String linha;	 
				 
				
				try
				{
				while( ( linha = leitor.readLine() ) != null )
			    {
			   	  int i=0;
			   	 // Each line needs 4 "|" fields. Fewer fields leave null values, and a missing
			   	 // field 0 makes parseDouble throw, which rolls back everything. An empty field
			   	 // stays in its own slot as "".
			   	 String[] dadositemconcorrente = new String[4]; 
				  
				 // A fifth field overruns the four-slot array, and that exception rolls back the
				 // whole load.
				 for (String campo : linha.split("\\|", -1))
					{
					  dadositemconcorrente[i] = campo;
					  i++;
					}
				 // Fora da carga inicial, substitui o registro existente
				 if(! Tipo.equals("INICIAL"))
					 EliminaItemConcorrente(Double.parseDouble(dadositemconcorrente[0]), dadositemconcorrente[1]);;
				 
					// The delete above ran in the same transaction, so the new row replaces the
					// old one only if the whole load commits.
					ih.prepareForInsert();
					
					ih.bind(codigoconcorrente, Double.parseDouble(dadositemconcorrente[0]));
					ih.bind(codigoproduto, dadositemconcorrente[1]);
					ih.bind(codigoprodutoconcorrente, dadositemconcorrente[2]);
					ih.bind(descricao, dadositemconcorrente[3]);
					try 
					
					{ 
						// A row failing here is only logged; the load goes on and can still
						// commit.
						ih.execute();									  
					} 
					catch (Exception e) 
					{				
						Log.e("Epsystem Mobile", e.toString());										
					}
			 				 	
					// posicao++ sets the old value: from 0, four lines set the bar to 0, 1, 2 and
					// 3.
					progresso.setProgress(posicao++);
					
					
		    }
				}
				finally
				{
					fileReader .close();
				}
		}
	
	
		database.setTransactionSuccessful();
    	database.endTransaction();
		// The files are deleted only after the commit, so after a rollback they are all still there.
		for (ContadorArquivos = 1; ContadorArquivos <= Arquivos; ContadorArquivos++)
			Funcoes.ApagaArquivo(Configuracoes.pastatemp+ArquivoOriginal+String.format("%03d", ContadorArquivos)+".TXT");  
            
		sucesso = true;
		 
	}     
	catch( Exception e )
	{
		// When the failure came before the commit, the transaction ends without success and false
		// tells the caller nothing was loaded.
		database.endTransaction();
		Log.e("Epsystem Mobile", e.toString());	
		
		sucesso = false;
	}		
	finally
	{
		ih.close();
	}

	return sucesso;
	}
}
