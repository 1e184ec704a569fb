/*
 * Stores sigla and desconto pairs in the estados table and reads them back either as a cursor or
 * as a single Estados object. open() must be called before use. InsereEstadosInsertHelper adds at
 * most one row per call inside its own transaction.
 */
package br.seldalor.mobile.adapters;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import br.seldalor.mobile.classedados.DbHelper;
import br.seldalor.mobile.classedados.Estados;

public class DBAdapterEstados {

	private SQLiteDatabase database;
	private DbHelper dbHelper;
	private String[] allColumns = {"_id", "sigla", "desconto"};

	public DBAdapterEstados(Context context) {
		dbHelper = new DbHelper(context);
	} 

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	} 

	public void close() {
		dbHelper.close();
	}

	public void EliminaTodosEstados() {
		database.delete("estados", null, null);	
	}

	private Estados cursorToEstados(Cursor cursor) {
		Estados estado;

		// An empty result gives a placeholder with id 0 and desconto 0.0 instead of null;
		// otherwise the first row is read. The cursor is closed here.
		if (cursor.getCount() == 0) {
			estado = new Estados(0, "NENHUM ESTADO ENCONTRADO", 0.0);
		} else {
			estado = new Estados(cursor.getInt(cursor.getColumnIndex("_id")), 
					cursor.getString(cursor.getColumnIndex("sigla")), 
					cursor.getDouble(cursor.getColumnIndex("desconto")));
		}
		cursor.close();
		return estado;
	}

	public Cursor getConsultaEstados(String condicao, String ordem) {
		// condicao and ordem are raw WHERE and ORDER BY text, and the caller must close the
		// returned cursor.
		Cursor cursor = database.query("estados", allColumns, condicao, null, null, null, ordem);
		cursor.moveToFirst();
		return cursor;
	}

	public Estados getEstados(String condicao) {
		Cursor cursor = database.query("estados", allColumns, condicao, null, null, null, null);
		cursor.moveToFirst();
		return cursorToEstados(cursor);
	}
	
	public boolean InsereEstadosInsertHelper(String Sigla, double Desconto) {

		database.beginTransaction();
		try {
			DatabaseUtils.InsertHelper ih = new DatabaseUtils.InsertHelper(database, "estados");
			
			final int sigla = ih.getColumnIndex("sigla");
			final int desconto = ih.getColumnIndex("desconto");

			// An empty sigla skips the insert but still commits and returns true. A null sigla
			// throws here, which rolls back and yields false.
			if (!Sigla.equals("")) {
				ih.prepareForInsert();
				ih.bind(sigla, Sigla);
				ih.bind(desconto, Desconto);
				try {
					// Insert errors are only logged, and the method still returns true.
					ih.execute();
				} catch (Exception e) {
					Log.e("Epsystem Mobile", e.toString());
				}
			}
			database.setTransactionSuccessful();
			database.endTransaction();
			return true;
		} catch (Exception e) {
			database.endTransaction();
			Log.e("Epsystem Mobile", e.toString());
			return false;
		}
	}
}
