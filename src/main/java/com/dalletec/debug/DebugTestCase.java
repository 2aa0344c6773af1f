/*
 * Runs a loaded test case one step per call for an interactive debugger, keeping its place in
 * static indices for the TC iteration, task, task dataset and step. init reads the current test
 * case from Controller, prepares its report object and log folder, and must run before
 * executeStep. Each executeStep call resumes at that cursor, runs at most one step, records the
 * step's status and report, and returns a Response naming the next line. When a dataset, task, TC
 * iteration or the whole test case ends, that same call rolls up its status and writes reports
 * before returning. IF/ELSE chains at task and step level carry their state across calls in static
 * flags, and addStep and modifyStep edit the loaded model at the cursor so the change runs next.
 */
package com.dalletec.debug;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.BranchBlock;
import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.EvaluationResponse;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.Messages;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.Libraries.QualitiaMobile;
import com.dalletec.Libraries.QualitiaSelenium;
import com.dalletec.Libraries.QualitiaTestCase;
import com.dalletec.Libraries.StatusRollUp;
import com.dalletec.Libraries.StepDataInfo;
import com.dalletec.Libraries.TCDatasetInfo;
import com.dalletec.Libraries.TaskDatasetInfo;
import com.dalletec.UtilLib.CommonUtil;
import com.dalletec.UtilLib.FwUtil;
import com.dalletec.UtilLib.XMLUtil;
import com.dalletec.exceptions.InvalidExpressionException;
import com.dalletec.exceptions.InvalidLogPathException;
import com.dalletec.exceptions.QualitiaRuntimeException;
import com.dalletec.exceptions.SeNotRunningException;
import com.dalletec.exceptions.SeRefusedConnectionException;
import com.dalletec.jaxb.TC;
import com.dalletec.jaxb.TCFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.log4j.Logger;

/**
 * Methods and fields used here without qualification, such as invokeKeyword, evaluateCondition,
 * getLastDriverTypeUsed, printOnErrorMessage, setCurrentWebExecutionPlatform and isCustomAction,
 * come from QualitiaTestCase or its ancestors.
 */
public class DebugTestCase extends QualitiaTestCase {

	private static final Logger _LOGGER = Logger.getLogger(DebugTestCase.class);

	/**
	 * Cursor into the loaded model, all zero-based list indices. They are static, so every
	 * instance shares one position, and executeStep resumes its nested loops from them on each
	 * call instead of restarting at zero.
	 */
	private static int _IDX_TC_ITERATION = 0;
	private static int _IDX_TASK = 0;
	private static int _IDX_TASK_ITERATION = 0;
	private static int _IDX_STEP = 0;

	/**
	 * Sequence id of the task being run, reused in the snapshot file name and in the hidden log
	 * anchor written for each step.
	 */
	private static int _TASK_SEQ_ID;
	public static String ENDTIME = "";

	private static String _STARTTIME = "";
	public static Date STARTDATE = null;

	/**
	 * Running total used by each roll-up level: it sums a list of child times, is written into the
	 * report, then is set back to 0 so the next level starts from nothing.
	 */
	public static long TOTAL_STEPS_EXEC_TIME = 0;

	/**
	 * Status of the step run in the current call: -1 not executed, 0 passed, 1 failed, 2 defect,
	 * as the logging branches of executeStep read it. It also decides whether the loops continue
	 * or stop.
	 */
	private static int _FINAL_RESULT = -1;
	private static ObjectInfo _OBJECT_INFO = null;
	/**
	 * Text of the last invalid-expression error; it is appended to failure log entries and to the
	 * exception thrown when the test is aborted.
	 */
	private static String _ONERROR_MESSAGE = "";
	/**
	 * OnError value of the test case itself; compared ignoring case with Continue to decide
	 * whether a task's own OnError may apply.
	 */
	private static String _TC_ONERROR;
	private static int _TC_SEQ_ID;
	private static List<TCDatasetInfo> _TC_ITERATIONS_LIST;
	private static int _TC_ITERATIONS_COUNT;
	/**
	 * Iteration numbers of the test case as strings, in list order, built by init.
	 */
	public static List<String> LIST_TCITERATION_NOS;
	/**
	 * JSON form of all test cases to execute, written by Jackson in init.
	 */
	public static String executionModel;
	private static String _TC_FOLDER_PATH;
	/**
	 * Folder of the TC iteration being run, LogPath/<TC seq id>/ITR_<iteration no>;
	 * saveTCIterationReport writes the iteration XML there.
	 */
	public static String DEBUG_ITERATION_FOLDER_PATH;
	/**
	 * Iteration number of the TC iteration at the cursor, set at the start of every pass through
	 * the iteration loop.
	 */
	static int ITERATION_NO;

	/**
	 * Branch state for IF chains among steps. _JUMP_TO_STEP is the step index a skipped block
	 * jumps to; a positive _NEXT_STEP_SEQUENCE makes the next advance use it instead of moving one
	 * step on; _HAS_STEPBLOCK_EXECUTED records that one block of the current chain already ran, so
	 * later ELSE IF and ELSE blocks are skipped.
	 */
	private static int _JUMP_TO_STEP;
	private static boolean _HAS_STEPBLOCK_EXECUTED = false;
	private static int _NEXT_STEP_SEQUENCE = 0;
	/**
	 * Same state as the step fields, for IF chains among tasks, driven by Controller.TC_BRANCH_MAP
	 * keyed by task id.
	 */
	private static int _JUMP_TO_TASK;
	private static int _NEXT_TASK_SEQUENCE = 0;
	private static boolean _HAS_TASK_BLOCK_EXECUTED = false;

	/**
	 * Becomes true only after the last TC iteration has been rolled up into the test case status.
	 */
	public static boolean IS_EXECUTION_COMPLETE = false;

	/**
	 * Prepares the test case at Controller.testCaseCounter for debugging and must run before the
	 * first executeStep. It fills a new report TC object with the test case's identifiers, creates
	 * the test case log folder and caches the list of TC iterations. If the folder cannot be
	 * created it throws InvalidLogPathException before the iteration list is read.
	 */
	public static void init() throws InvalidLogPathException {
		// Each test case starts at its first step, outside any IF chain, with no reports cached.
		_IDX_TC_ITERATION = _IDX_TASK = _IDX_TASK_ITERATION = _IDX_STEP = _NEXT_STEP_SEQUENCE = _NEXT_TASK_SEQUENCE = 0;
		_HAS_STEPBLOCK_EXECUTED = _HAS_TASK_BLOCK_EXECUTED = IS_EXECUTION_COMPLETE = false;
		// Drops report objects cached by a previous test case so TCFactory hands out fresh
		// iteration, task and step reports.
		TCFactory.clearAllMaps();
		// The very first step of the test case reuses this time as its start, so the report start
		// matches the moment init ran.
		QualitiaSelenium.tcStartTime = CommonUtil.getCurrentDateTime("yyyy-MM-dd HH:mm:ss.SSS");

		Controller.testCaseName = Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getTcName();
		_LOGGER.debug("Test Case Name=|" + Controller.testCaseName + "| Executing");
		Controller.testCaseNameWithoutSpecialChars = CommonUtil.skipFileSpecialChars(Controller.testCaseName);
		_TC_SEQ_ID = Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getSeqID();
		_TC_ONERROR = Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getOnError();
		Controller.ONERROR_ACTION = _TC_ONERROR;
		Controller.scenarioName = Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getScenarioName();
		Controller.REPORT_TC_OBJECT = TC.createTC();
		Controller.REPORT_TC_OBJECT.setScenarioName(Controller.scenarioName);
		Controller.REPORT_TC_OBJECT.setTCName(Controller.testCaseName);
		Controller.REPORT_TC_OBJECT
				.setManualTCID(Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getManualTCID());
		Controller.REPORT_TC_OBJECT.setRunID(Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getRunID());
		Controller.REPORT_TC_OBJECT.setTCSeqID(_TC_SEQ_ID);
		Controller.REPORT_TC_OBJECT.setImgType(CONSTANTS.SNAPSHOT_EXTENSION());
		Controller.REPORT_TC_OBJECT
				.setAutoSelectFrame(Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getSelectFrame() ? "1" : "0");

		_LOGGER.debug("TestCaseName=|" + Controller.testCaseName + "| ManualTCID=|"
				+ Controller.REPORT_TC_OBJECT.getManualTCID() + "| RunID=|" + Controller.REPORT_TC_OBJECT.getRunID()
				+ "| TC SeqID=|" + Controller.REPORT_TC_OBJECT.getTCSeqID() + "|");

		// Folder named by the TC sequence id under the log root; a LogPath of 'logs ' and seq id 7
		// give 'logs/7' after the trim.
		_TC_FOLDER_PATH = DataLogger.LOGFOLDERS_MAP.get("LogPath").toString().trim() + "/"
				+ Controller.REPORT_TC_OBJECT.getTCSeqID();

		_LOGGER.debug(
				"Before creating Test Case Folder at '" + _TC_FOLDER_PATH + "'");
		if (!DataLogger.createFolders(_TC_FOLDER_PATH)) {
			_LOGGER.error("The Path |" + _TC_FOLDER_PATH
					+ "| is invalid. Execution will be stopped.");
			throw new InvalidLogPathException(Messages.getProperty(Messages.INVALID_TC_FOLDER_PATH)
					+ _TC_FOLDER_PATH + "| is invalid. Execution will be stopped.");
		}
		_LOGGER.debug("After creating Test Case folder successfully at '" + _TC_FOLDER_PATH + "'");

		_TC_ITERATIONS_LIST = Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getIteration();
		// A missing iteration list counts as zero iterations, so the iteration loop in executeStep
		// never runs.
		_TC_ITERATIONS_COUNT = (_TC_ITERATIONS_LIST == null) ? 0 : _TC_ITERATIONS_LIST.size();
		/*
		 * Declare and initialize the test case iteration status list from here.
		 */
		StatusRollUp.tcIterationStatusList = new ArrayList<Integer>();

		_LOGGER.trace("Before TC Iteration loop. Index=" + _IDX_TC_ITERATION);

		_LOGGER.info("No. of TC Iterations for " + Controller.testCaseName + " = " + _TC_ITERATIONS_COUNT);
		// An iteration list numbered 1 and 3 yields ["1", "3"]; a null list is passed as an empty
		// one.
		LIST_TCITERATION_NOS = getListOfTCIterationNos(
				(_TC_ITERATIONS_LIST == null) ? new ArrayList<TCDatasetInfo>() : _TC_ITERATIONS_LIST);

		// A serialization failure only prints the stack trace; executionModel then keeps whatever
		// value it held before.
		ObjectMapper mapper = new ObjectMapper();
		try {
			executionModel = mapper.writeValueAsString(Controller.EXECUTION_TESTCASES);
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}

		// Initialize Global Execution Platform Settings
		QualitiaSelenium.setOsVersion(CONSTANTS.OS_NAME);
		// Only the first word of the OS name becomes the OS, while the whole name is the version;
		// 'Windows 10' gives OS 'Windows'.
		QualitiaSelenium.setOS(CONSTANTS.OS_NAME.split(" ")[0]);

		// Mobile settings left null become 'NA', so the toUpperCase calls that copy them into the
		// iteration report do not meet null.
		if (QualitiaMobile.getMobileOSName() == null)
			QualitiaMobile.setMobileOSName("NA");
		if (QualitiaMobile.getMobileOSVersion() == null)
			QualitiaMobile.setMobileOSVersion("NA");
		if (QualitiaMobile.getMobileBrowser() == null)
			QualitiaMobile.setMobileBrowser("NA");
		if (QualitiaMobile.getMobileBrowserVersion() == null)
			QualitiaMobile.setMobileBrowserVersion("NA");

	}

	/**
	 * Maps each iteration to its number as text, keeping list order; an empty list gives an empty
	 * list.
	 */
	private static List<String> getListOfTCIterationNos(List<TCDatasetInfo> tcds) {
		List<String> listOfTCIterationNos = new ArrayList<String>();

		for (TCDatasetInfo tcDatasetInfo : tcds) {
			listOfTCIterationNos.add(String.valueOf(tcDatasetInfo.getIterationNo()));
		}

		return listOfTCIterationNos;
	}

	/**
	 * Response of the latest executeStep call; replaced by a new object at the start of each call.
	 */
	private Response debuggerResponse = null;

	public Response getDebuggerResponse() {
		return this.debuggerResponse;
	}

