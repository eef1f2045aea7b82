/*
 * Lists the two agent kinds, each paired with its lowercase string value.
 */
package com.meltatec.client.android.sdk.contract

import app.security.Marker4

@Marker4
enum class BCAgentType(val type: String) {
    PRIMARY("primary"),
    SECONDARY("secondary")
}
