/*
 * Stand-in for Perfecto's Reportium reporting client (a cloud reporting service that can't be had here).
 * It sends nothing anywhere: the client that ReportiumClientFactory makes logs each test's start and end.
 */
package com.perfecto.reportium.client;

import com.perfecto.reportium.test.TestContext;
import com.perfecto.reportium.test.result.TestResult;

/**
 * Reports the start and the end of a test.
 */
public interface ReportiumClient {

	void testStart(String name, TestContext context);

	void testStop(TestResult testResult);
}
