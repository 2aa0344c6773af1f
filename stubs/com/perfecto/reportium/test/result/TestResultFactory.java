/*
 * Stand-in for Perfecto's Reportium reporting client (a cloud reporting service that can't be had here).
 */
package com.perfecto.reportium.test.result;

/**
 * Makes the outcomes a test is stopped with.
 */
public class TestResultFactory {

	public static TestResult createSuccess() {
		return new TestResult(true, null);
	}

	public static TestResult createFailure(String reason) {
		return new TestResult(false, reason);
	}
}
