/*
 * Turns call states handed in by a subclass into CallInfoModel records and queues them. Each
 * record is stamped with the cached context id, the current event id and the wall-clock time in
 * milliseconds. The isStarted flag pairs start with stop, so onStart runs once per start after a
 * stop.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.callInfo

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.logging.Log
import com.meltatec.client.android.sdk.collection.collectors.callInfo.CallInfoModel
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException

@RetainedMarker
abstract class CallInfoCollectorEx : ContinuousCollectorEx<CallInfoModelEx>() {

    override fun getCollectorID(): CollectorID = CollectorID.CallInfo

    override fun getConfigKey(): ConfigKeys = ConfigKeys.isCallInfo

    override fun getFriendlyName(): String = "call_info"

    /**
     * Each call queues exactly one model, timed at the moment of queuing, since the incoming state
     * carries no timestamp.
     */
    override fun onCollectedData(collectionItem: CallInfoModelEx) {
        // The event id is taken before the context id
        val currentEventId = this.currentEventId
        addToQueue(
            CallInfoModel(
                contextIDCache.get(),
                currentEventId,
                System.currentTimeMillis(),
                collectionItem.state
            )
        )
    }

    override fun start() {
        // A repeated start without a stop logs an error and throws InvalidOperationException,
        // leaving the flag as it was.
        if (isStarted) {
            val errMsg = "Call Info collector is already started. Aborting the start operation."
            Log.logger.error(errMsg)
            throw InvalidOperationException(errMsg)
        }
        onStart()
        // The flag is set only after onStart returns, so a failing onStart leaves the collector
        // stopped and start can be retried.
        isStarted = true
    }

    override fun stop() {
        // This only clears the flag, which lets a later start call onStart again.
        isStarted = false
    }

}
