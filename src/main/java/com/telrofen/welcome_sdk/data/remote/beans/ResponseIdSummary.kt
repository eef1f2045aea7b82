package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's summary of the session's ID: each side's result and whether the back is needed. */
class ResponseIdSummary(
    val frontResult: AddResult?,
    val backResult: AddResult?,
    private val backIdRequired: Boolean,
    private val skipBackIdCapture: Boolean
) {
    fun isBackIdRequired() = backIdRequired

    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            ResponseIdSummary(
                it.optJSONObject("front")?.let(AddResult::fromJson), it.optJSONObject("back")?.let(AddResult::fromJson),
                it.optBoolean("backIdRequired"), it.optBoolean("skipBackIdCapture")
            )
        }

        /** Case 0: whether the back side's capture is skipped. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, mask: Int, seed: Int): Any? = (args[0] as ResponseIdSummary).skipBackIdCapture
    }
}
