/*
 * Unchecked failure under QualitiaAppiumException, so catching that parent also catches it; the
 * cause may be chained.
 */
package com.dalletec.exceptions;

public class AppNotLaunchedException extends QualitiaAppiumException {

	private static final long serialVersionUID = 1L;

	public AppNotLaunchedException(String msg) {
		super(msg);
	}

	public AppNotLaunchedException(String msg, Throwable th) {
		super(msg, th);
	}
}
