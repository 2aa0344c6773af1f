package com.dalletec.Driver;

import com.dalletec.CI.CIFactory;
import com.dalletec.CI.CIHandler;
import com.dalletec.Libraries.BranchBlock;
import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.ConfigFileReader;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.EnvironmentVariables;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.JiraDefectLoggingController;
import com.dalletec.Libraries.KeywordParamMap;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.Libraries.ObjectMap;
import com.dalletec.Libraries.QualitiaMobile;
import com.dalletec.Libraries.QualitiaSelenium;
import com.dalletec.Libraries.QualitiaTestCase;
import com.dalletec.Libraries.StatusRollUp;
import com.dalletec.Libraries.TCDatasetInfo;
import com.dalletec.Libraries.TCInfo;
import com.dalletec.Libraries.TaskNameInfo;
import com.dalletec.UtilLib.FwUtil;
import com.dalletec.UtilLib.SnapshotWriter;
import com.dalletec.UtilLib.StepSnapshot;
import com.dalletec.UtilLib.XMLUtil;
import com.dalletec.Wrappers.Frame;
import com.dalletec.exceptions.InvalidLogPathException;
import com.dalletec.exceptions.NoTestsToExecuteException;
import com.dalletec.jaxb.ExecutionTC;
import com.dalletec.jaxb.Report;
import com.dalletec.jaxb.TC;
import com.dalletec.sax.DataProvider;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Runs a suite: loads the configuration, the suite, its keywords, objects and test cases, runs each
 * test case and leaves the report folder for QualitiaOffline to publish. Its static fields are the
 * state of the running step, test case and suite that the engine and the keywords share.
 * <p>
 * The suite lives under xmlPath: Suite.XML lists the test cases, Keywords.xml and Objects.xml hold
 * the keywords and objects, each test case is &lt;TcId&gt;.xml (ExecutionTC) with its datasheet
 * &lt;TcId&gt;.xlsx, and EnvironmentVariables.xml may give variables.
 */
public class Controller {
	private static final Logger _LOGGER = Logger.getLogger(Controller.class);

	public static final String ENVIRONMENT_VARIABLES_XML = "EnvironmentVariables.xml";

	public static String strKeywordName;
	public static String strKeywordFunc;
	public static String strKeywordQFunc;
	public static String strKeywordID;
	public static String strActionQClass;
	public static String strStepID;
	public static String strObjectID = "-1";
	public static String ONERROR_ACTION = CONSTANTS.CONTINUE;

	public static String testCaseName;
	public static String testCaseNameWithoutSpecialChars;
	public static String scenarioName;
	public static String taskName;
	public static String suiteName;
	public static int testCaseCounter;

	public static List<TCInfo> EXECUTION_TESTCASES = new ArrayList<TCInfo>();
	public static KeywordParamMap KEYWORD_PARAM_MAP;
	public static ObjectMap OBJECT_MAP;
	public static TC REPORT_TC_OBJECT;
	public static Report REPORT_JAXB;

	/** IF blocks on system tasks, by task ID. */
	public static Map<String, BranchBlock> TC_BRANCH_MAP = new HashMap<String, BranchBlock>();
	/** IF blocks on steps, by "&lt;taskID&gt;_&lt;stepID&gt;". */
	public static Map<String, BranchBlock> STEP_BRANCH_MAP = new HashMap<String, BranchBlock>();
	/** Every task, by "&lt;TCSeqID&gt;_&lt;TaskSeq&gt;". */
	public static Map<String, TaskNameInfo> TASKNAMEPERTC = new HashMap<String, TaskNameInfo>();
	/** Every task, by "&lt;TCSeqID&gt;_&lt;TaskID&gt;". */
	public static Map<String, TaskNameInfo> TASKNAME_BY_TCSEQ_AND_TASKID = new HashMap<String, TaskNameInfo>();

