package com.dalletec.Wrappers;

/**
 * Wrapper for the WebButton control; uses the methods inherited from WebObject.
 */
public class WebButton extends WebObject {

}
