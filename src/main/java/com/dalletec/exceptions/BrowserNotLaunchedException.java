/*
 * Unchecked failure below QualitiaWebDriverException, so handlers for that parent catch it; the
 * cause may be chained.
 */
package com.dalletec.exceptions;

public class BrowserNotLaunchedException extends QualitiaWebDriverException {

	private static final long serialVersionUID = 1L;
	
	public BrowserNotLaunchedException(String msg) {
		super(msg);
	}
	
	public BrowserNotLaunchedException(String msg, Throwable th) {
		super(msg, th);
	}

}
