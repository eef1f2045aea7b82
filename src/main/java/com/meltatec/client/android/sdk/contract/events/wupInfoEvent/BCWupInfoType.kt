/*
 * Sorts sent messages into three categories: log, data or internal.
 */
package com.meltatec.client.android.sdk.contract.events.wupInfoEvent

import app.security.Marker4

@Marker4
enum class BCWupInfoType {
    LOG, DATA, INTERNAL
}
