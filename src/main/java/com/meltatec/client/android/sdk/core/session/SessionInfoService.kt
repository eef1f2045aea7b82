/*
 * Records a session start time in epoch milliseconds, set at construction and reset by each
 * markStartTime call.
 */
package com.meltatec.client.android.sdk.core.session

import marker.Marker

@Marker
class SessionInfoService {
    var startTime: Long = System.currentTimeMillis()
        private set

    fun markStartTime() {
        this.startTime = System.currentTimeMillis()
    }
}
