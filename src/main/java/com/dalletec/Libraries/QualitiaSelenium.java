package com.dalletec.Libraries;

import com.perfecto.reportium.client.ReportiumClient;
import com.perfecto.reportium.test.result.TestResultFactory;
import com.thoughtworks.selenium.DefaultSelenium;
import com.dalletec.CI.CIFactory;
import com.dalletec.CI.CIHandler;
import com.dalletec.Driver.Controller;
import com.dalletec.UtilLib.CommonUtil;
import com.dalletec.UtilLib.FwUtil;
import com.dalletec.UtilLib.Perfecto.PerfectoReportManager;
import com.dalletec.dataholders.BrowserStackDataHolder;
import com.dalletec.dataholders.PerfectoWebDataHolder;
import com.dalletec.dataholders.SauceWebDataHolder;
import com.dalletec.exceptions.BrowserNotLaunchedException;
import com.dalletec.exceptions.SeNotRunningException;
import com.dalletec.exceptions.UnsupportedBrowserException;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.openqa.selenium.Capabilities;
import org.openqa.selenium.Platform;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.remote.LocalFileDetector;
import org.openqa.selenium.remote.RemoteWebDriver;
import org.openqa.selenium.remote.UselessFileDetector;

public class QualitiaSelenium {

	/**
	 * A static collection to hold session information along with the
	 * session Id.
	 */
	public static HashMap<Integer, DefaultSelenium> STORESESSIONINSTANCE = new HashMap<Integer, DefaultSelenium>();

	/**
	 * Only getDriver sets this, and only to true.
	 */
	public static boolean isDesktopExecution = false;

	/**
	 * Holds the reference of the DefaultSelenium class object which is used for
	 * Executing actions on the Application under test.
	 */
	public static DefaultSelenium selenium = null;

	/**
	 * Holds the port number which is used by Selenium RC to connect to server
	 */
	private static int PORT;

	/**
	 * Holds the server address which is used by Selenium RC to connect to
	 * server
	 */
	private static String SERVER;

	/**
	 * Holds the base url which is sent to DefaultSelenium instance to launch
	 * the AUT
	 */
	private static String BASEURL;

	private static BrowserLauncher launcher = null;

	/**
	 * Holds the reference of the WebDriver which is used for Executing actions
	 * on the AUT.
	 */
	private static WebDriver DRIVER;

	public static WebElement query = null;

	/**
	 * Holds the Browser value which is used to start the AUT
	 */
	private static String BROWSER = "NA";

	private static String BROWSER_VERSION = "NA";

	private static String OS_NAME;

	private static String OS_VERSION;

	/**
	 * This holds the uppercased environment name set at WebDriver startup, and "NA" before that.
	 */
	private static String webExecutionEnvironment = "NA";

	/**
	 * Holds the execution mode (PS or PT)
	 */
	private static String EXECUTION_MODE;

	public static long defaultFindObjectTime = 120000;

	/**
	 * Hold the interval time out while attempting wait
	 */
	private static long IntervalTimeOut = CONSTANTS.DEFAULT_INTERVAL_TIMEOUT_IN_MILISECONDS;

	/**
	 * Holds the max time out while attempting wait
	 */
	private static long MaximumFindObjectTimeExplicit = Long
			.parseLong(EngineProperties
					.getProperty("default-explicit-timeout-in-seconds"));

	public static long MaximumFindObjectTimeImplicit = Long
			.parseLong(EngineProperties
					.getProperty("default-implicit-timeout-in-seconds"));
	/**
	 * Holds the max time out while attempting wait
	 */
	public static long maximumFindObjectTime = MaximumFindObjectTimeImplicit;

	/**
	 * number of milliseconds to pause between requests for object
	 */
	private static long PollingInterval = Long.parseLong(EngineProperties
			.getProperty("default-polling-interval-in-milli-seconds"));

	/**
	 * Holds the page timeout
	 */
	private static long PageLoadTimeout = CONSTANTS.DEFAULT_PAGE_TIMEOUT_IN_SECONDS;

	/**
	 * Holds the Action-Level Page Load Timout
	 */
	private static long ActionLevelPageLoadTimeout = -1;

	private static CONSTANTS.WaitMode SelectedWaitMode = CONSTANTS.WaitMode.EXPLICIT;

	public static String tcStartTime = "";

	private static String webDriverSessionId = "";

