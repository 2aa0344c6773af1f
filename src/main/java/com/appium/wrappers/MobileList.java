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
import com.dalletec.UtilLib.MobileListUtils;
import com.dalletec.UtilLib.NumberUtil;
import com.dalletec.UtilLib.StringUtil;
import com.dalletec.exceptions.AppNotLaunchedException;
import com.dalletec.exceptions.AppiumConnectionFailureException;
import com.dalletec.exceptions.LocatorNotSupportedException;

import io.appium.java_client.MobileElement;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriverException;

/**
 * Keyword actions on a mobile list. A list item is a direct child of the list node. Its members
 * are the elements found containerDepth levels below it. Every index a caller passes is 1-based.
 * Public actions return 0 on pass and 1 when validation or lookup fails. The verify and compare
 * actions return 2 on a mismatch. AppNotLaunchedException, AppiumConnectionFailureException and
 * LocatorNotSupportedException always propagate to the caller.
 */
public class MobileList extends MobileObject {

	private static String TableMsg;

	/*************************************************************************************************************************************************************

	 * This function will be used to click on a element present at given listItemIndex and listItemMemberIndex of the MobileList.

	 * (Note: The table is expected to contain only visible elements on screen. For Android it does not support

	 *  finding any non-visible element, it returns null if there are any non-visible elements in

	 * any listItem. Also it does not support the UI Automator locator type)

	 *

	 * @param object: The object info of the MobileList object.

	 * @param listItemIndex: String, the listItem index of the element to be clicked.

	 *

	 * @param listItemMemberIndex: String, the listItemMember index of the element to be clicked.

	 *

	 * @return integer: 0 if success otherwise 1.

	 *

	 **************************************************************************************************************************************************************/

