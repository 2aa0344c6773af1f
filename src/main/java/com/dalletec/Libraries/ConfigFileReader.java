/*
 * Loads a test-run configuration from a properties file into the shared static state of GLOBALS,
 * DBConnection, QualitiaSelenium and QualitiaMobile, and returns an empty string on success or an
 * error message otherwise. loadProperties resolves the file name and reads that file from
 * GLOBALS.OFFLINE_TEMP_PATH into a Properties object whose keys are case-insensitive. It then
 * checks ToolName and ExecutionType, and validateAndDefineActiveKeys uses them to choose
 * CONSTANTS.ACTIVE_KEYS. A loop walks those keys and assigns each value to its global, collecting
 * the required entries that are missing or invalid into one message. Values are applied in the
 * order of ACTIVE_KEYS, and several branches read globals that earlier branches set, so both the
 * call order and the key order matter.
 */
package com.dalletec.Libraries;

import com.google.common.base.Strings;
import com.dalletec.CI.CIFactory;
import com.dalletec.CI.CIHandler;
import com.dalletec.UtilLib.CommonUtil;
import com.dalletec.dataholders.PerfectoMobileDataHolder;
import com.dalletec.dataholders.SauceMobileDataHolder;
import com.dalletec.dataholders.TestObjectDataHolder;
import com.dalletec.db.DBConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.apache.log4j.Logger;

/**
 * This class reads the configuration from the properties file.
 * Configuration key-values loaded from the properties file are
 * stored in the Qualitia GLOBALS class
 *
 * <p>All properties entered in the configuration file need not
 * be used during the automation run. This class ensures that all the
 * properties mandatory for a test run are correctly loaded from the
 * configuration file.
 * The properties required for an automation run for WEB based
 * Applications depend on:
 * 1 - ExecutionType
 * 2 - ToolName
 */
public class ConfigFileReader {
    private static final Logger _LOGGER = Logger.getLogger(ConfigFileReader.class);
    /**
     * The handler is created once, when the class is initialized, from the CONFIG_CITOOL value at
     * that moment. Later assignments to GLOBALS.CONFIG_CITOOL inside loadProperties do not replace
     * this handler.
     */
    private static final CIHandler _CIH = CIFactory.getInstance(GLOBALS.CONFIG_CITOOL);

