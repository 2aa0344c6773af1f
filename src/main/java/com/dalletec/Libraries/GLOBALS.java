package com.dalletec.Libraries;

import com.dalletec.db.Executionid;

import java.io.File;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import org.apache.log4j.Logger;
import org.openqa.selenium.WebElement;

/**
 * Run-wide settings and state shared by the engine. ConfigFileReader and QualitiaOffline fill most
 * of it from the configuration; the launchers, the highlighter and the logger keep their state here.
 */
public class GLOBALS {
	private static final Logger _LOGGER = Logger.getLogger(GLOBALS.class);

	/**
	 * Name of the system property (settable with -qsp: or config/qualitiasystem.properties) that
	 * holds the key for encrypted settings and test data.
	 */
	public static final String SECRET_KEY_PROPERTY = "SecretKey";

	public static String CONFIG_QUALITIAROOT;
	public static String OFFLINE_TEMP_PATH;
	public static String DCAP_PROPERTIES_PATH;
	public static String DCAP_MASTER_PROPERTIES_PATH;
	public static String QUALITIA_JVM_PROPERTIES_PATH;
	public static Map<String, String> mapOfJVMArgs = new HashMap<String, String>();

	public static String CONFIG_TOOLNAME;
	public static String CONFIG_CITOOL;
	public static String WEB_EXECUTION_ENVIROMENT = CONSTANTS.ExecutionEnvironment.Local.getEnvironment();
	public static CONSTANTS.MobileExecutionEnvironment mobileExecutionEnvironment = CONSTANTS.MobileExecutionEnvironment.LOCAL;
	public static CONSTANTS.MobilePlatformName mobilePlatform = CONSTANTS.MobilePlatformName.ANDROID;
	public static String mobileUDID;
	public static String mobileBrowserName;
	public static String appiumServerURL;
	public static CONSTANTS.WebExecutionPlatform defaultWebExecutionPlatform = CONSTANTS.WebExecutionPlatform.DESKTOP;
	public static Map<String, String> androidActionCapabilities = new HashMap<String, String>();
	public static Map<String, String> iOSActionCapabilities = new HashMap<String, String>();

	public static Properties CONFIG_PROPERTIES = new Properties();
	public static String CONFIG_CONFIGFILEPATH;
	public static CONSTANTS.ExecutionType CONFIG_EXECUTION_TYPE;
	public static boolean CONFIG_OFFLINE;
	public static boolean CONFIG_DRYRUN;
	public static boolean CONFIG_DEBUGRUN;
	public static String CONFIG_DBTYPE;
	/**
	 * Key of CommonUtil.decrypt, read from the SecretKey system property when a run loads its
	 * configuration. Never written into the code.
	 */
	public static String SECRET_KEY;

	public static String CONFIG_LOGFILEPATH;
	public static String CONFIG_XMLPATH;
	public static String CONFIG_REPORTPATH;
	public static String CONFIG_PROJECT;
	public static String CONFIG_USERNAME;
	public static String CONFIG_RELEASE_NUMBER;
	public static String CONFIG_BUILD_NUMBER;
	public static String CONFIG_CHROME_DRIVERPATH;
	public static String CONFIG_IE_DRIVERPATH;
	public static String CONFIG_FF_DRIVERPATH;
	public static boolean IS_SELENIUM3;
	public static String CONFIG_XPATHLIB = CONSTANTS.JSXPATH_LIB;
	public static String CONFIG_INFOLOG;
	public static String CONFIG_DEBUGLOG;
	public static String CONFIG_ERRORLOG;
	public static String CONFIG_PASS_SCREENSHOT;
	public static String CONFIG_FAIL_SCREENSHOT;
	public static String CONFIG_DEFECT_SCREENSHOT;
	public static boolean CONFIG_IS_EXECUTION_HIGHLIGHT;
	public static boolean CONFIG_HEADLESSMODE;
	public static boolean CONFIG_FAIL_STEP_ON_BROWSER_SCREENSHOT_FAILURE;
	public static boolean CONFIG_OPTIMIZATION_MODE;
	public static boolean CONFIG_IGNORE_ANGULAR_SYNCHRONIZATION;
	public static boolean PREFER_CUSTOM_ACTION_DEPENDENCIES;
	public static boolean AUTO_CREATE_JIRA_DEFECT;
	public static boolean ATTACH_REPORT_TO_JIRA_DEFECT;
	public static boolean INCLUDE_SCREENSHOTS_IN_JIRA_ATTACHMENT;
	public static String CONFIG_AUTOITPATH;
	public static String CONFIG_CUSTOM_PROFILEPATH = "";
	public static String CONFIG_BROWSER_BINARY_PATH;
	public static String CONFIG_DISPLAY;
	public static String CONFIG_SCREEN_CAPTURE_MODE = CONSTANTS.SCR_MODE_DESKTOP;
	public static String CONFIG_REMOTE_URL;
	public static String GRID_PLATFORM;
	public static String JIRA_USER_ID;
	public static String JIRA_PROJECT_KEY;
	public static String JIRA_BUG_PRIORITY;
	public static String JIRA_SERVER_URL;
	public static String ENCRYPTED_JIRA_PASS_KEY;
	public static String CONFIG_QUALITIASERVERURL;