	/**
	 * Holds the instance of Logger class used in this.
	 */
	private static final Logger _LOGGER = Logger
			.getLogger(QualitiaSelenium.class);

	/**
	 * GLOBALS.CONFIG_CITOOL is read once, when this class is first initialized.
	 */
	private static final CIHandler _CIH = CIFactory.getInstance(GLOBALS.CONFIG_CITOOL);

	/**
	 * Reports the test status to Perfecto (for Perfecto web execution), then
	 * stops the Selenium RC session or quits the WebDriver depending on the
	 * configured tool, and sets the reference to null.
	 * 
	 */
	public static void cleanUp() {
		String toolName = GLOBALS.CONFIG_TOOLNAME;
		try {
			if (GLOBALS.WEB_EXECUTION_ENVIROMENT
					.equalsIgnoreCase(CONSTANTS.ExecutionEnvironment.PerfectoWeb
							.getEnvironment())) {

				ReportiumClient reportiumClient = PerfectoReportManager.getReportiumClientForDesktop();
				// Perfecto receives a success result only for status 0 and a failure with an empty
				// reason for status 1 or 2. Any other status, or no Reportium client, sends no
				// test stop at all.
				if (reportiumClient != null
						&& Controller.REPORT_TC_OBJECT.getStatus() == 0) {
					reportiumClient.testStop(TestResultFactory
							.createSuccess());
				} else if (reportiumClient != null
						&& (Controller.REPORT_TC_OBJECT.getStatus() == 1 || Controller.REPORT_TC_OBJECT
						.getStatus() == 2)) {
					reportiumClient.testStop(TestResultFactory
							.createFailure(""));
				}

			}
		} catch (Exception e) {
			String errMsg = "Exception occurred while setting execution status to Perfecto.";
			_LOGGER.debug(errMsg, e);
		}
		// This is a separate try block so that a failure while reporting to Perfecto never skips
		// stopping the session or quitting the browser. A tool name other than SELENIUM or
		// WEBDRIVER cleans up nothing.
		try {

			if (toolName.equalsIgnoreCase("SELENIUM")) {
				seleniumCleanUp();

			} else if (toolName.equalsIgnoreCase("WEBDRIVER")) {
				webdriverCleanUp();

			}
		} catch (Exception e) {
			String errMsg = "Exception in Qualitia Selenium CleanUp for "
					+ toolName + "...";
			_LOGGER.error(errMsg, e);
			_CIH.logErrorMessage("ERROR", errMsg, e);
		}

	}

	/**
	 * The method used to connect to Selenium RC or to initialize the properties
	 * of DefaultSelenium.
	 * 
	 * @throws SeNotRunningException
	 */
	private static boolean seleniumStartUp() throws SeNotRunningException {
		boolean status = false;
		try {

			// The method returns true only when it started a new session. It returns false when
			// one already exists.
			if (selenium == null) {
				_LOGGER.debug("SERVER=|" + SERVER + "| PORT" + PORT
						+ "BROWSER=|*" + BROWSER + "| BASEURL=|" + BASEURL
						+ "|");
				// Selenium RC expects the browser string with a leading "*", for example
				// "*firefox".
				DefaultSelenium session = new DefaultSelenium(SERVER, PORT, "*" + BROWSER,
						BASEURL);
				_LOGGER.debug("Starting Selenium ...");
				session.start();
				selenium = session;

				// Only "DEFAULT" (trimmed, any case) selects ajaxslt; any other configured value
				// selects javascript-xpath.
				if (GLOBALS.CONFIG_XPATHLIB.trim()
						.equalsIgnoreCase("DEFAULT")) {
					selenium.useXpathLibrary("ajaxslt");
				} else {
					selenium.useXpathLibrary("javascript-xpath");
				}
				_LOGGER.debug("Selenium Started Successfully");
				status = true;
			}
		} catch (java.lang.RuntimeException re) {
			String errMsg = Messages.getProperty(Messages.SELENIUM_INVOKE_ERROR)
					+ " , either the server is not up or the server is invoke on a different port , Exception: "
					+ re;
			DataLogger.writeToErrorLog(errMsg);
			_LOGGER.error(errMsg, re);
			_CIH.logErrorMessage("ERROR", errMsg, re);
			String popupMsg = Messages.getProperty(Messages.SELENIUM_INVOKE_ERROR) + " Please check Error log.";
			throw new SeNotRunningException(popupMsg);
		} catch (Exception e) {
			String errMsg = Messages.getProperty(Messages.SELENIUM_INVOKE_ERROR);
			DataLogger.writeToErrorLog(errMsg + " : " + e.getMessage());
			_LOGGER.error(errMsg, e);
			_CIH.logErrorMessage("ERROR", errMsg, e);
			throw new SeNotRunningException(errMsg);
		}
		return status;
	}

