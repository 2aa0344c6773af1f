/*
 * Holds one shared set of settings for a remote mobile-app session. These cover credentials and
 * API key, device selection, Appium version, timeouts, tunnel settings, and how and whether the
 * app file is uploaded. Callers get the single instance from getInstance. Most setters store their
 * argument unchanged, but a few normalise it. setBrowserName maps "googlechrome" to "Chrome",
 * setMobileAppPathType upper-cases, setAppUploadType parses the text into the enum with a
 * fallback, and setMaxAttemptsToUploadAppFile replaces negative counts. The upload type and the
 * uploaded flag are combined in isAppAlreadyUploadedInPerSuiteMode, so a caller can tell whether a
 * per-suite upload has already happened.
 */
package com.dalletec.dataholders;

import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.CONSTANTS.AppUploadType;

import org.apache.log4j.Logger;

public class TestObjectDataHolder
{
	/**
	 * Used both as the starting attempt count and as the value stored when a negative count is
	 * passed to the setter.
	 */
	private static final int defaultMaxAttemptsToUploadAppFile=2;
	
	private static TestObjectDataHolder dataHolder=null;
	
	private String URL  				= "";
	/**
	 * Unlike the other string settings this one starts with a preset address; setUploadURI
	 * replaces it.
	 */
	private String uploadURI			= "https://app.testobject.com:443/api/storage/upload";
	private String userName 			= "";
	private String accessKey   			= "";
	private String testobject_api_key 	= "";
	private String platformName			= "";
	private String platformVersion		= "";
	private String deviceName			= "";
	private String privateDevicesOnly	= "";
	private String appiumVersion		= "";
	/**
	 * tabletOnly, phoneOnly, testobject_cache_device and noReset start as null, meaning "not set".
	 * Their getters return Boolean, so unboxing them before a setter runs throws a
	 * NullPointerException.
	 */
	private Boolean tabletOnly          = null;
	private Boolean phoneOnly			= null;
	private String	automationName		= "";
	private Boolean testobject_cache_device = null;
	private Boolean noReset				= null;
	private String testobject_session_creation_timeout = "";
	/**
	 * A separate setting from commandTimeout below; each has its own getter and setter, and
	 * neither is derived from the other.
	 */
	private String commandTimeouts		= "";
	private String browserName			= "";
	/**
	 * The default is already upper-case, matching what setMobileAppPathType stores.
	 */
	private String mobileAppPathType	= "UPLOAD";
	private Boolean overwriteAppInSauceStorage = true;
	private Boolean recordVideo         = false;
	private String  maxDuration			= ""; 			//maxduration
	private String  commandTimeout		= "";			//commandtimeout
	private String  idleTimeout			= ""; 			//idletimeout
	private String testobject_app_id	= "";
	private AppUploadType appUploadType	= AppUploadType.UPLOAD_PER_SUITE; //Default one is upload per suite
	/**
	 * Starts as null, not "" like the other strings, so callers must check for null before using
	 * it.
	 */
	private String  appDisplayName		= null;
	private Integer maxAttemptsToUploadAppFile=defaultMaxAttemptsToUploadAppFile;
	private Boolean isAppFileUploaded	= false;	//This flag would be used only when AppUploadType is UPLOAD_PER_SUITE
													//which will help to decide that whether app file is already uploaded or not on TO system.
	private String 	tunnelIdentifier = "";
	private String 	parentTunnel = "";
	private static final Logger _LOGGER = Logger.getLogger(TestObjectDataHolder.class);
	
	
	
	private TestObjectDataHolder()
	{
		/*
		 * As this class is a singleton class, not allowing it to create the object other than inside it.
		 */
	}
	
