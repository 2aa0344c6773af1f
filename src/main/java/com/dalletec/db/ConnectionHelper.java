/*
 * Opens one JDBC connection from a driver class name, URL and credentials, then runs prepared
 * statements and transactions on it, logging failures instead of throwing them. The connection and
 * the current statement are static, so every instance shares them. A caller calls CreatConnection,
 * then GetPrepareStatement and binds parameters, then ExecuteQuery or ExecuteNonQuery, and finally
 * CloseConnection. Another instance doing the same in between replaces what the first one runs.
 */
package com.dalletec.db;

import com.dalletec.CI.CIFactory;
import com.dalletec.CI.CIHandler;
import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.GLOBALS;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class ConnectionHelper {

	/**
	 * Shared by all instances; CreatConnection overwrites it and CloseConnection closes whatever
	 * it currently holds.
	 */
	private static Connection dbConnection = null;
	private static PreparedStatement ps;
	private static final Logger logger = Logger.getLogger(ConnectionHelper.class);
	private static final CIHandler CIH = CIFactory.getInstance(GLOBALS.CONFIG_CITOOL);
	private String connectionUrl, driver, dbUser, dbPwd;
	private boolean windowsAuth;

	public ConnectionHelper(String driver, String connectionString, boolean windowsAuth, String dbUser, String dbPwd) {
		this.connectionUrl = connectionString;
		this.windowsAuth = windowsAuth;
		this.driver = driver;
		this.dbUser = dbUser;
		this.dbPwd = dbPwd;
	}
	
	public void CreatConnection()  {
		try
		{
			
			// Loads and instantiates the driver class by name before DriverManager is asked for a
			// connection.
			Class.forName(this.driver).newInstance(); 
			// Credentials are left out only when Windows authentication is on and the configured
			// database type is SQLServer; every other case passes user and password.
			if (this.windowsAuth == true && "SQLServer".equalsIgnoreCase(GLOBALS.CONFIG_DBTYPE)) {
				dbConnection = DriverManager.getConnection(connectionUrl);
			}
			else {
				dbConnection = DriverManager.getConnection(connectionUrl, this.dbUser, this.dbPwd);
			}
		}
		catch (Exception ex) {
			// The error is shown and logged but not thrown, and dbConnection keeps its previous
			// value, which may be null or an earlier connection.
			DataLogger.showErrorMessage(ex.getMessage());
			DataLogger.writeToErrorLog("Exception occurred while connecting to Result DB: " + CONSTANTS.NEWLINE + ex);
		}
	}
	
	public void CloseConnection() {
		try {
			if (dbConnection != null && !dbConnection.isClosed()) {
				dbConnection.close();
			}
		} catch (SQLException ex) {
			DataLogger.writeToErrorLog("Exception while trying to close resultDBConnection " + ex);
			CIH.logErrorMessage(ex.getMessage(), ex);
		}
	}
	
	public Connection GetConnection() {
		return dbConnection;
	}
	
	/**
	 * Replaces the shared statement that ExecuteQuery and ExecuteNonQuery run; if preparing fails,
	 * the shared statement is cleared and null is returned.
	 */
	public PreparedStatement GetPrepareStatement(String query) {
		try {
			ps = dbConnection.prepareStatement(query);
		} catch (SQLException e) {
			ps = null;
			e.printStackTrace();
		}
		return ps;
	}
	
	public ResultSet ExecuteQuery() {
		ResultSet rs = null;
		try {
			// Returns null on any failure, including when no statement was prepared, so callers
			// must check before reading rows.
			rs = ps.executeQuery();
		} catch (Exception ex) {
			DataLogger.writeToErrorLog("Exception occurred while executing query: " + CONSTANTS.NEWLINE + ex);
			CIH.logErrorMessage("ERROR", ex.getMessage(), ex);
		}
		return rs;
	}
	
	public int ExecuteNonQuery() {
		try {
			return ps.executeUpdate();
		} catch (Exception ex) {
			DataLogger.writeToErrorLog("Exception occurred while executing query: " + CONSTANTS.NEWLINE + ex);
			CIH.logErrorMessage("ERROR", ex.getMessage(), ex);
			// -1 marks failure, which callers such as updateObjectProperties test with < 0; a null
			// statement also ends here through the NullPointerException it raises.
			return -1;
		}
	}
	
	public void StartTransaction(){
		try {
			dbConnection.setAutoCommit(false);
		} catch (Exception ex) {
			DataLogger.writeToErrorLog("Exception occurred while executing query: " + CONSTANTS.NEWLINE + ex);
			CIH.logErrorMessage("ERROR", ex.getMessage(), ex);
		} 
	}
	
	public void CommitTransaction(){
		try {
			dbConnection.commit();
		} catch (Exception ex) {
			DataLogger.writeToErrorLog("Exception occurred while executing query: " + CONSTANTS.NEWLINE + ex);
			CIH.logErrorMessage("ERROR", ex.getMessage(), ex);
		} 
	}
	
	public void RollBack(){
		try {
			dbConnection.rollback();
		} catch (Exception ex) {
			DataLogger.writeToErrorLog("Exception occurred while executing query: " + CONSTANTS.NEWLINE + ex);
			CIH.logErrorMessage("ERROR", ex.getMessage(), ex);
		} 
	}
}
