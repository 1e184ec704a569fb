// Stand-in for the company server (not the real one): writes an export as the zipped text files the app downloads by FTP.
package servidor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class Exportacao {
	// Numera os arquivos: começa no instante em que a classe é carregada, então não se repete entre partidas
	private static final AtomicLong contador = new AtomicLong(System.currentTimeMillis());

	// Nome único de uma exportação, ex.: PRO12_1718000000123
	static String nome(String prefixo, long vendedor) {
		return prefixo + vendedor + "_" + contador.incrementAndGet();
	}

	// Uma linha por registro, campos separados por "|". Texto vazio vira " ", número nulo vira 0, e
	// "|", CR e LF saem dos valores.
	static List<String> linhas(ResultSet rs) throws SQLException {
		List<String> linhas = new ArrayList<String>();
		ResultSetMetaData md = rs.getMetaData();
		while (rs.next()) {
			StringBuilder linha = new StringBuilder();
			for (int i = 1; i <= md.getColumnCount(); i++) {
				String valor;
				if (numerico(md.getColumnType(i))) {
					BigDecimal numero = rs.getBigDecimal(i);
					valor = numero == null ? "0" : numero.stripTrailingZeros().toPlainString();
				} else {
					valor = rs.getString(i) == null ? "" : rs.getString(i).replace("|", "").replace("\r", "").replace("\n", "");
					if (valor.isEmpty())
						valor = " ";
				}
				linha.append(i > 1 ? "|" : "").append(valor);
			}
			linhas.add(linha.toString());
		}
		return linhas;
	}

	static boolean numerico(int tipo) {
		switch (tipo) {
		case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: case Types.BIGINT:
		case Types.DECIMAL: case Types.NUMERIC: case Types.REAL: case Types.FLOAT: case Types.DOUBLE:
			return true;
		default:
			return false;
		}
	}

	// Grava as linhas em partes de porArquivo linhas: <nome>001.TXT compactado sozinho em <nome>001.ZIP,
	// e assim por diante. Devolve o número de partes.
	static int grava(File pasta, String nome, List<String> linhas, int porArquivo) throws IOException {
		int partes = (linhas.size() + porArquivo - 1) / porArquivo;
		for (int p = 1; p <= partes; p++) {
			String parte = nome + String.format("%03d", p);
			try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(pasta, parte + ".ZIP")))) {
				zip.putNextEntry(new ZipEntry(parte + ".TXT"));
				for (String linha : linhas.subList((p - 1) * porArquivo, Math.min(p * porArquivo, linhas.size())))
					zip.write((linha + "\r\n").getBytes(StandardCharsets.UTF_8));
				zip.closeEntry();
			}
		}
		return partes;
	}
}
