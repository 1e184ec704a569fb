// Stand-in for the DataSnap Android client library (not available here).
package com.lanronia.javaandroid;

public enum DSHTTPRequestType {
	GET, POST
}
