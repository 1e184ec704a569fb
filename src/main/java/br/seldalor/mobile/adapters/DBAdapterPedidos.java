/*
 * Wraps the "pedidos" table of the database that DbHelper opens. The constructor only builds the
 * helper; open() fetches the writable database, and every query, update and delete below uses that
 * handle, so open() must run first and close() releases the helper. Writes go through
 * ContentValues keyed by column name. Reads take a caller-built WHERE string and return either a
 * cursor already on its first row or one Pedidos built from the first matching row. The status
 * change and the insert/update log exceptions under "Epsystem" and return 0; the other writes let
 * exceptions reach the caller.
 */
package br.seldalor.mobile.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import br.seldalor.mobile.classedados.DbHelper;
import br.seldalor.mobile.classedados.Pedidos;

public class DBAdapterPedidos {

	private DbHelper dbHelper;
	/**
	 * Null until open() runs; each method below dereferences it without a check.
	 */
	private SQLiteDatabase database;

	public DBAdapterPedidos(Context ctx) {
		this.dbHelper = new DbHelper(ctx);
	}

	public void open() throws SQLException {
		this.database = this.dbHelper.getWritableDatabase();

	}

	public void close() {
		this.dbHelper.close();
	}

	/**
	 * Column list passed to both queries; cursorToPedidos finds columns by name, so order does not
	 * matter, but every name must exist in the table or the query throws.
	 */
	private String[] allColumns = { "_id", "numero",
		"cliente", "data", "enviado",
		"valor", "status",
		"condicaopagamentonf",
		"condicaopagamentoos", "transportadora",
		"codigofaturamento", "cotacao",
		"retira", "picado",
		"complemento", "tipofrete",
		"observacoes", "razao",
		"fisicajuridica", "cnpj",
		"cpf", "rg", "inscricaoestadual",
		"fone1", "fone2", "fax",
		"cidade", "uf", "email",
		"homepage", "endereco",
		"endereconumero",
		"enderecocomplemento", "cep", "avista", "parcelasnf", "parcelasos", "bairro" };

	/**
	 * Sets status to "Transmitido" and overwrites numero in the row whose _id equals ID, e.g. ID 7
	 * and numeropedido 1520 give row 7 the number 1520. Returns the number of rows changed: 1 for
	 * a match, 0 when nothing matches or the update throws.
	 */
	public int AtualizaStatusPedido(int ID, int numeropedido) {
		int resultado = 0;
		ContentValues cv = new ContentValues();
		cv.put("status", "Transmitido");
		cv.put("numero", numeropedido);
		try {
			resultado = this.database.update("pedidos", cv,
					"_id" + " = " + ID, null);
		} catch (Exception e) {
			Log.e("Epsystem", e.toString());
		}
		return resultado;
	}

	/**
	 * Tipo "Inserir" inserts a new row and ignores ID; any other Tipo, null included, updates row
	 * ID with every column. _id is never put into the values, so on insert SQLite assigns it.
	 */
	public int insereAtualizaPedido(String Tipo, int ID, Double numero,
			Double idcliente, String data, String enviado, Double valor,
			String status, String condicaopagamentonf,
			String condicaopagamentoos, Double transportadora,
			String codigofaturamento, String cotacao, String retira,
			String picado, String complemento, String tipofrete,
			String observacoes, String razao, String fisicajuridica,
			String cnpj, String cpf, String rg, String inscricaoestadual,
			String fone1, String fone2, String fax, String cidade, String uf,
			String email, String homepage, String endereco,
			String endereconumero, String enderecocomplemento, String cep,
			String avista, int parcelasnf, int parcelasos, String bairro) {
		int resultado = 0;
		ContentValues cv = new ContentValues();
		cv.put("numero", numero);
		cv.put("cliente", idcliente);
		cv.put("data", data);			
		cv.put("enviado", enviado);
		cv.put("valor", valor);
		cv.put("status", status);
		cv.put("condicaopagamentonf", condicaopagamentonf);
		cv.put("condicaopagamentoos", condicaopagamentoos);		
		cv.put("transportadora", transportadora);
		cv.put("codigofaturamento", codigofaturamento);
		cv.put("cotacao", cotacao);
		cv.put("retira", retira);
		cv.put("picado", picado);
		cv.put("complemento", complemento);
		cv.put("tipofrete", tipofrete);
		cv.put("observacoes", observacoes);

		cv.put("razao", razao);
		cv.put("fisicajuridica", fisicajuridica);
		cv.put("cnpj", cnpj);
		cv.put("cpf", cpf);
		cv.put("rg", rg);
		cv.put("inscricaoestadual", inscricaoestadual);
		cv.put("fone1", fone1);
		cv.put("fone2", fone2);
		cv.put("fax", fax);
		cv.put("cidade", cidade);
		cv.put("uf", uf);
		cv.put("email", email);
		cv.put("homepage", homepage);
		cv.put("endereco", endereco);
		cv.put("endereconumero", endereconumero);
		cv.put("enderecocomplemento", enderecocomplemento);
		cv.put("cep", cep);
		cv.put("avista", avista);
		cv.put("parcelasnf", parcelasnf);
		cv.put("parcelasos", parcelasos);
		cv.put("bairro", bairro);
		try{
			// Returns the new row id on insert; an update always returns 0
			if("Inserir".equals(Tipo)){
				// SQLiteDatabase.insert returns -1 when the row cannot be inserted, and the cast
				// keeps that -1; an exception leaves resultado at 0.
				resultado = (int) this.database.insert("pedidos", null, cv);
			}else{
				this.database.update("pedidos", cv, "_id" + " = " + ID, null);
			}
		}catch(Exception e) {
			Log.e("Epsystem", e.toString());            	
		}
		
		return resultado;
	}
	
