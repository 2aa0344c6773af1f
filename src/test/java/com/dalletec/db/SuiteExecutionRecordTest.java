package com.dalletec.db;

import static com.dalletec.db.LocalDatabase.query;
import static org.junit.Assert.assertEquals;

import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.QualitiaSelenium;
import com.dalletec.Libraries.SuiteInfo;

import java.util.Arrays;
import java.util.UUID;

import org.junit.Test;

/**
 * The execution record of a suite in the results database, written as a run with a database does.
 */
public class SuiteExecutionRecordTest {

	@Test
	public void suitesAndTheirTestCasesAreRecorded() throws Exception {
		LocalDatabase.use();
		GLOBALS.CONFIG_OFFLINE = false;
		GLOBALS.CONFIG_RELEASE_NUMBER = "R-" + UUID.randomUUID();
		GLOBALS.CONFIG_BUILD_NUMBER = "B1";
		GLOBALS.CONFIG_USERNAME = "tester";
		QualitiaSelenium.setBrowserType("GoogleChrome");
		Executionid executionid = new Executionid();
		// Two runs of the suite on this release, build, host and user: iterations 1 and 2.
		for (int run = 1; run <= 2; run++) {
			GLOBALS.set_ITERATION_NUMBER();
			GLOBALS.set_SUITE_EXECUTION_ID();
			executionid.addTestExeucutionId(new SuiteInfo("Login suite", "Nightly"));
		}
		assertEquals(1, executionid.UpdateBrowserVersion("120.0"));
		SummaryTable summary = new SummaryTable();
		summary.insertExecutionSummary_SummaryTable("Login", "SC1", "TC1", 1, "RUN1", "M-1", "Log in", "Logs in", CONSTANTS.Status.NotExecuted.getValue(),
				"S1", "Login suite", "EP-1", "Epic", "ST-1", "Story", "BR-1", "Rule");
		summary.updateTestCaseInSummaryTable("2024-05-06 07:08:09.100", "2024-05-06 07:08:19.200", CONSTANTS.Status.Passed.getValue(), "RUN1");

		assertEquals(Arrays.asList("1|Login suite|Nightly|googlechrome|null|" + GLOBALS.getHostName() + "|tester",
				"2|Login suite|Nightly|googlechrome|120.0|" + GLOBALS.getHostName() + "|tester"),
				query(DBConnection.ResultsURL, "select IterationNumber, SuiteName, ScheduleName, br_name, br_version, Host, UserID from test_execution"
						+ " where ReleaseNumber=? and BuildNumber='B1' order by IterationNumber", GLOBALS.CONFIG_RELEASE_NUMBER));
		assertEquals(Arrays.asList("SC1|Login|TC1|1|M-1|Log in|Logs in|0|2024-05-06 07:08:09.000|2024-05-06 07:08:19.000|S1|Login suite|EP-1|Story|BR-1|Rule"),
				query(DBConnection.ResultsURL, "select ScenarioID, ScenarioName, TCID, TCSEQ, ManualTCID, TCName, Description, Status, StartTime, Endtime,"
						+ " SuiteID, SuiteName, EpicJiraKey, StorySummary, BRJiraKey, BRName from tblsummaryreport where SuiteExecutionID=? and RUNID='RUN1'",
						GLOBALS.SUITE_EXECUTION_ID));
	}
}
