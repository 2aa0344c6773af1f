/*
 * Builds a Selenium DesiredCapabilities object for a web browser or a mobile platform by layering
 * several sources onto one object held by the instance. Each entry point derives DCAP file paths
 * from the lowercased browser or platform name, creates the object, reads the user properties
 * file, checks it against a master file from the classpath under /masterproperties and copies the
 * remaining keys in as Boolean, Integer or String values. Keys for Chrome or Firefox options, a
 * Firefox profile, a proxy or logging preferences become objects and are removed before that copy.
 * Provider settings follow, then mobile action capabilities, each overwriting earlier keys.
 */
package com.dalletec.qualitiaio;

import com.dalletec.CI.CIFactory;
import com.dalletec.CI.CIHandler;
import com.dalletec.Driver.Controller;
import com.dalletec.Driver.QualitiaOffline;
import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.Messages;
import com.dalletec.UtilLib.CommonUtil;
import com.dalletec.UtilLib.LogUtil;
import com.dalletec.UtilLib.StringUtil;
import com.dalletec.dataholders.BrowserStackDataHolder;
import com.dalletec.dataholders.PerfectoMobileDataHolder;
import com.dalletec.dataholders.PerfectoWebDataHolder;
import com.dalletec.dataholders.SauceMobileDataHolder;
import com.dalletec.dataholders.SauceWebDataHolder;
import com.dalletec.dataholders.TestObjectDataHolder;
import com.dalletec.exceptions.QualitiaRuntimeException;
import com.dalletec.exceptions.SeNotRunningException;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Logger;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.openqa.selenium.MutableCapabilities;
import org.openqa.selenium.Platform;
import org.openqa.selenium.Proxy;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.firefox.FirefoxOptions;
import org.openqa.selenium.firefox.FirefoxProfile;
import org.openqa.selenium.logging.LoggingPreferences;
import org.openqa.selenium.remote.DesiredCapabilities;
import org.openqa.selenium.safari.SafariOptions;

/**
 * Builds DesiredCapabilities for web and mobile drivers from the DCAP files
 * and the cloud provider settings.
 */
public class DesiredCapabilitiesHandler {
	private static final Logger _LOGGER=Logger.getLogger(DesiredCapabilitiesHandler.class);
	/**
	 * Created once when the class loads, from the CI tool named in GLOBALS.CONFIG_CITOOL; file and
	 * read failures below report through it as ERROR messages in addition to the log.
	 */
	private static final CIHandler _CIH=CIFactory.getInstance(GLOBALS.CONFIG_CITOOL);
	/**
	 * Base names used both for the user file in the DCAP folder and for the classpath master file,
	 * e.g. androidchrome gives androidchromedc.properties and
	 * /masterproperties/androidchromemasterdc.properties.
	 */
	private static final String ANDROID_CHROME_CAPABILITIES_FILE_NAME="androidchrome";
	private static final String IOS_SAFARI_CAPABILITIES_FILE_NAME="iossafari";
	/**
	 * The one object every step writes into. Each public call replaces it through
	 * createDesiredCapabilitiesObj and returns it, so a second call on the same instance builds a
	 * new object instead of changing the one already returned.
	 */
	private DesiredCapabilities desiredCapabilities=null;
	/**
	 * Set only by getMobileDesiredCapabilities and never cleared, so a later web call on an
	 * instance that already served a mobile call still sees the old app type and platform in
	 * setDCAPFilePaths.
	 */
	private CONSTANTS.MobilePlatformName mobilePlatformName=null;
	private CONSTANTS.MobileAppType appType=null;
	/**
	 * Filled by setDCAPFilePaths before any file is read; the mobile browser path stays empty
	 * unless the app type is WEB on ANDROID or IOS.
	 */
	private String userDCAPFilePath="";
	private String userMobileBrowserDCAPFilePath="";
	private String browserOrMobilePlatformName="";
	/**
	 * Created lazily by the headless step or by the options handlers and kept on the instance, so
	 * the headless argument and the user arguments end up in the same options object; a later call
	 * on the same instance adds to that object again.
	 */
	private ChromeOptions chromeOptions=null;
	private FirefoxOptions firefoxOptions=null;
	
	/**
	 * Here it is assigning all call to method which setting the capability and create object 
	 * for DesireCapabilities so that we can use it in WebDriver
	 * @param executionEnvironment
	 * @param browserName
	 * @return DesiredCapabilities object
	 */
	public DesiredCapabilities getWebDesiredCapabilities(String executionEnvironment,String browserName){
		_LOGGER.debug("getWebDesiredCapabilities()++");
		_LOGGER.info("Creating DesiredCapabilities object and assigning capabilities to it...");
		
		// The trimmed, lowercased name picks both the file names and the browser branch, e.g. "
		// GoogleChrome " becomes googlechrome and the user file googlechromedc.properties. A null
		// browserName throws here, before any capabilities exist.
		this.browserOrMobilePlatformName=browserName.trim().toLowerCase();
		_LOGGER.debug("Calling setDCAPFilePaths()");
		// Paths must be built before setWebDesiredCapabilities reads the user file, because that
		// method takes the file path from the field.
		this.setDCAPFilePaths();
		
		_LOGGER.debug("Calling assignDesiredCapabilitiesObject()");
		// Runs outside any try, so an unsupported browser name ends the call with the
		// QualitiaRuntimeException from createDesiredCapabilitiesObj instead of returning default
		// capabilities.
		this.createDesiredCapabilitiesObj(CONSTANTS.DriverType.WEB);
		
		try {
			// A missing or unreadable DCAP file is only logged here; the caller still gets the
			// factory object plus whatever the helpers had already set before the failure, and the
			// provider step below still runs.
			this.setWebDesiredCapabilities(CONSTANTS.DCAPFileType.Browser.getFileType());
		} catch (Exception e) {
			_LOGGER.error("Could not set browser capabilities. Continue with default capabilities.");
		}
		try {
			// Provider settings are applied after the DCAP file, also when that file is missing. Any
			// key set in both places, such as platform or version, ends up with the provider's value.
			if (executionEnvironment.equalsIgnoreCase(CONSTANTS.ExecutionEnvironment.Sauce.getEnvironment())){
				// getUseW3C picks the request shape: the W3C form nests most Sauce keys under
				// sauce:options, while the legacy form sets them all at the top level.
				if(SauceWebDataHolder.getInstance().getUseW3C()){
					this.setSauceW3CWebDesiredCapabilities();
				}else{
					this.setSauceWebDesiredCapabilities();
				}
			}
			else if(executionEnvironment.equalsIgnoreCase(CONSTANTS.ExecutionEnvironment.BrowserStack.getEnvironment())){
				this.setBrowserStackWebDesiredCapabilities();
			}
			else if(executionEnvironment.equalsIgnoreCase(CONSTANTS.ExecutionEnvironment.PerfectoWeb.getEnvironment())){
				this.setPerfectoWebDesiredCapabilities();
			}
			else if(executionEnvironment.equalsIgnoreCase(CONSTANTS.ExecutionEnvironment.Remote.getEnvironment())){
				this.setRemoteExecutionWebDesiredCapabilities();
			}
		} catch (Exception e) {
			// One catch covers every provider, so an exception in the middle of a provider method,
			// such as the test case lookup in the Sauce methods, keeps the keys set before it and
			// skips the rest of that method.
			_LOGGER.error("Could not set browser capabilities. Continue with default capabilities.", e);
			
		}
		
		// When executionEnvironment matches none of the four names, for example a local run, no
		// provider keys were added and the object holds only the browser factory defaults and the
		// DCAP file values.
		_LOGGER.debug("Desired capabilities set by user =====> "+LogUtil.getPrintalbeDesiredCapabilities(desiredCapabilities));
		
		_LOGGER.debug("getDesiredCapabilities()--  Returning DesiredCapabilitities object");
		return desiredCapabilities;
	}
	
	/**
	 * create desired capability object for mobile devices and set mobile platform specific capability on it to make it ready for use in driver
	 * creation
	 * @param mobileExecutionEnvironment
	 * @param capMobilePlatformName
	 * @param capAppType
	 * @return
	 * @throws Exception
	 */
	public DesiredCapabilities getMobileDesiredCapabilities(CONSTANTS.MobileExecutionEnvironment mobileExecutionEnvironment,CONSTANTS.MobilePlatformName capMobilePlatformName,CONSTANTS.MobileAppType capAppType) throws Exception {
		_LOGGER.debug("getMobileDesiredCapabilities()++");
		_LOGGER.info("Creating DesiredCapabilities object and assigning capabilities to it...");
		// These three fields drive setDCAPFilePaths and
		// setHardCodedCommonDCAPToOverrideSomeDefaultDriverBehaviours, so they must be assigned
		// before those calls. If the enum's toString() is ANDROID, the name becomes android and
		// the user file androiddc.properties.
		this.mobilePlatformName=capMobilePlatformName;
		this.browserOrMobilePlatformName=capMobilePlatformName.toString().trim().toLowerCase();
		this.appType=capAppType;
	
		this.setDCAPFilePaths();
		this.createDesiredCapabilitiesObj(CONSTANTS.DriverType.MOBILE);
		// The order sets precedence: config values first, then the fixed nativeWebScreenshot flag,
		// the platform DCAP file, the mobile browser file for web apps, the provider holder, and
		// finally the action capabilities, each able to overwrite a key set earlier. Unlike the
		// web path nothing here is caught, so a missing DCAP or master file ends the call with the
		// thrown Exception.
		this.setMobileCapabilitiesFromQualitiaConfigFile();
		// Set before the DCAP files are read, so a nativeWebScreenshot key in the user's platform
		// file replaces this fixed value.
		this.setHardCodedCommonDCAPToOverrideSomeDefaultDriverBehaviours(this.desiredCapabilities,capMobilePlatformName);
		// The platform file is required on this path: setPlatformSpecificCapabilitiesFromDCAPFile
		// throws when the file does not exist.
		this.setPlatformSpecificCapabilitiesFromDCAPFile(this.userDCAPFilePath,this.browserOrMobilePlatformName);
		// Only web apps read the second file (androidchrome or iossafari), whose keys land after
		// the platform file's and win on any shared key; native and other app types skip it.
		if (capAppType==CONSTANTS.MobileAppType.WEB) {
			this.setMobileBrowserSpecificCapabilitiesFromDCAPFile(capMobilePlatformName);
		}
		
		// An environment other than these three adds no provider keys; the action inputs below are
		// applied in every case.
		if (mobileExecutionEnvironment==CONSTANTS.MobileExecutionEnvironment.SAUCE) {
			this.setSauceMobileSpecificDesiredCapabilities();
		} else if(mobileExecutionEnvironment==CONSTANTS.MobileExecutionEnvironment.PERFECTO){
			this.setPerfectoMobileSpecificDesiredCapabilities();
		} else if(mobileExecutionEnvironment==CONSTANTS.MobileExecutionEnvironment.TESTOBJECT) {
			this.setTestObjectSpecificDesiredCapabilities();
		}
		
		this.setQualitiaActionInputsToDCAP(capMobilePlatformName);
		
		
		_LOGGER.debug("Desired capabilities set by user =====> "+LogUtil.getPrintalbeDesiredCapabilities(desiredCapabilities));
		_LOGGER.debug("getDesiredCapabilities()--  Returning DesiredCapabilitities object");
		return desiredCapabilities;
		
		
	}

	/**
	 * This method is for setting specific capability required for android chrome browser and ios safari browser
	 * @param capMobilePlatformName
	 * @throws Exception
	 */
	private void setMobileBrowserSpecificCapabilitiesFromDCAPFile(CONSTANTS.MobilePlatformName capMobilePlatformName) throws Exception {
		// Platforms other than ANDROID and IOS match neither branch and read no browser file. The
		// path used here is the one setDCAPFilePaths built for WEB apps, which is the only case in
		// which getMobileDesiredCapabilities calls this method.
		if (capMobilePlatformName==CONSTANTS.MobilePlatformName.ANDROID) {
			this.setPlatformSpecificCapabilitiesFromDCAPFile(this.userMobileBrowserDCAPFilePath,ANDROID_CHROME_CAPABILITIES_FILE_NAME);
		} else if(capMobilePlatformName==CONSTANTS.MobilePlatformName.IOS){
			this.setPlatformSpecificCapabilitiesFromDCAPFile(this.userMobileBrowserDCAPFilePath,IOS_SAFARI_CAPABILITIES_FILE_NAME);
		}
	}

	/**
	 * This method sets fixed capability which requires by driver which should be called internally and user does not see it 
	 * @param desiredCapabilities
	 * @param capMobilePlatformName
	 */
	private void setHardCodedCommonDCAPToOverrideSomeDefaultDriverBehaviours(DesiredCapabilities desiredCapabilities,CONSTANTS.MobilePlatformName capMobilePlatformName) {
		// Only Android gets this key: true for NATIVE apps and false for every other app type, web
		// included. On iOS the capabilities are left untouched here.
		if (capMobilePlatformName==CONSTANTS.MobilePlatformName.ANDROID) {
			if (this.appType==CONSTANTS.MobileAppType.NATIVE) {
				desiredCapabilities.setCapability("nativeWebScreenshot",true);
			} else {
				desiredCapabilities.setCapability("nativeWebScreenshot",false);
			}
		}

	}

	/**
	 * Sets user given capability in configuration file
	 */
	private void setMobileCapabilitiesFromQualitiaConfigFile() {
		// GLOBALS.mobilePlatform is copied as its toString(); a provider holder applied later may
		// replace platformName.
		this.desiredCapabilities.setCapability("platformName",GLOBALS.mobilePlatform.toString());

		if (appType==CONSTANTS.MobileAppType.WEB) {
			// The alias googlechrome is rewritten in GLOBALS itself, so the global holds Chrome
			// for the rest of the run, not just for this object. Other names, e.g. Safari, pass
			// through unchanged.
			if (GLOBALS.mobileBrowserName.equalsIgnoreCase("googlechrome")) {
				GLOBALS.mobileBrowserName="Chrome";
			}
			this.desiredCapabilities.setCapability("browserName",GLOBALS.mobileBrowserName);
		}

		// A UDID is set only when the global holds a value by StringUtil's check; otherwise no
		// udid key is added and any udid from a DCAP file read later still applies.
		if (!StringUtil.isNullorEmpty(GLOBALS.mobileUDID,true)) {
			this.desiredCapabilities.setCapability("udid",GLOBALS.mobileUDID);
		}
	}

	
	/**
	 * Sets android and iOS specific capability related to Qualita actions
	 */
	private void setQualitiaActionInputsToDCAP(CONSTANTS.MobilePlatformName capMobilePlatformName) {
		// Called last by getMobileDesiredCapabilities, so these keys win over every value set by
		// the config, the DCAP files and the provider holders. Platforms other than ANDROID and
		// IOS get no action capabilities.
		if (capMobilePlatformName==CONSTANTS.MobilePlatformName.ANDROID) {
			this.setAndroidSpecificCapabilities();
		} else if(capMobilePlatformName==CONSTANTS.MobilePlatformName.IOS){
			this.setIOSSpecificActionCapabilities();
		}

	}
	
