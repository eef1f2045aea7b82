package com.dalvotec.daviviendaapp.bridges.solralix

import android.app.Activity

import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.uimanager.IllegalViewOperationException
import com.google.gson.Gson
import com.solralix.sdk.idnowsecurity.api.IDSecurityApiImpl
import com.solralix.sdk.idnowsecurity.http.request.CommonParamsRequest
import com.solralix.sdk.idnowsecurity.http.request.CommonUserDataRequest
import com.solralix.sdk.idnowsecurity.http.request.UpdateNotificationIdRequest
import com.solralix.sdk.idnowsecurity.http.response.PushMessageResponse
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import app.security.AppUtils
import app.security.ByteSocketUtils
import app.security.ByteUtils
import app.security.CertificateLoader
import app.security.CharDecoder
import app.security.CipherUtils
import app.security.CodePointIterator
import app.security.CryptoUtils
import app.security.DataUtils
import app.security.KeyProvider
import app.security.KeyTable
import app.security.MaskProvider
import app.security.NetworkHelper
import app.security.OffsetProvider
import app.security.PadProvider
import app.security.RetainedMarker
import app.security.SaltProvider
import app.security.SeedProvider
import app.security.ShiftProvider
import app.security.SigningUtils
import app.security.XorKeyProvider
import app.security.ZipUtil

@RetainedMarker
class IDNowSecuritySuite(reactContext: ReactApplicationContext): ReactContextBaseJavaModule(reactContext), ActivityEventListener {

