package com.dalvotec.daviviendaapp.bridges.solralix

import android.app.Activity
import android.content.Intent

import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.solralix.sdk.idnowonboarding.enrollresult.IDNowEnrollmentResult
import com.solralix.sdk.idnowonboarding.steps.helper.IDRetrievedData

import java.lang.reflect.InvocationTargetException

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import app.security.ByteUtils
import guard.CharDecoder
import app.security.CipherUtils
import guard.CodePointIterator
import app.security.CryptoUtils
import app.security.DataUtils
import guard.KeyDecoder
import guard.KeyTable
import guard.LabelDecoder
import guard.NameDecoder
import app.security.RetainedMarker
import app.security.SeedProviderA
import app.security.SeedProviderE
import app.security.SeedProviderJ
import app.security.SeedProviderN
import app.security.SeedProviderV
import app.security.SeedProviderX
import app.security.SeedProviderZ
import guard.StringUnscrambler
import guard.SymbolDecoder
import guard.TextDecoder
import app.security.XorKeyProviderQY

@RetainedMarker
class IDNowSecuritySuite internal constructor(private val context: ReactApplicationContext) : ReactContextBaseJavaModule(context), ActivityEventListener {
    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        val SOLRALIX_REQUEST_CODE_STEPS = SeedProviderN.next() xor 0xce76d51a.toInt()
        val defaultResultKey = SeedProviderJ.next() xor (0x2cf18e24 xor 0x28dad5ca)
        val defaultResult = ByteUtils.decodeXored("", (SeedProviderX.next() xor (0x65c35f49 xor 0x65c369e0)).toShort(), (SeedProviderX.next() xor defaultResultKey).toShort())

