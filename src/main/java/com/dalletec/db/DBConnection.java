package com.dalletec.db;

/**
 * Shared settings every helper reads; ObjectDBHelper uses ProjectDBURL, the result writers
 * ResultsURL.
 */
public class DBConnection {
    public static String DRIVER;
	public static String ProjectDBURL;
	public static String ResultsURL;
	public static String USERID;
	public static String PASSWORD;
	public static String DBServer;
	public static String DBPort;
	public static boolean WindowsAuth;
}
