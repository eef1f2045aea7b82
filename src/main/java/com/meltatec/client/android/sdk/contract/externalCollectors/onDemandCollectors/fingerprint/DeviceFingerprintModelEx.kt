/*
 * Carries the fingerprint string that a DeviceFingerprintCollectorEx subclass reports.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.fingerprint

import app.security.RetainedMarker

@RetainedMarker
data class DeviceFingerprintModelEx(val fingerprint: String)
