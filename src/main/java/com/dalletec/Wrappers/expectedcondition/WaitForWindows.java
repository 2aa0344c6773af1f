/*
 * Waits until the browser has a given number of open windows. validate turns the count text into
 * expectedNumOfWindows, defaulting to 1 when the text is empty and flagging text that isn't
 * numeric. logValidationMsgs reports the default or the rejected text, and
 * executeExpectedCondition passes the count to Selenium's numberOfWindowsToBe through
 * callSEWaitUntil. validate has to run before the wait, since the count stays 0 until it is set.
 */
package com.dalletec.Wrappers.expectedcondition;

import com.dalletec.UtilLib.CommonUtil;
import com.dalletec.UtilLib.StringUtil;

import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;

public class WaitForWindows extends GeneralExpectedCondition
{

	private String expectedNumOfWindowsStr;
	/**
	 * Filled only by validate; both the messages and the wait read it.
	 */
	private int expectedNumOfWindows;
	public WaitForWindows(String expectedNumOfWindowsStr,
			String paramTimeOutString, String paramPollingIntervalString,
			String key, String statusIfConditionNotSatisfied) {
		super(paramTimeOutString, paramPollingIntervalString, key,
				statusIfConditionNotSatisfied);
		this.expectedNumOfWindowsStr=expectedNumOfWindowsStr;
	}


	@Override
	public void validate(){
		// Empty input is a default, not a failure: the count becomes 1 and validationStatus is
		// left unchanged.
		if(StringUtil.isNullorEmpty(expectedNumOfWindowsStr)){
			this.expectedNumOfWindows=1;
			validationResults.add(ValidationResult.EXPECTED_NUM_WINDOWS_EMPTY);
		}else if(!CommonUtil.isLongValue(this.expectedNumOfWindowsStr)){
			validationResults.add(ValidationResult.EXPECTED_NUM_WINDOWS_INVALID);
			validationStatus=false;
		}else{
			// Text accepted by isLongValue is parsed with Integer.parseInt, e.g. "2" waits for
			// exactly two windows.
			this.expectedNumOfWindows=Integer.parseInt(this.expectedNumOfWindowsStr);
		}
		super.validate();
	}





	@Override
	public int logSuccessMsg()
	{
		String msg = "Successfully waited for number of windows to be '"+this.expectedNumOfWindows+"'";
		return super.logAndStoreSuccessMsg(msg);
	}


	@Override
	int handleExpectedConditionFailure()
	{
		String msg = "The number of windows did not become '"+this.expectedNumOfWindows+"' after waiting for '"+this.timeOut+"' seconds";
		return super.logAndStoreExpectedConditionFailedMsg(msg);
	}

	/******************* Details of the method********************************
	 * This method is basically extension of error handling of expectedCondition. It takes the 
	 * expected number of windows as parameter and wait till that number of windows becomes
	 * available.
	 *************************************************************************/
	@Override
	public void executeExpectedCondition()
	{
		// numberOfWindowsToBe waits for an exact count, not a minimum.
		ExpectedCondition condition=ExpectedConditions.numberOfWindowsToBe(this.expectedNumOfWindows);
		super.callSEWaitUntil(condition);
	}


	@Override
	public void logValidationMsgs()
	{
		// At most one message is logged, and the default notice takes precedence.
		if(validationResults.contains(ValidationResult.EXPECTED_NUM_WINDOWS_EMPTY)){
			String msg="Since empty value for expectedNumOfElements is passed, assuming default value as '"+1+"'";
			super.logDefaultValueMsg(msg);
		}else if(validationResults.contains(ValidationResult.EXPECTED_NUM_WINDOWS_INVALID)){
			this.listOfValidationMsg.add("Invalid value '"+expectedNumOfWindowsStr+"' passed for expected number of windows");
		}
		super.logValidationMsgs();
	}

}
