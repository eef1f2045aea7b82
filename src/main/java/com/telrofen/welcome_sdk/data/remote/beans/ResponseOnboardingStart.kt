package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's answer to an onboarding start or resume: the session, its user and where the flow stands. */
class ResponseOnboardingStart(
    val token: String?,
    val userRefId: String?,
    val attemptCount: Int = 0,
    val stepIndex: Int = 0,
    val isVerified: Boolean = false,
    val totalSteps: Int = 0,
    val completedSteps: Int = 0,
    val configurationId: String? = null,
    val interviewId: String? = null,
    val interviewCode: String? = null,
    val isOptInEnabled: Boolean = false
) {
    constructor(totalSteps: Int, completedSteps: Int, attemptCount: Int, stepIndex: Int, verified: Boolean, configurationId: String?) :
        this(null, null, attemptCount, stepIndex, verified, totalSteps, completedSteps, configurationId)

    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            ResponseOnboardingStart(
                it.optString("token").ifEmpty { null }, it.optString("userRefId").ifEmpty { null },
                it.optInt("attemptCount"), it.optInt("stepIndex"), it.optBoolean("verified"), it.optInt("totalSteps"),
                it.optInt("completedSteps"), it.optString("configurationId").ifEmpty { null },
                it.optString("interviewId").ifEmpty { null }, it.optString("interviewCode").ifEmpty { null },
                it.optBoolean("optInEnabled")
            )
        }

        /** Case 0: the flow's step count, case 2: the steps done; otherwise its configuration id. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, mask: Int, seed: Int): Any? {
            val start = args[0] as ResponseOnboardingStart
            return when (key + mask) {
                0 -> start.totalSteps
                2 -> start.completedSteps
                else -> start.configurationId
            }
        }
    }
}
