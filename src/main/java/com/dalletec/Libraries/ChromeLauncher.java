package com.dalletec.Libraries;

import com.dalletec.exceptions.InvalidPropertiesException;
import com.dalletec.exceptions.SeNotRunningException;

import org.apache.log4j.Logger;

/**
 * Chrome (or Chromium) launcher. The driver is ChromeDriverPath; the browser binary, profile and
 * other options come from googlechromedc.properties.
 */
public class ChromeLauncher extends BrowserLauncher {
	private static final Logger _LOGGER = Logger.getLogger(ChromeLauncher.class);

	private void start(boolean headless) throws SeNotRunningException, InvalidPropertiesException {
		if (GLOBALS.CONFIG_CHROME_DRIVERPATH != null && !GLOBALS.CONFIG_CHROME_DRIVERPATH.isEmpty())
			System.setProperty("webdriver.chrome.driver", GLOBALS.CONFIG_CHROME_DRIVERPATH);
		GLOBALS.setChromeHeadless(headless);
		startDriver(CONSTANTS.CHROME);
	}

	@Override
	public void launch() throws SeNotRunningException, InvalidPropertiesException {
		start(false);
	}

	@Override
	public void launch(String profilePath) throws SeNotRunningException, InvalidPropertiesException {
		_LOGGER.debug("profilePath=" + profilePath + ". Chrome takes its profile from the args of googlechromedc.properties (--user-data-dir).");
		start(false);
	}

	@Override
	public void launchHeadless(String browserBinaryPath) throws SeNotRunningException, InvalidPropertiesException {
		launchHeadless(browserBinaryPath, null, null);
	}

	@Override
	public void launchHeadless(String browserBinaryPath, String profilePath) throws SeNotRunningException, InvalidPropertiesException {
		launchHeadless(browserBinaryPath, profilePath, null);
	}

	@Override
	public void launchHeadless(String browserBinaryPath, String profilePath, String display) throws SeNotRunningException, InvalidPropertiesException {
		_LOGGER.debug("Headless Chrome: binaryPath=" + browserBinaryPath + " profilePath=" + profilePath + " display=" + display
				+ ". The binary and profile are taken from googlechromedc.properties.");
		start(true);
	}
}
