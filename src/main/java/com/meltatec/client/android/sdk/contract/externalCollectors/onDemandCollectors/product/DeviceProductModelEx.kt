package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.product

import app.security.RetainedMarker

/**
 * A public model that contains product name as string.
 * @param [product] [String] product name.
 */
@RetainedMarker
data class DeviceProductModelEx(
    val product: String
)
