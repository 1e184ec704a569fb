// Stand-in for the DataSnap Android client library (not available here): one slot of a command.
package com.embarcadero.javaandroid;

public class DSRESTParameter {
	final DSRESTParameterMetaData metaData;
	private final DBXValue valor;

	DSRESTParameter(DSRESTParameterMetaData metaData) {
		this.metaData = metaData;
		this.valor = new DBXValue(metaData.tipo);
	}

	public DBXValue getValue() {
		return valor;
	}
}
