/*
 * Unchecked error under QualitiaWebDriverException; catching that parent catches it, and a cause
 * may be chained.
 */
package com.dalletec.exceptions;

public class SeNotRunningException extends QualitiaWebDriverException {

	private static final long serialVersionUID = 1L;
	public SeNotRunningException(String msg) {
		super(msg);
	}
	
	public SeNotRunningException(String msg, Throwable th) {
		super(msg, th);
	}
}