    /**
     * Returns an empty string on success, otherwise a message. Fatal problems (bad path,
     * unreadable file, unsupported tool or execution type, any exception) return at once; missing
     * or invalid properties are listed together. Non-fatal numeric-parse problems are only logged
     * as warnings. Globals assigned before a failure keep their new values.
     */
    public static String loadProperties(final String configFilePath, boolean testExecution) {
        File fPath;
        // This stays empty unless the missing-property list is non-empty or the outer catch runs,
        // so an empty return means the configuration was accepted.
        String invalidProperties = "";
        // The stream is declared outside the try blocks so that the finally clause can close it on
        // every exit path.
        InputStream is = null;
        //Loading the properties file
        try {
            // Returns null only when the path does not exist and its name does not end in
            // ".properties". Any existing path is accepted whatever its extension.
            fPath = getValidatedConfigPath(configFilePath);
            //if there's some issue in getting path of config file, return errMsg to the calling method
            if (fPath == null) {
                final String errMsg = "Properties file " + configFilePath
                        + " not found at the given location or its an invalid properties file. Aborting execution now...";
                _LOGGER.fatal(errMsg);
                _CIH.logErrorMessage("ERROR", errMsg);
                return errMsg;
            }

            // Only the file name is used from here on. The file that is actually opened is the one
            // with this name under OFFLINE_TEMP_PATH, not configFilePath itself.
            String fName = fPath.getName();

            // Property keys are stored and looked up in lower case
            Properties props = new Properties() {
                private static final long serialVersionUID = 3660056385233100824L;

                @Override
                public Object put(Object key, Object value) {
                    // Properties.load and setProperty both store through put, so every key ends up
                    // lower-cased but not trimmed. A non-String key would throw ClassCastException
                    // at this cast.
                    String lowercase = ((String) key).toLowerCase();
                    return super.put(lowercase, value);
                }

                @Override
                public String getProperty(String key) {
                    // Lookups are lower-cased and trimmed, so "ToolName", "toolname" and "
                    // TOOLNAME " all find the stored "toolname" entry. A null key throws before
                    // the null test below is reached.
                    String lowercase = key.toLowerCase();
                    if (lowercase != null) {
                        lowercase = lowercase.trim();
                    }
                    return super.getProperty(lowercase);
                }

                @Override
                public String getProperty(String key, String defaultValue) {
                    String lowercase = key.toLowerCase();
                    if (lowercase != null) {
                        lowercase = lowercase.trim();
                    }
                    // The two-argument form returns defaultValue when the lower-cased key is
                    // absent. For example, a file without XpathLibrary yields "JSXPATH" later in
                    // the loop.
                    return super.getProperty(lowercase, defaultValue);
                }

            };

            // Open or parse failures are handled here with their own message and return at once,
            // instead of falling through to the generic CONFIG_ERROR message of the outer catch.
            try {
                // For example, a configFilePath ending in "run.properties" with OFFLINE_TEMP_PATH
                // "/tmp/q" opens "/tmp/q/run.properties".
                String strFilePath = GLOBALS.OFFLINE_TEMP_PATH + "/" + fName;
                _LOGGER.debug("passing filePath : " + strFilePath + " to FIS");
                is = new FileInputStream(strFilePath);
                _LOGGER.debug("FIS creation successful.");
                props.load(is);
            } catch (Exception e) {
                String eMessage = "Cannot load properties file. configFilePath=" + configFilePath + ". Please check the path";
                _LOGGER.fatal(eMessage, e);
                _CIH.logErrorMessage("ERROR", "Cannot load properties file. configFilePath=" + configFilePath + " Incorrect path", e);
                // Closes the stream if it was opened before the failure. The finally clause still
                // runs closeQuietly on the same stream afterwards.
                releaseFile(is);
                return eMessage;
            }

            _LOGGER.info("List of Qualitia Properties: " + props);
            // GLOBALS holds this same lower-casing Properties object, so later readers follow the
            // same key rules and also see the DBUserName and DBPassword overrides written below.
            GLOBALS.CONFIG_PROPERTIES = props;
            GLOBALS.CONFIG_CONFIGFILEPATH = configFilePath;

            // After loading the config file, check if the tool is supported
            String toolName = props.getProperty("ToolName", "");
            // The empty default makes a missing ToolName fail this check instead of passing null
            // along.
            if (!isvalidToolName(toolName)) {
                String msg = "Tool: <<" + toolName + ">> Not Supported. ToolName is required and has to be one of the following <<SELENIUM, WEBDRIVER>>. Aborting now...";
                _LOGGER.fatal(msg);
                _CIH.logErrorMessage("ERROR", msg);
                return msg;
            }
            // The name is stored exactly as written, untrimmed. It must be assigned before
            // validateAndDefineActiveKeys runs, because that method reads GLOBALS.CONFIG_TOOLNAME.
            GLOBALS.CONFIG_TOOLNAME = toolName;

            //Check if the Execution Type is supported
            int iExecType = Integer.parseInt(props.getProperty("ExecutionType"));
            // A missing or non-integer ExecutionType makes the parse just above throw
            // NumberFormatException. That exception reaches the outer catch and returns the
            // CONFIG_ERROR message, not the message below.
            if (!validateAndDefineActiveKeys(iExecType)) {
                String msg = "Execution Type is required and has to be one of the following <<OFFLINE, SCHEDULER, DRYRUN, EXECUTION>>. Aborting now... " + iExecType;
                _LOGGER.fatal(msg);
                _CIH.logErrorMessage("ERROR", msg);
                return msg;
            }
            // iExecType has passed validateAndDefineActiveKeys at this point and is used directly
            // as an index into EXECUTION_TYPE_VALUES.
            GLOBALS.CONFIG_EXECUTION_TYPE = CONSTANTS.EXECUTION_TYPE_VALUES[iExecType];

            //If DBType is SQLServer and WindowsAuthentication is true, set the QualitiaDB user/pwd
            // to a dummy value, so that it will never be used.
            String dbType = props.getProperty("DBType");
            String winAuth = props.getProperty("WindowsAuthentication");
            // Both entries must be non-empty. Boolean.parseBoolean is true only for "true" in any
            // letter case, so "yes" or "1" leaves the credentials from the file untouched.
            if (!Strings.isNullOrEmpty(dbType) && !Strings.isNullOrEmpty(winAuth))
            {
                if (dbType.equalsIgnoreCase("SQLServer") && Boolean.parseBoolean(winAuth)) {
                    // setProperty stores through the lower-casing put, so these values replace any
                    // from the file. The password entry still passes through CommonUtil.decrypt in
                    // the DBPassword branch, like a configured one. Both entries are non-empty, so
                    // neither key is reported as missing.
                    props.setProperty("DBUserName", "Dummy");
                    props.setProperty("DBPassword", "yUWTX3qQUdOjrhia8lIiDg==");
                }
            }

            //At this point, the tool and the execution type should have been well defined
            //and CONSTANTS.ACTIVE_KEYS for validation of the properties

            ArrayList<String> missingProperties = new ArrayList<String>();
            _LOGGER.trace("List of properties in <<Property Name>>:<<Value>> format");
            // Keys are processed in array order. SBrowserType reads WEB_EXECUTION_ENVIROMENT, set
            // by the ExecutionEnvironment branch, and AppiumServerURL reads
            // mobileExecutionEnvironment, so those keys must come earlier in the array. Keys
            // absent from the chosen set are never read, and their globals keep their prior
            // values.
            for (int i = 0; i < CONSTANTS.ACTIVE_KEYS.length; i++) {
                String propertyName = CONSTANTS.ACTIVE_KEYS[i].toLowerCase();
                String propertyValue = props.getProperty(propertyName);
                _LOGGER.trace("<<" + CONSTANTS.ACTIVE_KEYS[i] + ">>:<<" + propertyValue + ">>");

                // A value counts as valid when it is non-null and non-empty. A whitespace-only
                // value such as "  " still counts as valid here.
                boolean isValid = propertyValue != null && !propertyValue.equals("") ? true : false;
                // This test stands outside the else-if chain below and applies only to offline
                // runs, where validateAndDefineActiveKeys sets CONFIG_OFFLINE. An empty CI_Tool is
                // replaced with "NONE" rather than being reported as missing.
                if (propertyName.equalsIgnoreCase("CI_Tool") && GLOBALS.CONFIG_OFFLINE) {
                    if (isValid)
                        GLOBALS.CONFIG_CITOOL = propertyValue;
                    else {
                        GLOBALS.CONFIG_CITOOL = "NONE";
                        _CIH.writeToBuildOutput("Invalid CI_Tool in config properties. Supported tools are JENKINS, HUDSON, TEAMCITY. Defaulting it to NONE");
                        _LOGGER.warn("Invalid CI_Tool in config properties. Supported tools are JENKINS, HUDSON, TEAMCITY. Defaulting it to NONE");
                    }
                }

                // From here on, at most one branch of the chain handles each key. Required
                // database settings that are empty are added to missingProperties by the names
                // shown.
                if (propertyName.equalsIgnoreCase("Server")) {
                    if (isValid)
                        DBConnection.DBServer = propertyValue.trim();
                    else
                        missingProperties.add("Server");

                } else if (propertyName.equalsIgnoreCase("DBUserName")) {
                    if (isValid)
                        DBConnection.USERID = propertyValue;
                    else
                        missingProperties.add("DBUserName");
                } else if (propertyName.equalsIgnoreCase("DBPassword")) {

                    // This is the same non-empty test as isValid. The stored text is decrypted
                    // with GLOBALS.SECRET_KEY before it is handed to DBConnection.
                    if (!Strings.isNullOrEmpty(propertyValue)) {
                        DBConnection.PASSWORD = CommonUtil.decrypt(propertyValue, GLOBALS.SECRET_KEY);
                    } else {
                        missingProperties.add("DBPassword");
                    }

                } else if (propertyName.equalsIgnoreCase("ServerPort")) {
                    if (isValid)
                        DBConnection.DBPort = propertyValue.trim();
                    else
                        missingProperties.add("ServerPort");
                } else if (propertyName.equalsIgnoreCase("WindowsAuthentication")) {
                    // Boolean.valueOf gives false for any text other than "true" in some letter
                    // case. A missing value is reported under the shorter name "WindowsAuth".
                    if (isValid)
                        DBConnection.WindowsAuth = Boolean.valueOf(propertyValue);
                    else
                        missingProperties.add("WindowsAuth");
                }
                else if (propertyName.equalsIgnoreCase("DBType")) {
                    // If DBType is not among the active keys, CONFIG_DBTYPE keeps its prior value,
                    // and the setURLs call after the loop is skipped when that value is null.
                    if (isValid)
                        GLOBALS.CONFIG_DBTYPE = propertyValue;
                    else
                        missingProperties.add("DBType");
                } else if (propertyName.equalsIgnoreCase("LogPath")) {
                    if (isValid) {
                        String pval = propertyValue.trim();
                        // The trimmed value must name an existing file or directory. A path that
                        // does not exist is reported together with its value, for example
                        // "LogPath: <<C:\logs>>. Invalid LogPath...".
                        if (new File(pval).exists())
                            GLOBALS.CONFIG_LOGFILEPATH = pval;
                        else {
                            missingProperties.add("LogPath: <<" + pval + ">>. " + "Invalid LogPath. Please provide a valid LogPath in config property");
                        }
                    } else {
                        missingProperties.add("LogPath not found. Invalid LogPath. Please provide a valid LogPath in config property");
                    }
                } else if (propertyName.equalsIgnoreCase("xmlPath")) {
                    if (isValid) {
                        String pval = propertyValue.trim();
                        // Follows the same rule as LogPath: the value is trimmed and must exist on
                        // disk.
                        if (new File(pval).exists())
                            GLOBALS.CONFIG_XMLPATH = pval;
                        else
                            missingProperties.add("xmlPath: <<" + pval + ">>. " + "Invalid XML Path. Please provide a valid xmlPath in config property");
                    } else {
                        missingProperties.add("xmlPath not found. Invalid XML Path. Please provide a valid xmlPath in config property");
                    }
                } else if (propertyName.equalsIgnoreCase("reportPath")) {
                    // reportPath is checked only for presence. It is stored untrimmed and its
                    // existence is not tested.
                    if (isValid)
                        GLOBALS.CONFIG_REPORTPATH = propertyValue;
                    else
                        missingProperties.add("reportPath");
                } else if (propertyName.equalsIgnoreCase("ProjectName")) {
                    _LOGGER.debug("ProjectName=<<" + propertyValue + ">>");
                    // ProjectName must be present for this key set: a null value makes toLowerCase
                    // throw, and the load then ends through the outer catch.
                    propertyValue = propertyValue.toLowerCase();
                    GLOBALS.CONFIG_PROJECT = propertyValue;
                    _LOGGER.debug("Changed to lower case to support Unix connection. ProjectName=<<" + propertyValue + ">>");
                } else if (propertyName.equalsIgnoreCase("UserName")) {
                    // UserName, ReleaseNum and BuildNum are copied as they are, and null is stored
                    // when the entry is absent.
                    GLOBALS.CONFIG_USERNAME = propertyValue;
                } else if (propertyName.equalsIgnoreCase("ReleaseNum")) {
                    GLOBALS.CONFIG_RELEASE_NUMBER = propertyValue;
                } else if (propertyName.equalsIgnoreCase("BuildNum")) {
                    GLOBALS.CONFIG_BUILD_NUMBER = propertyValue;
                } else if (propertyName.equalsIgnoreCase("SBrowserType")) {
                    if (isValid) {
                        String pval = propertyValue.trim();
                        // The trimmed name must be one of the four browsers in any letter case.
                        // For example, " GoogleChrome " passes and is handed to setBrowserType as
                        // "GoogleChrome".
                        if (pval.equalsIgnoreCase("firefox") || pval.equalsIgnoreCase("iexplore") ||
                                pval.equalsIgnoreCase("googlechrome") || pval.equalsIgnoreCase("safari")) {
                            QualitiaSelenium.setBrowserType(pval);
                            // The driver-path checks below run only for the LOCAL environment.
                            // They read WEB_EXECUTION_ENVIROMENT as an earlier
                            // ExecutionEnvironment entry or the initial value in GLOBALS left it.
                            if (QualitiaSelenium.getBrowser().equalsIgnoreCase("googlechrome") &&
                                    GLOBALS.WEB_EXECUTION_ENVIROMENT.equalsIgnoreCase("LOCAL")) {
                                String strChromeDriverPath = props.getProperty("ChromeDriverPath");
                                String strValidatedChromeDriverPath = ((strChromeDriverPath != null) && (!strChromeDriverPath.isEmpty())) ?
                                        strChromeDriverPath : "";
                                // For local Chrome runs a ChromeDriverPath is required and must
                                // exist; otherwise the run is blocked through missingProperties.
                                if (!strValidatedChromeDriverPath.isEmpty() && new File(strValidatedChromeDriverPath).exists())
                                    GLOBALS.CONFIG_CHROME_DRIVERPATH = strValidatedChromeDriverPath;
                                else {
                                    missingProperties.add("Invalid ChromeDriverPath: <<" + strChromeDriverPath + ">> in configuration settings / properties. " +
                                            "Please validate that the path is correct and chromedriver.exe is located at the given path.");
                                }
                            } else if (QualitiaSelenium.getBrowser().equalsIgnoreCase("iexplore") &&
                                    GLOBALS.WEB_EXECUTION_ENVIROMENT.equalsIgnoreCase("LOCAL")) {
                                String strIEDriverPath = props.getProperty("IEDriverPath");
                                // For local Internet Explorer runs the path is optional, but it is
                                // used only if it ends in "iedriverserver.exe" in any letter case
                                // and exists. For example, "C:\drivers\IEDriverServer.exe" is
                                // accepted. Anything else clears the path and only logs a warning.
                                String strValidatedIEDriverPath = ((strIEDriverPath != null) && (!strIEDriverPath.isEmpty())) &&
                                        (strIEDriverPath.toLowerCase().endsWith("iedriverserver.exe")) ?
                                        strIEDriverPath : "";
                                if (!strValidatedIEDriverPath.isEmpty() && new File(strValidatedIEDriverPath).exists())
                                    GLOBALS.CONFIG_IE_DRIVERPATH = strValidatedIEDriverPath;
                                else {
                                    GLOBALS.CONFIG_IE_DRIVERPATH = ""; //To be on safe side, setting it to empty
                                    _LOGGER.warn("IEDriverPath not specified by user in config. IEDriverServer.exe " +
                                            "will need to be available in system path to successfully launch IE for execution. ");
                                }
                            } else if (QualitiaSelenium.getBrowser().equalsIgnoreCase("firefox") &&
                                    GLOBALS.WEB_EXECUTION_ENVIROMENT.equalsIgnoreCase("LOCAL")) {
                                String fireFoxDriverPath = props.getProperty("FirefoxDriverPath");
                                // The Firefox driver path is required only when IS_SELENIUM3 is
                                // set; otherwise it is not read at all. Safari has no driver-path
                                // check.
                                if (GLOBALS.IS_SELENIUM3) {
                                    if (fireFoxDriverPath != null && !fireFoxDriverPath.isEmpty() && new File(fireFoxDriverPath).exists()) {
                                        GLOBALS.CONFIG_FF_DRIVERPATH = fireFoxDriverPath;
                                    } else {
                                        missingProperties.add("Invalid FirefoxDriverPath: <<" + fireFoxDriverPath + ">> in configuration settings / properties. " +
                                                "Please validate that the path is correct and geckodriver.exe is located at the given path.");
                                    }
                                }
                            }
                        } else {
                            missingProperties.add("SBrowserType: <<" + pval + ">>. " +
                                    "Invalid Browser name in the config properties. Only firefox, iexplore, googlechrome, safari are valid supported browser strings");
                        }
                    } else {
                        missingProperties.add("Invalid Browser name in the config properties. Only firefox, iexplore, googlechrome, safari are valid supported browser strings");
                    }
                } else if (propertyName.equalsIgnoreCase("QualitiaExecMode")) {
                    // These Selenium server settings are copied without validation. For SPort, a
                    // missing or non-numeric value makes Integer.parseInt throw, which ends the
                    // load through the outer catch.
                    QualitiaSelenium.setExecutionMode(propertyValue);
                } else if (propertyName.equalsIgnoreCase("SServer")) {
                    QualitiaSelenium.setServer(propertyValue);
                } else if (propertyName.equalsIgnoreCase("SPort")) {
                    QualitiaSelenium.setPort(Integer.parseInt(propertyValue));
                } else if (propertyName.equalsIgnoreCase("SBaseURL")) {
                    QualitiaSelenium.setBaseURL(propertyValue);
                } else if (propertyName.equalsIgnoreCase("XpathLibrary")) {
                    GLOBALS.CONFIG_XPATHLIB = props.getProperty(propertyName, "JSXPATH");
                } else if (propertyName.equalsIgnoreCase("CreateInfoLog")) {
                    // The logging and screenshot flags are stored as the strings "true" or
                    // "false", and a missing entry becomes "false".
                    GLOBALS.CONFIG_INFOLOG = String.valueOf(Boolean.parseBoolean(propertyValue));
                } else if (propertyName.equalsIgnoreCase("CreateDebugLog")) {
                    GLOBALS.CONFIG_DEBUGLOG = String.valueOf(Boolean.parseBoolean(propertyValue));
                } else if (propertyName.equalsIgnoreCase("CreateErrorLog")) {
                    GLOBALS.CONFIG_ERRORLOG = String.valueOf(Boolean.parseBoolean(propertyValue));
                } else if (propertyName.equalsIgnoreCase("CapturePassBitMap")) {
                    GLOBALS.CONFIG_PASS_SCREENSHOT = String.valueOf(Boolean.parseBoolean(propertyValue));
                } else if (propertyName.equalsIgnoreCase("CaptureFailBitMap")) {
                    GLOBALS.CONFIG_FAIL_SCREENSHOT = String.valueOf(Boolean.parseBoolean(propertyValue));
                } else if (propertyName.equalsIgnoreCase("CaptureDefectBitMap")) {
                    GLOBALS.CONFIG_DEFECT_SCREENSHOT = String.valueOf(Boolean.parseBoolean(propertyValue));
                } else if (propertyName.equalsIgnoreCase("ExecutionHighlight")) {
                    GLOBALS.CONFIG_IS_EXECUTION_HIGHLIGHT = Boolean.parseBoolean(propertyValue);
                    _LOGGER.info(propertyName + "::>>" + propertyValue);
                } else if (propertyName.equalsIgnoreCase("AutoITPath")) {
                    // AutoITPath is read only on Windows. An empty or non-existent path only warns
                    // and never blocks the run.
                    if (SystemUtils.IS_OS_WINDOWS) {
                        if (propertyValue != null && !propertyValue.isEmpty()) {
                            String pval = propertyValue.trim();
                            if (new File(pval).exists()) {
                                GLOBALS.CONFIG_AUTOITPATH = pval;
                            } else {
                                _CIH.writeToBuildOutput("Invalid AutoITPath: <<" + pval + ">>. Test cases using AutoIT actions will fail");
                                _LOGGER.warn("Invalid AutoITPath: <<" + pval + ">>. Test cases using AutoIT actions will fail");
                            }
                        } else {
                            _CIH.writeToBuildOutput("Invalid AutoITPath. Test cases using AutoIT actions will fail");
                            _LOGGER.warn("Invalid AutoITPath. Test cases using AutoIT actions will fail");
                        }
                    }
                } else if (propertyName.equalsIgnoreCase("BrowserProfilePath")) {
                    // An invalid profile path is reported to the build output only. The branch
                    // keeps the previous CONFIG_CUSTOM_PROFILEPATH.
                    if (propertyValue != null && !propertyValue.isEmpty()) {
                        String pval = propertyValue.trim();
                        if (new File(pval).exists()) {
                            GLOBALS.CONFIG_CUSTOM_PROFILEPATH = pval;
                        } else {
                            _CIH.writeToBuildOutput("BrowserProfilePath: <<" + pval + ">>. " +
                                    "Invalid BrowserProfilePath in config properties. Default Path will be used.");
                        }
                    } else {
                        _CIH.writeToBuildOutput("Profile Path not provided. Default profile will be used.");
                        _LOGGER.warn("Profile Path not provided. Default profile will be used.");
                    }
                } else if (propertyName.equalsIgnoreCase("HeadlessMode")) {
                    if (propertyValue != null && !propertyValue.isEmpty()) {
                        _LOGGER.debug("HeadlessMode >> " + propertyValue);
                        // parseBoolean turns any non-empty text other than "true" into false,
                        // without a warning.
                        GLOBALS.CONFIG_HEADLESSMODE = Boolean.parseBoolean(propertyValue);
                    } else {
                        GLOBALS.CONFIG_HEADLESSMODE = false;
                        _CIH.writeToBuildOutput("Invalid Headless mode. Defaulting it to HeadlessMode=False");
                        _LOGGER.warn("Invalid Headless mode. Defaulting it to HeadlessMode=False");
                    }

                    //read BinaryPath and Display only if HeadlessMode is true
                    if (GLOBALS.CONFIG_HEADLESSMODE) {
                        // BrowserBinaryPath is optional: an absent or empty entry is skipped. A
                        // supplied path must exist, or it is listed as invalid.
                        String strBrowserBinaryPath = props.getProperty("BrowserBinaryPath");
                        if (strBrowserBinaryPath != null && !strBrowserBinaryPath.isEmpty()) {
                            String pval = strBrowserBinaryPath.trim();
                            if (new File(pval).exists()) {
                                GLOBALS.CONFIG_BROWSER_BINARY_PATH = pval;
                                _LOGGER.trace("GLOBALS.CONFIG_BROWSER_BINARY_PATH=<<" + GLOBALS.CONFIG_BROWSER_BINARY_PATH + ">>");
                            } else {
                                missingProperties.add("BrowserBinaryPath: <<" + pval + ">>. " +
                                        "Invalid BrowserBinaryPath in config properties. Please validate that the path is correct.");
                            }
                        }

                        String strDisplay = props.getProperty("Display");
                        if (strDisplay != null && !strDisplay.isEmpty()) {
                            strDisplay = strDisplay.trim();
                            // StringUtils.isNumeric accepts digits only, so "99" is kept while
                            // ":99", "-1" and "1.5" all become "0".
                            if (!StringUtils.isNumeric(strDisplay)) {
                                strDisplay = "0";
                                _CIH.writeToBuildOutput("Display is not a number. Defaulting it to 0");
                                _LOGGER.warn("Display is not a number. Defaulting it to 0");
                            }
                        } else {
                            strDisplay = "0";
                            _CIH.writeToBuildOutput("Display not provided. Defaulting it to 0");
                            _LOGGER.warn("Display not provided. Defaulting it to 0");
                        }
                        GLOBALS.CONFIG_DISPLAY = strDisplay;
                    }
                } else if (propertyName.equalsIgnoreCase("ScreenCaptureMode")) {
                    if (propertyValue != null && !propertyValue.isEmpty()) {
                        // The value is trimmed and upper-cased, so " browser " is stored as
                        // "BROWSER". For the remote environments named after the loop this value
                        // is later overwritten.
                        String pVal = propertyValue.trim().toUpperCase();
                        if (pVal.equalsIgnoreCase("DESKTOP") || pVal.equalsIgnoreCase("BROWSER")) {
                            GLOBALS.CONFIG_SCREEN_CAPTURE_MODE = pVal;
                        } else {
                            GLOBALS.CONFIG_SCREEN_CAPTURE_MODE = "DESKTOP";
                            _CIH.writeToBuildOutput("Invalid ScreenCaptureMode. Defaulting it to DESKTOP");
                            _LOGGER.warn("Invalid ScreenCaptureMode. Defaulting it to DESKTOP");
                        }
                    } else {
                        GLOBALS.CONFIG_SCREEN_CAPTURE_MODE = "DESKTOP";
                        _CIH.writeToBuildOutput("ScreenCaptureMode not provided. Defaulting it to DESKTOP");
                        _LOGGER.warn("ScreenCaptureMode not provided. Defaulting it to DESKTOP");
                    }
                } else if (propertyName.equalsIgnoreCase("ExecutionEnvironment")) {
                    _LOGGER.debug("ExecutionEnvironment: " + propertyValue);
                    // A missing ExecutionEnvironment makes the equalsIgnoreCase call below throw,
                    // which ends the load through the outer catch.
                    GLOBALS.WEB_EXECUTION_ENVIROMENT = propertyValue;
                    if (GLOBALS.WEB_EXECUTION_ENVIROMENT.equalsIgnoreCase("REMOTE")) {
                        // A RemoteURL that already ends in /wd/hub keeps it once.
                        String remoteURL = props.getProperty("RemoteURL");
                        // Only an absent RemoteURL is reported. An empty value passes and yields
                        // "/wd/hub".
                        if (remoteURL == null) {
                            missingProperties.add("RemoteURL");
                        } else {
                            remoteURL = remoteURL.replaceFirst("/wd/hub/?$", "");
                            if (remoteURL.endsWith("/")) {
                                GLOBALS.CONFIG_REMOTE_URL = remoteURL + "wd/hub";
                            } else {
                                GLOBALS.CONFIG_REMOTE_URL = remoteURL + "/" + "wd/hub";
                            }
                        }

                    }
                } else if (propertyName.equalsIgnoreCase("FailStepOnBrowserScreenshotFailure")) {
                    GLOBALS.CONFIG_FAIL_STEP_ON_BROWSER_SCREENSHOT_FAILURE = Boolean.parseBoolean(props.getProperty("FailStepOnBrowserScreenshotFailure"));
                } else if (propertyName.equalsIgnoreCase("MobileExecutionEnvironment")) {
                    // The name is upper-cased before Enum.valueOf, and a missing entry defaults to
                    // "LOCAL". An unknown name throws IllegalArgumentException, which ends the
                    // load through the outer catch.
                    GLOBALS.mobileExecutionEnvironment = CONSTANTS.MobileExecutionEnvironment.valueOf(props.getProperty("MobileExecutionEnvironment", "LOCAL").toUpperCase());
                } else if (propertyName.equalsIgnoreCase("MobileUDID")) {
                    GLOBALS.mobileUDID = props.getProperty("MobileUDID");
                } else if (propertyName.equalsIgnoreCase("MobilePlatform")) {
                    // Works the same way: a missing entry becomes "ANDROID", and an unknown
                    // platform name ends the load through the outer catch.
                    GLOBALS.mobilePlatform = CONSTANTS.MobilePlatformName.valueOf(props.getProperty("MobilePlatform", "Android").toUpperCase());
                } else if (propertyName.equalsIgnoreCase("MobileBrowser")) {
                    GLOBALS.mobileBrowserName = props.getProperty("MobileBrowser");
                } else if (propertyName.equalsIgnoreCase("AppiumServerURL")) {
                    // For the hosted mobile environments the URL comes from the matching
                    // data-holder instance, and the AppiumServerURL entry is ignored. This relies
                    // on MobileExecutionEnvironment having been processed earlier in ACTIVE_KEYS.
                    if (GLOBALS.mobileExecutionEnvironment == CONSTANTS.MobileExecutionEnvironment.SAUCE) {
                        GLOBALS.appiumServerURL = SauceMobileDataHolder.getInstance().getURL();
                    } else if (GLOBALS.mobileExecutionEnvironment == CONSTANTS.MobileExecutionEnvironment.TESTOBJECT) {
                        GLOBALS.appiumServerURL = TestObjectDataHolder.getInstance().getURL();
                    } else if (GLOBALS.mobileExecutionEnvironment == CONSTANTS.MobileExecutionEnvironment.PERFECTO) {
                        GLOBALS.appiumServerURL = PerfectoMobileDataHolder.getInstance().getURL();
                    } else {
                        GLOBALS.appiumServerURL = props.getProperty("AppiumServerURL");
                    }
                } else if (propertyName.equalsIgnoreCase("DefaultWebExecutionPlatform")) {
                    // A missing entry defaults to "Desktop", which becomes "DESKTOP", and an
                    // unknown value throws, ending the load through the outer catch.
                    GLOBALS.defaultWebExecutionPlatform = CONSTANTS.WebExecutionPlatform.valueOf(props.getProperty("DefaultWebExecutionPlatform", "Desktop").toUpperCase());
                } else if (propertyName.equalsIgnoreCase("MobileNativeObjectsSyncTime")) {
                    String mobileNativeSyncTime = props.getProperty("MobileNativeObjectsSyncTime");
                    // The raw value, possibly null, is passed on as is;
                    // processMobileNativeSyncTime handles blank, non-numeric and negative input.
                    processMobileNativeSyncTime(mobileNativeSyncTime);
                } else if (propertyName.equalsIgnoreCase("PollingIntervalInMilliSeconds")) {
                    if (isValid) {
                        long d;
                        try {
                            // A parse failure is not fatal: it is logged as a warning and the
                            // default is kept.
                            d = Long.valueOf(propertyValue);
                        } catch (NumberFormatException e) {
                            String errMsg = Messages.getProperty(Messages.CONFIG_NUMERIC_POLLING_INTERVAL_IN_SECONDS) +
                                    " Default Polling Interval of " + QualitiaSelenium.getPollingInterval() + "(milliseconds) is assumed.";
                            _LOGGER.error(errMsg);
                            _CIH.logErrorMessage("WARNING", errMsg);
                            d = QualitiaSelenium.getPollingInterval();//Setting current polling interval to default value
                        }

                        // The value is applied only during a test execution and only when it is
                        // zero or more. "-1" parses but is ignored silently, and "abc" falls back
                        // to the current interval, so the value written back is unchanged.
                        if (testExecution && d >= 0) {
                            QualitiaSelenium.setPollingInterval(d);
                        }
                    } else {
                        String errMsg = "Incorrect value of Polling Interval. Default of " + QualitiaSelenium.getPollingInterval() + " milliseconds is assumed";
                        _LOGGER.warn(errMsg);
                        _CIH.logErrorMessage("WARNING", errMsg);
                    }
                } else if (propertyName.equalsIgnoreCase("WaitMode")) {
                    if (isValid) {
                        try {
                            // The comparison against each enum's getValue ignores letter case. Any
                            // other text keeps the currently selected mode and logs a warning.
                            if (propertyValue.equalsIgnoreCase(CONSTANTS.WaitMode.EXPLICIT.getValue())) {
                                QualitiaSelenium.setSelectedWaitMode(CONSTANTS.WaitMode.EXPLICIT);
                            } else if (propertyValue.equalsIgnoreCase(CONSTANTS.WaitMode.IMPLICIT.getValue())) {
                                QualitiaSelenium.setSelectedWaitMode(CONSTANTS.WaitMode.IMPLICIT);
                            } else {
                                String errMsg = "Incorrect value of WaitMode. Default of " + QualitiaSelenium.getSelectedWaitMode() + " is assumed";
                                _LOGGER.warn(errMsg);
                                _CIH.logErrorMessage("WARNING", errMsg);
                            }

                        } catch (Exception e) {
                            // Catches any exception thrown while the mode is being compared or
                            // set, reports it as a warning and keeps the current mode.
                            String errMsg = Messages.getProperty(Messages.CONFIG_WAIT_MODE) +
                                    " Default Wait Mode of " + QualitiaSelenium.getSelectedWaitMode() + "is assumed.";
                            _LOGGER.error(errMsg);
                            _CIH.logErrorMessage("WARNING", errMsg);
                        }
                    } else {
                        String errMsg = "Incorrect value of WaitMode. Default of " + QualitiaSelenium.getSelectedWaitMode() + " is assumed";
                        _LOGGER.warn(errMsg);
                        _CIH.logErrorMessage("WARNING", errMsg);
                    }
                } else if (propertyName.equalsIgnoreCase("PageTimeoutInSeconds")) {
                    if (isValid) {
                        long d;
                        try {
                            // Follows the same pattern as the polling interval, but in seconds and
                            // for the page-load timeout.
                            d = Long.valueOf(propertyValue);
                        } catch (NumberFormatException e) {
                            String errMsg = Messages.getProperty(Messages.CONFIG_NUMERIC_PAGELOAD_TIMEOUT_IN_SECONDS) +
                                    " Default Page load timeout of " + QualitiaSelenium.getPageLoadTimeout() + "(seconds) is assumed.";
                            _LOGGER.error(errMsg);
                            _CIH.logErrorMessage("WARNING", errMsg);
                            d = QualitiaSelenium.getPageLoadTimeout();//Setting current page load timeout to default value
                        }
                        if (testExecution && d >= 0) {
                            QualitiaSelenium.setPageLoadTimeout(d);
                        }
                    } else {
                        String errMsg = "Incorrect value of Page load timeout. Default of " + QualitiaSelenium.getPageLoadTimeout() + " seconds is assumed";
                        _LOGGER.warn(errMsg);
                        _CIH.logErrorMessage("WARNING", errMsg);
                    }
                } else if (propertyName.equalsIgnoreCase("SyncTimeInSeconds")) {

                    if (isValid) {
                        long d = 0;
                        try {
                            // SyncTimeInSeconds sets the implicit find-object time, while
                            // TimeoutInSeconds below sets the explicit one. Both follow the parse,
                            // fallback and apply-only-when-executing rule.
                            d = Long.valueOf(propertyValue);
                        } catch (NumberFormatException e) {
                            String errMsg = Messages.getProperty(Messages.CONFIG_NUMERIC_SYNCTIME_IN_SECONDS) +
                                    " Default SyncTime(seconds) of " + QualitiaSelenium.getMaximumFindObjectTimeImplicit() + " is assumed.";
                            _LOGGER.error(errMsg);
                            _CIH.logErrorMessage("WARNING", errMsg);
                            d = QualitiaSelenium.getMaximumFindObjectTimeImplicit();//Setting current FindObjectTimeOut to default value
                        }
                        if (testExecution && d >= 0) {
                            QualitiaSelenium.setMaximumFindObjectTimeImplicit(d);
                        }
                    } else {
                        String errMsg = "Incorrect value of SyncTimeInSeconds. Default of " + QualitiaSelenium.getMaximumFindObjectTimeImplicit() + " seconds is assumed";
                        _LOGGER.warn(errMsg);
                        _CIH.logErrorMessage("WARNING", errMsg);
                    }
                } else if (propertyName.equalsIgnoreCase("TimeoutInSeconds")) {
                    if (isValid) {
                        long d = 0;
                        try {
                            // A non-numeric value falls back to the current explicit time, so d is
                            // always assigned before the check below.
                            d = Long.valueOf(propertyValue);
                        } catch (NumberFormatException e) {
                            String errMsg = Messages.getProperty(Messages.CONFIG_NUMERIC_TIMEOUT_IN_SECONDS) +
                                    " Default Timeout (seconds) of " + QualitiaSelenium.getMaximumFindObjectTimeExplicit() + " is assumed.";
                            _LOGGER.error(errMsg);
                            _CIH.logErrorMessage("WARNING", errMsg);
                            d = QualitiaSelenium.getMaximumFindObjectTimeExplicit();//Setting current FindObjectTimeOut to default value
                        }
                        if (testExecution && d >= 0) {
                            QualitiaSelenium.setMaximumFindObjectTimeExplicit(d);
                        }
                    } else {
                        String errMsg = "Incorrect value of TimeoutInSeconds. Default of " + QualitiaSelenium.getMaximumFindObjectTimeExplicit() + " seconds is assumed";
                        _LOGGER.warn(errMsg);
                        _CIH.logErrorMessage("WARNING", errMsg);
                    }

                } else if (propertyName.equalsIgnoreCase("OptimizationMode")) {
                    // These booleans come from parseBoolean, so any absent or non-"true" value
                    // becomes false.
                    GLOBALS.CONFIG_OPTIMIZATION_MODE = Boolean.parseBoolean(props.getProperty("OptimizationMode"));
                } else if (propertyName.equalsIgnoreCase("IgnoreAngularSynchronization")) {
                    GLOBALS.CONFIG_IGNORE_ANGULAR_SYNCHRONIZATION = Boolean.parseBoolean(props.getProperty("IgnoreAngularSynchronization"));
                } else if (propertyName.equalsIgnoreCase("GridPlatform")) {
                    // GridPlatform and the Jira text settings are copied as they are, and null is
                    // stored when the entry is absent.
                    GLOBALS.GRID_PLATFORM = props.getProperty("GridPlatform");
                } else if (propertyName.equalsIgnoreCase("AutoCreateJiraDefect")) {
                    GLOBALS.AUTO_CREATE_JIRA_DEFECT = Boolean.parseBoolean(props.getProperty("AutoCreateJiraDefect"));
                } else if (propertyName.equalsIgnoreCase("AttachReportToJiraDefect")) {
                    GLOBALS.ATTACH_REPORT_TO_JIRA_DEFECT = Boolean.parseBoolean(props.getProperty("AttachReportToJiraDefect"));
                } else if (propertyName.equalsIgnoreCase("JiraUserId")) {
                    GLOBALS.JIRA_USER_ID = props.getProperty("JiraUserId");
                } else if (propertyName.equalsIgnoreCase("JiraProjectKey")) {
                    GLOBALS.JIRA_PROJECT_KEY = props.getProperty("JiraProjectKey");
                } else if (propertyName.equalsIgnoreCase("JiraBugPriority")) {
                    GLOBALS.JIRA_BUG_PRIORITY = props.getProperty("JiraBugPriority");
                } else if (propertyName.equalsIgnoreCase("JiraUrl")) {
                    GLOBALS.JIRA_SERVER_URL = props.getProperty("JiraUrl");
                } else if (propertyName.equalsIgnoreCase("EncryptedJiraPasskey")) {
                    GLOBALS.ENCRYPTED_JIRA_PASS_KEY = props.getProperty("EncryptedJiraPasskey");
                    //Jira Passkey should contain the property value in encrypted format.
                } else if (propertyName.equalsIgnoreCase("IncludeScreenshotsInJiraAttachment")) {
                    GLOBALS.INCLUDE_SCREENSHOTS_IN_JIRA_ATTACHMENT = Boolean.parseBoolean(props.getProperty("IncludeScreenshotsInJiraAttachment"));
                } else if (propertyName.equalsIgnoreCase("QualitiaServerURL")) {
                    GLOBALS.CONFIG_QUALITIASERVERURL = props.getProperty("QualitiaServerURL");
                } else if (propertyName.equalsIgnoreCase("PreferCustomActionDependencies")) {
                    GLOBALS.PREFER_CUSTOM_ACTION_DEPENDENCIES = Boolean.parseBoolean(props.getProperty("PreferCustomActionDependencies"));
                }
            }

            // Run types with a database read DBType: it gives the driver and URLs of the databases
            // ProjectDBName and ResultsDBName (defaults projectdb, resultsdb) on Server:ServerPort.
            if (GLOBALS.CONFIG_DBTYPE != null)
                DBConnection.setURLs(GLOBALS.CONFIG_DBTYPE, props.getProperty("ProjectDBName"), props.getProperty("ResultsDBName"));

            // For the web environments whose browser runs elsewhere the capture mode is forced to
            // BROWSER after the loop, overriding any ScreenCaptureMode value.
            if (GLOBALS.WEB_EXECUTION_ENVIROMENT.equalsIgnoreCase("REMOTE") ||
                    GLOBALS.WEB_EXECUTION_ENVIROMENT.equalsIgnoreCase("SAUCE") ||
                    GLOBALS.WEB_EXECUTION_ENVIROMENT.equalsIgnoreCase("BROWSERSTACK") ||
                    GLOBALS.WEB_EXECUTION_ENVIROMENT.equalsIgnoreCase("PERFECTO"))
                GLOBALS.CONFIG_SCREEN_CAPTURE_MODE = "BROWSER";

            //Raise error and do not continue if any of the required properties
            // required for execution is missing. Send log to the CI tool
            if (missingProperties.size() != 0) {
                // The report is a header followed by one entry per line. It is returned to the
                // caller and also shown through DataLogger. Globals assigned during the loop keep
                // their values.
                StringBuilder logMsg = new StringBuilder();
                logMsg.append("Execution cannot continue. Error in following config properties :" + CONSTANTS.NEWLINE);
                for (String property : missingProperties) {
                    logMsg.append(property).append(CONSTANTS.NEWLINE);
                }
                // The log receives the full list, while the CI tool receives only the generic
                // CONFIG_ERROR text.
                _LOGGER.error(Messages.getProperty(Messages.CONFIG_ERROR) + logMsg.toString());
                _CIH.logErrorMessage("ERROR", Messages.getProperty(Messages.CONFIG_ERROR));
                DataLogger.showErrorMessage(Messages.getProperty(Messages.CONFIG_ERROR) + logMsg.toString());
                invalidProperties = logMsg.toString();
            }
        } catch (Exception e) {
            // Reached by any exception not handled above, such as a parse failure, an unknown enum
            // name or a missing value that a branch dereferences. The method returns only the
            // generic message.
            invalidProperties = Messages.getProperty(Messages.CONFIG_ERROR);
            _LOGGER.error(Messages.getProperty(Messages.CONFIG_ERROR), e);
            _CIH.logErrorMessage("ERROR", Messages.getProperty(Messages.CONFIG_ERROR), e);
            return invalidProperties;
        } finally {
            // closeQuietly does nothing for a null stream, so this also covers exits before the
            // stream was opened.
            IOUtils.closeQuietly(is);
        }
        return invalidProperties;
    }

