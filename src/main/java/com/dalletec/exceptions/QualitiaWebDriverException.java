/*
 * Unchecked parent of the WebDriver-side errors, a sibling of QualitiaAppiumException under
 * QualitiaRuntimeException.
 */
package com.dalletec.exceptions;

public class QualitiaWebDriverException extends QualitiaRuntimeException {

	private static final long serialVersionUID = 1L;

	public QualitiaWebDriverException(String msg) {
		super(msg);
	}

	public QualitiaWebDriverException(String msg, Throwable th) {
		super(msg, th);
	}

}
