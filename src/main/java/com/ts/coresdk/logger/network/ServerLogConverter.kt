/*
 * Turns stored log rows into server log entries one for one, copying severity, text, class name
 * and method name and giving every entry the fixed category "all".
 */
package com.ts.coresdk.logger.network

import android.content.Context
import com.ts.coresdk.ITSModuleInfo
import com.ts.coresdk.TSLog
import com.ts.coresdk.logger.db.TSLogEntity

object ServerLogConverter {

    fun convert(
        context: Context,
        info: ITSModuleInfo,
        data: List<TSLogEntity>):
            List<ServerLogEntry>

    {
        val result = mutableListOf<ServerLogEntry>()
        TSLog.d(context, info,"convert db logs to " +
                "server logs for  $data")
        // Input order is kept, and an empty list gives an empty result.
        for (datum in data) {
            result.add(
                ServerLogEntry(
                    severity = datum.severity,
                    text = datum.text,
                    category = "all",
                    className = datum.className,
                    methodName = datum.methodName
                )
            )
        }
        return result
    }

}
