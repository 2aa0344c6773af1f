package com.dalletec.Driver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * CI output: with CI_Tool=JENKINS the build log gets plain lines.
 */
public class CIOutputJenkinsTest {

	@Test
	public void jenkinsPlainLines() throws Exception {
		OfflineRunner run = new OfflineRunner("flow");
		String output = OfflineRunner.console(() -> run.run("CI_Tool=JENKINS"));
		assertTrue(output, output.contains("Test started: Branches"));
		assertTrue(output, output.contains("Test OnError ExitTask: Failed"));
		assertTrue(output, output.contains("PASS_COUNT=3"));
		assertFalse(output, output.contains("##teamcity"));
	}
}