	public static void launchBrowser(String url) throws Exception {
		// The driver is created only when no launcher exists. Later calls reuse the launcher until
		// webdriverCleanUp clears it.
		if (launcher == null)
			createDriverInstance();

		// A Selenium RC session has no launcher: the page opens in the session.
		if (selenium != null)
			selenium.open(url);
		else
			launcher.launchDriver(url);
		QualitiaTestCase.setLastDriverTypeUsed(CONSTANTS.DriverType.WEB);
	}

	/**
	 * The method used to connect to RemoteWebDriver or to initialize the
	 * properties of WebDriver and launching the browser.
	 * 
	 * @throws SeNotRunningException
	 * @throws Exception
	 */
	private static void webdriverStartUp() throws SeNotRunningException,
			Exception {
		// This must be set before the launch below, because getDriver dispatches on the current
		// platform. Without it, the capability lookup further down could return the mobile driver
		// or throw.
		QualitiaTestCase
				.setCurrentWebExecutionPlatform(CONSTANTS.WebExecutionPlatform.DESKTOP);
		setWebExecutionEnvironment(GLOBALS.WEB_EXECUTION_ENVIROMENT
				.toUpperCase());

		String browserBinaryPath = GLOBALS.CONFIG_BROWSER_BINARY_PATH;
		boolean headlessMode = GLOBALS.CONFIG_HEADLESSMODE;
		// A non-empty profile path selects the custom-profile launch; headless launches without
		// one pass null instead.
		boolean customProfile = !(GLOBALS.CONFIG_CUSTOM_PROFILEPATH.isEmpty());
		// Matching uses the lowercased browser name. An unsupported name throws before any browser
		// is started.
		if (getBrowser().equalsIgnoreCase("firefox")) {
			launcher = new FirefoxLauncher();
		} else if (getBrowser().equalsIgnoreCase("iexplore")) {
			launcher = new InternetExplorerLauncher();
		} else if (getBrowser().equalsIgnoreCase("googlechrome")) {
			launcher = new ChromeLauncher();
		} else if (getBrowser().equalsIgnoreCase("safari")) {
			launcher = new SafariLauncher();
		} else {
			throw new UnsupportedBrowserException(
					"Invalid Browser name in the config properties. Only firefox, iexplore, googlechrome, safari are valid supported browser strings");
		}

		if (headlessMode) {

			if (customProfile) {
				_LOGGER.debug("Launching " + getBrowser()
						+ "in headless mode with custom profile ="
						+ customProfile);
				launcher.launchHeadless(browserBinaryPath,
						GLOBALS.CONFIG_CUSTOM_PROFILEPATH, GLOBALS.CONFIG_DISPLAY);
				_LOGGER.debug("Finished Launching " + getBrowser()
						+ "in headless mode.");
			} else {
				_LOGGER.debug("Launching " + getBrowser()
						+ " in headless mode");
				launcher.launchHeadless(browserBinaryPath, null, GLOBALS.CONFIG_DISPLAY);
				_LOGGER.debug("Finished Launching " + getBrowser()
						+ " in headless mode");
			}
		} else {

			if (customProfile) {
				_LOGGER.debug("Launching " + getBrowser()
						+ " with custom profile =" + customProfile);
				launcher.launch(GLOBALS.CONFIG_CUSTOM_PROFILEPATH);
				_LOGGER.debug("Finished Launching " + getBrowser()
						+ " with custom profile.");
			} else {
				_LOGGER.debug("Launching " + getBrowser());
				launcher.launch();
				_LOGGER.debug("Finished Launching " + getBrowser());
			}
		}

		// The cast assumes every launcher leaves a RemoteWebDriver in DRIVER. Any other WebDriver
		// type fails here with ClassCastException after the browser has already opened.
		Capabilities caps = ((RemoteWebDriver) getDriver()).getCapabilities();
		setBrowserInfo(caps);

		String sessionId = ((RemoteWebDriver) getDriver()).getSessionId()
				.toString();
		setWebDriverSessionId(sessionId);

		Platform platform = caps.getPlatform();

		// These flags are stored as the strings "TRUE" or "FALSE", for example "TRUE" under
		// $$_ISWINDOWS on a Windows node.
		FwUtil.storeData("$$_ISMAC", String.valueOf(platform.is(Platform.MAC))
				.toUpperCase());
		FwUtil.storeData("$$_ISWINDOWS",
				String.valueOf(platform.is(Platform.WINDOWS)).toUpperCase());
		FwUtil.storeData("$$_ISLINUX",
				String.valueOf(platform.is(Platform.LINUX)).toUpperCase());

		_LOGGER.debug("caps >>" + caps);
		if (platform.is(Platform.MAC)) {
			OS_NAME = "Mac";
		} else if (platform.is(Platform.WINDOWS)) {
			OS_NAME = "Windows";
		} else if (platform.is(Platform.LINUX)) {
			OS_NAME = "Linux";
		} else {
			// Platforms outside the three families keep the enum name as it is, for example "ANY".
			OS_NAME = platform.name();
		}
		if (GLOBALS.WEB_EXECUTION_ENVIROMENT.equalsIgnoreCase(CONSTANTS.ExecutionEnvironment.Sauce
				.getEnvironment())) {
			String osName = SauceWebDataHolder.getInstance().getPlatform();
			// An empty Sauce platform falls back to the OS name taken from the capabilities.
			if (osName == null || osName.isEmpty()) {
				OS_VERSION = OS_NAME;
			} else {
				OS_VERSION = osName;
			}

		} else if (GLOBALS.WEB_EXECUTION_ENVIROMENT.equalsIgnoreCase(CONSTANTS.ExecutionEnvironment.BrowserStack
				.getEnvironment())) {

			String os = BrowserStackDataHolder.getInstance().getOs();
			String plateformName = BrowserStackDataHolder.getInstance().getPlatform();
			// if os i.e OS_VERSION is blank then Plateform is used.
			if (os == null || os.isEmpty()) {
				if (plateformName == null || plateformName.isEmpty()) {
					OS_VERSION = "ANY";
				} else {
					OS_VERSION = plateformName;
				}
			} else {
				OS_VERSION = os;
				String os_version = BrowserStackDataHolder.getInstance().getOs_version();
				if (os_version != null)
					if (!os_version.isEmpty()) {
						OS_VERSION = OS_VERSION + " " + os_version;
					}
			}

		} else if (GLOBALS.WEB_EXECUTION_ENVIROMENT
				.equalsIgnoreCase(CONSTANTS.ExecutionEnvironment.PerfectoWeb.getEnvironment())) {
			PerfectoWebDataHolder perfectoWebDataHolder = PerfectoWebDataHolder.getInstance();
			// Perfecto replaces the OS name derived from the capabilities above with its own
			// configured values.
			OS_NAME = perfectoWebDataHolder.getPlatformName();
			OS_VERSION = perfectoWebDataHolder.getPlatformVersion();
		} else if (GLOBALS.WEB_EXECUTION_ENVIROMENT
				.equalsIgnoreCase(CONSTANTS.ExecutionEnvironment.Local.getEnvironment())) {
			// For local runs this is the JVM's os.name, i.e. the machine running this code.
			OS_VERSION = System.getProperty("os.name");
		} else {
			OS_VERSION = OS_NAME;
		}

		logCapabilities(caps);
	}

