/*
 * Wraps reading and replacing the JVM-wide default uncaught exception handler behind an interface
 * whose default methods call Thread directly. Adapter is a singleton that overrides them only to
 * call those defaults.
 */
package com.telrofen.welcome_sdk.analytics.sentry

internal interface SentryUncaughtExceptionHandler {

    fun getDefaultUncaughtExceptionHandler(): Thread.UncaughtExceptionHandler? {
        return Thread.getDefaultUncaughtExceptionHandler()
    }

    fun setDefaultUncaughtExceptionHandler(handler: Thread.UncaughtExceptionHandler?) {
        // Passing null removes the JVM default handler.
        return Thread.setDefaultUncaughtExceptionHandler(handler)
    }

    class Adapter private constructor() : SentryUncaughtExceptionHandler {

        companion object {
            @JvmStatic
            val instance = Adapter()
        }

        override fun getDefaultUncaughtExceptionHandler(): Thread.UncaughtExceptionHandler? {
            return super.getDefaultUncaughtExceptionHandler()
        }

        override fun setDefaultUncaughtExceptionHandler(handler: Thread.UncaughtExceptionHandler?) {
            return super.setDefaultUncaughtExceptionHandler(handler)
        }
    }
}
