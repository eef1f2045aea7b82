package com.telrofen.welcome_sdk

/** A server-side validation an onboarding session asks for. */
enum class OnboardingValidationModule {
    ID_VALIDATION, LIVENESS, FACE_RECOGNITION, GOVERNMENT_VALIDATION
}
