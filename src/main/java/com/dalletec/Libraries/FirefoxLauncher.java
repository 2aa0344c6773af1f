package com.dalletec.Libraries;

import com.dalletec.exceptions.InvalidPropertiesException;
import com.dalletec.exceptions.SeNotRunningException;

/**
 * Firefox launcher: geckodriver from FirefoxDriverPath, the browser binary from BrowserBinaryPath
 * and the profile folder given to launch.
 */
public class FirefoxLauncher extends BrowserLauncher {

	private void start(boolean headless, String binaryPath, String profilePath) throws SeNotRunningException, InvalidPropertiesException {
		if (GLOBALS.CONFIG_FF_DRIVERPATH != null && !GLOBALS.CONFIG_FF_DRIVERPATH.isEmpty())
			System.setProperty("webdriver.gecko.driver", GLOBALS.CONFIG_FF_DRIVERPATH);
		if (binaryPath != null && !binaryPath.isEmpty())
			System.setProperty("webdriver.firefox.bin", binaryPath);
		GLOBALS.setFirefoxHeadless(headless);
		GLOBALS.FIREFOX_PROFILE_PATH_FROM_LAUNCH = profilePath;
		startDriver(CONSTANTS.FIREFOX);
	}

	@Override
	public void launch() throws SeNotRunningException, InvalidPropertiesException {
		start(false, null, null);
	}

	@Override
	public void launch(String profilePath) throws SeNotRunningException, InvalidPropertiesException {
		start(false, null, profilePath);
	}

	@Override
	public void launchHeadless(String browserBinaryPath) throws SeNotRunningException, InvalidPropertiesException {
		start(true, browserBinaryPath, null);
	}

	@Override
	public void launchHeadless(String browserBinaryPath, String profilePath) throws SeNotRunningException, InvalidPropertiesException {
		start(true, browserBinaryPath, profilePath);
	}

	@Override
	public void launchHeadless(String browserBinaryPath, String profilePath, String display) throws SeNotRunningException, InvalidPropertiesException {
		start(true, browserBinaryPath, profilePath);
	}
}
