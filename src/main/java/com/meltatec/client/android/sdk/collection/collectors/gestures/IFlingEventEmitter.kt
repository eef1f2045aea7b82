package com.meltatec.client.android.sdk.collection.collectors.gestures

import annotations.Marker

/**
 * Notify of fling events.
 */
@Marker
interface IFlingEventEmitter {

    /**
     * Sets a listener that will be notified of fling events
     * @param flingEventListener Listener to be set.
     */
    fun setEventListener(flingEventListener: IFlingEventListener)

    /**
     * Removes a listener that previously set for notifications of fling events
     * @param flingEventListener Listener to be removed.
     */
    fun removeEventListener(flingEventListener: IFlingEventListener)
}