	/**
	 * This method sets android specific capability which is required by Qualita actions
	 */
	private void setAndroidSpecificCapabilities() {
		if (GLOBALS.androidActionCapabilities!=null && !GLOBALS.androidActionCapabilities.isEmpty()) {
			// Every entry is set as a String, even values such as true or 30, unlike the DCAP loop
			// which types them. A null or empty map adds nothing.
			for (Map.Entry<String, String> entry:GLOBALS.androidActionCapabilities.entrySet()) {
				String key=entry.getKey();
				String value=entry.getValue();
				
				this.desiredCapabilities.setCapability(key,value);
				_LOGGER.info("Set Android Action Capability "+key+" = "+value);
			}
		}
		
	}
	
	/**
	 * This method sets iOS specific capability which is required by Qualita actions
	 */
	private void setIOSSpecificActionCapabilities() {
		if (GLOBALS.iOSActionCapabilities!=null && !GLOBALS.iOSActionCapabilities.isEmpty()) {
			// Same rule as the Android map: values go in as Strings, and a null or empty map adds
			// nothing.
			for (Map.Entry<String, String> entry:GLOBALS.iOSActionCapabilities.entrySet()) {
				String key=entry.getKey();
				String value=entry.getValue();
				
				this.desiredCapabilities.setCapability(key,value);
				_LOGGER.info("Set iOS Action Capability "+key+" = "+value);
			}
		}
	}

	/**
	 * Sets Sauce specific capabilities
	 */
	private void setSauceMobileSpecificDesiredCapabilities() {
		// Each holder value is copied only when it is non-null and, for Strings, non-empty, so an
		// unset field never blanks out a value from the DCAP files. Keys set here overwrite the
		// same keys from the config and DCAP steps, e.g. platformName or browserName.
		SauceMobileDataHolder sauceMobileDCAPDataHolder=SauceMobileDataHolder.getInstance();
		String browserName = sauceMobileDCAPDataHolder.getBrowserName();
		if (browserName!=null && !browserName.isEmpty()) {
			this.desiredCapabilities.setCapability("browserName",browserName);
		}

		String deviceName = sauceMobileDCAPDataHolder.getDeviceName();
		if (deviceName!=null && !deviceName.isEmpty()) {
			this.desiredCapabilities.setCapability("deviceName",deviceName);
		}

		String platformVersion = sauceMobileDCAPDataHolder.getPlatformVersion();
		if (platformVersion!=null && !platformVersion.isEmpty()) {
			this.desiredCapabilities.setCapability("platformVersion",platformVersion);
		}

		String platformName = sauceMobileDCAPDataHolder.getPlatformName();
		if (platformName!=null && !platformName.isEmpty()) {
			this.desiredCapabilities.setCapability("platformName",platformName);
		}

		String appiumVersion = sauceMobileDCAPDataHolder.getAppiumVersion();
		if (appiumVersion!=null && !appiumVersion.isEmpty()) {
			this.desiredCapabilities.setCapability("appiumVersion",appiumVersion);
		}

		String deviceOrientation = sauceMobileDCAPDataHolder.getDeviceOrientation();
		if (deviceOrientation!=null && !deviceOrientation.isEmpty()) {
			this.desiredCapabilities.setCapability("deviceOrientation",deviceOrientation);
		}

		String automationName = sauceMobileDCAPDataHolder.getAutomationName();
		if (automationName!=null && !automationName.isEmpty()) {
			this.desiredCapabilities.setCapability("automationName",automationName);
		}

		// recordVideo keeps its Boolean box; only null skips it.
		Boolean recordVideo = sauceMobileDCAPDataHolder.isRecordVideo();
		if (recordVideo!=null) {
			this.desiredCapabilities.setCapability("recordVideo",recordVideo);
		}

		// maxDuration and the two timeouts are passed on as the Strings held, not parsed into
		// numbers.
		String maxDuration = sauceMobileDCAPDataHolder.getMaxduration();
		if (maxDuration!=null && !maxDuration.isEmpty()) {
			this.desiredCapabilities.setCapability("maxDuration",maxDuration);
		}

		String commandTimeout = sauceMobileDCAPDataHolder.getCommandTimeout();
		if (commandTimeout!=null && !commandTimeout.isEmpty()) {
			this.desiredCapabilities.setCapability("commandTimeout",commandTimeout);
		}

		String idleTimeout = sauceMobileDCAPDataHolder.getIdleTimeout();
		if (idleTimeout!=null && !idleTimeout.isEmpty()) {
			this.desiredCapabilities.setCapability("idleTimeout",idleTimeout);
		}

		String deviceType = sauceMobileDCAPDataHolder.getDeviceType();
		if (deviceType!=null && !deviceType.isEmpty()) {
			this.desiredCapabilities.setCapability("deviceType",deviceType);
		}


	}
	
	/**
	 * Sets TestObjectDataHolder specific capabilities
	 */
	private void setTestObjectSpecificDesiredCapabilities() {
		// Same copy rule as the Sauce holder: Strings need text and Booleans need only be
		// non-null. Boolean flags are unboxed with booleanValue before being set.
		TestObjectDataHolder testObjectDCAPDataHolder= TestObjectDataHolder.getInstance();
		String testobject_api_key = testObjectDCAPDataHolder.getTestobjectApiKey();
		if (testobject_api_key!=null && !testobject_api_key.isEmpty()) {
			this.desiredCapabilities.setCapability("testobject_api_key",testobject_api_key);
		}

		String platformName = testObjectDCAPDataHolder.getPlatformName();
		if (platformName!=null && !platformName.isEmpty()) {
			this.desiredCapabilities.setCapability("platformName",platformName);
		}

		String platformVersion = testObjectDCAPDataHolder.getPlatformVersion();
		if (platformVersion!=null && !platformVersion.isEmpty()) {
			this.desiredCapabilities.setCapability("platformVersion",platformVersion);
		}

		String deviceName = testObjectDCAPDataHolder.getDeviceName();
		if (deviceName!=null && !deviceName.isEmpty()) {
			this.desiredCapabilities.setCapability("deviceName",deviceName);
		}

		String privateDevicesOnly = testObjectDCAPDataHolder.getPrivateDevicesOnly();
		if (privateDevicesOnly!=null && !privateDevicesOnly.isEmpty()) {
			this.desiredCapabilities.setCapability("privateDevicesOnly",privateDevicesOnly);
		}

		String appiumVersion = testObjectDCAPDataHolder.getAppiumVersion();
		if (appiumVersion!=null && !appiumVersion.isEmpty()) {
			this.desiredCapabilities.setCapability("appiumVersion",appiumVersion);
		}

		// tabletOnly and phoneOnly are separate keys, each set on its own when non-null, so both
		// can be present at once.
		Boolean tabletOnly = testObjectDCAPDataHolder.getTabletOnly();
		if (tabletOnly!=null) {
			this.desiredCapabilities.setCapability("tabletOnly",tabletOnly.booleanValue());
		}

		Boolean phoneOnly = testObjectDCAPDataHolder.getPhoneOnly();
		if (phoneOnly!=null) {
			this.desiredCapabilities.setCapability("phoneOnly",phoneOnly.booleanValue());
		}
		String automationName = testObjectDCAPDataHolder.getAutomationName();
		if (automationName!=null && !automationName.isEmpty()) {
			this.desiredCapabilities.setCapability("automationName",automationName);
		}

		Boolean testobject_cache_device = testObjectDCAPDataHolder.getTestobject_cache_device();
		if (testobject_cache_device!=null) {
			this.desiredCapabilities.setCapability("testobject_cache_device",testobject_cache_device.booleanValue());
		}

		Boolean noReset = testObjectDCAPDataHolder.getNoReset();
		if (noReset!=null) {
			this.desiredCapabilities.setCapability("noReset",noReset.booleanValue());
		}

		String testobject_session_creation_timeout = testObjectDCAPDataHolder.getTestobject_session_creation_timeout();
		if (testobject_session_creation_timeout!=null && !testobject_session_creation_timeout.isEmpty()) {
			this.desiredCapabilities.setCapability("testobject_session_creation_timeout",testobject_session_creation_timeout);
		}

		// commandTimeouts and commandTimeout below are two distinct keys, each copied from its own
		// holder getter.
		String commandTimeouts = testObjectDCAPDataHolder.getCommandTimeouts();
		if (commandTimeouts!=null && !commandTimeouts.isEmpty()) {
			this.desiredCapabilities.setCapability("commandTimeouts",commandTimeouts);
		}

		String browserName = testObjectDCAPDataHolder.getBrowserName();
		if (browserName!=null && !browserName.isEmpty()) {
			this.desiredCapabilities.setCapability("browserName",browserName);
		}

		Boolean recordVideo = testObjectDCAPDataHolder.isRecordVideo();
		if (recordVideo!=null) {
			this.desiredCapabilities.setCapability("recordVideo",recordVideo.booleanValue());
		}

		String maxDuration = testObjectDCAPDataHolder.getMaxduration();
		if (maxDuration!=null && !maxDuration.isEmpty()) {
			this.desiredCapabilities.setCapability("maxDuration",maxDuration);
		}

		String commandTimeout = testObjectDCAPDataHolder.getCommandTimeout();
		if (commandTimeout!=null && !commandTimeout.isEmpty()) {
			this.desiredCapabilities.setCapability("commandTimeout",commandTimeout);
		}

		String idleTimeout = testObjectDCAPDataHolder.getIdleTimeout();
		if (idleTimeout!=null && !idleTimeout.isEmpty()) {
			this.desiredCapabilities.setCapability("idleTimeout",idleTimeout);
		}

		String testobject_app_id = testObjectDCAPDataHolder.getTestobject_app_id();
		if (testobject_app_id!=null && !testobject_app_id.isEmpty()) {
			this.desiredCapabilities.setCapability("testobject_app_id",testobject_app_id);
		}

		// Tunnel keys follow the same rule and are set only when the holder has text for them.
		String tunnelIdentifier = testObjectDCAPDataHolder.getTunnelIdentifier();
		if (tunnelIdentifier!=null && !tunnelIdentifier.isEmpty()) {
			this.desiredCapabilities.setCapability("tunnelIdentifier", tunnelIdentifier);
		}

		String parentTunnel = testObjectDCAPDataHolder.getParentTunnel();
		if (parentTunnel!=null && !parentTunnel.isEmpty()) {
			this.desiredCapabilities.setCapability("parentTunnel",parentTunnel);
		}

	}
	
