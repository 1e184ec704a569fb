// Stand-in for the DataSnap Android client library (not available here): base class of the proxies.
package com.embarcadero.javaandroid;

public class DSAdmin {
	private final DSRESTConnection connection;

	public DSAdmin(DSRESTConnection connection) {
		this.connection = connection;
	}

	public DSRESTConnection getConnection() {
		return connection;
	}
}
