/*
 * Wraps the display list that a DisplaysCollectorEx subclass supplies for collection.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.displays

import app.security.RetainedMarker

@RetainedMarker
data class DisplaysModelEx(val displays: List<DisplayDataModelEx>)
