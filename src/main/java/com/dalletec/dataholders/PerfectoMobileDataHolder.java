/*
 * Holds one process-wide set of connection settings (URL, host, user, password, security token)
 * and device and session options for a remote mobile device service. Callers fill it through
 * setters and read it back through getters. getInstance creates the single object on first use, so
 * every caller that goes through it shares and can overwrite the same values. Most setters store
 * their argument unchanged; setBrowserName, setAppUploadAndInstallType and
 * setMaxAttemptsToUploadAppFile normalize the input or fall back to a default.
 * isAppAlreadyUploadedInPerSuiteMode combines the upload mode with the uploaded flag, so a caller
 * must record a finished upload with setAppFileUploaded(true) before that check can return true.
 */
package com.dalletec.dataholders;

import com.dalletec.Libraries.CONSTANTS;

import org.apache.log4j.Logger;

public class PerfectoMobileDataHolder {
	
	/**
	 * Serves as the starting attempt count and as the replacement when
	 * setMaxAttemptsToUploadAppFile receives a negative number.
	 */
	private static final int defaultMaxAttemptsToUploadAppFile = 2;

	/**
	 * Set once by the first getInstance call and then kept; nothing in this class clears it.
	 */
	private static PerfectoMobileDataHolder dataHolder = null;
	
	private String URL;	
	private String user;
	private String password;	
	private String securityToken;
	private String host;
	/**
	 * Starts as an empty string, unlike the other String fields in this group, which have no
	 * initializer and read as null until their setters run.
	 */
	private String deviceName = "";
	
	/**
	 * Default upload mode; setAppUploadAndInstallType also falls back to this value when the text
	 * it gets names no constant.
	 */
	private CONSTANTS.AppUploadAndInstallType appUploadAndInstallType = CONSTANTS.AppUploadAndInstallType.UPLOAD_PER_SUITE;
	private String appStoragePath = "";
	
	private Integer maxAttemptsToUploadAppFile = defaultMaxAttemptsToUploadAppFile;
	
	private String description;	
	private String location;
	private String manufacturer;
	private String model;
	private String network;
	/**
	 * Integer and Boolean options in this class use null to mean "not set", which is distinct from
	 * zero or false. Their getters return null until a setter runs, so unboxing them straight into
	 * an int or boolean would throw NullPointerException.
	 */
	private Integer openDeviceTimeout = null;	
	private String platformName;
	private String platformVersion;	
	private String resolution;
	private String screenshotFormat;

	private String automationInfrastructure;
	private String browserName;
	private String version;
	private String platform;
	
	private Boolean takesScreenshot = null;
	private Boolean screenshotOnError = null;
	private Boolean outputReport = null;
	private Boolean outputVideo = null;
	private String outputVisibility;
	private String automationName;
	private Boolean autoLaunch = null;
	private String orientation;
	private Boolean noReset = null;
	private Boolean fullReset = null;
	private Boolean autoInstrument = null;
	private Boolean sensorInstrument = null;
	private Boolean dataReset = null;

	private String baseAppiumBehavior;
	private String appWaitActivity;
	private String appWaitPackage;
	private String intentAction;
	private String intentCategory;
	private String intentFlags;
	private String optionalIntentArguments;
	private String processArguments;
	private String language;
	private String locale;
	private String tunnelId;
	
	/**
	 * Starts false; read together with the upload mode by isAppAlreadyUploadedInPerSuiteMode.
	 */
	private Boolean isAppFileUploaded = false;

	private Boolean enableAppiumBehavior;
	private Boolean useAppiumForWeb;
	private Boolean useAppiumForHybrid;
	private Boolean iOSResign;

	private String uploadOperation;
	
	private static final Logger _LOGGER = Logger.getLogger(PerfectoMobileDataHolder.class);

	/**
	 * Private, so the only way to obtain an instance is getInstance.
	 */
	private PerfectoMobileDataHolder(){		
	}