	/**
	 * Sets Perfecto specific capabilities
	 */
	private void setPerfectoMobileSpecificDesiredCapabilities() {
		// Same copy rule as the other holders, over a larger key set: Strings need text, while
		// Booleans and the Integer timeout need only be non-null.
		PerfectoMobileDataHolder perfectoMobileDCAPDataHolder=PerfectoMobileDataHolder.getInstance();
		
		String user = perfectoMobileDCAPDataHolder.getUser();
		if (user!=null && !user.isEmpty()) {
			this.desiredCapabilities.setCapability("user",user);
		}

		String password = perfectoMobileDCAPDataHolder.getPassword();
		if (password!=null && !password.isEmpty()) {
			this.desiredCapabilities.setCapability("password",password);
		}

		String securityToken = perfectoMobileDCAPDataHolder.getSecurityToken();
		if (securityToken!=null && !securityToken.isEmpty()) {
			this.desiredCapabilities.setCapability("securityToken",securityToken);
		}

		// deviceName is the one value copied without a null or empty check, so whatever the holder
		// returns, null included, is passed to setCapability.
		String deviceName = perfectoMobileDCAPDataHolder.getDeviceName();
		this.desiredCapabilities.setCapability("deviceName",deviceName);

		String description = perfectoMobileDCAPDataHolder.getDescription();
		if (description!=null && !description.isEmpty()) {
			this.desiredCapabilities.setCapability("description",description);
		}

		String location = perfectoMobileDCAPDataHolder.getLocation();
		if (location!=null && !location.isEmpty()) {
			this.desiredCapabilities.setCapability("location",location);
		}

		String manufacturer = perfectoMobileDCAPDataHolder.getManufacturer();
		if (manufacturer!=null && !manufacturer.isEmpty()) {
			this.desiredCapabilities.setCapability("manufacturer",manufacturer);
		}

		String model = perfectoMobileDCAPDataHolder.getModel();
		if (model!=null && !model.isEmpty()) {
			this.desiredCapabilities.setCapability("model",model);
		}

		String network = perfectoMobileDCAPDataHolder.getNetwork();
		if (network!=null && !network.isEmpty()) {
			this.desiredCapabilities.setCapability("network",network);
		}

		// openDeviceTimeout stays an Integer, the only numeric value this method sets.
		Integer openDeviceTimeout = perfectoMobileDCAPDataHolder.getOpenDeviceTimeout();
		if (openDeviceTimeout!=null) {
			this.desiredCapabilities.setCapability("openDeviceTimeout",openDeviceTimeout);
		}

		String platformName = perfectoMobileDCAPDataHolder.getPlatformName();
		if (platformName!=null && !platformName.isEmpty()) {
			this.desiredCapabilities.setCapability("platformName",platformName);
		}

		String platformVersion = perfectoMobileDCAPDataHolder.getPlatformVersion();
		if (platformVersion!=null && !platformVersion.isEmpty()) {
			this.desiredCapabilities.setCapability("platformVersion",platformVersion);
		}

		String resolution = perfectoMobileDCAPDataHolder.getResolution();
		if (resolution!=null && !resolution.isEmpty()) {
			this.desiredCapabilities.setCapability("resolution",resolution);
		}

		String screenshotFormat = perfectoMobileDCAPDataHolder.getScreenshotFormat();
		if (screenshotFormat!=null && !screenshotFormat.isEmpty()) {
			this.desiredCapabilities.setCapability("screenshotFormat",screenshotFormat);
		}

		String automationInfrastructure = perfectoMobileDCAPDataHolder.getAutomationInfrastructure();
		if (automationInfrastructure!=null && !automationInfrastructure.isEmpty()) {
			this.desiredCapabilities.setCapability("automationInfrastructure",automationInfrastructure);
		}

		String browserName = perfectoMobileDCAPDataHolder.getBrowserName();
		if (browserName!=null && !browserName.isEmpty()) {
			this.desiredCapabilities.setCapability("browserName",browserName);
		}

		// version and platform are set beside platformName and platformVersion; each is copied
		// independently of the others.
		String version = perfectoMobileDCAPDataHolder.getVersion();
		if (version!=null && !version.isEmpty()) {
			this.desiredCapabilities.setCapability("version",version);
		}

		String platform = perfectoMobileDCAPDataHolder.getPlatform();
		if (platform!=null && !platform.isEmpty()) {
			this.desiredCapabilities.setCapability("platform",platform);
		}

		Boolean takesScreenshot = perfectoMobileDCAPDataHolder.getTakesScreenshot();
		if (takesScreenshot!=null) {
			this.desiredCapabilities.setCapability("takesScreenshot",takesScreenshot.booleanValue());
		}

		Boolean screenshotOnError = perfectoMobileDCAPDataHolder.getScreenshotOnError();
		if (screenshotOnError!=null) {
			this.desiredCapabilities.setCapability("screenshotOnError",screenshotOnError.booleanValue());
		}

		Boolean outputReport = perfectoMobileDCAPDataHolder.isOutputReport();
		if (outputReport!=null) {
			this.desiredCapabilities.setCapability("outputReport",outputReport.booleanValue());
		}

		Boolean outputVideo = perfectoMobileDCAPDataHolder.isOutputVideo();
		if (outputVideo!=null) {
			this.desiredCapabilities.setCapability("outputVideo",outputVideo.booleanValue());
		}

		String outputVisibility = perfectoMobileDCAPDataHolder.getOutputVisibility();
		if (outputVisibility!=null && !outputVisibility.isEmpty()) {
			this.desiredCapabilities.setCapability("outputVisibility",outputVisibility);
		}

		String automationName = perfectoMobileDCAPDataHolder.getAutomationName();
		if (automationName!=null && !automationName.isEmpty()) {
			this.desiredCapabilities.setCapability("automationName",automationName);
		}

		Boolean autoLaunch = perfectoMobileDCAPDataHolder.isAutoLaunch();
		if (autoLaunch!=null) {
			this.desiredCapabilities.setCapability("autoLaunch",autoLaunch.booleanValue());
		}

		String orientation = perfectoMobileDCAPDataHolder.getOrientation();
		if (orientation!=null && !orientation.isEmpty()) {
			this.desiredCapabilities.setCapability("orientation",orientation);
		}

		Boolean noReset = perfectoMobileDCAPDataHolder.isNoReset();
		if (noReset!=null) {
			this.desiredCapabilities.setCapability("noReset",noReset.booleanValue());
		}

		Boolean fullReset = perfectoMobileDCAPDataHolder.isFullReset();
		if (fullReset!=null) {
			this.desiredCapabilities.setCapability("fullReset",fullReset.booleanValue());
		}

		Boolean autoInstrument = perfectoMobileDCAPDataHolder.isAutoInstrument();
		if (autoInstrument!=null) {
			this.desiredCapabilities.setCapability("autoInstrument",autoInstrument.booleanValue());
		}

		Boolean sensorInstrument = perfectoMobileDCAPDataHolder.isSensorInstrument();
		if (sensorInstrument!=null) {
			this.desiredCapabilities.setCapability("sensorInstrument",sensorInstrument.booleanValue());
		}

		Boolean dataReset = perfectoMobileDCAPDataHolder.isDataReset();
		if (dataReset!=null) {
			this.desiredCapabilities.setCapability("dataReset",dataReset.booleanValue());
		}

		String baseAppiumBehavior = perfectoMobileDCAPDataHolder.getBaseAppiumBehavior();
		if (baseAppiumBehavior!=null && !baseAppiumBehavior.isEmpty()) {
			this.desiredCapabilities.setCapability("baseAppiumBehavior",baseAppiumBehavior);
		}

		String appWaitActivity = perfectoMobileDCAPDataHolder.getAppWaitActivity();
		if (appWaitActivity!=null && !appWaitActivity.isEmpty()) {
			this.desiredCapabilities.setCapability("appWaitActivity",appWaitActivity);
		}

		String appWaitPackage = perfectoMobileDCAPDataHolder.getAppWaitPackage();
		if (appWaitPackage!=null && !appWaitPackage.isEmpty()) {
			this.desiredCapabilities.setCapability("appWaitPackage",appWaitPackage);
		}

		String intentAction = perfectoMobileDCAPDataHolder.getIntentAction();
		if (intentAction!=null && !intentAction.isEmpty()) {
			this.desiredCapabilities.setCapability("intentAction",intentAction);
		}

		String intentCategory = perfectoMobileDCAPDataHolder.getIntentCategory();
		if (intentCategory!=null && !intentCategory.isEmpty()) {
			this.desiredCapabilities.setCapability("intentCategory",intentCategory);
		}

		String intentFlags = perfectoMobileDCAPDataHolder.getIntentFlags();
		if (intentFlags!=null && !intentFlags.isEmpty()) {
			this.desiredCapabilities.setCapability("intentFlags",intentFlags);
		}

		String optionalIntentArguments = perfectoMobileDCAPDataHolder.getOptionalIntentArguments();
		if (optionalIntentArguments!=null && !optionalIntentArguments.isEmpty()) {
			this.desiredCapabilities.setCapability("optionalIntentArguments",optionalIntentArguments);
		}

		String processArguments = perfectoMobileDCAPDataHolder.getProcessArguments();
		if (processArguments!=null && !processArguments.isEmpty()) {
			this.desiredCapabilities.setCapability("processArguments",processArguments);
		}

		String language = perfectoMobileDCAPDataHolder.getLanguage();
		if (language!=null && !language.isEmpty()) {
			this.desiredCapabilities.setCapability("language",language);
		}

		String locale = perfectoMobileDCAPDataHolder.getLocale();
		if (locale!=null && !locale.isEmpty()) {
			this.desiredCapabilities.setCapability("locale",locale);
		}

		String tunnelId = perfectoMobileDCAPDataHolder.getTunnelId();
		if (tunnelId!=null && !tunnelId.isEmpty()) {
			this.desiredCapabilities.setCapability("tunnelId",tunnelId);
		}

		// The Appium behaviour flags and iOSResign are unboxed to primitive booleans like the
		// other flags here.
		Boolean enableAppiumBehavior = perfectoMobileDCAPDataHolder.getEnableAppiumBehavior();
		if (enableAppiumBehavior!=null) {
			this.desiredCapabilities.setCapability("enableAppiumBehavior",enableAppiumBehavior.booleanValue());
		}

		Boolean useAppiumForWeb = perfectoMobileDCAPDataHolder.getUseAppiumForWeb();
		if (useAppiumForWeb!=null) {
			this.desiredCapabilities.setCapability("useAppiumForWeb",useAppiumForWeb.booleanValue());
		}

		Boolean useAppiumForHybrid = perfectoMobileDCAPDataHolder.getUseAppiumForHybrid();
		if (useAppiumForHybrid!=null) {
			this.desiredCapabilities.setCapability("useAppiumForHybrid",useAppiumForHybrid.booleanValue());
		}

		Boolean iOSResign = perfectoMobileDCAPDataHolder.getiOSResign();
		if (iOSResign!=null) {
			this.desiredCapabilities.setCapability("iOSResign",iOSResign.booleanValue());
		}
	}
	
	
	
	/**
	 * This method use for set platform specific capability for given platform
	 * @param userCapabilitiesFilePath is the user capabilities file path 
	 * @param masterCapabilitiesFileName is for which platform name master file need to pick for set capability
	 * @throws Exception
	 */
	private void setPlatformSpecificCapabilitiesFromDCAPFile(String userCapabilitiesFilePath, String masterCapabilitiesFileName) throws Exception {
		 // Shared by the platform file and the mobile browser file; the second call writes into
		 // the same object, so a key present in both files ends with the browser file's value.
		 Map<String, String> userCapabilities=new LinkedHashMap<>();
		 Map<String, String> expectedCapabilities=new LinkedHashMap<>();
		 Map<String, String> validatedCapabilities=new LinkedHashMap<>();
		 String errorMessage="";

		 File userCapabilitiesFile=new File(userCapabilitiesFilePath);
		 // A missing user file is an error on this path: it is logged, reported to the CI handler
		 // and thrown as a plain Exception naming the path.
		 if (!userCapabilitiesFile.exists()) {
			 errorMessage=userCapabilitiesFilePath+" file does not exist.";
			 _LOGGER.error(errorMessage);
			 _CIH.logErrorMessage("ERROR",errorMessage);
			 throw new Exception(errorMessage);
		}

		 PropertiesReader dcapFileReader=PropertiesReader.getInstance();

		 //Read user specified Desired Capabilities file in a Map
		 _LOGGER.debug("Calling getMap() by passing parameter user specified capabilities file");
		 userCapabilities=dcapFileReader.getMap(userCapabilitiesFile);

		 //Read expected Desired Capabilities file in a Map
		 QualitiaOffline offline = new QualitiaOffline();
		 // The master file is looked up on the classpath of QualitiaOffline, e.g. android gives
		 // /masterproperties/androidmasterdc.properties. A null stream means no such resource and
		 // leads to the else branch at the end.
		 InputStream inputStream = offline.getClass().getResourceAsStream("/masterproperties/"+masterCapabilitiesFileName+"masterdc"+".properties");

		 if (inputStream!=null) {
		  
		  _LOGGER.debug("Calling getMap() by passing expected capabilities file");
		  expectedCapabilities=dcapFileReader.getMap(inputStream);
	 
		  // Null from either getMap call counts as a read failure and is thrown before validation.
		  if ((userCapabilities==null) || (expectedCapabilities==null)) {
		  	 errorMessage="Reading desired capabilities from file failed.";
		  	 _LOGGER.error(errorMessage);
		  	 _CIH.logErrorMessage("ERROR",errorMessage);
		  	 throw new Exception(errorMessage);
		  }

		   //Validate User Desired Capabilities Map with expected Desired Capabilities Map
		   PropertiesValidator validator=PropertiesValidator.getInstance();
		   _LOGGER.debug("Calling validateProperties() by passing parameters: user capabilities Map and expected capabilities Map");
		   // Only the map returned by validateProperties is used from here on; the raw user map is
		   // not applied to the capabilities.
		   validatedCapabilities=validator.validateProperties(userCapabilities, expectedCapabilities);

		   // An Android Chrome file can carry Chrome options; the flag must parse as true, e.g.
		   // custom_use_chromeoptions=true. Whatever the flag says,
		   // removeChromeOptionsCapabilities then strips those keys so the loop below does not set
		   // them as top-level capabilities.
		   if(validatedCapabilities.containsKey("custom_use_chromeoptions")){
				String result=validatedCapabilities.get("custom_use_chromeoptions");
				if(Boolean.parseBoolean(result)){
					//Call handleChromeOptions()
					_LOGGER.debug("Calling handleChromeOptions() by passing parameter: validatedCapabilities Map");
					
					handleChromeOptions(validatedCapabilities);
				}
			}
			
			//Remove chromeoptions from DesiredCapability object
			removeChromeOptionsCapabilities(validatedCapabilities);
	   
			 //Set remaining capabilities in DesiredCapability object
			_LOGGER.info("Setting remaining desired capabilities...");
			// Values are typed the same way as on the web path: Boolean first, then Integer,
			// otherwise String. platformVersion stays a String, as Appium and the session read it.
			for (Map.Entry<String,String> entry:validatedCapabilities.entrySet()) {
				String key=entry.getKey();
				String value=entry.getValue();
				
				// Traced: noReset=true is set as Boolean true when CommonUtil.isBoolean accepts
				// it, newCommandTimeout=60 as Integer 60 when isIntValue accepts it, and
				// deviceName=Pixel as the String Pixel. Boolean is tested first, so a value
				// accepted by both checks is set as Boolean.
				if(CommonUtil.isBoolean(value)){
					this.desiredCapabilities.setCapability(key,Boolean.parseBoolean(value));
					_LOGGER.info("Set Boolean capability "+key+" = "+value);
				} else if(CommonUtil.isIntValue(value) && !key.equals("platformVersion")){
					this.desiredCapabilities.setCapability(key,Integer.parseInt(value));
					_LOGGER.info("Set Integer capability "+key+" = "+value);
				} else{
					this.desiredCapabilities.setCapability(key, value);
					_LOGGER.info("Set String capability "+key+" = "+value);
				}
			}
				
		 } else {
	  	 // This branch throws a plain Exception naming the master file, e.g. The iossafari master
	  	 // file does not exist., before any key from the user file is applied.
	  	 errorMessage="The "+masterCapabilitiesFileName+" master file does not exist.";
		  _LOGGER.error(errorMessage);
		  _CIH.logErrorMessage("ERROR",errorMessage);
		  _LOGGER.debug("setMobileDriverDesiredCapabilitiesProperties()--");
		  throw new Exception(errorMessage);
		 }
		}	
	
