package com.dalletec.jira;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.UtilLib.StringUtil;

import java.io.IOException;
import java.text.ParseException;

import javax.xml.bind.JAXBException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthenticationException;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;

/**
 * This class contains implementation for creating JIRA defects
 */
public class JIRADefectCreator
{
	private static final Logger _LOGGER = Logger.getLogger(JIRADefectCreator.class);
	private static JIRADefectCreator defectCreator;
	private JIRARequestInfo jiraRequestInfo;
	/**
	 * Issue JSON template to be used for preparing request for creating defect.
	 */
	private String createIssueJSONTemplate;

	public JIRADefectCreator(JIRARequestInfo jiraRequestInfo,
							 String createIssueJSONTemplate)
	{
		this.jiraRequestInfo = jiraRequestInfo;
		this.createIssueJSONTemplate = createIssueJSONTemplate;
	}

	/**
	 * Returns the first instance ever created. Arguments passed on later calls are ignored, so a
	 * different request info or template has no effect once an instance exists.
	 */
	public static JIRADefectCreator getJIRADefectCreator(JIRARequestInfo jiraRequestInfo,
														 String createIssueJSONTemplate)
	{
		if (defectCreator == null)
			defectCreator = new JIRADefectCreator(jiraRequestInfo, createIssueJSONTemplate);
		return defectCreator;
	}

    /**
     * Create JIRA defect based on jiraRequestInfo and issue details
     * @param issueInfo
     * @return
     */
	public JiraResponseHolder createDefect(JIRAIssue issueInfo)
	{
		/**
		 * initialize defect response with -1, which marks a failed defect creation.
		 */
		JiraResponseHolder response = new JiraResponseHolder();
		// Callers treat "-1" as failure. It is replaced only after a 201 response is fully parsed,
		// so any other status, any exception or a parse error leaves it in place.
		response.setDefectResponseDetails("-1");

		/**
		 * JIRA will accept POST request so best way to achieve this with less effort will be using HttpClient
		 */
		try
		{
			// The inner catch logs ordinary exceptions with the issue details. The outer catch
			// also absorbs Errors, so createDefect never throws and always returns the holder.
			try
			{
				HttpPost httpPost = new HttpPost(jiraRequestInfo.getRequestURL());
				// Creates request JSON by doing placeholder substitution
				String jsonToSend = issueInfo.prepareRequestJSON(createIssueJSONTemplate);
				// The request is logged on one line. Credentials are not part of it; they go into
				// a header added afterwards.
				_LOGGER.debug("JSON Request: " + printJSONRequest(jsonToSend));

				// Sent as UTF-8 under "application/json; charset=UTF-8".
				httpPost.setEntity(new StringEntity(jsonToSend, ContentType.APPLICATION_JSON));

				//Setting basic authentication header
				UsernamePasswordCredentials creds = new UsernamePasswordCredentials(jiraRequestInfo.getUserName(), jiraRequestInfo.getPassword());
				// BasicScheme builds the Authorization header up front, so the first request is
				// already authenticated and does not wait for a 401 challenge.
				httpPost.addHeader(new BasicScheme().authenticate(creds, httpPost, null));

				try (CloseableHttpClient client = HttpClients.createDefault();
					 CloseableHttpResponse httpResponse = client.execute(httpPost))
				{
				HttpEntity httpEntity = httpResponse.getEntity();
				// The body is read before the status check so that error responses can be included
				// in the logged message.
				String responseData = EntityUtils.toString(httpEntity);

				_LOGGER.debug("Jira defect creation response: " + httpResponse.getStatusLine());
				// Only 201 Created counts as success. Any other code, including 200, is logged as
				// an error and leaves "-1".
				if (httpResponse.getStatusLine().getStatusCode() == 201)
				{
					// Besides building the message, this stores id, key and details on the holder.
					// Details are set last, so if reading the id or key fails, the holder keeps
					// "-1" even when the id was already stored.
					String defectDetails =  retrieveDefectDetailsFromResponse(responseData, response);
					String defectResponseDetails = "Jira defect " + defectDetails + " successfully created for " + issueInfo.getPreciseIssueDetails()
							+ ". Defect Link: " + JIRAUtils.prepareJiraDefectVisitLink(GLOBALS.JIRA_SERVER_URL, response.getDefectKey());
					System.out.println(defectResponseDetails);
					_LOGGER.info(defectResponseDetails);
				}
				else
				{
					String msg = "Error occurred while creating defect for " + issueInfo.getPreciseIssueDetails();
					_LOGGER.info(msg);
					System.out.println(msg);
					String errorString = "Error details: Error code:" + httpResponse.getStatusLine().getStatusCode()
							+ " " + httpResponse.getStatusLine().getReasonPhrase();
					if (responseData != null)
					{
						errorString += ".Response from JIRA Server: " + responseData;
					}
					logError(errorString);
				}
				}
			}
			catch (Exception e)
			{
				String errorString = "Error occurred while creating Jira defect for " + issueInfo.getPreciseIssueDetails();
				logError(errorString + ".\nError details: " + e.toString());
			}
		}
		catch(Throwable e)
		{
			//ignore
		}

		return response;
	}

