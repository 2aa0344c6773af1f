/*
 * Holds the data for one JIRA defect to be raised for a failed test iteration. The same type also
 * serves as the queue's end-of-queue marker through isEndOfQueue. prepareRequestJSON turns the
 * fields into the create-issue request body by filling a JSON template. The executor uses
 * getJiraReport to decide whether to attach a report, and getPreciseIssueDetails as the label in
 * its log lines.
 */
package com.dalletec.jira;

import java.util.HashMap;
import java.util.Map;

import com.fasterxml.jackson.core.io.JsonStringEncoder;

import org.apache.commons.lang3.text.StrSubstitutor;
import org.apache.log4j.Logger;

/**
 * This class represents JIRA issue that will be raised for test case iteration
 */
public class JIRAIssue
{
	private static final Logger _LOGGER = Logger.getLogger(JIRAIssue.class);
	/**
	 * The human-readable label used in the executor's and creator's messages. It is not sent in
	 * the request JSON.
	 */
	private final String preciseIssueDetails;
	/**
	 * JIRA project key
	 */
	private String projectKey;
	private String issueSummary;
	private String description;
	private String suiteInfo;
	private String priority;
	private boolean isEndOfQueue = false;
	private JiraReport jiraReport;

	public JIRAIssue(String jiraProjectKey,
					 String preciseIssueDetails,
					 String issueSummary,
					 String description,
					 String suiteInfo,
					 String priority,
					 JiraReport jiraReport,
					 boolean isEndOfQueue)
	{
		this.projectKey = jiraProjectKey;
		this.issueSummary = issueSummary;
		this.description = description;
		this.suiteInfo = suiteInfo;
		this.priority = priority;
		this.jiraReport = jiraReport;
		this.isEndOfQueue = isEndOfQueue;
		this.preciseIssueDetails = preciseIssueDetails;
	}

	public String getIssueDescription() {
		return description;
	}

	/**
	 * Prepare request JSON by applying placeholder substitution to the template.
	 *
	 * @param createIssueJSONTemplate
	 * @return
	 */
	public String prepareRequestJSON(String createIssueJSONTemplate)
	{
		Map<String, String> jiraJsonSubstitutorKeys = new HashMap<>(3);
		jiraJsonSubstitutorKeys.put("issue_summary", toJSONText(issueSummary));
		jiraJsonSubstitutorKeys.put("project_key", toJSONText(projectKey));
		jiraJsonSubstitutorKeys.put("issue_description", toJSONText(description));
		jiraJsonSubstitutorKeys.put("priority", toJSONText(priority));

		// Placeholders use the ${name} form. Values are escaped for a JSON string; null gives "".
		StrSubstitutor substitutor = new StrSubstitutor(jiraJsonSubstitutorKeys);

		// Only ${issue_summary}, ${project_key}, ${issue_description} and ${priority} are filled,
		// and other ${...} markers stay as written. Example: a summary of Login "fails" becomes
		// Login \"fails\" inside the template's own quotes.
		return substitutor.replace(createIssueJSONTemplate);
	}

	private static String toJSONText(String value)
	{
		// quoteAsString escapes quotes, backslashes and control characters but adds no surrounding
		// quotes, so the template must supply them. A line break in the description becomes the
		// two characters \n.
		return value == null ? "" : new String(JsonStringEncoder.getInstance().quoteAsString(value));
	}

	public JiraReport getJiraReport()
	{
		return jiraReport;
	}

	public boolean isEndOfQueue()
	{
		return isEndOfQueue;
	}

	@Override
	public String toString() {
		return "JIRAIssue{" +
				"projectKey='" + projectKey + '\'' +
				", issueSummary='" + issueSummary + '\'' +
				", description='" + description + '\'' +
				", suiteInfo='" + suiteInfo + '\'' +
				", priority='" + priority + '\'' +
				", isEndOfQueue=" + isEndOfQueue +
				'}';
	}

	public String getPreciseIssueDetails() {
		return preciseIssueDetails;
	}
}
