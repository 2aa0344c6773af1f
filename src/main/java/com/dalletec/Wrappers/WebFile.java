package com.dalletec.Wrappers;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.Libraries.QualitiaSelenium;
import com.dalletec.UtilLib.CommonLogging;
import com.dalletec.UtilLib.CommonUtil;

import java.io.File;

import org.openqa.selenium.WebElement;
import org.openqa.selenium.remote.RemoteWebDriver;
import org.openqa.selenium.remote.RemoteWebElement;

/**
 * Wrapper for file upload inputs. Every check that fails returns 1 and writes a log line. Only a
 * confirmed attach returns 0.
 */
public class WebFile extends WebObject{
	/**
	 * <strong>Description:</strong> Attach file to the Web File Input Object (File Upload Object)
	 * @param object
	 * @param filePath - path of the file.
	 * <b><I><U>filePath is valid:</U></I></b>
	 * <code>Returns 0 --> Successful operation</code>
	 * <code>Returns 1 --> Exception, assertion or error</code>
	 * <b><I><U>filePath is invalid:</U></I></b>
	 * <code>Returns 1 --> Exception, assertion or error</code>
	 */
	public int AttachFile(ObjectInfo object, String filePath)
	{
		int result = 1;
		
		if(CommonUtil.isCurrentWebExecutionPlatformMobile())
			{
			CommonLogging.logActionNotSupportedOnMobileMessage(Controller.strKeywordName);
			return 1;
			}
		
		// A null, empty or whitespace-only path is rejected before any File is built from it.
		if(filePath == null || filePath.trim().equals("") || filePath.isEmpty())
			{
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The file path is invalid, please verify.");
			return 1;
			}

		File file = new File(filePath);
		if(!file.exists())
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The file does not exist, please verify.");
			return 1;
		}
		
		String fileToBeAttached, fileAttached;

		WebElement locator = exist(object);
		// A null element with EXISTLOCATORVALUE false means the lookup itself failed. A null
		// element with the flag true means the element does not exist.
		if(locator == null && !EXISTLOCATORVALUE)
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: Failed to retrieve the locator value.");
			return 1;
		}
		if(locator == null)
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The file input object does not exist, please verify");
			return 1;
		}

		String fPath = CommonUtil.getAbsolutePathForAttachFile(file);
		
		// Enable the local file detector, also on the element, which took the driver's detector when
		// it was found
		QualitiaSelenium.setLocalFileDetector();
		try
		{
			((RemoteWebElement) locator).setFileDetector(((RemoteWebDriver) QualitiaSelenium.getDriver()).getFileDetector());
			// The local file detector is switched on just for this sendKeys. Every exit after this
			// point switches it back off.
			locator.sendKeys(fPath);
		}
		catch(RuntimeException e)
		{
			// Disable the local file detector
			QualitiaSelenium.setUselessFileDetector();
			throw e;
		}
		
		fileToBeAttached = file.getName();
		// Only base names are compared, because the input's value attribute need not hold the full
		// path that was sent. Browsers give it as "C:\fakepath\<name>" on every platform, so the
		// name is cut at the last '\' or '/'.
		fileAttached = locator.getAttribute("value");
		try
		{
			fileAttached = fileAttached.substring(Math.max(fileAttached.lastIndexOf('\\'), fileAttached.lastIndexOf('/')) + 1);
		}
		catch(Exception e)
		{
            // This failure path also has to reset the file detector before it returns.
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: Unable to attach the file " + filePath + ".");
						// Disable the local file detector
						QualitiaSelenium.setUselessFileDetector();
            return result;
		}
		
		if(fileToBeAttached.equals(fileAttached))
				{
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed    Message: The file " + filePath + " is attached successfully.");
		    result = 0;
				}
		else
				{	
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: Unable to attach the file " + filePath + ".");
            result = 1;
        }
		// Disable the local file detector
		QualitiaSelenium.setUselessFileDetector();
		return result;
	}
}
