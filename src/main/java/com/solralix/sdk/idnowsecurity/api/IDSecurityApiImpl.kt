package com.solralix.sdk.idnowsecurity.api

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.solralix.sdk.idnowsecurity.http.nodes.IDBaseUrl
import com.solralix.sdk.idnowsecurity.http.nodes.IDCredentials
import com.solralix.sdk.idnowsecurity.http.nodes.KeyValue
import com.solralix.sdk.idnowsecurity.http.request.CommitGenericStepRequest
import com.solralix.sdk.idnowsecurity.http.request.CommonParamsRequest
import com.solralix.sdk.idnowsecurity.http.request.CommonUserDataRequest
import com.solralix.sdk.idnowsecurity.http.request.DeviceDataRequest
import com.solralix.sdk.idnowsecurity.http.request.DeviceStatusRequest
import com.solralix.sdk.idnowsecurity.http.request.FinishEnrollmentRequest
import com.solralix.sdk.idnowsecurity.http.request.InitEnrollmentRequest
import com.solralix.sdk.idnowsecurity.http.request.OmmitingEnrollStepRequest
import com.solralix.sdk.idnowsecurity.http.request.RegisterPathRequest
import com.solralix.sdk.idnowsecurity.http.request.UpdateNotificationIdRequest
import com.solralix.sdk.idnowsecurity.http.response.FinishEnrollmentResponse
import com.solralix.sdk.idnowsecurity.http.response.InitEnrollmentResponse
import com.solralix.sdk.idnowsecurity.http.response.PushMessageResponse
import com.solralix.sdk.idnowsecurity.security.commonstore.IDCommonStorage
import com.solralix.sdk.idnowsecurity.security.ellipticnow.EllipticNow
import com.solralix.sdk.idnowsecurity.security.notifications.IDTransaction
import com.solralix.sdk.idnowsecurity.security.notifications.IDTransactionPersistence
import com.solralix.sdk.idnowsecurity.security.process.IDProcess
import java.security.GeneralSecurityException

class IDSecurityApiImpl : IDSecurityApi {

    class GenerateInitEnrollmentRequestResult(val initEnrollmentRequest: InitEnrollmentRequest)
    class GenerateCommitGenericStepRequestResult(val commitGenericStepRequest: CommitGenericStepRequest)
    class GenerateFinishEnrollmentRequestResult(val finishEnrollmentRequest: FinishEnrollmentRequest)
    class GenerateGetRegisterPathRequestResult(val registerPathRequest: RegisterPathRequest)
    class GenerateOmmitingEnrollStepRequestResult(val ommitingEnrollRequest: OmmitingEnrollStepRequest)
    class GenerateDeviceStatusRequestResult(val deviceStatusRequest: DeviceStatusRequest)

    /** What processing an answer did: its code and description, and whether the shared secret was stored. */
    class ProcessEnrollmentResult(val code: String, val description: String, val secretStored: Boolean)

    override fun initSDK(context: Context, activity: Activity, credentials: IDCredentials, baseUrl: IDBaseUrl) {
        Companion.credentials = credentials
        Companion.baseUrl = baseUrl
    }

    override fun getDeviceUUID(context: Context, activity: Activity): String = IDCommonStorage(context).getDeviceUUID()

    override fun generateInitEnrollmentRequest(context: Context, activity: Activity, commonParams: CommonParamsRequest, userData: CommonUserDataRequest, deviceData: DeviceDataRequest?, transactionData: ArrayList<KeyValue>?, userName: String, userLastName: String, extras: ArrayList<KeyValue>?) =
        GenerateInitEnrollmentRequestResult(InitEnrollmentRequest(commonParams, userData, deviceData, userName, userLastName,
            getDeviceUUID(context, activity), EllipticNow.generateSecp256r1PublicKey(), transactionData))

