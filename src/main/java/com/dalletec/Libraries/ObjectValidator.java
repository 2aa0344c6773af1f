/*
 * Runs a JavaScript resource, read once when the class loads, asynchronously in the browser
 * through WebDriver, in two directions. genValidationData passes no data and an element, then
 * Base64-encodes the string the script returns. getUpdatedElement decodes such a string, hands it
 * back to the script, and wraps the script's four-item list in an ElementValidationResult. Both
 * directions convert text and bytes with the platform default charset.
 */
package com.dalletec.Libraries;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Base64;

import org.apache.commons.io.IOUtils;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

public class ObjectValidator {
	
	/**
	 * Holds the text of validator.js found next to this class; if reading it throws, it stays
	 * null.
	 */
	private static final String ELEMENT_VALIDATION_SCRIPT;
	
	static{
		String vds = null;
		try {
			InputStream is = ObjectValidator.class.getResourceAsStream("validator.js");
			vds = IOUtils.toString(is);
		} catch(Exception e) {
			
		}
		ELEMENT_VALIDATION_SCRIPT = vds;
	}
	
	public static ElementValidationResult getUpdatedElement(WebDriver driver, String encodedData) {
		// Null or empty input gives null rather than an empty result object.
		if(encodedData == null || encodedData.equals(""))
			return null;
		return validateData(driver, decodeData(encodedData));
	}
	
	private static String decodeData(String encodedData) {
		byte[] decodedBytes = Base64.getDecoder().decode(encodedData);
		return new String(decodedBytes);
	}
	
	private static String encodeData(String decodedData) {
		return Base64.getEncoder().encodeToString(decodedData.getBytes());
	}
	
	private static ElementValidationResult validateData(WebDriver driver, String decodedValidationData) {
		ArrayList result;
		try {
			// The script gets the decoded text as its first argument; a reply that is not a list
			// fails the cast and falls to the catch.
			result = (ArrayList)((JavascriptExecutor)driver).executeAsyncScript(ELEMENT_VALIDATION_SCRIPT, decodedValidationData);
			return getElementValidationResult(result);
		} catch(Exception ex) {
			// Any failure gives a result object with default fields, never null.
			return getElementValidationResult(null);
		}
	}
	
	public static String genValidationData(WebDriver driver, WebElement element) {
		String data = null;
		try {
			// Null is the data argument here, so the script gets the element as its second
			// argument.
			data = (String)((JavascriptExecutor)driver).executeAsyncScript(ELEMENT_VALIDATION_SCRIPT, null, element);
			return encodeData(data);
		} catch(Exception ex) {
			
		}
		return null;
	}
	
	private static ElementValidationResult getElementValidationResult(ArrayList result){
		ElementValidationResult elementValidationResult=new ElementValidationResult();
		// All of the first four entries must be non-null; a list shorter than four throws, which
		// validateData's catch turns into an empty result.
		if (result != null && result.get(0) != null && result.get(1) != null && result.get(2) != null && result.get(3) != null)
		{
			elementValidationResult.setStatus((Long)result.get(0));
			elementValidationResult.setXpath((String)result.get(1));
			// Entry 2 is re-encoded, so callers get Base64 text they can pass to getUpdatedElement
			// later.
			elementValidationResult.setUpdatedData(encodeData((String)result.get(2)));
			elementValidationResult.setWebElement((WebElement)result.get(3));
		}
		return elementValidationResult;
	}
	
}
