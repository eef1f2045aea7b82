package com.meltatec.client.android.sdk.core

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.logging.Log
import com.meltatec.client.android.sdk.collection.mapExternalToInternalCollectorsIds
import com.meltatec.client.android.sdk.contract.BCCollectorID

/**
 * Maps to internal ids, then drops each one whose name appears in names, logging a warning for
 * every dropped id.
 */
@RetainedMarker
private fun List<BCCollectorID>.filterNotOverlapping(
    names: List<String>
): List<CollectorID> {
    return this.mapExternalToInternalCollectorsIds()
        .filter { collector ->
            val alreadyExists = names.contains(collector.name)

            if (alreadyExists) Log.logger.warning("Ignoring an attempt to disable an external collector: ${collector.name}")

            !alreadyExists
        }
}
