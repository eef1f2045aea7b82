package com.meltatec.client.android.sdk.collection.collectors.gestures

import annotations.Marker

/**
 * Notify of long press events.
 */
@Marker
interface ILongPressEventEmitter {

    /**
     * Sets a listener that will be notified of long press events
     * @param longPressEventListener Listener to be set.
     */
    fun setEventListener(longPressEventListener: ILongPressEventListener)

    /**
     * Removes a listener that previously set for notifications of long press events
     * @param longPressEventListener Listener to be removed.
     */
    fun removeEventListener(longPressEventListener: ILongPressEventListener)
}
