/*
 * Declares two generate calls, Get and Update, for enrollment reintent news. Each takes the
 * Android Context and Activity, common parameter and user-data requests, and nullable extras, and
 * returns a result type nested in IDReintentServicesImpl.
 */
package com.solralix.sdk.idnowonboarding.model.api

import android.app.Activity
import android.content.Context

import com.solralix.sdk.idnowsecurity.http.nodes.KeyValue
import com.solralix.sdk.idnowsecurity.http.request.CommonParamsRequest
import com.solralix.sdk.idnowsecurity.http.request.CommonUserDataRequest

import java.util.ArrayList

import security.PublicApi

@PublicApi
interface IDReintentServices {
    /**
     * extras is nullable, so callers may pass null instead of an empty list.
     */
    fun generateGetEnrollmentReintenNews(
        context: Context,
        activity: Activity,
        commonParamsRequest: CommonParamsRequest,
        commonUserDataRequest : CommonUserDataRequest,
        extras: ArrayList<KeyValue>?
    ): IDReintentServicesImpl.GenerateGetEnrollmentReintentNewsResult

    /**
     * Takes the Get parameters plus three non-null Strings: enrollKey, imageToValidate and
     * transactionToken.
     */
    fun generateUpdateEnrollmentReintenNews(
        context: Context,
        activity: Activity,
        commonParamsRequest: CommonParamsRequest,
        commonUserDataRequest : CommonUserDataRequest,
        enrollKey : String,
        imageToValidate : String,
        transactionToken : String,
        extras: ArrayList<KeyValue>?
    ): IDReintentServicesImpl.GenerateUpdateEnrollmentReintentNewsResult
}
