/*
 * Lists the protocol versions, each holding its integer number, 3 or 4.
 */
package com.meltatec.client.android.sdk.contract

import app.security.Marker4

@Marker4
enum class BCProtocolType(val type: Int) {
    V3(3),
    V4(4),
}
