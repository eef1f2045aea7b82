/*
 * Declares four request generators for onboarding steps, each taking Context, Activity, a
 * CommonParamsRequest and nullable extras, with results nested in IDStepServicesImpl. The first
 * three share epochTime, method and url Strings; phone registration takes CommonUserDataRequest
 * and tokens instead.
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
interface IDStepServices {
    /**
     * Needs nothing beyond the shared epochTime, method and url strings.
     */
    fun generateAnalizeDniRequest(
        context: Context,
        activity: Activity,
        commonParamsRequest: CommonParamsRequest,
        epochTime: String,
        method: String,
        url: String,
        extras: ArrayList<KeyValue>?
    ): IDStepServicesImpl.GenerateAnalizeDniRequestResult

    /**
     * Has exactly the parameters of generateMatchFaceRequest and differs only in return type;
     * distanceMinimum is passed as a String.
     */
    fun generateMatchEnrollFaceRequest(
        context: Context,
        activity: Activity,
        commonParamsRequest: CommonParamsRequest,
        epochTime: String,
        method: String,
        url: String,
        faceCustomerBase64: String,
        faceDniBase64: String,
        distanceMinimum: String,
        extras: ArrayList<KeyValue>?
    ): IDStepServicesImpl.GenerateMatchEnrollFaceRequestResult

    fun generateMatchFaceRequest(
        context: Context,
        activity: Activity,
        commonParamsRequest: CommonParamsRequest,
        epochTime: String,
        method: String,
        url: String,
        faceCustomerBase64: String,
        faceDniBase64: String,
        distanceMinimum: String,
        extras: ArrayList<KeyValue>?
    ): IDStepServicesImpl.GenerateMatchFaceRequestResult

    /**
     * clientRequest is non-null while extras may be null, so callers with nothing to send must
     * pass an empty clientRequest list.
     */
    fun generateRegisterPhoneRequest(
        context: Context,
        activity: Activity,
        commonParamsRequest: CommonParamsRequest,
        commonUserDataRequest : CommonUserDataRequest,
        accessToken: String,
        idTokenAPI: String,
        clientRequest: ArrayList<KeyValue>,
        extras: ArrayList<KeyValue>?
    ): IDStepServicesImpl.GenerateRegisterPhoneRequestResult

}
