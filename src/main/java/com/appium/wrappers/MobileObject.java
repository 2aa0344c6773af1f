/*
 * Runs test keywords on mobile screen elements through an Appium driver, such as clicking,
 * long-pressing, swiping to an element, checking state and storing values. Each keyword resolves
 * its ObjectInfo to a locator type and value for the current platform, finds the element through
 * exist, acts or checks, logs an "Action/Status/Message" line and returns a code: 0 for pass, 1
 * for failure, and 2 when a Verify keyword sees the wrong state. Wait settings pass from the
 * keyword to exist through static fields, which exist resets after every lookup, so they must be
 * set just before the call they are meant for. WebDriver errors other than "not found" are
 * rethrown as AppiumConnectionFailureException so that a lost session stops the run instead of
 * counting as an ordinary failure.
 */
package com.appium.wrappers;

import com.dalletec.CI.CIFactory;
import com.dalletec.CI.CIHandler;
import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.Messages;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.Libraries.QualitiaMobile;
import com.dalletec.UtilLib.CommonUtil;
import com.dalletec.UtilLib.FwUtil;
import com.dalletec.UtilLib.NumberUtil;
import com.dalletec.exceptions.AppNotLaunchedException;
import com.dalletec.exceptions.AppiumConnectionFailureException;

import io.appium.java_client.MobileBy;
import io.appium.java_client.MobileElement;
import io.appium.java_client.TouchAction;
import io.appium.java_client.touch.LongPressOptions;
import io.appium.java_client.touch.offset.ElementOption;

import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriverException;

/**
 * Abstract base for element types; log messages use getClass().getSimpleName(), so a subclass
 * named Button would report "The Button is clicked successfully". All state below is static and
 * shared by every instance.
 */
public abstract class MobileObject {

	
	/**
	 * Set by exist(ObjectInfo, boolean) to the object's own message when its locator value cannot
	 * be evaluated, and cleared to "" at the start of each such call.
	 */
	public static String mobileObjectMsg = "";
	/**
	 * Written only by exist(ObjectInfo, boolean): false when the evaluated locator was null, true
	 * otherwise. Callers read it right after exist returns to tell a missing locator from an
	 * element not found, so another exist call in between would overwrite the answer.
	 */
	public static boolean EXISTLOCATORVALUE;
	/**
	 * When true, the next exist call takes its wait from waitForObjectToExist and implicitWaitTime
	 * instead of the default find time; exist puts it back to false in its finally block, so it
	 * lasts for one lookup.
	 */
	public static boolean setExplicitWait = false;
	/**
	 * Read only while setExplicitWait is true: true means wait up to implicitWaitTime seconds,
	 * false means look once with a zero implicit wait. It returns to true after every exist call.
	 */
	public static boolean waitForObjectToExist = true;
	/**
	 * Seconds, set by WaitForObject; unlike the two flags above it is never reset, so it keeps its
	 * last value until the next WaitForObject.
	 */
	public static long implicitWaitTime = 0;

	protected static final Logger _LOGGER = Logger.getLogger(MobileObject.class);
	/**
	 * Obtained once for the configured CI tool; only Swipe's general error handler reports through
	 * it.
	 */
	private static final CIHandler _CIH = CIFactory.getInstance(GLOBALS.CONFIG_CITOOL);

