/*
 * Static helpers shared by the screens. AcertaSpinners rebuilds three of the public spinner arrays
 * from local tables, so screens should build their spinners after it has run. Other helpers format
 * pt-BR money, numbers and dates, where screens use dd/MM/yyyy and the tables store yyyyMMdd, and
 * show dialogs. Network helpers probe the configured servers for a DSRESTConnection, download from
 * and upload to FTP, and extract zips into external storage. The rest read orders, clients and
 * products to write an HTML order file and mail it with an attachment. Each database helper opens
 * its adapter and closes it before returning.
 */
package br.seldalor.mobile.newkar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import br.seldalor.mobile.adapters.DBAdapterAvisosProdutos;
import br.seldalor.mobile.adapters.DBAdapterClientes;
import br.seldalor.mobile.adapters.DBAdapterDescontoAv;
import br.seldalor.mobile.adapters.DBAdapterEmpresa;
import br.seldalor.mobile.adapters.DBAdapterEstados;
import br.seldalor.mobile.adapters.DBAdapterItensPedidos;
import br.seldalor.mobile.adapters.DBAdapterPedidos;
import br.seldalor.mobile.adapters.DBAdapterPrazos;
import br.seldalor.mobile.adapters.DBAdapterProdutos;
import br.seldalor.mobile.adapters.DBAdapterTransportadoras;
import br.seldalor.mobile.adapters.DBAdapterUsuario;
import br.seldalor.mobile.classedados.Clientes;
import br.seldalor.mobile.classedados.Empresa;
import br.seldalor.mobile.classedados.Pedidos;
import br.seldalor.mobile.classedados.Produtos;
import br.seldalor.mobile.configuracoes.Configuracoes;

import com.embarcadero.javaandroid.DSRESTConnection;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

/**
 * Shared helpers of the screens. Paths given to the file, zip and FTP functions are relative to
 * the external storage root, e.g. Configuracoes.pastatemp + "backup.zip".
 */
public class Funcoes {

	/**
	 * Every currency, number and case conversion below uses this locale, so decimals use a comma
	 * and thousands a dot whatever the device locale is.
	 */
	private static final Locale BRASIL = new Locale("pt", "BR");

	//LISTAS DOS SPINNERS: os textos são comparados pelas telas, não alterar.
	public static String[] estados = {"AC", "AL", "AM", "AP", "BA", "CE", "DF", "ES", "GO", "MA", "MG", "MS", "MT", "PA",
		"PB", "PE", "PI", "PR", "RJ", "RN", "RO", "RR", "RS", "SC", "SE", "SP", "TO"};
	/**
	 * GeraArquivoPedido checks the order's fisicajuridica against "J" to choose between CNPJ and
	 * CPF, so these letters are compared as data and not only shown.
	 */
	public static String[] tipocliente = {"J", "F"};
	public static String[] ordemcliente = {"Razão Social", "Código", "Fantasia", "Bairro", "Cidade", "Última Compra"};
	public static String[] ordemproduto = {"Descrição", "Código"};
	public static String[] ordempedidos = {"Pedido", "Cliente", "Data"};
	public static String[] statuspedidos = {"Todos", "Digitado", "Transmitido"};
	public static String[] ordemhistoricopedidos = {"Pedido", "Cliente"};
	public static String[] ordemdocumentos = {"Vencimento", "Cliente"};
	public static String[] tipofrete = {"Cif", "Fob"};
	// Refeitas por AcertaSpinners a partir das tabelas; até lá têm uma entrada em branco.
	public static String[] grupoproduto = {"Todos"};
	/**
	 * The single blank entry keeps a spinner built before AcertaSpinners from having zero items.
	 */
	public static String[] estadosdescontos = {" "};
	public static String[] descontosav = {" "};

	/**
	 * Rebuilds the lists that come from the tables: the blank entry plus the estados siglas, the
	 * "descricao - Desconto: n%" texts of descontoav (DigitacaoPedidos selects them by that exact
	 * text) and "Todos" plus the product groups. Touches no view.
	 */
	public static void AcertaSpinners(Context ctx) {
		// The leading " " gives the estados spinner an empty first choice ahead of the real
		// siglas.
		List<String> lista = new ArrayList<String>();
		lista.add(" ");
		DBAdapterEstados dsEstados = new DBAdapterEstados(ctx);
		dsEstados.open();
		Cursor cursor = dsEstados.getConsultaEstados(null, "sigla");
		// The loop reads the current row before calling moveToNext, so the cursor is taken to be
		// already on its first row when it is returned. With zero rows the body never runs.
		for (int i = 0; i < cursor.getCount(); i++) {
			// trim removes padding from the stored sigla, so the text compares equal to the fixed
			// estados values.
			lista.add(cursor.getString(cursor.getColumnIndex("sigla")).trim());
			cursor.moveToNext();
		}
		cursor.close();
		dsEstados.close();
		// The field gets a new array instead of being changed in place. A spinner that already
		// holds the old array keeps showing the old values.
		estadosdescontos = lista.toArray(new String[0]);

		lista = new ArrayList<String>();
		// This uses the default pt-BR number format, which drops trailing zeros: a desconto of 5.5
		// shows as "5,5" and 10.0 shows as "10", so 10.0 gives "descricao - Desconto: 10%".
		NumberFormat formato = NumberFormat.getInstance(BRASIL);
		DBAdapterDescontoAv dsDesconto = new DBAdapterDescontoAv(ctx);
		dsDesconto.open();
		cursor = dsDesconto.getConsultaDescontoAv(null);
		for (int i = 0; i < cursor.getCount(); i++) {
			lista.add(cursor.getString(cursor.getColumnIndex("descricao")) + " - Desconto: " + formato.format(cursor.getDouble(cursor.getColumnIndex("desconto"))) + "%");
			cursor.moveToNext();
		}
		cursor.close();
		dsDesconto.close();
		// With no descontoav rows the list still gets one blank entry, as in the initial value, so
		// the array is never empty.
		if (lista.isEmpty())
			lista.add(" ");
		descontosav = lista.toArray(new String[0]);

		lista = new ArrayList<String>();
		lista.add("Todos");
		DBAdapterProdutos dsProdutos = new DBAdapterProdutos(ctx);
		dsProdutos.open();
		// distinct removes repeated groups and grupo <> '' drops products that have no group.
		// Because the query selects one column, the loop reads it with getString(0).
		cursor = dsProdutos.getConsultaProdutoSql("select distinct grupo from produtos where grupo <> '' order by grupo");
		for (int i = 0; i < cursor.getCount(); i++) {
			lista.add(cursor.getString(0));
			cursor.moveToNext();
		}
		cursor.close();
		dsProdutos.close();
		grupoproduto = lista.toArray(new String[0]);
	}

