/*
 * Wraps one network status change as a connected flag, set at construction and read via
 * isConnected().
 */
package com.meltatec.client.android.sdk.core.device.network

import codec.Preserved

@Preserved
class NetworkStatusChanged(isConnected: Boolean) {
    private var isConnected = false
    fun isConnected(): Boolean {
        return isConnected
    }

    /**
     * Copies the constructor argument over the false default of the private field.
     */
    init {
        this.isConnected = isConnected
    }
}
