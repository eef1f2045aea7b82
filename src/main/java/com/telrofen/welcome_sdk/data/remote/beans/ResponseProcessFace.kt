package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.ResultCode
import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's face match: its score, whether the face was live, and an existing identity it matched. */
data class ResponseProcessFace(val score: Double, val isLive: Boolean, val identityId: String, val isExistingUser: Boolean) {
    /** The face match's result for the given IDs, with the given match score. */
    fun toFaceMatchResult(idCategories: List<IdCategory>, matchType: FaceMatch.MatchType, score: Double) = FaceMatchResult(
        ResultCode.SUCCESS, matchType = matchType, matchFacesScore = score, liveFaceScore = if (isLive) 1.0 else 0.0,
        existingUser = isExistingUser, idCategories = idCategories
    )

    companion object : ResponseMapper {
        @JvmStatic
        fun createFaceMatchResult(face: ResponseProcessFace, idCategories: List<IdCategory>, matchType: FaceMatch.MatchType) =
            face.toFaceMatchResult(idCategories, matchType, face.score)

        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            ResponseProcessFace(it.optDouble("score", 0.0), it.optBoolean("isLive"), it.optString("identityId"), it.optBoolean("existingUser"))
        }
    }
}
