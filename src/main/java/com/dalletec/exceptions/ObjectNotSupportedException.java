/*
 * Unchecked error in the QualitiaAppiumException branch; the second constructor chains the
 * throwable that caused it.
 */
package com.dalletec.exceptions;

public class ObjectNotSupportedException extends QualitiaAppiumException {

	private static final long serialVersionUID = 1L;

	public ObjectNotSupportedException(String msg) {
		super(msg);
	}

	public ObjectNotSupportedException(String msg, Throwable th) {
		super(msg, th);
	}

}
