package com.dalletec.Libraries;

/**
 * The suite being run, as the results database records it.
 */
public class SuiteInfo {

	private String suiteName;
	private String scheduleName;

	public SuiteInfo(String suiteName, String scheduleName) {
		this.suiteName = suiteName;
		this.scheduleName = scheduleName;
	}

	public String getSuiteName() {
		return suiteName;
	}

	public String getScheduleName() {
		return scheduleName;
	}
}
