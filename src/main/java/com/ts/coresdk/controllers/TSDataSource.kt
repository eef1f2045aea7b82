package com.ts.coresdk.controllers

import com.ts.coresdk.ITSModuleInfo

/** Where a module's entries wait until they are sent. */
interface TSDataSource {
    fun addData(entryIn: Any, coreSdk: ITSModuleInfo)
    fun addData(entriesIn: List<*>, coreSdk: ITSModuleInfo)
    fun fetchAndRemove(coreSdk: ITSModuleInfo): List<*>
    fun isEmpty(coreSdk: ITSModuleInfo): Boolean
    fun isNotEmpty(coreSdk: ITSModuleInfo): Boolean
    fun size(coreSdk: ITSModuleInfo): Int
}
