package com.dalletec.db;

import static org.junit.Assert.assertTrue;

import com.dalletec.Libraries.GLOBALS;

import org.junit.Test;

public class ConnectionHelperTest {

	/**
	 * Windows authentication belongs to SQLServer alone: with no database type the user and
	 * password are sent.
	 */
	@Test
	public void windowsAuthenticationWithoutDBTypeSendsUserAndPassword() throws Exception {
		LocalDatabase.use();
		GLOBALS.CONFIG_DBTYPE = null;
		ConnectionHelper connectionHelper = new ConnectionHelper(DBConnection.DRIVER, DBConnection.ResultsURL, true, DBConnection.USERID, DBConnection.PASSWORD);
		connectionHelper.CreatConnection();
		try {
			assertTrue(connectionHelper.GetConnection() != null && connectionHelper.GetConnection().isValid(5));
		} finally {
			connectionHelper.CloseConnection();
		}
	}
}
