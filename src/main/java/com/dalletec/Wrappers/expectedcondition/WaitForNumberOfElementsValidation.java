/*
 * Waits until the number of elements matched by the object's locator equals, exceeds or falls
 * below an expected number. Which comparison applies depends on which of the three function names
 * is current. The constructor keeps the raw count text and a phrase for messages. validate turns
 * that text into expectedNumOfElements or records why it can't, and executeExpectedCondition then
 * builds the matching Selenium condition and hands it to callSEWaitUntil. validate has to run
 * before the wait, since the count field stays at 0 until validate sets it.
 */
package com.dalletec.Wrappers.expectedcondition;

import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.UtilLib.CommonUtil;
import com.dalletec.UtilLib.StringUtil;

import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;

public class WaitForNumberOfElementsValidation extends ObjectBasedExpectedCondition
{

	/**
	 * Function names compared with the current function through CommonUtil.isCurrentQFunction,
	 * both in the constructor and in executeExpectedCondition.
	 */
	public static final String WaitForNumberOfElementsToBe="WaitForNumberOfElementsToBe";
	public static final String WaitForNumberOfElementsToBeMoreThan="WaitForNumberOfElementsToBeMoreThan";
	public static final String WaitForNumberOfElementsToBeLessThan="WaitForNumberOfElementsToBeLessThan";

	private String expectedNumOfElementsStr;
	private int expectedNumOfElements;
	/**
	 * Phrase placed into the success and failure messages, e.g. "to be more than"; it stays null
	 * if no function name matched.
	 */
	private String methodName;


	public WaitForNumberOfElementsValidation(ObjectInfo objInfo,
			String paramTimeOutString, String pollingIntervalString, String key,
			String statusIfConditionNotSatisfied,String expectedSelectionStateString) {
		super(objInfo, paramTimeOutString, pollingIntervalString, key,
				statusIfConditionNotSatisfied);
		// Stored unparsed; parsing and range checks happen in validate.
		this.expectedNumOfElementsStr=expectedSelectionStateString;

		if(CommonUtil.isCurrentQFunction(WaitForNumberOfElementsToBe)){
			methodName="to be";
		}else if(CommonUtil.isCurrentQFunction(WaitForNumberOfElementsToBeMoreThan)){
			methodName="to be more than";
		}else if(CommonUtil.isCurrentQFunction(WaitForNumberOfElementsToBeLessThan)){
			methodName="to be less than";
		}
	}

	@Override
	public void validate()
	{
		// An empty value is not an error: the count defaults to 1 and validationStatus is left as
		// it is, so the wait still runs.
		if(StringUtil.isNullorEmpty(expectedNumOfElementsStr)){
			this.expectedNumOfElements=1;
			validationResults.add(ValidationResult.EXPECTED_NUM_ELEMENTS_EMPTY);
		}else if(!CommonUtil.isIntValue(this.expectedNumOfElementsStr)){
			validationResults.add(ValidationResult.EXPECTED_NUM_ELEMENTS_INVALID);
			validationStatus=false;
		}else{
			// Only reached once isIntValue accepts the text, e.g. "3" gives 3.
			expectedNumOfElements=Integer.parseInt(this.expectedNumOfElementsStr);
			if(expectedNumOfElements<0){
				validationResults.add(ValidationResult.EXPECTED_NUM_ELEMENTS_NEGATIVE);
				validationStatus=false;
			}

			// Zero is allowed for the equal and more-than checks but not for less-than, since no
			// element count can be below 0. A negative value is never 0, so at most one of the
			// NEGATIVE and ZERO flags is added.
			if(CommonUtil.isCurrentQFunction(WaitForNumberOfElementsToBeLessThan) && expectedNumOfElements==0){
				validationResults.add(ValidationResult.EXPECTED_NUM_ELEMENTS_ZERO);
				validationStatus=false;
			}

		}
		// The base checks run after this class's checks, whatever those found.
		super.validate();
	}

	@Override
	public void logValidationMsgs()
	{
		String msg="";
		// The else-if chain logs at most one message, for the first flag found in this order.
		if(validationResults.contains(ValidationResult.EXPECTED_NUM_ELEMENTS_EMPTY)){
			msg="Since empty value for expectedNumOfElements is passed, assuming default value as '"+1+"'";
			super.logDefaultValueMsg(msg);
		}else if(validationResults.contains(ValidationResult.EXPECTED_NUM_ELEMENTS_INVALID)){
			listOfValidationMsg.add("Invalid value '"+expectedNumOfElementsStr+"' passed for expected number of elements. Please pass 0 or positive value");
		}else if(validationResults.contains(ValidationResult.EXPECTED_NUM_ELEMENTS_NEGATIVE)){
			listOfValidationMsg.add("Invalid value passed for expected number of elements. Please pass 0 or positive value");
		}else if(validationResults.contains(ValidationResult.EXPECTED_NUM_ELEMENTS_ZERO)){
			listOfValidationMsg.add("Invalid value passed for expected number of elements. Please pass positive value greater than 0. Expected number of elements can't be less than 0");
		}
		super.logValidationMsgs();
	}

	@Override
	public int logSuccessMsg()
	{
		// With "to be more than" and 2 this reads: Successfully waited for num of elements to be
		// more than '2'.
		String msg = "Successfully waited for num of elements "+methodName+" '"+this.expectedNumOfElements+"'";
		return super.logAndStoreSuccessMsg(msg);
	}


	@Override
	public int handleExpectedConditionFailure()
	{
		String msg = "Number of elements on page were not found "+methodName+" '"+this.expectedNumOfElements+"'";
		return super.logAndStoreExpectedConditionFailedMsg(msg);
	}

	/******************* Details of the method********************************
	 * This method is basically extension of expectedCondition. It takes object information
	 * such as ObjectRepository value, path and ordinal number value which identifies
	 * the objects. Based on the current function it waits till the number of matching
	 * elements is equal to, more than or less than the expected number of elements.
	 *************************************************************************/
	@Override
	public void executeExpectedCondition()
	{
		// The same function-name test as in the constructor picks the Selenium condition, using
		// the locator from getSeleniumBy and the count stored by validate; for
		// WaitForNumberOfElementsToBeLessThan with 3, the wait ends once fewer than 3 elements
		// match.
		ExpectedCondition condition=null;
		if(CommonUtil.isCurrentQFunction(WaitForNumberOfElementsToBe)){
			condition=ExpectedConditions.numberOfElementsToBe(super.getSeleniumBy(objInfo), getExpectedNumOfElements());
		}else if(CommonUtil.isCurrentQFunction(WaitForNumberOfElementsToBeMoreThan)){
			condition=ExpectedConditions.numberOfElementsToBeMoreThan(super.getSeleniumBy(objInfo), getExpectedNumOfElements());
		}else if(CommonUtil.isCurrentQFunction(WaitForNumberOfElementsToBeLessThan)){
			condition=ExpectedConditions.numberOfElementsToBeLessThan(super.getSeleniumBy(objInfo), getExpectedNumOfElements());
		}else{
			// When no function name matches, condition is still null and the case goes to
			// throwQualitiaActionException.
			throwQualitiaActionException();
		}
		super.callSEWaitUntil(condition);
	}

	public int getExpectedNumOfElements() {
		return expectedNumOfElements;
	}
}
