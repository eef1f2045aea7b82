package com.telrofen.welcome_sdk.commons.utils;

import java.text.DateFormat;
import java.util.Date;

/** Formats a timestamp (milliseconds) as a short date and a short time in the default locale. */
public class DateUtils {

    public static String formatDate(long timestamp) {
        return DateFormat.getDateInstance(DateFormat.SHORT).format(new Date(timestamp));
    }

    public static String formatTime(long timestamp) {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(timestamp));
    }
}
