package com.dalletec.debug;

/**
 * The keyword (action) of a step, as sent to and received from the debugger host.
 */
public class Action {
	/** Keyword id. */
	String actionId;
	/** Keyword name. */
	String actionName;
	/** Keyword function; set in a Response only for custom actions. */
	String actionFunction;
	/** Class that holds the keyword function; set in a Response only for custom actions. */
	String actionQClass;

	public String getActionId() {
		return actionId;
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public String getActionFunction() {
		return actionFunction;
	}

	public void setActionFunction(String actionFunction) {
		this.actionFunction = actionFunction;
	}

	public String getActionQClass() {
		return actionQClass;
	}

	public void setActionQClass(String actionQClass) {
		this.actionQClass = actionQClass;
	}

	/**
	 * Returns the fields for the debugger log.
	 */
	@Override
	public String toString() {
		return "Action[actionId=" + actionId + ", actionName=" + actionName + ", actionFunction="
				+ actionFunction + ", actionQClass=" + actionQClass + "]";
	}
}
