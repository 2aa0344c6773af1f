package com.dalletec.Wrappers;

import static org.junit.Assert.assertEquals;

import com.dalletec.Driver.OfflineRunner;
import com.dalletec.Driver.TestKeywords;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

/**
 * Alerts and windows on local headless Chromium (suite alerts, page alerts.html: each button opens a
 * confirmation, a prompt or a window, all but the first a second after the click, and the page shows the answer).
 */
public class AlertWindowKeywordsTest {

	@Test
	public void alertsAreAnsweredAndWindowsCounted() throws Exception {
		OfflineRunner run = new OfflineRunner("alerts");
		// A screenshot taken while a prompt is open makes chromedriver dismiss it, so none is taken of passed steps.
		run.run("ENV.BASE_URL=" + new File("src/test/resources/pages").toURI(), "QualitiaExecMode=PS", "CapturePassBitMap=false");
		// Answers: the confirmation accepted on click, the later one dismissed, the prompt given "Ada" and
		// accepted; then the statuses stored by the dismissal, the text sent and the count of two windows.
		// No alert at all: the Defect status asked for, and 1 in the key.
		assertEquals(Arrays.asList("ok/cancel/0/Ada/0/0", "1"), TestKeywords.RECORDED);
		assertEquals("0 2", run.summary("concat(//TC[1]/@Status,' ',//TC[2]/@Status)"));
	}
}