	/**
	 * The first call creates the object and stores it in dataHolder; every later call returns that
	 * same reference.
	 */
	public static PerfectoMobileDataHolder getInstance(){
		if(dataHolder == null){			
			dataHolder = new PerfectoMobileDataHolder();
			return dataHolder;
		}
		else{			
			return dataHolder;
		}		 
	}
	
	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getURL() {
		return URL;
	}

	public void setURL(String uRL) {
		URL = uRL;
	}

	public String getUser() {
		return user;
	}
	
	public String getPassword() {
		return password;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}

	public void setUser(String user) {
		this.user = user;
	}
	
	public String getSecurityToken() {
		return securityToken;
	}

	public void setSecurityToken(String securityToken) {
		this.securityToken = securityToken;
	}

	public String getBrowserName(){
		return browserName;
	}
	
	/**
	 * Replaces "googlechrome", in any letter case, with "Chrome" and stores every other value as
	 * given. For example, "GoogleChrome" becomes "Chrome" and "firefox" stays "firefox". A null
	 * argument throws NullPointerException from equalsIgnoreCase.
	 */
	public void setBrowserName(String browser){
		
		if(browser.equalsIgnoreCase("googlechrome")){
			browser = "Chrome";
		}
		
		this.browserName = browser;
	}

	public String getPlatformVersion() {
		return platformVersion;
	}

