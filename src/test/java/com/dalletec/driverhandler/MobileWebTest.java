package com.dalletec.driverhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.appium.wrappers.MobileRun;

import org.junit.After;
import org.junit.Test;

/**
 * SwitchWebExecutionPlatform("Mobile") opens Chrome on the Appium stand-in's phone, and the web
 * keywords then act on its page.
 */
public class MobileWebTest {

	private MobileRun run;

	@After
	public void stopPhone() {
		run.phone.stop();
	}

	@Test
	public void mobileBrowser() throws Exception {
		run = new MobileRun("web", "android");
		run.run("ANDROID", "MobileBrowser=googlechrome", "MobileNativeObjectsSyncTime=1");
		assertEquals("0 0 0 0 0 0 0 0", run.steps(1));
		assertEquals("Chrome 91.0", run.report(1, "concat(/TC/@MobileBrowser, ' ', /TC/@MobileBrowserVersion)"));
		assertEquals("Chrome", run.phone.getCapabilities().get("browserName"));
		assertEquals("apples checked", run.phone.evaluate("concat(//input[@id='q']/@value, ' ', //input[@id='remember']/@checked)"));
		assertNull(run.phone.getSessionId());
	}
}
