/*
 * Unchecked error in the QualitiaWebDriverException branch; both constructors pass straight to the
 * parent, and the second also chains a cause.
 */
package com.dalletec.exceptions;

public class UnsupportedBrowserException extends QualitiaWebDriverException {

	private static final long serialVersionUID = 1L;

	public UnsupportedBrowserException(String exceptionMessage) {
					super(exceptionMessage);
	}
	
	public UnsupportedBrowserException(String exceptionMessage, Throwable t) {
		super(exceptionMessage, t);
	}
}
