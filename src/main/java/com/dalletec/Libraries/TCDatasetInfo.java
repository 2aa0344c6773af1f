package com.dalletec.Libraries;

import java.util.List;

/**
 * One test case iteration: a datasheet row with its tasks.
 */
public class TCDatasetInfo {

	private int iterationNo;
	private String tcDatasetTag;
	private boolean mark;
	private List<TaskInfo> tasks;

	public int getIterationNo() {
		return iterationNo;
	}

	public void setIterationNo(int iterationNo) {
		this.iterationNo = iterationNo;
	}

	public String getTCDatasetTag() {
		return tcDatasetTag;
	}

	public void setTCDatasetTag(String tcDatasetTag) {
		this.tcDatasetTag = tcDatasetTag;
	}

	public void setMark(boolean mark) {
		this.mark = mark;
	}

	public List<TaskInfo> getTasks() {
		return tasks;
	}

	public void setTasks(List<TaskInfo> tasks) {
		this.tasks = tasks;
	}
}
