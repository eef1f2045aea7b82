package com.telrofen.welcome_sdk.data.remote.beans

import androidx.core.util.Pair

/**
 * The government validation's results: its status (verdict, then the server's status code and message), the face
 * match's confidence and each OCR field's check.
 */
class GovernmentValidationResults(
    overallScoreAndResultStatus: Pair<String, ResultsStatus>?,
    val status: Pair<ResultsStatus, Pair<String, String>>?,
    val recognitionConfidence: Pair<String, ResultsStatus>?,
    val ocrValidationMap: Map<String, Pair<String, ResultsStatus>>
) : BaseResults(overallScoreAndResultStatus)
