package com.telrofen.welcome_sdk.results

/** How a module of the flow ended. */
enum class ResultCode {
    SUCCESS, ERROR, USER_CANCELLED, EMULATOR_DETECTED, GENERAL_ERROR
}
