/*
 * Exposes each supported wait as one method that builds a single
 * ExpectedConditionValidateAndExecute object from its arguments and returns that object's
 * validateAndExecute() result unchanged. Every method shares the same four trailing strings
 * (timeout, polling interval, key and the status to report when the condition is not met) and
 * passes them on unparsed. Element-level waits take an ObjectInfo, while browser-level waits
 * (frames, title, URL, windows, alerts, JavaScript) take only strings. No state is kept between
 * calls, so the methods can be called in any order and each call works on a fresh condition
 * object.
 */
package com.dalletec.Wrappers;

import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.Wrappers.expectedcondition.ExpectedConditionValidateAndExecute;
import com.dalletec.Wrappers.expectedcondition.SelectFrameIndexValidation;
import com.dalletec.Wrappers.expectedcondition.WaitForAlertBehavior;
import com.dalletec.Wrappers.expectedcondition.WaitForAlertSendText;
import com.dalletec.Wrappers.expectedcondition.WaitForAttributeEmpty;
import com.dalletec.Wrappers.expectedcondition.WaitForAttributeNotValidation;
import com.dalletec.Wrappers.expectedcondition.WaitForAttributeValidation;
import com.dalletec.Wrappers.expectedcondition.WaitForChildElement;
import com.dalletec.Wrappers.expectedcondition.WaitForConditions;
import com.dalletec.Wrappers.expectedcondition.WaitForExistenceValidation;
import com.dalletec.Wrappers.expectedcondition.WaitForFrameValidation;
import com.dalletec.Wrappers.expectedcondition.WaitForInnerTextMatchesPatternValidation;
import com.dalletec.Wrappers.expectedcondition.WaitForInnerTextNotValidation;
import com.dalletec.Wrappers.expectedcondition.WaitForInnerTextToBeValidation;
import com.dalletec.Wrappers.expectedcondition.WaitForJavaScriptReturnsValue;
import com.dalletec.Wrappers.expectedcondition.WaitForJavaScriptThrowsNoExceptions;
import com.dalletec.Wrappers.expectedcondition.WaitForNonExistenceValidation;
import com.dalletec.Wrappers.expectedcondition.WaitForNumberOfElementsValidation;
import com.dalletec.Wrappers.expectedcondition.WaitForSelectionStateValidation;
import com.dalletec.Wrappers.expectedcondition.WaitForStaleness;
import com.dalletec.Wrappers.expectedcondition.WaitForTitleValidation;
import com.dalletec.Wrappers.expectedcondition.WaitForURLValidation;
import com.dalletec.Wrappers.expectedcondition.WaitForWindows;

/**
 * Has no fields, so one instance can serve any number of calls; all behaviour lives in the
 * condition classes this facade instantiates.
 */
public class QualitiaExpectedConditions {

	/**
	 * Here the constructor takes the ObjectInfo and the four shared strings in the same order as
	 * this signature; the int result comes straight from the condition object, with nothing added
	 * here.
	 */
	public int waitForExistence(ObjectInfo objInfo, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		ExpectedConditionValidateAndExecute expCondition = new WaitForExistenceValidation(objInfo, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied);
		return expCondition.validateAndExecute();
	}
	
	/**
	 * Same argument order as waitForExistence, but builds the non-existence condition.
	 */
	public int waitForNonExistence(ObjectInfo objInfo, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		ExpectedConditionValidateAndExecute expCondition = new WaitForNonExistenceValidation(objInfo, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied);
		return expCondition.validateAndExecute();
	}
	
	/**
	 * Uses the general WaitForConditions class with the mode literal "clickable". This method and
	 * the next four pass the same five arguments, so the literal is the only difference between
	 * them.
	 */
	public int waitForClickability(ObjectInfo objInfo, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		ExpectedConditionValidateAndExecute expCondition = new WaitForConditions(objInfo, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied, "clickable");
		return expCondition.validateAndExecute();
	}
	
	/**
	 * Passes the mode literal "non clickable", with a space, to the same WaitForConditions class.
	 */
	public int waitForNonClickability(ObjectInfo objInfo, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		ExpectedConditionValidateAndExecute expCondition = new WaitForConditions(objInfo, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied, "non clickable");
		return expCondition.validateAndExecute();
	}
	