    /**
     * Converts a seconds value into the milliseconds kept in maximumFindObjectTime, for example
     * "30" gives 30000. A value of zero or more returns without logging. A blank, negative or
     * non-numeric value takes defaultFindObjectTime (seconds), and a warning is logged.
     */
    private static void processMobileNativeSyncTime(String mobileNativeSyncTime) {
        // An empty errMsg marks a clean value, which returns without logging.
        String errMsg = "";
        if (!StringUtils.isBlank(mobileNativeSyncTime)) {
            long mobileNativeSyncTimeInSeconds = 0L;
            // Whether the text counts as a number is decided by CommonUtil.isLongValue; parseLong
            // runs only when that check accepts it.
            if (CommonUtil.isLongValue(mobileNativeSyncTime)) {
                mobileNativeSyncTimeInSeconds = Long.parseLong(mobileNativeSyncTime);
            } else {
                errMsg = "Incorrect value of MobileNativeObjectsSyncTime is found. Default of " + QualitiaMobile.defaultFindObjectTime + " seconds is assumed.";
                // The default is in seconds, like a parsed value, and is multiplied by 1000 in the
                // branch below.
                mobileNativeSyncTimeInSeconds = QualitiaMobile.defaultFindObjectTime;
            }

            // For example, "45" stores 45000 and returns at once, while "abc" stores
            // defaultFindObjectTime * 1000 and then falls through to the warning.
            if (mobileNativeSyncTimeInSeconds >= 0) {
                QualitiaMobile.maximumFindObjectTime = mobileNativeSyncTimeInSeconds * 1000;
                if (errMsg.isEmpty())
                    return;
            } else {
                // A negative number, for example "-5" if isLongValue accepts it, is replaced by
                // the default in milliseconds.
                QualitiaMobile.maximumFindObjectTime = QualitiaMobile.defaultFindObjectTime * 1000;
                errMsg = "Negative value of MobileNativeObjectsSyncTime is found. Default of " + QualitiaMobile.defaultFindObjectTime +
                        " seconds is assumed";
            }
        } else {
            // A null, empty or whitespace-only value also takes the default.
            QualitiaMobile.maximumFindObjectTime = QualitiaMobile.defaultFindObjectTime * 1000;
            errMsg = "Empty value of MobileNativeObjectsSyncTime. Default of " + QualitiaMobile.defaultFindObjectTime + " seconds is assumed";
        }
        // The message goes to the log at error level but is sent to the CI tool as a WARNING.
        _LOGGER.error(errMsg);
        _CIH.logErrorMessage("WARNING", errMsg);
    }

