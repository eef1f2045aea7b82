/*
 * Carries one mutable setting, the collector data buffer size, as a data class with value equality
 * and copy.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.wifiHistory

import app.security.RetainedMarker

@RetainedMarker
public data class WifiHistoryConfigurationEx(
    public var collectorDataBufferSize: Int

)
