/*
 * Holds display size and density and serializes them as a seven-element JSON array with fixed
 * positions, under the Display collector's static field name. A placeholder with zero size,
 * created lazily, stands in when no display data is available.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

/**
 * Represents a snapshot of the display information for a specific device.
 */
@RetainedMarker
class DisplayModel(
        val colorDepth: Int,
        val width: Int,
        val height: Int,
        val xdpi: Float,
        val ydpi: Float
) : StaticCollectionItem() {

    override fun toJSONArray(): JSONArray =
            JSONArray().apply {
                put(colorDepth)
                put(width)
                put(height)
                // The two -1 entries fill the fourth and fifth slots so xdpi and ydpi stay at the
                // sixth and seventh.
                put(-1) // placeholder value
                put(-1) // placeholder value
                put(xdpi.toDouble())
                put(ydpi.toDouble())
            }.let {
                buildStatic(
                        fieldName = CollectorID.Display.staticFieldName,
                        value = it
                )
            }
}

/**
 * Built on first access, then shared by every caller.
 */
val noDisplayPlaceholderModel: DisplayModel by lazy {
    DisplayModel(
            colorDepth = -1,
            width = 0,
            height = 0,
            xdpi = 0f,
            ydpi = 0f
    )
}
