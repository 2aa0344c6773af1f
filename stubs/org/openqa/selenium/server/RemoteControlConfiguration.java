/*
 * Stand-in for the configuration of the Selenium RC server (org.openqa.selenium.server.RemoteControlConfiguration
 * of selenium-server 2.53.1, whose jar clashes with Selenium 3 on the class path). It holds only the settings that
 * the SeleniumServer stand-in beside it uses.
 */
package org.openqa.selenium.server;

/**
 * The settings of one RC server: its port, the command timeout, debug logging, the browser string forced on every
 * session and whether every SSL certificate is trusted.
 */
public class RemoteControlConfiguration {

	private int port = 4444;
	private int timeoutInSeconds = 30 * 60;
	private boolean debugMode;
	private String forcedBrowserMode;
	private boolean trustAllSSLCertificates;

	/**
	 * @return the port the server listens on (4444 unless set)
	 */
	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	/**
	 * @return the seconds a command may take before it fails (30 minutes unless set)
	 */
	public int getTimeoutInSeconds() {
		return timeoutInSeconds;
	}

	public void setTimeoutInSeconds(int timeoutInSeconds) {
		this.timeoutInSeconds = timeoutInSeconds;
	}

	/**
	 * @return true when every command is logged at INFO rather than DEBUG
	 */
	public boolean isDebugMode() {
		return debugMode;
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	/**
	 * @return the browser string used for every new session instead of the one the client sends, or null/empty
	 */
	public String getForcedBrowserMode() {
		return forcedBrowserMode;
	}

	public void setForcedBrowserMode(String forcedBrowserMode) {
		this.forcedBrowserMode = forcedBrowserMode;
	}

	/**
	 * @return true when the browsers accept any SSL certificate
	 */
	public boolean trustAllSSLCertificates() {
		return trustAllSSLCertificates;
	}

	public void setTrustAllSSLCertificates(boolean trustAllSSLCertificates) {
		this.trustAllSSLCertificates = trustAllSSLCertificates;
	}
}