	/** Stored values by upper-case name, read as {NAME}. */
	public static Map<String, String> STOREHASHMAP = new HashMap<String, String>();
	public static Map<String, String> STOREGENERICHEADERSHASHMAP = new HashMap<String, String>();
	public static Map<String, String> STORE_QUERY_PARAM_HASHMAP = new HashMap<String, String>();
	public static Map<String, Map<String, String>> STOREOBJECTHEADERSHASHMAP = new HashMap<String, Map<String, String>>();
	public static Map<String, Object> STOREOBJECTAUTHHASHMAP = new HashMap<String, Object>();

	/** Screenshots waiting for the SnapshotWriter. */
	public static BlockingQueue<StepSnapshot> abqSnapshot = new LinkedBlockingQueue<StepSnapshot>();

	public static List<Long> stepExecutionTimeList = new ArrayList<Long>();
	public static List<Long> taskIterationExecutionTimeList = new ArrayList<Long>();
	public static List<Long> tcIterationExecutionTimeList = new ArrayList<Long>();
	public static List<Long> tcExecutionTimeList = new ArrayList<Long>();

	/** The ExecutionTC of each test case, in EXECUTION_TESTCASES order. */
	private static List<ExecutionTC> executionTCs = new ArrayList<ExecutionTC>();

	/**
	 * Runs the suite that the properties file (a copy in the temp folder) configures.
	 * @param propFilePath the run's properties file
	 * @param envArgs ENV.NAME=value arguments by upper-case NAME, or null
	 * @return false when the run could not start or failed; the logs say why
	 * @throws InvalidLogPathException when the log folders can't be created
	 */
	public boolean executeOffline(String propFilePath, Map<String, String> envArgs) throws InvalidLogPathException {
		GLOBALS.SECRET_KEY = System.getProperty(GLOBALS.SECRET_KEY_PROPERTY);
		GLOBALS.CONFIG_CONFIGFILEPATH = propFilePath;
		String configErrors = ConfigFileReader.loadProperties(propFilePath, true);
		if (!configErrors.isEmpty()) {
			_LOGGER.error("Configuration errors: " + configErrors);
			DataLogger.writePropertyToFile("ReportPath", "");
			return false;
		}
		CIHandler cih = CIFactory.getInstance(GLOBALS.CONFIG_CITOOL);
		if (!DataLogger.initializeDataLogger()) {
			DataLogger.writePropertyToFile("ReportPath", "");
			throw new InvalidLogPathException("Log folders can't be created under " + GLOBALS.CONFIG_LOGFILEPATH);
		}
		DataLogger.writePropertyToFile("ReportPath", DataLogger.ITERATION_FOLDER_PATH);

		Thread snapshotWriter = new Thread(new SnapshotWriter(), "SnapshotWriter");
		boolean cleanedUp = false;
		try {
			loadVariables(envArgs);
			loadSuite();
			XMLUtil.saveXmlDocToFile(new Class[] { Report.class }, DataLogger.ITERATION_FOLDER_PATH + "/" + CONSTANTS.REPORT_SUMMARY_XML, REPORT_JAXB);
			abqSnapshot.clear();
			snapshotWriter.start();
			QualitiaTestCase testCase = new QualitiaTestCase();
			for (testCaseCounter = 0; testCaseCounter < EXECUTION_TESTCASES.size(); testCaseCounter++) {
				cleanedUp = false;
				buildBranchMaps(executionTCs.get(testCaseCounter));
				testCase.executeTestCase();
				writeTCLine();
				if (CONSTANTS.PERTEST.equals(QualitiaSelenium.getExecutionMode())) {
					cleanUpDrivers();
					cleanedUp = true;
				}
				if (ONERROR_ACTION.equalsIgnoreCase(CONSTANTS.EXIT_SUITE)) {
					cih.writeToBuildOutput("ExitSuite: the remaining test cases are not executed.");
					break;
				}
			}
			return true;
		} catch (InvalidLogPathException e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			_LOGGER.error("Execution failed: " + e.getMessage(), e);
			cih.logErrorMessage("ERROR", "Execution failed: " + e.getMessage(), e);
			DataLogger.writeToErrorLog("Execution failed: " + FwUtil.getStackTrace(e));
			return false;
		} finally {
			if (!cleanedUp)
				cleanUpDrivers();
			if (snapshotWriter.isAlive()) {
				abqSnapshot.add(new StepSnapshot(null, "", "", true));
				try {
					snapshotWriter.join();
				} catch (InterruptedException e) {
					_LOGGER.warn("Interrupted while waiting for the screenshots to be written", e);
				}
			}
			JiraDefectLoggingController.getInstance().stop();
			DataLogger.closeReportTxt();
			DataLogger.closeDebugAndExecLogs();
		}
	}

