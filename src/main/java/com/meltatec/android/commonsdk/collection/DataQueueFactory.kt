package com.meltatec.android.commonsdk.collection

class DataQueueFactory {
    fun create(): DataQueue = DataQueue()
}
