package com.dalletec.Wrappers.Base;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.Libraries.QualitiaSelenium;
import com.dalletec.UtilLib.CommonUtil;
import com.dalletec.UtilLib.NumberUtil;
import com.dalletec.Wrappers.WebObject;

import java.util.List;

import org.openqa.selenium.ElementNotVisibleException;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

/**
 * Shared actions for check boxes and radio buttons. The subclass simple name decides the input
 * type used in locators. The return codes are 0 for passed, 1 for an error or a missing or
 * disabled element, and 2 when the action ran but the expected state was not reached.
 */
public abstract class ToggleObject extends WebObject{
	/**
	 * <strong>Description:</strong> Select the check box or radio button by providing the index of the group.
	 * The index is one based.
	 * @param object
	 * @param eleGrpName - the group name of the radio group / checkbox group 
	 * @param index - the index of the element in the group 
	 * Index must be a positive integer. An empty index defaults to 1.
	 * <b><I><U>Eg:</U></I></b>
	 * <ul>
	 *	<li>index can be 1,4,6,..etc.</li>
	 *	<li>index cannot be 0,-1,abc,%,*,..etc</li> 
	 * </ul>
	 * <b><I><U>Note:</U></I></b>
	 * <u>All the radio buttons or check boxes must be present inside a group</u>
	 * <b><I><U>index is valid:</U></I></b>
	 * <code>Returns 0 --> Successful operation</code>
	 * <code>Returns 1 --> Exception, assertion or error</code>
	 * <code>Returns 2 --> Failed operation</code>
	 * <b><I><U>index is invalid:</U></I></b>
	 * <code>Returns 1 --> Exception, assertion or error</code>
	 */
	public int SelectByIndex(ObjectInfo object, String eleGrpName, String index)
	{
		int result = 1;
		
		// Reflection. Get the simple name of the current class (Class type from which this function was called.e.g Radio Button or Check Box)
		String objClass = getClass().getSimpleName().toString();
		
		// Get the method's name
		String strMethod = Controller.strKeywordName;
		
		// A null or blank group name stops here, before any locator is built.
		if(eleGrpName == null || eleGrpName.trim().equalsIgnoreCase(""))
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The group name is invalid. Please verify.");
			result = 1;
			return result;
		}
	
		// Index can only be a positive integer
		String numIndex;
		// Only an exact empty string defaults to 1. Whitespace-only input goes to the
		// positive-integer check instead.
		if(index.equalsIgnoreCase(""))
			{
			numIndex = "1";
			DataLogger.writeToDebugAndInfoLogs("Message: The data passed for index is not valid.Hence 'index' parameter is considered as the default value '1'");
			}
		else
			{
			if(!NumberUtil.isPostiveInteger(index))
			{
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The index='" + index + "' is not a valid integer, please verify.");
			return 1;
			}

			// The value is trimmed so that the parseInt calls below read the same number that was
			// validated.
			numIndex = index.trim();
			}
		
		String type = "";
		
		// Determine the type of the object
		// If the class type contains the word "checkbox", then set the type of the object to "checkbox", else set it to "radio"
		if(objClass.trim().toLowerCase().contains("checkbox"))
		{
			type = "checkbox";
		}
		else
		{
			type = "radio";
		}
		
		// Get the locator
		String grpLocator = "//input[translate(@type,'ABCDEFGHIJKLMNOPQRSTUVWXYZ','abcdefghijklmnopqrstuvwxyz')='"  + type + "' " 
				+ "and translate(@name,'ABCDEFGHIJKLMNOPQRSTUVWXYZ','abcdefghijklmnopqrstuvwxyz')=translate(" + xpathLiteral(eleGrpName) + ",'ABCDEFGHIJKLMNOPQRSTUVWXYZ','abcdefghijklmnopqrstuvwxyz')]";
			
		WebElement query = null;
		
