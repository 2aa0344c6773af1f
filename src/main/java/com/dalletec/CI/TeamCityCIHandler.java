package com.dalletec.CI;

import com.dalletec.Libraries.CONSTANTS;

import java.util.Properties;
import java.util.TreeSet;

import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * Writes TeamCity service messages: messages, test start, end and failure, and the report
 * figures as statistic values (numbers) or parameters (text).
 */
public class TeamCityCIHandler extends DefaultCIHandler {

	/**
	 * Escapes a value as TeamCity service messages require.
	 */
	static String escape(String value) {
		if (value == null)
			return "";
		return value.replace("|", "||").replace("'", "|'").replace("\n", "|n").replace("\r", "|r")
				.replace("[", "|[").replace("]", "|]");
	}

	private void message(String text, String status, Throwable t) {
		out().println("##teamcity[message text='" + escape(text) + "' status='" + status + "'"
				+ (t == null ? "" : " errorDetails='" + escape(ExceptionUtils.getStackTrace(t)) + "'") + "]");
	}

	@Override
	public void writeToBuildOutput(String message) {
		message(message, "NORMAL", null);
	}

	@Override
	public void logErrorMessage(String level, String message) {
		logErrorMessage(level, message, null);
	}

	@Override
	public void logErrorMessage(String level, String message, Throwable t) {
		message(message, CONSTANTS.BUILDSTATUS_WARNING.equalsIgnoreCase(level) ? CONSTANTS.BUILDSTATUS_WARNING : CONSTANTS.BUILDSTATUS_ERROR, t);
	}

	@Override
	public void reportBuildProperties(Properties properties) {
		for (String key : new TreeSet<String>(properties.stringPropertyNames())) {
			String value = properties.getProperty(key);
			if (value.matches("-?\\d+(\\.\\d+)?"))
				out().println("##teamcity[buildStatisticValue key='" + escape(key) + "' value='" + value + "']");
			else
				out().println("##teamcity[setParameter name='" + escape(key) + "' value='" + escape(value) + "']");
		}
	}

	@Override
	public void logTestStart(String testName) {
		out().println("##teamcity[testStarted name='" + escape(testName) + "']");
	}

	@Override
	public void logTestEnd(String testName) {
		out().println("##teamcity[testFinished name='" + escape(testName) + "']");
	}

	@Override
	public void logTestStatus(String testName, CONSTANTS.Status status, String details) {
		if (status == CONSTANTS.Status.Passed)
			return;
		if (status == CONSTANTS.Status.NotExecuted)
			out().println("##teamcity[testIgnored name='" + escape(testName) + "' message='Not executed']");
		else
			out().println("##teamcity[testFailed name='" + escape(testName) + "' message='" + status + "' details='"
					+ escape(details) + "']");
	}
}
