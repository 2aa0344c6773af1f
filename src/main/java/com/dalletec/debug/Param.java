package com.dalletec.debug;

/**
 * One parameter of a step: in a Response, the name and the value after variables are resolved; in
 * an InputStep from the debugger host, the name and the value to use.
 */
public class Param {
	/** Parameter name. */
	String paramName;
	/** Parameter value. */
	String paramValue;

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	/**
	 * Returns "name=value".
	 */
	@Override
	public String toString() {
		return paramName + "=" + paramValue;
	}
}