	/**
	 * Advances the debugger by one unit from the cursor and returns where to go next. A normal
	 * call runs one step and returns with nextLine at the following step. When the last step of a
	 * dataset, task or TC iteration finishes, the same call rolls up that level and returns at the
	 * next dataset, task or iteration; after the last iteration it rolls up the test case and
	 * returns nextLine "-1". currentLine is only compared with a non-system task's own line.
	 */
	public Response executeStep(String currentLine)
			throws SeNotRunningException, InvalidExpressionException, Exception {
		this.debuggerResponse = new Response();
		UIObject responseUIObject = null;
		Action responseAction = null;
		Param responseParam = null;
		ArrayList<Param> listOfResponseParams = null;
		EvaluationResponse evaluationResponse = null;

		// Reset on every call so a step that skips execution is reported as not executed unless a
		// later line sets it.
		_FINAL_RESULT = -1;
		Date endDate = null;

		String ExecutionStatus;

		try {
			// When the current line is a non-system task, point the debugger to
			// the first step of its current task iteration
			if (_TC_ITERATIONS_LIST.get(_IDX_TC_ITERATION) != null) {
				List<com.dalletec.Libraries.TaskInfo> taskInfoList = _TC_ITERATIONS_LIST.get(_IDX_TC_ITERATION)
						.getTasks();
				// System tasks have no line of their own in the report, so they go straight on to
				// step execution.
				if (taskInfoList.get(_IDX_TASK).getIsSystemTask() == false) {
					if (taskInfoList.get(_IDX_TASK).getLineNo()
							.equals(currentLine)) {
						this.debuggerResponse.nextLine = taskInfoList.get(_IDX_TASK).getTaskDataIterations()
								.get(_IDX_TASK_ITERATION).getSteps().get(0).getLineNo();

						taskInfoList = null;

						return debuggerResponse;
					}
				} // if system task, continue normal processing
			}

			// condition loop will ensure that below set of statements gets
			// executed only when _IDX_TC_ITERATION < _TC_ITERATIONS_COUNT else
			// skip to other conditions
			while (_IDX_TC_ITERATION < _TC_ITERATIONS_COUNT) {
				// Recomputed on every call: iteration 2 of TC seq 7 logs under <LogPath>/7/ITR_2.
				ITERATION_NO = _TC_ITERATIONS_LIST.get(_IDX_TC_ITERATION).getIterationNo();
				DEBUG_ITERATION_FOLDER_PATH = _TC_FOLDER_PATH + "/" + "ITR" + "_" + ITERATION_NO;

				// Folder, log and snapshot setup runs only while TCFactory reports no iteration
				// object for this index, so calls that resume inside an iteration skip it.
				if (!TCFactory.isTCIterationCreated(_IDX_TC_ITERATION)) {
					// Each TC iteration starts on the default web platform.
					setCurrentWebExecutionPlatform(GLOBALS.defaultWebExecutionPlatform);
					updateWebExecutionPlatformSystemVariables();

					_LOGGER.debug("Before creating iteration folder at '" + DEBUG_ITERATION_FOLDER_PATH + "'");
					// Each of the three creations shows a message and throws
					// InvalidLogPathException on failure, ending the call before any step runs.
					if (!DataLogger.createFolders(DEBUG_ITERATION_FOLDER_PATH)) {
						_LOGGER.error("The TC Iteration Folder Path |"
								+ DEBUG_ITERATION_FOLDER_PATH + "| is invalid. Execution will be stopped.");
						DataLogger.showErrorMessage(Messages.getProperty(Messages.INVALID_TC_ITERATION_FOLDER_PATH));
						throw new InvalidLogPathException(
								Messages.getProperty(Messages.INVALID_TC_ITERATION_FOLDER_PATH)
										+ DEBUG_ITERATION_FOLDER_PATH
										+ "| is invalid. Folders cannot be created. Execution will be stopped.");
					}
					_LOGGER.debug("After creating iteration folder successfully at '" + DEBUG_ITERATION_FOLDER_PATH
							+ "'");

					_LOGGER.debug("Before creating log files inside iteration folder '"
							+ DEBUG_ITERATION_FOLDER_PATH + "'");
					if (!DataLogger.createLogs(DEBUG_ITERATION_FOLDER_PATH)) {
						_LOGGER.error("The Log Path |" + DEBUG_ITERATION_FOLDER_PATH
								+ "| is invalid. Execution will be stopped.");
						DataLogger.showErrorMessage(Messages.getProperty(Messages.INVALID_LOG_FILEPATH));
						throw new InvalidLogPathException(Messages.getProperty(Messages.INVALID_LOG_FILEPATH)
								+ DEBUG_ITERATION_FOLDER_PATH
								+ "| is invalid. Log folders cannot be created. Execution will be stopped.");
					}
					_LOGGER.debug("After creating log files successfully inside iteration folder '"
							+ DEBUG_ITERATION_FOLDER_PATH + "'");

					if (!DataLogger.createBitmapFolderPath(DEBUG_ITERATION_FOLDER_PATH)) {
						DataLogger.showErrorMessage(Messages.getProperty(Messages.INVALID_BITMAP_FILEPATH));
						throw new InvalidLogPathException(Messages.getProperty(Messages.INVALID_LOG_FILEPATH)
								+ DEBUG_ITERATION_FOLDER_PATH
								+ "| is invalid. Capture Images folder cannot be created. Execution will be stopped.");
					}
					_LOGGER.debug("createBitmapFolderPath executed successfully");

					// Records the iteration folder in the shared log folder map under TCLogPath.
					DataLogger.LOGFOLDERS_MAP.put("TCLogPath", DEBUG_ITERATION_FOLDER_PATH);

					// Platform values are copied into the test case report once per TC iteration,
					// upper-cased except the browser version and the two mobile browser values.
					Controller.REPORT_TC_OBJECT.setOS(QualitiaSelenium.getOS().toUpperCase());
					Controller.REPORT_TC_OBJECT.setOSVersion(QualitiaSelenium.getOsVersion().toUpperCase());
					Controller.REPORT_TC_OBJECT.setBrowser(QualitiaSelenium.getBrowser().toUpperCase());
					Controller.REPORT_TC_OBJECT.setBrowserVersion(QualitiaSelenium.getBrowserVersion());
					Controller.REPORT_TC_OBJECT.setMobileOS(QualitiaMobile.getMobileOSName().toUpperCase());
					Controller.REPORT_TC_OBJECT.setMobileOSVersion((QualitiaMobile.getMobileOSVersion().toUpperCase()));
					Controller.REPORT_TC_OBJECT.setMobileBrowser(QualitiaMobile.getMobileBrowser());
					Controller.REPORT_TC_OBJECT.setMobileBrowserVersion((QualitiaMobile.getMobileBrowserVersion()));
					// $$_STATUS is stored as -1 through FwUtil when an iteration is set up; after
					// each non-branch step the step's status is put under the same key in
					// Controller.STOREHASHMAP.
					FwUtil.storeData("$$_STATUS", "-1");

				}

				/*******************************************************************************************************************************************************
				 * Test Case Iteration block starts from here. Get the TC
				 * iteration report object, set iteration no and dataset tag,
				 * get the list of tasks
				 ***************************************************************************************************************************/
				TC.TCIteration tcIteration = TCFactory.getTCIteration(_IDX_TC_ITERATION, true);
				// Iteration number and dataset tag are set on every call, since the loop body is
				// re-entered on each one.
				tcIteration.setIterationNo(_TC_ITERATIONS_LIST.get(_IDX_TC_ITERATION).getIterationNo());
				tcIteration.setTCDataSetTag(_TC_ITERATIONS_LIST.get(_IDX_TC_ITERATION).getTCDatasetTag());
				List<com.dalletec.Libraries.TaskInfo> tasks = _TC_ITERATIONS_LIST.get(_IDX_TC_ITERATION).getTasks();
				// tasksCount is used to detect the last task when setting the report end time.
				int tasksCount = (tasks == null) ? 0 : tasks.size();
				List<TC.TCIteration.Task> taskList = tcIteration.getTask();
				StatusRollUp.taskStatusList = StatusRollUp.getTaskStatusList(_IDX_TASK);

				// Clears the object, action, params, error flag and every level status to
				// Result.NE before this call's work.
				this.debuggerResponse = initializeDebuggerResponse(this.debuggerResponse);
				this.debuggerResponse.setCurrentTCIteration(ITERATION_NO);
				// Outcome of the branch test on the current task or step: -1 no block taken, 0 a
				// block runs, 1 invalid expression. An IF, ELSE IF, ELSE or END IF step reports it
				// as its own status.
				int branchStatus = -1;
				/***************************************************************************************************************************
				 * Task block starts from here. Create each Task report
				 * object, set Task attributes and walk through the Task
				 * datasets
				 ***************************************************************************************************************************/
				_LOGGER.trace("Before Task within TC Iteration loop. Index=" + _IDX_TASK);

				// Starts at the cursor task, not at 0, so a call resumes inside the task whose
				// step is next.
				while (_IDX_TASK < tasks.size()) {
					// The task report is fetched by index on each call and its attributes
					// rewritten, so re-entering the same task builds on the same report object.
					TC.TCIteration.Task taskReportObject = TCFactory.getTCTCIterationTask(_IDX_TASK, true);
					Controller.taskName = tasks.get(_IDX_TASK).getTaskName();
					_TASK_SEQ_ID = tasks.get(_IDX_TASK).getSeqID();

					taskReportObject.setId(tasks.get(_IDX_TASK).getTaskID());
					taskReportObject.setTaskSeq(tasks.get(_IDX_TASK).getSeqID());
					taskReportObject.setName(Controller.taskName);
					taskReportObject.setIsSystemTask(Boolean.toString(tasks.get(_IDX_TASK).getIsSystemTask()));
					taskReportObject.setParentID((tasks.get(_IDX_TASK).getParentId()));
					taskReportObject.setOnError(tasks.get(_IDX_TASK).getOnError());
					// System tasks report an empty line number.
					String tasklineNo = tasks.get(_IDX_TASK).getIsSystemTask() ? ""
							: tasks.get(_IDX_TASK).getLineNo();
					taskReportObject.setLineNo(tasklineNo);
					_LOGGER.debug("Task Details ... " + CONSTANTS.NEWLINE + "Task Id=|" + taskReportObject.getId()
							+ "|" + "\n" + "taskName=|" + taskReportObject.getName() + "|" + "\n" + "TaskSeq=|"
							+ taskReportObject.getTaskSeq() + "|" + "\n" + "Is System Task=|"
							+ taskReportObject.getIsSystemTask() + "|" + "\n" + "task ParentId=|"
							+ taskReportObject.getParentID() + "|" + "\n" + "task OnError=|"
							+ taskReportObject.getOnError() + "|");
					// A task without OnError takes the test case's, as in a run.
					String taskOnError = (taskReportObject.getOnError() == null || taskReportObject.getOnError().isEmpty())
							? _TC_ONERROR : taskReportObject.getOnError();

					// A task's own OnError applies only when the test case's OnError is Continue.
					// Any other test case setting overrides all of its tasks, also after an ExitTask.
					if (_TC_ONERROR.equalsIgnoreCase("Continue")) {
						Controller.ONERROR_ACTION = taskOnError;
					} else
						Controller.ONERROR_ACTION = _TC_ONERROR;

					_LOGGER.debug("tcOnError=|" + _TC_ONERROR + "|" + "After taskOnError overriding OnError Action =|"
							+ Controller.ONERROR_ACTION + "|");

					// Task-level branch test, run on every call that passes through this task, not
					// only when it is first reached. An IF or ELSE IF task is evaluated only while
					// no earlier block in its chain has run.
					BranchBlock tcBb = Controller.TC_BRANCH_MAP.get(taskReportObject.getId());
					if (tcBb != null) {
						CONSTANTS.ConditionType ct = tcBb.getBranchType();
						_JUMP_TO_TASK = tcBb.getJumpTo();
						branchStatus = -1;
						_LOGGER.trace("TC LEVEL |" + ct + "| condition");
						// The computed result decides the block: 0 means it runs and later blocks
						// are skipped; a positive value skips it by a jump; a negative one is an
						// invalid expression. For example a result of 1 with jumpTo 4 makes the
						// advance after this task go to task index 4.
						if (ct == CONSTANTS.ConditionType.IF || ct == CONSTANTS.ConditionType.ELSEIf) {
							if (!_HAS_TASK_BLOCK_EXECUTED) {
								_LOGGER.debug("Validating TC level step Expression=|" + tcBb.getExpression()
										+ "| in '" + ct + "' condition");

								// Variables are resolved first; a null result is handled like an
								// invalid expression.
								Object o = FwUtil.resolveSpecialCharactersAndVariables(tcBb.getExpression());
								evaluationResponse = null;
								if (o != null) {
									String evalExpression = o.toString().trim();
									// The evaluator's message is cleared before and read right
									// after, so the response carries only this evaluation's
									// message.
									DataLogger.RESET_DEBUGGER_RESULT_MESSAGE();
									_LOGGER.debug("Evaluating resolveSpecialCharactersAndVariables("
											+ tcBb.getExpression() + ") returns |" + o.toString() + "|");
									evaluationResponse = evaluateCondition(evalExpression, tcBb.getExpression());

									_LOGGER.debug("evalResult = evaluateCondition(" + o.toString() + ","
											+ tcBb.getExpression() + ") returns |" + Integer
													.toString(evaluationResponse.getComputedResult())
											+ "|");

									this.debuggerResponse.resultMessage = DataLogger
											.get_DEBUGGER_RESULT_MESSAGE();
									if (evaluationResponse.getComputedResult() < 0) {
										_ONERROR_MESSAGE = "Expression: [" + tcBb.getExpression()
												+ "] is incorrect or invalid. Please check the error logs for details.";
										_ONERROR_MESSAGE += CONSTANTS.NEWLINE + "Debugging of Test Case: [";
										_ONERROR_MESSAGE += Controller.testCaseName;
										_ONERROR_MESSAGE += "] aborted due to error in expression.";
										_LOGGER.warn("Invalid Expression... Test Case " + Controller.testCaseName
												+ " will be aborted");
										DataLogger.writeToErrorLog(_ONERROR_MESSAGE);
										// AbortTestOnInvalidExpression is checked when the
										// iteration ends; with a failed last step it saves the
										// iteration report and throws InvalidExpressionException.
										Controller.ONERROR_ACTION = "AbortTestOnInvalidExpression";
										branchStatus = 1;
									} else {
										if (!(evaluationResponse.getComputedResult() == 0)) {
											_HAS_TASK_BLOCK_EXECUTED = false;
										} else {
											_HAS_TASK_BLOCK_EXECUTED = true;
											branchStatus = 0;
										}
										// The response shows the resolved form when resolution
										// changed the text: expression 'A' resolved to 'B' becomes
										// 'A evaluates to B'.
										if (tcBb.getExpression().equalsIgnoreCase(evalExpression)) {
											this.debuggerResponse.setEvalExpression(evalExpression);
										} else {
											this.debuggerResponse.setEvalExpression(
													tcBb.getExpression() + " evaluates to " + evalExpression);
										}
									}
								} else {
									_ONERROR_MESSAGE = "Expression: [" + tcBb.getExpression()
											+ "] is incorrect or invalid. Please check the error logs for details.";
									_ONERROR_MESSAGE += CONSTANTS.NEWLINE + "Debugging of Test Case: [";
									_ONERROR_MESSAGE += Controller.testCaseName;
									_ONERROR_MESSAGE += "] aborted due to error in expression.";
									_LOGGER.warn("Evaluating resolveSpecialCharactersAndVariables("
											+ tcBb.getExpression() + ") returns |null|");
									_LOGGER.warn("Test Case " + Controller.testCaseName + " will be aborted");
									DataLogger.writeToErrorLog(_ONERROR_MESSAGE);
									Controller.ONERROR_ACTION = "AbortTestOnInvalidExpression";
									branchStatus = 1;
								}
								// A block that did not run, or an invalid expression, schedules
								// the jump; a block that runs continues in order.
								if (!_HAS_TASK_BLOCK_EXECUTED) {
									_NEXT_TASK_SEQUENCE = _JUMP_TO_TASK;
								} else {
									_NEXT_TASK_SEQUENCE = 0;
								}
							} else {
								// A block of this chain already ran, so this ELSE IF is skipped
								// without evaluating.
								_NEXT_TASK_SEQUENCE = _JUMP_TO_TASK;
							}
						} else if (ct == CONSTANTS.ConditionType.ELSE) {
							// ELSE runs only if no earlier block of its chain ran; otherwise it
							// jumps past.
							if (!_HAS_TASK_BLOCK_EXECUTED) {
								_HAS_TASK_BLOCK_EXECUTED = true;
								_NEXT_TASK_SEQUENCE = 0;
								branchStatus = 0;
							} else {
								_NEXT_TASK_SEQUENCE = _JUMP_TO_TASK;
							}
						} else if (ct == CONSTANTS.ConditionType.ENDIF) {
							// END IF closes the chain: status 0 only if some block ran, and the
							// flag is cleared so the next chain starts fresh.
							if (_HAS_TASK_BLOCK_EXECUTED)
								branchStatus = 0;
							_HAS_TASK_BLOCK_EXECUTED = false;
							_NEXT_TASK_SEQUENCE = 0;
						}
					}

					// Datasets of the task; each is one task iteration with its own list of steps.
					List<TaskDatasetInfo> taskDatasetList = tasks.get(_IDX_TASK).getTaskDataIterations();
					int taskDatasetCount = (taskDatasetList == null) ? 0 : taskDatasetList.size();
					List<TC.TCIteration.Task.TaskIteration> taskIterList = taskReportObject.getTaskIteration();
					StatusRollUp.taskIterationStatusList = StatusRollUp
							.getTaskIterationStatusList(_IDX_TASK_ITERATION);

					_LOGGER.trace("Before Task dataaset for |" + tasks.get(_IDX_TASK).getTaskName() + "|");
					while (_IDX_TASK_ITERATION < taskDatasetList.size()) {
						// The response names the dataset iteration number, not its index.
						this.debuggerResponse.setCurrentTaskIteration(taskDatasetList.get(_IDX_TASK_ITERATION).getIterationNo());

						// stepCount identifies the last step for the loop exit and for the report
						// end time.
						List<StepDataInfo> steps = taskDatasetList.get(_IDX_TASK_ITERATION).getSteps();
						int stepCount = steps.size();

						TC.TCIteration.Task.TaskIteration taskIterationReport = TCFactory
								.getTCTCIterationTaskTaskIteration(_IDX_TASK_ITERATION, true);
						taskIterationReport.setIterationNo(taskDatasetList.get(_IDX_TASK_ITERATION).getIterationNo());
						taskIterationReport.setExecutionTime("");
						List<TC.TCIteration.Task.TaskIteration.Step> stepList = taskIterationReport.getStep();
						StatusRollUp.stepStatusList = StatusRollUp.getStepStatusList(_IDX_STEP);

						/**********************************************************************************************************************************
						 * Step iteration loop starts from here. Here Key Word
						 * (Action) will be executed.
						 **********************************************************************************************************************************/

						_LOGGER.trace("Before Steps Iteration Step Count=|" + stepCount + "|");
						// Runs the step at the cursor; a call normally returns from inside this
						// loop after one step, and only falls through when the last step of the
						// dataset is done or execution stops.
						while (_IDX_STEP < steps.size()) {
							Controller.strStepID = String.valueOf(steps.get(_IDX_STEP).getStepID());
							Controller.strKeywordID = steps.get(_IDX_STEP).getKeywordID();
							Controller.strActionQClass = steps.get(_IDX_STEP).getActionQClass().trim();
							Controller.strKeywordName = Controller.KEYWORD_PARAM_MAP.getKeywordName(Controller.strKeywordID);
							Controller.strKeywordFunc = Controller.KEYWORD_PARAM_MAP
									.getKeywordFunction(Controller.strKeywordID);

							Controller.strKeywordQFunc = Controller.KEYWORD_PARAM_MAP
									.getKeywordQFunction(Controller.strKeywordID);

							// Only custom actions expose their function and Q class in the
							// response action.
							isCustomAction = Controller.KEYWORD_PARAM_MAP
									.isCustomAction(Controller.strKeywordID);

							responseAction = new Action();
							responseAction.actionId = Controller.strKeywordID;
							responseAction.actionName = Controller.strKeywordName;

							if (isCustomAction) {
								responseAction.actionFunction = Controller.strKeywordFunc;
								responseAction.actionQClass = Controller.strActionQClass;
							}

							DataLogger.WriteNewLineToDebugLog(CONSTANTS.NEWLINE);
							TC.TCIteration.Task.TaskIteration.Step stepReport = TCFactory
									.getTCTCIterationTaskTaskIterationStep(_IDX_STEP, true);
							stepReport.setId(Controller.strStepID);
							stepReport.setStepSeq(steps.get(_IDX_STEP).getSeqID());
							stepReport.setObject(steps.get(_IDX_STEP).getObjectName());
							stepReport.setActionState(Controller.KEYWORD_PARAM_MAP
									.getKeywordElement(Controller.strKeywordID).getAttribute("ActionState"));
							stepReport.setAction(steps.get(_IDX_STEP).getKeywordName());
							stepReport.setParentID(steps.get(_IDX_STEP).getParentId());
							stepReport.setLineNo(steps.get(_IDX_STEP).getLineNo());
							
							// The response's current line is the line of the step about to run.
							this.debuggerResponse.currentLine = stepReport.getLineNo();

							// Branch blocks are keyed by task id and step id, e.g. task 'T1' step
							// 4 gives 'T1_4'; the key holds no dataset or iteration, so one block
							// serves all of them.
							String unqStepId = tasks.get(_IDX_TASK).getTaskID() + "_" + stepReport.getId();

							BranchBlock stepBb = Controller.STEP_BRANCH_MAP.get(unqStepId);
							if (stepBb != null) {
								CONSTANTS.ConditionType ctStep = stepBb.getBranchType();
								_LOGGER.trace("TASK LEVEL |" + ctStep + "| condition");
								_JUMP_TO_STEP = stepBb.getJumpTo();
								branchStatus = -1;
								// Step-level IF chains follow the same rules as task-level ones,
								// using the step flags and _JUMP_TO_STEP.
								if (ctStep == CONSTANTS.ConditionType.IF || ctStep == CONSTANTS.ConditionType.ELSEIf) {
									if (!_HAS_STEPBLOCK_EXECUTED) {
										_LOGGER.debug("Validating TASK level step Expression=|"
												+ stepBb.getExpression() + "| in '" + ctStep + "' condition");

										Object o = FwUtil
												.resolveSpecialCharactersAndVariables(stepBb.getExpression());
										if (o != null) {
											String evalExpression = o.toString().trim();
											// Set before evaluating, so the resolved expression
											// stays in the response when the result is invalid; a
											// valid result replaces it.
											this.debuggerResponse.setEvalExpression(evalExpression);
											DataLogger.RESET_DEBUGGER_RESULT_MESSAGE();
											_LOGGER.debug("Evaluating resolveSpecialCharactersAndVariables("
													+ stepBb.getExpression() + ") returns |" + o.toString()
													+ "|");
											evaluationResponse = evaluateCondition(evalExpression,
													stepBb.getExpression());
											_LOGGER.debug("evalResult = evaluateCondition(" + o.toString()
													+ "," + stepBb.getExpression() + ") returns |"
													+ Integer.toString(
															evaluationResponse.getComputedResult())
													+ "|");

											this.debuggerResponse.resultMessage = DataLogger
													.get_DEBUGGER_RESULT_MESSAGE();
											if (evaluationResponse.getComputedResult() < 0) {
												_ONERROR_MESSAGE = "Expression: [" + stepBb.getExpression()
														+ "] is incorrect or invalid. Please check the error logs for details.";
												_ONERROR_MESSAGE += CONSTANTS.NEWLINE
														+ "Debugging of Test Case: [";
												_ONERROR_MESSAGE += Controller.testCaseName;
												_ONERROR_MESSAGE += "] aborted due to error in expression.";
												DataLogger.writeToErrorLog(_ONERROR_MESSAGE);
												_LOGGER.warn(
														"Invalid Expression... at Task level stepid = |"
																+ Controller.strStepID + "| \t Step Sequence =|"
																+ Integer.toString(
																		steps.get(_IDX_STEP).getSeqID())
																+ "| \t" + "Test Case "
																+ Controller.testCaseName
																+ " will be aborted");
												// When this step's keyword is IF or ELSE IF it fails
												// with status 1; as OnError is no longer Continue,
												// the step, dataset and task loops stop and the
												// iteration end throws InvalidExpressionException.
												Controller.ONERROR_ACTION = "AbortTestOnInvalidExpression";
												branchStatus = 1;
											} else {
												if (!(evaluationResponse.getComputedResult() == 0)) {
													_HAS_STEPBLOCK_EXECUTED = false;
												} else {
													_HAS_STEPBLOCK_EXECUTED = true;
													branchStatus = 0;
												}
												if (stepBb.getExpression().equalsIgnoreCase(evalExpression)) {
													this.debuggerResponse.setEvalExpression(evalExpression);

												} else {
													this.debuggerResponse.setEvalExpression(
															stepBb.getExpression() + " evaluates to "
																	+ evalExpression);

												}
											}
										} else {
											_ONERROR_MESSAGE = "Expression: [" + stepBb.getExpression()
													+ "] is incorrect or invalid. Please check the error logs for details.";
											_ONERROR_MESSAGE += CONSTANTS.NEWLINE
													+ "Debugging of Test Case: [";
											_ONERROR_MESSAGE += Controller.testCaseName;
											_ONERROR_MESSAGE += "] aborted due to error in expression.";
											_LOGGER.warn("Evaluating Task Level resolveSpecialCharactersAndVariables("
													+ stepBb.getExpression() + ") returns |null|");
											_LOGGER.warn(
													"Invalid Expression... at Task level stepid = |"
															+ Controller.strStepID + "| \t Step Sequence =|"
															+ Integer.toString(
																	steps.get(_IDX_STEP).getSeqID())
															+ "| \t" + "Test Case "
															+ Controller.testCaseName
															+ " will be aborted");
											DataLogger.writeToErrorLog(_ONERROR_MESSAGE);
											Controller.ONERROR_ACTION = "AbortTestOnInvalidExpression";
											branchStatus = 1;
										}
										// A skipped or invalid block sets the jump for the next
										// advance; a running block moves on one step.
										if (!_HAS_STEPBLOCK_EXECUTED) {
											_NEXT_STEP_SEQUENCE = _JUMP_TO_STEP;
										} else {
											_NEXT_STEP_SEQUENCE = 0;
										}
									} else {
										_NEXT_STEP_SEQUENCE = _JUMP_TO_STEP;
									}
								} else if (ctStep == CONSTANTS.ConditionType.ELSE) {
									if (!_HAS_STEPBLOCK_EXECUTED) {
										_HAS_STEPBLOCK_EXECUTED = true;
										_NEXT_STEP_SEQUENCE = 0;
										branchStatus = 0;
									} else {
										_NEXT_STEP_SEQUENCE = _JUMP_TO_STEP;
									}
								} else if (ctStep == CONSTANTS.ConditionType.ENDIF) {
									if (_HAS_STEPBLOCK_EXECUTED)
										branchStatus = 0;
									_HAS_STEPBLOCK_EXECUTED = false;
									_NEXT_STEP_SEQUENCE = 0;
								}
							}

							// Printing Info Logs
							String strHref = Controller.testCaseName.replace("'", "&#39;") + ((char) 254) + _TC_SEQ_ID
									+ ((char) 254) + _TC_ITERATIONS_LIST.get(_IDX_TC_ITERATION).getIterationNo()
									+ ((char) 254) + Controller.taskName.replace("'", "&#39;") + ((char) 254)
									+ _TASK_SEQ_ID + ((char) 254)
									+ taskDatasetList.get(_IDX_TASK_ITERATION).getIterationNo() + ((char) 254)
									+ Controller.strStepID + ((char) 254) + Controller.strKeywordName;

							// Itinerary reads suite >> scenario >> test case >> task.
							String strItenary = Controller.suiteName + " >> " + Controller.scenarioName + " >> "
									+ Controller.testCaseName + " >> " + Controller.taskName;

							DataLogger.writeToDebugAndInfoLogs(
									"<a id='" + strHref + "' href='#' style='visibility:hidden;'></a> "
											+ "<div class='log-section'>");
							DataLogger.writeToDebugAndInfoLogs(
									"<span class='log-label'>Step Itinerary => " + strItenary + "</span>");
							DataLogger.writeToDebugAndInfoLogs(
									"<span class='log-label'>Report Itinerary: </span>" + strItenary + " (task)");
							// Object properties of the step; when they are null, object resolution
							// is skipped.
							Controller.strObjectID = steps.get(_IDX_STEP).getObjectID();
							_OBJECT_INFO = Controller.OBJECT_MAP.getObjectProperties(Controller.strObjectID);

							// With no keyword function the step is not run and no status, report
							// entry or $$_STATUS update is made; only the end time is stamped for
							// the log.
							if (Controller.strKeywordFunc == null || Controller.strKeywordFunc.equals("")) {
								_LOGGER.warn("Cannot execute as Keyword Function is null");
								DataLogger.writeToDebugLog("The keyword function is null");
								ENDTIME = CommonUtil.getCurrentDateTime("yyyy-MM-dd HH:mm:ss.SSS");
							} else {
								int skipKeywordExecution = 0;

								DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName);

								// Parameter checks run only for parameterised keywords; other
								// keywords go straight to execution with their stored values.
								if (Controller.KEYWORD_PARAM_MAP.isKeywordParameterised(Controller.strKeywordID)) {

									// A parameterised keyword whose step carries no parameter
									// names is not run at all, and fails.
									if (steps.get(_IDX_STEP).getParameterNames().size() > 0) {
										// Parameters are walked by 1-based position: keyword 'K9'
										// looks up 'K9_1', 'K9_2' and so on until a key is
										// missing, reading the step's name and value at position
										// minus one. The step's lists must hold at least as many
										// entries as the keyword declares.
										int argSeq = 1;
										skipKeywordExecution = 0;

										listOfResponseParams = new ArrayList<Param>();

										List<TC.TCIteration.Task.TaskIteration.Step.Param> paramList = stepReport.getParam();
										// GETTING ALL PARAMETER AND CROSS CHECK
										// FOR MANDATORY PARAMETER VALUE IS NULL
										// OR NOT
										while (Controller.KEYWORD_PARAM_MAP
												.parameterMapContainsKey(Controller.strKeywordID + "_" + argSeq)) {
											String parameterName = steps.get(_IDX_STEP).getParameterNames()
													.get(argSeq - 1);
											String parameterValue = steps.get(_IDX_STEP).getParameterValues()
													.get(argSeq - 1);

											TC.TCIteration.Task.TaskIteration.Step.Param parameter = TC
													.createTCTCIterationTaskTaskIterationStepParam();
											parameter.setName(parameterName);
											parameter.setValue(parameterValue);

											responseParam = new Param();
											responseParam.paramName = parameterName;
											Object pval = FwUtil
													.resolveSpecialCharactersAndVariables(parameterValue);
											// The response shows the resolved value, or the raw
											// value when resolution returns null.
											responseParam.paramValue = (pval == null) ? parameterValue
													: pval.toString();
											listOfResponseParams.add(responseParam);

											// The parameter enters the report before it is
											// checked, so a failing parameter still appears there.
											paramList.add(parameter);

											// A null value fails the step whether or not the
											// parameter is mandatory; an empty value fails it only
											// when mandatory, and an empty optional value passes
											// as empty. The first failure stops the walk.
											if (parameterValue == null) {
												DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
														+ "    Status: Failed    Message: Action cannot be executed, data received is NULL for parameter '"
														+ parameterName + ", Please verify.");
												_LOGGER.warn("Action: " + Controller.strKeywordName
														+ "    Status: Failed    Message: Action cannot be executed, data received is NULL for parameter '"
														+ parameterName + ", Please verify.");
												skipKeywordExecution = 1;
												_FINAL_RESULT = 1;
												break;
											} else if (parameterValue.isEmpty()
													&& Controller.KEYWORD_PARAM_MAP.parameterIsMandatory(
															Controller.strKeywordID + "_" + argSeq)) {
												DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
														+ "    Status: Failed    Message: Action cannot be executed, value missing for mandatory parameter '"
														+ parameterName + ", Please verify.");
												_LOGGER.warn("Action: " + Controller.strKeywordName
														+ "    Status: Failed    Message: Action cannot be executed, value missing for mandatory parameter '"
														+ parameterName + ", Please verify.");
												skipKeywordExecution = 1;
												_FINAL_RESULT = 1;
												break;
											}
											argSeq++;
										}

									} else {

										String strMsg = "Action cannot be executed, test data missing for test case: "
												+ Controller.testCaseName + " and Task: " + Controller.taskName
												+ ", please associate valid test data.";
										DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
												+ "    Status: Failed    Message: " + strMsg);
										_LOGGER.warn("Action: " + Controller.strKeywordName + "    Status: Failed    Message: "
												+ strMsg);
										skipKeywordExecution = 1;
										_FINAL_RESULT = 1;
										// The step is not run and fails with its status and
										// report, as one that misses a mandatory value.
									}
								}

								// Only the first step of the first dataset of the first task in
								// the first TC iteration takes the start time from init and writes
								// it as the report start; every other step uses the current time.
								if (_IDX_STEP == 0 && _IDX_TC_ITERATION == 0 && _IDX_TASK == 0
										&& _IDX_TASK_ITERATION == 0) {
									_STARTTIME = QualitiaSelenium.tcStartTime;
									Controller.REPORT_TC_OBJECT.setStartTime(_STARTTIME);

								} else
									_STARTTIME = CommonUtil.getCurrentDateTime("yyyy-MM-dd HH:mm:ss.SSS");

								STARTDATE = CommonUtil.getDate("yyyy-MM-dd HH:mm:ss.SSS", _STARTTIME);
								DataLogger.writeToDebugLog(
										"<span class='log-label'>Action Execution Begin at: </span>" + _STARTTIME);
								DataLogger.writeToInfoLog(
										"<span class='log-label'>Action Execution Begin at: </span>" + _STARTTIME);

								// False for branch and exit keywords, which are not invoked and
								// get no snapshot.
								boolean executableStep = true;
								// if parameters are missing, skip this keyword
								if (skipKeywordExecution == 0) {
									// Branch keywords take the branch test's outcome as status and
									// log the evaluation's debug message once.
									if (Controller.strKeywordFunc.equalsIgnoreCase("IF")
											|| Controller.strKeywordFunc.equalsIgnoreCase("ELSE IF")
											|| Controller.strKeywordFunc.equalsIgnoreCase("ELSE")
											|| Controller.strKeywordFunc.equalsIgnoreCase("END IF")) {
										_FINAL_RESULT = branchStatus;
										executableStep = false;
										if (evaluationResponse != null) {
											DataLogger.writeToDebugAndInfoLogs(
													evaluationResponse.getDebugMessage());
											evaluationResponse = null;
										}
									} else if (Controller.strKeywordFunc.equalsIgnoreCase("ExitTask")
											|| Controller.strKeywordFunc.equalsIgnoreCase("ExitTCIteration")
											|| Controller.strKeywordFunc.equalsIgnoreCase("ExitSuite")) {
										// Exit keywords pass and replace the OnError action with
										// the upper-cased function, e.g. 'ExitTask' becomes
										// 'EXITTASK', which the later checks match ignoring case.
										_FINAL_RESULT = 0;
										executableStep = false;
										Controller.ONERROR_ACTION = Controller.strKeywordFunc.toUpperCase();
									} else {

										// Resolve Object Variables
										if (_OBJECT_INFO != null) {
											// A failed object resolution fails the step, and the
											// keyword is then not invoked.
											boolean isSuccess = FwUtil.resolveObjectProperties(_OBJECT_INFO);
											if (!isSuccess) {
												_FINAL_RESULT = 1;
											} else {
												responseUIObject = new UIObject();
												responseUIObject.objectid = _OBJECT_INFO.getObjectID();
												// Web objects use their default locator type; mobile
												// ones use the type for the configured mobile
												// platform.
												if (_OBJECT_INFO.getTechnology() == CONSTANTS.ObjectTechnology.WEB) {
													responseUIObject.locatorType = _OBJECT_INFO.getLocatorType();
													responseUIObject.setLocatorValue(_OBJECT_INFO
															.getLocator(responseUIObject.locatorType));
													responseUIObject.setEvalLocatorValue(
															_OBJECT_INFO.getEvaluatedLocatorValue());
												} else if (_OBJECT_INFO
														.getTechnology() == CONSTANTS.ObjectTechnology.MOBILE) {
													responseUIObject.locatorType = _OBJECT_INFO
															.getLocatorType(GLOBALS.mobilePlatform);
													responseUIObject.setLocatorValue(_OBJECT_INFO
															.getLocator(responseUIObject.locatorType));
													responseUIObject.setEvalLocatorValue(_OBJECT_INFO
															.getEvaluatedLocatorValue(GLOBALS.mobilePlatform));
												}
												responseUIObject.setObjectClass(_OBJECT_INFO.getObjectClass());
												responseUIObject.setObjectName(_OBJECT_INFO.getObjectName());
												responseUIObject.setObjectQClass(_OBJECT_INFO.getQClass());
											}
										}
										// Cleared so the response carries only the message
										// produced by this keyword.
										DataLogger.RESET_DEBUGGER_RESULT_MESSAGE();
										if (_FINAL_RESULT != 1) {

											_LOGGER.trace("Before Calling InvokeKeyword");
											// Invoked with the raw parameter values of the step;
											// the returned status replaces -1.
											_FINAL_RESULT = invokeKeyword(Controller.strActionQClass, Controller.strKeywordFunc,
													_OBJECT_INFO, steps.get(_IDX_STEP).getParameterValues());
											_LOGGER.trace("After Calling InvokeKeyword");
										}
										this.debuggerResponse.resultMessage = DataLogger
												.get_DEBUGGER_RESULT_MESSAGE();

									}
								}

								/*
								 * if keyword is executed, not skipped due to
								 * missing parameter, branch block or exit
								 * task/test case iteration/suite
								 */
								if (skipKeywordExecution == 0 && executableStep == true) {
									// Snapshot file name comes from the bitmap folder plus TC seq
									// id, TC iteration no, task seq id, dataset iteration no and
									// step id.
									String strSnapshotPath = FwUtil.getSnapshotFilePath(
											DataLogger.LOGFOLDERS_MAP.get("BitmapFolderPath").toString(),
											String.valueOf(_TC_SEQ_ID),
											String.valueOf(_TC_ITERATIONS_LIST.get(_IDX_TC_ITERATION).getIterationNo()),
											String.valueOf(_TASK_SEQ_ID),
											String.valueOf(taskDatasetList.get(_IDX_TASK_ITERATION).getIterationNo()),
											String.valueOf(Controller.strStepID));
									_LOGGER.trace("Before Snapshot");
									try {
										// The driver type of the last keyword decides whether the
										// web or mobile driver takes the screenshot.
										if (getLastDriverTypeUsed() == CONSTANTS.DriverType.WEB) {
											// take screen capture based on
											// execution status and configured
											// mode
											QualitiaSelenium.takeScreenshot(_FINAL_RESULT, strSnapshotPath,
													GLOBALS.CONFIG_SCREEN_CAPTURE_MODE);
										} else if (getLastDriverTypeUsed() == CONSTANTS.DriverType.MOBILE) {
											// take screen capture based on
											// execution status
											QualitiaMobile.takeScreenshot(_FINAL_RESULT, strSnapshotPath);
										}
									} catch (Exception e) {
										// A failed screenshot fails the step and copies the
										// bundled CI_FileNotFound.png to the snapshot path, adding
										// the extension the capture path lacks. Copy errors are
										// ignored and the stream is closed in either case.
										_FINAL_RESULT = 1;
										InputStream srcIS = null;
										srcIS = getClass().getClassLoader()
												.getResourceAsStream("CI_FileNotFound.png");
										strSnapshotPath += "." + CONSTANTS.SNAPSHOT_EXTENSION();
										try {
											FileUtils.copyInputStreamToFile(srcIS, new File(strSnapshotPath));
										} catch (Exception e1) {
										} finally {
											IOUtils.closeQuietly(srcIS);
										}
									}

									_LOGGER.trace("After Snapshot");
								}

								// Removes the highlight from the element highlighted earlier,
								// using the state kept in GLOBALS.
								FwUtil.unHighlightElement(GLOBALS.get_OLD_OBJECTINFO(),
										GLOBALS.get_OLD_ElEMENT(), GLOBALS.get_OLD_BORDER());

								ENDTIME = CommonUtil.getCurrentDateTime("yyyy-MM-dd HH:mm:ss.SSS");
								endDate = CommonUtil.getDate("yyyy-MM-dd HH:mm:ss.SSS", ENDTIME);

								// The report end time is written here only for the last step of
								// the last task of the last TC iteration; early stops set it where
								// the step loop breaks.
								if (_IDX_STEP == (stepCount - 1) && _IDX_TC_ITERATION == (_TC_ITERATIONS_COUNT - 1)
										&& _IDX_TASK == (tasksCount - 1))
									Controller.REPORT_TC_OBJECT.setEndTime(ENDTIME);

								// Step time spans from the start stamp to the end stamp just
								// taken.
								String execTime = CommonUtil.getDifferenceInDates(STARTDATE, endDate);
								stepReport.setExecutionTime(execTime);
								stepReport.setStatus(_FINAL_RESULT);
								stepList.add(stepReport);

								Controller.stepExecutionTimeList.add(Long.valueOf(CommonUtil.timeInMilliSeconds));

								// Branch steps leave $$_STATUS unchanged, so a step after END IF
								// still sees the status of the last real step.
								if (Controller.strKeywordFunc.equalsIgnoreCase("IF")
										|| Controller.strKeywordFunc.equalsIgnoreCase("ELSE IF")
										|| Controller.strKeywordFunc.equalsIgnoreCase("ELSE")
										|| Controller.strKeywordFunc.equalsIgnoreCase("END IF"))
									;
								else {
									Controller.STOREHASHMAP.put("$$_STATUS", Integer.toString(_FINAL_RESULT));
								}

								if (_FINAL_RESULT == 0) // if pass
								{
									// Statuses are stored as their binary digits read as decimal:
									// 0 stays 0, 1 stays 1, and defect 2 becomes 10. The roll-ups
									// return values in that form, which are read back in base 2.
									StatusRollUp.stepStatusList
											.add(Integer.parseInt(Integer.toBinaryString(_FINAL_RESULT)));

									ExecutionStatus = "<span " + "style='color:green;' name='ExecStatus'>"
											+ "<img alt='' class='span-status-img' align='middle' src='../../Images/success.png'/>"
											+ "Execution Status: Passed&nbsp;&nbsp;</span></br>";
									DataLogger.writeToInfoLog(ExecutionStatus);

									ExecutionStatus = "<span " + "style='color:green;' name='ExecStatus'>"
											+ "<img alt='' class='span-status-img' align='middle' src='../../Images/success.png'/>"
											+ "Execution Status: 0&nbsp;&nbsp;</span></br>";
									DataLogger.writeToDebugLog(ExecutionStatus);
								} else if (_FINAL_RESULT == 1) // if fail
								{
									StatusRollUp.stepStatusList
											.add(Integer.parseInt(Integer.toBinaryString(_FINAL_RESULT)));
									ExecutionStatus = "<span " + "style='color:orange;' name='ExecStatus'>"
											+ "<img alt='' class='span-status-img' align='middle' src='../../Images/fail.PNG'/>"
											+ "Execution Status: Failed&nbsp;&nbsp;</span>"
											+ printOnErrorMessage(_ONERROR_MESSAGE);
									DataLogger.writeToInfoLog(ExecutionStatus);

									ExecutionStatus = "<span " + "style='color:orange;' name='ExecStatus'>"
											+ "<img alt='' class='span-status-img' align='middle' src='../../Images/fail.PNG'/>"
											+ "Execution Status: 1&nbsp;&nbsp;</span>"
											+ printOnErrorMessage(_ONERROR_MESSAGE);
									DataLogger.writeToDebugLog(ExecutionStatus);
									// Failures append why execution will or will not go on, based
									// on the OnError action.
									this.debuggerResponse.resultMessage += getDebuggerOnErrorMessage(
											_ONERROR_MESSAGE);
								} else if (_FINAL_RESULT == 2) // if defect
								{
									StatusRollUp.stepStatusList
											.add(Integer.parseInt(Integer.toBinaryString(_FINAL_RESULT)));
									ExecutionStatus = "<span " + "style='color:red;' name='ExecStatus'>"
											+ "<img alt='' class='span-status-img' align='middle' src='../../Images/Defect.PNG'/>"
											+ "Execution Status: Defect&nbsp;&nbsp;</span></br>";
									DataLogger.writeToInfoLog(ExecutionStatus);

									ExecutionStatus = "<span " + "style='color:red;' name='ExecStatus'>"
											+ "<img alt='' class='span-status-img' align='middle' src='../../Images/Defect.PNG'/>"
											+ "Execution Status: 2&nbsp;&nbsp;</span></br>";
									DataLogger.writeToDebugLog(ExecutionStatus);
								} else {
									// Branch steps with status -1 record nothing, so an IF whose
									// block did not run does not mark the dataset as not executed;
									// other steps with -1 are stored as -1.
									if (Controller.strKeywordFunc.equalsIgnoreCase("IF")
											|| Controller.strKeywordFunc.equalsIgnoreCase("ELSE IF")
											|| Controller.strKeywordFunc.equalsIgnoreCase("ELSE")
											|| Controller.strKeywordFunc.equalsIgnoreCase("END IF"))
										;
									else {
										// if not executed
										StatusRollUp.stepStatusList.add(-1);
										ExecutionStatus = "<span " + "style='color:orange;' name='ExecStatus'>"
												+ "<img alt='' class='span-status-img' align='middle' src='../../Images/Not_Executed.png'/>"
												+ "Execution Status: Not Executed&nbsp;&nbsp;</span></br>";
										DataLogger.writeToInfoLog(ExecutionStatus);

										ExecutionStatus = "<span " + "style='color:orange;' name='ExecStatus'>"
												+ "<img alt='' class='span-status-img' align='middle' src='../../Images/Not_Executed.png'/>"
												+ "Execution Status: -1&nbsp;&nbsp;</span></br>";
										DataLogger.writeToDebugLog(ExecutionStatus);
									}
								}
							}
							DataLogger.writeToDebugLog(
									"<span class='log-label'>Action Execution Completed at: </span>" + ENDTIME);
							DataLogger.writeToInfoLog(
									"<span class='log-label'>Action Execution Completed at: </span>" + ENDTIME);
							DataLogger.writeToInfoLog("</div>");
							DataLogger.writeToDebugLog("</div>");
							// The run goes on if OnError is Continue, or if the step neither
							// failed nor was ExitTask, ExitTCIteration or ExitSuite. Before the
							// last step the cursor moves and the call returns; at the last step
							// the index passes the end, so the loop exits and the dataset is
							// rolled up in this same call.
							if (Controller.ONERROR_ACTION.equalsIgnoreCase("Continue")
									|| (_FINAL_RESULT != 1 && !Controller.strKeywordFunc.equalsIgnoreCase("ExitTask")
											&& !Controller.strKeywordFunc.equalsIgnoreCase("ExitTCIteration")
											&& !Controller.strKeywordFunc
													.equalsIgnoreCase("ExitSuite"))) {
								if (_IDX_STEP < (stepCount - 1)) {
									// A pending jump uses _JUMP_TO_STEP as the next index: an IF
									// at index 2 whose block is skipped with jumpTo 5 makes the
									// next call run index 5.
									if (_NEXT_STEP_SEQUENCE > 0) {
										_IDX_STEP = _JUMP_TO_STEP;
									} else {
										_IDX_STEP++;
									}
									this.debuggerResponse.setNextLine(steps.get(_IDX_STEP).getLineNo());
									// Only the step status is reported; higher levels stay
									// Result.NE since none of them finished.
									this.debuggerResponse = fillDebuggerResponse(this.debuggerResponse,
											responseUIObject, responseAction, listOfResponseParams,this.debuggerResponse.errorFlag,Result.findByValue(_FINAL_RESULT),
											Result.NE,Result.NE,Result.NE,Result.NE);

									return this.debuggerResponse;
								} else {
									_IDX_STEP++;
								}
							} else {
								// Stopping on a failure or an exit keyword records the OnError
								// action as the response's error flag and sets the report end
								// time.
								_LOGGER.debug("Exiting Steps loop as step status =1, OnError Action=|"
										+ Controller.ONERROR_ACTION + "| OR Keyword Function Name=|"
										+ Controller.strKeywordFunc + "|");
								this.debuggerResponse.setErrorFlag(Controller.ONERROR_ACTION);
								Controller.REPORT_TC_OBJECT.setEndTime(ENDTIME);
								break;
							}

						}
						// The next dataset starts at step 0 with fresh step report objects.
						_RESET_STEP_INDEX();

						// Step_Status_List has the list of status values of all
						// steps. need to do roll up
						// depending on the roll up the task iteration level
						// status has been decided
						TOTAL_STEPS_EXEC_TIME = Controller.getTotalTaskIterationExecutionTime();
						taskIterationReport.setExecutionTime(
								CommonUtil.generateDateFormatString(TOTAL_STEPS_EXEC_TIME));

						// Any not-executed step makes the dataset not executed; otherwise the
						// roll-up result is read in base 2, e.g. 10 gives 2, and stored back in
						// binary-digit form.
						if (StatusRollUp.stepStatusList.contains(-1)) {
							taskIterationReport.setStatus(-1);
							StatusRollUp.taskIterationStatusList.add(-1);
							this.debuggerResponse.taskIterationStatus = Result.findByValue(-1);
						} else {
							int stat = StatusRollUp.performStatusRollUpForTaskIteration();
							String strStat = Integer.toString(stat);
							stat = Integer.parseInt(strStat, 2);
							taskIterationReport.setStatus(stat);
							this.debuggerResponse.taskIterationStatus = Result.findByValue(stat);
							StatusRollUp.taskIterationStatusList
									.add(Integer.parseInt(Integer.toBinaryString(stat)));
						}

						// Each dataset's time is kept for the task total.
						Controller.taskIterationExecutionTimeList.add(TOTAL_STEPS_EXEC_TIME);
						taskIterList.add(taskIterationReport);
						TOTAL_STEPS_EXEC_TIME = 0;

						// Stop iterating the task unless OnError is Continue or
						// the step neither failed nor was an exit action
						if (Controller.ONERROR_ACTION.equalsIgnoreCase("Continue")
								|| (_FINAL_RESULT != 1 && !Controller.strKeywordFunc.equalsIgnoreCase("ExitTask")
										&& !Controller.strKeywordFunc.equalsIgnoreCase("ExitTCIteration")
										&& !Controller.strKeywordFunc
												.equalsIgnoreCase("ExitSuite"))) {

						} else {
							// Stopping here also clears the step-block flag, so an IF chain cut
							// off midway does not skip blocks in a later dataset or task.
							_LOGGER.debug("Exiting Steps loop as step status =1, OnError Action=|"
									+ Controller.ONERROR_ACTION + "| OR Keyword Function Name=|" + Controller.strKeywordFunc
									+ "|");
							_HAS_STEPBLOCK_EXECUTED = false;
							this.debuggerResponse.setErrorFlag(Controller.ONERROR_ACTION);
							break;
						}
						// If more datasets remain, the call returns on the task's own line, and
						// the check at the top of the next call turns that into the first step.
						// The next dataset's own iteration number is reported.
						if (_IDX_TASK_ITERATION < (taskDatasetCount - 1)) {
							_IDX_TASK_ITERATION++;
							
							String nextLineNo = tasks.get(_IDX_TASK).getLineNo();
							this.debuggerResponse.setNextLine(nextLineNo);
							this.debuggerResponse.setNextTaskIteration(taskDatasetList.get(_IDX_TASK_ITERATION).getIterationNo());
							this.debuggerResponse = fillDebuggerResponse(this.debuggerResponse,
									responseUIObject, responseAction, listOfResponseParams,this.debuggerResponse.errorFlag,Result.findByValue(_FINAL_RESULT),
									this.debuggerResponse.taskIterationStatus,Result.NE,Result.NE,Result.NE);
							return this.debuggerResponse;
						}
						// -1 tells the debugger no further dataset remains for this task.
						this.debuggerResponse.setNextTaskIteration(-1);
						_IDX_TASK_ITERATION++;
					}
					_RESET_TASKITN_INDEX();

