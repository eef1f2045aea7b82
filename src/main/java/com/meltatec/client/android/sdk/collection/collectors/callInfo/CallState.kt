/*
 * Call states reported to handlers; CallInfoModel serializes them by position.
 */
package com.meltatec.client.android.sdk.collection.collectors.callInfo

import annotations.Marker

@Marker
enum class CallState {
    IDLE, RINGING, IN_CALL
}
