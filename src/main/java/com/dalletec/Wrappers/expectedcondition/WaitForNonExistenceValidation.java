/*
 * Waits until no element matches the object's locator, using a custom condition that counts a
 * failed lookup as success. A time-out therefore means the element was still found on every poll,
 * and it is logged and then reported as the object still existing.
 */
package com.dalletec.Wrappers.expectedcondition;

import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.UtilLib.HTMLFormattingUtil;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.ExpectedCondition;

public class WaitForNonExistenceValidation extends ObjectBasedExpectedCondition{

	private static final Logger _LOGGER = Logger.getLogger(ExpectedConditionValidateAndExecute.class);
	
	   public WaitForNonExistenceValidation(ObjectInfo objInfo, String timeOutString, String pollingIntervalString,
	   String key, String statusIfConditionNotSatisfiedStr) {
	      super(objInfo, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfiedStr);
	   }

	   @Override
	   public int logSuccessMsg() {
	      String msg = "Successfully waited for object to disappear(not exist) from page";
	      return super.logAndStoreSuccessMsg(msg);
	   }

	   @Override
	   public int handleExpectedConditionFailure() {
	      String msg = "Object still exists in page after waiting for "+ this.timeOut +" seconds";
	      return super.logAndStoreExpectedConditionFailedMsg(msg);
	   }

	   /**
	    * The object-not-found branch used by the child-element wait does not apply here, since
	    * absence is the goal, so every time-out is handled as a plain failure.
	    */
	   @Override
	   public int handleTimeOutException(TimeoutException e) {
	      String msg = "Expected condition failed exception: " + e.toString();
	      _LOGGER.debug(msg);
	      msg = HTMLFormattingUtil.convertToRedColor(msg);
	      DataLogger.writeToDebugLog(msg);
	      return handleExpectedConditionFailure();
	   }

	   @SuppressWarnings({ "unchecked", "rawtypes" })
	      public void executeExpectedCondition() {
			    ExpectedCondition nonExistence = new ExpectedConditionNonExistence(this.getSeleniumBy(this.objInfo));
			    super.callSEWaitUntil(nonExistence);
			  } 
	     
	   /**
	    * Returns true to end the wait and false to keep polling.
	    */
	   private  class ExpectedConditionNonExistence implements ExpectedCondition<Boolean> {
			  By locator;
		  
			  public ExpectedConditionNonExistence(By by) {
			   this.locator = by;
			  }
		  
			  public Boolean apply(WebDriver driver) {
				  try {
					  // Finding the element means it still exists, so returning false keeps the
					  // wait going.
					  driver.findElement(locator);
					  return false;
				  } catch (NoSuchElementException ex) {
					  return true;
				  }catch(StaleElementReferenceException ex) {
					  return true;
				  }
			  }
	   }
}
