package com.meltatec.android.commonsdk.logging

/**
 * The SDK's logger, writing to logcat the messages at or above its level. It also keeps the last
 * warnings and errors, to be sent to the server.
 */
object Log {
    private const val MAX_ENTRIES = 100

    val logger = Logger()

    class LogEntry(val timestamp: Long, val level: ELogLevel, val message: String)

    class Logger {
        var level = ELogLevel.INFO
        private val entries = ArrayList<LogEntry>()

        /**
         * Returns the kept warnings and errors and forgets them.
         */
        @Synchronized
        fun drainEntries(): List<LogEntry> = ArrayList(entries).also { entries.clear() }

        fun debug(message: String) = log(ELogLevel.DEBUG, message, null)

        fun info(message: String) = log(ELogLevel.INFO, message, null)

        fun warning(message: String) = log(ELogLevel.WARNING, message, null)

        fun error(message: String, throwable: Throwable? = null) = log(ELogLevel.ERROR, message, throwable)

        private fun log(messageLevel: ELogLevel, message: String, throwable: Throwable?) {
            if (level == ELogLevel.OFF || messageLevel < level) return
            if (messageLevel >= ELogLevel.WARNING) {
                synchronized(this) {
                    if (entries.size == MAX_ENTRIES) entries.removeAt(0)
                    entries.add(LogEntry(System.currentTimeMillis(), messageLevel, message))
                }
            }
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
