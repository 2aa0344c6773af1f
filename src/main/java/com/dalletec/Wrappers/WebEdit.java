package com.dalletec.Wrappers;

import com.dalletec.CI.CIFactory;
import com.dalletec.CI.CIHandler;
import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.Libraries.QualitiaSelenium;
import com.dalletec.UtilLib.CommonUtil;
import com.dalletec.UtilLib.FwUtil;

import org.apache.log4j.Logger;
import org.openqa.selenium.JavascriptExecutor;

/**
 * This class contains the various wrapper methods for handling the WebEdit control.
 * @extends WebObject
 * @see WebObject
 */
public class WebEdit extends WebObject{
	private static final Logger _LOGGER = Logger.getLogger(WebEdit.class);
	private static final CIHandler _CIH = CIFactory.getInstance(GLOBALS.CONFIG_CITOOL);
	
	/**
	 * Method : StoreText This method is used to store the value of the
	 * specified WebEdit object in a data container with a specified key.
	 * 
	 * @param object
	 * @param strKey
	 * @return int type - i.e either 0 or 1.
	 * 
	 * <br><br><b>Action:</b> This method is used to store the value of the
	 * specified WebEdit object in a data container with a specified key.
	 * <br><br><b>Possible Return Values:</b><br>
	 *  0.     When the webedit value is stored successfully<br>
     *  1.     When the key is not valid, the locator value could not be retrieved, the webedit does not exist or the value could not be stored.<br>
     *  
     * <b>Action status:</b> "Passed" when the webedit value is stored successfully in the given key.<br>
     * 
	 */
	
	public int StoreText(ObjectInfo object, String strKey) {
		int result = 1;
		String strMethod = Controller.strKeywordName;
		
		// A key made only of whitespace counts as invalid, so nothing is stored under a blank
		// name.
		if(strKey==null||strKey.trim().equals("")||strKey.isEmpty()){
			DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The Key passed is not valid. Please Verify.");
			return 1;
		}
		
		org.openqa.selenium.WebElement query = exist(object);

		// This test must come before the plain null check. Otherwise that check would report a
		// locator failure as a missing webedit.
		if(query==null&&!EXISTLOCATORVALUE)
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Failed to retrieve the locator value.");
			return 1;
		}
		
		if(query==null){
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The webedit does not exist , please verify");
			return result;
		}
		
		// Unless optimization mode is on, wait the configured interval before reading the value.
		// An interrupted wait just carries on to the read.
		if (!GLOBALS.CONFIG_OPTIMIZATION_MODE){
			try{
				Thread.sleep(QualitiaSelenium.getIntervalTimeOut());

			}catch(Exception e){
				}
			}
		String data = query.getAttribute("value");
		if (data == null)
			data = "";
		
		if (FwUtil.storeData(strKey, data)) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
					+ "    Status: Passed" + "    Message: The editbox value '"
					+ data
					+ "' is stored successfully in the key '" + strKey + "'.");
			result = 0;
		} else {
			DataLogger.writeToDebugAndInfoLogs("Action: "
					+ strMethod
					+ "    Status: Failed"
					+ "    Message: Failed to store the the editbox value '"
					+ data
					+ "' in the key " + strKey + "'.");
			result = 1;
		}

		return result;
	}
	
	public int Set(ObjectInfo object,String value)
	{
		int result = 1;
		String strMethod = Controller.strKeywordName;

		if (value!=null) {
			// Whitespace-only input is replaced by the empty string, so a value of "   " types
			// nothing.
			if(value.trim().equals("") || value.isEmpty()){
				DataLogger.writeToDebugAndInfoLogs("Since a valid value for the parameter is not given, assuming the default value as a zero length empty string .");
				value = "";
			}
		}
		else if (value==null) {
			value = "";
			DataLogger.writeToDebugAndInfoLogs("Since a valid value for the parameter is not given, assuming the default value as a zero length empty string .");
		}
		org.openqa.selenium.WebElement query = exist(object);
		if(query==null&&!EXISTLOCATORVALUE)
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Failed to retrieve the locator value.");
			return 1;
		}
		if(query==null){
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The webedit does not exist , please verify");
			return result;
		}
		// Clear first because sendKeys appends to existing text. Without this, the new value would
		// be added to the old one.
		query.clear();
		// The keyword name, not a parameter, selects the decryption path. Only SecureSet values
		// pass through getSecureData before typing.
		if (strMethod.equalsIgnoreCase("SecureSet"))
		{
			try {
				String dValue = CommonUtil.getSecureData(value);
				query.sendKeys(dValue);
				
			} catch (Exception e) {
				// When decryption fails, the field has already been cleared and stays empty.
				DataLogger.writeToErrorLog(e.getMessage());
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: In correct data encryption format '" + value + "'.");
				result = 1;
				return result;
			}
		}
		else {
			query.sendKeys(value);
		}
		// The logged value is the one passed in, not what getSecureData returned.
		DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message: The value '"+value+"' is set successfully.");
		result = 0;
		return result;
	}
	
	public int clear(ObjectInfo object){
		int result = 1;
		String strMethod = Controller.strKeywordName;
		org.openqa.selenium.WebElement query = exist(object);
		if(query==null&&!EXISTLOCATORVALUE)
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
					+ "    Status: Failed    Message: Failed to retrieve the locator value.");
			return 1;
		}	
		if(query==null){
			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The webedit does not exist , please verify");
			return result;
		}
		try{
			query.clear();
			DataLogger.writeToDebugAndInfoLogs(query.getAttribute("value"));
			// Success is judged by reading the value attribute back rather than trusting clear().
			if(query.getAttribute("value").isEmpty()){
				DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message: The webedit is cleared successfully.");
				result = 0;
			}
			else {
				//2nd approach using Javascript
				_LOGGER.debug("Webdriver's webElement.clear did not clear the text in webedit. Trying with Javascript now...");
				((JavascriptExecutor) QualitiaSelenium.getDriver()).executeScript("arguments[0].value=\'\';", query);
				// After the value property is set through JavaScript, the value is read back again
				// to decide pass or fail.
				DataLogger.writeToDebugAndInfoLogs(query.getAttribute("value"));
				if(query.getAttribute("value").isEmpty()){
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message: The webedit is cleared successfully using javascript.");
					result = 0;
				}
				else{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The webedit could not be cleared.");
					result = 1;
				}
			}
		}
		catch(Exception e){
			// Any exception here, including one from getAttribute, ends as status 1 with its
			// message in the error log.
			DataLogger.writeToErrorLog(e.getMessage());
			DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The webedit could not be cleared. Please check the error log for exception detals.");
			result = 1;
		}
		return result;
	}
}
