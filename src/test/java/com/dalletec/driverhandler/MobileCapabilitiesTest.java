package com.dalletec.driverhandler;

import static org.junit.Assert.assertEquals;

import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.QualitiaMobile;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

import appiumstub.AppiumStub;

/**
 * A number in androiddc.properties goes to Appium as a number, except platformVersion: a mobile
 * browser session reads it back as text.
 */
public class MobileCapabilitiesTest {

	@Test
	public void platformVersionStaysText() throws Exception {
		File config = Files.createTempDirectory("config").toFile();
		FileUtils.writeStringToFile(new File(config, "androiddc.properties"), "platformVersion=11\nnewCommandTimeout=120\n", StandardCharsets.UTF_8);
		FileUtils.writeStringToFile(new File(config, "androidchromedc.properties"), "", StandardCharsets.UTF_8);
		AppiumStub phone = new AppiumStub(0, new File("src/test/resources/suites/mobile/android.xml"));
		phone.start();
		try {
			GLOBALS.DCAP_PROPERTIES_PATH = config.getPath();
			GLOBALS.appiumServerURL = phone.getURL();
			GLOBALS.mobileBrowserName = "Chrome";
			QualitiaMobile.createAppiumDriverForWebApp();
			assertEquals("11", QualitiaMobile.getMobileOSVersion());
			assertEquals("11 120", phone.getCapabilities().get("platformVersion") + " " + phone.getCapabilities().get("newCommandTimeout"));
			assertEquals(Integer.class, phone.getCapabilities().get("newCommandTimeout").getClass());
		} finally {
			QualitiaMobile.quitMobileDriver();
			phone.stop();
		}
	}
}
