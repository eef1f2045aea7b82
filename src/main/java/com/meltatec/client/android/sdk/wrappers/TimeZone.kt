package com.meltatec.client.android.sdk.wrappers

class TimeZone {
    /**
     * The default zone's offset from UTC at that instant, in milliseconds.
     */
    fun getOffset(timeMillis: Long): Int = java.util.TimeZone.getDefault().getOffset(timeMillis)
}
