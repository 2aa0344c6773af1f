/*
 * Waits for an object's attribute to become empty or non-empty, taking the direction from the name
 * of the current Q function. logSuccessMsg, handleExpectedConditionFailure and
 * executeExpectedCondition each check that same name, so all three follow one direction. Timeout
 * and polling come from the object-based parent.
 */
package com.dalletec.Wrappers.expectedcondition;

import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.UtilLib.CommonUtil;

import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;

public class WaitForAttributeEmpty extends ObjectBasedExpectedCondition{
	
	/**
	 * Names compared with the current Q function: ToBeEmpty selects waiting for "", and
	 * NotToBeEmpty selects the opposite.
	 */
	public static final String WaitForAttributeToBeEmpty ="WaitForAttributeToBeEmpty";
	public static final String WaitForAttributeNotToBeEmpty ="WaitForAttributeNotToBeEmpty";
	
	protected String attributeName ;

	public WaitForAttributeEmpty(ObjectInfo objInfo, String paramTimeOutString, String pollingIntervalString, String key,
			String statusIfConditionNotSatisfied, String attributeName) {
		super(objInfo, paramTimeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied);
		
		this.attributeName = attributeName ;
	}
	
	public String getAttributeName() {
		return attributeName;
	}

	@Override
	public int logSuccessMsg() {

		String msg ;
		// Any function other than WaitForAttributeToBeEmpty gets the non-empty wording here,
		// unlike executeExpectedCondition, which checks both names.
		if(CommonUtil.isCurrentQFunction(WaitForAttributeToBeEmpty)) {
			msg = "Successfully waited for object's attribute('" + attributeName + "') value to be empty";
		}else {
			msg = "Successfully waited for object's attribute('" + attributeName + "') value not to be empty";
		}
		return super.logAndStoreSuccessMsg(msg);
	}

	@Override
	public int handleExpectedConditionFailure() {
		String msg ;
		if(CommonUtil.isCurrentQFunction(WaitForAttributeToBeEmpty)) {
			msg = "Object attribute value didn't become empty";
		}else {
			msg = "Object attribute value didn't become non empty (it remained empty)";
		}
		return super.logAndStoreExpectedConditionFailedMsg(msg);
	}
	
	@Override
	public void executeExpectedCondition() {
		ExpectedCondition condition=null ;
		if(CommonUtil.isCurrentQFunction(WaitForAttributeToBeEmpty)) {
			// Emptiness is tested as the attribute value being equal to ""; not() inverts that
			// same check for the non-empty case.
			condition = ExpectedConditions.attributeToBe(getSeleniumBy(objInfo), getAttributeName(), "") ;
		} else if(CommonUtil.isCurrentQFunction(WaitForAttributeNotToBeEmpty)) {
			condition = ExpectedConditions.not(ExpectedConditions.attributeToBe(getSeleniumBy(objInfo), getAttributeName(), "")) ;
		}else {
			throwQualitiaActionException();
		}
		super.callSEWaitUntil(condition);
	}

}
