package com.meltatec.client.android.sdk.contract.events.wupInfoEvent

import com.meltatec.android.commonsdk.events.IEvent
import com.meltatec.client.android.sdk.backend.communication.messaging.Message
import java.util.Date

/**
 * Published after each message sent; error is null when the server took it.
 */
class WupInfoEvent(
    val timeBeforeRequest: Date,
    val timeAfterResponse: Date,
    val wupMessage: Message,
    val error: Throwable?
) : IEvent
