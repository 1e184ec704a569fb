// Stand-in for the DataSnap Android client library (not available here): one server call.
package com.embarcadero.javaandroid;

public class DSRESTCommand {
	DSHTTPRequestType tipo = DSHTTPRequestType.GET;
	String texto;
	DSRESTParameter[] parametros = new DSRESTParameter[0];

	public void setRequestType(DSHTTPRequestType tipo) {
		this.tipo = tipo;
	}

	public void setText(String texto) {
		this.texto = texto;
	}

	public void prepare(DSRESTParameterMetaData[] metaDados) {
		parametros = new DSRESTParameter[metaDados.length];
		for (int i = 0; i < metaDados.length; i++)
			parametros[i] = new DSRESTParameter(metaDados[i]);
	}

	public DSRESTParameter getParameter(int indice) {
		return parametros[indice];
	}
}
