/*
 * Keeps one queue per collector ID in the repository, building it with the factory on first
 * access, so append and get always work on the same queue for an ID.
 */
package com.meltatec.android.commonsdk.collection

import com.meltatec.android.commonsdk.backend.CollectionItem
import app.security.RetainedMarker

@RetainedMarker
class DataQueueService(
    private val dataQueueFactory: DataQueueFactory,
    private val dataQueueRepository: DataQueueRepository
) {
    // Returns the collector's queue, creating it through the factory on first use
    private fun getDataQueue(id: CollectorID): DataQueue =
        dataQueueRepository.getOrPut(id) { dataQueueFactory.create() }

    /**
     * Adds the item to the queue that get returns for this ID, creating that queue first if
     * needed.
     */
    fun <T : CollectionItem> append(collectorID: CollectorID, item: T) {
        getDataQueue(collectorID).enqueue(item)
    }

    fun get(collectorID: CollectorID): DataQueue = getDataQueue(collectorID)
}
