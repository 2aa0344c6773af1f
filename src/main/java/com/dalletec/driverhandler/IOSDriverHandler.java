/*
 * Builds Appium iOS drivers, mirroring AndroidDriverHandler step for step but creating IOSDriver
 * instances. getDriver reads GLOBALS.mobileExecutionEnvironment and dispatches to one private
 * builder. Each builder fetches capabilities for that environment, IOS and the app type, resolves
 * the server URL, and hands both to createIOSDriverObj. Sauce, TestObject and Perfecto sessions
 * are named after the test case at Controller.testCaseCounter, and Perfecto additionally starts a
 * Reportium test on the new driver.
 */
package com.dalletec.driverhandler;

import com.perfecto.reportium.client.ReportiumClient;
import com.perfecto.reportium.test.TestContext;
import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.CONSTANTS.MobileAppType;
import com.dalletec.Libraries.CONSTANTS.MobileExecutionEnvironment;
import com.dalletec.Libraries.CONSTANTS.MobilePlatformName;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.UtilLib.LogUtil;
import com.dalletec.UtilLib.Perfecto.PerfectoReportManager;
import com.dalletec.dataholders.PerfectoMobileDataHolder;
import com.dalletec.dataholders.SauceMobileDataHolder;
import com.dalletec.dataholders.TestObjectDataHolder;
import com.dalletec.exceptions.AppiumNotRunningException;
import com.dalletec.qualitiaio.DesiredCapabilitiesHandler;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.MobileElement;
import io.appium.java_client.ios.IOSDriver;

import java.net.MalformedURLException;
import java.net.URL;

import org.apache.log4j.Logger;
import org.openqa.selenium.remote.DesiredCapabilities;

public class IOSDriverHandler implements MobileDriverHandler
{
	protected static final Logger _LOGGER = Logger.getLogger(IOSDriverHandler.class);
	
	/**
	 * Local path: LOCAL capabilities and GLOBALS.appiumServerURL only; no test name is written
	 * into the capabilities.
	 */
	private AppiumDriver<MobileElement> getLocalDriver(MobileAppType appType) throws Exception
	{
		AppiumDriver<MobileElement> mobileDriver = null;
		_LOGGER.debug("Before getting mobile desired capabiliies for LOCAL enviornment");
		DesiredCapabilitiesHandler desiredCapabilitiesHandler =new DesiredCapabilitiesHandler();
		DesiredCapabilities desiredCapabilities = desiredCapabilitiesHandler.getMobileDesiredCapabilities(
				  MobileExecutionEnvironment.LOCAL, MobilePlatformName.IOS, appType);
		
		_LOGGER.debug("After getting mobile desired capabiliies for LOCAL enviornment");
		String URL = getAppiumURLForLocal();
		mobileDriver = createIOSDriverObj(URL, desiredCapabilities);
		return mobileDriver;
	}
	
	private AppiumDriver<MobileElement> getSauceDriver(MobileAppType appType) throws Exception
	{
		AppiumDriver<MobileElement> mobileDriver = null;
		DesiredCapabilitiesHandler desiredCapabilitiesHandler =new DesiredCapabilitiesHandler();
		_LOGGER.debug("Before getting mobile desired capabiliies for SAUCE enviornment");
		DesiredCapabilities desiredCapabilities = desiredCapabilitiesHandler.getMobileDesiredCapabilities(
				  MobileExecutionEnvironment.SAUCE, MobilePlatformName.IOS, appType);
		_LOGGER.debug("After getting mobile desired capabiliies for SAUCE enviornment");
		String URL = getAppiumURLForSauce();
		// Must precede createIOSDriverObj, since capabilities changed after the session starts
		// have no effect on it.
		setSauceVMName(desiredCapabilities);
		mobileDriver = createIOSDriverObj(URL, desiredCapabilities);
		return mobileDriver;
	}
	
	private AppiumDriver<MobileElement> getTestObjectDriver(MobileAppType appType) throws Exception
	{
		AppiumDriver<MobileElement> mobileDriver = null;
		DesiredCapabilitiesHandler desiredCapabilitiesHandler =new DesiredCapabilitiesHandler();
		DesiredCapabilities desiredCapabilities = desiredCapabilitiesHandler.getMobileDesiredCapabilities(
						  MobileExecutionEnvironment.TESTOBJECT, MobilePlatformName.IOS, appType);
		String URL = getAppiumURLForTestObject();
		// TestObject sessions are labelled with the same "name" capability as Sauce jobs.
		setSauceVMName(desiredCapabilities);
		// The notice before and the success line after the constructor call bracket the wait while
		// the remote service sets up the session.
		System.out.println("Waiting for the device to be available based on your capabilities. This may take some time. You can configure this timeout using the to.testobject_session_creation_timeout capability.");
		mobileDriver = createIOSDriverObj(URL, desiredCapabilities);
		System.out.println("Device allocated successfully.");
		return mobileDriver;
	}
	
