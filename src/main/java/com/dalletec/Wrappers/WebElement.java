package com.dalletec.Wrappers;

/**
 * Wrapper for a generic web element; uses the methods inherited from WebObject.
 */
public class WebElement extends WebObject{

}
