package com.dalletec.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

/**
 * Step to the end: the example's test cases, loaded the example's way, are stepped one action a
 * call on local headless Chromium, and leave the iteration reports of a run.
 */
public class DebugStepTest {

	@Test
	public void exampleTestCasesAreSteppedToTheEnd() throws Exception {
		DebugHost host = new DebugHost(null);
		try {
			List<Response> responses = host.toEnd(host.select(0));
			StringBuilder calls = new StringBuilder();
			for (Response response : responses)
				calls.append(response.currentLine).append(">").append(response.nextLine).append(" ");
			// A task's line moves to its first step; each other call runs one step and names the next line.
			String iteration = "null>1.001 1.001>2 null>2.001 2.001>2.002 2.002>2.003 2.003>2.004 2.004>";
			assertEquals(iteration + "1 " + iteration + "-1 ", calls.toString());
			assertEquals("Set bob", responses.get(10).action.actionName + " " + responses.get(10).params.get(0).paramValue);
			assertEquals("PASSED PASSED PASSED NE NE", DebugHost.statuses(responses.get(1)));
			assertEquals("PASSED NE NE NE NE", DebugHost.statuses(responses.get(3)));
			assertEquals("PASSED PASSED PASSED PASSED NE", DebugHost.statuses(responses.get(6)));
			assertEquals("PASSED PASSED PASSED PASSED PASSED", DebugHost.statuses(responses.get(13)));

			String reportTxt = FileUtils.readFileToString(new File(host.report, "report.txt"), StandardCharsets.UTF_8);
			assertTrue(reportTxt, reportTxt.matches("(?s)TCIteration\\|1\\|1\\|[0-9:.]+\\|0\\|\\RTCIteration\\|1\\|2\\|[0-9:.]+\\|0\\|\\R"));
			assertEquals("bob 5 0", xpath(new File(host.report, "1/ITR_2/2.xml"),
					"concat(//TCIteration/@TCDataSetTag, ' ', count(//Step[@Status='0']), ' ', //TCIteration/@Status)"));
			assertTrue(new File(host.report, "1/ITR_1/1.xml").exists());
			assertTrue(new File(host.report, "1/ITR_1/DebugLog.html").length() > 0);

			// The defect of the second test case rolls up through its task and iteration to the test case.
			responses = host.toEnd(host.select(1));
			assertEquals("1.001 2.001 2.002 2.003 2.004", DebugHost.lines(responses));
			assertEquals("DEFECT DEFECT DEFECT DEFECT DEFECT", DebugHost.statuses(responses.get(responses.size() - 1)));
		} finally {
			host.close();
		}
	}

	static String xpath(File xml, String expression) throws Exception {
		return XPathFactory.newInstance().newXPath().evaluate(expression,
				DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml));
	}
}
