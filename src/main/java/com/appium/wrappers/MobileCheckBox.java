package com.appium.wrappers;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.UtilLib.CommonUtil;

import org.openqa.selenium.ElementNotInteractableException;

/**
 * Check box keywords. Every public keyword returns 0 on pass and a non-zero code on failure, and
 * logs each outcome.
 */
public class MobileCheckBox extends MobileObject {
	
	/**
	  * This method is used to check whether a check box is selected or unselected
	  * @param object
	  * @param state - true(checked)/false(un checked)
	  * @return Constant value 0 if the check box is checked/unchecked.Otherwise 1,2
	  * @throws Exception
	  */
	public int IsChecked(ObjectInfo object,String state) throws Exception{
		// Stays 1 on both lookup failures; only isCheckBoxChecked can make it 0 or 2.
		int result = 1;
		String objClass = this.getClass().getSimpleName().toString();
		String strMethod=Controller.strKeywordName;
		boolean objState=true;
		// A non-boolean value, including null, keeps the default true, so the keyword then expects
		// the box to be checked.
		if(CommonUtil.isBoolean(state))
			objState=Boolean.parseBoolean(state.trim());
		else{
			DataLogger.writeToDebugAndInfoLogs("Message: The state passed is "+state+" .Hence 'state' parameter is considered as the default value 'True'");
		}
		
		io.appium.java_client.MobileElement locator=exist(object,true);
		  // A null locator means failure either way; EXISTLOCATORVALUE only selects which message
		  // is logged.
		  if(locator == null && (EXISTLOCATORVALUE == false)){
			  DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to retrieve the locator value.");
			  result = 1; 
		  }
		  else{
		  if(locator == null){
			DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The "+objClass+" does not exist , please verify");
			result= 1;
		  }
		  else{
		    result=isCheckBoxChecked(locator, objState, strMethod);
		  }//end else
		  }//end else
	
		 return result;
	
	}
	
	/**
	 * Compares the live state with the expected one. Returns 0 on a match and 2 on a mismatch,
	 * never 1, so callers can tell a wrong state from a missing element.
	 */
	private int isCheckBoxChecked(io.appium.java_client.MobileElement locator,boolean objState,String strMethod){
		String expectedState="";
		String actualState="";
		String status="";
		int result = 1;	
		boolean isChecked = false;
		  
		  // Android reads the "checked" attribute and other platforms use isSelected.
		  // Boolean.parseBoolean gives false for a null or non-"true" value, so a missing
		  // attribute reads as unchecked.
		  if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID)
		  isChecked=Boolean.parseBoolean(locator.getAttribute("checked"));
		  else
			isChecked=locator.isSelected();
		  
		  if(objState){
			 //Expected state is checked
			  expectedState="Check";
			  if(isChecked)
			   {
				actualState=expectedState;
				result = 0;	
				status="Passed";
			   } //end if
			  else{
				  // Builds "UnCheck", the same label used when the expected state is unchecked.
				  actualState="Un"+expectedState;
				  result =2;
				status="Failed";
			   }//end else
		  	}//end if
		  else{
			  //Expected state is unchecked
			  expectedState="UnCheck";
			  
			   if(isChecked)
			   {
			    actualState="Check";
			    result = 2;	
				status="Failed";
			
			   }//end if
			   else
			   {
				  actualState=expectedState;
				  result = 0;	
				  status="Passed";
				   
			   }//end else
		  		
		     }//end else
			   
