/*
 * Unchecked error below QualitiaAppiumException, so callers need no throws clause; an optional
 * cause is chained.
 */
package com.dalletec.exceptions;

public class AppiumNotRunningException extends QualitiaAppiumException {

	private static final long serialVersionUID = 1L;

	public AppiumNotRunningException(String msg) {
		super(msg);
	}

	public AppiumNotRunningException(String msg, Throwable th) {
		super(msg, th);
	}

}
