/*
 * Defines and migrates the app's local SQLite schema in the file repmobile.db, built on Android's
 * SQLiteOpenHelper. The framework calls onCreate when no database file exists and onUpgrade when
 * the stored schema version is below VersaoBaseDados. Both build their SQL by joining the public
 * table and column name constants, which other code can also use to address the same tables.
 * onCreate writes the DDL inline for some tables and calls the public CriaTabela methods for the
 * rest. onUpgrade reuses three of those methods, so a table added in a later version is built the
 * same way on both paths. The only shared mutable state is the static ArquivoBaseDados, which each
 * constructor sets.
 */
package br.seldalor.mobile.classedados;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Opening the database is lazy. SQLiteOpenHelper runs neither callback until getWritableDatabase
 * or getReadableDatabase is first called. It runs each callback inside a transaction, so a DDL
 * statement that throws rolls back the whole create or upgrade and leaves the stored version
 * unchanged.
 */
public class DbHelper extends SQLiteOpenHelper {

	/**
	 * This is a bare file name, so Android keeps the file in the app's default database directory,
	 * the same path getDatabasePath resolves in the constructor. Changing the name makes the app
	 * open a new, empty database and run onCreate instead of onUpgrade.
	 */
	public static final String NomeBaseDados = "repmobile.db"; 
	// The database file, known once a helper is created; the backup copies it.
	public static java.io.File ArquivoBaseDados;
	/**
	 * Schema version stored inside the database file. When a device holds a lower number,
	 * onUpgrade runs with that number as versaoAntiga. A higher stored number goes through
	 * SQLiteOpenHelper's default downgrade handling, which throws. A schema change needs three
	 * things: this value raised to N, a step guarded by versaoAntiga < N in onUpgrade, and the
	 * same change in onCreate. Without all three, fresh and upgraded installs end with different
	 * schemas.
	 */
	private static final int VersaoBaseDados = 20;	
	
	/**
	 * This table has only one text column and no _id key. Rows can be told apart only by their
	 * nome value or SQLite's hidden rowid, and lookups by nome scan the whole table because it has
	 * no index.
	 */
	public static final String tbImagens = "arquivoimagens";
	public static final String ImagensNome = "nome"; 
	
	/**
	 * Constants prefixed Vendedor name the columns of the usuario table. Names such as codigo,
	 * nome and email repeat across tables, so a column constant means something only together with
	 * its tb table name.
	 */
	public static final String tbUsuario = "usuario";
	public static final String VendedorCodigo = "codigo";
	public static final String VendedorNome = "nome";
	public static final String VendedorLogin = "login";
	public static final String VendedorSenha = "senha";
	public static final String VendedorAtualizacao = "atualizacao";
	public static final String VendedorBackup = "backup";
	public static final String VendedorEmail = "email";
	public static final String VendedorServidorPreferencial = "servidorpreferencial";
	public static final String VendedorFtpPreferencial = "ftppreferencial";
	public static final String VendedorAcessos = "acessos";
	public static final String VendedorSupervisor = "supervisor";
	/**
	 * The version 19 step adds this column and fills existing rows with 0. The create statement
	 * gives it no default, so any row inserted without a value holds NULL, whether the database
	 * was created fresh or upgraded.
	 */
	public static final String VendedorDescontoEstado = "descontoestado";
	
	/**
	 * The estados table exists only from schema version 20 on. CriaTabelaEstados builds it on both
	 * paths: from onCreate for new files and from the version 20 step for existing ones.
	 */
	public static final String tbEstados = "estados";
	/**
	 * Every _id column in this class is declared integer primary key autoincrement. That makes it
	 * an alias of SQLite's rowid and stops SQLite from reusing the id of a deleted row. The name
	 * _id is also the one Android's CursorAdapter requires in a cursor.
	 */
	public static final String Estados_id = "_id";
	public static final String EstadosSigla = "sigla";
	public static final String EstadosDesconto = "desconto";
	
	/**
	 * onUpgrade adds five produtos columns: sairlista at 3, descontoav at 8, previsaoentrega at
	 * 15, teveentrega at 17 and adicionalestado at 19. onCreate lists them last, in that same
	 * order.
	 */
	public static final String tbProdutos = "produtos";
	public static final String Produto_id = "_id";
	public static final String ProdutoCodigo = "codigo";
	public static final String ProdutoDescricao = "descricao";
	public static final String ProdutoAplicacao = "aplicacao";
	public static final String ProdutoEstoque = "estoque";
	public static final String ProdutoOriginal = "original";
	public static final String ProdutoPreco = "preco";
	public static final String ProdutoPromocao = "promocao";
	public static final String ProdutoLiberado = "liberado";
	public static final String ProdutoStatus = "status";
	public static final String ProdutoPagina = "pagina";
	public static final String ProdutoSimilar = "similar";
	public static final String ProdutoImagem = "imagem";
	public static final String ProdutoDesconto01 = "desconto01";
	public static final String ProdutoDesconto02 = "desconto02";
	public static final String ProdutoDesconto03 = "desconto03";
	public static final String ProdutoDesconto04 = "desconto04";
	public static final String ProdutoDesconto05 = "desconto05";
	public static final String ProdutoDescontoMX01 = "descontomx01";
	public static final String ProdutoDescontoMX02 = "descontomx02";
	public static final String ProdutoDescontoMX03 = "descontomx03";
	public static final String ProdutoDescontoMX04 = "descontomx04";
	public static final String ProdutoDescontoMX05 = "descontomx05";
	public static final String ProdutoEmbalagem = "embalagem";
	public static final String ProdutoFornecedor = "fornecedor";
	public static final String ProdutoCodigoFornecedor = "codigofornecedor";
	public static final String ProdutoGrupo = "grupo";
	public static final String ProdutoUnidade = "unidade";
	public static final String ProdutoInfoEstoque = "infoestoque";
	public static final String ProdutoSairLista = "sairlista";
	/**
	 * This column has the same name as the descontoav table (tbDescontoav), but here it is a text
	 * column inside produtos. Which one a query hits depends on the table it names.
	 */
	public static final String ProdutoDescontoAv = "descontoav";
	public static final String ProdutoPrevisaoEntrega = "previsaoentrega";
	public static final String ProdutoTeveEntrega = "teveentrega";
	public static final String ProdutoAdicionalEstado = "adicionalestado";
	