	/**
	 * Here it sets the Capability of SauceLab
	 */
	private void setSauceWebDesiredCapabilities() {
		// Writes the legacy Sauce keys at the top level of the capabilities, overwriting
		// same-named keys from the DCAP file and the browser factory because it runs after
		// setWebDesiredCapabilities.
		SauceWebDataHolder sauceWebDCAPDataHolder= SauceWebDataHolder.getInstance();

		// Use the test case name as the Sauce job name
		String testCaseName = Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getTcName();
		// The job name comes from the current test case, indexed by Controller.testCaseCounter
		// into Controller.EXECUTION_TESTCASES; if that lookup throws, the rest of this method is
		// skipped and getWebDesiredCapabilities logs the exception.
		_LOGGER.debug("Setting test case name as Sauce job name i.e. "+testCaseName);
		this.desiredCapabilities.setCapability("name", testCaseName);

		// platform and version follow the same rule as every key here: set only when the holder
		// has text, otherwise the DCAP or factory value stays.
		String platform = sauceWebDCAPDataHolder.getPlatform();
		if (platform!=null && !platform.isEmpty()) {
			this.desiredCapabilities.setCapability("platform",platform);
		}

		String browserVersion = sauceWebDCAPDataHolder.getVersion();
		if (browserVersion!=null && !browserVersion.isEmpty()) {
			this.desiredCapabilities.setCapability("version",browserVersion);
		}

		String seleniumVersion = sauceWebDCAPDataHolder.getSeleniumVersion();
		if (seleniumVersion!=null && !seleniumVersion.isEmpty()) {
			this.desiredCapabilities.setCapability("seleniumVersion",seleniumVersion);
		}

		String chromedriverVersion = sauceWebDCAPDataHolder.getChromeDriverVersion();
		if (chromedriverVersion!=null && !chromedriverVersion.isEmpty()) {
			this.desiredCapabilities.setCapability("chromedriverVersion",chromedriverVersion);
		}

		String iedriverVersion = sauceWebDCAPDataHolder.getIEDriverVersion();
		if (iedriverVersion!=null && !iedriverVersion.isEmpty()) {
			this.desiredCapabilities.setCapability("iedriverVersion",iedriverVersion);
		}

		// recordVideo and the quiet-exceptions flag keep their Boolean box; the three duration
		// keys stay Strings as held.
		Boolean recordVideo = sauceWebDCAPDataHolder.isRecordVideo();
		if (recordVideo!=null) {
			this.desiredCapabilities.setCapability("recordVideo",recordVideo);
		}

		Boolean webdriverRemoteQuietExceptions = sauceWebDCAPDataHolder.isWebdriverRemoteQuietExceptions();
		if (webdriverRemoteQuietExceptions!=null) {
			this.desiredCapabilities.setCapability("webdriver.remote.quietExceptions",webdriverRemoteQuietExceptions);
		}

		String maxDuration = sauceWebDCAPDataHolder.getMaxduration();
		if (maxDuration!=null && !maxDuration.isEmpty()) {
			this.desiredCapabilities.setCapability("maxDuration",maxDuration);
		}

		String commandTimeout = sauceWebDCAPDataHolder.getCommandTimeout();
		if (commandTimeout!=null && !commandTimeout.isEmpty()) {
			this.desiredCapabilities.setCapability("commandTimeout",commandTimeout);
		}

		String idleTimeout = sauceWebDCAPDataHolder.getIdleTimeout();
		if (idleTimeout!=null && !idleTimeout.isEmpty()) {
			this.desiredCapabilities.setCapability("idleTimeout",idleTimeout);
		}

		String screenResolution = sauceWebDCAPDataHolder.getScreenResolution();
		if (screenResolution!=null && !screenResolution.isEmpty()) {
			this.desiredCapabilities.setCapability("screenResolution",screenResolution);
		}

		//Set Sauce pre-run capabilities
		if (sauceWebDCAPDataHolder.isUsePrerun()) {
			// The prerun block becomes one JSON object: executable is sauce-storage: plus the held
			// name, args is the comma-split list when args has text, and background is the held
			// flag. Example: name setup.exe and args /S,/q give executable sauce-storage:setup.exe
			// and args [/S, /q]; pieces are not trimmed, so /S, /q keeps a leading space on the
			// second.
			JSONObject mainObj=new JSONObject();
			mainObj.put("executable","sauce-storage:"+sauceWebDCAPDataHolder.getPrerunExeName());

			String args=sauceWebDCAPDataHolder.getArgs();
			if (args!=null && !args.isEmpty()) {
				JSONArray arr= new JSONArray();
				String[] argumentsArray=args.split(",");
				for(String argument : argumentsArray) {
					arr.add(argument);
				}
				mainObj.put("args",arr);
			}

			mainObj.put("background",sauceWebDCAPDataHolder.isBackground());
			this.desiredCapabilities.setCapability("prerun",mainObj);
		}
		// Sauce Connect tunnel settings
		String tunnelIdentifier = sauceWebDCAPDataHolder.getTunnelIdentifier();
		// Tunnel keys are set only when the held string has text.
		if (tunnelIdentifier!=null && !tunnelIdentifier.isEmpty()) {
			this.desiredCapabilities.setCapability("tunnelIdentifier", tunnelIdentifier);
		}

		String parentTunnel = sauceWebDCAPDataHolder.getParentTunnel();
		if (parentTunnel!=null && !parentTunnel.isEmpty()) {
			this.desiredCapabilities.setCapability("parentTunnel",parentTunnel);
		}

		
	}
	
	/**
	 * Sets Sauce capabilities in W3C form, with the vendor settings under "sauce:options"
	 */
	private void setSauceW3CWebDesiredCapabilities(){
		// In this form platform and version go to the top-level W3C names platformName and
		// browserVersion, while the job name, credentials and the other Sauce settings go into
		// sauceCaps, which is attached as sauce:options at the end.
		SauceWebDataHolder sauceWebDCAPDataHolder= SauceWebDataHolder.getInstance();
		MutableCapabilities sauceCaps=new MutableCapabilities();

		// Use the test case name as the Sauce job name
		String testCaseName = Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getTcName();
		_LOGGER.debug("Setting test case name as Sauce job name i.e. "+testCaseName);
		// Same test case lookup as the legacy method; an exception here leaves sauce:options unset
		// and is logged by the caller.
		sauceCaps.setCapability("name", testCaseName);

		// Credentials are sent only in this W3C form, inside sauce:options; the legacy method sets
		// neither username nor accessKey.
		String username = sauceWebDCAPDataHolder.getUserName();
		if (username!=null && !username.isEmpty()) {
			sauceCaps.setCapability("username",username);
		}
		
		String accessKey = sauceWebDCAPDataHolder.getAccessKey();
		if (accessKey!=null && !accessKey.isEmpty()) {
			sauceCaps.setCapability("accessKey",accessKey);
		}
		
		String platform = sauceWebDCAPDataHolder.getPlatform();
		if (platform!=null && !platform.isEmpty()) {
			this.desiredCapabilities.setCapability("platformName",platform);
		}

		String browserVersion = sauceWebDCAPDataHolder.getVersion();
		if (browserVersion!=null && !browserVersion.isEmpty()) {
			this.desiredCapabilities.setCapability("browserVersion",browserVersion);
		}

		String seleniumVersion = sauceWebDCAPDataHolder.getSeleniumVersion();
		if (seleniumVersion!=null && !seleniumVersion.isEmpty()) {
			sauceCaps.setCapability("seleniumVersion",seleniumVersion);
		}

		String chromedriverVersion = sauceWebDCAPDataHolder.getChromeDriverVersion();
		if (chromedriverVersion!=null && !chromedriverVersion.isEmpty()) {
			sauceCaps.setCapability("chromedriverVersion",chromedriverVersion);
		}

		String iedriverVersion = sauceWebDCAPDataHolder.getIEDriverVersion();
		if (iedriverVersion!=null && !iedriverVersion.isEmpty()) {
			sauceCaps.setCapability("iedriverVersion",iedriverVersion);
		}

		Boolean recordVideo = sauceWebDCAPDataHolder.isRecordVideo();
		if (recordVideo!=null) {
			sauceCaps.setCapability("recordVideo",recordVideo);
		}
		Boolean webdriverRemoteQuietExceptions = sauceWebDCAPDataHolder.isWebdriverRemoteQuietExceptions();
		if (webdriverRemoteQuietExceptions!=null) {
			sauceCaps.setCapability("webdriver.remote.quietExceptions",webdriverRemoteQuietExceptions);
		}

		String maxDuration = sauceWebDCAPDataHolder.getMaxduration();
		if (maxDuration!=null && !maxDuration.isEmpty()) {
			sauceCaps.setCapability("maxDuration",maxDuration);
		}

		String commandTimeout = sauceWebDCAPDataHolder.getCommandTimeout();
		if (commandTimeout!=null && !commandTimeout.isEmpty()) {
			sauceCaps.setCapability("commandTimeout",commandTimeout);
		}

		String idleTimeout = sauceWebDCAPDataHolder.getIdleTimeout();
		if (idleTimeout!=null && !idleTimeout.isEmpty()) {
			sauceCaps.setCapability("idleTimeout",idleTimeout);
		}

		String screenResolution = sauceWebDCAPDataHolder.getScreenResolution();
		if (screenResolution!=null && !screenResolution.isEmpty()) {
			sauceCaps.setCapability("screenResolution",screenResolution);
		}

		//Set Sauce pre-run capabilities
		if (sauceWebDCAPDataHolder.isUsePrerun()) {
			// Same prerun JSON as the legacy method, but placed inside sauce:options instead of at
			// the top level.
			JSONObject mainObj=new JSONObject();
			mainObj.put("executable","sauce-storage:"+sauceWebDCAPDataHolder.getPrerunExeName());

			String args=sauceWebDCAPDataHolder.getArgs();
			if (args!=null && !args.isEmpty()) {
				JSONArray arr= new JSONArray();
				String[] argumentsArray=args.split(",");
				for(String argument : argumentsArray) {
					arr.add(argument);
				}
				mainObj.put("args",arr);
			}

			mainObj.put("background",sauceWebDCAPDataHolder.isBackground());
			sauceCaps.setCapability("prerun",mainObj);
		}
		// sauceCaps is attached once, after all its keys are in place, so if any step above
		// throws, sauce:options is never set.
		desiredCapabilities.setCapability("sauce:options", sauceCaps);
	}

	/**
	 * Sets desired capabilities for BrowserStack
	 */
	private void setBrowserStackWebDesiredCapabilities() {
		// Two reusable locals hold each value in turn; every key is copied only when set, with
		// Strings needing text.
		BrowserStackDataHolder browserStackDCAPDataHolder=BrowserStackDataHolder.getInstance();
		String stringCapability="";
		Boolean booleanCapability=null;

		stringCapability=browserStackDCAPDataHolder.getPlatform();
		if (stringCapability!=null && !stringCapability.isEmpty()) {
			this.desiredCapabilities.setCapability("platform",stringCapability);
		}

		stringCapability=browserStackDCAPDataHolder.getOs();
		if (stringCapability!=null && !stringCapability.isEmpty()) {
			this.desiredCapabilities.setCapability("os",stringCapability);
		}

		stringCapability=browserStackDCAPDataHolder.getOs_version();
		if (stringCapability!=null && !stringCapability.isEmpty()) {
			this.desiredCapabilities.setCapability("os_version",stringCapability);
		}

		stringCapability=browserStackDCAPDataHolder.getVersion();
		if (stringCapability!=null && !stringCapability.isEmpty()) {
			this.desiredCapabilities.setCapability("version",stringCapability);
		}

		//Browser Stack project,build and name capabilities.
		stringCapability=browserStackDCAPDataHolder.getProject();
		if (stringCapability!=null && !stringCapability.isEmpty()) {
			this.desiredCapabilities.setCapability("project", stringCapability);
		}

		stringCapability=browserStackDCAPDataHolder.getBuild();
		if (stringCapability!=null && !stringCapability.isEmpty()) {
			this.desiredCapabilities.setCapability("build", stringCapability);
		}
		
		// name is copied whenever it is non-null, so an empty string still reaches the
		// capabilities, unlike the other String keys here.
		stringCapability=browserStackDCAPDataHolder.getName();
		if (stringCapability!=null) {
			this.desiredCapabilities.setCapability("name", stringCapability);
		}

		// BrowserStack options use prefixed names such as browserstack.local, whereas platform,
		// os, os_version, version, project, build, name and resolution use plain keys.
		booleanCapability=browserStackDCAPDataHolder.isLocal();
		if (booleanCapability!=null) {
			this.desiredCapabilities.setCapability("browserstack.local",booleanCapability);
		}

		stringCapability=browserStackDCAPDataHolder.getLocalIdentifier();
		if (stringCapability!=null && !stringCapability.isEmpty()) {
			this.desiredCapabilities.setCapability("browserstack.localIdentifier",stringCapability);
		}

		booleanCapability=browserStackDCAPDataHolder.isDebug();
		if (booleanCapability!=null) {
			this.desiredCapabilities.setCapability("browserstack.debug",booleanCapability);
		}

		booleanCapability=browserStackDCAPDataHolder.isRecordVideo();
		if (booleanCapability!=null) {
			this.desiredCapabilities.setCapability("browserstack.video",booleanCapability);
		}

		stringCapability=browserStackDCAPDataHolder.getTimezone();
		if (stringCapability!=null && !stringCapability.isEmpty()) {
			this.desiredCapabilities.setCapability("browserstack.timezone",stringCapability);
		}

		stringCapability=browserStackDCAPDataHolder.getResolution();
		if (stringCapability!=null && !stringCapability.isEmpty()) {
			this.desiredCapabilities.setCapability("resolution",stringCapability);
		}

		stringCapability=browserStackDCAPDataHolder.getSeleniumVersion();
		if (stringCapability!=null && !stringCapability.isEmpty()) {
			this.desiredCapabilities.setCapability("browserstack.selenium_version",stringCapability);
		}

		booleanCapability=browserStackDCAPDataHolder.isIeNoFlash();
		if (booleanCapability!=null) {
			this.desiredCapabilities.setCapability("browserstack.ie.noFlash",booleanCapability);
		}

		stringCapability=browserStackDCAPDataHolder.getIeCompatibility();
		if (stringCapability!=null && !stringCapability.isEmpty()) {
			this.desiredCapabilities.setCapability("browserstack.ie.compatibility",stringCapability);
		}

		stringCapability=browserStackDCAPDataHolder.getIeDriver();
		if (stringCapability!=null && !stringCapability.isEmpty()) {
			this.desiredCapabilities.setCapability("browserstack.ie.driver",stringCapability);
		}

		booleanCapability=browserStackDCAPDataHolder.isSafariEnablePopups();
		if (booleanCapability!=null) {
			this.desiredCapabilities.setCapability("browserstack.safari.enablePopups",booleanCapability);
		}

		booleanCapability=browserStackDCAPDataHolder.isSafariAllowAllCookies();
		if (booleanCapability!=null) {
			this.desiredCapabilities.setCapability("browserstack.safari.allowAllCookies",booleanCapability);
		}

		stringCapability=browserStackDCAPDataHolder.getSafariDriver();
		if (stringCapability!=null && !stringCapability.isEmpty()) {
			this.desiredCapabilities.setCapability("browserstack.safari.driver",stringCapability);
		}

		

	}
	