			try
			{
				
				List<WebElement> objectsList = null;
				// Explicit
				if(QualitiaSelenium.getSelectedWaitMode() == CONSTANTS.WaitMode.EXPLICIT)
				{
				// The wait mode decides between an explicit wait with timeout and polling, or an
				// implicit wait with timeout only.
				objectsList = getWebElementsListExplicit(grpLocator, "XPATH", QualitiaSelenium.getMaximumFindObjectTimeExplicit(), QualitiaSelenium.getPollingInterval());
				}
			// Implicit
			else	
			{
			objectsList = getWebElementsListImplicit(grpLocator, "XPATH", QualitiaSelenium.getMaximumFindObjectTimeImplicit());
			}
			
			DataLogger.writeToDebugLog("Group Locator :" + grpLocator);
			
			// A null list means the group was not found. With an empty list, any index of 1 or
			// more fails the count check below.
			if(objectsList == null)
			{
		            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The " + objClass + " group with name='" + eleGrpName + "' did not exist, please verify.");
		            result = 1;
		            return result;
			}
			
			int eleCnt = objectsList.size();
			
			// The index is one-based. Example: with 2 elements, index 3 fails here and index 2
			// reads get(1).
			if(Integer.parseInt(numIndex) > eleCnt)
			{
		            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The " + objClass + " with group name='" + eleGrpName + "' "
		                    + "have only " + eleCnt + " " + objClass + ". The " + objClass + " having index=" + numIndex + " does not exist, please verify.");
		            result = 1;
		            return result;
			}
			
			query = objectsList.get(Integer.parseInt(numIndex)-1);
			
			if(!query.isEnabled())
				{
	            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message:  The " + objClass + " is disabled and cannot be select, please verify.");
				result = 1;	
				return result;		
				}
			
