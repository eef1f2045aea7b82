package com.telrofen.welcome_sdk.data.remote.beans

import androidx.core.util.Pair

/** A check's results as the results screens show them: its overall score and the verdict on it. */
open class BaseResults(val overallScoreAndResultStatus: Pair<String, ResultsStatus>?) {
    val overallScore: String?
        get() = overallScoreAndResultStatus?.first
    val overallStatusIconResId: Int
        get() = overallScoreAndResultStatus!!.second.iconResId
    val overallStatusColorResId: Int
        get() = overallScoreAndResultStatus!!.second.colorResId
    val overallStatusIsPositive: Boolean
        get() = overallScoreAndResultStatus?.second?.isPositive == true
}