					// Task time is the sum of its dataset times; the list is replaced for the next
					// task.
					for (Object time : Controller.taskIterationExecutionTimeList) {
						TOTAL_STEPS_EXEC_TIME += (Long) time;
					}
					Controller.taskIterationExecutionTimeList = new ArrayList<>();

					taskReportObject.setExecutionTime(CommonUtil.generateDateFormatString(TOTAL_STEPS_EXEC_TIME));

					// Task status is rolled up from dataset statuses the same way as dataset
					// status from steps.
					if (StatusRollUp.taskIterationStatusList.contains(-1)) {
						taskReportObject.setStatus(-1);
						StatusRollUp.taskStatusList.add(-1);
						this.debuggerResponse.taskStatus = Result.findByValue(-1);
					} else {
						int stat = StatusRollUp.performStatusRollUpForTask();
						String strStat = Integer.toString(stat);
						stat = Integer.parseInt(strStat, 2);
						taskReportObject.setStatus(stat);
						this.debuggerResponse.taskStatus = Result.findByValue(stat);
						StatusRollUp.taskStatusList.add(Integer.parseInt(Integer.toBinaryString(stat)));
					}

					Controller.tcIterationExecutionTimeList.add(TOTAL_STEPS_EXEC_TIME);
					TOTAL_STEPS_EXEC_TIME = 0;

