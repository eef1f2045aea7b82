/*
 * Immutable value carrying the MAC address text supplied by a subclass.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.macAddress

import app.security.RetainedMarker

@RetainedMarker
data class MACAddressModelEx(val macAddress: String)
