/*
 * Keeps one shared Appium mobile session for the whole process, in static fields, and provides the
 * entry points that open it for a native app or a mobile browser, hand it out, capture screenshots
 * from it and shut it down. For a native app launch, the inputs are checked first. Then, depending
 * on the configured execution environment, the local app file may be uploaded to Sauce storage,
 * TestObject or the Perfecto lab repository, and the path is rewritten to match. Next the launch
 * capabilities are stored in GLOBALS, and a platform-specific MobileDriverHandler builds the
 * driver. Session facts such as the session id, OS name, OS version and browser are recorded in
 * static fields for later reporting, and cleanUp reports the Perfecto status before quitting the
 * driver.
 */
package com.dalletec.Libraries;

import com.perfecto.reportium.client.ReportiumClient;
import com.perfecto.reportium.test.result.TestResultFactory;
import com.dalletec.CI.CIFactory;
import com.dalletec.CI.CIHandler;
import com.dalletec.Driver.Controller;
import com.dalletec.UtilLib.LogUtil;
import com.dalletec.UtilLib.Perfecto.PerfectoLabUtils;
import com.dalletec.UtilLib.Perfecto.PerfectoReportManager;
import com.dalletec.UtilLib.StringUtil;
import com.dalletec.dataholders.PerfectoMobileDataHolder;
import com.dalletec.dataholders.SauceMobileDataHolder;
import com.dalletec.dataholders.TestObjectDataHolder;
import com.dalletec.driverhandler.DriverHandlerFactory;
import com.dalletec.driverhandler.MobileDriverHandler;
import com.dalletec.exceptions.AppNotLaunchedException;
import com.dalletec.exceptions.AppiumNotRunningException;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.MobileElement;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.SessionNotCreatedException;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.remote.DesiredCapabilities;
import org.openqa.selenium.remote.UnreachableBrowserException;

/**
 * The Class QualitiaMobile.
 */
public class QualitiaMobile {
  private static final Logger _LOGGER = Logger.getLogger(QualitiaMobile.class);

  /**
   * CI handler picked once at class load from the configured CI tool; every upload and quit
   * failure is also reported through it.
   */
  private static final CIHandler _CIH = CIFactory.getInstance(GLOBALS.CONFIG_CITOOL);

  public static long maximumFindObjectTime;
  public static long defaultFindObjectTime = 2;
  public static long IntervalTimeOut = CONSTANTS.DEFAULT_INTERVAL_TIMEOUT_IN_MILISECONDS;
  /**
   * Set to true by getDriver and by both launch entry points, even when the launch later fails,
   * and never reset in this class.
   */
  public static boolean isMobileExecution = false;

  /**
   * The single mobile session shared by all callers; null means no session is open, which is what
   * isDriverAlreadyLaunched and getDriver test.
   */
  private static AppiumDriver<MobileElement> mobileDriver = null;
  private static String mobileOSName;
  private static String mobileOSVersion;
  private static String mobileBrowser;
  private static CONSTANTS.MobileAppType currentMobileAppType;
  /**
   * Stays "NA" until a launch method stores the configured environment's enum name.
   */
  private static String mobileExecutionEnvironment = "NA";
  // The Appium driver session id.
  private static String mobileDriverSessionId = "";

  // The app id returned by TestObject after uploading the app file.
  private static String returnedAppIDFromTestObject = "";

  private static String mobileBrowserVersion;

  /**
   * Reports the result first and quits second, because the Reportium status must be sent while the
   * session still exists; quitting runs even if reporting throws.
   */
  public static void cleanUp() {
    try {
      // Set execution status to Perfecto before quitting the driver
      if (GLOBALS.mobileExecutionEnvironment == CONSTANTS.MobileExecutionEnvironment.PERFECTO) {
        ReportiumClient reportiumClientForMobile = PerfectoReportManager.getReportiumClientForMobile();
        // Status 0 is reported as success and statuses 1 or 2 as failure; any other status value
        // sends no testStop at all.
        if (reportiumClientForMobile != null && Controller.REPORT_TC_OBJECT.getStatus() == 0) {
          reportiumClientForMobile.testStop(TestResultFactory.createSuccess());
        } else if (reportiumClientForMobile != null && (Controller.REPORT_TC_OBJECT.getStatus() == 1
            || Controller.REPORT_TC_OBJECT.getStatus() == 2)) {
          reportiumClientForMobile.testStop(TestResultFactory.createFailure(""));
        }
      }
    } catch (Exception e) {
      // Mobile driver execution session might have been closed already
      String errMsg =
          "Exception occurred while setting execution status to Perfecto. Mobile driver session might be closed already.";
      _LOGGER.debug(errMsg, e);
    }
    boolean quitStatus = QualitiaMobile.quitMobileDriver();
    if (quitStatus) {
      _LOGGER.debug("AppiumDriver clean up completed successfully");
    } else {
      _LOGGER.debug("AppiumDriver was not initialized earlier or exception occurred while cleaning up.");
    }
  }

