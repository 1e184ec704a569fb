// Stand-in for the DataSnap Android client library (not available here): every call failure.
package com.embarcadero.javaandroid;

public class DBXException extends Exception {
	private static final long serialVersionUID = 1L;

	public DBXException(String mensagem) {
		super(mensagem);
	}
}
