package com.dalletec.Libraries;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * User-facing message texts. The keys of getProperty name texts kept in messages.properties on the
 * classpath; the other constants are the texts themselves.
 */
public class Messages {
	private static final Logger _LOGGER = Logger.getLogger(Messages.class);
	private static Properties p = new Properties();

	public static final String BROWSERSTACK_ACCESSKEY_NOT_EXIST = "BROWSERSTACK_ACCESSKEY_NOT_EXIST";
	public static final String BROWSERSTACK_USERNAME_NOT_EXIST = "BROWSERSTACK_USERNAME_NOT_EXIST";
	public static final String CALL_CONTROLLER_ERROR = "CALL_CONTROLLER_ERROR";
	public static final String CONFIG_ERROR = "CONFIG_ERROR";
	public static final String CONFIG_NUMERIC_PAGELOAD_TIMEOUT_IN_SECONDS = "CONFIG_NUMERIC_PAGELOAD_TIMEOUT_IN_SECONDS";
	public static final String CONFIG_NUMERIC_POLLING_INTERVAL_IN_SECONDS = "CONFIG_NUMERIC_POLLING_INTERVAL_IN_SECONDS";
	public static final String CONFIG_NUMERIC_SYNCTIME_IN_SECONDS = "CONFIG_NUMERIC_SYNCTIME_IN_SECONDS";
	public static final String CONFIG_NUMERIC_TIMEOUT_IN_SECONDS = "CONFIG_NUMERIC_TIMEOUT_IN_SECONDS";
	public static final String CONFIG_WAIT_MODE = "CONFIG_WAIT_MODE";
	public static final String DESIRED_CAPABILITIES_SETTING_FAILURE = "DESIRED_CAPABILITIES_SETTING_FAILURE";
	public static final String EXPORT_LOG_CREATION_FAILURE = "EXPORT_LOG_CREATION_FAILURE";
	public static final String EXPORT_LOG_ERROR = "EXPORT_LOG_ERROR";
	public static final String IMPORT_LOG_CREATION_FAILURE = "IMPORT_LOG_CREATION_FAILURE";
	public static final String IMPORT_LOG_ERROR = "IMPORT_LOG_ERROR";
	public static final String INVALID_BITMAP_FILEPATH = "INVALID_BITMAP_FILEPATH";
	public static final String INVALID_EXECUTION_ENVIRONMENT = "INVALID_EXECUTION_ENVIRONMENT";
	public static final String INVALID_LOG_FILEPATH = "INVALID_LOG_FILEPATH";
	public static final String INVALID_TC_FOLDER_PATH = "INVALID_TC_FOLDER_PATH";
	public static final String INVALID_TC_ITERATION_FOLDER_PATH = "INVALID_TC_ITERATION_FOLDER_PATH";
	public static final String SAUCE_ACCESSKEY_NOT_EXIST = "SAUCE_ACCESSKEY_NOT_EXIST";
	public static final String SAUCE_PLATFORM_LINK = "SAUCE_PLATFORM_LINK";
	public static final String SAUCE_USERNAME_NOT_EXIST = "SAUCE_USERNAME_NOT_EXIST";
	public static final String SELENIUMSERVERNOTFOUND = "SELENIUMSERVERNOTFOUND";
	public static final String SELENIUM_INVOKE_ERROR = "SELENIUM_INVOKE_ERROR";
	public static final String UNSUPPORTED_OSBROWSER_COMBINATION = "UNSUPPORTED_OSBROWSER_COMBINATION";
	public static final String WEBDRIVER_CREATION_FAILURE = "WEBDRIVER_CREATION_FAILURE";

	public static final String APPIUM_CONNECTION_FAILURE = "Connection to the Appium server failed. Please check that the Appium server is running and reachable.";
	public static final String APPIUM_NOT_RUNNING = "Appium server is not running at the configured AppiumServerURL. Please start it and try again.";
	public static final String MALFORMED_URL_EXCEPTION = "The Appium server URL is malformed. Please correct AppiumServerURL or the cloud provider URL.";
	public static final String UNKNOWN_APPIUM_EXCEPTION = "An unknown error occurred while connecting to the Appium server.";
	public static final String MOBILE_APP_NOT_RUNNING = "Mobile application is not launched. Please use OpenApp to launch the application.";
	public static final String MOBILE_BROWSER_NOT_RUNNING = "Mobile browser is not launched. Please use OpenURL to launch the mobile browser.";
	public static final String PERFECTO_MOBILE_URL_DOES_NOT_EXIST = "Perfecto mobile URL (pm.url) does not exist. Please provide it in the Perfecto mobile properties.";
	public static final String PERFECTO_WEB_URL_DOES_NOT_EXIST = "Perfecto web URL (pw.url) does not exist. Please provide it in the Perfecto web properties.";
	public static final String SAUCE_MOBILE_USERNAME_DOES_NOT_EXIST = "Sauce Labs mobile user name does not exist. Please provide it in the Sauce mobile properties.";
	public static final String SAUCE_MOBILE_ACCESSKEY_DOES_NOT_EXIST = "Sauce Labs mobile access key does not exist. Please provide it in the Sauce mobile properties.";
	public static final String ANDROID_LISTVIEW_LOCATOR_TYPE_OTHER_THAN_XPATH_UNSUPPORTED = "Only ID, CLASS, ACCESSIBILITY ID and XPATH locators are supported for Android list views.";
	public static final String ANDROID_GRID_LOCATOR_TYPE_OTHER_THAN_XPATH_UNSUPPORTED = "Only ID, CLASS, ACCESSIBILITY ID and XPATH locators are supported for Android grid views.";
	public static final String IOS_UITABLE_LOCATOR_TYPE_OTHER_THAN_XPATH_UNSUPPORTED = "Only XPATH locators are supported for iOS tables.";
	public static final String ANROID_NATIVE_APP_MSG = "The Android native app session could not be created. ";
	public static final String ANROID_WEB_APP_MSG = "The Android mobile browser session could not be created. ";
	public static final String IOS_NATIVE_APP_MSG = "The iOS native app session could not be created. ";
	public static final String IOS_WEB_APP_MSG = "The iOS mobile browser session could not be created. ";
	public static final String ANDROID_INVALID_INPUTS = "Please check the device, the app and the capabilities in androiddc.properties.";
	public static final String IOS_INVALID_INPUTS = "Please check the device, the app and the capabilities in iosdc.properties.";

	static {
		try (InputStream input = Messages.class.getClassLoader().getResourceAsStream("messages.properties")) {
			if (input != null)
				p.load(input);
		} catch (Exception e) {
			_LOGGER.error("Exception loading messages.properties", e);
		}
	}

	/**
	 * @return the text of the key, or the key itself when no text is known for it
	 */
	public static String getProperty(String key) {
		return p.getProperty(key, key);
	}
}
