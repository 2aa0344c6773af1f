/*
 * Writes per-test-case results to tblsummaryreport in the results database.
 * insertExecutionSummary_SummaryTable adds one row for a test case under the current
 * GLOBALS.SUITE_EXECUTION_ID, with start and end time both set to the insert moment.
 * updateTestCaseInSummaryTable later sets that row's status and real times, finding it by
 * SuiteExecutionID and RUNID. Column names are held in constants that build the insert text. Each
 * method opens its own ConnectionHelper connection, closes it in finally and logs failures instead
 * of throwing them.
 */
package com.dalletec.db;

import com.dalletec.CI.CIFactory;
import com.dalletec.CI.CIHandler;
import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.UtilLib.CommonUtil;

import java.sql.PreparedStatement;

import org.apache.log4j.Logger;

public class SummaryTable {

	private static final Logger logger = Logger.getLogger(SummaryTable.class);
	private static final CIHandler CIH = CIFactory.getInstance(GLOBALS.CONFIG_CITOOL);

	/**
	 * Table and column names used to assemble the insert statement; the order in which they are
	 * appended fixes the parameter index each value is bound to below.
	 */
	private static final String _TABLE_SUMMARY = "tblsummaryreport";
	private static final String _SUITE_EXECUTION_ID = "SuiteExecutionID";
	private static final String _SCENARIO_NAME = "ScenarioName";
	private static final String _SCENARIO_ID = "ScenarioID";
	private static final String _TCID = "TCID";
	private static final String _TCSEQ = "TCSEQ";
	private static final String _RUNID = "RUNID";
	private static final String _MANUAL_TCID = "ManualTCID";
	private static final String _TESTCASE_NAME = "TCName";
	private static final String _DESCRIPTION = "Description";
	private static final String _START_TIME = "StartTime";
	private static final String _END_TIME = "Endtime";
	private static final String _STATUS = "Status";
	private static final String _SUITE_ID = "SuiteID";
	private static final String _SUITE_NAME = "SuiteName";
	private static final String _VALUE = " = ?";
	private static final String _COMMA = ", ";
	private static final String _EPIC_JIRA_KEY = "EpicJiraKey";
	private static final String _EPIC_NAME = "EpicSummary";
	private static final String _STORY_JIRA_KEY = "StoryJiraKey";
	private static final String _STORY_NAME = "StorySummary";
	private static final String _BUSINESS_RULE_JIRA_KEY = "BRJiraKey";
	private static final String _BUSINESS_RULE_NAME = "BRName";
	
