/*
 * Generic contract for typed event handlers; handle receives one event of type T.
 */
package com.meltatec.client.android.sdk.events

import app.security.RetainedMarker
import com.meltatec.client.android.sdk.core.exceptions.UnsupportedAPIException

@RetainedMarker
interface IEventHandler<T> {
    /**
     * Makes these exceptions checked for Java callers; Kotlin callers need not catch them.
     */
    @Throws(
        UnsupportedAPIException::class,
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InterruptedException::class,
        NoSuchMethodException::class
    )
    fun handle(event: T)
}
