package com.dalletec.CI;

import com.dalletec.Libraries.CONSTANTS;

import java.util.Properties;

/**
 * Writes the run's messages, test results and report figures to the build log of the CI tool
 * that started the run.
 */
public interface CIHandler {

	/**
	 * Writes a line to the build log.
	 */
	void writeToBuildOutput(String message);

	/**
	 * Logs a message of the given level, "ERROR" or "WARNING".
	 */
	void logErrorMessage(String level, String message);

	void logErrorMessage(String level, String message, Throwable t);

	/**
	 * Logs an error message with its cause.
	 */
	void logErrorMessage(String message, Throwable t);

	/**
	 * Publishes the report's path and counts.
	 */
	void reportBuildProperties(Properties properties);

	void logTestStart(String testName);

	void logTestEnd(String testName);

	void logTestStatus(String testName, CONSTANTS.Status status, String details);
}
