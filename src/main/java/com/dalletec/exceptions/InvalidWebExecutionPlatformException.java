/*
 * Unchecked error placed under QualitiaAppiumException, not the WebDriver branch, so Appium
 * handlers catch it; the cause is optional.
 */
package com.dalletec.exceptions;

public class InvalidWebExecutionPlatformException extends QualitiaAppiumException {

	private static final long serialVersionUID = 1L;

	public InvalidWebExecutionPlatformException(String msg) {
		super(msg);
	}

	public InvalidWebExecutionPlatformException(String msg, Throwable th) {
		super(msg, th);
	}

}
