package com.dalletec.Driver;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * CI output: with CI_Tool=TEAMCITY each test and the report's counts reach the build log as
 * TeamCity service messages.
 */
public class CIOutputTeamCityTest {

	@Test
	public void teamCityServiceMessages() throws Exception {
		OfflineRunner run = new OfflineRunner("flow");
		String output = OfflineRunner.console(() -> run.run("CI_Tool=TEAMCITY"));
		assertTrue(output, output.contains("##teamcity[testStarted name='Branches']"));
		assertTrue(output, output.contains("##teamcity[testFailed name='OnError ExitTask' message='Failed'"));
		assertTrue(output, output.contains("##teamcity[testFinished name='Exit suite']"));
		assertTrue(output, output.contains("##teamcity[buildStatisticValue key='TEST_COUNT' value='6']"));
		assertTrue(output, output.contains("##teamcity[buildStatisticValue key='NE_COUNT' value='1']"));
		assertTrue(output, output.contains("##teamcity[setParameter name='reportfilename' value='SummaryReport.html']"));
	}
}