	/**
	 * onCreate indexes clientes only on codigo and razao. A filter or sort on any other column
	 * here scans the whole table.
	 */
	public static final String tbClientes = "clientes";
	public static final String Clientes_id = "_id";
	public static final String ClientesCodigo = "codigo";
	public static final String ClientesCnpj = "cnpj";
	public static final String ClientesCpf = "cpf";
	public static final String ClientesRazao = "razao";
	public static final String ClientesFantasia = "fantasia";
	public static final String ClientesContato = "contato";
	public static final String ClientesEndereco = "endereco";
	public static final String ClientesBairro = "bairro";
	public static final String ClientesCidade = "cidade";
	public static final String ClientesEstado = "estado";
	public static final String ClientesCep = "cep";
	public static final String ClientesTelefone1 = "telefone1";
	public static final String ClientesTelefone2 = "telefone2";
	public static final String ClientesTelefone3 = "telefone3";
	public static final String ClientesEmail = "email";
	public static final String ClientesUltimaCompra = "ultimacompra";
	/**
	 * The text column ultimacomprabusca sits next to ultimacompra, just as vencimentobusca sits
	 * next to vencimento in documentosaberto. Of the two Busca columns, only vencimentobusca gets
	 * an index.
	 */
	public static final String ClientesUltimaCompraBusca = "ultimacomprabusca";
	public static final String ClientesValor = "valor";	
	public static final String ClientesTemAtraso = "tematraso";
	public static final String ClientesInscricaoestadual = "inscricaoestadual";
	public static final String ClientesTransportadora = "transportadora";
	public static final String ClientesFisicajuridica = "fisicajuridica";
	/**
	 * Declared as blob here, unlike the text observacoes columns of pedidos and avisosprodutos.
	 * With SQLite's blob affinity, a bound value is stored as whatever type it was bound with,
	 * without conversion.
	 */
	public static final String ClientesObservacoes = "observacoes";
	/**
	 * The version 9 step adds this column and fills every existing client row with 'NAO
	 * INFORMADO'. The same step does the same for the vendedor columns of historicopedidos and
	 * documentosaberto.
	 */
	public static final String ClientesVendedor = "vendedor";
	
	public static final String tbConcorrentes = "concorrentes";
	public static final String Concorrentes_id = "_id";
	public static final String ConcorrentesCodigo = "codigo";
	public static final String ConcorrentesRazao = "razao";
	
	public static final String tbItensConcorrentes = "itensconcorrentes";
	public static final String ItensConcorrentes_id = "_id";
	/**
	 * This column and ConcorrentesCodigo are both declared real, so numeric-looking values bound
	 * to either one are stored as numbers. ItensConcorrentesCodigoProduto, by contrast, is text,
	 * like ProdutoCodigo.
	 */
	public static final String ItensConcorrentesCodigoConcorrente = "codigoconcorrente";
	public static final String ItensConcorrentesCodigoProduto = "codigoproduto";
	public static final String ItensConcorrentesCodigoProdutoConcorrente = "codigoprodutoconcorrente";
	public static final String ItensConcorrentesDescricao = "descricao";
	
	/**
	 * The transportadora columns of clientes and pedidos are declared real, like codigo here. Only
	 * razao gets an index in onCreate.
	 */
	public static final String tbTransportadoras = "transportadoras";
	public static final String Transportadoras_id = "_id";
	public static final String TransportadorasCodigo = "codigo";	
	public static final String TransportadorasRazao = "razao";
	
	/**
	 * Indexed on vencimentobusca and cliente. vendedor is the column the version 9 step adds.
	 */
	public static final String tbDocumentosAberto = "documentosaberto";
	public static final String DocumentosAberto_id = "_id";
	public static final String DocumentosAbertoNumero = "numero";
	public static final String DocumentosAbertoEmissao = "emissao";
	public static final String DocumentosAbertoVencimento = "vencimento";
	public static final String DocumentosAbertoVencimentoBusca = "vencimentobusca";
	public static final String DocumentosAbertoValor = "valor";
	public static final String DocumentosAbertoCliente = "cliente";
	public static final String DocumentosAbertoVendedor = "vendedor";
	
	public static final String tbHistoricoPedidos = "historicopedidos";
	public static final String HistoricoPedidos_id = "_id";
	public static final String HistoricoPedidosNumero = "numero";
	public static final String HistoricoPedidosCliente = "cliente";
	public static final String HistoricoPedidosData = "data";
	public static final String HistoricoPedidosFaturado = "faturado";
	public static final String HistoricoPedidosValor = "valor";
	public static final String HistoricoPedidosStatus = "status";
	public static final String HistoricoPedidosCredito = "credito";
	public static final String HistoricoPedidosDigitado = "digitado";
	public static final String HistoricoPedidosNomeCliente = "razao";
	/**
	 * The version 9 step adds this column, which is why the create statement lists it last.
	 */
	public static final String HistoricoPedidosVendedor = "vendedor";
	
	public static final String tbDescontoav = "descontoav";
	public static final String Descontoav_id = "_id";
	public static final String DescontoavCodigo = "codigo";
	public static final String DescontoavDescricao = "descricao";
	public static final String DescontoavDesconto = "desconto";
	public static final String DescontoavPrazo = "prazo";
	
