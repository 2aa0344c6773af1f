/*
 * Maps a mobile platform to its driver handler; any value other than ANDROID or IOS, null
 * included, yields null, which callers must check.
 */
package com.dalletec.driverhandler;

import com.dalletec.Libraries.CONSTANTS;

public class DriverHandlerFactory
{
	public static MobileDriverHandler getMobileDriverHandler(CONSTANTS.MobilePlatformName mobilePlatform)
	{
		if (mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID)
		{
			return new AndroidDriverHandler();
		}
		else if (mobilePlatform == CONSTANTS.MobilePlatformName.IOS)
		{
			return new IOSDriverHandler();
		}
		return null;
	}

}
