package com.dalletec.db;

import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.SuiteInfo;
import com.dalletec.UtilLib.CommonUtil;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Example: writes the execution record of a suite of two test cases to the results database as a
 * run with a database does, then prints the rows read back. Arguments: [server [port [user
 * [password]]]], by default 127.0.0.1 3306 engine engine; the password in plain text.
 */
public class ResultsDBExample {

	public static void main(String[] args) throws Exception {
		// What ConfigFileReader sets from Server, ServerPort, DBUserName, DBPassword and DBType.
		DBConnection.DBServer = args.length > 0 ? args[0] : "127.0.0.1";
		DBConnection.DBPort = args.length > 1 ? args[1] : "3306";
		DBConnection.USERID = args.length > 2 ? args[2] : "engine";
		DBConnection.PASSWORD = args.length > 3 ? args[3] : "engine";
		GLOBALS.CONFIG_DBTYPE = "MySQL";
		DBConnection.setURLs(GLOBALS.CONFIG_DBTYPE, null, null);
		// Without a connection there is nothing to write or read; CreatConnection has shown why.
		ConnectionHelper connection = new ConnectionHelper(DBConnection.DRIVER, DBConnection.ResultsURL, DBConnection.WindowsAuth, DBConnection.USERID, DBConnection.PASSWORD);
		connection.CreatConnection();
		if (connection.GetConnection() == null)
			return;
		connection.CloseConnection();
		GLOBALS.CONFIG_RELEASE_NUMBER = "R1";
		GLOBALS.CONFIG_BUILD_NUMBER = "B1";
		GLOBALS.CONFIG_USERNAME = "example";

		// Start of the suite: the next iteration of this release, build, host and user, a new id,
		// the suite's record, then the version of the browser launched.
		GLOBALS.set_ITERATION_NUMBER();
		GLOBALS.set_SUITE_EXECUTION_ID();
		Executionid executionid = new Executionid();
		executionid.addTestExeucutionId(new SuiteInfo("Example suite", "Nightly"));
		executionid.UpdateBrowserVersion("120.0");

		// Each test case: its row as it starts, then its status and times as it ends.
		SummaryTable summary = new SummaryTable();
		for (int tc = 1; tc <= 2; tc++) {
			String start = CommonUtil.getCurrentDateTime(CONSTANTS.DATETIME_FORMAT);
			summary.insertExecutionSummary_SummaryTable("Login", "SC1", "TC" + tc, tc, "RUN" + tc, "M-" + tc, "Test case " + tc,
					"Example test case", CONSTANTS.Status.NotExecuted.getValue(), "S1", "Example suite", null, null, null, null, null, null);
			CommonUtil.Wait(1);
			CONSTANTS.Status status = tc == 1 ? CONSTANTS.Status.Passed : CONSTANTS.Status.Failed;
			summary.updateTestCaseInSummaryTable(start, CommonUtil.getCurrentDateTime(CONSTANTS.DATETIME_FORMAT), status.getValue(), "RUN" + tc);
		}

		print("select IterationNumber, SuiteName, ScheduleName, br_name, br_version, ExecutionPlatform from test_execution where SuiteExecutionID=?");
		print("select TCSEQ, RUNID, TCName, Status, StartTime, Endtime from tblsummaryreport where SuiteExecutionID=? order by TCSEQ");
	}

	/**
	 * Prints the rows of the suite that the query selects, one line each.
	 */
	private static void print(String query) throws Exception {
		ConnectionHelper connectionHelper = new ConnectionHelper(DBConnection.DRIVER, DBConnection.ResultsURL, DBConnection.WindowsAuth, DBConnection.USERID, DBConnection.PASSWORD);
		connectionHelper.CreatConnection();
		try {
			PreparedStatement ps = connectionHelper.GetPrepareStatement(query);
			ps.setString(1, GLOBALS.SUITE_EXECUTION_ID);
			ResultSet rs = connectionHelper.ExecuteQuery();
			while (rs.next()) {
				StringBuilder line = new StringBuilder();
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
					line.append(i > 1 ? " | " : "").append(rs.getMetaData().getColumnLabel(i)).append("=").append(rs.getString(i));
				System.out.println(line);
			}
		} finally {
			connectionHelper.CloseConnection();
		}
	}
}