	/**
	 * Pedidos constants are listed in a different order from the columns in CriaTabelaPedidos. The
	 * table's column order is the DDL order, so code that reads cursor columns by position must
	 * follow that method, not this list.
	 */
	public static final String tbPedidos = "pedidos";
	public static final String Pedidos_id = "_id";
	public static final String PedidosCliente = "cliente";
	public static final String PedidosData = "data";
	public static final String PedidosEnviado = "enviado";
	public static final String PedidosValor = "valor";
	public static final String PedidosStatus = "status";
	public static final String PedidosCondicaoPagamentoNF = "condicaopagamentonf";
	public static final String PedidosCondicaoPagamentoOS = "condicaopagamentoos";
	public static final String PedidosTransportadora = "transportadora";
	public static final String PedidosCodigoFaturamento = "codigofaturamento";
	public static final String PedidosCotacao = "cotacao";
	public static final String PedidosRetira = "retira";
	public static final String PedidosComplemento = "complemento";
	public static final String PedidosTipoFrete = "tipofrete";
	public static final String PedidosObservacoes = "observacoes";
	public static final String PedidosRazao = "razao";
	public static final String PedidosFisicaJuridica = "fisicajuridica";
	public static final String PedidosCNPJ = "cnpj";
	public static final String PedidosCPF = "cpf";
	public static final String PedidosRG = "rg";
	public static final String PedidosInscricaoEstadual = "inscricaoestadual";
	public static final String PedidosFone1 = "fone1";
	public static final String PedidosFone2 = "fone2";
	public static final String PedidosFax = "fax";
	public static final String PedidosCidade = "cidade";
	public static final String PedidosUF = "uf";
	public static final String PedidosEmail = "email";
	public static final String PedidosHomePage = "homepage";
	public static final String PedidosEndereco = "endereco";
	public static final String PedidosNumero = "numero";
	public static final String PedidosCep = "cep";
	public static final String PedidosBairro = "bairro";
	public static final String PedidosEnderecoNumero = "endereconumero";
	public static final String PedidosEnderecoComplemento = "enderecocomplemento";
	public static final String PedidosAvista = "avista";
	public static final String PedidosParcelasNF = "parcelasnf";
	public static final String PedidosParcelasOS = "parcelasos";
	public static final String PedidosPicado = "picado";
	
	/**
	 * desconto01 to desconto20 are all real. Adding a 21st needs a constant here, a column in
	 * CriaTabelaItensPedidos and an alter table step in onUpgrade for existing databases.
	 */
	public static final String tbItensPedidos = "itenspedidos";
	public static final String ItensPedidos_id = "_id";	
	public static final String ItensPedidosPedido = "pedido";
	public static final String ItensPedidosCodigoProduto = "codigoproduto";
	public static final String ItensPedidosQuantidade = "quantidade";
	public static final String ItensPedidosValorUnitario = "valorunitario";
	public static final String ItensPedidosQuantidadeNF = "quantidadenf";
	public static final String ItensPedidosQuantidadeOS = "quantidadeos";
	public static final String ItensPedidosValorNF = "valornf";
	public static final String ItensPedidosValorOS = "valoros";
	public static final String ItensPedidosValorLiquido = "valorliquido";
	public static final String ItensPedidosDesconto01 = "desconto01";
	public static final String ItensPedidosDesconto02 = "desconto02";
	public static final String ItensPedidosDesconto03 = "desconto03";
	public static final String ItensPedidosDesconto04 = "desconto04";
	public static final String ItensPedidosDesconto05 = "desconto05";
	public static final String ItensPedidosDesconto06 = "desconto06";
	public static final String ItensPedidosDesconto07 = "desconto07";
	public static final String ItensPedidosDesconto08 = "desconto08";
	public static final String ItensPedidosDesconto09 = "desconto09";
	public static final String ItensPedidosDesconto10 = "desconto10";
	public static final String ItensPedidosDesconto11 = "desconto11";
	public static final String ItensPedidosDesconto12 = "desconto12";
	public static final String ItensPedidosDesconto13 = "desconto13";
	public static final String ItensPedidosDesconto14 = "desconto14";
	public static final String ItensPedidosDesconto15 = "desconto15";
	public static final String ItensPedidosDesconto16 = "desconto16";
	public static final String ItensPedidosDesconto17 = "desconto17";
	public static final String ItensPedidosDesconto18 = "desconto18";
	public static final String ItensPedidosDesconto19 = "desconto19";
	public static final String ItensPedidosDesconto20 = "desconto20";
	
	public static final String tbAnotacoesCliente = "anotacoescliente";
	public static final String AnotacoesCliente_id = "_id";
	public static final String AnotacoesClienteCodigo = "codigo";
	public static final String AnotacoesClienteAnotacoes = "anotacoes";
	
	/**
	 * valorinicial and valorfinal are declared double. SQLite maps that type name to REAL
	 * affinity, so they store values the same way as the real columns elsewhere.
	 */
	public static final String tbPrazos = "prazos";
	public static final String Prazos_id = "_id";
	public static final String PrazosCodigo = "codigo";
	public static final String PrazosPrazo = "prazo";
	public static final String PrazosValorInicial = "valorinicial";
	public static final String PrazosValorFinal = "valorfinal";
	
	/**
	 * preferencial is the column the version 2 step adds to older databases. The other three
	 * columns each get a single-column index.
	 */
	public static final String tbFornecedorProdutos = "fornecedorprodutos";
	public static final String FornecedorProdutos_id = "_id";
	public static final String FornecedorProdutosCodigoProduto = "codigoproduto";
	public static final String FornecedorProdutosFornecedor = "fornecedor";
	public static final String FornecedorProdutosCodigoFornecedor = "codigofornecedor";
	public static final String FornecedorProdutosPreferencial = "preferencial";
	
	/**
	 * The version 7 step adds valor as double. This table has no index besides its primary key.
	 */
	public static final String tbCodigosFaturamento = "codigosfaturamento";
	public static final String CodigosFaturamento_id = "_id";
	public static final String CodigosFaturamentoCodigo = "codigo";
	public static final String CodigosFaturamentoValor = "valor";
	
	/**
	 * avisos holds only an id and one text column, and it has no index.
	 */
	public static final String tbAvisos = "avisos";
	public static final String Avisos_id = "_id";
	public static final String AvisosAviso = "aviso";
	
	/**
	 * The version 16 step creates this table on existing databases. It is indexed on status only.
	 */
	public static final String tbAvisosProdutos = "avisosprodutos";
	public static final String AvisosProdutos_id = "_id";
	public static final String AvisosProdutosStatus = "status";
	public static final String AvisosProdutosCodigoProduto = "codigoproduto";
	public static final String AvisosProdutosHistorico = "historico";
	public static final String AvisosProdutosObservacoes = "observacoes";
	
