/*
 * String and enum constants for the NetMon data sources: a log tag prefix, connection-test outcome
 * labels, connection kinds and a connected data-state label.
 */
package com.weldazo.avis.networkinfo.service.datasources;

public class Constants {

	public static final String TAG = "NetMon/";
	
	public static final String CONNECTION_TEST_PASS = "PASS";
	public static final String CONNECTION_TEST_FAIL = "FAIL";
	public static final String CONNECTION_TEST_SLOW = "SLOW";
	
	public enum ConnectionType {GSM,CDMA,WIFI}

	/**
	 * Status of data connectivity
	 * 
	 */
	 public static final String DATA_STATE_CONNECTED = "CONNECTED";
	 
	
	 
}
