/*
 * Runs the test case at Controller.testCaseCounter as a JUnit test. It walks the case's
 * iterations, tasks, task data iterations and steps, and writes HTML logs, an XML report per
 * iteration and CI messages as it goes. For each step, getParameterTypesAndValues resolves the
 * parameters into the static paramTypes and paramValues, and invokeKeywordThruReflection then
 * calls the keyword method with them, so the two must run in that order. Branch blocks from
 * Controller.TC_BRANCH_MAP and STEP_BRANCH_MAP choose which tasks and steps run, using
 * evaluateCondition. Step results roll up through StatusRollUp, and the OnError action decides how
 * far a failure unwinds.
 */
package com.dalletec.Libraries;

import com.thoughtworks.selenium.SeleniumException;
import com.dalletec.CI.CIFactory;
import com.dalletec.CI.CIHandler;
import com.dalletec.Driver.Controller;
import com.dalletec.UtilLib.CommonUtil;
import com.dalletec.UtilLib.FwUtil;
import com.dalletec.UtilLib.StringUtil;
import com.dalletec.UtilLib.XMLUtil;
import com.dalletec.exceptions.AppNotLaunchedException;
import com.dalletec.exceptions.AppiumNotRunningException;
import com.dalletec.exceptions.InvalidLogPathException;
import com.dalletec.exceptions.QualitiaRuntimeException;
import com.dalletec.exceptions.SeNotRunningException;
import com.dalletec.exceptions.SeRefusedConnectionException;
import com.dalletec.jira.QualitiaIssueInfoHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.log4j.Logger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.BlockJUnit4ClassRunner;
import org.openqa.selenium.WebDriverException;

/**
 * Executes the test cases of the current execution.
 * 
 */
@RunWith(BlockJUnit4ClassRunner.class)
public class QualitiaTestCase extends QualitiaTestCaseBase {
	private final static Logger _LOGGER = Logger.getLogger(QualitiaTestCase.class);
	/**
	 * The CI handler is picked once, when the class is loaded, from GLOBALS.CONFIG_CITOOL, and
	 * every test start, end, status and error message of the run goes through it.
	 */
	private static final CIHandler _CIH = CIFactory.getInstance(GLOBALS.CONFIG_CITOOL);
	
	/**
	 * Static and shared by every instance. getArgumentList fills it and
	 * invokeKeywordThruReflection passes it to getMethod, so both must refer to the same step.
	 * Null means the keyword takes no arguments, which getMethod treats as an empty parameter
	 * list.
	 */
	public static Class<?>[] paramTypes = null;
	/**
	 * Argument values lined up with paramTypes: getParameterTypesAndValues fills it and the
	 * reflective call hands it to the keyword method. When the step has an object, slot 0 holds
	 * the ObjectInfo and the step parameters follow it.
	 */
	private static Object[] paramValues = null;
	/**
	 * Decides which screenshot routine runs after a step. executeTestCase resets it to EMPTY at
	 * the start of every test case, and while it stays EMPTY no screenshot is taken.
	 */
	private static CONSTANTS.DriverType driverTypeUsedForLastStep = CONSTANTS.DriverType.EMPTY;
	/**
	 * Desktop or mobile web target. Each test case iteration resets it to
	 * GLOBALS.defaultWebExecutionPlatform and copies it into stored variables through
	 * updateWebExecutionPlatformSystemVariables.
	 */
	private static CONSTANTS.WebExecutionPlatform currentWebExecutionPlatform = CONSTANTS.WebExecutionPlatform.DESKTOP; 

	
	/**
	 * Set from Controller.KEYWORD_PARAM_MAP for every step before its keyword runs. It chooses the
	 * custom class loader and adds custom action exception details to the failure logs.
	 */
	protected boolean isCustomAction;
	/**
	 * Inline style placed in the span of failure and abort messages in the HTML logs.
	 */
	private String ERROR_CSS =
			"border: 1px solid #cccc9d;\n" + 
			"border-radius: 25px;\n" +
			"background-color: #FFE8E8;\n" + 
			"padding-left: 10px;\n" +
			"padding-right: 10px;\n" +
			"display: inline-block;";
	/**
	 * Context class loader of the thread that built this instance. invokeKeywordThruReflection
	 * restores it in its finally block, after a custom action may have swapped in
	 * customActionDependenciesCL.
	 */
	private ClassLoader originalClassLoader  = Thread.currentThread().getContextClassLoader();
	/**
	 * Created lazily by the first custom action that runs with PREFER_CUSTOM_ACTION_DEPENDENCIES
	 * on, then reused for every later custom action of this instance.
	 */
	private CustomActionDependenciesClassLoader customActionDependenciesCL = null;

	/**
	 * Writes both platform flags as the text TRUE or FALSE so test data can branch on them. For
	 * example, the MOBILE platform stores FALSE under the desktop key and TRUE under the mobile
	 * key, and a platform that is neither stores FALSE under both.
	 */
	public static void updateWebExecutionPlatformSystemVariables() {
 		boolean isWebExecutionPlatformDesktop = (getCurrentWebExecutionPlatform() == CONSTANTS.WebExecutionPlatform.DESKTOP);
 		FwUtil.storeData("$$_IS_WEB_EXECUTION_PLATFORM_DESKTOP", (isWebExecutionPlatformDesktop) ? "TRUE" : "FALSE");
 		_LOGGER.debug("IS_WEB_EXECUTION_PLATFORM_DESKTOP system variable is updated to " + isWebExecutionPlatformDesktop);
 		
		boolean isWebExecutionPlatformMobile = (getCurrentWebExecutionPlatform() == CONSTANTS.WebExecutionPlatform.MOBILE);
 		FwUtil.storeData("$$_IS_WEB_EXECUTION_PLATFORM_MOBILE", (isWebExecutionPlatformMobile) ? "TRUE" : "FALSE");
 		_LOGGER.debug("IS_WEB_EXECUTION_PLATFORM_MOBILE system variable is updated to " + isWebExecutionPlatformMobile);
	}
	
	/**
	 * method : to get argument list of keyword
	 * @param objInfo ObjectInfo object containing object properties
	 * @param argSize integer, containing size of argument
	 * @return Class[] object containing list of arguments
	 */
	public static Class<?>[] getArgumentList(ObjectInfo objInfo, int argSize) {
		// Initializing paramTypes
		paramTypes = null;		
		// argIndex is where the step parameter types start: 0 without an object, and 1 when slot 0
		// holds ObjectInfo.class.
		int argIndex = 0;
		// A null ObjectInfo or a blank object ID both mean the keyword takes no object argument.
		// getParameterTypesAndValues uses the same test to decide whether the ObjectInfo goes into
		// paramValues, so the two checks must stay in step or getMethod will look for the wrong
		// signature.
		if ((objInfo == null) || (objInfo.getObjectID().trim().isEmpty())) {
			paramTypes = new Class<?>[argSize];
		}
		else{
			paramTypes = new Class<?>[argSize + 1];
			paramTypes[argIndex] = ObjectInfo.class;
			argIndex = 1;			
		}

		// Parameters are looked up by keyword ID plus a 1-based sequence number. Array parameters
		// are passed as a List typed as Object, all others as String. Example: keyword K7 with an
		// object and two parameters, where K7_2 has data type array, gives paramTypes [ObjectInfo,
		// String, Object].
		for(int argNum = 0 ; argNum < argSize ; argNum++, argIndex++){
			String datatype = Controller.KEYWORD_PARAM_MAP.getParameterDataType(Controller.strKeywordID+"_"+(argNum+1));
			if(datatype.equalsIgnoreCase("array"))
				paramTypes[argIndex] = Object.class;
			else
				paramTypes[argIndex] = String.class;			
		}	
		// Returns the same array it stored in the static paramTypes; the callers in this class
		// ignore the return value and read the field.
		return paramTypes;	
	}

