package com.dalletec.Wrappers;

import com.thoughtworks.selenium.SeleniumException;
import com.dalletec.CI.CIFactory;
import com.dalletec.CI.CIHandler;
import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.ElementValidationResult;
import com.dalletec.Libraries.EngineProperties;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.Libraries.ObjectValidator;
import com.dalletec.Libraries.QualitiaSelenium;
import com.dalletec.Libraries.WebDriverKeysHandler;
import com.dalletec.UtilLib.CommonLogging;
import com.dalletec.UtilLib.CommonUtil;
import com.dalletec.UtilLib.FwUtil;
import com.dalletec.UtilLib.NumberUtil;
import com.dalletec.db.ObjectDBHelper;
import com.dalletec.exceptions.BrowserNotLaunchedException;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecutor;
import org.apache.commons.exec.ExecuteException;
import org.apache.commons.lang3.SystemUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.log4j.Logger;
import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.NoAlertPresentException;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.Point;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.interactions.Action;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Base for every web object type. Each action returns 0 when the step passes and 1 when it fails.
 * The Verify actions also return 2 when the object was found but its state differs from the
 * expected one. Lookup state such as EXISTLOCATORVALUE and WebObjectMsg lives in static fields
 * shared by all instances, so only one lookup can be in progress at a time.
 */
public abstract class WebObject extends QualitiaExpectedConditions {


	/**
	 * Cleared at the start of each lookup. It holds the object's message only when the object has
	 * no locator value.
	 */
	public static String WebObjectMsg = "";
	//Boolean set to true if the locator value exists. Set to false if not
	public static boolean EXISTLOCATORVALUE;
	/**
	 * Read only by the legacy and raw-locator lookups, which clear it again in their finally
	 * blocks.
	 */
	public static boolean setExplicitWait=false;
	/**
	 * false asks the legacy lookups for a zero implicit wait so that absence is reported at once.
	 * It is reset to true after each legacy lookup.
	 */
	public static boolean waitForObjectToExist = true;
	/**
	 * Wait budget in seconds, set by WaitForObject, which polls within it. The raw-locator and
	 * list lookups use it as their implicit wait while both flags are raised.
	 */
	public static long implicitWaitTime=0;
	private static final Logger _LOGGER = Logger.getLogger(WebObject.class);
	/**
	 * Picked once when the class loads, from the configured CI tool.
	 */
	private static final CIHandler _CIH = CIFactory.getInstance(GLOBALS.CONFIG_CITOOL);
	
	// Create method for MouseUp
	/** This action releases the mouse on a webelement locator
	 * 
	 * Required Parameters :
	 * 1.objectInfo (ObjectInfo object) - object repository reference of the webelement.
	 *  
	 *  
	 * Optional Parameters :
	 * 1.X (String x) - not used. 
	 * 2.Y (String y) - not used. 
	 *  
	 * @param ObjectInfo object, String x, String y
	 * 
	 */
	public int MouseUp(ObjectInfo object,String x,String y){
		// x and y are accepted for the keyword signature and are not used.
		int result=1;
		String  objClass= this.getClass().getSimpleName().toString();
		String strMethod= Controller.strKeywordName;
		org.openqa.selenium.WebElement query=null;
		
		//Retrieving the object
		query = exist(object);
	
		// The missing-locator check comes first. With a null element it tells "no locator value"
		// apart from "not found", because EXISTLOCATORVALUE is false only in the first case.
		if((query==null) && (!EXISTLOCATORVALUE ))
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed" + "    Message: Failed to retrieve the locator value.");
			result=1;
			return result;	
		}

		if(query==null)
		{
			//Case where the object does not exist
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed" + "    Message: The " + objClass  + " does not exist , please verify");
			result=1;
			return result;
		}
		
