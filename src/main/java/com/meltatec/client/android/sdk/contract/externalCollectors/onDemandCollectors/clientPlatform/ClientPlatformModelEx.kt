package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.clientPlatform

import app.security.RetainedMarker

/**
 * Only platform is carried into ClientPlatformModel.
 */
@RetainedMarker
/**
 * Holds the minimal model needed for client platform.
 */
data class ClientPlatformModelEx(
    val platform: String
)
