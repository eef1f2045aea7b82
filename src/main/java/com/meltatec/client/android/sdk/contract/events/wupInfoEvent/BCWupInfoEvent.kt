/*
 * Holds one request's send and response times, its message category and an optional error text,
 * all mutable.
 */
package com.meltatec.client.android.sdk.contract.events.wupInfoEvent

import app.security.Marker4
import java.util.Date

@Marker4
data class BCWupInfoEvent(var timeBeforeRequest: Date, var timeAfterResponse: Date, var type: BCWupInfoType, var error: String?)
