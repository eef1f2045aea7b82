package com.telrofen.welcome_sdk

/** What an onboarding session is started or resumed with. */
class SessionConfig private constructor(
    val interviewId: String?,
    val configurationId: String?,
    val validationModuleList: List<OnboardingValidationModule>?,
    val queueName: String?,
    val externalId: String?,
    val externalCustomerId: String?,
    val externalToken: String?
) {
    class Builder {
        private var interviewId: String? = null
        private var configurationId: String? = null
        private var validationModuleList: List<OnboardingValidationModule>? = null
        private var queueName: String? = null
        private var externalId: String? = null
        private var externalCustomerId: String? = null
        private var externalToken: String? = null
        fun setInterviewId(value: String?) = apply { interviewId = value }
        fun setConfigurationId(value: String?) = apply { configurationId = value }
        fun setValidationModuleList(value: List<OnboardingValidationModule>?) = apply { validationModuleList = value }
        fun setQueueName(value: String?) = apply { queueName = value }
        fun setExternalId(value: String?) = apply { externalId = value }
        fun setExternalCustomerId(value: String?) = apply { externalCustomerId = value }
        fun setExternalToken(value: String?) = apply { externalToken = value }
        fun build() = SessionConfig(
            interviewId, configurationId, validationModuleList, queueName, externalId, externalCustomerId, externalToken
        )
    }
}
