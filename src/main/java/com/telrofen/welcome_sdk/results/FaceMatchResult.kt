package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.modules.FaceMatch

/** The outcome of the face match: its scores, whether the user is known already, and the IDs it covered. */
class FaceMatchResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val matchType: FaceMatch.MatchType? = null,
    @JvmField val goldCoinScore: Double = 0.0,
    @JvmField val liveFaceScore: Double = 0.0,
    @JvmField val superGoldCoinScore: Double = 0.0,
    @JvmField val matchFacesScore: Double = 0.0,
    @JvmField val existingUser: Boolean = false,
    @JvmField val idCategories: List<IdCategory> = emptyList()
) : BaseResult(resultCode, error)
