package com.dalletec.UtilLib;

/**
 * Number checks of keyword parameters. Blanks around the number are allowed.
 */
public class NumberUtil {

	/**
	 * @return true for a signed integer that fits an int, such as "-3" or "+4"
	 */
	public static boolean isInteger(String value) {
		if (value == null)
			return false;
		try {
			Integer.parseInt(value.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * @return true for an integer greater than 0
	 */
	public static boolean isPostiveInteger(String value) {
		return isInteger(value) && Integer.parseInt(value.trim()) > 0;
	}

	/**
	 * @return true for an integer of 0 or more
	 */
	public static boolean isWholeNumber(String value) {
		return isInteger(value) && Integer.parseInt(value.trim()) >= 0;
	}
}
