package com.dalletec.debug;

/**
 * Level of a step that the debugger host adds or modifies.
 */
public enum StepType {
	/** A step inside a task; it is inserted into the task's datasets. */
	TASK_STEP,
	/** A step at test case level; addStep wraps it in a new system task of its own. */
	TC_STEP
}