	private static void cleanUpDrivers() {
		QualitiaSelenium.cleanUp();
		QualitiaMobile.cleanUp();
	}

	/**
	 * Writes the test case's line to report.txt: TC|RunId|StartTime|EndTime|ExecutionTime|Status.
	 */
	private static void writeTCLine() {
		String now = com.dalletec.UtilLib.CommonUtil.getCurrentDateTime(CONSTANTS.DATETIME_FORMAT);
		String start = REPORT_TC_OBJECT.getStartTime() == null ? QualitiaSelenium.tcStartTime : REPORT_TC_OBJECT.getStartTime();
		String end = REPORT_TC_OBJECT.getEndTime() == null ? now : REPORT_TC_OBJECT.getEndTime();
		DataLogger.writeToReportTxt("TC|" + REPORT_TC_OBJECT.getRunID() + "|" + start + "|" + end + "|"
				+ REPORT_TC_OBJECT.getExecutionTime() + "|" + REPORT_TC_OBJECT.getStatus());
	}

	/**
	 * Stores the variables of EnvironmentVariables.xml, then the ENV.NAME=value arguments.
	 */
	private static void loadVariables(Map<String, String> envArgs) throws Exception {
		File file = new File(GLOBALS.CONFIG_XMLPATH, ENVIRONMENT_VARIABLES_XML);
		if (file.exists()) {
			EnvironmentVariables variables = (EnvironmentVariables) JAXBContext.newInstance(EnvironmentVariables.class)
					.createUnmarshaller().unmarshal(file);
			for (EnvironmentVariables.Variable variable : variables.getVariable())
				FwUtil.storeData(variable.getName(), variable.getValue());
		}
		if (envArgs != null) {
			for (Map.Entry<String, String> variable : envArgs.entrySet())
				FwUtil.storeData(variable.getKey(), variable.getValue());
		}
	}

	/**
	 * Reads the suite, its keywords and objects, and each test case with its datasheet, and builds
	 * the summary report that the run fills in.
	 */
	public static void loadSuite() throws Exception {
		String xmlPath = GLOBALS.CONFIG_XMLPATH;
		KEYWORD_PARAM_MAP = new KeywordParamMap(xmlPath + "/" + KeywordParamMap.FILE_NAME);
		OBJECT_MAP = new ObjectMap(xmlPath + "/" + ObjectMap.FILE_NAME);
		XMLUtil suiteXml = new XMLUtil(xmlPath + "/" + CONSTANTS.SUITE_XML);
		Element suite = (Element) suiteXml.evaluateXPath("/Suite").item(0);
		suiteName = suite.getAttribute("Name");

		REPORT_JAXB = createReport();
		Report.Suite reportSuite = REPORT_JAXB.getSuite();
		reportSuite.setId(suite.getAttribute("Id"));
		reportSuite.setName(suiteName);
		reportSuite.setScheduleName(suite.getAttribute("ScheduleName"));

		EXECUTION_TESTCASES = new ArrayList<TCInfo>();
		executionTCs = new ArrayList<ExecutionTC>();
		TASKNAMEPERTC = new HashMap<String, TaskNameInfo>();
		TASKNAME_BY_TCSEQ_AND_TASKID = new HashMap<String, TaskNameInfo>();
		JAXBContext executionTCContext = JAXBContext.newInstance(ExecutionTC.class);
		NodeList tcNodes = suiteXml.evaluateXPath("/Suite/TC");
		for (int i = 0; i < tcNodes.getLength(); i++) {
			Element tc = (Element) tcNodes.item(i);
			TCInfo info = new TCInfo();
			info.setTcName(tc.getAttribute("TCName"));
			info.setSeqID(Integer.parseInt(tc.getAttribute("TCSeqId").trim()));
			info.setRunID(tc.getAttribute("RunId"));
			if (!tc.getAttribute("OnError").isEmpty())
				info.setOnError(tc.getAttribute("OnError"));
			info.setScenarioName(tc.getAttribute("ScenarioName"));
			info.setManualTCID(tc.getAttribute("ManualTCId"));
			info.setTcType(tc.getAttribute("Type"));
			info.setSelectFrame(Boolean.parseBoolean(tc.getAttribute("SelectFrame")));
			info.setBrName(tc.getAttribute("BR"));
			info.setStoryName(tc.getAttribute("Story"));
			info.setEpicName(tc.getAttribute("Epic"));

			String tcFile = xmlPath + "/" + tc.getAttribute("TcId").trim();
			ExecutionTC executionTC = (ExecutionTC) executionTCContext.createUnmarshaller().unmarshal(new File(tcFile + ".xml"));
			List<TCDatasetInfo> iterations = new ArrayList<TCDatasetInfo>();
			new DataProvider(iterations, executionTC).parseXmlAndMapData(tcFile + ".xlsx");
			info.setIteration(iterations);
			addTaskNames(info, executionTC);
			EXECUTION_TESTCASES.add(info);
			executionTCs.add(executionTC);
			reportSuite.getTCs().getTC().add(createReportTC(tc, info));
		}
		if (EXECUTION_TESTCASES.isEmpty())
			throw new NoTestsToExecuteException("The suite " + xmlPath + "/" + CONSTANTS.SUITE_XML + " lists no test case.");
	}

