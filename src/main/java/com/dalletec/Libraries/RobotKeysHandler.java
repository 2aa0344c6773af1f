package com.dalletec.Libraries;

import com.dalletec.Driver.Controller;
import com.dalletec.UtilLib.FwUtil;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.SystemUtils;
import org.apache.log4j.Logger;

/**
 * Types keys through java.awt.Robot. processKeys sends named keys and modifier combinations as key
 * events; any other text goes through the clipboard, or is typed on Mac.
 */
public class RobotKeysHandler {

    static final Logger _lOGGER = Logger.getLogger(RobotKeysHandler.class);

    HashMap<String, ArrayList<Integer>> ROBOT_KEYS;
    Robot robot = null;
    ArrayList<Integer> keyEvents = null;

    /**
     * Lookup names used as map keys. Single characters here are the only keys that can follow ^, %
     * or + in processKeys.
     */
    private static String[] MAPPED_KEY_EVENTS = {"{BACKSPACE}", "{BKSP}",
            "{BS}", "{CAPSLOCK}", "{DEL}", "{DELETE}", "{DOWN}", "{END}",
            "{ENTER}", "{CONTROL}", "{ALT}", "{SHIFT}", "^", "%", "+", "s", "v", "x",
            "z", "a", "{HELP}", "{HOME}", "{ESC}", "{END}", "{INSERT}",
            "{TAB}", "{DOWN}", "{UP}", "5", "{LEFT}", "{RIGHT}", "{NUMLOCK}",
            "{PGDN}", "{PGUP}", "{PRTSC}", "{SCROLLLOCK}", "{F1}", "{F2}",
            "{F3}", "{F4}", "{F5}", "{F6}", "{F7}", "{F8}", "{F9}", "{F10}",
            "{F11}", "{F12}"};

    /**
     * The RobotKeysHandler holds the mapping between keys and key events.
     *
     * @throws Exception - Handles exceptions of type Exception
     */

