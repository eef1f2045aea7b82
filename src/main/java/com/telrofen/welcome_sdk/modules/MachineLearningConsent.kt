package com.telrofen.welcome_sdk.modules

class MachineLearningConsent(val consentType: ConsentType) : BaseModule(Modules.ML_CONSENT) {

    enum class ConsentType {
        GDPR, US;

        companion object {
            @JvmStatic
            fun fromValue(value: String?): ConsentType = values().firstOrNull { it.name.equals(value, true) } ?: US
        }
    }

    class Builder {
        private var consentType = ConsentType.US
        fun setConsentType(value: ConsentType) = apply { consentType = value }
        fun build() = MachineLearningConsent(consentType)
    }
}
