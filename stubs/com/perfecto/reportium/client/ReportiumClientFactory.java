/*
 * Stand-in for Perfecto's Reportium reporting client (a cloud reporting service that can't be had here).
 * The client it makes logs the test's start (name, tags) and its end (success, or failure with its reason)
 * through log4j and sends nothing anywhere.
 */
package com.perfecto.reportium.client;

import org.apache.log4j.Logger;

import com.perfecto.reportium.model.PerfectoExecutionContext;
import com.perfecto.reportium.test.TestContext;
import com.perfecto.reportium.test.result.TestResult;

/**
 * Makes the logging client for one execution context.
 */
public class ReportiumClientFactory {

	private static final Logger _LOGGER = Logger.getLogger(ReportiumClientFactory.class);

	public ReportiumClient createPerfectoReportiumClient(final PerfectoExecutionContext context) {
		return new ReportiumClient() {
			public void testStart(String name, TestContext testContext) {
				_LOGGER.info("Reportium test start: " + name + " tags=" + testContext.getTags() + " driver="
						+ (context.getWebDriver() == null ? "none" : context.getWebDriver().getClass().getSimpleName()));
			}

			public void testStop(TestResult testResult) {
				_LOGGER.info("Reportium test stop: " + testResult);
			}
		};
	}
}
