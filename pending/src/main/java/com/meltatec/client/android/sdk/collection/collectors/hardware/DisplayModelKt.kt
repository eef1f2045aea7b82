/*
 * Supplies one lazily built placeholder DisplayModel, shared by every caller.
 */
@file:JvmName("DisplayModelKt")

package com.meltatec.client.android.sdk.collection.collectors.hardware

private val noDisplayPlaceholderModel: DisplayModel by lazy { DisplayModel(-1, 0, 0, 0f, 0f) }

/**
 * Returns the same instance on every call.
 */
fun getNoDisplayPlaceholderModel(): DisplayModel {
    return noDisplayPlaceholderModel
}
