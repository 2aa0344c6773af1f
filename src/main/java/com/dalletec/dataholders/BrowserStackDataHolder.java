package com.dalletec.dataholders;

import org.apache.log4j.Logger;

/**
 * Single shared holder for the BrowserStack web session settings. Every caller of getInstance
 * reads and writes the same fields, so a value set once stays visible to all later readers.
 */
public class BrowserStackDataHolder
{

	private static final Logger _LOGGER = Logger.getLogger(BrowserStackDataHolder.class);

	/**
	 * Stays null until the first getInstance call creates the one instance.
	 */
	private static BrowserStackDataHolder dataHolder=null;

	/**
	 * Text settings start as empty strings, so their getters return "" rather than null until a
	 * setter runs.
	 */
	private String URL					= "";		//built from the master template, or the user-entered URL
	private String userEnteredURL		= "";		//custom_browserstack_url
	private String userName				= "";
	private String accessKey			= "";
	private String platform				= "";
	private String os					= "";
	private String os_version			= "";
	private String browser				= "";
	private String version				= "";
	private String project				= "";
	private String build				= "";
	private String name					= "";
	private String localIdentifier		= "";
	private String timezone				= "";
	private String resolution			= "";
	private String seleniumVersion		= "";
	private String ieCompatibility		= "";
	private String ieDriver				= "";
	private String safariDriver			= "";

	/**
	 * The flags start as null, not false, so a capability is sent only when it was configured.
	 */
	private Boolean local				= null;
	private Boolean debug				= null;
	private Boolean recordVideo			= null;		//browserstack.video
	private Boolean ieNoFlash			= null;
	private Boolean safariEnablePopups	= null;
	private Boolean safariAllowAllCookies = null;

	/**
	 * Whether the proxy settings of proxyDataHolder are applied to the JVM before the session
	 * starts.
	 */
	private Boolean useProxy			= false;
	private ProxyDataHolder proxyDataHolder = null;

	private BrowserStackDataHolder()
	{
		/*
		 * As this class is a singleton class, not allowing it to create the object other than inside it.
		 */
	}

	/**
	 * Creates the instance lazily on the first call and returns that same object on every later
	 * call.
	 */
	public static BrowserStackDataHolder getInstance()
	{
		if(dataHolder==null)
		{
			_LOGGER.debug("Creating BrowserStackDataHolder object");
			dataHolder=new BrowserStackDataHolder();
		}
		return dataHolder;
	}

	public String getURL() {
		return URL;
	}

	/**
	 * Kept apart from userEnteredURL. Setting one leaves the other unchanged. Setters store values
	 * as given, with no trimming, parsing or null check.
	 */
	public void setURL(String uRL) {
		URL = uRL;
	}

	public String getUserEnteredURL() {
		return userEnteredURL;
	}

	public void setUserEnteredURL(String userEnteredURL) {
		this.userEnteredURL = userEnteredURL;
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

	public String getOs() {
		return os;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public String getOs_version() {
		return os_version;
	}

	public void setOs_version(String os_version) {
		this.os_version = os_version;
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

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public String getBuild() {
		return build;
	}

	public void setBuild(String build) {
		this.build = build;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLocalIdentifier() {
		return localIdentifier;
	}

	public void setLocalIdentifier(String localIdentifier) {
		this.localIdentifier = localIdentifier;
	}

	public String getTimezone() {
		return timezone;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public String getResolution() {
		return resolution;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public String getSeleniumVersion() {
		return seleniumVersion;
	}

	public void setSeleniumVersion(String seleniumVersion) {
		this.seleniumVersion = seleniumVersion;
	}

	public String getIeCompatibility() {
		return ieCompatibility;
	}

	public void setIeCompatibility(String ieCompatibility) {
		this.ieCompatibility = ieCompatibility;
	}

	public String getIeDriver() {
		return ieDriver;
	}

	public void setIeDriver(String ieDriver) {
		this.ieDriver = ieDriver;
	}

	public String getSafariDriver() {
		return safariDriver;
	}

	public void setSafariDriver(String safariDriver) {
		this.safariDriver = safariDriver;
	}

	/**
	 * The "is" getters return the Boolean wrapper, which is null until a setter runs.
	 */
	public Boolean isLocal() {
		return local;
	}

	public void setLocal(Boolean local) {
		this.local = local;
	}

	public Boolean isDebug() {
		return debug;
	}

	public void setDebug(Boolean debug) {
		this.debug = debug;
	}

	public Boolean isRecordVideo() {
		return recordVideo;
	}

	public void setRecordVideo(Boolean recordVideo) {
		this.recordVideo = recordVideo;
	}

	public Boolean isIeNoFlash() {
		return ieNoFlash;
	}

	public void setIeNoFlash(Boolean ieNoFlash) {
		this.ieNoFlash = ieNoFlash;
	}

	public Boolean isSafariEnablePopups() {
		return safariEnablePopups;
	}

	public void setSafariEnablePopups(Boolean safariEnablePopups) {
		this.safariEnablePopups = safariEnablePopups;
	}

	public Boolean isSafariAllowAllCookies() {
		return safariAllowAllCookies;
	}

	public void setSafariAllowAllCookies(Boolean safariAllowAllCookies) {
		this.safariAllowAllCookies = safariAllowAllCookies;
	}

	/**
	 * Unboxes the flag, which starts false. Setting it to null makes this call throw
	 * NullPointerException.
	 */
	public boolean useProxy() {
		return useProxy;
	}

	public void setUseProxy(Boolean useProxy) {
		this.useProxy = useProxy;
	}

	/**
	 * Null until a setter runs; QualitiaOffline attaches the ProxyDataHolder singleton each time it
	 * applies a layer of BrowserStack settings.
	 */
	public ProxyDataHolder getProxyDataHolder() {
		return proxyDataHolder;
	}

	public void setProxyDataHolder(ProxyDataHolder proxyDataHolder) {
		this.proxyDataHolder = proxyDataHolder;
	}
}
