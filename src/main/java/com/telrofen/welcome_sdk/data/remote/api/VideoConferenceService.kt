package com.telrofen.welcome_sdk.data.remote.api

/** The video conference server's calls; none of the calls brought in so far goes through it. */
interface VideoConferenceService