	public int ClickElement(ObjectInfo object, String listItemIndex,

			String listItemMemberIndex) {

		try {

			// The default is set here as well as in the helper so that the trim() in the success
			// message never runs on null.
			if (listItemMemberIndex == null || listItemMemberIndex.trim().equals("") || listItemMemberIndex.trim().isEmpty())

			{

				DataLogger.writeToDebugAndInfoLogs("Since a valid value for listItemMemberIndex is not given, assuming the default value as '1'");

				listItemMemberIndex = "1"; 

			}



			MobileElement elementToClick = getCellElementUsingListItemIndexAndListItemMemberIndex(object,listItemIndex,listItemMemberIndex);

			// The helper has already logged why it returned null.
			if (elementToClick == null)

			{

				return 1;

			}

			_LOGGER.debug("Calling Appium's click");

			elementToClick.click();

			// listItemIndex cannot be null here, because the helper returns an element only after
			// accepting a non-blank listItemIndex.
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed    Message: The element at listItemIndex '" + listItemIndex.trim() + "' and listItemMemberIndex '" + listItemMemberIndex.trim() + "' in "+ this.getClass().getSimpleName().toString()+" is clicked successfully.");

			return 0;

		} catch (AppNotLaunchedException | AppiumConnectionFailureException | LocatorNotSupportedException ex) {

			// These propagate to the caller unchanged instead of becoming a return code.
			throw ex;

		} catch (NoSuchElementException e) {

			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The element is not found , please verify. "+ e.getMessage() +"<br/>" +FwUtil.getStackTrace(e));

			return 1;

		} catch (WebDriverException wde) {

			// Any other WebDriverException is rethrown as AppiumConnectionFailureException.
			throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);

		} catch (Exception ex) {

			// Anything else becomes return code 1 after logging.
			DataLogger.writeToErrorLog(ex.getMessage());

			DataLogger.writeToDebugLog("Error occurred >>" + ex);

			return 1;

		}

	}

	/**************************************************************************************************************************************************************/

	/**

	 * This function will be used to click on a checkBox element present at given listItemIndex and listItemMemberIndex.

	 * (Note: On Android the element has to be checkable. It does not support any Non-visible element on screen.

	 * Also on iOS it supports only XPath locator type, it typically expects to contain only visible elements and their hierarchy in the form <br/>

	 * like <br/>

	 * TableView =&gt; TableCell =&gt; Element(like Table, uiview, container holding other sub elements) =&gt; Checkbox

	 *

	 * @param object: Object of MobileList

	 * @param listItemIndex: String, list item index number of the checkbox element to be clicked.

	 * @param listItemMemberIndex: TableCell index string of the element to be clicked.

	 * @return 1 if failed and 0 if passed.

	 **************************************************************************************************************************************************************/

	public int SelectCheckboxAtListItemMember(ObjectInfo object, String listItemIndex, String listItemMemberIndex) {

		try {

			String strMethod = Controller.strKeywordName;

			if (listItemMemberIndex == null || listItemMemberIndex.trim().equals("") || listItemMemberIndex.trim().isEmpty())

			{

				DataLogger.writeToDebugAndInfoLogs("Since a valid value for listItemMemberIndex is not given, assuming the default value as '1'");

				listItemMemberIndex = "1"; 

			}

			MobileElement checkBoxToClick = getCellElementUsingListItemIndexAndListItemMemberIndex(object, listItemIndex, listItemMemberIndex);

			if (checkBoxToClick == null)

			{

				return 1;

			}

			if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID)

			{

				// Boolean.parseBoolean gives false for a missing attribute or for any value other
				// than "true" (ignoring case), so such elements are rejected on Android. iOS skips
				// this check and relies on MobileCheckBox.
				boolean isCheckable = Boolean.parseBoolean(checkBoxToClick.getAttribute("checkable"));

				if (!isCheckable)

				{

					DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The element present at listItemIndex '"+ listItemIndex + "' and listItemMemberIndex '" + listItemMemberIndex + "' is either not Android native Checkbox or the element is not checkable, also please verify whether you have provided appropriate listItemIndex/listItemMemberIndex inputs.");

					return 1;

				}

			}

			// The return code from MobileCheckBox.checkCheckBox is passed through unchanged, with
			// a log line when it is non-zero.
			int response=com.appium.wrappers.MobileCheckBox.checkCheckBox(com.appium.wrappers.MobileCheckBox.class.getSimpleName() , strMethod , checkBoxToClick);

			if (response!=0)

			{

				DataLogger.writeToDebugAndInfoLogs("Failed to select " + com.appium.wrappers.MobileCheckBox.class.getSimpleName() + " at listItemIndex and listItemMemberIndex");

			}

			return response;

		} catch(NoSuchElementException e){

			// This clause must stay ahead of the WebDriverException clause. NoSuchElementException
			// is a subclass of it, and Java rejects a catch clause that an earlier one makes
			// unreachable.
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The element is not found , please verify. "+ e.getMessage() +"<br/>" +FwUtil.getStackTrace(e));

			return 1;

		} catch (AppNotLaunchedException | AppiumConnectionFailureException | LocatorNotSupportedException ex) {

			throw ex;

		}catch (WebDriverException wde) {

			throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);

		} catch (Exception e) {

			DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exceptionoccured:" + e.getMessage() + "<br/>" +FwUtil.getStackTrace(e));

			return 1;

		}

	}

	/**************************************************************************************************************************************************************/	

	/**

	 * This function will be used to De-select a checkBox element present at given listItemIndex and listItemMemberIndex .<br/>

	 * (Note: On Android the element has to be checkable. It does not support any Non-visible element on screen. <br/>

	 * Also on iOS it supports only XPath locator type, it typically expects to contain only visible elements and their hierarchy in the form <br/>

	 * like <br/>

	 * TableView =&gt; TableCell =&gt; Element(like Table, uiview, container holding other sub elements) =&gt; Checkbox

	 *

	 * @param object: Object of MobileList

	 * @param listItemIndex: String, list item index number, of the checkbox element to be deselected.

	 * @param listItemMemberIndex: List item Member index string, of the element to be clicked.

	 * @return 1 if failed and 0 if passed.

	 **************************************************************************************************************************************************************/

	public int DeSelectCheckboxAtListItemMember(ObjectInfo object, String listItemIndex, String listItemMemberIndex) {

		try {

			String strMethod = Controller.strKeywordName;

			if (listItemMemberIndex == null || listItemMemberIndex.trim().equals("") || listItemMemberIndex.trim().isEmpty())

			{

				DataLogger.writeToDebugAndInfoLogs("Since a valid value for listItemMemberIndex is not given, assuming the default value as '1'");

				listItemMemberIndex = "1"; 

			}

			MobileElement checkBoxToDeselect = getCellElementUsingListItemIndexAndListItemMemberIndex(object, listItemIndex, listItemMemberIndex);

			if (checkBoxToDeselect == null)

			{

				DataLogger.writeToDebugAndInfoLogs("Checkbox not found at given listItemIndex and listItemMemberIndex. Please verify");

				return 1;

			}

			if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID)

			{

				boolean isCheckable = Boolean.parseBoolean(checkBoxToDeselect.getAttribute("checkable"));

				if (!isCheckable)

				{

					DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The element present at listItemIndex '"

							+ listItemIndex + "' and listItemMemberIndex '" + listItemMemberIndex + "' is either not Android native Checkbox or the element is not checkable, also please verify whether you have provided appropriate listItemIndex/listItemMemberIndex inputs.");

					return 1;

				}

			} 

			// The checks are the same as in SelectCheckboxAtListItemMember; only the call to
			// MobileCheckBox.uncheckCheckBox differs.
			int response=com.appium.wrappers.MobileCheckBox.uncheckCheckBox(com.appium.wrappers.MobileCheckBox.class.getSimpleName() , strMethod ,checkBoxToDeselect);

			if (response!=0)

			{

				DataLogger.writeToDebugAndInfoLogs("Failed to De-Select "+com.appium.wrappers.MobileCheckBox.class.getSimpleName()+" present at listItemIndex and listItemMemberIndex.");

			}

			return response;

		} catch(NoSuchElementException e){

			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The element is not found , please verify. "+ e.getMessage() +"<br/>" +FwUtil.getStackTrace(e));

			return 1;

		} catch (AppNotLaunchedException | AppiumConnectionFailureException | LocatorNotSupportedException ex) {

			throw ex;

		}catch (WebDriverException wde) {

			throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);

		} catch (Exception e) {

			DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exception occured: " + e.getMessage() + "<br/>" +FwUtil.getStackTrace(e));

			return 1;

		}

	}

	/**************************************************************************************************************************************************************/

	/*

	 * (Note: It will return correct values only if the table is currently loaded and under view.

	 * Also on iOS it supports only XPath locator type, it typically expects to contain only visible elements and their hierarchy in the form

	 * like <br/>

	 * TableView =&gt; TableCell =&gt; Element(like Table, uiview, container holding other sub elements) =&gt; Checkbox

	 *)

	 *

	 * @param object - UITableObject.

	 * @param strKey - Name of the key used to record data.

	 * @return 0 if action passes, else 1

	 *

	 **************************************************************************************************************************************************************/

	public int StoreListItemCount(ObjectInfo object, String strKey) {

		int result = 1;

		String strMethod = Controller.strKeywordName;

		try {

			String objClass = this.getClass().getSimpleName();

			// The key is checked before any driver call. null is tested first so that trim() is
			// never called on it.
			if (strKey==null || strKey.trim().equals("")){

				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The Key passed is not valid. Please Verify.");

				result = 1;

				return result; 

			}

			MobileElement query= exist(object, true);

			// Both branches return 1 and differ only in the message, which is picked by the static
			// MobileObject.EXISTLOCATORVALUE.
			if ((query == null) && !com.appium.wrappers.MobileObject.EXISTLOCATORVALUE) 

			{

				DataLogger.writeToDebugAndInfoLogs("Action: "

						+ strMethod + "    Status: Failed"

						+ "    Message: Failed to retrieve the locator value.");

				result = 1;

				return result;

			} else if (query == null) {

				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The "+ objClass+ " does not exist , please verify");

				result = 1;

				return result;

			} else {

				String xPath = translateMobileListLocatorTypeIntoXPath(object);

				// This counts the direct children of the list node as currently present on screen.
				int listItemCount = getListItemsCount(xPath);

				if (listItemCount== -1)

				{

					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: "+TableMsg+", please verify");

					result = 1;

				}

				else if (!FwUtil.storeData(strKey, String.valueOf(listItemCount))) {

					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Failed to store the list item count of " + objClass+ " in the key " + strKey + "'.");

					result = 1;

				}

				else 

				{

					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: The list item count '" + listItemCount+ "' in " + objClass+ " is stored successfully in the key '" + strKey + "'.");

					result = 0;

				}

				return result;

			}

		} catch(NoSuchElementException e){

			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The element is not found , please verify. "+ e.getMessage() +"<br/>" +FwUtil.getStackTrace(e));

			return 1;

		} catch (AppNotLaunchedException | AppiumConnectionFailureException | LocatorNotSupportedException ex) {

			throw ex;

		}catch (WebDriverException wde) {

            throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);

        } catch (Exception e) {

			DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exceptionoccured:" + e.getMessage() + "<br/>" +FwUtil.getStackTrace(e));

			return 1;

		}

	}

	/*************************************************************************************************************************************************************/

	/**

	 * This function will return the actual number of list items present in the MobileList.

	 * @param objectXPath - xPath of the MobileList.

	 * @return number of list items found.

	 *

	 *************************************************************************************************************************************************************/

	private int getListItemsCount(String objectXPath)

	{

		int listItemsCount = 1;

		objectXPath= objectXPath + "/*";

		// This counts the direct children of whatever the list XPath selects. If it selects more
		// than one node, the children of all of them are added up. Only children present in the
		// current page source are counted.
		List<MobileElement> listOfListItems= QualitiaMobile.getDriver().findElementsByXPath(objectXPath);

		listItemsCount = listOfListItems.size();

		// Zero is returned and logged, not treated as an error.
		if (listItemsCount == 0 )

		{

			DataLogger.writeToDebugAndInfoLogs("No list items found in the MobileList. Please verify that the object is valid MobileList object.");

		}

		else 

		{

			DataLogger.writeToDebugAndInfoLogs("Total No. of list items in "+ this.getClass().getSimpleName()+ " = "+listItemsCount);

		}

		return listItemsCount;

	}

	/*************************************************************************************************************************************************************/

	/*

	 * Verifies the count of total number of list items present in  MobileList.

	 * Note: Expected listItemsCount inputs starts from 1.

	 * (Note: It does not support the UI Automator locator type. Also if exact numbers of list items are not visible on screen then it will not return correct number of list items.

	 * Also on iOS it supports only XPath locator type, it typically expects to contain only visible elements and their hierarchy in the form

	 * like <br/>

	 * TableView =&gt; TableCell =&gt; Element(like Table, uiview, container holding other sub elements) =&gt; Checkbox)

	 *

	 * @param object - Object info of the MobileList.

	 * @param expectedListItemsCount - String number of the expected number of list items.

	 * @return integer: 0 : if Passed, else 1 : if Failed,  else 2 : if Failed due to unexpected list items count.

	 */

	public int VerifyListItemCount(ObjectInfo object,String expectedListItemsCountString) {

		String strMethod = Controller.strKeywordName;

		try{

			// An empty string counts as an expected 0. A null argument throws NullPointerException
			// and ends in the generic handler with 1. A non-empty value is trimmed only after
			// isInteger accepts it.
			if (expectedListItemsCountString.equalsIgnoreCase(""))

			{

				expectedListItemsCountString = "0";

			}

			else if (!NumberUtil.isInteger(expectedListItemsCountString.trim()))

			{

				DataLogger.writeToDebugAndInfoLogs("Action: "

						+ strMethod + "    Status: Failed"

						+ "    Message: The expectedListItemsCount '"

						+ expectedListItemsCountString

						+ "' is not a valid postivie integer, please verify. "

						+ "List Item count starts from 1.");

				return 1;

			}

			else

			{

				expectedListItemsCountString = expectedListItemsCountString.trim();

			}

			MobileElement query= exist(object, true);

			if ((query == null) && !com.appium.wrappers.MobileObject.EXISTLOCATORVALUE) 

			{

				DataLogger.writeToDebugAndInfoLogs("Action: "

						+ strMethod + "    Status: Failed"

						+ "    Message: Failed to retrieve the locator value.");

				return 1;

			} else if (query == null) {

				DataLogger.writeToDebugAndInfoLogs("Action: "+ strMethod + "    Status: Failed    Message: The "+ this.getClass().getSimpleName()+ " does not exist , please verify");

				return 1;

			}

			else     

			{

				// parseInt runs on a value accepted by isInteger, or on "0".
				int expectedListItemsCount= Integer.parseInt(expectedListItemsCountString.trim());

				int actualListItemsCount= getListItemsCount(translateMobileListLocatorTypeIntoXPath(object));

				// 2 marks a count mismatch, keeping it apart from 1, which means setup or lookup
				// failed.
				if (expectedListItemsCount == actualListItemsCount)

				{

					DataLogger.writeToDebugAndInfoLogs("Action: "+ strMethod + "    Status: Passed\t\tMessage: Expected list item count: " + expectedListItemsCount+" , Actual list item count: " +actualListItemsCount);

					return 0;

				}

				else 

				{

					DataLogger.writeToDebugAndInfoLogs("Action: "+ strMethod + "    Status: Failed\t\tMessage: Expected list item count: " + expectedListItemsCount+" , Actual list item count: " +actualListItemsCount);

					return 2;

				}

			}

		} catch(NoSuchElementException e){

			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The element is not found , please verify. "+ e.getMessage() +"<br/>" +FwUtil.getStackTrace(e));

			return 1;

		} catch (AppNotLaunchedException | AppiumConnectionFailureException | LocatorNotSupportedException ex) {

			throw ex;

		}catch (WebDriverException wde) {

            throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);

        } catch (Exception e) {

			DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exceptionoccured:" + e.getMessage() + "<br/>" +FwUtil.getStackTrace(e));

			return 1;

		}

	}

	/*************************************************************************************************************************************************************/   

	/*

	 * Verify the text of a UIElement at given listItemIndex and listItemMemberIndex.

	 * Note: Expected list item index and list item member index inputs starts from 1.

	 * (Note: It does not return correct result if text is not visible in any visible element in the view port.)

	 *

	 * @param object - Object info of the MobileList.

	 * @param data - String, expected text of the element 

	 * @param listItemIndexString - List item index string  of the element whose text to be verified.

	 * @param listItemMemberIndexString - List item member index string of the element whose text to be verified. 

	 * @return integer: 0 : if Passed, else 1 : if Failed,  else 2 : if failed due to unexpected text.

	 **************************************************************************************************************************************************************/

	public int VerifyText(ObjectInfo object, String data, String listItemIndexString, String listItemMemberIndexString){

		try {

			String strMethod = Controller.strKeywordName;

			// A blank listItemMemberIndexString is defaulted to '1' inside the helper.
			MobileElement elementToVerifyText = getCellElementUsingListItemIndexAndListItemMemberIndex(object, listItemIndexString, listItemMemberIndexString);

			if (elementToVerifyText == null)

			{

				return 1;

			}

			String elementText = elementToVerifyText.getText();

			if (StringUtil.stringEqual(data,elementText,true,true,true)) 

			{

				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: Expected element text:" + data + "    ,     Actual element text:" + elementText);

				return 0;

			} else {

				// Expected value vs Actual value

				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Expected element text:" + data + "    ,     Actual element text:" + elementText);

				// 2 marks a text mismatch, while 1 means the element was not found.
				return 2;

			}

		} catch (AppNotLaunchedException | AppiumConnectionFailureException | LocatorNotSupportedException ex) {

			throw ex;

		}catch (NoSuchElementException e) {

			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The element is not found , please verify. "+ e.getMessage() +"<br/>" +FwUtil.getStackTrace(e));

			return 1;

		}catch (WebDriverException wde) {

            // Any other WebDriverException is rethrown as AppiumConnectionFailureException.
            throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);

        } catch (Exception ex) {

			DataLogger.writeToErrorLog(ex.getMessage());

			DataLogger.writeToDebugLog("Error occurred >>" + ex);

			return 1;

		}

	}

	/*************************************************************************************************************************************************************/

	/**

	 * Returns the MobileElement object of specified cell using listItemIndex and listItemMemberIndex.

	 * Note: listItemIndex and tablecell inputs starts from 1.

	 * (Note: The table is expected to contain only visible elements on screen. For Android it does not support

	 * finding any non-visible element, it returns null if there are any non-visible elements in

	 * any listItem. Also it does not support the UI Automator locator type)

	 *

	 * @param objectInfo - Object info of the MobileList.

	 * @param listItemIndexString - String , list item index number of the element to be returned.

	 * @param listItemMemberIndexString - String, list item member index of the element to be returned.

	 * @return MobileElement - MobileElement, cell element that is requested.

	 **************************************************************************************************************************************************************/

	private MobileElement getCellElementUsingListItemIndexAndListItemMemberIndex(ObjectInfo objectInfo, String listItemIndexString, String listItemMemberIndexString)

	{

		String objClass = this.getClass().getSimpleName().toString();

		String strMethod = Controller.strKeywordName;

		MobileElement query= exist(objectInfo, true);

		if (query == null) 

		{

			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The " + objClass + " does not exist. Please verify locator value.");

			return null;

		}

		failIfLocatorTypeNotSupported(objectInfo);

		// Object existence and locator type are checked before the indices, so an unsupported
		// locator throws even when the indices are blank. A blank listItemIndex fails, while a
		// blank listItemMemberIndex defaults to '1'.
		if (listItemIndexString==null || listItemIndexString.trim().equals("") || listItemIndexString.trim().isEmpty())

		{

			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The listItemIndex passed is not valid. Please verify.");

			return null; 

		}

		if (listItemMemberIndexString==null || listItemMemberIndexString.trim().equals("") || listItemMemberIndexString.trim().isEmpty()){

			DataLogger.writeToDebugAndInfoLogs("Since empty value for listItemMemberIndex is provided, assuming the default value as '1'");

			listItemMemberIndexString = "1";

		}

		// Both indices must pass the positive-integer check before the parseInt calls below are
		// reached.
		if (!NumberUtil.isPostiveInteger(listItemMemberIndexString.trim()))

		{ 

			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The listItemMemberIndex '" + listItemMemberIndexString + "' is not a valid positive integer, please verify.");

			return null; 

		}

		if (!NumberUtil.isPostiveInteger(listItemIndexString.trim()))

		{ 

			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The listItemIndex value '" + listItemIndexString+ "' is not a valid positive integer, please verify.");

			return null; 

		}

		int listItemIndex = Integer.parseInt(listItemIndexString.trim());

		int listItemMemberIndex = Integer.parseInt(listItemMemberIndexString.trim());

		DataLogger.writeToDebugLog("Identifying the container layout present inside list");

		String MobileListXPath = translateMobileListLocatorTypeIntoXPath(objectInfo);

		_LOGGER.debug("Identifying the container layout present inside list");

		short containerDepth =0;

		containerDepth = getContainerDepthBySmartlyIdentifyingContainerLayout(MobileListXPath);

		if (containerDepth==0 && !isListItemMemberIndexValid(1, listItemMemberIndex, containerDepth))

		{

			logInvalidListItemsOrItemMembersMessage();

			return null;

		}

		String xPathOfCellElementToReturn = getXPathOfCellElementToReturn(MobileListXPath, containerDepth, listItemIndex, listItemMemberIndex);		

		try

		{

			// Only this final lookup is guarded. A NoSuchElementException from the depth walk
			// above leaves this method and is handled by the calling action.
			MobileElement  elementToReturn = QualitiaMobile.getDriver().findElementByXPath(xPathOfCellElementToReturn); 

			return elementToReturn;

		}

		catch (NoSuchElementException e)

		{

			// A missing cell becomes null after logging, so callers need only the null check.
			logInvalidListItemsOrItemMembersMessage();

			return null;

		}

	}

	//This function logs appropriate messages based on Platform

	private void logInvalidListItemsOrItemMembersMessage()

	{

		// Both branches only log. The Android wording adds that the element may be off-screen.
		if (GLOBALS.mobilePlatform==CONSTANTS.MobilePlatformName.ANDROID)

		{

			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName  

					+ "    Status: "

					+ "Failed"

					+ "<br>"

					+"Message: listItemIndex or listItemMemberIndex passed is either invalid or the element present at those inputs is not visible on screen. Please make sure that listItemIndex/listItemMemberIndex number is less than or equal to total number or listItemIndex/listItemMemberIndex."

					+"(Use StoreListItemCount/StoreListItemMembersCount actions to get total no. of listItemIndex/listItemMemberIndex.)");

		}

		else

		{

			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName  

					+ "    Status: "

					+ "Failed"

					+ "<br>"

					+"Message: listItemIndex or listItemMemberIndex is invalid. Please make sure that listItemIndex/listItemMemberIndex is "

					+ "less than or equal to total number or list items/list item members."

					+ "(Use StoreListItemCount/StoreListItemMembersCount actions to get total num of listItemIndex/listItemMemberIndex.");

		}

	}

	/**************************************************************************************************************************************************************/

	/**

	 * Returns the total number of list item members per listItem, by looking at the first listItem of the MobileList.

	 * (Note: It assumes that each listItem has same number of list item members.)

	 *

	 * @param MobileListXPath - MobileList XPath.

	 * @param containerDepth - number of nested containers inside listItem Layout.

	 * @return int: Total number of list item members in the MobileList per listItem.

	 **************************************************************************************************************************************************************/

	private int getTotalNoOfListItemMembers(String MobileListXPath, int containerDepth)

	{     

		// With depth 0 each list item is its own single member, so 1 is returned without querying
		// the driver.
		if (containerDepth==0)

		{

			return 1;

		}

		String xPathOfFirstListItem = MobileListXPath + "/*["+1+"]";

		String xPathOfInnerContainerLayout= getXPathOfInnerContainerLayout(containerDepth);

		String xPathOfFirstAndSecondComponent= xPathOfFirstListItem + xPathOfInnerContainerLayout;

		List<MobileElement> listOfItemMemberElements = QualitiaMobile.getDriver().findElementsByXPath(xPathOfFirstAndSecondComponent);

		return listOfItemMemberElements.size();

	}

	/**************************************************************************************************************************************************************/

	/**

	 * Checks whether provided listItemMemberIndex is valid or not.

	 *

	 * @param totalNoOfListItemMembers - Total number of list item members per listItem of the MobileList.

	 * @param listItemMemberIndex - listItemMemberIndex provided to the action.

	 * @return boolean : true if valid otherwise false.

	 **************************************************************************************************************************************************************/

	private boolean isListItemMemberIndexValid(int totalNoOfListItemMembers, int listItemMemberIndex, int containerDepth)

	{

		// At depth 0 only member 1 exists. Any other index fails here without a log message.
		if (containerDepth==0)

		{

			if (listItemMemberIndex==1) 

			{

				return true;

			}

			else

			{

				return false;

			}

		}

		else if (listItemMemberIndex>totalNoOfListItemMembers)

		{

			// This branch is reached only when the index exceeds the first item's member count.
			// The two platform branches differ only in wording.
			if (GLOBALS.mobilePlatform==CONSTANTS.MobilePlatformName.ANDROID)

			{

				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName  

						+ "    Status: "

						+ "Failed" 

						+"<br>"

						+ "Message: Total number of listItemMembers = "

						+totalNoOfListItemMembers

						+" hence most likely the provided listItemMemberIndex '"

						+ listItemMemberIndex

						+ "' does not exist or it is not visible on screen. Please verify.");

			}

			else

			{

				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName  

						+ "    Status: "

						+ "Failed" 

						+"<br>"

						+ "Message: Total number of listItemMembers = "

						+totalNoOfListItemMembers

						+" hence most likely the provided listItemMemberIndex '"

						+ listItemMemberIndex

						+ "'. Please verify.");

			}

			return false;

		}

		else return true;

	}

	/***************************************************************************************************************************************************************/

	/**

	 * Form XPath of the cell element to be returned based on MobileList XPath and container depth of listItem layout.

	 * @param MobileListXPath - XPath of the MobileList.

	 * @param containerDepth -number of nested containers inside listItem Layout.

	 * @param listItemIndex - int, list item index of the element to be clicked.

	 * @param listItemMemberIndex - int, listItemMember index of the element to be clicked.

	 * @return String - X-Path of the cell element. 

	 ***************************************************************************************************************************************************************/

	private String getXPathOfCellElementToReturn(String MobileListXPath, int containerDepth, int listItemIndex, int listItemMemberIndex)

	{

		if (containerDepth==0)

		{

			return MobileListXPath+"/*["+listItemIndex+"]";

		}

		else

		{

			String xPathOfListItem= MobileListXPath + "/*["+listItemIndex+"]";

			String xPathOfInnerContainerLayout = getXPathOfInnerContainerLayout(containerDepth);

			String xPathOfListItemMemberComponent= "["+listItemMemberIndex+"]";

			return xPathOfListItem + xPathOfInnerContainerLayout + xPathOfListItemMemberComponent;

		}

	}

	/***************************************************************************************************************************************************************/

	/**

	 * Returns the X-Path of the inner container layout i.e. xPath of the items resides inside a listItem.

	 *

	 * @param containerDepth - int, number of nested containers inside listItem Layout.

	 * @return String - X-Path of the listItemMember(inner container layout)  

	 ***************************************************************************************************************************************************************/

	private String getXPathOfInnerContainerLayout(int containerDepth)

	{

		String xPathOfContainerDepth="";

		for (int i=1; i <=containerDepth; i++)

		{

			xPathOfContainerDepth= xPathOfContainerDepth+"/*";

		}

		return xPathOfContainerDepth;

	}

	/*************************************************************************************************************************************************************

	 * Identifies the layout of the listItem present inside the MobileList and returns the value for container depth.

	 *

	 * (Note: If table contains multiple list item members in each listItem then the nested containers present in a listItem, are

	 * identified and to access a particular list item member just the same emplacement of the element within a listItem is used to return the element.

	 * (e.g. for a container =>button1=>container=>button2 structure the same nesting path with member index 2 returns the button2 element)

	 *

	 * (Note: this method also assumes that all the listItemmember elements have the same hierarchy throughout the listItems/ListItemMembers.

	 * It only follows the first child at every level starting from listItem index 1).

	 *

	 * (Note: On Android the table is expected to contain only visible elements on screen. On iOS the container depth is always 1.)

	 *

	 * @param MobileListXPath - to identify the layout of the listItem.

	 * @return int: Nested container depth of listItem layout. If zero, it means there is single element in a listItem, for container depth greater than

	 * zero, there will be a mutliple elements in a listItem.

	 *

	 **************************************************************************************************************************************************************/

	private short getContainerDepthBySmartlyIdentifyingContainerLayout(String MobileListXPath)

	{

		if (GLOBALS.mobilePlatform==CONSTANTS.MobilePlatformName.ANDROID)

		{

			String MobileListNestedXpath = MobileListXPath + "/*[1]";

			MobileElement childElement= null;

			short containerDepth=0;

			while (true)

			{      

				// findElementByXPath throws NoSuchElementException when a level has no child, for
				// example an empty list or an empty container. The exception leaves this method
				// and is handled by the calling action.
				childElement = QualitiaMobile.getDriver().findElementByXPath(MobileListNestedXpath);

				if (MobileListUtils.isElementAndroidContainer(childElement))

				{

					MobileListNestedXpath = MobileListNestedXpath+"/*[1]";

					containerDepth++;

				}

				else return containerDepth;

			}

		}

		else

		{

			// iOS is never queried for its layout. The depth is fixed at 1, so members are always
			// the direct children of each list item.
			return (short)1; 

		}

	}

	/*************************************************************************************************************************************************************

	 * Verifies the data existance in given listItemMemberIndex of the MobileList

	 * (Note: only data which is visible in every tableCell element is verified, otherwise it will not return correct result)

	 * 

	 * @param object - Object info of the MobileList.

	 * @param listItemMemberIndexString - List Item Member Index string of the list items whose data to be verified, remember indexes starts from 1.

	 * @param expectedlistItemMemberDataString - Array of data that needs to be verified in the given listItemMember

	 * @param existence - boolean, false to verify data non existence in the give listItemTableCell otherwise true.

	 * @return integer: 0 : if Passed, else 1 : if Failed,  else 2 : if failed due unexpected data existence .

	 **************************************************************************************************************************************************************/

	public int VerifyDataExistenceInListItemMembers(ObjectInfo object, String listItemMemberIndexString,Object expectedlistItemMemberDataString, String existence)

	{

		int result = 1;

		String strMethod = Controller.strKeywordName;

		String objClass = this.getClass().getSimpleName();

		boolean isDataExpectedToExist= false;

		try {

			if (listItemMemberIndexString == null || listItemMemberIndexString.trim().equals("") || listItemMemberIndexString.trim().isEmpty())

			{

				DataLogger.writeToDebugAndInfoLogs("Since a valid value for listItemMember is not given, assuming the default value as '1'");

				listItemMemberIndexString = "1"; 

			}

			if (!NumberUtil.isPostiveInteger(listItemMemberIndexString.trim())) 

			{

				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The listItemMemberIndex '" + listItemMemberIndexString +"' is not a valid integer, please verify. listItemMemberIndex index starts from 1.");

				result = 1;

				return result;

			}

			// Any value CommonUtil.isBoolean rejects, including blank, defaults to true. A null
			// existence throws at trim() and ends with 1.
			if (!CommonUtil.isBoolean(existence.trim()) || existence.trim().equals("") || existence.trim().isEmpty())

			{

				DataLogger.writeToDebugAndInfoLogs("Since a valid value for existence is not given, assuming the default value as 'TRUE'");

				isDataExpectedToExist=true;

			}

			else

			{

				isDataExpectedToExist = Boolean.parseBoolean(existence.trim());

			}

			// The expected data must be an ArrayList; any other type throws ClassCastException,
			// which is reported as 1. The cast is unchecked, so element types are not verified
			// here.
			ArrayList<Object> listOfExpectedlistItemMemberData = (ArrayList)expectedlistItemMemberDataString;

			String[] arrayOfActuallistItemMemberData = getTexualDataFromlistItemMember(object, listItemMemberIndexString);

			// A null from the helper has already been logged.
			if (arrayOfActuallistItemMemberData ==null) return 1;

			ArrayList<Object> listOfActuallistItemMemberData= (ArrayList) CommonUtil.convertArrayToList(arrayOfActuallistItemMemberData);

			boolean isDataActuallyExist = CommonUtil.isSubList(listOfActuallistItemMemberData, listOfExpectedlistItemMemberData);                       

			// Outcomes: present and expected gives 0; present and not expected gives 2; absent and
			// expected gives 2; absent and not expected gives 0.
			if (isDataActuallyExist)

			{

				if (isDataExpectedToExist)

				{

					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: The data exists at listItemMemberIndex '" + listItemMemberIndexString.trim() + "' as expected. List of expected data:"+ listOfExpectedlistItemMemberData.toString() + " , List of Actual data:"+listOfActuallistItemMemberData.toString());

					result= 0;

				}

				else

				{

					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The data exists at listItemMemberIndex '" + listItemMemberIndexString.trim() + "'. List of unexpected data:"+ listOfExpectedlistItemMemberData.toString() + " , List of Actual data:"+listOfActuallistItemMemberData.toString());

					result= 2;

				}

			}

			else

			{

				if (isDataExpectedToExist)

				{

					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The data does not exist at listItemMemberIndex '" 	+ listItemMemberIndexString.trim() + "'. List of expected data:"+ listOfExpectedlistItemMemberData.toString() + " , List of Actual data:"+listOfActuallistItemMemberData.toString());

					result= 2;

				}

				else

				{

					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: The data does not exist at listItemMemberIndex '" 	+ listItemMemberIndexString.trim() + "' as expected. List of unexpected data:"+ listOfExpectedlistItemMemberData.toString() + " , List of Actual data:"+listOfActuallistItemMemberData.toString());

					result= 0;

				}

			}

			return result;

		} catch(NoSuchElementException e){

			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The element is not found , please verify. "+ e.getMessage() +"<br/>" +FwUtil.getStackTrace(e));

			return 1;

		} catch (AppNotLaunchedException | AppiumConnectionFailureException | LocatorNotSupportedException ex) {

			throw ex;

		}catch (WebDriverException wde) {

            throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);

        } catch (Exception e) {

			DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exceptionoccured:" + e.getMessage() + "<br/>" +FwUtil.getStackTrace(e));

			return 1;

		}

	}

	/*************************************************************************************************************************************************************/

	/**

	 * Translates MobileList Locator Type from Object Repository into X-Path.

	 *

	 * @param objectInfo - ObjectInfo object of the MobileList.

	 * @return String : X-Path of the MobileList.

	 **************************************************************************************************************************************************************/

	private String translateMobileListLocatorTypeIntoXPath(ObjectInfo objectInfo) 

	{

		// The evaluated locator value is read, not the raw one. Both reads use the current
		// GLOBALS.mobilePlatform.
		String listLocatorType = objectInfo.getLocatorType(GLOBALS.mobilePlatform);

		String listLocatorValue = objectInfo.getEvaluatedLocatorValue(GLOBALS.mobilePlatform);

		DataLogger.writeToDebugLog("Translating mobile list object locator type = "+ listLocatorType + " and locator value = " + listLocatorValue + " into Xpath");

		String translatedLocatorValue = "";

		if (GLOBALS.mobilePlatform==CONSTANTS.MobilePlatformName.ANDROID)

		{

			switch (listLocatorType) {

			case "ID": translatedLocatorValue = "//*[@resource-id='"+listLocatorValue+"']"; 

			break;

			case "CLASS": translatedLocatorValue = "//*[@class='"+listLocatorValue+"']";

			break;

			case "ACCESSIBILITY ID": translatedLocatorValue = "//*[@content-desc='"+listLocatorValue+"']"; 

			break;

			// An XPath locator value is used unchanged. It must select the list node itself, since
			// every other path is built by appending steps to it.
			case "XPATH": translatedLocatorValue = listLocatorValue;

			break;            

			// Any other type throws LocatorNotSupportedException, and every public action rethrows
			// it unchanged.
			default  : throw new LocatorNotSupportedException(Messages.ANDROID_LISTVIEW_LOCATOR_TYPE_OTHER_THAN_XPATH_UNSUPPORTED);

			}

		}

		else

		{

			// iOS accepts only an XPath locator.
			switch (listLocatorType) {

			case "XPATH": translatedLocatorValue = listLocatorValue;

			break;

			default  : throw new LocatorNotSupportedException(Messages.IOS_UITABLE_LOCATOR_TYPE_OTHER_THAN_XPATH_UNSUPPORTED);

			}

		}

		DataLogger.writeToDebugLog("Translated XPath is " + translatedLocatorValue);

		return translatedLocatorValue;

	}

	/**************************************************************************************************************************************************************/

	/**

	 * Checks whether provided listItemIndex is valid or not.

	 * @param inputListItemIndex

	 * @return boolean : true if valid otherwise false.

	 **************************************************************************************************************************************************************/

	private boolean isListItemIndexValid(String MobileListXPath, int inputListItemIndex) {

		int actualListItemsCount = getListItemsCount(MobileListXPath);

		if(inputListItemIndex> actualListItemsCount)

		{

			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName

					+ "    Status: "

					+ "Failed"

					+ "<br>"

					+"Message: Invalid listItemIndex found. Total number of listItems present in MobileList = "

					+ actualListItemsCount 

					+ " Hence either passed listItemIndex '"

					+ inputListItemIndex

					+ "' does not exist or it is not visible on screen.");

			return false;

		}

		else return true;

	}

	/*************************************************************************************************************************************************************

	 * Verifies the data existance in given listItemIndex of the MobileList

	 * (Note: only data which is visible in every tableCell element is verified, otherwise it will not return correct result)

	 * @param object - Object info of the MobileList.

	 * @param listItemIndexString - List Item index string of the list items whose data to be verified, remember indexes starts from 1.

	 * @param listItemsDataArray - Array of data that needs to be verified in the given listItemTableCell

	 * @param existence - boolean, false to verify data non existence in the give listItemTableCell otherwise true.

	 * @return integer: 0 : if Passed, else 1 : if Failed,  else 2 : if failed due unexpected data existence .

	 **************************************************************************************************************************************************************/

	public int VerifyDataExistenceInListItem(ObjectInfo object, String listItemIndexString, Object listItemsDataArray, String existence)

	{

		int result = 1;

		String strMethod = Controller.strKeywordName;

		String objClass = this.getClass().getSimpleName();

		boolean isDataExpectedToExist= false;

		try {

			// The index is validated here, before getListItemsData, so that method's blank default
			// is never used by this action. A null index throws at trim() and returns 1.
			if (!NumberUtil.isPostiveInteger(listItemIndexString.trim())) 

			{

				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The listItemIndex '" + listItemIndexString.trim() +"' is not a valid integer, please verify. listItemIndex starts from 1.");

				result = 1;

				return result;

			}

			// Existence defaulting and the outcome table are the same as in
			// VerifyDataExistenceInListItemMembers.
			if (!CommonUtil.isBoolean(existence.trim()) || existence.trim().equals("") || existence.trim().isEmpty())

			{

				DataLogger.writeToDebugAndInfoLogs("Since a valid value for existence is not given, assuming the default value as 'TRUE'");

				isDataExpectedToExist=true;

			}

			else

			{

				isDataExpectedToExist = Boolean.parseBoolean(existence.trim());

			}

			ArrayList<Object> listOfExpectedListItemsData = (ArrayList)listItemsDataArray;

			String[] arrayOfActualListItemsData = getListItemsData(object, listItemIndexString);

			if (arrayOfActualListItemsData ==null) return 1;

			ArrayList<Object> listOfActualListItemsData= (ArrayList) CommonUtil.convertArrayToList(arrayOfActualListItemsData);

			boolean isDataActuallyExist = CommonUtil.isSubList(listOfActualListItemsData, listOfExpectedListItemsData);  

			if (isDataActuallyExist)

			{

				if (isDataExpectedToExist)

				{

					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: The data exists in listItems '" + listItemIndexString + "' as expected. List of expected data:"+ listOfExpectedListItemsData.toString() + " , List of Actual data:"+listOfActualListItemsData.toString());

					result= 0;

				}

				else

				{

					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The data exists in listItems '" + listItemIndexString + "'. List of unexpected data:"+ listOfExpectedListItemsData.toString() + " , List of Actual data:"+listOfActualListItemsData.toString());

					result= 2;

				}

			}

			else

			{

				if (isDataExpectedToExist)

				{

					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The data does not exist at listItemIndex '" + listItemIndexString + "'. List of expected data:"+ listOfExpectedListItemsData.toString() + " , List of Actual data:"+listOfActualListItemsData.toString());

					result= 2;

				}

				else

				{

					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: The data does not exist at listItemIndex '" + listItemIndexString + "' as expected. List of unexpected data:"+ listOfExpectedListItemsData.toString() + " , List of Actual data:"+listOfActualListItemsData.toString());

					result= 0;

				}

			}

			return result;

		} catch(NoSuchElementException e){

			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The element is not found , please verify. "+ e.getMessage() +"<br/>" +FwUtil.getStackTrace(e));

			return 1;

		} catch (AppNotLaunchedException | AppiumConnectionFailureException | LocatorNotSupportedException ex) {

			throw ex;

		}catch (WebDriverException wde) {

            throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);

        } catch (Exception e) {

			DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exceptionoccured:" + e.getMessage() + "<br/>" +FwUtil.getStackTrace(e));

			return 1;

		}

	}

	/*************************************************************************************************************************************************************/

	/**

	 * Returns the list of Texual data present in the listItemMember elements.

	 * @param objectInfo - ObjectInfo object of the MobileList.

	 * @param listItemMemberIndexString - String, list item member index to return element for eg. if 7 then this will return all the elements

	 * in TableCell index 7 from each listItem index.

	 * @return String[]- String Array of text retrieved from each MobileElement. If it did not find any table cell element then it return null otherwise

	 * the String array.

	 *

	 ************************************************************************************************************************************************************/

	private String[] getTexualDataFromlistItemMember(ObjectInfo objectInfo, String listItemMemberIndexString)

	{

		String strMethod = Controller.strKeywordName;

		// The locator type is checked first, so an unsupported type throws even when the index is
		// invalid.
		failIfLocatorTypeNotSupported(objectInfo);

		// check listItemMemberIndex input

		if (!NumberUtil.isPostiveInteger(listItemMemberIndexString.trim())) 

		{

			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The listItemMemberIndex '" + listItemMemberIndexString +"' is not a valid positive integer, please verify.");

			return null;

		}

		// Existence is checked only after the index passes. A null result returns null, and the
		// caller turns that into 1.
		MobileElement query= exist(objectInfo, true);if (query == null) {

			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The " + this.getClass().getSimpleName()+ " does not exist. Please verify locator value.");

			return null;

		}

		int listItemMemberIndex = Integer.parseInt(listItemMemberIndexString.trim());

		DataLogger.writeToDebugLog("Identifying the container layout present inside list");

		String MobileListXPath = translateMobileListLocatorTypeIntoXPath(objectInfo);

		//containerDepth tells what depth of container to go in XPath to get the element.

		short containerDepth =0;

		containerDepth = getContainerDepthBySmartlyIdentifyingContainerLayout(MobileListXPath);

		String XPathOfListItemMemberElementsToReturn;

		if (containerDepth==0)

			XPathOfListItemMemberElementsToReturn=MobileListXPath+"/*";

		// The member list comes back null for an out-of-range iOS index or for an Android member
		// that no list item has.
		List<MobileElement> listOfListItemMemberElements = getListItemMemberElements(MobileListXPath, containerDepth, listItemMemberIndex);

		if (listOfListItemMemberElements==null)

			return null;        

		DataLogger.writeToDebugLog("No of listItemMember elements = "+listOfListItemMemberElements.size());

		String []arrayOfCellTextInlistItemMember = createArrayOfCellText(listItemMemberIndex, listOfListItemMemberElements);

		if (arrayOfCellTextInlistItemMember == null)

			return null;

		return arrayOfCellTextInlistItemMember;        

	}

	/**************************************************************************************************************************************************************/

	/**

	 * Returns the list of element text from cell elements.<br/>

	 * @param listItemMemberIndex

	 * @param listOflistItemMemberElements

	 * @return String[] : returns the array of Strings.<br/>

	 *

	 * *************************************************************************************************************************************************************/ 

	private String[] createArrayOfCellText(int listItemMemberIndex,	List<MobileElement> listOflistItemMemberElements) 

	{

		String strMethod = Controller.strKeywordName;

		// Array positions follow list positions. Entry i comes from list item i+1 only while every
		// list item has the member.
		String[] arrayOfCellTextInlistItemMember = new String [listOflistItemMemberElements.size()];

		for (int i=0; i<listOflistItemMemberElements.size(); i++)

		{

			MobileElement element = listOflistItemMemberElements.get(i);

			// One null element or null text discards the whole column and returns null, and the
			// caller then returns 1.
			if(element==null)

			{

				DataLogger.writeToDebugAndInfoLogs(

						"Action: " + strMethod + "    Status: Failed    Message: Did not find valid element with text data attribute at listItemIndex '" 

								+ (i + 1) + "' and listItemMemberIndex. '" + listItemMemberIndex + "'. Please verify.");

				return null;

			}

			String elementText=element.getText();

			if (elementText==null)

			{

				DataLogger.writeToDebugAndInfoLogs(

						"Action: " + strMethod + "    Status: Failed    Message: Did not find valid element with text data attribute at listItemIndex '" 

								+ (i + 1) + "' and listItemMemberIndex. '" + listItemMemberIndex + "'. Please verify.");

				return null;

			}

			else arrayOfCellTextInlistItemMember[i]=elementText;

		}

		// Empty strings are kept and only warned about; later comparisons treat them as "".
		if (CommonUtil.isArrayContainsEmptyStrings(arrayOfCellTextInlistItemMember))

		{

			DataLogger.writeToDebugAndInfoLogs("Warning: Cell Text data in all the listItems of listItemMemberIndex. '" + listItemMemberIndex + "' is found to be empty.");

		}

		return arrayOfCellTextInlistItemMember;

	}

	/**************************************************************************************************************************************************************/

	/**

	 * Fetches all the list item members from specified listItemMemberIndex and returns the MobileElement list.

	 * @param MobileListXPath - XPath of the MobileList.

	 * @param containerDepth - No of nested containers present in listItem.

	 * @param listItemMemberIndexToReturnElements - int, tableCell index to return elements for e.g. if <br/>

	 * 		passed value is 2 then the method returns all the elements present in tableCell 2 of all the listItems.<br/>

	 * @return List<MobileElement> containing all the list items members elements belonging to specific listItemMemberIndexToReturnElements.<br/>

	 **************************************************************************************************************************************************************/

	private List<MobileElement> getListItemMemberElements(String MobileListXPath, short containerDepth, int listItemMemberIndexToReturnElements) {

		String xPathOflistItemMemberElements = MobileListXPath+"/*";

		if (containerDepth==0)

		{

			// At depth 0 each list item is its own member, so every list item is returned and the
			// member index is not applied.
			return QualitiaMobile.getDriver().findElementsByXPath(xPathOflistItemMemberElements);

		}

		else

		{

			for (int i=1; i<=containerDepth; i++)

			{

				xPathOflistItemMemberElements= xPathOflistItemMemberElements+"/*";

			}

			if (GLOBALS.mobilePlatform==CONSTANTS.MobilePlatformName.ANDROID)

			{

				List <MobileElement> listOfElementsToReturn = getListOflistItemMemberElementsForAndroid(

						listItemMemberIndexToReturnElements,

						xPathOflistItemMemberElements);

				if (listOfElementsToReturn == null)

				{    

					DataLogger.writeToDebugAndInfoLogs("Action: "

							+ Controller.strKeywordName  

							+  "    Status: "

							+ "Failed" 

							+"    Message: listItemMemberIndex '"

							+ listItemMemberIndexToReturnElements   

							+ "'  doesn't exist in MobileList. Please verify."); 

				}

				return listOfElementsToReturn;

			}

			else

			{

				// On iOS the member index is checked against the first list item's member count
				// before the flattened list is read. This keeps
				// filterMemberElementsFromFlattenedList in range on its first read.
				int totalNoOflistItemMembers= getTotalNoOfListItemMembers(MobileListXPath, containerDepth);

				if (!isListItemMemberIndexValid(totalNoOflistItemMembers, listItemMemberIndexToReturnElements, containerDepth))

				{

					return null;

				}

				return getListOflistItemMemberElementsForIOS(listItemMemberIndexToReturnElements, xPathOflistItemMemberElements, totalNoOflistItemMembers);

			}

		}

	}

	/**************************************************************************************************************************************************************/

	/**

	 * Fetches listItemMember elements from all the listItems of MobileList for Android.

	 * This method often refer to it as one dimentional list whereas for IOS it is a flattened 2-dimentional list.

	 *

	 * @param listItemMemberToReturnElements - Int, list item member index to return element for eg. if 7 then this will return all the elements

	 * in listItemMember index 7 from each listItem index.

	 * @param xPathOflistItemMemberElements - String, corresponding xPath position.

	 * @return List<MobileElement> : All elements present in specified listItemMemberIndex in the MobileList.<br/>returns null if cannot find any element at the 

	 * given listItemMemberIndex. 

	 *

	 ************************************************************************************************************************************************************/

	private List<MobileElement> getListOflistItemMemberElementsForAndroid(int listItemMemberToReturnElements,String xPathOflistItemMemberElements){

		xPathOflistItemMemberElements= xPathOflistItemMemberElements+ "["+listItemMemberToReturnElements+"]"; 

		List<MobileElement> listOfElementsToReturn = QualitiaMobile.getDriver().findElementsByXPath(xPathOflistItemMemberElements);

		// findElementsByXPath yields an empty list when nothing matches. Both empty and null
		// become null so that the caller logs the missing member.
		if (listOfElementsToReturn == null || listOfElementsToReturn.size()==0)

		{

			return null;

		}

		else

		{

			return listOfElementsToReturn;

		}

	}

	/**************************************************************************************************************************************************************/

	/**

	 * Returns all the list item members elements for specified listItemMemberToReturnElements.

	 * @param listItemMemberToReturnElements- int, list item member no to return all the present in that listItemMember from all the listItems

	 * @param xPathOflistItemMemberElements- String, xPath of the list item member elements.

	 * @param totalNoOflistItemMembers - Gives no of steps after which next listItem Element to be selected.

	 * @return List<MobileElement> - List of list item member elements.

	 *

	 **************************************************************************************************************************************************************/

	private List<MobileElement> getListOflistItemMemberElementsForIOS(int listItemMemberToReturnElements, String xPathOflistItemMemberElements, int totalNoOflistItemMembers)

	{

		/*Gets element series from MobileList in the form

		 * Cell1=>Element1

		 * Cell1=>Element2

		 * Cell1=>Element3

		 * Cell2=>Element1

		 * Cell2=>Element2

		 * Cell2=>Element3

		 * Cell3=>Element1

		 * ....hence on.

		 */

		List<MobileElement> flattenedListOfElements= QualitiaMobile.getDriver().findElementsByXPath(xPathOflistItemMemberElements);

		return filterMemberElementsFromFlattenedList(

				listItemMemberToReturnElements,

				totalNoOflistItemMembers,

				flattenedListOfElements

				);           

	}

	/*************************************************************************************************************************************************************/

	/**

	 * This method takes the flattened list of listItemTableCell elements and filters all the listItemMember elements of specified listItemMemberIndexToReturnElements.

	 * and returns that list of elements.

	 * This applies only for IOS.

	 * In this method we converted the 2-Dimentional list into 1-Dimentional list,i.e.

	 * listItemTableCell=>Member1

	 * listItemTableCell=>Member2

	 * listItemTableCell=>Member3

	 * listItemTableCell=>Member1

	 * listItemTableCell=>Member2

	 * listItemTableCell=>Member3

	 * and so forth for all listItemTableCells.

	 *

	 * so to return the specified Member of each listItem we use this formula  -

	 * Linear Index of element to return= (listItemMemberIndex-1) + totalNoOfListItemMembers*(listItemIndex-1)

	 *

	 * we keep this formula next to the for loop, so we only get the index of elements present

	 * in all the listItemTableCell at listItemTableCellIndex. We just need to skip "totalNoOflistItemMembers" no of steps.

	 *

	 *

	 * @param listItemMemberIndexToReturnElements

	 * @param totalNoOfListItemMembers

	 * @param flattenedListOfAllTableCellElements

	 * @return List<MobileElement>

	 *

	 *************************************************************************************************************************************************************/

	private List<MobileElement> filterMemberElementsFromFlattenedList(int listItemMemberIndexToReturnElements, int totalNoOfListItemMembers,List<MobileElement> flattenedListOfAllTableCellElements) {

		// The capacity of 30 is only a sizing hint; the list grows past it.
		List<MobileElement> finalListOfElementsToReturn = new ArrayList<MobileElement>(30);

		// The number of list items is the flattened size divided by the members per item, using
		// integer division. Example: 10 elements with 3 members per item give 3 list items, and
		// the tenth element is never read. Callers get here only after isListItemMemberIndexValid
		// has accepted the index, so the divisor is at least 1.
		int totalNoOflistItems = flattenedListOfAllTableCellElements.size()/totalNoOfListItemMembers;

		/*

		 * (listItemMemberIndexToReturnElements-1): the listItemMemberIndex starts from 1 whereas the list index starts from 0.

		 */        

		int linearIndexOfTheElement = (listItemMemberIndexToReturnElements-1);

		// The walk starts at the member's position in the first list item and then steps one whole
		// list item at a time. Example: with 3 members per item, member 2 and 9 flattened
		// elements, positions 1, 4 and 7 are read, which are member 2 of list items 1, 2 and 3.
		// The first read stays in range because the member index was already checked against the
		// first item's member count.
		finalListOfElementsToReturn.add(flattenedListOfAllTableCellElements.get(linearIndexOfTheElement));

		for (int i=1; i<totalNoOflistItems; i++)

		{

			linearIndexOfTheElement = linearIndexOfTheElement + totalNoOfListItemMembers; 

			finalListOfElementsToReturn.add(flattenedListOfAllTableCellElements.get(linearIndexOfTheElement));    

		}

		return finalListOfElementsToReturn;    

	}

	/**************************************************************************************************************************************************************/

	/**

	 * Makes appropriate XPath of the listItem elements using listItemIndex.

	 * @param MobileListXPath- XPath of the MobileList

	 * @param containerDepth - Int, no of nested containers present in a listItem

	 * @param listItemIndex - Int,  list item number of the element

	 * @return String- XPath of the listItem elements to be returned for e.g. MobileListXPath+"/*[1]" followed by one "/*" step per nested container.

	 **************************************************************************************************************************************************************/

	private String formXPathOfListItemElements(String MobileListXPath, short containerDepth, int listItemIndex)

	{

		String xPathToReturn = MobileListXPath+"/*"+"["+listItemIndex+"]";

		if(containerDepth==0)

		{

			return xPathToReturn;

		}

		else

		{

			for (int i=1; i<=containerDepth; i++)

			{

				xPathToReturn= xPathToReturn+"/*";

			}

			return xPathToReturn;

		}

	}

	/**************************************************************************************************************************************************************/

	/**

	 * Fetches All the listItems members of given listItemIndex and returns the text array.

	 *

	 * (Note: The table is expected to contain only visible elements on screen. For Android it does not support

	 * finding any non-visible element, it returns null if there are any non-visible elements in

	 * any listItem. Also it does not support the UI Automator locator type)

	 *

	 * @param listItemIndex

	 * @return Array of String containing all the text of listItemTableCell.

	 ***************************************************************************************************************************************************************/

	private String[] getListItemsData(ObjectInfo object, String listItemIndexString) 

	{

		String strMethod = Controller.strKeywordName;

		failIfLocatorTypeNotSupported(object);

		// The default of '1' applies only to blank input. Both shown callers call trim() on the
		// index before calling this method, so null never arrives from them.
		if (listItemIndexString == null || listItemIndexString.trim().equals("") || listItemIndexString.trim().isEmpty())

		{

			DataLogger.writeToDebugAndInfoLogs("Since a valid value for listItemIndex is not given, assuming the default value as '1'");

			listItemIndexString = "1"; 

		}

		MobileElement query= exist(object, true);

		if (query == null) {

			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The " + this.getClass().getSimpleName()+ " does not exist. Please verify locator value.");

			return null;

		}

		// Precondition: callers have already checked that the index is a positive integer.
		// Otherwise parseInt throws NumberFormatException, which the calling action turns into 1.
		int listItemIndex = Integer.parseInt(listItemIndexString.trim());

		String MobileListXPath = translateMobileListLocatorTypeIntoXPath(object);

		//containerDepth tells what depth of container to go in XPath to get the element.

		short containerDepth =0;

		containerDepth = getContainerDepthBySmartlyIdentifyingContainerLayout(MobileListXPath); 

		String xPathToGetListItemElements = formXPathOfListItemElements(MobileListXPath, containerDepth, listItemIndex);

		List<MobileElement> listOfListItemElements= QualitiaMobile.getDriver().findElementsByXPath(xPathToGetListItemElements);

		if (listOfListItemElements== null || listOfListItemElements.size()==0)

		{

			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Did not find any item in listItemIndex. '" + listItemIndexString + "'. Please make sure that object is valid MobileList object");

			return null;

		}

		String arrayOfText[]= new String[listOfListItemElements.size()];

		for (int i=0; i<listOfListItemElements.size(); i++)

		{

			// A missing element or a null text rejects the whole list item and returns null, so
			// the caller reports 1. The position (i+1) in the message is the member index within
			// the list item.
			if (listOfListItemElements.get(i)==null || listOfListItemElements.get(i).getText()==null)

			{

				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Did not find valid element with text data attribute at listItemIndex '" + listItemIndexString + "' and listItemMemberIndex. '" + (i+1) + "'. Please verify.");

				return null;

			}

			else 

			{

				arrayOfText[i]=listOfListItemElements.get(i).getText();

			}

		}

		// Empty texts are kept and only produce a warning, so comparisons still see them as "".
		if (CommonUtil.isArrayContainsEmptyStrings(arrayOfText))

		{

			DataLogger.writeToDebugAndInfoLogs("Warning: Cell Text data in all the listItemMembers of listItemIndex. '" + listItemIndexString + "' is found to be empty.");

		}

		return arrayOfText;

	}

	/**************************************************************************************************************************************************************/

	/**

	 * Fetches listItemIndex of that listItem Which contains the Per Table Cell data equal to Passed text value.

	 * @param object- Object Info

	 * @param key - String, key name to store the listItemIndex number to<br/>

	 * @param celltext - String, Per Table Cell data to find for, for e.g. "Text".<br/>

	 * @param listItemMemberIndexString.listItemMemberIndexString- String, listItemMemberIndexString no to fetch data from each listItemMember of each listItems.<br/>

	 * @return 0 if stores either 0 otherwise error code.

	 *

	 * ***********************************************************************************************************************************************************/

	public int StoreListItemIndexContainingText(ObjectInfo object,  String key, String celltext, String listItemMemberIndexString){

		int result = 1;

		String strMethod = Controller.strKeywordName;

		String objClass = this.getClass().getSimpleName();

		try {

			if (listItemMemberIndexString == null || listItemMemberIndexString.trim().equals("") || listItemMemberIndexString.trim().isEmpty())

			{

				DataLogger.writeToDebugAndInfoLogs("Since a valid value for listItemMemberIndex is not given, assuming the default value as '1'");

				listItemMemberIndexString = "1"; 

			}

			String [] elementsInlistItemMember = getTexualDataFromlistItemMember(object, listItemMemberIndexString);

			// An empty column is treated like a failed lookup.
			if (elementsInlistItemMember ==null || elementsInlistItemMember.length==0) return 1;

			int listItemIndexOfMaxElement=0;

			boolean isDataFoundInlistItems=false;

			for (int i=0; i<elementsInlistItemMember.length; i++)

			{

				// The match is exact and case-sensitive, and the first matching list item wins; it
				// is stored 1-based. Example: texts "a", "b", "b" with celltext "b" store 2. A
				// null celltext never matches.
				if (elementsInlistItemMember[i].equals(celltext))

				{

					listItemIndexOfMaxElement=i+1;

					isDataFoundInlistItems=true;

					break;

				}

			}

			if (isDataFoundInlistItems)

			{

				if (!FwUtil.storeData(key, String.valueOf(listItemIndexOfMaxElement))) 

				{

					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to store the listItemIndex for the cell text due to some error. Please try again.");

					result= 1;

					return result;

				}

				else 

				{

					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: Data '" + celltext + "' is found in the listItemIndex. '" + listItemIndexOfMaxElement + "' which is stored successfully in the key '" + key + "'.");

					result= 0;

					return result;

				}

			}

			else

			{

				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Failed to store the listItemIndex. Data '" + celltext + "' is not present at listItemMemberIndex '" + listItemMemberIndexString.trim()+ "'. Please verify.");

				result= 1;

				return result;

			}

		}catch (AppNotLaunchedException | AppiumConnectionFailureException | LocatorNotSupportedException ex) {

			throw ex;

		}catch(NoSuchElementException e){

			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The element is not found , please verify. "+ e.getMessage() +"<br/>" +FwUtil.getStackTrace(e));

			return 1;

		}catch (Exception e) {

			// This action has no WebDriverException clause. WebDriverExceptions other than
			// NoSuchElementException land here and return 1 instead of being rethrown.
			DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exceptionoccured:" + e.getMessage() + "<br/>" +FwUtil.getStackTrace(e));

			return 1;

		}

	}

	/**************************************************************************************************************************************************************/

	/**

	 * Fetches listItemIndex of that listItem Which contains the Maximum Per Table Cell data of all the per Table Cell data native to specific listItemMemberIndex.

	 * (Note: this function will return only first maximum element in the row)

	 * (Note: the function expects the Per Table Cell data to be numeric)

	 * @param object- Object Info

	 * @param strKey - String, key name to store the listItemIndex number to<br/>

	 * @param listItemMemberIndexString.- String, listItemMemberIndexString no to fetch data from each listItemMember of each listItems.<br/>

	 * @return 0 if stores either 0 otherwise error code.

	 *

	 * ***********************************************************************************************************************************************************/

	public int StoreListItemIndexContainingMaxValue(ObjectInfo object, String strKey, String listItemMemberIndexString){

		int result = 1;

		String strMethod = Controller.strKeywordName;

		String objClass = this.getClass().getSimpleName();

		try {

			if (listItemMemberIndexString == null || listItemMemberIndexString.trim().equals("") || listItemMemberIndexString.trim().isEmpty())

			{

				DataLogger.writeToDebugAndInfoLogs("Since a valid value for listItemMemberIndex is not given, assuming the default value as '1'");

				listItemMemberIndexString = "1"; 

			}

			String [] elementsInlistItemMember = getTexualDataFromlistItemMember(object, listItemMemberIndexString);

			if (elementsInlistItemMember ==null || elementsInlistItemMember.length==0) return 1;



			// checking for invalid data i.e. non-numeric data in column

			Integer indexOfNonNumericElement = MobileListUtils.getIndexOfNonNumericValueIfExistsInArray(elementsInlistItemMember);

			// A non-null result is the 0-based position of a non-numeric entry, hence the +1 in
			// the message. The float parsing below relies on this check.
			if (indexOfNonNumericElement!=null)

			{

				DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The listItemIndex '"+(indexOfNonNumericElement+1)+"' contains non numeric data at listItemMemberIndex. '"

						+ listItemMemberIndexString.trim()+"'. This action works with numeric data only. Please verify.");

				return 1;

			}

			int maxElementListItemIndex=0;

			// Entry 0 seeds the maximum; the length check above guarantees it exists.
			float max = Float.parseFloat(elementsInlistItemMember[0]);

			for (int i=1; i<elementsInlistItemMember.length; i++)

			{

				float cellData= Float.parseFloat(elementsInlistItemMember[i]); 

				// Strict > keeps the first of equal maxima. Example: 3, 7, 7 store list item index
				// 2. Values are compared as float, so numbers that differ only beyond float
				// precision count as equal.
				if (cellData>max)

				{

					maxElementListItemIndex = i;

					max = cellData;

				}

			}

			// The stored value is 1-based.
			if (!FwUtil.storeData(strKey, String.valueOf(maxElementListItemIndex+1))) 

			{

				DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to store the listItemIndex containing the max data in the key "+strKey+"'. Please try again.");

				result= 1;

			}

			else 

			{

				DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message:"+"The listItems '"+(maxElementListItemIndex+1)+"' contains the max data "+ elementsInlistItemMember[maxElementListItemIndex]+

						". The listItems '" + (maxElementListItemIndex+1) + "' is stored successfully in the key '"+strKey+ "'.");

				result= 0;

			}

			return result;

		}catch (AppNotLaunchedException | AppiumConnectionFailureException | LocatorNotSupportedException ex) {

			throw ex;

		}catch(NoSuchElementException e){

			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The element is not found , please verify. "+ e.getMessage() +"<br/>" +FwUtil.getStackTrace(e));

			return 1;

		}catch (Exception e) {

			DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exceptionoccured:" + e.getMessage() + "<br/>" +FwUtil.getStackTrace(e));

			return 1;

		}

	}

	/**************************************************************************************************************************************************************/

	/**

	 * Fetches listItemIndex of that listItem Which contains the Minimum Per Table Cell data of all the per Table Cell data native to specific listItemMemberIndex.

	 * (Note: this function will return only first minimum element in the row)

	 * (Note: the function expects the Per Table Cell data to be numeric.)

	 * @param object- Object Info

	 * @param strKey -String, key name to store the listItemIndex number to<br/>

	 * @param listItemMemberIndexString - String, listItemMember no to fetch data from each listItemMember of each listItems.<br/>

	 * @return 0 if stores either 0 otherwise error code.

	 *

	 * ***********************************************************************************************************************************************************/

	public int StoreListItemIndexContainingMinValue(ObjectInfo object,	String strKey, String listItemMemberIndexString){

		int result = 1;

		String strMethod = Controller.strKeywordName;

		String objClass = this.getClass().getSimpleName();

		try {

			if (listItemMemberIndexString == null || listItemMemberIndexString.trim().equals("") || listItemMemberIndexString.trim().isEmpty())

			{

				DataLogger.writeToDebugAndInfoLogs("Since a valid value for listItemMemberIndex is not given, assuming the default value as '1'");

				listItemMemberIndexString = "1"; 

			}

			String [] listItemMemberElements = getTexualDataFromlistItemMember(object, listItemMemberIndexString);

			if (listItemMemberElements ==null || listItemMemberElements.length==0) return 1;

			// checking for invalid data i.e. non-numeric data in ListItems

			Integer indexOfNonNumericElement= MobileListUtils.getIndexOfNonNumericValueIfExistsInArray(listItemMemberElements);

			if (indexOfNonNumericElement!=null)

			{

				DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message:The listItemIndex '"+(indexOfNonNumericElement+1)+"' contains non numeric data at listItemMemberIndex. '"+ listItemMemberIndexString.trim()+"'. This action works with numeric data only. Please verify.");

				return 1;

			}

			int listItemIndexOfMinElement=0;

			float min = Float.parseFloat(listItemMemberElements[0]);

			for (int i=1; i<listItemMemberElements.length; i++)

			{

				float cellData= Float.parseFloat(listItemMemberElements[i]); 

				// Strict < keeps the first of equal minima. Example: 5, 2, 2 store list item index
				// 2.
				if (cellData<min)

				{

					listItemIndexOfMinElement = i;

					min = cellData;

				}

			}

			if (!FwUtil.storeData(strKey, String.valueOf(listItemIndexOfMinElement+1))) 

			{

				DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to store the listItemIndex containing the min data in the key "+strKey+"'.");

				result= 1;

			}

			else 

			{

				DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed"

						+"    Message:"+"The listItemIndex '"+(listItemIndexOfMinElement+1)+"' contains the min data "+listItemMemberElements[listItemIndexOfMinElement]+

						". The listItemIndex '" + (listItemIndexOfMinElement+1) + "' is stored successfully in the key '"+strKey+ "'.");

				result= 0;

			}

			return result;

		}catch(NoSuchElementException e){

			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The element is not found , please verify. "+ e.getMessage() +"<br/>" +FwUtil.getStackTrace(e));

			return 1;

		}catch (AppNotLaunchedException | AppiumConnectionFailureException | LocatorNotSupportedException ex) {

			throw ex;

		}catch (Exception e) {

			DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exceptionoccured:" + e.getMessage() + "<br/>" +FwUtil.getStackTrace(e));

			return 1;

		}

	}

	/**************************************************************************************************************************************************************/

	/*

	 * Fetches listItemIndex of the listItem elements present in the MobileList, which contains cell element with the text data specified in cellText.

	 * <br/>TAKE NOTE that it adds 1 as listItems indexes start from 1.

	 *

	 * @param object - ObjectInfo of the MobileList.

	 * @param key - String, key to store the listItemIndex to.

	 * @param cellText- Object for ArrayList of data to find from MobileList for type String, ArrayList<String> as key name.

	 * @param listItemMemberIndexString.-String, listItemMember number to fetch data from each listItemMember of each listItems.<br/>

	 * @return 0 if passed

	 */

	public int StoreListItemIndexContainingTextInArray (ObjectInfo object, String key, Object cellText, String listItemMemberIndexString){

		int result = 1;

		String strMethod = Controller.strKeywordName;

		String objClass = this.getClass().getSimpleName();

		try {

			if (listItemMemberIndexString == null || listItemMemberIndexString.trim().equals("") || listItemMemberIndexString.trim().isEmpty())

			{	

				DataLogger.writeToDebugAndInfoLogs("Since a valid value for listItemMemberIndex is not given, assuming the default value as '1'");

				listItemMemberIndexString = "1"; 

			}

			String[] listItemMemberElementsArray = getTexualDataFromlistItemMember(object, listItemMemberIndexString);

			if (listItemMemberElementsArray ==null || listItemMemberElementsArray.length==0) return 1;

			// cellText must be an ArrayList. Entries are compared through toString(), so a null
			// entry throws and ends with 1.
			ArrayList<Object> inputDataArray = (ArrayList<Object>) cellText;

			// Only a single empty entry is rejected; an empty entry among others passes this
			// check.
			if (inputDataArray.size() == 1)

			{

				if(inputDataArray.get(0).equals("")) 

				{

					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: "

							+"Failed    Message: The input data is empty (0 length string). Please verify.");

					return 1;

				}

			}

			int isListItemFound=0;

			boolean found=false;

			for(int i=0; i<listItemMemberElementsArray.length; i++)

			{

				String cellData = listItemMemberElementsArray[i];

				// A list item matches only when its text satisfies StringUtil.stringContains for
				// every input entry. The first miss breaks out with found set to false. An empty
				// input list never sets found, so nothing matches.
				for (int j=0; j<inputDataArray.size();j++)

				{

					DataLogger.writeToDebugLog("listItemIndex = "+i+"Data ="+inputDataArray.get(j).toString());

					if (StringUtil.stringContains(cellData,inputDataArray.get(j).toString(),false, true))

					{

						found=true;

						DataLogger.writeToDebugLog("in IF listItemIndex = "+i+"Data ="+inputDataArray.get(j).toString());

						DataLogger.writeToDebugLog("cellData = "+cellData);

						DataLogger.writeToDebugLog("found = "+found);

					}

					else

					{

						found=false;

						break;

					}

				}

				// The first matching list item wins and is stored 1-based.
				if (found) 

				{	

					isListItemFound=i+1; 

					break;

				}

			}

			if (found)

			{

				if (!FwUtil.storeData(key, String.valueOf(isListItemFound))) 

				{

					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to store the listItemIndex containing the cell text '"+cellText+"'.");

					result= 1;

					return result;

				}

				else 

				{

					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: Data '" + cellText + "' is found in the listItemIndex. '" + isListItemFound + "' which is stored successfully in the key '" + key + "'.");

					result= 0;

					return result;

				}

			}

			else

			{

				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Failed to store the listItemIndex, the cell data '"+cellText+"' is not present at listItemMemberIndex '"+listItemMemberIndexString.trim()+"'. Please verify.");

				result= 1;

				return result;

			}

		}catch(NoSuchElementException e){

			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The element is not found , please verify. "+ e.getMessage() +"<br/>" +FwUtil.getStackTrace(e));

			return 1;

		}catch (AppNotLaunchedException | AppiumConnectionFailureException | LocatorNotSupportedException ex) {

			throw ex;

		}catch (Exception e) {

			DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exceptionoccured:" + e.getMessage() + "<br/>" +FwUtil.getStackTrace(e));

			return 1;

		}

	}

	/*************************************************************************************************************************************************************

	 * Compare the listItemMember Data with the provided data in particular sequence.

	 *

	 * Note:<br/>

	 * (1) All the elements in listItemMember needs to be visible in order to verify it.

	 * (2) The expected array should have an 'equal to' relationship with Actual array,  I mean if Actual array length is 5 then the expected array length needs

	 * to be 5 or equal to 5 in terms of contents in it including the dummy entries.

	 *

	 * @param object - Object Info of the MobileList.

	 * @param listItemMemberIndexString - String, list item member index whose data to be compared

	 * @param expectedlistItemMemberDataString - String Arraylist of data that needs to be compared for the given listItemMember.

	 * @return Integer, 0 for success 2 for failure.

	 *

	 *************************************************************************************************************************************************************/

	public int CompareListItemMembersData(ObjectInfo object, String listItemMemberIndexString, Object expectedlistItemMemberDataString)

	{

		int result = 1;

		String strMethod = Controller.strKeywordName;

		try {

			// The cast comes first, so expected data that is not an ArrayList fails with 1 before
			// any driver call.
			ArrayList<Object> listOfExpectedlistItemMemberData= (ArrayList) expectedlistItemMemberDataString;

			if (listItemMemberIndexString == null || listItemMemberIndexString.trim().equals("") || listItemMemberIndexString.trim().isEmpty())

			{

				DataLogger.writeToDebugAndInfoLogs("Since a valid value for listItemMemberIndex is not given, assuming the default value as '1'");

				listItemMemberIndexString = "1"; 

			}

			String[] actuallistItemMemberDataArray= getTexualDataFromlistItemMember(object, listItemMemberIndexString);

			// A null from the helper has already been logged.
			if (actuallistItemMemberDataArray ==null) return 1;  

			ArrayList<Object> listOfActuallistItemMemberData = (ArrayList) CommonUtil.convertArrayToList(actuallistItemMemberDataArray);

			// The expected list comes first, then the actual one. The final flag is true here and
			// false in CompareListItemData.
			boolean stat = CommonUtil.compareStringListInSequence(listOfExpectedlistItemMemberData, listOfActuallistItemMemberData, false, true);

			if (stat)

			{

				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: Expected list item members data: "+listOfExpectedlistItemMemberData.toString()

						+"\t, Actual list item members data:" +listOfActuallistItemMemberData.toString());

				result= 0; 

			}

			else

			{

				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Expected list item members data: "+listOfExpectedlistItemMemberData.toString()

						+"\t, Actual list item members data:" +listOfActuallistItemMemberData.toString());

				result= 2;

			}

			return result;

		} catch(NoSuchElementException e){

			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The element is not found , please verify. "+ e.getMessage() +"<br/>" +FwUtil.getStackTrace(e));

			return 1;

		} catch (AppNotLaunchedException | AppiumConnectionFailureException | LocatorNotSupportedException ex) {

			throw ex;

		}catch (WebDriverException wde) {

            throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);

        } catch (Exception e) {

			DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exceptionoccured:" + e.getMessage() + "<br/>" +FwUtil.getStackTrace(e));

			return 1;

		}

	}

	/*************************************************************************************************************************************************************/

	/**

	 * Compare the listItem Data with the provided data in particular sequence.

	 * Note:<br/>

	 * (1) All the elements in listItem needs to be visible in order to verify it.

	 * (2) The expected array should have an 'equal to' relationship with Actual array,  I mean if Actual array length is 5 then the expected array length needs

	 * to be 5 or equal to 5 in terms of contents in it including the dummy entries.

	 * @param object - Object Info of the MobileList.

	 * @param listItemIndexString - String, list item index whose data to be compared

	 * @param listItemsData - String Arraylist of data that needs to be compared for the given listItem.

	 * @return Integer, 0 for success 2 for failure.

	 *

	 ***************************************************************************************************************************************************************/

	public int CompareListItemData(ObjectInfo object, String listItemIndexString, Object listItemsData)

	{

		int result= 1;

		String strMethod = Controller.strKeywordName;

		String objClass = this.getClass().getSimpleName();

		try {

			// The index is validated here, before getListItemsData, so that method's default of
			// '1' is never used by this action.
			if (!NumberUtil.isPostiveInteger(listItemIndexString.trim())) 

			{

				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The listItemIndex '" + listItemIndexString.trim() +"' is not a valid integer, please verify. listItemIndex index starts from 1.");

				result = 1;

				return result;

			}

			String [] arrActualListItemsData= getListItemsData(object, listItemIndexString);

			if (arrActualListItemsData== null)

			{

				return 1;

			}

			List<Object> listOfActualListItemsData= CommonUtil.convertArrayToList(arrActualListItemsData);

			ArrayList<Object> listOfExpectedListItemsData = (ArrayList) listItemsData;

			boolean isDataMatched = CommonUtil.compareStringListInSequence(listOfExpectedListItemsData,listOfActualListItemsData,false, false);

			if (isDataMatched)

			{

				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: Expected list items data: "+listOfExpectedListItemsData.toString()

						+"\t, Actual list items data: " +listOfActualListItemsData.toString());

				result= 0;

			}

			else

			{

				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Expected list items data: "+listOfExpectedListItemsData.toString()

						+"\t, Actual list items data: " +listOfActualListItemsData.toString());

				result= 2;

			}

			return result;

		}catch(NoSuchElementException e){

			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The element is not found , please verify. "+ e.getMessage() +"<br/>" +FwUtil.getStackTrace(e));

			return 1;

		} catch (AppNotLaunchedException | AppiumConnectionFailureException | LocatorNotSupportedException ex) {

			throw ex;

		}catch (WebDriverException wde) {

            throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);

        } catch (Exception e) {

			DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exceptionoccured:" + e.getMessage() + "<br/>" +FwUtil.getStackTrace(e));

			return 1;

		}

	}

	/*************************************************************************************************************************************************************/

	/**

	 * Throws LocatorNotSupportedException if the locator type of the object is not supported on the current platform.

	 *

	 * @param objectInfo- ObjectInfo Object

	 * @throws LocatorNotSupportedException

	 ************************************************************************************************************************************************************/

	private static void failIfLocatorTypeNotSupported(ObjectInfo objectInfo) {

		// Android rejects only the UI AUTOMATOR type here. ID, CLASS and ACCESSIBILITY ID pass and
		// are translated later. iOS allows nothing but XPATH. Either way the exception is thrown
		// before the list XPath is built.
		if (GLOBALS.mobilePlatform==CONSTANTS.MobilePlatformName.ANDROID)

		{

			if (objectInfo.getLocatorType(GLOBALS.mobilePlatform).equalsIgnoreCase("UI AUTOMATOR"))

			{

				throw new LocatorNotSupportedException (Messages.ANDROID_LISTVIEW_LOCATOR_TYPE_OTHER_THAN_XPATH_UNSUPPORTED);

			}

		}

		else

		{

			if (!objectInfo.getLocatorType(GLOBALS.mobilePlatform).equalsIgnoreCase("XPATH"))

			{

				throw new LocatorNotSupportedException (Messages.IOS_UITABLE_LOCATOR_TYPE_OTHER_THAN_XPATH_UNSUPPORTED);

			}

		}

	}

	/*************************************************************************************************************************************************************/

	/**

	 * Stores the total of listItemMember elements found at listItemIndex 1,in the given listItemContainer layout.

	 * (Note: If listItemMember elements are directly present in the listItem, then function returns 1.)

	 *

	 * <p>Note: This can be used to get the listItemMember count, if each listItem contains same number listItemMember elements.</p>

	 *

	 * @param object - ObjectInfo of the MobileList.

	 * @param strKey - String, name of the key to store the listItemMember count of MobileList into.

	 * @return int: 0 if successfully stored the listItemMember count otherwise 1.

	 *

	 *************************************************************************************************************************************************************/

	public int StoreListItemMembersCount(ObjectInfo object, String strKey) {

		int result = 1;

		String strMethod = Controller.strKeywordName;

		try {

			String objClass = this.getClass().getSimpleName();

			if (strKey==null || strKey.trim().equals("")){

				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The Key passed is not valid. Please Verify.");

				result = 1;

				return result; 

			}

			MobileElement query= exist(object, true);

			if ((query == null) && !com.appium.wrappers.MobileObject.EXISTLOCATORVALUE) 

			{

				DataLogger.writeToDebugAndInfoLogs("Action: "

						+ strMethod + "    Status: Failed"

						+ "    Message: Failed to retrieve the locator value.");

				result = 1;

				return result;

			} else if (query == null) {

				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The "+ objClass+ " does not exist , please verify");

				result = 1;

				return result;

			} else {

				String MobileListXPath = translateMobileListLocatorTypeIntoXPath(object);

				short containerDepth = 0;

				containerDepth = getContainerDepthBySmartlyIdentifyingContainerLayout(MobileListXPath);

				// Depth 0 stores 1 without a query; otherwise only the first list item's members
				// are counted.
				int listItemMemberCount=getTotalNoOfListItemMembers(MobileListXPath, containerDepth);

				if (!FwUtil.storeData(strKey, String.valueOf(listItemMemberCount))) {

					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Failed to store the list item member count of " + objClass+ " in the key " + strKey + "'.");

					result = 1;

					return result;

				}

				else 

				{

					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: The list Item Members count '" + listItemMemberCount+ "' in " + objClass+ " is stored successfully in the key '" + strKey + "'.");

					result = 0;

					return result;

				}

			}

		} catch(NoSuchElementException e){

			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The element is not found , please verify. "+ e.getMessage() +"<br/>" +FwUtil.getStackTrace(e));

			return 1;

		} catch (AppNotLaunchedException | AppiumConnectionFailureException | LocatorNotSupportedException ex) {

			throw ex;

		}catch (WebDriverException wde) {

            throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);

        } catch (Exception e) {

			DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exceptionoccured:" + e.getMessage() + "<br/>" +FwUtil.getStackTrace(e));

			return 1;

		}

	}

	/*************************************************************************************************************************************************************

	 * Verifies the  existence of total number of listItemMembers present in  MobileList.

	 * i.e no of elements present in single listItem.

	 * Note: Expected listItemMemberCount inputs starts from 1.

	 * Also if exact number of list item members are not visible on screen then it will not return correct number of listItemMembers

	 *

	 * @param object - ObjectInfo of the MobileList.

	 * @param expectedlistItemMemberCountString - String number of the expected number of listItemMembers.

	 *

	 * @return integer: 0 : if Passed, else 1 : if Failed,  else 2 : if Failed due to unexpected list item members count.

	 **************************************************************************************************************************************************************/

	public int VerifyListItemMemberCount(ObjectInfo object,String expectedlistItemMemberCountString) {

		String strMethod = Controller.strKeywordName;

		try{

			// Empty means an expected 0. The depth walk descends only into a level that has a
			// first child, so the actual count for the same screen is at least 1 and an empty
			// input ends in 2.
			if (expectedlistItemMemberCountString.equalsIgnoreCase(""))

			{

				expectedlistItemMemberCountString = "0";

			}

			else if (!NumberUtil.isInteger(expectedlistItemMemberCountString.trim()))

			{

				DataLogger.writeToDebugAndInfoLogs("Action: "

						+ strMethod + "    Status: Failed"

						+ "    Message: The expectedlistItemMemberCount '"

						+ expectedlistItemMemberCountString

						+ "' is not a valid integer, please verify. "

						+ "listItems count starts from 1.");

				return 1;

			}

			else

			{

				expectedlistItemMemberCountString = expectedlistItemMemberCountString.trim();

			}

			MobileElement query= exist(object, true);

			if ((query == null) && !com.appium.wrappers.MobileObject.EXISTLOCATORVALUE) 

			{

				DataLogger.writeToDebugAndInfoLogs("Action: "

						+ strMethod + "    Status: Failed"

						+ "    Message: Failed to retrieve the locator value.");

				return 1;

			} else if (query == null) {

				DataLogger.writeToDebugAndInfoLogs("Action: "+ strMethod + "    Status: Failed    Message: The "+ this.getClass().getSimpleName()+ " does not exist , please verify");

				return 1;

			}

			else     

			{

				int expectedListItemMembersCount= Integer.parseInt(expectedlistItemMemberCountString.trim());

				String MobileListXPath = translateMobileListLocatorTypeIntoXPath(object);

				short containerDepth = 0;

				containerDepth = getContainerDepthBySmartlyIdentifyingContainerLayout(MobileListXPath);

				// The count comes from the first list item only, at the detected depth.
				int actualListItemsCount= getTotalNoOfListItemMembers(MobileListXPath, containerDepth);

				if (expectedListItemMembersCount == actualListItemsCount)

				{

					DataLogger.writeToDebugAndInfoLogs("Action: "+ strMethod + "    Status: Passed\t\tMessage: Expected list item members count: " + expectedListItemMembersCount+" , Actual list item members count: " +actualListItemsCount);

					return 0;

				}

				else 

				{

					DataLogger.writeToDebugAndInfoLogs("Action: "+ strMethod + "    Status: Failed\t\tMessage: Expected list item members count:" + expectedListItemMembersCount+" , Actual list item members count: " +actualListItemsCount);

					return 2;

				}

			}

		} catch(NoSuchElementException e){

			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The element is not found , please verify. "+ e.getMessage() +"<br/>" +FwUtil.getStackTrace(e));

			return 1;

		} catch (AppNotLaunchedException | AppiumConnectionFailureException | LocatorNotSupportedException ex) {

			throw ex;

		} catch (WebDriverException wde) {

            throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);

        } catch (Exception e) {

			DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exceptionoccured:" + e.getMessage() + "<br/>" +FwUtil.getStackTrace(e));

			return 1;

		}

	}

}
