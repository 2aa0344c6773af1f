/*
 * Builds a Selenium WebDriver for the web execution environment named in
 * GLOBALS.WEB_EXECUTION_ENVIROMENT. getWebDriver asks DesiredCapabilitiesHandler for that
 * environment's capabilities. It then starts a local browser through getLocalWebDriver, or a
 * RemoteWebDriver through getRemoteWebDriver against the configured or data-holder URL. For
 * BrowserStack behind a proxy, setProxyDetails must run before getRemoteWebDriver: it sets
 * JVM-wide proxy properties and an Authenticator, and with credentials it stores the HTTP client
 * factory that getRemoteWebDriver then uses. Every failure surfaces as an exception, so
 * getWebDriver never returns null.
 */
package com.dalletec.driverhandler;

import com.perfecto.reportium.client.ReportiumClient;
import com.perfecto.reportium.test.TestContext;
import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.Messages;
import com.dalletec.UtilLib.LogUtil;
import com.dalletec.UtilLib.Perfecto.PerfectoReportManager;
import com.dalletec.dataholders.BrowserStackDataHolder;
import com.dalletec.dataholders.PerfectoWebDataHolder;
import com.dalletec.dataholders.ProxyDataHolder;
import com.dalletec.dataholders.SauceWebDataHolder;
import com.dalletec.exceptions.InvalidPropertiesException;
import com.dalletec.exceptions.QualitiaWebDriverException;
import com.dalletec.exceptions.SeNotRunningException;
import com.dalletec.qualitiaio.DesiredCapabilitiesHandler;

import java.net.Authenticator;
import java.net.MalformedURLException;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URL;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.log4j.Logger;
import org.openqa.selenium.Capabilities;
import org.openqa.selenium.SessionNotCreatedException;
import org.openqa.selenium.UnsupportedCommandException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.ie.InternetExplorerDriver;
import org.openqa.selenium.remote.DesiredCapabilities;
import org.openqa.selenium.remote.HttpCommandExecutor;
import org.openqa.selenium.remote.RemoteWebDriver;
import org.openqa.selenium.remote.UnreachableBrowserException;
import org.openqa.selenium.remote.http.HttpClient;
import org.openqa.selenium.remote.internal.OkHttpClient;
import org.openqa.selenium.safari.SafariDriver;

/**
 * This class contains methods to create Selenium WebDriver object. <br>
 * The WebDriver objects are created based on test execution environment type.
 */
public class WebDriverHandler {

	private static final Logger _LOGGER = Logger.getLogger(WebDriverHandler.class);

	/**
	 * Selenium's HTTP client for a proxy that asks for credentials, set by setProxyDetails; null
	 * for Selenium's own.
	 */
	private HttpClient.Factory proxyAuthClientFactory = null;

