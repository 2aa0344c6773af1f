/*
 * Keeps a single shared set of credentials, device capabilities and app-upload settings for a
 * remote mobile test service. The object is created by the first getInstance call and reused
 * afterwards, and each getInstance call is logged at debug level. String fields start as empty
 * strings rather than null, except deviceType. setBrowserName, setAppUploadType and
 * setMaxAttemptsToUploadAppFile are the only setters that alter their input. The per-suite upload
 * check combines appUploadType with the uploaded flag, in the same way as
 * PerfectoMobileDataHolder.
 */
package com.dalletec.dataholders;

import com.dalletec.Libraries.CONSTANTS;

import org.apache.log4j.Logger;

public class SauceMobileDataHolder {
	private static final Logger _LOGGER = Logger.getLogger(SauceMobileDataHolder.class);

	/**
	 * Serves as the starting attempt count and as the replacement for negative counts in
	 * setMaxAttemptsToUploadAppFile.
	 */
	private static final int defaultMaxAttemptsToUploadAppFile = 2;
	
	private static SauceMobileDataHolder dataHolder = null;

	private String userProvidedURL = "";
	private String URL = "";
	private String userName = "";
	private String accessKey = "";
	private String browserName = "";
	private String deviceName = "";
	private String platformVersion = "";
	private String platformName = "";
	private String appiumVersion = "";
	private String deviceOrientation = "";
	private String automationName = "";
	/**
	 * Starts true, so the overwrite option is on unless a caller turns it off.
	 */
	private Boolean overwriteAppInSauceStorage = true;
	private Boolean recordVideo = false;
	private String maxDuration = "";
	private String commandTimeout = "";
	private String idleTimeout = "";
	/**
	 * The only field with no initializer, so getDeviceType returns null until setDeviceType runs.
	 */
	private String deviceType;
	private Boolean isAppFileUploaded = false;
	/**
	 * Default upload type; setAppUploadType also falls back to it for text that names no constant.
	 */
	private CONSTANTS.AppUploadType appUploadType = CONSTANTS.AppUploadType.UPLOAD_PER_SUITE;
	private Integer maxAttemptsToUploadAppFile = defaultMaxAttemptsToUploadAppFile;

	private SauceMobileDataHolder(){		
	}

	/**
	 * Logs entry and which branch was taken on every call; the first call creates the object and
	 * later calls return the stored reference.
	 */
	public static SauceMobileDataHolder getInstance(){
		
		_LOGGER.debug("getInstance()++");
		
		if(dataHolder == null){		
			
			_LOGGER.debug("Creating SauceMobileDataHolder object");

			dataHolder = new SauceMobileDataHolder();
			
			_LOGGER.debug("getInstance()-- Returning newly created SauceMobileDataHolder object reference.");
			
			return dataHolder;
		}
		else{		
			
			_LOGGER.debug("getInstance()-- SauceMobileDataHolder object is already created, returning old object reference.");
			
			return dataHolder;
		}		 
	}

	public String getCommandTimeout() {
		return commandTimeout;
	}

	public void setCommandTimeout(String commandTimeout) {
		this.commandTimeout = commandTimeout;
	}

	public String getIdleTimeout() {
		return idleTimeout;
	}

	public void setIdleTimeout(String idleTimeout) {
		this.idleTimeout = idleTimeout;
	}
	
	public String getUserProvidedURL() {
		return userProvidedURL;
	}

	public void setUserProvidedURL(String userProvidedURL) {
		this.userProvidedURL = userProvidedURL;
	}

	public String getURL() {
		return URL;
	}

