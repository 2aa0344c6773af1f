/*
 * Waits until the current page URL equals, contains, matches a regular expression, differs from or
 * doesn't contain a given text. Which of these applies depends on which of five function names is
 * current. validate rejects an empty URL and, in pattern mode, text that doesn't compile as a
 * regular expression, and logValidationMsgs turns those flags into messages.
 * executeExpectedCondition builds the Selenium condition for the mode and hands it to
 * callSEWaitUntil, while the success and failure messages follow the same mode test.
 */
package com.dalletec.Wrappers.expectedcondition;

import com.dalletec.UtilLib.CommonUtil;
import com.dalletec.UtilLib.StringUtil;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;

public class WaitForURLValidation extends GeneralExpectedCondition
{
	String url;
	public static String URL_TO_BE = "WaitForURLToBe";
	public static String URL_CONTAINS = "WaitForURLContains";
	public static String URL_MATCHES_PATTERN = "WaitForURLPattern";
	public static String URL_NOT_TO_BE = "WaitForURLNotToBe";
	public static String URL_NOT_CONTAINS = "WaitForURLNotContains";
	/**
	 * Set only by validate in pattern mode, where compiling serves as a syntax check;
	 * executeExpectedCondition passes the raw text to urlMatches instead.
	 */
	protected Pattern pattern;

	public WaitForURLValidation(String url, String paramTimeOutString,
			String paramPollingIntervalString, String key,
			String statusIfConditionNotSatisfied) {
		super(paramTimeOutString, paramPollingIntervalString, key,
				statusIfConditionNotSatisfied);
		this.url=url;
	}

	@Override
	public void validate() {
		// The empty check applies to every function, including the pattern function. An empty
		// pattern compiles, and since urlMatches searches for the pattern anywhere in the URL,
		// it would match every URL.
		if(StringUtil.isNullorEmpty(url)){
			validationResults.add(ValidationResult.URL_EMPTY);
			validationStatus=false;
		}else if(CommonUtil.isCurrentQFunction(URL_MATCHES_PATTERN)){
			try{
				// Compiling "a[" throws PatternSyntaxException, which is recorded as an invalid
				// pattern instead of leaving validate as an exception.
				pattern=Pattern.compile(url);
			}catch(PatternSyntaxException e){
				validationResults.add(ValidationResult.REGX_PATTERN_INVALID);
				validationStatus=false;
			}

		}

		super.validate();
	}

	@Override
	public void logValidationMsgs() {
		// Both flags are checked separately, although validate sets at most one of them.
		if(validationResults.contains(ValidationResult.REGX_PATTERN_INVALID)){
			listOfValidationMsg.add("Invalid pattern '"+url+"' found. Please provide valid regular expression pattern");
		}
		if(validationResults.contains(ValidationResult.URL_EMPTY)){
			listOfValidationMsg.add("URL passed is empty. Please provide valid URL");
		}
		super.logValidationMsgs();
	}


	@Override
	public int logSuccessMsg()
	{
		String msg;
		if(CommonUtil.isCurrentQFunction(URL_TO_BE)){
			msg="Successfully waited for url to be '"+this.url+"'";
		}else if(CommonUtil.isCurrentQFunction(URL_CONTAINS)){
			msg="Successfully waited for url to contain '"+this.url+"'";
		}else if(CommonUtil.isCurrentQFunction(URL_NOT_TO_BE)){
			msg="Successfully waited for url not to be '"+this.url+"'";
		}else if(CommonUtil.isCurrentQFunction(URL_NOT_CONTAINS)){
			msg="Successfully waited for url not to contain '"+this.url+"'";
		}else{
			// The else covers pattern mode and any other name not matched above.
			msg="Successfully waited for url to contain regular expression pattern '"+this.url+"'";
		}
		return super.logAndStoreSuccessMsg(msg);
	}


	@Override
	public int handleExpectedConditionFailure()
	{
		String msg="";
		if(CommonUtil.isCurrentQFunction(URL_TO_BE)){
			// Each failure message includes timeOut, the wait length held by the base class, shown
			// in seconds.
			msg="The page URL didn't become '"+this.url+"' after waiting for '"+this.timeOut+"' seconds";
		}else if(CommonUtil.isCurrentQFunction(URL_CONTAINS)){
			msg="The page URL didn't contain '"+this.url+"' after waiting for '"+this.timeOut+"' seconds";
		}else if(CommonUtil.isCurrentQFunction(URL_NOT_TO_BE)){
			msg="Expected condition failed. The page URL was '"+this.url+"' even after waiting for '"+this.timeOut+"' seconds";
		}else if(CommonUtil.isCurrentQFunction(URL_NOT_CONTAINS)){
			msg="Expected condition failed.. The page URL contained '"+this.url+"' even  after waiting for '"+this.timeOut+"' seconds";
		}else if(CommonUtil.isCurrentQFunction(URL_MATCHES_PATTERN)){
			msg="The page URL didn't match Regular expression '"+this.url+"' even after waiting for '"+this.timeOut+"' seconds";
		}
		return super.logAndStoreExpectedConditionFailedMsg(msg);
	}


	public String getUrl()
	{
		return url;
	}

	/******************* Details of the method********************************
	 * This method waits till the URL of the page satisfies the condition of the
	 * current function (is, contains, matches pattern, is not, does not contain).
	 *************************************************************************/
	@Override
	public void executeExpectedCondition()
	{
		// The branches follow the same order as logSuccessMsg; the final else stands for
		// URL_NOT_CONTAINS and also catches any other name.
		ExpectedCondition condition;
		if(CommonUtil.isCurrentQFunction(URL_TO_BE)){
			condition=ExpectedConditions.urlToBe(url);
		}else if(CommonUtil.isCurrentQFunction(URL_CONTAINS)){
			condition=ExpectedConditions.urlContains(url);
		}else if(CommonUtil.isCurrentQFunction(URL_MATCHES_PATTERN)){
			// urlMatches gets the text rather than the compiled pattern; validate has already
			// confirmed that the text compiles.
			condition=ExpectedConditions.urlMatches(url);
		}else if(CommonUtil.isCurrentQFunction(URL_NOT_TO_BE)){
			// not() inverts the positive check, so URL_NOT_TO_BE ends the wait once the URL
			// differs from the text.
			condition=ExpectedConditions.not(ExpectedConditions.urlToBe(url));
		}else{
			condition=ExpectedConditions.not(ExpectedConditions.urlContains(url));
		}
		super.callSEWaitUntil(condition);
	}

}
