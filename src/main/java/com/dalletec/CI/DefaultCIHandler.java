package com.dalletec.CI;

import com.dalletec.Libraries.CONSTANTS;

import java.io.PrintStream;
import java.util.Properties;
import java.util.TreeSet;

import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * Writes plain lines to the console, which is the build log of Jenkins and Hudson and of a run
 * started without a CI tool.
 */
public class DefaultCIHandler implements CIHandler {

	protected PrintStream out() {
		return System.out;
	}

	public void writeToBuildOutput(String message) {
		out().println(message);
	}

	public void logErrorMessage(String level, String message) {
		out().println(level + ": " + message);
	}

	public void logErrorMessage(String level, String message, Throwable t) {
		out().println(level + ": " + message + (t == null ? "" : CONSTANTS.NEWLINE + ExceptionUtils.getStackTrace(t)));
	}

	public void logErrorMessage(String message, Throwable t) {
		logErrorMessage(CONSTANTS.BUILDSTATUS_ERROR, message, t);
	}

	public void reportBuildProperties(Properties properties) {
		for (String key : new TreeSet<String>(properties.stringPropertyNames()))
			out().println(key + "=" + properties.getProperty(key));
	}

	public void logTestStart(String testName) {
		out().println("Test started: " + testName);
	}

	public void logTestEnd(String testName) {
		out().println("Test finished: " + testName);
	}

	public void logTestStatus(String testName, CONSTANTS.Status status, String details) {
		out().println("Test " + testName + ": " + status);
	}
}
