package com.appium.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalletec.Driver.TestKeywords;
import com.dalletec.Libraries.Messages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * OpenApp and CloseApp on Android and iOS against the Appium stand-in, and the failures OpenApp
 * reports.
 */
public class AppSessionTest {

	private MobileRun run;

	@Before
	public void clearRecorded() {
		TestKeywords.RECORDED.clear();
	}

	@After
	public void stopPhone() {
		run.phone.stop();
	}

	@Test
	public void appSession() throws Exception {
		run = new MobileRun("session", "android");
		run.run("ANDROID");
		// The phone refuses an app it does not have: the step fails and ends its test case.
		assertEquals("1", run.steps(1));
		assertTrue(run.infoLog(1).contains(Messages.ANROID_NATIVE_APP_MSG + Messages.ANDROID_INVALID_INPUTS));
		assertEquals("[]", TestKeywords.RECORDED.toString());
		// OpenApp, a check on the app's screen, CloseApp, and CloseApp with nothing open.
		assertEquals("0 0 0 0", run.steps(2));
		assertEquals("com.example.shop .MainActivity UiAutomator2", run.phone.getCapabilities().get("appPackage") + " "
				+ run.phone.getCapabilities().get("appActivity") + " " + run.phone.getCapabilities().get("automationName"));
		assertNull(run.phone.getSessionId());
		run.phone.stop();

		run = new MobileRun("session-ios", "ios");
		run.run("IOS");
		assertEquals("0 0 0", run.steps(1));
		assertEquals("com.example.shop XCUITest", run.phone.getCapabilities().get("bundleId") + " " + run.phone.getCapabilities().get("automationName"));
		assertNull(run.phone.getSessionId());
	}

	@Test
	public void noAppiumServer() throws Exception {
		run = new MobileRun("session", "android");
		run.phone.stop();
		run.run("ANDROID");
		assertEquals("1", run.steps(2));
		assertTrue(run.infoLog(2).contains(Messages.APPIUM_NOT_RUNNING));
	}
}