	private static Report createReport() {
		Report report = Report.createReport();
		report.setSuite(Report.createReportSuite());
		report.getSuite().setTCs(Report.createReportSuiteTCs());
		report.getSuite().setStartTime("");
		report.getSuite().setEndTime("");
		report.getSuite().setExecutionTime("");
		report.setProjectName(GLOBALS.CONFIG_PROJECT);
		report.setExecutionType(String.valueOf(GLOBALS.CONFIG_EXECUTION_TYPE));
		report.setTool(GLOBALS.CONFIG_TOOLNAME);
		report.setOS(CONSTANTS.OS_NAME);
		report.setOSVersion(CONSTANTS.OS_VERSION);
		report.setMobileOS(CONSTANTS.NOT_AVAILABLE);
		report.setMobileOSVersion(CONSTANTS.NOT_AVAILABLE);
		report.setMobileExecutionEnvironment(GLOBALS.mobileExecutionEnvironment.name());
		report.setMobileBrowser(CONSTANTS.NOT_AVAILABLE);
		report.setMobileBrowserVersion(CONSTANTS.NOT_AVAILABLE);
		report.setBrowser(QualitiaSelenium.getBrowser());
		report.setBrowserVersion(CONSTANTS.NOT_AVAILABLE);
		report.setExecutionPlatform(GLOBALS.defaultWebExecutionPlatform.name());
		report.setSuiteExecutionID(GLOBALS.SUITE_EXECUTION_ID);
		report.setReleaseNumber(GLOBALS.CONFIG_RELEASE_NUMBER);
		report.setBuildNumber(GLOBALS.CONFIG_BUILD_NUMBER);
		report.setHostName(GLOBALS.getHostName());
		report.setUserName(GLOBALS.CONFIG_USERNAME);
		report.setSuiteIterationNumber(GLOBALS.ITERATION_NUMBER);
		report.setCreateInfoLog(Boolean.parseBoolean(GLOBALS.CONFIG_INFOLOG));
		report.setCreateDebugLog(Boolean.parseBoolean(GLOBALS.CONFIG_DEBUGLOG));
		report.setCreateErrorLog(Boolean.parseBoolean(GLOBALS.CONFIG_ERRORLOG));
		report.setExecutionEnvironment(GLOBALS.WEB_EXECUTION_ENVIROMENT);
		return report;
	}

