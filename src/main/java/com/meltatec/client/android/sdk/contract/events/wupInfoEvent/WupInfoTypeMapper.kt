/*
 * Chooses the public category for a sent message from its runtime type.
 */
package com.meltatec.client.android.sdk.contract.events.wupInfoEvent

import app.security.Marker4
import com.meltatec.client.android.sdk.backend.communication.messaging.LogMessage
import com.meltatec.client.android.sdk.backend.communication.messaging.Message
import com.meltatec.client.android.sdk.backend.communication.messaging.wupMessages.WupMessage

@Marker4
object WupInfoTypeMapper {

    fun map(message: Message): BCWupInfoType {
        // WupMessage is tested first, so a message matching both types is reported as DATA; any
        // other Message subtype becomes INTERNAL.
        return when (message) {
            is WupMessage -> BCWupInfoType.DATA
            is LogMessage -> BCWupInfoType.LOG
            else -> BCWupInfoType.INTERNAL
        }
    }
}
