/*
 * Lists the power source values a reading can report, including UNKNOWN.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware

import app.security.RetainedMarker

@RetainedMarker
enum class PowerSource {
    UNKNOWN, AC, USB, WIRELESS
}
