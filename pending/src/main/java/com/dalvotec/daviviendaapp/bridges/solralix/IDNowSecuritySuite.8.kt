package com.dalvotec.daviviendaapp.bridges.solralix

import android.content.Intent

import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.uimanager.IllegalViewOperationException
import com.google.gson.Gson
import com.solralix.sdk.idnowsecurity.api.IDSecurityApiImpl
import com.solralix.sdk.idnowsecurity.http.response.FinishEnrollmentResponse
import com.solralix.sdk.idnowsecurity.http.response.InitEnrollmentResponse
import java.lang.reflect.InvocationTargetException

import app.security.CharDecoder
import app.security.ClassNameDecoder
import app.security.CodePointIterator
import app.security.KeyTable
import app.security.LiteralDecoder
import app.security.MessageDecoder
import app.security.MethodNameDecoder
import app.security.NameDecoder
import app.security.PairKeyDecoder
import app.security.RetainedMarker
import app.security.SeedProviderA
import app.security.SeedProviderE
import app.security.SeedProviderJ
import app.security.SeedProviderN
import app.security.SeedProviderV
import app.security.SeedProviderX
import app.security.StringDecoder
import app.security.StringUnscrambler
import app.security.TextDecoder
import app.security.XorKeyProvider

@RetainedMarker
class IDNowSecuritySuite(reactContext: ReactApplicationContext?) :
    ReactContextBaseJavaModule(reactContext), ActivityEventListener {

    override fun getName(): String {
        return NAME
    }

    override fun onNewIntent(intent: Intent?) {
    }

    @ReactMethod
    fun processInitEnrollmentResponse(
        code: String,
        descriptionStr: String,
        uuidTransaction: String,
        serverEnrollmentKey: String,
        callback: Callback
    ) {
        // Hands the callback to the companion object through reflection
        val companionClass = Class.forName(
            StringDecoder.decode(
                "",
                (SeedProviderE.seed() xor (0x36d21d9f xor 0x26b99a78 xor 0x106b8303)).toShort()
            )
        )
        val callbackClass = Class.forName(
            NameDecoder.decode(
                "",
                (SeedProviderE.seed() xor (0x6948d74d xor 0x325550cc xor 0x5b1dd38e)).toShort()
            )
        )
        val setterSeed = XorKeyProvider.key() xor 0x439b4a26
        val setterShiftSeed = SeedProviderA.seed() xor (0x17fb2d39 xor 0xaff92595.toInt())
        val setterOffset = (SeedProviderA.seed() xor setterSeed).toShort()
        val setterShift = (SeedProviderA.seed() xor setterShiftSeed).toShort()
        // Decodes the setter's name
        val setterChars = IntArray("".length)
        val setterIterator = CodePointIterator("")
        var setterLength = 0
        while (setterIterator.hasNext()) {
            val codePoint = setterIterator.next()
            val decoder = CharDecoder.forCodePoint(codePoint)
            setterChars[setterLength] =
                decoder.fromValue(decoder.toValue(codePoint) - (setterOffset + setterLength) + setterShift)
            setterLength++
        }
        val setter = companionClass.getMethod(String(setterChars, 0, setterLength), callbackClass)
        try {
            setter.isAccessible = true
            setter.invoke(Companion, callback)
        } catch (invocation: InvocationTargetException) {
            throw invocation.cause!!
        }

        try {
            val idSecurityApi = IDSecurityApiImpl()
            val result = Gson().toJson(
                idSecurityApi.processInitEnrollmentResponse(
                    reactApplicationContext.currentActivity!!,
                    reactApplicationContext.currentActivity!!,
                    InitEnrollmentResponse().apply {
                        setCode(code)
                        setDescriptionStr(descriptionStr)
                        setServerEnrollmentKey(serverEnrollmentKey)
                        setUuidTransaction(uuidTransaction)
                    }
                )
            )
            // Fetches the callback held by the companion object
            val getterClass = Class.forName(
                StringUnscrambler.decode(
                    "",
                    (SeedProviderV.seed() xor (0x775784f0 xor 0xdd2e4d4 xor 0x857a81ec.toInt())).toShort(),
                    (SeedProviderV.seed() xor (0x63f51543 xor 0x9c0ab7a1.toInt())).toShort()
                )
            )
            val getterOffset = (SeedProviderA.seed() xor (0x6d7ba75b xor 0x73caec2b xor 0xe14ed11b.toInt())).toShort()
            val getterStep = (SeedProviderA.seed() xor (0x6b52404c xor 0x4c7f87f9 xor 0xd8d250bb.toInt())).toShort()
            // Decodes the getter's name
            val getterChars = IntArray("".length)
            val getterIterator = CodePointIterator("")
            var getterLength = 0
            while (getterIterator.hasNext()) {
                val codePoint = getterIterator.next()
                val decoder = CharDecoder.forCodePoint(codePoint)
                getterChars[getterLength] = decoder.fromValue(
                    decoder.toValue(codePoint) -
                        (KeyTable.KEYS[getterLength % KeyTable.KEYS.size].toInt() xor
                            (getterLength * getterStep + getterOffset))
                )
                getterLength++
            }
            val getter = getterClass.getMethod(String(getterChars, 0, getterLength))
            val storedCallback = try {
                getter.isAccessible = true
                getter.invoke(Companion)
            } catch (invocation: InvocationTargetException) {
                throw invocation.cause!!
            }
            (storedCallback as Callback).invoke(result)
        } catch (e: IllegalViewOperationException) {
            val fallbackClass = Class.forName(
                ClassNameDecoder.decode(
                    "",
                    (SeedProviderX.seed() xor (0x3d619e6c xor 0x26af119b xor 0x1bcecbbe)).toShort(),
                    (SeedProviderX.seed() xor (0x5514c774 xor 0x55148eb3)).toShort()
                )
            )
            val fallbackGetter = fallbackClass.getMethod(
                NameDecoder.unmask(
                    "",
                    (XorKeyProvider.key() xor (0x92401a xor 0xff6d8fc0.toInt())).toShort()
                )
            )
            val fallbackCallback = try {
                fallbackGetter.isAccessible = true
                fallbackGetter.invoke(Companion)
            } catch (invocation: InvocationTargetException) {
                throw invocation.cause!!
            }
            (fallbackCallback as Callback).invoke(
                MessageDecoder.decode(
                    "",
                    (SeedProviderN.seed() xor (0x69c9c037 xor 0x96365ffc.toInt())).toShort()
                )
            )
        }
    }

    @ReactMethod
    fun processfinishEnrollmentResponse(
        code: String,
        descriptionStr: String,
        finalScoring: String,
        seed: String,
        serverEnrollmentKey2: String,
        callback: Callback
    ) {
        // Hands the callback to the companion object through reflection
        val companionClass = Class.forName(
            LiteralDecoder.unmask(
                "",
                (SeedProviderJ.seed() xor (0x237ae8f7 xor 0x237aa724)).toShort()
            )
        )
        val callbackSeed = SeedProviderV.seed() xor 0x8baefb2e.toInt()
        val callbackClass = Class.forName(
            PairKeyDecoder.decode(
                "",
                (SeedProviderE.seed() xor (0x53c6575d xor 0x53c678cd)).toShort(),
                (SeedProviderE.seed() xor callbackSeed).toShort()
            )
        )
        val setterSeed = SeedProviderX.seed() xor 0xcc75a9f8.toInt()
        val setter = companionClass.getMethod(
            TextDecoder.decode(
                "",
                (SeedProviderA.seed() xor (0xad1d099 xor 0xf52e2986.toInt())).toShort(),
                (SeedProviderA.seed() xor setterSeed).toShort()
            ),
            callbackClass
        )
        try {
            setter.isAccessible = true
            setter.invoke(Companion, callback)
        } catch (invocation: InvocationTargetException) {
            throw invocation.cause!!
        }

        try {
            val result = Gson().toJson(
                IDSecurityApiImpl().processFinishEnrollmentResponse(
                    reactApplicationContext.currentActivity!!,
                    reactApplicationContext.currentActivity!!,
                    FinishEnrollmentResponse().apply {
                        setCode(code)
                        setDescriptionStr(descriptionStr)
                        setServerEnrollmentKey2(serverEnrollmentKey2)
                        setSeed(seed)
                        setFinalScoring(finalScoring)
                    }
                )
            )
            // Fetches the callback held by the companion object
            val getterClass = Class.forName(
                LiteralDecoder.decode(
                    "",
                    (SeedProviderN.seed() xor (0x4a8f4b5c xor 0x408e7691 xor 0xf5feec34.toInt())).toShort()
                )
            )
            val getter = getterClass.getMethod(
                StringDecoder.decode(
                    "",
                    (XorKeyProvider.key() xor (0x6b8fde37 xor 0x94707e92.toInt())).toShort()
                )
            )
            val storedCallback = try {
                getter.isAccessible = true
                getter.invoke(Companion)
            } catch (invocation: InvocationTargetException) {
                throw invocation.cause!!
            }
            (storedCallback as Callback).invoke(result)
        } catch (e: IllegalViewOperationException) {
            val fallbackClass = Class.forName(
                NameDecoder.decode(
                    "",
                    (SeedProviderA.seed() xor (0x4330a231 xor 0xbccf3c3b.toInt())).toShort()
                )
            )
            val fallbackGetter = fallbackClass.getMethod(
                MethodNameDecoder.decode(
                    "",
                    (SeedProviderX.seed() xor (0x62533948 xor 0x79c08714 xor 0x1b9380a3)).toShort(),
                    (SeedProviderX.seed() xor (0x54055c7f xor 0x54056195)).toShort()
                )
            )
            val fallbackResult = try {
                fallbackGetter.isAccessible = true
                fallbackGetter.invoke(Companion)
            } catch (invocation: InvocationTargetException) {
                throw invocation.cause!!
            }
            val fallbackCallback = fallbackResult as Callback
            val messageOffset = (SeedProviderE.seed() xor (0xbf8ed9b xor 0x6bb09d67 xor 0x6048146e)).toShort()
            val messageStep = (SeedProviderE.seed() xor (0x7d3941e8 xor 0x61a32fb6 xor 0x1c9a2fdd)).toShort()
            // Decodes the error message
            val messageChars = IntArray("".length)
            val messageIterator = CodePointIterator("")
            var messageLength = 0
            while (messageIterator.hasNext()) {
                val codePoint = messageIterator.next()
                val decoder = CharDecoder.forCodePoint(codePoint)
                messageChars[messageLength] =
                    decoder.fromValue(decoder.toValue(codePoint) - (messageLength * messageStep xor messageOffset.toInt()))
                messageLength++
            }
            fallbackCallback.invoke(String(messageChars, 0, messageLength))
        }
    }

}
