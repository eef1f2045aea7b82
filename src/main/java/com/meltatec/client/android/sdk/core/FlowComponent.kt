/*
 * A lifecycle contract that adds pause and resume to start and stop; SystemBootstrapper implements
 * it.
 */
package com.meltatec.client.android.sdk.core

import app.security.RetainedMarker

@RetainedMarker
public interface FlowComponent {

    public fun start()

    public fun stop()

    public fun pause()

    public fun resume()
}
