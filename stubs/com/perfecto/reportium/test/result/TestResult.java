/*
 * Stand-in for Perfecto's Reportium reporting client (a cloud reporting service that can't be had here).
 * A test's outcome: success, or failure with its reason.
 */
package com.perfecto.reportium.test.result;

/**
 * The outcome of a test, made by TestResultFactory.
 */
public class TestResult {

	private final boolean success;
	private final String reason;

	TestResult(boolean success, String reason) {
		this.success = success;
		this.reason = reason;
	}

	public boolean isSuccessful() {
		return success;
	}

	public String toString() {
		return success ? "success" : "failure: " + reason;
	}
}
