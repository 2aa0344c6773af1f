package com.dalletec.jira;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

/**
 * The create-issue JSON that JIRADefectCreator sends, built from a test case iteration's details.
 */
public class JIRARequestJSONTest {

	private static final QualitiaIssueInfoHolder ITERATION = new QualitiaIssueInfoHolder("shop", "Nightly", "Pay \"now\" C:\\cards",
			"Gift cards", 3, "LOCAL", "googlechrome", "120.0", "JENKINS", "NONE", "NONE", "Linux", "6.1", 1, 2,
			"00:00:01.500", "2024-01-02 03:04:05.678");

	/**
	 * @return the "fields" of the request for ITERATION with the given priority
	 */
	private static JsonNode request(String priority) throws Exception {
		String details = JIRAUtils.generatePreciseIssueDetails(ITERATION);
		JIRAIssue issue = new JIRAIssue("PRJ", details, JIRAUtils.generateIssueSummary(details), JIRAUtils.generateDescription(ITERATION),
				"Nightly", priority, null, false);
		return new ObjectMapper().readTree(issue.prepareRequestJSON(JIRAUtils.getCreateIssueJSONTemplate())).get("fields");
	}

	@Test
	public void quotesAndBackslashesAreEscaped() throws Exception {
		JsonNode fields = request(null);
		assertEquals("Iteration - 3 of Test Case - Pay \"now\" C:\\cards (Scenario: Gift cards) in Suite - Nightly failed with defect",
				fields.get("summary").asText());
		assertEquals("PRJ", fields.get("project").get("key").asText());
		// An unset JiraBugPriority sends an empty name, not the placeholder.
		assertEquals("", fields.get("priority").get("name").asText());
	}

	@Test
	public void descriptionHasOnePropertyALine() throws Exception {
		assertEquals("Environment Details\n\n"
				+ "Web Execution Environment : LOCAL\nMobile Execution Environment : NONE\nMobile Platform : NONE\n\n"
				+ "Project Name : shop\nSuite Name : Nightly\nScenario Name : Gift cards\nTest Case Name : Pay \"now\" C:\\cards\n\n"
				+ "Browser Name : googlechrome\nBrowser Version : 120.0\n\n"
				+ "OS : Linux\nOS Version : 6.1\n\n"
				+ "CI TOOL : JENKINS", request("High").get("description").asText());
	}
}
