package com.dalletec.Libraries;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.openqa.selenium.server.RemoteControlConfiguration;
import org.openqa.selenium.server.SeleniumServer;

/**
 * Starts and stops the in-process Selenium RC server that a ToolName=SELENIUM run drives through
 * DefaultSelenium, configured from the S* settings of the run's properties file.
 */
public class QualitiaSeleniumServer {

	private static final Logger _LOGGER = Logger.getLogger(QualitiaSeleniumServer.class);

	/**
	 * Reads SPort, STimeout, SDebug, SForcedBrowserMode and STrustAllSSLCertificates from the
	 * properties file and starts the server on SPort. An empty STimeout keeps the server's default.
	 * 
	 * @param propFilePath the run's temp properties file
	 * @return the running server, or null when it could not be started (unreadable file, SPort
	 *         or STimeout not a number, port taken, ...)
	 */
	public static SeleniumServer startSeleniumServer(String propFilePath) {
		try {
			Properties props = new Properties();
			try (InputStream is = new FileInputStream(propFilePath)) {
				props.load(is);
			}
			RemoteControlConfiguration configuration = new RemoteControlConfiguration();
			configuration.setPort(Integer.parseInt(props.getProperty("SPort", "").trim()));
			String timeout = props.getProperty("STimeout", "").trim();
			if (!timeout.isEmpty())
				configuration.setTimeoutInSeconds(Integer.parseInt(timeout));
			configuration.setDebugMode(Boolean.parseBoolean(props.getProperty("SDebug", "").trim()));
			configuration.setForcedBrowserMode(props.getProperty("SForcedBrowserMode", "").trim());
			configuration.setTrustAllSSLCertificates(Boolean.parseBoolean(props.getProperty("STrustAllSSLCertificates", "").trim()));

			SeleniumServer server = new SeleniumServer(configuration);
			server.start();
			_LOGGER.info("Selenium server started on port " + configuration.getPort());
			return server;
		} catch (Exception e) {
			_LOGGER.error("Selenium server could not be started with the settings of " + propFilePath, e);
			return null;
		}
	}

	/**
	 * Stops the server and the browser sessions still open on it; a stopped server is left as it is.
	 */
	public static void stopSeleniumServer(SeleniumServer server) {
		server.stop();
		_LOGGER.info("Selenium server stopped");
	}
}
