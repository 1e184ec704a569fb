/*
 * Manages the empresa table, whose rows hold fields such as razao, fone, email, smtp and contador.
 * open() must be called before any other method, because database is null until then. Rows are
 * added one at a time by InsereEmpresaInsertHelper and read back through getEmpresa as an object
 * or through getConsultaEmpresa as a cursor.
 */
package br.seldalor.mobile.adapters;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import br.seldalor.mobile.classedados.DbHelper;
import br.seldalor.mobile.classedados.Empresa;

public class DBAdapterEmpresa {

	private SQLiteDatabase database;
	private DbHelper dbHelper;
	/**
	 * Every column is read back as a string except _id and contador, which are read as ints.
	 */
	private String[] allColumns = {"_id", "razao", "fone", "email", "smtp", "porta", "usuario", "senha", "autenticacao", "ssl", "totalizapedentrega", "contador" };

	public DBAdapterEmpresa(Context context) {
		dbHelper = new DbHelper(context);
	} 

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	} 

	public void close() {
		dbHelper.close();
	}

	public void EliminaTodasEmpresas() {
		database.delete("empresa", null, null);	
	}

	private Empresa cursorToEmpresa(Cursor cursor) {
		Empresa empresa;

		if (cursor.getCount() == 0) {
			// No match gives a placeholder with id 0 and contador 0 instead of null. Only the
			// first row of a larger result is read, and the cursor is closed either way.
			empresa = new Empresa(0, "NENHUMA EMPRESA ECONTRADA", "", "", "", "", "", "", "", "", "", 0);
		} else {
			empresa = new Empresa(cursor.getInt(cursor.getColumnIndex("_id")), 
					cursor.getString(cursor.getColumnIndex("razao")), 
					cursor.getString(cursor.getColumnIndex("fone")), 
					cursor.getString(cursor.getColumnIndex("email")),
					cursor.getString(cursor.getColumnIndex("smtp")),
					cursor.getString(cursor.getColumnIndex("porta")),
					cursor.getString(cursor.getColumnIndex("usuario")),
					cursor.getString(cursor.getColumnIndex("senha")),
					cursor.getString(cursor.getColumnIndex("autenticacao")),
					cursor.getString(cursor.getColumnIndex("ssl")),
					cursor.getString(cursor.getColumnIndex("totalizapedentrega")),
					cursor.getInt(cursor.getColumnIndex("contador")));
		}
		cursor.close();
		return empresa;
	}

	public Cursor getConsultaEmpresa(String condicao, String ordem) {
		// condicao and ordem go in as raw WHERE and ORDER BY text, with null meaning none. The
		// caller must close the returned cursor.
		Cursor cursor = database.query("empresa", allColumns, condicao, null, null, null, ordem);
		cursor.moveToFirst();
		return cursor;
	}

	public Empresa getEmpresa(String condicao) {
		Cursor cursor = database.query("empresa", allColumns, condicao, null, null, null, null);
		cursor.moveToFirst();
		return cursorToEmpresa(cursor);
	}
	
	public boolean InsereEmpresaInsertHelper(String razao, String fone, String email, String smtp, String porta, String usuario, String senha, String autenticacao, String ssl, String totalizapedentrega, int contador) {

		// All eleven values go into a single row inside one transaction.
		database.beginTransaction();
		try {
			DatabaseUtils.InsertHelper ih = new DatabaseUtils.InsertHelper(database, "empresa");
			
			final int Razao = ih.getColumnIndex("razao");
			final int Fone = ih.getColumnIndex("fone");
			final int Email = ih.getColumnIndex("email");
			final int Smtp = ih.getColumnIndex("smtp");
			final int Porta = ih.getColumnIndex("porta");
			final int Usuario = ih.getColumnIndex("usuario");
			final int Senha = ih.getColumnIndex("senha");
			final int Autenticacao = ih.getColumnIndex("autenticacao");
			final int Ssl = ih.getColumnIndex("ssl");
			final int TotalizaPedEntrega = ih.getColumnIndex("totalizapedentrega");
			final int Contador = ih.getColumnIndex("contador");

			ih.prepareForInsert();
			ih.bind(Razao, razao);
			ih.bind(Fone, fone);
			ih.bind(Email, email);
			ih.bind(Smtp, smtp);
			ih.bind(Porta, porta);
			ih.bind(Usuario, usuario);
			ih.bind(Senha, senha);
			ih.bind(Autenticacao, autenticacao);
			ih.bind(Ssl, ssl);
			ih.bind(TotalizaPedEntrega, totalizapedentrega);
			ih.bind(Contador, contador);
			try {
				// If the insert itself fails, the error is only logged and the transaction still
				// commits, so true does not prove a row was stored.
				ih.execute();
			} catch (Exception e) {
				Log.e("Epsystem Mobile", e.toString());
			}
			database.setTransactionSuccessful();
			database.endTransaction();
			return true;
		} catch (Exception e) {
			// This is reached for failures outside the insert call itself. The transaction rolls
			// back and false is returned.
			database.endTransaction();
			Log.e("Epsystem Mobile", e.toString());
			return false;
		}
	}
}