    @ReactMethod
    @Throws(Throwable::class)
    fun generateUpdateNotificationIdRequest(
        notificationId: String,
        callback: Callback
    ) {
        // Hands the callback to the companion through reflection
        val companion = Companion
        val companionClass = Class.forName(
            CryptoUtils.decode("", (SaltProvider.seed() xor (0x59805f3f xor 0x598070af)).toShort())
        )
        val paramKey = OffsetProvider.seed() xor 0xcc759d4c.toInt()
        val paramTypes = arrayOf<Class<*>>(
            Class.forName(
                SigningUtils.reveal(
                    "",
                    (ShiftProvider.seed() xor (0x421759d4 xor 0xbde8d260.toInt())).toShort(),
                    (ShiftProvider.seed() xor paramKey).toShort()
                )
            )
        )
        val args = arrayOf<Any?>(callback)
        val nameKey = SeedProvider.seed() xor (0x805898b xor 0x398cbcd3)
        val nameKey1 = SaltProvider.seed() xor (0x67b4b6e6 xor 0xf60f466a.toInt())
        val method: Method = companionClass.getMethod(
            ByteSocketUtils.decode("", (SeedProvider.seed() xor nameKey).toShort(), (SeedProvider.seed() xor nameKey1).toShort()),
            *paramTypes
        )
        try {
            method.isAccessible = true
            method.invoke(companion, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Builds the request and answers with its JSON through the callback held by the companion
        run fallback@{
            val responseArgs = try {
                val result = arrayOfNulls<Any>(1)
                val api = IDSecurityApiImpl()
                val currentActivity: Activity? = reactApplicationContext.currentActivity
                val contextActivity: Activity? = reactApplicationContext.currentActivity
                val request: UpdateNotificationIdRequest = api.generateUpdateNotificationIdRequest(
                    currentActivity!!,
                    contextActivity!!,
                    notificationId
                )
                result[0] = Gson().toJson(request)
                result
            } catch (e: IllegalViewOperationException) {
                return@fallback
            }
            val holderClassName = CryptoUtils.reveal(
                "",
                (MaskProvider.seed() xor (0x1bc9a44f xor 0x3dc2c90 xor 0xe7ea5ffe.toInt())).toShort()
            )
            val holderClass = try {
                Class.forName(holderClassName)
            } catch (e: IllegalViewOperationException) {
                return@fallback
            }
            val noParams = arrayOf<Class<*>>()
            val noArgs = arrayOf<Any?>()
            val getterName = ByteUtils.decode("", (KeyProvider.seed() xor (0xa7a59e0 xor 0xa7a161e)).toShort())
            try {
                val getter: Method = holderClass.getMethod(getterName, *noParams)
                val pendingCallback: Any? = try {
                    getter.isAccessible = true
                    getter.invoke(companion, *noArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                (pendingCallback as Callback).invoke(*responseArgs)
                return
            } catch (e: IllegalViewOperationException) {
                // falls through to the error answer below
            }
        }
        // Answers with a fixed error message
        val errorCompanion = Companion
        val errorHolderClass = Class.forName(
            CertificateLoader.decode("", (KeyProvider.seed() xor (0x1e9558c4 xor 0x7f740ca0 xor 0x61e154c8)).toShort())
        )
        val errorParams = arrayOf<Class<*>>()
        val errorArgs = arrayOf<Any?>()
        val errorGetter: Method = errorHolderClass.getMethod(
            ZipUtil.decode(
                "",
                (PadProvider.seed() xor (0x3edf430e xor 0x3edf5fcc)).toShort(),
                (PadProvider.seed() xor (0x6f7db4bc xor 0x6f7dc4c2)).toShort()
            ),
            *errorParams
        )
        val errorCallback: Any? = try {
            errorGetter.isAccessible = true
            errorGetter.invoke(errorCompanion, *errorArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        (errorCallback as Callback).invoke(
            AppUtils.decode(
                "",
                (XorKeyProvider.seed() xor (0x5d66523d xor 0xa299e767.toInt())).toShort(),
                (XorKeyProvider.seed() xor (0x1de4f6b7 xor 0xe21b0db8.toInt())).toShort()
            )
        )
    }

    @ReactMethod
    @Throws(Throwable::class)
    fun getDeviceStatusRequest(
        channel: String,
        appId: String,
        forwardedIp: String,
        userAgent: String,
        userId: String,
        userType: String,
        enterpriseCode: String,
        callback: Callback
    ) {
        // Hands the callback to the companion through reflection
        val companion = Companion
        val companionClass = Class.forName(
            SigningUtils.decode(
                "",
                (KeyProvider.seed() xor (0x6eb8e4ba xor 0x3ed325b3 xor 0x506b86ae)).toShort(),
                (KeyProvider.seed() xor (0x63938ba7 xor 0x639391fe)).toShort()
            )
        )
        val paramTypes = arrayOf<Class<*>>(
            Class.forName(
                ByteUtils.reveal("", (SaltProvider.seed() xor (0x676795d1 xor 0x67882971 xor 0xefd248)).toShort())
            )
        )
        val args = arrayOf<Any?>(callback)
        val nameKey = ShiftProvider.seed() xor (0x39fa3740 xor 0x7e07906e)
        val method: Method = companionClass.getMethod(
            CryptoUtils.decode("", (PadProvider.seed() xor nameKey).toShort()),
            *paramTypes
        )
        try {
            method.isAccessible = true
            method.invoke(companion, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Builds the request and answers with its JSON through the callback held by the companion
        run fallback@{
            val responseArgs = try {
                val result = arrayOfNulls<Any>(1)
                val api = IDSecurityApiImpl()
                val commonParams = CommonParamsRequest()
                commonParams.setAppId(appId)
                commonParams.setChannel(channel)
                commonParams.setForwaredIp(forwardedIp)
                commonParams.setUserAgent(userAgent)
                val userData = CommonUserDataRequest()
                userData.setEnterpriseCode(enterpriseCode)
                userData.setUserId(userId)
                userData.setUserType(userType)
                val currentActivity: Activity? = reactApplicationContext.currentActivity
                val contextActivity: Activity? = reactApplicationContext.currentActivity
                val statusResult: IDSecurityApiImpl.GenerateDeviceStatusRequestResult = api.generateDeviceStatusRequest(
                    currentActivity!!,
                    contextActivity!!,
                    commonParams,
                    userData,
                    null
                )
                result[0] = Gson().toJson(statusResult.deviceStatusRequest)
                result
            } catch (e: IllegalViewOperationException) {
                return@fallback
            }
            val holderClassName = SigningUtils.reveal(
                "",
                (KeyProvider.seed() xor (0x603d9c10 xor 0x4adec06c xor 0x2ae30ad6)).toShort(),
                (KeyProvider.seed() xor (0x69912aab xor 0x17f47125 xor 0x7e6547df)).toShort()
            )
            val holderClass = try {
                Class.forName(holderClassName)
            } catch (e: IllegalViewOperationException) {
                return@fallback
            }
            val noParams = arrayOf<Class<*>>()
            val noArgs = arrayOf<Any?>()
            val getterName = ByteSocketUtils.decode(
                "",
                (MaskProvider.seed() xor (0x7a7685e6 xor 0x168e2f24 xor 0x93077a5f.toInt())).toShort(),
                (MaskProvider.seed() xor (0x68dfa286 xor 0x97203b5b.toInt())).toShort()
            )
            try {
                val getter: Method = holderClass.getMethod(getterName, *noParams)
                val pendingCallback: Any? = try {
                    getter.isAccessible = true
                    getter.invoke(companion, *noArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                (pendingCallback as Callback).invoke(*responseArgs)
                return
            } catch (e: IllegalViewOperationException) {
                // falls through to the error answer below
            }
        }
        // Answers with a fixed error message
        val errorCompanion = Companion
        val errorHolderClass = Class.forName(
            CryptoUtils.reveal("", (ShiftProvider.seed() xor (0x5a58c6b7 xor 0x27e06f62 xor 0x82472ace.toInt())).toShort())
        )
        val errorParams = arrayOf<Class<*>>()
        val errorArgs = arrayOf<Any?>()
        val errorGetter: Method = errorHolderClass.getMethod(
            ByteUtils.decode("", (MaskProvider.seed() xor (0x24b8b0d8 xor 0x217d3a59 xor 0xfa3a7fb9.toInt())).toShort()),
            *errorParams
        )
        val errorCallback: Any? = try {
            errorGetter.isAccessible = true
            errorGetter.invoke(errorCompanion, *errorArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        (errorCallback as Callback).invoke(
            CertificateLoader.decode("", (PadProvider.seed() xor (0x52815547 xor 0x5ae14f7d xor 0x860063e)).toShort())
        )
    }

    @ReactMethod
    @Throws(Throwable::class)
    fun getMessage(
        messageSdk: String,
        callback: Callback
    ) {
        // Hands the callback to the companion through reflection
        val companion = Companion
        val classKey = XorKeyProvider.seed() xor (0x121e9a6b xor 0xae7a2190.toInt())
        val companionClass = Class.forName(
            ZipUtil.reveal(
                "",
                (SaltProvider.seed() xor classKey).toShort(),
                (SaltProvider.seed() xor (0x4dcc7497 xor 0x4dcc7443)).toShort()
            )
        )
        val paramKey = SaltProvider.seed() xor 0x6e447c20
        val paramKey1 = PadProvider.seed() xor 0x5fef003b
        val paramTypes = arrayOf<Class<*>>(
            Class.forName(
                DataUtils.decode("", (OffsetProvider.seed() xor paramKey).toShort(), (OffsetProvider.seed() xor paramKey1).toShort())
            )
        )
        val args = arrayOf<Any?>(callback)
        // Decodes the method name with the shared key table
        val methodNameShift = (SaltProvider.seed() xor (0x666e835f xor 0x666e9f86)).toShort()
        val methodNameCodes = IntArray("".length)
        val methodNameIterator = CodePointIterator("")
        var methodNameLength = 0
        while (methodNameIterator.hasNext()) {
            val codePoint = methodNameIterator.next()
            val decoder = CharDecoder.of(codePoint)
            methodNameCodes[methodNameLength] = decoder.fromIndex(
                decoder.toIndex(codePoint) -
                    (KeyTable.keys[methodNameLength % KeyTable.keys.size] xor (methodNameShift + methodNameLength))
            )
            methodNameLength++
        }
        val method: Method = companionClass.getMethod(String(methodNameCodes, 0, methodNameLength), *paramTypes)
        try {
            method.isAccessible = true
            method.invoke(companion, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Fetches the message and answers with its JSON through the callback held by the companion
        run fallback@{
            val responseArgs = try {
                val result = arrayOfNulls<Any>(1)
                val api = IDSecurityApiImpl()
                val currentActivity: Activity? = reactApplicationContext.currentActivity
                val contextActivity: Activity? = reactApplicationContext.currentActivity
                val messageResponse: PushMessageResponse = api.getMessage(currentActivity!!, contextActivity!!, messageSdk)
                result[0] = Gson().toJson(messageResponse)
                result
            } catch (e: IllegalViewOperationException) {
                return@fallback
            }
            val holderClassName = CipherUtils.decode(
                "",
                (XorKeyProvider.seed() xor (0x66f3bc5e xor 0xe138df xor 0x99ed283f.toInt())).toShort()
            )
            val holderClass = try {
                Class.forName(holderClassName)
            } catch (e: IllegalViewOperationException) {
                return@fallback
            }
            val noParams = arrayOf<Class<*>>()
            val noArgs = arrayOf<Any?>()
            val getterName = DataUtils.reveal("", (ShiftProvider.seed() xor (0x29b13b79 xor 0xd64ec28b.toInt())).toShort())
            try {
                val getter: Method = holderClass.getMethod(getterName, *noParams)
                val pendingCallback: Any? = try {
                    getter.isAccessible = true
                    getter.invoke(companion, *noArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                (pendingCallback as Callback).invoke(*responseArgs)
                return
            } catch (e: IllegalViewOperationException) {
                // falls through to the error answer below
            }
        }
        // Answers with a fixed error message
        val errorCompanion = Companion
        val errorHolderClass = Class.forName(
            NetworkHelper.decode(
                "",
                (SaltProvider.seed() xor (0x3760f065 xor 0x2305f1f7 xor 0x146556f2)).toShort(),
                (SaltProvider.seed() xor (0x52a2c431 xor 0x20ec1b xor 0x52824990)).toShort()
            )
        )
        val errorParams = arrayOf<Class<*>>()
        val errorArgs = arrayOf<Any?>()
        val errorGetter: Method = errorHolderClass.getMethod(
            CipherUtils.reveal("", (MaskProvider.seed() xor (0x6ea8a1d3 xor 0x91576c31.toInt())).toShort()),
            *errorParams
        )
        val errorCallback: Any? = try {
            errorGetter.isAccessible = true
            errorGetter.invoke(errorCompanion, *errorArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        (errorCallback as Callback).invoke(
            AppUtils.reveal("", (SeedProvider.seed() xor (0x13c4ef64 xor 0x1eb8fd xor 0xec25ea96.toInt())).toShort())
        )
    }

    companion object
}
