/*
 * Callback contract for listeners told of each sent message, with its timing, category and
 * optional error.
 */
package com.meltatec.client.android.sdk.contract.events.wupInfoEvent

import app.security.Marker4
import com.meltatec.client.android.sdk.contract.events.IEventListener

@Marker4
interface IWupInfoEventListener : IEventListener {
    fun onWupInfoSent(event: BCWupInfoEvent)
}
