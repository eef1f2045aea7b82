/*
 * Implements Sentry's IHub as a singleton with no fields that forwards each call to IncodeSentry,
 * so code expecting an IHub drives IncodeSentry instead. Most methods call a matching IncodeSentry
 * member directly. The rest go through IncodeSentry.currentHub(), which is looked up on every
 * invocation, so they act on whatever hub IncodeSentry returns at that moment. Since the adapter
 * stores nothing, no call order is imposed by this class itself; every result and side effect
 * comes from IncodeSentry.
 */
package com.telrofen.welcome_sdk.analytics.sentry

import io.sentry.BaggageHeader
import io.sentry.Breadcrumb
import io.sentry.CheckIn
import io.sentry.Hint
import io.sentry.IHub
import io.sentry.ISentryClient
import io.sentry.ISpan
import io.sentry.ITransaction
import io.sentry.ProfilingTraceData
import io.sentry.ScopeCallback
import io.sentry.SentryEnvelope
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.SentryTraceHeader
import io.sentry.TraceContext
import io.sentry.TransactionContext
import io.sentry.TransactionOptions
import io.sentry.UserFeedback
import io.sentry.metrics.MetricsApi
import io.sentry.protocol.SentryId
import io.sentry.protocol.SentryTransaction
import io.sentry.protocol.User
import io.sentry.transport.RateLimiter

/**
 * The private constructor leaves the companion's instance as the only adapter; having no state,
 * one shared object serves all callers.
 */
internal class IncodeSentryHubAdapter private constructor() : IHub {

    companion object {
        @JvmStatic
        val instance = IncodeSentryHubAdapter()
    }

    override fun addBreadcrumb(breadcrumb: Breadcrumb) {
        // Supplies a fresh empty Hint so that both breadcrumb overloads reach IncodeSentry through
        // the same two-argument path.
        addBreadcrumb(breadcrumb, Hint())
    }

    override fun addBreadcrumb(breadcrumb: Breadcrumb, hint: Hint?) {
        IncodeSentry.addBreadcrumb(breadcrumb, hint)
    }

    override fun bindClient(client: ISentryClient) {
        IncodeSentry.bindClient(client)
    }

    override fun captureCheckIn(checkIn: CheckIn): SentryId {
        return IncodeSentry.captureCheckIn(checkIn)
    }

    override fun captureEnvelope(envelope: SentryEnvelope, hint: Hint?): SentryId {
        // Envelopes go to the current hub object rather than to a static IncodeSentry member; the
        // hub is fetched again on each call.
        return IncodeSentry.currentHub().captureEnvelope(envelope, hint)
    }

    override fun captureEvent(event: SentryEvent, hint: Hint?): SentryId {
        return IncodeSentry.captureEvent(event, hint)
    }

    override fun captureEvent(event: SentryEvent, hint: Hint?, callback: ScopeCallback): SentryId {
        return IncodeSentry.captureEvent(event, hint, callback)
    }

    override fun captureException(throwable: Throwable, hint: Hint?): SentryId {
        return IncodeSentry.captureException(throwable, hint)
    }

    override fun captureException(
        throwable: Throwable,
        hint: Hint?,
        callback: ScopeCallback
    ): SentryId {
        return IncodeSentry.captureException(throwable, hint, callback)
    }

    override fun captureMessage(message: String, level: SentryLevel): SentryId {
        return IncodeSentry.captureMessage(message, level)
    }

    override fun captureMessage(
        message: String,
        level: SentryLevel,
        callback: ScopeCallback
    ): SentryId {
        return IncodeSentry.captureMessage(message, level, callback)
    }

    override fun captureTransaction(
        transaction: SentryTransaction,
        traceContext: TraceContext?,
        hint: Hint?,
        profilingTraceData: ProfilingTraceData?
    ): SentryId {
        // Transaction capture also uses the current hub, passing the trace context, hint and
        // profiling data through unchanged, any of which may be null.
        return IncodeSentry.currentHub()
            .captureTransaction(transaction, traceContext, hint, profilingTraceData)
    }

    override fun captureUserFeedback(userFeedback: UserFeedback) {
        // Returning a Unit-typed call is the same as just calling it; the same pattern repeats in
        // the other Unit overrides below.
        return IncodeSentry.captureUserFeedback(userFeedback)
    }

    override fun clearBreadcrumbs() {
        return IncodeSentry.clearBreadcrumbs()
    }

