/*
 * Waits for an element matching the object's locator to be present in the page, using Selenium's
 * presence condition through the shared wait. Every time-out is written to the debug log in red
 * and then reported through the failure message as the object not existing.
 */
package com.dalletec.Wrappers.expectedcondition;

import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.UtilLib.HTMLFormattingUtil;

import org.apache.log4j.Logger;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;

public class WaitForExistenceValidation extends ObjectBasedExpectedCondition {

   private static final Logger _LOGGER = Logger.getLogger(ExpectedConditionValidateAndExecute.class);

   public WaitForExistenceValidation(ObjectInfo objInfo, String timeOutString, String pollingIntervalString,
   String key, String statusIfConditionNotSatisfiedStr) {
      super(objInfo, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfiedStr);
   }

   @Override
   public int logSuccessMsg() {
      String msg = "Successfully waited for object to exist in page";
      return super.logAndStoreSuccessMsg(msg);
   }

   @Override
   public int handleExpectedConditionFailure() {
      String msg = "Object didn't exist in page";
      return super.logAndStoreExpectedConditionFailedMsg(msg);
   }

   /**
    * Unlike the child-element wait, there is no object-not-found branch here, because the object
    * not appearing is exactly the failure this condition reports.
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

      // This checks presence only, so a hidden element that is in the page also satisfies the
      // wait.
      ExpectedCondition exCondition = ExpectedConditions.presenceOfElementLocated(this.getSeleniumBy(this.objInfo));
      super.callSEWaitUntil(exCondition);

   }

}
