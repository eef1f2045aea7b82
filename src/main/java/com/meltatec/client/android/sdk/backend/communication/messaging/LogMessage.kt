package com.meltatec.client.android.sdk.backend.communication.messaging

import android.util.Base64
import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener
import org.json.JSONObject

/**
 * The library's own warnings and errors, sent as MessagePack in Base64.
 */
class LogMessage(
    resultHandler: ITransmissionResultListener,
    val data: JSONObject,
    private val jsonToMsgPack: JsonToMsgPack
) : Message(resultHandler) {
    override var isMandatory: Boolean = false

    override val formatted: String
        get() = Base64.encodeToString(jsonToMsgPack.convert(data), Base64.NO_WRAP)
}