    public RobotKeysHandler() throws Exception {

        try {
            robot = new Robot();
            // Robot waits 40 ms after every generated event and for the event queue to drain, so
            // each press and release reaches the target before the next one.
            robot.setAutoDelay(40);
            robot.setAutoWaitForIdle(true);
        } catch (AWTException e) {
        }

        // Each put below replaces any earlier list stored under the same name.
        ROBOT_KEYS = new HashMap<String, ArrayList<Integer>>();
        createKeyEventMap(MAPPED_KEY_EVENTS[0], KeyEvent.VK_BACK_SPACE);
        createKeyEventMap(MAPPED_KEY_EVENTS[1], KeyEvent.VK_BACK_SPACE);
        createKeyEventMap(MAPPED_KEY_EVENTS[2], KeyEvent.VK_BACK_SPACE);
        createKeyEventMap(MAPPED_KEY_EVENTS[3], KeyEvent.VK_CAPS_LOCK);
        createKeyEventMap(MAPPED_KEY_EVENTS[4], KeyEvent.VK_DELETE);
        createKeyEventMap(MAPPED_KEY_EVENTS[5], KeyEvent.VK_DELETE);
        createKeyEventMap(MAPPED_KEY_EVENTS[6], KeyEvent.VK_DOWN);
        createKeyEventMap(MAPPED_KEY_EVENTS[7], KeyEvent.VK_END);
        createKeyEventMap(MAPPED_KEY_EVENTS[8], KeyEvent.VK_ENTER);
        createKeyEventMap(MAPPED_KEY_EVENTS[9], KeyEvent.VK_CONTROL);
        createKeyEventMap(MAPPED_KEY_EVENTS[10], KeyEvent.VK_ALT);
        createKeyEventMap(MAPPED_KEY_EVENTS[11], KeyEvent.VK_SHIFT);
        createKeyEventMap(MAPPED_KEY_EVENTS[12], KeyEvent.VK_CIRCUMFLEX);
        createKeyEventMap(MAPPED_KEY_EVENTS[13], KeyEvent.VK_BACK_SPACE);
        createKeyEventMap(MAPPED_KEY_EVENTS[13], KeyEvent.VK_SHIFT, KeyEvent.VK_5);
        createKeyEventMap(MAPPED_KEY_EVENTS[14], KeyEvent.VK_PLUS);
        createKeyEventMap(MAPPED_KEY_EVENTS[15], KeyEvent.VK_S);
        createKeyEventMap(MAPPED_KEY_EVENTS[16], KeyEvent.VK_V);
        createKeyEventMap(MAPPED_KEY_EVENTS[17], KeyEvent.VK_X);
        createKeyEventMap(MAPPED_KEY_EVENTS[18], KeyEvent.VK_Z);
        createKeyEventMap(MAPPED_KEY_EVENTS[19], KeyEvent.VK_A);
        createKeyEventMap(MAPPED_KEY_EVENTS[20], KeyEvent.VK_HELP);
        createKeyEventMap(MAPPED_KEY_EVENTS[21], KeyEvent.VK_HOME);
        createKeyEventMap(MAPPED_KEY_EVENTS[22], KeyEvent.VK_ESCAPE);
        createKeyEventMap(MAPPED_KEY_EVENTS[23], KeyEvent.VK_END);
        createKeyEventMap(MAPPED_KEY_EVENTS[24], KeyEvent.VK_INSERT);
        createKeyEventMap(MAPPED_KEY_EVENTS[25], KeyEvent.VK_TAB);
        createKeyEventMap(MAPPED_KEY_EVENTS[26], KeyEvent.VK_DOWN);
        createKeyEventMap(MAPPED_KEY_EVENTS[27], KeyEvent.VK_UP);
        createKeyEventMap(MAPPED_KEY_EVENTS[28], KeyEvent.VK_5);
        createKeyEventMap(MAPPED_KEY_EVENTS[29], KeyEvent.VK_LEFT);
        createKeyEventMap(MAPPED_KEY_EVENTS[30], KeyEvent.VK_RIGHT);
        createKeyEventMap(MAPPED_KEY_EVENTS[30], KeyEvent.VK_RIGHT);
        createKeyEventMap(MAPPED_KEY_EVENTS[31], KeyEvent.VK_NUM_LOCK);
        createKeyEventMap(MAPPED_KEY_EVENTS[32], KeyEvent.VK_PAGE_DOWN);
        createKeyEventMap(MAPPED_KEY_EVENTS[33], KeyEvent.VK_PAGE_UP);
        createKeyEventMap(MAPPED_KEY_EVENTS[34], KeyEvent.VK_PRINTSCREEN);
        createKeyEventMap(MAPPED_KEY_EVENTS[35], KeyEvent.VK_SCROLL_LOCK);
        createKeyEventMap(MAPPED_KEY_EVENTS[36], KeyEvent.VK_F1);
        createKeyEventMap(MAPPED_KEY_EVENTS[37], KeyEvent.VK_F2);
        createKeyEventMap(MAPPED_KEY_EVENTS[38], KeyEvent.VK_F3);
        createKeyEventMap(MAPPED_KEY_EVENTS[39], KeyEvent.VK_F4);
        createKeyEventMap(MAPPED_KEY_EVENTS[40], KeyEvent.VK_F5);
        createKeyEventMap(MAPPED_KEY_EVENTS[41], KeyEvent.VK_F6);
        createKeyEventMap(MAPPED_KEY_EVENTS[42], KeyEvent.VK_F7);
        createKeyEventMap(MAPPED_KEY_EVENTS[43], KeyEvent.VK_F8);
        createKeyEventMap(MAPPED_KEY_EVENTS[44], KeyEvent.VK_F9);
        createKeyEventMap(MAPPED_KEY_EVENTS[45], KeyEvent.VK_F10);
        createKeyEventMap(MAPPED_KEY_EVENTS[46], KeyEvent.VK_F11);
        createKeyEventMap(MAPPED_KEY_EVENTS[47], KeyEvent.VK_F12);
    }

    /**
     * The createKeyEventMap creates the key event map.
     * <p>It maps keys and keys events</p>
     *
     * @param key - The key that needs to be mapped eg:{ENTER}
     * @param keyEvent - The corresponding key event that maps to the key, eg: KeyEvent.VK_ENTER
     */

    private void createKeyEventMap(String key, int keyEvent) {
        // A new list on every call means no two map entries share a list; the field is cleared
        // afterwards so it never holds a stored entry.
        keyEvents = new ArrayList<Integer>();
        keyEvents.add(keyEvent);
        addRobotKeysToMap(key, keyEvents);
        keyEvents = null;
    }

