package com.telrofen.welcome_sdk.commons.utils;

public final class StringUtils {
    private StringUtils() {
    }

    public static String addTrailingSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
