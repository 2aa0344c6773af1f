package com.dalletec.Wrappers;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.Libraries.QualitiaSelenium;
import com.dalletec.exceptions.BrowserNotLaunchedException;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.NoSuchFrameException;

/**
 * Frame extends the WebObject class
 * 
 * and provides utility methods to handle
 * 
 * test operations that involve Frames in
 * 
 * a Web Application.
 * 
 * 
 */

public class Frame extends WebObject {

	private static final Logger logger = Logger.getLogger(Frame.class);

	/**
	 * SelectFrame selects the frame matching the specified criteria (identifier
	 * type and identifier value) from the object repository.
	 * 
	 * @param object
	 * @return 0 if the frame is selected, otherwise 1
	 */
	public int SelectFrame(ObjectInfo object) {
		// Returns 0 on success and 1 otherwise. BrowserNotLaunchedException is rethrown, and any
		// other exception is logged and gives 1.
		try {
			int result = 1;
			logger.debug("Start SelectFrame()");
			String objClass = getClass().getSimpleName().toString();
			String strMethod = Controller.strKeywordName;
			org.openqa.selenium.WebElement locator = exist(object);
			
			// EXISTLOCATORVALUE is read after the lookup to tell a missing locator value apart
			// from an element that was not found.
			if (locator == null && EXISTLOCATORVALUE == false) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed    Message: Failed to retrieve the locator value.");
				result = 1;
			} else if (locator == null) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed    Message: The " + objClass
						+ " does not exist , please verify");
				result = 1;
			}

			else {
				try {
					// Moves the driver's focus into the frame for all later commands until it is
					// switched back.
					QualitiaSelenium.getDriver().switchTo().frame(locator);
					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Passed    Message: The " + objClass
							+ " is selected successfully.");
					result = 0;
				}
				catch (NoSuchFrameException nsfe) {
					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed    Message: Failed to select the frame. "
									+ "Either the " + objClass
									+ " does not exist OR the given element is neither an IFRAME nor a FRAME element");
					result = 1;
				}
			}
			
			return result;
		} catch (BrowserNotLaunchedException bnle) {
			// Rethrown so a browser that never launched stops the step instead of being reported
			// as a frame failure.
			throw bnle;
		} catch (Exception ex) {
			logger.debug(ex);
			DataLogger.writeToDebugAndInfoLogs("Action: " + "SelectFrame" + " Status: "+ "Failed" +
					"    Message: " + "Failed to select the frame."+ex);
			return 1;
		}
	
	}

	/**
	 * Selects the frame matching the specified criteria (identifier
	 * type and identifier value) from the object repository, logging
	 * only to the debug log.
	 * 
	 * @param object
	 * @return 0 if the frame is selected, otherwise 1
	 */
	public int SelectFrameWithoutReporting(ObjectInfo object) {
		// Gives the same result codes as SelectFrame, but looks up the frame through
		// getFrameElement and writes messages only to the debug log.
		try {
			int result = 1;
			logger.debug("Start SelectFrame()");
			String objClass = getClass().getSimpleName().toString();
			String strMethod = Controller.strKeywordName;
			org.openqa.selenium.WebElement locator = getFrameElement(object);
			
			if (locator == null && EXISTLOCATORVALUE == false) {
				logger.debug("Action: " + strMethod+ "    Status: Failed    Message: Failed to retrieve the locator value.");
				result = 1;
			} else if (locator == null) {
				logger.debug("Action: " + strMethod+ "    Status: Failed    Message: The " + objClass
						+ " does not exist , please verify");
				result = 1;
			}

			else {
				try {
					QualitiaSelenium.getDriver().switchTo().frame(locator);
					logger.debug("Action: " + strMethod+ "    Status: Passed    Message: The " + objClass
							+ " is selected successfully.");
					result = 0;
				}
				catch (NoSuchFrameException nsfe) {
					logger.debug("Action: " + strMethod+ "    Status: Failed    Message: Failed to select the frame. "
									+ "Either the " + objClass
									+ " does not exist OR the given element is neither an IFRAME nor a FRAME element");
					result = 1;
				}
			}
			
			return result;
		} catch (BrowserNotLaunchedException bnle) {
			throw bnle;
		} catch (Exception ex) {
			logger.debug(ex);
			return 1;
		}
	
	}
	
	/**
	 * getFrameElement searches the element on the
	 * 
	 * web page matching the specified criteria
	 * 
	 * (identifier type and identifier value) and
	 * 
	 * returns the corresponding WebElement if the
	 * 
	 * element matches successfully
	 * 
	 * @param object
	 * @return WebElement which identifies the element
	 *         in the web page matching the specified
	 *         criteria
	 */
	private org.openqa.selenium.WebElement getFrameElement(ObjectInfo object)
	{
		org.openqa.selenium.WebElement element = null;
		WebObjectMsg = "";
		String locator = null;
		String locatorType = null;
		// A Page is located only by its XPATH locator. Other objects use their own locator type
		// and evaluated value.
		if( (object.getObjectClass()).equalsIgnoreCase("Page"))
		{
			locator= object.getLocator("XPATH");
			locatorType ="XPATH";
			if(locator == null)
			{
				logger.debug("XPATH is the only supported locator type for Page. Either the Page does not have an XPATH locator OR there are no locators at all for the Page.Please verify.");

			}
		}
		else
		{
			locatorType = object.getLocatorType();
			locator = object.getEvaluatedLocatorValue();
		}
		// Reset on every call. False means no locator value was found, and the callers read this
		// flag.
		EXISTLOCATORVALUE = true;
		if (locator == null) {
			EXISTLOCATORVALUE = false;
			WebObjectMsg = object.ObjectMsg;
		}
		
		if (locatorType == null || locatorType.equals("")) {
			logger.debug("Warning: The object '"
					+ object.getObjectName()
					+ "' of type '"
					+ object.getObjectClass()
					+ "' does not have a locator Type");
		}

		logger.debug("Validating the existence of the object '"
				+ object.getObjectName() + "' of type '"
				+ object.getObjectClass()
				+ "' having Identifier as " + locatorType + " = '"
				+ locator + "'");
		SetImplicitWaitToZeroWhenInImplicitMode();
		try {
			
			// Matches only ID, XPATH, LINK, CSS and NAME, ignoring case. Any other type leaves
			// element null. A null type or locator throws here, is caught below, and also yields
			// null.
			if (locatorType
					.equalsIgnoreCase("ID")) {
				element = QualitiaSelenium.getDriver().findElement(
						By.id(locator));
			} else if (locatorType
					.equalsIgnoreCase("XPATH")) {
				element = QualitiaSelenium.getDriver().findElement(
						By.xpath(locator));
			} else if (locatorType
					.equalsIgnoreCase("LINK")) {
				element = QualitiaSelenium.getDriver().findElement(
						By.linkText(locator));
			} else if (locatorType
					.equalsIgnoreCase("CSS")) {
				element = QualitiaSelenium.getDriver().findElement(
						By.cssSelector(locator));
			} else if (locatorType
					.equalsIgnoreCase("NAME")) {
				element = QualitiaSelenium.getDriver().findElement(
						By.name(locator));
			}
		} 
		catch (NoSuchElementException e) 
		{	
			// A frame that is not found gives null rather than an exception.
			logger.debug("NoSuchElementException occurred in getFrameElement",e);
			element = null;
		
		}
		catch (BrowserNotLaunchedException bnle)
		{
			throw bnle;
		}
		catch (Exception e) 
		{		
			logger.debug("Exception occurred in getFrameElement",e);
			element = null;
		}
		
		finally {
			// Runs on every exit path, including the rethrow, so the next lookup starts with these
			// wait flags reset.
			setExplicitWait = false;
			waitForObjectToExist = true;
		}

		return element;
		
	}
	
	/**
	 * This method waits for the frame to be available,
	 * and then selects it.
	 * @param objInfo
	 * @param timeOutString to specify the timeout limit
	 * @param pollingIntervalString interval period to 
	 * 		  check whether the frame is available or not.
	 * @param key key in which the step status is stored (0 when the frame is selected, else 1)
	 * @param statusIfConditionNotSatisfied status of the test step if
	 * 	the condition is not satisfied
	 * @return the status returned by QualitiaExpectedConditions
	 */
	@Override
	public int selectFrameWhenAvailable(final ObjectInfo objInfo, final String timeOutString, 
			final String pollingIntervalString, final String key, final String statusIfConditionNotSatisfied) {
		QualitiaExpectedConditions expectedConditions = new QualitiaExpectedConditions();
		return expectedConditions.selectFrameWhenAvailable(objInfo, timeOutString, 
				pollingIntervalString, key, statusIfConditionNotSatisfied);
	}

}
