/*
 * Holds the time zone offset that a subclass returns as collectedItem.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.timeZone

import markers.Marker

@Marker
data class TimeZoneModelEx(val timezoneOffset: Int)
