package com.dalletec.jira;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.text.StrSubstitutor;
import org.apache.http.HttpEntity;
import org.apache.http.auth.AuthenticationException;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

/**
 * Static helpers that build request URLs, issue text and visit links, and upload attachments, for
 * the JIRA defect classes.
 */
public class JIRAUtils
{
	/**
	 * Issue JSON template to be used for preparing request for creating defect.
	 * This is the default JSON template that will be used to create issue.
	 */
	public static String jsonTemplate =
			"{\n" +
			"  \"fields\": {\n" +
			"    \"summary\": \"${issue_summary}\",\n" +
			"    \"project\": {\n" +
			"      \"key\": \"${project_key}\"\n" +
			"    },\n" +
			"    \"issuetype\": {\n" +
			"      \"name\": \"Bug\"\n" +
			"    },\n" +
			"    \"description\": \"${issue_description}\",\n" +
			"    \"priority\": {\n" +
			"      \"name\": \"${priority}\"\n" +
			"    },\n" +
			"    \"labels\": [\n" +
			"      \"QualitiaOfflineExecution\"\n" +
			"    ]\n" +
			"  }\n" +
			"}";

	/**
	 * generate full request URL by using template and JIRA server URL.
	 *
	 * @param urlTemplate
	 * @param url
	 * @return
	 */
	public static String generateCreateDefectFullURL(String urlTemplate, String url)
	{
		// The template refers to ${SERVER_URL}. Any other placeholder is left as written.
		Map<String, String> jiraRequestSubstitutorKeys = new HashMap<>();
		jiraRequestSubstitutorKeys.put("SERVER_URL", url);
		StrSubstitutor substitutor = new StrSubstitutor(jiraRequestSubstitutorKeys);

		return substitutor.replace(urlTemplate);
	}

	/**
	 * generate full request URL to upload a file on JIRA
	 *
	 * @param urlTemplate
	 * @param url
	 * @param issueID
	 * @return
	 */
	public static String generateUploadAttachmentFullURL(String urlTemplate, String url, String issueID)
	{
		// If issueID is null, the ${ISSUE_ID} placeholder stays in the returned URL unreplaced.
		Map<String, String> jiraRequestSubstitutorKeys = new HashMap<>();
		jiraRequestSubstitutorKeys.put("SERVER_URL", url);
		jiraRequestSubstitutorKeys.put("ISSUE_ID", issueID);

		StrSubstitutor substitutor = new StrSubstitutor(jiraRequestSubstitutorKeys);

		return substitutor.replace(urlTemplate);
	}

	/**
	 * Provide JIRA JSON template.
	 * @return
	 * @throws IOException
	 */
	public static String getCreateIssueJSONTemplate() throws IOException
	{
		// Returns the current value of the public static field, so any reassignment affects later
		// calls.
		return jsonTemplate;
	}

	/**
	 * Generate precise issue details of failed Iteration with complete details like Suite name, Test case name, Iteration num
	 *
	 * @param qualitiaIssueInfoHolder
	 * @return
	 */
	public static String generatePreciseIssueDetails(QualitiaIssueInfoHolder qualitiaIssueInfoHolder)
	{
		// Example: iteration 2, test case Login, scenario Smoke, suite Regression gives "Iteration
		// - 2 of Test Case - Login (Scenario: Smoke) in Suite - Regression". Null parts appear as
		// "null".
		return "Iteration - " + qualitiaIssueInfoHolder.getIterationNum() + " of Test Case - " + qualitiaIssueInfoHolder.getTestCaseName() +
				" (Scenario: " + qualitiaIssueInfoHolder.getScenarioName() + ") in Suite - " + qualitiaIssueInfoHolder.getSuiteName();
	}

	/**
	 * Generates Issue summary based on the failed Iteration details.
	 *
	 * @param preciseIssueDetails
	 * @return
	 */
	public static String generateIssueSummary(String preciseIssueDetails)
	{
		// Example: "Iteration - 2 of Test Case - Login (Scenario: Smoke) in Suite - Regression
		// failed with defect".
		return preciseIssueDetails + " failed with defect";
	}

