/*
 * Checked exception outside the Qualitia runtime hierarchy; callers must handle or declare it,
 * optionally with a cause.
 */
package com.dalletec.exceptions;

public class NoTestsToExecuteException extends Exception {
	
	private static final long serialVersionUID = 1L;

	public NoTestsToExecuteException(String exMessage) {
		super(exMessage);
	}

	public NoTestsToExecuteException(String exMessage, Throwable t) {
		super(exMessage, t);
	}
}
