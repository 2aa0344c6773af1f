package com.dalletec.Libraries;

/**
 * A task of a test case as its definition names it, looked up by test case and task.
 */
public class TaskNameInfo {

	private String taskId;
	private String taskName;
	private String taskSeq;
	private String onError;
	private String parentId;
	private String taskType;
	private String lineNo;

	public TaskNameInfo(String taskId, String taskName, String taskSeq, String onError, String parentId, String taskType, String lineNo) {
		this.taskId = taskId;
		this.taskName = taskName;
		this.taskSeq = taskSeq;
		this.onError = onError;
		this.parentId = parentId;
		this.taskType = taskType;
		this.lineNo = lineNo;
	}

	public String getTaskId() {
		return taskId;
	}

	public String getTaskName() {
		return taskName;
	}

	public String getTaskSeq() {
		return taskSeq;
	}

	public String getOnError() {
		return onError;
	}

	public String getParentId() {
		return parentId;
	}

	/**
	 * @return "A" for an activity, the parent task of JIRA test cases
	 */
	public String getTaskType() {
		return taskType;
	}

	public String getLineNo() {
		return lineNo;
	}
}
