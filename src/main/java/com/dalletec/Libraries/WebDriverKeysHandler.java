package com.dalletec.Libraries;

import java.util.HashMap;

import org.openqa.selenium.Keys;

/**
 * Maps the key names of a key sequence to WebDriver keys, for keywords that type through an
 * Actions chain. Names are looked up without their braces ("{ENTER}" is looked up as "ENTER") and
 * are the names RobotKeysHandler uses; RobotKeysHandler names with no WebDriver key (CAPSLOCK,
 * NUMLOCK, PRTSC, SCROLLLOCK) are not mapped.
 */
public class WebDriverKeysHandler {

	/**
	 * Keys that are pressed and released at once, by name.
	 */
	public HashMap<String, Keys> keyboardKeymap;

	/**
	 * Keys that can be held down with Actions.keyDown and let go with Actions.keyUp, by name.
	 */
	public HashMap<String, Keys> modifierKeymap;

	/**
	 * Fills both key maps.
	 */
	public WebDriverKeysHandler() {
		modifierKeymap = new HashMap<String, Keys>();
		modifierKeymap.put("SHIFT", Keys.SHIFT);
		modifierKeymap.put("CTRL", Keys.CONTROL);
		modifierKeymap.put("CONTROL", Keys.CONTROL);
		modifierKeymap.put("ALT", Keys.ALT);

		keyboardKeymap = new HashMap<String, Keys>();
		keyboardKeymap.put("BACKSPACE", Keys.BACK_SPACE);
		keyboardKeymap.put("BKSP", Keys.BACK_SPACE);
		keyboardKeymap.put("BS", Keys.BACK_SPACE);
		keyboardKeymap.put("DEL", Keys.DELETE);
		keyboardKeymap.put("DELETE", Keys.DELETE);
		keyboardKeymap.put("ENTER", Keys.ENTER);
		keyboardKeymap.put("HELP", Keys.HELP);
		keyboardKeymap.put("HOME", Keys.HOME);
		keyboardKeymap.put("END", Keys.END);
		keyboardKeymap.put("ESC", Keys.ESCAPE);
		keyboardKeymap.put("INSERT", Keys.INSERT);
		keyboardKeymap.put("TAB", Keys.TAB);
		keyboardKeymap.put("UP", Keys.UP);
		keyboardKeymap.put("DOWN", Keys.DOWN);
		keyboardKeymap.put("LEFT", Keys.LEFT);
		keyboardKeymap.put("RIGHT", Keys.RIGHT);
		keyboardKeymap.put("PGUP", Keys.PAGE_UP);
		keyboardKeymap.put("PGDN", Keys.PAGE_DOWN);
		keyboardKeymap.put("F1", Keys.F1);
		keyboardKeymap.put("F2", Keys.F2);
		keyboardKeymap.put("F3", Keys.F3);
		keyboardKeymap.put("F4", Keys.F4);
		keyboardKeymap.put("F5", Keys.F5);
		keyboardKeymap.put("F6", Keys.F6);
		keyboardKeymap.put("F7", Keys.F7);
		keyboardKeymap.put("F8", Keys.F8);
		keyboardKeymap.put("F9", Keys.F9);
		keyboardKeymap.put("F10", Keys.F10);
		keyboardKeymap.put("F11", Keys.F11);
		keyboardKeymap.put("F12", Keys.F12);
	}
}