	/**
	 * This method is used to get WebDriver object based on test execution
	 * environment.
	 *
	 * @param browserName
	 * @return WebDriver
	 * @throws SeNotRunningException
	 */
	public WebDriver getWebDriver(String browserName)
			throws SeNotRunningException, InvalidPropertiesException {
		_LOGGER.debug("getWebDriver()++");
		String errorMessage;
		// A fresh handler is built on each call; only the environment label and browserName passed
		// to it differ between branches.
		DesiredCapabilitiesHandler desiredCapabilitiesHandler = new DesiredCapabilitiesHandler();
		DesiredCapabilities desiredCapabilities = null;
		WebDriver webDriver = null;
		// Each branch that cannot produce a driver sets this to false. It is checked once below
		// and turned into a single creation-failure exception, while an unknown environment throws
		// at once instead.
		boolean result = true;

		_LOGGER.info("Identifying execution environment....");
		// get web Driver object based on execution environment like local,
		// remote, sauce, browserstack or perfecto
		if (GLOBALS.WEB_EXECUTION_ENVIROMENT
				.equalsIgnoreCase(CONSTANTS.ExecutionEnvironment.Local.getEnvironment())) {
			_LOGGER.debug("Calling getDesiredCapabilities() by passing parameters: Environment Type=LOCAL, browserName="
					+ browserName);
			desiredCapabilities = desiredCapabilitiesHandler
					.getWebDesiredCapabilities("LOCAL",
							browserName);
			// Null capabilities mean the handler could not build them for this browser, so no
			// browser start is tried and the call fails.
			if (desiredCapabilities != null) {
				_LOGGER.debug("Calling getLocalWebDriver() by passing parameters: browserName="
						+ browserName + " and desiredCapabilities");
				webDriver = getLocalWebDriver(browserName, desiredCapabilities);
				if (webDriver == null)
					result = false;
				else {
					_LOGGER.info("WebDriver object creation for local machine completed...");
				}
			} else
				result = false;
		} else if (GLOBALS.WEB_EXECUTION_ENVIROMENT
				.equalsIgnoreCase(CONSTANTS.ExecutionEnvironment.Remote.getEnvironment())) {
			_LOGGER.debug("Calling getDesiredCapabilities() by passing parameters: Environment Type=REMOTE, browserName="
					+ browserName);
			desiredCapabilities = desiredCapabilitiesHandler
					.getWebDesiredCapabilities(
							"REMOTE", browserName);
			if (desiredCapabilities != null) {
				_LOGGER.debug("Calling getRemoteWebDriver() by passing parameters: URL="
						+ GLOBALS.CONFIG_REMOTE_URL + " and desiredCapabilities");
				webDriver = getRemoteWebDriver(GLOBALS.CONFIG_REMOTE_URL,
						desiredCapabilities);
				if (webDriver == null)
					result = false;
				else {
					_LOGGER.info("RemoteWebDriver object creation completed...");
				}
			} else
				result = false;
		} else if (GLOBALS.WEB_EXECUTION_ENVIROMENT
				.equalsIgnoreCase(CONSTANTS.ExecutionEnvironment.Sauce.getEnvironment())) {
			_LOGGER.info("Execution environment type is "
					+ GLOBALS.WEB_EXECUTION_ENVIROMENT);
			_LOGGER.debug("Calling getDesiredCapabilities() by passing parameters: Environment Type=SAUCE, browserName="
					+ browserName);
			desiredCapabilities = desiredCapabilitiesHandler
					.getWebDesiredCapabilities("SAUCE",
							browserName);
			// The Sauce URL comes from the data holder rather than GLOBALS.CONFIG_REMOTE_URL. A
			// null or empty URL fails the same way as missing capabilities.
			SauceWebDataHolder dataHolder = SauceWebDataHolder.getInstance();
			String URL = dataHolder.getURL();
			_LOGGER.info("Creating RemoteWebDriver object...");
			if (desiredCapabilities != null && URL != null && !URL.isEmpty()) {
				_LOGGER.debug("Calling getRemoteWebDriver() by passing parameters: URL="
						+ URL + " and desiredCapabilities");
				webDriver = getRemoteWebDriver(URL, desiredCapabilities);
				if (webDriver == null)
					result = false;
				else {
					_LOGGER.info("RemoteWebDriver object creation completed...");
				}
			} else
				result = false;
		} else if (GLOBALS.WEB_EXECUTION_ENVIROMENT
				.equalsIgnoreCase(CONSTANTS.ExecutionEnvironment.BrowserStack
						.getEnvironment())) {
			_LOGGER.info("Execution environment type is "
					+ GLOBALS.WEB_EXECUTION_ENVIROMENT);
			_LOGGER.debug("Calling getDesiredCapabilities() by passing parameters: Environment Type=BROWSERSTACK, browserName="
					+ browserName);
			desiredCapabilities = desiredCapabilitiesHandler.getWebDesiredCapabilities("BROWSERSTACK", browserName);
			
			BrowserStackDataHolder dataHolder = BrowserStackDataHolder.getInstance();
			
			String URL = dataHolder.getURL();

			// This runs before the URL check and the session request, so proxyAuthClientFactory is
			// already set when getRemoteWebDriver picks its constructor. Neither the field nor the
			// system properties are cleared afterwards, so they stay in force for later calls. The
			// properties also stay in force for the whole JVM. An invalid proxy configuration
			// throws InvalidPropertiesException from here before any session is tried.
			if (dataHolder.useProxy()) {
				setProxyDetails(dataHolder.getProxyDataHolder());
			}
			_LOGGER.info("Creating RemoteWebDriver object...");
			if (desiredCapabilities != null && URL != null && !URL.isEmpty()) {
				_LOGGER.debug("Calling getRemoteWebDriver() by passing parameters: URL="+ URL + " and desiredCapabilities");
				webDriver = getRemoteWebDriver(URL, desiredCapabilities);
				if (webDriver == null)
					result = false;
				else {
					_LOGGER.info("RemoteWebDriver object creation completed...");
				}
			} else
				result = false;
		} else if (GLOBALS.WEB_EXECUTION_ENVIROMENT
				.equalsIgnoreCase(CONSTANTS.ExecutionEnvironment.PerfectoWeb
						.getEnvironment())) {
			_LOGGER.info("Execution environment type is "
					+ GLOBALS.WEB_EXECUTION_ENVIROMENT);
			desiredCapabilities = desiredCapabilitiesHandler
					.getWebDesiredCapabilities(
							"PERFECTO", browserName);
			PerfectoWebDataHolder dataHolder = PerfectoWebDataHolder
					.getInstance();
			String URL = dataHolder.getURL();
			if (desiredCapabilities != null && URL != null && !URL.isEmpty()) {
				// The test case name has to be in the capabilities before the session request,
				// because capabilities are sent only when the session is created.
				setPerfectoReportName(desiredCapabilities);
				
				_LOGGER.debug("Calling getRemoteWebDriver() by passing parameters: URL="
								+ URL + " and desiredCapabilities");
				webDriver = getRemoteWebDriver(URL, desiredCapabilities);
				if (webDriver == null)
					result = false;
				else {
					_LOGGER.info("RemoteWebDriver object creation completed...");
					// The Reportium client is bound to the live driver. testStart uses the current
					// test case name both as the test name and as the only entry of its
					// TestContext. Controller.testCaseCounter must therefore point at the running
					// test case when this is called.
					ReportiumClient reportiumClientForDesktop = PerfectoReportManager.createReportiumClientForDesktop(webDriver);
					reportiumClientForDesktop.testStart((Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getTcName()), 
														new TestContext(new String[] {Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getTcName()}));
				}
			} else
				result = false;

		} else {
			// The message joins the configured text with the unrecognised environment name. This
			// lets a misspelt setting be seen in the error.
			errorMessage = Messages
					.getProperty(Messages.INVALID_EXECUTION_ENVIRONMENT)
					+ " Invalid execution environment name: "
					+ GLOBALS.WEB_EXECUTION_ENVIROMENT;
			throw new SeNotRunningException(errorMessage);
		}
		// One check covers every branch that set result to false. A null driver from a helper and
		// missing capabilities or URL all end in the same SeNotRunningException.
		if (!result) {
			errorMessage = Messages
					.getProperty(Messages.WEBDRIVER_CREATION_FAILURE);
			throw new SeNotRunningException(errorMessage);
		}
		_LOGGER.debug("getWebDriver()--");
		return webDriver;
	}
	
