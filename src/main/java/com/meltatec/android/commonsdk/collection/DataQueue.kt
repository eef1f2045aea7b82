package com.meltatec.android.commonsdk.collection

import com.meltatec.android.commonsdk.backend.CollectionItem

/**
 * Items waiting to be sent, oldest first.
 */
class DataQueue {
    private val items = ArrayList<CollectionItem>()

    @Synchronized
    fun enqueue(item: CollectionItem) {
        items.add(item)
    }

    /**
     * Returns the queued items and empties the queue.
     */
    @Synchronized
    fun dequeueAll(): List<CollectionItem> = ArrayList(items).also { items.clear() }
}
