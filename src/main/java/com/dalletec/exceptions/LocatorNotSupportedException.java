/*
 * Unchecked error directly under QualitiaRuntimeException, in neither driver-specific branch; it
 * may wrap an underlying cause.
 */
package com.dalletec.exceptions;

public class LocatorNotSupportedException extends QualitiaRuntimeException {

	private static final long serialVersionUID = 1L;

	public LocatorNotSupportedException(String msg) {
		super(msg);
	}

	public LocatorNotSupportedException(String msg, Throwable th) {
		super(msg, th);
	}

}
