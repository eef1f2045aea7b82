package com.solralix.sdk.idnowsecurity.http.request

import com.solralix.sdk.idnowsecurity.http.nodes.KeyValue

/** Starts an enrollment; [publicKey] is the device's secp256r1 key for the signing secret. */
class InitEnrollmentRequest(
    var commonParamsRequest: CommonParamsRequest,
    var commonUserDataRequest: CommonUserDataRequest,
    var deviceData: DeviceDataRequest?,
    var userName: String,
    var userLastName: String,
    var uuidDevice: String,
    var publicKey: String,
    var transactionData: ArrayList<KeyValue>?,
)

/** Ends an enrollment; [publicKey] is the device's secp256r1 key for the push secret. */
class FinishEnrollmentRequest(
    var commonParamsRequest: CommonParamsRequest,
    var commonUserDataRequest: CommonUserDataRequest,
    var uuidDevice: String,
    var publicKey: String,
    var transactionData: ArrayList<KeyValue>?,
)

class OmmitingEnrollStepRequest(
    var commonParamsRequest: CommonParamsRequest,
    var commonUserDataRequest: CommonUserDataRequest,
    var uuidDevice: String,
    var enrollStepToOmmit: String,
)

class DeviceStatusRequest(
    var commonParamsRequest: CommonParamsRequest,
    var commonUserDataRequest: CommonUserDataRequest,
    var uuidDevice: String,
    var deviceData: DeviceDataRequest?,
)

class UpdateNotificationIdRequest(var uuidDevice: String, var notificationId: String)
