package com.telrofen.welcome_sdk.modules

class VideoSelfie(
    val showTutorials: Boolean, val livenessEnabled: Boolean, val idScanEnabled: Boolean,
    val documentScanEnabled: Boolean, val voiceConsentEnabled: Boolean, val randomQuestionsEnabled: Boolean,
    val randomQuestionsCount: Int, val selfieMode: SelfieMode
) : BaseModule(Modules.VIDEO_ONBOARDING) {

    enum class SelfieMode { SELFIE_MATCH, FACE_MATCH }

    class Builder {
        private var showTutorials = true
        private var livenessEnabled = false
        private var idScanEnabled = false
        private var documentScanEnabled = false
        private var voiceConsentEnabled = false
        private var randomQuestionsEnabled = false
        private var randomQuestionsCount = 0
        private var selfieMode = SelfieMode.SELFIE_MATCH
        fun setShowTutorials(value: Boolean) = apply { showTutorials = value }
        fun setLivenessEnabled(value: Boolean) = apply { livenessEnabled = value }
        fun setIdScanEnabled(value: Boolean) = apply { idScanEnabled = value }
        fun setDocumentScanEnabled(value: Boolean) = apply { documentScanEnabled = value }
        fun setVoiceConsentEnabled(value: Boolean) = apply { voiceConsentEnabled = value }
        fun setRandomQuestionsEnabled(value: Boolean) = apply { randomQuestionsEnabled = value }
        fun setRandomQuestionsCount(value: Int) = apply { randomQuestionsCount = value }
        fun setSelfieMode(value: SelfieMode) = apply { selfieMode = value }
        fun build() = VideoSelfie(
            showTutorials, livenessEnabled, idScanEnabled, documentScanEnabled, voiceConsentEnabled,
            randomQuestionsEnabled, randomQuestionsCount, selfieMode
        )
    }
}