	// Method used for getting Browser Info from the RemoteWebDriver
	// Capabilities
	private static void setBrowserInfo(Capabilities caps) {
		_LOGGER.debug("getBrowserVersion()++ ");
		String browserVersion = "";
		try {
			// getVersion is tried first. The "browserVersion" map entry is only a fallback. If
			// both are absent, BROWSER_VERSION becomes whatever getVersion returned, which may be
			// null or empty.
			browserVersion = caps.getVersion();
			if (browserVersion != null && !browserVersion.isEmpty()) {
				_LOGGER.info("browser version found in getVersion() method");
			} else {
				// Approach#2 Get browser version from Capabilities Map

				Map<String, ?> capsAsMap = caps.asMap();
				if (capsAsMap.containsKey("browserVersion")) {
					browserVersion = (String) capsAsMap.get("browserVersion");
					_LOGGER.info("browserVersion=" + browserVersion
							+ " found in Capabilities map");
				} else {
					_LOGGER.info("Capabilities map does not contain entry of browserVersion");
				}
			}

		} catch (Exception ex) {
			_LOGGER.warn(
					"Exception occurred while getting browser version from capabilities. Exception",
					ex);
		}
		_LOGGER.debug("getBrowserVersion()-- Returning browserVersion="
				+ browserVersion);

		BROWSER_VERSION = browserVersion;
	}

