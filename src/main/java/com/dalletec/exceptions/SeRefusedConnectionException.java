/*
 * Unchecked error in the QualitiaWebDriverException branch; the second constructor keeps the
 * underlying throwable as its cause.
 */
package com.dalletec.exceptions;

public class SeRefusedConnectionException extends QualitiaWebDriverException {

	private static final long serialVersionUID = 1L;

	public SeRefusedConnectionException(String exMessage) {
		super(exMessage);
	}

	public SeRefusedConnectionException(String exMessage, Throwable t) {
		super(exMessage, t);
	}
}
