@file:JvmName("ThemeConfigurationKt")
package com.telrofen.welcome_sdk

import org.json.JSONObject

/** The host's look for the SDK's screens; [logo] is a drawable resource id, -1 for none. */
data class ThemeConfiguration(val logo: Int = -1)

/** The theme as the text the SDK keeps in its preferences. */
fun serialize(theme: ThemeConfiguration?): String? = theme?.let { JSONObject().put("logo", it.logo).toString() }

/** Reads back what [serialize] wrote; null for no theme. */
fun parseThemeConfiguration(text: String?): ThemeConfiguration? =
    text?.let { ThemeConfiguration(JSONObject(it).optInt("logo", -1)) }
