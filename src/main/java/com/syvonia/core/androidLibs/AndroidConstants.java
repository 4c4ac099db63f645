/*
 * Integer codes for the switch in SubAsyncTaskObj; each one selects one request mode, so the
 * values must stay distinct.
 */
package com.syvonia.core.androidLibs;

public class AndroidConstants {
	
	public static final int AsyncTask_CHECK_CONNECTION 		= 1;
	public static final int AsyncTask_READ 					= 11;
	public static final int AsyncTask_SEND_POST_BODY 		= 22;
	
	public static final int AsyncTask_BITMAP				= 99;
}
