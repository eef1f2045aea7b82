package com.meltatec.android.commonsdk.logging

/**
 * The SDK's logger, writing to logcat the messages at or above its level.
 */
object Log {
    val logger = Logger()

    class Logger {
        var level = ELogLevel.INFO

        fun debug(message: String) = log(ELogLevel.DEBUG, message, null)

        fun info(message: String) = log(ELogLevel.INFO, message, null)

        fun warning(message: String) = log(ELogLevel.WARNING, message, null)

        fun error(message: String, throwable: Throwable? = null) = log(ELogLevel.ERROR, message, throwable)

        private fun log(messageLevel: ELogLevel, message: String, throwable: Throwable?) {
            if (level == ELogLevel.OFF || messageLevel < level) return
            val priority = when (messageLevel) {
                ELogLevel.DEBUG -> android.util.Log.DEBUG
                ELogLevel.INFO -> android.util.Log.INFO
                ELogLevel.WARNING -> android.util.Log.WARN
                else -> android.util.Log.ERROR
            }
            android.util.Log.println(priority, "meltatec", if (throwable == null) message else "$message\n${android.util.Log.getStackTraceString(throwable)}")
        }
    }
}
