package com.dalletec.Libraries;

import java.util.List;

/**
 * One data iteration of a task with its steps.
 */
public class TaskDatasetInfo {

	private int iterationNo;
	private String taskName;
	private List<StepDataInfo> steps;

	public int getIterationNo() {
		return iterationNo;
	}

	public void setIterationNo(int iterationNo) {
		this.iterationNo = iterationNo;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public List<StepDataInfo> getSteps() {
		return steps;
	}

	public void setSteps(List<StepDataInfo> steps) {
		this.steps = steps;
	}
}
