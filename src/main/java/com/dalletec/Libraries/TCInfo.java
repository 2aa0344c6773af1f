package com.dalletec.Libraries;

import java.util.List;

/**
 * A test case of the suite, as Suite.XML lists it, with the iterations its datasheet gives.
 */
public class TCInfo {

	private String tcName;
	private int seqID;
	private String runID;
	private String onError = CONSTANTS.CONTINUE;
	private String scenarioName;
	private String manualTCID;
	private String tcType = "";
	private boolean selectFrame;
	private String brName;
	private String storyName;
	private String epicName;
	private List<TCDatasetInfo> iteration;

	public String getTcName() {
		return tcName;
	}

	public void setTcName(String tcName) {
		this.tcName = tcName;
	}

	/**
	 * @return the unique TCSeqID, which names the test case's log folder
	 */
	public int getSeqID() {
		return seqID;
	}

	public void setSeqID(int seqID) {
		this.seqID = seqID;
	}

	/**
	 * @return the unique RunId that joins report.txt lines to SummaryReport.xml
	 */
	public String getRunID() {
		return runID;
	}

	public void setRunID(String runID) {
		this.runID = runID;
	}

	public String getOnError() {
		return onError;
	}

	public void setOnError(String onError) {
		this.onError = onError;
	}

	public String getScenarioName() {
		return scenarioName;
	}

	public void setScenarioName(String scenarioName) {
		this.scenarioName = scenarioName;
	}

	public String getManualTCID() {
		return manualTCID;
	}

	public void setManualTCID(String manualTCID) {
		this.manualTCID = manualTCID;
	}

	/**
	 * @return "J" for a JIRA test case, else ""
	 */
	public String getTcType() {
		return tcType;
	}

	public void setTcType(String tcType) {
		this.tcType = tcType;
	}

	/**
	 * @return true when each object's parent frames are selected before its step
	 */
	public boolean getSelectFrame() {
		return selectFrame;
	}

	public void setSelectFrame(boolean selectFrame) {
		this.selectFrame = selectFrame;
	}

	public String getBrName() {
		return brName;
	}

	public void setBrName(String brName) {
		this.brName = brName;
	}

	public String getStoryName() {
		return storyName;
	}

	public void setStoryName(String storyName) {
		this.storyName = storyName;
	}

	public String getEpicName() {
		return epicName;
	}

	public void setEpicName(String epicName) {
		this.epicName = epicName;
	}

	public List<TCDatasetInfo> getIteration() {
		return iteration;
	}

	public void setIteration(List<TCDatasetInfo> iteration) {
		this.iteration = iteration;
	}
}
