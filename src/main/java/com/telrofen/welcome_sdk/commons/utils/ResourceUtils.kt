package com.telrofen.welcome_sdk.commons.utils

import android.content.Context

object ResourceUtils {
    // The string resource named prefix + key, or the key itself where there is none.
    @JvmStatic
    fun getTranslatedString(context: Context, prefix: String, key: String): String {
        val id = context.resources.getIdentifier(prefix + key, "string", context.packageName)
        return if (id == 0) key else context.getString(id)
    }
}