	/**
	 * Profile folder the Firefox launcher started with; DesiredCapabilitiesHandler builds the
	 * Firefox profile from it.
	 */
	public static String FIREFOX_PROFILE_PATH_FROM_LAUNCH;
	private static boolean chromeHeadless;
	private static boolean firefoxHeadless;

	public static String ITERATION_NUMBER;
	public static String SUITE_EXECUTION_ID;

	private static ObjectInfo OLD_OBJECTINFO;
	private static WebElement OLD_ELEMENT;
	private static String OLD_BORDER;

	public static boolean isChromeHeadless() {
		return chromeHeadless;
	}

	public static void setChromeHeadless(boolean headless) {
		chromeHeadless = headless;
	}

	public static boolean isFirefoxHeadless() {
		return firefoxHeadless;
	}

	public static void setFirefoxHeadless(boolean headless) {
		firefoxHeadless = headless;
	}

	/**
	 * Increments the iteration number: offline, past the highest ITR_n folder of the build folder;
	 * with a results database, past the highest number stored for this release, build, host and
	 * user.
	 */
	public static void set_ITERATION_NUMBER() {
		int next = 1;
		if (CONFIG_OFFLINE) {
			File[] folders = new File(DataLogger.BUILD_FOLDER_PATH).listFiles();
			String prefix = CONSTANTS.ITERATION_FOLDER_NAME + "_";
			for (int i = 0; folders != null && i < folders.length; i++) {
				String name = folders[i].getName();
				if (folders[i].isDirectory() && name.startsWith(prefix) && name.substring(prefix.length()).matches("\\d+"))
					next = Math.max(next, Integer.parseInt(name.substring(prefix.length())) + 1);
			}
		} else {
			next = new Executionid().GetIterationNumber();
		}
		ITERATION_NUMBER = String.valueOf(next);
		_LOGGER.debug("ITERATION_NUMBER=" + ITERATION_NUMBER);
	}

	/**
	 * Gives the suite execution a new unique id.
	 */
	public static void set_SUITE_EXECUTION_ID() {
		SUITE_EXECUTION_ID = UUID.randomUUID().toString();
	}

	/**
	 * @return the name of this machine, or "localhost" when it can't be resolved
	 */
	public static String getHostName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (Exception e) {
			_LOGGER.warn("Host name could not be resolved", e);
			return "localhost";
		}
	}

	/**
	 * @return the query for the highest iteration number of a release, build, host and user
	 */
	public static String getMaxIterationNumber() {
		return "select max(IterationNumber) from test_execution where ReleaseNumber=? and BuildNumber=? and Host=? and UserID=?";
	}

	/**
	 * Remembers the element highlighted last, with its border before the highlight.
	 */
	public static void set_OLD_HIGHLIGHT(ObjectInfo objectInfo, WebElement element, String border) {
		OLD_OBJECTINFO = objectInfo;
		OLD_ELEMENT = element;
		OLD_BORDER = border;
	}

	public static ObjectInfo get_OLD_OBJECTINFO() {
		return OLD_OBJECTINFO;
	}

	public static WebElement get_OLD_ElEMENT() {
		return OLD_ELEMENT;
	}

	public static String get_OLD_BORDER() {
		return OLD_BORDER;
	}
}
