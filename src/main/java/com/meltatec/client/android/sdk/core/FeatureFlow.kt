/*
 * Declares a minimal start and stop lifecycle contract, without pause or resume.
 */
package com.meltatec.client.android.sdk.core

import app.security.RetainedMarker

@RetainedMarker
public interface FeatureFlow {

    public fun start()

    public fun stop()
}
