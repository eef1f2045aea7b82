package com.zenrovan.vssh_bio_validation_library.utils.model

/** The request a ManagerResponse answers. */
enum class EnumAction {
    VALIDATE_HARDWARE_BIOMETRIC
}
