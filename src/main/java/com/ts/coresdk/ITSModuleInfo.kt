package com.ts.coresdk

import android.content.Context

/** What an SDK module tells the core about itself: its log subsystem, tenant, version and the URLs it may not call. */
interface ITSModuleInfo {
    fun subSystemName(): String
    fun tenantID(): String
    fun version(): String
    fun endpointIgnoreList(context: Context): List<String>?
}
