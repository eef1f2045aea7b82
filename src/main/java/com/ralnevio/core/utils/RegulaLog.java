/*
 * Holds the isEnableLog switch that other code reads and sets; the logging method bodies are
 * empty, so messages passed to them produce no output.
 */
package com.ralnevio.core.utils;

public class RegulaLog {
    public static boolean isEnableLog = true;

    public static void d(String tag, String message) {
        if (isEnableLog) {
        }
    }

    public static void d(String tag, String message, Exception e) {
        if (isEnableLog) {
        }
    }

    public static void e(String tag, String message) {
    }

    public static void e(String tag, String message, Exception e) {
        if (isEnableLog) {
        }
    }

}
