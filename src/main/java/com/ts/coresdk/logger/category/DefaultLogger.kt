package com.ts.coresdk.logger.category

import android.content.Context
import com.ts.coresdk.ITSModuleInfo

/** The core SDK's own module, used where a layer logs or encrypts for itself. */
object DefaultLogger : ITSModuleInfo {
    override fun subSystemName(): String = "coresdk"
    override fun tenantID(): String = ""
    override fun version(): String = ""
    override fun endpointIgnoreList(context: Context): List<String>? = null
}
