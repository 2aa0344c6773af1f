package com.dalletec.Libraries;

import com.dalletec.CI.CIFactory;
import com.dalletec.CI.CIHandler;
import com.dalletec.exceptions.InvalidPropertiesException;
import com.dalletec.exceptions.QualitiaRuntimeException;
import com.dalletec.exceptions.SeNotRunningException;

import org.apache.log4j.Logger;

/**
 * Internet Explorer launcher: IEDriverServer from IEDriverPath, the default profile, no headless
 * runs.
 */
public class InternetExplorerLauncher extends BrowserLauncher {
	private static final Logger _LOGGER = Logger.getLogger(InternetExplorerLauncher.class);
	private static final CIHandler _CIH = CIFactory.getInstance(GLOBALS.CONFIG_CITOOL);

	@Override
	public void launch() throws SeNotRunningException, InvalidPropertiesException {
		if (GLOBALS.CONFIG_IE_DRIVERPATH != null && !GLOBALS.CONFIG_IE_DRIVERPATH.isEmpty())
			System.setProperty("webdriver.ie.driver", GLOBALS.CONFIG_IE_DRIVERPATH);
		startDriver(CONSTANTS.IEXPLORE);
	}

	@Override
	public void launch(String profilePath) throws SeNotRunningException, InvalidPropertiesException {
		String msg = "profilePath=" + profilePath + ". Custom Profile not supported on Internet Explorer. Launching it with default profile";
		_LOGGER.debug(msg);
		_CIH.writeToBuildOutput(msg);
		launch();
	}

	@Override
	public void launchHeadless(String browserBinaryPath) {
		launchHeadless(browserBinaryPath, null, null);
	}

	@Override
	public void launchHeadless(String browserBinaryPath, String profilePath) {
		launchHeadless(browserBinaryPath, null, null);
	}

	@Override
	public void launchHeadless(String browserBinaryPath, String profilePath, String display) {
		String msg = "Headless execution is not supported on Internet Explorer.";
		_LOGGER.error(msg);
		_CIH.writeToBuildOutput(msg);
		throw new QualitiaRuntimeException(msg);
	}
}
