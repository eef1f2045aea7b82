package com.solralix.sdk.idnowsecurity.http.response

import com.solralix.sdk.idnowsecurity.security.notifications.IDTransaction

/** A push message read by the SDK: the transaction it carries, or why it could not be read. */
class PushMessageResponse(val success: Boolean, val transaction: IDTransaction?, val description: String)
