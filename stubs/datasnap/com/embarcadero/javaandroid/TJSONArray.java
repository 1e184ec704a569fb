// Stand-in for the DataSnap Android client library (not available here).
package com.embarcadero.javaandroid;

import org.json.JSONArray;

public class TJSONArray extends TJSONValue {
	private final JSONArray lista;

	public TJSONArray(JSONArray lista) {
		this.lista = lista;
	}

	Object json() {
		return lista;
	}
}
