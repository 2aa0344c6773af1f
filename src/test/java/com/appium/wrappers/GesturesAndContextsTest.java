package com.appium.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalletec.Driver.TestKeywords;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Swipes, the keyboard, keys, back and the switches between native and web view contexts, through
 * runs against the Appium stand-in.
 */
public class GesturesAndContextsTest {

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
	public void gesturesKeysAndContexts() throws Exception {
		run = new MobileRun("gestures", "android");
		run.run("ANDROID", "MobileNativeObjectsSyncTime=1");
		assertEquals("0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0", run.steps(1));
		// The swipe down showed the banner, in its default 6 ms.
		assertEquals("", run.phone.evaluate("//*[@resource-id='com.example.shop:id/refreshed']/@hidden"));
		String swiped = run.report(1, "//Step[@Id='2']/@ExecutionTime");
		assertTrue(swiped, swiped.compareTo("00:00:01.500") < 0);
		// Typed, keyboard hidden, then Shift+A pressed into the search field.
		assertEquals("kiwiA", run.phone.evaluate("//*[@resource-id='com.example.shop:id/search']/@text"));
		assertFalse(run.phone.isKeyboardShown());
		assertEquals(Arrays.asList("CDwindow-help CDwindow-offers"), TestKeywords.RECORDED);
		// Back closed the help web view that the Help button opened.
		assertEquals("true", run.phone.evaluate("/device/webview/@hidden"));
		BufferedImage screenshot = ImageIO.read(new File(run.runner.reportFolder(), "1/ITR_1/Capture_Images/1_1_1_1_2.png"));
		assertEquals("1080x1920", screenshot.getWidth() + "x" + screenshot.getHeight());
	}

	@Test
	public void contextsOnIOS() throws Exception {
		run = new MobileRun("gestures-ios", "ios");
		run.run("IOS", "MobileNativeObjectsSyncTime=1");
		// Step 5 selects a web view that does not exist; step 10 the one the Promo button showed,
		// which can't be attached: it ends the test case.
		assertEquals("0 0 0 0 1 0 0 0 0 1", run.steps(1));
		String log = run.infoLog(1);
		assertTrue(log.contains("Failed to select the webview having handle 'WEBVIEW_7'"));
		assertTrue(log.contains("Most likely web context is not available"));
		assertEquals(Arrays.asList("WEBVIEW_2"), TestKeywords.RECORDED);
		assertEquals("kiwi", run.phone.evaluate("//XCUIElementTypeTextField/@value"));
		assertFalse(run.phone.isKeyboardShown());
	}
}