	private static Report.Suite.TCs.TC createReportTC(Element tc, TCInfo info) {
		Report.Suite.TCs.TC reportTC = Report.createReportSuiteTCsTC();
		reportTC.setScenarioName(info.getScenarioName());
		reportTC.setScenarioId(tc.getAttribute("ScenarioId"));
		reportTC.setTcId(tc.getAttribute("TcId"));
		reportTC.setDesc(tc.getAttribute("Desc"));
		reportTC.setTCName(info.getTcName());
		reportTC.setRunId(info.getRunID());
		reportTC.setTCSeqId(info.getSeqID());
		reportTC.setManualTCId(info.getManualTCID());
		reportTC.setStartTime("");
		reportTC.setEndTime("");
		reportTC.setExecutionTime("");
		reportTC.setOnError(info.getOnError());
		reportTC.setStatus(String.valueOf(CONSTANTS.Status.NotExecuted.getValue()));
		reportTC.setTcType(info.getTcType());
		reportTC.setEpic(info.getEpicName());
		reportTC.setStory(info.getStoryName());
		reportTC.setStoryKey(tc.getAttribute("StoryKey"));
		reportTC.setBusinessRule(info.getBrName());
		for (TCDatasetInfo iteration : info.getIteration()) {
			Report.Suite.TCs.TC.TCIteration reportIteration = Report.createReportSuiteTCsTCTCIteration();
			reportIteration.setIterationNo(iteration.getIterationNo());
			reportIteration.setTCDataSetTag(iteration.getTCDatasetTag());
			reportIteration.setExecutionTime("");
			reportIteration.setStatus(String.valueOf(CONSTANTS.Status.NotExecuted.getValue()));
			reportTC.getTCIteration().add(reportIteration);
		}
		return reportTC;
	}

	/**
	 * Records each task of the test case by sequence and by ID. A task that other tasks name as
	 * their parent is an activity ("A"); a task without OnError takes the test case's.
	 */
	private static void addTaskNames(TCInfo info, ExecutionTC executionTC) {
		List<String> parentIds = new ArrayList<String>();
		for (ExecutionTC.WF.Task task : executionTC.getWF().getTask())
			parentIds.add(task.getParentID());
		for (ExecutionTC.WF.Task task : executionTC.getWF().getTask()) {
			String onError = (task.getOnError() == null || task.getOnError().isEmpty()) ? info.getOnError() : task.getOnError();
			String taskType = parentIds.contains(task.getID()) ? CONSTANTS.TaskType.ACTIVITY.getTaskType() : "";
			TaskNameInfo taskName = new TaskNameInfo(task.getID(), task.getName(), task.getTaskSeq(), onError, task.getParentID(),
					taskType, task.getLineNumber());
			TASKNAMEPERTC.put(info.getSeqID() + "_" + Integer.parseInt(task.getTaskSeq().trim()), taskName);
			TASKNAME_BY_TCSEQ_AND_TASKID.put(info.getSeqID() + "_" + task.getID(), taskName);
		}
	}

	/**
	 * Builds the IF chains of a test case: a branch step of a system task makes that task a block of
	 * TC_BRANCH_MAP, a branch step of any other task a block of STEP_BRANCH_MAP. Each block jumps to the index and sequence of the next block of its
	 * chain (counting the tasks or steps that are not skipped); END IF points at itself.
	 */
	public static void buildBranchMaps(ExecutionTC executionTC) {
		TC_BRANCH_MAP = new HashMap<String, BranchBlock>();
		STEP_BRANCH_MAP = new HashMap<String, BranchBlock>();
		Deque<BranchBlock> taskChains = new ArrayDeque<BranchBlock>();
		int taskIndex = 0;
		for (ExecutionTC.WF.Task task : executionTC.getWF().getTask()) {
			if (task.getSkipped())
				continue;
			boolean taskLevel = Boolean.parseBoolean(task.getIsSystemTask());
			Deque<BranchBlock> stepChains = new ArrayDeque<BranchBlock>();
			int stepIndex = 0;
			for (ExecutionTC.WF.Task.Step step : task.getStep()) {
				if (step.getSkipped())
					continue;
				if (taskLevel) {
					BranchBlock block = linkBranchBlock(step, taskChains, taskIndex, Integer.parseInt(task.getTaskSeq().trim()));
					if (block != null)
						TC_BRANCH_MAP.put(task.getID(), block);
				} else {
					BranchBlock block = linkBranchBlock(step, stepChains, stepIndex, step.getStepSeq());
					if (block != null)
						STEP_BRANCH_MAP.put(task.getID() + "_" + step.getStepId(), block);
				}
				stepIndex++;
			}
			taskIndex++;
		}
	}

