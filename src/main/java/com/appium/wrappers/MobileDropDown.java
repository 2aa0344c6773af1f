/*
 * Selects an item by its visible text in an Android drop-down. It finds the drop-down with the
 * inherited exist lookup, taps it, then searches the whole screen and taps the first item whose
 * text matches. It returns 0 when an item is tapped and 1 for every other handled outcome. iOS is
 * rejected with an exception, and other driver errors are rethrown as connection failures.
 */
package com.appium.wrappers;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.Messages;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.Libraries.QualitiaMobile;
import com.dalletec.UtilLib.FwUtil;
import com.dalletec.exceptions.AppNotLaunchedException;
import com.dalletec.exceptions.AppiumConnectionFailureException;
import com.dalletec.exceptions.ObjectNotSupportedException;

import java.util.List;

import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriverException;

public class MobileDropDown extends MobileObject {

	public int SelectItemByName(ObjectInfo object, String itemName) throws Exception
	{
		// On iOS this throws instead of returning a code, so callers get an exception rather than
		// 1.
		if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.IOS)
			throw new ObjectNotSupportedException("MobileDropDown is not supported for iOS. Please use MobileElement instead.");
		else
		{
			int result=1;
			String objClass = this.getClass().getSimpleName().toString();

			String strMethod=Controller.strKeywordName;

			try {	
				// Null, empty or blank names fail with 1 before any lookup; for example, "  "
				// trims to "" and is rejected.
				if (itemName != null && !itemName.trim().equalsIgnoreCase(""))
				{			
					// Get the locator value
					io.appium.java_client.MobileElement query = exist(object, true);
					// A null element with EXISTLOCATORVALUE false is logged as a locator failure;
					// any other null element means the object was not found.
					if(query == null && (EXISTLOCATORVALUE == false)){
						DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to retrieve the locator value.");
						result = 1; 
					}
					else{
						if(query == null){
							DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The " + objClass + " does not exist , please verify");
							result = 1; 
						}
						else{
							// The tap comes first because the item searches below run on the whole
							// driver, not inside query.
							query.click();

							// If this class name finds no items, the items are looked up by their resource id instead.
							List<io.appium.java_client.MobileElement> listOfElements = QualitiaMobile.getDriver().findElementsByClassName("android.widget.CheckedTextView");

							// A null or empty class-name result triggers the id fallback; if both
							// are empty, result stays 1.
							if (listOfElements == null || listOfElements.isEmpty())
								listOfElements = QualitiaMobile.getDriver().findElementsById("android:id/text1");

							if (listOfElements != null && !listOfElements.isEmpty())
							{
								for(io.appium.java_client.MobileElement item : listOfElements)
								{
									String itemText = item.getText();
									// The match is exact, case-sensitive and made against the
									// untrimmed itemName, so " Red" does not match "Red".
									if (itemText.equals(itemName))
									{
										item.click();

										DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message: The item "+itemName+" in MobileDropDown is selected successfully.");
										return 0;
									}
								}

								DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed.    Message: The item "+itemName+" does not exist in MobileDropDown. Please verify.");
								return 1;
							}				
							else				
								DataLogger.writeToDebugAndInfoLogs("No elements are found in drop-down. Please verify.");
						}	
						} // end else
				}
				else
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The item name in MobileDropDown is invalid. Please verify.");
					
					result=1;
				}				
			}
			catch (NoSuchElementException nse) {
				// This handler must come before the WebDriverException one, since
				// NoSuchElementException is its subclass and would otherwise be wrapped.
				DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed.    Message: The item "+itemName+" does not exist in MobileDropDown. Please verify.");						
				result=1;
			}
			catch(AppNotLaunchedException |AppiumConnectionFailureException anlaf){
				throw anlaf;
			}
			catch(WebDriverException wde){
				throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);
			}
			catch (Exception e) {
				// Remaining exceptions are logged with their stack trace and reported as 1 instead
				// of propagating.
				DataLogger.writeToErrorLog("Action: "+Controller.strKeywordName+"    Status: Failed    Message: "
						+ "An exception"+"occured:"+e.getMessage()+"<br/>"+FwUtil.getStackTrace(e));	
				result=1;
			}
			finally{
				// Runs on every Android outcome, including early returns and rethrows, so the next
				// call starts with setExplicitWait false and waitForObjectToExist true.
				setExplicitWait=false;
				waitForObjectToExist=true;
			}
			return result;
		}
	}
}
