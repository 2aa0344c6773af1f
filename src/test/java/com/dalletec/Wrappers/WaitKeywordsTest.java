package com.dalletec.Wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalletec.Driver.OfflineRunner;
import com.dalletec.Driver.TestKeywords;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Waits (QualitiaExpectedConditions) on local headless Chromium. Suite waits: test case 701 waits for each
 * change that waits.html makes every half second and records the status each wait stored in its key; test
 * cases 711 to 717 each end in one unmet condition and record its key.
 */
public class WaitKeywordsTest {

	private static OfflineRunner run;

	@BeforeClass
	public static void runSuite() throws Exception {
		run = new OfflineRunner("waits");
		run.run("ENV.BASE_URL=" + new File("src/test/resources/pages").toURI(), "QualitiaExecMode=PS", "CapturePassBitMap=false");
	}

	@Test
	public void conditionsAreWaitedFor() throws Exception {
		assertEquals("Existence=0+NonExistence=0+Clickability=0+Visibility=0+Selection=0+SelectionStateToBe=0+AttributeToBe=0"
				+ "+InnerTextMatchesPattern=0+NumberOfElementsToBe=0+ChildElement=0+Staleness=0+TitleToBe=0+URLContains=0"
				+ "+JavaScriptReturnsValue=0+NonClickability=0+AttributeNotToBe=0+AttributeToBeEmpty=0+InnerTextToBe=0"
				+ "+InnerTextNotContains=0+NumberOfElementsToBeMoreThan=0+TitleContains=0+URLPattern=0"
				+ "+JavaScriptThrowsNoExceptions=0+yes", TestKeywords.RECORDED.get(0));
		assertEquals("0", run.summary("//TC[@TcId='701']/@Status"));
	}

	/**
	 * An unmet condition returns the status its parameter names (default Fail) and stores 1 in the key; an
	 * invalid time-out and a missing object (the parent of WaitForChildElement too) fail whatever the parameter
	 * says, while a missing child is an unmet condition.
	 */
	@Test
	public void unmetConditionsGiveTheirStatus() throws Exception {
		String statuses = "";
		for (String tc : Arrays.asList("711", "712", "713", "714", "715", "716", "717"))
			statuses += run.summary("//TC[@TcId='" + tc + "']/@Status") + " ";
		assertEquals("2 0 1 1 1 2 1 ", statuses);
		assertEquals(Collections.nCopies(7, "1"), TestKeywords.RECORDED.subList(1, 8));
		// The one-second time-out of 711 is waited out: seconds, not milliseconds.
		String[] time = run.summary("//TC[@TcId='711']/@ExecutionTime").split(":");
		assertTrue(Arrays.toString(time), Double.parseDouble(time[2]) >= 1);
	}
}
