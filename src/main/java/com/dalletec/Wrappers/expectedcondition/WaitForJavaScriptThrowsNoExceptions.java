/*
 * Runs a script on every poll until one run finishes without a WebDriver error, then reports
 * success; the script's result itself is not kept. No element is involved, so the class builds on
 * the general base rather than the object-based one.
 */
package com.dalletec.Wrappers.expectedcondition;

import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;

public class WaitForJavaScriptThrowsNoExceptions extends GeneralExpectedCondition {

	   private String javaScript;
	   
	   public WaitForJavaScriptThrowsNoExceptions(String javaScriptString, String paramTimeOutString, String paramPollingIntervalString, String key, String statusIfConditionNotSatisfied) {
		   super (paramTimeOutString, paramPollingIntervalString, key, statusIfConditionNotSatisfied);
		   this.setJavaScript(javaScriptString);
	   }

	   @Override
	   public int logSuccessMsg() {
	      String msg = "Successfully waited for javascript to run without throwing any exceptions.";
	      return super.logAndStoreSuccessMsg(msg);
	   }

	   @Override
	   int handleExpectedConditionFailure() {
		   
		   String msg = "The javascript did not run without throwing any exceptions after waiting for '" + this.timeOut + "' seconds.";
	       return super.logAndStoreExpectedConditionFailedMsg(msg);
	   }

	   @SuppressWarnings({ "unchecked", "rawtypes" })
	   public void executeExpectedCondition() {
		   // Selenium's condition returns false while the script throws, which keeps the wait
		   // polling until the script runs cleanly or the time-out ends.
		   ExpectedCondition condition = ExpectedConditions.javaScriptThrowsNoExceptions(this.getJavaScript());
	       super.callSEWaitUntil(condition);
	   }
	   
	   private String getJavaScript() {
		   return javaScript;
	   }
	   
	   private void setJavaScript(String javaScript) {
		   this.javaScript = javaScript;
	   }
	   

}