    override fun generateCommitGenericStepRequest(context: Context, activity: Activity, commonParams: CommonParamsRequest, userData: CommonUserDataRequest, transactionData: ArrayList<KeyValue>, pathId: String) =
        GenerateCommitGenericStepRequestResult(CommitGenericStepRequest().also {
            it.commonParamsRequest = commonParams
            it.commonUserDataRequest = userData
            it.transactionData = transactionData
            it.pathId = pathId
            it.uuidDevice = getDeviceUUID(context, activity)
        })

    override fun generateFinishEnrollmentRequest(context: Context, activity: Activity, commonParams: CommonParamsRequest, userData: CommonUserDataRequest, transactionData: ArrayList<KeyValue>?) =
        GenerateFinishEnrollmentRequestResult(FinishEnrollmentRequest(commonParams, userData, getDeviceUUID(context, activity),
            EllipticNow.generateSecp256r1PublicKey(), transactionData))

    override fun generateGetRegisterPathRequest(context: Context, activity: Activity, commonParams: CommonParamsRequest, userData: CommonUserDataRequest, segment: String, typeEnrollment: String, extras: ArrayList<KeyValue>?) =
        GenerateGetRegisterPathRequestResult(RegisterPathRequest().also {
            it.commonParamsRequest = commonParams
            it.commonUserDataRequest = userData
            it.segment = segment
            it.typeEnrollment = typeEnrollment
            it.uuidDevice = getDeviceUUID(context, activity)
        })

    override fun generateOmmittingEnrollStepRequest(context: Context, activity: Activity, commonParams: CommonParamsRequest, userData: CommonUserDataRequest, enrollStepToOmmit: String) =
        GenerateOmmitingEnrollStepRequestResult(OmmitingEnrollStepRequest(commonParams, userData, getDeviceUUID(context, activity), enrollStepToOmmit))

    override fun generateUpdateNotificationIdRequest(context: Context, activity: Activity, notificationId: String) =
        UpdateNotificationIdRequest(getDeviceUUID(context, activity), notificationId)

    override fun generateDeviceStatusRequest(context: Context, activity: Activity, commonParams: CommonParamsRequest, userData: CommonUserDataRequest, deviceData: DeviceDataRequest?) =
        GenerateDeviceStatusRequestResult(DeviceStatusRequest(commonParams, userData, getDeviceUUID(context, activity), deviceData))

    /** [messageSdk] is the transaction JSON of a push message; a readable one is kept for getTransactions. */
    override fun getMessage(context: Context, activity: Activity, messageSdk: String): PushMessageResponse {
        val transaction = try {
            Gson().fromJson(messageSdk, IDTransaction::class.java)
        } catch (e: JsonSyntaxException) {
            return PushMessageResponse(false, null, e.message ?: "")
        } ?: return PushMessageResponse(false, null, "empty message")
        IDTransactionPersistence().saveTransaction(context, transaction)
        return PushMessageResponse(true, transaction, "")
    }

    override fun processInitEnrollmentResponse(context: Context, activity: Activity, response: InitEnrollmentResponse) =
        ProcessEnrollmentResult(response.code, response.descriptionStr,
            storeSecret(response.serverEnrollmentKey) { IDProcess.processSHSSign(context, activity, it) })

    override fun processFinishEnrollmentResponse(context: Context, activity: Activity, response: FinishEnrollmentResponse): ProcessEnrollmentResult {
        if (response.seed.isNotEmpty()) IDCommonStorage(context).setSeed(response.seed)
        return ProcessEnrollmentResult(response.code, response.descriptionStr,
            storeSecret(response.serverEnrollmentKey2) { IDProcess.processSHSPush(context, activity, it) })
    }

    private fun storeSecret(serverKey: String, store: (String) -> Unit): Boolean {
        if (serverKey.isEmpty()) return false
        return try {
            store(serverKey)
            true
        } catch (e: IllegalArgumentException) {
            false
        } catch (e: IllegalStateException) {
            false
        } catch (e: GeneralSecurityException) {
            false
        }
    }

    companion object {
        var credentials: IDCredentials? = null
        var baseUrl: IDBaseUrl? = null
    }
}