	//FORMATAÇÃO

	public static String FormataMoeda(double valor) {
		// Gives the real symbol with comma decimals, e.g. about "R$ 1.234,50" for 1234.5. The
		// exact spacing after the symbol comes from the platform's locale data.
		return NumberFormat.getCurrencyInstance(BRASIL).format(valor);
	}

	/**
	 * pt-BR number with exactly casas decimals: (1234.5, 2) gives "1.234,50".
	 */
	public static String FormataValor(double valor, int casas) {
		NumberFormat formato = NumberFormat.getNumberInstance(BRASIL);
		formato.setMinimumFractionDigits(casas);
		formato.setMaximumFractionDigits(casas);
		// Rounding is NumberFormat's default half-even, so 0.125 with 2 casas gives "0,12" and
		// 0.135 gives "0,14".
		return formato.format(valor);
	}

	public static int parteInteira(double valor) {
		// The cast truncates toward zero: 2.9 gives 2 and -2.7 gives -2. Values outside the int
		// range clamp to Integer.MAX_VALUE or MIN_VALUE.
		return (int) valor;
	}

	/**
	 * Lower-cases the text and upper-cases the first letter of every word, or only the first
	 * letter of the text when TodasPalavras is false.
	 */
	public static String Capitalize(String texto, boolean TodasPalavras) {
		// Lower-casing the whole text first means an all-caps input also comes out mixed case.
		char[] letras = texto.toLowerCase(BRASIL).toCharArray();
		boolean inicio = true;
		for (int i = 0; i < letras.length; i++) {
			// The first letter or digit after the start, or after whitespace, ends the word start.
			// A digit uses it up too, so "3M DO BRASIL" gives "3m Do Brasil". Punctuation such as
			// "(" does not use it up. With TodasPalavras false the flag is never set again, so
			// "JOSÉ DA SILVA" gives "José da silva".
			if (inicio && Character.isLetterOrDigit(letras[i])) {
				letras[i] = Character.toUpperCase(letras[i]);
				inicio = false;
			} else if (TodasPalavras && Character.isWhitespace(letras[i])) {
				inicio = true;
			}
		}
		return new String(letras);
	}

	/**
	 * Order observations for the server: null becomes "" and quotes are dropped, like the other
	 * texts of the order insert.
	 */
	public static String AjustaString(String texto) {
		// Single quotes, double quotes and backticks are all removed, so "O'Brien" becomes
		// "OBrien".
		return texto == null ? "" : texto.replace("'", "").replace("\"", "").replace("`", "");
	}

	//DATAS: tela dd/MM/yyyy, gravada yyyyMMdd.

	public static String AcertaData(String data) {
		// Plain slicing with no validation: an 8-character yyyyMMdd text is rearranged to
		// dd/MM/yyyy, and a shorter text throws StringIndexOutOfBoundsException.
		return data.substring(6, 8) + "/" + data.substring(4, 6) + "/" + data.substring(0, 4);
	}

	public static String GravaData(String data) {
		// This is the reverse of AcertaData. It expects exactly two-digit day and month with
		// slashes at positions 2 and 5, as isDateValid enforces.
		return data.substring(6, 10) + data.substring(3, 5) + data.substring(0, 2);
	}

	/**
	 * yyyyMMdd to yyyy-MM-dd, the literal of the server's DATE column PD_DATPED.
	 */
	public static String AcertaDataInsert(String data) {
		// The input is the stored yyyyMMdd form, not the screen form. Fewer than 8 characters
		// throws.
		return data.substring(0, 4) + "-" + data.substring(4, 6) + "-" + data.substring(6, 8);
	}

	public static boolean isDateValid(String data) {
		SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
		// Non-lenient parsing rejects impossible days, such as the 31st of a 30-day month, instead
		// of rolling them into the next month.
		formato.setLenient(false);
		try {
			formato.parse(data);
			// parse accepts one-digit day or month and ignores trailing text. The length check of
			// 10 rejects both, so only the exact dd/MM/yyyy shape passes.
			return data.length() == 10;
		} catch (ParseException e) {
			return false;
		}
	}

	public static String RetornaData() {
		// Uses the device clock and default time zone.
		return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
	}

