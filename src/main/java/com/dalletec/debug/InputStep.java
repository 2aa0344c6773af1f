package com.dalletec.debug;

import java.util.List;

/**
 * A step that the debugger host adds (addStep) or modifies (modifyStep).
 */
public class InputStep {
	/** Whether the step belongs to a task or to the test case itself. */
	StepType stepType;
	/** Line number, for example "3.002"; the part before the dot is its parent's line. */
	String lineNo;
	/** Step id; it must be numeric. */
	String stepId;
	/** Sequence of the step in its task, 1-based. */
	int stepSequence;
	/** Id of the parent. */
	String parentId;
	/** Keyword of the step. */
	Action action;
	/** Parameters, in the keyword's order. */
	List<Param> params;
	/** Object of the step, or null for none. */
	UIObject object;

	public StepType getStepType() {
		return stepType;
	}

	public void setStepType(StepType stepType) {
		this.stepType = stepType;
	}

	public String getLineNo() {
		return lineNo;
	}

	public void setLineNo(String lineNo) {
		this.lineNo = lineNo;
	}

	public String getStepId() {
		return stepId;
	}

	public void setStepId(String stepId) {
		this.stepId = stepId;
	}

	public int getStepSequence() {
		return stepSequence;
	}

	public void setStepSequence(int stepSequence) {
		this.stepSequence = stepSequence;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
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

	public UIObject getObject() {
		return object;
	}

	public void setObject(UIObject object) {
		this.object = object;
	}

	/**
	 * Returns the fields for the debugger log.
	 */
	@Override
	public String toString() {
		return "InputStep[stepType=" + stepType + ", lineNo=" + lineNo + ", stepId=" + stepId + ", stepSequence="
				+ stepSequence + ", parentId=" + parentId + ", action=" + action + ", params=" + params
				+ ", object=" + object + "]";
	}
}
