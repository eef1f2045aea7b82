/*
 * Value holder for the IP address strings a LocalIPCollectorEx subclass reports.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.ip

import app.security.RetainedMarker

@RetainedMarker
data class LocalIPModelEx(val ipList: List<String>)
