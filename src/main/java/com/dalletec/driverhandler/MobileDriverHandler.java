/*
 * Contract for per-platform driver creation: getDriver returns an Appium driver for the given app
 * type or throws.
 */
package com.dalletec.driverhandler;

import com.dalletec.Libraries.CONSTANTS;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.MobileElement;

public interface MobileDriverHandler
{
	public AppiumDriver<MobileElement> getDriver(CONSTANTS.MobileAppType appType) throws Exception;
	                                           
}
