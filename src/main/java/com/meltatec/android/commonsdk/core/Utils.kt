package com.meltatec.android.commonsdk.core

import android.os.Build
import android.os.SystemClock
import java.math.BigDecimal
import java.math.RoundingMode

class Utils {
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * Drops the digits past the given number of decimals, without rounding.
     */
    fun truncate(value: Double, precision: Int): Double =
        BigDecimal(value.toString()).setScale(precision, RoundingMode.DOWN).toDouble()

    /**
     * Turns a sensor timestamp (nanoseconds since boot) into epoch milliseconds.
     */
    fun upTimeToEpoch(upTimeNanos: Long): Long =
        currentTimeMillis() - (SystemClock.elapsedRealtimeNanos() - upTimeNanos) / 1_000_000

    fun isVersionGreaterOrEqualTo(version: Int): Boolean = Build.VERSION.SDK_INT >= version
}
