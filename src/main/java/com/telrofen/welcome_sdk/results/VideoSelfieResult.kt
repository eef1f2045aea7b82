package com.telrofen.welcome_sdk.results

/** The outcome of the video selfie: whether its video reached the server. */
class VideoSelfieResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val videoUploaded: Boolean = false
) : BaseResult(resultCode, error)
