package com.telrofen.welcome_sdk.results

/** The outcome of the video selfie acceptance: accepted or cancelled. */
class AcceptVideoSelfieResult(resultCode: ResultCode) : BaseResult(resultCode)
