package com.dalletec.UtilLib;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.QualitiaTestCase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.log4j.Logger;

/**
 * Date, number, list and text helpers shared by the engine and the keywords.
 */
public class CommonUtil {
	private static final Logger _LOGGER = Logger.getLogger(CommonUtil.class);

	/**
	 * Milliseconds between the dates of the last getDifferenceInDates call.
	 */
	public static long timeInMilliSeconds;

	/**
	 * @return true when the running keyword is the named one; keyword variants share one method
	 */
	public static boolean isCurrentQFunction(String keyword) {
		return keyword.equalsIgnoreCase(Controller.strKeywordName);
	}

	public static boolean isBoolean(String value) {
		return "true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value);
	}

	public static boolean isIntValue(String value) {
		try {
			Integer.parseInt(value);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean isLongValue(String value) {
		try {
			Long.parseLong(value);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean isNumericValue(String value) {
		try {
			Double.parseDouble(value);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static String getCurrentDateTime(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/**
	 * @return the date the text gives in the pattern, or null when it does not parse
	 */
	public static Date getDate(String pattern, String text) {
		try {
			return new SimpleDateFormat(pattern).parse(text);
		} catch (ParseException e) {
			_LOGGER.error("Date '" + text + "' does not match the pattern " + pattern, e);
			return null;
		}
	}

	/**
	 * @return the time from start to end as an execution time text; also sets timeInMilliSeconds
	 */
	public static String getDifferenceInDates(Date start, Date end) {
		timeInMilliSeconds = end.getTime() - start.getTime();
		return generateDateFormatString(timeInMilliSeconds);
	}

	/**
	 * @return a duration as HH:mm:ss.SSS, with as many hours as needed
	 */
	public static String generateDateFormatString(long milliSeconds) {
		return String.format("%02d:%02d:%02d.%03d", milliSeconds / 3600000, (milliSeconds / 60000) % 60,
				(milliSeconds / 1000) % 60, milliSeconds % 1000);
	}

	/**
	 * @return the start time plus a duration in the form generateDateFormatString writes
	 */
	public static String addDateAndTime(String start, String duration, String pattern) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		String[] parts = duration.split("[:.]");
		if (parts.length != 4)
			throw new ParseException("Invalid duration: " + duration, 0);
		long milliSeconds = ((Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1])) * 60 + Long.parseLong(parts[2])) * 1000
				+ Long.parseLong(parts[3]);
		return format.format(new Date(format.parse(start).getTime() + milliSeconds));
	}

	/**
	 * @return the engine's time text (yyyy-MM-dd HH:mm:ss.SSS) as a database datetime text; a text
	 *         that is not such a time is returned as it is
	 */
	public static String getMYSQLFormatTime(String time) {
		SimpleDateFormat engineFormat = new SimpleDateFormat(CONSTANTS.DATETIME_FORMAT);
		engineFormat.setLenient(false);
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(engineFormat.parse(time));
		} catch (ParseException e) {
			return time;
		}
	}

	/**
	 * @return the name with the characters a file name can't hold replaced by "_"
	 */
	public static String skipFileSpecialChars(String name) {
		return name.replaceAll("[\\\\/:*?\"<>|]", "_");
	}

	public static List<Object> convertArrayToList(Object[] array) {
		return new ArrayList<Object>(Arrays.asList(array));
	}

	/**
	 * @return true when every expected entry is among the actual ones
	 */
	public static boolean isSubList(List<Object> actual, List<Object> expected) {
		return actual.containsAll(expected);
	}

	/**
	 * @return true when both lists hold the same texts in the same order
	 * @param caseSensitive false to ignore case
	 * @param trim true to ignore leading and trailing blanks
	 */
	public static boolean compareStringListInSequence(List<Object> expected, List<Object> actual, boolean caseSensitive, boolean trim) {
		if (expected.size() != actual.size())
			return false;
		for (int i = 0; i < expected.size(); i++) {
			if (!StringUtil.stringEqual(String.valueOf(expected.get(i)), String.valueOf(actual.get(i)), caseSensitive, trim, false))
				return false;
		}
		return true;
	}

	/**
	 * @return true when every text of the array is empty
	 */
	public static boolean isArrayContainsEmptyStrings(String[] array) {
		for (String text : array) {
			if (text != null && !text.isEmpty())
				return false;
		}
		return true;
	}

	public static Integer[] sortIntArray(Integer[] array) {
		Integer[] sorted = array.clone();
		Arrays.sort(sorted);
		return sorted;
	}

	public static boolean isCurrentWebExecutionPlatformMobile() {
		return QualitiaTestCase.getCurrentWebExecutionPlatform() == CONSTANTS.WebExecutionPlatform.MOBILE;
	}

	/**
	 * Decrypts test data with the run's secret key.
	 */
	public static String getSecureData(String encrypted) throws Exception {
		return decrypt(encrypted, GLOBALS.SECRET_KEY);
	}

	/**
	 * Decrypts the Base64 text of an AES (ECB, PKCS5 padding) encryption made with the key's UTF-8
	 * bytes (16, 24 or 32 of them).
	 */
	public static String decrypt(String encrypted, String key) throws Exception {
		if (key == null || key.isEmpty())
			throw new IllegalStateException("No secret key: set the system property " + GLOBALS.SECRET_KEY_PROPERTY);
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
		return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.trim())), StandardCharsets.UTF_8);
	}

	public static boolean isRegxPatternMatches(String pattern, String text) {
		return text != null && Pattern.compile(pattern).matcher(text).matches();
	}

	public static String getAbsolutePathForAttachFile(File file) {
		return file.getAbsolutePath();
	}

	/**
	 * Waits the given number of seconds.
	 */
	public static void Wait(long seconds) throws InterruptedException {
		Thread.sleep(seconds * 1000);
	}
}
