/*
 * Runs a script repeatedly until it returns a value, then stores that value's text under a
 * caller-given key for later steps. Unlike the other waits, executeExpectedCondition drives the
 * WebDriverWait itself instead of the shared wait helper, because it needs the returned value.
 * logSuccessMsg reads that value, so it must be called only after a successful wait.
 */
package com.dalletec.Wrappers.expectedcondition;

import com.dalletec.UtilLib.FwUtil;

import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class WaitForJavaScriptReturnsValue extends GeneralExpectedCondition {
	
	private String javaScript;
	private String keyForReturnValue;
	/**
	 * Filled only when the wait ends, and null before that.
	 */
	private Object returnValue;
	

	public WaitForJavaScriptReturnsValue(String javaScriptString, String returnValueKey, String paramTimeOutString, String paramPollingIntervalString, String key, String statusIfConditionNotSatisfied) {
		super(paramTimeOutString, paramPollingIntervalString, key, statusIfConditionNotSatisfied);
		this.setJavaScript(javaScriptString);
		this.setKeyForReturnValue(returnValueKey);
	}

	 @Override
	   public int logSuccessMsg() {
	      String msg = "Waited for javascript to return a value and stored '" + returnValue.toString() + "' in key '" + this.keyForReturnValue + "' successfully.";        
	      return super.logAndStoreSuccessMsg(msg);
	   }
	 
	   @Override
	   int handleExpectedConditionFailure() {		   
		   String msg = "The javascript did not did not return any value after waiting for '" + this.timeOut + "' seconds.";
	       return super.logAndStoreExpectedConditionFailedMsg(msg);
	   }

	   public void executeExpectedCondition() {
		   ExpectedCondition<Object> condition = ExpectedConditions.jsReturnsValue(this.getJavaScript());
	       WebDriverWait wdWait = super.getWebDriverWaitObj();
	       // until keeps polling while the script gives no value, and returns the first value it
	       // gives. A time-out is not caught here and leaves this method as a TimeoutException.
	       this.returnValue = wdWait.until(condition);
	       // The value is stored in its string form, so a returned number 5 is saved as "5".
	       FwUtil.storeData(this.getKeyForReturnValue(), returnValue.toString());
	   }
	   
	   private String getJavaScript() {
		   return javaScript;
	   }
	   
	   private void setJavaScript(String javaScript) {
		   this.javaScript = javaScript;
	   }
	   
	   private String getKeyForReturnValue() {
		   return this.keyForReturnValue;
	   }
	   
	   private void setKeyForReturnValue(String keyForReturnValue) {
		   this.keyForReturnValue = keyForReturnValue;
	   }

	

}
