/*
 * Bundles the details of one executed test-case iteration: project, suite, test case and scenario
 * names, web and mobile environment, browser, CI tool and OS data, and the iteration's sequence
 * id, status, start time and execution time. The single constructor fixes every value, and the
 * getters only read them back. Times stay as strings and the status as an int, with no parsing or
 * checking here. toString lays every field out on one line for troubleshooting output.
 */
package com.dalletec.jira;

public class  QualitiaIssueInfoHolder {
    /**
     * Parameters come in a different order from the field declarations, with qualitiaProject
     * first, so positional callers must follow this signature. configCitool is stored as CITool.
     * Nothing is validated: null strings are kept as given and come back from the getters
     * unchanged.
     */
    public QualitiaIssueInfoHolder(String qualitiaProject, String suiteName, String testCaseName, String scenarioName,
                                   int iterationNum,
                                   String webExecutionEnvironment, String browser, String browserVersion,
                                   String configCitool, String mobileExecutionEnvironment, String mobilePlatform,
                                   String OSName, String OSVersion, int tcSeqId, int iterationStatus,
                                   String iterationExecutionTime, String iterationStartTime) {
        this.qualitiaProject = qualitiaProject;
        this.suiteName = suiteName;
        this.testCaseName = testCaseName;
        this.scenarioName = scenarioName;
        this.iterationNum = iterationNum;
        this.webExecutionEnvironment = webExecutionEnvironment;
        this.browser = browser;
        this.browserVersion = browserVersion;
        this.CITool = configCitool;
        this.mobileExecutionEnvironment = mobileExecutionEnvironment;
        this.mobilePlatform = mobilePlatform;
        this.OSName = OSName;
        this.OSVersion = OSVersion;
        this.tcSeqId = tcSeqId;
        this.iterationStatus = iterationStatus;
        this.iterationExecutionTime = iterationExecutionTime;
        this.iterationStartTime = iterationStartTime;
    }

    /**
     * Every field is final and assigned exactly once in the constructor.
     */
    private final String suiteName;
    private final String testCaseName;
    private final String scenarioName;
    private final int iterationNum;
    private final String webExecutionEnvironment;
    private final String browser;
    private final String browserVersion;
    private final String CITool;
    private final String mobileExecutionEnvironment;
    private final String mobilePlatform;
    private final String qualitiaProject;
    private final String OSName;
    private final String OSVersion;
    private final int tcSeqId;
    private final int iterationStatus;
    private final String iterationExecutionTime;
    private final String iterationStartTime;

    public String getSuiteName() {
        return suiteName;
    }

    public String getTestCaseName() {
        return testCaseName;
    }

    public String getScenarioName() {
        return scenarioName;
    }

    public int getIterationNum() {
        return iterationNum;
    }

    public String getWebExecutionEnvironment() {
        return webExecutionEnvironment;
    }

    public String getBrowser() {
        return browser;
    }

    public String getBrowserVersion() {
        return browserVersion;
    }

    /**
     * Returns the value passed to the constructor as configCitool.
     */
    public String getCITool() {
        return CITool;
    }

    public String getMobileExecutionEnvironment() {
        return mobileExecutionEnvironment;
    }

    public String getMobilePlatform() {
        return mobilePlatform;
    }

    public String getQualitiaProject() {
        return qualitiaProject;
    }

    public String getOSName() {
        return OSName;
    }

    public String getOSVersion() {
        return OSVersion;
    }

    public int getTcSeqId() {
        return tcSeqId;
    }

    public int getIterationStatus() {
        return iterationStatus;
    }

    public String getIterationExecutionTime() {
        return iterationExecutionTime;
    }

    public String getIterationStartTime() {
        return iterationStartTime;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, while tcSeqId, iterationNum and iterationStatus
        // are printed bare, and a null string prints as 'null'. For example, tcSeqId 5 and
        // iterationNum 2 start the text as QualitiaIssueInfo for troubleshooting {, tcSeqId(for
        // report dir path)=5, iterationNum(for iteration dir path)=2.
        return "QualitiaIssueInfo for troubleshooting {" +
                ", tcSeqId(for report dir path)=" + tcSeqId +
                ", iterationNum(for iteration dir path)=" + iterationNum +
                ", suiteName='" + suiteName + '\'' +
                ", iterationStatus=" + iterationStatus +
                ", testCaseName='" + testCaseName + '\'' +
                ", scenarioName='" + scenarioName + '\'' +
                ", webExecutionEnvironment='" + webExecutionEnvironment + '\'' +
                ", OSName='" + OSName + '\'' +
                ", OSVersion='" + OSVersion + '\'' +
                ", browser='" + browser + '\'' +
                ", browserVersion='" + browserVersion + '\'' +
                ", CITool='" + CITool + '\'' +
                ", mobileExecutionEnvironment='" + mobileExecutionEnvironment + '\'' +
                ", mobilePlatform='" + mobilePlatform + '\'' +
                ", qualitiaProjectName='" + qualitiaProject + '\'' +
                ", iterationStartTime='" + iterationStartTime + '\'' +
                ", iterationExecutionTime='" + iterationExecutionTime + '\'' +
                '}';
    }
}
