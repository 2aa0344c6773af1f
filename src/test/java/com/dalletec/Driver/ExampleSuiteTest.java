package com.dalletec.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Run a suite: the example suite runs on local headless Chromium and its report is published.
 */
public class ExampleSuiteTest {

	@Test
	public void exampleSuiteIsRunAndReported() throws Exception {
		OfflineRunner run = new OfflineRunner("../../../../example/suite");
		run.run("ENV.BASE_URL=" + new File("example/pages").toURI().toString());
		File report = run.reportFolder();
		String lines = new String(Files.readAllBytes(new File(report, "report.txt").toPath()), StandardCharsets.UTF_8);
		assertTrue(lines, lines.contains("TC|1|") && lines.contains("TC|2|") && lines.contains("TCIteration|1|2|"));
		assertEquals("0 2", run.summary("concat(//TC[@RunId='1']/@Status, ' ', //TC[@RunId='2']/@Status)"));
		assertTrue(run.summary("//TC[@RunId='2']/@endTime").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3}"));
		assertTrue(run.summary("//Suite/@ExecutionTime").matches("\\d+:\\d+:\\d+"));
		assertTrue(new File(report, "2/ITR_1/InfoLog.html").length() > 0);
		// Every step of the defect iteration has its screenshot, the last one of the failed verification.
		assertEquals(5, new File(report, "2/ITR_1/Capture_Images").list().length);
		assertTrue(new File(report, "2/ITR_1/Capture_Images/2_1_2_1_5.png").length() > 0);

		ChromeDriver browser = OfflineRunner.reportBrowser();
		try {
			browser.get(new File(report, "SummaryReport.html").toURI().toString());
			List<WebElement> rows = browser.findElements(By.cssSelector("tr.tc"));
			assertEquals(2, rows.size());
			assertTrue(rows.get(0).getText(), rows.get(0).getText().startsWith("Valid login Login Passed"));
			assertTrue(rows.get(1).getText(), rows.get(1).getText().contains("Wrong password Login Defect"));
		} finally {
			browser.quit();
		}
	}
}
