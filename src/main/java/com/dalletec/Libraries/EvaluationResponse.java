/*
 * Bundles an integer result with info, debug and error message text and an error stack trace in
 * one mutable object. The no-argument constructor starts the result at -1 and all four texts as
 * empty strings. The full constructor stores whatever it is given, nulls included.
 */
package com.dalletec.Libraries;

/**
 * This class in general refers to any class whose object is used to represent all the message to be logged
 * like info, error, debug, etc. with the computed result.
 */
public class EvaluationResponse
{
	private int computedResult;
	private String infoMessage, debugMessage, errorMessage, errorStackTrace;

	public EvaluationResponse()
	{
		// -1 stands until setComputedResult replaces it; the texts start as empty strings, not
		// null.
		computedResult = -1;
		infoMessage = "";
		debugMessage = "";
		errorMessage = "";
		errorStackTrace = "";
	}
	
	public EvaluationResponse(int computedResult, String infoMessage, String debugMessage, String errorMessage, String errorStackTrace) 
	{
		super();
		this.computedResult = computedResult;
		this.infoMessage = infoMessage;
		this.debugMessage = debugMessage;
		this.errorMessage = errorMessage;
		this.errorStackTrace = errorStackTrace;
	}

	public int getComputedResult() 
	{
		return computedResult;
	}

	public void setComputedResult(int computedResult) 
	{
		this.computedResult = computedResult;
	}

	public String getInfoMessage() 
	{
		return infoMessage;
	}

	public void setInfoMessage(String infoMessage)
	{
		this.infoMessage = infoMessage;
	}

	public String getDebugMessage()
	{
		return debugMessage;
	}

	public void setDebugMessage(String debugMessage) 
	{
		this.debugMessage = debugMessage;
	}
	
	/**
	 * Writes the same text to both the info and the debug message, replacing what either held
	 * before.
	 */
	public void setInfoAndDebugMessage(String message)
	{
		this.infoMessage = message;
		this.debugMessage = message;
	}

	public String getErrorMessage() 
	{
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) 
	{
		this.errorMessage = errorMessage;
	}

	public String getErrorStackTrace() 
	{
		return errorStackTrace;
	}

	public void setErrorStackTrace(String errorStackTrace) 
	{
		this.errorStackTrace = errorStackTrace;
	}
}
