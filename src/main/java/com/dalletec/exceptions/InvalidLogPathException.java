/*
 * Checked exception built from a message alone; methods throwing it must declare it.
 */
package com.dalletec.exceptions;

public class InvalidLogPathException extends Exception {

	private static final long serialVersionUID = 6070843544938747459L;

	public InvalidLogPathException(String exMessage) {
		super(exMessage);
	}

}