	/**
	 * The version 16 step adds totalizapedentrega and contador and fills them with 'N' and 0.
	 * CriaTabelaEmpresa creates the table with no rows, so no code here inserts an empresa row.
	 */
	public static final String tbEmpresa = "empresa";
	public static final String Empresa_id = "_id";
	public static final String EmpresaRazao = "razao";
	public static final String EmpresaFone = "fone";
	public static final String EmpresaEmail = "email";
	public static final String EmpresaSmtp = "smtp";
	public static final String EmpresaPorta = "porta";
	public static final String EmpresaUsuario = "usuario";
	public static final String EmpresaSenha = "senha";
	public static final String EmpresaAutenticacao = "autenticacao";
	public static final String EmpresaSsl = "ssl";
	public static final String EmpresaTotalizaPedEntrega = "totalizapedentrega";
	public static final String EmpresaContador = "contador";
	
	/**
	 * vendas keeps a month as an integer in mes and as text in mesnome. It has indexes on cliente,
	 * vendedor and data, all built in CriaTabelaVendas.
	 */
	public static final String tbVendas = "vendas";
	public static final String Vendas_id = "_id";
	public static final String VendasCliente = "cliente";
	public static final String VendasValor = "valor";
	public static final String VendasMes = "mes";
	public static final String VendasMesNome = "mesnome";
	public static final String VendasVendedor = "vendedor";
	public static final String VendasPedido = "pedido";
	public static final String VendasData = "data";
	
	/**
	 * Only records the database path; nothing is opened or created here. ArquivoBaseDados is
	 * static, so each construction overwrites it with the path for the Context's app, and it stays
	 * null until the first DbHelper is built.
	 */
	public DbHelper(Context context) {
		
		// A null factory selects the default cursor factory. NomeBaseDados picks the file, and
		// VersaoBaseDados decides whether onCreate, onUpgrade or neither runs on first open.
		super(context, NomeBaseDados, null, VersaoBaseDados);		
		ArquivoBaseDados = context.getDatabasePath(NomeBaseDados);
	}