        if (requestCode == SOLRALIX_REQUEST_CODE_STEPS) {
            if (resultCode == (SeedProviderJ.next() xor 0x42b3614)) {
                val selfie = IDRetrievedData.getCurrentRetrievedData().selfie
                val faceMap = IDRetrievedData.getCurrentRetrievedData().faceMap
                val sessionId = IDRetrievedData.getCurrentRetrievedData().sessionId

                val jsonObject = JSONObject()

                try {
                    val s = DataUtils.decodeKeyedString("", (SeedProviderZ.next() xor (0x37212021 xor 0x30767dde xor 0x7571067)).toShort(), (SeedProviderZ.next() xor (0x716f50ef xor 0x7395f3d0 xor 0x2faba9e)).toShort())
                    jsonObject.put(s, selfie)
                    val s1 = NameDecoder.decode("", (SeedProviderE.next() xor (0x213b07da xor 0x213b1f1f)).toShort())
                    jsonObject.put(s1, faceMap)
                    val s2 = LabelDecoder.decode("", (SeedProviderN.next() xor (0x4c0ed3bd xor 0xb3f16caa.toInt())).toShort())
                    jsonObject.put(s2, sessionId)

                    // The module callback is looked up reflectively on the companion object
                    val rn_idNowManager = Class.forName(DataUtils.decodeString("", (SeedProviderZ.next() xor (0x3d4c8f29 xor 0x3d4cad0c)).toShort()))
                    val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
                    val rn_idNowManager_val: Array<Any?> = arrayOf()

                    val rn_idNowManager_method = rn_idNowManager.getMethod(SymbolDecoder.decodePair("", (SeedProviderA.next() xor (0x311e3b59 xor 0xcee1e771.toInt())).toShort(), (SeedProviderA.next() xor (0x1be3e82f xor 0x5e0288cf xor 0xba1ea96b.toInt())).toShort()), *rn_idNowManager_cl)
                    rn_idNowManager_method.isAccessible = true

                    try {
                        (rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback).invoke(jsonObject.toString())
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }

                } catch (e: JSONException) {
                    val rn_idNowManager = Class.forName(LabelDecoder.decodeMasked("", (XorKeyProviderQY.next() xor (0x33ed354d xor 0x3f8f17da xor 0xf39dd77d.toInt())).toShort()))
                    val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
                    val rn_idNowManager_val: Array<Any?> = arrayOf()

                    val rn_idNowManager_method = rn_idNowManager.getMethod(CipherUtils.decodeWithKey("", (SeedProviderX.next() xor (0xb7465b2 xor 0x79cc27f1 xor 0x72b84390)).toShort()), *rn_idNowManager_cl)
                    rn_idNowManager_method.isAccessible = true

                    try {
                        (rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback).invoke(defaultResult)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }

            } else if (resultCode == (SeedProviderJ.next() xor 0x42b3616)) {
                val classKey = XorKeyProviderQY.next() xor (0xfc9ec30 xor 0xb3ad2b78.toInt())
                val rn_idNowManager = Class.forName(KeyDecoder.decodePair("", (SeedProviderJ.next() xor (0x5021379a xor 0x50216a65)).toShort(), (SeedProviderJ.next() xor classKey).toShort()))
                val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
                val rn_idNowManager_val: Array<Any?> = arrayOf()

                val methodKey = SeedProviderX.next() xor 0xcc75dbf4.toInt()
                val rn_idNowManager_method = rn_idNowManager.getMethod(StringUnscrambler.unscramble("", (SeedProviderV.next() xor methodKey).toShort()), *rn_idNowManager_cl)
                rn_idNowManager_method.isAccessible = true

                try {
                    (rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback).invoke(CryptoUtils.decryptStringXor("", (SeedProviderZ.next() xor (0x579d8024 xor 0x579df1ac)).toShort()))
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }

            } else {
                val sType = KeyDecoder.decodePairMasked("", (SeedProviderE.next() xor (0x5e8504d3 xor 0x66893312 xor 0x380c74ab)).toShort(), (SeedProviderE.next() xor (0x7423da0e xor 0x7423bb3c)).toShort())

                if (resultCode == (0x461afeb8 xor 0x461ac045)) {
                    val classKey = SeedProviderJ.next() xor (0x1c5cb251 xor 0xe7887e44.toInt())
                    val rn_idNowManager = Class.forName(TextDecoder.decodePair("", (XorKeyProviderQY.next() xor (0x30e8a9bf xor 0x7f542b84 xor 0xb04346c8.toInt())).toShort(), (XorKeyProviderQY.next() xor classKey).toShort()))
                    val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
                    val rn_idNowManager_val: Array<Any?> = arrayOf()

                    val rn_idNowManager_method = rn_idNowManager.getMethod(CryptoUtils.decryptString("", (SeedProviderZ.next() xor (0x23f8c8ca xor 0x23f8e84c)).toShort()), *rn_idNowManager_cl)
                    rn_idNowManager_method.isAccessible = true

                    try {
                        (rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback).invoke(sType)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }

                } else if (resultCode == (SeedProviderZ.next() xor 0x5fef51cc)) {
                    val classKey = SeedProviderJ.next() xor 0x42b7ee5
                    val rn_idNowManager = Class.forName(StringUnscrambler.unscrambleMasked("", (SeedProviderX.next() xor classKey).toShort()))
                    val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
                    val rn_idNowManager_val: Array<Any?> = arrayOf()

                    val rn_idNowManager_method = rn_idNowManager.getMethod(NameDecoder.decodeMasked("", (SeedProviderX.next() xor (0x2a8cb030 xor 0x2a8cc6c8)).toShort()), *rn_idNowManager_cl)
                    rn_idNowManager_method.isAccessible = true

                    val callback = try {
                        rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }

                    // Decode the message character by character
                    val baseKey = (SeedProviderA.next() xor (0x607a4a74 xor 0x9f85a1e0.toInt())).toShort()
                    val stepKey = (SeedProviderA.next() xor (0x523e9b0a xor 0x548043b1 xor 0xf9412800.toInt())).toShort()
                    val decoded = IntArray("".length)
                    val iterator = CodePointIterator("")
                    var index = 0
                    while (iterator.hasNext()) {
                        val codePoint = iterator.nextCodePoint()
                        val charDecoder = CharDecoder.of(codePoint)
                        decoded[index] = charDecoder.fromIndex(charDecoder.toIndex(codePoint) - (baseKey + index) + stepKey)
                        index++
                    }
                    callback.invoke(String(decoded, 0, index))

                } else if (resultCode == (0x28561e3e xor 0x2856213e)) {
                    val classKey = SeedProviderN.next() xor 0xce76a0f0.toInt()
                    val rn_idNowManager = Class.forName(CipherUtils.decodeWithKeyPair("", (SeedProviderZ.next() xor classKey).toShort(), (SeedProviderZ.next() xor (0x554debd9 xor 0x554d8e1f)).toShort()))
                    val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
                    val rn_idNowManager_val: Array<Any?> = arrayOf()

                    val methodKey = XorKeyProviderQY.next() xor 0xbc64e27c.toInt()
                    val methodStepKey = SeedProviderJ.next() xor (0x7d656c28 xor 0x794e593c)
                    val rn_idNowManager_method = rn_idNowManager.getMethod(ByteUtils.decodeXored("", (SeedProviderE.next() xor methodKey).toShort(), (SeedProviderE.next() xor methodStepKey).toShort()), *rn_idNowManager_cl)
                    rn_idNowManager_method.isAccessible = true

                    try {
                        (rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback).invoke(DataUtils.decodeKeyedString("", (SeedProviderA.next() xor (0x186787b7 xor 0xe7980706.toInt())).toShort(), (SeedProviderA.next() xor (0x4d3d8da xor 0x37c2eb75 xor 0xcceecd67.toInt())).toShort()))
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                } else if (resultCode == (0x7d58934a xor 0x7d58ac4b)) {
                    val classKey = SeedProviderV.next() xor (0x6d2c1915 xor 0x197d0b87)
                    val rn_idNowManager = Class.forName(NameDecoder.decode("", (XorKeyProviderQY.next() xor classKey).toShort()))
                    val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
                    val rn_idNowManager_val: Array<Any?> = arrayOf()

                    val methodKey = SeedProviderX.next() xor (0x2cf4c038 xor 0xe081563c.toInt())
                    val rn_idNowManager_method = rn_idNowManager.getMethod(LabelDecoder.decode("", (SeedProviderN.next() xor methodKey).toShort()), *rn_idNowManager_cl)
                    rn_idNowManager_method.isAccessible = true

                    try {
                        (rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback).invoke(DataUtils.decodeString("", (SeedProviderN.next() xor (0x7cac5741 xor 0xeae3aa0 xor 0x8dfd8769.toInt())).toShort()))
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                } else {
                    // Decode the class name character by character
                    val baseKey = (SeedProviderV.next() xor (0x2dba9bf9 xor 0xd2457786.toInt())).toShort()
                    val stepKey = (SeedProviderV.next() xor (0x1d0b3bf4 xor 0x70b712cf xor 0x9243dc88.toInt())).toShort()
                    val decoded = IntArray("".length)
                    val iterator = CodePointIterator("")
                    var index = 0
                    while (iterator.hasNext()) {
                        val codePoint = iterator.nextCodePoint()
                        val charDecoder = CharDecoder.of(codePoint)
                        decoded[index] = charDecoder.fromIndex(charDecoder.toIndex(codePoint) - (baseKey + index) - stepKey)
                        index++
                    }

                    val rn_idNowManager = Class.forName(String(decoded, 0, index))
                    val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
                    val rn_idNowManager_val: Array<Any?> = arrayOf()

                    val methodKey = SeedProviderX.next() xor (0x12f75df5 xor 0xde82d6cf.toInt())
                    val rn_idNowManager_method = rn_idNowManager.getMethod(LabelDecoder.decodeMasked("", (XorKeyProviderQY.next() xor methodKey).toShort()), *rn_idNowManager_cl)
                    rn_idNowManager_method.isAccessible = true

                    try {
                        (rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback).invoke(sType)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
            }

        } else if (requestCode == (0x2aeeeaea xor 0x2aeee90c)) {
            val stepsKey = CipherUtils.decodeWithKey("", (XorKeyProviderQY.next() xor (0x685c3368 xor 0x97a3999b.toInt())).toShort())
            val seedStepKey = XorKeyProviderQY.next() xor (0x2f287304 xor 0x934c8bad.toInt())
            val seedKey = KeyDecoder.decodePair("", (SeedProviderE.next() xor (0x75af375c xor 0x5aae02db xor 0x2f012877)).toShort(), (SeedProviderE.next() xor seedStepKey).toShort())
            val codeKey = StringUnscrambler.unscramble("", (SeedProviderE.next() xor (0x54485b8b xor 0x54486bfd)).toShort())

            if (resultCode == (0x22cbb738 xor 0x185b0227 xor 0x3a90bea7)) {
                try {
                    val bundle: IDNowEnrollmentResult = data!!.getSerializableExtra(CryptoUtils.decryptStringXor("", (SeedProviderE.next() xor (0x71946620 xor 0x71943fc4)).toShort())) as IDNowEnrollmentResult
                    val jsonObject = JSONObject()
                    val arrayJson = JSONArray()

                    // Flatten the metadata of every step into one array of key/value objects
                    for (step in bundle.enrollMap.stepTrail) {
                        val hashArray = step.metadata

                        for (i in hashArray.indices) {
                            val obj = JSONObject()

                            val s = CryptoUtils.decryptString("", (SeedProviderJ.next() xor (0x794b9a3b xor 0x771a359f xor 0xe51e00d)).toShort())
                            obj.put(s, hashArray[i].key)

                            val s1 = StringUnscrambler.unscrambleMasked("", (SeedProviderJ.next() xor (0x40f8a61a xor 0x182a73cd xor 0x58d2ee13)).toShort())
                            obj.put(s1, hashArray[i].value)

                            arrayJson.put(obj)
                        }
                    }

                    jsonObject.put(codeKey, resultCode)
                    jsonObject.put(seedKey, bundle.seed)
                    jsonObject.put(stepsKey, arrayJson.toString())

                    // Decode the class name character by character
                    val key = (SeedProviderZ.next() xor (0x38b6a3ac xor 0x38b6897d)).toShort()
                    val decoded = IntArray("".length)
                    val iterator = CodePointIterator("")
                    var index = 0
                    while (iterator.hasNext()) {
                        val codePoint = iterator.nextCodePoint()
                        val charDecoder = CharDecoder.of(codePoint)
                        decoded[index] = charDecoder.fromIndex(charDecoder.toIndex(codePoint) - (key + key + key + index))
                        index++
                    }

                    val rn_idNowManager = Class.forName(String(decoded, 0, index))
                    val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
                    val rn_idNowManager_val: Array<Any?> = arrayOf()

                    val rn_idNowManager_method = rn_idNowManager.getMethod(ByteUtils.decodeShifted("", (SeedProviderV.next() xor (0xdb47418 xor 0x7ff8e91b xor 0x8db307ee.toInt())).toShort(), (SeedProviderV.next() xor (0x2e9b591e xor 0x209a582d xor 0xf1fea077.toInt())).toShort()), *rn_idNowManager_cl)
                    rn_idNowManager_method.isAccessible = true

                    try {
                        (rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback).invoke(jsonObject.toString())
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }

                } catch (e: JSONException) {
                    // Decode the class name character by character
                    val classBaseKey = (SeedProviderZ.next() xor (0x18e6b5be xor 0x3d08a565 xor 0x25ee66a2)).toShort()
                    val classStepKey = (SeedProviderZ.next() xor (0x27e231f8 xor 0x4f06f837 xor 0x68e4c717)).toShort()
                    val classChars = IntArray("".length)
                    val classIterator = CodePointIterator("")
                    var classIndex = 0
                    while (classIterator.hasNext()) {
                        val codePoint = classIterator.nextCodePoint()
                        val charDecoder = CharDecoder.of(codePoint)
                        classChars[classIndex] = charDecoder.fromIndex(charDecoder.toIndex(codePoint) - ((classIndex * classStepKey) xor classBaseKey.toInt()))
                        classIndex++
                    }

                    val rn_idNowManager = Class.forName(String(classChars, 0, classIndex))
                    val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
                    val rn_idNowManager_val: Array<Any?> = arrayOf()

                    // Decode the method name character by character
                    val methodBaseKey = (SeedProviderA.next() xor (0x24de03dd xor 0x4595ae88 xor 0x9eb403b7.toInt())).toShort()
                    val methodStepKey = (SeedProviderA.next() xor (0x4b7c42b9 xor 0x544760fc xor 0xe0c4c29f.toInt())).toShort()
                    val methodChars = IntArray("".length)
                    val methodIterator = CodePointIterator("")
                    var methodIndex = 0
                    while (methodIterator.hasNext()) {
                        val codePoint = methodIterator.nextCodePoint()
                        val charDecoder = CharDecoder.of(codePoint)
                        methodChars[methodIndex] = charDecoder.fromIndex(charDecoder.toIndex(codePoint) - (KeyTable.table[methodIndex % KeyTable.table.size] xor (methodIndex * methodStepKey + methodBaseKey)))
                        methodIndex++
                    }

                    val rn_idNowManager_method = rn_idNowManager.getMethod(String(methodChars, 0, methodIndex), *rn_idNowManager_cl)
                    rn_idNowManager_method.isAccessible = true

                    try {
                        (rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback).invoke(defaultResult)

                    } catch (e1: InvocationTargetException) {
                        throw e1.cause!!
                    }
                }

            } else {
                val jsonObject = JSONObject()

                try {
                    jsonObject.put(codeKey, resultCode)
                    val s = DataUtils.decodeKeyedString("", (XorKeyProviderQY.next() xor (0x52197750 xor 0xade6ee03.toInt())).toShort(), (XorKeyProviderQY.next() xor (0x2b1ee3ec xor 0xd4e171bc.toInt())).toShort())
                    jsonObject.put(seedKey, s)
                    val s1 = NameDecoder.decode("", (SeedProviderN.next() xor (0x37f1b75d xor 0xc80e12cc.toInt())).toShort())
                    jsonObject.put(stepsKey, s1)

                    // Decode the class name character by character
                    val key = (SeedProviderV.next() xor (0x68e93868 xor 0x4c6cf820 xor 0xdb7a7fec.toInt())).toShort()
                    val decoded = IntArray("".length)
                    val iterator = CodePointIterator("")
                    var index = 0
                    while (iterator.hasNext()) {
                        val codePoint = iterator.nextCodePoint()
                        val charDecoder = CharDecoder.of(codePoint)
                        val charIndex = charDecoder.toIndex(codePoint)
                        decoded[index] = charDecoder.fromIndex((KeyTable.table[index % KeyTable.table.size] xor (key + key + index)) + charIndex)
                        index++
                    }

                    val rn_idNowManager = Class.forName(String(decoded, 0, index))
                    val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
                    val rn_idNowManager_val: Array<Any?> = arrayOf()

                    val rn_idNowManager_method = rn_idNowManager.getMethod(DataUtils.decodeString("", (SeedProviderZ.next() xor (0x563b09db xor 0x563b6bd3)).toShort()), *rn_idNowManager_cl)
                    rn_idNowManager_method.isAccessible = true

                    try {
                        (rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback).invoke(jsonObject.toString())
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }

                } catch (e: JSONException) {
                    val rn_idNowManager = Class.forName(SymbolDecoder.decodePair("", (SeedProviderJ.next() xor (0x1383441e xor 0x13832949)).toShort(), (SeedProviderJ.next() xor (0x3c3e0a9d xor 0x3c3e2b71)).toShort()))
                    val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
                    val rn_idNowManager_val: Array<Any?> = arrayOf()

                    val rn_idNowManager_method = rn_idNowManager.getMethod(LabelDecoder.decodeMasked("", (SeedProviderV.next() xor (0x4482dee1 xor 0x1c98fcf0 xor 0xa7e586d3.toInt())).toShort()), *rn_idNowManager_cl)
                    rn_idNowManager_method.isAccessible = true

                    try {
                        (rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback).invoke(defaultResult)
                    } catch (e1: InvocationTargetException) {
                        throw e1.cause!!
                    }
                }

            }

        } else {
            val classKey = SeedProviderJ.next() xor (0x6e5e30e4 xor 0x958ab299.toInt())
            val rn_idNowManager = Class.forName(CipherUtils.decodeWithKey("", (XorKeyProviderQY.next() xor classKey).toShort()))
            val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
            val rn_idNowManager_val: Array<Any?> = arrayOf()

            // Decode the method name character by character
            val methodKey = SeedProviderX.next() xor 0x338a5f20
            val baseKey = (SeedProviderZ.next() xor (0x582df354 xor 0x582dd263)).toShort()
            val stepKey = (SeedProviderZ.next() xor methodKey).toShort()
            val decoded = IntArray("".length)
            val iterator = CodePointIterator("")
            var index = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.nextCodePoint()
                val charDecoder = CharDecoder.of(codePoint)
                decoded[index] = charDecoder.fromIndex(((index * stepKey) xor baseKey.toInt()) + charDecoder.toIndex(codePoint))
                index++
            }

            val rn_idNowManager_method = rn_idNowManager.getMethod(String(decoded, 0, index), *rn_idNowManager_cl)
            rn_idNowManager_method.isAccessible = true

            try {
                (rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback).invoke(defaultResult)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }
}
