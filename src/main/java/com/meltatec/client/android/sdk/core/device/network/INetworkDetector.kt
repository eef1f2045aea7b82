package com.meltatec.client.android.sdk.core.device.network

import codec.Preserved

/**
 * Network detector
 */
@Preserved
interface INetworkDetector {
    /**
     * Network start method
     */
    fun start()

    /**
     * Network stop method
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun stop()

    /**
     * Set the network listener
     */
    fun setListener(listener: INetworkStatusListener)

    /**
     * Clear the network listener
     */
    fun clearListener()

    /**
     * Check the network connection
     */
    fun isNetworkAvailable(): Boolean
}
