package com.appium.wrappers;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/**
 * Check boxes, radio buttons and drop downs of the app, through a run against the Appium stand-in.
 */
public class ChoicesTest {

	private MobileRun run;

	@After
	public void stopPhone() {
		run.phone.stop();
	}

	@Test
	public void checkBoxesRadioButtonsAndDropDowns() throws Exception {
		run = new MobileRun("choices", "android");
		run.run("ANDROID", "MobileNativeObjectsSyncTime=1");
		// Step 10 selects the radio button that is not shown: it fails, and the test case goes on.
		assertEquals("0 0 0 0 0 0 0 0 0 1 0 0 0 0", run.steps(1));
		assertEquals("true false false", checked("agree") + " " + checked("news") + " " + checked("gift"));
		assertEquals("false true false", checked("standard") + " " + checked("express") + " " + checked("pickup"));
		// The size drop down lists CheckedTextViews, the colour one TextViews with the id android:id/text1.
		assertEquals("L true", run.phone.evaluate("//*[@resource-id='com.example.shop:id/size']/*/@text") + " "
				+ run.phone.evaluate("//*[@resource-id='com.example.shop:id/sizes']/*[@text='L']/@checked"));
		assertEquals("Blue", run.phone.evaluate("//*[@resource-id='com.example.shop:id/colour']/*/@text"));
	}

	private String checked(String id) {
		return run.phone.evaluate("//*[@resource-id='com.example.shop:id/" + id + "']/@checked");
	}
}
