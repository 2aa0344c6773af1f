package com.dalletec.Wrappers.expectedcondition;

import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.Wrappers.WebElement;

import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;

/**
 * Takes no input beyond the object and wait settings, so the base class validation alone applies.
 */
public class WaitForStaleness extends ObjectBasedExpectedCondition
{

  public WaitForStaleness(ObjectInfo objInfo, String paramTimeOutString,
      String paramPollingIntervalString, String key,
      String statusIfConditionNotSatisfiedStr)
  {
    super(objInfo, paramTimeOutString, paramPollingIntervalString, key,
        statusIfConditionNotSatisfiedStr);
  }

  @Override
  public int logSuccessMsg()
  {
    String msg = "Successfully waited for object to become stale";
    return super.logAndStoreSuccessMsg(msg);
  }

  @Override
  int handleExpectedConditionFailure()
  {
    // timeOut comes from the base class, and this message reports it in seconds.
    String msg = "The object did not become stale " + "after waiting for'"
        + timeOut + "' seconds";
    return super.logAndStoreExpectedConditionFailedMsg(msg);
  }

  /******************* Details of the method ********************************
   * This method is basically extension of error handling of expectedCondition. 
   * It takes object information such as ObjectRepository value, path and 
   * ordinal number value which uniquely identifies the object. Based on the 
   * object information the object reference is first captured and then we wait 
   * till the element becomes stale, i.e. is no longer attached to the dom.
   * 
   *************************************************************************/
  @Override
  public void executeExpectedCondition()
  {
    // The element is looked up once before waiting starts. stalenessOf then polls that same
    // reference until it is detached from the DOM.
    WebElement we = new WebElement();
    ExpectedCondition condition = ExpectedConditions.stalenessOf(we
        .exist(objInfo));
    super.callSEWaitUntil(condition);
  }
}