    /**
     * Define and set the keys to be validated according to the execution type
     */
    private static boolean validateAndDefineActiveKeys(int iExecType) {
        // Compares the ToolName stored by loadProperties without trimming it, and the caller must
        // assign GLOBALS.CONFIG_TOOLNAME before calling this method.
        if (GLOBALS.CONFIG_TOOLNAME.equalsIgnoreCase("WEBDRIVER")) {
            if (iExecType == CONSTANTS.ExecutionType.Offline.getValue()) {
                // This method only sets the run-type flags to true; it does not clear them when
                // another type is chosen.
                GLOBALS.CONFIG_OFFLINE = true;
                CONSTANTS.ACTIVE_KEYS = CONSTANTS.WD_OFFLINE_KEYS;
                return true;
            } else if (iExecType == CONSTANTS.ExecutionType.Scheduler.getValue()) {
                CONSTANTS.ACTIVE_KEYS = CONSTANTS.WD_SCHEDULER_KEYS;
                return true;
            } else if (iExecType == CONSTANTS.ExecutionType.Execution.getValue()) {
                CONSTANTS.ACTIVE_KEYS = CONSTANTS.WD_EXECUTION_KEYS;
                return true;
            } else if (iExecType == CONSTANTS.ExecutionType.DryRun.getValue()) {
                GLOBALS.CONFIG_DRYRUN = true;
                CONSTANTS.ACTIVE_KEYS = CONSTANTS.WD_DRYRUN_KEYS;
                return true;
            } else if (iExecType == CONSTANTS.ExecutionType.DebugRun.getValue()) {
                // For WEBDRIVER, DebugRun uses the dry-run key set but raises CONFIG_DEBUGRUN
                // instead of CONFIG_DRYRUN.
                GLOBALS.CONFIG_DEBUGRUN = true;
                CONSTANTS.ACTIVE_KEYS = CONSTANTS.WD_DRYRUN_KEYS;
                return true;
            } else {
                return false;
            }
        } else if (GLOBALS.CONFIG_TOOLNAME.equalsIgnoreCase("SELENIUM")) {
            // The SELENIUM branch has no DebugRun case, so that execution type returns false for
            // this tool.
            if (iExecType == CONSTANTS.ExecutionType.Offline.getValue()) {
                GLOBALS.CONFIG_OFFLINE = true;
                CONSTANTS.ACTIVE_KEYS = CONSTANTS.SE_OFFLINE_KEYS;
                return true;
            } else if (iExecType == CONSTANTS.ExecutionType.Scheduler.getValue()) {
                CONSTANTS.ACTIVE_KEYS = CONSTANTS.SE_SCHEDULER_KEYS;
                return true;
            } else if (iExecType == CONSTANTS.ExecutionType.Execution.getValue()) {
                CONSTANTS.ACTIVE_KEYS = CONSTANTS.SE_EXECUTION_KEYS;
                return true;
            } else if (iExecType == CONSTANTS.ExecutionType.DryRun.getValue()) {
                GLOBALS.CONFIG_DRYRUN = true;
                CONSTANTS.ACTIVE_KEYS = CONSTANTS.SE_DRYRUN_KEYS;
                return true;
            } else {
                return false;
            }
        }
        // Reached when CONFIG_TOOLNAME equals neither name exactly, for example " WEBDRIVER " with
        // spaces, which isvalidToolName accepts because it trims first.
        return false;
    }

