package com.dalletec.UtilLib;

import com.dalletec.Libraries.CONSTANTS;

import java.util.Map;
import java.util.TreeMap;

import org.openqa.selenium.Capabilities;

/**
 * Formats objects for the logs.
 */
public class LogUtil {

	/**
	 * @return the capabilities one "name = value" line each, in name order
	 */
	public static String getPrintalbeDesiredCapabilities(Capabilities capabilities) {
		if (capabilities == null)
			return "null";
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, ?> capability : new TreeMap<String, Object>(capabilities.asMap()).entrySet())
			text.append(CONSTANTS.NEWLINE).append(capability.getKey()).append(" = ").append(capability.getValue());
		return text.toString();
	}
}