	/**
	 * Runs only when SQLiteOpenHelper finds no database file, and never on an upgrade. An edit
	 * here reaches only fresh installs, so each change also needs an onUpgrade step. No foreign
	 * keys are declared, so the order of the tables does not matter. Each table just has to exist
	 * before its own indexes are created.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {			
		
		db.execSQL("create table " +  tbImagens + "( " +
	               ImagensNome		+	" text);");
		
		// codigo is declared real. Under REAL affinity, SQLite converts a text value that looks
		// numeric into a number on insert, so codes read back as numbers.
		db.execSQL("create table " +  tbUsuario + "( " +
	               VendedorCodigo		+	" real, " +
	               VendedorNome 		+	" text, " +
	               VendedorLogin		+	" text, " +
	               VendedorSenha		+	" text, " +
	               VendedorAtualizacao	+	" text, " +
	               VendedorEmail		+	" text, " +
	               VendedorBackup		+	" text, " +	               
	               VendedorServidorPreferencial + " integer, " +
	               VendedorFtpPreferencial + " integer, " +	               
	               VendedorAcessos + " integer," +
	               VendedorSupervisor + " text," +
	               VendedorDescontoEstado + " real);");
		
		// No column here has a default, so any column left out of an insert holds NULL.
		db.execSQL("create table " + tbProdutos + "( " +
		           Produto_id 							+ " integer primary key autoincrement, " +
		           ProdutoCodigo  						+ " text, " + 
				   ProdutoDescricao 					+ " text, " +			   
				   ProdutoAplicacao						+ " text, " +
                   ProdutoEstoque 						+ " real, " +
                   ProdutoOriginal 						+ " text, " +
                   ProdutoPreco 						+ " real, " +
                   ProdutoPromocao 						+ " real, " +
                   ProdutoLiberado 						+ " text, " +
                   ProdutoStatus 						+ " text, " +
                   ProdutoPagina 						+ " text, " +
                   ProdutoSimilar 						+ " text, " +
                   ProdutoImagem 						+ " text, " +
                   ProdutoDesconto01 					+ " real, " +
                   ProdutoDesconto02 					+ " real, " +
                   ProdutoDesconto03 					+ " real, " +
                   ProdutoDesconto04 					+ " real, " +
                   ProdutoDesconto05 					+ " real, " +
                   ProdutoDescontoMX01 					+ " real, " +
                   ProdutoDescontoMX02 					+ " real, " +
                   ProdutoDescontoMX03 					+ " real, " +
                   ProdutoDescontoMX04 					+ " real, " +
                   ProdutoDescontoMX05 					+ " real," +
                   ProdutoEmbalagem 					+ " real, " +
                   ProdutoFornecedor 					+ " text, " +
                   ProdutoCodigoFornecedor 				+ " text, " +
                   ProdutoGrupo 						+ " text, " +      
                   ProdutoUnidade						+ " text, " +
                   ProdutoInfoEstoque					+ " text, " +
                   ProdutoSairLista						+ " text, " +
                   ProdutoDescontoAv                    + " text, " +
                   ProdutoPrevisaoEntrega               + " text, " +
                   ProdutoTeveEntrega                   + " text, " +
                   ProdutoAdicionalEstado               + " text);");
		
		// Index names join a table prefix to the column constant: produtos_ plus codigo gives
		// produtos_codigo. SQLite index names are unique across the whole database, so the prefix
		// keeps produtos_codigo, clientes_codigo and concorrentes_codigo from clashing.
		db.execSQL("create index produtos_" + ProdutoCodigo +
                " on " + tbProdutos + "(" + ProdutoCodigo + ");");
		
		db.execSQL("create index produtos_" + ProdutoDescricao +
	            " on " + tbProdutos + "(" + ProdutoDescricao + ");");
		
		db.execSQL("create index produtos_" + ProdutoAplicacao +
				" on " + tbProdutos + "(" + ProdutoAplicacao + ");");
		
		db.execSQL("create index produtos_" + ProdutoOriginal +
                " on " + tbProdutos + "(" + ProdutoOriginal + ");");		
		
		db.execSQL("create index produtos_" + ProdutoSimilar +
				" on " + tbProdutos + "(" + ProdutoSimilar + ");");
		
		// Like the other tables, clientes is created without if not exists. onCreate runs only on
		// a fresh file, so the statement never meets an existing table.
		db.execSQL("create table " + tbClientes + "( " +
			       Clientes_id  				+ " integer primary key autoincrement, " +
			       ClientesCodigo  				+ " text, " +
			       ClientesCnpj 				+ " text, " +
			       ClientesCpf 					+ " text, " +			       
			       ClientesRazao 				+ " text, " +
			       ClientesFantasia 			+ " text, " +
			       ClientesContato 				+ " text, " +
		           ClientesEndereco 			+ " text, " +
                   ClientesBairro 				+ " text, " +
                   ClientesCidade 				+ " text, " +
                   ClientesEstado 				+ " text, " +
                   ClientesCep 					+ " text, " +
                   ClientesTelefone1 			+ " text, " +
                   ClientesTelefone2 			+ " text, " +
                   ClientesTelefone3 			+ " text, " +
                   ClientesEmail 				+ " text, " +
                   ClientesUltimaCompra 		+ " text, " +
                   ClientesUltimaCompraBusca 	+ " text, " +
                   ClientesValor 				+ " real, " +
                   ClientesTemAtraso 			+ " text, " +
                   ClientesInscricaoestadual 	+ " text, " +
                   ClientesTransportadora 		+ " real, " +
                   ClientesFisicajuridica 		+ " text, " +
                   ClientesObservacoes 			+ " blob," +
                   ClientesVendedor             + " text); ");
		
		db.execSQL("create index clientes_" + ClientesCodigo +
                " on " + tbClientes + "(" + ClientesCodigo + ");");
		
		db.execSQL("create index clientes_" + ClientesRazao +
				" on " + tbClientes + "(" + ClientesRazao + ");");
		
		// codigo is real here, while clientes and produtos keep codigo as text.
		db.execSQL("create table " + tbConcorrentes + "( " +
			       Concorrentes_id  + " integer primary key autoincrement, " +
			       ConcorrentesCodigo  + " real, " +
	               ConcorrentesRazao + " text);");
		
		db.execSQL("create index concorrentes_" + ConcorrentesCodigo +
                   " on " + tbConcorrentes + "(" + ConcorrentesCodigo + ");");
		
		db.execSQL("create index concorrentes_" + ConcorrentesRazao +
				   " on " + tbConcorrentes + "(" + ConcorrentesRazao + ");");
		
		// Each of the three indexes that follow covers a single column; there is no composite
		// index over concorrente and produto together.
		db.execSQL("create table " + tbItensConcorrentes + "( " +
	               ItensConcorrentes_id  				+ " integer primary key autoincrement, " +
	               ItensConcorrentesCodigoConcorrente 	+ " real, " +
	               ItensConcorrentesCodigoProduto 		+ " text, " +
	               ItensConcorrentesCodigoProdutoConcorrente + " text, " +
	               ItensConcorrentesDescricao 			+ " text);");
		
		db.execSQL("create index itensconcorrentes_" + ItensConcorrentesCodigoConcorrente +
                   " on " + tbItensConcorrentes + "(" + ItensConcorrentesCodigoConcorrente + ");");	
				
		db.execSQL("create index itensconcorrentes_" + ItensConcorrentesCodigoProduto +
                " on " + tbItensConcorrentes + "(" + ItensConcorrentesCodigoProduto + ");");
		
		db.execSQL("create index itensconcorrentes_" + ItensConcorrentesCodigoProdutoConcorrente +
				" on " + tbItensConcorrentes + "(" + ItensConcorrentesCodigoProdutoConcorrente + ");");
		
			
		// Only razao gets an index, so lookups by codigo scan the table.
		db.execSQL("create table " + tbTransportadoras + "( " +
				   Transportadoras_id  + " integer primary key autoincrement, " +
				   TransportadorasCodigo  + " real, " +
			       TransportadorasRazao + " text);");		
		
		db.execSQL("create index transportadoras_" + TransportadorasRazao +
                  " on " + tbTransportadoras + "(" + TransportadorasRazao+ ");");
		
		// The version 9 step adds vendedor to older databases, so it comes last here as well.
		db.execSQL("create table " + tbDocumentosAberto + "( " +
				   DocumentosAberto_id  		+ " integer primary key autoincrement, " +
				   DocumentosAbertoNumero 			+ " text, " +
				   DocumentosAbertoEmissao  		+ " text, " +
				   DocumentosAbertoVencimento 		+ " text, " +
				   DocumentosAbertoVencimentoBusca  + " text, " +
				   DocumentosAbertoValor            + " real, " +
				   DocumentosAbertoCliente          + " text, " +
				   DocumentosAbertoVendedor             + " text);");
		
		db.execSQL("create index documentosaberto_" + DocumentosAbertoVencimentoBusca +
				   " on " + tbDocumentosAberto + "(" + DocumentosAbertoVencimentoBusca + ");");	
		
		db.execSQL("create index documentosaberto_" + DocumentosAbertoCliente +
				   " on " + tbDocumentosAberto + "(" + DocumentosAbertoCliente + ");");
		
		db.execSQL("create table " + tbDescontoav + "( " +
				   Descontoav_id  		+ " integer primary key autoincrement, " +
				   DescontoavCodigo 			+ " real, " +
				   DescontoavDescricao 			+ " text, " +
				   DescontoavDesconto 	+ " real, " +
				   DescontoavPrazo  + " text);");
		         	
		// onCreate creates no index for historicopedidos.
		db.execSQL("create table " + tbHistoricoPedidos + "( " +
			       HistoricoPedidos_id  				+ " integer primary key autoincrement, " +
			       HistoricoPedidosNumero  				+ " text, " +
			       HistoricoPedidosCliente  			+ " text, " +
			       HistoricoPedidosData  				+ " text, " +
			       HistoricoPedidosFaturado  			+ " text, " +
			       HistoricoPedidosValor                + " real, " +
			       HistoricoPedidosStatus               + " text, " +
			       HistoricoPedidosCredito              + " text, " +
			       HistoricoPedidosDigitado             + " text, " +
			       HistoricoPedidosVendedor             + " text);");
		
		// From here on, each table is built by a public helper. onUpgrade reuses three of them:
		// CriaTabelaVendas, CriaTabelaAvisosProdutos and CriaTabelaEstados.
		CriaTabelaPedidos(db);
		
		CriaTabelaItensPedidos(db);
		
		CriaTabelaAnotacoesClientes(db);
		
		CriaTabelaPrazos(db);
		
		CriaTabelaCodigosFaturamento(db);
		
		CriaTabelaAvisos(db);
		
		CriaTabelaEmpresa(db);
		
		CriaTabelaFornecedorProdutos(db);
		
		CriaTabelaVendas(db);
		
		CriaTabelaAvisosProdutos(db);
		
		// On an existing database, this same table comes from the version 20 step instead.
		CriaTabelaEstados(db);
	}

	/**
	 * Uses plain create table and create index, without if not exists. Called on a database that
	 * already has estados, the first statement throws SQLiteException, which is why onUpgrade
	 * calls it only when versaoAntiga is below 20.
	 */
	public void CriaTabelaEstados( SQLiteDatabase db ){		
		db.execSQL("create table " + tbEstados + "( " +
				   Estados_id  				+ " integer primary key autoincrement, " +
				   EstadosSigla  			+ " text, " +
				   EstadosDesconto   		+ " real);");
		
		db.execSQL("create index estados_" + EstadosSigla +
                " on " + tbEstados + "(" + EstadosSigla + ");");		
	}
	
