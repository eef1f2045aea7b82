package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.touchEvents

import com.meltatec.android.commonsdk.collection.collectors.touch.TouchActions

/**
 * One touch as the host reports it; the collector masks its position and truncates its size.
 */
data class TouchEventModelEx(
    val recognitionState: TouchActions,
    val hash: Int,
    val x: Float,
    val y: Float,
    val pointerID: Int,
    val touchSizeMajor: Float,
    val touchSizeMinor: Float,
    val touchPressure: Float,
    val sourceType: Int,
    val size: Double,
    val touchAreaOrientation: Float
)
