/*
 * Records each long press reported by the emitter as a LongPressEventModel in the collector's
 * queue while this object is registered as the emitter's listener. start registers it and refuses
 * a second start, and stop unregisters it and clears the flag. Each event is stamped with the
 * cached context ID, the current event ID, the current time and the raw screen coordinates of the
 * press.
 */
package com.meltatec.client.android.sdk.collection.collectors.gestures

import android.view.MotionEvent
import annotations.Marker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.ContinuousCollector
import com.meltatec.android.commonsdk.core.Utils
import com.meltatec.android.commonsdk.logging.Log
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException

/**
 * Collect information about long press gestures on a view.
 */
@Marker
class LongPressEventCollector (
    private val utils: Utils,
    private val  longPressEventEmitter: ILongPressEventEmitter
) : ContinuousCollector<LongPressEventModel>(), ILongPressEventListener{

    override fun getCollectorID(): CollectorID = CollectorID.LongPressEvents

    override fun getConfigKey(): ConfigKeys = ConfigKeys.isLongPressEvents

    override fun getFriendlyName(): String = "longPressEvents"

    override fun onLongPress(event: MotionEvent) {
        // Any failure while building or queueing the item is logged and swallowed, so it does not
        // escape into the emitter's callback.
        try {
            val currentEventId = getCurrentEventId()
            val currentTimeMillis = utils.currentTimeMillis()
            addToQueue(
                LongPressEventModel(
                    getContextIDCache().get(),
                    currentEventId,
                    currentTimeMillis,
                    event.rawX,
                    event.rawY
                )
            )
        } catch (ex: Throwable) {
            Log.logger.error("error collecting long press event", ex)
        }
    }

    override fun start() {
        if (isStarted) {
            Log.logger.error("Long Press events collector is already started. Aborting the start operation.")
            // The listener is not registered again, and isStarted stays true.
            throw InvalidOperationException("Long Press events collector is already started. Aborting the start operation.")
        }
        longPressEventEmitter.setEventListener(this)
        isStarted = true
    }

    /**
     * Unlike start, stop has no started check, so calling it on a stopped collector still calls
     * removeEventListener.
     */
    override fun stop() {
        longPressEventEmitter.removeEventListener(this)
        isStarted = false
    }
}
