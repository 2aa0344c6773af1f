/*
 * Unchecked error under QualitiaAppiumException, apart from QualitiaActionNotExistsException,
 * which sits outside the Appium branch; the cause is optional.
 */
package com.dalletec.exceptions;

public class QualitiaActionNotSupportedException extends QualitiaAppiumException {

	private static final long serialVersionUID = 1L;

	public QualitiaActionNotSupportedException(String msg) {
		super(msg);
	}

	public QualitiaActionNotSupportedException(String msg, Throwable th) {
		super(msg, th);
	}

}
