/*
 * Unchecked failure under QualitiaAppiumException; the two-argument constructor keeps the
 * underlying cause for stack traces.
 */
package com.dalletec.exceptions;

public class AppiumConnectionFailureException extends QualitiaAppiumException {

	private static final long serialVersionUID = 1L;

	public AppiumConnectionFailureException(String msg) {
		super(msg);

	}

	public AppiumConnectionFailureException(String msg, Throwable th) {
		super(msg, th);
	}

}
