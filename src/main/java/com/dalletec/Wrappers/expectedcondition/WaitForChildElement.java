/*
 * Waits until an element found by a child locator exists inside the element found by the object's
 * own locator. validate turns the child locator type and value into a Selenium By and records each
 * problem, and logValidationMsgs later turns those problems into messages.
 * executeExpectedCondition relies on that By, so validate must run first. The wait polls the
 * condition built by presenceOfNestedElementLocatedByCustom, and a time-out is split into two
 * cases: the parent object being absent, or the child never appearing.
 */
package com.dalletec.Wrappers.expectedcondition;

import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.UtilLib.HTMLFormattingUtil;
import com.dalletec.UtilLib.StringUtil;
import com.dalletec.exceptions.LocatorNotSupportedException;

import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedCondition;

public class WaitForChildElement extends ObjectBasedExpectedCondition {

    private String childLocatorType;
    private String childLocatorValue;
    /**
     * Built in validate, and stays null when the child locator type is empty or unsupported.
     */
    private By childBy;

    private static final Logger _LOGGER = Logger.getLogger(WaitForChildElement.class);



   public WaitForChildElement(ObjectInfo objInfo, String nestedChildLocatorType, String nestedChildLocatorValue,
   String paramTimeOutString, String paramPollingIntervalString, String key, String statusIfConditionNotSatisfiedStr) {
      super(objInfo, paramTimeOutString, paramPollingIntervalString, key, statusIfConditionNotSatisfiedStr);
      this.childLocatorType = nestedChildLocatorType;
      this.childLocatorValue = nestedChildLocatorValue;
   }

   @Override
   public void validate() {
   // An empty type is flagged without trying to build the By, so childBy stays null in that case.
   if (StringUtil.isNullorEmpty(this.childLocatorType)) {
	   this.validationResults.add(ValidationResult.CHILD_LOCATOR_TYPE_EMPTY);
	   this.validationStatus = false;
   }else {
	   try {
	       this.childBy = this.getSeleniumBy(this.childLocatorType, this.childLocatorValue);
	   }
	   catch (LocatorNotSupportedException e) {
		   this.validationResults.add(ValidationResult.CHILD_LOCATOR_TYPE_INVALID);
		   this.validationStatus = false;
	   }
   }
   

   // Checked separately from the type, so an empty type and an empty value are both recorded in
   // the same pass.
   if (StringUtil.isNullorEmpty(this.childLocatorValue)) {
	   this.validationResults.add(ValidationResult.CHILD_LOCATOR_VALUE_EMPTY);
	   this.validationStatus = false;
   }
   
     // The child checks run first, then the base class adds its own results to the same list and
     // status flag.
     super.validate();
   }

   @Override
   public void logValidationMsgs() {

      // Each recorded result adds one message, in this fixed order, before the base class adds its
      // own messages.
      if (this.validationResults.contains(ValidationResult.CHILD_LOCATOR_TYPE_EMPTY)) {
         this.listOfValidationMsg.add("Empty value passed for child locator type. Please provide valid value");
      }
      
      if (this.validationResults.contains(ValidationResult.CHILD_LOCATOR_VALUE_EMPTY)) {
          this.listOfValidationMsg.add("Empty value passed for child locator value. Please provide valid value");
       }
      
      if (this.validationResults.contains(ValidationResult.CHILD_LOCATOR_TYPE_INVALID)) {
          this.listOfValidationMsg.add("Invalid child locator type " + this.childLocatorType + " passed. Please provide valid value");
       }

      super.logValidationMsgs();

   }

   @Override
   public int logSuccessMsg() {
      String msg = "Successfully waited for child element with locator type '" + this.childLocatorType
      + "' and locator value '" + this.childLocatorValue + "' to exist in page";
      return super.logAndStoreSuccessMsg(msg);
   }

   @Override
   int handleExpectedConditionFailure() {
      String msg = "Child element with locator type '" + this.childLocatorType + "' and locator value '"
      + this.childLocatorValue + "' did not exist in page after waiting for '" + this.timeOut + "' seconds";
      return super.logAndStoreExpectedConditionFailedMsg(msg);
   }

   @SuppressWarnings({ "unchecked", "rawtypes" })
   public void executeExpectedCondition() {
      ExpectedCondition condition;
      // The parent By is rebuilt from the object info on each call; only the child By comes from
      // validate.
      By parentBy = this.getSeleniumBy(this.objInfo);
      condition = presenceOfNestedElementLocatedByCustom(parentBy, childBy);
      super.callSEWaitUntil(condition);
   }

   @Override
   public int handleTimeOutException(TimeoutException e) {
      // If the parent object itself could not be found, the time-out is logged as the object not
      // existing and 1 is returned. Otherwise the exception text goes to the debug log in red, and
      // the time-out is reported as the child not appearing.
      if(isObjectNotFound(e)) {
         storeAndLogObjectNotExist();
         return 1;
      }
      String msg = "Expected condition failed exception: " + e.toString();
      _LOGGER.debug(msg);
      DataLogger.writeToDebugLog(HTMLFormattingUtil.convertToRedColor(msg));
      return handleExpectedConditionFailure();
   }

   /**
    * Returns the first matching child, or null while there is none, so the wait keeps polling
    * until a child appears or the time-out ends.
    */
   public static ExpectedCondition<WebElement> presenceOfNestedElementLocatedByCustom (
		   final By parentLocator, final By childLocator) {
		    return new ExpectedCondition<WebElement>() {

		    	public WebElement apply(WebDriver webDriver) {
		    		// A missing parent throws NoSuchElementException, which the wait ignores; still
		    		// missing at the time-out, it is reported as the object not existing.
		    		WebElement parent = webDriver.findElement(parentLocator);
		    		// The search is scoped to the parent, so a matching element elsewhere in the
		    		// page does not satisfy the wait. A missing child gives null: the wait goes on,
		    		// and its time-out is the condition not being satisfied.
		    		List<WebElement> children = parent.findElements(childLocator);
		    		return children.isEmpty() ? null : children.get(0);
		    	}
		    	
		        public String toString() {
		            return String.format("visibility of element located by %s -> %s", new Object[]{parentLocator, childLocator});
		        }
		    };
		}
}
