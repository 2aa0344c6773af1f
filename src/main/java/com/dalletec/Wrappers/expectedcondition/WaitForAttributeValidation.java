/*
 * Waits until an object's attribute equals, or contains, a given value, choosing between the two
 * by the current Q function's name. executeExpectedCondition builds the matching Selenium
 * condition from the object's locator and passes it to callSEWaitUntil. The success and failure
 * messages use the same name check to pick their wording, and timeout and polling come from the
 * object-based parent.
 */
package com.dalletec.Wrappers.expectedcondition;

import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.UtilLib.CommonUtil;

import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;

public class WaitForAttributeValidation extends ObjectBasedExpectedCondition{
	
	/**
	 * Function names compared by isCurrentQFunction; they select attributeToBe and
	 * attributeContains respectively.
	 */
	public static final String WaitForAttributeToBe ="WaitForAttributeToBe";
	public static final String WaitForAttributeContains ="WaitForAttributeContains" ;

	protected String attributeName ;
	protected String attributeValue ;
	
	public WaitForAttributeValidation(ObjectInfo objInfo, String paramTimeOutString,
			String pollingIntervalString, String key, String statusIfConditionNotSatisfied, String attributeName, String attributeValue) {
		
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
		if(CommonUtil.isCurrentQFunction(WaitForAttributeToBe) ){
			msg = "Successfully waited for object's attribute('" + attributeName + "') value to be '" + attributeValue + "'";
		}else{
			// Every function other than WaitForAttributeToBe gets the containment wording, whereas
			// executeExpectedCondition checks both names explicitly.
			msg = "Successfully waited for object's attribute(" + attributeName + ") to contain value '" + attributeValue + "'";
		}
		return super.logAndStoreSuccessMsg(msg);
	}

	@Override
	public int handleExpectedConditionFailure() {
		String msg ;
		if(CommonUtil.isCurrentQFunction(WaitForAttributeToBe))	{
			msg = "Object attribute value didn't become '" + attributeValue + "'";
		}else {
			msg = "Object attribute value didn't contain '" + attributeValue + "'";
		}
		return super.logAndStoreExpectedConditionFailedMsg(msg);
	}
	
	@Override
	public void executeExpectedCondition() {
		ExpectedCondition condition = null ;
		if(CommonUtil.isCurrentQFunction(WaitForAttributeToBe)) {
			condition = ExpectedConditions.attributeToBe(getSeleniumBy(objInfo), getAttributeName(), getAttributeValue()) ;
		}else if(CommonUtil.isCurrentQFunction(WaitForAttributeContains)) {
			// Example: an expected value of "act" with the attribute reading "active" satisfies
			// this check, but it would not satisfy attributeToBe.
			condition = ExpectedConditions.attributeContains(getSeleniumBy(objInfo), getAttributeName(), getAttributeValue()) ;
		}else {
			throwQualitiaActionException() ;
		}
		super.callSEWaitUntil(condition);
	}

}