	private AppiumDriver<MobileElement> getPerfectoDriver(MobileAppType appType) throws Exception
	{
		DesiredCapabilitiesHandler desiredCapabilitiesHandler =new DesiredCapabilitiesHandler();
		DesiredCapabilities desiredCapabilities = desiredCapabilitiesHandler.getMobileDesiredCapabilities(
				  MobileExecutionEnvironment.PERFECTO, MobilePlatformName.IOS, appType);
		String URL = getAppiumURLForPerfecto();
		// Perfecto takes the test name as "scriptName"; starting the Reportium test is left to
		// getDriver.
		setPerfectoReportName(desiredCapabilities);
		return createIOSDriverObj(URL, desiredCapabilities);
	}
	
	private void setSauceVMName(DesiredCapabilities desiredCapabilities)
	{
		// Depends on Controller.testCaseCounter indexing a valid EXECUTION_TESTCASES entry;
		// otherwise the lookup fails and no driver is created.
		String testCaseName = Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getTcName();
		_LOGGER.info("Setting Sauce job name same as test case name : " + testCaseName);
		desiredCapabilities.setCapability("name", testCaseName);
		
	}
	
	private void setPerfectoReportName(DesiredCapabilities desiredCapabilities)
	{
		String testCaseName = Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getTcName();
		_LOGGER.info("Setting Perfecto script name same as test case name : " + testCaseName);
		desiredCapabilities.setCapability("scriptName", testCaseName);
	}
	
	private String getAppiumURLForSauce()
	{
		// Remote URLs are read from their singleton data holders on each call, so whatever a
		// holder contains at that moment is used.
		return SauceMobileDataHolder.getInstance().getURL();
	}
	
	private String getAppiumURLForTestObject()
	{
		return TestObjectDataHolder.getInstance().getURL();
	}
	
	private String getAppiumURLForPerfecto()
	{
		return PerfectoMobileDataHolder.getInstance().getURL();
	}
	
	private String getAppiumURLForLocal()
	{
		return GLOBALS.appiumServerURL;
	}
	
	@SuppressWarnings("unchecked")
	private IOSDriver<MobileElement> createIOSDriverObj(String url,
				DesiredCapabilities desiredCapabilities) throws MalformedURLException
	{
		_LOGGER.info("Appium Server URL is: " + url);
		// Capabilities are logged before creation so that a failed session still leaves them in
		// the log.
		_LOGGER.info("Before driver creation. Desired capabilities to pass to driver while creation: "+
					 LogUtil.getPrintalbeDesiredCapabilities(desiredCapabilities));
		// A malformed URL string throws MalformedURLException here, before any network call.
		return new IOSDriver<MobileElement>(new URL(url), desiredCapabilities);
	}
	
	private void failDriverCreation(String errorMessage)
	{
		// Never returns normally; the caller's following return exists only so the method
		// compiles.
		throw new AppiumNotRunningException(errorMessage);
	}
	
	@Override
	public AppiumDriver<MobileElement> getDriver(MobileAppType appType) throws Exception
	{
		// name() on a null environment throws NullPointerException here, ahead of the
		// unsupported-environment message.
		_LOGGER.info("Creating IOS Driver for execution environment :" + 
				     GLOBALS.mobileExecutionEnvironment.name());
		
		if (GLOBALS.mobileExecutionEnvironment == MobileExecutionEnvironment.LOCAL)
		{
			return getLocalDriver(appType);
		}
		else if (GLOBALS.mobileExecutionEnvironment == MobileExecutionEnvironment.SAUCE)
		{
			return getSauceDriver(appType);
		}
		
		else if (GLOBALS.mobileExecutionEnvironment == MobileExecutionEnvironment.PERFECTO)
		{
			AppiumDriver<MobileElement> webDriver = getPerfectoDriver(appType);
			// The Reportium client is built from the finished driver, so this order is fixed;
			// testStart uses the current test case name for the test and for its TestContext.
			ReportiumClient reportiumClientForMobile = PerfectoReportManager.createReportiumClientForMobile(webDriver);
			
			reportiumClientForMobile.testStart(Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getTcName(), 
					new TestContext(Controller.EXECUTION_TESTCASES.get(Controller.testCaseCounter).getTcName()));
			
			return webDriver;
		}
		
		else if (GLOBALS.mobileExecutionEnvironment == MobileExecutionEnvironment.TESTOBJECT)
		{
			return getTestObjectDriver(appType);
		}
		
		else
		{
			// Unknown environments end with AppiumNotRunningException; the return null is
			// unreachable.
			failDriverCreation("Failed to create iOS Driver. Unsupported execution environment = " + 
							   GLOBALS.mobileExecutionEnvironment);
			return null;
		}
	}
}
