package com.meltatec.client.android.sdk.backend.communication.messaging.wupMessages

import android.util.Base64
import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener
import com.meltatec.client.android.sdk.backend.communication.messaging.JsonToMsgPack
import com.meltatec.client.android.sdk.backend.communication.messaging.Message
import org.json.JSONObject

/**
 * Collected data, sent as MessagePack in Base64.
 */
class WupMessage(
    resultHandler: ITransmissionResultListener,
    val data: JSONObject,
    private val jsonToMsgPack: JsonToMsgPack
) : Message(resultHandler) {
    override var isMandatory: Boolean = true

    override val formatted: String
        get() = Base64.encodeToString(jsonToMsgPack.convert(data), Base64.NO_WRAP)
}