	/**
	 * Passes the mode literal "visible".
	 */
	public int waitForVisibility(ObjectInfo objInfo, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		ExpectedConditionValidateAndExecute expCondition = new WaitForConditions(objInfo, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied, "visible");
		return expCondition.validateAndExecute();
	}
	
	/**
	 * Passes the mode literal "invisible".
	 */
	public int waitForInvisibility(ObjectInfo objInfo, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		ExpectedConditionValidateAndExecute expCondition = new WaitForConditions(objInfo, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied, "invisible");
		return expCondition.validateAndExecute();
	}
	
	/**
	 * Passes the mode literal "selected". Unlike waitForSelectionStateToBe, the expected state is
	 * fixed by the literal here rather than supplied by the caller.
	 */
	public int waitForSelection(ObjectInfo objInfo, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		ExpectedConditionValidateAndExecute expCondition = new WaitForConditions(objInfo, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied, "selected");
		return expCondition.validateAndExecute();
	}
	
	/**
	 * The caller gives expectedSelectionStateString second, but the constructor takes it last,
	 * after the shared strings. Keep that reordering in mind when adding parameters.
	 */
	public int waitForSelectionStateToBe(ObjectInfo objInfo,String expectedSelectionStateString, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		ExpectedConditionValidateAndExecute expCondition = new WaitForSelectionStateValidation(objInfo, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied, expectedSelectionStateString);
		return expCondition.validateAndExecute();
	}
	
	/**
	 * attributeName and attributeValue come before the timeout in this signature but are moved to
	 * the end for the constructor. Swapping them there would silently compare against the wrong
	 * string, since both are String.
	 */
	public int waitForAttribute(ObjectInfo objInfo, String attributeName, String attributeValue, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		ExpectedConditionValidateAndExecute expCondition = new WaitForAttributeValidation(objInfo, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied, attributeName, attributeValue);
		return expCondition.validateAndExecute();
	}
	
	/**
	 * Only the attribute name is needed, because the expected value is implied by the condition
	 * class; it is again passed after the shared strings.
	 */
	public int waitForAttributeValueToBeEmpty(ObjectInfo objInfo, String attributeName, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		ExpectedConditionValidateAndExecute expCondition = new WaitForAttributeEmpty(objInfo, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied, attributeName);
		return expCondition.validateAndExecute();
	}
	
	/**
	 * Same argument reordering as waitForAttribute, using the negated attribute condition.
	 */
	public int waitForAttributeNot(ObjectInfo objInfo, String attributeName, String attributeValue, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		ExpectedConditionValidateAndExecute expCondition = new WaitForAttributeNotValidation(objInfo, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied, attributeName, attributeValue);
		return expCondition.validateAndExecute();
	}
	
	/**
	 * The expected count is handed over as the raw string expectedNumberStr; this method does not
	 * convert it to a number.
	 */
	public int waitForNumberOfElements(ObjectInfo objInfo,String expectedNumberStr, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		ExpectedConditionValidateAndExecute expCondition = new WaitForNumberOfElementsValidation(objInfo, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied, expectedNumberStr);
		return expCondition.validateAndExecute();
	}
	
	/**
	 * The expected inner text is passed last to the constructor, after the shared strings.
	 */
	public int waitForInnerText(ObjectInfo objInfo, String innerText, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		ExpectedConditionValidateAndExecute expCondition = new WaitForInnerTextToBeValidation(objInfo, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied, innerText);
		return expCondition.validateAndExecute();
	}
	
	/**
	 * Mirrors waitForInnerText with the negated condition and the same argument order.
	 */
	public int waitForInnerTextNot(ObjectInfo objInfo, String innerText, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		ExpectedConditionValidateAndExecute expCondition = new WaitForInnerTextNotValidation(objInfo, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied, innerText);
		return expCondition.validateAndExecute();
	}
	
	/**
	 * The pattern string is forwarded as given; this method does not compile or check it.
	 */
	public int waitForInnerTextMatchesPattern(ObjectInfo objInfo, String innerTextPattern, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		ExpectedConditionValidateAndExecute expCondition = new WaitForInnerTextMatchesPatternValidation(objInfo, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied, innerTextPattern);
				return expCondition.validateAndExecute();
	}
	
