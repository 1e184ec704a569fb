/*
 * Manages order items in the table itenspedidos: one method inserts or updates an item with its
 * quantities, values and twenty discount fields, others delete by order, by item id or all, and
 * readers return cursors or one item mapped into ItensPedidos. open() must run first, since every
 * method uses the database it sets. Inserts go through a lookup of the same product in the same
 * order, so adding a product already present writes nothing.
 */
package br.seldalor.mobile.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import br.seldalor.mobile.classedados.DbHelper;
import br.seldalor.mobile.classedados.ItensPedidos;

public class DBAdapterItensPedidos {
	
	// Campos do Banco
	private SQLiteDatabase database;
	private DbHelper dbHelper;
	/**
	 * Projection used by every query here; cursorToItensPedidos reads each of these columns by
	 * name.
	 */
	private String[] allColumns = { "_id",
		"pedido",
		"codigoproduto",
		"quantidade",
		"valorunitario",
		"quantidadenf",
		"quantidadeos",
		"valornf",
		"valoros",
		"valorliquido",
		"desconto01",
		"desconto02",
		"desconto03",
		"desconto04",
		"desconto05",
		"desconto06",
		"desconto07",
		"desconto08",
		"desconto09",
		"desconto10",
		"desconto11",
		"desconto12",
		"desconto13",
		"desconto14",
		"desconto15",
		"desconto16",
		"desconto17",
		"desconto18",
		"desconto19",
		"desconto20"};
	
	public DBAdapterItensPedidos(Context context) 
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
	// Insere - Atualiza
	public void insereAtualizaItensPedido(String Tipo, int _id,int pedido, String codigoproduto, Double quantidade, Double valorunitario,
								   Double quantidadenf, Double quantidadeos, Double valornf, Double valoros, Double valorliquido, 
								   Double desconto01, Double desconto02, Double desconto03, Double desconto04, Double desconto05, 
								   Double desconto06, Double desconto07, Double desconto08, Double desconto09, Double desconto10, 
								   Double desconto11, Double desconto12, Double desconto13, Double desconto14, Double desconto15, 
								   Double desconto16, Double desconto17, Double desconto18, Double desconto19, Double desconto20) 
	{

		// _id is never put in the values, so an update keeps the row's id. A null Double is stored
		// as NULL.
		ContentValues values = new ContentValues();
			values.put("pedido", pedido);
		    values.put("codigoproduto", codigoproduto);
		    values.put("quantidade", quantidade);
		    values.put("valorunitario", valorunitario);
		    values.put("quantidadenf", quantidadenf);
		    values.put("quantidadeos", quantidadeos);
		    values.put("valornf", valornf);
		    values.put("valoros", valoros);
		    values.put("valorliquido", valorliquido);
		    values.put("desconto01" , desconto01);
			values.put("desconto02", desconto02);
		    values.put("desconto03", desconto03);
		    values.put("desconto04", desconto04);
		    values.put("desconto05", desconto05);
		    values.put("desconto06", desconto06);
		    values.put("desconto07", desconto07);
		    values.put("desconto08", desconto08);
		    values.put("desconto09", desconto09);
		    values.put("desconto10", desconto10);
		    values.put("desconto11", desconto11);
		    values.put("desconto12", desconto12);
		    values.put("desconto13", desconto13);
		    values.put("desconto14", desconto14);
		    values.put("desconto15", desconto15);
		    values.put("desconto16", desconto16);
		    values.put("desconto17", desconto17);
		    values.put("desconto18", desconto18);
		    values.put("desconto19", desconto19);
		    values.put("desconto20", desconto20);		 
		    try 
		    { 
				 // Only the exact text Inserir selects the insert path; any other Tipo, null
				 // included, updates the row whose _id is given, and an _id matching no row
				 // changes nothing.
				 if("Inserir".equals(Tipo))
				 {
					 // Só insere se o produto ainda não estiver no pedido
					 Cursor cursor = database.query("itenspedidos", allColumns, "(codigoproduto = ?) and (pedido = "+pedido+")", new String[] { codigoproduto }, null, null, null);
					 cursor.moveToFirst();
					 ItensPedidos itenspedidos = cursorToItensPedidos(cursor);
					 // The placeholder text means no row was found; when the product is already in
					 // the order nothing is written and no error is reported.
					 if(itenspedidos.getCodigoproduto().equals("NENHUM ITEM CADASTRADO"))
					 	database.insert("itenspedidos", null, values);
				 }
				 else
					 database.update("itenspedidos", values, "_id = " + _id, null);
			} 
		    catch (Exception e) 
			{				
				// Errors from the lookup, insert or update are only logged, so the caller gets no
				// result either way.
				Log.e("Epsystem", e.toString());
			}		
	}
	
