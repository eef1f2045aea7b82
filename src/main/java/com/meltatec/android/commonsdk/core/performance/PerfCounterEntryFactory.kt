/*
 * Wraps the two PerfCounterEntry constructors in instance methods, so callers get entries through
 * an object they can pass around.
 */
package com.meltatec.android.commonsdk.core.performance

import annotations.Marker
import org.json.JSONException

@Marker
class PerfCounterEntryFactory {

    @Throws(JSONException::class)
    fun getPerfCounterEntry(name: String?, value: Double, origin: String?): PerfCounterEntry {
        return PerfCounterEntry(name, value, origin)
    }

    /**
     * The origin is not passed here, so the Long constructor sets it to "android".
     */
    @Throws(JSONException::class)
    fun getPerfCounterEntry(name: String?, value: Long): PerfCounterEntry {
        return PerfCounterEntry(name, value)
    }
}