	/**
	 * Logging failures are only warned about so that printing capabilities cannot abort startup.
	 */
	private static void logCapabilities(Capabilities caps) {
		try {
			_LOGGER.info(caps.toString());
		} catch (Exception e) {
			_LOGGER.warn(
					"Exception while logging capabilities. This should not alone impact execution unless there is an exception earlier",
					e);
		}
	}

	public static String getBrowserVersion() {
		return BROWSER_VERSION;
	}

	public static String getOS() {
		return OS_NAME;
	}

	public static String getOsVersion() {
		return OS_VERSION;
	}

	public static void setOS(String os) {
		OS_NAME = os;
	}

	public static void setOsVersion(String osVersion) {
		OS_VERSION = osVersion;
	}

	/**
	 * The method used to disconnect the session and set the DefaultSelenium
	 * reference to null.
	 */
	private static void seleniumCleanUp() {

		if (selenium != null) {
			selenium.stop();
			_LOGGER.debug("Selenium Stopped...");
			selenium = null;
		}
	}

	/**
	 * The method used to disconnect the session and set the WebDriver reference
	 * to null.
	 */
	private static void webdriverCleanUp() {
		// The launcher and the action-level timeout are reset before quit, so they are cleared
		// even if quit throws. In that case DRIVER keeps its reference, and the exception is
		// logged by cleanUp.
		launcher = null;
		setActionLevelPageLoadTimeout(-1);
		if (DRIVER != null) {

			DRIVER.quit();
			DRIVER = null;
			_LOGGER.debug("Set driver and launcher to null. WebDriver cleanup completed successfully");
		} else {
			// If driver is null, just trace here and do nothing
			_LOGGER.debug("WebDriver was not initialized earlier. Hence cleanup not required.");
		}
	}

	/**
	 * @param browser
	 *            the browser to set
	 */
	public static void setBrowserType(String browser) {
		BROWSER = browser;
	}

	/**
	 * @return the browser
	 */
	public static String getBrowser() {
		// The name is always returned lowercased, and the default is "na" until a browser is set.
		return BROWSER.toLowerCase();
	}

	public static void setBrowserVersion(String browserVersion) {
		BROWSER_VERSION = browserVersion;
	}

	/**
	 * @param strSeInstance
	 */
	public static void setExecutionMode(String strSeInstance) {
		// Any value other than "PS" (trimmed, any case), including an empty string, selects "PT".
		// A null argument throws NullPointerException.
		if (strSeInstance.trim().equalsIgnoreCase("PS"))
			EXECUTION_MODE = "PS";
		else
			EXECUTION_MODE = "PT";
	}

	/**
	 * @return the execution mode
	 */
	public static String getExecutionMode() {
		return EXECUTION_MODE;
	}

	/**
	 * @param baseURL
	 *            the baseURL to set
	 */
	public static void setBaseURL(String baseURL) {
		BASEURL = baseURL;
	}

	/**
	 * This method is used for returning the URL of Application under test.
	 * 
	 * @return the baseURL
	 */
	public static String getBaseURL() {
		return BASEURL;
	}

	/**
	 * @param server
	 *            the server to set
	 */
	public static void setServer(String server) {
		SERVER = server;
	}

	/**
	 * @return the SERVER
	 */
	public static String getServer() {
		return SERVER;
	}

	/**
	 * @param port
	 *            the port to set
	 */
	public static void setPort(int port) {
		PORT = port;
	}

	/**
	 * @return the port
	 */
	public static int getPort() {
		return PORT;
	}

	/**
	 * This method is used for taking screenshot at any step during a
	 * TestCase Execution.
	 * 
	 * @param finalres
	 * @param strSnapShotPath
	 *            This is the path where snapshot of the TestCase needs
	 *            to be stored.
	 * @param scrCaptureMode
	 * @throws Exception
	 */
	public static void takeScreenshot(int finalres, String strSnapShotPath,
			String scrCaptureMode) throws Exception {
		String toolName = GLOBALS.CONFIG_TOOLNAME;
		_LOGGER.debug("takeScreenshot >>" + toolName);

		// Selenium RC captures in its session. With no desktop driver, the capture goes through the
		// launcher in DESKTOP mode; with no launcher either, no browser was started and nothing is
		// captured.
		if (toolName.equalsIgnoreCase("SELENIUM")) {
			seTakeScreenshot(finalres, strSnapShotPath, scrCaptureMode);
		} else if (DRIVER != null) {
			if (toolName.equalsIgnoreCase("WEBDRIVER")) {
				wdTakeScreenshot(finalres, strSnapShotPath, scrCaptureMode);
			}
		} else if (launcher != null) {

			wdTakeScreenshot(finalres, strSnapShotPath, "DESKTOP");

		}

	}

