package com.dalletec.debug;

import java.util.List;

/**
 * What one executeStep call returns to the debugger host: the line to send next, the step that
 * ran (line, object, action, parameters, evaluated expression, result message) and the status of
 * each level. A level that has not ended on this call is NE.
 */
public class Response {
	/** Line the host sends on its next call; "-1" after the last step. */
	String nextLine;
	/** Line of the step that ran on this call. */
	String currentLine;
	/** Messages of the step that ran; more text is appended to it. */
	String resultMessage = "";
	/** OnError action that stopped a loop on this call, or "" when none did. */
	String errorFlag = "";
	/** Condition of a branch step, shown with what its variables resolved to. */
	String evalExpression;
	/** Iteration number of the TC iteration that ran. */
	int currentTCIteration;
	/** Iteration number of the task dataset that ran. */
	int currentTaskIteration;
	/** Iteration number of the next TC iteration; -1 for none. */
	int nextTCIteration = -1;
	/** Iteration number of the next dataset of the task; -1 for none. */
	int nextTaskIteration = -1;
	/** Object of the step that ran, or null. */
	UIObject object;
	/** Keyword of the step that ran, or null. */
	Action action;
	/** Parameters of the step that ran, with their values resolved, or null. */
	List<Param> params;
	/** Status of the step that ran. */
	Result stepStatus = Result.NE;
	/** Status of the task dataset. */
	Result taskIterationStatus = Result.NE;
	/** Status of the task. */
	Result taskStatus = Result.NE;
	/** Status of the TC iteration. */
	Result tcIterationStatus = Result.NE;
	/** Status of the test case. */
	Result tcStatus = Result.NE;

	public String getNextLine() {
		return nextLine;
	}

	public void setNextLine(String nextLine) {
		this.nextLine = nextLine;
	}

	public String getCurrentLine() {
		return currentLine;
	}

	public String getResultMessage() {
		return resultMessage;
	}

	public String getErrorFlag() {
		return errorFlag;
	}

	public void setErrorFlag(String errorFlag) {
		this.errorFlag = errorFlag;
	}

	public String getEvalExpression() {
		return evalExpression;
	}

	public void setEvalExpression(String evalExpression) {
		this.evalExpression = evalExpression;
	}

	public int getCurrentTCIteration() {
		return currentTCIteration;
	}

	public void setCurrentTCIteration(int currentTCIteration) {
		this.currentTCIteration = currentTCIteration;
	}

	public int getCurrentTaskIteration() {
		return currentTaskIteration;
	}

	public void setCurrentTaskIteration(int currentTaskIteration) {
		this.currentTaskIteration = currentTaskIteration;
	}

	public int getNextTCIteration() {
		return nextTCIteration;
	}

	public void setNextTCIteration(int nextTCIteration) {
		this.nextTCIteration = nextTCIteration;
	}

	public int getNextTaskIteration() {
		return nextTaskIteration;
	}

	public void setNextTaskIteration(int nextTaskIteration) {
		this.nextTaskIteration = nextTaskIteration;
	}

	public UIObject getObject() {
		return object;
	}

	public void setObject(UIObject object) {
		this.object = object;
	}

	public Action getAction() {
		return action;
	}

	public void setAction(Action action) {
		this.action = action;
	}

	public List<Param> getParams() {
		return params;
	}

	public void setParams(List<Param> params) {
		this.params = params;
	}

	public Result getStepStatus() {
		return stepStatus;
	}

	public void setStepStatus(Result stepStatus) {
		this.stepStatus = stepStatus;
	}

	public Result getTaskIterationStatus() {
		return taskIterationStatus;
	}

	public void setTaskIterationStatus(Result taskIterationStatus) {
		this.taskIterationStatus = taskIterationStatus;
	}

	public Result getTaskStatus() {
		return taskStatus;
	}

	public void setTaskStatus(Result taskStatus) {
		this.taskStatus = taskStatus;
	}

	public Result getTcIterationStatus() {
		return tcIterationStatus;
	}

	public void setTcIterationStatus(Result tcIterationStatus) {
		this.tcIterationStatus = tcIterationStatus;
	}

	public Result getTcStatus() {
		return tcStatus;
	}

	public void setTcStatus(Result tcStatus) {
		this.tcStatus = tcStatus;
	}
}
