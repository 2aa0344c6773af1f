package com.dalletec.jira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalletec.Driver.OfflineRunner;
import com.dalletec.Driver.TestKeywords;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import jirastub.JiraStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Document;

/**
 * Offline runs of the suite "jira" (a test case Checkout whose iteration 2 ends as a defect, then one that
 * passes and one that fails) with AutoCreateJiraDefect=true against the JIRA stand-in.
 */
public class JiraDefectTest {

	private static final String SECRET_KEY = "0123456789abcdef";
	private static final String ZIP_NAME = "Report_Checkout_Iteration_2.zip";

	private JiraStub jira;

	@Before
	public void startJira() throws Exception {
		TestKeywords.RECORDED.clear();
		jira = new JiraStub(0, "qa.bot", "s3cret");
		jira.start();
	}

	@After
	public void stopJira() {
		jira.stop();
	}

	@Test
	public void defectFiled() throws Exception {
		String console = run(jira.getURL(), "s3cret", false, false);
		assertEquals(console, 1, jira.getIssues().size());
		JiraStub.Issue bug = jira.getIssues().get(0);
		assertEquals("Iteration - 2 of Test Case - Checkout (Scenario: Gift cards) in Suite - Smoke \"Kasse\" C:\\Prüfung failed with defect",
				bug.getSummary());
		assertEquals(Arrays.asList("PRJ", "Bug", "High", "[QualitiaOfflineExecution]"),
				Arrays.asList(bug.getProject(), bug.getIssueType(), bug.getPriority(), bug.getLabels().toString()));
		assertTrue(console, console.contains(jira.getURL() + "/browse/PRJ-1"));
		assertTrue(bug.getAttachments().isEmpty());
	}

	@Test
	public void reportAttached() throws Exception {
		run(jira.getURL(), "s3cret", true, true);
		Map<String, byte[]> attachments = jira.getIssues().get(0).getAttachments();
		assertEquals(Collections.singleton(ZIP_NAME), attachments.keySet());
		Map<String, byte[]> zip = unzip(attachments.get(ZIP_NAME));
		assertTrue(zip.keySet().toString(), zip.containsKey("OpenReport.html") && zip.containsKey("QR/SummaryReport.html")
				&& zip.containsKey("QR/1/ITR_2/2.xml"));
		assertEquals("step1.png", new String(zip.get("QR/1/ITR_2/Capture_Images/step1.png"), StandardCharsets.UTF_8));
		// The report holds only the defect's test case and iteration.
		Document summary = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(zip.get("QR/SummaryReport.xml")));
		assertEquals("1 Checkout 1 2 2", XPathFactory.newInstance().newXPath().evaluate(
				"concat(count(//TC), ' ', //TC/@TCName, ' ', count(//TCIteration), ' ', //TCIteration/@IterationNo, ' ', //TCIteration/@Status)",
				summary));
		// The page reads the same report from the script beside it.
		assertTrue(new String(zip.get("QR/SummaryReport.xml.js"), StandardCharsets.UTF_8).contains("TCName=\\\"Checkout\\\""));
	}

	@Test
	public void screenshotsLeftOutUnlessIncluded() throws Exception {
		run(jira.getURL(), "s3cret", true, false);
		Map<String, byte[]> zip = unzip(jira.getIssues().get(0).getAttachments().get(ZIP_NAME));
		assertTrue(zip.containsKey("QR/1/ITR_2/2.xml"));
		for (String entry : zip.keySet())
			assertFalse(entry, entry.contains("Capture_Images"));
	}

	@Test
	public void jiraRefuses() throws Exception {
		String console = run(jira.getURL(), "wrong", true, false);
		assertTrue(console, console.contains("Error code:401"));
		assertTrue(jira.getIssues().isEmpty());
		assertEquals(Arrays.asList("card declined", "passed", "failed"), TestKeywords.RECORDED);

		String unreachable;
		try (ServerSocket socket = new ServerSocket(0)) {
			unreachable = "http://127.0.0.1:" + socket.getLocalPort();
		}
		TestKeywords.RECORDED.clear();
		console = run(unreachable, "s3cret", true, false);
		assertTrue(console, console.contains("Error occurred while creating Jira defect for Iteration - 2 of Test Case - Checkout"));
		assertEquals(Arrays.asList("card declined", "passed", "failed"), TestKeywords.RECORDED);
	}

	/**
	 * Runs the suite with the JIRA settings; returns the build log.
	 */
	private static String run(String jiraUrl, String password, boolean attachReport, boolean includeScreenshots) throws Exception {
		OfflineRunner run = new OfflineRunner("jira");
		String[] settings = { "-qsp:SecretKey=" + SECRET_KEY, "AutoCreateJiraDefect=true", "JiraUrl=" + jiraUrl, "JiraUserId=qa.bot",
				"EncryptedJiraPasskey=" + OfflineRunner.encrypt(password, SECRET_KEY), "JiraProjectKey=PRJ", "JiraBugPriority=High",
				"AttachReportToJiraDefect=" + attachReport, "IncludeScreenshotsInJiraAttachment=" + includeScreenshots };
		String console = OfflineRunner.console(() -> run.run(settings));
		assertEquals("2 0 1", run.summary("concat(//TC[1]/@Status, ' ', //TC[2]/@Status, ' ', //TC[3]/@Status)"));
		return console;
	}

	private static Map<String, byte[]> unzip(byte[] zip) throws Exception {
		Map<String, byte[]> entries = new TreeMap<String, byte[]>();
		try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
			for (ZipEntry entry; (entry = in.getNextEntry()) != null;)
				entries.put(entry.getName(), readAll(in));
		}
		return entries;
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		return out.toByteArray();
	}
}
