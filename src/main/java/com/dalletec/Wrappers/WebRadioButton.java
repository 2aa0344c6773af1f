/*
 * Inherits ToggleObject unchanged; its class name lacks "checkbox", so group lookups match radio
 * inputs.
 */
package com.dalletec.Wrappers;

import com.dalletec.Wrappers.Base.ToggleObject;

public class WebRadioButton extends ToggleObject{

}
