package com.dalletec.Libraries;

import com.dalletec.CI.CIFactory;
import com.dalletec.CI.CIHandler;
import com.dalletec.driverhandler.WebDriverHandler;
import com.dalletec.exceptions.InvalidPropertiesException;
import com.dalletec.exceptions.QualitiaRuntimeException;
import com.dalletec.exceptions.SeNotRunningException;

import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**
 * Safari launcher. Custom profiles, headless runs and downloads are refused or ignored, and only
 * the default-profile launch drives the browser.
 */
public class SafariLauncher extends BrowserLauncher {
    private static final Logger _LOGGER = Logger.getLogger(SafariLauncher.class);
    private static final CIHandler _CIH = CIFactory.getInstance(GLOBALS.CONFIG_CITOOL);

    /*
     * Launch the Safari Browser with the default profile; custom profiles are not supported
     */
    @Override
    public void launch(final String profilePath) throws SeNotRunningException, InvalidPropertiesException {
        // profilePath is only logged. The browser always starts with the default profile.
        String msg = "profilePath=" + profilePath + ". Custom Profile not supported on Safari. Launching Safari with default profile";
        _LOGGER.debug(msg);
        _CIH.writeToBuildOutput(msg);

        launch();
    }

    @Override
    public void launchDriver(final String url) {
        _LOGGER.debug("Calling launchDriver()");
        // The new thread takes the caller's name, so log lines from the navigation show the same
        // thread name as the caller.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                QualitiaSelenium.getDriver().get(url);
            }
        }, Thread.currentThread().getName());

        t.start();
        try {
            // Waits at most the page load time-out (seconds), or without limit if that value is
            // 0. On timeout this returns while navigation continues in the background thread.
            // Exceptions thrown by get(url) stay in that thread and are not caught here.
            t.join(QualitiaSelenium.getPageLoadTimeout() * 1000);
            _LOGGER.debug("Thread wait >>" + QualitiaSelenium.getPageLoadTimeout());
        } catch (Exception ex) {
            String errMsg = "Exception while launching Safari.";
            _LOGGER.error(errMsg, ex);
            _CIH.logErrorMessage("ERROR", errMsg, ex);
        }
    }

    /*
     * Launch the Safari Browser
     */
    @Override
    public void launch() throws SeNotRunningException, InvalidPropertiesException {
        QualitiaSelenium.setDriver(new WebDriverHandler().getWebDriver("safari"));
        // This call reads the same timeout value in seconds.
        QualitiaSelenium.getDriver().manage().timeouts().pageLoadTimeout(QualitiaSelenium.getPageLoadTimeout(), TimeUnit.SECONDS);
    }

    /*
     * Headless execution is not supported on Safari
     */
    @Override
    public void launchHeadless(String browserBinaryPath) {
        launchHeadless(browserBinaryPath, null, null);
    }

    /*
     * Headless execution is not supported on Safari
     */
    @Override
    public void launchHeadless(String browserBinaryPath, String profilePath) {
        // profilePath is dropped. Every overload ends in the three-argument version, which always
        // throws.
        launchHeadless(browserBinaryPath, null, null);
    }

    /*
     * Headless execution is not supported on Safari
     */
    @Override
    public void launchHeadless(String browserBinaryPath, String profilePath, String display) {
        String msg = "Headless execution is not supported on Safari.";
        _LOGGER.error(msg);
        _CIH.writeToBuildOutput(msg);
        throw new QualitiaRuntimeException(msg);
    }

    /*
     * Download File is not supported on Safari
     */
    @Override
    public int downloadFile(String downloadLocation, String fileName) throws Exception {
        String msg = "Download File is currently not supported for Safari...";
        _LOGGER.debug(msg);
        _CIH.writeToBuildOutput(msg);
        // Always 1 without touching the file system. Both arguments are unused.
        return 1;
    }


}
