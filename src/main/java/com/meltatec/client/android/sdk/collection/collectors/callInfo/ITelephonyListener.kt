/*
 * Translates raw TelephonyManager call-state codes into CallState values and forwards them through
 * reportCallState. Implementers supply registration and reporting, while callStateChanged holds
 * the shared code mapping.
 */
package com.meltatec.client.android.sdk.collection.collectors.callInfo

import android.telephony.TelephonyManager
import annotations.Marker
import com.meltatec.android.commonsdk.logging.Log

@Marker
interface ITelephonyListener {
    fun register(handler: ICallInfoEventHandler)
    fun unregister(handler: ICallInfoEventHandler)
    fun reportCallState(state: CallState)
    fun callStateChanged(stateCode: Int) {
        val state: CallState
        when (stateCode) {
            TelephonyManager.CALL_STATE_IDLE -> state = CallState.IDLE
            TelephonyManager.CALL_STATE_RINGING -> state = CallState.RINGING
            TelephonyManager.CALL_STATE_OFFHOOK -> state = CallState.IN_CALL
            else -> {
                Log.logger.debug("Received an unknown call state: $stateCode")
                // Unknown codes are logged and dropped, so reportCallState never sees them.
                return
            }
        }
        reportCallState(state)
    }
}
