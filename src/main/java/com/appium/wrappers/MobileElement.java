/*
 * Declares a generic element wrapper whose behaviour comes entirely from MobileObject.
 */
package com.appium.wrappers;

public class MobileElement extends MobileObject{

}
