/*
 * Wraps the usuario table of the database that DbHelper opens, for a single user record. A caller
 * constructs it, calls open to get a writable database, then calls the grava, cria, Elimina or get
 * methods, and finally calls close. gravaData, gravaBackup, gravaSupervisor, gravaAcessos and both
 * preferencial setters pass no where clause, while gravaUsuario, criaUsuario and EliminaUsuario
 * filter by codigo. Methods returning a Usuario query the table again and hand the cursor to
 * cursorToUsuario, which turns an empty result into a placeholder user.
 */
package br.seldalor.mobile.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import br.seldalor.mobile.classedados.DbHelper;
import br.seldalor.mobile.classedados.Usuario;

public class DBAdapterUsuario {
	
	// Database fields
	private SQLiteDatabase database;
	private DbHelper dbHelper;
	/**
	 * Column list for every query; cursorToUsuario looks columns up by name, so each column it
	 * reads must appear here, in any order.
	 */
	private String[] allColumns = {"codigo", "nome", "login", "senha", "atualizacao", "email", "backup", "servidorpreferencial", "ftppreferencial", "acessos", "supervisor", "descontoestado"};

	
	
	public DBAdapterUsuario (Context context) {
		dbHelper = new DbHelper(context);
	}

	/**
	 * Must run before any data method, since database stays null until then and each of them
	 * dereferences it.
	 */
	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
	    dbHelper.close();
	}	
	
	/**
	 * Updates the row whose codigo matches, then reads it back. The where text is built from the
	 * double, so 12 gives "codigo = 12.0". If no row matches, the update changes nothing and the
	 * placeholder with codigo 0 comes back.
	 */
	public Usuario gravaUsuario(double idCodigo, String strNome,String strLogin, String strSenha, String strData, String strSupervisor, double aliquota) {	
		
    	ContentValues values = new ContentValues();
    	values.put("codigo", idCodigo);
    	values.put("nome", strNome);
    	values.put("login", strLogin);
    	values.put("senha", strSenha);
    	values.put("atualizacao", strData);
    	values.put("atualizacao", 0);
    	values.put("supervisor", strSupervisor);
    	values.put("descontoestado", aliquota);
    	  
    	database.update("usuario", values, "codigo = " + idCodigo, null);

    	Cursor cursor = database.query("usuario", allColumns, "codigo = " + idCodigo, null, null, null, null);
    	
		cursor.moveToFirst();
		
		return cursorToUsuario(cursor);
	}
	
	public void gravaData(String strData, String strEmail) {		
		
    	ContentValues values = new ContentValues();
    	values.put("atualizacao", strData);
    	values.put("email", strEmail);
    		      
    	// A null where clause makes this update every row of usuario; the setters below do the
    	// same.
    	database.update("usuario", values, null, null);
    	
	}

	public void gravaBackup(String strBackup) {		
		
    	ContentValues values = new ContentValues();
    	values.put("backup", strBackup);
    		      
    	database.update("usuario", values, null, null);
    	
	}
	
	public void gravaSupervisor(String strSupervisor, double aliquota) {		
		
    	ContentValues values = new ContentValues();
    	values.put("supervisor", strSupervisor);
    	values.put("descontoestado", aliquota);
    		      
    	database.update("usuario", values, null, null);
    	
	}
	
	public void gravaAcessos(int intAcessos) {		
		
    	ContentValues values = new ContentValues();
    	values.put("acessos", intAcessos);
    		      
    	database.update("usuario", values, null, null);
    	
	}
	
	public void gravaServidorPreferencial(int intNumero) {		
		
    	ContentValues values = new ContentValues();
    	values.put("servidorpreferencial", intNumero);
    		      
    	database.update("usuario", values, null, null);
    	
	}
	
	public void gravaFtpPreferencial(int intNumero) {		
		
    	ContentValues values = new ContentValues();
    	values.put("ftppreferencial", intNumero);
    		      
    	database.update("usuario", values, null, null);
    	
	}
	
	/**
	 * Inserts a row with both preferencial columns set to 1, then reads it back by codigo.
	 * SQLiteDatabase.insert returns -1 instead of throwing when it fails, so the result is then
	 * whatever row already has that codigo, or the placeholder.
	 */
	public Usuario criaUsuario(double idCodigo, String strNome,String strLogin, String strSenha, String strData, String strSupervisor, double aliquota) {

		ContentValues values = new ContentValues();
    	values.put("codigo", idCodigo);
    	values.put("nome", strNome);
    	values.put("login", strLogin);
    	values.put("senha", strSenha);
    	values.put("atualizacao", strData);
    	values.put("servidorpreferencial", 1);
    	values.put("ftppreferencial", 1);
    	values.put("supervisor", strSupervisor);
    	values.put("descontoestado", aliquota);

    	database.insert("usuario", null, values);

    	Cursor cursor = database.query("usuario", allColumns, "codigo = " + idCodigo, null, null, null, null);

		cursor.moveToFirst();
		
		return cursorToUsuario(cursor);
	}

	public void EliminaUsuario(double idCodigo) {		
		
		database.delete("usuario", "codigo = " + idCodigo, null);
		
	}

	/**
	 * Expects the caller to have moved the cursor to its first row, and closes it, so the cursor
	 * is unusable afterwards. An empty cursor yields "NENHUM USUARIO CADASTRADO" with codigo 0 and
	 * both preferencial values 1.
	 */
	private Usuario cursorToUsuario(Cursor cursor) {
		
		Usuario usuario;
		
		if (cursor.getCount() == 0){
			usuario = new Usuario(0, "NENHUM USUARIO CADASTRADO", "", "", "", "", "",1,1,0,"", 0);
		}else{		
			
			usuario = new Usuario(cursor.getDouble(cursor.getColumnIndex("codigo")), cursor.getString(cursor.getColumnIndex("nome")), cursor.getString(cursor.getColumnIndex("login")), cursor.getString(cursor.getColumnIndex("senha")), cursor.getString(cursor.getColumnIndex("atualizacao")), cursor.getString(cursor.getColumnIndex("email")), cursor.getString(cursor.getColumnIndex("backup")), cursor.getInt(cursor.getColumnIndex("servidorpreferencial")),  cursor.getInt(cursor.getColumnIndex("ftppreferencial")),  cursor.getInt(cursor.getColumnIndex("acessos")),  cursor.getString(cursor.getColumnIndex("supervisor")), cursor.getDouble(cursor.getColumnIndex("descontoestado")));

		}
    	
		cursor.close();

		return usuario;
		
	}

	/**
	 * Queries with no filter or order and keeps the first row SQLite returns; an empty table gives
	 * the placeholder.
	 */
	public Usuario getUsuario() {
		
    	Cursor cursor = database.query("usuario", allColumns, null, null, null, null, null);

		cursor.moveToFirst();
		
		return cursorToUsuario(cursor);
	}
	
}
