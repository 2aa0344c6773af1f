/*
 * Reports that an action is unsupported on a mobile web browser by sending one failure message to
 * the debug, info and error logs, to log4j as a warning and to the CI handler.
 */
package com.dalletec.UtilLib;

import com.dalletec.CI.CIFactory;
import com.dalletec.CI.CIHandler;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Wrappers.General;

import org.apache.log4j.Logger;

/**
 * This Class contains all the common methods that can be reused to log
 * information/warnings and errors.
 */
public class CommonLogging {

	/**
	 * Output goes under General's logger name, not this class's.
	 */
	private static final Logger _LOGGER = Logger.getLogger(General.class);
	private static final CIHandler _CIH = CIFactory
			.getInstance(GLOBALS.CONFIG_CITOOL);

	public static void logActionNotSupportedOnMobileMessage(String actionName){

		String error_msg = "Action: " + actionName + "    Status : Failed \t\tMessage: " + actionName + " is not supported on Mobile web browser.";
		DataLogger.writeToDebugAndInfoLogs(error_msg);
		DataLogger.writeToErrorLog(error_msg);
		_LOGGER.warn(error_msg);
		_CIH.logErrorMessage("WARNING", error_msg);

	}
}
