package com.dalletec.UtilLib;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.Libraries.QualitiaSelenium;

import java.io.File;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.log4j.Logger;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

/**
 * Framework helpers: stored variables and their resolution in test data, the '^' data separator
 * with its '~' escape, element highlighting and screenshot paths.
 * <p>
 * In test data '{NAME}' stands for the value stored under NAME (any case) and '~' takes the special
 * meaning from the character after it: '~^', '~{', '~}' and '~~' stand for '^', '{', '}' and '~'.
 */
public class FwUtil {
	private static final Logger _LOGGER = Logger.getLogger(FwUtil.class);

	/**
	 * Warning and error of the last resolve call, for the step's log.
	 */
	public static String warningMsg = "";
	public static String errorMsg = "";

	private static final String HIGHLIGHT_BORDER = "3px solid red";

	public static String getStackTrace(Throwable t) {
		return ExceptionUtils.getStackTrace(t);
	}

	/**
	 * Stores a value under the upper-cased key, for later steps to read as {KEY}.
	 */
	public static boolean storeData(String key, String value) {
		if (key == null || key.trim().isEmpty()) {
			_LOGGER.error("Cannot store the value '" + value + "' under an empty key");
			return false;
		}
		Controller.STOREHASHMAP.put(key.trim().toUpperCase(), value);
		return true;
	}

	/**
	 * Splits test data at each '^' not escaped by '~'. '~^' becomes '^'; other escapes are kept for
	 * resolveSpecialCharactersAndVariables.
	 * @param trim true to trim each part
	 * @param removeEmpty true to drop empty parts
	 * @return the parts, or null (with errorMsg) when the data ends in a lone '~'
	 */
	public static List<String> resolveDataSeparator(String data, boolean trim, boolean removeEmpty) {
		List<String> parts = new ArrayList<String>();
		StringBuilder part = new StringBuilder();
		for (int i = 0; i < data.length(); i++) {
			char c = data.charAt(i);
			if (c == CONSTANTS.ESCAPE_CHAR) {
				if (i + 1 == data.length()) {
					errorMsg = "Syntax error: the escape character '" + CONSTANTS.ESCAPE_CHAR + "' ends the data '" + data + "'";
					return null;
				}
				char next = data.charAt(++i);
				if (next != CONSTANTS.DATA_SEPARATOR)
					part.append(c);
				part.append(next);
			} else if (c == CONSTANTS.DATA_SEPARATOR) {
				parts.add(part.toString());
				part.setLength(0);
			} else {
				part.append(c);
			}
		}
		parts.add(part.toString());
		List<String> result = new ArrayList<String>();
		for (String p : parts) {
			p = trim ? p.trim() : p;
			if (!(removeEmpty && p.isEmpty()))
				result.add(p);
		}
		if (result.size() > 1 && result.contains(""))
			warningMsg = "Warning: the data '" + data + "' holds an empty value between '" + CONSTANTS.DATA_SEPARATOR + "' separators.";
		return result;
	}

	/**
	 * Replaces each {NAME} by its stored value and each escape by its character.
	 * @return the resolved text, or null (with errorMsg) for an unknown or unclosed variable
	 */
	public static Object resolveSpecialCharactersAndVariables(String data) {
		return resolve(data, false);
	}

	/**
	 * As resolveSpecialCharactersAndVariables, with the values escaped for a JavaScript string, so
	 * that an IF condition such as '{NAME}' == 'x' stays valid whatever NAME holds.
	 */
	public static Object resolveSpecialCharactersAndVariablesAndEscape(String expression) {
		return resolve(expression, true);
	}

	private static String resolve(String data, boolean escapeValues) {
		if (data == null) {
			errorMsg = "No data to resolve";
			return null;
		}
		StringBuilder resolved = new StringBuilder();
		for (int i = 0; i < data.length(); i++) {
			char c = data.charAt(i);
			if (c == CONSTANTS.ESCAPE_CHAR && i + 1 < data.length() && "^{}~".indexOf(data.charAt(i + 1)) >= 0) {
				resolved.append(data.charAt(++i));
			} else if (c == CONSTANTS.PLACEHOLDER_BEGIN) {
				int end = data.indexOf(CONSTANTS.PLACEHOLDER_END, i);
				if (end < 0) {
					errorMsg = "Syntax error: '" + CONSTANTS.PLACEHOLDER_BEGIN + "' without '" + CONSTANTS.PLACEHOLDER_END + "' in '" + data + "'";
					return null;
				}
				String name = data.substring(i + 1, end).trim().toUpperCase();
				String value = Controller.STOREHASHMAP.get(name);
				if (value == null) {
					errorMsg = "The variable '" + name + "' has no stored value";
					return null;
				}
				resolved.append(escapeValues ? StringEscapeUtils.escapeEcmaScript(value) : value);
				i = end;
			} else {
				resolved.append(c);
			}
		}
		return resolved.toString();
	}

