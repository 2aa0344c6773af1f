/*
 * Waits until an alert is present and types textToSend into it, without accepting or dismissing
 * it. Because the alert stays open, the success message points the user to the alert-behavior
 * function for closing it.
 */
package com.dalletec.Wrappers.expectedcondition;

import org.openqa.selenium.Alert;
import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class WaitForAlertSendText extends GeneralExpectedCondition{
	
	
	/**
	 * Text passed unchanged to the alert's sendKeys; nothing here checks or trims it.
	 */
	String textToSend ;

	public WaitForAlertSendText(String textToSend,String paramTimeOutString, String paramPollingIntervalString, String key,
			String statusIfConditionNotSatisfied) {
	
		super(paramTimeOutString, paramPollingIntervalString, key, statusIfConditionNotSatisfied);
		
		this.textToSend = textToSend ;
	}

	@Override
	public int logSuccessMsg() {
		
		String msg = "Successfully waited for alert to be present and sent the text to it.<br/>Note: If you want to perform action on main window you have to use WaitForAlertAndSpecifyBehavior and accept/dismiss the alert" ;
		return super.logAndStoreSuccessMsg(msg) ;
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
		Alert alert = (Alert)wdWait.until(condition) ;
		// sendKeys is the only action taken, so the alert is left open for a later accept or
		// dismiss.
		alert.sendKeys(textToSend);
	}

}
