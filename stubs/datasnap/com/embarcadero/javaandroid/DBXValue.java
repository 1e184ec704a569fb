// Stand-in for the DataSnap Android client library (not available here): the value of a slot.
package com.embarcadero.javaandroid;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DBXValue {
	private final int tipo;
	private Object valor;

	DBXValue(int tipo) {
		this.tipo = tipo;
	}

	public void SetAsString(String valor) {
		this.valor = valor;
	}

	public void SetAsDouble(double valor) {
		this.valor = valor;
	}

	public void SetAsInt32(int valor) {
		this.valor = valor;
	}

	public void SetAsJSONValue(TJSONValue valor) {
		this.valor = valor;
	}

	public void SetAsTable(TDataSet valor) {
		this.valor = valor;
	}

	public String GetAsString() {
		return valor == null ? "" : valor.toString();
	}

	public int GetAsInt32() {
		return ((Number) valor).intValue();
	}

	public double GetAsDouble() {
		return ((Number) valor).doubleValue();
	}

	public boolean GetAsBoolean() {
		return (Boolean) valor;
	}

	public TJSONValue GetAsJSONValue() {
		return (TJSONValue) valor;
	}

	public Object GetAsTable() {
		return valor;
	}

	// Text of an input in the URL: a whole double goes without its decimals.
	String texto() {
		if (valor instanceof Double) {
			double d = (Double) valor;
			if (d == Math.rint(d) && !Double.isInfinite(d))
				return Long.toString((long) d);
		}
		return valor == null ? "" : valor.toString();
	}

	Object json() {
		if (valor instanceof TJSONValue)
			return ((TJSONValue) valor).json();
		if (valor instanceof TDataSet)
			return ((TDataSet) valor).tabela;
		return valor == null ? JSONObject.NULL : valor;
	}

	void recebe(Object json) throws JSONException {
		if (json == JSONObject.NULL)
			valor = null;
		else if (tipo == DBXDataTypes.TableType)
			valor = new TDataSet((JSONObject) json);
		else if (tipo == DBXDataTypes.JSONValueType)
			valor = json instanceof JSONArray ? new TJSONArray((JSONArray) json) : new TJSONObject((JSONObject) json);
		else
			valor = json;
	}
}