		try{
			Actions action= new Actions(QualitiaSelenium.getDriver());
			// Releases the mouse button over the element. It pairs with MouseDown, which leaves
			// the button held.
			action.release(query).perform();
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed" + "    Message: MouseUp is successful on " + objClass + ".");
		}catch (Exception e) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed" + "    Message: Failed to execute MouseUp on element locator.");
			DataLogger.writeToErrorLog("Action: " + strMethod + "    Status: Failed" + "    Message: Failed to execute MouseUp on element locator due to following exception: "+ e.toString());
			result=1;
			return result;
		}
			result=0;
		return result;		
	}
	
	// Create method for ScrollIntoView
	/** This action scrolls to a webelement locator
	 * 
	 * Required Parameters :
	 * 1.objectInfo (ObjectInfo object) - object repository reference of the webelement.
	 *  
	 * @param ObjectInfo object
	 * 
	 */
	public int ScrollIntoView(ObjectInfo object) {
		// There is no catch around the script call, so a script error reaches the caller.
		String strMethod = Controller.strKeywordName;

		org.openqa.selenium.WebElement locator = exist(object);

		if((locator==null) && (!EXISTLOCATORVALUE ))
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed" + "    Message: Failed to retrieve the locator value.");
			return 1;	
		}
		
		if(locator==null) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed" + "    Message: The object does not exist , please verify");
			return 1;
		}
		
		// true aligns the element's top with the top of the visible area.
		String code = "arguments[0].scrollIntoView(true); return true;";
		((JavascriptExecutor) QualitiaSelenium.getDriver()).executeScript(code,locator);
		DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed" + "    Message: Scrolled to object successfully");
		return 0;
	}

	// Create method for Click Button
	/**
	 * This Action clicks a WebElement locator
	 *
	 * Required Parameters: 
	 * 1.Object (ObjectInfo object) - object repository reference of the webelement
	 * 
	 * Optional Parameters: 
	 * 1.X (String x) - x co ordinate to be clicked. 
	 * 2.Y (String y) - y co ordinate to be clicked.
	 * 
	 * @param Object
	 * 
	 */
	public int ClickAt(ObjectInfo object, String x, String y) {
		//Initializing result to Fail Status by default
		int result = 1;
		// Coordinates are offsets from the element. An empty value means 0, and any other value
		// must parse as an integer after trimming.
		String objClass = this.getClass().getSimpleName().toString();
		String strMethod = Controller.strKeywordName;
		int intX = 0;
		int intY = 0;
		org.openqa.selenium.WebElement query = null;

		// Retrieving the X value
		if (x.equals("")) {
			DataLogger.writeToDebugAndInfoLogs("Since a valid value for X coordinate is not given, assuming the default value as '0'");
			intX = 0;
		} else {
			if (!NumberUtil.isInteger(x.trim())) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: The X value '"+ x+ "' is not a valid positive integer, please verify.");
				result = 1;
				return result;
			} else {
				intX = Integer.parseInt(x.trim());
			}
		}

		// Retrieving the Y value
		if (y.equals("")) {
			DataLogger.writeToDebugAndInfoLogs("Since a valid value for Y coordinate is not given, assuming the default value as '0'");
			intY = 0;
		} else {
			if (!NumberUtil.isInteger(y.trim())) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: The Y value '"+ y+ "' is not a valid positive integer, please verify.");
				result = 1;
				return result;
			} else {
				intY = Integer.parseInt(y.trim());
			}
		}

		// Retrieving the object
		query = exist(object);

		if ((query == null) && (!EXISTLOCATORVALUE)) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: Failed to retrieve the locator value.");
			result = 1;
			return result;
		}
		// Case where the object does not exist
		if (query == null) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: The "+ objClass+ " does not exist , please verify");
			result = 1;
			return result;
		}
		Actions builder = new Actions(QualitiaSelenium.getDriver());
		// The click lands at the offset position rather than at the element's default click point.
		builder.moveToElement(query,intX,intY).click().build().perform();
		DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Passed" + "    Message: Click is successful on "+ objClass+ " on the co-ordinates "+ intX+ ","+ intY);
		result = 0;		
		return result;
	}	
	// Create method for MouseDown
	/** This action mouse presses a webelement locator
	 * 
	 * Required Parameters :
	 * 1.objectInfo (ObjectInfo object) - object repository reference of the webelement.
	 *  
	 *  
	 * Optional Parameters :
	 * 1.X (String x) - not used. 
	 * 2.Y (String y) - not used. 
	 *  
	 * @param ObjectInfo object, String x, String y
	 * 
	 */
	public int MouseDown(ObjectInfo object,String x,String y){
		// x and y are not used. The button stays pressed after this step until a release.
		int result=1;
		String  objClass= this.getClass().getSimpleName().toString();
		String strMethod= Controller.strKeywordName;
		org.openqa.selenium.WebElement query=null;
		
		//Retrieving the object
		query = exist(object);
	
		if((query==null) && (!EXISTLOCATORVALUE ))
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed" + "    Message: Failed to retrieve the locator value.");
			return 1;	
		}
		
		if(query==null)
			{
				//Case where the object does not exist
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed" + "    Message: The " + objClass  + " does not exist , please verify");
				return 1;
			}
		
		try{
			Actions action= new Actions(QualitiaSelenium.getDriver());
			// The press is not released here. A later MouseUp or a drag action ends it.
			action.clickAndHold(query).perform();
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed" + "    Message: MouseDown is successful on " + objClass + ".");
			result=0;
			return result;
		}catch (Exception e) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed" + "    Message: Failed to execute MouseDown on element locator.");
			DataLogger.writeToErrorLog("Action: " + strMethod + "    Status: Failed" + "    Message: Failed to execute MouseDown on element locator due to following exception: "+ e.toString());
			result=1;
			return result;
		}
			
		
	}

	// Create method for MouseOver
	/**
	 * This Action mouse over action webelement locator
	 *
	 * Required Parameters: 
	 * 1.Object (ObjectInfo object) - object repository reference of the webelement
	 * 
	 * @param Object
	 */
	public int MouseOver(ObjectInfo object) {
		// Initializing result to Fail Status by default
		int result = 1;
		// Any failure while hovering is caught and reported as 1, unlike SetFocus.
		String objClass = this.getClass().getSimpleName().toString();
		String strMethod = Controller.strKeywordName;
		org.openqa.selenium.WebElement query = null;

		// Retrieving the object
		query = exist(object);

		// Retrieving the object
		if ((query == null) && (!EXISTLOCATORVALUE)) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: Failed to retrieve the locator value.");
			result = 1;
			return result;
		}

		if (query == null) {
			// Case where the object does not exist
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: The "+ objClass+ " does not exist , please verify");
			result = 1;
			return result;
		}

		try {
			Actions action = new Actions(QualitiaSelenium.getDriver());
			// Moves the pointer over the element, which raises hover effects such as menus.
			action.moveToElement(query).perform();
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Passed" + "    Message: The "+ objClass+ " is hovered successfully.");
		} catch (Exception e) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed"+ "    Message: Failed to execute MouseOver on element locator.");
			DataLogger.writeToErrorLog("Action: " + strMethod+ "    Status: Failed"+ "    Message: Failed to execute MouseOver on element locator due to following exception: "+ e.toString());
			result = 1;
			return result;
		}
		result = 0;
		return result;
	}
	
	
	// Create method for Click Button - ClickIfExists
	/**
	 * This Action clicks a WebElement locator if it exists
	 *
	 * Required Parameters: 
	 * 1.Object (ObjectInfo object) - object repository reference of the webelement
	 * 
	 * @param Object
	 */
	public int ClickIfExists(ObjectInfo object) {
		// Initializing result to Fail Status by default
		int result = 1;
		// An absent object passes with 0. Only a missing locator value fails.
		String objClass = this.getClass().getSimpleName().toString();
		String strMethod = Controller.strKeywordName;
		org.openqa.selenium.WebElement query = null;

		// Retrieving the object
		query = exist(object);

		// Retrieving the object
		if ((query == null) && (!EXISTLOCATORVALUE)) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
					+ "    Status: Failed" + "    Message: Failed to retrieve the locator value.");
			result = 1;
			return result;
		}

		if (query == null) {
			// Case where the object does not exists so returns without click
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Passed"+ "    Message: The "+ objClass+ " does not exist, continue without click.");
			// The click is skipped, and the step still counts as passed.
			result = 0;
			return result;
		} else {
			// Perform the click operation
			query.click();
			result = 0;
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Passed" + "    Message: The "+ objClass+ " is clicked successfully.");
			return result;
		}
	}
	
	// Create method for SetFocus
	/**
	 * This Action sets focus for the webelement locator
	 *
	 * Required Parameters: 
	 * 1.Object (ObjectInfo object) - object repository reference of the webelement
	 * 
	 * @param Object
	 */
	public int SetFocus(ObjectInfo object) {
		// Initializing result to Fail Status by default
		int result = 1;
		// Implemented as a pointer move onto the element, the same move as MouseOver. There is no
		// catch here, so driver errors reach the caller.
		String objClass = this.getClass().getSimpleName().toString();
		String strMethod = Controller.strKeywordName;
		org.openqa.selenium.WebElement query = null;

		// Retrieving the object
		query = exist(object);

		// Retrieving the object
		if ((query == null) && (!EXISTLOCATORVALUE)) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: Failed to retrieve the locator value.");
			result = 1;
			return result;
		}

		if (query == null) {
			// Case where the object does not exist
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: The "+ objClass+ " does not exist , please verify");
			result = 1;
			return result;
		}

		Actions action = new Actions(QualitiaSelenium.getDriver());
		action.moveToElement(query).build().perform();
		DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Passed" + "    Message: The focus is set on the "+ objClass+ ".");
		result = 0;
		return result;
	}
	
	//Create method for StorePropertyValue
	/**
	 * This Action stores a property value for a WebElement locator
	 *
	 * Required Parameters: 
	 * 1.Object (ObjectInfo object) - object repository reference of the webelement
	 * 2.Key (String strKey) - Key under which the property value must be stored
	 * 3.Property (String property) - The property whose value must be stored
	 * 
	 * @param Object, strKey, property
	 */
	public int StorePropertyValue(ObjectInfo object,String strKey,String property) {
		// Initializing result to Fail Status by default
		int result = 1;
		// Both key and property must be non-blank before the object is looked up.
		String objClass = this.getClass().getSimpleName().toString();
		String strMethod = Controller.strKeywordName;
		String  prop = null;
		org.openqa.selenium.WebElement query = null;
		
		// Evaluate key
		if (strKey == null || strKey.trim().equals("") || strKey.isEmpty()) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: The Key passed is not valid. Please Verify.");
			result =1;
			return result;
		}
		
		// Evaluate the property
		if (property == null || property.trim().equals("") || property.isEmpty()) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: The property passed is not valid. Please Verify.");
			result =1;
			return result;
		}
		
		//Retrieving the object
		query = exist(object);
	
		if((query==null) && (!EXISTLOCATORVALUE ))
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed" + "    Message: Failed to retrieve the locator value.");
			result=1;
			return result;	
		}

		if(query==null)
		{
			//Case where the object does not exist
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed" + "    Message: The " + objClass  + " does not exist , please verify");
			result=1;
			return result;	
		}
		
		// "text", in any case and trimmed, reads the rendered text. Any other name reads that
		// attribute.
		if (property.trim().equalsIgnoreCase("text")) {
			prop = query.getText();	
		} else {
			prop = query.getAttribute(property);
		}
		
		// A null attribute value means the property does not exist on the element, and the step
		// fails without storing anything.
		if (prop == null) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: The property '"+ property+ "' does not exist for the object.Failed to store the '" + property + "' property value."); 
			return 1;
		}
		
		//Storing the value in a key
		if (FwUtil.storeData(strKey, prop) == true) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Passed" + "    Message: " + property+ " property value '" + prop+ "' is stored successfully in the key '"+ strKey + "'.");
			result = 0;
		}else {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: Failed to store the '" + property + "' property value.");			
			result = 1;
		}
		return result;
	}
	
	// Create new method for Click Button
		/**
		 * This Action clicks a WebElement locator
		 *
		 * Required Parameters: 1.Object (ObjectInfo object) - object repository
		 * reference of the webelement
		 * 
		 * @param Object
		 */
		public int Click(ObjectInfo object) {
			// BrowserNotLaunchedException is rethrown so that the run stops. Every other exception
			// becomes a failed step, 1.
			try {
				_LOGGER.debug("Calling click()");
				// Initializing result to Fail Status by default
				int result = 1;
				String objClass = this.getClass().getSimpleName().toString();
				String strMethod = Controller.strKeywordName;
				org.openqa.selenium.WebElement query = null;

				// Retrieving the object
				query = exist(object);
				if ((query == null) && (!EXISTLOCATORVALUE)) {
					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
							+ "    Status: Failed" + "    Message: Failed to retrieve the locator value.");
					result = 1;
					return result;
				}

				if (query == null) {
					// Case where the object does not exist
					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
							+ "    Status: Failed" + "    Message: The " + objClass
							+ " does not exist , please verify");
					result = 1;
					return result;
				}

				// Perform the click operation
				query.click();
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
						+ "    Status: Passed" + "    Message: The " + objClass
						+ " is clicked successfully.");
				result = 0;
				return result;
			} catch (BrowserNotLaunchedException bnle) {
				// Let through to the caller so the run can stop rather than continue with a dead
				// browser.
				throw bnle;
			} catch (Exception ex) {
				DataLogger.writeToDebugAndInfoLogs(ex.getMessage());
				DataLogger.writeToErrorLog(ExceptionUtils.getStackTrace(ex));
				_LOGGER.debug("Error occurred >>" + ex);
				return 1;
			}
		}
	
		// Create new method for Click Button
			/**
			 * This Action clicks a WebElement locator using JavaScript
			 *
			 * Required Parameters: 1.Object (ObjectInfo object) - object repository
			 * reference of the webelement
			 * 
			 * @param Object
			 */
			public int ClickJS(ObjectInfo object) {
				// Same error handling as Click, but the click is dispatched by JavaScript on the
				// element.
				try {
					_LOGGER.debug("Calling click()");
					// Initializing result to Fail Status by default
					int result = 1;
					String objClass = this.getClass().getSimpleName().toString();
					String strMethod = Controller.strKeywordName;
					org.openqa.selenium.WebElement query = null;

					// Retrieving the object
					query = exist(object);
					if ((query == null) && (!EXISTLOCATORVALUE)) {
						DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
								+ "    Status: Failed" + "    Message: Failed to retrieve the locator value.");
						result = 1;
						return result;
					}

					if (query == null) {
						// Case where the object does not exist
						DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
								+ "    Status: Failed" + "    Message: The " + objClass
								+ " does not exist , please verify");
						result = 1;
						return result;
					}

					/* Perform the click operation*/
					JavascriptExecutor js = ((JavascriptExecutor) QualitiaSelenium.getDriver());
					// A script click does not go through the pointer, so an overlay or an element
					// that is not visible does not block it.
					js.executeScript("arguments[0].click();", query);
					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
							+ "    Status: Passed" + "    Message: The " + objClass
							+ " is clicked successfully.");
					result = 0;
					return result;
				} catch (BrowserNotLaunchedException bnle) {
					throw bnle;
				} catch (Exception ex) {
					DataLogger.writeToDebugAndInfoLogs(ex.getMessage());
					DataLogger.writeToErrorLog(ExceptionUtils.getStackTrace(ex));
					_LOGGER.debug("Error occurred >>" + ex);
					return 1;
				}
			}
	
	
	// Create new method for Click Button
	/**
	 * This Action clicks a WebElement locator using Action
	 *
	 * Required Parameters: 1.Object (ObjectInfo object) - object repository
	 * reference of the webelement
	 * 
	 * @param Object
	 */
	public int ClickAction(ObjectInfo object) {
		// Same error handling as Click. The click is sent through the Actions pointer chain.
		try {
			_LOGGER.debug("Calling click()");
			// Initializing result to Fail Status by default
			int result = 1;
			String objClass = this.getClass().getSimpleName().toString();
			String strMethod = Controller.strKeywordName;
			org.openqa.selenium.WebElement query = null;
			
			// Retrieving the object
			query = exist(object);
			if ((query == null) && (!EXISTLOCATORVALUE)) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
						+ "    Status: Failed" + "    Message: Failed to retrieve the locator value.");
				result = 1;
				return result;
			}

			if (query == null) {
				// Case where the object does not exist
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
						+ "    Status: Failed" + "    Message: The " + objClass
						+ " does not exist , please verify");
				result = 1;
				return result;
			}
			
			// Perform the click operation
			Actions acts = new Actions(QualitiaSelenium.getDriver());
			// The Actions click moves the pointer onto the element before clicking.
			acts.click(query);
			Action action = acts.build();
			action.perform();

			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
					+ "    Status: Passed" + "    Message: The " + objClass
					+ " is clicked successfully.");
			result = 0;
			return result;
		} catch (BrowserNotLaunchedException bnle) {
			throw bnle;
		} catch (Exception ex) {
			DataLogger.writeToDebugAndInfoLogs(ex.getMessage());
			DataLogger.writeToErrorLog(ExceptionUtils.getStackTrace(ex));
			_LOGGER.debug("Error occurred >>" + ex);
			return 1;
		}
	}
	
	// Create new method for VerifyExistence
	/**
	 * This Action verifies the existence of the webelement locator.
	 *
	 * Required Parameters: 1.Object (ObjectInfo object) - object repository
	 * reference of the webelement 2.Existence (String existence) - The expected
	 * existence of the webElement.
	 * 
	 * @param Object, existence
	 */
	public int VerifyExistence(ObjectInfo object, String existence) {
		// Initializing result to Fail Status by default
		int result = 1;
		String objClass = this.getClass().getSimpleName().toString();
		String strMethod = Controller.strKeywordName;
		org.openqa.selenium.WebElement query = null;
		boolean objExist = true;
		
		// Evaluate existence
		if (CommonUtil.isBoolean(existence) && !(existence.equals(""))&& !(existence.trim().isEmpty())) {
			// Anything that is not a boolean falls back to expecting the object to exist.
			objExist = Boolean.parseBoolean(existence.trim());
		} else {
			DataLogger.writeToDebugAndInfoLogs("Since a valid value for existence is not given, assuming the default value as 'TRUE'");
			objExist = true;
		}

		// Retrieving the object
		query = getElement(object);

		// Presence comes from a single immediate lookup, so an element that appears later counts
		// as absent.
		if ((query == null) && (!EXISTLOCATORVALUE)) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: Failed to retrieve the locator value.");
			result = 1;
			return result;
		}
		
		if (query != null) {
			if (objExist) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Passed" + "    Message: The "+ objClass+ " exists.");
				result = 0;
			} else {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: The "+ objClass+ " exists.");
				result = 2;
			}
		} else {
			if (objExist) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: The "+ objClass+ " does not exists.");
				result = 2;
			} else {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Passed" + "    Message: The "+ objClass+ " does not exist.");
				result = 0;
			}
		}
		return result;
	}
	
	// Create new method for VerifyVisiblity
	/**
	 * This Action verifies the visibility of the webelement locator.
	 *
	 * Required Parameters: 1.Object (ObjectInfo object) - object repository
	 * reference of the webelement 2.visibility (String visibility) - The expected
	 * visibility of the webElement.
	 * 
	 * @param Object, visibility
	 */
	public int VerifyVisibility(ObjectInfo object, String visibility) {
		// Initializing result to Fail Status by default
		int result = 1;
		// An absent object fails with 1 whatever visibility is expected. Only a found object can
		// give 2.
		String objClass = this.getClass().getSimpleName().toString();
		String strMethod = Controller.strKeywordName;
		org.openqa.selenium.WebElement query = null;
		boolean objVisible = true;
		
		// Evaluate Visibility
		if (CommonUtil.isBoolean(visibility) && !(visibility.equals(""))&& !(visibility.trim().isEmpty())) {
			objVisible = Boolean.parseBoolean(visibility.trim());
		} else {
			DataLogger.writeToDebugAndInfoLogs("Since a valid value for visibility is not given, assuming the default value as 'TRUE'");
			objVisible = true;
		}

		// Retrieving the object
		query = getElement(object);

		if ((query == null) && (!EXISTLOCATORVALUE)) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
					+ "    Status: Failed" + "    Message: Failed to retrieve the locator value.");
			result = 1;
			return result;
		}

		if (query == null) {
			// Case where the object does not exist
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
					+ "    Status: Failed" + "    Message: The " + objClass
					+ " does not exist , please verify");
			result = 1;
			return result;
		}

		// visible(query, true) yields 0 when displayed and 2 otherwise, and the expectation is
		// compared against that.
		int intVisible = visible(query, true);

		if (intVisible == 0) {
			if (objVisible) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Passed" + "    Message: The "+ objClass+ " is visible.");
				result = 0;
			} else {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: The "+ objClass+ " is visible.");
				result = 2;
			}
		} else {
			if (objVisible) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: The "+ objClass+ " is not visible.");
				result = 2;
			} else {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Passed" + "    Message: The "+ objClass+ " is not visible.");
				result = 0;
			}
		}
		return result;
	}
	
	// Create new method for VerifyEnability
	/**
	 * This Action verifies the enability of the webelement locator.
	 *
	 * Required Parameters: 1.Object (ObjectInfo object) - object repository
	 * reference of the webelement 2.enability (String enability) - The expected
	 * enablity of the webElement.
	 * 
	 * @param Object, enablity
	 */
	public int VerifyEnability(ObjectInfo object, String enablity) {
		// Initializing result to Fail Status by default
		int result = 1;
		// Same scheme as VerifyVisibility, using isEnabled. An absent object fails with 1.
		String objClass = this.getClass().getSimpleName().toString();
		String strMethod = Controller.strKeywordName;
		org.openqa.selenium.WebElement query = null;
		boolean objEnable = true;
		
		// Evaluate Enability
		if (CommonUtil.isBoolean(enablity) && !(enablity.equals(""))&& !(enablity.trim().isEmpty())) {
			objEnable = Boolean.parseBoolean(enablity.trim());
		} else {
			DataLogger.writeToDebugAndInfoLogs("Since a valid value for enability is not given, assuming the default value as 'TRUE'");
			objEnable = true;
		}

		// Retrieving the object
		query = getElement(object);

		if ((query == null) && (!EXISTLOCATORVALUE)) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: Failed to retrieve the locator value.");
			result = 1;
			return result;
		}

		if (query == null) {
			// Case where the object does not exist
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: The "+ objClass+ " does not exist , please verify");
			result = 1;
			return result;
		}

		// 0 means enabled and 2 means disabled.
		int intEnable = enabled(query, true);

		if (intEnable == 0) {
			if (objEnable) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Passed" + "    Message: The "+ objClass+ " is enabled.");
				result = 0;
			} else {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: The "+ objClass+ " is enabled.");
				result = 2;
			}
		} else {
			if (objEnable) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: The "+ objClass+ " is disabled.");
				result = 2;
			} else {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Passed" + "    Message: The "+ objClass+ " is disabled.");
				result = 0;
			}
		}
		return result;
	}
	
	/**
	 * Gets an element from currently active page/frame
	 * @param object to get the element for
	 * @return Web Element
	 */
	protected org.openqa.selenium.WebElement getElement(ObjectInfo object) {
		// Single immediate lookup in the current page or frame. Unlike exist, it ignores the
		// object's wait settings and never tries SmartLocator. The Verify and StoreExistence
		// actions use it so that absence is reported without waiting.
		org.openqa.selenium.WebElement element = null;
		WebObjectMsg = "";
		String locator = null;
		String locatorType = null;
		
		// Page objects can only be located by XPATH. A Page without one ends up with a null
		// locator and EXISTLOCATORVALUE false.
		if (object.getObjectClass().equalsIgnoreCase("Page")) {
			locator = object.getLocator("XPATH");
			locatorType = "XPATH";
			if (locator == null) {
				String msg = "XPATH is the only supported locator type for Page. Either the Page does not have an XPATH locator OR there are no locators at all for the Page." + "Please verify.";
				DataLogger.writeToDebugAndInfoLogs(msg);
			}
		} else {
			locatorType = object.getLocatorType();
			locator = object.getEvaluatedLocatorValue();
		}

		// Set before the null check, so a false value always means this lookup had no locator
		// value.
		EXISTLOCATORVALUE = true;

		if (locator == null) {
			EXISTLOCATORVALUE = false;
			WebObjectMsg = object.ObjectMsg;
			return null;
		}

		if (locatorType == null || locatorType.equals("")) {
			String msg = "Warning: The object '" + object.getObjectName() + "' of type '" + object.getObjectClass() + "' does not have a locator Type";
			DataLogger.writeToDebugAndInfoLogs(msg);
			return null;
		}
		
		// The Angular wait runs before the driver wait is dropped to zero, so pending Angular work
		// settles first.
		waitForAngularObject(locator,locatorType);
		DataLogger.writeToDebugAndInfoLogs("Validating the existence of the object '" + object.getObjectName() + "' of type '" + object.getObjectClass() + "' having Identifier as "+ locatorType + " = '" + locator + "'");
		
		//Setting the implicit and explicit waits
		SetImplicitWaitToZeroWhenInImplicitMode();

		// The implicit wait is zero here in implicit mode, so a missing element throws
		// NoSuchElementException at once.
		try {
			if (locatorType.equalsIgnoreCase("ID")) {
				element = QualitiaSelenium.getDriver().findElement(By.id(locator));
			} else if (locatorType.equalsIgnoreCase("XPATH")) {
				element = QualitiaSelenium.getDriver().findElement(By.xpath(locator));
			} else if (locatorType.equalsIgnoreCase("LINK")) {
				element = QualitiaSelenium.getDriver().findElement(By.linkText(locator));
			} else if (locatorType.equalsIgnoreCase("CSS")) {
				element = QualitiaSelenium.getDriver().findElement(By.cssSelector(locator));
			} else if (locatorType.equalsIgnoreCase("NAME")) {
				element = QualitiaSelenium.getDriver().findElement(By.name(locator));
			} else {
				DataLogger.writeToDebugAndInfoLogs("The locator type '" + locatorType + "' is not supported. Only ID, XPATH, LINK, CSS and NAME is supported");
				return null;
			}
		} catch (NoSuchElementException e) {
			// Not found is an expected outcome here. It is written only to the debug log and the
			// element stays null.
			DataLogger.writeToDebugLog("Exception occurred. StackTrace:" + e.getStackTrace().toString() + "Message: " + e.getMessage().toString());
		} catch (BrowserNotLaunchedException e) {
			throw e;
		} catch (Exception e) {
			String msg = "Exception occurred. StackTrace:" + e.getStackTrace().toString() + "Message: " + e.getMessage().toString();
			DataLogger.writeToInfoLog(msg);
			DataLogger.writeToDebugAndErrorLogs(msg);
			_LOGGER.error(msg);
			element = null;
		} finally {
			// Restores the implicit maximum after the zero-wait lookup. In explicit mode the wait
			// was not changed and is left alone.
			if (QualitiaSelenium.getSelectedWaitMode() == CONSTANTS.WaitMode.IMPLICIT) {
				QualitiaSelenium.getDriver().manage().timeouts().implicitlyWait(QualitiaSelenium.getMaximumFindObjectTimeImplicit(),TimeUnit.SECONDS);
			}
		}
		
		// return null if element is not found
		if (element == null) {
			_LOGGER.debug("Cannot highlight null element");
			return null;
		} else {
			FwUtil.highlightElement(QualitiaSelenium.getDriver(), object, element);
		}
		return element;
	}
	
	/**
	 * Main lookup used by the actions. Steps in order: pick the locator (Page objects use XPATH
	 * only), reset and set EXISTLOCATORVALUE, run the Angular wait, find the element in the
	 * object's wait mode, fall back to SmartLocator on a miss, record validation data on a hit,
	 * then highlight. Returns null when the element is not found.
	 */
	public org.openqa.selenium.WebElement exist(ObjectInfo object) {
		org.openqa.selenium.WebElement element = null;
		WebObjectMsg = "";
		String locator = null;
		String locatorType = null;
		
		if (object.getObjectClass().equalsIgnoreCase("Page")) {
			locator = object.getLocator("XPATH");
			locatorType = "XPATH";
			if (locator == null) {
				String msg = "XPATH is the only supported locator type for Page. Either the Page does not have an XPATH locator OR there are no locators at all for the Page." + "Please verify.";
				DataLogger.writeToDebugAndInfoLogs(msg);
			}
		} else {
			locatorType = object.getLocatorType();
			locator = object.getEvaluatedLocatorValue();
		}

		// The flag is static, so it is reset on every lookup. Otherwise a failure from an earlier
		// object would leak into this one.
		EXISTLOCATORVALUE = true;

		if (locator == null) {
			EXISTLOCATORVALUE = false;
			WebObjectMsg = object.ObjectMsg;
			return null;
		}

		// A locator without a type returns null while EXISTLOCATORVALUE stays true. Callers
		// therefore report "does not exist" rather than "failed to retrieve the locator value".
		if (locatorType == null || locatorType.equals("")) {
			String msg = "Warning: The object '" + object.getObjectName() + "' of type '" + object.getObjectClass() + "' does not have a locator Type";
			DataLogger.writeToDebugAndInfoLogs(msg);
			return null;
		}
		waitForAngularObject(locator,locatorType);
		DataLogger.writeToDebugAndInfoLogs("Validating the existence of the object '" + object.getObjectName() + "' of type '" + object.getObjectClass() + "' having Identifier as "+ locatorType + " = '" + locator + "'");

		// The chosen mode decides whether the object's own timeout and polling are used or only
		// the global implicit maximum.
		CONSTANTS.WaitMode mode = getMode(object);

		// The object's timeout and polling may still be -1 here. getWebElementExplicit replaces
		// each -1 with the configured value.
		if (mode == CONSTANTS.WaitMode.EXPLICIT) {
			element = getWebElementExplicit(locator, locatorType,
					object.getTimeOut(), object.getPollingInterval());
		} else if (mode == CONSTANTS.WaitMode.IMPLICIT) {
			element = getWebElementImplicit(locator, locatorType,
					QualitiaSelenium.getMaximumFindObjectTimeImplicit());
		}
		
		// SmartLocator is tried only after the normal lookup has returned null. It can replace the
		// object's locators, see findUpdatedElement.
		if (element == null) {
			element = findUpdatedElement(object);
		} else {
			// The first successful find of a SmartLocator object captures its validation data.
			// Later recovery in findUpdatedElement depends on that data existing.
			if (object.getValidationData() == null && object.getSmartLocator()) {
				setObjectValidationData(object, element);
			}
		}

		// return null if element is not found
		if (element == null) {
			_LOGGER.debug("Cannot highlight null element");
			return null;
		} else {
			FwUtil.highlightElement(QualitiaSelenium.getDriver(), object, element);
		}

		return element;
	}
	
	/**
	 * SmartLocator recovery. It returns null when the object has SmartLocator off or the run is on
	 * a mobile platform. On success it mutates the shared ObjectInfo, so every later step in the
	 * run uses the recovered XPATH.
	 */
	private org.openqa.selenium.WebElement findUpdatedElement(ObjectInfo objectInfo) {
		org.openqa.selenium.WebElement element = null;
		if (!objectInfo.getSmartLocator()) {
			return null;
		}
		
		if (CommonUtil.isCurrentWebExecutionPlatformMobile()) {
			_LOGGER.warn("Cannot use SmartLocator in Mobile Platforms");
			return null;
		}
		DataLogger.writeToDebugAndInfoLogs("Trying to find element with new locator value." + "'" + objectInfo.getObjectName() + "'"); 
		ElementValidationResult elementValidationResult = ObjectValidator.getUpdatedElement(QualitiaSelenium.getDriver(), objectInfo.getValidationData());
		 // A null result or a status of -1 means no replacement element was found, and the method
		 // returns null.
		 if(elementValidationResult != null && elementValidationResult.getStatus() != -1) {
			 element = elementValidationResult.getWebElement();
			 // All existing locators are dropped and only the recovered XPATH is set. The log
			 // message below reads the new value through getEvaluatedLocatorValue, so it must come
			 // after this.
			 objectInfo.removeLocators();
			 objectInfo.setLocator("XPATH", elementValidationResult.getXpath());
			 objectInfo.setValidationData(elementValidationResult.getUpdatedData());
			 // In offline mode the recovered locator is kept only in memory for this run and is
			 // not written to the database.
			 if(!GLOBALS.CONFIG_OFFLINE) {
				 try {
					 // A timeout of -1 is stored as the configured explicit maximum, cast to int
					 // for the database call.
					 long timeout = objectInfo.getTimeOut() != -1 ? objectInfo.getTimeOut() : QualitiaSelenium.getMaximumFindObjectTimeExplicit();
					 boolean value = ObjectDBHelper.updateObjectProperties(objectInfo.getObjectID(), elementValidationResult.getXpath(), elementValidationResult.getUpdatedData(), (int)timeout);
					 if(!value) {
						 DataLogger.writeToDebugAndInfoLogs("Unable to save to database");
					 }
				 }catch(Exception ex) {
					 // A failed database write is only logged. The recovered element is still
					 // returned and the step continues.
					 DataLogger.writeToDebugAndInfoLogs("Unable to save to database: " + ex.getMessage());
				 }
			 }
			 DataLogger.writeToDebugAndInfoLogs("Existing locator value did not work for the object '" + objectInfo.getObjectName() + "'." + "<b>SmartLocator</b> has modified the locator value to " + objectInfo.getEvaluatedLocatorValue() +"."); 
		 } else {
			 DataLogger.writeToDebugAndInfoLogs("Failed to identify the object using current locator value '"+ objectInfo.getEvaluatedLocatorValue() +"'. Please relearn the object using Object Spy.");
		 }
		 return element;
	}
	
	/**
	 * Generates validation data for a found element and stores it on the object, and in the
	 * database unless offline. It does nothing on mobile platforms or when the generator returns
	 * null.
	 */
	private void setObjectValidationData(ObjectInfo objectInfo, org.openqa.selenium.WebElement element) {
		if (CommonUtil.isCurrentWebExecutionPlatformMobile()) {
			_LOGGER.warn("Cannot use SmartLocator in Mobile Platforms");
			return;
		}
		// Same -1 rule as in findUpdatedElement: the configured explicit maximum is persisted in
		// place of the "not set" marker.
		long timeout = objectInfo.getTimeOut() != -1 ? objectInfo.getTimeOut() : QualitiaSelenium.getMaximumFindObjectTimeExplicit();
		String data = ObjectValidator.genValidationData(QualitiaSelenium.getDriver(), element);
		if(data != null) {
			objectInfo.setValidationData(data);
			 if(!GLOBALS.CONFIG_OFFLINE) {
				 try {
					 boolean value = ObjectDBHelper.updateObjectProperties(objectInfo.getObjectID(), objectInfo.getEvaluatedLocatorValue(), data, (int)timeout );
					 
					 if(!value) {
						 DataLogger.writeToDebugAndInfoLogs("Unable to save to database ");
					 }
				 }catch(Exception ex) {
					 DataLogger.writeToDebugAndInfoLogs("Unable to save to database: " + ex.getMessage());
				 }
			 }
		}
	}
	
	/**
	 * Wait mode for one object. It uses the engine-wide mode only while both the object's timeout
	 * and polling interval hold the -1 "not set" marker. Any other value forces explicit mode.
	 * Example: timeout 10 with polling -1 is explicit, waiting 10 s and polling at the configured
	 * interval.
	 */
	private CONSTANTS.WaitMode getMode(ObjectInfo object){
		
		long timeOut = object.getTimeOut();
		long pollingInterval = object.getPollingInterval();
		
		// Both values must be -1. An object with only a polling interval set is still treated as
		// explicit.
		if (timeOut == -1L &&
				pollingInterval== -1L) {
			return QualitiaSelenium.getSelectedWaitMode();
		} else {
			return CONSTANTS.WaitMode.EXPLICIT;
		}
		
		
	}
	
	/**
	 * Explicit lookup. timeOut is in seconds and pollingInterval in milliseconds, and -1 in either
	 * selects the configured value. Example: timeOut -1 with pollingInterval 500 waits the
	 * configured maximum and polls every 500 ms. Returns null on timeout, on an unsupported
	 * locator type, or on any other error. BrowserNotLaunchedException is always rethrown.
	 */
	protected org.openqa.selenium.WebElement getWebElementExplicit(String locator, String locatorType, long timeOut, long pollingInterval) {
		long evaluatedTimeout = 0;
		long evaluatedPollingInterval = 0;
		
		// The original arguments are kept so the timeout message can say whether each value came
		// from the config settings or the object properties.
		if (timeOut == -1L) {
			evaluatedTimeout = QualitiaSelenium.getMaximumFindObjectTimeExplicit();
		} else {
			evaluatedTimeout = timeOut;
		}

		if (pollingInterval == -1L) {
			evaluatedPollingInterval = QualitiaSelenium.getPollingInterval();
		} else {
			evaluatedPollingInterval = pollingInterval;
		}
		
		// The implicit wait is switched off while waiting explicitly so that both waits do not add up;
		// it is restored in the finally block
		SetImplicitWaitToZeroWhenInImplicitMode();

		// The wait checks presence in the DOM only, not visibility or enabled state.
		WebDriverWait wait = new WebDriverWait(QualitiaSelenium.getDriver(),
				evaluatedTimeout, evaluatedPollingInterval);
		
		// A stale reference during polling is retried rather than ending the wait early.
		wait.ignoring(StaleElementReferenceException.class);
		
		org.openqa.selenium.WebElement element = null;
		try {
			if (locatorType.equalsIgnoreCase("ID")) {
				element = wait.until(ExpectedConditions
						.presenceOfElementLocated(By.id(locator)));
				return element;
			} else if (locatorType.equalsIgnoreCase("XPATH")) {
				element = wait.until(ExpectedConditions
						.presenceOfElementLocated(By.xpath(locator)));
				return element;
			} else if (locatorType.equalsIgnoreCase("LINK")) {
				element = wait.until(ExpectedConditions.presenceOfElementLocated(By.linkText(locator)));
				return element;
			} else if (locatorType.equalsIgnoreCase("CSS")) {
				element = wait.until(ExpectedConditions
						.presenceOfElementLocated(By.cssSelector(locator)));
				return element;
			} else if (locatorType.equalsIgnoreCase("NAME")) {
				element = wait.until(ExpectedConditions
						.presenceOfElementLocated(By.name(locator)));
				return element;
			} else {
				// An unsupported type does not throw. Execution falls through the finally block
				// and returns the null element.
				DataLogger.writeToDebugAndInfoLogs("The locator type '"
						+ locatorType
						+ "' is not supported. Only ID, XPATH, LINK, CSS and NAME is supported");
			}
		} catch (NoSuchElementException e) {
			DataLogger.writeToDebugLog("Exception occurred. StackTrace:"
					+ e.getStackTrace().toString() + "Message: "
					+ e.getMessage().toString());
			element = null;
		} catch (BrowserNotLaunchedException e) {
			throw e;
		} catch (TimeoutException e) {
			// Example text for timeout 30 from config and polling 500 from the object: "Timeout=30
			// from config settings and PollingInterval=500 ms from object properties".
			String msgToShow = "Could not find object using Explicit mode, Timeout={TO} from {TO_PLACE} and PollingInterval={PI} ms from {PI_PLACE}.";
			msgToShow = msgToShow.replace("{TO}", String.valueOf(evaluatedTimeout)).replace("{PI}",String.valueOf(evaluatedPollingInterval));
			
			if ( timeOut == -1L) {
				msgToShow = msgToShow.replace("{TO_PLACE}","config settings");
			} else {
				msgToShow = msgToShow.replace("{TO_PLACE}","object properties");
			}
			
			if ( pollingInterval == -1L) {
				msgToShow = msgToShow.replace("{PI_PLACE}","config settings");
			} else {
				msgToShow = msgToShow.replace("{PI_PLACE}","object properties");
			}

			DataLogger.writeToInfoLog(msgToShow);
			DataLogger.writeToDebugAndErrorLogs(msgToShow);
			_LOGGER.error(msgToShow);
			element = null;
		} catch (Exception e) {
			String msg = "Exception occurred. StackTrace:"
					+ e.getStackTrace().toString() + "Message: "
					+ e.getMessage().toString();
			DataLogger.writeToInfoLog(msg);
			DataLogger.writeToDebugAndErrorLogs(msg);
			_LOGGER.error(msg);
			element = null;
		} finally {
			// The implicit wait is put back only in implicit mode. In explicit mode it stays at
			// zero so it cannot add to later explicit waits.
			if (QualitiaSelenium.getSelectedWaitMode() == CONSTANTS.WaitMode.IMPLICIT) {
				QualitiaSelenium.getDriver()
						.manage()
						.timeouts()
						.implicitlyWait(
								QualitiaSelenium
										.getMaximumFindObjectTimeImplicit(),
								TimeUnit.SECONDS);
			}
		}

		return element;
	}
	
	/**
	 * Implicit lookup. A non-null timeOut sets the driver's implicit wait in seconds before the
	 * search, and that wait stays in effect afterwards. A null timeOut keeps whatever wait is
	 * already set.
	 */
	protected org.openqa.selenium.WebElement getWebElementImplicit(String locator, String locatorType, Long timeOut) {
		org.openqa.selenium.WebElement element = null;

		if (timeOut != null) {
			QualitiaSelenium.getDriver().manage().timeouts()
					.implicitlyWait(timeOut, TimeUnit.SECONDS);
		}
		
		// Retry for 2 attempts when a stale element exception occurs before giving up.
		int attempts = 0;
		 while(attempts < 2) {
		        try {
		        	if (locatorType.equalsIgnoreCase("ID")) {
						element = QualitiaSelenium.getDriver().findElement(
								By.id(locator));
						return element;
					} else if (locatorType.equalsIgnoreCase("XPATH")) {
						element = QualitiaSelenium.getDriver().findElement(
								By.xpath(locator));
						return element;
					} else if (locatorType.equalsIgnoreCase("LINK")) {
						element = QualitiaSelenium.getDriver().findElement(
								By.linkText(locator));
						return element;
					} else if (locatorType.equalsIgnoreCase("CSS")) {
						element = QualitiaSelenium.getDriver().findElement(
								By.cssSelector(locator));
						return element;
					} else if (locatorType.equalsIgnoreCase("NAME")) {
						element = QualitiaSelenium.getDriver().findElement(
								By.name(locator));
						return element;
					} else {
						DataLogger.writeToDebugAndInfoLogs("The locator type '"
								+ locatorType + "' is not supported. Only ID, XPATH, LINK, CSS and NAME is supported");
						return null;
					}
		        } catch (NoSuchElementException e) {
		            // Not found after the implicit wait returns null at once, with no retry. Only
		            // stale references are retried.
		            DataLogger.writeToDebugLog("Exception occurred. StackTrace:" + e.getStackTrace().toString() + "Message: " + e.getMessage().toString());
		            element = null;
		            return element;
		        }catch (BrowserNotLaunchedException e) {
					throw e;
		        }catch (StaleElementReferenceException e) {
		            // The first stale reference logs a retry and the second logs giving up.
		            // attempts then reaches 2 and the loop ends.
		            if(attempts < 1) {
		            	DataLogger.writeToDebugLog("StaleElementException occurred retrying." + "Message: " + e.getMessage().toString());
		            } else {
		            	DataLogger.writeToDebugLog("Element is Stale cannot get reference after" + 2 +  "attempts." + "Message: " + e.getMessage().toString());
		            }
		            attempts++;
		        } catch (Exception e) {
					String msg = "Exception occurred. StackTrace:"	+ e.getStackTrace().toString() + "Message: " + e.getMessage().toString();
					DataLogger.writeToInfoLog(msg);
					DataLogger.writeToDebugAndErrorLogs(msg);
					_LOGGER.error(msg);
					element = null;
					return element;
				}
		    }
		// Reached only after two stale-reference failures in a row, with element still null.
		return element;
	}
	
	/**
	 * List form of the explicit lookup. The same -1 rules apply, but the Long arguments must not
	 * be null because they are unboxed.
	 */
	protected List<org.openqa.selenium.WebElement> getWebElementsListExplicit(String locator, String locatorType, Long timeOut, Long pollingInterval) {
		long evaluatedTimeout = 0;
		long evaluatedPollingInterval = 0;
		
		if (timeOut.longValue() == -1L) {
			evaluatedTimeout = QualitiaSelenium.getMaximumFindObjectTimeExplicit();
		} else {
			evaluatedTimeout = timeOut;
		}

		if (pollingInterval.longValue() == -1L) {
			evaluatedPollingInterval = QualitiaSelenium.getPollingInterval();
		} else {
			evaluatedPollingInterval = pollingInterval;
		}
		
		// The implicit wait is switched off while waiting explicitly so that both waits do not add up;
		// it is restored in the finally block
		SetImplicitWaitToZeroWhenInImplicitMode();

		WebDriverWait wait = new WebDriverWait(QualitiaSelenium.getDriver(),
				evaluatedTimeout, evaluatedPollingInterval);
		
		wait.ignoring(StaleElementReferenceException.class);
		
		List<org.openqa.selenium.WebElement> elements = null;
		try {
			if (locatorType.equalsIgnoreCase("ID")) {
				// presenceOfAllElementsLocatedBy waits until at least one element matches. When
				// nothing appears in time the result is null from the timeout branch, not an empty
				// list.
				elements = wait.until(ExpectedConditions
						.presenceOfAllElementsLocatedBy(By.id(locator)));
				return elements;
			} else if (locatorType.equalsIgnoreCase("XPATH")) {
				elements = wait.until(ExpectedConditions
						.presenceOfAllElementsLocatedBy(By.xpath(locator)));
				return elements;
			} else if (locatorType.equalsIgnoreCase("LINK")) {
				elements = wait.until(ExpectedConditions
						.presenceOfAllElementsLocatedBy(By.linkText(locator)));
				return elements;
			} else if (locatorType.equalsIgnoreCase("CSS")) {
				elements = wait.until(ExpectedConditions
						.presenceOfAllElementsLocatedBy(By.cssSelector(locator)));
				return elements;
			} else if (locatorType.equalsIgnoreCase("NAME")) {
				elements = wait.until(ExpectedConditions
						.presenceOfAllElementsLocatedBy(By.name(locator)));
				return elements;
			} else {
				DataLogger.writeToDebugAndInfoLogs("The locator type '"
						+ locatorType
						+ "' is not supported. Only ID, XPATH, LINK, CSS and NAME is supported");
			}
		} catch (NoSuchElementException e) {
			DataLogger.writeToDebugLog("Exception occurred. StackTrace:"+ e.getStackTrace().toString() + "Message: "+ e.getMessage().toString());
			elements = null;
		} catch (BrowserNotLaunchedException e) {
			throw e;
		} catch (TimeoutException e) {
			String msg = "Could not find object using Explicit mode, Timeout={TO} from {TO_PLACE} and PollingInterval={PI} ms from {PI_PLACE}.";
			msg = msg.replace("{TO}", String.valueOf(evaluatedTimeout)).replace("{PI}",String.valueOf(evaluatedPollingInterval));
			
			if ( timeOut.longValue() == -1L) {
				msg = msg.replace("{TO_PLACE}","config settings");
			} else {
				msg = msg.replace("{TO_PLACE}","object properties");
			}
			
			if ( pollingInterval.longValue() == -1L) {
				msg = msg.replace("{PI_PLACE}","config settings");
			} else {
				msg = msg.replace("{PI_PLACE}","object properties");
			}

			DataLogger.writeToInfoLog(msg);
			DataLogger.writeToDebugAndErrorLogs(msg);
			_LOGGER.error(msg);
			elements = null;
		} catch (Exception e) {
			String msg = "Exception occurred. StackTrace:"+ e.getStackTrace().toString() + "Message: "+ e.getMessage().toString();
			DataLogger.writeToInfoLog(msg);
			DataLogger.writeToDebugAndErrorLogs(msg);
			_LOGGER.error(msg);
			elements = null;
		} finally {
			// Same restore rule as the single-element lookup: only implicit mode gets its implicit
			// wait back.
			if (QualitiaSelenium.getSelectedWaitMode() == CONSTANTS.WaitMode.IMPLICIT) {
				QualitiaSelenium.getDriver().manage().timeouts().implicitlyWait(
								QualitiaSelenium.getMaximumFindObjectTimeImplicit(), TimeUnit.SECONDS);
			}
		}

		return elements;
	}
	
	/**
	 * List form of the implicit lookup. findElements returns an empty list rather than throwing
	 * when nothing matches, so "none found" usually shows up as size 0.
	 */
	protected List<org.openqa.selenium.WebElement> getWebElementsListImplicit(String locator,String locatorType,Long timeOut) {
		List<org.openqa.selenium.WebElement> elements = null;

		if (timeOut != null) {
			QualitiaSelenium.getDriver().manage().timeouts().implicitlyWait(timeOut, TimeUnit.SECONDS);
		}
		
		// Retry for 2 attempts when a stale element exception occurs before giving up.
		int attempts = 0;
		 while(attempts < 2) {
		        try {
		                if (locatorType.equalsIgnoreCase("ID")) {
							elements = QualitiaSelenium.getDriver().findElements(By.id(locator));
							return elements;
						} else if (locatorType.equalsIgnoreCase("XPATH")) {
							elements = QualitiaSelenium.getDriver().findElements(By.xpath(locator));
							return elements;
						} else if (locatorType.equalsIgnoreCase("LINK")) {
							elements = QualitiaSelenium.getDriver().findElements(By.linkText(locator));
							return elements;
						} else if (locatorType.equalsIgnoreCase("CSS")) {
							elements = QualitiaSelenium.getDriver().findElements(By.cssSelector(locator));
							return elements;
						} else if (locatorType.equalsIgnoreCase("NAME")) {
							elements = QualitiaSelenium.getDriver().findElements(By.name(locator));
							return elements;
						} else {
							DataLogger.writeToDebugAndInfoLogs("The locator type '" + locatorType	+ "' is not supported. Only ID, XPATH, LINK, CSS and NAME is supported");
							return null;
						}
		        } catch (NoSuchElementException e) {
		        	DataLogger.writeToDebugLog("Exception occurred. StackTrace:"+ e.getStackTrace().toString()+ "Message: "+ e.getMessage().toString());
					elements = null;
					return elements;
		        }catch (BrowserNotLaunchedException e) {
					throw e;
		        }catch (StaleElementReferenceException e) {
		            if(attempts < 1) {
		            	DataLogger.writeToDebugLog("StaleElementException occurred retrying." + "Message: " + e.getMessage().toString());
		            } else {
		            	DataLogger.writeToDebugLog("Element is Stale cannot get reference after" + 2 +  "attempts." + "Message: " + e.getMessage().toString());
		            }
		            attempts++;
		        } catch (Exception e) {
		        	String msg = "Exception occurred. StackTrace:" + e.getStackTrace().toString() + "Message: " + e.getMessage().toString();
					DataLogger.writeToInfoLog(msg);
					DataLogger.writeToDebugAndErrorLogs(msg);
					_LOGGER.error(msg);
					elements = null;
					return elements;
				}
		    }
		return elements;
	}
	
	/**
	 * Legacy lookup driven by the static wait flags. It tries SmartLocator when the element is not
	 * found.
	 */
	@Deprecated
	protected org.openqa.selenium.WebElement exist(ObjectInfo object,boolean blnExistence) {
		org.openqa.selenium.WebElement element = null;
		WebObjectMsg="";
		String locator = null;
		String locatorType = null;
		
		if(object.getObjectClass().equalsIgnoreCase("Page")) {
			locator = object.getLocator("XPATH");
			locatorType = "XPATH";
			if(locator==null) {
				DataLogger.writeToDebugAndInfoLogs("XPATH is the only supported locator type for Page. Either the Page does not have an XPATH locator OR there are no locators at all for the Page." +
						"Please verify.");
			}
		} else {
			locatorType = object.getLocatorType();
			locator = object.getEvaluatedLocatorValue();
		}
		
		// A null locator only clears EXISTLOCATORVALUE and the lookup continues with it, unlike in
		// the current exist.
		EXISTLOCATORVALUE=true;
		if (locator==null)
		{
		EXISTLOCATORVALUE=false;
		WebObjectMsg = object.ObjectMsg;
		}

		if(locatorType==null || locatorType.equals(""))
			DataLogger.writeToDebugAndInfoLogs("Warning: The object '" + object.getObjectName() + "' of type '" + object.getObjectClass() + "' does not have a locator Type");
		
		waitForAngularObject(locator,locatorType);
		DataLogger.writeToDebugAndInfoLogs("Validating the existence of the object '" + object.getObjectName() + "' of type '" + object.getObjectClass() + "' having Identifier as "+ locatorType + " = '" + locator + "'");
		
		//Setting the implicit and explicit waits
		if (setExplicitWait) {
			// waitForObjectToExist false sets a zero wait, so a disappearance check returns at
			// once.
			if (waitForObjectToExist) {
				QualitiaSelenium.getDriver().manage().timeouts().implicitlyWait(QualitiaSelenium.getMaximumFindObjectTimeImplicit(),TimeUnit.SECONDS);
			} else {
				QualitiaSelenium.getDriver().manage().timeouts().implicitlyWait(0, TimeUnit.SECONDS);
			}
		} else {
			QualitiaSelenium.getDriver().manage().timeouts().implicitlyWait(QualitiaSelenium.getMaximumFindObjectTimeImplicit(),TimeUnit.SECONDS);
		}

		try {
			if (locatorType.equalsIgnoreCase("ID")) 
			{
				element = QualitiaSelenium.getDriver().findElement(By.id(locator));
			} 
			else if (locatorType.equalsIgnoreCase("XPATH")) 
			{
				element = QualitiaSelenium.getDriver().findElement(By.xpath(locator));
			} 
			else if (locatorType.equalsIgnoreCase("LINK")) 
			{
				element = QualitiaSelenium.getDriver().findElement(By.linkText(locator));
			} 
			else if (locatorType.equalsIgnoreCase("CSS")) 
			{
				element = QualitiaSelenium.getDriver().findElement(By.cssSelector(locator));
			} 
			else if (locatorType.equalsIgnoreCase("NAME")) {
				element = QualitiaSelenium.getDriver().findElement(By.name(locator));
			} else {
				DataLogger.writeToDebugAndInfoLogs("The locator type '" + locatorType + "' is not supported. Only ID, XPATH, LINK, CSS and NAME is supported");
				return null;
			}
		} catch (NoSuchElementException e) {
			DataLogger.writeToDebugLog("Exception occurred. StackTrace:" + e.getStackTrace().toString() + "Message: " + e.getMessage().toString());
			// Not found here goes straight to SmartLocator recovery, which may replace the
			// object's locators.
			element = findUpdatedElement(object);
		} catch (BrowserNotLaunchedException e) {
			throw e;
		} catch (Exception e) {
			String msg = "Exception occurred. StackTrace:" + e.getStackTrace().toString() + "Message: " + e.getMessage().toString();
			DataLogger.writeToInfoLog(msg);
			DataLogger.writeToDebugAndErrorLogs(msg);
			_LOGGER.error(msg);
			element = null;
		} finally {
			// Resetting in finally limits the flags to this one lookup, even when it throws.
			setExplicitWait = false;
			waitForObjectToExist = true;
		}

		if(object.getValidationData()  == null && object.getSmartLocator()) {
			setObjectValidationData(object, element);
		}
		// return null if element is not found
		if (element == null) {
			_LOGGER.debug("Cannot highlight null element");
			return null;
		} else {
			FwUtil.highlightElement(QualitiaSelenium.getDriver(), object, element);
		}

		return element;
	}
	
	/**
	 * Returns the matching elements for a legacy caller. The static wait flags choose the implicit
	 * wait, and the flags are cleared in finally.
	 */
	protected List<org.openqa.selenium.WebElement> Objectsexist(ObjectInfo object,boolean blnExistence) {
		List<org.openqa.selenium.WebElement> query=null;
		WebObjectMsg="";
		boolean existence = false;
		String locator = null;
	
		locator = object.getEvaluatedLocatorValue();
		
		String locatorType = object.getLocatorType();
		EXISTLOCATORVALUE=true;
		if (locator==null)
		{
			EXISTLOCATORVALUE=false;
			WebObjectMsg = object.ObjectMsg;
		}

		if(locatorType==null || locatorType.equals(""))
			DataLogger.writeToDebugAndInfoLogs("Warning: The object '" + object.getObjectName() + "' does not have a locator Type");
		
		DataLogger.writeToDebugAndInfoLogs("Validating the existence of the object '" + object.getObjectName() + "' having Identifier as "+ locatorType + " = '" + locator + "'");
		
		//Setting the implicit and explicit waits
		if (setExplicitWait) {
			// With both flags raised, the wait comes from implicitWaitTime as set by
			// WaitForObject. With setExplicitWait alone the wait is zero, so the search does not
			// block.
			if (waitForObjectToExist) {
				QualitiaSelenium.getDriver().manage().timeouts().implicitlyWait(implicitWaitTime,TimeUnit.SECONDS);
			} else {
				QualitiaSelenium.getDriver().manage().timeouts().implicitlyWait(0, TimeUnit.SECONDS);
			}
		} else {
			QualitiaSelenium.getDriver().manage().timeouts().implicitlyWait(QualitiaSelenium.getMaximumFindObjectTimeImplicit(),TimeUnit.SECONDS);
		}

		try {
			// findElements does not throw when nothing matches. existence therefore means the
			// search completed, not that anything was found.
			if (locatorType.equalsIgnoreCase("ID")) 
			{
				query = QualitiaSelenium.getDriver().findElements(By.id(locator));
				existence=true;
			} 
			else if (locatorType.equalsIgnoreCase("XPATH")) 
			{
				query = QualitiaSelenium.getDriver().findElements(By.xpath(locator));
				existence=true;
			} 
			else if (locatorType.equalsIgnoreCase("LINK")) 
			{
				query = QualitiaSelenium.getDriver().findElements(By.linkText(locator));
				existence=true;
			} 
			else if (locatorType.equalsIgnoreCase("CSS")) 
			{
				query = QualitiaSelenium.getDriver().findElements(By.cssSelector(locator));
				existence=true;
			} 
			else if (locatorType.equalsIgnoreCase("NAME")) {
				query = QualitiaSelenium.getDriver().findElements(By.name(locator));
				existence=true;
			} else {
				DataLogger.writeToDebugAndInfoLogs("The locator type '" + locatorType + "' is not supported. Only ID, XPATH, LINK, CSS and NAME is supported");
				return null;
			}
		} catch (NoSuchElementException e) {
			DataLogger.writeToDebugLog("Exception occurred. StackTrace:" + e.getStackTrace().toString() + "Message: " + e.getMessage().toString());
			
			existence=false;
			query = null;
		} catch (BrowserNotLaunchedException bnle) {
			throw bnle;
		} catch (Exception e) {
			DataLogger.writeToDebugAndErrorLogs("Exception occurred. StackTrace:" + e.getStackTrace().toString() + "Message: " + e.getMessage().toString());
			existence=false;
			query = null ;
		} finally {
			// The flags apply to a single lookup. Every path through the try clears them here.
			setExplicitWait = false;
			waitForObjectToExist = true;
		}

		if (blnExistence)
		{
			if (existence==false)
			{
				query=null;
			}
		}
		else
		{
			if (existence==true)
			{
				query=null;
			}
		}
		return query;
	}
	
	/**
	 * Raw-locator lookup used by DownloadFile. It does not use ObjectInfo, SmartLocator or
	 * highlighting.
	 */
	@Deprecated
	public org.openqa.selenium.WebElement exist(String locator,String locatorType) {
		org.openqa.selenium.WebElement element = null;
		
		if(locator==null)
			return element;

		if(locatorType==null || locatorType.trim().equals(""))
			DataLogger.writeToDebugAndInfoLogs("Warning: The object does not have a locator Type");
		
		waitForAngularObject(locator,locatorType);
		DataLogger.writeToDebugAndInfoLogs("Validating the existence of the object having Identifier as "+ locatorType + " = '" + locator + "'");
		
		//Setting the implicit and explicit waits
		if (setExplicitWait) {
			// Same flag rules as the other legacy lookups. implicitWaitTime applies only when both
			// flags are raised.
			if (waitForObjectToExist) {
				QualitiaSelenium.getDriver().manage().timeouts().implicitlyWait(implicitWaitTime,TimeUnit.SECONDS);
			} else {
				QualitiaSelenium.getDriver().manage().timeouts().implicitlyWait(0, TimeUnit.SECONDS);
			}
		} else {
			QualitiaSelenium.getDriver().manage().timeouts().implicitlyWait(QualitiaSelenium.getMaximumFindObjectTimeImplicit(),TimeUnit.SECONDS);
		}

		try {
			if (locatorType.equalsIgnoreCase("ID")) 
			{
				element = QualitiaSelenium.getDriver().findElement(By.id(locator));
				return element;
			} 
			else if (locatorType.equalsIgnoreCase("XPATH")) 
			{
				element = QualitiaSelenium.getDriver().findElement(By.xpath(locator));
				return element;
			} 
			else if (locatorType.equalsIgnoreCase("LINK")) 
			{
				element = QualitiaSelenium.getDriver().findElement(By.linkText(locator));
				return element;
			} 
			else if (locatorType.equalsIgnoreCase("CSS")) 
			{
				element = QualitiaSelenium.getDriver().findElement(By.cssSelector(locator));
				return element;
			} 
			else if (locatorType.equalsIgnoreCase("NAME")) {
				element = QualitiaSelenium.getDriver().findElement(By.name(locator));
				return element;
			} else {
				DataLogger.writeToDebugAndInfoLogs("The locator type '" + locatorType + "' is not supported. Only ID, XPATH, LINK, CSS and NAME is supported");
				return null;
			}
		} catch (NoSuchElementException e) {
			DataLogger.writeToDebugLog("Exception occurred. StackTrace:" + e.getStackTrace().toString() + "Message: " + e.getMessage().toString());
			element = null;
			return element;
		} catch (BrowserNotLaunchedException blne) {
			throw blne;
		} catch (Exception e) {
			DataLogger.writeToDebugAndErrorLogs("Exception occurred. StackTrace:" + e.getStackTrace().toString() + "Message: " + e.getMessage().toString());
			element = null ;
			return element;
		} finally {
			setExplicitWait = false;
			waitForObjectToExist = true;
			// In explicit mode the implicit wait is forced back to zero so it cannot add to
			// explicit waits. In implicit mode it keeps the value set above.
			if (QualitiaSelenium.getSelectedWaitMode() == CONSTANTS.WaitMode.EXPLICIT) {
				QualitiaSelenium.getDriver().manage().timeouts().implicitlyWait(0, TimeUnit.SECONDS);
			}
		}
	}
	
	/**
	 * List form of the raw-locator lookup, used by StoreChildCount. An unsupported type returns
	 * null. No match returns an empty list, as findElements gives.
	 */
	public List<org.openqa.selenium.WebElement> getElementsList(String locator,String locatorType) {
		List<org.openqa.selenium.WebElement> query=null;
		if(locator==null)
			return query;

		if(locatorType==null || locatorType.trim().equals(""))
			DataLogger.writeToDebugAndInfoLogs("Warning: The object does not have a locator Type");
		
		waitForAngularObject(locator,locatorType);
		DataLogger.writeToDebugAndInfoLogs("Validating the existence of the object having Identifier as "+ locatorType + " = '" + locator + "'");
		
		//Setting the implicit and explicit waits
		if (setExplicitWait) {
			// Same flag handling as the single-element raw lookup.
			if (waitForObjectToExist) {
				QualitiaSelenium.getDriver().manage().timeouts().implicitlyWait(implicitWaitTime,TimeUnit.SECONDS);
			} else {
				QualitiaSelenium.getDriver().manage().timeouts().implicitlyWait(0, TimeUnit.SECONDS);
			}
		} else {
			QualitiaSelenium.getDriver().manage().timeouts().implicitlyWait(QualitiaSelenium.getMaximumFindObjectTimeImplicit(),TimeUnit.SECONDS);
		}

		try {
			if (locatorType.equalsIgnoreCase("ID")) 
			{
				query = QualitiaSelenium.getDriver().findElements(By.id(locator));
				return query;
			} 
			else if (locatorType.equalsIgnoreCase("XPATH")) 
			{
				query = QualitiaSelenium.getDriver().findElements(By.xpath(locator));
				return query;
			} 
			else if (locatorType.equalsIgnoreCase("LINK")) 
			{
				query = QualitiaSelenium.getDriver().findElements(By.linkText(locator));
				return query;
			} 
			else if (locatorType.equalsIgnoreCase("CSS")) 
			{
				query = QualitiaSelenium.getDriver().findElements(By.cssSelector(locator));
				return query;
			} 
			else if (locatorType.equalsIgnoreCase("NAME")) {
				query = QualitiaSelenium.getDriver().findElements(By.name(locator));
				return query;
			} else {
				DataLogger.writeToDebugAndInfoLogs("The locator type '" + locatorType + "' is not supported. Only ID, XPATH, LINK, CSS and NAME is supported");
				return null;
			}
		} catch (NoSuchElementException e) {
			DataLogger.writeToDebugLog("Exception occurred. StackTrace:" + e.getStackTrace().toString() + "Message: " + e.getMessage().toString());
			query = null;
			return query;
		} catch (BrowserNotLaunchedException bnle) {
			throw bnle;
		} catch (Exception e) {
			DataLogger.writeToDebugAndErrorLogs("Exception occurred. StackTrace:" + e.getStackTrace().toString() + "Message: " + e.getMessage().toString());
			query = null ;
			return query;
		} finally {
			setExplicitWait = false;
			waitForObjectToExist = true;
			// Explicit mode must end with a zero implicit wait, as in exist(String,String).
			if (QualitiaSelenium.getSelectedWaitMode() == CONSTANTS.WaitMode.EXPLICIT) 
			{
				QualitiaSelenium.getDriver().manage().timeouts().implicitlyWait(0, TimeUnit.SECONDS);
			}
		}
	}
	
	/**
	 * Returns 0 when the displayed state matches blnVisible and 2 otherwise. The initial 1 is
	 * always overwritten. The element must not be null.
	 */
	public int visible(org.openqa.selenium.WebElement element, boolean blnVisible) {
		int stat = 1;
		boolean visible = false;
		
		// isDisplayed may throw for an element that has gone stale. No catch is made here.
		visible = element.isDisplayed();

		if (blnVisible) {
			if (visible) {
				stat = 0;
			} else {
				stat = 2;
			}
		} else {
			if (!visible) {
				stat = 0;
			} else {
				stat = 2;
			}
		}
		return stat;		
	}
	
	/**
	 * Returns 0 when the enabled state matches blnEditable and 2 otherwise, the same scheme as
	 * visible.
	 */
	public int enabled(org.openqa.selenium.WebElement element, boolean blnEditable)  {
		int stat = 1;
		boolean editable = false;
		
		editable = element.isEnabled();

		if (blnEditable) {
			if (editable)
				stat = 0;
			else
				stat = 2;
		} else {
			if (!editable)
				stat = 0;
			else
				stat = 2;
		}
		return stat;
	}
	
	/**
	 * Returns the exception's message. A Selenium exception caused by a refused connection is
	 * rethrown as SeleniumException, so the caller stops rather than logging a step failure.
	 */
	protected String getExceptionMessage(Exception e) {
		String msg = "";

		msg = e.getMessage();

		if (e.toString().contains("SeleniumException")
				&& e.getCause().toString().contains("ConnectException")
				& e.getMessage().contains("Connection refused")) {
			throw new SeleniumException(e);
		}
		return msg;
	}
	
	/**
	 * Waits for an object to appear or disappear within waitTime seconds. The budget goes into the
	 * static implicitWaitTime.
	 */
	@Deprecated
	public int WaitForObject(ObjectInfo object, String waitTime, String existence) {
		// A value that is not a boolean is treated as "should exist".
		boolean shouldExist = true;
		String strMethod = Controller.strKeywordName;

		// Determine the object state
		if ((CommonUtil.isBoolean(existence)) == false) {
			// Existence not a vaid boolean. Taking default existence as TRUE
			DataLogger.writeToDebugAndInfoLogs("Since a valid value for existence is not given, assuming the default value of 'TRUE'");
			shouldExist = true;
		} else {
			shouldExist = Boolean.parseBoolean(existence.trim());
		}

		// Assigning the wait value
		// If the wait time value is not passed, we are assigning the default time
		// to the implicit time
		if (waitTime.equals("") || waitTime.equals("") || waitTime.isEmpty()) {
			// waitTime not given. Hence taking the default value of the framework
			if(getMode(object) == CONSTANTS.WaitMode.IMPLICIT) {
				// An empty waitTime uses the framework maximum for the object's wait mode.
				implicitWaitTime = QualitiaSelenium
						.getMaximumFindObjectTimeImplicit();
			} else {
				implicitWaitTime = QualitiaSelenium
						.getMaximumFindObjectTimeExplicit();
			}
			
			DataLogger.writeToDebugAndInfoLogs("Since waittime is empty, assuming the default value as ="+ implicitWaitTime);
		} else {
			// Checking if the wait time is a numeric
			if (!(NumberUtil.isPostiveInteger(waitTime))) {
				//If the provided waittime is 0, we are having the implicitWaitTime to be zero
				if (!waitTime.equals("0")) {
					// Only positive integers or exactly "0" are accepted. Anything else fails the
					// step before any lookup.
					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
							+ "    Status: Failed" + "    Message: The waitTime value '"
							+ waitTime + "' is not a valid positive integer, please verify.");
					return 1;
				} else {
					// Zero gives a budget of 0, so the loop below looks up the object once.
					implicitWaitTime = 0;
				}
			} else {
				implicitWaitTime = Long.parseLong(waitTime.trim());
			}
		}
		// Polls with single immediate lookups until the object is in the expected state or the
		// budget of implicitWaitTime seconds has run out, sleeping one interval (in ms) between
		// looks. The first lookup always runs, so a budget of 0 still gets one.
		long sync = QualitiaSelenium.getIntervalTimeOut();
		long deadline = System.currentTimeMillis() + implicitWaitTime * 1000;
		org.openqa.selenium.WebElement element = null;
		while (((element = getElement(object)) != null) != shouldExist && System.currentTimeMillis() < deadline) {
			try {
				Thread.sleep(Math.min(sync, deadline - System.currentTimeMillis()));
			} catch (Exception ex) {

			}
		}

		String objClass = this.getClass().getSimpleName().toString();

		int result = 1;
		if (element != null) {
			if (shouldExist) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed" + "    Message: The " + objClass + " is present");
				result = 0;
			} else {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed" + "    Message: The " + objClass + " is present.");
				result = 1;
			}

		} else {
			if (shouldExist) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed" + "    Message: The " + objClass + " is not present.");
				result = 1;
			} else {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed" + "    Message: The " + objClass + " is not present.");
				result = 0;
			}
		}

		return result;
	}

	
	/**
	 * Resolves the locator string without searching the page. WebTable objects use XPATH only, and
	 * all others use the evaluated locator.
	 */
	public String getLocator( ObjectInfo object) {
		String locator = null;
		
		if(object.getObjectClass().equalsIgnoreCase("WebTable")) {
			locator = object.getLocator("XPATH");
			if(locator==null) {
				String msg = "XPATH is the only supported locator type for WebTable." + "Either the WebTable does not have an XPATH locator OR there are no locators at all for the WebTable." +
						"Please verify.";
				DataLogger.writeToDebugLog(msg);
			}
		} else {
			locator = object.getEvaluatedLocatorValue();
		}
		
		String locatorType = object.getLocatorType();
		
		// Same contract as the lookups: false with a null result means the object has no locator
		// value.
		EXISTLOCATORVALUE=true;
		if (locator==null)
		{
		EXISTLOCATORVALUE=false;
		locator=null;
		WebObjectMsg = object.ObjectMsg;
		return locator;
		}

		if(locatorType==null || locatorType.equals(""))
			DataLogger.writeToDebugAndInfoLogs("Warning: The object '" + object.getObjectName() + "' does not have a locator Type");
		
		DataLogger.writeToDebugAndInfoLogs("Validating the existence of the object '" + object.getObjectName() + "' having Identifier as "+ locatorType + " = '" + locator + "'");
		
		return locator ;
	}
	
	// Create new method for DoubleClick Button
	/**
	 * This Action double clicks a WebElement locator
	 *
	 * Required Parameters: 1.Object (ObjectInfo object) - object repository
	 * reference of the webelement
	 * 
	 * @param Object
	 */
	public int DoubleClick(ObjectInfo object) {
		// There is no catch around the double click, so driver errors reach the caller.
		String objClass = this.getClass().getSimpleName().toString();
		String strMethod = Controller.strKeywordName;
		org.openqa.selenium.WebElement query = null;

		// Retrieving the object
		query = exist(object);
		
		// Retrieving the object
		if ((query == null) && (!EXISTLOCATORVALUE)) 
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: Failed to retrieve the locator value.");
			return 1;
		}
		
		if (query == null) 
		{
			// Case where the object does not exist
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed"+ "    Message: The " + objClass+ " does not exist , please verify");
			return 1;
		}

		// Perform the double click operation
		Actions actionDoubleClick = new Actions(QualitiaSelenium.getDriver());
		actionDoubleClick.doubleClick(query).build().perform();

		DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Passed" + "    Message: The " + objClass+ " is double clicked successfully.");
		return 0;
	}
	
	// Create new method for RightClick Button
	/**
	 * This Action right clicks a WebElement locator and selects an option of the context menu
	 *
	 * Required Parameters: 1.Object (ObjectInfo object) - object repository
	 * reference of the webelement
	 * 
	 * @param Object
	 */
	public int RightClick(ObjectInfo object, String option) {
		String objClass = this.getClass().getSimpleName().toString();
		String strMethod = Controller.strKeywordName;
		org.openqa.selenium.WebElement query = null;

		// Evaluate option
		if (option.equals("")) {
			// Option not given. Hence taking the default value.
			DataLogger
					.writeToDebugAndInfoLogs("Since a valid value for the option to be selected is not given, assuming the default value as '1'");

		} else {
			// Checking if the option is a numeric
			if (!(NumberUtil.isInteger(option))) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
						+ "    Status: Failed" + "    Message: The option value '"
						+ option + "' is not a valid integer, please verify.");
				return 1;
			}
		}

		// Retrieving the object
		query = exist(object);

		// Retrieving the object
		if ((query == null) && (!EXISTLOCATORVALUE)) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: Failed to retrieve the locator value.");
			return 1;
		}

		if (query == null) {
			// Case where the object does not exist
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed"+ "    Message: The " + objClass+ " does not exist , please verify");
			return 1;
		}

		// An empty option means the first menu entry. Example: option "3" right-clicks, presses
		// Down three times, then Enter.
		int optionToClick = option.equals("") ? 1 : Integer.parseInt(option);

		Actions action = new Actions(QualitiaSelenium.getDriver()).contextClick(query);
		Actions finalAction = null;
		// One Down press is queued per option step. With option 0 no key is queued, finalAction
		// stays null and the perform step below throws, which the catch reports as a failure.
		for (; optionToClick > 0; optionToClick--) {
			finalAction = action.sendKeys(Keys.ARROW_DOWN);
		}

		try {
			// Enter confirms the highlighted context-menu entry. If it cannot be selected, the
			// action reports that the option may not exist.
			finalAction.sendKeys(Keys.RETURN).build().perform();
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Passed"+ "    Message: The " + objClass+ " is right clicked successfully.");
			return 0;
		} catch (Exception e) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed"+ "    Message: Failed to select the option. The option may not exist."+ "Please verify" + e.getMessage());
			return 1;
		}
	}
	
	// Create method for Click and choose OK on next confirmation
	/**
	 * This Action clicks an element and accepts the alert / confirmation popup that appears after its click
	 *
	 * Required Parameters: 1.Object (ObjectInfo object) - object repository reference of the webelement
	 * 
	 * @param object
	 */
	public int ClickandchooseOkOnNextConfirmation(ObjectInfo object) {
		// The click is logged as passed before the alert check. A missing alert then fails the
		// step even though the click happened.
		String objClass = this.getClass().getSimpleName().toString();
		String strMethod = Controller.strKeywordName;
		org.openqa.selenium.WebElement query = null;

		// Retrieving the object
		query = exist(object);
		
		if ((query == null) && (!EXISTLOCATORVALUE)) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: Failed to retrieve the locator value.");
			return 1;
		}
		
		if (query == null) {
			// Case where the object does not exist
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: The " + objClass + " does not exist , please verify");
			return 1;
		}
		
		// Click operation on the element which has a java script alert / confirm dialog
		query.click();
		DataLogger.writeToDebugAndInfoLogs("Action: "+ strMethod+ "    Status: Passed"+ "    Message: The "+ objClass+ " is clicked successfully.");
		
		//Checking whether an alert dialog / confirmation dialog is present on the browser which we are taking it as implicit validation
		//and we will choose the alert / ok on confirmation if it pops 
		Alert alert=null;
		try {
			
			// Checks for the alert only once, right after the click. An alert that opens later is
			// not seen.
			alert = QualitiaSelenium.getDriver().switchTo().alert();
						
		} catch (NoAlertPresentException e) {
			DataLogger.writeToDebugAndInfoLogs("Action: "+ Controller.strKeywordName+ "    Status: Failed"+ "    Message: An alert/confirmation dialog does not exist, please verify.");
			return 1;
		}
		// Accepting is the same as pressing OK on a confirmation.
		alert.accept();
		DataLogger.writeToDebugAndInfoLogs("Action: "+ Controller.strKeywordName+ "    Status: Passed"+ "    Message: The dialog is accepted.");
		return 0;
	}
	
	// Create new method for DragAndDrop Action
		/**
		 * This Action drags the element and drops it in another location which can be defined using x and y offsets.

		 *
		 * Required Parameters: 1.Object (ObjectInfo object) - object repository
		 * reference of the webelement and 2.Offsets (x and y offset values like 100 , -230 , +100,....)
		 * 
		 * @param Object
		 */
	public int DragAndDrop(ObjectInfo object,String offsetX,String offsetY) {
		// The object is looked up before the offsets are checked, so a missing object fails first.
		String objClass = this.getClass().getSimpleName().toString();
		String strMethod = Controller.strKeywordName;
		org.openqa.selenium.WebElement query = null;
		
		// Retrieving the object
		query = exist(object);
	
		if ((query == null) && (!EXISTLOCATORVALUE)) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: Failed to retrieve the locator value.");
			return 1;
		}
		
		if (query == null) {
			// Case where the object does not exist
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: The " + objClass + " does not exist , please verify");
			return 1;
		}
		
		// Evaluate offsetX
		if (offsetX == null || offsetX.trim().equals("")) {
			DataLogger.writeToDebugAndInfoLogs("Message: The offsetX passed is "+ offsetX+ " .Hence 'offsetX' parameter is considered as the default value '0'");
			offsetX = "0";
		} else {
			if (!(NumberUtil.isInteger(offsetX))) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed"+ "    Message: offsetX=" + offsetX + " is not a valid offset."+ "Please verify. Example of offsets are : 100, +100 , -230 , -500,....");
				return 1;
			}else {
				offsetX=offsetX.trim();
			}
		}
		
		// Evaluate offsetY
		if (offsetY == null || offsetY.trim().equals("")) {
			DataLogger.writeToDebugAndInfoLogs("Message: The offsetY passed is "+ offsetY+ " .Hence 'offsetY' parameter is considered as the default value '0'");
			offsetY = "0";
		} else {
			if (!(NumberUtil.isInteger(offsetY))) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed"+ "    Message: offsetY=" + offsetY + " is not a valid offset."+ "Please verify. Example of offsets are : 100, +100 , -230 , -500,....");
				return 1;
			} else {
				offsetY = offsetY.trim();
			}
		}
		
		// Integer.parseInt accepts a leading sign, so "+100" and "-230" both parse. Offsets are
		// relative to the element's current position.
		Actions action = new Actions(QualitiaSelenium.getDriver()).dragAndDropBy(query, Integer.parseInt(offsetX), Integer.parseInt(offsetY));
		action.build().perform();
		DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed" + "    Message: Drag and drop is successful on " + objClass + " with offsets ("+ offsetX +","+ offsetY+")");
		return 0;
	}
	
	// Create new method for ClickAndWait Button
	/**
	 * This Action clicks a WebElement locator and waits for the page load timeout
	 *
	 * Required Parameters: 1.Object (ObjectInfo object) - object repository
	 * reference of the webelement
	 * 
	 * @param Object
	 */
	public int ClickAndWait(ObjectInfo object) {
		// Always waits the full page-load timeout after the click, even if the page is ready
		// sooner.
		String objClass = this.getClass().getSimpleName().toString();
		String strMethod = Controller.strKeywordName;
		org.openqa.selenium.WebElement query = null;

		// Retrieving the object
		query = exist(object);
		if ((query == null) && (!EXISTLOCATORVALUE)) 
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: Failed to retrieve the locator value.");
			return 1;
		}
		
		if (query == null) {
			// Case where the object does not exist
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed"+ "    Message: The " + objClass+ " does not exist , please verify");
			return 1;
		}

		// Perform the click operation
		query.click();

		try {
			// A failed wait is only logged, and the step still passes.
			CommonUtil.Wait(QualitiaSelenium.getPageLoadTimeout());
		} catch (Exception ex) {
			DataLogger.writeToErrorLog(FwUtil.getStackTrace(ex));
			_LOGGER.error(ex);
		}
		DataLogger.writeToDebugAndInfoLogs("Action: "+ strMethod+ "    Status: Passed"+ "    Message: The "+ objClass + " is clicked successfully.");
		return 0;
	}	
	
	// Create method for StoreExitence
	/**
	 * This Action stores the existence of a object
	 * 
	 * Required Parameters :
	 * 1.objectInfo (ObjectInfo object) - object repository reference of the webelement.
	 * 2.Key (String strKey) - Key where the existence of the object is to be stored.
	 *  
	 * @param ObjectInfo object
	 * 
	 */
	public int StoreExistence(ObjectInfo object, String key) {
		// Stores "true" or "false" for the presence of the object after a single immediate lookup,
		// without SmartLocator. Only an invalid key or a store failure fails the step.
		String strMethod = Controller.strKeywordName;
		org.openqa.selenium.WebElement query=null;
		String existence = "";
		
		//Evaluate key
		if (key == null || key.trim().equalsIgnoreCase("")) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: The key passed is either null/empty , please verify.");
			return 1;
		}

		query = getElement(object);
		if (query == null) {
			existence = "false";
		} else {
			existence = "true";
		}

		//Storing the value in a key
		if (FwUtil.storeData(key, existence) == true) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Passed" + "    Message: The existence  '" + existence+ "' of the object is stored successfully in the key '"+ key + "'");
			return 0;
		} else {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: Failed to store the existence '" + existence+ "'  of the object in the key '" + key + "'");
			return 1;
		}
	}

	// Create method for ExecuteCommandLine
	/** This action executes a command line exe with arguments
	 * 
	 * Required Parameters :
	 * 1.filenamme (String fileName) - Executable file to be called with complete path.
	 * 2.args (args[]) - Arguments to be passed to the executable file. (null for no argument)	
	 * @param string filename, string[] args
	 * 
	 */
	public int ExecuteCommandLine(String fileName,String[] args) throws ExecuteException,IOException {
		// Runs an executable and waits for it to finish. commons-exec treats a non-zero exit code
		// as failure and throws ExecuteException, so a normal return gives the success exit value.
		CommandLine cmdLine = new CommandLine(fileName);

		// Adding the arguments
		if (args != null) {
			for (String strArg : args) {
				// Each argument is added on its own. commons-exec quotes arguments that contain
				// spaces.
				cmdLine.addArgument(strArg);
			}
		}
		
		// Creating the object for Default executor
		DefaultExecutor executor = new DefaultExecutor();

		//Executing the command and capturing the exit value
		int exitValue = executor.execute(cmdLine);
		
		//return the exit value
		return exitValue;
	}
	
	// Create method for DownloadFile
	/** 
	 * This Action clicks an object to download a file.
	 * 
	 * Required Parameters :
	 * 1.Locator (String locator) - locator value of the object to be clicked for download
	 * 2.LocatorType (String locatorType) - locator type of the object to be clicked for download
	 * 3.FolderPath (String folderpath) - path under which the file is to be downloaded
	 * 4.FileName (string fName) - name of the file to be stored after download (file name along with the extension like abc.txt)
	 * @param locator, locatorType ,folderpath, fName
	 */
	public int DownloadFile(String locator,String locatorType,String folderPath,String fName) {
		
		// Check order: mobile, Sauce, Remote, Auto Frame on General, locator, then locator type.
		// Each one fails with 1 before the element is looked up.
		if (CommonUtil.isCurrentWebExecutionPlatformMobile()) {
			CommonLogging.logActionNotSupportedOnMobileMessage(Controller.strKeywordName);
			return 1;
		}
		
		String warningMessage = "Download functionality is not supported in " + GLOBALS.WEB_EXECUTION_ENVIROMENT.toUpperCase() + " execution environment. You can build your own action as per Testbench-Sauce document.";
		// Sauce and Remote runs are refused because the file dialog runs on another machine. The
		// warning goes to the log and the CI handler.
		if(GLOBALS.WEB_EXECUTION_ENVIROMENT.equalsIgnoreCase(CONSTANTS.ExecutionEnvironment.Sauce.getEnvironment())) {
			_LOGGER.warn(warningMessage);
			_CIH.logErrorMessage("WARNING", warningMessage);
			return 1;
		}

		if(GLOBALS.WEB_EXECUTION_ENVIROMENT.equalsIgnoreCase(CONSTANTS.ExecutionEnvironment.Remote.getEnvironment())) {
			_LOGGER.warn(warningMessage);
			_CIH.logErrorMessage("WARNING", warningMessage);
			return 1;
		}

		String strMethod = Controller.strKeywordName;
		// Under Auto Frame a raw locator cannot be tied to a frame. The General version of this
		// action is therefore refused, and the object must be learned under its frame instead.
		if(Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getSelectFrame() && (this.getClass().equals(General.class))) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed" + "    Message: This action cannot be used with Auto Frame. Instead you can use the action " +
					Controller.strKeywordName + " of the required object type. So you can learn this object under a required Frame (if any) with locator type as "+ locatorType+
					" and locator as " + locator + " and then use it in this step");
			return 1;
		}
		
		// Variable delcaration
		String strAutoITPath = "";
		String debugLogFile = "";
		boolean writeData = false;
		String browser = QualitiaSelenium.getBrowser().trim();
		
		// Evaluate locator
		if (locator == null || locator.trim().isEmpty() || locator.isEmpty()) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: The locator is invalid , Please verify.");
			return 1;
		}

		// Evaluate locatorType
		if (locatorType == null || locatorType.trim().isEmpty() || locatorType.isEmpty()) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: The locator Type is invalid , Please verify.");
			return 1;
		}
		
		//Retrieving the object
		org.openqa.selenium.WebElement element = exist(locator, locatorType);
		
		// The raw-locator lookup uses the static wait flags, not per-object waits or SmartLocator.
		if (element == null) {
			// Case where the object does not exist
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: The object '" + locator + "' does not exist , please verify");
			return 1;
		}
		
		if (SystemUtils.IS_OS_WINDOWS) {
			// The generated script writes progress to the test case DebugLog.html only when a test
			// case log folder exists and debug logging is "True".
			if (DataLogger.LOGFOLDERS_MAP.containsKey("TCLogPath")	&& GLOBALS.CONFIG_DEBUGLOG.equalsIgnoreCase("True")) {
				debugLogFile = DataLogger.LOGFOLDERS_MAP.get("TCLogPath").toString()+ "/" + "DebugLog.html";
				writeData = true;
			}

			if (folderPath == null || folderPath.isEmpty() || folderPath.trim().isEmpty()) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: The folder path is invalid. Please Verify.");
				return 1;
			}

			// Making the folder path end with a single '/'
			if (folderPath.indexOf("/", folderPath.length() - 1) != -1) {
				// Strips one trailing "/" before one is appended. Example: "C:/dl/" and "C:/dl"
				// both become "C:/dl/".
				folderPath = folderPath.substring(0, folderPath.length() - 1);
			}

			folderPath = folderPath + "/";

			// Creating the AutoIT folder within the XML Path directory if it
			// doesn't exist
			if (DataLogger.createFolders(GLOBALS.CONFIG_XMLPATH + "/"+ "AutoIt") == true) {
				// Generated scripts are written under the XML path in an AutoIt folder. If that
				// folder cannot be created the step fails.
				strAutoITPath = GLOBALS.CONFIG_XMLPATH + "/" + "AutoIt";
			} else {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: Failed to create the AutoIT script files.");
				return 1;
			}

			// Checking if autoit tool is present
			String autoITPath = GLOBALS.CONFIG_AUTOITPATH;
			// Without the AutoIt compiler the action falls back to clicking and
			// QualitiaSelenium.downloadFile. Its status is returned as the result, and it is
			// logged as passed.
			String autoITTool = autoITPath + "/" + "Aut2Exe" + "/"+ "Aut2exe.exe";
			if (autoITTool.isEmpty() || !(new File(autoITTool).exists())) {
				// Stays 1 if downloadFile throws, so the fallback then returns a failure.
				int status = 1;
				try {
					element.click();
					DataLogger.writeToDebugLog("The object '" + locator + "' is clicked.");
				} catch (Exception e) {
					_LOGGER.error("DownloadFile() element click throws an exception.",e);
				}
				try {
					status = QualitiaSelenium.downloadFile(folderPath, fName);
					
					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Passed" + "    Message: The file is downloaded. Please check the default download location");
					return status;
				} catch (Exception e) {
					_LOGGER.error("DownloadFile() throws a Generic exception.",e);
					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: An error occurred .Error:"+ e.getMessage());
					DataLogger.writeToErrorLog("Action: " + strMethod+ "    Status: Failed" + "    Message: An exception occurred .Error:"+ FwUtil.getStackTrace(e));
				}
				return status;
			}

			// Generating the autoit script
			String fileName = UUID.randomUUID().toString().replace("-", "");
			String autFile = strAutoITPath + "/" + fileName + ".au3";
			String autCompileFile = strAutoITPath + "/"+ fileName + ".exe";

			// Case where the browser is not IE, FireFox, Chrome or Safari
			if (!(browser.equalsIgnoreCase("iexplore"))&& !(browser.equalsIgnoreCase("firefox"))&& !(browser.equalsIgnoreCase("googlechrome"))&& !(browser.equalsIgnoreCase("safari"))) 
			{
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod	+ "    Status: Failed" + "    Message: This keyword does not support the browser '"+ browser+ "' , please revert to Testbench Support Team.");
				return 1;
			}
			else if (browser.equalsIgnoreCase("safari")) 
			{
				// Download file action is experimental for safari.
				_LOGGER.info("Download File action is purely experimental and might not be supported on Safari");
			}

			BufferedWriter out = null;
			try 
			{
				File fileObj = new File(autFile);
				
				// A leftover file with the same name is replaced rather than appended to.
				if (fileObj.exists()) {
					fileObj.delete();
				}
				
				fileObj.createNewFile();
				FileWriter fstream = new FileWriter(autFile);
				out = new BufferedWriter(fstream);
				StringBuilder content = new StringBuilder();
				content.append("\r\n$browser = '" + browser + "'");
				content.append("\r\n$wait = '"+ EngineProperties.getProperty("dwnld-delay")+ "'");

				// Both height-range properties must be "min,max". A value without a comma throws
				// here, and the outer catch returns 1.
				String exeMinHeight = EngineProperties.getProperty("dwnld-exe-height-range").split(",")[0];
				String exeMaxHeight = EngineProperties.getProperty("dwnld-exe-height-range").split(",")[1];
				String zipMinHeight = EngineProperties.getProperty("dwnld-zip-height-range").split(",")[0];
				String zipMaxHeight = EngineProperties.getProperty("dwnld-zip-height-range").split(",")[1];

				// AutoIt needs lowercase true or false here, and Java's boolean concatenation
				// gives exactly that.
				content.append("\r\n$writeData = " + writeData);
				content.append("\r\n$debugLogFile = '" + debugLogFile + "'");
				String extn = "";
				
				if (fileName != null && !fileName.isEmpty()) {
					extn = fName != null && fName.lastIndexOf(".") != -1 ? fName.substring(fName.lastIndexOf(".") + 1).toLowerCase() : "";
				}
				content.append("\r\n$fileExt = '" + extn + "'");
				content.append("\r\n$dwnldmimeexception = '"+ EngineProperties.getProperty("dwnld-mime-exception")+ "'");
				content.append("\r\nDim $file");
				// The log file is opened in append mode, so script messages are added after the
				// framework's entries.
				content.append("\r\n$file = FileOpen($debugLogFile, 1)");

				content.append("\r\nIf $browser = 'iexplore' Then");
				content.append("\r\nif(WinExists('Internet Explorer')) Then");
				content.append("\r\nControlClick('Internet Explorer','','[CLASS:Button;INSTANCE:2]')");
				content.append("\r\nFileWriteData('Internet explorer dialog opend',$file,$writeData)");
				content.append("\r\nElse");
				content.append("\r\nSleep($wait)");
				content.append("\r\nSend('^j')");
				content.append("\r\nSleep($wait)");
				content.append("\r\nSend('{RIGHT}')");
				content.append("\r\nSleep($wait)");
				content.append("\r\nSend('{RIGHT}')");
				content.append("\r\nSleep($wait)");
				content.append("\r\nSend('{RIGHT}')");
				content.append("\r\nSleep($wait)");
				content.append("\r\nSend('{ENTER}')");
				content.append("\r\nFileWriteData('Used send keys function',$file,$writeData)");
				content.append("\r\nEndIf");

				content.append("\r\nElseIf ($browser='firefox') Then");
				content.append("\r\nSleep($wait)");
				content.append("\r\nGlobal $h_wnd = 0");
				content.append("\r\n$h_wnd = WinGetHandle('[REGEXPTITLE:(?i)(.*Opening.*)]')");
				content.append("\r\nLocal $aClientTitle = WinGetTitle($h_wnd)");
				content.append("\r\nLocal $aClientSize = WinGetClientSize($h_wnd)");
				// The Firefox branch picks the key sequence by the dialog's client height.
				// Different dialog layouts fall in the zip or the exe height range.
				content.append("\r\nif("+ zipMinHeight+ "<=$aClientSize[1] and "+ zipMaxHeight+ ">= $aClientSize[1]) Then");
				content.append("\r\nSleep($wait)");
				content.append("\r\nSend('!s')");
				content.append("\r\nSleep($wait)");
				content.append("\r\nSend('{ENTER}')");
				content.append("\r\nFileWriteData('Opened firefox download dialog',$file,$writeData)");
				content.append("\r\nElseIf "+ exeMinHeight+ "<=$aClientSize[1] and "+ exeMaxHeight+ ">= $aClientSize[1] Then");
				content.append("\r\nSleep($wait)");
				content.append("\r\nSend('{TAB}')");
				content.append("\r\nSleep($wait)");
				content.append("\r\nSend('{TAB}')");
				content.append("\r\nSleep($wait)");
				content.append("\r\nSend('{ENTER}')");
				content.append("\r\nFileWriteData('Opened firefox download dialog',$file,$writeData)");
				content.append("\r\nEndIf");

				content.append("\r\nElseIf($browser='googlechrome') Then");
				// Only for extensions listed in dwnld-mime-exception
				content.append("\r\nIf(StringInStr($dwnldmimeexception,$fileExt)>0)Then");
				content.append("\r\nSleep($wait)");
				content.append("\r\nSend('^j')");
				content.append("\r\nSleep($wait)");
				content.append("\r\nSend('!d')");
				content.append("\r\nSleep($wait)");
				content.append("\r\nSend('{TAB}')");
				content.append("\r\nSleep($wait)");
				content.append("\r\nSend('{TAB}')");
				content.append("\r\nSleep($wait)");
				content.append("\r\nSend('{TAB}')");
				content.append("\r\nSleep($wait)");
				content.append("\r\nSend('{TAB}')");
				content.append("\r\nSleep($wait)");
				content.append("\r\nSend('{ENTER}')");
				content.append("\r\nSleep($wait)");
				content.append("\r\nSend('{DOWN}')");
				content.append("\r\nSend('{ENTER}')");
				content.append("\r\nEndIf");
				content.append("\r\nEndIf");

				content.append("\r\nFunc FileWriteData($msg,$file,$writeData)");
				content.append("\r\nif $writeData = true Then");
				content.append("\r\nFileWrite($file, $msg)");
				content.append("\r\nEndIf");
				content.append("\r\nEndFunc");

				// The writer must be flushed and closed before the compiler runs, or Aut2exe may
				// read a partial script.
				out.write(content.toString());
				out.flush();
				out.close();

				// Compiles the .au3 script into a standalone exe with the same random name.
				String[] arrArgs = { "/in", autFile, "/out", autCompileFile };

				try {
					
					ExecuteCommandLine(autoITPath + "/"+ "Aut2Exe" + "/"+ "Aut2exe.exe", arrArgs);
				} catch (Exception e) 
				{
					_LOGGER.error("DownloadFile() throws a Generic exception. Error in AutoIT Script Execution",e);
					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: An error occurred.Please verify that the 'AutoITPath' key in the Testbench config file is set correctly .Error:"+ e.getMessage());
					DataLogger.writeToErrorLog("Action: " + strMethod+ "    Status: Failed" + "    Message: An exception occurred. Please verify that the 'AutoITPath' key in the Testbench config file is"+ " set correctly. Failed to run the command StackTrace:"+ FwUtil.getStackTrace(e));
					return 1;
				}

				DataLogger.writeToDebugLog("The script "+ autFile+ " is compiled");

				try {
					// The click happens only after compilation, so the helper is ready when the
					// download dialog appears. A click failure is logged, and the helper still
					// runs.
					element.click();
				} catch (Exception e) {
					_LOGGER.error("DownloadFile() throws a Generic exception.",e);
					System.out.print(e);
					DataLogger.writeToErrorLog("Action: " + strMethod+ "    Status: Failed" + "    Message: An exception occurred .Error:"+ FwUtil.getStackTrace(e));
				}

				// The helper runs through the same executor. A non-zero exit surfaces as an
				// exception and is caught below as a failure.
				ExecuteCommandLine(autCompileFile, null);
				DataLogger.writeToDebugLog("The script "+ autCompileFile+ " is executed");
				// A fixed 5 s pause gives the helper time to answer the dialog before the step
				// reports success.
				Thread.sleep(5000);
				DataLogger.writeToDebugLog("The object '" + locator + "' is clicked.");
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod	+ "    Status: Passed" + "    Message: The Autoit scripts are generated successfully");
				return 0;
			} catch (Exception e) {
				_LOGGER.error("DownloadFile() throws a Generic exception.",e);
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: An error occurred .Error:"+ e.getMessage());
				DataLogger.writeToErrorLog("Action: " + strMethod+ "    Status: Failed" + "    Message: An exception occurred .Error:"+ FwUtil.getStackTrace(e));
				return 1;
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (IOException ioe) {
						_LOGGER.debug("Unable to close the script writer: " + ioe.getMessage());
					}
				}
			}
		}
		// Non-Windows path. folderPath and fName are not used here, and the file goes to the
		// browser's default location.
		element.click();
		DataLogger.writeToDebugLog("The object '" + locator + "' is clicked.");
		if (browser.equalsIgnoreCase("googlechrome")) 
		{
			try {
				// Waits 5 s for the browser prompt, then answers it with a real Enter key press
				// from the OS.
				Thread.sleep(5000);
				Robot robot = new Robot();
				robot.keyPress(KeyEvent.VK_ENTER);
				robot.keyRelease(KeyEvent.VK_ENTER);

				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod	+ "    Status: Passed" + "    Message: The file is downloaded.Please check the default download location");
				return 0;
			} catch (Exception e) {
				_LOGGER.error("DownloadFile() throws a Generic exception.",e);
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: An error occurred .Error:"+ e.getMessage());
				DataLogger.writeToErrorLog("Action: " + strMethod+ "    Status: Failed" + "    Message: An exception occurred .Error:"+ FwUtil.getStackTrace(e));
				return 1;
			}
		} 
		else if (browser.equalsIgnoreCase("firefox")) 
		{
			try 
			{
				Thread.sleep(5000);
				Robot robot = new Robot();
				// The Firefox prompt needs Down and then Enter, with a 3 s gap between them.
				robot.keyPress(KeyEvent.VK_DOWN);
				robot.keyRelease(KeyEvent.VK_DOWN);

				Thread.sleep(3000);
				robot.keyPress(KeyEvent.VK_ENTER);
				robot.keyRelease(KeyEvent.VK_ENTER);
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod	+ "    Status: Passed" + "    Message: The file is downloaded.Please check the default download location");
				return 0;
			} catch (Exception e) 
			{
				_LOGGER.error("DownloadFile() throws a Generic exception.",e);
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: An error occurred .Error:"+ e.getMessage());
				DataLogger.writeToErrorLog("Action: " + strMethod+ "    Status: Failed" + "    Message: An exception occurred .Error:"+ FwUtil.getStackTrace(e));
				return 1;
			}
		}
		else if (browser.equalsIgnoreCase("safari")) 
		{
			// Safari downloads the file to its default location, which is treated as success.
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Passed" + "    Message: Safari automatically downloads file to the default download location. Downloading it to a specified path is not supported. ");
			return 0;
		}
		else
		{
			DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed"+"    Message: This action does not support '"+browser+"' browser.");
			return 1;
		}
	}
	
	/**
	 * Object form of DownloadFile. It repeats the mobile, Sauce and Remote checks and also writes
	 * the warning to the step log, then passes the object's locator and type to the raw-locator
	 * form.
	 */
	public int DownloadFile(ObjectInfo object,String folderPath,String fName) {

			
		if (CommonUtil.isCurrentWebExecutionPlatformMobile()) {
			CommonLogging.logActionNotSupportedOnMobileMessage(Controller.strKeywordName);
			return 1;
		}
		int result=1;
		String warningMessage = "Download functionality is not supported in " + GLOBALS.WEB_EXECUTION_ENVIROMENT.toUpperCase() +
				" execution environment. You can build your own action as per Testbench-Sauce document.";
		
		if(GLOBALS.WEB_EXECUTION_ENVIROMENT.equalsIgnoreCase(CONSTANTS.ExecutionEnvironment.Sauce.getEnvironment())) {
			_LOGGER.warn(warningMessage);
			_CIH.logErrorMessage("WARNING", warningMessage);
			DataLogger.writeToDebugAndInfoLogs(warningMessage);
			return result;
		}

		if(GLOBALS.WEB_EXECUTION_ENVIROMENT.equalsIgnoreCase(CONSTANTS.ExecutionEnvironment.Remote.getEnvironment())) {
			_LOGGER.warn(warningMessage);
			_CIH.logErrorMessage("WARNING", warningMessage);
			DataLogger.writeToDebugAndInfoLogs(warningMessage);
			return result;
		}
		
		if(object !=null) {
			result =DownloadFile(object.getLocator(), object.getLocatorType(), folderPath, fName);
		} else {
			_LOGGER.debug("Object Info is null. Calling downloadFile with locator and locatorType to show DataLogger messages. Action will fail...");
			// With no object, the raw-locator form is still called so that its locator validation
			// logs the failure.
			result =DownloadFile(null, null, folderPath, fName);
		}
		
		return result;
	}
	
	// Create method for StoreChildCount
	/** This action gets the child count for the webelement xpath locator and sets it in a key
	 * 
	 * Required Parameters :
	 * 1.Locator (String) - locator (type is xpath) to find the child count
	 * 2.StrKey (String) - strKey which is used to store the child count value
	 * 
	 * @param String locator, String strKey
	 */
	public int StoreChildCount(String locator,String key) {
		// Stores how many elements the XPath matches. A match count of 0 is stored as "0" and
		// passes.
		int childCount = 0;

		try {

			//Case where the action is being used with Auto Frame.
			if(Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getSelectFrame() && (this.getClass().equals(General.class))) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed" + "    Message: This action cannot be used with Auto Frame. Instead you can use the action " +
						Controller.strKeywordName + " of the required object type. So you can learn this object as WebElement under a required Frame (if any) using an xpath locator type and locator value");
				return 1;
			}
			
			// Verify key
			if (key == null || key.trim().equals("")) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed" + "    Message: The key passed is invalid , please verify.");
				return 1;
			}

			// Verify locator
			if (locator == null || locator.trim().equals("")) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed" + "    Message: The locator passed is invalid , please verify.");
				return 1;
			}

			//Determine the child count
			List<org.openqa.selenium.WebElement> listElement = getElementsList(locator, "xpath");
			// A null list from the lookup, for example on an error, throws here, and the catch
			// reports it as a failure.
			childCount = listElement.size();

			//Storing the value in a key
			if (FwUtil.storeData(key, String.valueOf(childCount))) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed"+ "    Message: The data '" + String.valueOf(childCount)+ "' is stored successfully in the key '"+ key + "'");
				return 0;
			} else {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed"+ "    Message: Failed to store the data '"+ String.valueOf(childCount) + "' in the key '"+ key + "'");
				return 1;
			}
		} catch(BrowserNotLaunchedException bnle) {
			throw bnle;
		} catch (Exception e) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed" + "    Message: Exception while retreiving the child count for the locator "+ locator+ ".Exception: "+ e.getMessage());
			DataLogger.writeToErrorLog("Exception while retreiving the child count for the locator "+ locator+ ". StackTrace: <br/>"+ FwUtil.getStackTrace(e));
			return 1;
		}
	}
	
	/**
	 * A null object returns 1 without logging. The object must exist and use an XPATH locator
	 * type.
	 */
	public int StoreChildCount(ObjectInfo object,String key) {
		int result =1;
				
		if(object !=null) {
			org.openqa.selenium.WebElement element = exist(object);
		
			if(element ==null) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed" + "    Message: The element does not exist , please verify");
				return result;
			}
		
			String locType = object.getLocatorType();
			// The check runs after exist, so it sees the type after any SmartLocator recovery.
			if(locType==null||locType.isEmpty()|| !(locType.equalsIgnoreCase("XPATH"))) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed" + "    Message: Invalid locator type. Action " +
					Controller.strKeywordName + " only supports xpath locator type. Please provide Xpath locator only.");
				return result;
			}
		
			// The object's evaluated XPath is counted again with the raw-locator lookup.
			result =StoreChildCount(object.getEvaluatedLocatorValue(), key);
		} 
		
		return result;
	}
	
	/**
	 * Placeholder action. It always fails so that a step left unconverted cannot pass.
	 */
	public int NotToExecute() {
		// Placeholder action; it always fails and must be replaced by an executable action.
		int result=1;
		DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed" + "    Message: This is a placeholder action and cannot be executed. You are " +
			"requested to replace this action with Testbench executable action.");
		return result;
	}
	
	/**
	 * Sets implicit wait to zero if the engine is in implicit mode
	 * This will get reset to MaximumImplicitWaitTime when find element is called
	 */
	void SetImplicitWaitToZeroWhenInImplicitMode() {
		// Callers must restore the implicit maximum afterwards. Every lookup that calls this does
		// so in its finally block, in implicit mode only.
		if(QualitiaSelenium.getSelectedWaitMode() == CONSTANTS.WaitMode.IMPLICIT) {
			QualitiaSelenium.getDriver().manage().timeouts().implicitlyWait(0, TimeUnit.SECONDS);
		}
	}
	
	/**
	 * Store Location of an element in different keys  such as x and y
	 * @param ObjectInfo object - object repository reference of the webelement
	 * @param String key - Key where the x value to be stored
	 * @param String key - Key where the y value to be stored
	 * 
	 */
	public int storeLocation(ObjectInfo object, String keyX, String keyY) {
		
		// The keys are checked before the lookup. A missing element throws at getLocation and is
		// reported by the catch as a failure.
		try {

			// Evaluate key provided for X
			if (keyX == null || keyX.trim().equals("")) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed" + "    Message: The keyX passed is invalid , please verify.");
				return 1;
			}
			
			// Evaluate key provided for Y
			if (keyY == null || keyY.trim().equals("")) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed" + "    Message: The keyY passed is invalid , please verify.");
				return 1;
			}

			// Determine the element
			org.openqa.selenium.WebElement element = exist(object);
			
			// Getting the point
			Point pnt = element.getLocation();
			
			// Getting X value
			Integer valX = pnt.getX();
			
			// Getting Y value
			Integer valY = pnt.getY();

			// Storing the x value in a key
			// Storing the y value in a key
			if (FwUtil.storeData(keyX, String.valueOf(valX)) && FwUtil.storeData(keyY, String.valueOf(valY))) {
				// storeData for Y runs only if X was stored. On failure both messages are logged,
				// whichever store failed.
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed"+ "    Message: The data '" + String.valueOf(valX)+ "' is stored successfully in the key '"+ keyX + "'");
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed"+ "    Message: The data '" + String.valueOf(valY)+ "' is stored successfully in the key '"+ keyY + "'");
				return 0;
			} else {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed"+ "    Message: Failed to store the data '"+ String.valueOf(valX) + "' in the key '"+ keyX + "'");
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed"+ "    Message: Failed to store the data '"+ String.valueOf(valY) + "' in the key '"+ keyY + "'");
				return 1;
			}
		} catch(BrowserNotLaunchedException bnle) {
			throw bnle;
		} catch (Exception e) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed" + "    Message: Exception while retrieving the Location of the element."+ "Exception: "+ e.getMessage());
			DataLogger.writeToErrorLog("Exception while retreiving the Location for the element . StackTrace: <br/>"+ FwUtil.getStackTrace(e));
			return 1;
		}
	}
	
	/**
	 * Store Size of an element in different keys such as Height and Width
	 * @param ObjectInfo object - object repository reference of the webelement
	 * @param String key - Key where the Height to be stored
	 * @param String key - Key where the Width to be stored
	 * 
	 */
	public int storeSize(ObjectInfo object, String keyHeight, String keyWidth) {
		
		// Same pattern as storeLocation: a missing element becomes a failure through the catch.
		// Width is stored only if height was stored.
		try {
			
			// Evaluate key provided for Height
			if (keyHeight == null || keyHeight.trim().equals("")) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed" + "    Message: The KeyHeight passed is invalid , please verify.");
				return 1;
			}
			
			// Evaluate key provided for Width
			if (keyWidth == null || keyWidth.trim().equals("")) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed" + "    Message: The KeyWidth passed is invalid , please verify.");
				return 1;
			}

			// Determine the element
			org.openqa.selenium.WebElement element = exist(object);
			
			// Getting the size
			Dimension pnt = element.getSize();
			
			// Getting Height value
			Integer valHeight = pnt.getHeight();
			
			// Getting Width value
			Integer valWidth = pnt.getWidth();

			// Storing the Height and Width values in the keys
			if (FwUtil.storeData(keyHeight, String.valueOf(valHeight))
					&& FwUtil.storeData(keyWidth, String.valueOf(valWidth))) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed"+ "    Message: The data '" + String.valueOf(valHeight)+ "' is stored successfully in the key '"+ keyHeight + "'");
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed"+ "    Message: The data '" + String.valueOf(valWidth)+ "' is stored successfully in the key '"+ keyWidth + "'");
				return 0;
			} else {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed"+ "    Message: Failed to store the data '"+ String.valueOf(valHeight) + "' in the key '"+ keyHeight + "'");
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed"+ "    Message: Failed to store the data '"+ String.valueOf(valWidth) + "' in the key '"+ keyWidth + "'");
				return 1;
			}
		} catch(BrowserNotLaunchedException bnle) {
			throw bnle;
		}  catch (Exception e) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed" + "    Message: Exception while retrieving the Size of the element."+ "Exception: "+ e.getMessage());
			DataLogger.writeToErrorLog("Exception while retreiving the Size of the element . StackTrace: <br/>"+ FwUtil.getStackTrace(e));
			return 1;
		}
	}
	
	/**
	 * Store the CSS value of an element  in a key
	 * @param ObjectInfo object - object repository reference of the webelement
	 * @param String keyProperty - Key where the CSS value to be stored
	 * @param String property - CSS property to be retrieved
	 * 
	 */
	public int storeCSSProperty(ObjectInfo object, String keyProperty,
			String property) {
		
		// Only the property name is checked. A missing element throws at getCssValue and is
		// reported as a failure.
		try {
			
			// Evaluate property
			if (property == null || property.trim().equals("")) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed" + "    Message: The KeyProperty passed is invalid , please verify.");
				return 1;
			}
			
			// Determine the element
			org.openqa.selenium.WebElement element = exist(object);
			
			// Getting the CSS value
			String cssValue = element.getCssValue(property);
			
			// Storing the CSS value in a key
			if (FwUtil.storeData(keyProperty, String.valueOf(cssValue))) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed"+ "    Message: The data '" + String.valueOf(cssValue)+ "' of the property '"+ property+"' is stored successfully in the key '"+ keyProperty + "'.");
				return 0;
			} else {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed"+ "    Message: Failed to store the property value of '"+ String.valueOf(property) + "' in the key '"+ keyProperty + "'.");
				return 1;
			}
		}catch(BrowserNotLaunchedException bnle) {
			throw bnle;
		}    catch (Exception e) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed" + "    Message: Exception while retrieving the '"+property+"' property of the element."+ "Exception: "+ e.getMessage());
			DataLogger.writeToErrorLog("Exception while retrieving the '"+property+"' property of the element . StackTrace: <br/>"+ FwUtil.getStackTrace(e));
			return 1;
		}
	}
	
	/**
	 * Store the Text value of an element  in a key
	 * @param ObjectInfo object - object repository reference of the webelement
	 * @param String keyText - Key where the text to be stored
	 * 
	 */
	public int storeText(ObjectInfo object, String keyText) {
		
		// The visible text is stored as returned. An empty string is a valid result and passes.
		try {

			// Evaluate Key
			if (keyText == null || keyText.trim().equals("")) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed" + "    Message: The KeyProperty passed is invalid , please verify.");
				return 1;
			}
			
			// Determine the element
			org.openqa.selenium.WebElement element = exist(object);
			
			// Getting the text
			String elementText = element.getText();
			
			// Storing the text in a key
			if (FwUtil.storeData(keyText, String.valueOf(elementText))) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed"+ "    Message: The Text '" + String.valueOf(elementText)+ "' is stored successfully in the key '"+ keyText + "'");
				return 0;
			} else {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed"+ "    Message: Failed to store the Text value '"+ String.valueOf(elementText) + "' in the key '"+ keyText + "'");
				return 1;
			}
		}catch(BrowserNotLaunchedException bnle) {
			throw bnle;
		}   catch (Exception e) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed" + "    Message: Exception while retrieving the text of the element."+ "Exception: "+ e.getMessage());
			DataLogger.writeToErrorLog("Exception while retrieving the text of the element . StackTrace: <br/>"+ FwUtil.getStackTrace(e));
			return 1;
		}
	}

	
	/**
	 * Sends the sequence of keys to the webElement
	 * @param object - object repository reference of the webelement
	 * @param arrayofKeys - List of keys or texts to be sent. Keys in braces are looked up in the predefined key maps
	 * 
	 */
	public int sendKeySequence(ObjectInfo object, Object arrayofKeys) {
		// Sends a mixed sequence to the element as one Actions chain that is performed only at the
		// end. A failure while building the chain means nothing is sent.
		WebDriverKeysHandler keysHandler = new WebDriverKeysHandler();
		HashMap<String, Keys> keyboardKeymap = keysHandler.keyboardKeymap;
		HashMap<String, Keys> modifierKeymap = keysHandler.modifierKeymap;
		// arrayofKeys must be a List of String. The cast is outside the try, so any other type
		// throws to the caller.
		List<String> items = (List<String>)arrayofKeys;
		// Mouse keywords allowed in braces, applied at the current pointer position over the
		// element.
		Set<String> mouseKeymap =  new LinkedHashSet<>(Arrays.asList("CLICK", "DOUBLECLICK", "CONTEXTCLICK"));
		Set<String> usedModifierSet = new LinkedHashSet<>();
		Keys key;
		
		Actions actions = new Actions(QualitiaSelenium.getDriver());
		org.openqa.selenium.WebElement element = exist(object);

		if (element == null) {
			DataLogger.writeToDebugAndInfoLogs(
					"Action: " + Controller.strKeywordName + "    Status: Failed"
							+ "    Message: The element does not exist , please verify.");
			return 1;
		}
		
		// The pointer is moved onto the element first, so the CLICK, DOUBLECLICK and CONTEXTCLICK
		// items act on it.
		actions.moveToElement(element);
		
		try {
			for (int i = 0; i < items.size(); i++) {
				String arg = items.get(i);
				// Only an item that starts with "{" and ends with "}" is a key name. All braces
				// are then stripped, and the name is looked up first among modifiers, then
				// keyboard keys, then mouse keywords.
				boolean isModifierKey = Pattern.matches("\\{(.*)}", arg);
		        if(isModifierKey) {
		         arg = arg.replace("{", "").replace("}", "");
		         if(modifierKeymap.containsKey(arg)) {
		            key = modifierKeymap.get(arg);
		            // Modifiers toggle. The first occurrence presses the key and the next releases
		            // it. Example: {SHIFT}, "abc", {SHIFT} types "abc" with Shift held for the
		            // text only.
		            if(usedModifierSet.contains(arg)) {
		             actions = actions.keyUp(key);
		             usedModifierSet.remove(arg);
		             DataLogger.writeToDebugAndInfoLogs("The modifier key '"+ arg + "' released successfully.");
		            }
		            else {
		             actions = actions.keyDown(key);
		             usedModifierSet.add(arg);
		             DataLogger.writeToDebugAndInfoLogs("The modifier key '"+ arg + "' pressed successfully.");
		            }
		         }
		         else if(keyboardKeymap.containsKey(arg)) {
		            key = keyboardKeymap.get(arg);
		            actions = actions.sendKeys(key);
		            DataLogger.writeToDebugAndInfoLogs("The key '"+ arg + "' pressed successfully.");
		         }
		         else {
		        	if(mouseKeymap.contains(arg)) {
		        		switch(arg) {
		        			case "CLICK": actions = actions.click();
		        							break;
		        			case "DOUBLECLICK": actions = actions.doubleClick();
		        								break;
		        			case "CONTEXTCLICK": actions = actions.contextClick();
		        								break;
		        		}
		        		DataLogger.writeToDebugAndInfoLogs("The mouse key '"+ arg + "' pressed successfully.");
		        	}
		        	else {
		        		// An unknown braced name stops the whole sequence with a failure. Because
		        		// nothing has been performed yet, no earlier item is sent either.
		        		DataLogger.writeToDebugAndInfoLogs("Key '"+ arg + "' does not exist or is not allowed.");
		        		return 1;
		        	}
		         }
		        } else {
		         DataLogger.writeToDebugAndInfoLogs("The text '"+ arg + "' sent successfully.");
		         // Unbraced items are typed as literal text.
		         actions = actions.sendKeys(arg);
		        }
		       }

			// Keys.NULL releases any modifier still held, so an unmatched {CTRL} does not stay
			// pressed after the step.
			actions = actions.sendKeys(Keys.NULL);
			actions.build().perform();
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
					+ "    Status: Passed" + "    Message: The action completed successfully.");
			return 0;
		} catch (Exception e) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
					+ "    Status: Failed"
					+ "    Message: Exception while sending keys to the element."
					+ "Exception: " + e.getMessage());
			DataLogger.writeToErrorLog("Exception while sending keys to the element . StackTrace: <br/>"
					+ FwUtil.getStackTrace(e));
			return 1;
		}
	}
	
	//Create method for SetValueAttribute
	/**
	 * This Action sets the value attribute of an object
	 *
	 * Required Parameters: 
	 * 1.Object (ObjectInfo object) - object repository reference of the webelement
	 * 2.Value (String value) - The value to be set in the value attribute
	 * 
	 * @param Object, value
	 */
	public int setValueAttribute(ObjectInfo object, String value) {
		// Initializing result to Fail Status by default
		int result = 1;
		// Sets the attribute and the live value through JavaScript rather than typing, so no key
		// events are raised on the element.
		String strMethod = Controller.strKeywordName;
		org.openqa.selenium.WebElement query = null;

		// Retrieving the object
		query = exist(object);

		// Retrieving the object
		if ((query == null) && (!EXISTLOCATORVALUE)) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: Failed to retrieve the locator value.");
			result = 1;
			return result;
		}
		
		if (query == null) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: The element does not exist , please verify.");
			result = 1;
			return result;
		}
		
		// Setting the value attribute
		try {
			((JavascriptExecutor) QualitiaSelenium.getDriver()).executeScript(
					"arguments[0].setAttribute(arguments[1], arguments[2]); arguments[0].value = arguments[2];", query,
					"value", value);
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed"+ "    Message: The data '" + value+ "' is set successfully in the value attribute of the element.");
			result = 0;
			return result;
		}catch(Exception e) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed" + "    Message: Exception occurred while setting the value attribute for the element."+ "Exception: "+ e.getMessage());
			DataLogger.writeToErrorLog("Exception occurred while setting the value attribute for the element . StackTrace: <br/>"+ FwUtil.getStackTrace(e));
			return 1;
		}
	}

	//Create method for StoreValueAttribute
		/**
		 * This Action stores the value present in value attribute of an object into a key
		 *
		 * Required Parameters: 
		 * 1.Object (ObjectInfo object) - object repository reference of the webelement
		 * 2.Key (String strKey) - The key where the value to be stored
		 * 
		 * @param Object, strKey
		 */
		public int storeValueAttribute(ObjectInfo object, String strKey) {
			// Initializing result to Fail Status by default
			int result = 1;
			// Unlike StorePropertyValue, a missing value attribute is not an error.
			String strMethod = Controller.strKeywordName;
			String  data = null;
			org.openqa.selenium.WebElement query = null;
			
			// Evaluate key
			if (strKey == null || strKey.trim().equals("") || strKey.isEmpty()) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: The Key passed is not valid. Please Verify.");
				result =1;
				return result;
			}
			
			//Retrieving the object
			query = exist(object);
		
			if((query==null) && (!EXISTLOCATORVALUE ))
			{
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed" + "    Message: Failed to retrieve the locator value.");
				result=1;
				return result;	
			}

			if(query==null)
			{
				//Case where the object does not exist
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed" + "    Message: The element does not exist , please verify");
				result=1;
				return result;	
			}

			data = query.getAttribute("value");

			if(data == null) {
				// A null attribute is stored as an empty string, and the step passes.
				data="";
			}
			
			//Storing the value in a key
			if (FwUtil.storeData(strKey, data) == true) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Passed" + "    Message: The value '" + data+ "' is stored successfully in the key '"+ strKey + "'.");
				result = 0;
			}else {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed" + "    Message: Failed to store the the value '" + data + "' in the key "+ strKey + "'.");			
				result = 1;
			}
			return result;
		}
		
		
		/**
		 * Waits until Angular objects are synchronized
		 * @param locator, locator_type
		 */
	 public void waitForAngularObject(String locator, String locator_type) 
		{
			// Skipped entirely when Angular synchronization is switched off in config, or when
			// running on iOS.
			if(GLOBALS.CONFIG_IGNORE_ANGULAR_SYNCHRONIZATION) {
				_LOGGER.warn("Angular synchronization was ignored");
				return;
			}
			if(CommonUtil.isCurrentWebExecutionPlatformMobile() && GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.IOS) {
				_LOGGER.warn("Angular synchronization was ignored");
				return;
			}
			try {
			// Each async script call may run at most 2 s. This script timeout stays set on the
			// driver for any later async script.
			QualitiaSelenium.getDriver().manage().timeouts().setScriptTimeout(2, TimeUnit.SECONDS);
			// Up to 100 calls, repeating while the script returns true and stopping at the first
			// false. The loop is skipped when no Angular script is defined.
			for (int i = 0; i < 100 && CONSTANTS.ANGULAR_SCRIPT != null; i++) {
				boolean result = (boolean) ((JavascriptExecutor) QualitiaSelenium.getDriver())
						.executeAsyncScript(CONSTANTS.ANGULAR_SCRIPT, locator, locator_type);
				// A script that reports nothing pending ends the wait at once, so pages without
				// pending Angular work cost a single call.
				if (result == false) {
					break;
				}
			}
		} catch (Exception e) {
			// Any failure, including a script timeout or a null result that cannot be cast, ends
			// the wait. The lookup that follows still runs.
			_LOGGER.warn("(MAY BE IGNORED) Angular synchronization failed with exception:" + e.getMessage());
		}
	}
}
