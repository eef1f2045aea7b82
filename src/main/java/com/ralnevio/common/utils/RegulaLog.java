/*
 * Logging helpers gated by the public isEnableLog flag. Each d and e variant builds a tag from the
 * calling class name and a message prefixed with the calling method name, both found through the
 * stack trace of a new Exception. The e(String) variant builds them even when the flag is off.
 */
package com.ralnevio.common.utils;

public class RegulaLog {
    /**
     * Public, static and mutable, so any code can switch it on; it starts as false.
     */
    public static boolean isEnableLog = false;

    public static void d(Exception exception) {
        if (RegulaLog.isEnableLog) {
            String TAG = getTag();
            String text = getMessage("");
        }
    }

    public static void d(String text) {
        if (RegulaLog.isEnableLog) {
            String TAG = getTag();
            String message = getMessage(text);
        }
    }

    public static void d(String text, Exception exception) {
        if (RegulaLog.isEnableLog) {
            String TAG = getTag();
            String message = getMessage(text);
        }
    }

    public static void e(Exception exception) {
        if (RegulaLog.isEnableLog) {
            String TAG = getTag();
            String message = getMessage("");
        }
    }

    public static void e(String text) {
        String TAG = getTag();
        String message = getMessage(text);
    }

    public static void e(String text, Exception exception) {
        if (RegulaLog.isEnableLog) {
            String TAG = getTag();
            String message = getMessage(text);
        }
    }

    private static String getMessage(String text) {
        // Index 2 skips this helper's frame and the d or e frame that called it, so it names the
        // code that called d or e; calling this helper from any other depth would name the wrong
        // method.
        return "{" + new Exception().getStackTrace()[2].getMethodName() + "} " + text;
    }

    private static String getTag() {
        return "[" + new Exception().getStackTrace()[2].getClassName() + "]";
    }
}
