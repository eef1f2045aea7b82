package com.telrofen.welcome_sdk.modules

class SelfieScan(
    val showTutorials: Boolean, val lensesCheckEnabled: Boolean, val maskCheckEnabled: Boolean,
    val streamFramesEnabled: Boolean, val autoCaptureTimeout: Int, val captureAttempts: Int,
    val assistedOnboardingEnabled: Boolean
) : BaseModule(Modules.SELFIE) {

    enum class FaceAuthMode { SERVER, LOCAL, HYBRID }

    class Builder {
        private var showTutorials = true
        private var lensesCheckEnabled = false
        private var maskCheckEnabled = false
        private var streamFramesEnabled = false
        private var autoCaptureTimeout = 0
        private var captureAttempts = 0
        private var assistedOnboardingEnabled = false
        fun setShowTutorials(value: Boolean) = apply { showTutorials = value }
        fun setLensesCheckEnabled(value: Boolean) = apply { lensesCheckEnabled = value }
        fun setMaskCheckEnabled(value: Boolean) = apply { maskCheckEnabled = value }
        fun setStreamFramesEnabled(value: Boolean) = apply { streamFramesEnabled = value }
        fun setAutoCaptureTimeout(value: Int) = apply { autoCaptureTimeout = value }
        fun setCaptureAttempts(value: Int) = apply { captureAttempts = value }
        fun setAssistedOnboardingEnabled() = apply { assistedOnboardingEnabled = true }
        fun build() = SelfieScan(
            showTutorials, lensesCheckEnabled, maskCheckEnabled, streamFramesEnabled, autoCaptureTimeout,
            captureAttempts, assistedOnboardingEnabled
        )
    }
}
