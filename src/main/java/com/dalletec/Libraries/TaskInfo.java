package com.dalletec.Libraries;

import java.util.List;

/**
 * A task of one test case iteration with its data iterations.
 */
public class TaskInfo {

	private String taskID;
	private String taskName;
	private int seqID;
	private boolean isSystemTask;
	private String onError;
	private String parentId;
	private String lineNo;
	private String wfId;
	private String taskType;
	private List<TaskDatasetInfo> taskDataIterations;

	public String getTaskID() {
		return taskID;
	}

	public void setTaskID(String taskID) {
		this.taskID = taskID;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public int getSeqID() {
		return seqID;
	}

	public void setSeqID(int seqID) {
		this.seqID = seqID;
	}

	public boolean getIsSystemTask() {
		return isSystemTask;
	}

	/**
	 * @param isSystemTask "true" in any case for a system task; anything else, null included, is false
	 */
	public void setIsSystemTask(String isSystemTask) {
		this.isSystemTask = Boolean.parseBoolean(isSystemTask);
	}

	public String getOnError() {
		return onError;
	}

	public void setOnError(String onError) {
		this.onError = onError;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getLineNo() {
		return lineNo;
	}

	public void setLineNo(String lineNo) {
		this.lineNo = lineNo;
	}

	public String getWfId() {
		return wfId;
	}

	public void setWfId(String wfId) {
		this.wfId = wfId;
	}

	public String getTaskType() {
		return taskType;
	}

	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}

	public List<TaskDatasetInfo> getTaskDataIterations() {
		return taskDataIterations;
	}

	public void setTaskDataIterations(List<TaskDatasetInfo> taskDataIterations) {
		this.taskDataIterations = taskDataIterations;
	}
}
