// Stand-in for the DataSnap Android client library (not available here).
package com.embarcadero.javaandroid;

import org.json.JSONObject;

public class TJSONObject extends TJSONValue {
	private final JSONObject objeto;

	public TJSONObject(JSONObject objeto) {
		this.objeto = objeto;
	}

	Object json() {
		return objeto;
	}
}