    /**
     * The createKeyEventMap creates the key event map.
     * <p>It maps keys and keys events</p>
     *
     * @param key - The key that needs to be mapped eg:{ENTER}
     * @param firstKeyEvent - The first key event that corresponds to key
     * @param secondKeyEvent - The second key event that corresponds to the key
     */

    private void createKeyEventMap(String key, int firstKeyEvent, int secondKeyEvent) {
        // Order matters: pressKeys presses these codes in list order.
        keyEvents = new ArrayList<Integer>();
        keyEvents.add(firstKeyEvent);
        keyEvents.add(secondKeyEvent);
        addRobotKeysToMap(key, keyEvents);
        keyEvents = null;

    }

    /**
     * The addRobotKeysToMap adds the keys/keyEvents to the Map.
     *
     * @param key - The key that needs to be mapped eg:{ENTER}
     * @param keycodes - The corresponding key event codes of the key
     */

    private void addRobotKeysToMap(String key, ArrayList<Integer> keycodes) {
        ROBOT_KEYS.put(key, keycodes);
    }

    /**
     * The getRobotKeysFromMap retrieves the keys/keyEvents from the Map.
     *
     * @param key - The key that needs to be mapped eg:{ENTER}
     * @return - The corresponding key event code of the key
     */

    private ArrayList<Integer> getRobotKeysFromMap(String key) {
        return ROBOT_KEYS.get(key);
    }

    /**
     * The isKeySupported verifies if the corresponding key is supported.
     *
     * @param input - The key that needs to be verified eg:{ENTER}
     * @return - true if supported,else,false
     */