  /**
   * Quit appium mobile driver.
   *
   * @return the boolean
   */
  public static boolean quitMobileDriver() {
    boolean result = true;
    try {
      if (mobileDriver == null) {
        result = false;
      } else {
        mobileDriver.quit();
        mobileDriver = null;
      }
    } catch (Exception e) {
      result = false;
      String errMsg = "Exception occurred while quiting mobile driver.";
      _LOGGER.error(errMsg, e);
      _CIH.logErrorMessage("ERROR", errMsg, e);
      DataLogger.writeToDebugLog(errMsg + ": " + e);
    }
    return result;
  }

  /**
   * Marks the run as mobile before checking, then throws the unchecked AppNotLaunchedException
   * when no session exists, so callers never receive null. On success it records MOBILE as the
   * last driver type used.
   */
  public static AppiumDriver<MobileElement> getDriver() {
    QualitiaMobile.isMobileExecution = true;
    if (QualitiaMobile.mobileDriver == null) {
      throw new AppNotLaunchedException(Messages.MOBILE_APP_NOT_RUNNING);
    } else {
      QualitiaTestCase.setLastDriverTypeUsed(CONSTANTS.DriverType.MOBILE);
      return QualitiaMobile.mobileDriver;
    }
  }

  /**
   * Launch appium driver for a native app.
   *
   * @param apkOrIPAPath The mobile app path with file name.
   * @param packageOrBundleID The app package name or bundle id.
   * @param androidActivity The android activity name.
   */
  public static void launchAppiumDriverForNativeApp(String apkOrIPAPath, String packageOrBundleID,
      String androidActivity) {

    try {
      QualitiaMobile.isMobileExecution = true;
      QualitiaMobile.setMobileExecutionEnvironment(GLOBALS.mobileExecutionEnvironment.name());

      _LOGGER.info("Mobile execution environment is: " + GLOBALS.mobileExecutionEnvironment.name());
      _LOGGER.info("Mobile platform is: " + GLOBALS.mobilePlatform.name());

      // Validate the user input.
      validateOpenAppParameters(apkOrIPAPath, packageOrBundleID, androidActivity);

      // If the execution environment is Sauce, upload the app and use the 'sauce-storage:' path
      if (GLOBALS.mobileExecutionEnvironment == CONSTANTS.MobileExecutionEnvironment.SAUCE) {
        // Returns a "sauce-storage:" name when the local file exists and is uploaded or assumed
        // uploaded; otherwise it returns the path unchanged.
        apkOrIPAPath = handleAndGetApkOrIPAPathForSauce(apkOrIPAPath);
      }
      // If the execution environment is Perfecto, upload the app and use the Perfecto lab repository path
      else if (GLOBALS.mobileExecutionEnvironment == CONSTANTS.MobileExecutionEnvironment.PERFECTO) {
        apkOrIPAPath = handleAndGetApkOrIPAPathForPerfecto(apkOrIPAPath);
      }
      // If the execution environment is TestObject
      else if (GLOBALS.mobileExecutionEnvironment == CONSTANTS.MobileExecutionEnvironment.TESTOBJECT) {
        // The path is not replaced for TestObject; the upload only stores the returned app id in
        // TestObjectDataHolder.
        handleApkOrIPAPathForTestObject(apkOrIPAPath);
      }

      // Platforms other than Android and iOS fall through to a plain Exception, which the final
      // catch wraps with the unknown-error message.
      if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID) {
        // store these capabilities globally.
        makeAndroidActionCapabilitiesGlobal(apkOrIPAPath, packageOrBundleID, androidActivity);
        MobileDriverHandler mobileDriverHandler = DriverHandlerFactory
            .getMobileDriverHandler(CONSTANTS.MobilePlatformName.ANDROID);
        mobileDriver = mobileDriverHandler.getDriver(CONSTANTS.MobileAppType.NATIVE);
      } else if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.IOS) {
        // store these capabilities globally.
        MakeIOSActionCapabilitiesGlobal(apkOrIPAPath, packageOrBundleID);
        MobileDriverHandler mobileDriverHandler = DriverHandlerFactory
            .getMobileDriverHandler(CONSTANTS.MobilePlatformName.IOS);
        mobileDriver = mobileDriverHandler.getDriver(CONSTANTS.MobileAppType.NATIVE);
      } else {
        String errMsg = "Invalid Mobile platform specified in Qualitia property file";
        _LOGGER.error(errMsg);
        DataLogger.writeToDebugAndErrorLogs("Error occurred while launching App on device>>" + errMsg);
        throw new Exception(errMsg);
      }