			    DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: "+status+"    Message:  Expected result:"+expectedState+" , Actual result:"+actualState);
				return result;
     
	}
	
	/**
	  *  This method is used to check a check box
	  * @param object
	  * @return constant value 0 if the check box is selected.Otherwise 1
	  * @throws Exception
	  */
	public int Check(ObjectInfo object) throws Exception{
		int result=1;
		String objClass = this.getClass().getSimpleName().toString();
		String strMethod=Controller.strKeywordName;
		io.appium.java_client.MobileElement locator=exist(object,true);
		  if(locator == null && (EXISTLOCATORVALUE == false)){
			  DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to retrieve the locator value.");
			  result = 1; 
		  }
		  else{
		  if(locator == null){
			DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The "+objClass+" does not exist , please verify");
			result= 1;
		  }
		  else{
		   result=checkCheckBox(objClass,strMethod,locator);
		  }
		  }//end else
		 
		 return result;
	
	}
	
	/**
	  *  This method is used to check a check box
	  * @param objClass  - Object Class 
	  * @param strMethod - StrMethod
	  * @param locator   - Locator Value of the object
	  * @return constant value 0 if the check box is selected.Otherwise 1
	  */
	protected static int checkCheckBox(String objClass,String strMethod,io.appium.java_client.MobileElement locator){
		// Returns 0 if the box ends up checked, whether it clicked or it was already checked.
		// Returns 1 if the box is disabled, not visible or still unchecked.
		boolean isChecked = false;
		  int result =1;
		  boolean isAlreadyChecked = false;
		  try{
			  // A disabled box fails before any click, so its state is never changed.
			  if(!locator.isEnabled()){
				  DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message:  The "+objClass+" is disabled hence cannot be checked, please verify.");
				  result=1;
				  return result;
			    }
			  // Clicks only when the box is unchecked. Clicking a checked box would toggle it off.
			  if(GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID){
				  if(!Boolean.parseBoolean(locator.getAttribute("checked")))
					locator.click();
				  else
					isAlreadyChecked =  true;
			  }//ending of if
			
			  else {
				  if(!locator.isSelected())
					  locator.click();
				  else
					 isAlreadyChecked =  true; 
			 }//end else
			
		  }
		  catch(ElementNotInteractableException enve){
			  DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message:  The "+objClass+" is not visible and hence cannot be selected, please verify.");
			  result=1;
			  return result;
		  }
			//check to see if the operation is performed successfully
			if(GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID)
				isChecked=Boolean.parseBoolean(locator.getAttribute("checked"));
			else
				isChecked=locator.isSelected();
			
			if(isChecked)
			{
				if(isAlreadyChecked)
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message: Did not perform any action since "+objClass+" was already checked.");
				else
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message:  The "+objClass+" is checked successfully.");
					
				result = 0;
			}
			else
			{
			DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message:  The "+objClass+" is not checked , even after the check operation is performed ,please verify.");
			result=1;
			}
		return result;
	}
	
	/**
	  * This keyword is used to perform check operation on a check box if the parameter is true 
	  * @param object
	  * @param isOperationToBePerformed TRUE indicates that the check operation to be performed on 
	  * check box if the parameter is true, otherwise not
	  * @return Constant value 0 if the check box is checked.Otherwise 1
	  * @throws Exception
	  */
	public int CheckIfTrue(ObjectInfo object, String isOperationToBePerformed) throws Exception{
		int result=1;
		String objClass = this.getClass().getSimpleName().toString();
		String strMethod=Controller.strKeywordName;
		boolean check=true;
		
		// Data that is not a boolean falls back to true, so the check is performed.
		if(CommonUtil.isBoolean(isOperationToBePerformed))
			check=Boolean.parseBoolean(isOperationToBePerformed.trim());
		else{
			DataLogger.writeToDebugAndInfoLogs("Message: The data passed is "+isOperationToBePerformed+" .Hence 'check' parameter is considered as the default value 'True'");
		}
		
		// When false, the element is never looked up. The keyword passes with 0 even if the box
		// does not exist.
		if(check){
			io.appium.java_client.MobileElement locator=exist(object,true);
			 if(locator == null && (EXISTLOCATORVALUE == false)){
				  DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to retrieve the locator value.");
				  result = 1; 
			  }
			  else{
			 if(locator == null){
				DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The "+objClass+" does not exist , please verify");
				result= 1;
			  }
			 else{
			   result=checkCheckBox(objClass,strMethod,locator);
			  }}
	    }//ending of if
		else{
			 DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message:  Did not perform any action on the "+objClass+" , since the check parameter is " +isOperationToBePerformed);
			 result=0;
		}
		
		return result;
	
	}
	
	
	/**
	  *  This method is used to uncheck a check box
	  * @param object
	  * @return constant value 0 if the check box is unchecked.Otherwise 1,2
	  */
	public int UnCheck(ObjectInfo object) {		
		int result =1;
		String objClass = this.getClass().getSimpleName().toString();
		String strMethod=Controller.strKeywordName;
		  
		io.appium.java_client.MobileElement locator=exist(object,true);
		  if(locator == null && (EXISTLOCATORVALUE == false)){
			  DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to retrieve the locator value.");
			  result = 1; 
		  }
		  else{
		  if(locator == null){
			DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The "+objClass+" does not exist , please verify");
			result= 1;
		  }
		  else{
		    result=uncheckCheckBox(objClass, strMethod, locator);
		  }
		  }//end else
		  
		 return result; 		 		 
	}
	
	
	/**
	  *  This method is used to uncheck a check box
	  * @param objClass  - Object Class 
	  * @param strMethod - StrMethod
	  * @param locator   - Locator Value of the object
	  * @return constant value 0 if the check box is unchecked.Otherwise 1,2
	  */
	protected static int uncheckCheckBox(String objClass,String strMethod,io.appium.java_client.MobileElement locator){
		// Mirror of checkCheckBox. A box still checked afterwards gives 2, while disabled or not
		// visible gives 1.
		boolean isChecked = false;
		  int result =1;
		  boolean isAlreadyUnChecked = false;
		  try{
			  if(!locator.isEnabled()){
				  DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message:  The "+objClass+" is disabled hence cannot be unchecked, please verify.");
				  result= 1;
				  return result;
			    }
			  if(GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID){
				  // Clicks only when the box is currently checked, so an unchecked box is left
				  // alone.
				  if(Boolean.parseBoolean(locator.getAttribute("checked")))
					locator.click();
				  else
					isAlreadyUnChecked =  true;
			  }//ending of if
			
			  else {
				  if(locator.isSelected())
					  locator.click();
				  else
					 isAlreadyUnChecked =  true; 
			 }//end else		
		  }
		  catch(ElementNotInteractableException enve){
			  DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message:  The "+objClass+" is not visible and hence cannot be un-check, please verify.");
			  result= 1;
			  return result;
		  }
		//check to see if the operation is performed successfully
			if(GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID)
				isChecked=Boolean.parseBoolean(locator.getAttribute("checked"));
			else
				isChecked=locator.isSelected();
			
			// Re-reads the state; a click that did not take effect is reported as 2.
			if(isChecked)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message:  The "+objClass+" is checked even after an Uncheck operation is performed , please verify.");
				result=2;
			}
			else
			{
				if(isAlreadyUnChecked)
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message: Did not perform any action since "+objClass+" is already unchecked.");
				else
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message:  The "+objClass+" is unchecked successfully");
				result = 0;
			}
	 return result;		
	}
}