	/**
	 * Sets desired capabilities for Perfecto
	 */
	private void setPerfectoWebDesiredCapabilities() {
		// Same copy rule as the other holders: Strings need text and Booleans need only be
		// non-null.
		PerfectoWebDataHolder perfectoWebDCAPDataHolder=PerfectoWebDataHolder.getInstance();

		String user = perfectoWebDCAPDataHolder.getUser();
		if (user!=null && !user.isEmpty()) {
			this.desiredCapabilities.setCapability("user",user);
		}
		
		String password = perfectoWebDCAPDataHolder.getPassword();
		if (password!=null && !password.isEmpty()) {
			this.desiredCapabilities.setCapability("password",password);
		}
		
		String securityToken = perfectoWebDCAPDataHolder.getSecurityToken();
		if (securityToken!=null && !securityToken.isEmpty()) {
			this.desiredCapabilities.setCapability("securityToken",securityToken);
		}
		
		String platformName = perfectoWebDCAPDataHolder.getPlatformName();
		if (platformName!=null && !platformName.isEmpty()) {
			this.desiredCapabilities.setCapability("platformName",platformName);
		}

		String platformVersion = perfectoWebDCAPDataHolder.getPlatformVersion();
		if (platformVersion!=null && !platformVersion.isEmpty()) {
			this.desiredCapabilities.setCapability("platformVersion",platformVersion);
		}

		// Browser names are mapped case-insensitively to display names: googlechrome to Chrome,
		// safari to Safari, firefox to Firefox, iexplore to Internet Explorer. Any other name,
		// e.g. MicrosoftEdge, is passed on unchanged.
		String browserName = perfectoWebDCAPDataHolder.getBrowserName();
		if (browserName!=null && !browserName.isEmpty()) {
			if (browserName.equalsIgnoreCase("googlechrome")) {
				browserName="Chrome";
			} else if(browserName.equalsIgnoreCase("safari")){
				browserName="Safari";
			} else if(browserName.equalsIgnoreCase("firefox")){
				browserName="Firefox";
			} else if(browserName.equalsIgnoreCase("iexplore")){
				browserName="Internet Explorer";
			}
			this.desiredCapabilities.setCapability("browserName",browserName);
		}

		String browserVersion = perfectoWebDCAPDataHolder.getBrowserVersion();
		if (browserVersion!=null && !browserVersion.isEmpty()) {
			this.desiredCapabilities.setCapability("browserVersion",browserVersion);
		}

		String resolution = perfectoWebDCAPDataHolder.getResolution();
		if (resolution!=null && !resolution.isEmpty()) {
			this.desiredCapabilities.setCapability("resolution",resolution);
		}

		String location = perfectoWebDCAPDataHolder.getLocation();
		if (location!=null && !location.isEmpty()) {
			this.desiredCapabilities.setCapability("location",location);
		}

		String seleniumVersion = perfectoWebDCAPDataHolder.getSeleniumVersion();
		if (seleniumVersion!=null && !seleniumVersion.isEmpty()) {
			this.desiredCapabilities.setCapability("seleniumVersion",seleniumVersion);
		}

		String chromedriverVersion = perfectoWebDCAPDataHolder.getChromedriverVersion();
		if (chromedriverVersion!=null && !chromedriverVersion.isEmpty()) {
			this.desiredCapabilities.setCapability("chromedriverVersion",chromedriverVersion);
		}

		String geckodriverVersion = perfectoWebDCAPDataHolder.getGeckodriverVersion();
		if (geckodriverVersion!=null && !geckodriverVersion.isEmpty()) {
			this.desiredCapabilities.setCapability("geckodriverVersion",geckodriverVersion);
		}

		Boolean takesScreenshot = perfectoWebDCAPDataHolder.getTakesScreenshot();
		if (takesScreenshot!=null) {
			this.desiredCapabilities.setCapability("takesScreenshot",takesScreenshot.booleanValue());
		}
		
		Boolean screenshotOnError = perfectoWebDCAPDataHolder.getScreenshotOnError();
		if (screenshotOnError!=null) {
			this.desiredCapabilities.setCapability("screenshotOnError",screenshotOnError.booleanValue());
		}

		Boolean outputReport = perfectoWebDCAPDataHolder.getOutputReport();
		if (outputReport!=null) {
			this.desiredCapabilities.setCapability("outputReport",outputReport.booleanValue());
		}

		Boolean outputVideo = perfectoWebDCAPDataHolder.getOutputVideo();
		if (outputVideo!=null) {
			this.desiredCapabilities.setCapability("outputVideo",outputVideo.booleanValue());
		}
		
		String outputVisibility = perfectoWebDCAPDataHolder.getOutputVisibility();
		if (outputVisibility!=null && !outputVisibility.isEmpty()) {
			this.desiredCapabilities.setCapability("outputVisibility",outputVisibility);
		}

		String tunnelId = perfectoWebDCAPDataHolder.getTunnelId();
		if (tunnelId!=null && !tunnelId.isEmpty()) {
			this.desiredCapabilities.setCapability("tunnelId", tunnelId);
		}
		
		
	}
	
	/**
	 * Builds the paths of the user DCAP properties files for the current browser or mobile platform
	 */
	private void setDCAPFilePaths() {
		_LOGGER.debug("setDCAPFilePaths()++");
		// Example: with DCAP_PROPERTIES_PATH /conf and the name googlechrome the user file is
		// /conf/googlechromedc.properties.
		String configFolderPath=GLOBALS.DCAP_PROPERTIES_PATH+"/";
		this.userDCAPFilePath=configFolderPath+this.browserOrMobilePlatformName+"dc"+".properties";
		_LOGGER.info("" + this.browserOrMobilePlatformName + " DCAP file path= " + this.userDCAPFilePath);
		
		// The mobile browser path is set only for WEB apps on ANDROID or IOS; otherwise the field
		// keeps its earlier value, the empty string on a fresh instance.
		if (this.appType!=null && this.appType==CONSTANTS.MobileAppType.WEB) {
			if (this.mobilePlatformName==CONSTANTS.MobilePlatformName.ANDROID) {
				this.userMobileBrowserDCAPFilePath=configFolderPath+ANDROID_CHROME_CAPABILITIES_FILE_NAME+"dc"+".properties";
			} else if(this.mobilePlatformName==CONSTANTS.MobilePlatformName.IOS){
				this.userMobileBrowserDCAPFilePath=configFolderPath+IOS_SAFARI_CAPABILITIES_FILE_NAME+"dc"+".properties";
			}
		}
		_LOGGER.debug("setDCAPFilePaths()--");
		
	}
	
	/**
	 * Here will crate all object of DesireCapbilities 
	 * @param driverType is the driver type like web,mobile
	 */
	private void createDesiredCapabilitiesObj(CONSTANTS.DriverType driverType){
		_LOGGER.debug("assignDesiredCapabilitiesObject()++");
		
				try{					
					// Web objects come from Selenium's per-browser factories, so they start with
					// that browser's default keys; the name must be firefox, iexplore,
					// googlechrome or safari, compared case-insensitively. Mobile objects start
					// empty and get everything from the steps that follow.
					if (driverType==CONSTANTS.DriverType.WEB) {
						if (this.browserOrMobilePlatformName.equalsIgnoreCase("firefox")) {
							this.desiredCapabilities=DesiredCapabilities.firefox();
							_LOGGER.info("DesiredCapabilities object is created for Firefox.");
						} else if (this.browserOrMobilePlatformName.equalsIgnoreCase("iexplore")) {
							this.desiredCapabilities=DesiredCapabilities.internetExplorer();
							_LOGGER.info("DesiredCapabilities object is created for InternetExplorer.");
						} else if (this.browserOrMobilePlatformName.equalsIgnoreCase("googlechrome")) {
							this.desiredCapabilities=DesiredCapabilities.chrome();
							_LOGGER.info("DesiredCapabilities object is created for GoogleChrome.");
						} else if (this.browserOrMobilePlatformName.equalsIgnoreCase("safari")) {
							this.desiredCapabilities=DesiredCapabilities.safari();
							_LOGGER.info("DesiredCapabilities object is created for Safari.");
						} else{
							_LOGGER.info("DesiredCapabilities object creation failed. DesiredCapabilities object could not be created for specified browser "+browserOrMobilePlatformName);
							// This exception is unchecked and so an Exception, which means the
							// catch below also catches it and rethrows it wrapped with the generic
							// creation message.
							throw new QualitiaRuntimeException("DesiredCapabilities object creation failed. DesiredCapabilities object could not be created for specified browser "+browserOrMobilePlatformName);
						}
					}else if (driverType==CONSTANTS.DriverType.MOBILE) {
						
						this.desiredCapabilities = new DesiredCapabilities();
						
					}
				
		}catch(Exception e){
			throw new QualitiaRuntimeException("DesiredCapabilities object creation failed. Exception occurred while creating DesiredCapabilities object for "+this.browserOrMobilePlatformName,e);
		}
	}
	
