package com.dalletec.debug;

import static org.junit.Assert.assertTrue;

import com.dalletec.Driver.OfflineRunner;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.QualitiaSelenium;
import com.dalletec.UtilLib.FwUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.apache.commons.io.FileUtils;

/**
 * Test helper: a debugger host. It loads a copy of a test suite (OfflineRunner's layout; null for
 * the example suite) the example's way, with the example's settings, the given "Name=value"
 * settings and a report folder of its own, then steps the debugger.
 */
public class DebugHost {

	public static final String SECRET_KEY = "0123456789abcdef";

	public final File root;
	public final File report;
	public final DebugTestCase debugger = new DebugTestCase();

	public DebugHost(String suiteName, String... settings) throws Exception {
		root = Files.createTempDirectory("debug").toFile();
		report = new File(root, "report");
		String text = FileUtils.readFileToString(new File(DebugExample.PROPERTIES), StandardCharsets.UTF_8);
		List<String> all = new ArrayList<String>();
		all.add("xmlPath=" + (suiteName == null ? new File("example/suite").getAbsolutePath() : new OfflineRunner(suiteName).suite.getPath()));
		all.add("reportPath=" + report.getPath());
		for (String setting : settings)
			all.add(setting);
		for (String setting : all)
			text = text.replaceFirst("(?m)^" + setting.split("=")[0] + "=.*$", Matcher.quoteReplacement(setting));
		File properties = new File(root, root.getName() + ".properties");
		FileUtils.writeStringToFile(properties, text, StandardCharsets.UTF_8);
		FileUtils.copyFileToDirectory(new File(new File(DebugExample.PROPERTIES).getParentFile(), "googlechromedc.properties"), root);
		System.setProperty(GLOBALS.SECRET_KEY_PROPERTY, SECRET_KEY);
		DebugExample.load(properties);
		FwUtil.storeData("BASE_URL", "file://" + new File("example/pages").getAbsolutePath());
	}

	/**
	 * Prepares the test case at that index of the suite.
	 * @return its first line
	 */
	public String select(int testCase) throws Exception {
		DebugExample.select(testCase);
		return debugger.getNextTCIterationLineNo(0);
	}

	/**
	 * Steps from the line until the next line is "-1".
	 * @return the Response of each call
	 */
	public List<Response> toEnd(String line) throws Exception {
		List<Response> responses = new ArrayList<Response>();
		while (!"-1".equals(line)) {
			assertTrue("The debugger does not end: " + lines(responses), responses.size() < 100);
			Response response = debugger.executeStep(line);
			responses.add(response);
			line = response.nextLine;
		}
		return responses;
	}

	/**
	 * @return the lines of the steps that ran, with a blank between
	 */
	public static String lines(List<Response> responses) {
		StringBuilder lines = new StringBuilder();
		for (Response response : responses)
			if (response.currentLine != null)
				lines.append(lines.length() == 0 ? "" : " ").append(response.currentLine);
		return lines.toString();
	}

	/**
	 * @return the statuses of step, task iteration, task, TC iteration and test case
	 */
	public static String statuses(Response response) {
		return response.stepStatus + " " + response.taskIterationStatus + " " + response.taskStatus + " " + response.tcIterationStatus + " "
				+ response.tcStatus;
	}

	public void close() {
		QualitiaSelenium.cleanUp();
		DataLogger.closeReportTxt();
		DataLogger.closeDebugAndExecLogs();
	}
}
