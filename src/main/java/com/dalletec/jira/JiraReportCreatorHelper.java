/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalletec.jira;

public class JiraReportCreatorHelper {
}
