/*
 * Removes all app data by dropping every table in the DbHelper database, once open() has fetched a
 * writable handle.
 */
package br.seldalor.mobile.adapters;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import br.seldalor.mobile.classedados.DbHelper;

//CLASSE PARA EXCLUIR TODAS AS INFORMAÇÕES DO APP
public class DBAdapterApagaDados {
	
	/**
	 * Null until open() runs, so EliminaTodasInformacoes needs open() first.
	 */
	private SQLiteDatabase database;
	private DbHelper dbHelper;
	
	public DBAdapterApagaDados(Context context) {
		dbHelper = new DbHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}
	
	public void close() {
	// Closing the helper also closes the database handle that open() returned.
	dbHelper.close();
	}
	
	/**
	 * Drops the tables instead of emptying them; the version goes back to 0, so the next open
	 * of the database creates them again.
	 */
	public void EliminaTodasInformacoes() {	
		// IF EXISTS lets this run even where some tables were never created. The drops run outside
		// a transaction, so a failure partway leaves the earlier tables already gone.
		database.execSQL("DROP TABLE IF EXISTS avisos");
		database.execSQL("DROP TABLE IF EXISTS anotacoescliente");
		database.execSQL("DROP TABLE IF EXISTS clientes");
		database.execSQL("DROP TABLE IF EXISTS codigosfaturamento");
		database.execSQL("DROP TABLE IF EXISTS concorrentes");
		database.execSQL("DROP TABLE IF EXISTS descontoav");
		database.execSQL("DROP TABLE IF EXISTS documentosaberto");
		database.execSQL("DROP TABLE IF EXISTS empresa");
		database.execSQL("DROP TABLE IF EXISTS fornecedorprodutos");
		database.execSQL("DROP TABLE IF EXISTS historicopedidos");
		database.execSQL("DROP TABLE IF EXISTS itensconcorrentes");
		database.execSQL("DROP TABLE IF EXISTS itenspedidos");
		database.execSQL("DROP TABLE IF EXISTS pedidos");
		database.execSQL("DROP TABLE IF EXISTS prazos");
		database.execSQL("DROP TABLE IF EXISTS produtos");
		database.execSQL("DROP TABLE IF EXISTS avisosprodutos");
		database.execSQL("DROP TABLE IF EXISTS transportadoras");
		database.execSQL("DROP TABLE IF EXISTS usuario");		
		database.execSQL("DROP TABLE IF EXISTS vendas");
		database.execSQL("DROP TABLE IF EXISTS arquivoimagens");
		database.execSQL("DROP TABLE IF EXISTS estados");
		database.setVersion(0);
		
	}
}
