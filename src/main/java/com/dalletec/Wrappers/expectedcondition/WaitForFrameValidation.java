/*
 * Waits for a frame identified by the object's locator to become available, and on success
 * switches the driver into it, so later steps act inside that frame.
 */
package com.dalletec.Wrappers.expectedcondition;

import com.dalletec.Libraries.ObjectInfo;

import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;

public class WaitForFrameValidation extends ObjectBasedExpectedCondition {

  public WaitForFrameValidation(ObjectInfo objInfo, String paramTimeOutString,
   String pollingIntervalString, String key, String statusIfConditionNotSatisfied) {
      super(objInfo, paramTimeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied);
  }

  @Override
  public int logSuccessMsg() {
      String msg = "Successfully waited for frame to be available and selected it";
      return super.logAndStoreSuccessMsg(msg);
  }

  @Override
  public int handleExpectedConditionFailure() {
      String msg = "Could not select the frame. Frame didn't become available";
      return super.logAndStoreExpectedConditionFailedMsg(msg);
  }


  @SuppressWarnings({ "unchecked", "rawtypes" })
  public void executeExpectedCondition() {
    ExpectedCondition condition=null;
    // For NAME or ID locators, compared without regard to case, the evaluated locator value is
    // passed as a plain string, which Selenium treats as a frame name or id. Any other locator
    // type is turned into a By that must find the frame element itself.
    if(objInfo.getLocatorType().equalsIgnoreCase("NAME")||objInfo.getLocatorType().equalsIgnoreCase("ID")){
      condition = ExpectedConditions.frameToBeAvailableAndSwitchToIt(objInfo.getEvaluatedLocatorValue());
    }
    else{
      condition = ExpectedConditions.frameToBeAvailableAndSwitchToIt(this.getSeleniumBy(this.objInfo));
    }
      // In both branches the driver's focus moves into the frame only when the wait succeeds.
      super.callSEWaitUntil(condition);
  }
}
