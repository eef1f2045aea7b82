package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's verdict on the whole session. */
data class ResponseResults(val overallStatus: ResultsStatus?, val overallScore: Double) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            ResponseResults(ResultsStatus.values().firstOrNull { status -> status.name == it.optString("overallStatus") },
                it.optDouble("overallScore", 0.0))
        }
    }
}
