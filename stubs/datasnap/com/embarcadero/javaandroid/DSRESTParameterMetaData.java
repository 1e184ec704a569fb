// Stand-in for the DataSnap Android client library (not available here).
package com.embarcadero.javaandroid;

public class DSRESTParameterMetaData {
	final String nome;
	final int direcao;
	final int tipo;

	public DSRESTParameterMetaData(String nome, int direcao, int tipo, String nomeTipo) {
		this.nome = nome;
		this.direcao = direcao;
		this.tipo = tipo;
	}

	boolean entrada() {
		return direcao == DSRESTParamDirection.In || direcao == DSRESTParamDirection.InOut;
	}
}
