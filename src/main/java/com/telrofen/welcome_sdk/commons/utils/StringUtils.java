package com.telrofen.welcome_sdk.commons.utils;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

public final class StringUtils {
    private StringUtils() {
    }

    public static String addTrailingSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    /** The HTML text as styled text, its anchors as links. */
    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
