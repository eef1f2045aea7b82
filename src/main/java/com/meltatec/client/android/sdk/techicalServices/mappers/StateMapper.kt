/*
 * Converts the internal lifecycle State into the public contract State, sending each constant to
 * the one with the same name, so outside code sees lifecycle status without the core type.
 */
package com.meltatec.client.android.sdk.techicalServices.mappers

import com.meltatec.client.android.sdk.contract.State
import marker.SdkMarker

@SdkMarker
object StateMapper {
    fun map(state: com.meltatec.client.android.sdk.core.lifecycle.State): State {
        // With no else branch, a new lifecycle state fails compilation until it is mapped here.
        return when (state) {
            com.meltatec.client.android.sdk.core.lifecycle.State.STOPPED -> State.STOPPED
            com.meltatec.client.android.sdk.core.lifecycle.State.STARTING -> State.STARTING
            com.meltatec.client.android.sdk.core.lifecycle.State.STARTED -> State.STARTED
            com.meltatec.client.android.sdk.core.lifecycle.State.PAUSED -> State.PAUSED
            com.meltatec.client.android.sdk.core.lifecycle.State.FAULTED -> State.FAULTED
        }
    }
}
