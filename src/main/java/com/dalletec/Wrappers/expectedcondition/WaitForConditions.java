/*
 * Waits for an object to reach one named state: clickable, non clickable, visible, invisible or
 * selected. The state string given to the constructor picks a Selenium condition on the object's
 * locator, and that condition is handed to the shared wait. The success and failure messages both
 * quote the state exactly as it was given.
 */
package com.dalletec.Wrappers.expectedcondition;

import com.dalletec.Libraries.ObjectInfo;

import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;

/*
 * This keyword waits for some particular states of object
 * 1. Clickable
 */

public class WaitForConditions extends ObjectBasedExpectedCondition {

   private String state;

   public WaitForConditions(ObjectInfo objInfo, String paramTimeOutString, String paramPollingIntervalString, String key,
                            String statusIfConditionNotSatisfiedStr, String state) {
      super(objInfo, paramTimeOutString, paramPollingIntervalString, key, statusIfConditionNotSatisfiedStr);

      this.state = state;

   }

   @Override
   public int logSuccessMsg() {
      String msg = "Successfully waited for object to be " + this.state;
      return super.logAndStoreSuccessMsg(msg);

   }

   @Override
   public int handleExpectedConditionFailure() {
      String msg = "Object didn't become " + this.state;
      return super.logAndStoreExpectedConditionFailedMsg(msg);

   }

   @SuppressWarnings({ "unchecked", "rawtypes" })
   public void executeExpectedCondition() {
      ExpectedCondition conditon = null;

      // The match is exact and case-sensitive, so "Clickable" or "not clickable" fall to the
      // default branch. A null state throws NullPointerException at this switch.
      switch (this.state) {
      case "clickable":
         conditon = ExpectedConditions.elementToBeClickable(this.getSeleniumBy(this.objInfo));
         break;

      case "non clickable":
         // The clickable check is wrapped in not, so the wait ends as soon as one poll finds the
         // element not clickable.
         conditon = ExpectedConditions.not(ExpectedConditions.elementToBeClickable(this.getSeleniumBy(this.objInfo)));
         break;

      case "visible":
         conditon = ExpectedConditions.visibilityOfElementLocated(this.getSeleniumBy(this.objInfo));
         break;

      case "invisible":
         // Selenium's invisibility condition also treats an element that is absent from the page
         // as invisible.
         conditon = ExpectedConditions.invisibilityOfElementLocated(this.getSeleniumBy(this.objInfo));
         break;
         
      case "selected" :
    	  conditon =  ExpectedConditions.elementToBeSelected(this.getSeleniumBy(this.objInfo));
    	  break;
    	  
      default:
        this.throwQualitiaActionException();
     
      }
      super.callSEWaitUntil(conditon);

   }
}