	public static String RetornaDataHora() {
		return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
	}

	/**
	 * The date and time of c; "" when c is null (FTPFile.getTimestamp may be).
	 */
	public static String RetornaDataHora(Calendar c) {
		return c == null ? "" : new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(c.getTime());
	}

	/**
	 * Days from the due date (dd/MM/yyyy) to today: positive when overdue, negative when not yet
	 * due, 0 when the text is not a date.
	 */
	public static double DiasAtraso(String vencimento) {
		try {
			// The long day count widens to double, so callers get whole numbers.
			return DiasAteHoje(vencimento);
		} catch (ParseException e) {
			return 0;
		}
	}

	/**
	 * Days from the given dd/MM/yyyy date to today. Text that is not a date gives 99999, so that
	 * an update is forced.
	 */
	public static long DiasUltimaAtualizacao(String data) {
		try {
			// Callers treat a large count as an old update, so unparseable text falls on the
			// update side.
			return DiasAteHoje(data);
		} catch (ParseException e) {
			return 99999;
		}
	}

	private static long DiasAteHoje(String data) throws ParseException {
		SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
		formato.setLenient(false);
		Date inicio = formato.parse(data);
		// Today is formatted and parsed again to drop the time of day, so both dates are local
		// midnights and the difference is a whole number of days.
		Date hoje = formato.parse(formato.format(new Date()));
		// Rounded, because a day with a daylight-saving change is not 24 hours long.
		return Math.round((hoje.getTime() - inicio.getTime()) / 86400000.0);
	}

	//TELA

	public static void Mensagem(String titulo, String mensagem, Context ctx) {
		AlertDialog.Builder dialogo = new AlertDialog.Builder(ctx);
		dialogo.setTitle(titulo);
		dialogo.setIcon(R.drawable.iconeaplicacao);
		dialogo.setMessage(mensagem);
		// The null listener means OK only dismisses the dialog.
		dialogo.setPositiveButton("OK", null);
		dialogo.show();
	}

