package com.meltatec.client.android.sdk.wrappers

class Locale {
    fun getDafault(): java.util.Locale = java.util.Locale.getDefault()
}
