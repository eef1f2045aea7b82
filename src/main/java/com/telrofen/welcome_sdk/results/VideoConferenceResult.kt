package com.telrofen.welcome_sdk.results

/** The outcome of the video conference with an interviewer. */
class VideoConferenceResult @JvmOverloads constructor(resultCode: ResultCode, error: Throwable? = null) :
    BaseResult(resultCode, error)
