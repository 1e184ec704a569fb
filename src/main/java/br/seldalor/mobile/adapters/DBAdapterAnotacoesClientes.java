/*
 * Stores and reads per-client notes in the anotacoescliente table of the shared DbHelper database,
 * either one note at a time or in bulk from numbered text files. After open() sets the database
 * field, the query methods pass a raw WHERE clause straight to SQLite. getAnotacoesCliente turns
 * the first matching row into an AnotacoesClientes through cursorToAnotacoesCliente. The bulk
 * loader reads every file in one transaction, binds each line through an InsertHelper and moves a
 * ProgressBar as it goes.
 */
package br.seldalor.mobile.adapters;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;
import android.widget.ProgressBar;

import br.seldalor.mobile.classedados.AnotacoesClientes;
import br.seldalor.mobile.classedados.DbHelper;
import br.seldalor.mobile.configuracoes.Configuracoes;
import br.seldalor.mobile.newkar.Funcoes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class DBAdapterAnotacoesClientes {
	
	/**
	 * Null until open() runs, so open() must come before every other method.
	 */
	private SQLiteDatabase database;
	private DbHelper dbHelper;
	/**
	 * Projection shared by both queries; cursorToAnotacoesCliente reads these column names back.
	 */
	private String[] allColumns = { "_id", "anotacoes", "codigo"};
	
	public DBAdapterAnotacoesClientes(Context context) {
		dbHelper = new DbHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}
	
	public void close() {
		dbHelper.close();
	}
	
	public void insereAnotacoes(String codigo,String anotacoes){
		ContentValues values = new ContentValues();		
		values.put("anotacoes", anotacoes);
		values.put("codigo", codigo);
		try {
			// insert returns -1 rather than throwing when SQLite rejects the row, so the catch
			// only sees other exceptions.
			database.insert("anotacoescliente", null,values);	
		} catch (Exception e) {
			Log.e("Epsystem", e.toString());
		}
	}
	
	public void EliminaAnotacoes (String codigo) {				
		// A null codigo becomes the text "null" through String.valueOf.
		database.delete("anotacoescliente", "codigo = ?", new String[] { String.valueOf(codigo) });  
	}
	
	public void EliminaTodasAnotacoes () {				
		database.delete("anotacoescliente", null, null);  
	}
	
	private AnotacoesClientes cursorToAnotacoesCliente(Cursor cursor) {
		AnotacoesClientes anotacoescliente;
			
		// An empty result yields a placeholder with id 0, a null code and a message in place of
		// the note text, so callers never get null.
		if (cursor.getCount() == 0) {
	     anotacoescliente = new AnotacoesClientes(0,null,"NENHUMA ANOTAÇÃO ENCONTRADA");  
		}else{	 
	     // Reads only the row the cursor is on, which both callers have moved to the first row.
	     anotacoescliente = new AnotacoesClientes(cursor.getInt(cursor.getColumnIndex("_id")),cursor.getString(cursor.getColumnIndex("codigo")),cursor.getString(cursor.getColumnIndex("anotacoes")));
		}	
		// Closes the cursor it was given, so the caller must not use it afterwards.
		cursor.close();
		return anotacoescliente;
	}
	
	public Cursor getConsultaAnotacoesClientes(String consulta){
		// consulta is the whole WHERE clause with no bound arguments, and null returns every row.
		// The caller owns the returned cursor and must close it.
		Cursor cursor = database.query("anotacoescliente", allColumns, consulta, null, null, null, null);
		cursor.moveToFirst();	
	return cursor;
	}

	public AnotacoesClientes getAnotacoesCliente(String consulta){
		Cursor cursor = database.query("anotacoescliente", allColumns, consulta, null, null, null, null);
		cursor.moveToFirst();		
	return cursorToAnotacoesCliente(cursor);
	}
	
	@SuppressLint("NewApi")
	@SuppressWarnings({ "resource", "deprecation" })
	public boolean InsereAnotacoesInsertHelper(String ArquivoOriginal, ProgressBar progresso,int Arquivos)
	{
		boolean RetornoBoolean;
		BufferedReader leitor;
		database.beginTransaction();
		// One compiled insert statement serves every line of every file and is closed in the
		// finally block.
		DatabaseUtils.InsertHelper ih = new DatabaseUtils.InsertHelper(database,"anotacoescliente");    			
		try {
			//PROGRESSO PERCORRIDO
			int progressAtual = progresso.getProgress();
			final int codigo = ih.getColumnIndex("codigo");
			final int anotacoes = ih.getColumnIndex("anotacoes");
			
			for (int ContadorArquivos = 1; ContadorArquivos <= Arquivos; ContadorArquivos++) {
			// For ArquivoOriginal "ANOT" and Arquivos 2 this reads ANOT001.TXT then ANOT002.TXT. A
			// missing file throws, the catch rolls back and the method returns false. Arquivos 0
			// reads nothing and commits an empty transaction.
			String arquivo = Environment.getExternalStorageDirectory() + Configuracoes.pastatemp + ArquivoOriginal + String.format("%03d", ContadorArquivos)+".TXT";
			File arq = new File(arquivo);	
			/* O objeto FileReader representa um arquivo em formato de fluxo de caracteres para leitura.  */
		    
		    FileReader fileReader = new FileReader(arq);
	        
			    leitor = new BufferedReader( fileReader, 8 * 1024 );
				String linhaArquivo = null;
				try {
					while ((linhaArquivo = leitor.readLine()) != null)
			    	{									    	    				    
								    
					    	//Divide a linha quando encontrar o " | " 
			    	        // A line is split on the first "|" into codigo then anotacoes, so a
			    	        // note that holds "|" keeps it.
			    	        String[] dadosanotacoes = new String[2];
			    	        int indice = 0;
			    	        for (String campo : linhaArquivo.split("\\|", 2)) 
			    	        {
			    	        	// A line with no "|" gives one field, so anotacoes stays null; an
			    	        	// empty line gives an empty codigo.
			    	        	dadosanotacoes[indice] = campo;
			    	            indice++;
			    	        }	
							//ATRIBUI CAMPOS							
							ih.prepareForInsert();
							ih.bind(codigo,dadosanotacoes[0]);
							ih.bind(anotacoes,dadosanotacoes[1]);		
							try {							
								// A rejected row is logged and skipped, and the other rows still
								// commit.
								ih.execute();								
							} catch (Exception e) {
								Log.e("Epsystem Mobile",e.toString());
							}	
							
							//ATUALIZA BARRA DE PROGRESSO
							int progressAtual2 = progressAtual + 1 ;   
							progresso.setProgress(progressAtual);
							progressAtual = progressAtual2;								
			    	}
				} finally {
					fileReader.close();
				}
			
			}
			database.setTransactionSuccessful();
			database.endTransaction();
			// The files are deleted only after the commit, so after a rollback they are all still there.
			for (int ContadorArquivos = 1; ContadorArquivos <= Arquivos; ContadorArquivos++)
				Funcoes.ApagaArquivo(Configuracoes.pastatemp + ArquivoOriginal + String.format("%03d", ContadorArquivos)+".TXT");
			RetornoBoolean = true;
		} catch (Exception e) {
			database.endTransaction();
			RetornoBoolean = false;
			Log.e( "Epsystem Mobile", e.toString());
		} finally {
			ih.close();
		}
		return RetornoBoolean;
    }
	
}
