/*
 * Base for messages that carry a transmission result listener, a mutable mandatory flag and
 * formatted text.
 */
package com.meltatec.client.android.sdk.backend.communication.messaging

import marker.Marker
import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener

@Marker
abstract class Message(val resultHandler: ITransmissionResultListener) {

    abstract var isMandatory: Boolean

    abstract val formatted: String
}
