package com.zenrovan.vssh_bio_validation_library.utils.model

enum class EnumErrorType {
    CUSTOM
}
