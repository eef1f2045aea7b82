/*
 * Picks the call-state listener implementation by platform version: TelephonyCallbackWrapper on
 * API level S and later, PhoneStateListenerWrapper before that, as a new instance per call.
 */
package com.meltatec.client.android.sdk.collection.collectors.callInfo

import android.annotation.SuppressLint
import android.os.Build
import annotations.Marker
import com.meltatec.android.commonsdk.core.Utils

@Marker
@SuppressLint("NewApi")
class TelephonyProvider(private val utils: Utils) {
    fun getTelephonyInstance(): ITelephonyListener {
        return if (utils.isVersionGreaterOrEqualTo(Build.VERSION_CODES.S)) TelephonyCallbackWrapper() else PhoneStateListenerWrapper()
    }

}
