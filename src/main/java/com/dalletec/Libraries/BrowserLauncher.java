package com.dalletec.Libraries;

import com.dalletec.Driver.Controller;
import com.dalletec.UtilLib.FwUtil;
import com.dalletec.UtilLib.StepSnapshot;
import com.dalletec.driverhandler.WebDriverHandler;
import com.dalletec.exceptions.InvalidPropertiesException;
import com.dalletec.exceptions.SeNotRunningException;

import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;

/**
 * Starts one browser for QualitiaSelenium and serves it: navigation, screenshots and downloads.
 */
public abstract class BrowserLauncher {
	private static final Logger _LOGGER = Logger.getLogger(BrowserLauncher.class);

	/** Names of the partial files browsers write while a download is running. */
	private static final String[] PARTIAL_DOWNLOADS = { ".crdownload", ".part", ".partial" };

	public abstract void launch() throws SeNotRunningException, InvalidPropertiesException;

	public abstract void launch(String profilePath) throws SeNotRunningException, InvalidPropertiesException;

	public abstract void launchHeadless(String browserBinaryPath) throws SeNotRunningException, InvalidPropertiesException;

	public abstract void launchHeadless(String browserBinaryPath, String profilePath) throws SeNotRunningException, InvalidPropertiesException;

	public abstract void launchHeadless(String browserBinaryPath, String profilePath, String display)
			throws SeNotRunningException, InvalidPropertiesException;

	/**
	 * Creates the driver of the browser and gives it the configured page load time-out.
	 */
	protected void startDriver(String browserName) throws SeNotRunningException, InvalidPropertiesException {
		QualitiaSelenium.setDriver(new WebDriverHandler().getWebDriver(browserName));
		QualitiaSelenium.getDriver().manage().timeouts().pageLoadTimeout(QualitiaSelenium.getPageLoadTimeout(), TimeUnit.SECONDS);
	}

	/**
	 * Opens the URL in the browser.
	 */
	public void launchDriver(String url) {
		QualitiaSelenium.getDriver().get(url);
	}

	/**
	 * Moves the file the browser downloaded last into the folder under the given name, once the
	 * download has finished (within the page load time-out).
	 * @return 0 when the file is moved, 1 when there is no finished download
	 */
	public int downloadFile(String downloadLocation, String fileName) throws Exception {
		File downloads = new File(System.getProperty("user.home"), "Downloads");
		long started = System.currentTimeMillis();
		long deadline = started + QualitiaSelenium.getPageLoadTimeout() * 1000;
		File latest = null;
		do {
			latest = null;
			File[] files = downloads.listFiles();
			for (int i = 0; files != null && i < files.length; i++) {
				if (files[i].isFile() && (latest == null || files[i].lastModified() > latest.lastModified()))
					latest = files[i];
			}
			if (latest != null && !isPartialDownload(latest) && latest.lastModified() >= started)
				break;
			Thread.sleep(QualitiaSelenium.getPollingInterval());
		} while (System.currentTimeMillis() < deadline);
		if (latest == null || isPartialDownload(latest) || latest.lastModified() < started) {
			_LOGGER.error("No finished download in " + downloads);
			return 1;
		}
		File target = new File(downloadLocation, (fileName == null || fileName.isEmpty()) ? latest.getName() : fileName);
		FileUtils.moveFile(latest, target);
		_LOGGER.debug("Download moved to " + target);
		return 0;
	}

	private static boolean isPartialDownload(File file) {
		for (String partial : PARTIAL_DOWNLOADS) {
			if (file.getName().endsWith(partial))
				return true;
		}
		return false;
	}

	/**
	 * Queues the step's screenshot, of the browser page (mode BROWSER) or of the whole screen, when
	 * the Capture*BitMap setting of the step's result asks for it.
	 */
	public void takeScreenshot(int result, String path, String mode) throws Exception {
		if (!FwUtil.isSnapshotWanted(result))
			return;
		BufferedImage image;
		if (CONSTANTS.SCR_MODE_BROWSER.equalsIgnoreCase(mode))
			image = ImageIO.read(new ByteArrayInputStream(((TakesScreenshot) QualitiaSelenium.getDriver()).getScreenshotAs(OutputType.BYTES)));
		else
			image = new Robot().createScreenCapture(new Rectangle(Toolkit.getDefaultToolkit().getScreenSize()));
		Controller.abqSnapshot.put(new StepSnapshot(image, path + "." + CONSTANTS.SNAPSHOT_EXTENSION(), CONSTANTS.SNAPSHOT_EXTENSION(), false));
	}
}
