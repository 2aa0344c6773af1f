package com.appium.wrappers;

import static org.junit.Assert.assertEquals;

import com.dalletec.Driver.TestKeywords;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Every MobileList and MobileGrid keyword, through runs against the Appium stand-in.
 */
public class ListsAndGridsTest {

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
	public void listsAndGrids() throws Exception {
		run = new MobileRun("lists", "android");
		run.run("ANDROID", "MobileNativeObjectsSyncTime=1");
		// Steps 19 and 30 select and deselect a check box that is not shown, and the next clicks in an
		// empty list: they fail, and the test case goes on.
		assertEquals("0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 1 0 0 0 0 0 0 0 0 0 0 1 1 0 0", run.steps(1));
		// List: items, members, Banana, Cherry, max and min price; grid: Blue, Green, max and min stock.
		assertEquals(Arrays.asList("4 3 2 3 3 2 3 2 2 3"), TestKeywords.RECORDED);
		assertEquals("true false", picked(2) + " " + picked(1));
		assertEquals("true false", run.phone.evaluate("//android.widget.GridView/*[1]/*[3]/@checked") + " "
				+ run.phone.evaluate("//android.widget.GridView/*[2]/*[3]/@checked"));
		// ClickElement and ClickElementInCell clicked Apple and Red, which show their details.
		assertEquals("", run.phone.evaluate("//*[@resource-id='com.example.shop:id/detail']/@hidden")
				+ run.phone.evaluate("//*[@resource-id='com.example.shop:id/picked']/@hidden"));
	}

	/**
	 * On iOS list item members are the children of each cell, read from one flattened list.
	 */
	@Test
	public void listOnIOS() throws Exception {
		run = new MobileRun("lists-ios", "ios");
		run.run("IOS", "MobileNativeObjectsSyncTime=1");
		assertEquals("0 0 0 0 0 0 0 0", run.steps(1));
		assertEquals(Arrays.asList("3 2 3"), TestKeywords.RECORDED);
	}

	private String picked(int item) {
		return run.phone.evaluate("//*[@resource-id='com.example.shop:id/products']/*[" + item + "]/*[3]/@checked");
	}
}
