/*
 * Waits until the element found by the object's locator reaches an expected selected state.
 * validate parses the state text into a boolean, defaulting to true when the text is empty, and
 * logValidationMsgs reports either the default or the rejected text. executeExpectedCondition then
 * passes the locator and the parsed state to Selenium's elementSelectionStateToBe through
 * callSEWaitUntil.
 */
package com.dalletec.Wrappers.expectedcondition;

import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.UtilLib.CommonUtil;
import com.dalletec.UtilLib.StringUtil;

import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;

public class WaitForSelectionStateValidation extends ObjectBasedExpectedCondition
{

	/**
	 * Stays false until validate parses a value or applies the true default.
	 */
	private boolean expectedSelectionState;
	private String expectedSelectionStateString;
	public WaitForSelectionStateValidation(ObjectInfo objInfo,
			String paramTimeOutString, String pollingIntervalString, String key,
			String statusIfConditionNotSatisfied,String expectedSelectionStateString) {
		super(objInfo, paramTimeOutString, pollingIntervalString, key,
				statusIfConditionNotSatisfied);
		this.expectedSelectionStateString=expectedSelectionStateString;
	}

	@Override
	public void validate()
	{
		parseAndValidateBooleanValue(expectedSelectionStateString);
		super.validate();
	}

	private void parseAndValidateBooleanValue(String booleanValueStr) {
		// Empty input records a default rather than a failure, so validationStatus is unchanged
		// and the wait looks for a selected element.
		if(StringUtil.isNullorEmpty(booleanValueStr)){
			this.getValidationResults().add(ValidationResult.EXPECTED_SELECTION_STATE_EMPTY);
			expectedSelectionState=true;
		}else if(!CommonUtil.isBoolean(booleanValueStr.trim())){
			this.getValidationResults().add(ValidationResult.EXPECTED_SELECTION_STATE_INVALID);
			validationStatus=false;
		}else{
			// The text is trimmed before both the check and the parse, so surrounding spaces don't
			// cause a rejection; Boolean.parseBoolean ignores case, so " TRUE " becomes true.
			expectedSelectionState=Boolean.parseBoolean(booleanValueStr.trim());
		}
	}

	@Override
	public void logValidationMsgs()
	{
		String msg="";
		if(this.getValidationResults().contains(ValidationResult.EXPECTED_SELECTION_STATE_EMPTY)){
			msg="Since empty value for expectedSelectionState is passed assuming default value as 'true'";
			super.logDefaultValueMsg(msg);
		}
		// Sets validationStatus to false again, matching what parseAndValidateBooleanValue already
		// set for this flag.
		if(this.getValidationResults().contains(ValidationResult.EXPECTED_SELECTION_STATE_INVALID)){
			this.listOfValidationMsg.add("Invalid value '"+expectedSelectionStateString+"' passed for expectedSelectionState");
			validationStatus=false;
		}
		super.logValidationMsgs();
	}

		public boolean isExpectedSelectionState()
	{
		return expectedSelectionState;
	}


	@Override
	public int logSuccessMsg()
	{
		String msg="Successfully waited for object's selection state to be '"+this.isExpectedSelectionState()+"'";
		return super.logAndStoreSuccessMsg(msg);
	}


	@Override
	public int handleExpectedConditionFailure()
	{
		String msg="Object's state didn't become '"+this.isExpectedSelectionState()+"'";
		return super.logAndStoreExpectedConditionFailedMsg(msg);
	}


	@Override
	public void executeExpectedCondition()
	{
		// The state read here is the one validate stored.
		ExpectedCondition condition=ExpectedConditions.elementSelectionStateToBe(super.getSeleniumBy(objInfo), isExpectedSelectionState());
		super.callSEWaitUntil(condition);
	}

}
