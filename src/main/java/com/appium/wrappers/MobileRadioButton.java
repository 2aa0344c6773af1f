/*
 * Android radio-button keywords that find an element through the inherited exist lookup, click it
 * when its "checked" attribute is not true, and then read the state again to report an integer
 * result: 0 for success, 1 for a failed check, lookup or interaction, and 2 for a state mismatch
 * in the index and state-check paths. Each public keyword first throws ObjectNotSupportedException
 * on iOS and then hands off to a private helper. Check and CheckIfTrue share selectRadioButton,
 * IsChecked goes through IsSelected to isRadioButtonSelected, and SelectByIndex finds buttons by
 * XPath inside a RadioGroup. Every message uses Controller.strKeywordName as the action name and
 * is written through DataLogger.
 */
package com.appium.wrappers;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.Messages;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.Libraries.QualitiaMobile;
import com.dalletec.UtilLib.CommonUtil;
import com.dalletec.UtilLib.FwUtil;
import com.dalletec.UtilLib.NumberUtil;
import com.dalletec.exceptions.AppNotLaunchedException;
import com.dalletec.exceptions.AppiumConnectionFailureException;
import com.dalletec.exceptions.ObjectNotSupportedException;

import io.appium.java_client.MobileBy;

import java.util.List;

import org.openqa.selenium.ElementNotInteractableException;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriverException;

public class MobileRadioButton extends MobileObject {

