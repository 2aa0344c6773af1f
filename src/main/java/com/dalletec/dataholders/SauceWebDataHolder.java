/*
 * Holds one shared set of settings for a remote web-browser test session, so code that reads
 * configuration can store values here and code that starts or reports on the session can read them
 * back later. Callers get the single instance through getInstance and then use plain setters and
 * getters; every setter stores its argument unchanged, with no checks or conversion. Timeouts,
 * durations and versions are kept as strings. Until a setter runs, string settings read as "",
 * most flags read false, and two flags read null. The class does not impose any order of calls
 * between setters.
 */
package com.dalletec.dataholders;

import org.apache.log4j.Logger;

public class SauceWebDataHolder
{

	/**
	 * Used only by getInstance, to trace whether the shared object was created or reused.
	 */
	private static final Logger _LOGGER = Logger.getLogger(SauceWebDataHolder.class);
	
	/**
	 * Stays null until the first getInstance call; after that it refers to the one object every
	 * caller shares.
	 */
	private static SauceWebDataHolder dataHolder=null;
	
	/**
	 * Kept apart from URL below; nothing in this class copies one into the other, so callers must
	 * decide which one to use.
	 */
	private String userProvidedURL  	= "";
	/**
	 * Boxed Boolean: setUseW3C(null) is accepted, and a caller that unboxes the result would then
	 * get a NullPointerException.
	 */
	private Boolean useW3C = false;
	private String URL  				= "";
	private String userName 			= "";
	private String accessKey   			= "";
	private String platform				= "";
	private String browser				= "";
	private String version				= "";
	private Boolean recordVideo         = false;
	private Boolean downloadVideo		= false; 				//saucedownload
	/**
	 * Starts as null rather than false, so a caller can tell "never set" from "set to false".
	 * Unboxing it before a setter has run throws a NullPointerException.
	 */
	private Boolean webdriverRemoteQuietExceptions	= null; //webdriverremotequietexceptions
	private String  maxDuration			= ""; 					//maxduration
	private String  commandTimeout		= "";					//commandtimeout
	private String  idleTimeout			= ""; 					//idletimeout
	
	private Boolean usePrerun			= false; 				//saucescreenshot, this is also used as use screenshot.
	private String  prerunExeName		= ""; 					//saucescreenshot
	private String  args				= ""; 					//saucescreenshot
	/**
	 * Like webdriverRemoteQuietExceptions, this defaults to null, so isBackground can return null.
	 */
	private Boolean background			= null; 				//saucebackground
	private String  timeout				= ""; 					//saucetimeout
	
	private Boolean useUpload			= false; 				//saucerebootupload
	private String  uploadFilePath		= ""; 					//saucerebootuploadpath
	private String  uploadFileName		= ""; 					//saucerebootuploadpath
	private Boolean overwriteexe		= false; 				//saucerebootoverwrite
	
	/**
	 * Only filled in through setVideoURL; it reads "" until then.
	 */
	private String videoURL				= "";
	 
	/**
	 * These three version strings are independent of one another and of the version field, which
	 * holds the browser version.
	 */
	private String seleniumVersion 		= ""; //seleniumversion
	private String chromedriverVersion 	= "";
	private String iedriverVersion 		= "";
	
	/**
	 * Both tunnel settings default to "", and nothing here checks whether they are consistent with
	 * each other.
	 */
	private String tunnelIdentifier 	= "";
	private String parentTunnel 		= "";
	
	private String screenResolution 	= "";
	
	private SauceWebDataHolder()
	{
		/*
		 * As this class is a singleton class, not allowing it to create the object other than inside it.
		 */	
	}
	
	/**
	 * Creates the object lazily on the first call and returns that same reference on every later
	 * call. The check and the creation are not synchronized. Two threads making their first call
	 * at once could therefore each create an object, so the instance should first be obtained from
	 * one thread.
	 */
	public static SauceWebDataHolder getInstance()
	{		
		_LOGGER.debug("getSauceLabsDataHolder()++");
		
		if(dataHolder==null)
		{
			_LOGGER.debug("Creating SauceLabsDataHolder object");
			dataHolder=new SauceWebDataHolder();
			_LOGGER.debug("getSauceLabsDataHolder()-- Returning newly created " +
					"SauceLabsDataHolder object reference.");
			
			return dataHolder;
		}
		else
		{
			_LOGGER.debug("getSauceLabsDataHolder()-- SauceLabsDataHolder object is " +
					"already created, returning old object reference.");
			
			return dataHolder;
		}
	}
	
	
	public String getSeleniumVersion() {
		return seleniumVersion;
	}

