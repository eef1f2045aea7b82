package com.meltatec.client.android.sdk.collection.collectors.gestures

import annotations.Marker

/**
 * Notify of pan events.
 */
@Marker
interface IPanEventEmitter {

    /**
     * Sets a listener that will be notified of pan events
     * @param panEventListener Listener to be set.
     */
    fun setEventListener(panEventListener: IPanEventListener)

    /**
     * Removes a listener that previously set for notifications of pan events
     * @param panEventListener Listener to be removed.
     */
    fun removeEventListener(panEventListener: IPanEventListener)
}
