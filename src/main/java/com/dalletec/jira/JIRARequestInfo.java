package com.dalletec.jira;

/**
 * Where and as whom JIRA defects are created: the full create-issue URL (the server URL put into
 * CONSTANTS.JIRA_CREATE_ISSUE_TEMPLATE, see JIRAUtils.generateCreateDefectFullURL) and the basic
 * authentication credentials, which are also used to upload report attachments.
 */
public class JIRARequestInfo
{
	private final String requestURL;
	private final String userName;
	private final String password;

	/**
	 * @param requestURL full URL that create-issue requests are posted to
	 * @param userName JIRA user name
	 * @param password JIRA password or API token
	 */
	public JIRARequestInfo(String requestURL, String userName, String password)
	{
		this.requestURL = requestURL;
		this.userName = userName;
		this.password = password;
	}

	/**
	 * Full URL that create-issue requests are posted to.
	 */
	public String getRequestURL()
	{
		return requestURL;
	}

	/**
	 * JIRA user name for basic authentication.
	 */
	public String getUserName()
	{
		return userName;
	}

	/**
	 * JIRA password or API token for basic authentication.
	 */
	public String getPassword()
	{
		return password;
	}
}
