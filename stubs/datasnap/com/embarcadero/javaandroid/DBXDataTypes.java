// Stand-in for the DataSnap Android client library (not available here): the type codes in use.
package com.embarcadero.javaandroid;

public class DBXDataTypes {
	public static final int BooleanType = 4;
	public static final int Int32Type = 6;
	public static final int DoubleType = 7;
	public static final int TableType = 23;
	public static final int WideStringType = 26;
	public static final int JSONValueType = 37;
}
