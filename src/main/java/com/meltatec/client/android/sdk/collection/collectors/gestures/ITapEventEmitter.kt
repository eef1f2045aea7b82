package com.meltatec.client.android.sdk.collection.collectors.gestures

import annotations.Marker

/**
 * Notify of tap events.
 */
@Marker
interface ITapEventEmitter {

    /**
     * Sets a listener that will be notified of tap events
     * @param tapEventListener Listener to be set.
     */
    fun setEventListener(tapEventListener: ITapEventListener)

    /**
     * Removes a listener that previously set for notifications of tap events
     * @param tapEventListener Listener to be removed.
     */
    fun removeEventListener(tapEventListener: ITapEventListener)
}
