/*
 * Builds a JSON object with the keys name, val and orig. The Long constructor converts the value
 * to Double and sets orig to "android"; both constructors fill the keys through init.
 */
package com.meltatec.android.commonsdk.core.performance

import annotations.Marker
import org.json.JSONException
import org.json.JSONObject

@Marker
class PerfCounterEntry
    @Throws(JSONException::class)
    constructor(name: String?, value: Double, origin: String?) :
    JSONObject() {

    companion object {
        private const val PERF_COUNTER_ORIGIN = "android"
    }

    @Throws(JSONException::class)
    constructor(name: String?, value: Long) : this(name, value.toDouble(), PERF_COUNTER_ORIGIN)

    init {
        put("name", name)
        // A NaN or infinite value makes put throw JSONException.
        put("val", value)
        put("orig", origin)
    }
}