    /**
     * Strip line breaks from JSON request so that it is logged on a single line
     *
     * @param inputJson
     * @return
     */
	private String printJSONRequest(String inputJson)
	{
		try
		{
			// Both LF and CR are stripped, so CRLF line ends collapse as well. A null input throws
			// here and is returned unchanged by the catch.
			inputJson = inputJson.replace("\n", "").replace("\r", "");
		}
		catch (Exception e)
		{
			return inputJson;
		}

		return inputJson;
	}

    /**
     * Log error message and print the error in console
     *
     * @param errorMessage
     */
	private void logError(String errorMessage)
	{
		_LOGGER.error(errorMessage);
		System.out.println(errorMessage);
	}

    /**
     * Retrieves defect details from response data sent from JIRA
     *
     * @param responseData
     * @param response
     * @return
     */
	private String retrieveDefectDetailsFromResponse(String responseData, JiraResponseHolder response)
	{
		try
		{
			// Both fields must be JSON strings. A numeric value would fail the assignment to
			// String and end up in the creator's catch block.
			Object jsonObj = Configuration.defaultConfiguration().jsonProvider().parse(responseData);
			String defectId = JsonPath.read(jsonObj, "$.id");
			String defectKey = JsonPath.read(jsonObj, "$.key");
			response.setDefectId(defectId);
			response.setDefectKey(defectKey);
			String defectResponseDetails =  "(Defect ID: " + defectId + " Defect Key: " + defectKey + ")";
			response.setDefectResponseDetails(defectResponseDetails);
			return defectResponseDetails;
		}
		catch(Exception ex)
		{
			throw ex;
		}
	}

	/**
	 * Attach report to an existing defect
	 * @param defectInfo
	 * @param responseHolder
	 * @throws IOException
	 * @throws JAXBException
	 * @throws AuthenticationException
	 * @throws ParseException
	 */
	public void attachReport(JIRAIssue defectInfo, JiraResponseHolder responseHolder) throws IOException, JAXBException,
			AuthenticationException, ParseException
	{
		// Get report final object
		JiraReport jiraReport = defectInfo.getJiraReport();

		// Create directory structure which is required for replication of Qualitia project structure
		jiraReport.createTempDirStructureAndSetupPaths();

		// Copy qualitia design and report files to temp directory.
		jiraReport.copyStaticFiles();

		// Copy testcases directory to temp directory.
		jiraReport.copyTCDirectory();

		// Filter report and write the report XML to file
		jiraReport.filterReport();
		// The XML is written only after filtering, and the zip is built only after all copies, so
		// the archive holds the final report. createZip logs and swallows its own errors, so the
		// upload below still runs if zipping failed.
		jiraReport.marshalReportXMLToFile();

		// create zip file from copied report resources which will be uploaded to JIRA defect
		createZip(defectInfo, responseHolder, jiraReport);

		// upload given file(report) to specified jira defect
		uploadReportToJira(defectInfo, responseHolder, jiraReport);
	}