	/**
	 * Changes only the total. Unlike the two methods above, errors here are not caught.
	 */
	public void AtualizaTotalPedido(int id,  Double valor) {

		ContentValues cv = new ContentValues();
		cv.put("valor", valor);
		
		this.database.update("pedidos", cv,
				"_id" + " = " + id, null);

	}
	
	/**
	 * Deleting an _id that does not exist changes nothing and raises no error.
	 */
	public void EliminaPedido(int id) {

		this.database.delete("pedidos", "_id" + " = "
				+ id, null);

	}
	
	public void EliminaTodosPedidos() {

		// A null WHERE clause removes every row of the table.
		this.database.delete("pedidos", null, null);
	}

	/**
	 * Pesquisa is a WHERE clause without the keyword (null selects all rows) and Ordenacao an
	 * ORDER BY without the keyword. No selection arguments are passed, so values must already be
	 * in the string. The caller owns the returned cursor and must close it.
	 */
	public Cursor getConsultaPedido(String Pesquisa, String Ordenacao) {
		Cursor cursor = this.database.query("pedidos", allColumns,
				Pesquisa, null, null, null, Ordenacao);
		// On an empty result moveToFirst returns false and the cursor stays before the first row;
		// the return value is not checked.
		cursor.moveToFirst();
		return cursor;
	}

	/**
	 * Builds one Pedidos from the row the cursor points at and then closes the cursor, so the
	 * caller cannot reuse it. An empty cursor gives a placeholder with _id 0, zero amounts and
	 * "NENHUM PEDIDO CADASTRADO" in the slot that otherwise holds data.
	 */
	private Pedidos cursorToPedidos(Cursor cursor) {

		Pedidos ped;

		if (cursor.getCount() == 0) {

			ped = new Pedidos(0, 0.0, 0.0, "NENHUM PEDIDO CADASTRADO", null, 0.0, null,
					null, null, 0.0,
					null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, 0, 0, null);
		} else {

			// Each column is found by name through getColumnIndex. numero, cliente, valor and
			// transportadora are read as doubles; parcelasnf and parcelasos are read as ints.
			ped = new Pedidos(cursor.getInt(cursor.getColumnIndex("_id")), cursor.getDouble(cursor.getColumnIndex("numero")),
					cursor.getDouble(cursor.getColumnIndex("cliente")),
					cursor.getString(cursor.getColumnIndex("data")),
					cursor.getString(cursor.getColumnIndex("enviado")),
					cursor.getDouble(cursor.getColumnIndex("valor")),
					cursor.getString(cursor.getColumnIndex("status")),
					cursor.getString(cursor.getColumnIndex("condicaopagamentonf")),
					cursor.getString(cursor.getColumnIndex("condicaopagamentoos")),
					cursor.getDouble(cursor.getColumnIndex("transportadora")),
					cursor.getString(cursor.getColumnIndex("codigofaturamento")),
					cursor.getString(cursor.getColumnIndex("cotacao")),
					cursor.getString(cursor.getColumnIndex("retira")),
					cursor.getString(cursor.getColumnIndex("picado")),
					cursor.getString(cursor.getColumnIndex("complemento")),
					cursor.getString(cursor.getColumnIndex("tipofrete")),
					cursor.getString(cursor.getColumnIndex("observacoes")), 
					cursor.getString(cursor.getColumnIndex("razao")),cursor.getString(cursor.getColumnIndex("fisicajuridica")),
					cursor.getString(cursor.getColumnIndex("cnpj")),cursor.getString(cursor.getColumnIndex("cpf")),
					cursor.getString(cursor.getColumnIndex("rg")),cursor.getString(cursor.getColumnIndex("inscricaoestadual")),
					cursor.getString(cursor.getColumnIndex("fone1")),cursor.getString(cursor.getColumnIndex("fone2")),
					cursor.getString(cursor.getColumnIndex("fax")),cursor.getString(cursor.getColumnIndex("cidade")),
					cursor.getString(cursor.getColumnIndex("uf")),cursor.getString(cursor.getColumnIndex("email")),
					cursor.getString(cursor.getColumnIndex("homepage")),cursor.getString(cursor.getColumnIndex("endereco")),
					cursor.getString(cursor.getColumnIndex("endereconumero")),cursor.getString(cursor.getColumnIndex("enderecocomplemento")),
					cursor.getString(cursor.getColumnIndex("cep")), cursor.getString(cursor.getColumnIndex("avista")),
					cursor.getInt(cursor.getColumnIndex("parcelasnf")), cursor.getInt(cursor.getColumnIndex("parcelasos")), 
					cursor.getString(cursor.getColumnIndex("bairro")));
		}
		cursor.close();
		return ped;
	}

	/**
	 * Returns only the first matching row; if Pesquisa matches several, the rest are ignored.
	 */
	public Pedidos getPedido(String Pesquisa) {
		Cursor cursor = this.database.query("pedidos", allColumns,
				Pesquisa, null, null, null, null);
		cursor.moveToFirst();
		return cursorToPedidos(cursor);
	}

}