	/**
	 * Builds the IF chains of the test case at that index of EXECUTION_TESTCASES, as a run does before
	 * running it; a debugger host calls it before DebugTestCase.init().
	 */
	public static void buildBranchMaps(int testCase) {
		buildBranchMaps(executionTCs.get(testCase));
	}

	/**
	 * Makes the branch block of a step, or returns null when the step's keyword is no branch, and
	 * links it to the open chain it continues.
	 */
	private static BranchBlock linkBranchBlock(ExecutionTC.WF.Task.Step step, Deque<BranchBlock> openChains, int index, int sequence) {
		String function = KEYWORD_PARAM_MAP.getKeywordFunction(step.getActionId());
		CONSTANTS.ConditionType type = function.equalsIgnoreCase(CONSTANTS.IF) ? CONSTANTS.ConditionType.IF
				: function.equalsIgnoreCase(CONSTANTS.ELSE_IF) ? CONSTANTS.ConditionType.ELSEIf
				: function.equalsIgnoreCase(CONSTANTS.ELSE) ? CONSTANTS.ConditionType.ELSE
				: function.equalsIgnoreCase(CONSTANTS.END_IF) ? CONSTANTS.ConditionType.ENDIF : null;
		if (type == null)
			return null;
		BranchBlock block = new BranchBlock();
		block.setBranchType(type);
		for (Object param : step.getParam()) {
			if (param instanceof JAXBElement<?> && ((JAXBElement<?>) param).getValue() instanceof ExecutionTC.WF.Task.Step.Param) {
				block.setExpression(((ExecutionTC.WF.Task.Step.Param) ((JAXBElement<?>) param).getValue()).getData());
				break;
			}
		}
		if (type != CONSTANTS.ConditionType.IF && !openChains.isEmpty()) {
			BranchBlock previous = openChains.pop();
			previous.setJumpTo(String.valueOf(index));
			previous.setJumpToSequence(String.valueOf(sequence));
		}
		if (type == CONSTANTS.ConditionType.ENDIF) {
			block.setJumpTo(String.valueOf(index));
			block.setJumpToSequence(String.valueOf(sequence));
		} else {
			openChains.push(block);
		}
		return block;
	}

	/**
	 * @return the milliseconds of the steps of the task iteration that just ended; the list is emptied
	 */
	public static long getTotalTaskIterationExecutionTime() {
		long total = 0;
		for (Long time : stepExecutionTimeList)
			total += time;
		stepExecutionTimeList = new ArrayList<Long>();
		return total;
	}

	/**
	 * Selects, from the current document, the frames the object was learned under, outermost first.
	 * @param logSelection true to log each frame selected
	 * @return 0 when every frame is selected or there are none, else the failed selection's result
	 */
	public static int selectFramesIfPresent(ObjectInfo object, boolean logSelection) {
		List<ObjectInfo> frames = new ArrayList<ObjectInfo>();
		for (ObjectInfo frame = OBJECT_MAP.getObjectProperties(object.getParentFrameId()); frame != null; frame = OBJECT_MAP
				.getObjectProperties(frame.getParentFrameId()))
			frames.add(0, frame);
		for (ObjectInfo frame : frames) {
			if (!FwUtil.resolveObjectProperties(frame))
				return CONSTANTS.ACTION_FAILED;
			int result = new Frame().SelectFrameWithoutReporting(frame);
			if (result != CONSTANTS.ACTION_PASSED) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strKeywordName + "    Status: Failed    Message: The frame '"
						+ frame.getObjectName() + "' of the object '" + object.getObjectName() + "' could not be selected.");
				return result;
			}
			if (logSelection)
				DataLogger.writeToDebugLog("The frame '" + frame.getObjectName() + "' is selected.");
		}
		return CONSTANTS.ACTION_PASSED;
	}
}
