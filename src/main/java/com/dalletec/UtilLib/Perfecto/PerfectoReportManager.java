/*
 * Builds Perfecto Reportium clients from a WebDriver and keeps the latest desktop client and the
 * latest mobile client in static fields, so other code can fetch them later without the driver.
 * Both create methods build the client the same way and differ only in which field they overwrite.
 */
package com.dalletec.UtilLib.Perfecto;

import com.perfecto.reportium.client.ReportiumClient;
import com.perfecto.reportium.client.ReportiumClientFactory;
import com.perfecto.reportium.model.PerfectoExecutionContext;

import org.openqa.selenium.WebDriver;

public class PerfectoReportManager {

	/**
	 * Shared by every caller in the JVM; each create call replaces the previous client.
	 */
	private static ReportiumClient reportiumClientForDesktop = null;
	private static ReportiumClient reportiumClientForMobile = null;

	/**
	 * Creates and returns the {@link ReportiumClient} for Desktop
	 * 
	 * @param driver
	 * @return {@link ReportiumClient}
	 */
	public static ReportiumClient createReportiumClientForDesktop(WebDriver driver) {

		PerfectoExecutionContext perfectoExecutionContext = new PerfectoExecutionContext.PerfectoExecutionContextBuilder()
				.withWebDriver(driver).build();
		reportiumClientForDesktop = new ReportiumClientFactory().createPerfectoReportiumClient(perfectoExecutionContext);

		return reportiumClientForDesktop;
	}

	/**
	 * Returns null until createReportiumClientForDesktop has been called.
	 */
	public static ReportiumClient getReportiumClientForDesktop() {
		return reportiumClientForDesktop;
	}

	/**
	 * Creates and returns the {@link ReportiumClient} for Mobile
	 * 
	 * @param driver
	 * @return {@link ReportiumClient}
	 */
	public static ReportiumClient createReportiumClientForMobile(WebDriver driver) {

		PerfectoExecutionContext perfectoExecutionContext = new PerfectoExecutionContext.PerfectoExecutionContextBuilder()
				.withWebDriver(driver).build();
		reportiumClientForMobile = new ReportiumClientFactory().createPerfectoReportiumClient(perfectoExecutionContext);

		return reportiumClientForMobile;
	}

	public static ReportiumClient getReportiumClientForMobile() {
		return reportiumClientForMobile;
	}
}
