package com.dalletec.Libraries;

import com.dalletec.Driver.QualitiaOffline;
import com.dalletec.UtilLib.CommonUtil;
import com.dalletec.jaxb.Report;
import com.dalletec.jira.JIRADefectCreator;
import com.dalletec.jira.JIRADefectExecutor;
import com.dalletec.jira.JIRAIssue;
import com.dalletec.jira.JIRARequestInfo;
import com.dalletec.jira.JIRAUtils;
import com.dalletec.jira.JiraReport;
import com.dalletec.jira.QualitiaIssueInfoHolder;
import com.dalletec.jira.ReportInfo;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.log4j.Logger;

/**
 * Files a JIRA bug for each test case iteration that ends as a defect, when AutoCreateJiraDefect
 * is on. The bugs are queued during the run and created one after another by a JIRADefectExecutor
 * thread that stop() runs once the suite is over.
 */
public class JiraDefectLoggingController {
	private static final Logger _LOGGER = Logger.getLogger(JiraDefectLoggingController.class);
	private static JiraDefectLoggingController instance;

	private BlockingQueue<JIRAIssue> defectsQueue;
	private Thread executor;

	public static synchronized JiraDefectLoggingController getInstance() {
		if (instance == null)
			instance = new JiraDefectLoggingController();
		return instance;
	}

	/**
	 * Queues a bug for the iteration when it ended as a defect; with AttachReportToJiraDefect the
	 * iteration's report goes with it.
	 */
	public void handleDefectCreation(QualitiaIssueInfoHolder issueInfo, Report report) {
		if (!GLOBALS.AUTO_CREATE_JIRA_DEFECT || issueInfo.getIterationStatus() != CONSTANTS.ACTION_DEFECT)
			return;
		try {
			if (executor == null)
				startExecutor();
			String preciseIssueDetails = JIRAUtils.generatePreciseIssueDetails(issueInfo);
			JiraReport jiraReport = null;
			if (GLOBALS.ATTACH_REPORT_TO_JIRA_DEFECT) {
				String outputDir = GLOBALS.OFFLINE_TEMP_PATH + "/jira/" + GLOBALS.SUITE_EXECUTION_ID + "/" + issueInfo.getTcSeqId() + "_"
						+ issueInfo.getIterationNum();
				ReportInfo reportInfo = new ReportInfo(DataLogger.LOGFOLDERS_MAP.get("LogPath").toString(), issueInfo.getTcSeqId(),
						QualitiaOffline.COMMON_REPORTER, outputDir, issueInfo.getIterationNum(), issueInfo.getIterationExecutionTime(),
						issueInfo.getIterationStartTime(), issueInfo.getBrowser(), issueInfo.getBrowserVersion(), issueInfo.getTestCaseName());
				jiraReport = new JiraReport(reportInfo, report, GLOBALS.INCLUDE_SCREENSHOTS_IN_JIRA_ATTACHMENT);
			}
			defectsQueue.put(new JIRAIssue(GLOBALS.JIRA_PROJECT_KEY, preciseIssueDetails, JIRAUtils.generateIssueSummary(preciseIssueDetails),
					JIRAUtils.generateDescription(issueInfo), issueInfo.getSuiteName(), GLOBALS.JIRA_BUG_PRIORITY, jiraReport, false));
		} catch (Exception e) {
			_LOGGER.error("JIRA defect could not be queued for " + JIRAUtils.generatePreciseIssueDetails(issueInfo), e);
		}
	}

	private void startExecutor() throws Exception {
		String password = CommonUtil.decrypt(GLOBALS.ENCRYPTED_JIRA_PASS_KEY, GLOBALS.SECRET_KEY);
		JIRARequestInfo requestInfo = new JIRARequestInfo(
				JIRAUtils.generateCreateDefectFullURL(CONSTANTS.JIRA_CREATE_ISSUE_TEMPLATE, GLOBALS.JIRA_SERVER_URL), GLOBALS.JIRA_USER_ID, password);
		defectsQueue = new LinkedBlockingQueue<JIRAIssue>();
		executor = new Thread(new JIRADefectExecutor(defectsQueue,
				new JIRADefectCreator(requestInfo, JIRAUtils.getCreateIssueJSONTemplate())), "JIRADefectExecutor");
	}

	/**
	 * Files the queued bugs once the suite is over and its screenshots are written: starts the
	 * defect thread, ends it with the end-of-queue marker and waits for it.
	 */
	public void stop() {
		if (executor == null)
			return;
		try {
			executor.start();
			defectsQueue.put(new JIRAIssue(null, null, null, null, null, null, null, true));
			executor.join();
		} catch (InterruptedException e) {
			_LOGGER.warn("Interrupted while waiting for the JIRA defects", e);
		}
		executor = null;
	}
}
