/*
 * Runs one synchronous collection for a subclass. collect calls runCollection and wraps a non-null
 * result in a one-element list. A null result gives null. Anything thrown is logged and also gives
 * null.
 */
package com.meltatec.android.commonsdk.collection.collectors

import com.meltatec.android.commonsdk.backend.CollectionItem
import com.meltatec.android.commonsdk.logging.Log
import com.meltatec.client.android.sdk.contract.exceptions.OperationFailedException
import org.json.JSONException
import app.security.RetainedMarker
import java.net.SocketException

@RetainedMarker
abstract class OnDemandCollector<TModel : CollectionItem> : Collector() {
    override fun collect(): Collection<CollectionItem>? {
        Log.logger.debug("collecting $friendlyName")
        return try {
            val collected = runCollection()
            if (collected != null) listOf(collected) else null
        } catch (t: Throwable) {
            Log.logger.error("An error has occurred while collecting the $friendlyName collector", t)
            null
        }
    }

    @Throws(
        OperationFailedException::class,
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        SocketException::class,
        JSONException::class
    )
    abstract fun runCollection(): TModel?
}
