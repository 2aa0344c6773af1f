package com.dalletec.dataholders;

import org.apache.log4j.Logger;

/**
 * Single shared holder for the Perfecto web session settings (the pw.* keys). Every caller of
 * getInstance reads and writes the same fields, so a value set once stays visible to all later
 * readers.
 */
public class PerfectoWebDataHolder
{

	private static final Logger _LOGGER = Logger.getLogger(PerfectoWebDataHolder.class);

	/**
	 * Stays null until the first getInstance call creates the one instance.
	 */
	private static PerfectoWebDataHolder dataHolder=null;

	/**
	 * Text settings start as empty strings, so their getters return "" rather than null until a
	 * setter runs.
	 */
	private String URL					= "";
	private String user					= "";
	private String password				= "";
	private String securityToken		= "";
	private String platformName			= "";
	private String platformVersion		= "";
	private String browserName			= "";
	private String browserVersion		= "";
	private String resolution			= "";
	private String location				= "";
	private String seleniumVersion		= "";
	private String chromedriverVersion	= "";
	private String geckodriverVersion	= "";
	private String outputVisibility		= "";
	private String tunnelId				= "";

	/**
	 * The flags start as null, not false, so a capability is sent only when it was configured.
	 */
	private Boolean takesScreenshot		= null;
	private Boolean screenshotOnError	= null;
	private Boolean outputReport		= null;
	private Boolean outputVideo			= null;

	private PerfectoWebDataHolder()
	{
		/*
		 * As this class is a singleton class, not allowing it to create the object other than inside it.
		 */
	}

	/**
	 * Creates the instance lazily on the first call and returns that same object on every later
	 * call.
	 */
	public static PerfectoWebDataHolder getInstance()
	{
		if(dataHolder==null)
		{
			_LOGGER.debug("Creating PerfectoWebDataHolder object");
			dataHolder=new PerfectoWebDataHolder();
		}
		return dataHolder;
	}

	public String getURL() {
		return URL;
	}

	/**
	 * Setters store values as given, with no trimming, parsing or null check.
	 */
	public void setURL(String uRL) {
		URL = uRL;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getSecurityToken() {
		return securityToken;
	}

	public void setSecurityToken(String securityToken) {
		this.securityToken = securityToken;
	}

	public String getPlatformName() {
		return platformName;
	}

	public void setPlatformName(String platformName) {
		this.platformName = platformName;
	}

	public String getPlatformVersion() {
		return platformVersion;
	}

	public void setPlatformVersion(String platformVersion) {
		this.platformVersion = platformVersion;
	}

	/**
	 * Returns the name as configured (for example googlechrome); DesiredCapabilitiesHandler maps it
	 * to Perfecto's display name.
	 */
	public String getBrowserName() {
		return browserName;
	}

	public void setBrowserName(String browserName) {
		this.browserName = browserName;
	}

	public String getBrowserVersion() {
		return browserVersion;
	}

	public void setBrowserVersion(String browserVersion) {
		this.browserVersion = browserVersion;
	}

	public String getResolution() {
		return resolution;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getSeleniumVersion() {
		return seleniumVersion;
	}

	public void setSeleniumVersion(String seleniumVersion) {
		this.seleniumVersion = seleniumVersion;
	}

	public String getChromedriverVersion() {
		return chromedriverVersion;
	}

	public void setChromedriverVersion(String chromedriverVersion) {
		this.chromedriverVersion = chromedriverVersion;
	}

	public String getGeckodriverVersion() {
		return geckodriverVersion;
	}

	public void setGeckodriverVersion(String geckodriverVersion) {
		this.geckodriverVersion = geckodriverVersion;
	}

	public String getOutputVisibility() {
		return outputVisibility;
	}

	public void setOutputVisibility(String outputVisibility) {
		this.outputVisibility = outputVisibility;
	}

	public String getTunnelId() {
		return tunnelId;
	}

	public void setTunnelId(String tunnelId) {
		this.tunnelId = tunnelId;
	}

	/**
	 * The flag getters return the Boolean wrapper, which is null until a setter runs.
	 */
	public Boolean getTakesScreenshot() {
		return takesScreenshot;
	}

	public void setTakesScreenshot(Boolean takesScreenshot) {
		this.takesScreenshot = takesScreenshot;
	}

	public Boolean getScreenshotOnError() {
		return screenshotOnError;
	}

	public void setScreenshotOnError(Boolean screenshotOnError) {
		this.screenshotOnError = screenshotOnError;
	}

	public Boolean getOutputReport() {
		return outputReport;
	}

	public void setOutputReport(Boolean outputReport) {
		this.outputReport = outputReport;
	}

	public Boolean getOutputVideo() {
		return outputVideo;
	}

	public void setOutputVideo(Boolean outputVideo) {
		this.outputVideo = outputVideo;
	}
}
