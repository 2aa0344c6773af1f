/*
 * Waits until the page title equals, contains, differs from or doesn't contain a given text. Which
 * of these applies depends on which of four function names is current. The title is kept as
 * passed, with no extra validation. executeExpectedCondition builds the Selenium condition for
 * that mode and runs it through callSEWaitUntil, and the success and failure methods use the same
 * mode test to word their messages.
 */
package com.dalletec.Wrappers.expectedcondition;

import com.dalletec.UtilLib.CommonUtil;

import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;

public class WaitForTitleValidation extends GeneralExpectedCondition
{
	/**
	 * Text the page title is compared with; every mode and every message uses it.
	 */
	String title;

	/**
	 * Mode names checked with CommonUtil.isCurrentQFunction in all three methods.
	 */
	public static String TITLE_TO_BE="WaitForTitleToBe";
	public static String TITLE_CONTAINS="WaitForTitleContains";
	public static String TITLE_NOT_TO_BE="WaitForTitleNotToBe";
	public static String TITLE_NOT_CONTAINS="WaitForTitleNotContains";


	public WaitForTitleValidation(String title, String paramTimeOutString,
			String paramPollingIntervalString, String key,
			String statusIfConditionNotSatisfied) {
		super(paramTimeOutString, paramPollingIntervalString, key,
				statusIfConditionNotSatisfied);
		this.title=title;
	}

	@Override
	public int logSuccessMsg()
	{
		String msg="";
		// Each branch appends to an empty string, so if no mode name matches, the logged message
		// is empty.
		if(CommonUtil.isCurrentQFunction(TITLE_TO_BE)){
			msg+="Successfully waited for title to be '"+this.title+"'";
		}else if(CommonUtil.isCurrentQFunction(TITLE_CONTAINS)){
			msg+="Successfully waited for title to contain '"+this.title+"'";
		}else if(CommonUtil.isCurrentQFunction(TITLE_NOT_TO_BE)){
			msg+="Successfully waited for title not to be '"+this.title+"'";
		}else if(CommonUtil.isCurrentQFunction(TITLE_NOT_CONTAINS)){
			msg+="Successfully waited for title to not contain '"+this.title+"'";
		}
		return super.logAndStoreSuccessMsg(msg);
	}

	@Override
	public int handleExpectedConditionFailure()
	{
		String msg="";
		if(CommonUtil.isCurrentQFunction(TITLE_TO_BE)){
			msg+="The page title didn't become '"+this.title+"'";
		}else if(CommonUtil.isCurrentQFunction(TITLE_CONTAINS)){
			msg+="The page title didn't contain '"+this.title+"'";
		}else if(CommonUtil.isCurrentQFunction(TITLE_NOT_TO_BE)){
			// For the negated modes, failure means the title still equalled or contained the text
			// when the wait ended.
			msg+="The page title was '"+this.title+"'";
		}else if(CommonUtil.isCurrentQFunction(TITLE_NOT_CONTAINS)){
			msg+="The page title contained '"+this.title+"'";
		}
		return super.logAndStoreExpectedConditionFailedMsg(msg);
	}

	public String getTitle()
	{
		return title;
	}

	/******************* Details of the method********************************
	 * This method uses page title. And waits till page title is, contains, is not
	 * or does not contain the string parameter, depending on the current function.
	 *************************************************************************/
	@Override
	public void executeExpectedCondition()
	{
		ExpectedCondition condition =null;
		if(CommonUtil.isCurrentQFunction(TITLE_TO_BE)){
			condition=ExpectedConditions.titleIs(getTitle());
		}else if(CommonUtil.isCurrentQFunction(TITLE_CONTAINS)){
			condition=ExpectedConditions.titleContains(getTitle());
		}else if(CommonUtil.isCurrentQFunction(TITLE_NOT_TO_BE)){
			// The negated modes wrap the positive condition in ExpectedConditions.not, so
			// TITLE_NOT_TO_BE with "Home" keeps polling while the title is exactly "Home".
			condition=ExpectedConditions.not(ExpectedConditions.titleIs(getTitle()));
		}else if(CommonUtil.isCurrentQFunction(TITLE_NOT_CONTAINS)){
			condition=ExpectedConditions.not(ExpectedConditions.titleContains(getTitle()));
		}
		super.callSEWaitUntil(condition);

	}

}
