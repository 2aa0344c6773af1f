package com.dalletec.db;

import com.dalletec.Libraries.GLOBALS;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assume;

/**
 * The MariaDB server of the tests, as .ci/run sets it up: address and account from the system
 * properties db.server, db.port, db.user and db.password (defaults 127.0.0.1, 3306, engine, engine),
 * the default databases projectdb and resultsdb.
 */
public class LocalDatabase {

	public static final String SERVER = System.getProperty("db.server", "127.0.0.1");
	public static final String PORT = System.getProperty("db.port", "3306");
	public static final String USER = System.getProperty("db.user", "engine");
	public static final String PASSWORD = System.getProperty("db.password", "engine");

	/**
	 * Gives DBConnection the settings a MySQL run reads, or skips the test when no server answers.
	 */
	public static void use() {
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(SERVER, Integer.parseInt(PORT)), 2000);
		} catch (IOException e) {
			Assume.assumeNoException("No MariaDB answers at " + SERVER + ":" + PORT, e);
		}
		GLOBALS.CONFIG_DBTYPE = "MySQL";
		DBConnection.DBServer = SERVER;
		DBConnection.DBPort = PORT;
		DBConnection.USERID = USER;
		DBConnection.PASSWORD = PASSWORD;
		DBConnection.WindowsAuth = false;
		DBConnection.setURLs(GLOBALS.CONFIG_DBTYPE, null, null);
	}

	/**
	 * Runs a statement with its parameters on the database of the URL.
	 */
	public static void execute(String url, String sql, Object... params) throws Exception {
		try (Connection connection = DriverManager.getConnection(url, USER, PASSWORD); PreparedStatement ps = connection.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++)
				ps.setObject(i + 1, params[i]);
			ps.execute();
		}
	}

	/**
	 * @return the rows the query selects on the database of the URL, each as its columns' texts
	 *         joined by "|"
	 */
	public static List<String> query(String url, String sql, Object... params) throws Exception {
		List<String> rows = new ArrayList<String>();
		try (Connection connection = DriverManager.getConnection(url, USER, PASSWORD); PreparedStatement ps = connection.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++)
				ps.setObject(i + 1, params[i]);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				StringBuilder row = new StringBuilder();
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
					row.append(i > 1 ? "|" : "").append(rs.getString(i));
				rows.add(row.toString());
			}
		}
		return rows;
	}
}
