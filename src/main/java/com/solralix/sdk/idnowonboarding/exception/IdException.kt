package com.solralix.sdk.idnowonboarding.exception

import security.PublicApi

/**
 * code is a stored property; message is passed on to Exception.
 */
@PublicApi
class IdException(val code: Short, message: String) : Exception(message)
