/*
 * Declares no members of its own, so all behaviour comes from WebObject.
 */
package com.dalletec.Wrappers;

public class WebLink extends WebObject{

}
