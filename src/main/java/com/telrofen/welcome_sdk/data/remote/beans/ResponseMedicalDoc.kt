package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** What the server read from the session's medical insurance card; empty when the document is skipped. */
data class ResponseMedicalDoc(
    val rawData: String? = null,
    val member: String? = null,
    val memberId: String? = null,
    val provider: String? = null,
    val copayEr: String? = null,
    val copayOv: String? = null,
    val rxBin: String? = null,
    val rxPcn: String? = null
) : IResponseDocumentScan {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            fun text(key: String) = it.optString(key).ifEmpty { null }
            ResponseMedicalDoc(text("rawData"), text("member"), text("memberId"), text("provider"), text("copayEr"),
                text("copayOv"), text("rxBin"), text("rxPcn"))
        }
    }
}
