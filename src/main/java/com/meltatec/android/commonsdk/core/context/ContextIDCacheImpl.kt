/*
 * Keeps one shared integer context ID in an AtomicInteger that starts at zero; increment adds one
 * and reset sets it back to zero.
 */
package com.meltatec.android.commonsdk.core.context

import annotations.Marker
import java.util.concurrent.atomic.AtomicInteger

@Marker
object ContextIDCacheImpl : IContextIDCache {

    private val contextID = AtomicInteger(0)
    override fun get(): Int = contextID.get()

    override fun increment() {
        contextID.incrementAndGet()
    }

    override fun reset() {
        contextID.set(0)
    }

}