					// The task report is added only once the task has finished or stopped.
					taskList.add(taskReportObject);

					// Leaves the task loop when the OnError action ends the TC iteration or more,
					// and the last step failed or was ExitTCIteration or ExitSuite. ExitTask does
					// not match, so after it the next task still runs.
					if ((Controller.ONERROR_ACTION.equalsIgnoreCase("ExitTCIteration")
							|| Controller.ONERROR_ACTION.equalsIgnoreCase("ExitSuite")
							|| Controller.ONERROR_ACTION
									.equalsIgnoreCase("AbortTestOnInvalidExpression")
							|| Controller.ONERROR_ACTION.equalsIgnoreCase("AbortTestOnWDException"))
							&& (_FINAL_RESULT == 1 || Controller.strKeywordFunc.equalsIgnoreCase("ExitTCIteration")
									|| Controller.strKeywordFunc.equalsIgnoreCase("ExitSuite"))) {
						_LOGGER.debug("Exiting Steps loop as step status =1, OnError Action=|"
								+ Controller.ONERROR_ACTION + "| OR Keyword Function Name=|" + Controller.strKeywordFunc + "|");
						_HAS_TASK_BLOCK_EXECUTED = false;
						this.debuggerResponse.setErrorFlag(Controller.ONERROR_ACTION);
						break;
					}

