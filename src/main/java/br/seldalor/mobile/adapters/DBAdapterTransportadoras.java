/*
 * Reads and writes the SQLite transportadoras table, which holds a numeric codigo and a razao,
 * through a DbHelper database that open() must create first. Lookups return either an open cursor
 * for the caller to close, or one Transportadoras built from the first row by
 * cursorToTransportadora, which closes the cursor. The bulk import reads numbered pipe-delimited
 * files from the temp folder in one transaction and deletes them only after committing.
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
import br.seldalor.mobile.classedados.Transportadoras;
import br.seldalor.mobile.configuracoes.Configuracoes;
import br.seldalor.mobile.newkar.Funcoes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class DBAdapterTransportadoras {

	private SQLiteDatabase database;
	private DbHelper dbHelper;
	/**
	 * Only these three columns are queried, and cursorToTransportadora reads all three by name.
	 */
	private String[] allColumns = {"_id", "codigo",
									"razao"};

									
	public DBAdapterTransportadoras(Context context) {
		dbHelper = new DbHelper(context);
	}


	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}


	public void close() {
		dbHelper.close();
	}

	
	/**
	 * A failed insert is logged here, not thrown, and the caller gets no result.
	 */
	public void insereTransportadora(Double codigo, String razao){
        
		ContentValues values = new ContentValues();
		values.put("codigo", codigo);
		values.put("razao", razao);
		
		try{
			
			database.insert("transportadoras", null, values);
			
		}catch ( Exception e){
			
			Log.e("Epsystem", e.toString());
			
		}
		
	}

	
	/**
	 * The code is concatenated into the WHERE clause as text, so 12.0 gives "codigo = 12.0"; a
	 * null code gives "codigo = null", which matches no row.
	 */
	public void EliminaTransportadora(Double codigo) {
		
		database.delete("transportadoras", "codigo = " + codigo, null);
		
	}
	
	public void EliminaTodasTransportadoras() {
		database.delete("transportadoras", null, null);
	}

	
	private Transportadoras cursorToTransportadora(Cursor cursor) {
		
		Transportadoras transportadoras;
		
		// No match yields a placeholder with _id 0, a null code and the name NENHUMA
		// TRANSPORTADORA CADASTRADA, not null.
		if (cursor.getCount()==0){
			
			transportadoras = new Transportadoras(0, null,
													"NENHUMA TRANSPORTADORA CADASTRADA");
			
		}else{
			
			transportadoras = new Transportadoras(cursor.getInt(cursor
							.getColumnIndex("_id")), cursor.getDouble(cursor
							.getColumnIndex("codigo")), cursor.getString(cursor
							.getColumnIndex("razao")));
		}
		
		cursor.close();
		
		return transportadoras;
	}

	/**
	 * No ORDER BY is given, so when several rows match, SQLite decides which one is returned.
	 */
	public Transportadoras getTransportadora(String condicao) {

		Cursor cursor = database.query("transportadoras", allColumns,
				condicao, null, null, null, null);

		cursor.moveToFirst();
		
		return cursorToTransportadora(cursor);
		
	}
	
	public Cursor getConsultaTransportadora(String condicao, String ordem) {

		Cursor cursor = database.query("transportadoras", allColumns,
				condicao, null, null, null, ordem);

		cursor.moveToFirst();
		return cursor;
	}
	
	/**
	 * Loads every file named ArquivoOriginal plus 001 up to Arquivos, for example TRANSP001.TXT,
	 * into one transaction, tracking progress on the bar as the product import does.
	 */
	public boolean InsereTransportadoraInsertHelper(String ArquivoOriginal, 
													ProgressBar progresso,
													int Arquivos){
		
		database.beginTransaction();
		BufferedReader leitor;
		boolean erro = false;
		DatabaseUtils.InsertHelper ih = new DatabaseUtils.InsertHelper(database, "transportadoras");
		
		try{
				
			int posicao = progresso.getProgress();
			
		  	final int codigo = ih.getColumnIndex("codigo");
		  	final int razao = ih.getColumnIndex("razao");
				
		  	for (int ContadorArquivos = 1; ContadorArquivos <= Arquivos; ContadorArquivos++){
		  				
	        	final String arquivo = Environment.getExternalStorageDirectory() + Configuracoes.pastatemp + 
	                    ArquivoOriginal + String.format("%03d", ContadorArquivos) + ".TXT";
				
				File arq = new File(arquivo); 
	     		FileReader fileReader = new FileReader(arq);  	
	            leitor = new BufferedReader(fileReader, 1024*8);  
	           
	            
	                String linha = null;
	     	
	            try{
		            while((linha = leitor.readLine()) != null){
                   	
		            	// Each line holds exactly a code and a name. A third field overflows this
		            	// array and a non-numeric code fails parseDouble; neither is inside the
		            	// inner try, so either one aborts and rolls back the whole import.
		            	final String[] dadostransportadoras = new String[2];
	            	
	                	int i = 0;
                	
	                	for (String campo : linha.split("\\|", -1)){
                    	
	                		dadostransportadoras[i] = campo;
	                    	i++;
	                	}
                	
	                		ih.prepareForInsert();
                		
	                		// add all the data for this row
	                		ih.bind(codigo, Double.parseDouble(dadostransportadoras[0]));
	                		ih.bind(razao, dadostransportadoras[1]);
                		
	                		// A failed insert (-1) is logged and sets erro; the import then rolls back and
	                		// returns false.
	                		try  {
	                    	
		                		if (ih.execute() == -1)
		                			erro = true;
		     				
			     			} catch (Exception e) {
		     				
			     				// An exception from execute, unlike a -1 result, is only logged
			     				// and does not set erro, so that row is skipped without failing
			     				// the import.
			     				Log.e("Epsystem Mobile", e.toString());
		     				
			     			}
	                
		            		progresso.setProgress(posicao++);	
	                
		            }
	            }finally{
	          	fileReader.close();
	            }
	                  	
		  	}
		  	
		  	// Thrown rather than returned, so the catch block below ends the transaction
		  	// uncommitted.
		  	if (erro)
		  		throw new SQLException("Falha na inclusão de transportadoras.");
		    database.setTransactionSuccessful();
			database.endTransaction();
			// The files are deleted only once committed; after a failure they stay for the next sync.
			for (int ContadorArquivos = 1; ContadorArquivos <= Arquivos; ContadorArquivos++)
				Funcoes.ApagaArquivo(Configuracoes.pastatemp + ArquivoOriginal + 
						String.format("%03d", ContadorArquivos) + ".TXT");
		  	
		}catch (Exception e){
			// Ends the transaction without success, rolling back every row inserted so far; the
			// files are kept.
			database.endTransaction();
			Log.e("Epsystem Mobile", e.toString());
			erro = true;
		}finally{
			ih.close();
		}
		
		return !erro;
		
	}
		
}
