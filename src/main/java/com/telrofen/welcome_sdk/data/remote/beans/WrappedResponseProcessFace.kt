package com.telrofen.welcome_sdk.data.remote.beans

/** A face match sent for a recorded onboarding: the server's answer, or the error it failed with. */
class WrappedResponseProcessFace(val response: ResponseProcessFace?, val error: Throwable? = null)