	/**
	 * Called from onCreate and from the version 16 step. Calling it when avisosprodutos already
	 * exists throws, because neither statement uses if not exists.
	 */
	public void CriaTabelaAvisosProdutos( SQLiteDatabase db ){		
		db.execSQL("create table " + tbAvisosProdutos + "( " +
				   AvisosProdutos_id  				+ " integer primary key autoincrement, " +
				   AvisosProdutosStatus  			+ " text, " +
				   AvisosProdutosCodigoProduto  	+ " text, " +
				   AvisosProdutosHistorico   		+ " text, " +
				   AvisosProdutosObservacoes        + " text);");
		
		db.execSQL("create index avisosprodutos_" + AvisosProdutosStatus +
                " on " + tbAvisosProdutos + "(" + AvisosProdutosStatus + ");");		
	}	
	
	/**
	 * Called from onCreate, from the version 10 step and, after a drop, from the version 11 step.
	 * On a device at version 9 or lower, both upgrade steps run in one upgrade, so the table is
	 * created, dropped and created again. On a device at version 10, only the drop and the rebuild
	 * run, so any existing vendas rows are deleted.
	 */
	public void CriaTabelaVendas( SQLiteDatabase db ) {
		
		db.execSQL("create table " + tbVendas + "( " +
				   Vendas_id  			   + " integer primary key autoincrement, " +
				   VendasCliente  		   + " text, " +
				   VendasValor  		   + " real, " +
				   VendasMes  		       + " integer, " +
				   VendasMesNome  		   + " text, " +
				   VendasVendedor  	       + " text, " +
				   VendasPedido  	       + " text, " +
				   VendasData  	           + " text);");
		
		// The rebuild in the version 11 step can reuse these index names because SQLite's drop
		// table also drops the table's indexes.
		db.execSQL("create index vendas_" + VendasCliente +
                " on " + tbVendas + "(" + VendasCliente + ");");
		
		db.execSQL("create index vendas_" + VendasVendedor +
                " on " + tbVendas + "(" + VendasVendedor + ");");
		
		db.execSQL("create index vendas_" + VendasData +
                " on " + tbVendas + "(" + VendasData + ");");
	}
	
	/**
	 * The create statement already includes preferencial. The version 2 alter never meets a table
	 * built here, because onCreate leaves the stored version at 20.
	 */
	public void CriaTabelaFornecedorProdutos( SQLiteDatabase db ){
				
		db.execSQL("create table " + tbFornecedorProdutos + "( " +
                   FornecedorProdutos_id 				+ " integer primary key autoincrement, " +
                   FornecedorProdutosCodigoProduto  	+ " text, " +
                   FornecedorProdutosFornecedor  		+ " text, " +
                   FornecedorProdutosCodigoFornecedor   + " text, " +
                   FornecedorProdutosPreferencial   	+ " text);");
		
		db.execSQL("create index fornecedorprodutos_" + FornecedorProdutosCodigoProduto +
                   " on " + tbFornecedorProdutos + "(" + FornecedorProdutosCodigoProduto + ");");
		
		db.execSQL("create index fornecedorprodutos_" + FornecedorProdutosFornecedor +
                    " on " + tbFornecedorProdutos + "(" + FornecedorProdutosFornecedor + ");");
		
		db.execSQL("create index fornecedorprodutos_" + FornecedorProdutosCodigoFornecedor +
                " on " + tbFornecedorProdutos + "(" + FornecedorProdutosCodigoFornecedor + ");");
	}
	
	/**
	 * Notes are kept as text, one row per entry, indexed by the client codigo. No unique
	 * constraint stops several rows from sharing one codigo.
	 */
	public void CriaTabelaAnotacoesClientes( SQLiteDatabase db ){
		
		db.execSQL("create table " + tbAnotacoesCliente + "( " +
				   AnotacoesCliente_id 					+ " integer primary key autoincrement, " +
				   AnotacoesClienteCodigo  				+ " text, " +
				   AnotacoesClienteAnotacoes  			+ " text);");
				
		db.execSQL("create index anotacoescliente_" + AnotacoesClienteCodigo +
                " on " + tbAnotacoesCliente + "(" + AnotacoesClienteCodigo + ");");		
	}
	
	/**
	 * Not reused by onUpgrade, so any change to this table has to be written as a separate step
	 * there as well.
	 */
	public void CriaTabelaAvisos( SQLiteDatabase db ) {
		
		db.execSQL("create table " + tbAvisos + "( " +
				   Avisos_id  		+ " integer primary key autoincrement, " +
				   AvisosAviso      + " text);");		
	}
	
