/*
 * Unchecked error extending QualitiaAppiumException, so it passes through methods without a throws
 * clause; the cause is optional.
 */
package com.dalletec.exceptions;

public class QualitiaActionFailedException extends QualitiaAppiumException {

	private static final long serialVersionUID = 1L;

	public QualitiaActionFailedException(String msg) {
		super(msg);
	}

	public QualitiaActionFailedException(String msg, Throwable th) {
		super(msg, th);
	}

}
