/*
 * Validates the string parameters for a Selenium wait (timeout, polling interval, the status to
 * report when the condition is not met, and an optional key), runs the wait, and turns the outcome
 * into a numeric status: 0 pass, 1 fail, 2 defect. validateAndExecute drives the flow. validate
 * fills validationResults with flags, and logValidationMsgs reads those flags and queues error
 * text in listOfValidationMsg. Then either handleValidationFailure writes that text, or
 * executeExpectedCondition runs and logSuccessMsg reports; a TimeoutException goes to
 * handleTimeOutException and any other exception to handleGenericException. Subclasses supply how
 * timeout and polling interval are resolved, the condition itself, and the success and failure
 * messages.
 */
package com.dalletec.Wrappers.expectedcondition;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.Libraries.QualitiaSelenium;
import com.dalletec.UtilLib.FwUtil;
import com.dalletec.UtilLib.HTMLFormattingUtil;
import com.dalletec.UtilLib.StringUtil;
import com.dalletec.exceptions.FailToStoreKeyException;
import com.dalletec.exceptions.LocatorNotSupportedException;
import com.dalletec.exceptions.QualitiaActionFailedException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Instances keep per-run state in lists and a flag that nothing clears, so each instance serves
 * one validateAndExecute call.
 */
public abstract class ExpectedConditionValidateAndExecute {
	
	/**
	 * This is Fail in the 0/1/2 mapping used by getIntStatusFromString, and it applies when no
	 * status string is given.
	 */
	public static final int DEFAULT_STATUS_IF_CONDITION_NOT_SATISFIED = 1;
	/**
	 * Starts true and only validate ever sets it to false, so it reports success until validation
	 * finds a problem.
	 */
	protected boolean validationStatus = true;
	protected String paramTimeOutString;
	protected String paramPollingIntervalString;
	protected String statusIfConditionNotSatisfiedStr;
	/**
	 * Stays at the int default 0 when the status string is invalid, but validation then fails and
	 * this value is not used for reporting.
	 */
	protected int statusIfConditionNotSatisfied;
	protected String key;
	/**
	 * Holds seconds, as the log text and the WebDriverWait constructor it is passed to show;
	 * pollingInterval holds milliseconds.
	 */
	protected long timeOut;
	protected long pollingInterval;

	/**
	 * Flags added during validation; the logging methods and the failure check test them with
	 * contains, so their order does not matter.
	 */
	protected List<ValidationResult> validationResults = new ArrayList<ValidationResult>(8);
	/**
	 * Only the invalid and negative branches of the logging methods fill this, and only
	 * writeMultipleValidationFailMsgs writes it out.
	 */
	protected List<String> listOfValidationMsg= new ArrayList<String>(15);
	
	private static final Logger _LOGGER = Logger.getLogger(ExpectedConditionValidateAndExecute.class);
	
	public ExpectedConditionValidateAndExecute(String paramTimeOutString, String paramPollingIntervalString, String key, 
												String statusIfConditionNotSatisfied){
		this.paramTimeOutString = paramTimeOutString;
		this.paramPollingIntervalString = paramPollingIntervalString;
		this.statusIfConditionNotSatisfiedStr = statusIfConditionNotSatisfied;
		this.key = key;
	}

	public boolean isSuccess() {
		return validationStatus;
	}

	public long getTimeOut() {
		return timeOut;
	}
	
	public List<ValidationResult> getValidationResults() {
		return validationResults;
	}


	public String getParamTimeOutString() {
		return paramTimeOutString;
	}

	public String getParamPollingIntervalString() {
		return paramPollingIntervalString;
	}

	public String getStatusIfConditionNotSatisfiedString() {
		return statusIfConditionNotSatisfiedStr;
	}
	
	public int getStatusIfConditionNotSatisfiedInt() {
		return statusIfConditionNotSatisfied;
	}
	
	public String getKey() {
		return key;
	}
	
