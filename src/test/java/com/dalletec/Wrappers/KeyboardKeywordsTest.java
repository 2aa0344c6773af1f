package com.dalletec.Wrappers;

import static org.junit.Assert.assertEquals;

import com.dalletec.Driver.OfflineRunner;
import com.dalletec.Driver.TestKeywords;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

/**
 * Keyboard on local Chromium, into the edit box of keys.html: sendKeySequence through WebDriverKeysHandler
 * (suite keys), and OS-level keys through RobotKeysHandler from the keyword class RobotKeys (suite
 * robotkeys), which needs a display.
 */
public class KeyboardKeywordsTest {

	@Before
	public void clearRecorded() {
		TestKeywords.RECORDED.clear();
	}

	@Test
	public void keySequenceIsSent() throws Exception {
		OfflineRunner run = new OfflineRunner("keys");
		run.run("ENV.BASE_URL=" + new File("src/test/resources/pages").toURI());
		// {CLICK} abc {SHIFT} def {SHIFT} {LEFT} {BACKSPACE} x, then {CTRL} a {CTRL} new {HOME} {DEL}
		assertEquals(Arrays.asList("abcDxF/ew"), TestKeywords.RECORDED);
		assertEquals("0", run.summary("//TC/@Status"));
	}

	/**
	 * Chromium runs with a window on the display DISPLAY names (CI runs the tests under xvfb-run); without one the
	 * test is skipped.
	 */
	@Test
	public void osKeysAreTyped() throws Exception {
		Assume.assumeNotNull(System.getenv("DISPLAY"));
		OfflineRunner run = new OfflineRunner("robotkeys");
		run.run("ENV.BASE_URL=" + new File("src/test/resources/pages").toURI(), "HeadlessMode=false");
		// hello (pasted) {BACKSPACE} +x {HOME} {DEL}
		assertEquals(Collections.singletonList("ellX"), TestKeywords.RECORDED);
		// A key name RobotKeysHandler does not map gives a defect.
		assertEquals("0 2", run.summary("concat(//TC[1]/@Status,' ',//TC[2]/@Status)"));
	}
}