	/**
	 * Create zip from qualitia report folder
	 *
	 * @param defectInfo
	 * @param responseHolder
	 * @param jiraReport
	 */
	public void createZip(JIRAIssue defectInfo, JiraResponseHolder responseHolder, JiraReport jiraReport)
	{
		try
		{
			// create zip file from copied report resources which will be uploaded to JIRA defect
			jiraReport.createZip();
			String msg = "Created temp zip for report attachment at " + jiraReport.getOutputReportZipPath() +
					" for " + responseHolder.getDefectResponseDetails() +
					" for " + defectInfo.getPreciseIssueDetails() +
					". Attaching(Uploading) report to Jira";
			System.out.println(msg);
			_LOGGER.info(msg);
		}
		catch (Exception e)
		{
			String msg = "Error occurred while creating zip for report attachment at " +
					jiraReport.getTempReportRootPath() +
					" for " + responseHolder.getDefectResponseDetails() +
					" for " + defectInfo.getPreciseIssueDetails() +
					"\nError Details: " + e;
			System.out.println(msg);
			_LOGGER.info(msg);
		}
	}


	/**
	 * Upload report file to JIRA defect
	 *
	 * @param defectInfo
	 * @param responseHolder
	 * @param jiraReport
	 * @throws IOException
	 * @throws AuthenticationException
	 */
	public void uploadReportToJira(JIRAIssue defectInfo, JiraResponseHolder responseHolder,
								   JiraReport jiraReport) throws IOException, AuthenticationException
	{
		// Uses the defect ID that createDefect stores only on a 201 response. The server URL comes
		// from GLOBALS, not from jiraRequestInfo.
		String attachReportURL = JIRAUtils.generateUploadAttachmentFullURL(CONSTANTS.JIRA_ATTACH_REPORT_TEMPLATE,
				GLOBALS.JIRA_SERVER_URL, responseHolder.getDefectId());

		HttpResponse response = JIRAUtils.uploadFileToJira(attachReportURL,
				jiraReport.getOutputReportZipPath().toString(),
				jiraReport.getFileNameToUploadOnJira(),
				jiraRequestInfo.getUserName(), jiraRequestInfo.getPassword());

		int uploadReportStatus = response.getStatusLine().getStatusCode();
		// Attachment upload counts as successful on 200, unlike defect creation, which expects
		// 201.
		if (uploadReportStatus == 200)
		{
			/**
			 * Create visit link for the created defect
			 */
			String jiraDefectVisitLink = null;
			try
			{
				// A failure here only drops the link from the message, because the upload has
				// already succeeded.
				jiraDefectVisitLink = JIRAUtils.prepareJiraDefectVisitLink(GLOBALS.JIRA_SERVER_URL, responseHolder.getDefectKey());
			}
			catch (Exception e)
			{
				_LOGGER.debug("Cannot show created defect link due to error: " + e);
			}

			String defectSuccessMsg = "Successfully attached report to Jira.";
			if (!StringUtil.isNullorEmpty(jiraDefectVisitLink))
			{
				defectSuccessMsg += " Defect Link: " + jiraDefectVisitLink;
			}
			defectSuccessMsg += " Defect was logged for " + defectInfo.getPreciseIssueDetails();
			_LOGGER.info(defectSuccessMsg);
			System.out.println(defectSuccessMsg);
		}
		else
		{
			String defectSuccessMsg = "Failed to attach report to Jira due to error for " +
					responseHolder.getDefectResponseDetails() + ".\nError details: " + response.getStatusLine();
			_LOGGER.info(defectSuccessMsg);
			System.out.println(defectSuccessMsg);
		}
	}
}
