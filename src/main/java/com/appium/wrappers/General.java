package com.appium.wrappers;

import com.dalletec.CI.CIFactory;
import com.dalletec.CI.CIHandler;
import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.Messages;
import com.dalletec.Libraries.QualitiaMobile;
import com.dalletec.Libraries.QualitiaSelenium;
import com.dalletec.Libraries.QualitiaTestCase;
import com.dalletec.UtilLib.CommonUtil;
import com.dalletec.UtilLib.FwUtil;
import com.dalletec.UtilLib.StringUtil;
import com.dalletec.exceptions.AppNotLaunchedException;
import com.dalletec.exceptions.AppiumConnectionFailureException;
import com.dalletec.exceptions.InvalidWebExecutionPlatformException;
import com.dalletec.exceptions.QualitiaActionFailedException;
import com.dalletec.exceptions.QualitiaActionNotSupportedException;

import io.appium.java_client.MobileElement;
import io.appium.java_client.NoSuchContextException;
import io.appium.java_client.android.AndroidDriver;
import io.appium.java_client.android.nativekey.AndroidKey;
import io.appium.java_client.android.nativekey.KeyEvent;
import io.appium.java_client.android.nativekey.KeyEventMetaModifier;
import io.appium.java_client.ios.IOSDriver;

import java.util.Set;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.log4j.Logger;
import org.openqa.selenium.NoSuchWindowException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.remote.UnreachableBrowserException;

/**
 * General: Provides the generic functions to support app open/close, navigation to webviews, Hide Keyboard, key presses and swipe.
 */

public class General extends MobileObject {
    protected static final Logger _LOGGER = Logger.getLogger(General.class);
    /**
     * The CI handler is chosen once, from GLOBALS.CONFIG_CITOOL, when the class is loaded.
     */
    private static final CIHandler _CIH = CIFactory.getInstance(GLOBALS.CONFIG_CITOOL);

    /**
     * Description:
     * <p> Use this API to open a native app on your mobile device. </p>
     * <p> If androidActivity is passed, the app is treated as an Android app, otherwise as an iOS app. </p>
     * <p>OpenApp cannot be used if an app or mobile browser is already launched.
     * It is mandatory to close the existing app on the mobile device before opening a new app.</p>
     *
     * @param apkOrIPAPath       (String): Absolute path of the ipa or apk file.
     * @param packageOrBundleID  (String): For Android, package of the app. For iOS, BundleId.
     * @param androidActivity    (String) [OPTIONAL]: Activity of the Android app. Empty for iOS apps.
     * @return (Integer) 0 on success, 1 on failure
     */
    public int OpenApp(String apkOrIPAPath, String packageOrBundleID, String androidActivity) throws Exception {

        _LOGGER.info("Since OpenApp is used, Mobile App type is " + CONSTANTS.MobileAppType.NATIVE);
        _LOGGER.info("Trying to open the app using parameters: " + "ApkOrIPAPath: " + apkOrIPAPath + " Package or Bundle id: " + packageOrBundleID);

        // The activity only decides what is logged here. The launch call receives it unchanged.
        if (androidActivity == null || androidActivity.isEmpty()) { // empty activity means iOS app
            _LOGGER.debug("Since Android activity is empty, app is iOS app");
        } else {
            _LOGGER.info("App is Android app.");
            _LOGGER.info("Android activity : " + androidActivity);
        }

        // Native apps and mobile web share one Appium driver. An open app or mobile browser
        // therefore blocks the launch, and the method returns 1 without starting anything.
        if (QualitiaMobile.isDriverAlreadyLaunched()) {
            _LOGGER.info("Appium Driver is already launched. This can happen due to either of following cases.\n" +
                    "1. Open app is being used 2nd time without closing the first app OR\n" +
                    "2. OpenApp - OpenURL(Mobile) combination OpenURL(Mobile)-OpenApp combination is used in the same test case.");
            logDriverIsAlreadyLaunched(packageOrBundleID, androidActivity);
            return 1;
        }

        QualitiaMobile.launchAppiumDriverForNativeApp(apkOrIPAPath, packageOrBundleID, androidActivity);
        logOpenAppSuccess(packageOrBundleID, androidActivity);

        _LOGGER.info("App is opened sucessfully.");
        return 0;
    }

    private void logDriverIsAlreadyLaunched(String packageOrBundleID, String androidActivity) {

        String msg = "";

        // The message follows GLOBALS.mobilePlatform, not whether an activity was passed.
        if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID) {
            msg = "Can't launch Android app with activity '" + androidActivity +
                    "' since another app or browser has already been launched. " +
                    "It is not possible to launch second app/mobile browser without closing the first app/mobile browser.";
        } else {
            msg = "Can't launch iOS app with BundleID '" + packageOrBundleID +
                    "' since another app or browser has already been launched. " +
                    "It is not possible to launch second app/browser without closing the first app/browser.";
        }

        DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed" +
                "    Message: " + msg);
    }

    private void logOpenAppSuccess(String packageOrBundleID, String androidActivity) {

        // Nothing is logged for any platform value other than ANDROID or IOS.
        if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID) {
            logAndroidOpenAppSuccessMessage(androidActivity);
        } else if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.IOS) {
            logIOSOpenAppSuccessMessage(packageOrBundleID);
        }
    }

    private void logIOSOpenAppSuccessMessage(String packageOrBundleID) {

        DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed " +
                "    Message: App with bundle ID '" + packageOrBundleID + "' is launched successfully");
    }

    private void logAndroidOpenAppSuccessMessage(String androidActivity) {

        DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed " +
                "    Message: App with activity '" + androidActivity + "' is launched successfully.");
    }

    /**
     * Description:
     *
     * <p> Use this API to close the native app or mobile browser by quitting the mobile driver. </p>
     * <p>Failure is not thrown if no app or browser is running; "Passed" status is shown in that case.</p>
     *
     * @return (Integer) 0 on success, 1 on failure
     */

    public int CloseApp() {
        String strMethod;

        try {
            _LOGGER.debug("Calling CloseApp");
            strMethod = Controller.strKeywordName;

            // When no driver is running, the method still reports Passed and returns 0. It returns
            // 1 only when an exception occurs.
            if (QualitiaMobile.isDriverAlreadyLaunched()) {
                _LOGGER.debug("Calling QualitiaMobile.cleanUp()");
                QualitiaMobile.quitMobileDriver();

                // Any app type other than NATIVE is reported as a closed browser.
                if (QualitiaMobile.getCurrentMobileAppType() == CONSTANTS.MobileAppType.NATIVE)
                    DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: Mobile app is closed successfully");
                else
                    DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: Mobile browser is closed successfully");
            } else {
                _LOGGER.info("No action performed. No Mobile app or browser is running.");
                _LOGGER.debug("QualitiaMobile clean up not required.");
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: No action performed since mobile app or browser is not found to be running on the device.");
            }
        } catch (Exception ex) {
            // Unlike the other steps here, every failure is logged and turned into a return value
            // of 1 instead of being thrown.
            DataLogger.writeToErrorLog(ex.getMessage());
            DataLogger.writeToDebugLog("Error occurred while closing App on mobile device>>" + ex);
            _LOGGER.error("Error occurred while closing App on device>>" + ex);
            _CIH.logErrorMessage("ERROR", "Error occurred while closing App on mobile device", ex);
            return 1;
        }
        return 0;
    }

    /**
     * <p><b>Description:</b></p>
     * <p>Use this API to switch the destination for web automation between Desktop and Mobile platform.
     * The corresponding driver is created if it is not already running.</p>
     *
     * @param webExecutionPlatform (String) (required): Desired platform. Only Valid string values are "Desktop" and "Mobile"
     *
     * @return (Integer) 0 on success
     *
     * <p>Example to switch web execution platform to Mobile</p>
     * <ul>
     * <li>Name: General.SwitchWebExecutionPlatform("Mobile");</li>
     * </ul>
     * <p>Example to switch web execution platform to Desktop platform</p>
     * <ul>
     * <li>Name: General.SwitchWebExecutionPlatform("Desktop");</li>
     * </ul>
     */
    public int SwitchWebExecutionPlatform(String webExecutionPlatform) throws Exception {

        String strMethod = Controller.strKeywordName;
        String errMsg;
        _LOGGER.info("In SwitchWebExecutionPlatform");
        _LOGGER.info("SwitchWebExecutionPlatform input : " + webExecutionPlatform);

        try {

            // Null or blank input is rejected before trimming. The trimmed value is then compared
            // ignoring case, so " mobile " selects MOBILE.
            if (webExecutionPlatform == null || webExecutionPlatform.trim().equals("")) {
                errMsg = "Parameter 'platform' cannot be empty. Please use 'Desktop' or 'Mobile'";
                throw new InvalidWebExecutionPlatformException(errMsg);
            }

            webExecutionPlatform = webExecutionPlatform.trim();

            if (webExecutionPlatform.equalsIgnoreCase(CONSTANTS.WebExecutionPlatform.DESKTOP.toString())) {

                // An existing driver is reused, and a new one is created only when none is
                // running.
                if (!QualitiaSelenium.isDriverAlreadyInstantiated()) {
                    QualitiaSelenium.createDriverInstance();
                }

                QualitiaTestCase.setCurrentWebExecutionPlatform(CONSTANTS.WebExecutionPlatform.DESKTOP);
                QualitiaTestCase.setLastDriverTypeUsed(CONSTANTS.DriverType.WEB);
                _LOGGER.info("Web Execution platofrm is suceesfully swithced to 'Desktop'");

            } else if (webExecutionPlatform.equalsIgnoreCase(CONSTANTS.WebExecutionPlatform.MOBILE.toString())) {

                if (!QualitiaMobile.isDriverAlreadyLaunched()) {
                    QualitiaMobile.createAppiumDriverForWebApp();
                }

                QualitiaTestCase.setCurrentWebExecutionPlatform(CONSTANTS.WebExecutionPlatform.MOBILE);
                QualitiaTestCase.setLastDriverTypeUsed(CONSTANTS.DriverType.MOBILE);
                _LOGGER.info("Web Execution platofrm is suceesfully swithced to 'Mobile'");

            } else {
                errMsg = "Invalid Web execution platform '" + webExecutionPlatform + "' specified. Valid values are 'Desktop' or 'Mobile'";
                throw new InvalidWebExecutionPlatformException(errMsg);
            }

            // This runs after both the platform and the driver type are set, for either branch.
            QualitiaTestCase.updateWebExecutionPlatformSystemVariables();

        } catch (Exception ex) {

            String msg = "Error occurred while switching web execution platform to " + webExecutionPlatform;
            throw new QualitiaActionFailedException(msg, ex);
        }

        DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: Web execution platform successfully switched to '"
                + webExecutionPlatform + "'");

        return 0;
    }

    /**
     * <p><b>Description</b></p>
     * <p>Use this step to switch to the web context and select the webview whose URL matches the given URL.
     * If no such webview is found, the context is reverted to native.</p>
     * <ul>
     *     <li> Only the webviews which are discovered so far are considered</li>
     *     <li> If isURLPattern is false, the URL of the webview must be exactly the same as the passed URL;
     *          otherwise the passed URL is treated as a regular expression</li>
     * </ul>
     *
     * @param url (string): [MANDATORY]: URL (or URL pattern) of the webview which needs to be selected.
     * @param isURLPatternString (string): [OPTIONAL]: [Default: False]. Pass "True" if url is a regular expression.
     * @return (int) 0 on success, 1 on failure
     */
    public int selectWebViewUsingURL(String url, String isURLPatternString) throws Exception {

        String strMethod;
        boolean isSuccesfullySwitchedToWebContext;
        boolean isWebViewFoundUsingURL;
        int actualNoOfTotalWebViews;
        boolean isURLPattern = false;

        try {
            strMethod = Controller.strKeywordName;

            // A missing URL fails the step with 1 before any context is touched.
            if (StringUtil.isNullorEmpty(url, true)) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: URL parameter is mandatory. Please verify.");
                return 1;
            }

            if (StringUtil.isNullorEmpty(isURLPatternString, true)) {
                DataLogger.writeToDebugAndInfoLogs(
                        "Message: Since iSURLPattern paramter passed is empty, assuming default value as 'False'");
                isURLPatternString = "false";
            }

            // Anything that CommonUtil.isBoolean rejects fails the step with 1 instead of
            // defaulting to false.
            if (!CommonUtil.isBoolean(isURLPatternString)) {
                DataLogger.writeToDebugAndInfoLogs(
                        "Message: iSURLPattern parameter is invalid. Please pass true/false");
                return 1;
            }

            // Only "true", ignoring case and surrounding spaces, gives true. A blank parameter was
            // already replaced with "false" above.
            isURLPattern = Boolean.parseBoolean(isURLPatternString.trim());

            if (isURLPattern == true) {
                DataLogger.writeToDebugAndInfoLogs(
                        "Since isURLPatternString parameter passed is " + isURLPatternString +
                                ", URL will be treated as regular expression.");
            } else {
                DataLogger.writeToDebugAndInfoLogs(
                        "Since isURLPatternString parameter passed is " + isURLPatternString +
                                ", URL will not be treated as regular expression.");
            }

            // No web context means no webviews, so the step fails before any window is examined.
            isSuccesfullySwitchedToWebContext = switchToWebContext();

            if (isSuccesfullySwitchedToWebContext == false) {
                logNoWebViewsExistMessage();
                return 1;
            }

            // Counted after the switch to the web context, so on Android this is the number of
            // webview windows.
            actualNoOfTotalWebViews = getActualNumberOfWebViews();
            DataLogger.writeToDebugLog("Number of webviews discovered in app so far = '" + actualNoOfTotalWebViews + "'");
            _LOGGER.info("Number of webviews discovered in app so far = '" + actualNoOfTotalWebViews + "'");

            isWebViewFoundUsingURL = switchToWebviewWindowHandleUsingURL(url, isURLPattern);

            if (isWebViewFoundUsingURL == false) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: No webview found which are associated with given url '" + url + "'. Reverting to native context.");
                // The URL search leaves focus on whichever webview it examined last, so the native
                // context is restored before reporting failure.
                QualitiaMobile.getDriver().context(getContextNameFromPattern("NATIVE"));
                return 1;
            }

            setFlagsAfterWebViewContextSwitch();

            if (isURLPattern == true)
                DataLogger.writeToDebugAndInfoLogs("Successfully selected webview having URL '" + url + "' which is passed as pattern.");
            else
                DataLogger.writeToDebugAndInfoLogs("Successfully selected webview having URL '" + url + "'");

            return 0;

        } catch (AppNotLaunchedException | AppiumConnectionFailureException ex) {
            throw ex;
        } catch (WebDriverException wde) {

            // java-client reports every failed context switch as NoSuchContextException. On iOS it
            // is an action failure with a hint to wait, any other iOS driver error a connection
            // failure. On Android, where web contexts go through chromedriver, every driver error
            // gets the chromedriver hint.
            if (wde instanceof NoSuchContextException && GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.IOS) {
                throw new QualitiaActionFailedException(
                        "Unable to switch context due to error. Most likely web context is not available due to unknown issue."
                                + " Please try adding Sleep before this action.");
            }

            if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID)
                throw new QualitiaActionFailedException("Error occurred while switching context. Please make sure that you are using appropriate chromedriver version "
                        + "that is compatible with chrome/stock browser version in your physical device or emulator.", wde);
            else
                throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);
        } catch (Exception ex) {
            throw new QualitiaActionFailedException("Error occurred while switching context", ex);
        }
    }

    /**
     * Description:
     * <p> This step stores the first webview handle which is not already stored in a key. If no new webview is discovered, nothing is stored. </p>
     * <p> Please make sure the key is valid. </p>
     * <p> The context is reverted to native afterwards. </p>
     *
     * @param key (String): [MANDATORY]: The key where the webview handle has to be stored.
     * @return (Integer) 0 on success, 1 on failure
     * <p>Example to store webview handle in key:</p>
     * <li>General.StoreWebViewHandle("${configWebViewHandle}");</li>
     */
    public int storeWebViewHandle(String key) throws Exception {

        // A blank key fails before any context switch, so no revert to native is needed.
        if (StringUtil.isNullorEmpty(key, true)) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed" + "    Message: The key passed is invalid , please verify.");
            return 1;
        }

        if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID)
            return storeWebViewHandleAndroid(key);
        else
            return storeWebViewHandleIOS(key);
    }

    /**
     * <p> For iOS, the native context is removed from the available context handles. The remaining context handles are assumed to be webview handles.</p>
     **/
    private int storeWebViewHandleIOS(String key) {

        try {

            Set<String> setOfAllContexts = QualitiaMobile.getDriver().getContextHandles();
            // On iOS the contexts themselves are the webviews. Removing the one whose name
            // contains "NATIVE" leaves only webview context names, and those are what get stored.
            setOfAllContexts.remove(getContextNameFromPattern("NATIVE"));

            DataLogger.writeToDebugLog("Number of webviews found so far: " + setOfAllContexts.size());

            for (String handle : setOfAllContexts) {

                // A handle is skipped if it is already stored as a value under any key, not just
                // this one. So repeated calls with different keys hand out different webviews, one
                // per call, in the set's iteration order.
                if (Controller.STOREHASHMAP.containsValue(handle) == false) {

                    if (FwUtil.storeData(key, handle)) {
                        DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed\t\t"
                                + "Message: The webview handle '" + handle + "' is successfully stored in the key '" + key + "'.");
                        return 0;
                    } else {
                        DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    "
                                + "Message: Failed to store the webview handle '" + handle + "' in the key '" + key + "'");
                        return 1;
                    }
                }
            }

            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed\t\t"
                    + "Message: No new webviews were identified."
                    + (Controller.STOREHASHMAP.get(key.toUpperCase()) == null ? "" :
                    "The webview Handle '" + Controller.STOREHASHMAP.get(key.toUpperCase()) + "' is already stored in the key '" + key + "'"));
            return 0;

        } finally {
            QualitiaMobile.getDriver().context(getContextNameFromPattern("NATIVE"));
            DataLogger.writeToDebugLog("Context reverted to Native.");
        }
    }

    private int storeWebViewHandleAndroid(String key) {

        try {

            boolean isSuccessfullySwitchedToWebContext = switchToWebContext();

            if (isSuccessfullySwitchedToWebContext == false) {
                logNoWebViewsExistMessage();
                return 1;
            }

            // These window handles come from within the web context selected just above. Unlike
            // iOS, Android stores window handles rather than context names.
            Set<String> setOfWebViews = QualitiaMobile.getDriver().getWindowHandles();
            DataLogger.writeToDebugLog("Number of webviews found so far: " + setOfWebViews.size());

            for (String handle : setOfWebViews) {

                if (Controller.STOREHASHMAP.containsValue(handle) == false) {

                    if (FwUtil.storeData(key, handle)) {
                        DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed\t\t"
                                + "Message: The webview handle '" + handle + "' is successfully stored in the key '" + key + "'.");
                        return 0;
                    } else {
                        DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    "
                                + "Message: Failed to store the webview handle '" + handle + "' in the key '" + key + "'");
                        return 1;
                    }
                }
            }

            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed\t\t"
                    + "Message: No new webviews were identified."
                    + (Controller.STOREHASHMAP.get(key.toUpperCase()) == null ? "" :
                    "The webview Handle '" + Controller.STOREHASHMAP.get(key.toUpperCase()) + "' is already stored in the key '" + key + "'"));
            return 0;

        } finally {
            QualitiaMobile.getDriver().context(getContextNameFromPattern("NATIVE"));
            DataLogger.writeToDebugLog("Context reverted to Native");
        }
    }

    /**
     * Selects the first context whose name contains "WEB". Returns false without touching the
     * driver when there is none, so callers can report that no webview exists.
     */
    private boolean switchToWebContext() {

        String webContextName = getContextNameFromPattern("WEB");

        if (webContextName == null) {
            return false;
        }

        _LOGGER.debug("Before context switching to webview");
        QualitiaMobile.getDriver().context(webContextName);
        _LOGGER.debug("After context switching to webview");

        return true;
    }

    /**
     * Description:
     * <p> Use this step to move focus from native app to a web view by switching context.</p>
     * <p><b>keyWebViewHandle: </b>(String): [OPTIONAL]: Webview handle to be selected. If keyWebViewHandle is empty, the web context is selected.
     * If "NULL" is passed, the default content is selected.</p>
     *
     * @param keyWebViewHandle (String): [OPTIONAL]: Webview handle to be selected.
     * @return (int) 0 on success, 1 on failure
     */
    public int selectWebView(String keyWebViewHandle) {

        if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID)
            return selectWebViewForAndroid(keyWebViewHandle);
        else
            return selectWebViewForIOS(keyWebViewHandle);
    }

    /**
     * iOS selects a webview by context name. Only an empty handle goes through the generic web
     * context. Any other value, including "NULL", skips that switch and is handed straight to
     * selectWebViewUsingHandleForIOS.
     */
    private int selectWebViewForIOS(String keyWebViewHandle) {

        if (StringUtil.isNullorEmpty(keyWebViewHandle, true)) {

            boolean isSuccessfullySwitchedToWebContext = switchToWebContext();

            if (isSuccessfullySwitchedToWebContext == false) {
                logNoWebViewsExistMessage();
                return 1;
            }

            if (StringUtil.isNullorEmpty(keyWebViewHandle, true)) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed\t\t" + "Message: Successfully selected webview.");
                setFlagsAfterWebViewContextSwitch();
                return 0;
            }
        }

        if (selectWebViewUsingHandleForIOS(keyWebViewHandle)) {

            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed\t\t" + "Message: Successfully selected webview having handle '" + keyWebViewHandle + "'");
            setFlagsAfterWebViewContextSwitch();
            return 0;
        } else {
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    "
                    + "Message: Failed to select the webview having handle '" + keyWebViewHandle + "' . Either the webview does not exist or error occurred, please verify.");
            _CIH.logErrorMessage("ERROR", "Action: " + Controller.strKeywordName + "    Status: Failed    "
                    + "Message: Failed to select the webview having handle '" + keyWebViewHandle + "' . Either the webview does not exist or error occurred, please verify.");
            return 1;
        }
    }

    /**
     * The web context is always entered first. An empty handle stops there, and a non-empty one is
     * resolved as a window inside that context.
     */
    private int selectWebViewForAndroid(String keyWebViewHandle) {

        boolean isSuccessfullySwitchedToWebContext = switchToWebContext();

        if (isSuccessfullySwitchedToWebContext == false) {
            logNoWebViewsExistMessage();
            return 1;
        }

        if (StringUtil.isNullorEmpty(keyWebViewHandle, true)) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed\t\t" + "Message: Successfully selected webview.");
            setFlagsAfterWebViewContextSwitch();
            return 0;
        }

        if (selectWebViewUsingHandleForAndroid(keyWebViewHandle)) {

            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed\t\t" + "Message: Successfully selected webview having handle '" + keyWebViewHandle + "'");
            setFlagsAfterWebViewContextSwitch();
            return 0;
        } else {
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    "
                    + "Message: Failed to select the webview having handle '" + keyWebViewHandle + "' . Either the webview does not exist or an error occurred, please verify.");
            _CIH.logErrorMessage("ERROR", "Action: " + Controller.strKeywordName + "    Status: Failed    "
                    + "Message: Failed to select the webview having handle '" + keyWebViewHandle + "' . Either the webview does not exist or an error occurred, please verify.");
            return 1;
        }
    }

    /**
     * Marks mobile as the current web platform and the last driver type. This lets later web steps
     * use the mobile driver after a webview is selected.
     */
    private void setFlagsAfterWebViewContextSwitch() {
        QualitiaTestCase.setCurrentWebExecutionPlatform(CONSTANTS.WebExecutionPlatform.MOBILE); // won't change if prev was already mobile
        QualitiaTestCase.updateWebExecutionPlatformSystemVariables();
        QualitiaTestCase.setLastDriverTypeUsed(CONSTANTS.DriverType.MOBILE);
    }

    private boolean selectWebViewUsingHandleForIOS(String handle) {

        int actualNoOfTotalWebViews;

        // A set holding only the native context gives 0.
        actualNoOfTotalWebViews = QualitiaMobile.getDriver().getContextHandles().size() - 1; // excludes the native context
        DataLogger.writeToDebugAndInfoLogs("Number of webviews discovered in app so far = '" + actualNoOfTotalWebViews + "'");
        _LOGGER.info("Number of webviews discovered in app so far = '" + actualNoOfTotalWebViews + "'");

        try {

            // The literal "NULL", compared ignoring case, selects the default content. Every other
            // value is used as a context name.
            if (handle.equalsIgnoreCase("NULL")) {
                QualitiaMobile.getDriver().switchTo().defaultContent();
            } else
                QualitiaMobile.getDriver().context(handle);

        } catch (NoSuchWindowException | NoSuchContextException e) {

            DataLogger.writeToErrorLog("Exception occured in SelectWebView: " + e.toString());

            return false;
        }

        return true;
    }

    private boolean selectWebViewUsingHandleForAndroid(String handle) {

        int actualNoOfTotalWebViews;

        actualNoOfTotalWebViews = getActualNumberOfWebViews();
        DataLogger.writeToDebugAndInfoLogs("Number of webviews discovered in app so far = '" + actualNoOfTotalWebViews + "'");
        _LOGGER.info("Number of webviews discovered in app so far = '" + actualNoOfTotalWebViews + "'");

        try {

            // The literal "NULL", compared ignoring case, selects the default content. Every other
            // value is used as a window handle within the current web context.
            if (handle.equalsIgnoreCase("NULL")) {
                QualitiaMobile.getDriver().switchTo().defaultContent();
            } else
                QualitiaMobile.getDriver().switchTo().window(handle);

        } catch (NoSuchWindowException e) {

            return false;
        }

        return true;
    }

    private void logNoWebViewsExistMessage() {

        if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID)
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    " +
                    "This Android application doesn't seem to contain any WebView. Please verify." +
                    " If you are sure that webview exists in the app, make sure that hybrid app is instrumented so that WebViews are visible to system." +
                    "  To get details on how to instrument hybrid app, please visit https://developers.google.com/web/tools/chrome-devtools/remote-debugging/webviews");
        else
            DataLogger.writeToDebugAndInfoLogs("The iOS app doesn't seem to contain any WebViews. Please verify.");
    }

    /**
     * This is the window count in whatever context is active. It is only a webview count once a
     * web context has been selected.
     */
    private int getActualNumberOfWebViews() {
        return QualitiaMobile.getDriver().getWindowHandles().size();
    }

    /**
     * Returns the first context whose trimmed, upper-cased name contains the pattern, so callers
     * must pass the pattern in upper case. For example, "WEB" matches "WEBVIEW_1". Which match
     * comes first follows the set's iteration order. A null or empty set, or no match, gives null.
     */
    private String getContextNameFromPattern(String webContextNamePattern) {

        Set<String> setOfContextHandles = QualitiaMobile.getDriver().getContextHandles();

        if (setOfContextHandles == null || setOfContextHandles.size() == 0)
            return null;

        DataLogger.writeToDebugLog("Available contexts in the app: " + setOfContextHandles.toString());

        for (String contextFromDriver : setOfContextHandles) {

            if (contextFromDriver.trim().toUpperCase().contains(webContextNamePattern))
                return contextFromDriver;
        }
        return null;
    }

    /**
     * <p> Description:
     * Switches the focus back to the Native context.
     * </p>
     *
     * @return (int) 0 on success, 1 on failure
     */
    public int selectNativeContext() throws Exception {

        try {

            String nativeContextName = getContextNameFromPattern("NATIVE");

            // Returns 1 without switching when no context name contains "NATIVE".
            if (nativeContextName == null) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    The Native context is not found in the app.");
                return 1;
            }

            QualitiaMobile.getDriver().context(nativeContextName);

        } catch (AppNotLaunchedException | AppiumConnectionFailureException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new QualitiaActionFailedException("Error occurred while switching context", ex);
        }

        DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed" + "    Message: The Native context is selected successfully");
        return 0;
    }

    private boolean switchToWebviewWindowHandleUsingURL(String providedWebViewURL, boolean isURLPattern) {

        boolean isURLPatternMatchesWithWebView;
        String actualWebViewURL;

        Set<String> setOfWebViewWindowHandles = QualitiaMobile.getDriver().getWindowHandles();
        WebDriver webDriver;
        DataLogger.writeToDebugAndInfoLogs("Number of webviews discovered in app so far = " + setOfWebViewWindowHandles.size());

        // Each window is switched to in turn in order to read its URL. On a match, focus stays on
        // that window, and that is the selection. When nothing matches, focus is left on the last
        // window examined.
        for (String handle : setOfWebViewWindowHandles) {

            webDriver = QualitiaMobile.getDriver().switchTo().window(handle);
            DataLogger.writeToDebugLog("Switch to webview to check its URL");

            if (isURLPattern == true) {

                // Arguments are passed as pattern first, then the webview's current URL.
                isURLPatternMatchesWithWebView = CommonUtil.isRegxPatternMatches(providedWebViewURL, webDriver.getCurrentUrl());

                if (isURLPatternMatchesWithWebView == true) {
                    return true;
                }

            } else {

                actualWebViewURL = webDriver.getCurrentUrl();
                DataLogger.writeToDebugLog("Current webview URL is: " + actualWebViewURL);

                if (actualWebViewURL.equals(providedWebViewURL)) {
                    DataLogger.writeToDebugLog("Current webview URL is " + actualWebViewURL + " is exactly same as provided webview url.");
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * <p><b>Description:</b></p>
     *
     * <p>Use this step to Hide keyboard on mobile device.</p>
     * <p>Failure is not thrown if the keyboard can't be hidden; "Passed" status is returned and the error is logged.</p>
     *
     * <p><b>For iOS:</b> strategy and keyName can be passed to specify how the keyboard is hidden.</p>
     * <p><b>For Android:</b> Pass parameters as blank.</p>
     *
     * <p><b>Usage examples:</b></p>
     *
     * <ol type="a">
     *     <li>Usage 1 for Android: DemoAndroid.HideKeyboard();</li>
     *     <li>Usage 2 for iOS: DemoIOS.HideKeyboard();</li>
     * </ol>
     *
     * @param strategy (String): [Optional]: Strategy used to hide the keyboard (iOS only).
     * @param keyName (String): [Optional]: Name of key used to hide the keyboard (iOS only).
     *
     * @return (integer) 0
     */

    public int HideKeyboard(String strategy, String keyName) throws Exception {

        String strMethod;
        strMethod = Controller.strKeywordName;
        IOSDriver<MobileElement> driver;

        try {

            // The cast to IOSDriver happens only on iOS. Android ignores both parameters.
            if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.IOS) {

                driver = (IOSDriver<MobileElement>) QualitiaMobile.getDriver();

                // Strategy and key are used together. A key alone is also accepted, but a strategy
                // alone is ignored and the default hideKeyboard() runs.
                if (isNullorEmpty(strategy) == false && isNullorEmpty(keyName) == false)
                    driver.hideKeyboard(strategy, keyName);
                else if (isNullorEmpty(keyName) == false)
                    driver.hideKeyboard(keyName);
                else
                    driver.hideKeyboard();

            } else
                QualitiaMobile.getDriver().hideKeyboard();


            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed" + "    Message: Keyboard hidden Successfully.");
            return 0;

        } catch (AppNotLaunchedException | AppiumConnectionFailureException ex) {
            throw ex;
        } catch (Exception ex) {
            String msg = "Unable to hide keyboard due to error: " + ex.toString();
            DataLogger.writeToErrorLog(ExceptionUtils.getStackTrace(ex));
            DataLogger.writeToDebugAndInfoLogs(msg);
            _LOGGER.error(msg);

            return 0;
        }
    }

    /**
     * <p><b>Description:</b></p>
     *
     * <p>Use this step to simulate the back button click on Android devices. Not supported on iOS.</p>
     *
     * <p><b>Usage examples:</b></p>
     *
     * <ol type="a">
     *     <li>Usage: DemoAndroid.PressBackButton();</li>
     * </ol>
     *
     * @return (integer) 0 on success
     */
    public int PressBackButton() {

        // iOS is rejected by throwing, not by returning 1.
        if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.IOS)
            throw new QualitiaActionNotSupportedException("PressBackButton is not supported for iOS.");

        DataLogger.writeToDebugLog("Pressing back button on Android device");

        try {
            QualitiaMobile.getDriver().navigate().back();
        } catch (AppNotLaunchedException ex) {
            throw ex;
        } catch (UnreachableBrowserException e) {
            throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE);
        } catch (Exception e) {
            throw new QualitiaActionFailedException("Failed to press back button due to error.", e);
        }

        DataLogger.writeToDebugAndInfoLogs("Successfully pressed back button on Android device.");
        return 0;
    }

    /**
     * Whitespace-only strings count as non-empty here.
     */
    private boolean isNullorEmpty(String parameter) {
        return parameter == null || parameter.isEmpty();
    }

    /**
     * <p><b>Description:</b></p>
     * <p> Press a key on Android device. This is Android only feature.</p>
     * <p>KeyName specifies the key to be pressed (name of an AndroidKey value). If any modifier key is to be used in combination with key,
     * then use ModifierKeyName parameter (name of a KeyEventMetaModifier value).</p>
     *
     * <p>For key codes, visit <a href="https://developer.android.com/reference/android/view/KeyEvent.html">https://developer.android.com/reference/android/view/KeyEvent.html</a></p>
     *
     * @param keyName (string): [mandatory]: Name of key which needs to be pressed.
     * @param modifierKeyName (string): [optional]: Name of modifier key to be pressed along with key name.
     *
     * @return (integer) 0 on success, 1 on failure
     */
    public int PressKeys(String keyName, String modifierKeyName) {

        boolean isModifierKeyPassed = false;

        if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.IOS)
            throw new QualitiaActionNotSupportedException(Controller.strKeywordName + " is not supported"
                    + "on iOS");

        // The blank check trims the name, but the upper-cased name passed to valueOf is not
        // trimmed. So " home" fails lookup and ends as an action failure.
        if (keyName == null || keyName.trim().isEmpty()) {
            DataLogger.writeToDebugAndInfoLogs("keyName passed is empty. Please pass valid keyName.");
            DataLogger.writeToErrorLog("keyName passed is empty. Please pass valid keyName");
            return 1;
        }

        // The name must match an AndroidKey constant exactly once upper-cased. For example,
        // "enter" becomes "ENTER".
        keyName = keyName.toUpperCase();

        try {

            // A null or blank modifier means the key is pressed alone.
            if (modifierKeyName != null && modifierKeyName.trim().isEmpty() == false) {
                isModifierKeyPassed = true;
                modifierKeyName = modifierKeyName.toUpperCase();
            }

            DataLogger.writeToDebugLog("KeyName passed is " + keyName);
            DataLogger.writeToDebugLog("Modifier key passed is " + modifierKeyName);

            AndroidKey key = null;
            // An unknown name makes valueOf throw IllegalArgumentException, which the generic
            // handler wraps as an action failure.
            key = AndroidKey.valueOf(keyName);

            KeyEventMetaModifier metaStateKeyCode = null;

            if (isModifierKeyPassed)
                metaStateKeyCode = KeyEventMetaModifier.valueOf(modifierKeyName);

            AndroidDriver<MobileElement> androidDriver = (AndroidDriver) QualitiaMobile.getDriver();

            if (isModifierKeyPassed)
                androidDriver.pressKey(new KeyEvent(key).withMetaModifier(metaStateKeyCode));
            else
                androidDriver.pressKey(new KeyEvent(key));

        } catch (AppNotLaunchedException | AppiumConnectionFailureException ex) {
            throw ex;
        } catch (WebDriverException wde) {
            throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);
        } catch (Exception ex) {
            throw new QualitiaActionFailedException("Error occurred while pressing keys on Android device.", ex);
        }

        String msg = "Action: " + Controller.strKeywordName + "    Status: Passed    Message:";

        if (isModifierKeyPassed)
            DataLogger.writeToDebugAndInfoLogs(msg + "Keys '" + keyName + "' and '" + modifierKeyName + "' are pressed successfully.");
        else
            DataLogger.writeToDebugAndInfoLogs(msg + "Key '" + keyName + "' is pressed successfully.");

        return 0;
    }


    /**
     * <p><b>Description:</b>
     * <p>This step swipes the screen on android/iOS from the start coordinates to the end coordinates using touch actions.
     *
     * @param startXString (int): [MANDATORY]: Start X Coordinate.
     * @param startYString (int): [MANDATORY]: Start Y Coordinate.
     * @param endXString (int): [MANDATORY]: End X Coordinate.
     * @param endYString (int): [MANDATORY]: End Y Coordinate.
     * @param durationString (int): [OPTIONAL]: Swipe duration. Default = 6.
     *
     * @return (integer) 0 on success, 1 on failure
     */
    public int Swipe(String startXString, String startYString, String endXString, String endYString, String durationString) {

        // Each coordinate must pass the integer check. The first failing one returns 1, and the
        // helper reports the parameter by the name given here.
        if (StringUtil.isParameterInteger("startX", startXString) == false)
            return 1;

        if (StringUtil.isParameterInteger("startY", startYString) == false)
            return 1;

        if (StringUtil.isParameterInteger("endX", endXString) == false)
            return 1;

        if (StringUtil.isParameterInteger("endY", endYString) == false)
            return 1;

        int swipingSpeed = 6;

        // A blank value keeps the default of 6. Any other value must pass the same integer check;
        // it is trimmed and parsed, then passed as the last argument of the swipe.
        if (StringUtil.isNullorEmpty(durationString, true) == false) {
            if (StringUtil.isParameterInteger("duration", durationString) == false)
                return 1;
            swipingSpeed = Integer.parseInt(durationString.trim());
        }

        DataLogger.writeToDebugAndInfoLogs("Performing Swipe with coordinates: startX: " + startXString + " startY: " + startYString +
                " endX:" + endXString + " endY: " + endYString);

        MobileCommonUtil mcu = new MobileCommonUtil();
        // Coordinates are trimmed before parsing and passed in the order startX, startY, endX,
        // endY.
        mcu.performSwipeActionUsingTouch(Integer.parseInt(startXString.trim()), Integer.parseInt(startYString.trim()),
                Integer.parseInt(endXString.trim()), Integer.parseInt(endYString.trim()), swipingSpeed);

        return 0;
    }
}