	/**
	 * KEY_EMPTY and STATUS_EMPTY are recorded but do not fail validation: a missing key only skips
	 * storing, and a missing status falls back to Fail. Only invalid or negative timeout or
	 * polling values and an unrecognised status set validationStatus to false.
	 */
	public void validate() {
		
		validateAndSetTimeout();
		validateAndSetPollingInterval();
		validateAndSetStatus();
		
		if(StringUtil.isNullorEmpty(key,true)) {
			validationResults.add(ValidationResult.KEY_EMPTY);
		}
		
		//If any of the below are true, set validationStatus = false
		if(validationResults.contains(ValidationResult.PARAM_TIMEOUT_INVALID)
			|| validationResults.contains(ValidationResult.PARAM_POLLING_INTERVAL_INVALID)
			|| validationResults.contains(ValidationResult.STATUS_INVALID)
			|| validationResults.contains(ValidationResult.PARAM_TIMEOUT_NEGATIVE)
			|| validationResults.contains(ValidationResult.PARAM_POLLING_INTERVAL_NEGATIVE))
			{
			
			validationStatus = false;
		}
	}
	
	/**
	 * The match uses the string as given, while the mapping gets the trimmed string. For example,
	 * "defect" matches and maps to 2, while "Warn" adds STATUS_INVALID and leaves the int unset.
	 */
	private void validateAndSetStatus() {
		//If passed empty, assume default value
		if(StringUtil.isNullorEmpty(statusIfConditionNotSatisfiedStr)) {
			//Set default status
			validationResults.add(ValidationResult.STATUS_EMPTY);
			statusIfConditionNotSatisfied = getDefaultStatusIfConditionNotSatisfied();
		}	//If status is valid, use it. Else set validationStatus = false
		else if(statusIfConditionNotSatisfiedStr.equalsIgnoreCase("FAIL")
				|| statusIfConditionNotSatisfiedStr.equalsIgnoreCase("DEFECT") || statusIfConditionNotSatisfiedStr.equalsIgnoreCase("PASS")) {
			statusIfConditionNotSatisfied = getIntStatusFromString(statusIfConditionNotSatisfiedStr.trim());
		} else {
			validationResults.add(ValidationResult.STATUS_INVALID);
		}
		
	}


	/**
	 * The caller reaches this only for PASS, FAIL or DEFECT, so the final branch means Defect.
	 */
	private int getIntStatusFromString(String statusStr) {
		
		if(statusStr.equalsIgnoreCase("PASS"))
			return 0;
		
		else if(statusStr.equalsIgnoreCase("FAIL"))
			return 1;
		
		else 
			return 2;
	}

	
	public boolean isKeyEmpty() {
		if(StringUtil.isNullorEmpty(key))
			return true;
		else 
			return false;
	}

	protected abstract void validateAndSetPollingInterval();

	protected abstract void validateAndSetTimeout();
	
	/**
	 * Long.parseLong throws NumberFormatException for non-numeric text, so callers check the text
	 * first; subclasses may override this to change the parsing.
	 */
	protected long parsePollingInterval(String pollingIntervalString) {
		return Long.parseLong(pollingIntervalString);
	}

	private int getDefaultStatusIfConditionNotSatisfied() {
		return DEFAULT_STATUS_IF_CONDITION_NOT_SATISFIED;
	}
	
	/**
	 * Must run after validate, because every branch reads the flags validate added; it is also
	 * what queues the messages that handleValidationFailure later writes.
	 */
	public void logValidationMsgs() {
		
		logTimeoutAndPollingInterval();
		
		if(getValidationResults().contains(ValidationResult.STATUS_INVALID)) {
			logInvalidStatusMsg(getStatusIfConditionNotSatisfiedString());
		}
		else if(getValidationResults().contains(ValidationResult.STATUS_EMPTY)) {
			logDefaultStatusMsg(getStatusIfConditionNotSatisfiedInt());
		}
		else {
			DataLogger.writeToDebugAndInfoLogs("Using statusIfConditionNotSatisfied = '"
					+ getStatusIfConditionNotSatisfiedString() + "' as provided in parameter.");
		}
		
		if(this.validationResults.contains(ValidationResult.KEY_EMPTY)) {
			DataLogger.writeToDebugLog("Did not store step status since key is not provided.");
		}
	}