      _LOGGER.info("Appium driver created successfully");
      _LOGGER.info("Desired capabilities recieved from Appium driver: " + LogUtil
          .getPrintalbeDesiredCapabilities(QualitiaMobile.mobileDriver.getCapabilities()));
      _LOGGER.debug("Appium Driver Session id: " + getDriver().getSessionId().toString());
      QualitiaMobile.setMobileDriverSessionId(getDriver().getSessionId().toString());
      QualitiaMobile.setMobileOSName(GLOBALS.mobilePlatform.toString());
      // The platformVersion capability is optional here; when it is absent, the OS version keeps
      // whatever value it had before.
      Object platformVersion = mobileDriver.getCapabilities().getCapability("platformVersion");
      if (platformVersion != null) {
        QualitiaMobile.setMobileOSVersion(platformVersion.toString());
      }

      // Native sessions wait up to 15 seconds implicitly for elements, while web sessions use 10.
      QualitiaMobile.mobileDriver.manage().timeouts().implicitlyWait(15, TimeUnit.SECONDS);
      currentMobileAppType = CONSTANTS.MobileAppType.NATIVE;
      QualitiaTestCase.setLastDriverTypeUsed(CONSTANTS.DriverType.MOBILE);

    } catch (MalformedURLException e) {
      throw new AppiumNotRunningException(Messages.MALFORMED_URL_EXCEPTION, e);
    } catch (UnreachableBrowserException e) {
      throw new AppiumNotRunningException(Messages.APPIUM_NOT_RUNNING, e);
    } catch (SessionNotCreatedException snc) {
      if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID) {
        throw new AppiumNotRunningException(Messages.ANROID_NATIVE_APP_MSG + Messages.ANDROID_INVALID_INPUTS, snc);
      } else {
        throw new AppiumNotRunningException(Messages.IOS_NATIVE_APP_MSG + Messages.IOS_INVALID_INPUTS, snc);
      }
    } catch (WebDriverException wde) {
      if (wde.getCause() == null) {
        if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID) {
          throw new AppiumNotRunningException(Messages.ANROID_NATIVE_APP_MSG + Messages.ANDROID_INVALID_INPUTS, wde);
        } else {
          throw new AppiumNotRunningException(Messages.IOS_NATIVE_APP_MSG + Messages.IOS_INVALID_INPUTS, wde);
        }
      } else {
        throw new AppiumNotRunningException(Messages.APPIUM_NOT_RUNNING, wde);
      }
    } catch (AppiumNotRunningException e) {
      throw e;
    } catch (Exception e) {
      throw new AppiumNotRunningException(Messages.UNKNOWN_APPIUM_EXCEPTION, e);
    }
  }

  /**
   * Validate open app parameters.
   *
   * @param apkOrIPAPath The mobile app path with file name.
   * @param packageOrBundleID The app package name or bundle id.
   * @param androidActivity The android activity name.
   * @throws Exception the app not launched exception
   */
  private static void validateOpenAppParameters(String apkOrIPAPath, String packageOrBundleID,
      String androidActivity) throws Exception {
    _LOGGER.debug(">> validateOpenAppParameters() apkOrIPAPath=" + apkOrIPAPath + ", packageOrBundleID="
        + packageOrBundleID + ", androidActivity=" + androidActivity);
    boolean useAppPath =
        Boolean.parseBoolean(EngineProperties.getProperty("validation-mobile-app-path-to-launch-app"));
    _LOGGER.debug("validation-mobile-app-path-to-launch-app value is " + useAppPath);
    if (useAppPath) {
      _LOGGER.debug("Not validating Package/BundleID and Activity.");
    } else {
      if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID) {
        // For Android, need Package name and Activity name.
        if (StringUtil.isNullorEmpty(packageOrBundleID) || StringUtil.isNullorEmpty(androidActivity)) {
          _LOGGER.debug("<< validateOpenAppParameters()");
          throw new AppNotLaunchedException(
              "In some environments, Package and Activity Name parameters are required to launch Android mobile application. Please provide the Package and Activity Name and try executing again.");
        }
      } else if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.IOS) {
        if (StringUtil.isNullorEmpty(packageOrBundleID)) {
          _LOGGER.debug("<< validateOpenAppParameters()");
          throw new AppNotLaunchedException(
              "In some environments, BundleID is required to launch iOS mobile application. Please provide the BundleID and try executing again.");
        }
      }
    }
  }

  /**
   * Handle and get apk or ipa path when the execution environment is Sauce.
   *
   * @param apkOrIPAPath The app APK/IPA path with a file name.
   * @return The updated app APK/IPA path with a 'sauce-storage:'.
   */
  private static String handleAndGetApkOrIPAPathForSauce(String apkOrIPAPath) {
    _LOGGER.debug(">> handleAndGetApkOrIPAPathForSauce() apkOrIPAPath=" + apkOrIPAPath);
    File localAppFile = new File(apkOrIPAPath);

    // if local application doesn't exist on the machine, assuming it is the public URL of mobile application.
    // Returning the same apkOrIPAPath which is passed here as parameter.
    if (!localAppFile.exists()) {
      _LOGGER.debug("Mobile App file does not exist at location " + apkOrIPAPath
          + ". Hence could not upload App to the Sauce Storage. Assuming path is publicURL returning same App path");
      _LOGGER.debug("<< handleAndGetApkOrIPAPathForSauce()");
      return apkOrIPAPath;
    }

    SauceMobileDataHolder sauceMobileDataHolder = SauceMobileDataHolder.getInstance();
    int maxAttemptsToUploadAppFile = sauceMobileDataHolder.getMaxAttemptsToUploadAppFile();
    String appFileName = localAppFile.getName();
    String sauceStorageFilePath = "sauce-storage:" + appFileName;

    // Zero attempts means the file is assumed to be in storage already, so the storage name is
    // returned without any network call.
    if (maxAttemptsToUploadAppFile == 0) {
      _LOGGER.debug("maxAttemptsToUploadAppFile is " + maxAttemptsToUploadAppFile
          + ". Assuming the app file is already uploaded to the Sauce Storage, skipping the upload of app file.");
      _LOGGER.debug("<< handleAndGetApkOrIPAPathForSauce() Returning App path : " + sauceStorageFilePath);
      return sauceStorageFilePath;
    } else {
      // In per-suite mode a file marked as uploaded earlier is not uploaded again, and the same
      // storage name is returned.
      if (sauceMobileDataHolder.isAppAlreadyUploadedInPerSuiteMode()) {
        _LOGGER.debug("The app file is already uploaded to Perfecto lab repository in a UPLOAD_PER_SUITE");
        _LOGGER.debug("<< handleAndGetApkOrIPAPathForSauce() Returning App path : " + sauceStorageFilePath);
        return sauceStorageFilePath;
      }
    }

    _LOGGER.debug("Trying to upload " + apkOrIPAPath + " to the Sauce Storage...");
    // Each attempt builds a fresh REST client and stops at the first success. If every attempt
    // fails, or the attempt count is negative, the loop ends and the original local path is
    // returned.
    for (int currentAttemptNumber = 1; currentAttemptNumber <= maxAttemptsToUploadAppFile; currentAttemptNumber++) {
      try {
        _LOGGER.debug("Attempt number: " + currentAttemptNumber);

        SauceLabsREST sauceREST = new SauceLabsREST(sauceMobileDataHolder.getUserName(),
            sauceMobileDataHolder.getAccessKey());

        // if the overwriteApp parameter set to true then it over write the existing file in the cloud storage else keep
        // the same.
        boolean overwriteAppInSauceStorage = sauceMobileDataHolder.getOverwriteAppInSauceStorage();
        _LOGGER.debug("Uploading App to the Sauce Storage using file name : " + appFileName
            + " and by setting overwrite : " + Boolean.toString(overwriteAppInSauceStorage));
        sauceREST.uploadFile(localAppFile, appFileName, overwriteAppInSauceStorage);
        // Setting this flag is what lets later launches in per-suite mode skip the upload.
        sauceMobileDataHolder.setAppFileUploaded(true);
        _LOGGER.debug("Uploaded App to the Sauce Storage successfully.");
        _LOGGER.debug("<< handleAndGetApkOrIPAPathForSauce() Returning App path : " + sauceStorageFilePath);
        return sauceStorageFilePath;
      } catch (IOException e) {
        String errorMessage = "IOException occurred while trying to upload App to the Sauce Storage.";
        _LOGGER.error(errorMessage, e);
        _CIH.logErrorMessage("ERROR", errorMessage, e);
        DataLogger.writeToDebugAndErrorLogs(errorMessage + CONSTANTS.NEWLINE + e.toString());
      } catch (Exception e) {
        String errorMessage = "Exception occurred while trying to upload App to the Sauce Storage.";
        _LOGGER.error(errorMessage, e);
        _CIH.logErrorMessage("ERROR", errorMessage, e);
        DataLogger.writeToDebugAndErrorLogs(errorMessage + CONSTANTS.NEWLINE + e.toString());
      }
    }
    _LOGGER.debug("<< handleAndGetApkOrIPAPathForSauce() Returning App path : " + apkOrIPAPath);
    return apkOrIPAPath;
  }

  /**
   * Upload the app file to TestObject and store the returned app id.
   *
   * @param appFilePath The app APK/IPA path with a file name.
   */
  private static void handleApkOrIPAPathForTestObject(String appFilePath) {
    _LOGGER.debug(">> handleApkOrIPAPathForTestObject() appFilePath=" + appFilePath);
    TestObjectDataHolder testObjectDataHolder = TestObjectDataHolder.getInstance();
    int maxAttemptsToUploadAppFile = testObjectDataHolder.getMaxAttemptsToUploadAppFile();
    String errorMessage = "";
    File localAppFile = new File(appFilePath);

    // if local application doesn't exist on the machine then nothing is uploaded.
    if (!localAppFile.exists()) {
      _LOGGER.debug("Mobile App file does not exist at location " + appFilePath
          + ". Hence unable to upload App to the TestObject.");
      _LOGGER.debug("<< handleApkOrIPAPathForTestObject()");
      return;
    }

    if (maxAttemptsToUploadAppFile == 0) {
      _LOGGER.debug("maxAttemptsToUploadAppFile is " + maxAttemptsToUploadAppFile
          + ". Hence not uploading app file to the TestObject.");
      _LOGGER.debug("<< handleApkOrIPAPathForTestObject()");
      return;
    } else {
      if (testObjectDataHolder.isAppAlreadyUploadedInPerSuiteMode()) {
        _LOGGER.debug("The app file is already uploaded to TestObject in a UPLOAD_PER_SUITE");
        // Reuses the id kept in the static field from an earlier successful upload during this
        // run.
        testObjectDataHolder.setTestobject_app_id(returnedAppIDFromTestObject);

        _LOGGER.debug("<< handleApkOrIPAPathForTestObject()");
        return;
      }
    }

    _LOGGER.debug("Trying to upload " + appFilePath + " to the TestObject...");
    for (int currentAttemptNumber = 1; currentAttemptNumber <= maxAttemptsToUploadAppFile; currentAttemptNumber++) {
      // Cleared at the start of each attempt, so after the loop only the last attempt's failure is
      // written to the debug and error logs.
      errorMessage = "";
      try {
        _LOGGER.debug("Attempt number: " + currentAttemptNumber);

        SauceLabsREST sauceREST = new SauceLabsREST(testObjectDataHolder.getUserName(),
            testObjectDataHolder.getTestobjectApiKey());

        _LOGGER.debug("Uploading App (" + appFilePath + ") to TestObject");

        returnedAppIDFromTestObject = sauceREST.uploadFileToRealDeviceStorage(testObjectDataHolder.getUploadURI(),
            localAppFile, testObjectDataHolder.getAppDisplayName());

        // A blank id ends the method without retrying and without marking the file uploaded.
        if (StringUtil.isNullorEmpty(returnedAppIDFromTestObject, true)) {
          // No app id returned
          return;
        }
        // set application id to current testobject_app_id.
        testObjectDataHolder.setTestobject_app_id(returnedAppIDFromTestObject);
        testObjectDataHolder.setAppFileUploaded(true);

        _LOGGER.debug("Uploading an app to the TestObject is successful.");
        _LOGGER.debug("<< handleApkOrIPAPathForTestObject()");
        return;
      } catch (IOException e) {
        errorMessage = "IOException occurred while trying to upload App to the TestObject.";
        _LOGGER.error(errorMessage, e);
        _CIH.logErrorMessage("ERROR", errorMessage, e);
        errorMessage += CONSTANTS.NEWLINE + e.toString();
      } catch (Exception e) {
        errorMessage = "Exception occurred while trying to upload App to the TestObject.";
        _LOGGER.error(errorMessage, e);
        _CIH.logErrorMessage("ERROR", errorMessage, e);
        errorMessage += CONSTANTS.NEWLINE + e.toString();
      }
    }
    // Reached only when no attempt returned, that is, when all attempts threw or the attempt count
    // was negative. In the negative case an empty message is written.
    DataLogger.writeToDebugAndErrorLogs(errorMessage);

    _LOGGER.debug("<< handleApkOrIPAPathForTestObject() Returning App path : " + appFilePath);
  }

  /**
   * Handle and get apk or ipa path when the execution environment is Perfecto.
   *
   * @param apkOrIPAPath The app APK/IPA path with a file name.
   * @return The updated final Perfecto lab repository path.
   */
  private static String handleAndGetApkOrIPAPathForPerfecto(String apkOrIPAPath) {
    _LOGGER.debug(">> handleAndGetApkOrIPAPathForPerfecto() apkOrIPAPath=" + apkOrIPAPath);
    PerfectoMobileDataHolder perfectoMobileDataHolder = PerfectoMobileDataHolder.getInstance();
    int maxAttemptsToUploadAppFile = perfectoMobileDataHolder.getMaxAttemptsToUploadAppFile();
    String errorMessage = "";
    File localAppFile = new File(apkOrIPAPath);

    // if local application doesn't exist on the machine then returning the same path.
    if (!localAppFile.exists()) {
      _LOGGER.debug("Mobile App file does not exist at location " + apkOrIPAPath
          + ". Hence unable to upload App to the Perfecto lab repository. Returning same App path");
      _LOGGER.debug("<< handleAndGetApkOrIPAPathForPerfecto()");
      return apkOrIPAPath;
    }

    String appFileName = localAppFile.getName();
    String perfectoLabRepositoryPath = perfectoMobileDataHolder.getPerfecotyRepositoryAppStoragePath();
    if (StringUtil.isNullorEmpty(perfectoLabRepositoryPath)) {
      // Default path if the user has not provided Perfecto lab repository path.
      perfectoLabRepositoryPath = "PRIVATE:" + appFileName;
      _LOGGER.debug(
          "User has not provided Perfecto lab repository path (pm.appStoragePath). Hence default path is used i.e. "
              + perfectoLabRepositoryPath);
    } else if (perfectoLabRepositoryPath.endsWith("/")) {
      perfectoLabRepositoryPath += appFileName;
    } else {
      perfectoLabRepositoryPath += "/" + appFileName;
    }

    // Zero attempts skips the upload but still returns the computed repository path, on the
    // assumption that the file is already there.
    if (maxAttemptsToUploadAppFile == 0) {
      _LOGGER.debug("maxAttemptsToUploadAppFile is " + maxAttemptsToUploadAppFile
          + ". Hence not uploading app file to the Perfecto lab repository.");
      _LOGGER.debug("<< handleAndGetApkOrIPAPathForPerfecto() Returning App path : " + perfectoLabRepositoryPath);
      return perfectoLabRepositoryPath;
    } else {
      if (perfectoMobileDataHolder.isAppAlreadyUploadedInPerSuiteMode()) {
        _LOGGER.debug("The app file is already uploaded to Perfecto lab repository in a UPLOAD_PER_SUITE");
        return "";
      }
    }

    _LOGGER.debug("Trying to upload " + apkOrIPAPath + " to the Perfecto lab repository...");
    for (int currentAttemptNumber = 1; currentAttemptNumber <= maxAttemptsToUploadAppFile; currentAttemptNumber++) {
      errorMessage = "";
      try {
        _LOGGER.debug("Attempt number: " + currentAttemptNumber);

        // Spaces are encoded only in the value sent to the upload call. For "PRIVATE:my app.apk"
        // the upload gets "PRIVATE:my%20app.apk", while the method returns the unencoded path.
        PerfectoLabUtils.uploadMediaTestingCloud(perfectoMobileDataHolder.getSecurityToken(), apkOrIPAPath,
            perfectoLabRepositoryPath.replace(" ", "%20"), perfectoMobileDataHolder.getHost(),
            perfectoMobileDataHolder.getUploadOperation());
        perfectoMobileDataHolder.setAppFileUploaded(true);

        _LOGGER.debug("Uploading an app to the Perfecto lab repository is successful.");
        _LOGGER
            .debug("<< handleAndGetApkOrIPAPathForPerfecto() Returning App path : " + perfectoLabRepositoryPath);
        return perfectoLabRepositoryPath;
      } catch (IOException e) {
        errorMessage = "IOException occurred while trying to upload App to the Perfecto lab repository.";
        _LOGGER.error(errorMessage, e);
        _CIH.logErrorMessage("ERROR", errorMessage, e);
        errorMessage += CONSTANTS.NEWLINE + e.toString();
      } catch (Exception e) {
        errorMessage = "Exception occurred while trying to upload App to the Perfecto lab repository.";
        _LOGGER.error(errorMessage, e);
        _CIH.logErrorMessage("ERROR", errorMessage, e);
        errorMessage += CONSTANTS.NEWLINE + e.toString();
      }
    }
    // Only the last attempt's error reaches the logs, and the caller then gets the original local
    // path back.
    DataLogger.writeToDebugAndErrorLogs(errorMessage);

    _LOGGER.debug("<< handleAndGetApkOrIPAPathForPerfecto() Returning App path : " + apkOrIPAPath);
    return apkOrIPAPath;
  }

  /**
   * Make iOS action capabilities global.
   *
   * @param apkOrIPAPath The app path from where app will be installed.
   * @param packageOrBundleID The bundle id
   */
  private static void MakeIOSActionCapabilitiesGlobal(String apkOrIPAPath, String packageOrBundleID) {
    GLOBALS.iOSActionCapabilities.clear();
    if (apkOrIPAPath != null && !apkOrIPAPath.isEmpty()) {
      GLOBALS.iOSActionCapabilities.put("app", apkOrIPAPath);
    }
    GLOBALS.iOSActionCapabilities.put("bundleId", packageOrBundleID);
  }

  /**
   * Make android action capabilities global
   * 
   * @param apkOrIPAPath The apk file path.
   * @param packageOrBundleID The app package name to appPackage capability.
   * @param androidActivity The app main activity to appActivity capability.
   */
  private static void makeAndroidActionCapabilitiesGlobal(String apkOrIPAPath, String packageOrBundleID,
      String androidActivity) {
    GLOBALS.androidActionCapabilities.clear();
    if (apkOrIPAPath != null && !apkOrIPAPath.isEmpty()) {
      GLOBALS.androidActionCapabilities.put("app", apkOrIPAPath);
    }
    GLOBALS.androidActionCapabilities.put("appPackage", packageOrBundleID);
    GLOBALS.androidActionCapabilities.put("appActivity", androidActivity);
  }

  /**
   * Checks the given desired capability.
   *
   * @param desiredCapabilities the desired capabilities
   * @param capabilityToCheck the capability to check
   * @return true, if the capability is present and its value is blank
   */
  public static boolean isDesiredCapabilityExistInFile(DesiredCapabilities desiredCapabilities,
      String capabilityToCheck) {

    if (desiredCapabilities.getCapability(capabilityToCheck) != null
        && desiredCapabilities.getCapability(capabilityToCheck).toString().trim().isEmpty()) {
      return true;
    }
    return false;

  }

  /**
   * Creates the appium driver for web app.
   *
   * @throws java.lang.Exception the exception
   */
  public static void createAppiumDriverForWebApp() throws Exception {

    try {
      QualitiaTestCase.setCurrentWebExecutionPlatform(CONSTANTS.WebExecutionPlatform.MOBILE);
      QualitiaMobile.setMobileExecutionEnvironment(GLOBALS.mobileExecutionEnvironment.name());

      // throw exception when driver is launched already
      if (isDriverAlreadyLaunched()) {
        throw new Exception("You cannot launch multiple sessions of mobile browser in a test case.");
      }

      _LOGGER.info("Mobile platform is: " + GLOBALS.mobilePlatform.name());

      if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID) {
        MobileDriverHandler mobileDriverHandler = DriverHandlerFactory
            .getMobileDriverHandler(CONSTANTS.MobilePlatformName.ANDROID);
        mobileDriver = mobileDriverHandler.getDriver(CONSTANTS.MobileAppType.WEB);

      } else if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.IOS) {

        MobileDriverHandler mobileDriverHandler = DriverHandlerFactory
            .getMobileDriverHandler(CONSTANTS.MobilePlatformName.IOS);
        mobileDriver = mobileDriverHandler.getDriver(CONSTANTS.MobileAppType.WEB);
      } else {

        String errMsg = "Invalid Mobile platform specified in Qualitia property file";
        DataLogger.writeToDebugLog("Error occurred while launching Browser on device>>" + errMsg);
        throw new Exception(errMsg);
      }

      _LOGGER.info("Appium driver created successfully");
      _LOGGER.info("Desired capabilities recieved from Appium driver: " + LogUtil
          .getPrintalbeDesiredCapabilities(QualitiaMobile.mobileDriver.getCapabilities()));
      QualitiaMobile.setMobileDriverSessionId(getDriver().getSessionId().toString());
      setMobileOSName(GLOBALS.mobilePlatform.toString());
      // Both values are cast straight to String and may be null when the driver does not report
      // them.
      setMobileOSVersion((String) mobileDriver.getCapabilities().getCapability("platformVersion"));
      setMobileBrowser((String) mobileDriver.getCapabilities().getCapability("browserName"));

      // getSessionDetails() may return null, so it is checked explicitly.
      if (mobileDriver.getSessionDetails() != null && mobileDriver.getSessionDetails().get("version") != null) {
        setMobileBrowserVersion(mobileDriver.getSessionDetails().get("version").toString());
      }

      QualitiaMobile.mobileDriver.manage().timeouts().implicitlyWait(10, TimeUnit.SECONDS);
      currentMobileAppType = CONSTANTS.MobileAppType.WEB;
      QualitiaTestCase.setLastDriverTypeUsed(CONSTANTS.DriverType.MOBILE);

    } catch (MalformedURLException e) {
      throw new AppiumNotRunningException(Messages.MALFORMED_URL_EXCEPTION, e);
    } catch (UnreachableBrowserException e) {
      throw new AppiumNotRunningException(Messages.APPIUM_NOT_RUNNING, e);
    } catch (SessionNotCreatedException snc) {
      if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID) {
        throw new AppiumNotRunningException(Messages.ANROID_WEB_APP_MSG + Messages.ANDROID_INVALID_INPUTS, snc);
      } else {
        throw new AppiumNotRunningException(Messages.IOS_WEB_APP_MSG + Messages.IOS_INVALID_INPUTS, snc);
      }
    } catch (WebDriverException wde) {
      if (wde.getCause() == null) {
        if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID) {
          throw new AppiumNotRunningException(Messages.ANROID_WEB_APP_MSG + Messages.ANDROID_INVALID_INPUTS, wde);
        } else {
          throw new AppiumNotRunningException(Messages.IOS_WEB_APP_MSG + Messages.IOS_INVALID_INPUTS, wde);
        }
      } else {
        throw new AppiumNotRunningException(Messages.APPIUM_NOT_RUNNING, wde);
      }
    } catch (AppiumNotRunningException e) {
      throw e;
    } catch (Exception e) {
      throw new AppiumNotRunningException(Messages.UNKNOWN_APPIUM_EXCEPTION, e);
    }
  }

  /**
   * Launch appium driver mobile browser.
   *
   * @param url the url
   * @throws java.lang.Exception the exception
   */
  public static void launchAppiumDriverMobileBrowser(String url) throws Exception {

    QualitiaMobile.isMobileExecution = true;

    if (mobileDriver == null) {
      createAppiumDriverForWebApp();
    }

    QualitiaMobile.mobileDriver.get(url);
    QualitiaTestCase.setLastDriverTypeUsed(CONSTANTS.DriverType.MOBILE);
  }

  /**
   * Take screenshot.
   *
   * @param stepResult the step res
   * @param screeshotPath the screeshot path
   * @throws java.lang.Exception the exception
   */
  public static void takeScreenshot(int stepResult, String screeshotPath) throws Exception {
    if (null != screeshotPath && !screeshotPath.trim().isEmpty()) {
      boolean isCapture = false;
      if (stepResult == 0 && Boolean.parseBoolean(GLOBALS.CONFIG_PASS_SCREENSHOT)) {
        isCapture = true;
      } else if (stepResult == 1 && Boolean.parseBoolean(GLOBALS.CONFIG_FAIL_SCREENSHOT)) {
        isCapture = true;
      } else if (stepResult == 2 && Boolean.parseBoolean(GLOBALS.CONFIG_DEFECT_SCREENSHOT)) {
        isCapture = true;
      }

      if (isCapture) {
        try {
          // Takes the screenshot using webdriver
          File scrFile = ((TakesScreenshot) QualitiaMobile.getDriver()).getScreenshotAs(OutputType.FILE);

          // Copy file at destination
          FileUtils.copyFile(scrFile, new File(screeshotPath + ".png"));
        } catch (IOException e) {
          _LOGGER.error("Exception in takeScreenshot. Check if the path " + screeshotPath + ".png" + " is valid.", e);
          throw e;
        } catch (Exception e) {
          _LOGGER.info("AppiumDriver failed to capture screen shot for the step");
          _LOGGER.error("AppiumDriver failed to capture screen shot", e);
        }
      }
    }
  }

  /**
   * Checks if is mobile driver is already launched.
   *
   * @return true, if is driver already launched
   */
  public static boolean isDriverAlreadyLaunched() {

    if (QualitiaMobile.mobileDriver != null) {
      return true;
    }
    return false;
  }

  public static String getMobileOSName() {
    return mobileOSName;
  }

  public static void setMobileOSName(String mobileOSName) {
    QualitiaMobile.mobileOSName = mobileOSName;
  }

  public static String getMobileOSVersion() {
    return mobileOSVersion;
  }

  /**
   * Can receive null from the web launch path when the driver does not report platformVersion.
   */
  public static void setMobileOSVersion(String mobileOSVersion) {
    QualitiaMobile.mobileOSVersion = mobileOSVersion;
  }

  public static String getMobileBrowser() {
    return mobileBrowser;
  }

  public static void setMobileBrowser(String mobileBrowser) {
    QualitiaMobile.mobileBrowser = mobileBrowser;
  }

  public static String getMobileBrowserVersion() {
    return mobileBrowserVersion;
  }

  public static void setMobileBrowserVersion(String mobileBrowserVersion) {
    QualitiaMobile.mobileBrowserVersion = mobileBrowserVersion;
  }

  public static CONSTANTS.MobileAppType getCurrentMobileAppType() {
    return currentMobileAppType;
  }

  public static void setCurrentMobileAppType(CONSTANTS.MobileAppType currentMobileAppType) {
    QualitiaMobile.currentMobileAppType = currentMobileAppType;
  }

  public static String getMobileExecutionEnvironment() {
    return mobileExecutionEnvironment;
  }

  public static void setMobileExecutionEnvironment(String mobileExecutionEnvironment) {
    QualitiaMobile.mobileExecutionEnvironment = mobileExecutionEnvironment;
  }

  public static String getMobileDriverSessionId() {
    return mobileDriverSessionId;
  }

  public static void setMobileDriverSessionId(String mobileDriverSessionId) {
    QualitiaMobile.mobileDriverSessionId = mobileDriverSessionId;
  }
}
