package com.meltatec.client.android.sdk.core.device

import android.app.ActivityManager

class HardwareService(private val activityManager: ActivityManager) {
    fun numberOfCores(): Int = Runtime.getRuntime().availableProcessors()

    /**
     * Total memory in bytes.
     */
    val ram: Double
        get() = ActivityManager.MemoryInfo().also { activityManager.getMemoryInfo(it) }.totalMem.toDouble()
}
