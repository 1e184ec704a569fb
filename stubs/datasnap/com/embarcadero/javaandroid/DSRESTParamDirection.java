// Stand-in for the DataSnap Android client library (not available here).
package com.embarcadero.javaandroid;

public class DSRESTParamDirection {
	public static final int In = 1;
	public static final int Out = 2;
	public static final int InOut = 3;
	public static final int ReturnValue = 4;
}
