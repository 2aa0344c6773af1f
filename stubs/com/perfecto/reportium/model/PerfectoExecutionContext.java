/*
 * Stand-in for Perfecto's Reportium reporting client (a cloud reporting service that can't be had here).
 * The execution context only holds the driver of the test.
 */
package com.perfecto.reportium.model;

import org.openqa.selenium.WebDriver;

/**
 * The driver a Reportium client reports for.
 */
public class PerfectoExecutionContext {

	private final WebDriver webDriver;

	private PerfectoExecutionContext(WebDriver webDriver) {
		this.webDriver = webDriver;
	}

	public WebDriver getWebDriver() {
		return webDriver;
	}

	/**
	 * Builds the context around one driver.
	 */
	public static class PerfectoExecutionContextBuilder {

		private WebDriver webDriver;

		public PerfectoExecutionContextBuilder withWebDriver(WebDriver webDriver) {
			this.webDriver = webDriver;
			return this;
		}

		public PerfectoExecutionContext build() {
			return new PerfectoExecutionContext(webDriver);
		}
	}
}
