package br.seldalor.mobile.adapters;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;
import android.widget.ProgressBar;

import br.seldalor.mobile.classedados.DbHelper;
import br.seldalor.mobile.classedados.Vendas;
import br.seldalor.mobile.configuracoes.Configuracoes;
import br.seldalor.mobile.newkar.Funcoes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Wraps the "vendas" table: bulk loading from text files, lookups and a full wipe.
 */
public class DBAdapterVendas {
	
	// Database fields
	private SQLiteDatabase database;
	private DbHelper dbHelper;
	private String[] allColumns = { "_id", "cliente", "data", "mes", "mesnome", "pedido", "valor", "vendedor"};

	public DBAdapterVendas (Context context) {
		dbHelper = new DbHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
	    dbHelper.close();
	}	
		
	public void EliminaTodasVendas() {		
		
		database.delete("vendas", null, null);
		
	}
	
	/**
	 * Runs the caller's SQL as given and returns the cursor already on its first row; the caller
	 * must close it.
	 */
	public Cursor ConsultaVendas(String Sql) {

		Cursor cursor = database.rawQuery(Sql,null);
		
		cursor.moveToFirst();

		return cursor;
	}

	private Vendas cursorToVendas(Cursor cursor) {
		
		Vendas vendas;
		
		if (cursor.getCount() == 0){  
			vendas = new Vendas(0,"NENHUMA VENDA ENCONTRADA","","","","",0,0);
		}else{		
			
			vendas = new Vendas(cursor.getInt(cursor.getColumnIndex("_id")), cursor.getString(cursor.getColumnIndex("cliente")),cursor.getString(cursor.getColumnIndex("mesnome")),cursor.getString(cursor.getColumnIndex("vendedor")),cursor.getString(cursor.getColumnIndex("data")),cursor.getString(cursor.getColumnIndex("pedido")),cursor.getInt(cursor.getColumnIndex("mes")),cursor.getDouble(cursor.getColumnIndex("valor")));
		}
    	
		cursor.close();
		
		return vendas;
		
	}

	/**
	 * Condicao is raw WHERE text, and null matches every row. Only the first row is turned into a
	 * Vendas object.
	 */
	public Vendas getVendas(String Condicao) {
		
    	Cursor cursor = database.query("vendas", allColumns, Condicao, null, null, null, null);

		cursor.moveToFirst();
		
		return cursorToVendas(cursor);
	}
	
	/**
	 * The cursor is returned open and positioned at the first row, so the caller owns it and must
	 * close it.
	 */
	public Cursor getConsultaVendas(String Condicao, String Ordem) {
		
		Cursor cursor = database.query("vendas", allColumns, Condicao, null, null, null, Ordem);
    	
		cursor.moveToFirst();
		
		return cursor;
	}
	
		
	/**
	 * Loads files ArquivoOriginal001.TXT through ArquivoOriginalNNN.TXT, with NNN equal to
	 * Arquivos, inside one transaction. It returns false and rolls everything back if any file is
	 * missing; a line that fails to parse is logged and skipped.
	 */
	public boolean InsereVendasInsertHelper (String ArquivoOriginal, ProgressBar ProgressoAtualizacao, int Arquivos) {
		
	    boolean resultado = false;
	    
	    database.beginTransaction();
	    
	    DatabaseUtils.InsertHelper Insercao = new DatabaseUtils.InsertHelper(database,"vendas");

	    try {
			
			//parte do valor atual da progressbar de progresso
			int posicao = ProgressoAtualizacao.getProgress();
			
			// Column indexes are looked up once and reused for every row bound below.
			final int VEN_CLIENTE     = Insercao.getColumnIndex("cliente");
			final int VEN_MESNOME     = Insercao.getColumnIndex("mesnome");
			final int VEN_VENDEDOR    = Insercao.getColumnIndex("vendedor");
			final int VEN_DATA        = Insercao.getColumnIndex("data");
			final int VEN_PEDIDO      = Insercao.getColumnIndex("pedido");
		    final int VEN_MES         = Insercao.getColumnIndex("mes");
		    final int VEN_VALOR       = Insercao.getColumnIndex("valor");

		    
		    //processa todos os arquivos vendas no banco 
		    for (int ContadorArquivos = 1; ContadorArquivos <= Arquivos; ContadorArquivos++){ 
		    	
		    	//coloca o nome do arquivo em uma string
		    	String nomearquivo = Environment.getExternalStorageDirectory()+Configuracoes.pastatemp+ArquivoOriginal+String.format("%03d", ContadorArquivos)+".TXT";
	    	    // The name is zero-padded to three digits, so file 7 becomes "...007.TXT".
	    	    File arq = new File(nomearquivo);
	    	    
	    	    FileReader fileReader = new FileReader(arq);
	    		BufferedReader leitor = new BufferedReader(fileReader, 8192);
	    		
	    		try {
	    		String linhaarquivo = leitor.readLine();
	    		
	    		while (linhaarquivo != null){
	    			
	    			// Each line needs exactly seven fields separated by "|". An empty field stays
	    			// in its own slot as "". A line with more than seven fields, or whose month or
	    			// value is not a number, is logged and skipped; loading continues.
	    			try{
	    			String[] dadosvendas = new String[7];
	    			int contador = 0;
	    			
	    			for (String campo : linhaarquivo.split("\\|", -1)){
	    				dadosvendas[contador] = campo;
	    				 
	    				contador++;
	    			}

		    	    //inicia o insert
		    		Insercao.prepareForInsert();
		    		
		    		Insercao.bind(VEN_CLIENTE, dadosvendas[0]);
					Insercao.bind(VEN_MESNOME, dadosvendas[1]);
					Insercao.bind(VEN_VENDEDOR, dadosvendas[2]);
					Insercao.bind(VEN_DATA, dadosvendas[3]);
					Insercao.bind(VEN_PEDIDO, dadosvendas[4]);
					Insercao.bind(VEN_MES, Integer.parseInt(dadosvendas[5]));
					Insercao.bind(VEN_VALOR, Double.parseDouble(dadosvendas[6]));
					
					Insercao.execute();
					} catch (Exception e) {
						//se ocorreu algum erro na leitura da linha ou no insert, registra o erro no log e segue
						Log.e("Epsystem Mobile", e.toString());
					}			
		    		
	    			//incrementa a progressbar de progresso
					ProgressoAtualizacao.setProgress(posicao++);
	    			
	    			linhaarquivo = leitor.readLine(); 			
		    }
	    		} finally {
	    			fileReader.close();
	    		}
	    	
		    }
		    
           // The transaction must be marked successful before it ends; otherwise endTransaction
           // rolls back every inserted row.
           database.setTransactionSuccessful();    
           database.endTransaction();
           
           //apaga os arquivos recebidos na operação, só depois do commit
           for (int ContadorArquivos = 1; ContadorArquivos <= Arquivos; ContadorArquivos++)
        	   Funcoes.ApagaArquivo(Configuracoes.pastatemp+ArquivoOriginal+String.format("%03d", ContadorArquivos)+".TXT");
    
           //retorna sucesso verdadeiro
           resultado = true;
	    	
	    } catch (Exception erro) {
	    	// Ending without setTransactionSuccessful rolls back the rows from all files; the
	    	// files stay on disk.
	    	database.endTransaction();
	    	
	    	Log.e("Epsystem Mobile", erro.toString());
	    	
	    	//retorna sucesso falso
	    	resultado = false;
	    } finally {
	    	Insercao.close();
	    }

	    return resultado;

	}
	
}