	/**
	 * Compares the element's checked state with the expected state string; a null or non-boolean
	 * string falls back to expecting the button to be selected.
	 */
	public int IsChecked(ObjectInfo object, String state) throws Exception {
		// Throw an exception for iOS as it is not supported.
		if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.IOS) {
			throw new ObjectNotSupportedException(
					"MobileRadioButton is not supported for iOS. Please use MobileElement instead.");
		}
		return IsSelected(object, state);
	}

	/**
	 * Two lookup failures are logged differently. A null element with EXISTLOCATORVALUE false is
	 * reported as a locator retrieval failure, and a null element otherwise as a missing element;
	 * both return 1.
	 */
	public int Check(ObjectInfo object) throws Exception {
		// Throw an exception for iOS as it is not supported.
		if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.IOS) {
			throw new ObjectNotSupportedException(
					"MobileRadioButton is not supported for iOS. Please use MobileElement instead.");
		}
		int result = 1;
		String objClass = getClass().getSimpleName().toString();
		String strMethod = Controller.strKeywordName;
		io.appium.java_client.MobileElement locator = exist(object, true);
		if (locator == null && !MobileObject.EXISTLOCATORVALUE) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
					+ "    Status: Failed    Message: Failed to retrieve the locator value.");
			result = 1;
		} else if (locator == null) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The "
					+ objClass + " does not exist , please verify");
			result = 1;
		} else {
			result = selectRadioButton(objClass, strMethod, locator);
		}
		return result;
	}

	/**
	 * Selects only when boolData parses as true; false returns 0 without touching the element.
	 */
	public int CheckIfTrue(ObjectInfo object, String boolData) throws Exception {
		// Throw an exception for iOS as it is not supported.
		if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.IOS) {
			throw new ObjectNotSupportedException(
					"MobileRadioButton is not supported for iOS. Please use MobileElement instead.");
		}
		int result = 1;
		result = selectIfTrue(object, boolData);
		return result;
	}

	/**
	 * The index is 1-based within the named group, and an empty index means the first button.
	 */
	public int SelectByIndex(ObjectInfo object, String eleGrpName, String index) throws Exception {
		// Throw an exception for iOS as it is not supported.
		if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.IOS) {
			throw new ObjectNotSupportedException(
					"MobileRadioButton is not supported for iOS. Please use MobileElement instead.");
		}
		int result = 1;
		result = selectRadioButtonByIndex(object, eleGrpName, index);
		return result;
	}

	/**
	 * Returns 0 when the chosen button ends up checked, 2 when it is still unchecked after the
	 * click, and 1 for any validation, lookup, visibility, disabled or unexpected error.
	 * WebDriverException is rethrown as AppiumConnectionFailureException, so a driver failure
	 * stops the run instead of being counted as a failed step.
	 */
	private int selectRadioButtonByIndex(ObjectInfo object, String eleGrpName, String index) {
		int result = 1;
		String actionStatusMsgPart = "";
		String objClass = this.getClass().getSimpleName().toString();
		String strMethod = Controller.strKeywordName;
		String grpLocator = "";
		String indexVal = "";
		io.appium.java_client.MobileElement radioButtonelement = null;
		String xPathOfAllRadioButtonsPresentInGroup = "";
		// A null or blank group name fails before any driver call is made.
		if (eleGrpName == null || eleGrpName.trim().equalsIgnoreCase("")) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
					+ "    Status: Failed    Message: The group name is invalid. Please verify.");
			result = 1;
		} else {
			// Only an exactly empty string defaults to 1; any other value, whitespace included,
			// must pass NumberUtil.isPostiveInteger.
			if (index.equalsIgnoreCase("")) {
				indexVal = "1";
				DataLogger.writeToDebugAndInfoLogs(
						"Message: The data passed for index is not valid.Hence 'index' parameter is considered as the default value '1'");
			} else {
				if (!NumberUtil.isPostiveInteger(index)) {
					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
							+ "    Status: Failed    Message: The index='" + index
							+ "' is not a valid integer, please verify.");
					return 1;
				}
				indexVal = index.trim();
			}
			// The group is matched by a substring of resource-id, so the name 'gender' matches an
			// id such as 'com.app:id/gender_group'. Buttons are any RadioButton descendants, and
			// if several groups match, the list spans all of them in document order.
			grpLocator = "//android.widget.RadioGroup[contains(@resource-id,'" + eleGrpName + "')]";
			xPathOfAllRadioButtonsPresentInGroup = grpLocator + "//android.widget.RadioButton";
			DataLogger.writeToDebugLog("Group Locator :" + grpLocator);
			if (exist(grpLocator, "XPATH") == null) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The "
						+ objClass + " group with name='" + eleGrpName + "' did not exist, please verify.");
				result = 1;
				return result;
			}
			// Counting first lets an out-of-range index fail with a descriptive message. With 3
			// buttons, index 4 is rejected here, while index 3 maps to list position 2 below.
			int eleCnt = QualitiaMobile.getDriver().findElements(MobileBy.xpath(xPathOfAllRadioButtonsPresentInGroup))
					.size();
			if (Integer.parseInt(indexVal) > eleCnt) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The "
						+ objClass + " with group name='" + eleGrpName + "' have only " + eleCnt + " " + objClass
						+ ". The " + objClass + " having index=" + indexVal + " does not exist, please verify.");
				result = 1;
				return result;
			}
			try {
				// The list is fetched again rather than reused from the count, so if the screen
				// changed in between, an index past the new size falls to the generic Exception
				// handler and returns 1.
				List<io.appium.java_client.MobileElement> objectsList = QualitiaMobile.getDriver()
						.findElements(MobileBy.xpath(xPathOfAllRadioButtonsPresentInGroup));
				radioButtonelement = objectsList.get(Integer.parseInt(indexVal) - 1);
				if (!radioButtonelement.isEnabled()) {
					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
							+ "    Status: Failed    Message:  The " + objClass
							+ " is disabled hence cannot be selected, please verify.");
					result = 1;
					return result;
				}
				// Android exposes checked as a string attribute. Clicking only when it is not
				// "true" skips the tap on a button that is already checked.
				if (!Boolean.parseBoolean(radioButtonelement.getAttribute("checked"))) {
					radioButtonelement.click();
				}
			} catch (ElementNotInteractableException enve) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message:  The "
						+ objClass + " is not visible and hence cannot be selected, please verify.");
				result = 1;
				return result;
			} catch (NoSuchElementException e) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message:  The "
						+ objClass + " with group name='" + eleGrpName + "' and having index=" + indexVal
						+ " does not exist, please verify.");
				result = 1;
				return result;
			} catch (AppNotLaunchedException | AppiumConnectionFailureException ex) {
				throw ex;
			} catch (WebDriverException wde) {
				throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);
			} catch (Exception e) {
				DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName
						+ "    Status: Failed    Message: An exceptionoccured:" + e.getMessage() + "<br/>"
						+ FwUtil.getStackTrace(e));
				return 1;
			}
			// The attribute is read again after the click, so the result reflects the device's
			// state rather than the success of the click call.
			boolean isRadioButtonSelected = Boolean
					.parseBoolean(radioButtonelement.getAttribute("checked"));
			if (isRadioButtonSelected) {
				actionStatusMsgPart = "Status: Passed    Message:  The " + objClass + " having name=" + eleGrpName
						+ " and index=" + indexVal + " is selected.";
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    " + actionStatusMsgPart);
				result = 0;
			} else {
				actionStatusMsgPart = "Status: Failed    Message:  The " + objClass + " having grouplocator ="
						+ grpLocator + " and index =" + indexVal
						+ " is not selected , even after the check operation is performed.Please verify.";
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    " + actionStatusMsgPart);
				result = 2;
			}
		}
		return result;
	}

	/**
	 * A null and a non-boolean state string both keep the default expectation of true. The string
	 * is trimmed before parsing, so " false " expects the button to be not selected.
	 */
	private int IsSelected(ObjectInfo object, String expectedStateString) throws Exception {
		int result = 1;
		boolean expectedState = true;
		String objClass = this.getClass().getSimpleName().toString();
		String strMethod = Controller.strKeywordName;
		if (expectedStateString == null) {
			DataLogger.writeToDebugAndInfoLogs("Message: The state which is passed as input '"
					+ expectedStateString + "' is invalid or empty. Hence 'state' parameter"
					+ " is considered as the default value 'True'");
		} else if (CommonUtil.isBoolean(expectedStateString.trim())) {
			expectedState = Boolean.parseBoolean(expectedStateString.trim());
		} else {
			DataLogger.writeToDebugAndInfoLogs("Message: The state which is passed as input '"
					+ expectedStateString + "' is invalid or empty. Hence 'state' parameter"
					+ " is considered as the default value 'True'");
		}
		io.appium.java_client.MobileElement locator = exist(object, true);
		if (locator == null && !MobileObject.EXISTLOCATORVALUE) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
					+ "    Status: Failed    Message: Failed to retrieve the locator value.");
			result = 1;
		} else if (locator == null) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The "
					+ objClass + " does not exist , please verify");
			result = 1;
		} else {
			result = isRadioButtonSelected(locator, expectedState, strMethod);
		}
		return result;
	}

	/**
	 * Returns 0 when the element is checked afterwards, including when it already was, and 1
	 * otherwise. Only ElementNotInteractableException is caught here; other runtime driver
	 * exceptions propagate to the caller.
	 */
	private int selectRadioButton(String objClass, String strMethod, io.appium.java_client.MobileElement locator) {
		String actionStatusMsgPart = "";
		boolean isSelected;
		int result = 1;
		boolean isRadioButtonAlreadySelected = false;
		try {
			if (!locator.isEnabled()) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message:  The "
						+ objClass + " is disabled hence cannot be selected, please verify.");
				result = 1;
				return result;
			}
			// Android reads the checked attribute; other platforms use isSelected, although the
			// public callers already reject iOS.
			if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID) {
				if (!Boolean.parseBoolean(locator.getAttribute("checked")))
					locator.click();
				else
					isRadioButtonAlreadySelected = true;
			} else {
				if (!locator.isSelected())
					locator.click();
				else
					isRadioButtonAlreadySelected = true;
			}
		} catch (ElementNotInteractableException enve) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message:  The "
					+ objClass + " is not visible and hence cannot be selected, please verify.");
			result = 1;
			return result;
		}
		// The state is read again so that a tap that did not change the button is reported as a
		// failure.
		if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID)
			isSelected = Boolean.parseBoolean(locator.getAttribute("checked"));
		else
			isSelected = locator.isSelected();
		if (isSelected) {
			// The already-selected flag changes only the success message, not the result.
			if (isRadioButtonAlreadySelected)
				actionStatusMsgPart = "Status: Passed    Message: Did not perform anyaction since " + objClass
						+ " is already selected";
			else
				actionStatusMsgPart = "Status: Passed    Message:  The " + objClass + " is selected successfully.";
			result = 0;
		} else {
			actionStatusMsgPart = "Status: Failed    Message:  The " + objClass + " is not"
					+ " selected , even after the" + " check operation is performed ,please verify.";
			result = 1;
		}
		DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    " + actionStatusMsgPart);
		return result;
	}

	/**
	 * boolData is checked untrimmed by CommonUtil.isBoolean but parsed trimmed; any value that
	 * check rejects leaves the default, which selects the button.
	 */
	private int selectIfTrue(ObjectInfo object, String boolData) throws Exception {
		int result = 1;
		boolean isExpectedToSelectRadioButton = true;
		String objClass = this.getClass().getSimpleName().toString();
		String strMethod = Controller.strKeywordName;
		if (CommonUtil.isBoolean(boolData)) {
			isExpectedToSelectRadioButton = Boolean.parseBoolean(boolData.trim());
		} else {
			DataLogger.writeToDebugAndInfoLogs("Message: The data passed is " + boolData + "." + " Hence "
					+ "'select' parameter is " + "considered as the default value 'True'");
		}
		// The element is looked up only when a selection is wanted, so a false flag passes even if
		// the element is absent.
		if (isExpectedToSelectRadioButton) {
			io.appium.java_client.MobileElement locator = exist(object, true);
			if (locator == null && !MobileObject.EXISTLOCATORVALUE) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
						+ "    Status: Failed    Message: Failed to retrieve the locator value.");
				result = 1;
				return result;
			} else if (locator == null) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The "
						+ objClass + " does not exist , please verify");
				result = 1;
				return result;
			} else {
				result = selectRadioButton(objClass, strMethod, locator);
			}
		} else {
			// The skip message echoes boolData as passed, untrimmed.
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
					+ "    Status: Passed    Message:  Did not perform any action on the " + objClass
					+ " , since the " + "select parameter is " + boolData);
			result = 0;
		}
		return result;
	}

	/**
	 * Returns 0 when the checked attribute equals expectedState and 2 when it differs. For
	 * example, expected false with checked "true" logs Failed, Expected result: Not Selected,
	 * Actual result: Selected, and returns 2.
	 */
	private int isRadioButtonSelected(io.appium.java_client.MobileElement locator, boolean expectedState,
			String strMethod) {
		String expectedStateString = "";
		String actualStateString = "";
		String status = "";
		int result = 1;
		// Boolean.parseBoolean treats a missing (null) or non-"true" attribute as false, so such
		// an element counts as not selected.
		boolean actualState = Boolean.parseBoolean(locator.getAttribute("checked"));
		if (expectedState == true) {
			expectedStateString = "Selected";
		} else {
			expectedStateString = "Not Selected";
		}
		if (expectedState == true) {
			if (actualState == true) {
				actualStateString = "Selected";
				result = 0;
				status = "Passed";
			} else {
				actualStateString = "Not Selected";
				result = 2;
				status = "Failed";
			}
		} else {
			if (actualState == true) {
				actualStateString = "Selected";
				result = 2;
				status = "Failed";
			} else {
				actualStateString = "Not Selected";
				result = 0;
				status = "Passed";
			}
		}
		DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: " + status
				+ "    Message:  Expected result:" + expectedStateString + " , Actual result:" + actualStateString);
		return result;
	}

}
