package com.meltatec.client.android.sdk.core.exceptions

/**
 * An operation called at a time or with a value that does not allow it.
 */
class InvalidOperationException(message: String) : RuntimeException(message)