			// The click happens only when the element is unselected, because clicking a checked
			// check box would uncheck it.
			if(!query.isSelected())
			{
				query.click();
			}
			}
			catch(ElementNotVisibleException enve)
			{
	            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message:  The " + objClass + " is not visible and hence cannot be select, please verify.");
				result = 1;
				return result;
			}
			catch(NoSuchElementException e)
			{
	            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message:  The " + objClass + " with group name='" + eleGrpName + "' and having index=" + numIndex + " does not exist, please verify.");
				result = 1;	
				return result;		
			}
			
			// After performing check operation, verify
			boolean checked = query.isSelected();
			
			//check or UnCheck
			if(checked)
				{
					// Selection is re-read after the click, with no sleep in this method. Code 2
					// separates "clicked but still unselected" from the lookup errors that return
					// 1.
					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message:  The " + objClass + " having name=" + eleGrpName + " and index=" + numIndex + " is checked.");
					result = 0;
				}
			else
				{
					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message:  The " + objClass + " having grouplocator =" + grpLocator + " and index =" + numIndex + " is not checked , even after the check operation is performed.Please verify.");
					result = 2;
				}

		return result;
	}	
	
	/**
	 * <strong>Description:</strong> Verify if the check box or radio button is in the specified check state
	 * @param object
	 * @param state - The check state of the radio button / check box object
	 * Default values of variable 'state' will be assumed if the user inputs invalid data. 
	 * Default values are valid. But will raise an autocorrect message in the execution logs. (It doesn't change the state of the prameter).
	 * <b><I><U>Eg:</U></I></b>
	 * <ul>
	 *	<li>state - valid values - "true"/"false"</li>
	 *	<li>Default state - "true"</li> 
	 * </ul>
	 * <b><I><U>state is valid:</U></I></b>
	 * <code>Returns 0 --> Successful operation</code>
	 * <code>Returns 1 --> Exception, assertion or error</code>
	 * <code>Returns 2 --> Failed operation</code>
	 * <b><I><U>state is invalid:</U></I></b>
	 * <code>Returns 0/1/2 --> some exception, assertion or error</code>
	 */
	public int IsChecked(ObjectInfo object, String state)
	{
		// Read-only check: this method never clicks. An invalid or missing state falls back to
		// expecting "checked".
		int result = 1;
		
		// Reflection. Get the simple name of the current class (Class type from which this function was called.e.g Radio Button or Check Box)
		String objClass = getClass().getSimpleName().toString();
		
		// Get the method's name
		String strMethod = Controller.strKeywordName;
		
		// Values obtained for the parameter
		String expectedState = "";
		String actualState = "";
		String status = "";
		
		// Boolean variable to store the expected state of the radio button / check box object
		// Initiate with true. 
		boolean objState = true;
		// Requires further validation and correction if the incoming state is not valid. Valid values -> true / false				
		if(CommonUtil.isBoolean(state))
		{
			// The value is trimmed before parsing. parseBoolean gives true only for "true" in any
			// letter case.
			objState = Boolean.parseBoolean(state.trim());
		}
		else
		{
			DataLogger.writeToDebugAndInfoLogs("Message: The state passed is " + state + " .Hence 'state' parameter is considered as the default value 'True'");
		}
		
		//Get the element
		WebElement locator = exist(object);

		// Same two null cases as elsewhere: the lookup failed, or the element is absent.
		if(locator == null && !EXISTLOCATORVALUE)
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Failed to retrieve the locator value.");
			result = 1;
			return result;
		}
		if(locator == null)
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The " + objClass + " does not exist , please verify");
			result = 1;
			return result;
		}
		
		// Now get the current status (current checked / unCheck state of the object)
		boolean checked = locator.isSelected();
		
		// A match between expected and actual returns 0. A mismatch returns 2, not 1, because the
		// element was found and read.
		if(objState)
			{
			// Expected to be check
			expectedState = "Check";
			
			// Now get the check state
			if(checked)
			{
				actualState = expectedState;
				result = 0;
				status = "Passed";
			}
			else
			{
				// "Un" + "Check" gives "UnCheck", the same label used by the other branch.
				actualState = "Un" + expectedState;
				result = 2;
				status = "Failed";
			}
			}
		else
			{
			// Expected to be unCheck
			expectedState = "UnCheck";
			
			// Now get the check state
			if(checked)
			{
				actualState = "Check";
				result = 2;
				status = "Failed";
			}
			else
			{
				actualState = expectedState;
				result = 0;
				status = "Passed";
			}
			}
		
		// Log trailer
		DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    "
				+ "Status: " + status + "    "
				+ "Message: " + " Expected result:" + expectedState + " , Actual result:" + actualState);
			
		return result;
	}	
	
	/**
	 * <strong>Description:</strong> Check the element by clicking on it if the object is enabled and is unchecked. 
	 * @param object
	 * <b><I><U>object is invalid:</U></I></b>
	 * <code>Returns 1 --> Error</code>
	 * <b><I><U>object is valid:</U></I></b>
	 * <code>Returns 0 --> Success</code>
	 * <code>Returns 1 --> Error</code>
	 * <code>Returns 2 --> Failed operation</code>
	 */
	public int Check(ObjectInfo object)
	{
		// Default result value
		int result = 1;
		
		// Reflection. Get the simple name of the current class (Class type from which this function was called.e.g Radio Button or Check Box)
		String objClass = getClass().getSimpleName().toString();
		
		// Get the method's name
		String strMethod = Controller.strKeywordName;
		
		// Get the element
		WebElement locator = exist(object);
		
		// Check returns 1 for a missing, disabled or not-visible element. An element that is
		// already selected is not clicked, but it is still verified and returns 0.
		if(locator == null && !EXISTLOCATORVALUE)
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Failed to retrieve the locator value.");
			result = 1;
			return result;
		}
		if(locator == null)
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The " + objClass + " does not exist , please verify");
			result = 1;
			return result;
		}
				
		try
		{
			if(locator.isEnabled())
			{
				if(!locator.isSelected())
				{
					locator.click();
				}
			}
			else
			{
	            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message:  The " + objClass + " is disabled and cannot be check, please verify.");
				result = 1;	
				return result;
			}
		}
		catch(ElementNotVisibleException enve)
		{
            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message:  The " + objClass + " is not visible and hence cannot be select, please verify.");
			result = 1;
			return result;
		}
		
		// Sleep only if optimization mode is disabled
		if(!GLOBALS.CONFIG_OPTIMIZATION_MODE)
			{
		// Page Timeout sync
		try {
				// This pause gives the page time to react before selection is re-read. A negative
				// interval or an interrupt is swallowed, and verification goes on at once.
				long interval = QualitiaSelenium.getIntervalTimeOut();
				Thread.sleep(interval);
			} catch (Exception e) {
                                //Do Nothing
			}
			}
		// After performing check operation, verify
		boolean checked = locator.isSelected();
		
		// Elements that were already selected skip the click and still pass here.
		if(checked)
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message:  The " + objClass + " is checked.");
			result = 0;
		}
		else
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message:  The " + objClass + " is not checked , even after the check operation is performed ,please verify.");
			result = 2;
		}
		
		return result;
	}
	
	
	/**
	 * <strong>Description:</strong> Conditional Check. Check the element by clicking on it if the object is enabled and is unchecked only if the boolean data is true. 
	 * @param object
	 * 
	 * @param boolData
	 * Boolean representation of a string
	 * boolData is invalid :Defaults to True. 
	 * 
	 * <b><I><U>boolData is false:</U></I></b>
	 * <code>Returns 0 --> Success, no action performed</code>
	 * <b><I><U>object is valid:</U></I></b>
	 * <code>Returns 0 --> Success</code>
	 * <code>Returns 1 --> Error</code>
	 * <code>Returns 2 --> Failed operation</code>
	 */
	public int CheckIfTrue(ObjectInfo object, String boolData)
	{
		// Invalid boolData defaults to true. With false, the element is never looked up, so a
		// missing element still returns 0.
		int result = 1;
		
		// Reflection. Get the simple name of the current class (Class type from which this function was called.e.g Radio Button or Check Box)
		String objClass = getClass().getSimpleName().toString();
		
		// Get the method's name
		String strMethod = Controller.strKeywordName;
		
		//Initialize check variable with default value - True
		boolean check = true;
		
		if(CommonUtil.isBoolean(boolData))
		{
			// The value is trimmed before parsing. Only "true" in any letter case parses as true.
			check = Boolean.parseBoolean(boolData.trim());
		}
		else
		{
			DataLogger.writeToDebugAndInfoLogs("Message: The data passed is " + boolData + " .Hence 'check' parameter is considered as the default value 'True'");
		}
		
		// This branch repeats the steps of Check, including the optional pause before
		// verification.
		if(check)
		{
			// Get the element
			WebElement locator = exist(object);
			
			if(locator == null && !EXISTLOCATORVALUE)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Failed to retrieve the locator value.");
				result = 1;
				return result;
			}
			if(locator == null)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The " + objClass + " does not exist , please verify");
				result = 1;
				return result;
			}
					
			try
			{
				if(locator.isEnabled())
				{
					if(!locator.isSelected())
					{
						locator.click();
					}
				}
				else
				{
		            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message:  The " + objClass + " is disabled and cannot be check, please verify.");
					result = 1;	
					return result;
				}
			}
			catch(ElementNotVisibleException enve)
			{
                                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message:  The " + objClass + " is not visible and hence cannot be select, please verify.");
				result = 1;
				return result;
			}
			
			// Sleep only if optimization mode is disabled
			if(!GLOBALS.CONFIG_OPTIMIZATION_MODE)
				{
			// Strategic Sync
			try {
					long interval = QualitiaSelenium.getIntervalTimeOut();
					Thread.sleep(interval);
				} catch (Exception e) {
					//Do Nothing
				}
				}
			// After performing check operation, verify
			boolean checked = locator.isSelected();
			
			if(checked)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message:  The " + objClass + " is checked.");
				result = 0;
			}
			else
			{
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message:  The " + objClass + " is not checked , even after the check operation is performed ,please verify.");
				result = 2;
			}
		}
		else
		{
			// Reports Passed with code 0 even though no action was performed.
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message:  Did not perform any action on the " + objClass + " , since the check parameter is " + boolData);
			result = 0;
		}
		
		return result;
	}
	
	/**
	 * <strong>Description:</strong> Select the modern check box or radio button by providing the value (using a group name). 
	 * @param object
	 * 
	 * @param eleGrpName
	 * the group name of the radio group / checkbox group
	 * 
	 * @param value
	 * the modern (value  attribute of <input> ) value of the check box / radio button object
	 * 
	 * <code>Returns 0 --> Successful operation</code>
	 * <code>Returns 1 --> Exception, assertion or error</code>
	 * <code>Returns 2 --> Failed operation</code>
	 */
	public int selectByValue(ObjectInfo object, String eleGrpName, String value)
	{
		// Like SelectByIndex, but the element is chosen by its value attribute, and a single
		// element is looked up instead of a list.
		int result = 1;
		
		// Reflection. Get the simple name of the current class (Class type from which this function was called.e.g Radio Button or Check Box)
		String objClass = getClass().getSimpleName().toString();
		
		// Get the method's name
		String strMethod = Controller.strKeywordName;
		
		if(eleGrpName == null || eleGrpName.trim().equalsIgnoreCase(""))
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The group name is invalid. Please verify.");
			result = 1;
			return result;
		}
	
		// Value of item is mandatory
		if(value.equalsIgnoreCase(""))
			{
			// An exact empty value is rejected. A whitespace-only value passes and goes into the
			// locator unchanged.
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The value='" + value + "' is not valid, please verify.");
			return 1;
			}
		
		String type = "";
		
		// Determine the type of the object
		// If the class type contains the word "checkbox", then set the type of the object to "checkbox", else set it to "radio"
		if(objClass.trim().toLowerCase().contains("checkbox"))
		{
			type = "checkbox";
		}
		else
		{
			type = "radio";
		}
		
		// Get the locator
		String grpLocator = "//input" + "[@type='" + type + "' " + "and @name=" + xpathLiteral(eleGrpName) + " and @value=" + xpathLiteral(value) + "]";
			
		// Log the locator
		DataLogger.writeToDebugLog("Group Locator :" + grpLocator);
				
		// Unlike SelectByIndex, this locator matches type, name and value case-sensitively,
		// exactly as given.
		WebElement query = null;
				
			try
				{
					// Explicit
					if(QualitiaSelenium.getSelectedWaitMode() == CONSTANTS.WaitMode.EXPLICIT)
						{
						query = getWebElementExplicit(grpLocator, "XPATH", QualitiaSelenium.getMaximumFindObjectTimeExplicit(), QualitiaSelenium.getPollingInterval());
						}
					// Implicit
					else	
						{
				query = getWebElementImplicit(grpLocator, "XPATH", QualitiaSelenium.getMaximumFindObjectTimeImplicit());
						}
					
					if(query == null)
			            {
			            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The " + objClass + " group with name='" + eleGrpName + " and with value='" + value + "' did not exist, please verify.");
				        result = 1;
				        return result;
			            }
								
						if(query.isEnabled())
							{
							// The click happens only when the element is unselected, so an
							// already-checked check box is not toggled off.
							if(!query.isSelected())
								{
								query.click();
								}
							}
						else
							{
				            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message:  The " + objClass + " is disabled and cannot be select, please verify.");
							result = 1;
							return result;
							}
				}
				catch(ElementNotVisibleException enve)
					{
		            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message:  The " + objClass + " is not visible and hence cannot be select, please verify.");
					// result is still 1 here, so both catch blocks report an error.
					return result;
					}
				catch(NoSuchElementException e)
					{
		            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message:  The " + objClass + " with group name='" + eleGrpName + "' and having value=" + value + " does not exist, please verify.");
					return result;			
					}
					
	// After performing check operation, verify
	boolean checked = query.isSelected();
			
	//check or UnCheck
	if(checked)
		{
		// Selection is read right after the click, with no pause. Code 2 means the click ran but
		// the element stayed unselected.
		DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message:  The " + objClass + " having name=" + eleGrpName + " and value=" + value + " is checked.");
		result = 0;
		}
	else
		{
		DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message:  The " + objClass + " having grouplocator =" + grpLocator + " and value =" + value + " is not checked , even after the check operation is performed.Please verify.");
		result = 2;
		}
			
	return result;
	}
	
	// Builds an XPath string literal for the given text, whatever quote characters it holds.
	private static String xpathLiteral(String s)
	{
		if(!s.contains("'"))
			return "'" + s + "'";
		if(!s.contains("\""))
			return "\"" + s + "\"";
		return "concat('" + s.replace("'", "',\"'\",'") + "')";
	}
}
