package com.dalletec.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalletec.Driver.OfflineRunner;
import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.SuiteInfo;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;

/**
 * A results database that refuses the password and a project database whose server is stopped:
 * each failure reaches the build log, and the run goes on.
 */
public class DatabaseDownTest {

	@Test
	public void wrongPasswordAndStoppedServerAreLoggedAndTheRunGoesOn() throws Exception {
		LocalDatabase.use();
		GLOBALS.CONFIG_OFFLINE = false;
		GLOBALS.CONFIG_EXECUTION_TYPE = CONSTANTS.ExecutionType.Scheduler;
		DBConnection.PASSWORD = "wrong";
		String log = OfflineRunner.console(() -> {
			GLOBALS.set_ITERATION_NUMBER();
			GLOBALS.set_SUITE_EXECUTION_ID();
			new Executionid().addTestExeucutionId(new SuiteInfo("Login suite", "Nightly"));
			new SummaryTable().insertExecutionSummary_SummaryTable("Login", "SC1", "TC1", 1, "RUN1", null, "Log in", null,
					CONSTANTS.Status.NotExecuted.getValue(), "S1", "Login suite", null, null, null, null, null, null);
		});
		assertEquals("1", GLOBALS.ITERATION_NUMBER);
		assertTrue(log, log.contains("Access denied for user '" + LocalDatabase.USER + "'"));

		try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			DBConnection.DBPort = String.valueOf(free.getLocalPort());
		}
		DBConnection.setURLs(GLOBALS.CONFIG_DBTYPE, null, null);
		log = OfflineRunner.console(() -> {
			try {
				ObjectDBHelper.updateObjectProperties("1", "//button", "data", 5);
			} catch (Exception e) {
				// what WebObject catches and logs as "Unable to save to database"
				System.out.println("caught " + e);
			}
		});
		assertTrue(log, log.contains("Connection refused") && log.contains("caught "));
	}
}