	// Make file Detector Local
	public static void setLocalFileDetector() {
		// A LocalFileDetector makes RemoteWebDriver upload local files to the remote node when
		// keys are sent. Local runs need no upload and are left unchanged.
		if (!GLOBALS.WEB_EXECUTION_ENVIROMENT
				.equalsIgnoreCase(CONSTANTS.ExecutionEnvironment.Local.getEnvironment())) {
			RemoteWebDriver remoteWebDriver = (RemoteWebDriver) getDriver();
			remoteWebDriver.setFileDetector(new LocalFileDetector());
		}
	}

	// Make file Detector Useless
	public static void setUselessFileDetector() {
		// Uploads stay off for remote runs. Local runs are not touched.
		if (!GLOBALS.WEB_EXECUTION_ENVIROMENT
				.equalsIgnoreCase(CONSTANTS.ExecutionEnvironment.Local.getEnvironment())) {
			RemoteWebDriver remoteWebDriver = (RemoteWebDriver) getDriver();
			remoteWebDriver.setFileDetector(new UselessFileDetector());
		}
	}

	/**
	 * The method used to capture screenshot in webdriver mode at a stage where
	 * webdriver is executing a test case.
	 * 
	 * @param finalres
	 * @param strSnapShotPath
	 *            The path where snapshot needs to be stored.
	 * @throws Exception
	 */
	private static void wdTakeScreenshot(int finalres, String strSnapShotPath,
			String scrCaptureMode) throws Exception {
		launcher.takeScreenshot(finalres, strSnapShotPath, scrCaptureMode);
	}

	/**
	 * The method used to capture screenshot in Selenium mode at a stage where
	 * selenium is executing a test case.
	 * 
	 * @param finalres
	 * @param strSnapShotPath
	 *            The path where snapshot needs to be stored.
	 */
	private static void seTakeScreenshot(int finalres, String strSnapShotPath,
			String scrCaptureMode) {

		FwUtil.storeSnapshot(finalres, strSnapShotPath);

	}

	public static void setDriver(WebDriver driver) {
		DRIVER = driver;
	}

	/**
	 * @return the driver
	 */
	public static WebDriver getDriver() {

		// Besides returning a driver, this sets isDesktopExecution or
		// QualitiaMobile.isMobileExecution, and neither flag is reset in this class.
		if (QualitiaTestCase.getCurrentWebExecutionPlatform() == CONSTANTS.WebExecutionPlatform.DESKTOP) {
			isDesktopExecution = true;
			if (DRIVER == null) {
				_LOGGER.error("User did not launch Browser using OpenURL. Hence throwing exception which will do TC Exit");
				throw new BrowserNotLaunchedException(
						"Browser is not launched. Please use OpenURL to launch the browser.");
			} else {
				QualitiaTestCase.setLastDriverTypeUsed(CONSTANTS.DriverType.WEB);
				return DRIVER;
			}
		} else if (QualitiaTestCase.getCurrentWebExecutionPlatform() == CONSTANTS.WebExecutionPlatform.MOBILE) {
			QualitiaMobile.isMobileExecution = true;
			if (!QualitiaMobile.isDriverAlreadyLaunched()) {
				_LOGGER.error("User did not launch Mobile Browser using OpenURL. Hence throwing exception which will do TC Exit");
				throw new BrowserNotLaunchedException(
						Messages.MOBILE_BROWSER_NOT_RUNNING);
			} else {
				return QualitiaMobile.getDriver();
			}
		}

		// This should never happen
		String msg = "Invalid Web Execution Platform '"
				+ QualitiaTestCase.getCurrentWebExecutionPlatform()
				+ "' found";
		_LOGGER.error(msg);
		throw new BrowserNotLaunchedException(msg);
	}

