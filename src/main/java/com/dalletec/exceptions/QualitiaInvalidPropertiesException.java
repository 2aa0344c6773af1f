/*
 * Unchecked error carrying only a message; unlike its siblings it has no cause-chaining
 * constructor.
 */
package com.dalletec.exceptions;

public class QualitiaInvalidPropertiesException extends QualitiaRuntimeException {

	public QualitiaInvalidPropertiesException(String msg) {
		super(msg);
	}

}