					// Moves to the next task, jumping when a task-level block was skipped, and
					// returns with nextLine at that task's own line; for a non-system task the
					// next call turns it into its first step. Statuses of the finished dataset and
					// task go into the response.
					if (_IDX_TASK < (tasksCount - 1)) {
						if (_NEXT_TASK_SEQUENCE > 0) {
							_IDX_TASK = _JUMP_TO_TASK;
						} else {
							_IDX_TASK++;
						}
						this.debuggerResponse.setNextLine(tasks.get(_IDX_TASK).getLineNo());
						this.debuggerResponse = fillDebuggerResponse(this.debuggerResponse,
								responseUIObject, responseAction, listOfResponseParams,this.debuggerResponse.errorFlag,
								Result.findByValue(_FINAL_RESULT),
								this.debuggerResponse.taskIterationStatus,this.debuggerResponse.taskStatus,Result.NE,Result.NE);
						return this.debuggerResponse;
					} else {
						_IDX_TASK++;
					}
				} // after while TASK

				// The next TC iteration starts at task 0 with fresh task report objects.
				_RESET_TASK_INDEX();

				// Task_Status_List has the list of status values of all tasks.
				// need to do roll up
				// depending on the roll up the test case iteration level status
				// has been decided
				for (Object time : Controller.tcIterationExecutionTimeList) {
					TOTAL_STEPS_EXEC_TIME += (Long) time;
				}
				Controller.tcIterationExecutionTimeList = new ArrayList<>();

				tcIteration.setExecutionTime(CommonUtil.generateDateFormatString(TOTAL_STEPS_EXEC_TIME));

				// TC iteration status is rolled up from task statuses in the same way.
				if (StatusRollUp.taskStatusList.contains(-1)) {
					tcIteration.setStatus(-1);
					StatusRollUp.tcIterationStatusList.add(-1);
					this.debuggerResponse.setTcIterationStatus(Result.findByValue(-1));
				} else {
					int stat = StatusRollUp.performStatusRollUpForTCIteration();
					String strStat = Integer.toString(stat);
					stat = Integer.parseInt(strStat, 2);
					this.debuggerResponse.setTcIterationStatus(Result.findByValue(stat));
					tcIteration.setStatus(stat);
					StatusRollUp.tcIterationStatusList.add(Integer.parseInt(Integer.toBinaryString(stat)));
				}

				Controller.tcExecutionTimeList.add(TOTAL_STEPS_EXEC_TIME);
				TOTAL_STEPS_EXEC_TIME = 0;
				// Update Report.txt with Testcase Iteration Status
				String line = "TCIteration" + "|" + Controller.REPORT_TC_OBJECT.getRunID() + "|"
						+ tcIteration.getIterationNo() + "|" + tcIteration.getExecutionTime() + "|"
						+ tcIteration.getStatus() + "|";

				// Report.txt gets one line per iteration: TCIteration|<run id>|<iteration
				// no>|<time>|<status>|.
				DataLogger.writeToReportTxt(line);

				// Check onError
				// Exit suite continues writing report with data processed so
				// far and aborts execution
				if ((Controller.ONERROR_ACTION.equalsIgnoreCase("ExitSuite")
						|| Controller.ONERROR_ACTION.equalsIgnoreCase("AbortTestOnInvalidExpression")
						|| Controller.ONERROR_ACTION.equalsIgnoreCase("AbortTestOnWDException"))
						&& (_FINAL_RESULT == 1 || Controller.strKeywordFunc.equalsIgnoreCase("ExitSuite"))) {
					// ExitSuite and the two abort actions end the iteration loop when the last
					// step failed or was ExitSuite. The iteration report is saved first; the abort
					// actions then throw, while ExitSuite goes on to roll up the test case.
					_LOGGER.debug("Exiting Steps loop as step status =1, OnError Action=|"
							+ Controller.ONERROR_ACTION + "| OR Keyword Function Name=|" + Controller.strKeywordFunc + "|");

					saveTCIterationReport();
					this.debuggerResponse.setErrorFlag(Controller.ONERROR_ACTION);
					if (Controller.ONERROR_ACTION.equalsIgnoreCase("AbortTestOnInvalidExpression")) {
						Controller.REPORT_TC_OBJECT.setIsError(true);
						throw new InvalidExpressionException(this.debuggerResponse.resultMessage + CONSTANTS.NEWLINE
								+ _ONERROR_MESSAGE);
					} else if (Controller.ONERROR_ACTION.equalsIgnoreCase("AbortTestOnWDException")) {
						Controller.REPORT_TC_OBJECT.setIsError(true);
						throw new QualitiaRuntimeException(this.debuggerResponse.resultMessage
								+ CONSTANTS.NEWLINE + _ONERROR_MESSAGE);
					}
					break;
				}
				// Each completed iteration rewrites the report XML.
				saveTCIterationReport();

				// Another TC iteration remains: its number and the line of its first task or step
				// are returned, with all statuses finished so far.
				if (_IDX_TC_ITERATION < (_TC_ITERATIONS_COUNT - 1)) {
					int nextTCIterationNo = _TC_ITERATIONS_LIST.get(_IDX_TC_ITERATION + 1).getIterationNo();
					this.debuggerResponse.setNextTCIteration(nextTCIterationNo);
					_IDX_TC_ITERATION++;
					
					String nextTCIterationLine = getNextTCIterationLineNo(_IDX_TC_ITERATION);
					
					this.debuggerResponse.setNextLine(nextTCIterationLine);
					
					this.debuggerResponse = fillDebuggerResponse(this.debuggerResponse,
							responseUIObject, responseAction, listOfResponseParams,this.debuggerResponse.errorFlag,
							Result.findByValue(_FINAL_RESULT),
							this.debuggerResponse.taskIterationStatus,
							this.debuggerResponse.getTaskStatus(),
							this.debuggerResponse.getTcIterationStatus()
							,
							Result.NE);
					return this.debuggerResponse;
				}
				// -1 tells the debugger no further TC iteration remains.
				this.debuggerResponse.setNextTCIteration(-1);
				_IDX_TC_ITERATION++;
			}
			// Clears the cached iteration reports; _IDX_TC_ITERATION stays past the end of the
			// list.
			_RESET_TCITN_INDEX();

			// Test case time is the sum of its TC iteration times.
			for (Object time : Controller.tcExecutionTimeList) {
				TOTAL_STEPS_EXEC_TIME += (Long) time;
			}
			Controller.tcExecutionTimeList = new ArrayList<>();
			Controller.REPORT_TC_OBJECT
					.setExecutionTime(CommonUtil.generateDateFormatString(TOTAL_STEPS_EXEC_TIME));

			// TC iteration status list has the list of status values of all
			// test case iterations. need to do roll up
			// depending on the roll up the test case level status has been
			// decided
			if (StatusRollUp.tcIterationStatusList.contains(-1)) {
				// Test case status is -1 if any iteration was not executed, else the roll-up read
				// in base 2.
				Controller.REPORT_TC_OBJECT.setStatus(-1);
				StatusRollUp.tcStatusList.add(-1);
				this.debuggerResponse.setTcStatus(Result.findByValue(-1));

			} else {
				int stat = StatusRollUp.performStatusRollUpForTC();
				String strStat = Integer.toString(stat);
				stat = Integer.parseInt(strStat, 2);
				Controller.REPORT_TC_OBJECT.setStatus(stat);
				StatusRollUp.tcStatusList.add(Integer.parseInt(Integer.toBinaryString(stat)));
				this.debuggerResponse.setTcStatus(Result.findByValue(stat));
			}

			IS_EXECUTION_COMPLETE = true;
		}

		catch (SeRefusedConnectionException e) {
			// Each handler writes the message and stack trace to the error log and rethrows the
			// same exception, so no response is returned.
			String err = e.getMessage();
			DataLogger.writeToErrorLog(err);
			DataLogger.writeToErrorLog("Exception Stacktrace: " + ExceptionUtils.getStackTrace(e));
			_LOGGER.error(err, e);

			throw e;
		} catch (InvalidExpressionException e) {
			String err = e.getMessage();
			DataLogger.writeToErrorLog(err);
			DataLogger.writeToErrorLog("Exception Stacktrace: " + ExceptionUtils.getStackTrace(e));
			_LOGGER.error(err, e);
			throw e;
		} catch (Exception e) {
			String err = e.getMessage();
			DataLogger.writeToErrorLog(err);
			DataLogger.writeToErrorLog("Exception Stacktrace: " + ExceptionUtils.getStackTrace(e));
			_LOGGER.error(err, e);

			throw e;
		}
		
		// Completion response: nextLine "-1" and nextTCIteration -1 mark the end, with statuses
		// for every level.
		this.debuggerResponse.nextTCIteration = -1;
		this.debuggerResponse.setNextLine("-1");
		
		this.debuggerResponse = fillDebuggerResponse(this.debuggerResponse,
				responseUIObject, responseAction, listOfResponseParams,this.debuggerResponse.errorFlag,Result.findByValue(_FINAL_RESULT),
				this.debuggerResponse.taskIterationStatus,
				this.debuggerResponse.getTaskStatus(),
				this.debuggerResponse.getTcIterationStatus(),
				this.debuggerResponse.getTcStatus());

		return this.debuggerResponse;
	}

	/**
	 * Line of the first step of the first dataset of the cursor task, whatever the current dataset
	 * index.
	 */
	public String getFirstActiveTaskStepLine() {
		_LOGGER.debug("Before Getting line No. IDX_TC_ITERATION=" + _IDX_TC_ITERATION + " IDX_TASK="
				+ _IDX_TASK);

		String lineNo = _TC_ITERATIONS_LIST.get(_IDX_TC_ITERATION).getTasks().get(_IDX_TASK)
				.getTaskDataIterations().get(0).getSteps().get(0).getLineNo();
		_LOGGER.debug("lineNo.=" + lineNo);

		return lineNo;
	}

	/**
	 * Line where a TC iteration begins: for a system first task, the first step's line; otherwise
	 * the task's own line, which executeStep turns into its first step.
	 */
	public String getNextTCIterationLineNo(int idxTCIteration) {
		List<TCDatasetInfo> tcIterations = _TC_ITERATIONS_LIST;
		String lineNo = "";

		boolean systemTask = tcIterations.get(idxTCIteration).getTasks().get(0).getIsSystemTask();
		if (systemTask) {
			lineNo = tcIterations.get(idxTCIteration).getTasks().get(0).getTaskDataIterations().get(0)
					.getSteps().get(0).getLineNo();
		} else {
			lineNo = tcIterations.get(idxTCIteration).getTasks().get(0).getLineNo();
		}

		return lineNo;
	}

	/**
	 * Edits the step at the cursor, which is the one the next call runs, in the current dataset
	 * only; the same step in other datasets and iterations is left unchanged.
	 */
	public void modifyStep(InputStep modifiedStep, String taskId) throws Exception {

		List<TCDatasetInfo> tcIterations = _TC_ITERATIONS_LIST;
		com.dalletec.Libraries.TaskInfo task = tcIterations.get(_IDX_TC_ITERATION).getTasks().get(_IDX_TASK);
		TaskDatasetInfo taskIteration = task.getTaskDataIterations().get(_IDX_TASK_ITERATION);
		StepDataInfo currentStep = taskIteration.getSteps().get(_IDX_STEP);

		updateStepDataInfo(currentStep, modifiedStep, taskId);

	}

	/**
	 * Inserts a new step or system task at the cursor in the current TC iteration, and at its
	 * sequence in the other targeted datasets and every later TC iteration. It then renumbers the
	 * sequences and line numbers after it and shifts branch jump targets. The cursor points at the
	 * next item to run, so the inserted item runs next.
	 */
	public void addStep(List<InputTask> inputTasks) throws Exception {

		// The input tasks are written to the debugger log before any change.
		DataLogger.writeToDebuggerLog(inputTasks.toString());
		// For all TCIteration , add step
		int idxTCIteration = _IDX_TC_ITERATION;
		List<TCDatasetInfo> tcIterations = _TC_ITERATIONS_LIST;
		// Sequence of the cursor task; a step added to it goes in at the cursor only in the cursor
		// dataset.
		int currentTaskSeq = tcIterations.get(_IDX_TC_ITERATION).getTasks().get(_IDX_TASK).getSeqID();
		// for all task, add step
		List<InputTask> activeInputTasks = new ArrayList<InputTask>();
		// Line numbers carry three decimals: 4.002 plus 0.001 is formatted as 4.003, and the
		// rounding absorbs the small floating error of the sum.
		DecimalFormat df = new DecimalFormat("0.000");
		df.setRoundingMode(RoundingMode.HALF_DOWN);

		// Make sure that branch block is updated only once..
		HashMap<String, Boolean> updatedTaskBlock = new HashMap<String, Boolean>();
		// The branch maps are shared by all iterations and keyed by task and step id.
		// updatedTaskBlock, by task id, makes each block shift only once, although steps are
		// walked in every iteration.
		for (; idxTCIteration < tcIterations.size(); idxTCIteration++) {
			List<com.dalletec.Libraries.TaskInfo> tasks = tcIterations.get(idxTCIteration).getTasks();
			// In the current TC iteration only input tasks at or after the cursor task's sequence
			// are applied; every later iteration takes all of them.
			if (idxTCIteration == _IDX_TC_ITERATION) {
				// Consider only tasks from active task onwards
				for (InputTask task : inputTasks) {
					if (task.getTaskSequence() >= tasks.get(_IDX_TASK).getSeqID())
						activeInputTasks.add(task);
				}
			} else {
				activeInputTasks = inputTasks;
			}
			for (InputTask activeInputTask : activeInputTasks) {
				InputStep step = activeInputTask.getInputStep();
				String inputStepLineNo = step.lineNo;

				// Part of the input line before the dot, e.g. '4' for '4.002'; a line without a
				// dot gives null, so no later line number matches it.
				String inputStepWholeLineNo = inputStepLineNo.indexOf(".") == -1 ? null
						: inputStepLineNo.substring(0, inputStepLineNo.indexOf("."));
				// A task step goes into the task at position sequence minus one, so task sequences
				// must match list positions.
				if (step.stepType == StepType.TASK_STEP) {
					int taskSeq = activeInputTask.getTaskSequence();

					List<TaskDatasetInfo> taskIterations = tasks.get(taskSeq - 1).getTaskDataIterations();
					// Datasets are edited from the cursor dataset onward when this is the cursor
					// task in the current iteration, otherwise all of them.
					for (int idxTaskIteration = ((idxTCIteration == _IDX_TC_ITERATION)
							&& (taskSeq == currentTaskSeq)) ? _IDX_TASK_ITERATION
									: 0; idxTaskIteration < taskIterations.size(); idxTaskIteration++) {
						List<StepDataInfo> steps = taskIterations.get(idxTaskIteration).getSteps();

						// The step goes in at the cursor in the dataset that runs next, and in any
						// other dataset before its first step of that sequence or later (or at its
						// end); idxStep then points at the step after it.
						int idxStep = 0;
						while (idxStep < steps.size() && steps.get(idxStep).getSeqID() < step.getStepSequence())
							idxStep++;
						if (idxTCIteration == _IDX_TC_ITERATION && taskSeq == currentTaskSeq && idxTaskIteration == _IDX_TASK_ITERATION)
							idxStep = _IDX_STEP;
						// idxStep now points at the first step after the new one.
						steps.add((idxStep++), createStepDataInfo(step));
						int stepSeq = step.getStepSequence();
						String currentLineNo;

						// Each block of the task's IF chains, before or after the new step, whose
						// target is at or after the inserted sequence moves down by one with the
						// steps; once per task, as the map is shared by its datasets.
						if (updatedTaskBlock.put(activeInputTask.getTaskId(), true) == null) {
							for (Map.Entry<String, BranchBlock> e : Controller.STEP_BRANCH_MAP.entrySet()) {
								BranchBlock bb = e.getValue();
								if (e.getKey().startsWith(activeInputTask.getTaskId() + "_")
										&& bb.getJumpToSequence() >= step.getStepSequence()) {
									bb.setJumpTo(String.valueOf(bb.getJumpTo() + 1));
									bb.setJumpToSequence(String.valueOf(bb.getJumpToSequence() + 1));
								}
							}
						}

						// Every later step gets the next sequence, so sequences stay contiguous:
						// inserting at 3 turns the old 3 and 4 into 4 and 5. Only lines sharing
						// the input's whole number move up by 0.001.
						for (; idxStep < steps.size(); idxStep++) {
							StepDataInfo sdi = steps.get(idxStep);

							stepSeq++;
							sdi.setSeqID(stepSeq);

							currentLineNo = sdi.getLineNo();

							int dotPosition = currentLineNo.indexOf(".");
							String currentWholeLineNo = dotPosition == -1 ? null
									: steps.get(idxStep).getLineNo().substring(0, dotPosition);
							if (currentWholeLineNo != null) {
								if (currentWholeLineNo.equals(inputStepWholeLineNo)) {
									double dbl = Double.parseDouble(currentLineNo) + 0.001;
									sdi.setLineNo(df.format(dbl));
								}
							}
						}
					}
				} else if (step.stepType == StepType.TC_STEP) {
					// A task-level input becomes a new system task holding one dataset, numbered
					// 1, with that single step.
					List<TaskDatasetInfo> taskIterations = new ArrayList<TaskDatasetInfo>();
					List<StepDataInfo> steps = new ArrayList<StepDataInfo>();

					steps.add(createStepDataInfo(step));
					taskIterations.add(0, createTaskIteration(steps, 1, activeInputTask.taskId));

					// The new task goes in at the cursor task index in every targeted iteration,
					// so it runs next.
					int idxTask = _IDX_TASK;

					tasks.add(idxTask++, createTask(activeInputTask, taskIterations));
					int taskSeq = activeInputTask.taskSequence;
					String currentLineNo;
					// Later tasks get consecutive sequences after the input's; a later system task
					// sharing the input's whole line number has both its own line and its first
					// step's line moved up by 0.001.
					for (; idxTask < tasks.size(); idxTask++) {
						com.dalletec.Libraries.TaskInfo taskInfo = tasks.get(idxTask);

						taskSeq++;
						taskInfo.setSeqID(taskSeq);

						currentLineNo = taskInfo.getLineNo();

						int dotPosition = currentLineNo.indexOf(".");
						String currentWholeLineNo = dotPosition == -1 ? null
								: tasks.get(idxTask).getLineNo().substring(0, dotPosition);
						// Read for every later task, system or not, so each must have a dataset
						// with at least one step.
						StepDataInfo sdi = taskInfo.getTaskDataIterations().get(0).getSteps().get(0);

						if (currentWholeLineNo != null) {
							/*
							 * Modify only if parent is same and task is system task
							 */
							if ((taskInfo.getIsSystemTask() == true)
									&& (currentWholeLineNo.equals(inputStepWholeLineNo))) {
								double dbl = Double.parseDouble(sdi.getLineNo()) + 0.001;
								sdi.setLineNo(df.format(dbl));
								taskInfo.setLineNo(df.format(dbl));
							}
						}
					}
					// TC branch targets are shifted once, in the current iteration only, because
					// the map is shared by all iterations.
					if (idxTCIteration == _IDX_TC_ITERATION) {
						updateBranchBlockSeqs(Controller.TC_BRANCH_MAP, activeInputTask.taskSequence);
					}
				}
			}
		}
	}

	/**
	 * Moves every block whose target sequence is at or after currSequence down by one: inserting
	 * at 3 turns a target of 5 into 6 and leaves a target of 2. A null map is ignored.
	 */
	private void updateBranchBlockSeqs(Map<String, BranchBlock> mapBb, int currSequence) {
		if (mapBb != null) {
			Set<Map.Entry<String, BranchBlock>> set = mapBb.entrySet();
			for (Map.Entry<String, BranchBlock> e : set) {
				BranchBlock bb = e.getValue();
				if (bb.getJumpToSequence() >= currSequence) {
					bb.setJumpTo(String.valueOf(bb.getJumpTo() + 1));
					bb.setJumpToSequence(String.valueOf(bb.getJumpToSequence() + 1));
				}
			}
		}
	}

	/**
	 * Builds an inserted task as a system task with OnError Continue; a missing or empty name
	 * falls back to the task id.
	 */
	private com.dalletec.Libraries.TaskInfo createTask(InputTask task, List<TaskDatasetInfo> taskIterations) {
		com.dalletec.Libraries.TaskInfo ti = new com.dalletec.Libraries.TaskInfo();
		ti.setTaskID(task.taskId);
		String taskName = (task.taskName == null || task.taskName.isEmpty()) ? task.taskId : task.taskName;
		ti.setTaskName(taskName);
		ti.setSeqID(task.taskSequence);
		ti.setIsSystemTask(String.valueOf(true));
		ti.setParentId(task.parentId);
		ti.setLineNo(task.lineNo);
		ti.setTaskDataIterations(taskIterations);
		ti.setOnError("Continue");

		return ti;
	}

	/**
	 * The dataset's task name holds the task id.
	 */
	private TaskDatasetInfo createTaskIteration(List<StepDataInfo> steps, int taskIterationNo, String taskId) {
		TaskDatasetInfo tdsi = new TaskDatasetInfo();
		tdsi.setIterationNo(taskIterationNo);
		tdsi.setTaskName(taskId);
		tdsi.setSteps(steps);

		return tdsi;
	}

	/**
	 * Builds the model step from the debugger input. The step id must parse as an integer. An
	 * attached object must already exist in OBJECT_MAP, and its locators are replaced by a map
	 * holding only the given type and value, which affects every step using that object.
	 * Parameters are copied into parallel name and value lists; with none, the lists are not set.
	 */
	private StepDataInfo createStepDataInfo(InputStep step) {
		String actionId = step.action.actionId;
		List<Param> params = step.params;

		StepDataInfo sdi = new StepDataInfo();

		sdi.SetStepID(Integer.parseInt(step.stepId));
		sdi.setSeqID(step.stepSequence);
		sdi.setParentId(step.parentId);
		sdi.setLineNo(step.lineNo);
		sdi.setKeywordID(actionId);
		sdi.setKeywordName(Controller.KEYWORD_PARAM_MAP.getKeywordName(actionId));
		sdi.setActionQClass(step.action.actionQClass);

		if (step.object != null) {

			String objectId = step.object.objectid;
			Map<String, ObjectInfo> objMap = Controller.OBJECT_MAP.getObjectMap();
			sdi.setObjectID(objectId);
			sdi.setobjectName(step.object.objectName);
			HashMap<String, String> locatorMap = new HashMap<String, String>();
			locatorMap.put(step.object.locatorType, step.object.locatorValue);
			objMap.get(objectId).setLocators(locatorMap);
		}

		if (params != null && params.size() > 0) {
			List<String> parameterNames = new ArrayList<String>();
			List<String> parameterValues = new ArrayList<String>();

			for (Param p : params) {
				parameterNames.add(p.paramName);
				parameterValues.add(p.paramValue);
			}
			sdi.setParameterNames(parameterNames);
			sdi.setParameterValues(parameterValues);

		}

		return sdi;
	}

	/**
	 * Applies an edit to a loaded step. For an IF or ELSE IF step with parameters, the first
	 * parameter value becomes the branch expression, found by task id for a task-level step or by
	 * task id and step id otherwise. Names and values are then overwritten by position for as many
	 * as the step already has, so the edit must supply at least that many; extra ones are ignored.
	 */
	private void updateStepDataInfo(StepDataInfo currentStep, InputStep modifiedStep, String taskId) {

		List<Param> params = modifiedStep.params;

		// The existing step's keyword, not the edit, decides whether a branch expression changes.
		String actionName = currentStep.getKeywordName().trim();

		if (params == null || params.isEmpty()) {
			// Without parameters an IF or ELSE IF keeps its expression.
		} else if (actionName.equalsIgnoreCase("IF")) {
			if (modifiedStep.stepType == StepType.TC_STEP)
				Controller.TC_BRANCH_MAP.get(taskId).setExpression(params.get(0).paramValue);
			else
				Controller.STEP_BRANCH_MAP.get(taskId + "_" + modifiedStep.stepId)
						.setExpression(params.get(0).paramValue);
		} else if (actionName.equalsIgnoreCase("ELSE IF")) {

			if (modifiedStep.stepType == StepType.TC_STEP)
				Controller.TC_BRANCH_MAP.get(taskId).setExpression(params.get(0).paramValue);
			else
				Controller.STEP_BRANCH_MAP.get(taskId + "_" + modifiedStep.stepId)
						.setExpression(params.get(0).paramValue);
		}

		if (params != null && params.size() > 0) {
			for (int i = 0; i < currentStep.getParameterValues().size(); i++) {
				currentStep.getParameterNames().set(i, params.get(i).paramName);
				currentStep.getParameterValues().set(i, params.get(i).paramValue);

			}
		}

		// Object locators are replaced the same way as when a step is added.
		if (modifiedStep.object != null) {
			Map<String, ObjectInfo> objMap = Controller.OBJECT_MAP.getObjectMap();
			HashMap<String, String> locatorMap = new HashMap<String, String>();
			locatorMap.put(modifiedStep.object.locatorType, modifiedStep.object.locatorValue);
			objMap.get(modifiedStep.object.objectid).setLocators(locatorMap);

		}
	}

	/**
	 * Attaches the cursor TC iteration's report to the test case report and writes the whole test
	 * case report as XML to <iteration folder>/<iteration no>.xml. Errors go to the error log and
	 * are not thrown, so execution goes on without the file.
	 */
	private void saveTCIterationReport() {
		String xmlFilePath = "";
		try {
			_LOGGER.trace("Before Writing Test Case Report XML for '" + Controller.REPORT_TC_OBJECT.getTCName()
					+ " - Iteration #" + ITERATION_NO + "'");
			// false: only an existing iteration report is used; without one nothing is written.
			TC.TCIteration tcIteration = TCFactory.getTCIteration(_IDX_TC_ITERATION, false);
			if (tcIteration != null) {
					Controller.REPORT_TC_OBJECT.setTCIteration(tcIteration);
					xmlFilePath = DEBUG_ITERATION_FOLDER_PATH + "/" + ITERATION_NO + ".xml";
					_LOGGER.trace("TCIteration Report XML Path:<<" + xmlFilePath + ">>");
					XMLUtil.saveXmlDocToFile(
							new Class[] { com.dalletec.jaxb.TC.class },
							xmlFilePath, Controller.REPORT_TC_OBJECT);
	
			} else {
				DataLogger.writeToErrorLog("TC Iteration execution results not available. Report cannot be generated. ");
			}
		} catch (FileNotFoundException fnf) {
			String errMsg = "File: " + xmlFilePath
					+ " not found. Cannot write report. Qualitia report will not be generated. ";
			DataLogger.writeToErrorLog(errMsg + fnf.getMessage());
		} catch (Exception e) {

			String errMsg = "Error while writing report. Qualitia report will not be generated. ";
			DataLogger.writeToErrorLog(errMsg + "Exception Stacktrace: " + ExceptionUtils.getStackTrace(e));
		}

		_LOGGER.trace("After Writing Test Case Report XML for '" + Controller.REPORT_TC_OBJECT.getTCName()
				+ " - Iteration #" + ITERATION_NO + "'");
	}

	/**
	 * Static read-only views of the cursor and the iteration count.
	 */
	public static int getTCiterationIndex() {
		return _IDX_TC_ITERATION;
	}

	public static int getTCIterationCount() {
		return _TC_ITERATIONS_COUNT;
	}

	public static int getTaskIndex() {
		return _IDX_TASK;
	}

	public static int getTaskIterationIndex() {
		return _IDX_TASK_ITERATION;
	}

	public static int getStepIndex() {
		return _IDX_STEP;
	}

	/**
	 * Blanks the response before a call's work: no object, action or params, empty error flag and
	 * every status Result.NE.
	 */
	private Response initializeDebuggerResponse(Response dr) {
		dr.setObject(null);
		dr.setAction(null);
		dr.setParams(null);
		dr.setErrorFlag("");
		dr.setStepStatus(Result.NE);
		dr.setTaskIterationStatus(Result.NE);
		dr.setTaskStatus(Result.NE);
		dr.setTcIterationStatus(Result.NE);
		dr.setTcStatus(Result.NE);
		return dr;
	}

	/**
	 * Copies the step's object, action and params and the five statuses into the response. Callers
	 * pass Result.NE for levels that did not finish in the call, e.g. a mid-dataset return reports
	 * only the step status.
	 */
	private Response fillDebuggerResponse(Response dr, UIObject responseUIObject, Action responseAction,
			ArrayList<Param> listOfResponseParams,String errorFlag,Result stepStatus,Result taskIterationStatus,
			Result taskStatus,
			Result tcIterationStatus,Result tcStatus) {
		dr.setObject(responseUIObject);
		dr.setAction(responseAction);
		dr.setParams(listOfResponseParams);
		dr.setStepStatus(stepStatus);
		dr.setTaskIterationStatus(taskIterationStatus);
		dr.setTaskStatus(taskStatus);
		dr.setTcIterationStatus(tcIterationStatus);
		dr.setTcStatus(tcStatus);
		dr.setErrorFlag(errorFlag);
		return dr;
	}

	/**
	 * Explains a failure for the response: empty for Continue, otherwise a sentence naming
	 * ExitTask, ExitTCIteration or ExitSuite; any other action gets only the leading sentence.
	 * Comparison ignores case, so an upper-cased action from an exit keyword still matches.
	 */
	private String getDebuggerOnErrorMessage(String prefixErrorMsg) {
		String errMsg = "";
		String onError = Controller.ONERROR_ACTION;
		if (!onError.equalsIgnoreCase("Continue")) {

			errMsg += " Execution will be interrupted as the onError value is ";
			if (onError.equalsIgnoreCase("ExitTask")) {
				errMsg += "ExitTask. Exiting Task ..";
			} else if (onError.equalsIgnoreCase("ExitTCIteration")) {
				errMsg += "ExitTCIteration. Exiting test case iteration ..";

			} else if (onError.equalsIgnoreCase("ExitSuite")) {
				errMsg += "ExitSuite. Aborting execution ..";

			}

		}
		return errMsg;
	}

	/**
	 * Each reset puts its index back to 0 and clears the matching TCFactory cache, so the next
	 * dataset, task or iteration gets fresh report objects.
	 */
	private void _RESET_STEP_INDEX() {
		_IDX_STEP = 0;
		TCFactory.clearTCTCIterationTaskTaskIterationStep();
	}

	private void _RESET_TASKITN_INDEX() {
		_IDX_TASK_ITERATION = 0;
		TCFactory.clearTCTCIterationTaskTaskIteration();
	}

	private void _RESET_TASK_INDEX() {
		_IDX_TASK = 0;
		TCFactory.clearTCTCIterationTask();
	}

	/**
	 * Clears cached iteration reports only; the iteration index is left as it is.
	 */
	private void _RESET_TCITN_INDEX() {
		TCFactory.clearTCIterationMap();
	}
}