	// Deleta Itens Pedido
	public void EliminaItensPedido(int pedido) 
	{
		
		// Removes all items of one order; pedido and _id are ints written straight into the WHERE
		// text.
		database.delete("itenspedidos", "pedido = "+pedido, null);
	}
	
	// Deleta Um Item Solicitado
	public void EliminaItemPedido(int _id) 
	{
		
		database.delete("itenspedidos", "_id = "+_id, null);
	}
	
	// Deleta Todos os Itens de Pedidos
	public void EliminaTodosItensPedidos() 
	{
				
		database.delete("itenspedidos", null, null);
	}
	private ItensPedidos cursorToItensPedidos(Cursor cursor) {
		ItensPedidos itenspedidos;

		// No row: a placeholder with both ids 0, NENHUM ITEM CADASTRADO in place of the product
		// code and 0.0 in all 27 numeric fields.
		if (cursor.getCount() == 0) 
		{
			itenspedidos = new ItensPedidos(0, 0, "NENHUM ITEM CADASTRADO",
					0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
					0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
					0.0, 0.0, 0.0);
		} else 
		{
			// Maps only the row the cursor is on, which every caller sets to the first.
			itenspedidos = new ItensPedidos(
					cursor.getInt(cursor.getColumnIndex("_id")),
					cursor.getInt(cursor.getColumnIndex("pedido")),
					cursor.getString(cursor.getColumnIndex("codigoproduto")),
					cursor.getDouble(cursor.getColumnIndex("quantidade")),
					cursor.getDouble(cursor.getColumnIndex("valorunitario")),
					cursor.getDouble(cursor.getColumnIndex("quantidadenf")),
					cursor.getDouble(cursor.getColumnIndex("quantidadeos")),
					cursor.getDouble(cursor.getColumnIndex("valornf")),
					cursor.getDouble(cursor.getColumnIndex("valoros")),
					cursor.getDouble(cursor.getColumnIndex("valorliquido")),
					cursor.getDouble(cursor.getColumnIndex("desconto01")),
					cursor.getDouble(cursor.getColumnIndex("desconto02")),
					cursor.getDouble(cursor.getColumnIndex("desconto03")),
					cursor.getDouble(cursor.getColumnIndex("desconto04")),
					cursor.getDouble(cursor.getColumnIndex("desconto05")),
					cursor.getDouble(cursor.getColumnIndex("desconto06")),
					cursor.getDouble(cursor.getColumnIndex("desconto07")),
					cursor.getDouble(cursor.getColumnIndex("desconto08")),
					cursor.getDouble(cursor.getColumnIndex("desconto09")),
					cursor.getDouble(cursor.getColumnIndex("desconto10")),
					cursor.getDouble(cursor.getColumnIndex("desconto11")),
					cursor.getDouble(cursor.getColumnIndex("desconto12")),
					cursor.getDouble(cursor.getColumnIndex("desconto13")),
					cursor.getDouble(cursor.getColumnIndex("desconto14")),
					cursor.getDouble(cursor.getColumnIndex("desconto15")),
					cursor.getDouble(cursor.getColumnIndex("desconto16")),
					cursor.getDouble(cursor.getColumnIndex("desconto17")),
					cursor.getDouble(cursor.getColumnIndex("desconto18")),
					cursor.getDouble(cursor.getColumnIndex("desconto19")),
					cursor.getDouble(cursor.getColumnIndex("desconto20")));
		}
		// The cursor is closed here, so callers get a plain object and hold no open cursor.
		cursor.close();
		return itenspedidos;
	}
	public Cursor ConsultaItensPedido(String condicao, String ordem) 
	{			
		
		// condicao is raw WHERE text and ordem raw ORDER BY text, and either may be null; the
		// cursor is left on its first row and open for the caller to close.
		Cursor cursor = database.query("itenspedidos", allColumns, condicao, null, null, null, ordem);
		cursor.moveToFirst();
        return cursor;
	}
	
	public Cursor TotalizaPedido(String Sql) 
	{			
		
		// Runs the SQL text unchanged and returns the open cursor on its first row for the caller
		// to read and close.
		Cursor cursor = database.rawQuery(Sql, null);
		cursor.moveToFirst();
		return cursor;
	}
	public ItensPedidos getItensPedido(String condicao) 
	{			
		
		// Only the first matching row is returned; with several matches and no ordering, which one
		// comes first is left to SQLite.
		Cursor cursor = database.query("itenspedidos", allColumns, condicao, null, null, null, null);
		cursor.moveToFirst();			
	    return cursorToItensPedidos(cursor);
	}
}
