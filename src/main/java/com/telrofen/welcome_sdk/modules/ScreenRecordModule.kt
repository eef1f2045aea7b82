package com.telrofen.welcome_sdk.modules

/** The modules whose screens the session's screen recording covers. */
enum class ScreenRecordModule {
    ID_FRONT, ID_BACK, FACE_MATCH
}