    /**
     * This method validates whether the user specified ToolName is supported.
     * Supported tools - SELENIUM, WEBDRIVER
     *
     * @param toolName Tool Name specified by the user in the config file
     * @return returns true if ToolName is SELENIUM or WEBDRIVER which are
     * the only supported tools in this version. Rest all options are not
     * supported.
     */
    private static boolean isvalidToolName(String toolName) {
        String[] validTools = {"SELENIUM", "WEBDRIVER"};
        // A null or empty name is rejected. Otherwise the trimmed name is compared ignoring case,
        // so " webdriver " is accepted.
        if (toolName != null && !toolName.isEmpty()) {
            for (String s : validTools)
                if (toolName.trim().equalsIgnoreCase(s))
                    return true;
        }
        return false;
    }

    /**
     * Closes the stream if one was opened and logs any close failure as a warning instead of
     * throwing it. A null stream is a no-op.
     */
    private static void releaseFile(InputStream is) {
        //to release the configFile that is opened.
        if (is != null) {
            try {
                is.close();
            } catch (Exception e) {
                _LOGGER.warn("exception in closing input stream", e);
            }
        }
    }

    /**
     * Returns the File for any path that exists, whatever its name. A path that does not exist is
     * still returned when its name ends in ".properties" in any letter case, for example
     * "conf/run.PROPERTIES". A missing "conf/run.txt" gives null.
     */
    private static File getValidatedConfigPath(final String configFilePath) {
        File f = new File(configFilePath);
        if (!f.exists()) {
            if (!f.getName().toLowerCase().endsWith(".properties"))
                return null;
        }

        return f;
    }


}