	/**
	 * method to get the parameter types and values for keyword execution
	 * @param objObjInfo ObjectInfo object
	 * @param parameterValues List, list of parameter value
	 * @return integer, 1 if a parameter is not resolved, otherwise 0
	 */
	public static int getParameterTypesAndValues(ObjectInfo objObjInfo, List<String> parameterValues) {
		// 0 means every parameter resolved. 1 means a parameter failed to resolve or an exception
		// occurred; paramValues may then be only partly filled, so the caller must not invoke the
		// keyword.
		int res=0;
		int intArgumentSize = 0;
		try {
			if (parameterValues != null) {
				int paramPos = 0;
				int paramSize = parameterValues.size();
				intArgumentSize = paramSize;
				// If objObjInfo is not null, increase size 				
				if ((objObjInfo != null) && (!objObjInfo.getObjectID().trim().isEmpty())) {				
					// The object gets one extra leading slot only when its ID is not blank, the
					// same rule getArgumentList uses for ObjectInfo.class.
					intArgumentSize++;				
				}
				paramValues = new Object[intArgumentSize];
				if ((objObjInfo != null) && (!objObjInfo.getObjectID().trim().isEmpty())) {
					paramValues[paramPos] = objObjInfo;
					paramPos++;
				}
				for(int paramIndex = 0; paramIndex < paramSize; paramIndex++) {
					String strParamValue = null;
					strParamValue = parameterValues.get(paramIndex);
					// A null parameter value is treated as empty text, so the separator and
					// variable resolution below never see null.
					strParamValue = (strParamValue == null) ? "" : strParamValue;
					int argSeq = paramIndex+1;

					String dataType = Controller.KEYWORD_PARAM_MAP.getParameterDataType(Controller.strKeywordID + "_" + argSeq);

					if (dataType.equalsIgnoreCase("array")) {
						// FwUtil.warningMsg is a shared static buffer. Clearing it before each
						// call keeps warnings from earlier parameters out of this parameter's log
						// lines.
						FwUtil.warningMsg = "";
						// FwUtil.resolveDataSeparator splits array parameters into items. A null
						// list means the text could not be split, and FwUtil.errorMsg carries the
						// reason into the failure line.
						List<String> array = FwUtil.resolveDataSeparator(strParamValue,false,false);				
						if (array == null) {  
							res = 1;
							DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "   Status: Failed   Message: " + FwUtil.errorMsg + " in test data.");	
							return res;
						}else {
							if(!FwUtil.warningMsg.equalsIgnoreCase(""))
								DataLogger.writeToDebugAndInfoLogs(FwUtil.warningMsg);

							FwUtil.warningMsg = "";
							for (int index = 0; index < array.size(); index++) {
								// Empty items are kept as they are. Each non-empty item has its
								// variables and special characters resolved in place, and any item
								// that resolves to null fails the whole step.
								if (array.get(index).length() > 0) {
									Object resolved = FwUtil.resolveSpecialCharactersAndVariables(array.get(index));
									String val = null;
									if (resolved != null) {
										val=resolved.toString();
										array.set(index, val);
									}else{
										res=1;
										DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "   Status: Failed   Message: " + FwUtil.errorMsg + " in test data.");
										return res;
									}
								}
							}
							if(!FwUtil.warningMsg.equalsIgnoreCase(""))
								DataLogger.writeToDebugAndInfoLogs(FwUtil.warningMsg);

							// The resolved list itself becomes the argument, which matches the
							// Object.class slot that getArgumentList gives array parameters.
							paramValues[paramPos] = array;
						}
					} else {
						String val=null;
						FwUtil.warningMsg = "";							
						List<String> array = FwUtil.resolveDataSeparator(strParamValue,false,false);	
						
						if(!FwUtil.warningMsg.equals(""))
							DataLogger.writeToDebugAndInfoLogs(FwUtil.warningMsg);
						
						if(array==null){
							res=1;
							DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "   Status: Failed   Message: " + FwUtil.errorMsg + " in test data.");
							return res;
						}else if(array.size() > 1){
							// A plain parameter must split into exactly one piece. More pieces
							// fail the step with a message asking for '~' before '^', instead of
							// passing on only part of the value.
							res=1;
							DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "   Status: Failed   Message: Syntax error in test data '" + '~' +"' escape character required before '" + '^' + "'");
							return res;
						}else{
							FwUtil.warningMsg = "";
							Object resolved = FwUtil.resolveSpecialCharactersAndVariables(array.get(0));
							if(!FwUtil.warningMsg.equals(""))
								DataLogger.writeToDebugAndInfoLogs(FwUtil.warningMsg);
							if(resolved!=null){
								val = resolved.toString();
								paramValues[paramPos] = val;
							}else{
								res=1;
								DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "   Status: Failed   Message: " + FwUtil.errorMsg + " in test data.");
								return res;
							}
						}
					}
					// paramPos advances once per parameter, starting after the ObjectInfo slot
					// when there is one, so paramValues stays aligned with the types
					// getArgumentList builds next.
					paramPos++;
				}
				// Types are built only after every value has resolved. On the early returns above
				// they are not rebuilt, and the result 1 stops invokeKeyword from calling the
				// keyword.
				getArgumentList(objObjInfo, paramSize);
			} else {
				// With no parameter list the keyword takes either nothing or only the object.
				// paramTypes stays null for no arguments, and for an object-only keyword
				// getArgumentList(objObjInfo, 0) yields [ObjectInfo].
				paramTypes = null;
				paramValues = null;
				if ((objObjInfo != null) && (!objObjInfo.getObjectID().trim().isEmpty())) {
					paramValues = new Object[1];
					paramValues[0] = objObjInfo;
					getArgumentList(objObjInfo, 0);
				}
			}
		} catch (Exception e) {
			// Any exception becomes result 1 after it is logged to log4j, to the CI tool and to
			// the HTML error log.
			res = 1;
			String err= "Exception occurred in method getParameterTypesAndValues. \n" + e;
			_LOGGER.error(err, e);
			_CIH.logErrorMessage("ERROR", err, e);
			DataLogger.writeToErrorLog(err + "StackTrace :<br/>" + FwUtil.getStackTrace(e));
		}
		return res;
	}

	/**
	 * Returns the driver type that is used in last step of the test case.
	 * Here last step means previous to current step
	 * @return Return Driver type
	 */
	public static CONSTANTS.DriverType getLastDriverTypeUsed() {
		return driverTypeUsedForLastStep;
	}
	
	/**
	 * Set the driver type of the current step. This is required for snapshot, exec status 
	 * and other features. We require to know at runtime which driver type will be used for 
	 * current step to execute its functionality. Based on that information we can mix up web and mobile objects
	 * @param lastDriverTypeUsed driverType
	 */
	public static void setLastDriverTypeUsed(CONSTANTS.DriverType lastDriverTypeUsed) {
		// Stored statically, so the screenshot choice in executeTestCase sees the value whichever
		// instance or code path set it.
		QualitiaTestCase.driverTypeUsedForLastStep = lastDriverTypeUsed;
	}
	
	/**
	 * Get the current web execution platform
	 * @return current web execution platform
	 */
	public static CONSTANTS.WebExecutionPlatform getCurrentWebExecutionPlatform() {
		return currentWebExecutionPlatform;
	}

	/**
	 * Sets the current web execution platform. Current platform dictates
	 * if the web execution need to happen on browser(desktop browser) 
	 * or mobile browser. Accordingly the driver type can be set.
	 * @param currentWebExecutionPlatform the currentWebExecutionPlatform to set
	 */
	public static void setCurrentWebExecutionPlatform(CONSTANTS.WebExecutionPlatform currentWebExecutionPlatform) {
		QualitiaTestCase.currentWebExecutionPlatform = currentWebExecutionPlatform;
	}
	
	/**
	 * Execute Test cases for Qualitia Suite
	 */
	@Test
	public void testTestCase() throws SeRefusedConnectionException, InvalidLogPathException {
		// JUnit entry point. The test case it runs is the one at Controller.testCaseCounter, so
		// the caller must set that index before each run.
		executeTestCase();
	}
	
	/**
	 * Method to execute test cases
	 */
	public void executeTestCase() throws SeRefusedConnectionException, InvalidLogPathException {
		// Reset so that a driver type left over from the previous test case does not choose the
		// screenshot routine for this one's first steps.
		driverTypeUsedForLastStep=CONSTANTS.DriverType.EMPTY;
		String timeStamp= "yyyy-MM-dd HH:mm:ss.SSS";
		// Also used as the start time of the very first step of the test case, and recorded there
		// as the report start time.
		QualitiaSelenium.tcStartTime = CommonUtil.getCurrentDateTime(timeStamp);

		String endTime="";
		String startTime = "";
		long totalStepExec =0;
		Date startDate,endDate;		
		String execTime ="";
		// Result of the current step: 0 passed, 1 failed, 2 defect, -1 not executed, as the status
		// labels below show. It outlives the step loop, and the task and iteration loops read its
		// last value to decide whether to stop.
		int finalres =-1;					
		EvaluationResponse evalResponse = null;
		String onErrorMsg= "";

		String TCFolderPath = "";
		com.dalletec.jaxb.TC.TCIteration tcIterationReport = null;

		//The below code is required for restricting every activity to one instance
		Map<String, String> registeredActivityNodeForParent;
		int stat;
		String strStat;
		boolean exprResult;
		Object evalValue;

		int executionTCSeqId;
		TaskNameInfo tni;

		com.dalletec.jaxb.TC.TCIteration.Task taskReport;
		com.dalletec.jaxb.TC.TCIteration.Task.TaskIteration taskIterationReport;
		com.dalletec.jaxb.TC.TCIteration.Task.TaskIteration.Step stepReport;

		//Declare variable that helps us to resume set on TC at tasklevel where it was interrupted.
		int nextSeq = 0;
		//Result Status if expression  is invalid.
		int branchStatus = -1;
		try {			
			// All test case data comes from Controller.EXECUTION_TESTCASES at
			// Controller.testCaseCounter. The name, scenario and OnError action are copied into
			// static Controller fields that logging and keywords read while this test case runs.
			Controller.testCaseName = Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getTcName();
			_CIH.logTestStart(Controller.testCaseName);
			_CIH.writeToBuildOutput("Execution for" + Controller.testCaseName + " started");
			_LOGGER.debug("Test Case Name=|" + Controller.testCaseName + "| Executing");
			Controller.testCaseNameWithoutSpecialChars = CommonUtil.skipFileSpecialChars(Controller.testCaseName);
			int intTCSeqID = Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getSeqID();
			String tcOnError = Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getOnError();	
			// Starts with the test case OnError action; each task overrides it later, following
			// the rule noted at the task loop.
			Controller.ONERROR_ACTION=tcOnError;
			Controller.scenarioName = Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getScenarioName();

			// A fresh report object for each test case. saveTCIterationReport sets the current
			// iteration on it before writing the XML.
			Controller.REPORT_TC_OBJECT = com.dalletec.jaxb.TC.createTC();
			Controller.REPORT_TC_OBJECT.setScenarioName(Controller.scenarioName);
			Controller.REPORT_TC_OBJECT.setTCName(Controller.testCaseName);
			Controller.REPORT_TC_OBJECT.setManualTCID(Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getManualTCID());
			Controller.REPORT_TC_OBJECT.setTcType(Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getTcType());
			Controller.REPORT_TC_OBJECT.setBr(Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getBrName());
			Controller.REPORT_TC_OBJECT.setStory(Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getStoryName());
			Controller.REPORT_TC_OBJECT.setEpic(Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getEpicName());
			QualitiaSelenium.setOsVersion(CONSTANTS.OS_NAME);
			// Takes the first word of the OS name, for example 'Windows 10' gives 'Windows', and
			// keeps the full name as the version.
			QualitiaSelenium.setOS(CONSTANTS.OS_NAME.split(" ")[0]);			
			
			// Missing mobile details default to NA, so the report fields set after each iteration,
			// which call toUpperCase on the mobile OS name, never meet null.
			if (QualitiaMobile.getMobileOSName() == null) 
				QualitiaMobile.setMobileOSName("NA");

			if (QualitiaMobile.getMobileOSVersion() == null) 
				QualitiaMobile.setMobileOSVersion("NA");
			
			if (QualitiaMobile.getMobileBrowser() == null) 
				QualitiaMobile.setMobileBrowser("NA");
			
			if (QualitiaMobile.getMobileBrowserVersion() == null) 
				QualitiaMobile.setMobileBrowserVersion("NA");
						
			Controller.REPORT_TC_OBJECT.setRunID(Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getRunID());
			Controller.REPORT_TC_OBJECT.setTCSeqID(intTCSeqID);
			Controller.REPORT_TC_OBJECT.setImgType(CONSTANTS.SNAPSHOT_EXTENSION());
			// The select-frame flag is stored as the text 1 or 0. The same flag makes
			// invokeKeyword go back to the default content and select frames before each object
			// step.
			Controller.REPORT_TC_OBJECT.setAutoSelectFrame((Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getSelectFrame() ? "1"
					: "0"));

			_LOGGER.debug("TestCaseName=|" + Controller.testCaseName + "| ManualTCID=|" + Controller.REPORT_TC_OBJECT.getManualTCID()
			+ "| RunID=|" + Controller.REPORT_TC_OBJECT.getRunID() + "| TC SeqID=|" + Controller.REPORT_TC_OBJECT.getTCSeqID() + "|");

			// The test case log folder is the log root plus the test case sequence ID; for
			// example, LogPath /logs and sequence 7 give /logs/7. Each iteration gets an ITR_
			// subfolder under it.
			TCFolderPath = DataLogger.LOGFOLDERS_MAP.get("LogPath").toString().trim() + "/" + Controller.REPORT_TC_OBJECT.getTCSeqID();
			_LOGGER.debug("Before creating Test Case Folder at '" + TCFolderPath + "'");
			
			// A folder that cannot be created stops the whole execution, because the catch at the
			// end of this method rethrows InvalidLogPathException untouched.
			if (!DataLogger.createFolders(TCFolderPath)) {
				_LOGGER.error("The Path |" + TCFolderPath + "| is invalid. Execution will be stopped.");
				throw new InvalidLogPathException(
						Messages.getProperty(Messages.INVALID_TC_FOLDER_PATH) + TCFolderPath + "| is invalid. Execution will be stopped.");
			}
			
			_LOGGER.debug("After creating Test Case folder successfully at '" + TCFolderPath + "'");
			List<TCDatasetInfo> TCDataSetList = Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getIteration();
			// A null iteration list counts as zero iterations. The test case then writes only its
			// roll-up, which is -1 because tcIterationStatusList stays empty.
			int tcIterations = ((TCDataSetList == null) ? 0 : TCDataSetList.size());
			// Reset for each test case, so writeTCRollupStatus sees only this test case's
			// iteration statuses.
			StatusRollUp.tcIterationStatusList = new ArrayList<Integer>();			
			_LOGGER.trace("Before TC Iteration loop");
			_CIH.writeToBuildOutput("No. of TC Iterations for " + Controller.testCaseName + " = " + tcIterations);

			// Each iteration begins by replacing the stored query parameters and headers with
			// empty maps, so values from one iteration never leak into the next.
			for (int tcItnIndex = 0; tcItnIndex < tcIterations; tcItnIndex++) {

				/* Clear TC level store query parameter before starting tc iteration*/ 
				Controller.STORE_QUERY_PARAM_HASHMAP = new HashMap<>();
				// Clear the store Headers HashMap	
				Controller.STOREGENERICHEADERSHASHMAP = new HashMap<>();

				String iterationStartTime = CommonUtil.getCurrentDateTime("yyyy-MM-dd HH:mm:ss.SSS");
				// Every iteration starts on the default web platform, even if a step in the
				// previous iteration switched it, and the stored platform flags are refreshed to
				// match.
				setCurrentWebExecutionPlatform(GLOBALS.defaultWebExecutionPlatform);
				updateWebExecutionPlatformSystemVariables();
				// The folder and report are named after the iteration number from the data set,
				// not the loop index. For example, iteration number 2 under /logs/7 gives
				// /logs/7/ITR_2 and later the report /logs/7/ITR_2/2.xml.
				int iterationNo = TCDataSetList.get(tcItnIndex).getIterationNo();
				_CIH.writeToBuildOutput("Test Case " + Controller.testCaseName 
						+ " iteration no. " + iterationNo + " started execution. ");
				String iterationFolderPath = TCFolderPath + "/" + "ITR" + "_" + iterationNo;
				_LOGGER.debug("Before creating iteration folder at '" + iterationFolderPath + "'");
				
				if (!DataLogger.createFolders(iterationFolderPath)) {
					_LOGGER.error("The TC Iteration Folder Path |" + iterationFolderPath + "| is invalid. Execution will be stopped.");
					DataLogger.showErrorMessage(Messages.getProperty(Messages.INVALID_TC_ITERATION_FOLDER_PATH));
					throw new InvalidLogPathException(Messages.getProperty(Messages.INVALID_TC_ITERATION_FOLDER_PATH) + TCFolderPath
							+ "| is invalid. Folders cannot be created. Execution will be stopped.");
				}
				
				_LOGGER.debug("After creating iteration folder successfully at '" + iterationFolderPath + "'");
				_LOGGER.debug("Before creating log files inside iteration folder '" + iterationFolderPath + "'");
				
				// Create the log files inside the iteration folder
				if (!DataLogger.createLogs(iterationFolderPath)) {
					_LOGGER.error("The Log Path |" + iterationFolderPath + "| is invalid. Execution will be stopped.");
					DataLogger.showErrorMessage(Messages.getProperty(Messages.INVALID_LOG_FILEPATH));
					throw new InvalidLogPathException(Messages.getProperty(Messages.INVALID_LOG_FILEPATH)+ iterationFolderPath
							+ "| is invalid. Log folders cannot be created. Execution will be stopped.");
				}
				
				_LOGGER.debug("After creating log files successfully inside iteration folder '" + iterationFolderPath + "'");
				
				// The folder, the log files and the snapshot folder must all exist before any step
				// runs. If any one of them fails, an error message is shown and execution stops.
				if (!DataLogger.createBitmapFolderPath(iterationFolderPath)) {
					DataLogger.showErrorMessage(Messages.getProperty(Messages.INVALID_BITMAP_FILEPATH));
					throw new InvalidLogPathException(Messages.getProperty(Messages.INVALID_LOG_FILEPATH) + ":" + iterationFolderPath
							+ "| is invalid. Capture Images folder cannot be created. Execution will be stopped.");
				}
				
				_LOGGER.debug("createBitmapFolderPath executed successfully");
				// Points the TCLogPath entry at this iteration's folder, so later log writes land
				// there.
				DataLogger.LOGFOLDERS_MAP.put("TCLogPath", iterationFolderPath);

				//-------------------------TC_ITERATION Level Report Generation--------------------------------

				//create TCIteration xmlObject for each iteration per testcase 
				tcIterationReport = com.dalletec.jaxb.TC.createTCTCIteration();
				// A new report node for each iteration. Tasks are added to its task list as each
				// one finishes, and the node is saved when the iteration ends or is cut short.
				tcIterationReport.setIterationNo(TCDataSetList.get(tcItnIndex).getIterationNo());
				tcIterationReport.setTCDataSetTag(TCDataSetList.get(tcItnIndex).getTCDatasetTag());
				List<TaskInfo> tasks = TCDataSetList.get(tcItnIndex).getTasks();
				// Before the tasks run, the task statuses, $$_STATUS, the branch state and the
				// registered activity parents are all reset, so each iteration starts clean.
				// $$_STATUS reads -1 until a step stores its result.
				int tasksCount = ((tasks == null) ? 0 : tasks.size());
				// Create Task List
				List<com.dalletec.jaxb.TC.TCIteration.Task> taskList = tcIterationReport.getTask();
				//Re-initialize task list to another Arraylist Object for recording the correct status
				StatusRollUp.taskStatusList = new ArrayList<Integer>();
				// Set default values for special variables
				SetQVariableDefaultValues();

				// Variable that keeps track of the branching expression 
				exprResult = false;
				//Declare variable that helps us to resume set on TC at tasklevel 
				// where it was interrupted.
				nextSeq = 0;
				//Result Status if expression  is invalid.
				branchStatus = -1;

				//Holds the parent ids whose activity node is already registered
				registeredActivityNodeForParent = new HashMap<String, String>();

				_LOGGER.trace("Before Task within TC Iteration loop");

				// For each task: register a parent activity node if needed, build the task's
				// report node, pick the OnError action, apply test case level branching, then run
				// each task data iteration and roll up its statuses.
				for (int taskIndex = 0; taskIndex < tasksCount; taskIndex++) {

					// Activity report generation
					// Handling the ParentID for the single instance of Activity.
					if (Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getTcType()
							.equalsIgnoreCase(CONSTANTS.TestType.JIRA.getTestType())) {

						// For the TestType.JIRA test type, a task whose parent is an ACTIVITY is
						// preceded by a report node for that parent. The node is added once per
						// parent per iteration, which registeredActivityNodeForParent tracks. The
						// parent's task sequence is stored as text and parsed to an int for the
						// node.
						executionTCSeqId = Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getSeqID();

						tni = Controller.TASKNAMEPERTC.get(executionTCSeqId + "_" + tasks.get(taskIndex).getSeqID());
						String pid = tni.getParentId();
						// A null or empty parent ID becomes empty and is never registered.
						pid = ((pid == null || pid.isEmpty()) ? "" : pid.trim());

						if (!pid.isEmpty() && !registeredActivityNodeForParent.containsKey(pid)) {

							// The parent is looked up by test case sequence ID plus parent task
							// ID, while the child was looked up by test case sequence ID plus task
							// sequence ID; for example, 12_45 against 12_3.
							tni = Controller.TASKNAME_BY_TCSEQ_AND_TASKID.get(executionTCSeqId + "_" + pid);

							if (tni.getTaskType().equalsIgnoreCase(CONSTANTS.TaskType.ACTIVITY.getTaskType())) {

								taskReport = com.dalletec.jaxb.TC.createTCTCIterationTask();
								taskReport.setName(tni.getTaskName());
								taskReport.setId(tni.getTaskId());
								// store registered tasks seq for that, we can verify by using that seq while re-creating its obj			
								taskReport.setTaskSeq(Integer.parseInt(tni.getTaskSeq()));
								taskReport.setIsSystemTask(Boolean.toString(false));
								taskReport.setParentID(tni.getParentId());
								taskReport.setOnError(tni.getOnError());
								taskReport.setTaskType(tni.getTaskType());
								String taskLineNo = (tasks.get(taskIndex).getIsSystemTask() ? "" : tasks.get(taskIndex).getLineNo());
								taskReport.setLineNo(tni.getLineNo());
								taskList.add(taskReport);

								//Add the parent node to the registerdActivities List
								registeredActivityNodeForParent.put(pid, null);
							}

						}

					}

					// The report node for the task itself. System tasks are written with an empty
					// line number.
					taskReport = com.dalletec.jaxb.TC.createTCTCIterationTask();
					Controller.taskName = tasks.get(taskIndex).getTaskName();
					taskReport.setName(Controller.taskName);
					// store registered tasks seq for that, we can verify by using that seq while re-creating its obj
					int taskSeqId = tasks.get(taskIndex).getSeqID();
					taskReport.setId(tasks.get(taskIndex).getTaskID());
					taskReport.setTaskSeq(tasks.get(taskIndex).getSeqID());
					taskReport.setIsSystemTask(Boolean.toString(tasks.get(taskIndex).getIsSystemTask()));
					taskReport.setParentID(tasks.get(taskIndex).getParentId());
					taskReport.setOnError(tasks.get(taskIndex).getOnError());
					taskReport.setTaskType(tasks.get(taskIndex).getTaskType());
					String taskLineNo = (tasks.get(taskIndex).getIsSystemTask() ? "" : tasks.get(taskIndex).getLineNo());
					taskReport.setLineNo(taskLineNo);

					_LOGGER.debug("Task Details ... "+CONSTANTS.NEWLINE+"Task Id=|" + taskReport.getId() + "|\n"
							+ "taskName=|" + taskReport.getName() + "|\n"
							+ "TaskSeq=|" + taskReport.getTaskSeq() + "|\n"
							+ "Is System Task=|" + taskReport.getIsSystemTask() + "|\n"
							+ "task ParentId=|" + taskReport.getParentID() + "|\n"
							+ "task OnError=|" + taskReport.getOnError() + "|");

					//Activity level exception handling for Onerror action.
					String taskOnError = Controller.TASKNAMEPERTC.get(Integer.toString(intTCSeqID) + "_" + Integer.toString(taskReport.getTaskSeq())).getOnError();
					// A task's own OnError applies only when the test case OnError is Continue.
					// Otherwise the test case action is in force again, also after an ExitTask.
					if (tcOnError.equalsIgnoreCase("Continue"))
						Controller.ONERROR_ACTION = taskOnError;
					else
						Controller.ONERROR_ACTION = tcOnError;

					// Example: test case OnError Continue and task OnError ExitTask give ExitTask
					// for this task's steps; test case OnError ExitSuite gives ExitSuite, whatever
					// the task says.
					_LOGGER.debug("tcOnError=|" + tcOnError + "|After taskOnError overriding OnError Action =|" + Controller.ONERROR_ACTION + "|");

					//This is for TC Level condition code
					BranchBlock bb = Controller.TC_BRANCH_MAP.get(taskReport.getId());
					// Test case level branch blocks are keyed by task ID. exprResult records
					// whether an IF or ELSE IF in the current chain already held, and a nextSeq
					// above zero means the tasks up to the next branch block are skipped.
					if(bb!=null){

						//Get ConditionType.
						CONSTANTS.ConditionType ct = bb.getBranchType(); 
						int jumpToSeq = bb.getJumpTo();
						//Resetting branchstatus.
						branchStatus = -1;
						_LOGGER.trace("TC LEVEL |"+ct+"| condition");
						//If expression IF or ELSEIF get invoked.
						if(ct == CONSTANTS.ConditionType.IF || ct == CONSTANTS.ConditionType.ELSEIf){
							//If previous expression is false then only we should move to invoke next IF|ELSEIF
							if(!exprResult){
								// First fetch the value of any static/dynamic/system variables declared 
								// for the expression and replace it in bb.getExpression()  
								_LOGGER.debug("Validating TC level step Expression=|" + bb.getExpression() + "| in '" + ct + "' condition");
								// Variables in the expression are substituted first. A null result
								// means they could not be resolved, and that is handled like an
								// invalid expression.
								evalValue = FwUtil.resolveSpecialCharactersAndVariablesAndEscape(bb.getExpression());
								if(evalValue != null){
									_LOGGER.debug("Evaluating resolveSpecialCharactersAndVariables(" + bb.getExpression() + ") returns |" + evalValue.toString() + "|");
									// A computed result of 0 means true, 1 means false and
									// anything below 0 means invalid. This matches step statuses:
									// a true condition passes and a false one fails.
									evalResponse = evaluateCondition(evalValue.toString(), bb.getExpression());
									_LOGGER.debug("evalResult = evaluateCondition(" + evalValue.toString() + "," + bb.getExpression() + ") returns |" +Integer.toString(evalResponse.getComputedResult()) + "|");


									// An invalid expression sets OnError to
									// AbortTestOnInvalidExpression and branchStatus to 1. The IF
									// step then reports failed, its step loop stops, and the task
									// and iteration checks after the loops end the whole test
									// case, because that action is one of the abort values.
									if (evalResponse.getComputedResult()<0){
										onErrorMsg = "Expression: <b>[" + StringEscapeUtils.escapeHtml4(bb.getExpression()) + "]</b> is incorrect or invalid. Please check the error logs for details.&nbsp;&nbsp;";
										onErrorMsg += "<span style='" + ERROR_CSS + "'>Execution of Test Case:<b>";	
										onErrorMsg += StringEscapeUtils.escapeHtml4(Controller.testCaseName);
										onErrorMsg += "</b> aborted due to error in expression.</span>";
										_LOGGER.warn("Invalid Expression... Test Case " + StringEscapeUtils.escapeHtml4(Controller.testCaseName) + " will be aborted");
										DataLogger.writeToErrorLog(onErrorMsg);
										nextSeq = jumpToSeq;
										Controller.ONERROR_ACTION="AbortTestOnInvalidExpression";
										branchStatus = 1;
									}else{
										// Example: an IF with jumpTo 5 whose expression is false
										// stores nextSeq 5. The following tasks without branch
										// blocks are then skipped until the task holding the ELSE
										// IF, ELSE or END IF block comes up. Only whether nextSeq
										// is above zero is tested, not its value.
										exprResult = (evalResponse.getComputedResult() == 0 ? true:false);
										//If expression is true! Get next seq to be executed. 
										if(exprResult){
											nextSeq = 0; 
											branchStatus = 0;
										}
										else
											nextSeq = jumpToSeq;
									}

								}else{
									onErrorMsg = "Expression: <b>[" + StringEscapeUtils.escapeHtml4(bb.getExpression()) + "]</b> is incorrect or invalid. Please check the error logs for details.&nbsp;&nbsp;";
									onErrorMsg += "<span style='" + ERROR_CSS + "'>Execution of Test Case:<b>";	
									onErrorMsg += StringEscapeUtils.escapeHtml4(Controller.testCaseName);
									onErrorMsg += "</b> aborted due to error in expression.</span>";
									_LOGGER.warn("Evaluating resolveSpecialCharactersAndVariables(" + bb.getExpression() + ") returns |null|");
									_LOGGER.warn("Test Case " + StringEscapeUtils.escapeHtml4(Controller.testCaseName) + " will be aborted");
									DataLogger.writeToErrorLog(onErrorMsg);		   					
									nextSeq = jumpToSeq;
									Controller.ONERROR_ACTION="AbortTestOnInvalidExpression";
									branchStatus = 1;
								}
							}
							//If previous expression is true jump to next ELSEIF | ELSE statements.
							//TC_BRANCH_MAP contains ELSE and ELSEIF block cobraces ZERO initially.
							//This will prevent from unneccesary execution of those blocks.
							else
								nextSeq = jumpToSeq;
						}else{
							//ELSE expression has no any values.
							if(ct == CONSTANTS.ConditionType.ELSE){
								// ELSE runs only when no earlier condition in the chain held, and
								// then marks the chain as satisfied so nothing after it runs.
								if(!exprResult){
									exprResult = true;
									nextSeq = 0;
									branchStatus = 0;
								}
								else
									//Jumnp to abort IF|ELSE condition for current step sequence.
									nextSeq = jumpToSeq;

							}else if(ct == CONSTANTS.ConditionType.ENDIF){
								//This statement is most useful for IF condition cobrace failure
								//when IF ... ELSE ..... ENDIF is missing.
								if(exprResult) 
									branchStatus = 0;
								// END IF closes the chain. branchStatus becomes 0 only when some
								// branch ran, and exprResult and nextSeq are reset so the tasks
								// after it run and a new IF starts fresh.
								exprResult = false;
								nextSeq = 0;
							}
						}
					}else if(nextSeq > 0){
						// Skip tasks until the next branch block is reached.
						continue;
					}	


					// A task without data iterations produces no task iterations, and its roll-up
					// below works over an empty taskIterationStatusList.
					List<TaskDatasetInfo> taskDatasetList = tasks.get(taskIndex).getTaskDataIterations();
					int taskDatasetCount = taskDatasetList == null ? 0 : taskDatasetList.size();				
					List<com.dalletec.jaxb.TC.TCIteration.Task.TaskIteration> taskIterList = taskReport.getTaskIteration();	

					int taskItnIndex = 0;
					// Reset for each task, so the task roll-up uses only this task's iteration
					// statuses.
					StatusRollUp.taskIterationStatusList = new ArrayList<Integer>(); 							

					_LOGGER.trace("Before Task dataaset for |" + tasks.get(taskIndex).getTaskName() + "|");
					taskDatasetLoop:
						for (taskItnIndex = 0; taskItnIndex < taskDatasetCount; taskItnIndex++) {
							// getSteps is used without a null check, so each task data set must
							// carry a step list, even an empty one.
							List<StepDataInfo> steps = taskDatasetList.get(taskItnIndex).getSteps();	
							int stepCount = steps.size();

							taskIterationReport = com.dalletec.jaxb.TC.createTCTCIterationTaskTaskIteration();
							taskIterationReport.setIterationNo(taskDatasetList.get(taskItnIndex).getIterationNo());

							List<com.dalletec.jaxb.TC.TCIteration.Task.TaskIteration.Step> stepList = taskIterationReport.getStep();
							// Reset for each task data iteration. stepExprResult and stepNextSeq
							// below also live only for this iteration, so a step branch chain
							// never crosses task iterations.
							StatusRollUp.stepStatusList = new ArrayList<Integer>();

							// Variable that keeps track of the branching expression 
							boolean stepExprResult = false;
							//Declare variable that helps us to resume set on TASK ITERATION at STEP level 
							// where it was interrupted.
							int stepNextSeq = 0; 

							_LOGGER.trace("Before Steps Iteration Step Count=|" + stepCount + "|");	


							for (int stepIndex = 0; stepIndex < stepCount; stepIndex ++) {
								// Reset to not executed for every step. A step whose keyword
								// function is missing, or a branch step without a status, keeps
								// -1.
								finalres = -1; 

								//fetch TCIteration data
								Controller.strStepID = String.valueOf(steps.get(stepIndex).getStepID());
								// These static Controller fields describe the running step to the
								// rest of the code, including getParameterTypesAndValues, which
								// builds its type lookup keys from strKeywordID.
								Controller.strKeywordID = steps.get(stepIndex).getKeywordID();
								Controller.strActionQClass = steps.get(stepIndex).getActionQClass().trim();
								Controller.strKeywordName = Controller.KEYWORD_PARAM_MAP.getKeywordName(Controller.strKeywordID);	
								Controller.strKeywordFunc = Controller.KEYWORD_PARAM_MAP.getKeywordFunction(Controller.strKeywordID);
								Controller.strKeywordQFunc = Controller.KEYWORD_PARAM_MAP.getKeywordQFunction(Controller.strKeywordID);					
								isCustomAction = Controller.KEYWORD_PARAM_MAP.isCustomAction(Controller.strKeywordID);

								DataLogger.WriteNewLineToDebugLog(System.getProperty("line.separator"));

								stepReport = com.dalletec.jaxb.TC.createTCTCIterationTaskTaskIterationStep();
								stepReport.setId(Controller.strStepID);
								stepReport.setStepSeq(steps.get(stepIndex).getSeqID());

								stepReport.setObject(steps.get(stepIndex).getObjectName());
								stepReport.setAction(steps.get(stepIndex).getKeywordName());
								// ActionState is copied unchanged from the keyword's XML element
								// into the report.
								String strActionState = Controller.KEYWORD_PARAM_MAP.getKeywordElement(Controller.strKeywordID).getAttribute("ActionState");
								stepReport.setActionState(strActionState);

								stepReport.setParentID(steps.get(stepIndex).getParentId());
								stepReport.setLineNo(steps.get(stepIndex).getLineNo());


								//This is for Step level condition code
								String  unqStepId = tasks.get(taskIndex).getTaskID() + "_" + stepReport.getId(); 
								// Step level branch blocks are keyed by task ID plus step ID, for
								// example 45_3, and follow the same rules as the test case level
								// ones, using stepExprResult and stepNextSeq.
								BranchBlock stepBb = Controller.STEP_BRANCH_MAP.get(unqStepId);

								if(stepBb!=null){
									//Get ConditionType.
									CONSTANTS.ConditionType ctStep = stepBb.getBranchType(); 
									_LOGGER.trace("TASK LEVEL |"+ctStep+"| condition");
									int jumpToStepSeq = stepBb.getJumpTo();
									//Resetting branch status.
									branchStatus = -1;
									//If expression IF or ELSEIF get invoked.
									if(ctStep == CONSTANTS.ConditionType.IF || ctStep == CONSTANTS.ConditionType.ELSEIf){
										//If previous expression is false then only we should move to invoke next IF|ELSEIF
										if(!stepExprResult){
											// First fetch the value of any static/dynamic/system variables declared 
											// for the expression and replace it in stepBb.getExpression()  
											_LOGGER.debug("Validating TASK level step Expression=|" + stepBb.getExpression() + "| in '" + ctStep + "' condition");
											evalValue = FwUtil.resolveSpecialCharactersAndVariablesAndEscape(stepBb.getExpression());

											if(evalValue != null){
												_LOGGER.debug("Evaluating resolveSpecialCharactersAndVariables(" + stepBb.getExpression() + ") returns |" + evalValue.toString() + "|");
												evalResponse = evaluateCondition(evalValue.toString(), stepBb.getExpression());
												_LOGGER.debug("evalResult = evaluateCondition(" + evalValue.toString() + "," + stepBb.getExpression() + ") returns |" +Integer.toString(evalResponse.getComputedResult()) + "|");
												if (evalResponse.getComputedResult()<0){
													onErrorMsg = "Expression: <b>[" + StringEscapeUtils.escapeHtml4(stepBb.getExpression()) + "]</b> is invalid. Please check the error logs for details.&nbsp;&nbsp;";
													onErrorMsg += "<span style='" + ERROR_CSS + "'>Execution of Test Case:<b>";	
													onErrorMsg += StringEscapeUtils.escapeHtml4(Controller.testCaseName);
													onErrorMsg += "</b> aborted due to error in expression.</span>";
													DataLogger.writeToErrorLog(onErrorMsg);
													_LOGGER.warn("Invalid Expression... at Task level stepid = |" + Controller.strStepID + "| \t Step Sequence =|" + Integer.toString(steps.get(stepIndex).getSeqID()) + "| \tTest Case " + StringEscapeUtils.escapeHtml4(Controller.testCaseName) + " will be aborted");
													Controller.ONERROR_ACTION="AbortTestOnInvalidExpression";
													branchStatus = 1;
												}else{
													stepExprResult = (evalResponse.getComputedResult() == 0 ? true:false);
													//If expression is true! Get next seq to be executed. 
													if(stepExprResult){
														stepNextSeq = 0; 
														branchStatus = 0;
													}
													else
														stepNextSeq = jumpToStepSeq;
												}
											}else{
												onErrorMsg = "Expression: <b>[" + StringEscapeUtils.escapeHtml4(stepBb.getExpression()) + "]</b> is invalid. Please check the error logs for details.&nbsp;&nbsp;";
												onErrorMsg += "<span style='" + ERROR_CSS + "'>Execution of Test Case:<b>";	
												onErrorMsg += StringEscapeUtils.escapeHtml4(Controller.testCaseName);
												onErrorMsg += "</b> aborted due to error in expression.</span>";
												_LOGGER.warn("Evaluating Task Level resolveSpecialCharactersAndVariables(" + stepBb.getExpression() + ") returns |null|");
												_LOGGER.warn("Invalid Expression... at Task level stepid = |" + Controller.strStepID + "| \t Step Sequence =|" + Integer.toString(steps.get(stepIndex).getSeqID()) + "| \tTest Case " + StringEscapeUtils.escapeHtml4(Controller.testCaseName) + " will be aborted");
												DataLogger.writeToErrorLog(onErrorMsg);
												Controller.ONERROR_ACTION="AbortTestOnInvalidExpression";
												branchStatus = 1;

											}
											// Recomputed from stepExprResult after the evaluation.
											// An invalid expression leaves stepExprResult false,
											// so the steps up to the next branch block are skipped
											// as for a false condition, and the abort action then
											// ends the test case.
											if(!stepExprResult)
												stepNextSeq = jumpToStepSeq;
											else
												stepNextSeq = 0;
										}
										//If previous expression is true jump to next ELSEIF | ELSE statements.
										//TC_BRANCH_MAP contains ELSE and ELSEIF block cobraces ZERO initially.
										//This will prevent from unneccesary execution of those blocks.
										else
											stepNextSeq = jumpToStepSeq;
									}else{
										//ELSE expression has no any values.
										if(ctStep == CONSTANTS.ConditionType.ELSE){
											if(!stepExprResult){
												stepExprResult = true;
												stepNextSeq = 0;
												branchStatus = 0;
											}
											else
												//Jump to abort IF|ELSE condition for current step sequence.
												stepNextSeq = jumpToStepSeq;
										}else if(ctStep == CONSTANTS.ConditionType.ENDIF){
											//This statement is most useful for IF condition cobrace failure
											//when IF ... ELSE ..... ENDIF is missing.
											if(stepExprResult) 
												branchStatus = 0;
											stepExprResult = false;
											stepNextSeq = 0;
										}
									}
								}else if(stepNextSeq > 0){
									// Skip steps until the next branch block is reached.
									continue;
								}

								String strHref = Controller.testCaseName.replace("'", "&#39;") + "\u00fe" +
										intTCSeqID + "\u00fe" +
										TCDataSetList.get(tcItnIndex).getIterationNo() + "\u00fe" +				   
										Controller.taskName.replace("'", "&#39;") + "\u00fe" +
										taskSeqId + "\u00fe" +
										taskDatasetList.get(taskItnIndex).getIterationNo() + "\u00fe" +
										Controller.strStepID + "\u00fe" +
										Controller.strKeywordName;

								// Breadcrumb of suite, scenario, test case and task names, shown
								// at the top of each step's log section.
								String strItenary = Controller.suiteName + " >> "
										+ Controller.scenarioName + " >> "
										+ Controller.testCaseName;


								if((Controller.taskName!=null) && (Controller.taskName!="")){
									strItenary += " >> " + Controller.taskName;
								}
								DataLogger.writeToDebugAndInfoLogs("<a id='" + strHref + "' href='#' style='visibility:hidden;'></a>" +
										"<div class='log-section'>");

								DataLogger.writeToDebugAndInfoLogs("<span class='log-label'>Step Itinerary => " + strItenary + "</span>");
								DataLogger.writeToDebugAndInfoLogs("<span class='log-label'>Report Itinerary: </span>" +	strItenary);

								Controller.strObjectID = steps.get(stepIndex).getObjectID();
								// objObjectInfo may be null. Only a non-null one has its
								// properties resolved, and only a non-null one leads invokeKeyword
								// into frame selection.
								ObjectInfo objObjectInfo = Controller.OBJECT_MAP.getObjectProperties(Controller.strObjectID);	
								//If keyword function is null or empty
								if (Controller.strKeywordFunc == null || Controller.strKeywordFunc.equals("")) {														
									// Without a keyword function the step is only logged: no
									// status is recorded, no report node is added and nothing is
									// written to $$_STATUS.
									_LOGGER.warn("Cannot execute as Keyword Function is null");
									DataLogger.writeToDebugLog("The keyword function is null");
									endTime = CommonUtil.getCurrentDateTime(timeStamp);

								} else {
									//get parameter value for each iteration
									int skipKeywordExecution = 0;									
									// A parameterised keyword needs test data. A missing parameter
									// list, a null value or an empty mandatory value marks the
									// step failed and skips the keyword call.
									DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName);

									//if action is parameterized
									if (Controller.KEYWORD_PARAM_MAP.isKeywordParameterised(Controller.strKeywordID)) {
										// if number of parameters in keywordparamiterationlist is not greater 
										// than zero, no and parameters associated => skip execution
										if (steps.get(stepIndex).getParameterNames().size() <= 0) {
											String strMsg = "Action cannot be executed, test data missing for test case: " + Controller.testCaseName + " and Task: " + Controller.taskName + ", please associate valid test data.";
											DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: " + strMsg );
											_LOGGER.warn("Action: " + Controller.strKeywordName + "    Status: Failed    Message: " + strMsg);
											skipKeywordExecution = 1;
											finalres = 1;											
											// The step is reported as failed without a keyword
											// call, and OnError decides whether the steps go on.
										} 										
										else {
											// Number of parameters in keywordparameter list is greater than zero
											int argSeq = 1;
											skipKeywordExecution = 0;

											// Walks parameters 1, 2, 3 and so on while the keyword
											// map defines keyword ID plus _n. Each parameter is
											// written to the report before it is checked, and the
											// first failing one stops the walk. Example: a null
											// value for parameter 2 records parameters 1 and 2 and
											// fails the step.
											List<com.dalletec.jaxb.TC.TCIteration.Task.TaskIteration.Step.Param> paramList = stepReport.getParam();
											//loop through each parameter of keywordparameteriterationlist
											while (Controller.KEYWORD_PARAM_MAP.parameterMapContainsKey(Controller.strKeywordID + "_" + argSeq)) {
												String parameterName = steps.get(stepIndex).getParameterNames().get(argSeq - 1);
												String parameterValue = steps.get(stepIndex).getParameterValues().get(argSeq - 1);											
												//write parameters values to XML
												com.dalletec.jaxb.TC.TCIteration.Task.TaskIteration.Step.Param parameter = com.dalletec.jaxb.TC.createTCTCIterationTaskTaskIterationStepParam();
												parameter.setName(parameterName);
												parameter.setValue(parameterValue);
												paramList.add(parameter);

												// If any value is returned as null, the step would fail.
												if (parameterValue == null){													
													DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: Action cannot be executed, data received is NULL for parameter '" + parameterName + ", Please verify.");
													_LOGGER.warn("Action: " + Controller.strKeywordName + "    Status: Failed    Message: Action cannot be executed, data received is NULL for parameter '" + parameterName + ", Please verify.");
													skipKeywordExecution = 1;
													finalres = 1;
													break;
												} 											
												else if (parameterValue.isEmpty() && Controller.KEYWORD_PARAM_MAP.parameterIsMandatory(Controller.strKeywordID + "_" + argSeq)) { // If any parameter value is empty, the step would fail.																												
													DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: Action cannot be executed, value missing for mandatory parameter '" + parameterName + ", Please verify.");
													_LOGGER.warn("Action: " + Controller.strKeywordName + "    Status: Failed    Message: Action cannot be executed, value missing for mandatory parameter '" + parameterName + ", Please verify.");
													skipKeywordExecution = 1;
													finalres = 1;
													break;
												}
												argSeq++;
											}
										}
									}
									// Only the first step of the first task iteration of the first
									// task in the first iteration reuses the test case start time;
									// every later step takes a fresh time.
									if ((stepIndex == 0) && (tcItnIndex == 0) && (taskIndex == 0) && (taskItnIndex == 0)) {//since startTime is not there for starting iteration
										startTime = QualitiaSelenium.tcStartTime;
										//for report purpose
										Controller.REPORT_TC_OBJECT.setStartTime(startTime);										
									} else {
										startTime = CommonUtil.getCurrentDateTime(timeStamp);										
									}
									startDate = CommonUtil.getDate(timeStamp, startTime);

									DataLogger.writeToDebugAndInfoLogs("<span class='log-label'>Action Execution Begin at: </span>" + startTime);



									boolean executableStep= true;
									if (skipKeywordExecution == 0) {
										// Branch keywords call nothing. Their status is the
										// branchStatus worked out above, and the evaluation
										// message is logged once and cleared so a later branch
										// step cannot log it again.
										if (Controller.strKeywordFunc.equalsIgnoreCase("IF") || 
												Controller.strKeywordFunc.equalsIgnoreCase("ELSE IF") || 
												Controller.strKeywordFunc.equalsIgnoreCase("ELSE") || 
												Controller.strKeywordFunc.equalsIgnoreCase("END IF") ) {
											executableStep = false;
											finalres=branchStatus;
											if (evalResponse != null) {
												DataLogger.writeToDebugAndInfoLogs(evalResponse.getDebugMessage());
												evalResponse = null;
											}
										}
										else if (Controller.strKeywordFunc.equalsIgnoreCase("ExitTask")
												|| Controller.strKeywordFunc.equalsIgnoreCase("ExitTCIteration")
												|| Controller.strKeywordFunc.equalsIgnoreCase("ExitSuite")) {
											// Exit keywords pass, and their function name becomes
											// the OnError action; for example, ExitTask becomes
											// EXITTASK. The later checks ignore case, so the exit
											// then unwinds as that OnError action would.
											executableStep = false;
											finalres = 0;											
											Controller.ONERROR_ACTION = Controller.strKeywordFunc.toUpperCase(); 
										} else{

											// Variables in the object's properties are resolved
											// before the call. If that fails, the step fails
											// without invoking the keyword.
											if (objObjectInfo != null){
												// resolving object properties for dynamic, system, and static variables
												boolean isSuccess = FwUtil.resolveObjectProperties(objObjectInfo);
												if(!isSuccess)
													finalres = 1;
											}

											if (finalres != 1) {
												_LOGGER.trace("Before Calling InvokeKeyword");
												// invokeKeyword may throw
												// SeRefusedConnectionException, which leaves all
												// these loops for the catch at the end of this
												// method.
												finalres = invokeKeyword(Controller.strActionQClass, Controller.strKeywordFunc, objObjectInfo, steps.get(stepIndex).getParameterValues());	
												_LOGGER.trace("After Calling InvokeKeyword");
											}
										}
									}

									//create snapshot of page
									if (skipKeywordExecution != 1 && executableStep ) {
										// Snapshots are taken only for steps that went down the
										// keyword call path, not for skipped, branch or exit
										// steps. The path combines the bitmap folder with the test
										// case, iteration, task, task iteration and step IDs.
										String strSnapshotPath = FwUtil.getSnapshotFilePath(								
												DataLogger.LOGFOLDERS_MAP.get("BitmapFolderPath").toString(),
												String.valueOf(intTCSeqID),
												String.valueOf(TCDataSetList.get(tcItnIndex).getIterationNo()),
												String.valueOf(taskSeqId),
												String.valueOf(taskDatasetList.get(taskItnIndex).getIterationNo()),
												String.valueOf(Controller.strStepID));
										_LOGGER.trace("Before Snapshot");
										try {											
											// The driver type set for the last step picks the
											// capture routine; EMPTY or any other type takes no
											// screenshot.
											if(driverTypeUsedForLastStep == CONSTANTS.DriverType.WEB){
												QualitiaSelenium.takeScreenshot(finalres, strSnapshotPath, GLOBALS.CONFIG_SCREEN_CAPTURE_MODE);
											}else if(driverTypeUsedForLastStep == CONSTANTS.DriverType.MOBILE){
												QualitiaMobile.takeScreenshot(finalres,strSnapshotPath);
											}
												
										} catch (Exception e) {
											// With the fail-on-screenshot setting on, the step
											// becomes failed, and the CI_FileNotFound.png resource
											// is copied to the snapshot path plus the snapshot
											// extension so the report still shows an image. With
											// the setting off, the exception is ignored.
											if(GLOBALS.CONFIG_FAIL_STEP_ON_BROWSER_SCREENSHOT_FAILURE)
											{
												DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: Failed to capture screen shot for the step."	);
												finalres = 1;
												InputStream srcIS = null;
												try	{
													srcIS = this.getClass().getClassLoader().getResourceAsStream("CI_FileNotFound.png");
													strSnapshotPath = strSnapshotPath + "." + CONSTANTS.SNAPSHOT_EXTENSION();
													FileUtils.copyInputStreamToFile(srcIS, new File(strSnapshotPath));
												} catch (Exception ex) {
													_LOGGER.error("Either the file:<" + "CI_FileNotFound.png>" + " cannot be located OR the created snapshot path <" + strSnapshotPath + "> could not be accessed.");
													_LOGGER.error("No image will be shown for the corresponding step. No functional effect due to this error.", ex);
												} finally{
													IOUtils.closeQuietly(srcIS);
												}
											}	
										}
										_LOGGER.trace("After Snapshot");
									}

									//Unhighlight Element
									FwUtil.unHighlightElement(GLOBALS.get_OLD_OBJECTINFO(), GLOBALS.get_OLD_ElEMENT(), GLOBALS.get_OLD_BORDER());
									endTime = CommonUtil.getCurrentDateTime(timeStamp);							

									endDate = CommonUtil.getDate(timeStamp, endTime);
									// The report end time is set at the last step of the last task
									// in the last iteration; exits and aborts set it on their own
									// break path in the step loop.
									if ((stepIndex == (stepCount - 1)) && (tcItnIndex == (tcIterations - 1)) && (taskIndex == (tasksCount - 1))) {
										Controller.REPORT_TC_OBJECT.setEndTime(endTime);
									}

									execTime = CommonUtil.getDifferenceInDates(startDate, endDate);
									//Set Execution Time for Step
									stepReport.setExecutionTime(execTime);
									stepReport.setStatus(finalres);
									stepList.add(stepReport);	

									// CommonUtil.timeInMilliSeconds is read right after
									// getDifferenceInDates and appended as this step's time, so
									// the two calls must stay together.
									Controller.stepExecutionTimeList.add(Long.valueOf(CommonUtil.timeInMilliSeconds));	

									//Adding the QualitiaStatus variable to validate the status of the step
									if (!Controller.strKeywordFunc.equalsIgnoreCase("IF") && !Controller.strKeywordFunc.equalsIgnoreCase("ELSE IF")
											&& !Controller.strKeywordFunc.equalsIgnoreCase("ELSE") && !Controller.strKeywordFunc.equalsIgnoreCase("END IF"))
										FwUtil.storeData("$$_STATUS", Integer.toString(finalres));

									//Updating the logs with the Failure or Success Tag
									if (finalres == 0) {
										// Statuses go into the roll-up lists as their binary
										// digits read as a decimal number: 0 stays 0, 1 stays 1,
										// and 2 is stored as 10. The roll-up results are converted
										// back with parseInt in radix 2 after the loop.
										StatusRollUp.stepStatusList.add(Integer.parseInt(Integer.toBinaryString(finalres)));
										DataLogger.writeToInfoLog("<span style='color:green;' name='ExecStatus'><img alt='' class='span-status-img' align='middle' src='../../Images/success.png'/>"
												+ "Execution Status: Passed&nbsp;&nbsp;</span></br>");

										DataLogger.writeToDebugLog("<span style='color:green;' name='ExecStatus'><img alt='' class='span-status-img' align='middle' src='../../Images/success.png'/>"
												+ "Execution Status: 0&nbsp;&nbsp;</span></br>");

									} else if (finalres == 1) {
										StatusRollUp.stepStatusList.add(Integer.parseInt(Integer.toBinaryString(finalres)));
										DataLogger.writeToInfoLog("<span style='color:orange;' name='ExecStatus'><img alt='' class='span-status-img' align='middle' src='"
												+ "../../Images/fail.png'/>" + "Execution Status: Failed&nbsp;&nbsp;</span>" + printOnErrorMessage(onErrorMsg));

										DataLogger.writeToDebugLog("<span style='color:orange;' name='ExecStatus'><img alt='' class='span-status-img' align='middle' src='../../Images/fail.png'/>"
												+ "Execution Status: 1&nbsp;&nbsp;</span>" + printOnErrorMessage(onErrorMsg));

									} else if (finalres == 2) {
										StatusRollUp.stepStatusList.add(Integer.parseInt(Integer.toBinaryString(finalres)));
										DataLogger.writeToInfoLog("<span style='color:red;' name='ExecStatus'><img alt='' class='span-status-img' align='middle' src='../../Images/Defect.png'/>"
												+ "Execution Status: Defect&nbsp;&nbsp;</span></br>");

										DataLogger.writeToDebugLog("<span style='color:red;' name='ExecStatus'><img alt='' class='span-status-img' align='middle' src='../../Images/Defect.png'/>"
												+ "Execution Status: 2&nbsp;&nbsp;</span></br>");
									}else if (Controller.strKeywordFunc.equalsIgnoreCase("IF") || Controller.strKeywordFunc.equalsIgnoreCase("ELSE IF")
											|| Controller.strKeywordFunc.equalsIgnoreCase("ELSE") || Controller.strKeywordFunc.equalsIgnoreCase("END IF")){
									} else {									
										// Any other result, for example a keyword returning 3, is
										// recorded as not executed, and the $$_STATUS stored above
										// is overwritten with -1. Branch keywords whose status is
										// neither 0 nor 1 add nothing.
										StatusRollUp.stepStatusList.add(-1);
										FwUtil.storeData("$$_STATUS", Integer.toString(-1));
										DataLogger.writeToInfoLog("<span style='color:orange;' name='ExecStatus'><img alt='' class='span-status-img' align='middle' src='../../Images/Not_Executed.png'/>"
												+ "Execution Status: Not Executed&nbsp;&nbsp;</span></br>");
										DataLogger.writeToDebugLog("<span style='color:orange;' name='ExecStatus'><img alt='' class='span-status-img' align='middle' src='../../Images/Not_Executed.png'/>"
												+ "Execution Status: -1&nbsp;&nbsp;</span></br>");
									}
								}								

								DataLogger.writeToDebugLog("<span class='log-label'>Action Execution Completed at: </span>" + endTime);
								DataLogger.writeToInfoLog("<span class='log-label'>Action Execution Completed at: </span>" + endTime);	
								DataLogger.writeToInfoLog("</div>");
								DataLogger.writeToDebugLog("</div>");

								// Steps go on when OnError is Continue, or when the step did not
								// fail and is not an Exit keyword. Otherwise the loop stops. For
								// example, a failure under ExitTask ends this task iteration, the
								// same test after the loop ends the task's remaining data
								// iterations, and the task loop check then lets the next task run.
								if (Controller.ONERROR_ACTION.equalsIgnoreCase("Continue") || (finalres != 1 && !Controller.strKeywordFunc.equalsIgnoreCase("ExitTask") && !Controller.strKeywordFunc.equalsIgnoreCase("ExitTCIteration") && !Controller.strKeywordFunc.equalsIgnoreCase("ExitSuite"))) {

								} else {
									_LOGGER.debug("Exiting Steps loop as step status =1, OnError Action=|" + Controller.ONERROR_ACTION + "| OR Keyword Function Name=|" + Controller.strKeywordFunc + "|");
									Controller.REPORT_TC_OBJECT.setEndTime(endTime);
									break;		
								}									
							}

							// Task iteration time comes from
							// Controller.getTotalTaskIterationExecutionTime and is appended to
							// taskIterationExecutionTimeList, which the task then sums.
							totalStepExec = Controller.getTotalTaskIterationExecutionTime();

							taskIterationReport.setExecutionTime(CommonUtil.generateDateFormatString(totalStepExec));

							// A not-executed step makes the whole task iteration -1 without a
							// roll-up. Otherwise the roll-up result is read as binary digits, for
							// example 10 becomes status 2, and is stored back in the same digit
							// form.
							if (StatusRollUp.stepStatusList.contains(-1)) {
								taskIterationReport.setStatus(-1);
								StatusRollUp.taskIterationStatusList.add(-1);
							} else {
								stat = StatusRollUp.performStatusRollUpForTaskIteration();
								strStat = Integer.toString(stat);
								stat = Integer.parseInt(strStat, 2);
								taskIterationReport.setStatus(stat);
								StatusRollUp.taskIterationStatusList.add(Integer.parseInt(Integer.toBinaryString(stat)));
							}

							Controller.taskIterationExecutionTimeList.add(totalStepExec);
							taskIterList.add(taskIterationReport);

							totalStepExec = 0;

							// The same continue test as in the step loop, applied to the last
							// step's result, so a stop also skips the remaining task data
							// iterations.
							if (Controller.ONERROR_ACTION.equalsIgnoreCase("Continue") || (finalres != 1 && !Controller.strKeywordFunc.equalsIgnoreCase("ExitTask") && !Controller.strKeywordFunc.equalsIgnoreCase("ExitTCIteration") && !Controller.strKeywordFunc.equalsIgnoreCase("ExitSuite"))) {

							} else {
								_LOGGER.debug("Exiting Steps loop as step status =1, OnError Action=|" + Controller.ONERROR_ACTION + "| OR Keyword Function Name=|" + Controller.strKeywordFunc + "|");
								break taskDatasetLoop;		
							}
						}

					// Sums this task's iteration times and clears the list for the next task.
					// totalStepExec is a scratch total that is set back to 0 once each sum is
					// stored.
					for (Object time : Controller.taskIterationExecutionTimeList) 
						totalStepExec += (long)time;							
					Controller.taskIterationExecutionTimeList = new ArrayList<Long>();

					//set task doc values through object
					taskReport.setExecutionTime(CommonUtil.generateDateFormatString(totalStepExec));

					// Same roll-up rule one level up: any -1 task iteration makes the task -1;
					// otherwise the binary-digit roll-up is decoded, for example 1 stays failed
					// and 10 becomes defect 2.
					if (StatusRollUp.taskIterationStatusList.contains(-1)) {
						taskReport.setStatus(-1);
						StatusRollUp.taskStatusList.add(-1);
					} else {					
						stat = StatusRollUp.performStatusRollUpForTask();
						strStat = Integer.toString(stat);
						stat = Integer.parseInt(strStat, 2);
						taskReport.setStatus(stat);
						StatusRollUp.taskStatusList.add(Integer.parseInt(Integer.toBinaryString(stat)));
					}

					Controller.tcIterationExecutionTimeList.add(totalStepExec);												
					totalStepExec = 0;
					taskList.add(taskReport);

					// A failing step or an exit keyword under ExitTCIteration, ExitSuite or either
					// abort action also skips the remaining tasks; ExitTask and Continue let the
					// next task run.
					if (Controller.ONERROR_ACTION.equalsIgnoreCase("ExitTCIteration") || Controller.ONERROR_ACTION.equalsIgnoreCase("ExitSuite") || Controller.ONERROR_ACTION.equalsIgnoreCase("AbortTestOnInvalidExpression") || Controller.ONERROR_ACTION.equalsIgnoreCase("AbortTestOnWDException")) {									
						if (finalres == 1 || Controller.strKeywordFunc.equalsIgnoreCase("ExitTCIteration") || Controller.strKeywordFunc.equalsIgnoreCase("ExitSuite")) {
							_LOGGER.debug("Exiting Steps loop as step status =1, OnError Action=|" + Controller.ONERROR_ACTION + "| OR Keyword Function Name=|" + Controller.strKeywordFunc + "|");
							break;
						} 
					}

				}

				// Iteration time is the sum of its task times, and the list is cleared for the
				// next iteration.
				for (Object time : Controller.tcIterationExecutionTimeList) 
					totalStepExec += (long)time;							
				Controller.tcIterationExecutionTimeList = new ArrayList<Long>();

				//set tcIteration values through obj-reference
				tcIterationReport.setExecutionTime(CommonUtil.generateDateFormatString(totalStepExec));

				if (StatusRollUp.taskStatusList.contains(-1)) {
					tcIterationReport.setStatus(-1);
					StatusRollUp.tcIterationStatusList.add(-1);
				} else {
					stat = StatusRollUp.performStatusRollUpForTCIteration();
					strStat = Integer.toString(stat);
					stat = Integer.parseInt(strStat, 2);
					tcIterationReport.setStatus(stat);
					StatusRollUp.tcIterationStatusList.add(Integer.parseInt(Integer.toBinaryString(stat)));
				}

				Controller.tcExecutionTimeList.add(totalStepExec);
				totalStepExec=0;
				// One pipe-separated line per iteration with the run ID, iteration number, time
				// and status, for example TCIteration|<run ID>|2|<time>|0|.
				String line = "TCIteration|" + Controller.REPORT_TC_OBJECT.getRunID() + "|" + tcIterationReport.getIterationNo() + "|" + tcIterationReport.getExecutionTime() + "|" + tcIterationReport.getStatus() + "|";
				DataLogger.writeToReportTxt(line);

				// ExitSuite or an abort with a failed step, or an ExitSuite keyword, saves this
				// iteration and leaves the test case, skipping the report's platform fields and
				// the defect logging. ExitTCIteration takes the else path, and the next iteration
				// runs.
				if ((Controller.ONERROR_ACTION.equalsIgnoreCase("ExitSuite") || Controller.ONERROR_ACTION.equalsIgnoreCase("AbortTestOnInvalidExpression") || Controller.ONERROR_ACTION.equalsIgnoreCase("AbortTestOnWDException"))  && (finalres == 1 || Controller.strKeywordFunc.equalsIgnoreCase("ExitSuite"))) {
					_CIH.writeToBuildOutput("Test Case " + Controller.testCaseName + 
							" iteration no. " + iterationNo + " finished execution. ");
					saveTCIterationReport(tcIterationReport, TCFolderPath);
					break;
				}else{
					_CIH.writeToBuildOutput("Test Case " + Controller.testCaseName + 
							" iteration no. " + iterationNo + " finished execution. ");


					// Platform details are copied into the test case report after each completed
					// iteration, with OS and browser names in upper case; an empty mobile OS
					// version is reported as NA.
					Controller.REPORT_TC_OBJECT.setOS(QualitiaSelenium.getOS().toUpperCase());
					Controller.REPORT_TC_OBJECT.setOSVersion(QualitiaSelenium.getOsVersion().toUpperCase());
					Controller.REPORT_TC_OBJECT.setBrowser(QualitiaSelenium.getBrowser().toUpperCase());
					Controller.REPORT_TC_OBJECT.setBrowserVersion(QualitiaSelenium.getBrowserVersion());			
					Controller.REPORT_TC_OBJECT.setMobileOS(QualitiaMobile.getMobileOSName().toUpperCase());
					Controller.REPORT_TC_OBJECT.setMobileOSVersion((StringUtil.isNullorEmpty(QualitiaMobile.getMobileOSVersion(),true)) ? "NA" :QualitiaMobile.getMobileOSVersion());				
					Controller.REPORT_TC_OBJECT.setMobileBrowser(QualitiaMobile.getMobileBrowser());
					Controller.REPORT_TC_OBJECT.setMobileBrowserVersion(QualitiaMobile.getMobileBrowserVersion());
					
					saveTCIterationReport(tcIterationReport, TCFolderPath);

					// Defect data is built from the iteration's number, status, time and start
					// time, and handed to JiraDefectLoggingController together with a new Report
					// constructed from Controller.REPORT_JAXB rather than the shared object
					// itself.
					QualitiaIssueInfoHolder qualitiaIssueInfoHolder = prepareQualitiaAllIssueInfoToSendForDefectCreation(intTCSeqID, iterationNo, tcIterationReport.getStatus(), tcIterationReport.getExecutionTime(), iterationStartTime);
					
					//Call for the Jira logging feature
					com.dalletec.jaxb.Report cloneJAXB = new com.dalletec.jaxb.Report(
							Controller.REPORT_JAXB);
					JiraDefectLoggingController.getInstance()
					.handleDefectCreation(qualitiaIssueInfoHolder, cloneJAXB);
				}
			}

			// Reached after all iterations or an exit break. totalStepExec is 0 here because every
			// sum was reset, so the test case time comes from tcExecutionTimeList alone.
			writeTCRollupStatus(totalStepExec);
			_CIH.logTestStatus(Controller.testCaseName, getStatusString(Controller.REPORT_TC_OBJECT.getStatus()),
					Controller.testCaseName + "" + Controller.REPORT_TC_OBJECT.getStatus());
			_CIH.logTestEnd(Controller.testCaseName);
		} catch (SeRefusedConnectionException | SeNotRunningException | AppiumNotRunningException | AppNotLaunchedException srce) {				
			saveTCIterationReport(tcIterationReport, TCFolderPath);
			writeTCRollupStatus(totalStepExec);
			throw srce; // rethrow so that the controller handles it
		} catch (InvalidLogPathException ilpe) {
			throw ilpe; // rethrow, execution cannot continue
		} catch (Exception e) {
			// Any other exception ends only this test case: the roll-up and report are written,
			// the error is logged, and the method returns normally instead of throwing.
			writeTCRollupStatus(totalStepExec);
			saveTCIterationReport(tcIterationReport, TCFolderPath);
			String err = "An exception occurred at the driver level, error message:" + e.getMessage();
			DataLogger.writeToErrorLog(err);
			DataLogger.writeToErrorLog("<BR>" + FwUtil.getStackTrace(e));
			_LOGGER.error(err, e);
			_CIH.logErrorMessage("ERROR", err, e);			
		} 
	}
	
	/**
	 * Sets Q Variables like Q_STATUS to their defaults.
	 */
	private void SetQVariableDefaultValues() {
		// Stored at the start of each iteration so $$_STATUS reads -1 until the first step stores
		// its own result.
		FwUtil.storeData("$$_STATUS", "-1");
	}

	/**
	 * Write test case roll up status to report
	 */
	private void writeTCRollupStatus(long totalStepExecutionTime) {
		// Adds every iteration time to the passed start value and clears the list, so the next
		// test case starts empty. Example: a start of 0 with iteration times 1200 and 800 gives
		// 2000.
		for (Object time : Controller.tcExecutionTimeList) 
			totalStepExecutionTime += (long)time;							
		Controller.tcExecutionTimeList = new ArrayList<Long>();

		//Write to test case doc values
		Controller.REPORT_TC_OBJECT.setExecutionTime(CommonUtil.generateDateFormatString(totalStepExecutionTime));

		// No iterations, or any not-executed iteration, makes the test case -1. Otherwise the
		// roll-up is read as binary digits, for example 1 stays failed and 10 becomes defect 2.
		if (StatusRollUp.tcIterationStatusList == null || StatusRollUp.tcIterationStatusList.size() == 0 || StatusRollUp.tcIterationStatusList.contains(-1)) {
			Controller.REPORT_TC_OBJECT.setStatus(-1);								
			StatusRollUp.tcStatusList.add(-1);
		} else {
			int stat = StatusRollUp.performStatusRollUpForTC();
			String strStat = Integer.toString(stat);
			stat = Integer.parseInt(strStat, 2);
			Controller.REPORT_TC_OBJECT.setStatus(stat);
			StatusRollUp.tcStatusList.add(Integer.parseInt(Integer.toBinaryString(stat)));
		}
	}
	
	/**
	 * Saves TC Iteration report as XML file.
	 * @param tcIteration the test case iteration report to save
	 * @param TCFolderPath the test case folder path
	 */
	private void saveTCIterationReport(
			com.dalletec.jaxb.TC.TCIteration tcIteration, String TCFolderPath) {
		String xmlFilePath = "";
		try {
			if (tcIteration != null) {
				int iterationNo = tcIteration.getIterationNo();
				_LOGGER.trace("Before Writing Test Case Report XML for '" + Controller.REPORT_TC_OBJECT.getTCName()
						+ " - Iteration #" + iterationNo + "'");
				
				// The same ITR_ folder that executeTestCase created. For example, TCFolderPath
				// /logs/7 and iteration 3 write /logs/7/ITR_3/3.xml.
				String tcIterationFolderPath = TCFolderPath + '/' + "ITR" + '_' + iterationNo ;				
				Controller.REPORT_TC_OBJECT.setTCIteration(tcIteration);				
				xmlFilePath = tcIterationFolderPath  + "/" + iterationNo + ".xml";
				_LOGGER.trace("TCIteration Report XML Path:<<" + xmlFilePath + ">>");

				// Writes the whole test case report object, now carrying this iteration, through
				// XMLUtil. Write errors are logged and never thrown, so a report that cannot be
				// written does not stop execution.
				XMLUtil.saveXmlDocToFile(new Class[] {com.dalletec.jaxb.TC.class}, xmlFilePath, Controller.REPORT_TC_OBJECT);
				_LOGGER.trace("After Writing Test Case Report XML for '" + Controller.REPORT_TC_OBJECT.getTCName()
						+ " - Iteration #" + iterationNo + "'");
			}else{
				DataLogger.writeToErrorLog(
						"TC Iteration execution results not available. Report cannot be generated. ");
			}
		} catch (FileNotFoundException fnf) {
			String errMsg = "File: " + xmlFilePath + " not found. Cannot write report. Qualitia report will not be generated. ";
			DataLogger.writeToErrorLog(errMsg + fnf.getMessage());
		} catch (Exception e) {
			String errMsg = "Error while writing report. Qualitia report will not be generated. ";
			DataLogger.writeToErrorLog(errMsg + "Exception Stacktrace: " + ExceptionUtils.getStackTrace(e));
		}
	}	

	/**
	 * Method to get Status for Test Case report xml
	 * @param i integer, parameter value
	 * @return status of test case
	 */
	protected CONSTANTS.Status getStatusString(int i) {
		_LOGGER.debug("getStatusString() i <<" + i + ">>");
		// Maps the numeric roll-up status to its CONSTANTS.Status value for the CI tool.
		return CONSTANTS.Status.valueOf(i);
	}
	
	/**
	 * Prints the message on error status
	 * @param prefixErrorMsg Error Message  
	 * @return Final Error Message
	 */
	protected String printOnErrorMessage(String prefixErrorMsg){	
		// If the status is failed, the following message
		// is logged in the logs.
		String errMsg = ""; 
		// Returns nothing when OnError is Continue. For IF and ELSE IF steps it returns the
		// expression error text passed in. For other steps it explains the interruption from the
		// OnError action; for example, ExitTask gives 'Execution will be interrupted as the
		// onError value is ExitTask. Exiting Task ...'. AbortTestOnWDException replaces the text
		// with a fatal error note, and any other action, such as AbortTestOnInvalidExpression,
		// gets only 'Execution will be interrupted.'
		String onError = Controller.ONERROR_ACTION;
		if(!onError.equalsIgnoreCase("Continue")){				
			if (!Controller.strKeywordFunc.equalsIgnoreCase("IF") 
					&& !Controller.strKeywordFunc.equalsIgnoreCase("ELSE IF") 
					 ) {
				//Qualitia message
				errMsg += "<span style='" + ERROR_CSS + "'>Execution will be interrupted";
				String errMsg2 = " as the onError value is ";				
				if(onError.equalsIgnoreCase("ExitTask")){
					errMsg +=errMsg2 + "ExitTask. Exiting Task ..";	
				}else if(onError.equalsIgnoreCase("ExitTCIteration")){
					errMsg +=errMsg2 + "ExitTCIteration. Exiting test case iteration ..";				
				}else if (onError.equalsIgnoreCase("ExitSuite")){
					errMsg +=errMsg2 + "ExitSuite. Aborting execution ..";
				}else if (onError.equalsIgnoreCase("AbortTestOnWDException")){
					errMsg = "<span style='" + ERROR_CSS + "'>Fatal error during test case execution. Execution will move to the next test case if any.";
				}					
				errMsg +=".</span><br>";
			}else{			
				errMsg +=prefixErrorMsg + "<br>";
			}
		}
		return errMsg;
	}
	
	/**
	 * Evaluates the given expression
	 * @param evalExpr the resolved expression to evaluate
	 * @param expression the original expression
	 * @return EvaluationResponse object returned by whichever framework referred to by CONFIG_TOOLNAME
	 */
	protected EvaluationResponse evaluateCondition(String evalExpr, String expression){
		// The Selenium RC result is a bare int, so it is wrapped with four empty strings. Messages
		// for that path are written by seEvaluateCondition itself, which leaves the debug message
		// logged for the branch step empty.
		EvaluationResponse evalResponse = null;
		
		// WEBDRIVER evaluates with the JavaScript engine, SELENIUM in the RC session; for any other
		// tool name this returns null.
		if(GLOBALS.CONFIG_TOOLNAME.equalsIgnoreCase("WEBDRIVER"))
			evalResponse = wdEvaluateCondition(evalExpr, expression);
		else if(GLOBALS.CONFIG_TOOLNAME.equalsIgnoreCase("SELENIUM"))
			evalResponse = new EvaluationResponse(seEvaluateCondition(evalExpr, expression), "", "", "", "");
			
		return evalResponse;
	}
	
	/**
	 * Evaluates the expression when the tool is webdriver
	 * @param evalExpr the resolved expression to evaluate
	 * @param expression the original expression
	 * @return EvaluationResponse object
	 */
	protected EvaluationResponse wdEvaluateCondition(String evalExpr, String expression){
		EvaluationResponse evalResponse = new EvaluationResponse();
		
		try {
			_LOGGER.debug("evalExpr=|" + evalExpr + "| expression=" + expression);
			// Null or empty text cannot be evaluated and gives -1 with an explanatory message.
			if(evalExpr != null && !evalExpr.isEmpty()){
				evalExpr = evalExpr.trim();				
				Boolean blnResult = null;
				_LOGGER.debug("Since no driver(Appium or Selenium) is instantiated, using JRE's built-in Javascript engine");
				// The expression becomes a ternary so the engine returns a Boolean. For example,
				// 'x == 5' with x resolved to 5 becomes '5 == 5?true:false;', evaluates to true
				// and yields 0.
				evalExpr += "?true:false;";								
				_LOGGER.debug("Before calling eval evalExpr=|" + evalExpr);
				// A new ScriptEngineManager and engine are created for every evaluation, so no
				// script state carries over between conditions.
				blnResult = (Boolean)new ScriptEngineManager().getEngineByName("JavaScript").eval(evalExpr);											
				_LOGGER.debug("After calling eval result. |" + evalExpr + "| returned |" + blnResult.toString());
				
				// 0 for true and 1 for false, matching step statuses where 0 passes.
				if(blnResult != null){
					if(blnResult == true)
						evalResponse.setComputedResult(0);
					else if(blnResult == false)
						evalResponse.setComputedResult(1);
					else
						evalResponse.setComputedResult(-1);
				}				
				String errMsg = "The Expression ::[" + StringEscapeUtils.escapeHtml4(expression) + "] that evaluated to "
						+ "(" + StringEscapeUtils.escapeHtml4(evalExpr) + "):: returned the result <b>" + blnResult + "</b>";				
				evalResponse.setInfoAndDebugMessage(errMsg);				
			}else{
				String errMsg = "The Expression ::" + StringEscapeUtils.escapeHtml4(expression) + "(" + StringEscapeUtils.escapeHtml4(evalExpr)
				+ "):: is invalid and cannot be computed. Please provide a valid expression.";
				evalResponse.setInfoAndDebugMessage(errMsg);
				evalResponse.setComputedResult(-1);						
			}			
		} catch (ScriptException e) {
			// A script error gives -1, which makes the caller abort the test case with
			// AbortTestOnInvalidExpression.
			String errMsg1 = "The Expression ::[" + StringEscapeUtils.escapeHtml4(expression) + "] that evaluated to "
					+ "(" + StringEscapeUtils.escapeHtml4(evalExpr) + "):: is incorrect or invalid and cannot be computed. Please provide a valid expression." + CONSTANTS.NEWLINE;			
			evalResponse.setInfoAndDebugMessage(errMsg1);
			evalResponse.setErrorMessage(errMsg1 + "<br>StackTrace: <br>" + ExceptionUtils.getStackTrace(e));

			String errMsg2 = "An Exception was reported by JRE's built-in JavaScript Manager engine with following details...";
			_LOGGER.error(errMsg2);
			_LOGGER.error("Exception Message =|" + StringEscapeUtils.escapeHtml4(ExceptionUtils.getMessage(e)) + "|");			
			_LOGGER.error("Stack Trace =|" + ExceptionUtils.getStackTrace(e) + "|");
			_CIH.logErrorMessage("ERROR", errMsg1);
			_CIH.logErrorMessage("ERROR", errMsg2, e);
			evalResponse.setComputedResult(-1);
		} catch(Exception e){		
			String errMsg1 = "This can happen due to any one of the following reasons" + CONSTANTS.NEWLINE;
			errMsg1 = errMsg1 + "1. The Expression ::[" + StringEscapeUtils.escapeHtml4(expression) + "] that evaluated to "
					+ "(" + StringEscapeUtils.escapeHtml4(evalExpr) + "):: is incorrect or invalid and cannot be computed. Please provide a valid expression." + CONSTANTS.NEWLINE;
			errMsg1 = errMsg1 + "2. JavaScirpt might be disabled in the browser.";
			evalResponse.setInfoAndDebugMessage(errMsg1);
			evalResponse.setErrorMessage(errMsg1 + "<br>StackTrace: <br>" + ExceptionUtils.getStackTrace(e));	
			
			String errMsg2 = "An Exception was reported by JavaScript engine with following details...";
			_LOGGER.error(errMsg2);
			_LOGGER.error("Exception Message =|" + StringEscapeUtils.escapeHtml4(ExceptionUtils.getMessage(e)) + "|");
			_LOGGER.error("Stack Trace =|" + ExceptionUtils.getStackTrace(e) + "|");
			_CIH.logErrorMessage("ERROR", errMsg1);
			_CIH.logErrorMessage("ERROR", errMsg2, e);
			evalResponse.setComputedResult(-1);
		}
		return evalResponse;
	}
	
	/**
	 * Evaluates the given expression
	 * @param evalExpr the resolved expression to evaluate
	 * @param expression the original expression
	 * @return Integer value, 0 when Success, 1 on Error, -1 when couldn't determine 
	 */
	protected int seEvaluateCondition(String evalExpr, String expression){
		int evalResult = -1;
		try {
			if(evalExpr != null && !evalExpr.isEmpty()){
				evalExpr = evalExpr.trim();
				// Unlike the WebDriver path, the expression is wrapped in parentheses here. The RC
				// session returns text, and only TRUE or FALSE, in any case, map to 0 or 1; any
				// other text gives -1.
				evalExpr = "(" + evalExpr + ")?true:false;";					
				String strResult = QualitiaSelenium.selenium.getEval(evalExpr);
				if(strResult != null && !strResult.isEmpty()) {
					if(strResult.equalsIgnoreCase("TRUE"))
						evalResult = 0;
					else if(strResult.equalsIgnoreCase("FALSE"))
						evalResult = 1;
					else
						evalResult = -1;
				}
				// This path writes its result message straight to the logs, because its caller
				// receives only the int.
				DataLogger.writeToDebugAndInfoLogs("The Expression ::[" + StringEscapeUtils.escapeHtml4(expression) + "] that evaluated to "
						+ "(" + StringEscapeUtils.escapeHtml4(evalExpr) + "):: returned the result <b>" + strResult + "</b>");				
			}else{
				DataLogger.writeToDebugAndInfoLogs("The Expression ::" + StringEscapeUtils.escapeHtml4(expression) + "(" + StringEscapeUtils.escapeHtml4(evalExpr) + "):: is invalid and cannot be computed. Please provide a valid expression.");
				evalResult = -1;
			}			
		} catch (SeleniumException se) {	
			// Selenium errors and any other exception both return -1 after writing the expression
			// and the stack trace to the error log.
			DataLogger.writeToErrorLog("The Expression ::[" + StringEscapeUtils.escapeHtml4(expression) + "] that evaluated to "
					+ "(" + StringEscapeUtils.escapeHtml4(evalExpr) + "):: is incorrect or invalid and cannot be computed. Please provide a valid expression.");
			DataLogger.writeToErrorLog("An Exception was reported by Selenium with following details...<br>");
			DataLogger.writeToErrorLog("<b><u>Exception Message::</u></b><br>" + StringEscapeUtils.escapeHtml4(se.getMessage()) + "<br>");
			DataLogger.writeToErrorLog("<b><u>Stack Trace::</b></u><br>" + FwUtil.getStackTrace(se));
			_LOGGER.error("An Exception was reported by Selenium with following details...");
			_LOGGER.error("Exception Message =|" + StringEscapeUtils.escapeHtml4(ExceptionUtils.getMessage(se)) + "|");
			_LOGGER.error("Stack Trace =|" + ExceptionUtils.getStackTrace(se) + "|");
			evalResult = -1;
		} catch(Exception e){		
			DataLogger.writeToErrorLog("The Expression ::[" + StringEscapeUtils.escapeHtml4(expression) + "] that evaluated to "
					+ "(" + StringEscapeUtils.escapeHtml4(evalExpr) + "):: is incorrect or invalid and cannot be computed. Please provide a valid expression.");
			DataLogger.writeToErrorLog("The Expression ::" + StringEscapeUtils.escapeHtml4(expression) + "(" + StringEscapeUtils.escapeHtml4(evalExpr) + "):: is invalid and cannot be computed. Please provide a valid expression.");
			DataLogger.writeToErrorLog("StackTrace: <br>" + FwUtil.getStackTrace(e));
			_LOGGER.error("An Exception was reported by Selenium with following details...");
			_LOGGER.error("Exception Message =|" + StringEscapeUtils.escapeHtml4(ExceptionUtils.getMessage(e)) + "|");
			_LOGGER.error("Stack Trace =|" + ExceptionUtils.getStackTrace(e) + "|");
			evalResult = -1;
		}
		return evalResult;
	}

	/**
	 * method for calling keyword 
	 * @param strClass the name of class
	 * @param strFunc the function to be invoked
	 * @param objInfo a ObjectInfo object
	 * @param parameterValues param values as list of string
	 * @return Returns integer which keyword return after performing an action
	 */
	protected int invokeKeyword(final String strClass, final String strFunc, final ObjectInfo objInfo, final List<String> parameterValues) throws SeRefusedConnectionException {
		// Starts as failed and changes only through frame selection or the parameter and
		// reflection calls below.
		int result = 1;
		String paramStr = "";
		if(objInfo != null){
			if (parameterValues != null)
			{							
				paramStr = parameterValues.toString();
			}

			_LOGGER.trace("strClass=|" + strClass+ "|\n" + "strFunc=|" + strFunc +"|\n" + "objInfo1=|" + objInfo.getLocators() + "|\n" + "parameterValues=|" + paramStr + "|"); 
			_LOGGER.debug("Select Frames starts at ::" + new SimpleDateFormat("MM/dd/yyyy hh:mm:ss SSS").format(new Date()));
			// With auto frame selection on for the test case, each object step first returns to
			// the top document, logging and ignoring any error there, then selects the object's
			// frames. A non-zero frame status becomes the step result without running the keyword.
			if(Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getSelectFrame()){
				try{
					QualitiaSelenium.getDriver().switchTo().defaultContent();
				}
				catch(Exception e){
					_LOGGER.error(e);
				}
				int statusFrameSelection = Controller.selectFramesIfPresent(objInfo, true);
				if (statusFrameSelection != 0) 
					return statusFrameSelection;					
			}
			_LOGGER.debug("Select Frames ends at ::" + new SimpleDateFormat("MM/dd/yyyy hh:mm:ss SSS").format(new Date()));
		}

		// Fills the static paramTypes and paramValues that invokeKeywordThruReflection reads, so
		// this call must come right before it.
		result = QualitiaTestCase.getParameterTypesAndValues(objInfo, parameterValues);
		if (result == 0) {
			_LOGGER.trace("Before Invoke Keyword Through Reflection");
			result = invokeKeywordThruReflection(strClass, strFunc);			
			_LOGGER.trace("After Invoke Keyword Through Reflection");
		}

		return result;
	}

	/**
	 * method for invoking keyword using refelction
	 * @param strClass the name of class
	 * @param strFunc the function to invoke
	 * @return Integer value 
	 */
	protected int invokeKeywordThruReflection(final String strClass, final String strFunc) throws SeRefusedConnectionException {
		// Stays 1 on every failure path, including the caught exceptions, so only a keyword's own
		// return value can pass the step.
		int res = 1;
		try {
			if ((strClass != null) && (strClass != "")) {

				// When dependencies are preferred, custom actions load through
				// customActionDependenciesCL, built once from the
				// ClassPath.setCustomActionDependenciesOnTop URLs; the thread context loader is
				// switched for the call and restored in finally. All other keywords load through
				// Class.forName.
				Class<?> clazz;
				// Check if user wants to prefer custom Action dependencies and current action is custom

				if (isCustomAction && GLOBALS.PREFER_CUSTOM_ACTION_DEPENDENCIES) {

					// If custom action dependency class loader is 'null', create it
					if (customActionDependenciesCL == null) {
						// Get custom action URLs along with respective test dependencies and transitive dependencies 
						URL[] classLoaderUrls = ClassPath.setCustomActionDependenciesOnTop();
						// Classes that the jars don't hold come from the running engine's own loader, so
						// the keyword shares its ObjectInfo, browser and stored values.
						customActionDependenciesCL = new CustomActionDependenciesClassLoader(classLoaderUrls, QualitiaTestCase.class.getClassLoader());
						_LOGGER.info("While executing custom actions user provided dependencies will get precedence over Qualitia dependencies.");
					}	

					Thread.currentThread().setContextClassLoader(customActionDependenciesCL);	

					// Load class from Custom class loader
					clazz = customActionDependenciesCL.loadClass(strClass, true);
				}else
					// Load class from default application class loader
					clazz = Class.forName(strClass);			

				// The method is found by its exact parameter types, for example [ObjectInfo,
				// String, Object]. A keyword declared with other types is not found, and the
				// NoSuchMethodException lands in the generic catch.
				Method method = clazz.getMethod(strFunc, paramTypes);
				_LOGGER.trace("KW Class=|" + "| KW method=|" + strFunc);
				_LOGGER.trace("Before Reflection Invoke");				
				// A new instance of the keyword class is made for every call, so the class needs
				// an accessible no-argument constructor, and its instance fields do not carry over
				// between steps. The method must return an Integer.
				res = (Integer) method.invoke(clazz.newInstance(), paramValues);
				_LOGGER.trace("After Reflection Invoke");

			} else {
				_LOGGER.error("Object class name is null for strKeywordName= |" +  Controller.strKeywordName + "|");
				DataLogger.writeToErrorLog("Object class name is null");
				DataLogger.writeToInfoLog("Action: " + Controller.strKeywordName + "    Status: Failed    Message: Object class name is null");
			}
		} catch (LinkageError e) {
			// Linkage errors, such as NoClassDefFoundError, fail the step and are logged, not
			// rethrown.
			_LOGGER.error("Linkage Exception thrown in invokeKeywordThruReflection for strKeywordName= |" +  Controller.strKeywordName + "|", e);
			DataLogger.writeToErrorLog(e.toString());
			String errMsg = "Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exception occured. Message:" + e.getMessage();
			DataLogger.writeToDebugAndInfoLogs(errMsg);
			_CIH.logErrorMessage("ERROR", errMsg, e);			
		} catch (ClassNotFoundException e) {
			_LOGGER.error("ClassNotFoundException Exception thrown in invokeKeywordThruReflection for strKeywordName= |" +  Controller.strKeywordName + "|", e);
			DataLogger.writeToErrorLog(e.toString());
			String errMsg = "Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exception occured. Class "+e.getMessage()+" was not found. If this is a custom action, please verify that the class name is correct and the specified custom action repository path is correct.";

			if(GLOBALS.CONFIG_DEBUGRUN)
				DataLogger.RESET_DEBUGGER_RESULT_MESSAGE();

			DataLogger.writeToDebugAndInfoLogs(errMsg);
			_CIH.logErrorMessage("ERROR", errMsg, e);
		} catch (IllegalAccessException e) {
			_LOGGER.error("IllegalAccessException Exception thrown in invokeKeywordThruReflection for strKeywordName= |" +  Controller.strKeywordName + "|", e);
			String errMsg = "IllegalAccessException occurred in invokeKeywordThruReflection: Method " + Controller.strKeywordName + " cannot be accessed\n" + e;
			DataLogger.writeToErrorLog(errMsg);
			_CIH.logErrorMessage("ERROR", errMsg, e);
		} catch (InvocationTargetException e) {
			
			// The keyword itself threw. Its cause is logged, with the message and stack trace
			// added for custom actions, and is then rethrown inside the inner try so handling can
			// be chosen by type.
			Throwable invocationCause = e.getCause();
			String errHTMLMsg = "Action: " + Controller.strKeywordName + "    Status: Failed    ";
			
			if (isCustomAction) {
				errHTMLMsg +=  "<br>Custom action exception details given below will be helpful in identifying the source of the exception.<br>" +
						"<b>Exception Message:</b> " + invocationCause.getMessage() +"<br>" +
						"<b>StackTrace:</b> " + FwUtil.getStackTrace(invocationCause);
			}
			DataLogger.writeToDebugAndInfoLogs("<span style='color:red;' >" + errHTMLMsg + "</span>");
			_LOGGER.error(errHTMLMsg);
			_CIH.logErrorMessage("ERROR", errHTMLMsg, invocationCause);
			
			String errMsg = "Action: " + Controller.strKeywordName + "    Status: Failed    ";
			if (isCustomAction) {
				errMsg += "Custom action exception details given below will be helpful in identifying the source of the exception.\n" +
				"Exception Message:" + invocationCause.getMessage() + "\n" +
				"StackTrace: " + ExceptionUtils.getStackTrace(invocationCause);
			}
			
			if (GLOBALS.CONFIG_DEBUGRUN)
				DataLogger.RESET_DEBUGGER_RESULT_MESSAGE();

			DataLogger.writeToErrorLog(errMsg);

			try {
				// Rethrow the cause so that it can be handled by its type
				throw invocationCause;
			} catch (QualitiaRuntimeException | WebDriverException myWDException) {
				// A QualitiaRuntimeException switches OnError to AbortTestOnWDException, which
				// ends the test case after this step; a WebDriverException is only logged and
				// leaves OnError as it was. Under ExitSuite neither one changes OnError.
				if (!Controller.ONERROR_ACTION.equalsIgnoreCase("ExitSuite")) {
					// Abort the test case execution on a Qualitia runtime exception
					if (myWDException instanceof QualitiaRuntimeException)
						Controller.ONERROR_ACTION = "AbortTestOnWDException";
					String causeMessage = "<br>Cause: " + StringEscapeUtils.escapeHtml4(myWDException.toString());
					_LOGGER.error(myWDException.getClass().getSimpleName() + " Exception thrown in invokeKeywordThruReflection for strKeywordName= |" + Controller.strKeywordName + "|", myWDException);
					if (myWDException.getCause() != null)
						causeMessage += "<br><br>Root Cause: " + myWDException.getCause().toString() + "<br>";
					logCauseMessage(myWDException, causeMessage);
				}else {
					_LOGGER.error("Did not set ABORT_TC flag since ON_ERROR flag was Exit suite.");
					_LOGGER.error("Exception details: ",myWDException);
				}
			} catch (Throwable throwable) {
				_LOGGER.error("Throwable in invokeKeywordThruReflection for strKeywordName= |" +  Controller.strKeywordName + "|", throwable);
				// A SeleniumException whose message contains 'Connection refused' becomes
				// SeRefusedConnectionException, which propagates out of invokeKeyword and
				// executeTestCase; any other throwable only fails the step.
				if (throwable.toString().contains("SeleniumException") && throwable.getMessage().contains("Connection refused")) {
					_LOGGER.error("Caught Connection Refused exception in Throwable.");
					DataLogger.writeToErrorLog("Cannot continue execution. System will now abort execution.");
					String message = "Execution aborted. " + Messages.getProperty(Messages.SELENIUMSERVERNOTFOUND) + ". Exception:" + throwable.getMessage();
					_CIH.logErrorMessage("ERROR", message + ". Cannot continue execution. System will now abort execution.)", throwable);
					String msg = "<span style='color:red;' ><strong>" + message + "</strong></span>";
					DataLogger.writeToErrorLog(msg);
					DataLogger.writeToInfoLog(msg);
					if(GLOBALS.CONFIG_DEBUGRUN){
						DataLogger.RESET_DEBUGGER_RESULT_MESSAGE();
						DataLogger.writeToDebugLog(message);
					}

					// Stop the test case, test iteration, and the entire suite.
					_LOGGER.error("Throwing SeRefusedConnectionException to Controller");
					throw new SeRefusedConnectionException(message, throwable);
				}
			}
		} catch (Exception e) {
			_LOGGER.error("Generic Exception thrown in invokeKeywordThruReflection for strKeywordName= |" +  Controller.strKeywordName + "|", e);
			String errMsg = "Exception occurred in invokeKeywordThruReflection for keyword " + Controller.strKeywordName + ":" + FwUtil.getStackTrace(e);
			DataLogger.writeToErrorLog(errMsg);
			_CIH.logErrorMessage("ERROR", errMsg, e);
		}finally {		
			// Before returning, reset Class loader to default (if not already done in case of exception). This is redundant step just to take care of unforseen issues.
			if (originalClassLoader != null){
				_LOGGER.info("Resetting Original Class loader......");
				Thread.currentThread().setContextClassLoader(originalClassLoader);
			}
		}
		return res;		
	}
	
	/**
	 * Writes the cause message at fatal level to log4j, to the CI tool, and in red to the error
	 * and info logs. When debug run is on, it also resets the debugger result and writes the
	 * message to the debug log.
	 */
	private void logCauseMessage(RuntimeException exception, String message) {
		_LOGGER.fatal(message, exception);
		_CIH.logErrorMessage("ERROR", message, exception);
		
		String msg = "<span style='color:red;' ><strong>" + message + "</strong></span>";
		DataLogger.writeToErrorLog(msg);
		DataLogger.writeToInfoLog(msg);

		if(GLOBALS.CONFIG_DEBUGRUN){
			DataLogger.RESET_DEBUGGER_RESULT_MESSAGE();
			DataLogger.writeToDebugLog(message);
		}
	}
	
	/**
	 * Bundles project, suite, test case, scenario, environment, browser, CI tool, mobile and OS
	 * details with the iteration's number, status, time and start time.
	 * GLOBALS.mobileExecutionEnvironment and mobilePlatform must be non-null, since their names
	 * are read here.
	 */
	private QualitiaIssueInfoHolder prepareQualitiaAllIssueInfoToSendForDefectCreation(int intTCSeqID,int iterationNum,
			int iterationStatus, String executionTime, String iterationStartTime) {
		
		return new QualitiaIssueInfoHolder(
				GLOBALS.CONFIG_PROJECT, Controller.suiteName, Controller.testCaseName,
				Controller.scenarioName, iterationNum, GLOBALS.WEB_EXECUTION_ENVIROMENT,
				QualitiaSelenium.getBrowser(), QualitiaSelenium.getBrowserVersion(), GLOBALS.CONFIG_CITOOL,
				GLOBALS.mobileExecutionEnvironment.name(),
				GLOBALS.mobilePlatform.name(), QualitiaSelenium.getOS(),QualitiaSelenium.getOsVersion(),
				intTCSeqID, iterationStatus, executionTime, iterationStartTime);
	}
}
