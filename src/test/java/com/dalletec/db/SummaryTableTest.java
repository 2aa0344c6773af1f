package com.dalletec.db;

import static com.dalletec.db.LocalDatabase.query;
import static org.junit.Assert.assertEquals;

import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.GLOBALS;

import java.util.Arrays;

import org.junit.Test;

public class SummaryTableTest {

	/**
	 * A test case without an end time keeps its status, with both times at the zero timestamp.
	 */
	@Test
	public void missingTimeGivesZeroTimestamps() throws Exception {
		LocalDatabase.use();
		GLOBALS.set_SUITE_EXECUTION_ID();
		SummaryTable summary = new SummaryTable();
		summary.insertExecutionSummary_SummaryTable("Login", "SC1", "TC1", 1, "RUN1", null, "Log in", null, CONSTANTS.Status.NotExecuted.getValue(),
				"S1", "Login suite", null, null, null, null, null, null);
		summary.updateTestCaseInSummaryTable("2024-05-06 07:08:09.100", null, CONSTANTS.Status.Failed.getValue(), "RUN1");

		assertEquals(Arrays.asList("1|0000-00-00 00:00:00.000|0000-00-00 00:00:00.000"),
				query(DBConnection.ResultsURL, "select Status, StartTime, Endtime from tblsummaryreport where SuiteExecutionID=?", GLOBALS.SUITE_EXECUTION_ID));
	}
}