	/**
	 * This will get all details from external property file and set it to Web Desired Capability
	 * @param fileType
	 * @throws Exception
	 */
	private void setWebDesiredCapabilities(String fileType) throws Exception {
		// Called only with the Browser file type, which enables the logging, proxy and per-browser
		// branches below; any other type would skip them all and copy every validated key as is.
		_LOGGER.debug("setDesiredCapabilitiesProperties()++");
		Map<String, String> userCapabilities=new LinkedHashMap<>();
		Map<String, String> expectedCapabilities=new LinkedHashMap<>();
		Map<String, String> validatedCapabilities=new LinkedHashMap<>();
		File userCapabilitiesFile=new File(this.userDCAPFilePath);
		boolean result=false;
		String errorMessage="";

		// A missing user file does not throw at once: it sets errorMessage and falls through to
		// the final check, which adds the standard failure message and throws
		// SeNotRunningException.
		if (userCapabilitiesFile.exists()) {
			PropertiesReader dcapFileReader=PropertiesReader.getInstance();

			//Read user specified Desired Capabilities file in a Map
			_LOGGER.debug("Calling getMap() by passing parameter user specified capabilities file");
			userCapabilities=dcapFileReader.getMap(userCapabilitiesFile);

			//Read expected Desired Capabilities file in a Map
			QualitiaOffline offline = new QualitiaOffline();
			// The master resource name follows the browser name, e.g.
			// /masterproperties/firefoxmasterdc.properties.
			InputStream inputStream = offline.getClass().getResourceAsStream("/masterproperties/"+this.browserOrMobilePlatformName+"masterdc"+".properties");

			// A missing master file throws at once, without the standard failure text added at the
			// end of the method.
			if (inputStream==null) {
				errorMessage="The "+this.browserOrMobilePlatformName+" master file does not exist.";
				_LOGGER.error(errorMessage);
				_CIH.logErrorMessage("ERROR",errorMessage);
				_LOGGER.debug("setDesiredCapabilitiesProperties()--");
				throw new SeNotRunningException(errorMessage);
			} else {

				_LOGGER.debug("Calling getMap() by passing expected capabilities file");
				expectedCapabilities=dcapFileReader.getMap(inputStream);

				// result becomes true only after the whole set-and-copy sequence; a null map skips
				// all of it and is reported by the final check.
				if ((userCapabilities!=null) && (expectedCapabilities!=null)) {
					//Validate User Desired Capabilities Map with expected Desired Capabilities Map
					PropertiesValidator validator=PropertiesValidator.getInstance();
					_LOGGER.debug("Calling validateProperties() by passing parameters: user capabilities Map and expected capabilities Map");
					validatedCapabilities=validator.validateProperties(userCapabilities, expectedCapabilities);

					if (fileType.equalsIgnoreCase(CONSTANTS.DCAPFileType.Browser.getFileType())) {
						
						// Each special group follows one pattern: build the object only when its
						// custom_use_ flag parses as true, then remove the group's keys
						// regardless, so none of them reach the generic loop as top-level
						// capabilities.
						if (validatedCapabilities.containsKey("custom_use_loggingpreferences")) {
							String result1=validatedCapabilities.get("custom_use_loggingpreferences");
							if (Boolean.parseBoolean(result1)) {
								//Call setLoggingPreferencesCapabilities()
								_LOGGER.debug("Calling setLoggingPreferencesCapabilities() by passing parameter validatedCapabilities Map");
								setLoggingPreferencesCapabilities(validatedCapabilities);
							}
						}

						//Remove Logging Preferences capabilities from DesiredCapability object
						_LOGGER.debug("Calling removeLoggingPreferencesCapabilities() by passing parameter validatedCapabilities Map");
						// Removal runs even when the flag was false or missing, so logtype keys
						// never become plain capabilities.
						removeLoggingPreferencesCapabilities(validatedCapabilities);
						
						
					//Set proxy capabilities
						if (validatedCapabilities.containsKey("custom_use_proxy")) {
							// Only a value that parses as true builds the proxy; any other value,
							// e.g. yes, leaves the proxy keys to be removed unused.
							String result2=validatedCapabilities.get("custom_use_proxy");
							if (Boolean.parseBoolean(result2)) {
								//Call setProxyCapabilities()
								_LOGGER.debug("Calling setProxyCapabilities() by passing parameter: validatedCapabilities Map");
								setProxyCapabilities(validatedCapabilities);
							}
						}

						//Remove proxy capabilities from Desired Capability object
						_LOGGER.debug("Calling removeProxyCapabilities() by passing parameter: validatedCapabilities Map");
						// Proxy keys are removed whatever the flag said, including when
						// setProxyCapabilities returned early.
						removeProxyCapabilities(validatedCapabilities);
					}
						
					
					
					//Set FirefoxProfile capabilities and remove it from list.
					if (fileType.equalsIgnoreCase(CONSTANTS.DCAPFileType.Browser.getFileType()) && this.browserOrMobilePlatformName.equalsIgnoreCase("firefox")) {
						// Headless comes from the Qualitia configuration, not the DCAP file;
						// -headless goes into the shared firefoxOptions, so user args from
						// handleFirefoxOptions join it in the same object.
						if (GLOBALS.isFirefoxHeadless()) {
							_LOGGER.debug("Setting headless capability for Firefox. This setting is enabled from Qualitia.proprties file");
							
							if (firefoxOptions==null) {
								firefoxOptions=new FirefoxOptions();
							}
							firefoxOptions.addArguments("-headless");
							
							this.desiredCapabilities.setCapability("moz:firefoxOptions", firefoxOptions);
						}
						if(validatedCapabilities.containsKey("custom_use_firefoxoptions")){
							String result3=validatedCapabilities.get("custom_use_firefoxoptions");
							if(Boolean.parseBoolean(result3)){
								//Call handleFirefoxOptions()
								_LOGGER.debug("Calling handleFirefoxOptions() by passing parameter: validatedCapabilities Map");
								
								handleFirefoxOptions(validatedCapabilities);
							}
						} 
						//Remove firefox options from DesiredCapability object
						_LOGGER.debug("Calling removeFirefoxOptionsCapabilities() by passing parameter: validatedCapabilities Map");
						// Removal runs whether or not the options were built, so args and the flag
						// never reach the generic loop.
						removeFirefoxOptionsCapabilities(validatedCapabilities);
						
						// The profile is always set: from the launch path when one was given, else
						// a new empty FirefoxProfile. Only the preferences inside it depend on
						// custom_use_firefox_profile.
						if (GLOBALS.FIREFOX_PROFILE_PATH_FROM_LAUNCH ==null || GLOBALS.FIREFOX_PROFILE_PATH_FROM_LAUNCH.isEmpty()) {
							//Call setFirefoxProfileCapabilities() by passing default profile
							_LOGGER.debug("Calling setFirefoxProfileCapabilities() by passing parameters: validatedCapabilities Map and local profileFile");
							setFirefoxProfileCapabilities(validatedCapabilities,new FirefoxProfile());
						
						} else{
							File profileFile=new File( GLOBALS.FIREFOX_PROFILE_PATH_FROM_LAUNCH);
							//Call setFirefoxProfileCapabilities() by passing file profile
							_LOGGER.debug("Calling setFirefoxProfileCapabilities() by passing parameters: validatedCapabilities Map and local profileFile");
							setFirefoxProfileCapabilities(validatedCapabilities,new FirefoxProfile(profileFile));
						}
						//Remove firefox profile capabilities from Desired Capability object
						_LOGGER.debug("Calling removeFirefoxProfileCapabilities() by passing parameter: validatedCapabilities Map");
						// Profile keys are removed after the profile has been built, so they stay
						// available to setFirefoxProfileCapabilities and then leave the map.
						removeFirefoxProfileCapabilities(validatedCapabilities);
						
					}
					
					
					
					
				if(fileType.equalsIgnoreCase(CONSTANTS.DCAPFileType.Browser.getFileType()) && this.browserOrMobilePlatformName.equalsIgnoreCase("googlechrome")){

						// Headless must run before handleChromeOptions: both add to
						// this.chromeOptions, and handleChromeOptions sets goog:chromeOptions
						// again with the combined arguments.
						if (GLOBALS.isChromeHeadless()) {
							_LOGGER.debug("Setting headless capability for Chrome. This setting is enabled from Qualitia.proprties file");
							if (this.chromeOptions==null) {
								this.chromeOptions = new ChromeOptions();
							}
							
							this.chromeOptions.addArguments("--headless");
							this.desiredCapabilities.setCapability("goog:chromeOptions", chromeOptions);
						}
					
						if(validatedCapabilities.containsKey("custom_use_chromeoptions")){
							String result4=validatedCapabilities.get("custom_use_chromeoptions");
							if(Boolean.parseBoolean(result4)){
								//Call handleChromeOptions()
								_LOGGER.debug("Calling handleChromeOptions() by passing parameter: validatedCapabilities Map");
								
								handleChromeOptions(validatedCapabilities);
							}
						} 
						
						//Remove chromeoptions from DesiredCapability object
						_LOGGER.debug("Calling removeChromeOptionsCapabilities() by passing parameter: validatedCapabilities Map");
						// Runs for Chrome whatever custom_use_chromeoptions said, so Chrome option
						// and perf logging keys never reach the generic loop.
						removeChromeOptionsCapabilities(validatedCapabilities);
					} 
					
					
				// Every Safari run gets an empty SafariOptions and platform MAC; provider keys
				// applied later may still replace the platform.
				if (fileType.equalsIgnoreCase(CONSTANTS.DCAPFileType.Browser.getFileType()) && this.browserOrMobilePlatformName.equalsIgnoreCase("safari")) {
						SafariOptions safariOptions = new SafariOptions();
						desiredCapabilities.setCapability("safari.options", safariOptions);
						desiredCapabilities.setPlatform(Platform.MAC);
				}
					

					//Set remaining capabilities in DesiredCapability object
					_LOGGER.info("Setting remaining desired capabilities...");
					for (Map.Entry<String,String> entry:validatedCapabilities.entrySet()) {
						String key=entry.getKey();
						String value=entry.getValue();
						
						// Same typing as the mobile loop, Boolean first, then Integer, else
						// String, but with no key exception, so platformVersion=10 would be set as
						// Integer 10 here if CommonUtil.isIntValue accepts it.
						if(CommonUtil.isBoolean(value)){
							this.desiredCapabilities.setCapability(key,Boolean.parseBoolean(value));
							_LOGGER.info("Set Boolean capability "+key+" = "+value);
						} else if(CommonUtil.isIntValue(value)){
							this.desiredCapabilities.setCapability(key,Integer.parseInt(value));
							_LOGGER.info("Set Integer capability "+key+" = "+value);
						} else{
							this.desiredCapabilities.setCapability(key, value);
							_LOGGER.info("Set String capability "+key+" = "+value);
						}
					}

					// Only reached after every group and the generic loop ran; anything that
					// throws earlier leaves result false but never reaches the check below.
					result=true;
				} else {
					errorMessage="Reading desired capabilities from file failed.";
				}
			}
		} else {
			_LOGGER.error("File does not exist: "+userCapabilitiesFile.getAbsolutePath());
			errorMessage="File does not exist: "+userCapabilitiesFile.getAbsolutePath();
		}
		_LOGGER.debug("setDesiredCapabilitiesProperties()--");
		// Example message: File does not exist: /conf/safaridc.properties followed by the text
		// Messages holds for DESIRED_CAPABILITIES_SETTING_FAILURE, logged, sent to the CI handler
		// and thrown.
		if (!result) {
			errorMessage=errorMessage+" "+Messages.getProperty(Messages.DESIRED_CAPABILITIES_SETTING_FAILURE);
			_LOGGER.error(errorMessage);
			_CIH.logErrorMessage("ERROR",errorMessage);
			throw new SeNotRunningException(errorMessage);
		}
		
	}

	
	
	/**
	 * It will set Properties related to Proxy for API
	 * @param validatedCapabilities
	 */
	private void setProxyCapabilities(Map<String, String> validatedCapabilities) {
		_LOGGER.debug("setProxyCapabilities()++");
		_LOGGER.info("Setting proxy capabilities...");
		// A fresh Proxy is built from the map and, unless the type is unknown, set as the proxy
		// capability.
		Proxy proxy=new Proxy();
		
		if (validatedCapabilities.containsKey("proxyType")) {
			String value=validatedCapabilities.get("proxyType");
			if (value!=null && !value.isEmpty()) {
				Proxy.ProxyType proxyType=getProxyType(value);
				// An unknown proxyType ends the method before the proxy is set, so no proxy
				// capability is added and the other proxy keys are dropped, since
				// removeProxyCapabilities still deletes them afterwards. An empty proxyType skips
				// the type but keeps going.
				if (proxyType==null) {
					_LOGGER.error("Proxy type is not specified");
					return ;
				}
				proxy.setProxyType(proxyType);
				_LOGGER.debug("Set proxy type="+value);
			}
		}
		
		// Present keys are applied even when the value is empty; only proxyType is checked for
		// text.
		if (validatedCapabilities.containsKey("proxyAutoconfigUrl")) {
			String value=validatedCapabilities.get("proxyAutoconfigUrl");
			proxy.setProxyAutoconfigUrl(value);
			_LOGGER.debug("Set auto config URL="+value);
		}
		
		if (validatedCapabilities.containsKey("custom_proxy_address")) {
			// One address serves all four protocols, e.g. custom_proxy_address=proxy.local:8080
			// sets the HTTP, SSL, FTP and SOCKS proxy to that host and port.
			String value=validatedCapabilities.get("custom_proxy_address");
			proxy.setHttpProxy(value);
			_LOGGER.debug("Set HttpProxy="+value);
			proxy.setSslProxy(value);
			_LOGGER.debug("Set SslProxy="+value);
			proxy.setFtpProxy(value);
			_LOGGER.debug("Set FtpProxy="+value);
			proxy.setSocksProxy(value);
			_LOGGER.debug("Set SocksProxy="+value);
		}
		
		if (validatedCapabilities.containsKey("socksUsername")) {
			String value=validatedCapabilities.get("socksUsername");
			proxy.setSocksUsername(value);
			_LOGGER.debug("Set SocksUsername="+value);
		}
		if (validatedCapabilities.containsKey("socksPassword")) {
			// The SOCKS password is applied without a log line, unlike the other proxy keys.
			String value=validatedCapabilities.get("socksPassword");
			proxy.setSocksPassword(value);
		}
		
		if (validatedCapabilities.containsKey("noProxy")) {
			String value=validatedCapabilities.get("noProxy");
			proxy.setNoProxy(value);
			_LOGGER.debug("Set NoProxy="+value);
		}
		
		this.desiredCapabilities.setCapability("proxy",proxy);
		_LOGGER.info("Setting proxy capabilities completed.");
		_LOGGER.debug("setProxyCapabilities()--");
	}

	/**
	 * Maps the configured proxy type name to a Selenium proxy type
	 * @param type is the proxy type name
	 * @return ProxyType, or null when the name is unknown
	 */
	private Proxy.ProxyType getProxyType(String type) {
		_LOGGER.debug("getProxyType()++");
		// Case-insensitive match against the names in CONSTANTS.ProxyType; no match returns null,
		// which setProxyCapabilities treats as a reason to skip the proxy.
		if (type.equalsIgnoreCase(CONSTANTS.ProxyType.DIRECT.getProxyType())) {
			_LOGGER.debug("getProxyType()-- returning DIRECT proxy type.");
			return Proxy.ProxyType.DIRECT;
		} else if(type.equalsIgnoreCase(CONSTANTS.ProxyType.MANUAL.getProxyType())){
			_LOGGER.debug("getProxyType()-- returning MANUAL proxy type.");
			return Proxy.ProxyType.MANUAL;
		} else if(type.equalsIgnoreCase(CONSTANTS.ProxyType.PAC.getProxyType())){
			_LOGGER.debug("getProxyType()-- returning PAC proxy type.");
			return Proxy.ProxyType.PAC;
		} else if(type.equalsIgnoreCase(CONSTANTS.ProxyType.AUTODETECT.getProxyType())){
			_LOGGER.debug("getProxyType()-- returning AUTODETECT proxy type.");
			return Proxy.ProxyType.AUTODETECT;
		} else if(type.equalsIgnoreCase(CONSTANTS.ProxyType.SYSTEM.getProxyType())){
			_LOGGER.debug("getProxyType()-- returning SYSTEM proxy type.");
			return Proxy.ProxyType.SYSTEM;
		} else{
			_LOGGER.debug("getProxyType()-- returning null.");
			return null;
		}
	}
	
	/**
	 * Here we remove the Proxy capability from list
	 * @param validatedCapabilities is setting capability
	 */
	private void removeProxyCapabilities(Map<String, String> validatedCapabilities) {
		_LOGGER.debug("removeProxyCapabilities()++");
		_LOGGER.info("Removing Proxy capabilities from validatedCapabilities Map...");
		// Runs whether or not custom_use_proxy was true, so proxy keys never reach the generic
		// copy loop; absent keys are simply skipped.
		if (validatedCapabilities.containsKey("custom_use_proxy")) {
			validatedCapabilities.remove("custom_use_proxy");
			_LOGGER.info("Removed:  custom_use_proxy");
		}
		if (validatedCapabilities.containsKey("proxyType")) {
			validatedCapabilities.remove("proxyType");
			_LOGGER.info("Removed:  proxyType");
		}
		if (validatedCapabilities.containsKey("proxyAutoconfigUrl")) {
			validatedCapabilities.remove("proxyAutoconfigUrl");
			_LOGGER.info("Removed:  proxyAutoconfigUrl");
		}
		if (validatedCapabilities.containsKey("custom_proxy_address")) {
			validatedCapabilities.remove("custom_proxy_address");
			_LOGGER.info("Removed:  custom_proxy_address");
		}
		if (validatedCapabilities.containsKey("socksUsername")) {
			validatedCapabilities.remove("socksUsername");
			_LOGGER.info("Removed:  socksUsername");
		}
		if (validatedCapabilities.containsKey("socksPassword")) {
			validatedCapabilities.remove("socksPassword");
			_LOGGER.info("Removed:  socksPassword");
		}
		if (validatedCapabilities.containsKey("noProxy")) {
			validatedCapabilities.remove("noProxy");
			_LOGGER.info("Removed:  noProxy");
		}
		_LOGGER.info("Proxy capabilities removed from validatedCapabilities Map.");
		_LOGGER.debug("removeProxyCapabilities()--");
	}

