/*
 * Keeps the product notices table, with a status, product code, history and remarks on each row.
 * The methods delete all rows, query with a raw WHERE clause and optional ordering, map the first
 * matching row to an AvisosProdutos, and insert one row inside a transaction. open() must run
 * first to set the database field.
 */
package br.seldalor.mobile.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import br.seldalor.mobile.classedados.AvisosProdutos;
import br.seldalor.mobile.classedados.DbHelper;

public class DBAdapterAvisosProdutos {

	private SQLiteDatabase database;
	private DbHelper dbHelper;		
	/**
	 * Same order as the AvisosProdutos constructor arguments that cursorToAvisos fills from these
	 * columns.
	 */
	private String[] allColumns = {"_id","status", "codigoproduto", "historico", "observacoes"};
	
	public DBAdapterAvisosProdutos(Context context) {
		dbHelper = new DbHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}
	
	public void close() {
		dbHelper.close();
	}
	
	public void EliminaTodosAvisosProdutos () {		
		database.delete("avisosprodutos", null, null);		
	}
	
	private AvisosProdutos cursorToAvisos(Cursor cursor) {
		AvisosProdutos avisosprodutos;
			
		if (cursor.getCount() == 0) {
			// RETORNA AVISO PADRÃO QUANDO NÃO HÁ REGISTROS
	        avisosprodutos = new AvisosProdutos(0,"NENHUM AVISO ENCONTRADO",null,null,null);
		}else{	 
		avisosprodutos = new AvisosProdutos(cursor.getInt(cursor.getColumnIndex("_id")),
								 cursor.getString(cursor.getColumnIndex("status")),
								 cursor.getString(cursor.getColumnIndex("codigoproduto")),
								 cursor.getString(cursor.getColumnIndex("historico")),
								 cursor.getString(cursor.getColumnIndex("observacoes")));
		}	
		cursor.close();
		return avisosprodutos;
	}
	
	public Cursor getConsultaAvisos(String consulta,String campociclo){
	// campociclo is the ORDER BY clause, or null for none. The cursor is left on its first row and
	// the caller must close it.
	Cursor cursor = database.query("avisosprodutos", allColumns, consulta,null, null, null, campociclo);
	cursor.moveToFirst();		
	return cursor;
	}
	
	public AvisosProdutos getAvisos(String consulta){
		Cursor cursor = database.query("avisosprodutos", allColumns, consulta, null, null, null, null);
		cursor.moveToFirst();		
	return cursorToAvisos(cursor);
	}
	
	@SuppressLint("NewApi")
	public boolean InsereAvisosInsertHelper(String Status, String CodigoProduto, String Historico, String Observacoes)
	{
		boolean RetornoBoolean;
		database.beginTransaction();
		try {										
			DatabaseUtils.InsertHelper ih = new DatabaseUtils.InsertHelper(database,"avisosprodutos");    			
			final int status = ih.getColumnIndex("status");
			final int codigoproduto = ih.getColumnIndex("codigoproduto");
			final int historico = ih.getColumnIndex("historico");
			final int observacoes = ih.getColumnIndex("observacoes");
							
			// A row is written only when CodigoProduto is non-empty. An empty code commits nothing
			// and still returns true, while a null code throws, rolls back and returns false.
			if (!CodigoProduto.equals("")) //SOMENTE COM CÓDIGO DE PRODUTO
			 { 
				
					//ATRIBUI CAMPOS							
					ih.prepareForInsert();					
					ih.bind(status,Status);
					ih.bind(codigoproduto,CodigoProduto);
					// A null Historico or Observacoes is bound as SQL NULL.
					ih.bind(historico,Historico);
					ih.bind(observacoes,Observacoes);
					try {							
						// A rejected row is only logged, so the method still reports true.
						ih.execute();								
					} catch (Exception e) {
						Log.e("Erro Seldalor Mobile",e.toString());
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
