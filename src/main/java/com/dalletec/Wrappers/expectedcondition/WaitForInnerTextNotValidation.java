/*
 * Waits for an object's text to stop equalling, or to stop containing, a given string. Which of
 * the two applies is not passed in: each method asks CommonUtil whether the current function is
 * one of the two named constants, so the condition and its messages follow the same check.
 */
package com.dalletec.Wrappers.expectedcondition;

import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.UtilLib.CommonUtil;

import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;

/*
 * Keyword waits for object's inner text not to be/not to contain specific text
 */

public class WaitForInnerTextNotValidation extends ObjectBasedExpectedCondition {

   /**
    * Function names that are compared with the running function to choose between exact-match mode
    * and contains mode.
    */
   public static final String WaitForInnerTextNotToBe = "WaitForInnerTextNotToBe";
   public static final String WaitForInnerTextNotContains = "WaitForInnerTextNotContains";

   protected String innerText;

   public WaitForInnerTextNotValidation(ObjectInfo objInfo, String paramTimeOutString, String pollingIntervalString,
   String key, String statusIfConditionNotSatisfied, String innerText) {
      super(objInfo, paramTimeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied);
      this.innerText = innerText;
   }

   @Override
   public int logSuccessMsg() {
     String msg;
      // Any function other than the not-to-be one gets the not-contain wording.
      if (CommonUtil.isCurrentQFunction(WaitForInnerTextNotToBe))
         msg = "Successfully waited for inner text not to be '" + this.innerText + "'";
      else
         msg = "Successfully waited for inner text not to contain '" + this.innerText + "'";
      return super.logAndStoreSuccessMsg(msg);
   }

   @Override
   public int handleExpectedConditionFailure() {
      String msg;
      if (CommonUtil.isCurrentQFunction(WaitForInnerTextNotToBe))
         msg = "Waited for object's inner text not to be '" + this.innerText + "'. But it was '"
         + this.innerText + "'";
      else
         msg = "Waited for object's inner text not to contain '" + this.innerText + "'. But it contained '"
         + this.innerText + "'";
      return super.logAndStoreExpectedConditionFailedMsg(msg);
   }

   @SuppressWarnings({ "unchecked", "rawtypes" })
   public void executeExpectedCondition() {
      ExpectedCondition condition = null;
      // Take innerText "Loading" and element text "Loading...". The not-to-be mode is satisfied at
      // once, since the two are not equal, but the not-contains mode keeps waiting, since the text
      // still contains "Loading".
      if (CommonUtil.isCurrentQFunction(WaitForInnerTextNotToBe)) {
         condition = ExpectedConditions.not(ExpectedConditions.textToBe(this.getSeleniumBy(this.objInfo), getInnerText()));
      }
      else if (CommonUtil.isCurrentQFunction(WaitForInnerTextNotContains)){
         condition = ExpectedConditions.not(ExpectedConditions.textToBePresentInElementLocated(this.getSeleniumBy(this.objInfo), getInnerText()));
      }
      else
         this.throwQualitiaActionException();

      super.callSEWaitUntil(condition);
   }

   public String getInnerText() {
      return this.innerText;
   }

}
