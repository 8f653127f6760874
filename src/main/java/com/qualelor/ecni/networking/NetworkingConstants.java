/*
 * Holds shared networking constants: the server base URL, the check endpoint path, the request
 * timeout and JSON key names; CustomJsonRequest reads the timeout and the error key.
 */
package com.qualelor.ecni.networking;

public class NetworkingConstants {
	
	//BASE URLS
	public static final String 	S_BASE_URL = System.getProperty("ecni.base.url", "https://quizapp.example");
	/**
	 * In milliseconds: 23 * 1000 = 23000, the timeout given to the shared retry policy.
	 */
	public static final int     S_NETWORK_TIMEOUT = 23*1000;
	//CHECK ENDPOINTS
	public static final String 	S_CHECK_URL = "/ws/check";
	//PARAMS
	public static final String S_PASSWORD = "password";
	public static final String S_EMAIL = "email";
	public static final String S_DEVICE = "device";
	public static final String S_MESSAGE = "message";
	public static final String S_SPECIALITES = "specialites";
	public static final String S_ERROR= "error";
	
	public static final String SHARED_ACCOUNT = "account";
	

	
}