	/**
	 * Resolves the variables in every locator of the object.
	 * @return false when a locator holds a variable that can't be resolved; its reason is in ObjectMsg
	 */
	public static boolean resolveObjectProperties(ObjectInfo object) {
		boolean resolvedAll = true;
		object.ObjectMsg = "";
		for (Map.Entry<String, String> locator : object.getLocators().entrySet()) {
			Object value = resolveSpecialCharactersAndVariables(locator.getValue());
			object.setEvaluatedLocator(locator.getKey(), value == null ? null : value.toString());
			if (value == null) {
				object.ObjectMsg = "The locator " + locator.getKey() + " of the object '" + object.getObjectName() + "' could not be resolved: " + errorMsg;
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: " + object.ObjectMsg);
				resolvedAll = false;
			}
		}
		return resolvedAll;
	}

	/**
	 * Outlines the element when ExecutionHighlight is on, after restoring the one outlined before.
	 */
	public static void highlightElement(WebDriver driver, ObjectInfo object, WebElement element) {
		if (!GLOBALS.CONFIG_IS_EXECUTION_HIGHLIGHT || CONSTANTS.HIGHLIGHT_SCRIPT == null)
			return;
		unHighlightElement(GLOBALS.get_OLD_OBJECTINFO(), GLOBALS.get_OLD_ElEMENT(), GLOBALS.get_OLD_BORDER());
		try {
			Object border = ((JavascriptExecutor) driver).executeScript(CONSTANTS.HIGHLIGHT_SCRIPT, element, HIGHLIGHT_BORDER);
			GLOBALS.set_OLD_HIGHLIGHT(object, element, border == null ? "" : border.toString());
		} catch (Exception e) {
			_LOGGER.debug("Element could not be highlighted", e);
		}
	}

	/**
	 * Gives the element outlined last its border back.
	 */
	public static void unHighlightElement(ObjectInfo object, WebElement element, String border) {
		if (element == null)
			return;
		GLOBALS.set_OLD_HIGHLIGHT(null, null, null);
		try {
			((JavascriptExecutor) QualitiaSelenium.getDriver()).executeScript(CONSTANTS.HIGHLIGHT_SCRIPT, element, border);
		} catch (Exception e) {
			_LOGGER.debug("Highlight of '" + (object == null ? "" : object.getObjectName()) + "' could not be removed", e);
		}
	}

	/**
	 * @return the path, without extension, of a step's screenshot
	 */
	public static String getSnapshotFilePath(String folder, String tcSeq, String tcIteration, String taskSeq, String taskIteration, String stepId) {
		return folder + "/" + tcSeq + "_" + tcIteration + "_" + taskSeq + "_" + taskIteration + "_" + stepId;
	}

	/**
	 * @return the values joined by '^', each '^' and '~' within a value escaped
	 */
	public static String convertToArrayString(String[] values) {
		StringBuilder joined = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0)
				joined.append(CONSTANTS.DATA_SEPARATOR);
			joined.append(values[i].replace(String.valueOf(CONSTANTS.ESCAPE_CHAR), "" + CONSTANTS.ESCAPE_CHAR + CONSTANTS.ESCAPE_CHAR)
					.replace(String.valueOf(CONSTANTS.DATA_SEPARATOR), "" + CONSTANTS.ESCAPE_CHAR + CONSTANTS.DATA_SEPARATOR));
		}
		return joined.toString();
	}

	/**
	 * Saves the Selenium RC session's screenshot of the step as a PNG, when the Capture*BitMap
	 * setting of the step's result asks for it.
	 */
	public static void storeSnapshot(int result, String path) {
		if (!isSnapshotWanted(result) || QualitiaSelenium.selenium == null)
			return;
		try {
			String png = QualitiaSelenium.selenium.captureEntirePageScreenshotToString("");
			FileUtils.writeByteArrayToFile(new File(path + "." + CONSTANTS.SNAPSHOT_EXTENSION()), Base64.getDecoder().decode(png));
		} catch (Exception e) {
			_LOGGER.error("Screenshot could not be saved at " + path, e);
		}
	}

	/**
	 * @return whether the Capture*BitMap setting of the step's result (pass, fail or defect) asks
	 *         for a screenshot; false for any other result
	 */
	public static boolean isSnapshotWanted(int result) {
		String capture = result == CONSTANTS.ACTION_PASSED ? GLOBALS.CONFIG_PASS_SCREENSHOT
				: result == CONSTANTS.ACTION_FAILED ? GLOBALS.CONFIG_FAIL_SCREENSHOT
				: result == CONSTANTS.ACTION_DEFECT ? GLOBALS.CONFIG_DEFECT_SCREENSHOT : null;
		return Boolean.parseBoolean(capture);
	}

	/**
	 * @return the text as a database column holds it: trimmed, "" for null (it is bound as a
	 *         parameter, so quotes stay as they are)
	 */
	public static String dbformat(String text) {
		return text == null ? "" : text.trim();
	}
}
