/*
 * Callback passed to ITelephonyListener register and unregister; receives a CallState.
 */
package com.meltatec.client.android.sdk.collection.collectors.callInfo

import annotations.Marker

@Marker
interface ICallInfoEventHandler {
    fun handleMessage(state: CallState)
}