	/**
	 * Function to insert test case data into summary table
	 * 
	 * @param scenarioName
	 * @param scenarioId
	 * @param TcId
	 * @param TCseq
	 * @param runId
	 * @param manualTCId
	 * @param TCName
	 * @param description
	 * @param TCStatus
	 * @param suiteId
	 * @param suiteName
	 */
	public void insertExecutionSummary_SummaryTable(String scenarioName, String scenarioId, String TcId, int TCseq, String runId, String manualTCId, String TCName, String description, int TCStatus,
			String suiteId, String suiteName,String epicJiraKey,String epicJiraName,String storyJiraKey,String storyJiraName,String businessRuleJiraKey,String businessRuleJiraName) {

		// The column list holds twenty names and the values clause twenty placeholders; adding a
		// column means adding a name, a placeholder and a setter at the matching index.
		StringBuilder query = new StringBuilder();
		query.append("insert into ").append(_TABLE_SUMMARY).append("(")
		.append(_SUITE_EXECUTION_ID).append(_COMMA)
		.append(_SCENARIO_ID).append(_COMMA)
		.append(_SCENARIO_NAME).append(_COMMA)
		.append(_TCID).append(_COMMA)
		.append(_TCSEQ).append(_COMMA)
		.append(_RUNID).append(_COMMA)
		.append(_MANUAL_TCID).append(_COMMA)
		.append(_TESTCASE_NAME).append(_COMMA)
		.append(_DESCRIPTION).append(_COMMA)
		.append(_START_TIME).append(_COMMA)
		.append(_END_TIME).append(_COMMA)
		.append(_STATUS).append(_COMMA)
		.append(_SUITE_ID).append(_COMMA)
		.append(_SUITE_NAME).append(_COMMA)
		.append(_EPIC_JIRA_KEY).append(_COMMA)
		.append(_EPIC_NAME).append(_COMMA)
		.append(_STORY_JIRA_KEY).append(_COMMA)
		.append(_STORY_NAME).append(_COMMA)
		.append(_BUSINESS_RULE_JIRA_KEY).append(_COMMA)
		.append(_BUSINESS_RULE_NAME)
		.append(")").append(" values ")
		.append("(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);");

		// Logs the statement and every argument at debug level before any connection is opened.
		logger.debug("query=" + query.toString() + CONSTANTS.NEWLINE 
				+ "scenarioName="	+ scenarioName	+ CONSTANTS.NEWLINE 
				+ "scenarioId=" + scenarioId + CONSTANTS.NEWLINE 
				+ "TcId=" + TcId + CONSTANTS.NEWLINE 
				+ "TCseq=" + TCseq + CONSTANTS.NEWLINE 
				+ "runId=" + runId + CONSTANTS.NEWLINE 
				+ "manualTCId=" + manualTCId + CONSTANTS.NEWLINE
				+ "TCName=" + TCName + CONSTANTS.NEWLINE
				+ "description=" + description+CONSTANTS.NEWLINE
				+"TCStatus="+ TCStatus + CONSTANTS.NEWLINE
				+"suiteId="+suiteId + CONSTANTS.NEWLINE 
				+"suiteName="+suiteName + CONSTANTS.NEWLINE 
				+_EPIC_JIRA_KEY+"="+epicJiraKey + CONSTANTS.NEWLINE 
				+_EPIC_NAME+"="+epicJiraName + CONSTANTS.NEWLINE 
				+_STORY_JIRA_KEY+"="+storyJiraKey + CONSTANTS.NEWLINE 
				+_STORY_NAME+"="+storyJiraName + CONSTANTS.NEWLINE 
				+_BUSINESS_RULE_JIRA_KEY+"="+businessRuleJiraKey + CONSTANTS.NEWLINE 
				+_BUSINESS_RULE_NAME+"="+businessRuleJiraName);
		
		logger.trace("Before insertIntoSummaryResultsTable");
		ConnectionHelper connectionHelper = null;
		 try {
		 connectionHelper = new ConnectionHelper(DBConnection.DRIVER, DBConnection.ResultsURL, DBConnection.WindowsAuth, DBConnection.USERID, DBConnection.PASSWORD);
		 connectionHelper.CreatConnection();
		 // One timestamp, formatted as year-month-day and time with milliseconds, fills both
		 // StartTime and EndTime, so a new row has zero duration until the update method sets the
		 // real times.
		 String currDateTime = CommonUtil.getCurrentDateTime("yyyy-MM-dd HH:mm:ss.SSS");
		 PreparedStatement psmt = connectionHelper.GetPrepareStatement(query.toString());
		 // Index 1 is always the current suite run's ID, not a parameter, so all rows from one run
		 // share it.
		 psmt.setString(1, GLOBALS.SUITE_EXECUTION_ID);
		 psmt.setString(2, scenarioId);
		 psmt.setString(3, scenarioName);
		 psmt.setString(4, TcId);
		 psmt.setInt(5, TCseq);
		 psmt.setString(6, runId);
		 psmt.setString(7, manualTCId);
		 psmt.setString(8, TCName);
		 psmt.setString(9, description);
		 psmt.setString(10, currDateTime);
		 psmt.setString(11, currDateTime);
		 // TCStatus and TCseq are bound as integers; every other value, the two times included, is
		 // bound as a string.
		 psmt.setInt(12, TCStatus);
		 psmt.setString(13, suiteId); 
		 psmt.setString(14, suiteName);
		 psmt.setString(15, epicJiraKey);
		 psmt.setString(16, epicJiraName);
		 psmt.setString(17, storyJiraKey);
		 psmt.setString(18, storyJiraName);
		 psmt.setString(19, businessRuleJiraKey);
		 psmt.setString(20, businessRuleJiraName);
		 // The row count is ignored; a failed insert shows only in the error log, and later
		 // updates for this runId then match no row.
		 connectionHelper.ExecuteNonQuery();
		 } catch (Exception e) {
		 com.dalletec.Libraries.DataLogger.writeToErrorLog("Exception occurred while fetching iteraiton number: " + e);
		 }
		 finally {
		 connectionHelper.CloseConnection();
		 }
		 logger.trace("After insertIntoSummaryResultsTable");
	}

	
	
