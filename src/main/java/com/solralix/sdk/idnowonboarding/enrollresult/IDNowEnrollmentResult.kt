package com.solralix.sdk.idnowonboarding.enrollresult

import com.solralix.sdk.idnowsecurity.http.nodes.EnrollPath
import java.io.Serializable

/** The outcome of an onboarding: its status, the seed and the steps taken with their metadata. */
class IDNowEnrollmentResult(
    var status: IDEnrollmentStatus,
    var seed: String,
    var enrollMap: IDEnrollMap,
) : Serializable

class IDEnrollMap(var stepTrail: ArrayList<EnrollPath> = arrayListOf()) : Serializable
