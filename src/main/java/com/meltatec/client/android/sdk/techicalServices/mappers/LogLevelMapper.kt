/*
 * Translates log levels both ways between the public contract LogLevel and the common SDK's
 * ELogLevel, and map and revert are exact inverses, so a level survives a round trip unchanged.
 */
package com.meltatec.client.android.sdk.techicalServices.mappers

import com.meltatec.android.commonsdk.logging.ELogLevel
import com.meltatec.client.android.sdk.contract.LogLevel
import marker.SdkMarker

@SdkMarker
object LogLevelMapper {
    fun map(level: LogLevel): ELogLevel {
        // The when has no else branch, so a new constant in either enum stops compilation until
        // both functions cover it.
        return when (level) {
            // VERBOSE is the only level whose name differs; it corresponds to TRACE.
            LogLevel.VERBOSE -> ELogLevel.TRACE
            LogLevel.DEBUG -> ELogLevel.DEBUG
            LogLevel.INFO -> ELogLevel.INFO
            LogLevel.WARNING -> ELogLevel.WARNING
            LogLevel.ERROR -> ELogLevel.ERROR
            LogLevel.CRITICAL -> ELogLevel.CRITICAL
            LogLevel.OFF -> ELogLevel.OFF
        }
    }

    fun revert(level: ELogLevel): LogLevel {
        return when (level) {
            ELogLevel.TRACE -> LogLevel.VERBOSE
            ELogLevel.DEBUG -> LogLevel.DEBUG
            ELogLevel.INFO -> LogLevel.INFO
            ELogLevel.WARNING -> LogLevel.WARNING
            ELogLevel.ERROR -> LogLevel.ERROR
            ELogLevel.CRITICAL -> LogLevel.CRITICAL
            ELogLevel.OFF -> LogLevel.OFF
        }
    }
}