	/**
	 * This method is used to connect to the driver either on Selenium RC or
	 * WebDriver based on the configured tool name.
	 * 
	 */
	public static void createDriverInstance() throws SeNotRunningException,
			Exception {
		String toolName = GLOBALS.CONFIG_TOOLNAME;

		// tcStartTime is refreshed on every call, before startup, so it changes even when startup
		// fails.
		String timeStamp = "yyyy-MM-dd HH:mm:ss.SSS";
		tcStartTime = CommonUtil.getCurrentDateTime(timeStamp);

		if (toolName.equalsIgnoreCase("SELENIUM")) {
			if (selenium == null) {
				seleniumStartUp();

			}
		} else if (toolName.equalsIgnoreCase("WEBDRIVER")) {
			// Every call creates a new launcher and browser, even if one is already running.
			webdriverStartUp();
		} else {
			throw new SeNotRunningException("Tool " + toolName
					+ " is not supported from Qualitia. "
					+ "Please check Qualitia properties.");
		}
	}

	/**
	 * This method is use to download file
	 * 
	 * @param downloadLocation
	 * @param fileName
	 * @return int
	 * @throws Exception
	 * 
	 */
	public static int downloadFile(String downloadLocation, String fileName)
			throws Exception {
		int status = 1;
		status = launcher.downloadFile(downloadLocation, fileName);
		return status;
	}

	public static boolean isDriverAlreadyInstantiated() {
		if (DRIVER != null)
			return true;
		else
			return false;
	}

	public static String getWebExecutionEnvironment() {
		return webExecutionEnvironment;
	}

	public static void setWebExecutionEnvironment(String webExecutionEnvironment) {
		QualitiaSelenium.webExecutionEnvironment = webExecutionEnvironment;
	}

	public static String getWebDriverSessionId() {
		return webDriverSessionId;
	}

	public static void setWebDriverSessionId(String webDriverSessionId) {
		QualitiaSelenium.webDriverSessionId = webDriverSessionId;
	}

	public static long getPollingInterval() {
		return PollingInterval;
	}

	public static void setPollingInterval(long pollingInterval) {
		PollingInterval = pollingInterval;
	}

	public static long getPageLoadTimeout() {
		// -1 means no action-level override. An override of 30 returns 30, while -1 returns
		// PageLoadTimeout, which is 10 by default.
		if (getActionLevelPageLoadTimeout() == -1) {
			return PageLoadTimeout;
		} else {
			return getActionLevelPageLoadTimeout();
		}
	}

	public static void setPageLoadTimeout(long pageLoadTimeout) {
		PageLoadTimeout = pageLoadTimeout;
	}

	/**
	 * Method to get explicit wait timeout Value in seconds
	 * 
	 * @return
	 */
	public static long getMaximumFindObjectTimeExplicit() {
		return MaximumFindObjectTimeExplicit;
	}

	/**
	 * Method to set explicit wait timeout Value in seconds
	 * 
	 * @param maximumFindObjectTimeExplicit
	 */
	public static void setMaximumFindObjectTimeExplicit(
			long maximumFindObjectTimeExplicit) {
		MaximumFindObjectTimeExplicit = maximumFindObjectTimeExplicit;
	}

	/**
	 * Method to get implicit wait timeout Value in seconds
	 * 
	 * @return
	 */
	public static long getMaximumFindObjectTimeImplicit() {
		return MaximumFindObjectTimeImplicit;
	}

	/**
	 * Method to set implicit wait timeout Value in seconds
	 * 
	 * @param maximumFindObjectTimeImplicit
	 */
	public static void setMaximumFindObjectTimeImplicit(
			long maximumFindObjectTimeImplicit) {
		MaximumFindObjectTimeImplicit = maximumFindObjectTimeImplicit;
	}

	public static long getIntervalTimeOut() {
		return IntervalTimeOut;
	}

	public static void setIntervalTimeOut(long intervalTimeOut) {
		IntervalTimeOut = intervalTimeOut;
	}

	public static CONSTANTS.WaitMode getSelectedWaitMode() {
		return SelectedWaitMode;
	}

	public static void setSelectedWaitMode(CONSTANTS.WaitMode selectedWaitMode) {
		SelectedWaitMode = selectedWaitMode;
	}

	public static long getActionLevelPageLoadTimeout() {
		return ActionLevelPageLoadTimeout;
	}

	public static void setActionLevelPageLoadTimeout(
			long actionLevelPageLoadTimeout) {
		ActionLevelPageLoadTimeout = actionLevelPageLoadTimeout;
	}
}
