/*
 * Enumerates step kinds as constants that can be passed through Java serialization.
 */
package com.solralix.sdk.idnowonboarding.model.step

import app.security.Marker4
import java.io.Serializable

@Marker4
enum class IDStepKind : Serializable{
    analizeDni,
    analizePassport,
    matchFaceZoom,
    matchEnrollFaceZoom,
    compareSignature,
    genericStep,
    genericImageStep,
    finishEnrollment,
    registerPhone,
    validateOtp
}