	/**
	 * The pedidos table has real, text and integer columns; the two parcelas columns are its only
	 * integer columns apart from _id.
	 */
	public void CriaTabelaPedidos( SQLiteDatabase db ){
		db.execSQL("create table " + tbPedidos + "( " +
			       Pedidos_id  	+ " integer primary key autoincrement, " +
			       PedidosNumero  + " real, " +
			       PedidosCliente  	+ " real, " +
			       PedidosData  	+ " text, " +
			       PedidosEnviado  	+ " text, " +
			       PedidosValor     + " real, " +
			       PedidosStatus    + " text, " +
			       PedidosCondicaoPagamentoNF   + " text, " +
			       PedidosCondicaoPagamentoOS   + " text, " +
			       PedidosTransportadora    + " real, " +
			       PedidosCodigoFaturamento + " text, " +
			       PedidosCotacao   + " text, " +
			       PedidosRetira    + " text, " +
			       PedidosPicado    + " text, " +
			       PedidosComplemento   + " text, " +
			       PedidosTipoFrete     + " text, " +
			       PedidosObservacoes   + " text, " +
			       PedidosRazao         + " text, " +
			       PedidosFisicaJuridica + " text, " +
			       PedidosCNPJ     + " text, " +
			       PedidosCPF      + " text, " +
			       PedidosRG       + " text, " +
			       PedidosInscricaoEstadual + " text, " +
			       PedidosFone1    + " text, " +
			       PedidosFone2    + " text, " +
			       PedidosFax      + " text, " +
			       PedidosCidade   + " text, " +
			       PedidosUF       + " text, " +
			       PedidosEmail    + " text, " +
			       PedidosHomePage + " text, " +
			       PedidosEndereco + " text, " +
			       PedidosEnderecoNumero + " text, " +
			       PedidosEnderecoComplemento + " text, " +
			       PedidosCep      + " text, " +
			       PedidosAvista   + " text, " +
			       PedidosParcelasNF + " integer, " +
			       PedidosParcelasOS + " integer, " +
			       PedidosBairro     + " text);");
		
		db.execSQL("create index pedidos_" + Pedidos_id +
                " on " + tbPedidos + "(" + Pedidos_id + ");");
		
		db.execSQL("create index pedidos_" + PedidosCliente +
                " on " + tbPedidos + "(" + PedidosCliente + ");");
		
		// The status index supports filtering orders by status without a full table scan.
		db.execSQL("create index pedidos_" + PedidosStatus +
                " on " + tbPedidos + "(" + PedidosStatus + ");");
		
	}
	
	/**
	 * pedido is declared integer, and the item table is indexed on pedido and codigoproduto. Those
	 * are the lookups from an order or a product to its items.
	 */
	public void CriaTabelaItensPedidos( SQLiteDatabase db ){
		db.execSQL("create table " + tbItensPedidos + "( " +
			       ItensPedidos_id  				+ " integer primary key autoincrement, " +
			       ItensPedidosPedido  				+ " integer, " +
			       ItensPedidosCodigoProduto  		+ " text, " +
			       ItensPedidosQuantidade 			+ " real, " +
			       ItensPedidosValorUnitario 		+ " real, " +
			       ItensPedidosQuantidadeNF 		+ " real, " +
			       ItensPedidosQuantidadeOS 		+ " real, " +
			       ItensPedidosValorNF              + " real, " +
			       ItensPedidosValorOS              + " real, " +
			       ItensPedidosValorLiquido         + " real, " +
			       ItensPedidosDesconto01 			+ " real, " +
			       ItensPedidosDesconto02 			+ " real, " +
			       ItensPedidosDesconto03 			+ " real, " +
			       ItensPedidosDesconto04 			+ " real, " +
			       ItensPedidosDesconto05 			+ " real, " +
			       ItensPedidosDesconto06 			+ " real, " +
			       ItensPedidosDesconto07 			+ " real, " +
			       ItensPedidosDesconto08 			+ " real, " +
			       ItensPedidosDesconto09 			+ " real, " +
			       ItensPedidosDesconto10 			+ " real, " +
			       ItensPedidosDesconto11 			+ " real, " +
			       ItensPedidosDesconto12 			+ " real, " +
			       ItensPedidosDesconto13 			+ " real, " +
			       ItensPedidosDesconto14 			+ " real, " +
			       ItensPedidosDesconto15 			+ " real, " +
			       ItensPedidosDesconto16 			+ " real, " +
			       ItensPedidosDesconto17 			+ " real, " +
			       ItensPedidosDesconto18 			+ " real, " +
			       ItensPedidosDesconto19 			+ " real, " +
			       ItensPedidosDesconto20 			+ " real);");
		
		db.execSQL("create index itenspedidos_" + ItensPedidos_id +
                " on " + tbItensPedidos + "(" + ItensPedidos_id + ");");
		
		db.execSQL("create index itenspedidos_" + ItensPedidosPedido +
                " on " + tbItensPedidos + "(" + ItensPedidosPedido + ");");
		
		db.execSQL("create index itenspedidos_" + ItensPedidosCodigoProduto +
                " on " + tbItensPedidos + "(" + ItensPedidosCodigoProduto + ");");
	}
	
	/**
	 * codigo is integer here, unlike the text codigo columns of most other tables. Under INTEGER
	 * affinity, numeric-looking text is stored as a number.
	 */
	public void CriaTabelaPrazos( SQLiteDatabase db ) {
		db.execSQL("create table " + tbPrazos + "( " +
				   Prazos_id  						+ " integer primary key autoincrement, " +
				   PrazosCodigo  					+ " integer, " +
				   PrazosPrazo  					+ " text, " +
				   PrazosValorInicial  				+ " double, " +
				   PrazosValorFinal                 + " double);");
		
		db.execSQL("create index prazos_" + PrazosCodigo +
                   " on " + tbPrazos + "(" + PrazosCodigo + ");");
	}
	
	/**
	 * valor here matches the column the version 7 step adds to older databases, so both paths give
	 * it the same double type.
	 */
	public void CriaTabelaCodigosFaturamento( SQLiteDatabase db ){
		db.execSQL("create table " + tbCodigosFaturamento + "( " +
			       CodigosFaturamento_id 	+ " integer primary key autoincrement, " +
			       CodigosFaturamentoCodigo + " text, " +
			       CodigosFaturamentoValor  + " double);");
	}

