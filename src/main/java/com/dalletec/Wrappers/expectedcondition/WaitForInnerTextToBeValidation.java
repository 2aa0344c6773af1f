/*
 * Waits for an object's text to equal, or to contain, a given string. The mode comes from checking
 * the current function name against the two constants, and the messages and the condition all use
 * that same check. The success message is prefixed with the current keyword name and a passed
 * status.
 */
package com.dalletec.Wrappers.expectedcondition;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.UtilLib.CommonUtil;

import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;

public class WaitForInnerTextToBeValidation extends ObjectBasedExpectedCondition {

   public static final String WaitForInnerTextToBe = "WaitForInnerTextToBe";
   public static final String WaitForInnerTextContains = "WaitForInnerTextContains";


   protected String innerText;

   public WaitForInnerTextToBeValidation(ObjectInfo objInfo, String paramTimeOutString, String pollingIntervalString,
   String key, String statusIfConditionNotSatisfied, String innerText) {
      super(objInfo, paramTimeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied);
      this.innerText = innerText;
   }

   @Override
   public int logSuccessMsg() {
       // Starts empty, so if the current function matches neither name, the stored success message
       // is an empty string.
       String msg="";
      if (CommonUtil.isCurrentQFunction(WaitForInnerTextToBe))
         msg = "Action: " + Controller.strKeywordName + "    Status: Passed    Message: " + "Successfully waited for inner text to be '"
         + this.innerText + "'";
      else if(CommonUtil.isCurrentQFunction(WaitForInnerTextContains))
         msg = "Action: " + Controller.strKeywordName + "    Status: Passed    Message: " + "Successfully waited for inner text to contain '"
         + this.innerText + "'";
      return super.logAndStoreSuccessMsg(msg);
   }

   @Override
   public int handleExpectedConditionFailure() {
     // Has the same default as the success message: a function name that matches neither constant
     // leaves the failure text empty.
     String msg = "";
     if (CommonUtil.isCurrentQFunction(WaitForInnerTextToBe))
        msg = "Object's inner text didn't become '" + this.innerText + "'";
     else if(CommonUtil.isCurrentQFunction(WaitForInnerTextContains))
        msg = "Object's inner text didn't contain '" + this.innerText + "'";
     
      return super.logAndStoreExpectedConditionFailedMsg(msg);
   }

   @SuppressWarnings({ "unchecked", "rawtypes" })
   public void executeExpectedCondition() {
      ExpectedCondition condition = null;
      if (CommonUtil.isCurrentQFunction(WaitForInnerTextToBe)) {
         // textToBe needs the element text to equal innerText exactly. For example, "Done" is not
         // met by the text "Done." in this mode, while the contains mode accepts it.
         condition = ExpectedConditions.textToBe(this.getSeleniumBy(this.objInfo), getInnerText());
      }
      else if (CommonUtil.isCurrentQFunction(WaitForInnerTextContains))
         condition = ExpectedConditions.textToBePresentInElementLocated(this.getSeleniumBy(this.objInfo), getInnerText());
      else
         this.throwQualitiaActionException();

      super.callSEWaitUntil(condition);
   }

   public String getInnerText() {
      return this.innerText;
   }

}
