package com.dalletec.db;

import org.apache.commons.lang3.StringUtils;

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

	/**
	 * Sets DRIVER, ProjectDBURL and ResultsURL for the databases on DBServer:DBPort: SQLServer takes
	 * Microsoft's driver (with WindowsAuth, integrated security), any other type (MySQL) MariaDB's. A
	 * blank name gives the default database, projectdb or resultsdb.
	 */
	public static void setURLs(String dbType, String projectDBName, String resultsDBName) {
		boolean sqlServer = "SQLServer".equalsIgnoreCase(dbType);
		String url = sqlServer ? "jdbc:sqlserver://" + DBServer + ":" + DBPort + ";databaseName=" : "jdbc:mariadb://" + DBServer + ":" + DBPort + "/";
		String options = sqlServer && WindowsAuth ? ";integratedSecurity=true" : "";
		DRIVER = sqlServer ? "com.microsoft.sqlserver.jdbc.SQLServerDriver" : "org.mariadb.jdbc.Driver";
		ProjectDBURL = url + StringUtils.defaultIfBlank(projectDBName, "projectdb") + options;
		ResultsURL = url + StringUtils.defaultIfBlank(resultsDBName, "resultsdb") + options;
	}
}
