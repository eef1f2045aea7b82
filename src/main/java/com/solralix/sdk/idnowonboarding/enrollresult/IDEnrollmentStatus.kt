/*
 * Declares a Serializable enum with three constants: R, MR and Error.
 */
package com.solralix.sdk.idnowonboarding.enrollresult

import security.PublicApi
import java.io.Serializable

@PublicApi
enum class IDEnrollmentStatus : Serializable {
    R, MR, Error
}
