package com.appium.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalletec.Driver.TestKeywords;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Actions and checks on single elements of the app, through a run against the Appium stand-in.
 */
public class ElementActionsTest {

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
	public void elementActions() throws Exception {
		run = new MobileRun("elements", "android");
		// Lookups wait up to 5 s for an object, WaitForObject(false) must not.
		run.run("ANDROID", "MobileNativeObjectsSyncTime=5");
		// Step 3 waits up to 3 s for the progress bar that goes 1 s after Load; step 10 expects the
		// disabled Pay button enabled (2); step 17 swipes up until the footer, the fourth item a
		// swipe reveals, shows; step 18 finds the title still there.
		assertEquals("0 0 0 0 0 0 0 0 0 2 0 0 0 0 0 0 0 1 0 0", run.steps(1));
		assertTrue(stepTime(3), stepTime(3).compareTo("00:00:03") < 0);
		assertTrue(stepTime(18), stepTime(18).compareTo("00:00:01.500") < 0);
		assertEquals(Arrays.asList("false true android.widget.TextView kiwi"), TestKeywords.RECORDED);
		assertEquals("kiwi", run.phone.evaluate("//*[@resource-id='com.example.shop:id/search']/@text"));
		assertEquals("", run.phone.evaluate("//*[@resource-id='com.example.shop:id/menu']/@hidden"));
		assertEquals("", run.phone.evaluate("//*[@resource-id='com.example.shop:id/footer']/@hidden"));
	}

	private String stepTime(int step) throws Exception {
		return run.report(1, "//Step[@Id='" + step + "']/@ExecutionTime");
	}
}
