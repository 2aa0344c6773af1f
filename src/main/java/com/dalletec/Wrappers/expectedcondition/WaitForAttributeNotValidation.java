/*
 * Waits until an object's attribute stops equalling, or stops containing, a given value, choosing
 * which from the current Q function's name. Each check wraps Selenium's positive attribute
 * condition in not(), so the wait ends once the positive test is false. The message methods test
 * only for WaitForAttributeNotToBe and use the containment wording for everything else.
 */
package com.dalletec.Wrappers.expectedcondition;

import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.UtilLib.CommonUtil;

import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;

public class WaitForAttributeNotValidation extends ObjectBasedExpectedCondition{
	
	/**
	 * Function names matched by isCurrentQFunction: the first selects the exact-value test, the
	 * second the substring test.
	 */
	public static final String WaitForAttributeNotToBe = "WaitForAttributeNotToBe" ;
	public static final String WaitForAttributeNotContains = "WaitForAttributeNotContains" ;

	protected String attributeName ;
	protected String attributeValue ;
	
	public WaitForAttributeNotValidation(ObjectInfo objInfo, String paramTimeOutString,
			String pollingIntervalString, String key, String statusIfConditionNotSatisfied,
			String attributeName, String attributeValue) {
		
		super(objInfo, paramTimeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied);
		
		this.attributeName = attributeName ;
		this.attributeValue = attributeValue ;
	}

	public String getAttributeName() {
		return attributeName;
	}

	public String getAttributeValue() {
		return attributeValue;
	}
	@Override
	public int logSuccessMsg() {
		String msg ;
		if(CommonUtil.isCurrentQFunction(WaitForAttributeNotToBe) ){
			msg= "Successfully waited for object's attribute('" + attributeName + "') value not to be '" + attributeValue + "'";
		}else {
			msg= "Successfully waited for object's attribute('" + attributeName + "') not to contain value '" + attributeValue + "'";
		}
		return super.logAndStoreSuccessMsg(msg);
	}

	@Override
	public int handleExpectedConditionFailure() {
		String msg ;
		if(CommonUtil.isCurrentQFunction(WaitForAttributeNotToBe)) {
			msg = "Waited for object's attribute value not to be '" + attributeValue + "'. But it was '" + attributeValue +"'";
		}else {
			msg = "Waited for object's attribute value not to contain '" + attributeValue + "'. But it contained '" + attributeValue +"'" ;
		}
		return super.logAndStoreExpectedConditionFailedMsg(msg);
	}
	
	@Override
	public void executeExpectedCondition() {
		
		// Starts as null because only the two known names assign a condition; any other name goes
		// to throwQualitiaActionException instead.
		ExpectedCondition condition = null ;
		
		if(CommonUtil.isCurrentQFunction(WaitForAttributeNotValidation.WaitForAttributeNotToBe)) {
			
			condition = ExpectedConditions.not(ExpectedConditions.attributeToBe(getSeleniumBy(objInfo), getAttributeName(), getAttributeValue())) ;
		}else if(CommonUtil.isCurrentQFunction(  WaitForAttributeNotValidation.WaitForAttributeNotContains)) {
			// Example: with value "err" and the attribute reading "error", attributeContains is
			// true, so not() keeps the wait polling until "err" disappears from the attribute.
			condition = ExpectedConditions.not(ExpectedConditions.attributeContains(getSeleniumBy(objInfo), getAttributeName(), getAttributeValue())); 
		}else {
			throwQualitiaActionException();
		}
		
		super.callSEWaitUntil(condition);
	}

}
