/*
 * Waits for a frame chosen by a one-based index to become available, then switches the driver into
 * it. validate turns frameIndexStr into frameIndex and records one ValidationResult.
 * logValidationMsgs turns that result into a message. executeExpectedCondition converts the index
 * to Selenium's zero-based form before waiting.
 */
package com.dalletec.Wrappers.expectedcondition;

import com.dalletec.UtilLib.CommonUtil;
import com.dalletec.UtilLib.StringUtil;

import org.openqa.selenium.support.ui.ExpectedConditions;

public class SelectFrameIndexValidation extends GeneralExpectedCondition{

	/**
	 * Raw text as supplied; it is kept so validation messages can echo rejected input.
	 */
	protected String frameIndexStr ;
	/**
	 * One-based index set from frameIndexStr by validate, or 1 when that text is empty.
	 */
	protected int frameIndex ;

	public SelectFrameIndexValidation(String paramTimeOutString, String paramPollingIntervalString, String key,
			String statusIfConditionNotSatisfied, String frameIndexStr) {

		super(paramTimeOutString, paramPollingIntervalString, key, statusIfConditionNotSatisfied);
		this.frameIndexStr = frameIndexStr ;
	}

	@Override
	public void logValidationMsgs() {

		// validate takes only one branch, so at most one of these three results is present and the
		// else-if chain reports it.
		if(validationResults.contains(ValidationResult.FRAME_INDEX_EMPTY)) {
			String msg = "Since empty value is passed for frame index, assuming default value '1'";
			super.logDefaultValueMsg(msg);
		}else if(validationResults.contains(ValidationResult.FRAME_INDEX_INVALID)) {

			listOfValidationMsg.add("Invalid value '" + frameIndexStr + "' passed for frameIndex. Please pass any number starting from 1");

		}else if(validationResults.contains(ValidationResult.FRAME_INDEX_ZERO_OR_NEGATIVE)) {
			listOfValidationMsg.add("Invalid value '" + frameIndexStr + "' passed for frameIndex. Frame index should start with '1'");
		}
		super.logValidationMsgs();
	}

	@Override
	public void validate() {

		// Example: "" gives index 1, "abc" gives FRAME_INDEX_INVALID, and "0" or "-2" gives
		// FRAME_INDEX_ZERO_OR_NEGATIVE. Both failures clear validationStatus before super.validate
		// runs.
		if(StringUtil.isNullorEmpty(frameIndexStr)) {
			frameIndex = 1 ;
			validationResults.add(ValidationResult.FRAME_INDEX_EMPTY);
		}else if(!CommonUtil.isLongValue(frameIndexStr)){
			validationResults.add(ValidationResult.FRAME_INDEX_INVALID);
			validationStatus = false ;
		}else {
			frameIndex = Integer.parseInt(frameIndexStr) ;
			if(frameIndex<=0) {
				validationResults.add(ValidationResult.FRAME_INDEX_ZERO_OR_NEGATIVE);
				validationStatus = false ;
			}
		}
		super.validate();
	}

	@Override
	public int logSuccessMsg() {
		String msg = "Successfully waited for frame having index '" + frameIndex + "' to be available and selected it";
		return super.logAndStoreSuccessMsg(msg);
	}

	@Override
	public int handleExpectedConditionFailure() {
		String msg = "Couldn't select the frame. Frame with index '" + frameIndex + "' didn't become available";
		return super.logAndStoreExpectedConditionFailedMsg(msg);
	}

	@Override
	public void executeExpectedCondition() {
		// -1 because here users have to pass 1,2,3,4 while webdriver used 0,1,2,3..
		super.callSEWaitUntil(ExpectedConditions.frameToBeAvailableAndSwitchToIt(getFrameIndex()-1)) ;
	}

	/**
	 * Returns the one-based value. executeExpectedCondition subtracts 1, so an input of "2"
	 * selects Selenium frame index 1 and an empty input selects index 0.
	 */
	public int getFrameIndex() {
		return frameIndex;
	}

}
