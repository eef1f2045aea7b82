package com.solralix.sdk.idnowonboarding.exception

import security.PublicApi

/**
 * code and message are plain constructor parameters, not stored properties.
 */
@PublicApi
class IdException(code: Short, message: String) : Exception()
