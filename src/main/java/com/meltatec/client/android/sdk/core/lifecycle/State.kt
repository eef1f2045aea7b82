/*
 * Names the five lifecycle states, from stopped through starting and started to paused or faulted.
 */
package com.meltatec.client.android.sdk.core.lifecycle

import marker.Marker

@Marker
enum class State {
    STOPPED,
    STARTING,
    STARTED,
    PAUSED,
    FAULTED
}
