// Stand-in for the DataSnap Android client library (not available here): a JSON value of a call.
package com.embarcadero.javaandroid;

public abstract class TJSONValue {
	abstract Object json();
}
