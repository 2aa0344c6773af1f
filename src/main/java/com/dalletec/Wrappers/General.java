package com.dalletec.Wrappers;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.QualitiaMobile;
import com.dalletec.Libraries.QualitiaSelenium;
import com.dalletec.UtilLib.CommonUtil;
import com.dalletec.UtilLib.FwUtil;

import org.apache.log4j.Logger;

/**
 * Keywords that act on the browser rather than on an object: opening a page, waits on the title,
 * URL, windows, alerts and frames, and the raw-locator actions WebObject defines.
 */
public class General extends WebObject {
	private static final Logger _LOGGER = Logger.getLogger(General.class);

	/**
	 * Keyword: OpenURL. Launches the browser on first use and opens the URL in it, within the
	 * configured page load time-out; on the Mobile web execution platform, the phone's browser.
	 * @return 0 when the page is opened, 1 otherwise
	 */
	public int OpenURL(String url) {
		try {
			if (CommonUtil.isCurrentWebExecutionPlatformMobile())
				QualitiaMobile.launchAppiumDriverMobileBrowser(url);
			else
				QualitiaSelenium.launchBrowser(url);
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed    Message: The URL '" + url + "' is opened.");
			return 0;
		} catch (Exception e) {
			_LOGGER.error("OpenURL failed for " + url, e);
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The URL '" + url
					+ "' could not be opened. Error: " + e.getMessage());
			DataLogger.writeToErrorLog(FwUtil.getStackTrace(e));
			return 1;
		}
	}

	@Override
	public int selectFrameByIndex(String frameIndexStr, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied) {
		return super.selectFrameByIndex(frameIndexStr, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied);
	}

	@Override
	public int waitForTitle(String title, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied) {
		return super.waitForTitle(title, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied);
	}
}
