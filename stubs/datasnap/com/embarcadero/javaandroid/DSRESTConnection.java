// Stand-in for the DataSnap Android client library (not available here). A call is one HTTP
// request to http://host:port/datasnap/rest/<Class>/<Method>: GET carries the inputs as path
// segments, POST as {"_parameters":[..]}; the reply {"result":[..]} holds the outputs and the
// return value in the order of the metadata, and {"error":".."} with an HTTP error says why a
// call failed. Every failure reaches the caller as a DBXException.
package com.embarcadero.javaandroid;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DSRESTConnection {
	private final String host;
	private final int port;
	private final int timeout;

	public DSRESTConnection(String host, int port, int timeout) {
		this.host = host;
		this.port = port;
		this.timeout = timeout;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public DSRESTCommand CreateCommand() {
		return new DSRESTCommand();
	}

	public void execute(DSRESTCommand cmd) throws DBXException {
		HttpURLConnection http = null;
		try {
			StringBuilder url = new StringBuilder("http://" + host + ":" + port + "/datasnap/rest/" + cmd.texto.replace('.', '/'));
			JSONArray entradas = new JSONArray();
			for (DSRESTParameter p : cmd.parametros)
				if (p.metaData.entrada()) {
					if (cmd.tipo == DSHTTPRequestType.GET)
						url.append('/').append(URLEncoder.encode(p.getValue().texto(), "UTF-8").replace("+", "%20"));
					else
						entradas.put(p.getValue().json());
				}
			http = (HttpURLConnection) new URL(url.toString()).openConnection();
			http.setConnectTimeout(timeout);
			http.setReadTimeout(timeout);
			if (cmd.tipo == DSHTTPRequestType.POST) {
				http.setRequestMethod("POST");
				http.setDoOutput(true);
				http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
				OutputStream saida = http.getOutputStream();
				saida.write(new JSONObject().put("_parameters", entradas).toString().getBytes("UTF-8"));
				saida.close();
			}
			int codigo = http.getResponseCode();
			if (codigo != HttpURLConnection.HTTP_OK) {
				InputStream erro = http.getErrorStream();
				throw new DBXException(erro == null ? "HTTP " + codigo : new JSONObject(le(erro)).optString("error", "HTTP " + codigo));
			}
			JSONArray resultado = new JSONObject(le(http.getInputStream())).getJSONArray("result");
			int k = 0;
			for (DSRESTParameter p : cmd.parametros)
				if (!p.metaData.entrada()) {
					if (k >= resultado.length())
						throw new DBXException("Resposta incompleta de " + cmd.texto);
					p.getValue().recebe(resultado.get(k++));
				}
		} catch (IOException e) {
			throw new DBXException("Falha na conexão com " + host + ":" + port + ": " + e.getMessage());
		} catch (JSONException e) {
			throw new DBXException("Resposta inválida de " + cmd.texto + ": " + e.getMessage());
		} finally {
			if (http != null)
				http.disconnect();
		}
	}

	private static String le(InputStream entrada) throws IOException {
		ByteArrayOutputStream dados = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = entrada.read(buffer)) > 0;)
			dados.write(buffer, 0, n);
		entrada.close();
		return dados.toString("UTF-8");
	}

	// No session is held between calls, so there is nothing to close on the server.
	public void CloseSession() {
	}
}
