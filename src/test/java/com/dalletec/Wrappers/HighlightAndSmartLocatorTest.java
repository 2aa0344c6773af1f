package com.dalletec.Wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalletec.Driver.OfflineRunner;
import com.dalletec.Driver.TestKeywords;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/**
 * Highlight and SmartLocator on local headless Chromium: with ExecutionHighlight=true the element a step
 * acts on is outlined during the step and given its own border back after it; an object whose locator no
 * longer matches is found again from its validation data (ObjectValidator with validator.js), and the step
 * goes on.
 */
public class HighlightAndSmartLocatorTest {

	private static final String PAGES = "ENV.BASE_URL=" + new File("src/test/resources/pages").toURI();

	@Before
	public void clearRecorded() {
		TestKeywords.RECORDED.clear();
	}

	@Test
	public void elementActedOnIsOutlinedAndRestored() throws Exception {
		OfflineRunner run = new OfflineRunner("highlight");
		run.run(PAGES, "ExecutionHighlight=true");
		assertEquals(StepResults.of(run, 1).toString(), "0", run.summary("//TC/@Status"));
		// the border Go has while a step reads its style, and while a step clicks it
		assertEquals("border: 3px solid red;|3px solid red", TestKeywords.RECORDED.get(0));
		// afterwards Go has its own border again, and the input, which had none, still has none
		String after = TestKeywords.RECORDED.get(1);
		assertTrue(after, after.contains("id=\"go\" style=\"border: 1px dotted blue;\"") && after.contains("id=\"name\" style=\"\"")
				&& !after.contains("red"));
	}

	@Test
	public void nothingIsOutlinedWhenHighlightIsOff() throws Exception {
		OfflineRunner run = new OfflineRunner("highlight");
		run.run(PAGES, "ExecutionHighlight=false");
		assertEquals("border: 1px dotted blue;|1px dotted blue", TestKeywords.RECORDED.get(0));
	}

	@Test
	public void elementsAreFoundAgainFromTheirValidationData() throws Exception {
		OfflineRunner run = new OfflineRunner("smart");
		run.run(PAGES);
		// Log in has lost its id "login" and is found from the ObjectData of Objects.xml; the city input,
		// read once, is found from the data captured then after Rename changed its id, and later steps
		// use the XPath found.
		assertEquals(StepResults.of(run, 1).toString(), "0", run.summary("//TC[@RunId='1']/@Status"));
		assertEquals(Arrays.asList("signed in|Paris|Lyon"), TestKeywords.RECORDED);
		// data that matches no element of the page, and an object without SmartLocator, fail the step
		assertEquals(Arrays.asList("OpenURL=0", "Click=1", "Click=1"), StepResults.of(run, 2));
	}
}
