package com.dalletec.debug;

/**
 * A task that receives a step from the debugger host through addStep. For a TC_STEP it describes
 * the new system task that holds the step.
 */
public class InputTask {
	/** Sequence of the task in its TC iteration, 1-based. */
	int taskSequence;
	/** Task id. */
	String taskId;
	/** Task name; a new system task without one is named after its id. */
	String taskName;
	/** Id of the parent. */
	String parentId;
	/** Line number of the task. */
	String lineNo;
	/** The step to add. */
	InputStep inputStep;

	public int getTaskSequence() {
		return taskSequence;
	}

	public void setTaskSequence(int taskSequence) {
		this.taskSequence = taskSequence;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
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

	public InputStep getInputStep() {
		return inputStep;
	}

	public void setInputStep(InputStep inputStep) {
		this.inputStep = inputStep;
	}

	/**
	 * Returns the fields and the step; addStep writes it to the debugger log.
	 */
	@Override
	public String toString() {
		return "InputTask[taskSequence=" + taskSequence + ", taskId=" + taskId + ", taskName=" + taskName
				+ ", parentId=" + parentId + ", lineNo=" + lineNo + ", inputStep=" + inputStep + "]";
	}
}