	/**
	 * Flags that record where a value came from are written straight to the logs; invalid and
	 * negative flags only queue a message for the failure report.
	 */
	private void logTimeoutAndPollingInterval() {
		if(validationResults.contains(ValidationResult.DEFAULT_TIMEOUT_SET_EXPLICIT)) {
			DataLogger.writeToDebugAndInfoLogs("Since no value is provided for Timeout in parameter and object properties, using values from config settings."
					+ "</br>Since expected condition is used with IMPLICIT MODE, using DEFAULT timeout '"+timeOut+"' seconds.");
		}
		
		if(validationResults.contains(ValidationResult.CONFIG_TIMEOUT_SET)) {
			DataLogger.writeToDebugAndInfoLogs("Using timeout '"+timeOut+"' seconds from qualitia config settings in EXPLICIT MODE.");
		}
		
		if(validationResults.contains(ValidationResult.OBJ_TIMEOUT_SET))
			DataLogger.writeToDebugAndInfoLogs("Using the timeout '"+timeOut+"' seconds provided in object properties.");
		
		if(validationResults.contains(ValidationResult.PARAM_TIMEOUT_SET))
			DataLogger.writeToDebugAndInfoLogs("Using timeout '"+timeOut+"' seconds provided in parameter.");
		
		if(validationResults.contains(ValidationResult.DEFAULT_POLLING_INTERVAL_SET))
			DataLogger.writeToDebugAndInfoLogs("Since no value is provided for polling interval in parameter and object properties, using values from config settings"
					+ ".</br>Since expected condition is used with IMPLICIT MODE, using DEFAULT polling interval '"+pollingInterval+"' milliseconds.");
		
		if(validationResults.contains(ValidationResult.CONFIG_POLLING_INTERVAL_SET))
			DataLogger.writeToDebugAndInfoLogs("Using polling interval '"+pollingInterval+"' milliseconds from config settings in EXPLICIT MODE.");
		
		if(validationResults.contains(ValidationResult.OBJ_POLLING_INTERVAL_SET))
			DataLogger.writeToDebugAndInfoLogs("Using polling interval '"+pollingInterval+"' milliseconds provided in object properties.");
		
		if(validationResults.contains(ValidationResult.PARAM_POLLING_INTERVAL_SET))
			DataLogger.writeToDebugAndInfoLogs("Using polling interval '"+pollingInterval+"' milliseconds provided in parameter.");
		
		if(validationResults.contains(ValidationResult.PARAM_TIMEOUT_NEGATIVE))
			listOfValidationMsg.add("Negative value '" + getParamTimeOutString() + "' passed for timeOut. Please pass valid value");
		
		if(validationResults.contains(ValidationResult.PARAM_POLLING_INTERVAL_NEGATIVE))
			listOfValidationMsg.add("Negative value '" + getParamPollingIntervalString() + "' passed for pollingInterval.Please pass valid value");
		
		if(validationResults.contains(ValidationResult.PARAM_TIMEOUT_INVALID))
			logInvalidTimeout(getParamTimeOutString());
		
		if(validationResults.contains(ValidationResult.PARAM_POLLING_INTERVAL_INVALID))
			logInvalidIntervalMsg(getParamPollingIntervalString());
	}

	private void logInvalidTimeout(String timeout) {
		listOfValidationMsg.add("Invalid value '"+timeout+"' passed for timeOut");
	}
	
	private void logInvalidIntervalMsg(String pollingIntervalString) {
		listOfValidationMsg.add("Invalid value '"+pollingIntervalString+"' passed for pollingInterval. Please verify");

	}
	
	private void logInvalidStatusMsg(String statusIfConditionNotSatisfiedString) {
		listOfValidationMsg.add("Invalid value '"+statusIfConditionNotSatisfiedString+"' passed for statusIfConditionNotSatisfied. Valid values are Fail/Defect (Case insensitive)");
	}
	
	
	/**
	 * Values outside 0 to 2 leave statusStr empty, so the message shows ''.
	 */
	private void logDefaultStatusMsg(int statusToLog) {
		String statusStr = "";
		switch(statusToLog) {
		case 0:
			statusStr = "Pass";
			break;
		case 1:
			statusStr = "Fail";
			break;
		case 2:
			statusStr = "Defect";
			break;
		default:
			//Do nothing
		}
		DataLogger.writeToDebugAndInfoLogs("Since value for statusIfConditionNotSatisfied is not provided, assuming default value '"
				+statusStr+"'.");
	}

