/*
 * Checked exception built from a message only, so callers must catch or declare it.
 */
package com.dalletec.exceptions;

public class InvalidExpressionException extends Exception {

	private static final long serialVersionUID = -170787770923009182L;

	public InvalidExpressionException(String msg) {
		super(msg);
	}

}
