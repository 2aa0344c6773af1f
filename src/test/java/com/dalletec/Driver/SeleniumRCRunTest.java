package com.dalletec.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

/**
 * ToolName=SELENIUM: the run starts the Selenium RC server and drives its session. The tool is
 * chosen by config/qualitia.properties, so each run is started in a folder of its own whose
 * config says SELENIUM.
 */
public class SeleniumRCRunTest {

	private static String run(OfflineRunner run, int port) throws Exception {
		File home = new File(run.root, "home");
		FileUtils.copyDirectory(new File("config"), new File(home, "config"));
		FileUtils.copyDirectory(new File("Common"), new File(home, "Common"));
		File config = new File(home, "config/qualitia.properties");
		FileUtils.writeStringToFile(config, FileUtils.readFileToString(config, StandardCharsets.UTF_8)
				.replace("ToolName=WEBDRIVER", "ToolName=SELENIUM"), StandardCharsets.UTF_8);
		String pages = new File("example/pages").toURI().toString();
		List<String> command = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), QualitiaOffline.class.getName(), "xmlPath=" + run.suite.getAbsolutePath(),
				"LogPath=" + run.logs.getAbsolutePath(), "SPort=" + port, "SBaseURL=" + pages, "ENV.BASE_URL=" + pages,
				"-qsp:selenium.server.chromeArguments=--headless --no-sandbox"));
		Process process = new ProcessBuilder(command).directory(home).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		process.waitFor();
		return output;
	}

	@Test
	public void rcRun() throws Exception {
		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		OfflineRunner run = new OfflineRunner("rc");
		String output = run(run, port);
		File itr = run.logs.listFiles()[0].listFiles()[0].listFiles()[0].listFiles()[0].listFiles()[0].listFiles()[0];
		File summary = new File(itr, "SummaryReport.xml");
		// The IF condition is evaluated in the RC session, on the page OpenURL opened there: the ELSE
		// branch, which would fail, does not run.
		assertTrue(output, FileUtils.readFileToString(summary, StandardCharsets.UTF_8).matches("(?s).*<TC [^>]*Status=\"0\".*"));
		assertTrue(FileUtils.readFileToString(new File(itr, "1/ITR_1/InfoLog.html"), StandardCharsets.UTF_8).contains("returned the result <b>true</b>"));
		assertTrue(new File(itr, "1/ITR_1/Capture_Images/1_1_1_1_1.png").length() > 0);
		// The session and the server are stopped at the end.
		try (ServerSocket again = new ServerSocket(port)) {
			assertEquals(port, again.getLocalPort());
		}
	}

	@Test
	public void serverCantStart() throws Exception {
		OfflineRunner run = new OfflineRunner("rc");
		try (ServerSocket taken = new ServerSocket(0)) {
			run(run, taken.getLocalPort());
		}
		File errorXml = new File(run.root, "home/Common/Reporter/error.xml");
		assertTrue(FileUtils.readFileToString(errorXml, StandardCharsets.UTF_8).contains("<Message>Se Server not running</Message>"));
	}
}
