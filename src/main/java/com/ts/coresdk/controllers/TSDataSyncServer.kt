package com.ts.coresdk.controllers

import com.ts.coresdk.ITSModuleInfo

/** Sends stored entries of type [T] to a server; [R] is what the caller hands along. */
interface TSDataSyncServer<T, R> {
    fun sendDataToServer(entity: T, response: R?, info: ITSModuleInfo)
    fun sendDataToServer(entities: List<T>, responses: R?, info: ITSModuleInfo)
}