	/**
	 * Creates the object lazily on the first call and returns the same reference on every later
	 * call. There is no synchronization, so the first call should come from a single thread.
	 */
	public static TestObjectDataHolder getInstance()
	{		
		if(dataHolder==null)
		{
			dataHolder=new TestObjectDataHolder();
			return dataHolder;
		}
		else
		{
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
	public String getBrowserName() {
		return browserName;
	}
	/**
	 * Compares without regard to case, so "GoogleChrome" or "GOOGLECHROME" is stored as "Chrome",
	 * while any other name such as "firefox" is stored as given. A null argument throws a
	 * NullPointerException and leaves the field unchanged.
	 */
	public void setBrowserName(String browser) {
		if(browser.equalsIgnoreCase("googlechrome")){
			browser="Chrome";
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
	
	public String getTestobjectApiKey() {
		return testobject_api_key;
	}

	public void setTestobjectApiKey(String testobject_api_key) {
		this.testobject_api_key = testobject_api_key;
	}
	
	public String getAutomationName() {
		return automationName;
	}

	public void setAutomationName(String automationName) {
		this.automationName = automationName;
	}
	
	public String getMobileAppPathType() {
		return mobileAppPathType;
	}

	public void setMobileAppPathType(String mobileAppPathType) {
		// Upper-cases the input, for example "upload" becomes "UPLOAD", so stored values compare
		// consistently with the default. A null argument throws a NullPointerException.
		this.mobileAppPathType = mobileAppPathType.toUpperCase();
	}
	
	public Boolean getOverwriteAppInSauceStorage() {
		return overwriteAppInSauceStorage;
	}

	public void setOverwriteAppInSauceStorage(Boolean overwriteAppInSauceStorage) {
		this.overwriteAppInSauceStorage = overwriteAppInSauceStorage;
	}
	
	public String getPrivateDevicesOnly() {
		return privateDevicesOnly;
	}

	public void setPrivateDevicesOnly(String privateDevicesOnly) {
		this.privateDevicesOnly = privateDevicesOnly;
	}
	
	public Boolean getTabletOnly() {
		return tabletOnly;
	}

	public void setTabletOnly(Boolean tabletOnly) {
		this.tabletOnly = tabletOnly;
	}

	public Boolean getPhoneOnly() {
		return phoneOnly;
	}

	public void setPhoneOnly(Boolean phoneOnly) {
		this.phoneOnly = phoneOnly;
	}
	
	public Boolean getTestobject_cache_device() {
		return testobject_cache_device;
	}

	public void setTestobject_cache_device(Boolean testobject_cache_device) {
		this.testobject_cache_device = testobject_cache_device;
	}

	public Boolean getNoReset() {
		return noReset;
	}

	public void setNoReset(Boolean noReset) {
		this.noReset = noReset;
	}

	public String getTestobject_session_creation_timeout() {
		return testobject_session_creation_timeout;
	}

	public void setTestobject_session_creation_timeout(String testobject_session_creation_timeout) {
		this.testobject_session_creation_timeout = testobject_session_creation_timeout;
	}

	public String getCommandTimeouts() {
		return commandTimeouts;
	}

	public void setCommandTimeouts(String commandTimeouts) {
		this.commandTimeouts = commandTimeouts;
	}
	
	public String getTestobject_app_id() {
		return testobject_app_id;
	}

	public void setTestobject_app_id(String testobject_app_id) {
		this.testobject_app_id = testobject_app_id;
	}
	
	public AppUploadType getAppUploadType() {
		return appUploadType;
	}

	/**
	 * Takes text rather than the enum. The text is trimmed and upper-cased before the enum lookup,
	 * so " upload_per_suite " resolves to UPLOAD_PER_SUITE. An unknown name makes valueOf throw
	 * IllegalArgumentException, which is logged at debug level and replaced by UPLOAD_PER_SUITE. A
	 * null value fails in trim() with a NullPointerException, which is not caught.
	 */
	public void setAppUploadType(String value) {
		AppUploadType appUploadType;
		try {
			appUploadType = CONSTANTS.AppUploadType.valueOf(value.trim().toUpperCase());
		} catch (IllegalArgumentException e) {
			_LOGGER.debug("Invalid AppUploadType(" + value + ") is provided, hence using default one i.e. "
					+ CONSTANTS.AppUploadType.UPLOAD_PER_SUITE);
			appUploadType = AppUploadType.UPLOAD_PER_SUITE;
		}
		this.appUploadType = appUploadType;
	}

	public String getAppDisplayName() {
		return appDisplayName;
	}

	public void setAppDisplayName(String appDisplayName) {
		this.appDisplayName = appDisplayName;
	}
	
	public Integer getMaxAttemptsToUploadAppFile() {
		return maxAttemptsToUploadAppFile;
	}

	/**
	 * Negative counts fall back to the default. For example, -1 stores 2, while 0 and 5 are stored
	 * as given. A null argument throws a NullPointerException when it is compared with 0.
	 */
	public void setMaxAttemptsToUploadAppFile(Integer maxAttemptsToUploadAppFile) {
		if(maxAttemptsToUploadAppFile<0){
			this.maxAttemptsToUploadAppFile=defaultMaxAttemptsToUploadAppFile;
		}
		else{
			this.maxAttemptsToUploadAppFile = maxAttemptsToUploadAppFile;
		}
	}
	
	/**
	 * Sets the flag that whether the app file is uploaded or not
	 * (useful in UPLOAD_PER_SUITE app upload type)
	 * @param appFileUploaded
	 */
	public void setAppFileUploaded(Boolean appFileUploaded){
		this.isAppFileUploaded = appFileUploaded;
	}
	
	/**
	 * Returns whether the app file is uploaded or not
	 * (useful in UPLOAD_PER_SUITE app upload type)
	 */
	public Boolean isAppFileUploaded(){
		return this.isAppFileUploaded;
	}
	
	/**
	 * True only when the upload type is UPLOAD_PER_SUITE and the uploaded flag has been set to
	 * true. Any other upload type gives false, whatever the flag says. If setAppFileUploaded was
	 * given null, unboxing the flag here throws a NullPointerException, but only when the type is
	 * UPLOAD_PER_SUITE, because && stops at the first false operand.
	 */
	public boolean isAppAlreadyUploadedInPerSuiteMode(){
		return (this.getAppUploadType()==AppUploadType.UPLOAD_PER_SUITE && this.isAppFileUploaded());
	}
	
	public String getUploadURI() {
		return uploadURI;
	}

	public void setUploadURI(String uploadURI) {
		this.uploadURI = uploadURI;
	}
	
	/**
	 * Tunnel settings default to "" and are stored unchanged. This class does not relate them to
	 * the connection URL.
	 */
	public String getTunnelIdentifier() {
		return tunnelIdentifier;
	}

	public void setTunnelIdentifier(String tunnelIdentifier) {
		this.tunnelIdentifier = tunnelIdentifier;
	}	
	
	public String getParentTunnel() {
		return parentTunnel;
	}

	public void setParentTunnel(String parentTunnel) {
		this.parentTunnel = parentTunnel;
	}
}
