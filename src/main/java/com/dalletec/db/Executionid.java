/*
 * Records each suite run in the results table test_execution. GetIterationNumber computes the next
 * iteration number for the same release, build, host and user. addTestExeucutionId inserts the run
 * row keyed by GLOBALS.SUITE_EXECUTION_ID, and UpdateBrowserVersion later fills in that row's
 * browser, mobile and platform columns. Each method opens its own ConnectionHelper on
 * DBConnection.ResultsURL, closes it in finally and logs exceptions rather than throwing them.
 */
package com.dalletec.db;

import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.QualitiaMobile;
import com.dalletec.Libraries.QualitiaSelenium;
import com.dalletec.Libraries.SuiteInfo;
import com.dalletec.UtilLib.FwUtil;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class Executionid {

	// Fetch max iteration number only for same conditions
	public int GetIterationNumber() {
		int iterationNum = 1; // Default iteration number is 1
		ConnectionHelper connectionHelper = null;
		try {
			connectionHelper = new ConnectionHelper(DBConnection.DRIVER, DBConnection.ResultsURL, DBConnection.WindowsAuth, DBConnection.USERID, DBConnection.PASSWORD);
			connectionHelper.CreatConnection();
			PreparedStatement ps = connectionHelper.GetPrepareStatement(GLOBALS.getMaxIterationNumber());
			ps.setString(1, GLOBALS.CONFIG_RELEASE_NUMBER);			
			ps.setString(2, GLOBALS.CONFIG_BUILD_NUMBER);
			ps.setString(3, GLOBALS.getHostName());
			ps.setString(4, GLOBALS.CONFIG_USERNAME);
			ResultSet rs = connectionHelper.ExecuteQuery();
			// Reads the first column of the first row; with no row, or a null result set, the call
			// throws and the method falls back to 1, while a SQL NULL reads as 0 through getInt.
			rs.next();
			iterationNum = rs.getInt(1);
			// A positive maximum becomes the next number, e.g. a stored maximum of 3 returns 4; 0
			// or less returns 1.
			if(iterationNum>0) {
				iterationNum= iterationNum+1;
			} 
			else {
				iterationNum = 1;
			}
			return iterationNum;
		} catch (Exception e) {
			DataLogger.writeToErrorLog("Exception occurred while fetching iteraiton number: " + e);
		}
		finally {
			// connectionHelper is always set here because its constructor only stores fields and
			// cannot throw.
			connectionHelper.CloseConnection();
		}
		return iterationNum;
	}
	
	public int UpdateBrowserVersion(String browserVersion) {
		// Updates only the row whose SuiteExecutionID matches the current run, so
		// addTestExeucutionId must have inserted it first, or the update touches no row and
		// returns 0.
		String sql = "update test_execution set br_version=?, mobile_br_name=?, mobile_br_version=?, mobile_os_name=?, mobile_os_version=?, mobile_host_name=?, ExecutionPlatform=? where SuiteExecutionID=?;";
		ConnectionHelper connectionHelper = null;
		try {
			connectionHelper = new ConnectionHelper(DBConnection.DRIVER, DBConnection.ResultsURL, DBConnection.WindowsAuth, DBConnection.USERID, DBConnection.PASSWORD);
			connectionHelper.CreatConnection();
			PreparedStatement ps = connectionHelper.GetPrepareStatement(sql);
			ps.setString(1, browserVersion);
			ps.setString(2, QualitiaMobile.getMobileBrowser());
			ps.setString(3, QualitiaMobile.getMobileBrowserVersion()); 
			ps.setString(4, QualitiaMobile.getMobileOSName());
			ps.setString(5, QualitiaMobile.getMobileOSVersion());
			ps.setString(6, QualitiaMobile.getMobileExecutionEnvironment());
			ps.setString(7, getExecutionPlatform());
			ps.setString(8, GLOBALS.SUITE_EXECUTION_ID);
			// Returns the affected row count, or -1 if ConnectionHelper failed to run the
			// statement; the 0 below is returned only when binding threw.
			return connectionHelper.ExecuteNonQuery();
		} catch (Exception e) {
			DataLogger.writeToErrorLog("Exception occurred while fetching iteraiton number: " + e);
		}
		finally {
			connectionHelper.CloseConnection();
		}
		return 0;

	}

	// Set "ExecutionPlatform" of table "test_execution"
	// Values: "Web" for desktop browser / "Mobile" for mobile app / "Both" for executing same framework on desktop browser as well as mobile
	public static String getExecutionPlatform() {
		// Desktop and mobile both set gives "Both", mobile alone gives "Mobile", and anything
		// else, including neither flag set, gives "Web".
		if (QualitiaMobile.isMobileExecution && QualitiaSelenium.isDesktopExecution) {
			return "Both";
		} else if (QualitiaMobile.isMobileExecution) {
			return "Mobile";
		}
		return "Web";
	}
	
	
	
	/**
	 * Function to add test suite execution details
	 * @param suiteInfo
	 */
	public void addTestExeucutionId(SuiteInfo suiteInfo) {

		// The eleven placeholders are bound in column order; the insert's row count is not
		// checked, so a failed insert shows only in the error log.
		String query = "insert into " + "test_execution" + "(SuiteExecutionID, ReleaseNumber, BuildNumber, Host, UserID, IterationNumber, SuiteName, ScheduleName,br_name,os_name,os_version) values (?,?,?,?,?,?,?,?,?,?,?);";
		ConnectionHelper connectionHelper = null;
		try {
			connectionHelper = new ConnectionHelper(DBConnection.DRIVER, DBConnection.ResultsURL, DBConnection.WindowsAuth, DBConnection.USERID, DBConnection.PASSWORD);
			connectionHelper.CreatConnection();
			PreparedStatement ps = connectionHelper.GetPrepareStatement(query);
			ps.setString(1, GLOBALS.SUITE_EXECUTION_ID);
			ps.setString(2, GLOBALS.CONFIG_RELEASE_NUMBER);
			ps.setString(3, GLOBALS.CONFIG_BUILD_NUMBER);
			ps.setString(4, GLOBALS.getHostName());
			ps.setString(5, GLOBALS.CONFIG_USERNAME);
			ps.setString(6, GLOBALS.ITERATION_NUMBER);
			ps.setString(7,FwUtil.dbformat( suiteInfo.getSuiteName()));
			ps.setString(8, suiteInfo.getScheduleName());
			ps.setString(9, QualitiaSelenium.getBrowser());
			ps.setString(10, CONSTANTS.OS_NAME);
			ps.setString(11,CONSTANTS.OS_VERSION);
			connectionHelper.ExecuteNonQuery();
		} catch (Exception e) {
			DataLogger.writeToErrorLog("Exception occurred while fetching iteraiton number: " + e);
		}
		finally {
			connectionHelper.CloseConnection();
		}
	}
}