    override fun clone(): IHub {
        // Returns a clone of the current hub, not another adapter, so the result does not forward
        // through this class.
        return IncodeSentry.currentHub().clone()
    }

    override fun configureScope(callback: ScopeCallback) {
        return IncodeSentry.configureScope(callback)
    }

    override fun continueTrace(sentryTrace: String?, baggageHeaders: List<String>?): TransactionContext? {
        return IncodeSentry.continueTrace(sentryTrace, baggageHeaders)
    }

    override fun close() {
        // Closes IncodeSentry.instance rather than the object returned by currentHub(), which the
        // hub-level methods in this class use.
        return IncodeSentry.instance.close()
    }

    override fun close(isRestarting: Boolean) {
        // isRestarting is dropped, so both close overloads end in the same call to
        // IncodeSentry.instance.close().
        return close()
    }

    override fun endSession() {
        return IncodeSentry.endSession()
    }

    override fun flush(timeoutMillis: Long) {
        return IncodeSentry.flush(timeoutMillis)
    }

    override fun getBaggage(): BaggageHeader? {
        return IncodeSentry.baggage()
    }

    override fun getLastEventId(): SentryId {
        return IncodeSentry.lastEventId()
    }

    override fun getOptions(): SentryOptions {
        // Options, rate limiter, span, transaction and metrics are all read from the current hub
        // at call time, so they reflect the hub IncodeSentry holds at that moment.
        return IncodeSentry.currentHub().options
    }

    override fun getRateLimiter(): RateLimiter? {
        return IncodeSentry.currentHub().rateLimiter
    }

    override fun getSpan(): ISpan? {
        return IncodeSentry.currentHub().span
    }

    override fun getTraceparent(): SentryTraceHeader? {
        return IncodeSentry.traceparent()
    }

    override fun getTransaction(): ITransaction? {
        return IncodeSentry.currentHub().transaction
    }

    override fun isCrashedLastRun(): Boolean? {
        return IncodeSentry.isCrashedLastRun()
    }

    override fun isEnabled(): Boolean {
        return IncodeSentry.isEnabled
    }

    override fun isHealthy(): Boolean {
        return IncodeSentry.isHealthy
    }

    override fun metrics(): MetricsApi {
        return IncodeSentry.currentHub().metrics()
    }

    override fun popScope() {
        return IncodeSentry.popScope()
    }

    override fun pushScope() {
        return IncodeSentry.pushScope()
    }

    override fun removeExtra(key: String) {
        return IncodeSentry.removeExtra(key)
    }

    override fun removeTag(key: String) {
        return IncodeSentry.removeTag(key)
    }

    override fun reportFullyDisplayed() {
        return IncodeSentry.reportFullyDisplayed()
    }

    override fun setExtra(key: String, value: String) {
        return IncodeSentry.setExtra(key, value)
    }

    override fun setFingerprint(fingerprint: MutableList<String>) {
        return IncodeSentry.setFingerprint(fingerprint)
    }

    override fun setLevel(level: SentryLevel?) {
        return IncodeSentry.setLevel(level)
    }

    override fun setSpanContext(throwable: Throwable, span: ISpan, transactionName: String) {
        // Span context is set on the current hub, like the other members that have no static
        // IncodeSentry counterpart in this class.
        return IncodeSentry.currentHub().setSpanContext(throwable, span, transactionName)
    }

    override fun setTag(key: String, value: String) {
        return IncodeSentry.setTag(key, value)
    }

    override fun setTransaction(transaction: String?) {
        return IncodeSentry.setTransaction(transaction)
    }

    override fun setUser(user: User?) {
        return IncodeSentry.setUser(user)
    }

    override fun startSession() {
        return IncodeSentry.startSession()
    }

    override fun startTransaction(
        transactionContext: TransactionContext,
        transactionOptions: TransactionOptions
    ): ITransaction {
        return IncodeSentry.startTransaction(transactionContext, transactionOptions)
    }

    @Deprecated("See reasoning from HubAdapter in the base Sentry repo.")
    override fun traceHeaders(): SentryTraceHeader? {
        // The suppression covers only the call to the deprecated IncodeSentry.traceHeaders. The
        // override itself stays marked deprecated for its own callers.
        @Suppress("DEPRECATION")
        return IncodeSentry.traceHeaders()
    }

    override fun withScope(callback: ScopeCallback) {
        return IncodeSentry.withScope(callback)
    }
}