	/**
	 * Asks for an observation and records a notice for purchasing about the product (table
	 * avisosprodutos, sent to the server by the next update).
	 */
	public static void InsereAvisoProduto(final Context ctx, final String codigo, final String historico) {
		// The field is created before the builder and is final, so the Gravar listener can read
		// what the user typed when it is pressed.
		final EditText edObservacao = new EditText(ctx);
		AlertDialog.Builder dialogo = new AlertDialog.Builder(ctx);
		dialogo.setTitle("Avisar quando chegar");
		dialogo.setIcon(R.drawable.iconeaplicacao);
		dialogo.setMessage("Observação para o produto " + codigo + ":");
		dialogo.setView(edObservacao);
		dialogo.setPositiveButton("Gravar", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				DBAdapterAvisosProdutos dsAvisos = new DBAdapterAvisosProdutos(ctx);
				dsAvisos.open();
				// The adapter is opened and closed inside the click, so nothing stays open while
				// the dialog is shown. The boolean it returns picks the toast text.
				boolean gravou = dsAvisos.InsereAvisosInsertHelper("P", codigo, historico, edObservacao.getText().toString());
				dsAvisos.close();
				Toast.makeText(ctx, gravou ? "Aviso gravado." : "Falha na gravação do aviso.", Toast.LENGTH_SHORT).show();
			}
		});
		dialogo.setNegativeButton("Cancelar", null);
		dialogo.show();
	}

	/**
	 * Shows external + pasta + nome in iv, or pasta + "fundo_produto.jpg" when nome is empty or
	 * the file is missing. Large images are decoded scaled down.
	 */
	public static void CarregaImagemArquivo(String pasta, String nome, ImageView iv) {
		// pasta is joined to the storage root and to nome with no separator, so it must start and
		// end with one.
		String caminho = Environment.getExternalStorageDirectory() + pasta;
		if (nome == null || nome.equals("") || !new File(caminho + nome).isFile())
			nome = "fundo_produto.jpg";
		BitmapFactory.Options opcoes = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
		// sample size can be chosen before the real decode.
		opcoes.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(caminho + nome, opcoes);
		opcoes.inSampleSize = 1;
		// The sample size doubles until both sides fit in 1024. For 3000×2000: at 1, 3000 > 1024;
		// at 2, 1500 > 1024; at 4, 750×500 fits, so the image is decoded at a quarter of each
		// side. An unreadable file leaves the sizes negative, and the loop does not run.
		while (opcoes.outWidth / opcoes.inSampleSize > 1024 || opcoes.outHeight / opcoes.inSampleSize > 1024)
			opcoes.inSampleSize *= 2;
		opcoes.inJustDecodeBounds = false;
		iv.setImageBitmap(BitmapFactory.decodeFile(caminho + nome, opcoes));
	}

	//CONEXÕES

	public static boolean ConexaoDadosPresente(ConnectivityManager cm) {
		NetworkInfo rede = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, and that case counts as
		// offline.
		return rede != null && rede.isConnected();
	}

	/**
	 * Connection to the first server of Configuracoes.ipservidor ("host port") that accepts a
	 * socket within Timeout, starting at the user's preferred one; the preferred one when none
	 * answers, so the caller's request fails with DBXException. Worker threads only.
	 */
	public static DSRESTConnection getConnection(Context ctx, int Timeout) {
		DBAdapterUsuario dsUsuario = new DBAdapterUsuario(ctx);
		dsUsuario.open();
		// The preferred server is a 1-based position in Configuracoes.ipservidor.
		int preferencial = dsUsuario.getUsuario().getServidorPreferencial();
		dsUsuario.close();
		int total = Configuracoes.ipservidor.length;
		// An unset or out-of-range preference falls back to the first server.
		if (preferencial < 1 || preferencial > total)
			preferencial = 1;
		for (int k = 0; k < total; k++) {
			// The index rotates from the preferred server. With 3 servers and preference 2, k = 0,
			// 1, 2 gives indexes 1, 2, 0, so servers 2, 3 and 1 are tried in that order.
			DSRESTConnection conn = CriaConexao(Configuracoes.ipservidor[(preferencial - 1 + k) % total], Timeout);
			// A plain socket only checks that the host accepts a connection. It is closed in the
			// finally block on success too, and the returned DSRESTConnection makes its own
			// connections later.
			Socket socket = new Socket();
			try {
				// Socket.connect reads Timeout as milliseconds, and the same value is the timeout
				// given to the DSRESTConnection.
				socket.connect(new InetSocketAddress(conn.getHost(), conn.getPort()), Timeout);
				return conn;
			} catch (IOException e) {
				Log.e("Epsystem Mobile", "Servidor " + conn.getHost() + " " + conn.getPort() + ": " + e.toString());
			} finally {
				try {
					socket.close();
				} catch (IOException e) {
					Log.e("Epsystem Mobile", e.toString());
				}
			}
		}
		// Built again from the preferred entry, after every probe has failed.
		return CriaConexao(Configuracoes.ipservidor[preferencial - 1], Timeout);
	}

	private static DSRESTConnection CriaConexao(String servidor, int Timeout) {
		// The entry is split on one space into host and port. A missing port throws
		// ArrayIndexOutOfBoundsException, and a non-numeric port throws NumberFormatException.
		String[] partes = servidor.split(" ");
		return new DSRESTConnection(partes[0], Integer.parseInt(partes[1]), Timeout);
	}

	//ARQUIVOS, FTP E ZIP

	public static boolean ApagaArquivo(String caminho) {
		// Gives false when the file does not exist or could not be deleted.
		return new File(Environment.getExternalStorageDirectory() + caminho).delete();
	}

	/**
	 * Downloads arquivo from the folder of the FTP set tipo ("cadastro", "imagens" or "backup")
	 * into external + destino. For "cadastro" with Alternativo, a failure on the first server is
	 * retried on the second. True only when the file was fully retrieved.
	 */
	public static boolean ftpDownload(String tipo, String arquivo, String destino, boolean Alternativo) {
		// One local file serves all attempts, so a retry on the second server rewrites whatever
		// the first attempt left.
		File local = new File(Environment.getExternalStorageDirectory() + destino);
		// tipo is compared exactly. Any value other than "imagens" or "backup" uses the main
		// cadastro server.
		if (tipo.equals("imagens"))
			return ftpBaixa(Configuracoes.hostftpimagens, Configuracoes.portaftpimagens, Configuracoes.loginftpimagens, Configuracoes.senhaftpimagens, Configuracoes.pastaftpimagens + arquivo, local);
		if (tipo.equals("backup"))
			return ftpBaixa(Configuracoes.hostftpbackup, Configuracoes.portaftpbackup, Configuracoes.loginftpbackup, Configuracoes.senhaftpbackup, Configuracoes.pastaftpbackup + arquivo, local);
		if (ftpBaixa(Configuracoes.hostftp, Configuracoes.portaftp, Configuracoes.loginftp, Configuracoes.senhaftp, Configuracoes.pastaftp + arquivo, local))
			return true;
		// The second server is tried only when Alternativo is true and the main one failed.
		return Alternativo && ftpBaixa(Configuracoes.hostftp2, Configuracoes.portaftp2, Configuracoes.loginftp2, Configuracoes.senhaftp2, Configuracoes.pastaftp2 + arquivo, local);
	}

	private static boolean ftpBaixa(String host, int porta, String login, String senha, String remoto, File local) {
		FTPClient ftp = new FTPClient();
		// Stays false when the login is refused or an IOException occurs, and it is set only by
		// retrieveFile's result.
		boolean baixou = false;
		try {
			ftp.connect(host, porta);
			if (ftp.login(login, senha)) {
				// Binary type stops line-ending conversion that would corrupt zips and images.
				// Passive mode makes the device open the data connection.
				ftp.setFileType(FTP.BINARY_FILE_TYPE);
				ftp.enterLocalPassiveMode();
				local.getParentFile().mkdirs();
				// Opening the stream truncates any existing local file, so a failed transfer
				// leaves it empty or partial.
				OutputStream saida = new FileOutputStream(local);
				try {
					baixou = ftp.retrieveFile(remoto, saida);
				} finally {
					saida.close();
				}
			}
		} catch (IOException e) {
			// The log holds host, port and remote path, but not the login or password.
			Log.e("Epsystem Mobile", "ftp " + host + ":" + porta + remoto + ": " + e.toString());
		} finally {
			// Runs on every path, including a refused login, so the control connection is always
			// released.
			FtpEncerra(ftp);
		}
		return baixou;
	}

	/**
	 * Sends external + pastatemp + origem to the backup FTP as pastaftpbackup + destino. Throws
	 * when it does not succeed.
	 */
	public static boolean ftpUpload(String origem, String destino) throws IOException {
		// Every failure is thrown as IOException instead of returned, so the true below is the
		// only value returned.
		FTPClient ftp = new FTPClient();
		try {
			ftp.connect(Configuracoes.hostftpbackup, Configuracoes.portaftpbackup);
			if (!ftp.login(Configuracoes.loginftpbackup, Configuracoes.senhaftpbackup))
				throw new IOException("Login recusado pelo ftp de backup.");
			ftp.setFileType(FTP.BINARY_FILE_TYPE);
			ftp.enterLocalPassiveMode();
			// origem is relative to pastatemp on the device, while destino is relative to
			// pastaftpbackup on the server.
			InputStream entrada = new FileInputStream(Environment.getExternalStorageDirectory() + Configuracoes.pastatemp + origem);
			try {
				if (!ftp.storeFile(Configuracoes.pastaftpbackup + destino, entrada))
					throw new IOException("Envio recusado pelo ftp: " + ftp.getReplyString());
			} finally {
				entrada.close();
			}
			return true;
		} finally {
			FtpEncerra(ftp);
		}
	}

	static void FtpEncerra(FTPClient ftp) {
		// An unconnected client needs no cleanup. Logout and disconnect each have their own try,
		// so a failed logout still disconnects.
		if (ftp.isConnected()) {
			try {
				ftp.logout();
			} catch (IOException e) {
				Log.e("Epsystem Mobile", e.toString());
			}
			try {
				ftp.disconnect();
			} catch (IOException e) {
				Log.e("Epsystem Mobile", e.toString());
			}
		}
	}

	/**
	 * Copies what is left of entrada into saida; closes neither.
	 */
	public static void Copia(InputStream entrada, OutputStream saida) throws IOException {
		// An 8 KB buffer is reused for the whole copy.
		byte[] buffer = new byte[8192];
		// read blocks until at least one byte or the end is reached, so the test above zero stops
		// the loop at end of stream (-1).
		for (int n; (n = entrada.read(buffer)) > 0;)
			saida.write(buffer, 0, n);
	}

	/**
	 * Number of entries of the zip external + zip; 0 when it cannot be read.
	 */
	public static int TotalArquivoZip(String zip) {
		try {
			ZipFile arquivo = new ZipFile(Environment.getExternalStorageDirectory() + zip);
			// size counts all entries, including directory entries, the same count extrairZip uses
			// for its bar.
			int total = arquivo.size();
			arquivo.close();
			return total;
		} catch (IOException e) {
			Log.e("Epsystem Mobile", e.toString());
			return 0;
		}
	}

	public static boolean extrairZip(String zip, String destino) {
		// The same extraction with no progress bar.
		return extrairZip(zip, destino, null);
	}

	/**
	 * Extracts the zip external + zip into external + destino, overwriting files, and keeps the
	 * zip. Entries must be plain file names. pb, when given, counts the entries. False on any
	 * error.
	 */
	public static boolean extrairZip(String zip, String destino, ProgressBar pb) {
		File pasta = new File(Environment.getExternalStorageDirectory() + destino);
		// The destination folders are created before the zip is opened, so they exist even when
		// extraction fails.
		pasta.mkdirs();
		try {
			ZipFile arquivo = new ZipFile(Environment.getExternalStorageDirectory() + zip);
			try {
				if (pb != null) {
					pb.setProgress(0);
					// The bar's maximum is the entry count, and the counter also advances for
					// directory entries, so the bar reaches its maximum on success.
					pb.setMax(arquivo.size());
				}
				int contador = 0;
				for (Enumeration<? extends ZipEntry> entradas = arquivo.entries(); entradas.hasMoreElements();) {
					ZipEntry entrada = entradas.nextElement();
					String nome = entrada.getName();
					if (!entrada.isDirectory()) {
						// The first entry that fails the name check stops extraction with false.
						// Files already written stay, and the finally block still closes the zip.
						if (!AtualizacaoImagens.nomeArquivoSimples(nome)) {
							Log.e("Epsystem Mobile", "Nome inválido no zip: " + nome);
							return false;
						}
						InputStream leitura = arquivo.getInputStream(entrada);
						// Entries are written flat into pasta, and an existing file with that name
						// is overwritten.
						OutputStream saida = new FileOutputStream(new File(pasta, nome));
						try {
							Copia(leitura, saida);
						} finally {
							saida.close();
							leitura.close();
						}
					}
					// Progress is updated on the calling thread after each entry.
					if (pb != null)
						pb.setProgress(++contador);
				}
			} finally {
				arquivo.close();
			}
			return true;
		} catch (IOException e) {
			Log.e("Epsystem Mobile", e.toString());
			return false;
		}
	}

	//DADOS

	/**
	 * "S" when the local user is a supervisor, else "N".
	 */
	public static String VerificaSupervisor(Context ctx) {
		DBAdapterUsuario dsUsuario = new DBAdapterUsuario(ctx);
		dsUsuario.open();
		String supervisor = dsUsuario.getUsuario().getSupervisor();
		dsUsuario.close();
		// Any value other than exactly "S", including null, gives "N".
		return "S".equals(supervisor) ? "S" : "N";
	}

	/**
	 * The prazo of every prazos row whose value range holds valor; empty when none does.
	 */
	public static List<String> RetornaPrazos(double valor, Context ctx) {
		List<String> prazos = new ArrayList<String>();
		// Locale.US forces a dot decimal in the SQL literal: 1234.5 becomes "1234.500000", where
		// pt-BR would give a comma and break the clause.
		String numero = String.format(Locale.US, "%f", valor);
		DBAdapterPrazos dsPrazos = new DBAdapterPrazos(ctx);
		dsPrazos.open();
		// Both bounds are inclusive, so a value equal to one row's valorfinal and the next row's
		// valorinicial returns both prazos.
		Cursor cursor = dsPrazos.getConsultaPrazos("valorinicial <= " + numero + " and valorfinal >= " + numero, "codigo");
		for (int i = 0; i < cursor.getCount(); i++) {
			prazos.add(cursor.getString(cursor.getColumnIndex("prazo")));
			cursor.moveToNext();
		}
		cursor.close();
		dsPrazos.close();
		return prazos;
	}

	/**
	 * Writes the order (pedidos _id = NumeroPedido) with its client and items as HTML to
	 * external + pastatemp + NumeroPedido + ".html". False on any error.
	 */
	public static boolean GeraArquivoPedido(String NumeroPedido, Context ctx) {
		try {
			DBAdapterPedidos dsPedidos = new DBAdapterPedidos(ctx);
			dsPedidos.open();
			// A NumeroPedido that is not an integer throws NumberFormatException, which the outer
			// catch turns into false.
			Pedidos pedido = dsPedidos.getPedido("_id = " + Integer.parseInt(NumeroPedido));
			dsPedidos.close();
			// An id of 0 is taken to mean that no order matched.
			if (pedido.getId() == 0)
				return false;

			DBAdapterEmpresa dsEmpresa = new DBAdapterEmpresa(ctx);
			dsEmpresa.open();
			Empresa empresa = dsEmpresa.getEmpresa(null);
			dsEmpresa.close();

			// Cliente 0 é um cliente novo, cujos dados estão no próprio pedido.
			String codigo, razao, documento, endereco, cidade, fone, email;
			if (pedido.getCliente().doubleValue() == 0.0) {
				codigo = "Cliente novo";
				razao = pedido.getRazao();
				// Only "J" selects the CNPJ. Any other value, including null, selects the CPF.
				documento = "J".equals(pedido.getFisicajuridica()) ? pedido.getCnpj() : pedido.getCpf();
				// Junta skips blank parts: "Rua A", "10", "Centro" gives "Rua A, 10 - Centro", and
				// a blank number gives "Rua A - Centro".
				endereco = Junta(Junta(pedido.getEndereco(), pedido.getEndereconumero(), ", "), pedido.getBairro(), " - ");
				cidade = Junta(pedido.getCidade(), pedido.getUf(), "/");
				fone = pedido.getFone1();
				email = pedido.getEmail();
			} else {
				DBAdapterClientes dsClientes = new DBAdapterClientes(ctx);
				dsClientes.open();
				// Client codes are stored as six zero-padded digits: 123.0 formats to "000123",
				// and sqlEscapeString quotes it as '000123'.
				Clientes cliente = dsClientes.getCliente("codigo = " + DatabaseUtils.sqlEscapeString(String.format("%06.0f", pedido.getCliente())));
				dsClientes.close();
				// Formatted the same way again for display in the Cliente row.
				codigo = String.format("%06.0f", pedido.getCliente());
				razao = cliente.getRazao();
				documento = Junta(cliente.getCnpj(), cliente.getCpf(), " ");
				endereco = Junta(cliente.getEndereco(), cliente.getBairro(), " - ");
				cidade = Junta(cliente.getCidade(), cliente.getEstado(), "/");
				fone = cliente.getTelefone1();
				email = cliente.getEmail();
			}

			DBAdapterTransportadoras dsTransportadoras = new DBAdapterTransportadoras(ctx);
			dsTransportadoras.open();
			// Here the code is compared as an unquoted number, and Locale.US keeps the literal
			// free of separators.
			String transportadora = dsTransportadoras.getTransportadora("codigo = " + String.format(Locale.US, "%.0f", pedido.getTransportadora())).getRazao();
			dsTransportadoras.close();

			// A cotação takes precedence: when both flags are "S", the title is the quotation one.
			String titulo = "S".equals(pedido.getCotacao()) ? "Cotação de Vendas" : "S".equals(pedido.getComplemento()) ? "Complemento de Vendas" : "Pedido de Vendas";

			// The name uses NumeroPedido as given, so "012" writes "012.html" even though the
			// query used 12.
			File arquivo = new File(Environment.getExternalStorageDirectory() + Configuracoes.pastatemp + NumeroPedido + ".html");
			arquivo.getParentFile().mkdirs();
			// FileWriter writes with the platform default charset, which on Android is UTF-8 and
			// matches the META declaration below.
			BufferedWriter bw = new BufferedWriter(new FileWriter(arquivo));
			try {
				bw.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">");
				bw.newLine();
				bw.write("<HTML>");
				bw.newLine();
				bw.write("<HEAD>");
				bw.newLine();
				bw.write("<META http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">");
				bw.newLine();
				bw.write("<TITLE>" + titulo + " " + Html(NumeroPedido) + "</TITLE>");
				bw.newLine();
				bw.write("</HEAD>");
				bw.newLine();
				bw.write("<BODY>");
				bw.newLine();
				bw.write("<TABLE BORDER=1 cellspacing=1 WIDTH=600>");
				bw.newLine();
				bw.write("	<TR>");
				bw.newLine();
				bw.write("		<TD COLSPAN=5>");
				bw.newLine();
				bw.write("			<TABLE BORDER=1 cellspacing=0 frame=\"void\" BORDER RULES=cols>");
				bw.newLine();
				bw.write("				<TR>");
				bw.newLine();
				bw.write("					<TD WIDTH=420><FONT face=\"Arial\" SIZE=3><b>" + Html(Capitalize(empresa.getRazao(), true)) + "</b><br><FONT face=\"Arial\" SIZE=2>Emissao: " + RetornaDataHora() + "</TD>");
				bw.newLine();
				bw.write("					<TD WIDTH=180><P ALIGN=RIGHT><FONT face=\"Arial\" SIZE=3><b>Fone: " + Html(empresa.getFone()) + "</b></P></TD>");
				bw.newLine();
				bw.write("				</TR>");
				bw.newLine();
				bw.write("			</TABLE>");
				bw.newLine();
				bw.write("		</TD>");
				bw.newLine();
				bw.write("	</TR>");
				bw.newLine();
				bw.write("	<TR>");
				bw.newLine();
				bw.write("		<TD COLSPAN=5 bgcolor=\"#cccccc\"><P ALIGN=CENTER><FONT face=\"Arial\" SIZE=2><b>" + titulo + " " + Html(NumeroPedido) + " - " + Html(AcertaData(pedido.getData())) + "</b></P></TD>");
				bw.newLine();
				bw.write("	</TR>");
				bw.newLine();
				// Values pass through Html before Linha. Labels are fixed texts and are written
				// unescaped.
				Linha(bw, "Cliente", Html(codigo) + " - " + Html(razao) + "<br>" + Html(documento));
				Linha(bw, "Endereço", Html(endereco) + "<br>" + Html(cidade));
				Linha(bw, "Contato", Html(fone) + " " + Html(email));
				Linha(bw, "Prazo NF / OS", Html(pedido.getCondicaopagamentonf()) + " / " + Html(pedido.getCondicaopagamentoos()));
				Linha(bw, "Transportadora", Html(String.format("%06.0f", pedido.getTransportadora())) + " - " + Html(transportadora) + " (Frete " + Html(pedido.getTipofrete()) + ")");
				Linha(bw, "Observações", Html(pedido.getObservacoes()));
				bw.write("	<TR>");
				bw.newLine();
				bw.write("		<TD WIDTH = 70><P ALIGN=LEFT><FONT face=\"Arial\" SIZE=2><b>Código</b></P></TD>");
				bw.newLine();
				bw.write("		<TD WIDTH = 300><P ALIGN=LEFT><FONT face=\"Arial\" SIZE=2><b>Descrição</b></P></TD>");
				bw.newLine();
				bw.write("		<TD WIDTH = 50><P ALIGN=RIGHT><FONT face=\"Arial\" SIZE=2><b>Qtde</b></P></TD>");
				bw.newLine();
				bw.write("		<TD WIDTH = 80><P ALIGN=RIGHT><FONT face=\"Arial\" SIZE=2><b>Unitário</b></P></TD>");
				bw.newLine();
				bw.write("		<TD WIDTH = 100><P ALIGN=RIGHT><FONT face=\"Arial\" SIZE=2><b>Total</b></P></TD>");
				bw.newLine();
				bw.write("	</TR>");
				bw.newLine();

				DBAdapterItensPedidos dsItens = new DBAdapterItensPedidos(ctx);
				dsItens.open();
				DBAdapterProdutos dsProdutos = new DBAdapterProdutos(ctx);
				dsProdutos.open();
				// The order's items are listed in insertion order.
				Cursor cursor = dsItens.ConsultaItensPedido("pedido = " + pedido.getId(), "_id");
				double Total = 0;
				for (int i = 0; i < cursor.getCount(); i++) {
					String codigoproduto = cursor.getString(cursor.getColumnIndex("codigoproduto"));
					double quantidade = cursor.getDouble(cursor.getColumnIndex("quantidade"));
					// Como em ListaItensPedido: o total soma as partes NF e OS.
					double ValorTotal = cursor.getDouble(cursor.getColumnIndex("quantidadenf")) * cursor.getDouble(cursor.getColumnIndex("valornf"))
							+ cursor.getDouble(cursor.getColumnIndex("quantidadeos")) * cursor.getDouble(cursor.getColumnIndex("valoros"));
					// The product is looked up per item only for its descrição and aplicação.
					Produtos produto = dsProdutos.getProduto("codigo = " + DatabaseUtils.sqlEscapeString(codigoproduto), null);
					Total += ValorTotal;
					bw.write("	<TR>");
					bw.newLine();
					bw.write("		<TD WIDTH = 70><P ALIGN=LEFT><FONT face=\"Arial\" SIZE=2>" + Html(codigoproduto) + "</P></TD>");
					bw.newLine();
					bw.write("		<TD WIDTH = 300><P ALIGN=LEFT><FONT face=\"Arial\" SIZE=2>" + Html(produto.getDescricao()) + " " + Html(produto.getAplicacao()) + "</P></TD>");
					bw.newLine();
					// The quantity is shown with no decimals, rounded half-even like FormataValor.
					bw.write("		<TD WIDTH = 50><P ALIGN=RIGHT><FONT face=\"Arial\" SIZE=2>" + FormataValor(quantidade, 0) + "</P></TD>");
					bw.newLine();
					// The unit price is derived from the NF plus OS total: 3 units totalling 10.00
					// show as 3,3333. Zero quantity leaves the cell blank instead of showing a
					// division result.
					bw.write("		<TD WIDTH = 80><P ALIGN=RIGHT><FONT face=\"Arial\" SIZE=2>" + (quantidade == 0 ? "" : FormataValor(ValorTotal / quantidade, 4)) + "</P></TD>");
					bw.newLine();
					bw.write("		<TD WIDTH = 100><P ALIGN=RIGHT><FONT face=\"Arial\" SIZE=2>" + FormataValor(ValorTotal, 2) + "</P></TD>");
					bw.newLine();
					bw.write("	</TR>");
					bw.newLine();
					cursor.moveToNext();
				}
				cursor.close();
				dsProdutos.close();
				dsItens.close();

				bw.write("	<TR>");
				bw.newLine();
				bw.write("		<TD COLSPAN=4 bgcolor=\"#cccccc\"  STYLE=\"padding-right: 0.1cm\"><P ALIGN=RIGHT><FONT face=\"Arial\" SIZE=2><b>Total: </b></P></TD>");
				bw.newLine();
				// The grand total is the sum of the rounded-for-display rows' unrounded values,
				// formatted as currency.
				bw.write("		<TD bgcolor=\"#cccccc\"  STYLE=\"padding-right: 0.1cm\"><P ALIGN=RIGHT><FONT face=\"Arial\" SIZE=2><b>" + FormataMoeda(Total) + "</b></P></TD>");
				bw.newLine();
				bw.write("	</TR>");
				bw.newLine();
				bw.write("</TABLE>");
				bw.newLine();
				bw.write("</BODY>");
				bw.newLine();
				bw.write("</HTML>");
				bw.newLine();
			} finally {
				// Closing flushes the buffer. Without it, the end of the file may never reach
				// storage.
				bw.close();
			}
			return true;
		} catch (Exception e) {
			Log.e("Epsystem Mobile", e.toString());
			return false;
		}
	}

	/**
	 * Writes a two-cell row: a 70-wide label and a text spanning the other four of the item
	 * table's five columns, so both tables line up.
	 */
	private static void Linha(BufferedWriter bw, String rotulo, String texto) throws IOException {
		bw.write("	<TR>");
		bw.newLine();
		bw.write("		<TD WIDTH = 70><P ALIGN=LEFT><FONT face=\"Arial\" SIZE=2><b>" + rotulo + "</b></P></TD>");
		bw.newLine();
		bw.write("		<TD COLSPAN=4><P ALIGN=LEFT><FONT face=\"Arial\" SIZE=2>" + texto + "</P></TD>");
		bw.newLine();
		bw.write("	</TR>");
		bw.newLine();
	}

	private static String Html(String texto) {
		// htmlEncode escapes <, >, & and quotes, so client and product texts cannot break the
		// markup.
		return texto == null ? "" : TextUtils.htmlEncode(texto);
	}

	private static String Junta(String a, String b, String separador) {
		// A blank first part yields the second part unchanged, or "" when it is null. A blank
		// second part yields the first alone, so no dangling separator appears.
		if (a == null || a.trim().equals(""))
			return b == null ? "" : b;
		return b == null || b.trim().equals("") ? a : a + separador + b;
	}

	/**
	 * Sends the message with the file external + pastatemp + anexo attached, through the SMTP
	 * server of the empresa row (smtp, porta, usuario/senha when autenticacao is "S", SSL when
	 * ssl is "S"), from the empresa email. True when sent.
	 */
	public static boolean EnviaEmail(String para, String assunto, String corpo, String anexo, Context ctx) {
		try {
			DBAdapterEmpresa dsEmpresa = new DBAdapterEmpresa(ctx);
			dsEmpresa.open();
			Empresa empresa = dsEmpresa.getEmpresa("");
			dsEmpresa.close();

			boolean autentica = "S".equals(empresa.getAutenticacao());
			Properties propriedades = new Properties();
			propriedades.put("mail.smtp.host", empresa.getSmtp());
			propriedades.put("mail.smtp.port", empresa.getPorta());
			propriedades.put("mail.smtp.auth", autentica ? "true" : "false");
			propriedades.put("mail.smtp.ssl.enable", "S".equals(empresa.getSsl()) ? "true" : "false");

			// No Authenticator is given to the session. Credentials, when needed, go to
			// Transport.send instead.
			MimeMessage mensagem = new MimeMessage(Session.getInstance(propriedades));
			mensagem.setFrom(new InternetAddress(empresa.getEmail()));
			// InternetAddress.parse accepts a comma-separated list, so para may hold several
			// recipients. A malformed address throws and gives false.
			mensagem.setRecipients(Message.RecipientType.TO, InternetAddress.parse(para));
			// UTF-8 charsets keep accented subject and body text intact.
			mensagem.setSubject(assunto, "UTF-8");
			MimeBodyPart texto = new MimeBodyPart();
			texto.setText(corpo, "UTF-8");
			MimeBodyPart arquivo = new MimeBodyPart();
			arquivo.attachFile(new File(Environment.getExternalStorageDirectory() + Configuracoes.pastatemp + anexo));
			Multipart partes = new MimeMultipart();
			// The text part is added first, so mail clients show it as the body and the file as
			// the attachment.
			partes.addBodyPart(texto);
			partes.addBodyPart(arquivo);
			mensagem.setContent(partes);

			if (autentica)
				Transport.send(mensagem, empresa.getUsuario(), empresa.getSenha());
			else
				Transport.send(mensagem);
			return true;
		} catch (Exception e) {
			Log.e("Epsystem Mobile", e.toString());
			return false;
		}
	}

}
