/*
 * Holds the fixed inputs JiraReport uses to cut one test-case iteration out of a full report and
 * zip it for Jira. The constructor sets all ten values, and the getters only read them back.
 * Nothing is validated, so a null path or name only fails later, where JiraReport uses it.
 */
package com.dalletec.jira;

public class ReportInfo {
    /**
     * JiraReport copies the iteration folder <sourceReportRoot>/<tcSequenceId>/ITR_<iterationNum>.
     * tcSequenceId and iterationNum also pick the one test case and iteration kept in the report
     * XML.
     */
    private final String sourceReportRoot;
    private final int tcSequenceId;
    private final String requiredStaticFilesForReportingPath;
    private final String outputReportDir;
    private final int iterationNum;
    private final String iterationExecutionTime;
    /**
     * JiraReport passes this, with iterationExecutionTime and the pattern yyyy-MM-dd HH:mm:ss.SSS,
     * to CommonUtil.addDateAndTime to derive the suite, test case and iteration end time.
     */
    private final String tcStartTime;
    private final String browserName;
    private final String browserVersion;
    /**
     * Names the zip: testCaseName Login with iterationNum 2 gives Report_Login_Iteration_2.zip.
     */
    private final String testCaseName;

    public ReportInfo(String sourceReportRoot, int tcSequenceId, String requiredStaticFilesForReportingPath,
                      String outputReportDir, int iterationNum, String iterationExecutionTime, String tcStartTime,
                      String browserName, String browserVersion, String testCaseName) {
        this.sourceReportRoot = sourceReportRoot;
        this.tcSequenceId = tcSequenceId;
        this.requiredStaticFilesForReportingPath = requiredStaticFilesForReportingPath;
        this.outputReportDir = outputReportDir;
        this.iterationNum = iterationNum;
        this.iterationExecutionTime = iterationExecutionTime;
        this.tcStartTime = tcStartTime;
        this.browserName = browserName;
        this.browserVersion = browserVersion;
        this.testCaseName = testCaseName;
    }

    public String getSourceReportRoot() {
        return sourceReportRoot;
    }

    public int getTcSequenceId() {
        return tcSequenceId;
    }

    public String getRequiredStaticFilesForReportingPath() {
        return requiredStaticFilesForReportingPath;
    }

    public String getOutputReportDir() {
        return outputReportDir;
    }

    public int getIterationNum() {
        return iterationNum;
    }

    public String getIterationExecutionTime() {
        return iterationExecutionTime;
    }

    public String getTcStartTime() {
        return tcStartTime;
    }

    public String getBrowserName() {
        return browserName;
    }

    public String getBrowserVersion() {
        return browserVersion;
    }

    public String getTestCaseName() {
        return testCaseName;
    }
}