	/**
	 * Sets ChromeOptions from the validated capabilities
	 * @param validatedCapabilities is setting capability
	 */
	private void handleChromeOptions(Map<String, String> validatedCapabilities) {
		_LOGGER.debug("handleChromeOptions()++");
		_LOGGER.info("Setting ChromeOptions capabilities...");
		
		// Reuses the ChromeOptions the headless step may have created, so headless and user
		// arguments accumulate in one object.
		if (this.chromeOptions==null) {
			this.chromeOptions = new ChromeOptions();
		}
		
		if (validatedCapabilities.containsKey("args")) {
			String value=validatedCapabilities.get("args");
			if (value!=null && !value.isEmpty()) {
				// Arguments are comma-separated and trimmed, e.g. --start-maximized, --incognito
				// adds two arguments.
				String[] arguments=value.split(",");
				for (String argument : arguments) {
					this.chromeOptions.addArguments(argument.trim());
				}
				_LOGGER.debug("Added arguments="+value);
			}
		}
		
		if (validatedCapabilities.containsKey("prefs")) {
			String value=validatedCapabilities.get("prefs");
			if (value!=null && !value.isEmpty()) {
				// Each prefs entry must split on = into exactly two parts; a=b=c or a bare name is
				// skipped. Example:
				// download.prompt_for_download=false,download.default_directory=/tmp gives Boolean
				// false and the String /tmp if CommonUtil classifies them that way; keys are
				// trimmed, and a value is trimmed only when stored as a String.
				String[] allPreferences=value.split(",");
				Map<String, Object> prefs= new HashMap<>();
				for (String preference : allPreferences) {
					String[] preferenceKeyValue=preference.split("=");
					if (preferenceKeyValue!=null && preferenceKeyValue.length==2) {
						if (CommonUtil.isBoolean(preferenceKeyValue[1])) {
							prefs.put(preferenceKeyValue[0].trim(),Boolean.parseBoolean(preferenceKeyValue[1]));
						} else if (CommonUtil.isIntValue(preferenceKeyValue[1])) {
							prefs.put(preferenceKeyValue[0].trim(),Integer.parseInt(preferenceKeyValue[1]));
						} else{
							prefs.put(preferenceKeyValue[0].trim(),preferenceKeyValue[1].trim());
						}
					}
					
				}
				// An all-invalid prefs string leaves the map empty and sets no prefs option.
				if (!prefs.isEmpty()) {
					this.chromeOptions.setExperimentalOption("prefs", prefs);
					_LOGGER.debug("Set prefs="+value);
				}
			}
		}
		
		// binary is applied whenever the key is present, with no check for an empty value.
		if (validatedCapabilities.containsKey("binary")) {
			String value=validatedCapabilities.get("binary");
			this.chromeOptions.setBinary(new File(value));
			_LOGGER.debug("Set binary="+value);
		}
		
		if (validatedCapabilities.containsKey("extensions")) {
			String value=validatedCapabilities.get("extensions");
			List<File> extensionList=new ArrayList<>();
			if (value!=null && !value.isEmpty()) {
				String[] extensionPaths=value.split(",");
				for (String path : extensionPaths) {
					// Only paths whose extension is exactly crx are kept; FilenameUtils gets the
					// untrimmed piece, so a.crx,b.zip keeps a.crx only and a trailing space after
					// crx drops that path. addExtensions is called even when no path qualifies.
					String fileExtension=FilenameUtils.getExtension(path);
					if (fileExtension.equals("crx")) {
						extensionList.add(new File(path.trim()));
					}
				}
				this.chromeOptions.addExtensions(extensionList);
				_LOGGER.debug("Added extensions="+value);
			}
			
		}
		
		//SET  PERFLOGGING PREFS USING setExperimentalOption Method
		if (validatedCapabilities.containsKey("custom_use_perfloggingprefs")) {
			// Perf logging needs its own true flag besides custom_use_chromeoptions; the map from
			// handleChromePerfloggingprefs is attached as the perfLoggingPrefs experimental
			// option.
			String value=validatedCapabilities.get("custom_use_perfloggingprefs");
			if (Boolean.parseBoolean(value)) {
				
				_LOGGER.debug("Calling handleChromePerfloggingprefs() by passing parameter: validatedCapabilities Map");
				Map<String, Object> perfLogPrefs=handleChromePerfloggingprefs(validatedCapabilities);
				this.chromeOptions.setExperimentalOption("perfLoggingPrefs", perfLogPrefs);
			}
		}
		
		//ChromeOption useAutomationExtension experimental option
				if (validatedCapabilities.containsKey("useAutomationExtension")) {
					String value=validatedCapabilities.get("useAutomationExtension");
					// Any value other than true, ignoring case, parses to false, e.g. yes gives
					// false.
					boolean booleanValue=Boolean.parseBoolean(value);
					_LOGGER.debug("Setting useAutomationExtension as "+booleanValue);
					
					this.chromeOptions.setExperimentalOption("useAutomationExtension", booleanValue);
				}
		
		// W3C ChromeOption
		if (validatedCapabilities.containsKey("w3c")) {
			// Boolean.valueOf applies the same rule: only true, ignoring case, gives true.
			Boolean value=Boolean.valueOf(validatedCapabilities.get("w3c"));
			this.chromeOptions.setExperimentalOption("w3c", value);
		}
		
		// Set after all options are filled; the same object the headless step set is set again
		// here with everything added.
		this.desiredCapabilities.setCapability("goog:chromeOptions", chromeOptions);
		_LOGGER.info("Setting ChromeOptions capabilities completed.");
		_LOGGER.debug("handleChromeOptions()--");
	}
	
	/**
	 * Builds the Chrome perfLoggingPrefs map from the validated capabilities
	 * @param validatedCapabilities
	 * @return perfLoggingPrefs map
	 */
	private Map<String, Object> handleChromePerfloggingprefs(Map<String, String> validatedCapabilities) {
		_LOGGER.debug("handleChromePerfloggingprefs()++");
		
		Map<String, Object> perfLogPrefs= new HashMap<>();
		// traceCategories is always present with this fixed list. The enable flags are stored as
		// the Strings true or false after parsing, e.g. enablePage=yes becomes false, while
		// tracingCategories and bufferUsageReportingInterval are copied as given.
		perfLogPrefs.put("traceCategories","browser,devtools.timeline,devtools" );
		
		if (validatedCapabilities.containsKey("enableNetwork")) {
			Boolean value = Boolean.parseBoolean(validatedCapabilities.get("enableNetwork"));
			_LOGGER.debug("enableNetwork="+value.toString());
			perfLogPrefs.put("enableNetwork", value.toString());
		}
		if (validatedCapabilities.containsKey("enablePage")) {
			Boolean value = Boolean.parseBoolean(validatedCapabilities.get("enablePage"));
			_LOGGER.debug("enablePage="+value.toString());
			perfLogPrefs.put("enablePage", value.toString());
		}
		if (validatedCapabilities.containsKey("enableTimeline")) {
			Boolean value = Boolean.parseBoolean(validatedCapabilities.get("enableTimeline"));
			_LOGGER.debug("enableTimeline="+value.toString());
			perfLogPrefs.put("enableTimeline", value.toString());
		}		
		if (validatedCapabilities.containsKey("tracingCategories")) {
			String value = validatedCapabilities.get("tracingCategories");
			perfLogPrefs.put("tracingCategories", value);
			_LOGGER.debug("tracingCategories="+value);
		}
		
		if (validatedCapabilities.containsKey("bufferUsageReportingInterval")) {
			String value = validatedCapabilities.get("bufferUsageReportingInterval");
			perfLogPrefs.put("bufferUsageReportingInterval", value);
			_LOGGER.debug("bufferUsageReportingInterval="+value);
		}
		_LOGGER.debug("handleChromePerfloggingprefs()--");
		return perfLogPrefs;
}

	/**
	 * Here we remove all capability which are related ChromeOption
	 * @param validatedCapabilities is setting capability
	 */
	private void removeChromeOptionsCapabilities(Map<String, String> validatedCapabilities) {
		_LOGGER.debug("removeChromeOptionsCapabilities()++");
		_LOGGER.info("Removing Chrome options capabilities from validatedCapabilities Map...");
		// Removes every Chrome-related key, perf logging keys included, whether or not
		// custom_use_chromeoptions was true; on the mobile path this runs for every platform file.
		if (validatedCapabilities.containsKey("custom_use_chromeoptions")) {
			validatedCapabilities.remove("custom_use_chromeoptions");
			_LOGGER.info("Removed:  custom_use_chromeoptions");
		}
		if (validatedCapabilities.containsKey("args")) {
			validatedCapabilities.remove("args");
			_LOGGER.info("Removed:  args");
		}
		if (validatedCapabilities.containsKey("binary")) {
			validatedCapabilities.remove("binary");
			_LOGGER.info("Removed:  binary");
		}
		if (validatedCapabilities.containsKey("extensions")) {
			validatedCapabilities.remove("extensions");
			_LOGGER.info("Removed:  extensions");
		}
		if (validatedCapabilities.containsKey("localState")) {
			validatedCapabilities.remove("localState");
			_LOGGER.info("Removed:  localState");
		}
		if (validatedCapabilities.containsKey("prefs")) {
			validatedCapabilities.remove("prefs");
			_LOGGER.info("Removed:  prefs");
		}
		if (validatedCapabilities.containsKey("detach")) {
			validatedCapabilities.remove("detach");
			_LOGGER.info("Removed:  detach");
		}
		if (validatedCapabilities.containsKey("debuggerAddress")) {
			validatedCapabilities.remove("debuggerAddress");
			_LOGGER.info("Removed:  debuggerAddress");
		}
		if (validatedCapabilities.containsKey("excludeSwitches")) {
			validatedCapabilities.remove("excludeSwitches");
			_LOGGER.info("Removed:  excludeSwitches");
		}
		if (validatedCapabilities.containsKey("minidumpPath")) {
			validatedCapabilities.remove("minidumpPath");
			_LOGGER.info("Removed:  minidumpPath");
		}
		if (validatedCapabilities.containsKey("mobileEmulation")) {
			validatedCapabilities.remove("mobileEmulation");
			_LOGGER.info("Removed:  mobileEmulation");
		}
		if (validatedCapabilities.containsKey("chrome.chromedriverVersion")) {
			validatedCapabilities.remove("chrome.chromedriverVersion");
			_LOGGER.info("Removed:  chrome.chromedriverVersion");
		}
		if (validatedCapabilities.containsKey("userDataDir")) {
			validatedCapabilities.remove("userDataDir");
			_LOGGER.info("Removed:  userDataDir");
		}
		
		//Remove Performance logging prefs key related to chrome browser support from DCAP file
		if (validatedCapabilities.containsKey("custom_use_perfloggingprefs")) {
			validatedCapabilities.remove("custom_use_perfloggingprefs");
			_LOGGER.info("Removed:  custom_use_perfloggingprefs");
		}
		if (validatedCapabilities.containsKey("enableNetwork")) {
			validatedCapabilities.remove("enableNetwork");
			_LOGGER.info("Removed:  enableNetwork");
		}
		if (validatedCapabilities.containsKey("enablePage")) {
			validatedCapabilities.remove("enablePage");
			_LOGGER.info("Removed:  enablePage");
		}
		if (validatedCapabilities.containsKey("enableTimeline")) {
			validatedCapabilities.remove("enableTimeline");
			_LOGGER.info("Removed:  enableTimeline");
		}
		if (validatedCapabilities.containsKey("tracingCategories")) {
			validatedCapabilities.remove("tracingCategories");
			_LOGGER.info("Removed:  tracingCategories");
		}
		if (validatedCapabilities.containsKey("bufferUsageReportingInterval")) {
			validatedCapabilities.remove("bufferUsageReportingInterval");
			_LOGGER.info("Removed:  bufferUsageReportingInterval");
		}
		
		//ChromeOption useAutomationExtension experimental option
		if (validatedCapabilities.containsKey("useAutomationExtension")) {
			validatedCapabilities.remove("useAutomationExtension");
			_LOGGER.info("Removed:  useAutomationExtension");
		}
		
		
		_LOGGER.info("Removing Chrome options capabilities from validatedCapabilities Map completed.");
		
		_LOGGER.debug("removeChromeOptionsCapabilities()--");
		
	}
	
	/**
	 * Sets logging preferences from the validated capabilities
	 * @param validatedCapabilities
	 */
	private void setLoggingPreferencesCapabilities(Map<String, String> validatedCapabilities) {
		_LOGGER.debug("setLoggingPreferencesCapabilities()++");
		_LOGGER.info("Set logging preferences capabilities...");
		// Six log types are read, each from a logtype_<type>_level key; a level name
		// getLoggingLevel does not know is skipped, and loggingPrefs is set even when nothing was
		// enabled.
		LoggingPreferences logs=new LoggingPreferences();

		if (validatedCapabilities.containsKey("logtype_browser_level")) {
			String value=validatedCapabilities.get("logtype_browser_level");
			if (value!=null && !value.isEmpty()) {
				Level level=getLoggingLevel(value);
				if (level!=null) {
					logs.enable("browser", level);
					_LOGGER.info("logtype_browser_level = "+value);
				}
			}
		}
		
		if (validatedCapabilities.containsKey("logtype_client_level")) {
			String value=validatedCapabilities.get("logtype_client_level");
			if (value!=null && !value.isEmpty()) {
				Level level=getLoggingLevel(value);
				if (level!=null) {
					logs.enable("client", level);
					_LOGGER.info("logtype_client_level = "+value);
				}
			}
		}
		
		if (validatedCapabilities.containsKey("logtype_driver_level")) {
			String value=validatedCapabilities.get("logtype_driver_level");
			if (value!=null && !value.isEmpty()) {
				Level level=getLoggingLevel(value);
				if (level!=null) {
					logs.enable("driver", level);
					_LOGGER.info("logtype_driver_level = "+value);
				}
			}
		}
		
		if (validatedCapabilities.containsKey("logtype_performance_level")) {
			String value=validatedCapabilities.get("logtype_performance_level");
			if (value!=null && !value.isEmpty()) {
				Level level=getLoggingLevel(value);
				if (level!=null) {
					logs.enable("performance", level);
					_LOGGER.info("logtype_performance_level = "+value);
				}
			}
		}
		
		
		if (validatedCapabilities.containsKey("logtype_profiler_level")) {
			String value=validatedCapabilities.get("logtype_profiler_level");
			if (value!=null && !value.isEmpty()) {
				Level level=getLoggingLevel(value);
				if (level!=null) {
					logs.enable("profiler", level);
					_LOGGER.info("logtype_profiler_level = "+value);
				}
			}
		}
		
		if (validatedCapabilities.containsKey("logtype_server_level")) {
			String value=validatedCapabilities.get("logtype_server_level");
			if (value!=null && !value.isEmpty()) {
				Level level=getLoggingLevel(value);
				if (level!=null) {
					logs.enable("server", level);
					_LOGGER.info("logtype_server_level = "+value);
				}
			}
		}
		
		this.desiredCapabilities.setCapability("loggingPrefs", logs);
		
		_LOGGER.info("Set logging preferences capabilities completed.");
		
		_LOGGER.debug("setLoggingPreferencesCapabilities()--");
	}
	
	

