/*
 * Keeps the notices table. It deletes all notices, queries them with a raw WHERE clause and
 * optional ordering, and inserts a representative notice and a general notice in one transaction.
 * getAvisos maps the first matching row to an Avisos, or to a placeholder when none match.
 */
package br.seldalor.mobile.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import br.seldalor.mobile.classedados.Avisos;
import br.seldalor.mobile.classedados.DbHelper;

public class DBAdapterAvisos {

	/**
	 * Null until open() runs; open() must come before every other method.
	 */
	private SQLiteDatabase database;
	private DbHelper dbHelper;		
	private String[] allColumns = {"_id","aviso"};
	
	public DBAdapterAvisos(Context context) {
		dbHelper = new DbHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}
	
	public void close() {
		dbHelper.close();
	}
	
	public void EliminaTodosAvisos () {		
		database.delete("avisos", null, null);		
	}
	
	private Avisos cursorToAvisos(Cursor cursor) {
		Avisos avisos;
			
		if (cursor.getCount() == 0) {
			// RETORNA AVISO PADRÃO QUANDO NÃO HÁ REGISTROS
	        avisos = new Avisos(0,"NENHUM AVISO ENCONTRADO");
		}else{	 
		avisos = new Avisos(cursor.getInt(cursor.getColumnIndex("_id")),cursor.getString(cursor.getColumnIndex("aviso")));
		}	
		// Closes the cursor it receives, so the cursor from getAvisos's query does not stay open.
		cursor.close();
		return avisos;
	}
	
	public Cursor getConsultaAvisos(String consulta,String campociclo){
	// campociclo is the ORDER BY clause, for example "_id DESC", and null keeps SQLite's own
	// order. The caller must close the returned cursor.
	Cursor cursor = database.query("avisos", allColumns, consulta,null, null, null, campociclo);
	cursor.moveToFirst();		
	return cursor;
	}
	
	public Avisos getAvisos(String consulta){
		Cursor cursor = database.query("avisos", allColumns, consulta, null, null, null, null);
		cursor.moveToFirst();		
	return cursorToAvisos(cursor);
	}
	
	@SuppressLint("NewApi")
	public boolean InsereAvisosInsertHelper(String AvisoRepresentante, String AvisoGeral)
	{
		boolean RetornoBoolean;
		database.beginTransaction();
		try {										
			DatabaseUtils.InsertHelper ih = new DatabaseUtils.InsertHelper(database,"avisos");    			
			final int Aviso = ih.getColumnIndex("aviso");
							
			// Empty strings are skipped, so two empty arguments commit nothing and still return
			// true. A null argument throws here, the catch rolls back, and the method returns
			// false.
			if (!AvisoRepresentante.equals("")) //AVISOS DO REPRESENTANTE
			 { 
				
					//ATRIBUI CAMPOS							
					ih.prepareForInsert();
					ih.bind(Aviso,AvisoRepresentante);
					try {							
						// A rejected row is logged and the other notice still commits.
						ih.execute();								
					} catch (Exception e) {
						Log.e("Epsystem Mobile",e.toString());
					}
					
			 }

					if (!AvisoGeral.equals("")) //AVISOS GERAIS
					 { 
						
							//ATRIBUI CAMPOS							
							ih.prepareForInsert();
							ih.bind(Aviso,AvisoGeral);
								try {							
									ih.execute();								
								} catch (Exception e) {
									Log.e("Epsystem Mobile",e.toString());
								}
					 }
					
			database.setTransactionSuccessful();
			database.endTransaction();
			RetornoBoolean = true;
		} catch (Exception e) {			
			database.endTransaction();
			RetornoBoolean = false;
			Log.e( "Epsystem Mobile", e.toString());
		}
		return RetornoBoolean;
    }
	
}
