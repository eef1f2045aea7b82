package com.telrofen.welcome_sdk.ui.camera.id_validation.base

/** The side of the ID the validation has reached. */
enum class ValidationPhase {
    FRONT,
    BACK,
}
