/*
 * Stores image file names in the table arquivoimagens and lets callers add one, delete one by
 * name, or look one up; open() must run before the other methods.
 */
package br.seldalor.mobile.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import br.seldalor.mobile.classedados.DbHelper;
import br.seldalor.mobile.classedados.Imagens;

public class DBAdapterImagens {
	
	// Campos do Banco
		private SQLiteDatabase database;
		private DbHelper dbHelper;
		private String[] allColumns = {"nome"};
		
		public DBAdapterImagens(Context context) {
			dbHelper = new DbHelper(context);
		}
		// Abre o Banco de Dados
		public void open() throws SQLException {
			database = dbHelper.getWritableDatabase();
		}
		// Fecha o Banco de Dados
		public void close() {
			dbHelper.close();
		}
		// Insere
		public void InsereImagen(String nome) {
			ContentValues values = new ContentValues();
			values.put("nome", nome);
         
			database.insert("arquivoimagens", null,values);
		}
		
		// Deleta 
		public void EliminaImagem(String nome) {
					
			// Deletes every row with that name; a null name becomes the text null through
			// String.valueOf, so it only matches that text.
			database.delete("arquivoimagens", "nome = ?", new String[] { String.valueOf(nome) });			
		}
		
		// Imagem
		private Imagens cursorToImagens(Cursor cursor) {
			
			Imagens imagens;
			
			// With no match the result holds NENHUM ARQUIVO LANÇADO instead of a name, so callers
			// compare against that text to test whether the image is listed.
			if (cursor.getCount() == 0)
			{
				imagens = new Imagens("NENHUM ARQUIVO LANÇADO");
			}
			else
			{
				imagens = new Imagens( cursor.getString(0));
			}
			cursor.close();
	        return imagens;
		}		
		
		public Imagens getImagem(String nome) 
		{			
			
			Cursor cursor = database.query("arquivoimagens", allColumns, "nome = ?", new String[] { String.valueOf(nome) },null,null,null);
			cursor.moveToFirst();			
		    return cursorToImagens(cursor);
		}	

}