	/**
	 * Generates JIRA issue description with environment and test case details, one per line.
	 *
	 * @param info
	 * @return
	 */
	public static String generateDescription(QualitiaIssueInfoHolder info)
	{
		// Example start: "Environment Details", an empty line, "Web Execution Environment : X".
		final StringBuilder desc = new StringBuilder();
		desc.append("Environment Details");
		addNewLineLiteral(desc);
		addNewLineLiteral(desc);

		appendProperty(desc, "Web Execution Environment", info.getWebExecutionEnvironment(), true);
		appendProperty(desc, "Mobile Execution Environment", info.getMobileExecutionEnvironment(), true);
		appendProperty(desc, "Mobile Platform", info.getMobilePlatform(), true);
		addNewLineLiteral(desc);

		appendProperty(desc, "Project Name", info.getQualitiaProject(), true);
		appendProperty(desc, "Suite Name", info.getSuiteName(), true);
		appendProperty(desc, "Scenario Name", info.getScenarioName(), true);
		appendProperty(desc, "Test Case Name", info.getTestCaseName(), true);
		addNewLineLiteral(desc);

		appendProperty(desc, "Browser Name", info.getBrowser(), true);
		appendProperty(desc, "Browser Version", info.getBrowserVersion(), true);
		addNewLineLiteral(desc);

		appendProperty(desc, "OS", info.getOSName(), true);
		appendProperty(desc, "OS Version", info.getOSVersion(), true);
		addNewLineLiteral(desc);

		// The last property gets no trailing break, so the description does not end with an empty
		// line.
		appendProperty(desc, "CI TOOL", info.getCITool(), false);

		return desc.toString();
	}

    /**
     * Append 'propertyName : propertyValue' pair. Also add new line literal if 'isAppendNewLineLiteral'
     * is set to true
     *
     * @param str
     * @param propertyName
     * @param propertyValue
     * @param isAppendNewLineLiteral
     */
	private static void appendProperty(StringBuilder str, String propertyName, String propertyValue, boolean isAppendNewLineLiteral)
	{
		// A null value is written as "null", for example "OS : null".
		str.append(propertyName + " : " + propertyValue);
		if (isAppendNewLineLiteral)
		{
			str.append("\n");
		}
	}

    /**
     * Append a line break to the builder
     *
     * @param list
     */
	private static void addNewLineLiteral(StringBuilder list)
	{
		list.append("\n");
	}

	/**
	 * Upload given file to JIRA on JIRA ticket specified by URL.
	 *
	 * @param url
	 * @param absoluteFilePathToUpload
	 * @param expectedFileNameOnJira
	 * @param userName
	 * @param password
	 * @return
	 * @throws IOException
	 * @throws AuthenticationException
	 */
	public static CloseableHttpResponse uploadFileToJira(String url, String absoluteFilePathToUpload,
														 String expectedFileNameOnJira,
														 String userName, String password)
			throws IOException, AuthenticationException
	{
		HttpPost httpPost = new HttpPost(url);
		// JIRA requires this header on attachment uploads; without it the request is rejected by
		// its XSRF check.
		httpPost.setHeader("X-Atlassian-Token", "nocheck");
		httpPost.setHeader("ContentType","multipart/form-data");

		File fileToUpload = new File(absoluteFilePathToUpload);
		// The stream is read when the request is sent. A missing file throws FileNotFoundException
		// before any request is made.
		FileInputStream inputStream = new FileInputStream(fileToUpload);
		CloseableHttpResponse httpResponse;
		try
		{
			// JIRA reads the attachment from the multipart field named "file". expectedFileNameOnJira
			// becomes the attachment's displayed name.
			HttpEntity entity = MultipartEntityBuilder.create().addBinaryBody(
					"file"
					, inputStream
					, ContentType.DEFAULT_BINARY
					, expectedFileNameOnJira
			).build();
			httpPost.setEntity(
					entity
			);

			//Setting basic authentication header
			UsernamePasswordCredentials creds = new UsernamePasswordCredentials(userName, password);
			httpPost.addHeader( new BasicScheme().authenticate(creds, httpPost, null) );

			CloseableHttpClient client = HttpClients.createDefault();
			httpResponse = client.execute(httpPost);
		}
		finally
		{
			inputStream.close();
		}


		return httpResponse;
	}

	/**
	 * Prepare visit link based on JIRA server URL and defect key that points to the created defect.
	 *
	 * @return
	 */
	public static String prepareJiraDefectVisitLink(String jiraServerURL, String defectKey) throws MalformedURLException
	{
		String defectURL = jiraServerURL;
		// Only one trailing slash is removed, so the join does not double it. Example: "base/"
		// with key "PRJ-7" gives "base/browse/PRJ-7". A null server URL throws, and the caller
		// catches it.
		if (jiraServerURL.endsWith("/"))
		{
			defectURL = jiraServerURL.substring(0, jiraServerURL.length() - 1);
		}

		return String.join("/", defectURL, "browse", defectKey);
	}
}
