// Stand-in for the DataSnap Android client library (not available here).
package com.embarcadero.javaandroid;

public enum DSHTTPRequestType {
	GET, POST
}
