/*
 * Helpers that find the first non-numeric entry in a string array and that treat Appium elements
 * as Android containers by their class name.
 */
package com.dalletec.UtilLib;

import io.appium.java_client.MobileElement;

public class MobileListUtils {

	public static Integer getIndexOfNonNumericValueIfExistsInArray(String[] arrayOfElements) {

		int index = 0;
		while (index < arrayOfElements.length) {
			if (!(CommonUtil.isNumericValue(arrayOfElements[index]))) {
				return index;
			}
			index++;
		}
		// Null, not -1, means every entry is numeric or the array is empty.
		return null;

	}

	public static boolean isElementAndroidContainer(MobileElement mobileElement) {

		if (mobileElement.getAttribute("className").contains("Layout") || mobileElement.getAttribute("className").
				contains("TableRow")) {
			return true;
		}
		return false;

	}
	
}
