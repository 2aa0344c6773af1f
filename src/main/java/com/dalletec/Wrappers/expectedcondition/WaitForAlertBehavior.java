/*
 * Waits until an alert is present, then accepts or dismisses it according to a behavior string.
 * validate parses that string into ALERT_BEHAVIOR, defaulting to ACCEPT when it is empty.
 * logValidationMsgs reports the default or the rejection. executeExpectedCondition waits for the
 * alert and applies the chosen action, and logSuccessMsg words its message from the same field.
 */
package com.dalletec.Wrappers.expectedcondition;

import com.dalletec.UtilLib.StringUtil;

import org.openqa.selenium.Alert;
import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class WaitForAlertBehavior extends GeneralExpectedCondition{
	
	private String alertBehaviorStr ;
	/**
	 * Set only by validate: ACCEPT for empty input, the parsed constant otherwise. It stays unset
	 * when parsing fails.
	 */
	private ALERT_BEHAVIOR alertBehavior ;
	
	
	private enum ALERT_BEHAVIOR{
		ACCEPT,DISMISS
	}

	public WaitForAlertBehavior(String behavior, String paramTimeOutString, String paramPollingIntervalString, String key,
			String statusIfConditionNotSatisfied) {

		super(paramTimeOutString, paramPollingIntervalString, key, statusIfConditionNotSatisfied);
		alertBehaviorStr = behavior ;
	}

	@Override
	public void validate() {
		
		if(StringUtil.isNullorEmpty(alertBehaviorStr)) {
			alertBehavior = ALERT_BEHAVIOR.ACCEPT ;
			validationResults.add(ValidationResult.ALERT_BEHAVIOR_EMPTY) ;
		}else {
			try {
				// Trimming and upper-casing make the match case-insensitive, so " dismiss " gives
				// DISMISS. Any other text, such as "close", makes valueOf throw; that is recorded
				// as ALERT_BEHAVIOR_INVALID and fails validation.
				alertBehavior = ALERT_BEHAVIOR.valueOf(alertBehaviorStr.trim().toUpperCase());
			}catch(IllegalArgumentException e) {
				validationResults.add(ValidationResult.ALERT_BEHAVIOR_INVALID) ;
				validationStatus =false ;
			}
		}
		super.validate();
	}

	@Override
	public void logValidationMsgs() {
		
		if(validationResults.contains(ValidationResult.ALERT_BEHAVIOR_EMPTY)) {
			String msg = "Since empty value is passed for alert behavior, assuming default value 'ACCEPT'" ;
			super.logDefaultValueMsg(msg);
		}else if(validationResults.contains(ValidationResult.ALERT_BEHAVIOR_INVALID)) {
			listOfValidationMsg.add("Invalid value '" + alertBehaviorStr + "' passed for alert behavior. Valid values are Accept/Dismiss (Not case sensitive)") ;
		} 
		
		super.logValidationMsgs();
	}
	
	@Override
	public int logSuccessMsg() {
		String msg = "Successfully waited for alert to be present and ";
		if(alertBehavior == ALERT_BEHAVIOR.ACCEPT) {
			msg = msg +"accepted it";
		}else if(alertBehavior ==ALERT_BEHAVIOR.DISMISS ) {
			msg = msg + "dismissed it";
		}
		return super.logAndStoreSuccessMsg(msg);
	}

	@Override
	int handleExpectedConditionFailure() {
		String msg="Waited for alert to be available but it did not appear on page";
		return super.logAndStoreExpectedConditionFailedMsg(msg);
	}

	@Override
	public void executeExpectedCondition() {
		ExpectedCondition condition = ExpectedConditions.alertIsPresent() ;
		WebDriverWait wdWait = getWebDriverWaitObj();
		// until returns the Alert found by alertIsPresent. Nothing here catches a wait that runs
		// out, so in that case the method leaves before any accept or dismiss.
		Alert alert = (Alert)wdWait.until(condition) ;
		if(alertBehavior == ALERT_BEHAVIOR.ACCEPT) {
			alert.accept();
		}else {
			alert.dismiss();
		}
	}
}
