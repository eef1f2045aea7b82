/*
 * Carries the emulator flag that an EmulatorCollectorEx subclass reports.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.emulator

import app.security.RetainedMarker

@RetainedMarker
data class EmulatorModelEx(val isEmulator: Boolean)