	public void setSeleniumVersion(String seleniumVersion) {
		this.seleniumVersion = seleniumVersion;
	}
	
	public Boolean getUseW3C() {
		return useW3C;
	}

	public void setUseW3C(Boolean useW3C) {
		this.useW3C = useW3C;
	}

	public String getChromeDriverVersion() {
		return chromedriverVersion;
	}

	public void setChromeDriverVersion(String chromedriverVersion) {
		this.chromedriverVersion = chromedriverVersion;	
	}
	
	public String getIEDriverVersion() {
		return iedriverVersion;
	}

	public void setIEDriverVersion(String iedriverVersion) {
		this.iedriverVersion = iedriverVersion;	
	}

	public String getTimeout() {
		return timeout;
	}

	public void setTimeout(String timeout) {
		this.timeout = timeout;
	}

	public Boolean isUseUpload() {
		return useUpload;
	}

	public void setUseUpload(Boolean useUpload) {
		this.useUpload = useUpload;
	}

	public String getUploadFileName() {
		return uploadFileName;
	}

	public void setUploadFileName(String uploadFileName) {
		this.uploadFileName = uploadFileName;
	}

	public Boolean isUsePrerun() {
		return usePrerun;
	}
	
	public void setUsePrerun(Boolean usePrerun) {
		this.usePrerun = usePrerun;
	}
	
	public String getUploadFilePath() {
		return uploadFilePath;
	}

	public void setUploadFilePath(String uploadFilePath) {
		this.uploadFilePath = uploadFilePath;
	}

	public String getPrerunExeName() {
		return prerunExeName;
	}

	public void setPrerunExeName(String prerunExeName) {
		this.prerunExeName = prerunExeName;
	}

	public Boolean isOverwriteexe() {
		return overwriteexe;
	}

	public void setOverwriteexe(Boolean overwriteexe) {
		this.overwriteexe = overwriteexe;
	}

	public String getArgs() {
		return args;
	}

	public void setArgs(String args) {
		this.args = args;
	}

	/**
	 * Can return null, because the field starts as null rather than false.
	 */
	public Boolean isBackground() {
		return background;
	}

	public void setBackground(Boolean background) {
		this.background = background;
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
	
	/**
	 * Assigns to the upper-case field URL; the parameter uRL is spelled differently so it does not
	 * hide the field.
	 */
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
	public String getPlatform() {
		return platform;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	public String getBrowser() {
		return browser;
	}
	public void setBrowser(String browser) {
		this.browser = browser;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
	public Boolean isRecordVideo() {
		return recordVideo;
	}

	public void setRecordVideo(Boolean recordVideo) {
		this.recordVideo = recordVideo;
	}	
	
	public Boolean isDownloadVideo() {
		return downloadVideo;
	}

	public void setDownloadVideo(Boolean downloadVideo) {
		this.downloadVideo = downloadVideo;
	}
	
	/**
	 * Returns null until a value is set, so callers should not unbox it directly.
	 */
	public Boolean isWebdriverRemoteQuietExceptions() {
		return webdriverRemoteQuietExceptions;
	}

	public void setWebdriverRemoteQuietExceptions(Boolean webdriverRemoteQuietExceptions) {
		this.webdriverRemoteQuietExceptions = webdriverRemoteQuietExceptions;
	}
	
	/**
	 * The getter and setter spell the name "Maxduration" but read and write the field maxDuration.
	 */
	public String getMaxduration() {
		return maxDuration;
	}

	public void setMaxduration(String maxduration) {
		this.maxDuration = maxduration;
	}
	
	public String getVideoURL() {
		return videoURL;
	}

	public void setVideoURL(String videoURL) {
		this.videoURL = videoURL;
	}
	public String getParentTunnel() {
		return parentTunnel;
	}

	public void setParentTunnel(String parentTunnel) {
		this.parentTunnel = parentTunnel;
	}
	public String getTunnelIdentifier() {
		return tunnelIdentifier;
	}

	public void setTunnelIdentifier(String tunnelIdentifier) {
		this.tunnelIdentifier = tunnelIdentifier;
	}	
	
	public String getScreenResolution() {
		return screenResolution;
	}

	public void setScreenResolution(String screenResolution) {
		this.screenResolution = screenResolution;
	}
	
}
