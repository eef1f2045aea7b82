package com.dalvotec.daviviendaapp.bridges.solralix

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
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import protection.CharMapper
import protection.CodePointIterator
import protection.KeyTable
import protection.OffsetDecoder
import protection.PairKeyDecoder
import protection.PrimarySeed
import protection.ProtectedClass
import protection.QuaternarySeed
import protection.QuinarySeed
import protection.RotationDecoder
import protection.SecondarySeed
import protection.ShiftDecoder
import protection.TertiarySeed

@ProtectedClass
class IDNowSecuritySuite(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext), ActivityEventListener {

    override fun initialize() {
        super.initialize()
        reactApplicationContext.addActivityEventListener(this)
    }

    override fun onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy()
        reactApplicationContext.removeActivityEventListener(this)
    }


    override fun getName(): String = MODULE_NAME

    @ReactMethod
    fun generateGetRegisterPathRequest(
        channel: String,
        appId: String,
        forwarderIp: String,
        userAgent: String,
        userId: String,
        userType: String,
        enterpriseCode: String,
        codClient: String,
        transCode: String,
        promise: Callback
    ) {
        // Pass the callback to a companion method resolved by reflection
        val companion = Companion
        val classKeyA = (SecondarySeed.value() xor (0x1723e243 xor 0x1723836c)).toShort()
        val classKeyB = (SecondarySeed.value() xor (0x344da9a0 xor 0x20f0e4fa xor 0x14bd161f)).toShort()
        val classNameCodes = IntArray("".length)
        val classNameIterator = CodePointIterator("")
        var classNameLength = 0
        while (classNameIterator.hasNextCodePoint()) {
            val codePoint = classNameIterator.nextCodePoint()
            val mapper = CharMapper.of(codePoint)
            val code = mapper.toCode(codePoint)
            classNameCodes[classNameLength] = mapper.fromCode(
                (KeyTable.KEYS[classNameLength % KeyTable.KEYS.size].toInt() xor
                        (classKeyA + classKeyA + classNameLength * classKeyB)) + code
            )
            classNameLength++
        }
        val companionClass = Class.forName(String(classNameCodes, 0, classNameLength))
        val parameterSeed = SecondarySeed.value() xor 0xa0108b53.toInt()
        val parameterKey = (TertiarySeed.value() xor parameterSeed).toShort()
        val parameterCodes = IntArray("".length)
        val parameterIterator = CodePointIterator("")
        var parameterLength = 0
        while (parameterIterator.hasNextCodePoint()) {
            val codePoint = parameterIterator.nextCodePoint()
            val mapper = CharMapper.of(codePoint)
            parameterCodes[parameterLength] = mapper.fromCode(
                mapper.toCode(codePoint) -
                        (KeyTable.KEYS[parameterLength % KeyTable.KEYS.size].toInt() xor (parameterKey + parameterLength))
            )
            parameterLength++
        }
        val parameterTypes = arrayOf<Class<*>>(Class.forName(String(parameterCodes, 0, parameterLength)))
        val methodSeed = QuaternarySeed.value() xor 0xcc75c3ce.toInt()
        val companionMethod: Method = companionClass.getMethod(
            ShiftDecoder.decode("", (PrimarySeed.value() xor methodSeed).toShort()),
            *parameterTypes
        )
        try {
            companionMethod.isAccessible = true
            companionMethod.invoke(companion, promise)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        try {
            val impl = IDSecurityApiImpl()
            val request = CommonParamsRequest()
            request.appId = appId
            request.channel = channel
            request.forwaredIp = forwarderIp
            request.userAgent = userAgent
            val userData = CommonUserDataRequest()
            userData.enterpriseCode = enterpriseCode
            userData.userId = userId
            userData.userType = userType
            val currentActivity = reactApplicationContext.currentActivity
            val sameActivity = reactApplicationContext.currentActivity
            val result = impl.generateGetRegisterPathRequest(
                currentActivity!!,
                sameActivity!!,
                request,
                userData,
                codClient,
                transCode,
                null
            )
            val json = Gson().toJson(result.registerPathRequest)

            // Fetch the stored callback from the companion by reflection and answer with the JSON
            val holderClass = Class.forName(
                OffsetDecoder.decode("", (QuaternarySeed.value() xor (0x1a1ee58a xor 0x1a1edaf1)).toShort())
            )
            val getterKeyA = (PrimarySeed.value() xor (0x31f247d8 xor 0xce0d80f3.toInt())).toShort()
            val getterKeyB = (PrimarySeed.value() xor (0x694c3a43 xor 0x602582f1 xor 0xf696606f.toInt())).toShort()
            val getterNameCodes = IntArray("".length)
            val getterNameIterator = CodePointIterator("")
            var getterNameLength = 0
            while (getterNameIterator.hasNextCodePoint()) {
                val codePoint = getterNameIterator.nextCodePoint()
                val mapper = CharMapper.of(codePoint)
                getterNameCodes[getterNameLength] =
                    mapper.fromCode(mapper.toCode(codePoint) - (getterKeyA + getterNameLength) - getterKeyB)
                getterNameLength++
            }
            val getterName = String(getterNameCodes, 0, getterNameLength)
            val callbackLookup: Method = holderClass.getMethod(getterName)
            val storedCallback: Any?
            try {
                callbackLookup.isAccessible = true
                storedCallback = callbackLookup.invoke(companion)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            (storedCallback as Callback).invoke(json)
        } catch (e: IllegalViewOperationException) {
            val errorCompanion = Companion
            val errorClassKey = (QuinarySeed.value() xor (0x1ca88114 xor 0xe35721b1.toInt())).toShort()
            val errorClassCodes = IntArray("".length)
            val errorClassIterator = CodePointIterator("")
            var errorClassLength = 0
            while (errorClassIterator.hasNextCodePoint()) {
                val codePoint = errorClassIterator.nextCodePoint()
                val mapper = CharMapper.of(codePoint)
                errorClassCodes[errorClassLength] =
                    mapper.fromCode(errorClassKey + errorClassKey + errorClassLength + mapper.toCode(codePoint))
                errorClassLength++
            }
            val errorHolderClass = Class.forName(String(errorClassCodes, 0, errorClassLength))
            val errorCallbackLookup: Method = errorHolderClass.getMethod(
                RotationDecoder.decode(
                    "",
                    (QuinarySeed.value() xor (0x7fceba5 xor 0x47068a63 xor 0xbf05d5f4.toInt())).toShort()
                )
            )
            val errorCallback: Any?
            try {
                errorCallbackLookup.isAccessible = true
                errorCallback = errorCallbackLookup.invoke(errorCompanion)
            } catch (invocationError: InvocationTargetException) {
                throw invocationError.cause!!
            }
            (errorCallback as Callback).invoke(
                PairKeyDecoder.decode(
                    "",
                    (QuaternarySeed.value() xor (0x7b0d822c xor 0x50139878 xor 0x2b1e422c)).toShort(),
                    (QuaternarySeed.value() xor (0x5d99c22a xor 0x5d999e16)).toShort()
                )
            )
        }
    }
}
