package com.meltatec.client.android.sdk.core.device.network

import codec.Preserved

/**
 * Network status change listener
 */
@Preserved
interface INetworkStatusListener {
    /**
     * Network status change handler
     */
    fun handleNetworkChange(networkStatusChanged: NetworkStatusChanged)
}
