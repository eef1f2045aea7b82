package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import org.json.JSONObject

/** The settings of a workflow node, read from its JSON by name. */
class WorkflowModuleConfiguration(private val json: JSONObject) {
    private fun flag(name: String) = json.optBoolean(name)
    private fun number(name: String) = json.optInt(name)

    fun getShowTutorials() = flag("showTutorials")
    fun getShowIdTutorials() = flag("showIdTutorials")
    fun getShowVideoTutorials() = flag("showVideoTutorials")
    fun getShowAddress() = flag("showAddress")
    fun getShowTaxId() = flag("showTaxId")
    fun getShowInitialDataConfirmationScreen() = flag("showInitialDataConfirmationScreen")
    fun getSkipAnimation() = flag("skipAnimation")
    fun getEditableOcr() = flag("editableOcr")
    fun getDownloadDocument() = flag("downloadDocument")
    fun getUploadDocument() = flag("uploadDocument")
    fun getVerifyName() = flag("verifyName")
    fun getVerifyEmail() = flag("verifyEmail")
    fun getVerifyAddress() = flag("verifyAddress")
    fun getVerifyPhone() = flag("verifyPhone")
    fun getVerifyTaxId() = flag("verifyTaxId")
    fun getVerifyDateOfBirth() = flag("verifyDateOfBirth")
    fun getVerifyNationality() = flag("verifyNationality")
    fun isAssistedOnboardingEnabled() = flag("assistedOnboarding")
    fun isFaceMatchAnimationEnabled() = flag("faceMatchAnimation")
    fun isFaceMatchMode() = flag("faceMatchMode")
    fun isIdScanEnabled() = flag("idScan")
    fun isIdStreamFramesEnabled() = flag("idStreamFrames")
    fun isLivenessEnabled() = flag("liveness")
    fun isMaskCheckEnabled() = flag("maskCheck")
    fun isOtpVerificationEnabled() = flag("otpVerification")
    fun isPassport() = flag("passport")
    fun isShowNfcSymbolConfirmationScreen() = flag("showNfcSymbolConfirmationScreen")
    fun isStreamFramesEnabled() = flag("streamFrames")
    fun getAutoCaptureTimeout() = number("autoCaptureTimeout")
    fun getCaptureAttempts() = number("captureAttempts")
    fun getIdAutoCaptureTimeout() = number("idAutoCaptureTimeout")
    fun getIdCaptureAttempts() = number("idCaptureAttempts")
    fun getRandomQuestionsCount() = number("randomQuestionsCount")
    fun getContent(): String = json.optString("content")
    fun getMatchType() = FaceMatch.MatchType.fromValue(json.optString("matchType"))
    fun getRank(): IdRank = if (json.optString("rank") == IdRank.SECOND.name) IdRank.SECOND else IdRank.FIRST
    fun getDateOfBirthSource() = EKYC.DataInputSource.fromValue(json.optString("dateOfBirthSource"))
    fun getScreens(): List<DynamicForms.Screen> = json.optJSONArray("screens")?.let { DynamicFormsResponseParser.parse(it) }.orEmpty()

    companion object {
        /** The settings read through the packed-call entry, by case number. */
        @JvmStatic
        fun resolveValue(args: Array<Any?>, key: Int, mask: Int, seed: Int): Any? {
            val configuration = args[0] as WorkflowModuleConfiguration
            return when (key + mask) {
                0 -> configuration.flag("id")
                1 -> configuration.flag("documentScan")
                2 -> configuration.json.optString("title")
                3 -> MachineLearningConsent.ConsentType.fromValue(configuration.json.optString("consentType"))
                4 -> configuration.flag("voiceConsent")
                5 -> configuration.flag("lensesCheck")
                6 -> EKYC.DataInputSource.fromValue(configuration.json.optString("addressSource"))
                7 -> configuration.flag("processNfcData")
                8 -> configuration.flag("showBusinessName")
                else -> EKYC.DataInputSource.fromValue(configuration.json.optString("nameSource"))
            }
        }
    }
}
