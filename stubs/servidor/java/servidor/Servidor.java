// Stand-in for the company server (not the real one): DataSnap REST calls, FTP folders and SMTP receiver, all on 127.0.0.1.
package servidor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.Listener;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.sun.net.httpserver.HttpServer;

import jakarta.mail.internet.MimeMessage;

// Lê portas, usuários e pastas dos arquivos de configuração do próprio app (res/values, a partir da
// pasta do projeto). A cada início o banco H2 em memória é novo, criado por dados/schema.sql e seed.sql.
public class Servidor {
	private static final File DADOS = new File("stubs/servidor/dados");

	private final File pastaTrabalho;
	private final List<HttpServer> servidoresHttp = new ArrayList<HttpServer>();
	private String url;
	private Connection conexao;
	private FtpServer ftp;
	private GreenMail correio;
	private MimeMessage[] recebidas = new MimeMessage[0];
	private long partida;

	public Servidor(File pastaTrabalho) {
		this.pastaTrabalho = pastaTrabalho;
	}

	public void iniciar() throws Exception {
		try {
			partida = System.currentTimeMillis();
			Map<String, String> textos = new HashMap<String, String>();
			NodeList nos = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("src/main/res/values/strings.xml"))
					.getElementsByTagName("string");
			for (int i = 0; i < nos.getLength(); i++)
				textos.put(((Element) nos.item(i)).getAttribute("name"), nos.item(i).getTextContent());
			List<Integer> portas = new ArrayList<Integer>();
			nos = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("src/main/res/values/arrays.xml"))
					.getElementsByTagName("string-array");
			for (int i = 0; i < nos.getLength(); i++)
				if (((Element) nos.item(i)).getAttribute("name").equals("ipservidor")) {
					NodeList itens = ((Element) nos.item(i)).getElementsByTagName("item");
					for (int j = 0; j < itens.getLength(); j++)
						portas.add(Integer.parseInt(itens.item(j).getTextContent().trim().split("\\s+")[1]));
				}

			url = "jdbc:h2:mem:servidor" + System.nanoTime() + ";DB_CLOSE_DELAY=-1";
			conexao = DriverManager.getConnection(url);
			try (Statement comando = conexao.createStatement()) {
				for (String script : new String[] { "schema.sql", "seed.sql" })
					comando.execute("RUNSCRIPT FROM '" + new File(DADOS, script).getAbsolutePath().replace("'", "''") + "' CHARSET 'UTF-8'");
			}

			File raiz = pastaFtp();
			for (String tipo : new String[] { "ftp", "ftp2", "ftpbackup", "ftpimagens" })
				new File(raiz, textos.get("pasta" + tipo)).mkdirs();
			// Cada subpasta de dados/imagens vira um zip na pasta de imagens
			for (File grupo : new File(DADOS, "imagens").listFiles())
				try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(new File(raiz, textos.get("pastaftpimagens")), grupo.getName() + ".ZIP")))) {
					for (File imagem : grupo.listFiles()) {
						zip.putNextEntry(new ZipEntry(imagem.getName()));
						zip.write(Files.readAllBytes(imagem.toPath()));
						zip.closeEntry();
					}
				}

			// O arquivo de atualização do app (um substituto) fica no caminho de localdownloadaplicacao
			ServicoTSM servico = new ServicoTSM(conexao, new File(raiz, textos.get("pastaftp")),
					URI.create(textos.get("localdownloadaplicacao")).getPath() + textos.get("nomeadaplicacao"), new File(DADOS, "aplicacao.apk"));
			for (int porta : portas) {
				HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
				http.createContext("/", servico);
				http.start();
				servidoresHttp.add(http);
			}

			// FTP: cadastro e imagens só leitura, backup com escrita; todos com raiz na pasta ftp
			FtpServerFactory fabrica = new FtpServerFactory();
			PropertiesUserManagerFactory fabricaUsuarios = new PropertiesUserManagerFactory();
			fabricaUsuarios.setPasswordEncryptor(new ClearTextPasswordEncryptor());
			UserManager usuarios = fabricaUsuarios.createUserManager();
			Map<String, Listener> ouvintes = new HashMap<String, Listener>();
			for (String tipo : new String[] { "ftp", "ftp2", "ftpimagens", "ftpbackup" }) {
				BaseUser usuario = new BaseUser();
				usuario.setName(textos.get("login" + tipo));
				usuario.setPassword(textos.get("senha" + tipo));
				usuario.setHomeDirectory(raiz.getAbsolutePath());
				if (tipo.equals("ftpbackup"))
					usuario.setAuthorities(List.<Authority>of(new WritePermission()));
				usuarios.save(usuario);
				ListenerFactory ouvinte = new ListenerFactory();
				ouvinte.setServerAddress("127.0.0.1");
				ouvinte.setPort(Integer.parseInt(textos.get("porta" + tipo)));
				ouvintes.put("porta" + ouvinte.getPort(), ouvinte.createListener());
			}
			fabrica.setUserManager(usuarios);
			fabrica.setListeners(ouvintes);
			ftp = fabrica.createServer();
			ftp.start();

			// SMTP na porta gravada na EMPRESA (a que o app recebe em DadosEmpresa)
			try (Statement comando = conexao.createStatement(); ResultSet rs = comando.executeQuery("SELECT PORTA FROM EMPRESA")) {
				rs.next();
				correio = new GreenMail(new ServerSetup(Integer.parseInt(rs.getString(1)), "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
			}
			correio.start();
		} catch (Exception e) {
			parar();
			throw e;
		}
	}

	// Libera todas as portas; iniciar() pode ser chamado de novo em seguida
	public void parar() {
		for (HttpServer http : servidoresHttp)
			http.stop(0);
		servidoresHttp.clear();
		if (ftp != null)
			ftp.stop();
		ftp = null;
		if (correio != null) {
			emails();
			correio.stop();
		}
		correio = null;
		if (conexao != null)
			try (Statement comando = conexao.createStatement()) {
				comando.execute("SHUTDOWN");
			} catch (SQLException e) {
				// o banco já estava fechado
			}
		conexao = null;
	}

	// Uma conexão nova ao banco do servidor (feche-a ao terminar)
	public Connection banco() {
		try {
			return DriverManager.getConnection(url);
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	// Mensagens recebidas por SMTP; cada uma também fica gravada em <pasta de trabalho>/correio/*.eml
	public MimeMessage[] emails() {
		if (correio != null)
			recebidas = correio.getReceivedMessages();
		File pasta = new File(pastaTrabalho, "correio");
		pasta.mkdirs();
		try {
			for (int i = 0; i < recebidas.length; i++) {
				File eml = new File(pasta, partida + "_" + String.format("%03d", i + 1) + ".eml");
				if (!eml.exists())
					try (OutputStream saida = new FileOutputStream(eml)) {
						recebidas[i].writeTo(saida);
					}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return recebidas;
	}

	public File pastaFtp() {
		return new File(pastaTrabalho, "ftp");
	}

	// Uso: (na pasta do projeto) java servidor.Servidor [pasta de trabalho]; para com Ctrl+C
	public static void main(String[] args) throws Exception {
		Servidor servidor = new Servidor(new File(args.length > 0 ? args[0] : "target/servidor"));
		servidor.iniciar();
		Runtime.getRuntime().addShutdownHook(new Thread(servidor::parar));
		System.out.println("Servidor substituto no ar (127.0.0.1), pasta " + servidor.pastaTrabalho.getAbsolutePath() + ". Ctrl+C para parar.");
		Thread.currentThread().join();
	}
}
