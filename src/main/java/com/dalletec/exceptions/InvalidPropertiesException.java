/*
 * Checked exception taking only a message, unrelated to the unchecked
 * QualitiaInvalidPropertiesException.
 */
package com.dalletec.exceptions;

public class InvalidPropertiesException extends Exception {

	private static final long serialVersionUID = 6634037715499101387L;

	public InvalidPropertiesException(String exMessage) {
		super(exMessage);
	}

}
