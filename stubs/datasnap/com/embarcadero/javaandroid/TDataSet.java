// Stand-in for the DataSnap Android client library (not available here): a table returned by
// the server, {"columns":[{"name":..,"type":..}],"rows":[[..],..]}, read row by row.
package com.embarcadero.javaandroid;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TDataSet {
	final JSONObject tabela;
	private final JSONArray colunas;
	private final JSONArray linhas;
	private int linha = -1;

	TDataSet(JSONObject tabela) throws JSONException {
		this.tabela = tabela;
		colunas = tabela.getJSONArray("columns");
		linhas = tabela.getJSONArray("rows");
	}

	// The cursor starts before the first row.
	public boolean next() {
		if (linha < linhas.length())
			linha++;
		return linha < linhas.length();
	}

	public DBXValue getValue(String coluna) throws DBXException {
		try {
			for (int i = 0; i < colunas.length(); i++) {
				JSONObject c = colunas.getJSONObject(i);
				if (c.getString("name").equals(coluna)) {
					DBXValue valor = new DBXValue(c.getInt("type"));
					valor.recebe(linhas.getJSONArray(linha).get(i));
					return valor;
				}
			}
		} catch (JSONException e) {
			throw new DBXException(e.getMessage());
		}
		throw new DBXException("Coluna inexistente: " + coluna);
	}
}
