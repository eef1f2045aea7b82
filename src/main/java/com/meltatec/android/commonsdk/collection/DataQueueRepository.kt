package com.meltatec.android.commonsdk.collection

/**
 * One queue per collector ID.
 */
class DataQueueRepository {
    private val queues = LinkedHashMap<CollectorID, DataQueue>()

    @Synchronized
    fun getOrPut(id: CollectorID, create: () -> DataQueue): DataQueue = queues.getOrPut(id, create)
}
