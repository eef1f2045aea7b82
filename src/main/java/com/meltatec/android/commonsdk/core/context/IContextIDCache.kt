/*
 * Declares reading, incrementing and resetting a single integer context ID.
 */
package com.meltatec.android.commonsdk.core.context

import annotations.Marker

@Marker
interface IContextIDCache {
    fun get(): Int
    fun increment()
    fun reset()
}
