/*
 * Unchecked error directly below QualitiaRuntimeException, outside both the Appium and WebDriver
 * branches; the cause is optional.
 */
package com.dalletec.exceptions;

public class FailToStoreKeyException extends QualitiaRuntimeException {


	private static final long serialVersionUID = 1L;

	public FailToStoreKeyException(String msg) {
		super(msg);
	}

	public FailToStoreKeyException(String msg, Throwable th) {
		super(msg, th);
	}

}
