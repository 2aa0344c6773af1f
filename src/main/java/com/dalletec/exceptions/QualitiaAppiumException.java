/*
 * Unchecked parent of the Appium-side errors; catching it handles each of its subclasses but no
 * WebDriver-side ones.
 */
package com.dalletec.exceptions;

public class QualitiaAppiumException extends QualitiaRuntimeException {

	private static final long serialVersionUID = 1L;

	public QualitiaAppiumException(String msg) {
		super(msg);
	}

	public QualitiaAppiumException(String msg, Throwable th) {
		super(msg, th);
	}
}