	/**
	 * Function to update test case data into summary table
	 * 
	 * @param startTime
	 * @param endTime
	 * @param status
	 * @param runId
	 */
	public void updateTestCaseInSummaryTable(String startTime, String endTime, int status, String runId) {

		// Matches on both suite run and RUNID, so runId must equal the value passed at insert time
		// within the same GLOBALS.SUITE_EXECUTION_ID.
		String query = "update " + "tblsummaryreport" + " set Status=?, StartTime=?, Endtime=? where SuiteExecutionID=? and RUNID=?;";
		
		// Both times are converted to the database format only when both are present. If either is
		// null, both become the all-zero timestamp, so a row never gets one real and one zero
		// time, and a warning goes to the log and the CI handler.
		if (null != startTime && null != endTime) {
			startTime = CommonUtil.getMYSQLFormatTime(startTime);
			endTime = CommonUtil.getMYSQLFormatTime(endTime);
		}
		else {
			String errMsg = "Either startTime or endTime is null and hence both startTime and endTime is set to 0000-00-00 00:00:00.000";
			logger.warn(errMsg);
			CIH.logErrorMessage("WARNING", errMsg);
			startTime = CommonUtil.getMYSQLFormatTime("0000-00-00 00:00:00.000");
			endTime = CommonUtil.getMYSQLFormatTime("0000-00-00 00:00:00.000");
		}

		logger.debug("query=" + query.toString() + CONSTANTS.NEWLINE);
		logger.debug("runId=" + runId + CONSTANTS.NEWLINE);
		logger.debug("status=" + status + CONSTANTS.NEWLINE);
		logger.debug("startTime=" + startTime + CONSTANTS.NEWLINE);
		logger.debug("endTime=" + endTime + CONSTANTS.NEWLINE);

		logger.trace("Before Update Summary Table query call");
		ConnectionHelper connectionHelper = null;
		try {
			connectionHelper = new ConnectionHelper(DBConnection.DRIVER, DBConnection.ResultsURL, DBConnection.WindowsAuth, DBConnection.USERID, DBConnection.PASSWORD);
			connectionHelper.CreatConnection();
			PreparedStatement ps = connectionHelper.GetPrepareStatement(query);
			// Bind order follows the set clause, then the where clause: status, start, end, suite
			// ID, run ID.
			ps.setInt(1, status);
			ps.setString(2, startTime); 
			ps.setString(3, endTime);
			ps.setString(4, GLOBALS.SUITE_EXECUTION_ID);
			ps.setString(5, runId);
			// As with the insert, the row count is not checked, so an update that matches no row
			// passes silently.
			connectionHelper.ExecuteNonQuery();
			logger.trace("After Update Summary Table query call");
		} catch (Exception e) {
			DataLogger.writeToErrorLog("Exception occurred while fetching iteraiton number: " + e);
		}
		finally {
			connectionHelper.CloseConnection();
		}
	}	
}
