package com.appium.wrappers;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.UtilLib.FwUtil;

public class MobileEdit extends MobileObject {
	
	/**
	 * This method is used to store the editbox text in a variable
	 * @param object
	 * @param strKey - the key where the value of the editbox to be stored
	 * @return Constant value 0 if the value is stored successfully.Otherwise 1
	 */
	public int StoreText(ObjectInfo object,String strKey) {
		int result=1;
		String strMethod=Controller.strKeywordName;
		
		// Null, empty and whitespace-only keys are rejected before the element lookup.
		if(strKey!=null && !strKey.trim().equals("")&&!strKey.isEmpty()){
			io.appium.java_client.MobileElement query=exist(object,true);
			 if(query == null && (EXISTLOCATORVALUE == false)){
				  DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to retrieve the locator value.");
				  result = 1; 
			 }
			 else {
				 if(query == null){
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The MobileEdit does not exist , please verify");
					result= 1;
				 }
				 else{
			        String data=query.getText();
				  if(data.isEmpty())
					  data="";
				  // The text is stored only through FwUtil.storeData; if that returns false the
				  // keyword fails with 1.
				  if(FwUtil.storeData(strKey, data)){
					  DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message: The editbox value '"+data+"' is stored successfully in the key '"+strKey+"'.");				
					  result=0;
				  }
				  else{
				      DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to store the the editbox value '"+data+"' in the key "+strKey+"'.");
				  	  result=1;
				  	}
			    }//end else
			 }//end else
		}// ending of if
		else{
			DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The Key passed is not valid. Please Verify.");
			result=1;
		}
		return result;
		
	}
	
	/**
	 * This method is used to set a value to a editbox
	 * @param object
	 * @param textToSet
	 * @return Constant value 0 if the value is set successfully.Otherwise 1
	 */
	public int Set(ObjectInfo object,String textToSet){
		int result=1;
		String strMethod=Controller.strKeywordName;
		
		// Null, empty and whitespace-only input all become "". A value of "   " therefore just
		// clears the field.
		if(textToSet!=null){
			if(textToSet.trim().equals("")||textToSet.isEmpty()){
				DataLogger.writeToDebugAndInfoLogs("Since a valid value for the parameter is not given, assuming the default value as a zero length empty string .");
				textToSet="";
				} // ending of if
		}//ending of if
		else{
			textToSet="";
			DataLogger.writeToDebugAndInfoLogs("Since a valid value for the parameter is not given, assuming the default value as a zero length empty string .");
			}
		
		io.appium.java_client.MobileElement query=exist(object,true);
		if(query == null && (EXISTLOCATORVALUE == false)){
			  DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to retrieve the locator value.");
			  result = 1; 
		 }
		 else {
			 if(query == null){
				DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The MobileEdit does not exist , please verify");
				result= 1;
			 }
			 else{
		   // The clear must come first, because sendKeys appends to any text already in the field.
		   query.clear();
		   query.sendKeys(textToSet);
		   DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message: The value '"+textToSet+"' is set successfully.");
		   // Passes without reading the field back, so a value the field altered or rejected still
		   // reports 0.
		   result=0;
			 }
	 	}//ending of else
		return result;	
	}
	
}