	/**
	 * Returns 0 whether or not a key was given; a store failure throws instead of returning.
	 */
	public int storePassStatusInKey() {
		
		if(!isKeyEmpty()) {
			String status = "0";
			storeStatusInKey(getKey(), status);
		}
		
		return 0;
	}
	
	/**
	 * Stores status 1 regardless of the configured statusIfConditionNotSatisfied, and returns 1.
	 */
	public int handleValidationFailure() {
		
		if(!isKeyEmpty()) {
			//Store status as FAIL as default when failed due to validation error
			String status = "1";
			storeStatusInKey(key, status);
			DataLogger.writeToDebugAndInfoLogs("Status '"+status+"'(Fail) is stored in key '"+key+"'");
		}
		
		writeMultipleValidationFailMsgs();
		
		return 1;
	}
	
	
	/**
	 * A single message is written with a trailing period; otherwise the messages are numbered, so
	 * two become "1. A.</br>2. B.</br>". An empty list also takes the numbered branch and leaves
	 * nothing after the header.
	 */
	private void writeMultipleValidationFailMsgs() {
		String finalMsg = "";
		
		if(listOfValidationMsg.size() == 1) {
			finalMsg = listOfValidationMsg.get(0)+ ".";
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: " + finalMsg);
		} else {
			int msgNum = 1;
			for(String msgFromList:listOfValidationMsg) {
				finalMsg = finalMsg + (msgNum++) + ". " + msgFromList + ".</br>";
			}
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName 
					+ "    Status: Failed    Message: Action failed due to following reasons: <br/>" + finalMsg);
		}
	}
	
	/**
	 * Stores the given value in key; throws if storing fails
	 * @param key
	 * @param value
	 */
	private void storeStatusInKey(String key, String value) {

		// FailToStoreKeyException is thrown with no throws clause, so it is unchecked. Inside
		// validateAndExecute's try it lands in handleGenericException, whose own store attempt is
		// outside that try, so a second failure reaches the caller.
		boolean isKeyStoredSuccess = FwUtil.storeData(key, value);
		if (!isKeyStoredSuccess) {
			throw new FailToStoreKeyException("Failed to store key " + key + " due to error. Please check debug and error logs");
		}
	}

	
	/**
	 * Also reached for errors after validation passed, such as an unsupported locator; it still
	 * stores Fail and writes whatever messages were queued.
	 */
	public int handleGenericException(Exception e) {
		
		handleValidationFailure();  //Since this step failed before expected condition was called, 
									//store status as Failed in key and write validation errors
		logUnknownErrorMsg(e);
		
		return 1;
	}
	
	/**
	 * Checks whether the Timeout Exception is caused due to object not being present
	 * Ex: If {@code WebDriver.findElement} is called, it can throw TimeoutException(if explicit wait is set)
	 * and NoSuchElementException (if implicit wait is set)
	 * @param e
	 * @return true if object not found, false if object was present
	 */
	public boolean isObjectNotFound(TimeoutException e) {
		// Only the direct cause is checked; a TimeoutException with no cause, or with any other
		// cause, counts as the object being present.
		if(e.getCause() instanceof NoSuchElementException) 
			return true;
		else 
			return false;
	}
	
	/**
	 * 1. Stores fail status (1) in key
	 * 2. Logs relevant fail messages
	 * @return fail status (1)
	 */
	public int storeAndLogObjectNotExist() {
		if(!isKeyEmpty()) {
			//Store status in key as Fail since timeout expired
			storeStatusInKey(getKey(), "1");
			DataLogger.writeToDebugAndInfoLogs("Status '1' is successfully stored in key '"+getKey()+"'");
		}
		
		// The same message goes both to the data logs and to the class logger.
		String msg = "Action: " + Controller.strKeywordName + "    Status: Failed"
					+ "    Message: Object of given locator type and value doesn't exist. Please verify locator type and/or value.";
		DataLogger.writeToDebugAndInfoLogs(msg);
		_LOGGER.info(msg);
		
		return 1;
	}

	/**
	 * The info and debug text stays generic, while the exception text goes only to the error log.
	 */
	private void logUnknownErrorMsg(Exception e) {
		DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName 
				+ "    Status: Failed"
				+ "    Message: Error occurred while waiting for object. Check error logs for more details.");
		DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName 
				+ "    Status: Failed"
				+ "    Exception: " + e.toString());
	}


	public int handleTimeOutException(TimeoutException e) {
		
		// A timeout caused by a missing element always returns 1 and ignores
		// statusIfConditionNotSatisfied; any other timeout goes to the subclass's failure
		// handling, whose result is returned.
		if(isObjectNotFound(e) == true) {
			storeAndLogObjectNotExist();
			return 1;
		}

		String msg = "Expected condition failed exception: " + e.toString();
		_LOGGER.debug(msg);
		msg = HTMLFormattingUtil.convertToRedColor(msg);
		DataLogger.writeToDebugLog(msg);
		
		return handleExpectedConditionFailure();
	}
	
	public int logAndStoreSuccessMsg(String msg) {
		
		// The key is stored before anything is logged, so a store failure throws before the pass
		// message is written.
		storePassStatusInKey();
		
		if(!isKeyEmpty()) {
			DataLogger.writeToDebugAndInfoLogs("Status '0' is successfully stored in key '"+getKey()+"'");
		}
		
		DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed       Message: " + msg + ".");
		
		return 0;
	}

	public abstract int logSuccessMsg();
	
	/**
	 * Package-private, so only subclasses in this package can implement it; handleTimeOutException
	 * returns its result.
	 */
	abstract int handleExpectedConditionFailure();
	
	/**
	 * Stores 1 in the key whatever the configured status, then logs according to that status and
	 * returns it, so Defect returns 2. With no key, nothing is logged here and only the return
	 * value carries the outcome.
	 */
	public int logAndStoreExpectedConditionFailedMsg(String msg) {
		
		if(!isKeyEmpty()) {
			//Store status in key since timeout expired and condition was not satisfied
			storeStatusInKey(getKey(),"1");
			DataLogger.writeToDebugAndInfoLogs("Status '1' is stored in key '"+key+"'.");
			
			if(statusIfConditionNotSatisfied == 0) {
				DataLogger.writeToDebugAndInfoLogs("As "+"statusIfConditionNotSatisfied"+" is 'Pass'");
				DataLogger.writeToDebugAndInfoLogs(
						"Action: "+Controller.strKeywordName+"    Status: Passed ");
			}
			else if(statusIfConditionNotSatisfied == 1) {
				DataLogger.writeToDebugAndInfoLogs("As "+"statusIfConditionNotSatisfied"+" is 'Fail'");
				
				DataLogger.writeToInfoLog("Action: "+Controller.strKeywordName
						+ "    Status: Failed    Message: Timeout expired. " + msg
						+ ". For more details, please check debug logs.");
				DataLogger.writeToDebugLog("Action: " + Controller.strKeywordName 
						+ "    Status: Failed    Message: Timeout expired. " + msg
						+ ". Please check exception details above.");
			}
			else {
				DataLogger.writeToDebugAndInfoLogs("As "+"statusIfConditionNotSatisfied"+" is 'Defect'");
				
				DataLogger.writeToInfoLog("Action: "+Controller.strKeywordName
						+ "    Status: Defect    Message: Timeout expired. " + msg
						+ ". For more details, please check debug logs.");
				DataLogger.writeToDebugLog("Action: " + Controller.strKeywordName 
						+ "    Status: Defect    Message: Timeout expired. " + msg
						+ ". Please check exception details above.");
			}
		} 
		
		return statusIfConditionNotSatisfied;
	}
	
	public abstract void executeExpectedCondition();

	/**
	 * WebDriverWait.until re-evaluates the condition every pollingInterval milliseconds until it
	 * returns a non-null, non-false value. After timeOut seconds it throws TimeoutException, which
	 * validateAndExecute catches.
	 */
	@SuppressWarnings("unchecked")
	void callSEWaitUntil(@SuppressWarnings("rawtypes") ExpectedCondition condition) {
		WebDriverWait wdWait = getWebDriverWaitObj();
		wdWait.until(condition);
	}

	/**
	 * A new wait is built on each call, so it uses the current timeOut, pollingInterval and
	 * driver.
	 */
	protected WebDriverWait getWebDriverWaitObj() {
		return new WebDriverWait(QualitiaSelenium.getDriver(), timeOut, pollingInterval);
	}

	/**
	 * @param objectInfo
	 * @return the org.openqa.selenium.By object corresponding to the locator type set in the object property
	 */
	protected By getSeleniumBy(ObjectInfo objectInfo) {
		
		// Outside explicit mode, the implicit wait is set to zero so each element lookup inside
		// the polled condition returns at once and only this wait's timeout applies. The implicit
		// wait is not restored here.
		if(QualitiaSelenium.getSelectedWaitMode() != CONSTANTS.WaitMode.EXPLICIT) {
			QualitiaSelenium.getDriver().manage().timeouts().implicitlyWait((long)0, TimeUnit.SECONDS);
		}
		
		String locatorType = objectInfo.getLocatorType();
		
		// Locator types match case-insensitively, so "xpath" and "Css" both work; a null type
		// throws NullPointerException, which validateAndExecute handles as a generic error.
		if(locatorType.equalsIgnoreCase("ID")) {
			return new By.ById(objectInfo.getEvaluatedLocatorValue());
		}
		else if(locatorType.equalsIgnoreCase("XPATH")) {
			return new By.ByXPath(objectInfo.getEvaluatedLocatorValue());
		}
		else if(locatorType.equalsIgnoreCase("LINK")) {
			return new By.ByLinkText(objectInfo.getEvaluatedLocatorValue());				
		}
		else if(locatorType.equalsIgnoreCase("CSS")) {
			return new By.ByCssSelector(objectInfo.getEvaluatedLocatorValue());
		}
		else if(locatorType.equalsIgnoreCase("NAME")) {
			return new By.ByName(objectInfo.getEvaluatedLocatorValue());
		}
		else {
			throw new LocatorNotSupportedException("Locator "+locatorType+" is not supported. Please verify");
		}
	}
	
	/**
	 * @param locatorType
	 * @param locatorValue
	 * @return the org.openqa.selenium.By object for given locator type and value
	 */
	protected By getSeleniumBy(String locatorType, String locatorValue) {
		
		// Applies the same wait reset and locator mapping as the ObjectInfo overload, but uses the
		// value exactly as passed rather than an evaluated one.
		if(QualitiaSelenium.getSelectedWaitMode() != CONSTANTS.WaitMode.EXPLICIT) {
			QualitiaSelenium.getDriver().manage().timeouts().implicitlyWait((long)0, TimeUnit.SECONDS);
		}
		
		if(locatorType.equalsIgnoreCase("ID")) {
			return new By.ById(locatorValue);
		}
		else if(locatorType.equalsIgnoreCase("XPATH")) {
			return new By.ByXPath(locatorValue);
		}
		else if(locatorType.equalsIgnoreCase("LINK")) {
			return new By.ByLinkText(locatorValue);				
		}
		else if(locatorType.equalsIgnoreCase("CSS")) {
			return new By.ByCssSelector(locatorValue);
		}
		else if(locatorType.equalsIgnoreCase("NAME")) {
			return new By.ByName(locatorValue);
		}
		else {
			throw new LocatorNotSupportedException("Locator "+locatorType+" is not supported. Please verify");
		}
	}
	
	/**
	 * The result is whatever the chosen handler returns. The handlers shown here return 0 for
	 * success and 1 for validation failures, unexpected errors and missing objects.
	 */
	public int validateAndExecute() {
		try {
			//Validate everything
			validate();
			
			//Log status of each parameter
			logValidationMsgs(); 
			
			// Returns before the wait runs, so an invalid or negative timeout never reaches
			// WebDriverWait.
			if(validationStatus == false) {
				return handleValidationFailure(); //This stores the status as fail in key
			}
			
			executeExpectedCondition();
			return logSuccessMsg();
			
		} catch (TimeoutException e) {
			return handleTimeOutException(e);
		} catch (Exception e) {
			return handleGenericException(e);
		}
		
	}
	
	/**
	 * Declared to return an Exception, but it always throws QualitiaActionFailedException and
	 * never returns normally.
	 */
	public Exception throwQualitiaActionException() {
		throw new QualitiaActionFailedException("Failed to execute action "+Controller.strKeywordName);
	}

	/**
	 * Adds the closing period, so callers pass the message without one.
	 */
	public void logDefaultValueMsg(String msg) {
		DataLogger.writeToDebugAndInfoLogs(msg+".");
	}
}
