/*
 * Keeps the order-history table historicopedidos: it adds single rows, wipes the table, reads one
 * row into a HistoricoPedidos, returns query cursors, and bulk-loads numbered pipe-separated text
 * files in one transaction. open() must run before any other method, since each one uses the
 * database field it sets. Readers move the cursor to its first row, and the single-row reader also
 * closes it.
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
import br.seldalor.mobile.classedados.HistoricoPedidos;
import br.seldalor.mobile.configuracoes.Configuracoes;
import br.seldalor.mobile.newkar.Funcoes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class DBAdapterHistoricoPedidos {
	
	// Campos do Banco
		private SQLiteDatabase database;
		private DbHelper dbHelper;
		private String[] allColumns = { 
								"_id",  
								"numero",  
								"cliente",  
								"data",  
								"faturado",  
								"valor",  
								"status",  
								"credito",  
								"digitado",  
								"vendedor"};
		
		public DBAdapterHistoricoPedidos(Context context) {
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
		public void insereHistoricoPedidos(String numero,String cliente,String data,String faturado,Double valor,String status, String credito,String digitado,String vendedor) {
			// _id is not supplied here, valor goes in as a number and the rest as text. Failures
			// are only logged and the method returns nothing, so the caller cannot tell whether a
			// row was added.
			ContentValues values = new ContentValues();
			values.put("numero", numero);
			values.put("cliente", cliente);
			values.put("data", data);
			values.put("faturado", faturado);
			values.put("valor", valor);
			values.put("status", status);
			values.put("credito", credito);
			values.put("digitado", digitado);
			values.put("vendedor", vendedor);
			 
			 
			try 
			{ 
				  database.insert("historicopedidos", null,values);          
				  
			} 
			catch (Exception e) 
			{				
				Log.e("Epsystem", e.toString());
			}
			
		}
		
		// Deleta 
		public void EliminaHistoricoPedidos() {
			// Deletes every row, with no condition.
			database.delete("historicopedidos",  null, null);			
		}
		
		// Pedido
		private HistoricoPedidos cursorToHistoricoPedidos(Cursor cursor) {
			
			HistoricoPedidos historicoPedidos;
			
			// No row: returns a placeholder with id 0 and NENHUM PEDIDO CADASTRADO where numero
			// would go, every other field null, so callers test that text rather than null.
			if (cursor.getCount() == 0)
			{
				historicoPedidos = new HistoricoPedidos (0, "NENHUM PEDIDO CADASTRADO", null, null, null, null, null, null, null, null, null);
			}
			else
			{
				// The query given to getHistoricoPedidos must also return a column named razao,
				// read here between digitado and vendedor.
				historicoPedidos = new HistoricoPedidos(cursor.getInt(cursor.getColumnIndex("_id")),
										                cursor.getString(cursor.getColumnIndex("numero")), 
										                cursor.getString(cursor.getColumnIndex("cliente")), 
										                cursor.getString(cursor.getColumnIndex("data")), 
										                cursor.getString(cursor.getColumnIndex("faturado")), 
										                cursor.getDouble(cursor.getColumnIndex("valor")), 
										                cursor.getString(cursor.getColumnIndex("status")), 
										                cursor.getString(cursor.getColumnIndex("credito")), 
										                cursor.getString(cursor.getColumnIndex("digitado")),
										                cursor.getString(cursor.getColumnIndex("razao")),
										                cursor.getString(cursor.getColumnIndex("vendedor"))
										                );
			}
			cursor.close();
	        return historicoPedidos;
		}
		
		public HistoricoPedidos getHistoricoPedidos(String sql)
		{ 	
		// The SQL runs as given with no bound arguments; only the first result row is mapped, and
		// the mapper closes this cursor.
		Cursor cursor = database.rawQuery(sql, null);
			
			cursor.moveToFirst();			
			return cursorToHistoricoPedidos(cursor);		    
		 }
		
		public Cursor getConsultaPedido(String condicao, String ordem) 
		{			
			
			// condicao is raw WHERE text and ordem raw ORDER BY text, and either may be null; the
			// cursor stays open for the caller to close.
			Cursor cursor = database.query("historicopedidos", allColumns, condicao, null, null, null, ordem);
			cursor.moveToFirst();
	        return cursor;
		}
		
		public boolean InsereHistoricoPedidosInsertHelper(String ArquivoOriginal, ProgressBar progresso, int Arquivos)
		{
			boolean sucesso;
			
			// One transaction covers every file: an exception reaching the outer catch before the
			// commit discards the rows of all files, including those already read.
			database.beginTransaction();
			// Insertion adapter.
			DatabaseUtils.InsertHelper ih = new DatabaseUtils.InsertHelper(database, "historicopedidos");
			
			try 
			{
				int posicao = progresso.getProgress(); 
				int ContadorArquivos;		
					
		    	int numero = ih.getColumnIndex("numero");
		    	int cliente = ih.getColumnIndex("cliente");
		    	int data = ih.getColumnIndex("data");
		    	int faturado = ih.getColumnIndex("faturado");
		    	int valor = ih.getColumnIndex("valor");
		    	int status = ih.getColumnIndex("status");
		    	int credito = ih.getColumnIndex("credito");
		    	int digitado = ih.getColumnIndex("digitado");
		    	int vendedor = ih.getColumnIndex("vendedor");
		    	
		    	// With Arquivos 0 no file is read, the empty transaction commits and true is
		    	// returned.
		    	for(ContadorArquivos = 1;ContadorArquivos<=Arquivos;ContadorArquivos++)
				{
					String arquivo; // Nome do arquivo a ser lido
					// Example: ArquivoOriginal HIST and counter 7 give a name ending in
					// HIST007.TXT; a missing file throws FileNotFoundException and rolls back the
					// load.
					arquivo = Environment.getExternalStorageDirectory()+Configuracoes.pastatemp+ArquivoOriginal+String.format("%03d", ContadorArquivos)+".TXT";				
					File arq = new File(arquivo);
					FileReader fileReader;
					fileReader = new FileReader( arq );  
					BufferedReader leitor = new BufferedReader( fileReader, 8192 );
					
					String linha;	 
					 
					
					try
					{
						while( ( linha = leitor.readLine() ) != null )
					    {
					   	  int i=0;
					   	 // Each line needs at least 9 "|" fields, otherwise the binds below receive
					   	 // null. More than 9 fields throws and rolls back the whole load.
					   	 // An empty field stays in its own column.
					   	 String[] dadoshistoricopedidos = new String[9]; 
					  
						 for (String campo : linha.split("\\|", -1))
							{
							  dadoshistoricopedidos[i] = campo;
							  i++;
							}
		    	
							ih.prepareForInsert();
										ih.bind(numero, dadoshistoricopedidos[0]);
										ih.bind(cliente, dadoshistoricopedidos[1]);
										ih.bind(data, dadoshistoricopedidos[2]);
										ih.bind(faturado, dadoshistoricopedidos[3]);
										// valor must parse as a double: 12.50 gives 12.5, while
										// empty text or 12,50 throws NumberFormatException and
										// rolls back the whole load.
										ih.bind(valor, Double.parseDouble(dadoshistoricopedidos[4]));
										ih.bind(status, dadoshistoricopedidos[5]);
										ih.bind(credito, dadoshistoricopedidos[6]);
										ih.bind(digitado, dadoshistoricopedidos[7]);
										ih.bind(vendedor, dadoshistoricopedidos[8]);
										try 
									
										{ 
											// A row failing here is only logged; later lines still
											// load and the transaction can still commit.
											ih.execute();									  
										} 
										catch (Exception e) 
										{				
											Log.e("Epsystem Mobile", e.toString());										
										}
							 	
										// posicao++ passes the old value: from a bar at 10, three
										// lines set 10, 11 and 12.
										progresso.setProgress(posicao++);
					    }
					}
					finally
					{
						// Runs even when a line throws, so the file is closed before the exception
						// reaches the outer catch.
						fileReader .close();
					}
				}
			
			
				database.setTransactionSuccessful();
		    	database.endTransaction();
				// The files are deleted only once committed; after a failure they stay for the next sync.
				for(ContadorArquivos = 1;ContadorArquivos<=Arquivos;ContadorArquivos++)
					Funcoes.ApagaArquivo(Configuracoes.pastatemp+ArquivoOriginal+String.format("%03d", ContadorArquivos)+".TXT");
	            
				sucesso = true;
				 
			}     
			catch( Exception e )
			{
				// If the failure came before the commit, the transaction ends without success and
				// no row from any file is kept; false is returned.
				database.endTransaction();
				Log.e("Epsystem Mobile", e.toString());	
				
				sucesso = false;
			}		
			finally
			{
				ih.close();
			}

			return sucesso;
		}

}
