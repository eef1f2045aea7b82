package com.ts.coresdk.network.interceptor

import android.content.Context
import com.ts.coresdk.ITSModuleInfo
import com.ts.coresdk.TSLog
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Forwards each HTTP log line to TSLog at debug level, prefixed with "Server " and tagged with the
 * given context and module info.
 */
internal class ServerLogger(private val context: Context, private val moduleInfo: ITSModuleInfo) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        TSLog.d(context, moduleInfo, "Server $message")
    }
}
