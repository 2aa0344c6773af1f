/*
 * Unchecked error extending QualitiaRuntimeException directly, unlike
 * QualitiaActionNotSupportedException, which sits under the Appium branch.
 */
package com.dalletec.exceptions;

public class QualitiaActionNotExistsException extends QualitiaRuntimeException {

	private static final long serialVersionUID = 1L;

	public QualitiaActionNotExistsException(String msg) {
		super(msg);
	}

	public QualitiaActionNotExistsException(String msg, Throwable th) {
		super(msg, th);
	}

}
