package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** A face template kept by the server, with the visit mode it was made for. */
class ResponseFaceTemplate(val templateId: String, private val visitMode: String) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            ResponseFaceTemplate(it.optString("templateId"), it.optString("visitMode"))
        }

        /** Case 0: the visit mode. */
        @JvmStatic
        fun dispatch(args: Array<out Any?>, key: Int, mask: Int, seed: Int): Any? = (args[0] as ResponseFaceTemplate).visitMode
    }
}
