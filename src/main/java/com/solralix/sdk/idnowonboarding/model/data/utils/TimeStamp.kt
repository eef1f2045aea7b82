/*
 * Gives the current moment either as day-month-year text on a 24-hour clock or as milliseconds
 * since the epoch.
 */
package com.solralix.sdk.idnowonboarding.model.data.utils

import app.security.RetainedMarker
import java.text.SimpleDateFormat
import java.util.Date

@RetainedMarker
class TimeStamp {
    fun getCurrentTimeStamp(): String {
        // Formatting uses the device's default time zone and locale.
        val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
        val dataBase64 = dateFormat.format(Date())
        return dataBase64
    }

    fun getCurrentTimemillis(): Long{
        val timestamp: Long = Date().time
        return timestamp
    }
}
