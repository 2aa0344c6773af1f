/*
 * Wraps text in an inline-styled span that renders it red.
 */
package com.dalletec.UtilLib;

public class HTMLFormattingUtil {

    public static String convertToRedColor(String input) {
        return "<span style='color:red;' >" + input + "</span>";
    }
}
