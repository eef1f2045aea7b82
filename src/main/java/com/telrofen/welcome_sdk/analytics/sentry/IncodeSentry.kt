package com.telrofen.welcome_sdk.analytics.sentry

import io.sentry.Breadcrumb
import io.sentry.CheckIn
import io.sentry.Hint
import io.sentry.IHub
import io.sentry.ISentryClient
import io.sentry.ScopeCallback
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.TransactionContext
import io.sentry.TransactionOptions
import io.sentry.UserFeedback
import io.sentry.protocol.User

/**
 * The SDK's entry to Sentry: each call goes to the Sentry hub current at the time of the call.
 */
internal object IncodeSentry {
    val instance: IncodeSentry get() = this
    val isEnabled: Boolean get() = Sentry.isEnabled()
    val isHealthy: Boolean get() = Sentry.isHealthy()

    fun currentHub(): IHub = Sentry.getCurrentHub()
    fun close() = Sentry.close()
    fun addBreadcrumb(breadcrumb: Breadcrumb, hint: Hint?) = Sentry.addBreadcrumb(breadcrumb, hint)
    fun bindClient(client: ISentryClient) = Sentry.bindClient(client)
    fun captureCheckIn(checkIn: CheckIn) = Sentry.captureCheckIn(checkIn)
    fun captureEvent(event: SentryEvent, hint: Hint?) = Sentry.captureEvent(event, hint)
    fun captureEvent(event: SentryEvent, hint: Hint?, callback: ScopeCallback) = Sentry.captureEvent(event, hint, callback)
    fun captureException(throwable: Throwable, hint: Hint?) = Sentry.captureException(throwable, hint)
    fun captureException(throwable: Throwable, hint: Hint?, callback: ScopeCallback) =
        Sentry.captureException(throwable, hint, callback)
    fun captureMessage(message: String, level: SentryLevel) = Sentry.captureMessage(message, level)
    fun captureMessage(message: String, level: SentryLevel, callback: ScopeCallback) =
        Sentry.captureMessage(message, level, callback)
    fun captureUserFeedback(userFeedback: UserFeedback) = Sentry.captureUserFeedback(userFeedback)
    fun clearBreadcrumbs() = Sentry.clearBreadcrumbs()
    fun configureScope(callback: ScopeCallback) = Sentry.configureScope(callback)
    fun continueTrace(sentryTrace: String?, baggageHeaders: List<String>?) = Sentry.continueTrace(sentryTrace, baggageHeaders)
    fun endSession() = Sentry.endSession()
    fun flush(timeoutMillis: Long) = Sentry.flush(timeoutMillis)
    fun baggage() = Sentry.getBaggage()
    fun lastEventId() = Sentry.getLastEventId()
    fun traceparent() = Sentry.getTraceparent()
    fun isCrashedLastRun() = Sentry.isCrashedLastRun()
    fun popScope() = Sentry.popScope()
    fun pushScope() = Sentry.pushScope()
    fun removeExtra(key: String) = Sentry.removeExtra(key)
    fun removeTag(key: String) = Sentry.removeTag(key)
    fun reportFullyDisplayed() = Sentry.reportFullyDisplayed()
    fun setExtra(key: String, value: String) = Sentry.setExtra(key, value)
    fun setFingerprint(fingerprint: List<String>) = Sentry.setFingerprint(fingerprint)
    fun setLevel(level: SentryLevel?) = Sentry.setLevel(level)
    fun setTag(key: String, value: String) = Sentry.setTag(key, value)
    fun setTransaction(transaction: String?) = Sentry.setTransaction(transaction)
    fun setUser(user: User?) = Sentry.setUser(user)
    fun startSession() = Sentry.startSession()
    fun startTransaction(context: TransactionContext, options: TransactionOptions) = Sentry.startTransaction(context, options)
    fun traceHeaders() = Sentry.traceHeaders()
    fun withScope(callback: ScopeCallback) = Sentry.withScope(callback)
}