	/**
	 * Returns the found element, or null when it is not found or the locator type is unsupported;
	 * connection-level WebDriver errors are raised as AppiumConnectionFailureException instead.
	 */
	protected MobileElement exist(final ObjectInfo object,final boolean blnExistence) {
		MobileElement element = null;
		mobileObjectMsg = "";
		String locator = null;
		String locatorType = null;

		// Both values depend on GLOBALS.mobilePlatform, so one ObjectInfo can resolve to different
		// locators on Android and iOS.
		locatorType = object.getLocatorType(GLOBALS.mobilePlatform);
		locator = object.getEvaluatedLocatorValue(GLOBALS.mobilePlatform);
		// The locator is assumed usable until the null case below clears the flag and copies the
		// object's message for callers to report.
		EXISTLOCATORVALUE = true;
		if (locator == null) {
			EXISTLOCATORVALUE = false;
			mobileObjectMsg = object.ObjectMsg;
		}

		// A missing locator type only produces a warning here; the type dispatch below decides the
		// outcome.
		if (locatorType == null || locatorType.equals("")) {
			DataLogger.writeToDebugAndInfoLogs(
					"Warning: The object '" + object.getObjectName() + "' of type '" + object.getObjectClass() + "' does not have a locator Type");
		}

		DataLogger.writeToDebugAndInfoLogs("Validating the existence of the object '" + object.getObjectName() + "' of type '" + object.getObjectClass() + "' having Identifier as "
				+ locatorType + " = '" + locator + "'");
		
		/*
		 * Setting Explicit wait if explicit wait is true(this can be due to WaitForObject keyword is used or it can be a StoreExistence keyword used)
		 * If wait for object to exist is false then surely we need to set implicit wait to 0 secs
		 * If wait for object to exist is true then we will set implicit wait to the value which is passed as part of WaitForObject keyword
		 */
			if (setExplicitWait) {
			// WaitForObject expecting presence takes the first branch, so findElement polls up to
			// implicitWaitTime seconds; StoreExistence and WaitForObject's absence loop take the
			// zero-second branch so a missing element fails at once. Without the flag, the wait is
			// maximumFindObjectTime/1000 with integer division, so 30000 gives 30 s and 1500 gives
			// 1 s.
			if (waitForObjectToExist) {
					QualitiaMobile.getDriver().manage().timeouts().implicitlyWait(implicitWaitTime, TimeUnit.SECONDS);
				} else {
					QualitiaMobile.getDriver().manage().timeouts().implicitlyWait(0, TimeUnit.SECONDS);
				}
			} else {
			/*
			 * Implicit Wait time
			 */
			QualitiaMobile.getDriver().manage().timeouts().implicitlyWait(QualitiaMobile.maximumFindObjectTime/1000, TimeUnit.SECONDS);
		}

		// The implicit wait set above governs how long each findElement below polls. Types match
		// case-insensitively: "ID", "XPATH", "ACCESSIBILITY ID", "CLASS" and "UI AUTOMATOR", the
		// last using Android's UIAutomator strategy; any other value is logged and yields null.
		try {
			if (locatorType.equalsIgnoreCase("ID")) {
				element = QualitiaMobile.getDriver().findElement(MobileBy.id(locator));
				return element;

			} else if (locatorType.equalsIgnoreCase("XPATH")) {
				element = QualitiaMobile.getDriver().findElement(MobileBy.xpath(locator));
				return element;
			} else if (locatorType.equalsIgnoreCase("ACCESSIBILITY ID")) {
				element = QualitiaMobile.getDriver().findElement(MobileBy.AccessibilityId(locator));
				return element;
			} else if (locatorType.equalsIgnoreCase("CLASS")) {
				element = QualitiaMobile.getDriver().findElement(MobileBy.className(locator));
				return element;
			} else if (locatorType.equalsIgnoreCase("UI AUTOMATOR")) {
				element = QualitiaMobile.getDriver().findElement(MobileBy.AndroidUIAutomator(locator));
				return element;
			} else {
				DataLogger.writeToDebugAndInfoLogs("Locator Type:'" + locatorType + "' is not supported, please verify");
				return null;
			}
		} catch (final NoSuchElementException e) {

			// NoSuchElementException is caught ahead of its Selenium superclass
			// WebDriverException, so a plain "not found" becomes a null return rather than a
			// connection failure.
			DataLogger.writeToDebugLog("Exception occurred. StackTrace:" + e.getStackTrace().toString() + "Message: " + e.getMessage().toString());
			element = null;
			return element;

		}catch(AppNotLaunchedException | AppiumConnectionFailureException anle){
			throw anle;
		}catch(WebDriverException wde){
			// Any other WebDriver error is treated as a lost Appium connection and wrapped, so the
			// run stops instead of recording an ordinary failure.
			throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);
		}catch (Exception e) {

			DataLogger.writeToDebugAndErrorLogs("Exception occurred. StackTrace:" + e.getStackTrace().toString() + "Message: " + e.getMessage().toString());
			element = null;
			return element;
		} finally {
			//Resetting for next keyword
			setExplicitWait = false;
			// Runs on every exit, returns and throws included; implicitWaitTime and the driver's
			// implicit wait are left as set above.
			waitForObjectToExist = true;
		}

	}
	
	
	
	
	/**
	 * Clicks the element and returns 0, or 1 when the locator is missing, the element is not found
	 * or a non-connection error occurs; the element lookup uses the default wait because no flags
	 * are set.
	 */
	public int Click(ObjectInfo object)
	{
		try{
			_LOGGER.debug("Calling click()");
			int result = 1;
			String objClass = this.getClass().getSimpleName().toString();
			String strMethod = Controller.strKeywordName;
			MobileElement query;
			//Object to be clicked
			query = exist(object, true);
			
			// Checked before the plain null test so a missing locator gets its own message; both
			// cases return 1.
			if(query==null && EXISTLOCATORVALUE==false)
			{

				result =1;
				DataLogger.writeToDebugAndInfoLogs("Action: " +strMethod + "    Status: Failed    Message: Failed to retrieve the locator value.");
				return result;

			}
			if(query==null)
			{

				result =1;
				DataLogger.writeToDebugAndInfoLogs("Action: " +strMethod + "    Status: Failed    Message: The " +objClass+" does not exist , please verify");
				return result;
			}

			// A WebDriverException from the click itself, such as a stale element, is wrapped as a
			// connection failure by the handlers below.
			query.click();
			result = 0;

			DataLogger.writeToDebugAndInfoLogs("Action: " +strMethod + "    Status: Passed    Message: The " +objClass+" is clicked successfully.");

		}catch(AppNotLaunchedException | AppiumConnectionFailureException anle){
			throw anle;
		}catch(WebDriverException wde){
			throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);
		}catch(Exception ex)
		{
			DataLogger.writeToDebugAndErrorLogs(ex.getMessage());
			_LOGGER.debug("Error occurred >>" + ex);
			return 1;
		}

		// Reached only after a successful click, since every failure path returns or throws
		// earlier.
		return 0;
	}
	
	
	/**
	 * Same lookup as exist(ObjectInfo, boolean) but for a raw locator and type; it sets neither
	 * EXISTLOCATORVALUE nor mobileObjectMsg, so callers see only null. A null locator returns null
	 * before any wait is set, yet the finally block still resets the flags.
	 */
	public MobileElement exist(final String locator, final String locatorType) {
		MobileElement element = null;

		try
		{
			if (locator == null) {
				return element;
			}

			if (locatorType == null || locatorType.trim().equals("")) 
			{
				DataLogger.writeToDebugAndInfoLogs("Warning: The object does not have a locator Type");
			} 
			DataLogger.writeToDebugAndInfoLogs("Validating the existence of the object having Identifier as " + locatorType + " = '" + locator + "'");
			
			/*
			 * Setting Explicit wait if explicit wait is true(this can be due to WaitForObject keyword is used or it can be a StoreExistence keyword used)
			 * If wait for object to exist is false then surely we need to set implicit wait to 0 secs
			 * If wait for object to exist is true then we will set implicit wait to the value which is passed as part of WaitForObject keyword
			 */
				if (setExplicitWait) {
					// Same wait selection as in exist(ObjectInfo, boolean); this call consumes and
					// resets the flags too.
					if (waitForObjectToExist) {
						QualitiaMobile.getDriver().manage().timeouts().implicitlyWait(implicitWaitTime, TimeUnit.SECONDS);
					} else {
						QualitiaMobile.getDriver().manage().timeouts().implicitlyWait(0, TimeUnit.SECONDS);
					}
				} else {
				/*
				 * Implicit Wait time
				 */
				QualitiaMobile.getDriver().manage().timeouts().implicitlyWait(QualitiaMobile.maximumFindObjectTime/1000, TimeUnit.SECONDS);
			}
			
			
			// Same case-insensitive dispatch as the other overload; an unsupported type logs and
			// returns null.
			if (locatorType.equalsIgnoreCase("ID")) 
			{
				element = QualitiaMobile.getDriver().findElement(MobileBy.id(locator));
				return element;
			} else if (locatorType.equalsIgnoreCase("XPATH")) 
			{
				element = QualitiaMobile.getDriver().findElement(MobileBy.xpath(locator));
				return element;
			} else if (locatorType.equalsIgnoreCase("ACCESSIBILITY ID")) 
			{
				element = QualitiaMobile.getDriver().findElement(MobileBy.AccessibilityId(locator));
				return element;
			} else if (locatorType.equalsIgnoreCase("CLASS")) 
			{
				element = QualitiaMobile.getDriver().findElement(MobileBy.className(locator));
				return element;
			} else if (locatorType.equalsIgnoreCase("UI AUTOMATOR")) 
			{
				element = QualitiaMobile.getDriver().findElement(MobileBy.AndroidUIAutomator(locator));
				return element;
			} else 
			{
				DataLogger.writeToDebugAndInfoLogs("Locator Type:'" + locatorType + "' is not supported, please verify");
				return null;
			}
		} catch (final NoSuchElementException e) {
			// As in the other overload, "not found" is caught before the broader
			// WebDriverException handler and becomes null.
			DataLogger.writeToDebugLog("Exception occurred. StackTrace:" + e.getStackTrace().toString() + "Message: " + e.getMessage().toString());
			element = null;
			return element;
		}catch(AppNotLaunchedException | AppiumConnectionFailureException anle){
			throw anle;
		}catch(WebDriverException wde){
			throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);
		}catch (Exception e) {
			DataLogger.writeToDebugAndErrorLogs("Exception occurred. StackTrace:" + e.getStackTrace().toString() + "Message: " + e.getMessage().toString());
			element = null;
			return element;
		}finally{
			//Resetting for next keyword
			setExplicitWait = false;
			waitForObjectToExist = true;
		}

	}
	
	
	/**
	 * Stores "true" or "false" under key depending on whether a zero-wait lookup finds the
	 * element, and returns 0 when the value is stored, 1 on a blank key or a storage failure.
	 */
	public int StoreExistence(final ObjectInfo object,final String key) {

		String strMethod = Controller.strKeywordName;
		String existence = "";
		// The key is checked first so a bad key fails before any flag changes or lookup.
		if(key == null || key.trim().equalsIgnoreCase("")){
			DataLogger.writeToDebugAndInfoLogs("Action: " +strMethod + "    Status: Failed    Message: The key passed is either null/empty , please verify.");
			return 1;
		}
		
		//Implicit wait is set to 0 secs so that if the object does not exist we won't be waiting for the default implicit timeout.
		//Setting this variable to true so that exist() can handle this.
		setExplicitWait = true;
		// Both flags are consumed by the very next exist call, so nothing may call exist between
		// here and there. With a zero wait, an element that is slow to appear is stored as
		// "false".
		waitForObjectToExist = false;

		MobileElement query = null;
		query = exist(object, true);

		if(query==null){
			existence = "false";
		}else{
			existence = "true";
		}


		// Stored as text, so a later step reads "true" or "false" from the key.
		boolean result = FwUtil.storeData(key, existence);

		if(result){
			DataLogger.writeToDebugAndInfoLogs("Action: " +strMethod + "    Status: Passed    Message: The existence  '"+existence+"' of the object is stored successfully in the key '"+ key +"'");

			return 0;
		}else{
			DataLogger.writeToDebugAndInfoLogs("Action: " +strMethod + "    Status: Failed    Message: Failed to store the existence '"+existence+"'  of the object in the key '"+ key +"'");

			return 1;
		}

	}
	
	
	
	
	/**
	 * Reads one attribute with getAttribute and stores it under the key; returns 0 on success and
	 * 1 on any handled failure.
	 */
	public int StorePropertyValue(ObjectInfo object,String keyToStorePropertyValue,String property)
	{

		int result = 1;
		String objClass = this.getClass().getSimpleName().toString();
		String strMethod = Controller.strKeywordName;
		String propValue = null;

		// Both the key and the property name are trimmed before use, so " text " is read and
		// stored as "text".
		if(keyToStorePropertyValue==null||keyToStorePropertyValue.trim().equals("")||keyToStorePropertyValue.isEmpty())
		{
			result =1;
			DataLogger.writeToDebugAndInfoLogs("Action: " +strMethod + "    Status: Failed    Message: The Key passed is not valid. Please Verify.");
			return result;


		}else
		{
			keyToStorePropertyValue=keyToStorePropertyValue.trim();
		}


		if(property==null||property.trim().equals("")||property.isEmpty())
		{

			result =1;
			DataLogger.writeToDebugAndInfoLogs("Action: " +strMethod + "    Status: Failed    Message: The property passed is not valid. Please Verify.");
			return result;
		}else
		{
			property=property.trim();
		}



		MobileElement query;
		//Object to get the property value
		query = exist(object, true);

		if(query==null && EXISTLOCATORVALUE==false)
		{


			DataLogger.writeToDebugAndInfoLogs("Action: " +strMethod + "    Status: Failed    Message: Failed to retrieve the locator value.");

			return result;
		}
		if(query==null)
		{

			DataLogger.writeToDebugAndInfoLogs("Action: " +strMethod + "    Status: Failed    Message: The " +objClass+" does not exist , please verify");
			return result;
		}



		// Only the attribute read is guarded here; lookup errors were already handled inside
		// exist.
		try{

			propValue = query.getAttribute(property);

			// A null attribute is reported as a failure rather than stored.
			if(propValue==null){

				_LOGGER.error("Unexpected condition found. getAttribute should not have returned Null.");

				DataLogger.writeToDebugAndInfoLogs("Action: " +strMethod + "    Status: Failed    Message: Failed to store the '"+property+"' property value. Either the property '"+property+"' is not accessible or the property name is invalid");
				return 1;
			}
		}catch(AppNotLaunchedException | AppiumConnectionFailureException anle){
			throw anle;
		}catch(Exception e){

			// A NoSuchElementException from getAttribute is read as an unknown or inaccessible
			// property and answered with the property names listed for the platform; any other
			// exception, WebDriver errors included, is rethrown without wrapping.
			if(e instanceof NoSuchElementException){

				String failureMsgToShowInReport = "";
				failureMsgToShowInReport = "Action: " +strMethod + "    Status: Failed    Message: Failed to store the '"+property+"' property value. Either the property '"+property+"' is not accessible or the property name is invalid.<br>";
				// Every platform other than ANDROID gets the iOS list.
				if(GLOBALS.mobilePlatform==CONSTANTS.MobilePlatformName.ANDROID){

					failureMsgToShowInReport += "List of valid properties for Android: (" 
										+ "'name', 'contentDescription', 'className', 'resourceId', 'text', 'enabled', 'checkable', 'checked', ";

					failureMsgToShowInReport += "'\nclickable', 'focusable', 'focused', 'longClickable', 'scrollable', 'selected', 'displayed'" + ")";

				}else{
					failureMsgToShowInReport += "List of valid properties for iOS: (" 
							+ "'name', 'value', 'label', 'hint'"
							+ ")";
				}
				DataLogger.writeToDebugAndInfoLogs(failureMsgToShowInReport);
				return 1;

			}else{
				throw e;
			}
		}

		// The value is stored untrimmed, exactly as getAttribute returned it.
		boolean status = FwUtil.storeData(keyToStorePropertyValue, propValue);

		if(status){
			// A blank value still counts as stored and passes, with a note added to the report.
			if(propValue.trim().isEmpty()){
				DataLogger.writeToDebugAndInfoLogs("Action: " +strMethod + "    Status: Passed    Message: '" +property+"' property value is stored successfully in the key '"+keyToStorePropertyValue+"'.<br> Note: Property value is found to be empty.");

			}else{
				DataLogger.writeToDebugAndInfoLogs("Action: " +strMethod + "    Status: Passed    Message: '" +property+"' property value '"+propValue+"' is stored successfully in the key '"+keyToStorePropertyValue+"'.");

			}
			result = 0;
		}else{
			DataLogger.writeToDebugAndInfoLogs("Action: " +strMethod + "    Status: Failed    Message: Failed to store the '" +property+"' property value due to error. Please retry.");
			result = 1;
		}


		return result;
	}

	
	
	
	/**
	 * Compares the element's enabled state with the expected one: 0 on match, 2 on mismatch, 1
	 * when the locator is missing or the element is not found.
	 */
	public int VerifyEnability(ObjectInfo object, String enablity) {
		int result = 1;
		String objClass = this.getClass().getSimpleName().toString();
		String strMethod = Controller.strKeywordName;
		MobileElement query;
		boolean objEnable = true;
		int intEnable;

		// Any value CommonUtil.isBoolean rejects, or a blank one, makes the keyword expect an
		// enabled element.
		if (!CommonUtil.isBoolean(enablity)|| enablity.equals("") || enablity.trim().isEmpty())
		{
			DataLogger.writeToDebugAndInfoLogs(
					"Since a valid value for enability is not given, assuming the default value as 'TRUE'");
			objEnable = true;
		}
		else{
			objEnable = Boolean.parseBoolean(enablity.trim());
		}

		query = exist(object, true);

		if (query == null && EXISTLOCATORVALUE == false) {

			result = 1;
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
					+ "    Status: Failed    Message: Failed to retrieve the locator value.");
			return result;

		}
		if (query == null) {

			result = 1;
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The "
					+ objClass + " does not exist , please verify");
			return result;
		}

		// Always called with true, so intEnable is 0 for enabled and 2 for disabled. Example:
		// expected "false" and a disabled element give intEnable 2 with objEnable false, so result
		// is 0.
		intEnable = enabled(query, true);

		if (intEnable == 0) {
			if (objEnable) {

				result = 0;
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: The "
						+ objClass + " is enabled.");

			} else {
				result = 2;
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The "
						+ objClass + " is enabled.");

			}
		} else {
			if (objEnable) {
				result = 2;
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The "
						+ objClass + " is disabled.");

			} else {
				result = 0;
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: The "
						+ objClass + " is disabled.");

			}
		}

		return result;
	}
	
	
	
	/**
	 * Returns 0 when isEnabled matches blnEditable and 2 when it does not: true checks for
	 * enabled, false for disabled. It never returns 1.
	 */
	private int enabled(final MobileElement element, final boolean blnEditable) {
		int stat = 1;
		boolean editable = false;

		editable = element.isEnabled();

		if (blnEditable) {

			if (editable) {
				stat = 0;
			} else {
				stat = 2;
			}

		} else {
			if (editable == false) {
				stat = 0;
			} else {
				stat = 2;
			}
		}

		return stat;
	}
	
	
	

	/**
	 * Same scheme as VerifyEnability but on isDisplayed: 0 on match, 2 on mismatch, 1 when the
	 * locator or element is missing.
	 */
	public int VerifyVisibility(final ObjectInfo object, final String visibility) {
		int result = 1;
		String objClass = this.getClass().getSimpleName().toString();
		String strMethod = Controller.strKeywordName;
		MobileElement query;
		boolean objVisible = true;
		int intVisible;

		if (!CommonUtil.isBoolean(visibility) || visibility.equals("") || visibility.trim().isEmpty()) {
			DataLogger.writeToDebugAndInfoLogs(
					"Since a valid value for visibility is not given, assuming the default value as 'TRUE'");
			objVisible = true;
		} else {
			objVisible = Boolean.parseBoolean(visibility.trim());
		}

		query = exist(object, true);

		if (query == null && EXISTLOCATORVALUE == false) {

			result = 1;
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
					+ "    Status: Failed    Message: Failed to retrieve the locator value.");

			return result;

		}
		if (query == null) {

			result = 1;
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The "
					+ objClass + " does not exist , please verify");
			return result;
		}

		// Always called with true, so intVisible is 0 for displayed and 2 otherwise; example:
		// expected "true" and a hidden element give 2 and result 2.
		intVisible = visible(query, true);

		if (intVisible == 0) {
			if (objVisible) {

				result = 0;
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: The "
						+ objClass + " is visible.");

			} else {
				result = 2;
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The "
						+ objClass + " is visible.");

			}
		} else {
			if (objVisible) {
				result = 2;
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The "
						+ objClass + " is not visible.");

			} else {
				result = 0;
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: The "
						+ objClass + " is not visible.");

			}
		}

		return result;
	}
	
	
	
	/**
	 * Public counterpart of enabled built on isDisplayed: 0 when the displayed state matches
	 * blnVisible, 2 when it does not.
	 */
	public int visible(final MobileElement element, final boolean blnVisible) {
		int stat = 1;
		boolean visible = false;

		visible = element.isDisplayed();

		if (blnVisible) {

			if (visible) {
				stat = 0;
			} else {
				stat = 2;
			}

		} else {
			if (visible == false) {
				stat = 0;
			} else {
				stat = 2;
			}
		}

		return stat;
	}

	
	/**
	 * Returns 0 when presence matches the expected value, 2 on mismatch and 1 when the locator
	 * cannot be evaluated. The lookup uses the default wait, so confirming absence costs the full
	 * default find time.
	 */
	public int VerifyExistence(final ObjectInfo object, final String existence) {
		int result = 1;
		String objClass = this.getClass().getSimpleName().toString();
		String strMethod = Controller.strKeywordName;
		MobileElement query;
		boolean objExist = true;

		if (!CommonUtil.isBoolean(existence) || existence.equals("") || existence.trim().isEmpty()) {
			DataLogger.writeToDebugAndInfoLogs(
					"Since a valid value for existence is not given, assuming the default value as 'TRUE'");
			objExist = true;
		} else {
			objExist = Boolean.parseBoolean(existence.trim());
		}

		query = exist(object, true);

		// Checked first because a null element caused by a missing locator says nothing about the
		// screen.
		if (query == null && EXISTLOCATORVALUE == false) {

			result = 1;
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
					+ "    Status: Failed    Message: Failed to retrieve the locator value.");
			return result;

		}
		// A missing object (query == null) is a valid outcome here,
		// it passes when the expected existence is false
		if (query != null) {
			if (objExist) {

				result = 0;
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: The "
						+ objClass + " exists.");

			} else {
				result = 2;
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The "
						+ objClass + " exists.");

			}
		} else {
			if (objExist) {
				result = 2;
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The "
						+ objClass + " does not exists.");

			} else {
				result = 0;
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: The "
						+ objClass + " does not exist.");

			}
		}

		return result;
	}
	
	
	
	

	/**
	 * With expected presence, does one lookup whose implicit wait is waitTime seconds; with
	 * expected absence, looks repeatedly until the element is gone or waitTime has passed. Returns
	 * 0 or 1, never 2.
	 */
	public int WaitForObject(ObjectInfo object, final String waitTime, final String existence)
	{
		boolean expectedExistence = true;
		MobileElement element = null;
		String strMethod = Controller.strKeywordName;
		long sync;
		long maxSync;

		// Unlike the Verify keywords there is no separate blank check; anything isBoolean rejects
		// means presence is expected.
		if (!CommonUtil.isBoolean(existence)) {
			expectedExistence = true;
			DataLogger.writeToDebugAndInfoLogs("Since a valid value for existence is not given, assuming the default value of 'TRUE'");
		} else {
			expectedExistence = Boolean.parseBoolean(existence.trim());
		}

		// Examples: blank uses maximumFindObjectTime/1000; "5" gives 5 s; "0" fails the positive
		// check yet is accepted as 0; "abc" returns 1 before any lookup.
		if (isNullorEmpty(waitTime)) {
			implicitWaitTime = QualitiaMobile.maximumFindObjectTime/1000;
			DataLogger.writeToDebugAndInfoLogs("Since waittime is empty, assuming the default value as ="+implicitWaitTime);
		} else if (!NumberUtil.isPostiveInteger(waitTime)) {
			if (waitTime.equals("0")) { 
				implicitWaitTime = 0;
			} else {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The waitTime value '" + waitTime + "' is not a valid positive integer, please verify.");
				return 1;
			}
		} else {
			implicitWaitTime = Long.parseLong(waitTime.trim());
		}

		// This covers the presence branch; the absence loop sets the flag again on every pass.
		setExplicitWait = true;

		/*
		 * If expected existence is False, then even if the object exists we will keep looking for object only until 'waitTime' is elapsed.
		 * If during first search, object is found, we will continue to search at an interval of IntervalTimeOut milliseconds,
		 * if the object goes off screen earlier than 'waitTime' seconds, we will determine it as the expected condition and return with '0' as exit code.
		 */
		if (expectedExistence == false) {
			sync = QualitiaMobile.IntervalTimeOut;
			// Example: waitTime 10 and IntervalTimeOut 2000: while the object stays present it is
			// looked for at 0, 2, 4, 6, 8 and 10 s (maxSync is the deadline), each look without an
			// implicit wait. With waitTime 0 the object is checked once.
			maxSync = System.currentTimeMillis() + implicitWaitTime * 1000;
			do {
				// exist() clears both flags after each look, so they are set again for every look.
				setExplicitWait = true;
				waitForObjectToExist = false;
				element = exist(object, expectedExistence);
				// The null test comes first, so an element that vanishes on the last look still
				// passes; otherwise the loop ends once the deadline is reached with the element
				// present.
				if (element == null || System.currentTimeMillis() >= maxSync) {
					break;
				}
				try {
					// Sleeps one interval, shortened to the time left so the last look falls near
					// the deadline; an interrupted sleep just goes on to the next look.
					Thread.sleep(Math.min(sync, maxSync - System.currentTimeMillis()));
				} catch (Exception bigE) {
				}
			} while (true);

			/*
			 * If expected existence is True, then search for object only once. What this means is, if the first search fails to find the object we will not keep searching
			 */
		} else {
			// A single lookup; the implicit wait of implicitWaitTime seconds makes the driver
			// itself poll that long.
			waitForObjectToExist = true;
			element = exist(object, expectedExistence);
		}

		String objClass = this.getClass().getSimpleName().toString();
		int result;
		// Present and expected, or absent and not expected, gives 0; any other combination gives 1
		// and names the wait in the message.
		if (element != null) {
			if (expectedExistence) {
				result = 0;
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed    Message: As expected " + objClass + " is present.");
			} else {
				result = 1;
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The " + objClass + " is present even after waiting for '"
						+ implicitWaitTime + "' seconds.");
			}
		} else {
			if (expectedExistence) {
				result = 1;
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The " + objClass + " is not present even after waiting for '"
						+ implicitWaitTime + "' seconds.");
			} else {
				result = 0;
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed    Message: As expected " + objClass + " is not present.");
			}
		}
		
		// Resetting for the next keyword
		setExplicitWait = false;
		return result;
	}
	
	
	
	/**
	 * Long-presses the element with TouchAction and returns 0, or 1 when the locator is missing,
	 * the element is not found or a non-connection error occurs.
	 */
	public int LongPress(ObjectInfo object) 
	{
		try {
			_LOGGER.debug("Calling LongPress()");
			int result = 1;
			String objClass = this.getClass().getSimpleName().toString();
			String strMethod = Controller.strKeywordName;
			MobileElement query;
			// Object to be long pressed
			query = exist(object, true);

			if (query == null && EXISTLOCATORVALUE == false) {

				result = 1;
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
						+ "    Status: Failed    Message: Failed to retrieve the locator value.");
				return result;

			}
			if (query == null) {

				result = 1;
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The "
						+ objClass + " does not exist , please verify");
				return result;
			}

			TouchAction action = new TouchAction(QualitiaMobile.getDriver());
			// The chain is only sent at perform(); release() ends the press before the gesture is
			// performed.
			action.longPress(LongPressOptions.longPressOptions().withElement(ElementOption.element(query))).release().perform();
			result = 0;

			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: The "
					+ objClass + " is long pressed successfully.");

		}
		catch(AppNotLaunchedException | AppiumConnectionFailureException ex){
			throw ex;
		}
		catch(WebDriverException wde){
			throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);
		}
		catch (Exception ex) {
			String msg = "Error occurred during long press";
			DataLogger.writeToDebugAndErrorLogs(msg + ex);
			DataLogger.writeToInfoLog(msg);
			_LOGGER.debug(msg+" >>" + ex);
			return 1;
		}

		return 0;
	}

	
	
	/**
	 * Swipes on a screen using Touch APIS
	 * @return 0 if the element is found after swiping.
	 * 
	 * */
	public int Swipe(ObjectInfo object ,String upDownLeftRight, String timeoutInSecondsString, String swipePageInSecondsString) {
		// Defaults used when the matching argument is blank: 15 s overall and 3 s per page.
		int timeoutInSeconds = 15;
		int swipePageInSeconds = 3;

		try {
			if (isNullorEmpty(upDownLeftRight)) {
				upDownLeftRight = "up";
				DataLogger.writeToDebugAndInfoLogs(
						"Since empty value is passed for parameter upDownLeftRight, assuming default value(swipe direction) 'Up'");
			}
			// Trimmed and lower-cased, so " Down " is accepted as "down".
			upDownLeftRight = upDownLeftRight.trim().toLowerCase();
			if (!upDownLeftRight.equals("up") && !upDownLeftRight.equals("down") && !upDownLeftRight.equals("left") && !upDownLeftRight.equals("right")) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
						+ "    Status: Failed    Message: The parameter value '" + upDownLeftRight + "' is invalid. Please verify. The valid values are Up,Down,Left,Right");
				return 1;
			}

			if (isNullorEmpty(timeoutInSecondsString)) {
				DataLogger
						.writeToDebugAndInfoLogs("Since empty value is passed for parameter timeoutInSeconds, assuming default value '15' Seconds");
				timeoutInSeconds = 15;
			} else {
				// Only an integer check, so "0" is accepted; with a zero timeout the loop looks
				// once and never swipes.
				if (!NumberUtil.isInteger(timeoutInSecondsString)) {
					DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
							+ "    Status: Failed    Message: The timeoutInSeconds value '" + timeoutInSecondsString + "' is not a valid positive integer, please verify.");
					return 1;
				} else {
					timeoutInSeconds = Integer.parseInt(timeoutInSecondsString.trim());
				}
			}

			if (isNullorEmpty(swipePageInSecondsString)) {
				DataLogger
						.writeToDebugAndInfoLogs("Since empty value is passed for parameter swipePageInSeconds, assuming default value '1' Second");
				swipePageInSeconds = 3;
			} else {
				if (!NumberUtil.isInteger(swipePageInSecondsString)) {
					DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
							+ "    Status: Failed    Message: The swipePageInSeconds value '" + swipePageInSecondsString + "' is not a valid positive integer, please verify.");
					return 1;
				} else {
					swipePageInSeconds = Integer.parseInt(swipePageInSecondsString.trim());
				}
			}

			// Example: timeout 15 gives 15000 ms, and a per-page value of 3 gives swipingSpeed 6,
			// which is passed on to performSwipeActionUsingTouch.
			long timeoutInMilliseconds = 1000 * timeoutInSeconds;
			int swipingSpeed = swipePageInSeconds * 2;

			Dimension dimensions = QualitiaMobile.getDriver().manage().window().getSize();
			DataLogger.writeToDebugLog("Screen Height= " + dimensions.getHeight() + " Screen width = " + dimensions.getWidth());
			/*
			 * Swipes stay between 25% and 80% of the screen height, or between 20% and 80% of the screen width,
			 * keeping away from the screen edges.
			 * */

			double bottomMostYCoordinatePercentage = 0.80;
			double topMostYCoordinatePercentage = 0.25;

			double rightMostXCoordinatePercentage = 0.80;
			double leftMostXCoordinatePercentage = 0.20;

			int x1 = 0, x2 = 0, y1 = 0, y2 = 0;

			// Example on a 1080 by 1920 screen: "up" swipes from (540, 1536) to (540, 480), "left"
			// from (864, 960) to (216, 960); the (int) casts drop fractions.
			if (upDownLeftRight.equalsIgnoreCase("up")) {
				y1 =(int)( dimensions.getHeight() * bottomMostYCoordinatePercentage);
				y2 =(int)( dimensions.getHeight() * topMostYCoordinatePercentage);
				x1 = (dimensions.getWidth()) / 2;
				x2 = x1;
			} else if (upDownLeftRight.equalsIgnoreCase("down")) {
				y1 =(int)( dimensions.getHeight() * topMostYCoordinatePercentage);
				y2 =(int)( dimensions.getHeight() * bottomMostYCoordinatePercentage);
				x1 = (dimensions.getWidth()) / 2;
				x2 = x1;
			} else if (upDownLeftRight.equalsIgnoreCase("left")) {
				x1 =(int)( dimensions.getWidth() * rightMostXCoordinatePercentage);
				x2 =(int)( dimensions.getWidth() * leftMostXCoordinatePercentage);
				y1 = (dimensions.getHeight()) / 2;
				y2 = y1;
			} else if (upDownLeftRight.equalsIgnoreCase("right")) {
				x1 =(int)( dimensions.getWidth() * leftMostXCoordinatePercentage);
				x2 =(int)( dimensions.getWidth() * rightMostXCoordinatePercentage);
				y1 = (dimensions.getHeight()) / 2;
				y2 = y1;
			}

			DataLogger.writeToDebugLog("Swipe coordinates: x1:" + x1 + " y1:" + y1 + " x2:" + x2 + " y2:" + y2);

			MobileElement element;
			boolean isElementFound = false;
			long currentTime;
			long startTime = System.currentTimeMillis();

			// Looks before every swipe, so an element already on screen passes with no swipe; the
			// timeout is checked only between a failed look and the next swipe, so each swipe is
			// followed by one more look.
			while (true) {
				element = existForSwipe(object);
				if (element != null) {
					isElementFound = true;
					break;
				}

				currentTime = System.currentTimeMillis();
				if ((currentTime - startTime) >= timeoutInMilliseconds) {
					// Timeout occured and object not found
					break;
				} else {
					(new MobileCommonUtil()).performSwipeActionUsingTouch(x1, y1, x2, y2, swipingSpeed);
				}
			}

			if (isElementFound) {

				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed    Message: Successfully swiped to object " + object.getObjectName());
				return 0;
			} else {
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
						+ "    Status: Failed    Message: Failed to swipe to Object " + object.getObjectName() + ". Object not found. Timeout occured after performing swipe for '" + timeoutInSeconds
						+ "' seconds. Please verify that object exists or make sure that you have passed appropriate timeout value.");
				return 1;
			}
		} catch(AppNotLaunchedException | AppiumConnectionFailureException anle){
			throw anle;
		} catch(WebDriverException wde){
			throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);
		}
		catch (Exception ex) {
			DataLogger.writeToInfoLog("Error occurred while swiping.");
			DataLogger.writeToDebugAndErrorLogs("Error occurred while swiping>>" + ex);
			_LOGGER.error("Error occurred while swiping>>" + ex);
			// The only place in this class that reports an error to the CI tool.
			_CIH.logErrorMessage("ERROR", "Error occurred while swiping.", ex);
			return 1;
		}
	}

	
	/**
	 * Treats null and whitespace-only text alike as empty.
	 */
	private boolean isNullorEmpty(String parameter) {
		return (parameter == null || parameter.trim().isEmpty());
	}
	
	
	
	
	/**
	 * One immediate lookup for Swipe between swipes; it uses no wait flags and does not touch
	 * EXISTLOCATORVALUE. A missing locator type returns null at once, so Swipe keeps swiping until
	 * its timeout.
	 */
	private MobileElement existForSwipe(final ObjectInfo object) {
		MobileElement element = null;
		String locator = null;
		String locatorType = null;

		locatorType = object.getLocatorType(GLOBALS.mobilePlatform);
		locator = object.getEvaluatedLocatorValue(GLOBALS.mobilePlatform);

		if (locatorType == null || locatorType.equals("")) {
			DataLogger.writeToDebugAndInfoLogs(
					"Warning: The object '" + object.getObjectName() + "' of type '" + object.getObjectClass() + "' does not have a locator Type");
			return null;
		}
		// Zero implicit wait so each look returns at once and the overall time stays under Swipe's
		// own timeout; the finally block restores the default afterwards.
		QualitiaMobile.getDriver().manage().timeouts().implicitlyWait(0, TimeUnit.SECONDS);

		try {
			if (locatorType.equalsIgnoreCase("ID")) {
				element = QualitiaMobile.getDriver().findElement(MobileBy.id(locator));
				return element;

			} else if (locatorType.equalsIgnoreCase("XPATH")) {
				element = QualitiaMobile.getDriver().findElement(MobileBy.xpath(locator));
				return element;
			} else if (locatorType.equalsIgnoreCase("ACCESSIBILITY ID")) {
				element = QualitiaMobile.getDriver().findElement(MobileBy.AccessibilityId(locator));
				return element;
			} else if (locatorType.equalsIgnoreCase("CLASS")) {
				element = QualitiaMobile.getDriver().findElement(MobileBy.className(locator));
				return element;
			} else if (locatorType.equalsIgnoreCase("UI AUTOMATOR")) {
				element = QualitiaMobile.getDriver().findElement(MobileBy.AndroidUIAutomator(locator));
				return element;

			} else {
				DataLogger.writeToDebugAndInfoLogs("Locator Type:'" + locatorType + "' is not supported, please verify");
				return null;
			}
		} catch (final NoSuchElementException e) {
			// "Not found" is the normal outcome between pages, so it goes to the debug log only.
			DataLogger.writeToDebugLog("Element not found after swiping a page");
			element = null;
			return element;
		} catch(WebDriverException wde){
			throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);
		}
		catch (Exception e) {
			// Other errors also end as null, so Swipe treats them like a missing element and keeps
			// swiping.
			DataLogger.writeToErrorLog("Exception occurred while swiping. " + e.toString());
			element = null;
			return element;
		} finally {
			// Reset the implicit wait to its original value.
			QualitiaMobile.getDriver().manage().timeouts().implicitlyWait(QualitiaMobile.maximumFindObjectTime/1000, TimeUnit.SECONDS);
		}

	}
	
	
	
}