    private boolean isKeySupported(String input) {

        if (ROBOT_KEYS.containsKey(input)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The processKeys processes the keys and does the key event accordingly.
     *
     * @param input - The key that needs to be processed eg:{ENTER}
     * @return - 0 if the key is processed, 2 if the key is not supported, 1 on error
     */

    public int processKeys(String input) {
        // A null input throws inside the try below and ends in the catch, returning 1.
        _lOGGER.trace("Processing the key '" + input + "'");
        try {
            // A name must both start with "{" and end with "}" to be looked up. "{ENTER" is pasted
            // as literal text, and an unmapped "{FOO}" returns 2 without sending anything.
            if (input.startsWith("{")) {
                if (input.endsWith("}")) {
                    _lOGGER.trace("The key is a special key.Fetching from KeyEvent Map");
                    if (isKeySupported(input)) {
                        pressKeys(getRobotKeysFromMap(input));
                    } else {
                        return 2;
                    }
                } else {
                    _lOGGER.trace("Sending literals with no special keys to the clipboard");
                    clipboard(input);
                }
            } else if (input.startsWith("^")) {
                // "^v" has length 2: CONTROL is held while V is pressed, giving Ctrl+V. Longer
                // input such as "^ab" is treated as plain text.
                if (input.length() == 2) {
                    _lOGGER.trace("The key is of the form ^character.Hence need to send control key");

                    // Only the single-character names in MAPPED_KEY_EVENTS pass this check. "^q"
                    // returns 2 with no key sent.
                    if (isKeySupported(Character.toString(input.charAt(1)))) {
                        pressKeys(getRobotKeysFromMap("{CONTROL}"), getRobotKeysFromMap(Character.toString(input.charAt(1))));
                    } else {
                        return 2;
                    }
                } else if (input.length() == 1) {
                    _lOGGER.trace("The key is single of the form ^.Hence need to send ^ key");
                    pressKeys(getRobotKeysFromMap("^"));
                } else {
                    _lOGGER.trace("Sending literals with no special keys to the clipboard");
                    clipboard(input);
                }
            } else if (input.startsWith("%")) {
                if (input.length() == 2) {
                    _lOGGER.trace("The key is of the form %character.Hence need to send ALT key");

                    if (isKeySupported(Character.toString(input.charAt(1)))) {
                        pressKeys(getRobotKeysFromMap("{ALT}"), getRobotKeysFromMap(Character.toString(input.charAt(1))));
                    } else {
                        return 2;
                    }
                } else if (input.length() == 1) {
                    _lOGGER.trace("The key is single of the form %.Hence need to send % key");
                    // A lone % is typed as SHIFT+5 instead of its own map entry.
                    pressKeys(getRobotKeysFromMap("{SHIFT}"), getRobotKeysFromMap("5"));
                } else {
                    _lOGGER.trace("Sending literals with no special keys to the clipboard");
                    clipboard(input);
                }
            } else if (input.startsWith("+")) {
                if (input.length() == 2) {
                    _lOGGER.trace("The key is of the form +character.Hence need to send SHIFT key");

                    if (isKeySupported(Character.toString(input.charAt(1)))) {
                        pressKeys(getRobotKeysFromMap("{SHIFT}"), getRobotKeysFromMap(Character.toString(input.charAt(1))));
                    } else {
                        return 2;
                    }
                } else if (input.length() == 1) {
                    _lOGGER.trace("The key is single of the form +.Hence need to send + key");
                    pressKeys(getRobotKeysFromMap("+"));
                } else {
                    _lOGGER.trace("Sending literals with no special keys to the clipboard");
                    clipboard(input);
                }
            } else {
                // Plain text, including an empty string, goes to clipboard(). An empty string
                // sends no keys on Mac and pastes an empty selection elsewhere.
                clipboard(input);
            }
        } catch (Exception e) {
            _lOGGER.error("Error while processing the key");
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: An error occurred.Please verify that the input key '" + input + "'.Error:" + e.getMessage());
            DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exception occurred.Please verify that the input key '" + input + "'.Error:" + e.getMessage() + ". StackTrace:" + FwUtil.getStackTrace(e));
            return 1;
        }
        return 0;
    }

    /**
     * The pressKeys does key event for a single key eg:ENTER
     *
     * @param keyCodes - The corresponding key code of the key to be pressed
     */

    private void pressKeys(ArrayList<Integer> keyCodes) {
        // All codes go down in list order, then come up in the same order rather than reverse
        // order.
        for (Integer integer : keyCodes) {
            robot.keyPress(integer);
        }

        for (Integer integer : keyCodes) {
            robot.keyRelease(integer);
        }
    }

    /**
     * The pressKeys does key event for multiple keys eg:ALT+F10
     *
     * @param firstKeyCodes      - The corresponding key codes of the first key to be pressed
     * @param secondKeyCodes     - The corresponding key codes of the second key to be pressed
     */

    private void pressKeys(ArrayList<Integer> firstKeyCodes, ArrayList<Integer> secondKeyCodes) {

        // Every first-group key is held before any second-group key goes down, so modifiers are
        // active when the main key is pressed. Modifiers are also released first.
        for (Integer integer : firstKeyCodes) {
            robot.keyPress(integer);
        }
        for (Integer integer : secondKeyCodes) {
            robot.keyPress(integer);
        }
        for (Integer integer : firstKeyCodes) {
            robot.keyRelease(integer);
        }
        for (Integer integer : secondKeyCodes) {
            robot.keyRelease(integer);
        }
    }

    /**
     * The clipboard pastes the input from the clipboard, or types it byte by byte on Mac.
     *
     * @param input - The key that needs to be pasted from the clipboard eg:Hello World
     */

    private void clipboard(String input) {

        if (SystemUtils.IS_OS_MAC || SystemUtils.IS_OS_MAC_OSX) {
            // The 500 ms pause comes before typing starts. Each byte then waits 40 ms plus the
            // Robot auto delay.
            robot.delay(500);
            // Bytes come from the platform default charset, and each byte value is passed directly
            // as a key code.
            byte[] bytes = input.getBytes();
            for (int code : bytes) {
                robot.delay(40);
                robot.keyPress(code);
                robot.keyRelease(code);
            }
        } else {
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            StringSelection stringSelection = new StringSelection(input);
            // This replaces whatever the system clipboard held before. A null owner means no
            // callback when the contents are later replaced.
            clipboard.setContents(stringSelection, null);


            // The paste is always Ctrl+V on this branch.
            robot.keyPress(KeyEvent.VK_CONTROL);
            robot.keyPress(KeyEvent.VK_V);
            robot.keyRelease(KeyEvent.VK_V);
            robot.keyRelease(KeyEvent.VK_CONTROL);
        }


    }
}
