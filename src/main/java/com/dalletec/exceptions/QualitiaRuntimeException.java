/*
 * Unchecked root of the Qualitia hierarchy; extending RuntimeException means no method must
 * declare these errors.
 */
package com.dalletec.exceptions;

public class QualitiaRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public QualitiaRuntimeException(String msg) {
		super(msg);
	}

	public QualitiaRuntimeException(String msg, Throwable th) {
		super(msg, th);
	}

}
