package com.telrofen.welcome_sdk.commons.utils

import android.content.Context

object ClickableString {
    // The text's HTML anchors become links that open their address when tapped.
    @JvmStatic
    fun createClickableText(context: Context, text: String): CharSequence = StringUtils.fromHtml(text)
}