	/**
	 * Maps a configured level name to a java.util.logging Level
	 * @param levelType
	 * @return Level, or null when the name is unknown
	 */
	private Level getLoggingLevel(String levelType) {
		_LOGGER.debug("getLoggingLevel()++");
		Level level=null;
		String levelName="";
		// Case-insensitive match against the names in CONSTANTS.LoggingLevel; an unknown name
		// returns null and leaves levelName empty in the log line.
		if(levelType.equalsIgnoreCase(CONSTANTS.LoggingLevel.OFF.getLevelType())){
			level=Level.OFF;
			levelName="OFF";
		} else if(levelType.equalsIgnoreCase(CONSTANTS.LoggingLevel.SEVERE.getLevelType())){
			level=Level.SEVERE;
			levelName="SEVERE";
		} else if(levelType.equalsIgnoreCase(CONSTANTS.LoggingLevel.WARNING.getLevelType())){
			level=Level.WARNING;
			levelName="WARNING";
		} else if(levelType.equalsIgnoreCase(CONSTANTS.LoggingLevel.INFO.getLevelType())){
			level=Level.INFO;
			levelName="INFO";
		} else if(levelType.equalsIgnoreCase(CONSTANTS.LoggingLevel.CONFIG.getLevelType())){
			level=Level.CONFIG;
			levelName="CONFIG";
		} else if(levelType.equalsIgnoreCase(CONSTANTS.LoggingLevel.FINE.getLevelType())){
			level=Level.FINE;
			levelName="FINE";
		} else if(levelType.equalsIgnoreCase(CONSTANTS.LoggingLevel.FINER.getLevelType())){
			level=Level.FINER;
			levelName="FINER";
		} else if(levelType.equalsIgnoreCase(CONSTANTS.LoggingLevel.FINEST.getLevelType())){
			level=Level.FINEST;
			levelName="FINEST";
		} else if(levelType.equalsIgnoreCase(CONSTANTS.LoggingLevel.ALL.getLevelType())){
			level=Level.ALL;
			levelName="ALL";
		}
		_LOGGER.debug("getLoggingLevel()-- returning Level="+levelName);
		return level;
	}

	/**
	 * Removes the logging preferences keys from the validated capabilities
	 * @param validatedCapabilities
	 */
	private void removeLoggingPreferencesCapabilities(Map<String, String> validatedCapabilities) {
		_LOGGER.debug("removeLoggingPreferencesCapabilities()++");
		_LOGGER.info("Removing Logging Preferences capabilities from validatedCapabilities Map");
		// Called after setLoggingPreferencesCapabilities, or on its own when the flag is false or
		// missing, so these keys are never copied as plain capabilities.
		if (validatedCapabilities.containsKey("custom_use_loggingpreferences")) {
			validatedCapabilities.remove("custom_use_loggingpreferences");
			_LOGGER.info("Removed:  custom_use_loggingpreferences");
		}
		if (validatedCapabilities.containsKey("logtype_browser_level")) {
			validatedCapabilities.remove("logtype_browser_level");
			_LOGGER.info("Removed:  logtype_browser_level");
		}
		if (validatedCapabilities.containsKey("logtype_client_level")) {
			validatedCapabilities.remove("logtype_client_level");
			_LOGGER.info("Removed:  logtype_client_level");
		}
		if (validatedCapabilities.containsKey("logtype_driver_level")) {
			validatedCapabilities.remove("logtype_driver_level");
			_LOGGER.info("Removed:  logtype_driver_level");
		}
		if (validatedCapabilities.containsKey("logtype_performance_level")) {
			validatedCapabilities.remove("logtype_performance_level");
			_LOGGER.info("Removed:  logtype_performance_level");
		}
		if (validatedCapabilities.containsKey("logtype_profiler_level")) {
			validatedCapabilities.remove("logtype_profiler_level");
			_LOGGER.info("Removed:  logtype_profiler_level");
		}
		if (validatedCapabilities.containsKey("logtype_server_level")) {
			validatedCapabilities.remove("logtype_server_level");
			_LOGGER.info("Removed:  logtype_server_level");
		}
		
		_LOGGER.info("Removing Logging Preferences capabilities from validatedCapabilities Map completed.");
		_LOGGER.debug("removeLoggingPreferencesCapabilities()--");
	}

	/**
	 * Applies the Firefox profile settings from the validated capabilities to the given profile
	 * and sets the profile as a capability
	 * @param validatedCapabilities
	 * @param profile
	 */
	private void setFirefoxProfileCapabilities(Map<String, String> validatedCapabilities,FirefoxProfile profile) {
		_LOGGER.debug("setFirefoxProfileCapabilities()++");
		_LOGGER.info("Setting firefox profile capabilities...");
		
		// The profile is set as a capability in every case; only the preferences inside this block
		// depend on custom_use_firefox_profile being true.
		if(validatedCapabilities.containsKey("custom_use_firefox_profile")){
			String result=validatedCapabilities.get("custom_use_firefox_profile");
			if(Boolean.parseBoolean(result)){
				_LOGGER.info("Setting Firefox profile capabilities");
				
				if (validatedCapabilities.containsKey("webdriver_accept_untrusted_certs")) {
					// Both certificate flags go through Boolean.parseBoolean, so anything but
					// true, ignoring case, turns them off.
					boolean value = Boolean.parseBoolean(validatedCapabilities.get("webdriver_accept_untrusted_certs"));
					profile.setAcceptUntrustedCertificates(value);
					_LOGGER.info("webdriver_accept_untrusted_certs = "+value);
				}
				
				if (validatedCapabilities.containsKey("webdriver_assume_untrusted_issuer")) {
					boolean value = Boolean.parseBoolean(validatedCapabilities.get("webdriver_assume_untrusted_issuer"));
					profile.setAssumeUntrustedCertificateIssuer(value);
					_LOGGER.info("webdriver_assume_untrusted_issuer = "+value);
				}
				
				if (validatedCapabilities.containsKey("webdriver.log.driver")) {
					String value = validatedCapabilities.get("webdriver.log.driver");
					// The remaining preferences are set as Boolean when CommonUtil.isBoolean
					// accepts them, else as Strings; there is no Integer case, so
					// webdriver_firefox_port=7055 is stored as the String 7055.
					if (CommonUtil.isBoolean(value)) {
						profile.setPreference("webdriver.log.driver", Boolean.parseBoolean(value));
					}else {
						profile.setPreference("webdriver.log.driver", value);
					}
					_LOGGER.info("webdriver.log.driver = "+value);
				}
				
				if (validatedCapabilities.containsKey("webdriver.log.file")) {
					String value = validatedCapabilities.get("webdriver.log.file");
					if (CommonUtil.isBoolean(value)) {
						profile.setPreference("webdriver.log.file", Boolean.parseBoolean(value));
					}else {
						profile.setPreference("webdriver.log.file", value);
					}
					_LOGGER.info("webdriver.log.file = "+value);
				}
				
				if (validatedCapabilities.containsKey("webdriver.load.strategy")) {
					String value = validatedCapabilities.get("webdriver.load.strategy");
					if (CommonUtil.isBoolean(value)) {
						profile.setPreference("webdriver.load.strategy", Boolean.parseBoolean(value));
					}else {
						profile.setPreference("webdriver.load.strategy", value);
					}
					_LOGGER.info("webdriver.load.strategy = "+value);
				}
				
				if (validatedCapabilities.containsKey("webdriver_firefox_port")) {
					String value = validatedCapabilities.get("webdriver_firefox_port");
					if (CommonUtil.isBoolean(value)) {
						profile.setPreference("webdriver_firefox_port", Boolean.parseBoolean(value));
					}else {
						profile.setPreference("webdriver_firefox_port", value);
					}
					_LOGGER.info("webdriver_firefox_port = "+value);
				}
				
			}
		}
		
		this.desiredCapabilities.setCapability("firefox_profile", profile);
		_LOGGER.info("Setting firefox profile capabilities completed.");
		_LOGGER.debug("setFirefoxProfileCapabilities()--");
	}

	/**
	 * Here we remove the Profile capabilties from list
	 * @param validatedCapabilities
	 */
	private void removeFirefoxProfileCapabilities(Map<String, String> validatedCapabilities) {
		_LOGGER.debug("removeFirefoxProfileCapabilities()++");
		_LOGGER.info("Removing Firefox profile capabilities from validatedCapabilities Map.");
		// Removes the profile keys after the profile is set, whatever the flag value, so they
		// never reach the generic loop.
		if (validatedCapabilities.containsKey("custom_use_firefox_profile")) {
			validatedCapabilities.remove("custom_use_firefox_profile");
			_LOGGER.info("Removed:  use_firefox_profile");
		}
		if (validatedCapabilities.containsKey("webdriver_accept_untrusted_certs")) {
			validatedCapabilities.remove("webdriver_accept_untrusted_certs");
			_LOGGER.info("Removed:  webdriver_accept_untrusted_certs");
		}
		if (validatedCapabilities.containsKey("webdriver_assume_untrusted_issuer")) {
			validatedCapabilities.remove("webdriver_assume_untrusted_issuer");
			_LOGGER.info("Removed:  webdriver_assume_untrusted_issuer");
		}
		if (validatedCapabilities.containsKey("webdriver.log.driver")) {
			validatedCapabilities.remove("webdriver.log.driver");
			_LOGGER.info("Removed:  webdriver.log.driver");
		}
		if (validatedCapabilities.containsKey("webdriver.log.file")) {
			validatedCapabilities.remove("webdriver.log.file");
			_LOGGER.info("Removed:  webdriver.log.file");
		}
		if (validatedCapabilities.containsKey("webdriver.load.strategy")) {
			validatedCapabilities.remove("webdriver.load.strategy");
			_LOGGER.info("Removed:  webdriver.load.strategy");
		}
		if (validatedCapabilities.containsKey("webdriver_firefox_port")) {
			validatedCapabilities.remove("webdriver_firefox_port");
			_LOGGER.info("Removed:  webdriver_firefox_port");
		}
		
		_LOGGER.info("Removing Firefox profile capabilities from validatedCapabilities Map completed.");
		_LOGGER.debug("removeFirefoxProfileCapabilities()--");
		
	}
	
	/**
	 * setting Firefox options/argument for current device
	 * @param validatedCapabilities
	 */
	private void handleFirefoxOptions(Map<String, String> validatedCapabilities) {
		_LOGGER.debug("handleFirefoxOptions()++ Setting FirefoxOptions capabilities...");
		try {
			// Shares firefoxOptions with the headless step, so -headless and the user args end up
			// in the same object.
			if (this.firefoxOptions==null) {
				this.firefoxOptions = new FirefoxOptions();
			}
			if (validatedCapabilities.containsKey("args")) {
				String value=validatedCapabilities.get("args");
				if (value!=null && !value.isEmpty()) {
					// Arguments are comma-separated and trimmed, the same way as for Chrome.
					String[] arguments=value.split(",");
					for (String argument : arguments) {
						this.firefoxOptions.addArguments(argument.trim());
					}
					_LOGGER.debug("Added arguments="+value);
				}
			}
			
			this.desiredCapabilities.setCapability("moz:firefoxOptions", firefoxOptions);
		} catch (Exception e) {
			_LOGGER.error("Exception occurred while setting Firefox options. Exception : "+e);
		}
		_LOGGER.info("handleFirefoxOptions()-- Setting FirefoxOptions capabilities completed.");
		
	}
	
	/**
	 * Remove FirefoxOption for current device
	 * @param validatedCapabilities
	 */
	private void removeFirefoxOptionsCapabilities(Map<String, String> validatedCapabilities) {
		_LOGGER.debug("removeFirefoxOptionsCapabilities()++");
		_LOGGER.info("Removing Firefox options capabilities from validatedCapabilities Map...");
		// args is shared with the Chrome option keys; on the Firefox path this method is what
		// removes it before the generic loop.
		if (validatedCapabilities.containsKey("custom_use_firefoxoptions")) {
			validatedCapabilities.remove("custom_use_firefoxoptions");
			_LOGGER.info("Removed:  custom_use_firefoxoptions");
		}
		
		if (validatedCapabilities.containsKey("args")) {
			validatedCapabilities.remove("args");
			_LOGGER.info("Removed:  args");
		}
		
		_LOGGER.info("Removing Firefox options capabilities from validatedCapabilities Map completed.");
		
		_LOGGER.debug("removeFirefoxOptionsCapabilities()--");
	}

	/**
	 * Set the Remote Execution platform. Default is Platform.ANY
	 */
	private void setRemoteExecutionWebDesiredCapabilities() {
		_LOGGER.debug(">> setRemoteExecutionWebDesiredCapabilities()");
		
		try {
			// A null or empty GRID_PLATFORM leaves the platform untouched. Platform.fromString
			// throws WebDriverException for a name it does not know, e.g. a misspelt platform; the
			// catch logs it and the platform already on the object stays.
			if (!StringUtil.isNullorEmpty(GLOBALS.GRID_PLATFORM)) {
				_LOGGER.debug("User set grid platform: "+GLOBALS.GRID_PLATFORM);
				Platform actualPlatform = Platform.fromString(GLOBALS.GRID_PLATFORM);
				_LOGGER.debug("Selenium Enum for specified platform : "+actualPlatform);
				this.desiredCapabilities.setPlatform(actualPlatform);
			}
		} catch (WebDriverException e) {
			_LOGGER.error("WebDriverException occurred while setting platform. Continuing with default: "
					+ "ANY \nException : "+e);
			DataLogger.writeToDebugLog("WebDriverException occurred while setting platform. Continuing with default: "
					+ "ANY \nException : "+e);
		}
		
		_LOGGER.debug("<< setRemoteExecutionWebDesiredCapabilities()");
	}
	
	
	
}
