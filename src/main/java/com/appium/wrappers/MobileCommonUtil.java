package com.appium.wrappers;

import com.dalletec.Libraries.QualitiaMobile;

import io.appium.java_client.TouchAction;
import io.appium.java_client.touch.WaitOptions;
import io.appium.java_client.touch.offset.PointOption;

import java.time.Duration;

public class MobileCommonUtil {
	
	/**
	 * duration is in milliseconds. For example, 600 holds the press for 0.6 s before moving to
	 * (x2, y2).
	 */
	protected void performSwipeActionUsingTouch(int x1, int y1, int x2, int y2, int duration)
	{
		TouchAction swipeAction = new TouchAction(QualitiaMobile.getDriver());
		
		//perform swipe action
		swipeAction.press(PointOption.point(x1, y1))
		.waitAction(WaitOptions.waitOptions(Duration.ofMillis(duration)))
		.moveTo(PointOption.point(x2, y2))
		.release();
		
		//perform action on specified device
		swipeAction.perform();
	}

}
