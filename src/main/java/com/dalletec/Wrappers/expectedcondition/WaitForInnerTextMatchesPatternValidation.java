/*
 * Waits until the text of the object's element matches a regular expression. validate compiles the
 * expression first and records an invalid one as a validation result, which logValidationMsgs
 * turns into a message. executeExpectedCondition uses the compiled Pattern, so validate must run
 * before it.
 */
package com.dalletec.Wrappers.expectedcondition;

import com.dalletec.Libraries.ObjectInfo;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;

/**
 * Expected condition to wait for the inner text of object to match provided pattern.
 */
public class WaitForInnerTextMatchesPatternValidation extends ObjectBasedExpectedCondition {

   protected String patternRegX;
   /**
    * Set only by a successful compile in validate, and null until then.
    */
   protected Pattern pattern;

   public WaitForInnerTextMatchesPatternValidation(ObjectInfo objInfo, String paramTimeOutString,
   String pollingIntervalString, String key, String statusIfConditionNotSatisfied, String patternRegX) {
      super(objInfo, paramTimeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied);
      this.patternRegX = patternRegX;
   }

   @Override
   public void validate() {
      try {
         // Compiling once here means an invalid expression is reported during validation rather
         // than while the wait is polling.
         this.pattern = Pattern.compile(this.patternRegX);
      }
      catch (PatternSyntaxException e) {
         this.validationResults.add(ValidationResult.REGX_PATTERN_INVALID);
         this.validationStatus = false;

      }
      super.validate();
   }

   @Override
   public void logValidationMsgs() {
      if (this.validationResults.contains(ValidationResult.REGX_PATTERN_INVALID)) {
         this.listOfValidationMsg.add("Invalid regXPattern found");
      }
      super.logValidationMsgs();
   }

   @Override
   public int logSuccessMsg() {
      String msg = "Successfully waited for inner text to match regular expression pattern " + this.patternRegX;
      return super.logAndStoreSuccessMsg(msg);
   }

   @Override
   public int handleExpectedConditionFailure() {
      String msg = "Object's inner text didn't match pattern " + this.patternRegX;
      return super.logAndStoreExpectedConditionFailedMsg(msg);
   }

   public Pattern getPattern() {
      return this.pattern;
   }

   @SuppressWarnings({ "unchecked", "rawtypes" })
   public void executeExpectedCondition() {
      // Selenium's textMatches searches the element text for the pattern rather than requiring the
      // whole text to match. For example, with the pattern [0-9]+, the text "Order 42" already
      // satisfies the wait.
      ExpectedCondition condition = ExpectedConditions.textMatches(this.getSeleniumBy(objInfo), getPattern());
      super.callSEWaitUntil(condition);

   }

}