	/**
	 * Creates the table empty. The version 16 update fills defaults only in rows that already
	 * exist, so on a fresh database any row inserted without totalizapedentrega or contador holds
	 * NULL in them.
	 */
	public void CriaTabelaEmpresa( SQLiteDatabase db ){
		db.execSQL("create table " + tbEmpresa + "( " +
			       Empresa_id 	       + " integer primary key autoincrement, " +
			       EmpresaRazao        + " text, " +
			       EmpresaFone         + " text, " +
			       EmpresaEmail        + " text, " +
			       EmpresaSmtp         + " text, " +
			       EmpresaPorta        + " text, " +
			       EmpresaUsuario      + " text, " + 
			       EmpresaSenha        + " text, " +
			       EmpresaAutenticacao + " text, " +
			       EmpresaSsl          + " text," +
			       EmpresaTotalizaPedEntrega + " text," +
			       EmpresaContador     + " integer);");				
	}
	
	/**
	 * Steps are cumulative: every if whose threshold is above versaoAntiga runs, in ascending
	 * order. A device at version 14, for example, runs the steps for 15, 16, 17, 18, 19 and 20. No
	 * step exists for 4, 5, 12, 13 or 14. versaoNova is only logged, so each step must bring the
	 * schema to its own version whatever the target.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int versaoAntiga, int versaoNova) {	
	
        // The tag is the fully qualified class name, so these messages can be filtered by class in
        // logcat.
        Log.i(DbHelper.class.getName(), "Atualizando base de dados da versao " + versaoAntiga + " para versao " + versaoNova + ".");

        // alter table add appends the column at the end of the table. onCreate lists every column
        // added here last and in the same order, so fresh and upgraded tables also agree on column
        // positions.
        if (versaoAntiga < 2) 
        	db.execSQL("alter table " + tbFornecedorProdutos + " add " + FornecedorProdutosPreferencial + " text;");
        
        if (versaoAntiga < 3)
        	db.execSQL("alter table " + tbProdutos + " add " + ProdutoSairLista + " text;");
        
        // No backfill follows, so existing usuario rows get NULL in acessos.
        if (versaoAntiga < 6)
	        db.execSQL("alter table " + tbUsuario + " add " + VendedorAcessos + " integer;");
        
        if (versaoAntiga < 7)
	        db.execSQL("alter table " + tbCodigosFaturamento + " add " + CodigosFaturamentoValor + " double;");	
        
        if (versaoAntiga < 8)
	        db.execSQL("alter table " + tbProdutos + " add " + ProdutoDescontoAv + " text;");
        
        // Within this block, each alter must come before its update, or the update fails on a
        // missing column. Each update has no where clause, so it overwrites every row of its
        // table.
        if (versaoAntiga < 9) {
			db.execSQL("alter table " + tbUsuario+ " add " + VendedorSupervisor + " text;");
			db.execSQL("update " + tbUsuario+ " set " + VendedorSupervisor + " = 'N';");       	
		    db.execSQL("alter table " + tbClientes+ " add " + ClientesVendedor + " text;");       		
		    db.execSQL("update " + tbClientes+ " set " + ClientesVendedor + " = 'NAO INFORMADO';");
		    db.execSQL("alter table " + tbHistoricoPedidos+ " add " + HistoricoPedidosVendedor + " text;");       		
		    db.execSQL("update " + tbHistoricoPedidos+ " set " + HistoricoPedidosVendedor + " = 'NAO INFORMADO';");
		    db.execSQL("alter table " + tbDocumentosAberto + " add " + DocumentosAbertoVendedor + " text;");       		
		    db.execSQL("update " + tbDocumentosAberto + " set " + DocumentosAbertoVendedor + " = 'NAO INFORMADO';");
        }
        
        // Devices at version 9 or lower get vendas here, then lose and rebuild it in the version
        // 11 step.
        if (versaoAntiga < 10) {
        	
        	CriaTabelaVendas(db);
        }
        
        if (versaoAntiga < 11) {
        	
        	// if exists lets this statement run even if the table was never created. Dropping the
        	// table also removes its indexes, so CriaTabelaVendas can create them again under the
        	// same names.
        	db.execSQL("DROP TABLE IF EXISTS " + tbVendas);        	
        	CriaTabelaVendas(db);
        }
        
        if ( versaoAntiga < 15 ) {
        	
        	// No backfill, so existing products get NULL in previsaoentrega.
        	db.execSQL("alter table " + tbProdutos + " add " + ProdutoPrevisaoEntrega + " text;");        	
        }
        
        if ( versaoAntiga < 16 ) {
        	
        	db.execSQL("alter table " + tbEmpresa + " add " + EmpresaTotalizaPedEntrega + " text;");        	
        	db.execSQL("alter table " + tbEmpresa + " add " + EmpresaContador + " integer;");
        	// A single update sets both new columns in every existing empresa row, and it must
        	// follow both alters.
        	db.execSQL("update " + tbEmpresa + " set " + EmpresaTotalizaPedEntrega + " = 'N', " + EmpresaContador + " = 0 ;");
        	
        	// Creates the table and its status index from empty.
        	CriaTabelaAvisosProdutos(db);
        }
        
        if ( versaoAntiga < 17 ) {
        	        	
        	// Added with no value; the version 18 step fills it.
        	db.execSQL("alter table " + tbProdutos + " add " + ProdutoTeveEntrega + " text;");
        }
        
        if ( versaoAntiga < 18 ) {
        	
        	// Every product row ends up with 'N'. From version 16 or lower, steps 17 and 18 both
        	// run, so the new column is filled at once. From version 17, only this step runs, and
        	// it overwrites any teveentrega values the rows already held.
        	db.execSQL("update " + tbProdutos + " set " + ProdutoTeveEntrega + " = 'N';");
        }
        
        if ( versaoAntiga < 19 ) {
        	                	
        	// Existing users start with a descontoestado of 0 once the update below runs.
        	db.execSQL("alter table " + tbUsuario+ " add " + VendedorDescontoEstado + " real;");       		
		    db.execSQL("update " + tbUsuario+ " set " + VendedorDescontoEstado + " = 0;");	    
		    
		    // Existing products get 'N' here, the same value the version 18 step uses for
		    // teveentrega.
		    db.execSQL("alter table " + tbProdutos+ " add " + ProdutoAdicionalEstado + " text;");
		    db.execSQL("update " + tbProdutos + " set " + ProdutoAdicionalEstado + " = 'N';");
        }
        
        if ( versaoAntiga < 20 ) {
        	
        	// The last step. A later schema version needs its step below this one, with
        	// VersaoBaseDados raised to match.
        	CriaTabelaEstados(db);
        }
    }	
}
