package com.dalletec.UtilLib;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.DataLogger;

/**
 * String checks and comparisons shared by the keywords.
 */
public class StringUtil {

	public static boolean isNullorEmpty(String value) {
		return value == null || value.isEmpty();
	}

	/**
	 * @param trim true to count a value of only blanks as empty
	 */
	public static boolean isNullorEmpty(String value, boolean trim) {
		return value == null || (trim ? value.trim() : value).isEmpty();
	}

	private static String prepare(String value, boolean trim, boolean normalizeSpaces) {
		if (normalizeSpaces)
			value = value.replaceAll("\\s+", " ");
		return trim ? value.trim() : value;
	}

	/**
	 * Compares two texts; a null text equals nothing.
	 * @param caseSensitive false to ignore case
	 * @param trim true to ignore leading and trailing blanks
	 * @param normalizeSpaces true to read every run of blanks and line breaks as one space
	 */
	public static boolean stringEqual(String first, String second, boolean caseSensitive, boolean trim, boolean normalizeSpaces) {
		if (first == null || second == null)
			return false;
		first = prepare(first, trim, normalizeSpaces);
		second = prepare(second, trim, normalizeSpaces);
		return caseSensitive ? first.equals(second) : first.equalsIgnoreCase(second);
	}

	/**
	 * Tells whether text holds part; a null text or part gives false.
	 * @param caseSensitive false to ignore case
	 * @param trim true to ignore the leading and trailing blanks of both
	 */
	public static boolean stringContains(String text, String part, boolean caseSensitive, boolean trim) {
		if (text == null || part == null)
			return false;
		text = prepare(text, trim, false);
		part = prepare(part, trim, false);
		return caseSensitive ? text.contains(part) : text.toLowerCase().contains(part.toLowerCase());
	}

	/**
	 * Checks that a keyword parameter is an integer, logging the parameter's name when it is not.
	 */
	public static boolean isParameterInteger(String name, String value) {
		if (NumberUtil.isInteger(value))
			return true;
		DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The value '"
				+ value + "' of the parameter '" + name + "' is not an integer.");
		return false;
	}
}
