/*
 * Reads and writes the SQLite produtos table through the database a DbHelper supplies, turning
 * query rows into Produtos objects and bulk-loading pipe-delimited text files. open() must run
 * before any other method, since every query, insert, update and delete goes through the database
 * field it sets. Query methods either return the open cursor for the caller to close, or pass it
 * to cursorToProduto, which builds one Produtos from the first row and closes it. The two import
 * methods read numbered files from the temp folder on external storage inside a transaction,
 * advance a ProgressBar per line and may delete the files after committing.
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
import br.seldalor.mobile.classedados.Produtos;
import br.seldalor.mobile.configuracoes.Configuracoes;
import br.seldalor.mobile.newkar.Funcoes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.StringTokenizer;

public class DBAdapterProdutos {

	private SQLiteDatabase database;
	private DbHelper dbHelper;
	/**
	 * Column list passed to every query here; cursorToProduto reads each of these by name, so all
	 * of them must exist in the table. The sairlista column written by the import is not among
	 * them, so it is never read back here.
	 */
	private String[] allColumns = { "_id",
			"codigo", "descricao",
			"aplicacao", "estoque", "original",
			"preco", "promocao", "liberado",
			"status", "pagina", "similar",
			"imagem", "desconto01", "desconto02", "desconto03",
			"desconto04", "desconto05", "descontomx01", "descontomx02", "descontomx03",
			"descontomx04", "descontomx05",  "embalagem", "fornecedor",
			"codigofornecedor", "grupo", "unidade", "infoestoque",  "descontoav", "previsaoentrega",
			"teveentrega", "adicionalestado" };



	/**
	 * Only builds the helper; no database is opened until open() is called.
	 */
	public DBAdapterProdutos(Context context) {
		dbHelper = new DbHelper(context);
	}


	/**
	 * Must be called before any other method; until then database is null.
	 */
	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}


	public void close() {
		dbHelper.close();
	}

	
	/**
	 * Inserts one product row from the given values; previsaoentrega, teveentrega and
	 * adicionalestado are not set here. A failure is logged rather than thrown, so the caller gets
	 * no signal that the row was not stored.
	 */
	public void insereProdutos(String codigo,
			String descricao, String aplicacao, Double estoque, String original,
			Double preco, Double promocao, String liberado,  String status, String pagina, String similar, 
			String imagem, Double desconto01, Double desconto02, Double desconto03,
			Double desconto04, Double desconto05, Double descontomx01,
			Double descontomx02, Double descontomx03, Double descontomx04, Double descontomx05, Double embalagem,
			String fornecedor, String codigofornecedor, String grupo, String unidade, String infoestoque, String descontoAv) {
        
		ContentValues values = new ContentValues();
		values.put("codigo", codigo);
		values.put("descricao", descricao);
		values.put("aplicacao", aplicacao);
		values.put("estoque", estoque);
		values.put("original", original);
		values.put("preco", preco);
		values.put("promocao", promocao);
		values.put("liberado", liberado);
		values.put("status", status);
		values.put("pagina",pagina);
		values.put("similar", similar);
		values.put("imagem",imagem);
		values.put("desconto01", desconto01);
		values.put("desconto02", desconto02);
		values.put("desconto03", desconto03);
		values.put("desconto04", desconto04);
		values.put("desconto05", desconto05);
		values.put("descontomx01", descontomx01);
		values.put("descontomx02", descontomx02);
		values.put("descontomx03", descontomx03);
		values.put("descontomx04", descontomx04);
		values.put("descontomx05", descontomx05);
		values.put("embalagem", embalagem);
		values.put("fornecedor", fornecedor);
		values.put("codigofornecedor", codigofornecedor);
		values.put("grupo", grupo);
		values.put("unidade", unidade);
		values.put("infoestoque", infoestoque);
		values.put("descontoav", descontoAv);
		
		try{
			database.insert("produtos", null, values);
			
		}catch ( Exception e){
			Log.e("Epsystem", e.toString());
		}
	}

	
	/**
	 * Deletes by product code with a bound argument, so the code needs no quoting; if no row
	 * matches, nothing happens.
	 */
	public void EliminaProduto(String codigo) {
		database.delete("produtos", "codigo = ?", new String[] { String.valueOf(codigo) });
	}
	
	/**
	 * condicao is used as the raw WHERE clause with no arguments; a null condicao deletes every
	 * row.
	 */
	public void EliminaProdutoCondicao(String condicao) {
		database.delete("produtos", condicao, null);
	}
	
	public void EliminaTodosProdutos() {
		database.delete("produtos", null, null);
	}

	
	/**
	 * Builds one Produtos from the row the cursor is on, so the caller must have moved it to a row
	 * first; the cursor is closed here in both branches and cannot be reused.
	 */
	private Produtos cursorToProduto(Cursor cursor) {
		
		Produtos produtos;
		
		// An empty result yields a placeholder with _id 0 and the description NENHUM PRODUTO
		// CADASTRADO, so callers get an object, not null, when nothing matches.
		if (cursor.getCount()==0){
			produtos = new Produtos(0, "",
					"NENHUM PRODUTO CADASTRADO",
					"", null, "",null, null, "", "", "", "", "", null, null, null, null, null,
					null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null);
		}else{
			// The argument after descontomx05 is the cursor's row count, not a column value: a
			// query that matched 3 rows passes 3 there, while the placeholder passes 0.
			produtos = new Produtos(cursor.getInt(cursor
					.getColumnIndex("_id")), cursor.getString(cursor
					.getColumnIndex("codigo")), cursor.getString(cursor
					.getColumnIndex("descricao")), cursor.getString(cursor
					.getColumnIndex("aplicacao")), cursor.getDouble(cursor
					.getColumnIndex("estoque")), cursor.getString(cursor
					.getColumnIndex("original")), cursor.getDouble(cursor
					.getColumnIndex("preco")), cursor.getDouble(cursor
					.getColumnIndex("promocao")), cursor.getString(cursor
					.getColumnIndex("liberado")), cursor.getString(cursor
					.getColumnIndex("status")), cursor.getString(cursor
					.getColumnIndex("pagina")), cursor.getString(cursor
					.getColumnIndex("similar")), cursor.getString(cursor
					.getColumnIndex("imagem")), cursor.getDouble(cursor
					.getColumnIndex("desconto01")), cursor.getDouble(cursor
					.getColumnIndex("desconto02")), cursor.getDouble(cursor
					.getColumnIndex("desconto03")), cursor.getDouble(cursor
					.getColumnIndex("desconto04")), cursor.getDouble(cursor
					.getColumnIndex("desconto05")), cursor.getDouble(cursor
					.getColumnIndex("descontomx01")), cursor.getDouble(cursor
					.getColumnIndex("descontomx02")), cursor.getDouble(cursor
					.getColumnIndex("descontomx03")), cursor.getDouble(cursor
					.getColumnIndex("descontomx04")), cursor.getDouble(cursor
					.getColumnIndex("descontomx05")), cursor.getCount(),
					cursor.getDouble(cursor
					.getColumnIndex("embalagem")), cursor.getString(cursor
					.getColumnIndex("fornecedor")), cursor.getString(cursor
					.getColumnIndex("codigofornecedor")), cursor.getString(cursor
					.getColumnIndex("grupo")), cursor.getString(cursor
					.getColumnIndex("unidade")), cursor.getString(cursor
					.getColumnIndex("infoestoque")), cursor.getString(cursor
					.getColumnIndex("descontoav")), cursor.getString(cursor
					.getColumnIndex("previsaoentrega")), cursor.getString(cursor
					.getColumnIndex("teveentrega")), cursor.getString(cursor
					.getColumnIndex("adicionalestado")));
		}

		cursor.close();
		return produtos;
	}

	/**
	 * condicao is a raw WHERE clause and ordem a raw ORDER BY; only the first row of the ordered
	 * result becomes the returned Produtos.
	 */
	public Produtos getProduto(String condicao, String ordem) {

		Cursor cursor = database.query("produtos", allColumns,
				condicao, null, null, null, ordem);

		cursor.moveToFirst();
		return cursorToProduto(cursor);
	}
	
	/**
	 * Returns the cursor still open and on its first row; the caller owns it and must close it.
	 */
	public Cursor getConsultaProduto(String condicao, String ordem) {

		Cursor cursor = database.query("produtos", allColumns,
				condicao, null, null, null, ordem);

		cursor.moveToFirst();
		return cursor;
	}
	
	/**
	 * Limite is passed as the SQL LIMIT text, for example "1"; whatever the limit, only the first
	 * returned row is converted.
	 */
	public Produtos getConsultaProdutoLimite(String condicao, String ordem, String Limite) {

		Cursor cursor = database.query("produtos", allColumns,
				condicao, null, null, null, ordem, Limite);

		cursor.moveToFirst();
		return cursorToProduto(cursor);
	}
	
	/**
	 * Sets previsaoentrega on every row matching the raw WHERE clause condicao; a null previsao
	 * clears the value and a null condicao affects all rows.
	 */
	public void gravaPrevisaoEntrega(String previsao, String condicao){
      
        ContentValues values = new ContentValues();
        values.put("previsaoentrega", previsao);
        database.update("produtos", values, condicao, null);
			
	}
	


	/**
	 * Runs the given SQL unchanged with no bound arguments; the caller must close the returned
	 * cursor.
	 */
	public Cursor getConsultaProdutoSql(String sql) {

		Cursor cursor = database.rawQuery(sql, null);
		cursor.moveToFirst();
		return cursor;

	}
	
	/**
	 * Bulk-loads products in one transaction from the files named by ArquivoOriginal plus a
	 * counter from 1 to Arquivos. Returns false if any file or line failed. Failed lines are
	 * skipped and the other lines stay committed, but a missing or unreadable file rolls back
	 * everything.
	 */
	public boolean InserePodutoInsertHelper(String ArquivoOriginal, ProgressBar progresso,
			int Arquivos, String Tipo){
		
		// The transaction is opened before the try, so both the commit path and the catch block
		// must end it exactly once.
		database.beginTransaction();
		BufferedReader leitor;
		boolean erro = false;
		DatabaseUtils.InsertHelper ih = new DatabaseUtils.InsertHelper(database, "produtos");
		
		try{
				
			// Counting starts from the bar's current value rather than zero, and each line read
			// adds one.
			int posicao = progresso.getProgress();
			
		  	// Column positions are looked up once and reused for every bound row.
		  	final int codigo = ih.getColumnIndex("codigo");
		  	final int descricao = ih.getColumnIndex("descricao");
		  	final int aplicacao = ih.getColumnIndex("aplicacao");
		  	final int estoque = ih.getColumnIndex("estoque");
		  	final int original = ih.getColumnIndex("original");
		  	final int preco = ih.getColumnIndex("preco");
		  	final int promocao = ih.getColumnIndex("promocao");
		  	final int liberado = ih.getColumnIndex("liberado");
		  	final int status = ih.getColumnIndex("status");
		  	final int pagina = ih.getColumnIndex("pagina");
		  	final int similar = ih.getColumnIndex("similar");
		  	final int imagem = ih.getColumnIndex("imagem");
			final int desconto01 = ih.getColumnIndex("desconto01");
			final int desconto02 = ih.getColumnIndex("desconto02");
			final int desconto03 = ih.getColumnIndex("desconto03");
			final int desconto04 = ih.getColumnIndex("desconto04");
			final int desconto05 = ih.getColumnIndex("desconto05");
			final int descontomx01 = ih.getColumnIndex("descontomx01");
			final int descontomx02 = ih.getColumnIndex("descontomx02");
			final int descontomx03 = ih.getColumnIndex("descontomx03");
			final int descontomx04 = ih.getColumnIndex("descontomx04");
			final int descontomx05 = ih.getColumnIndex("descontomx05");
			final int embalagem = ih.getColumnIndex("embalagem");
			final int fornecedor = ih.getColumnIndex("fornecedor");
			final int codigofornecedor = ih.getColumnIndex("codigofornecedor");
			final int grupo = ih.getColumnIndex("grupo");
			final int unidade = ih.getColumnIndex("unidade");
			final int infoestoque = ih.getColumnIndex("infoestoque");
			final int sairlista  = ih.getColumnIndex("sairlista");
			final int descontoAv = ih.getColumnIndex("descontoav");
			final int teveentrega = ih.getColumnIndex("teveentrega");
			final int adicionalestado = ih.getColumnIndex("adicionalestado");
				
		  	for (int ContadorArquivos = 1; ContadorArquivos <= Arquivos; ContadorArquivos++){
		  				
	        	// The path is the external storage root, the temp folder, the base name and a
	        	// three-digit counter: file 7 of base PROD becomes PROD007.TXT.
	        	final String arquivo = Environment.getExternalStorageDirectory() + Configuracoes.pastatemp + 
	                    ArquivoOriginal + String.format("%03d", ContadorArquivos) + ".TXT";
				
				File arq = new File(arquivo); 
	     		FileReader fileReader = new FileReader(arq);  	
	            leitor = new BufferedReader(fileReader, 1024*8);  
	           
	            
	                String linha = null;
	     	
	            try {
	            // A read error leaves this loop, closes the file in the finally block and reaches
	            // the outer catch, which rolls back the whole load.
	            while((linha = leitor.readLine()) != null){
	            	// A new array per line, so a shorter line leaves its missing slots null.
	            	final String[] dadosprodutos = new String[32];
	            	try {
	                   	
	                   	// Fields are separated by "|"; an empty field stays in its own slot as "".
	                	int i = 0;
	                	
	                	// A line with more than 32 fields overflows the array; that exception is
	                	// caught below and the line is logged and skipped.
	                	for (String campo : linha.split("\\|", -1)){
	                    	
	                		dadosprodutos[i] = campo;
	                    	i++;
	                	}
	                	
	                	// Outside an INICIAL load each line first removes any existing row with
	                	// its code, so the insert below replaces it.
	                	if (!Tipo.equals("INICIAL")){
	                		EliminaProduto(dadosprodutos[0]);
	                	}
	                	
	                	// A description of EXCLUIR marks a deletion: the row removed above is not
	                	// re-inserted, and in an INICIAL load such a line does nothing. A line
	                	// with a single field throws here, as dadosprodutos[1] is null.
	                	if (!dadosprodutos[1].equals("EXCLUIR")){
	                		
	                		// Clears the previous row's bindings before this row is bound.
	                		ih.prepareForInsert();
	                		
	                		// add all the data for this row
	                		ih.bind(codigo, dadosprodutos[0]);
	                		ih.bind(descricao, dadosprodutos[1]);
	                		ih.bind(aplicacao, dadosprodutos[2]);
	                		// Numeric fields must parse as doubles; an empty or missing field
	                		// throws here, the line is logged and skipped and erro is set, though
	                		// the delete above has already run for it.
	                		ih.bind(estoque, Double.parseDouble(dadosprodutos[3]));
	                		ih.bind(original, dadosprodutos[4]);
	                		ih.bind(preco, Double.parseDouble(dadosprodutos[5]));
	                		ih.bind(promocao, Double.parseDouble(dadosprodutos[6]));
	                		ih.bind(liberado, dadosprodutos[7]);
	                		ih.bind(status,dadosprodutos[8]);
	                		ih.bind(pagina, dadosprodutos[9]);
	                		ih.bind(similar, dadosprodutos[10]);
	                		ih.bind(imagem,dadosprodutos[11]);
	                		ih.bind(desconto01, Double.parseDouble(dadosprodutos[12]));
	                		ih.bind(desconto02, Double.parseDouble(dadosprodutos[13]));
	                		ih.bind(desconto03, Double.parseDouble(dadosprodutos[14]));
	                		ih.bind(desconto04, Double.parseDouble(dadosprodutos[15]));
	                		ih.bind(desconto05, Double.parseDouble(dadosprodutos[16]));
	                		ih.bind(descontomx01, Double.parseDouble(dadosprodutos[17]));
	                		ih.bind(descontomx02, Double.parseDouble(dadosprodutos[18]));
	                		ih.bind(descontomx03, Double.parseDouble(dadosprodutos[19]));
	                		ih.bind(descontomx04, Double.parseDouble(dadosprodutos[20]));
	                		ih.bind(descontomx05, Double.parseDouble(dadosprodutos[21]));
	                		ih.bind(embalagem, Double.parseDouble(dadosprodutos[22]));
	                		ih.bind(fornecedor,dadosprodutos[23]);
	                		ih.bind(codigofornecedor, dadosprodutos[24]);
	                		ih.bind(grupo, dadosprodutos[25]);
	                		ih.bind(unidade,  dadosprodutos[26]);
	                		ih.bind(infoestoque, dadosprodutos[27]);
	                		// Fields 28 to 31 fill sairlista, descontoav, teveentrega and
	                		// adicionalestado; a line with fewer fields binds null for the rest.
	                		ih.bind(sairlista, dadosprodutos[28]);
	                		ih.bind(descontoAv, dadosprodutos[29]);
	                		ih.bind(teveentrega, dadosprodutos[30]);
	                		ih.bind(adicionalestado, dadosprodutos[31]);
	                		
	                		
	                		try{
	                			
	                			// A failed insert (execute returns -1) sets erro.
	                			if (ih.execute() == -1)
	                				erro = true;
	                			
	                		}catch ( Exception e){
	                			Log.e("Epsystem Mobile", e.toString() + " " + dadosprodutos[0]);
	                			erro = true;
	                		}
	                	}
	                	
	     			} catch (Exception e) {
	     				
	     				Log.e("Epsystem Mobile", e.toString() + " " + dadosprodutos[0]);
	     				erro = true;
	     				
	     			}
	                
	            	// posicao++ sets the bar to the value before the increment: starting from 10,
	            	// the first line sets 10 and the second 11.
	            	progresso.setProgress(posicao++);	
	                
	            }
	            } finally {
	            	fileReader.close();
	            }
	                  	
		  	}
		  	
		    // This commit happens even when erro is set, so every line that was inserted stays in
		    // the table.
		    database.setTransactionSuccessful();
			database.endTransaction();
		  	
			// The files are deleted only after the commit, and only if no line failed; otherwise
			// they are all kept on disk.
			if (!erro){
				for (int ContadorArquivos = 1; ContadorArquivos <= Arquivos; ContadorArquivos++)
					Funcoes.ApagaArquivo(Configuracoes.pastatemp + ArquivoOriginal + 
		                 		     String.format("%03d", ContadorArquivos) + ".TXT");
			}
		  	
		}catch (Exception e){
			// Reached without setTransactionSuccessful, so ending the transaction rolls it back,
			// and no file is deleted.
			database.endTransaction();
			Log.e("Epsystem Mobile", e.toString());
			erro = true;
		}finally{
			// Releases the helper's compiled statement whether or not the import succeeded.
			ih.close();
		}
		
		return !erro;
		
	}
	
	/**
	 * Reloads delivery forecasts from files named the same way as the product import, with
	 * progress counted the same way.
	 */
	public boolean AtualizaDataEntrega(String ArquivoOriginal, ProgressBar progresso, int Arquivos){
		
		// Clearing every previsaoentrega runs in its own committed transaction first, so the
		// values stay cleared even if the load below fails and rolls back.
		database.beginTransaction();
		gravaPrevisaoEntrega(null, "(previsaoentrega is not null)");
		database.setTransactionSuccessful();
		database.endTransaction();
		
		database.beginTransaction();
		
		boolean erro = false;
		
		try{
				
			int posicao = progresso.getProgress();
		  	
		  	for (int ContadorArquivos = 1; ContadorArquivos <= Arquivos; ContadorArquivos++){
		  		
		  		
	        	final String arquivo = Environment.getExternalStorageDirectory() + Configuracoes.pastatemp + 
	                    ArquivoOriginal + String.format("%03d", ContadorArquivos) + ".TXT";
				
				File arq = new File(arquivo); 
	     		FileReader fileReader = new FileReader(arq);  	
	            BufferedReader leitor = new BufferedReader(fileReader, 1024*8);  
	     		
	            
	            String linha = null;
	     	
	            while((linha = leitor.readLine()) != null){
	            	
	            	// StringTokenizer drops empty fields, unlike split with -1, so "123||X" yields
	            	// two tokens. A third non-empty field overflows this array outside the
	            	// per-line try, which aborts the whole load.
	            	final String[] dadosprodutos = new String[2];	
	            	
	            	StringTokenizer retornotxt = new StringTokenizer(linha, "|");
                	int i = 0;
                	
                	while (retornotxt.hasMoreTokens()){
                    	
                		dadosprodutos[i] = retornotxt.nextToken().toString();
                    	i++;
                	}
	            	
	            	// Update failures are only logged; they do not set erro, so the method can
	            	// still return true.
	            	try  {
	                   	
	            		// The code is escaped with sqlEscapeString before it goes into the WHERE
	            		// clause. If the line had only one token, dadosprodutos[1] is null and the
	            		// forecast for that code stays cleared.
	            		gravaPrevisaoEntrega(dadosprodutos[1], "(codigo=" + DatabaseUtils.sqlEscapeString(String.valueOf(dadosprodutos[0])) + ")");
	     				
	     			} catch (Exception e) {
	     				
	     				Log.e("Epsystem Mobile", e.toString());
	     				
	     			}
	                
	            	progresso.setProgress(posicao++);	
	                
	            }
	            
	          fileReader.close();
	                  	
		  	}
		  	
		    // Committing here keeps every update that ran; only an exception reaching the outer
		    // catch undoes them.
		    database.setTransactionSuccessful();
			database.endTransaction();
		  	
			// Unlike the product import, the files are deleted after the commit even if some of
			// their lines failed.
			for (int ContadorArquivos = 1; ContadorArquivos <= Arquivos; ContadorArquivos++)
				Funcoes.ApagaArquivo(Configuracoes.pastatemp + ArquivoOriginal + 
		                 			     String.format("%03d", ContadorArquivos) + ".TXT");
		  	
		}catch (Exception e){
			// Ends the second transaction without marking it successful, so its updates roll back,
			// but the earlier clearing stays.
			database.endTransaction();
			Log.e("Epsystem Mobile", e.toString());
			erro = true;
		}
		
		return !erro;
		
	}
	
	
}
