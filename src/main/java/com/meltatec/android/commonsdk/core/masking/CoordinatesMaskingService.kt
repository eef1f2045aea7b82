package com.meltatec.android.commonsdk.core.masking

import com.meltatec.android.commonsdk.collection.collectors.gestures.GestureLocation
import com.meltatec.android.commonsdk.collection.collectors.touch.TouchLocation

/**
 * When masking is on, coordinates are replaced by zero.
 */
class CoordinatesMaskingService {
    var isMaskingEnabled = false

    fun maskGesture(location: GestureLocation): GestureLocation =
        if (isMaskingEnabled) GestureLocation(0f, 0f) else location

    fun maskTouch(location: TouchLocation): TouchLocation =
        if (isMaskingEnabled) TouchLocation(0, 0) else location
}