	/**
	 * This method will set the Report name generated in Perfecto based on the test case name.
	 * 
	 * @param desiredCapabilities
	 */
	private void setPerfectoReportName(DesiredCapabilities desiredCapabilities){
		// The test case is looked up the same way as in getWebDriver, at index
		// Controller.testCaseCounter of Controller.EXECUTION_TESTCASES.
		String testCaseName = Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getTcName();
		// Perfecto takes the report name from the scriptName capability.
		desiredCapabilities.setCapability("scriptName", testCaseName);
	}

	/**
	 * Configures the proxy system properties and authenticator.
	 * Possible proxy protocol values: http, https
	 * 
	 * @param proxyDataHolder
	 * @throws InvalidPropertiesException
	 */
	private void setProxyDetails(final ProxyDataHolder proxyDataHolder) throws InvalidPropertiesException {
		// The protocol is normalised to lower case so that it can prefix the JDK proxy property
		// names. For example, "HTTPS" yields https.proxyHost. Any other value throws before a
		// property is set.
		String protocol = "" ;
		
		if(proxyDataHolder.getProxyProtocolType().equalsIgnoreCase("http")){
			protocol = "http" ;
		}else if(proxyDataHolder.getProxyProtocolType().equalsIgnoreCase("https")){
			protocol = "https" ;
		}else{
			_LOGGER.error("Invalid proxy protocol type " + proxyDataHolder.getProxyProtocolType() + ". Protocol must be either http or https." );
			throw new InvalidPropertiesException("Invalid proxy protocol type " + proxyDataHolder.getProxyProtocolType() + ". Protocol must be either http or https.");
		}
			
		_LOGGER.debug("Started configuring proxy settings...");
		
		// All validation, covering host and the rule that user and password come together or not
		// at all, finishes before the first System.setProperty. A rejected configuration therefore
		// leaves no partial proxy settings behind.
		if(proxyDataHolder.getProxyHost().isEmpty()){
			_LOGGER.error("Proxy host is not specified.");
			throw new InvalidPropertiesException("Proxy host is not specified.");
		}

		if(!proxyDataHolder.getProxyUser().isEmpty() && proxyDataHolder.getProxyPassword().isEmpty()){
			_LOGGER.error("Proxy password is not specified.");
			throw new InvalidPropertiesException("Proxy password is not specified.");
		}

		if(proxyDataHolder.getProxyUser().isEmpty() && !proxyDataHolder.getProxyPassword().isEmpty()){
			_LOGGER.error("Proxy user is not specified.");
			throw new InvalidPropertiesException("Proxy user is not specified.");
		}

		System.setProperty(protocol + ".proxyHost", proxyDataHolder.getProxyHost());
		_LOGGER.debug("Set " +protocol + ".proxyHost=" +proxyDataHolder.getProxyHost());
		
		// With no port given, the property stays unset and the JDK falls back to its default port
		// for the protocol.
		if(!proxyDataHolder.getProxyPort().isEmpty()){
			System.setProperty(protocol + ".proxyPort", proxyDataHolder.getProxyPort());
			_LOGGER.debug("Set " +protocol + ".proxyPort=" +proxyDataHolder.getProxyPort());
		}else{
			_LOGGER.debug("Proxy port is not specified. The default value will be used. Default is 80 if proxyProtocolType is http otherwise 443 for https");
		}
		
		if(!proxyDataHolder.getNonProxyHosts().isEmpty()){
			// The key is http.nonProxyHosts even when protocol is https, because the JDK reads
			// that one property for both protocols.
			System.setProperty("http.nonProxyHosts", proxyDataHolder.getNonProxyHosts());
			_LOGGER.debug("Set http.nonProxyHosts=" +proxyDataHolder.getNonProxyHosts());
		}else{
			_LOGGER.debug("http.nonProxyHosts are empty");
		}
		
		if(!proxyDataHolder.getProxyUser().isEmpty() && !proxyDataHolder.getProxyPassword().isEmpty()){
			
			// The JVM-wide default Authenticator is replaced here. It hands out credentials only
			// for proxy challenges and returns null for a server challenge, so the proxy user is
			// never sent to a target site.
			Authenticator.setDefault(new Authenticator() {
				@Override
				protected PasswordAuthentication getPasswordAuthentication() {
					return getRequestorType() == RequestorType.PROXY
							? new PasswordAuthentication(proxyDataHolder.getProxyUser(), proxyDataHolder.getProxyPassword().toCharArray()) : null;
				}
			});
			
			// The same user and password are also published as protocol-prefixed system
			// properties, for code that reads them directly.
			System.setProperty(protocol + ".proxyUser", proxyDataHolder.getProxyUser());
			_LOGGER.debug("Set " +protocol + ".proxyUser=" +proxyDataHolder.getProxyUser());
			
			System.setProperty(protocol + ".proxyPassword", proxyDataHolder.getProxyPassword());
			_LOGGER.debug("Set " +protocol + ".proxyPassword");

			// Selenium's HTTP client reads neither of the above, so the session requests go through
			// a client that also answers the proxy's request for credentials.
			final String proxyCredentials = Credentials.basic(proxyDataHolder.getProxyUser(), proxyDataHolder.getProxyPassword());
			// Each builder makes one OkHttp-backed client per Selenium URL. It honours the
			// builder's proxy, timeouts and the two credential sets.
			proxyAuthClientFactory = new HttpClient.Factory() {
				@Override
				public HttpClient.Builder builder() {
					return new HttpClient.Builder() {
						@Override
						public HttpClient createClient(URL url) {
							// As Selenium's own client, the user and key of the URL answer the server. The
							// proxy is chosen for the URL now, as OkHttp needs it when answering a proxy.
							String[] user = url.getUserInfo() == null ? null : url.getUserInfo().split(":", 2);
							String serverCredentials = user == null ? null : Credentials.basic(user[0], user.length > 1 ? user[1] : "");
							// With no proxy set on the builder, the default ProxySelector picks
							// one for this URL. That selector reads the system properties set
							// above, and it can return a direct connection for hosts in
							// nonProxyHosts.
							Proxy urlProxy = proxy != null ? proxy : ProxySelector.getDefault().select(URI.create(url.toString())).get(0);
							// Redirects are not followed, and the connect and read timeouts are
							// taken from the builder's Duration settings and converted to
							// milliseconds.
							return new OkHttpClient(new okhttp3.OkHttpClient.Builder().proxy(urlProxy).followRedirects(false)
									.connectTimeout(connectionTimeout.toMillis(), TimeUnit.MILLISECONDS)
									.readTimeout(readTimeout.toMillis(), TimeUnit.MILLISECONDS)
									.authenticator((route, response) -> withCredentials(response, "Authorization", serverCredentials))
									.proxyAuthenticator((route, response) -> withCredentials(response, "Proxy-Authorization", proxyCredentials))
									.build(), url);
						}
					};
				}

				// Clients are not pooled by this factory, so there is nothing idle to release.
				@Override
				public void cleanupIdleClients() {
				}
			};
		}else{
			// Proxy host, port and nonProxyHosts properties are still set on this path. Only the
			// Authenticator, the credential properties and the client factory are skipped, so
			// Selenium's default client is used.
			_LOGGER.debug("Both proxy user and password are not specified. These will not be used as proxy settings.");
		}
		_LOGGER.debug("Configuring proxy settings done.");
	}