	/**
	 * Unlike the other element waits, this constructor takes the child locator type and value
	 * right after the ObjectInfo, before the shared strings, so the argument order here differs
	 * from its neighbours.
	 */
	public int waitForChildElement(ObjectInfo objInfo, String childLocatorType, String childLocatorValue, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		ExpectedConditionValidateAndExecute expCondition = new WaitForChildElement(objInfo, childLocatorType,childLocatorValue, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied);
			return expCondition.validateAndExecute();
	}
	
	
	/*
	 * 
	 * browser level methods
	 * 
	 */
	int selectFrameWhenAvailable(ObjectInfo objInfo, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		// This method, selectFrameByIndex and waitForTitle have package access, so only classes in
		// com.dalletec.Wrappers can call these browser-level waits.
		ExpectedConditionValidateAndExecute expCondition = new WaitForFrameValidation(objInfo, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied);
		// The frame is identified through an ObjectInfo like the element waits, and the status
		// comes back from the condition object unchanged.
		return expCondition.validateAndExecute();
	}
	
	/**
	 * No ObjectInfo is involved; the frame index arrives as a string and is passed last to
	 * SelectFrameIndexValidation.
	 */
	int selectFrameByIndex(String frameIndexStr, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		ExpectedConditionValidateAndExecute expCondition = new SelectFrameIndexValidation(timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied,frameIndexStr);
		return expCondition.validateAndExecute();
	}
	
	/**
	 * The title is the first constructor argument here, ahead of the shared strings, which is the
	 * reverse of most element-level waits.
	 */
	int waitForTitle(String title, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		ExpectedConditionValidateAndExecute expCondition = new WaitForTitleValidation(title, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied);
		return expCondition.validateAndExecute();
	}
	
	/**
	 * Public, unlike waitForTitle, even though it has the same shape: the URL first, then the
	 * shared strings.
	 */
	public int waitForURL(String url, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		ExpectedConditionValidateAndExecute expCondition = new WaitForURLValidation(url, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied);
		return expCondition.validateAndExecute();
	}
		
	/**
	 * The expected window count stays a string and is placed first in the constructor call.
	 */
	public int waitForNumberOfWindowsToBe(String expectedNumber, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		ExpectedConditionValidateAndExecute expCondition = new WaitForWindows(expectedNumber, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied);
		return expCondition.validateAndExecute();
	}
	
	/**
	 * The text to type into the alert is passed first, then the shared strings.
	 */
	public int waitForAlertAndSendText(String textToSend, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		ExpectedConditionValidateAndExecute expCondition = new WaitForAlertSendText(textToSend, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied);
		return expCondition.validateAndExecute();
	}
	
	/**
	 * The behavior string is forwarded as given; which values are accepted is decided by
	 * WaitForAlertBehavior.
	 */
	public int waitForAlertAndSpecifyBehavior(String behavior,String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		ExpectedConditionValidateAndExecute expCondition = new WaitForAlertBehavior(behavior,timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied);
		return expCondition.validateAndExecute();
	}
	
	/**
	 * The script text is passed first; this method does not run or check it itself.
	 */
	public int waitForJavaScriptThrowsNoExceptions(String javaScriptString, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		ExpectedConditionValidateAndExecute expCondition = new WaitForJavaScriptThrowsNoExceptions(javaScriptString, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied);
		return expCondition.validateAndExecute();
	}
	
	/**
	 * keyForReturnValue is a separate argument from key, and both reach the constructor. Passing
	 * them in the wrong order would not be caught at compile time, because both are String.
	 */
	public int waitForJavaScriptReturnsValue(String javaScriptString, String keyForReturnValue, String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		ExpectedConditionValidateAndExecute expCondition = new WaitForJavaScriptReturnsValue(javaScriptString, keyForReturnValue, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied);
		return expCondition.validateAndExecute();
		}
	
	/**
	 * Takes an ObjectInfo like the element waits but is grouped with the browser-level methods;
	 * its argument order matches waitForExistence.
	 */
	public int waitForStaleness(ObjectInfo objInfo,String timeOutString, String pollingIntervalString, String key, String statusIfConditionNotSatisfied){
		ExpectedConditionValidateAndExecute expCondition = new WaitForStaleness(objInfo, timeOutString, pollingIntervalString, key, statusIfConditionNotSatisfied);
		return expCondition.validateAndExecute();
	}
}
