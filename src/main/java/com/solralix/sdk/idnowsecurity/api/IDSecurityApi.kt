package com.solralix.sdk.idnowsecurity.api

import android.app.Activity
import android.content.Context
import com.solralix.sdk.idnowsecurity.http.nodes.IDBaseUrl
import com.solralix.sdk.idnowsecurity.http.nodes.IDCredentials
import com.solralix.sdk.idnowsecurity.http.nodes.KeyValue
import com.solralix.sdk.idnowsecurity.http.request.CommonParamsRequest
import com.solralix.sdk.idnowsecurity.http.request.CommonUserDataRequest
import com.solralix.sdk.idnowsecurity.http.request.DeviceDataRequest
import com.solralix.sdk.idnowsecurity.http.request.UpdateNotificationIdRequest
import com.solralix.sdk.idnowsecurity.http.response.FinishEnrollmentResponse
import com.solralix.sdk.idnowsecurity.http.response.InitEnrollmentResponse
import com.solralix.sdk.idnowsecurity.http.response.PushMessageResponse

/**
 * The device-security SDK: it builds the requests that the app sends to the security server and reads the
 * answers that the app hands back; it sends nothing itself.
 */
interface IDSecurityApi {
    fun initSDK(context: Context, activity: Activity, credentials: IDCredentials, baseUrl: IDBaseUrl)
    fun getDeviceUUID(context: Context, activity: Activity): String
    fun generateInitEnrollmentRequest(context: Context, activity: Activity, commonParams: CommonParamsRequest, userData: CommonUserDataRequest, deviceData: DeviceDataRequest?, transactionData: ArrayList<KeyValue>?, userName: String, userLastName: String, extras: ArrayList<KeyValue>?): IDSecurityApiImpl.GenerateInitEnrollmentRequestResult
    fun generateCommitGenericStepRequest(context: Context, activity: Activity, commonParams: CommonParamsRequest, userData: CommonUserDataRequest, transactionData: ArrayList<KeyValue>, pathId: String): IDSecurityApiImpl.GenerateCommitGenericStepRequestResult
    fun generateFinishEnrollmentRequest(context: Context, activity: Activity, commonParams: CommonParamsRequest, userData: CommonUserDataRequest, transactionData: ArrayList<KeyValue>?): IDSecurityApiImpl.GenerateFinishEnrollmentRequestResult
    fun generateGetRegisterPathRequest(context: Context, activity: Activity, commonParams: CommonParamsRequest, userData: CommonUserDataRequest, segment: String, typeEnrollment: String, extras: ArrayList<KeyValue>?): IDSecurityApiImpl.GenerateGetRegisterPathRequestResult
    fun generateOmmittingEnrollStepRequest(context: Context, activity: Activity, commonParams: CommonParamsRequest, userData: CommonUserDataRequest, enrollStepToOmmit: String): IDSecurityApiImpl.GenerateOmmitingEnrollStepRequestResult
    fun generateUpdateNotificationIdRequest(context: Context, activity: Activity, notificationId: String): UpdateNotificationIdRequest
    fun generateDeviceStatusRequest(context: Context, activity: Activity, commonParams: CommonParamsRequest, userData: CommonUserDataRequest, deviceData: DeviceDataRequest?): IDSecurityApiImpl.GenerateDeviceStatusRequestResult
    fun getMessage(context: Context, activity: Activity, messageSdk: String): PushMessageResponse
    fun processInitEnrollmentResponse(context: Context, activity: Activity, response: InitEnrollmentResponse): IDSecurityApiImpl.ProcessEnrollmentResult
    fun processFinishEnrollmentResponse(context: Context, activity: Activity, response: FinishEnrollmentResponse): IDSecurityApiImpl.ProcessEnrollmentResult
}