	/**
	 * @return the request again with the credentials in the header, or null (no retry) when it
	 *         already held them or there are none
	 */
	private static Request withCredentials(Response response, String header, String credentials) {
		// This keeps OkHttp from retrying forever. For example, a first 407 has no
		// Proxy-Authorization header, so the request is resent with one. A second 407 finds the
		// header present, gets null, and the 407 is returned to the caller. Null credentials mean
		// no retry at all.
		return credentials == null || response.request().header(header) != null ? null
				: response.request().newBuilder().header(header, credentials).build();
	}

	/**
	 * This method is used to get RemoteWebDriver object.
	 *
	 * @param url
	 * @param desiredCapabilities
	 * @return WebDriver
	 */
	private WebDriver getRemoteWebDriver(String url,
			DesiredCapabilities desiredCapabilities) {
		_LOGGER.debug("getRemoteWebDriver()++");
		_LOGGER.info("Creating RemoteWebDriver object for URL: " + url);
		WebDriver webDriver = null;
		try {
			// Without the factory, Selenium's default HTTP client is used. With it, an
			// HttpCommandExecutor with no extra commands routes the session requests through the
			// proxy-answering OkHttp client. new URL can throw MalformedURLException, which is
			// handled below.
			webDriver = proxyAuthClientFactory == null ? new RemoteWebDriver(new URL(url), desiredCapabilities)
					: new RemoteWebDriver(new HttpCommandExecutor(Collections.emptyMap(), new URL(url), proxyAuthClientFactory), desiredCapabilities);
			_LOGGER.info("RemoteWebDriver object is created for URL: " + url);
			// The capabilities are read back from the created session, so the log shows what the
			// server accepted rather than what was requested.
			Capabilities caps = ((RemoteWebDriver) webDriver).getCapabilities();
			_LOGGER.debug("Capabilities used by Selenium WebDriver =====> "
					+ LogUtil.getPrintalbeDesiredCapabilities(caps));
		} catch (UnsupportedCommandException e) {
			String errorMessage = "";
			// Only for Sauce does the message add the unsupported OS/browser text and the Sauce
			// platform message.
			if (GLOBALS.WEB_EXECUTION_ENVIROMENT
					.equalsIgnoreCase(CONSTANTS.ExecutionEnvironment.Sauce
							.getEnvironment())) {
				errorMessage = Messages
						.getProperty(Messages.WEBDRIVER_CREATION_FAILURE)
						+ "\n"
						+ Messages
								.getProperty(Messages.UNSUPPORTED_OSBROWSER_COMBINATION)
						+ "\n"
						+ Messages.getProperty(Messages.SAUCE_PLATFORM_LINK);
			} else {
				errorMessage = Messages
						.getProperty(Messages.WEBDRIVER_CREATION_FAILURE);
			}
			throw new QualitiaWebDriverException(errorMessage, e);
		} catch (SessionNotCreatedException | UnreachableBrowserException e) {
			String errorMessage = "Unable to create WebDriver object. Please validate your UserName, AccessKey or DesiredCapabilities. Please also check your connection.  Test execution aborted.";
			throw new QualitiaWebDriverException(errorMessage, e);
		} catch (MalformedURLException murle) {
			String errorMessage = "Unable to create WebDriver object. Please validate your UserName, AccessKey or DesiredCapabilities. Please also check your connection. Test execution aborted.";
			throw new QualitiaWebDriverException(errorMessage, murle);
		} catch (WebDriverException wde) {
			String errorMessage = "Unable to create WebDriver object. Please validate your UserName, AccessKey or DesiredCapabilities. Please also check your connection. Test execution aborted.";
			throw new QualitiaWebDriverException(errorMessage, wde);
		} catch (Exception e) {
			String errorMessage = Messages
					.getProperty(Messages.WEBDRIVER_CREATION_FAILURE);
			throw new QualitiaWebDriverException(errorMessage, e);
		}
		_LOGGER.debug("getRemoteWebDriver()--");
		return webDriver;
	}