	public void setPlatformVersion(String platformVersion) {
		this.platformVersion = platformVersion;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public CONSTANTS.AppUploadAndInstallType getAppUploadAndInstallType() {
		return appUploadAndInstallType;
	}

	/**
	 * Converts free text to the enum by trimming it and upper-casing it before valueOf, so "
	 * upload_per_suite " matches UPLOAD_PER_SUITE. A name that matches no constant throws
	 * IllegalArgumentException, which is caught and logged at debug level, and UPLOAD_PER_SUITE is
	 * used instead. A null value throws NullPointerException from trim, which this catch does not
	 * handle.
	 */
	public void setAppUploadAndInstallType(String value) {
		
		CONSTANTS.AppUploadAndInstallType appUploadAndInstallType;
		
		try{
			
			appUploadAndInstallType = CONSTANTS.AppUploadAndInstallType.valueOf(value.trim().toUpperCase());
		}
		catch(IllegalArgumentException e){
			
			_LOGGER.debug("Invalid appUploadAndInstallType("+value+") is provided, hence using default one i.e. "+CONSTANTS.AppUploadAndInstallType.UPLOAD_PER_SUITE);
			
			appUploadAndInstallType = CONSTANTS.AppUploadAndInstallType.UPLOAD_PER_SUITE;
		}

		this.appUploadAndInstallType = appUploadAndInstallType;
	}

	/**
	 * Returns whatever setAppStoragePath stored; this is an empty string until that setter is
	 * called.
	 */
	public String getPerfecotyRepositoryAppStoragePath() {
		return appStoragePath;
	}

	public void setAppStoragePath(String appStoragePath) {
		
		this.appStoragePath = appStoragePath;
	}

	public Integer getMaxAttemptsToUploadAppFile() {
		return maxAttemptsToUploadAppFile;
	}

	/**
	 * Replaces negative counts with the default of 2 and keeps zero and positive counts. For
	 * example, -3 gives 2, 0 stays 0 and 5 stays 5. A null argument throws NullPointerException
	 * when it is unboxed for the comparison.
	 */
	public void setMaxAttemptsToUploadAppFile(Integer maxAttemptsToUploadAppFile) {
		
		if(maxAttemptsToUploadAppFile < 0){
			
			this.maxAttemptsToUploadAppFile = defaultMaxAttemptsToUploadAppFile;
		}
		else{
			
			this.maxAttemptsToUploadAppFile = maxAttemptsToUploadAppFile;
		}
	}

	public String getPlatformName() {
		return platformName;
	}

	public void setPlatformName(String platformName) {

		this.platformName = platformName;
	}
	
	public void setManufacturer(String manufacturer) {
		
		this.manufacturer = manufacturer;
	}
	
	public String getManufacturer() {
		
		return manufacturer;
	}

	public void setModel(String model) {
		
		this.model = model;
	}

	public String getModel() {
		
		return model;
	}

	public void setResolution(String resolution) {

		this.resolution = resolution;
	}

	public String getResolution() {
		
		return resolution;
	}

	public void setLocation(String location){
		
		this.location = location;
	}
	
	public String getLocation() {
		
		return location;
	}

	public void setNetwork(String network){
		
		this.network = network;
	}
	
	public String getNetwork() {
		
		return network;
	}

	public void setAutomationName(String automationName) {

		this.automationName = automationName;
	}

	public String getAutomationName() {
		
		return automationName;
	}
	
	public String getDescription() {

		return description;
	}

	public void setDescription(String description) {
		
		this.description = description;
	}
	
	public Integer getOpenDeviceTimeout() {
		
		return openDeviceTimeout;
	}

	public void setOpenDeviceTimeout(Integer openDeviceTimeout) {
		
		this.openDeviceTimeout = openDeviceTimeout;
	}
	
	public String getScreenshotFormat() {
		
		return screenshotFormat;
	}

	public void setScreenshotFormat(String screenshotFormat) {
		
		this.screenshotFormat = screenshotFormat;
	}
	
	public String getAutomationInfrastructure() {
		
		return automationInfrastructure;
	}

	public void setAutomationInfrastructure(String automationInfrastructure) {
		
		this.automationInfrastructure = automationInfrastructure;
	}
	
	public String getVersion() {
		
		return version;
	}

	public void setVersion(String version) {
		
		this.version = version;
	}

	public String getPlatform() {
		
		return platform;
	}

	public void setPlatform(String platform) {
		
		this.platform = platform;
	}
	
	/**
	 * Like the other Boolean getters here, this returns null when the option was never set.
	 */
	public Boolean isOutputReport() {
		
		return outputReport;
	}

	public void setOutputReport(Boolean outputReport) {
		
		this.outputReport = outputReport;
	}
	
	public Boolean isOutputVideo() {
		
		return outputVideo;
	}

	public void setOutputVideo(Boolean outputVideo) {
		
		this.outputVideo = outputVideo;
	}
	
	public String getOutputVisibility() {
		
		return outputVisibility;
	}

	public void setOutputVisibility(String outputVisibility) {
		
		this.outputVisibility = outputVisibility;
	}
	
	public Boolean isAutoLaunch() {
		
		return autoLaunch;
	}

	public void setAutoLaunch(Boolean autoLaunch) {
		
		this.autoLaunch = autoLaunch;
	}
	
	public String getOrientation() {
		
		return orientation;
	}

	public void setOrientation(String orientation) {
		
		this.orientation = orientation;
	}
	
	public Boolean isNoReset() {
		
		return noReset;
	}

	public void setNoReset(Boolean noReset) {
		
		this.noReset = noReset;
	}
	
	public Boolean isFullReset() {
		
		return fullReset;
	}

	public void setFullReset(Boolean fullReset) {
		
		this.fullReset = fullReset;
	}

	public Boolean isAutoInstrument() {
		
		return autoInstrument;
	}

	public void setAutoInstrument(Boolean autoInstrument) {
		
		this.autoInstrument = autoInstrument;
	}

	public Boolean isSensorInstrument() {
		
		return sensorInstrument;
	}

	public void setSensorInstrument(Boolean sensorInstrument) {
		
		this.sensorInstrument = sensorInstrument;
	}

	public Boolean isDataReset() {
		
		return dataReset;
	}

	public void setDataReset(Boolean dataReset) {
		
		this.dataReset = dataReset;
	}

	public String getBaseAppiumBehavior() {
		
		return baseAppiumBehavior;
	}

	public void setBaseAppiumBehavior(String baseAppiumBehavior) {
		
		this.baseAppiumBehavior = baseAppiumBehavior;
	}
	
	public Boolean getTakesScreenshot() {
		
		return takesScreenshot;
	}
	
	public Boolean getScreenshotOnError() {
		
		return screenshotOnError;
	}

	public void setTakesScreenshot(Boolean takesScreenshot) {
		
		this.takesScreenshot = takesScreenshot;
	}
	
	public void setScreenshotOnError(Boolean screenshotOnError) {
		
		this.screenshotOnError = screenshotOnError;
	}

	public String getAppWaitActivity() {
		
		return appWaitActivity;
	}

	public void setAppWaitActivity(String appWaitActivity) {
		
		this.appWaitActivity = appWaitActivity;
	}
	
	public String getAppWaitPackage() {
		
		return appWaitPackage;
	}

	public void setAppWaitPackage(String appWaitPackage) {
		
		this.appWaitPackage = appWaitPackage;
	}
	
	public String getIntentAction() {
		
		return intentAction;
	}

	public void setIntentAction(String intentAction) {
		
		this.intentAction = intentAction;
	}
	
	public String getIntentCategory() {
		
		return intentCategory;
	}

	public void setIntentCategory(String intentCategory) {
		
		this.intentCategory = intentCategory;
	}
	
	public String getIntentFlags() {
		
		return intentFlags;
	}

	public void setIntentFlags(String intentFlags) {
		
		this.intentFlags = intentFlags;
	}

	public String getOptionalIntentArguments() {
		
		return optionalIntentArguments;
	}

	public void setOptionalIntentArguments(String optionalIntentArguments) {
		
		this.optionalIntentArguments = optionalIntentArguments;
	}
	
	public String getProcessArguments() {
		
		return processArguments;
	}

	public void setProcessArguments(String processArguments) {
		
		this.processArguments = processArguments;
	}
	
	public String getLanguage() {
		
		return language;
	}

	public void setLanguage(String language) {
		
		this.language = language;
	}
	
	public String getLocale() {
		
		return locale;
	}

	public void setLocale(String locale) {
		
		this.locale = locale;
	}
	
	public String getTunnelId() {
		
		return tunnelId;
	}

	public void setTunnelId(String tunnelId) {
		
		this.tunnelId = tunnelId;
	}

	/**
	 * Starts as false, but setAppFileUploaded can store null.
	 */
	public Boolean isAppFileUploaded() {
		
		return isAppFileUploaded;
	}

	public void setAppFileUploaded(Boolean appFileUploaded) {
		
		this.isAppFileUploaded = appFileUploaded;
	}
	
	/**
	 * Returns true only when the mode is UPLOAD_PER_SUITE and the uploaded flag is true; any other
	 * mode gives false whatever the flag holds. The Boolean flag is unboxed by &&, so if
	 * setAppFileUploaded(null) was called, this throws NullPointerException whenever the mode is
	 * UPLOAD_PER_SUITE.
	 */
	public boolean isAppAlreadyUploadedInPerSuiteMode(){
		
		return (getAppUploadAndInstallType() == CONSTANTS.AppUploadAndInstallType.UPLOAD_PER_SUITE) && isAppFileUploaded();
	}

	public void setEnableAppiumBehavior(Boolean enableAppiumBehavior) {
		
		this.enableAppiumBehavior = enableAppiumBehavior;
	}
	
	public Boolean getEnableAppiumBehavior() {
		
		return enableAppiumBehavior;
	}

	public void setUseAppiumForWeb(Boolean useAppiumForWeb) {
		
		this.useAppiumForWeb = useAppiumForWeb;
	}
	
	public Boolean getUseAppiumForWeb() {
		
		return useAppiumForWeb;
	}

	public void setUseAppiumForHybrid(Boolean useAppiumForHybrid) {
		
		this.useAppiumForHybrid = useAppiumForHybrid;
	}
	
	public Boolean getUseAppiumForHybrid() {
		
		return useAppiumForHybrid;
	}
	
	public void setiOSResign(Boolean iosResign) {
		
		this.iOSResign = iosResign;
	} 
	
	public Boolean getiOSResign() {
		
		return iOSResign;
	}

	public String getUploadOperation() {
		
		return uploadOperation;
	}

	public void setUploadOperation(String uploadOperation) {
		
		this.uploadOperation = uploadOperation;
	}
}