	public void setURL(String uRL) {
		URL = uRL;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAccessKey() {
		return accessKey;
	}

	public void setAccessKey(String accessKey) {
		this.accessKey = accessKey;
	}

	public String getBrowserName(){
		return browserName;
	}
	
	/**
	 * Maps "googlechrome" in any case to "Chrome" and stores everything else as given. A null
	 * argument throws NullPointerException.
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

	public Boolean isRecordVideo() {
		return recordVideo;
	}

	public void setRecordVideo(Boolean recordVideo) {
		this.recordVideo = recordVideo;
	}

	/**
	 * Returns maxDuration; the accessor names use a lower-case "d" while the field does not.
	 */
	public String getMaxduration() {
		return maxDuration;
	}

	public void setMaxduration(String maxduration) {
		this.maxDuration = maxduration;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getPlatformName() {
		return platformName;
	}

	public void setPlatformName(String platformName) {
		this.platformName = platformName;
	}

	public String getAppiumVersion() {
		return appiumVersion;
	}

	public void setAppiumVersion(String appiumVersion) {
		this.appiumVersion = appiumVersion;
	}
	
	public String getDeviceOrientation() {
		
		return deviceOrientation;
	}

	public void setDeviceOrientation(String deviceOrientation) {
		
		this.deviceOrientation = deviceOrientation;
	}

	public String getAutomationName() {
		
		return automationName;
	}

	public void setAutomationName(String automationName) {
		
		this.automationName = automationName;
	}

	public Boolean getOverwriteAppInSauceStorage() {
		
		return overwriteAppInSauceStorage;
	}

	public void setOverwriteAppInSauceStorage(Boolean overwriteAppInSauceStorage) {
		
		this.overwriteAppInSauceStorage = overwriteAppInSauceStorage;
	}

	public void setDeviceType(String deviceType) {
		
		this.deviceType = deviceType;
	}

	public String getDeviceType() {
		
		return deviceType;
	}

	public CONSTANTS.AppUploadType getAppUploadType() {
		return appUploadType;
	}

	/**
	 * Trims and upper-cases the text before valueOf, so " upload_per_suite " becomes
	 * UPLOAD_PER_SUITE. An unknown name is caught, logged at debug level and replaced by
	 * UPLOAD_PER_SUITE. A null value throws NullPointerException from trim, which is not caught.
	 */
	public void setAppUploadType(String value) {
		
		CONSTANTS.AppUploadType appUploadType;
		
		try{
			
			appUploadType = CONSTANTS.AppUploadType.valueOf(value.trim().toUpperCase());
		}
		catch(IllegalArgumentException e){
			
			_LOGGER.debug("Invalid appUploadType("+value+") is provided, hence using default one i.e. "+CONSTANTS.AppUploadType.UPLOAD_PER_SUITE);
			
			appUploadType = CONSTANTS.AppUploadType.UPLOAD_PER_SUITE;
		}

		this.appUploadType = appUploadType;
	}

	public Integer getMaxAttemptsToUploadAppFile() {
		return maxAttemptsToUploadAppFile;
	}

	/**
	 * A negative count is replaced by 2; zero and positive counts are stored as given. For
	 * example, -1 gives 2. A null argument throws NullPointerException when it is unboxed.
	 */
	public void setMaxAttemptsToUploadAppFile(Integer maxAttemptsToUploadAppFile) {

		if(maxAttemptsToUploadAppFile < 0){
			
			this.maxAttemptsToUploadAppFile = defaultMaxAttemptsToUploadAppFile;
		}
		else{	
			this.maxAttemptsToUploadAppFile = maxAttemptsToUploadAppFile;
		}
	}

	public Boolean isAppFileUploaded() {
		return isAppFileUploaded;
	}

	public void setAppFileUploaded(Boolean isAppFileUploaded) {
		this.isAppFileUploaded = isAppFileUploaded;
	}
	
	/**
	 * Returns true only when the type is UPLOAD_PER_SUITE and the uploaded flag is true. A null
	 * flag throws NullPointerException when it is unboxed in that mode.
	 */
	public boolean isAppAlreadyUploadedInPerSuiteMode(){
		
		return (getAppUploadType() == CONSTANTS.AppUploadType.UPLOAD_PER_SUITE) && isAppFileUploaded();
	}
}