	/**
	 * This method is used to get a local browser WebDriver object.
	 *
	 * @param browserName
	 * @param desiredCapabilities
	 * @return WebDriver
	 */
	private WebDriver getLocalWebDriver(String browserName,
			DesiredCapabilities desiredCapabilities) {
		_LOGGER.debug("getLocalWebDriver()++");
		_LOGGER.info("Creating WebDriver object for browser: " + browserName);
		WebDriver webDriver = null;
		String errorMessage;
		try {
			// Only the four exact names shown, compared case-insensitively, are accepted. For
			// example, "GoogleChrome" matches but "chrome" does not.
			if (browserName.equalsIgnoreCase("firefox")) {
				webDriver = new FirefoxDriver(desiredCapabilities);
				_LOGGER.info("FirefoxDriver object is created.");
			} else if (browserName.equalsIgnoreCase("iexplore")) {
				webDriver = new InternetExplorerDriver(desiredCapabilities);
				_LOGGER.info("InternetExplorerDriver object is created.");
			} else if (browserName.equalsIgnoreCase("googlechrome")) {
				webDriver = new ChromeDriver(desiredCapabilities);
				_LOGGER.info("ChromeDriver object is created.");
			} else if (browserName.equalsIgnoreCase("safari")) {
				webDriver = new SafariDriver(desiredCapabilities);
				_LOGGER.info("SafariDriver object is created.");
			} else {
				errorMessage = "Invalid Browser name in the config properties. Only firefox, iexplore, googlechrome, safari are valid supported browser strings Invalid browser name : "
						+ browserName;
				// This is thrown inside the try, so the catch below wraps it again with the
				// generic creation-failure message. The invalid-name text is kept as its cause.
				throw new QualitiaWebDriverException(errorMessage);
			}

			// The cast holds because the four local driver classes used above all extend
			// RemoteWebDriver.
			Capabilities caps = ((RemoteWebDriver) webDriver).getCapabilities();
			_LOGGER.debug("Capabilities used by Selenium WebDriver =====> "
					+ LogUtil.getPrintalbeDesiredCapabilities(caps));
		} catch (Exception e) {
			// Every failure, including a driver constructor that cannot find or start its browser,
			// becomes a QualitiaWebDriverException with the original exception as cause.
			errorMessage = Messages
					.getProperty(Messages.WEBDRIVER_CREATION_FAILURE);
			throw new QualitiaWebDriverException(errorMessage, e);
		}

		_LOGGER.debug("getLocalWebDriver()--");
		return webDriver;
	}
}
