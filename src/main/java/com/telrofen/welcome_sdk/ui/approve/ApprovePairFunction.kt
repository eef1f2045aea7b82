package com.telrofen.welcome_sdk.ui.approve

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.PermissionOpenSettingsScreenKt
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate

import java.lang.reflect.Method

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Declares arity 2, owner Pair::class.java and flags 0. The name and signature arguments are
 * computed by companion helpers each time an instance is built.
 */
internal class ApprovePairFunction : FunctionReferenceImpl(2, Pair::class.java, functionName(), functionSignature(), 0), Function2<ResponseApproveCustomer, ResponseFaceTemplate?, Any?> {

    /**
     * Returns Pair(c, t) without changing either value. A null t is kept as null in the second
     * slot.
     */
    override fun invoke(c: ResponseApproveCustomer, t: ResponseFaceTemplate?): Pair<ResponseApproveCustomer, ResponseFaceTemplate?> {
        val bridgeStep = hintIndex + 29
        // For example, hintIndex 0 gives bridgeStep 29, so hintStep becomes 29.
        hintStep = bridgeStep % 128
        val result = Pair(c, t)
        val next = hintStep + 95
        val quot = next / 128
        // For a non-negative next, subtracting quot*128 equals next % 128. For example, next 124
        // gives quot 0 and hintIndex 124, while next 150 gives quot 1 and hintIndex 22.
        hintIndex = next - (quot * 128)
        next % 2
        if (bridgeStep % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        /**
         * This is the byte table that decodeName reads. When it is null, decodeName takes its
         * other starting branch.
         */
        private var lookupBytes: ByteArray? = null

        private var lookupSeed: Int = 0

        /**
         * The char, long and int keys are set by initKeys. decryptString mixes each of them with
         * one shared 64-bit constant in its last per-character step.
         */
        private var xorKeyChar: Char = 0.toChar()

        private var xorKeyLong: Long = 0L

        private var xorKeyInt: Int = 0

        /**
         * Only decryptString advances these two, and each result is wrapped into 0..127.
         */
        private var flowCounter: Int = 0
        private var flowStep: Int = 0

        /**
         * The hint pair is advanced by invoke and by the second init block.
         */
        private var hintIndex: Int = 0

        private var hintStep: Int = 0

        /**
         * Companion initializers run in textual order. This block must come before INSTANCE,
         * because INSTANCE's constructor calls functionName and functionSignature, and those reach
         * decodeName and decryptString, which read lookupBytes and the XOR keys.
         */
        init {
            initLookup()
            flowCounter = 0
            flowStep = 1
            hintIndex = 0
            hintStep = 1
            initKeys()
        }

        // Single instance of ApprovePairFunction
        @JvmStatic
        val INSTANCE: ApprovePairFunction = ApprovePairFunction()

        /**
         * This runs after INSTANCE is built. With hintStep 1, next is 14, so hintIndex becomes 14.
         */
        init {
            val next = hintStep + 13
            hintIndex = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * The key char is the thread id shifted right by 22 plus a constant. The offset is
         * TextUtils.indexOf on empty strings. The decoded result is interned.
         */
        private fun functionName(): String = ((Process.myTid() shr 22) + 2587).toChar().let {
            val build = TextUtils.indexOf("", "", 0)
            val objArr = arrayOfNulls<Any>(1)
            decryptString("", it, "", "\u0000\u0000\u0000\u0000", build, objArr)
            (objArr[0] as String).intern()
        }

        /**
         * The key char is a constant minus Color.blue(0). The offset is a constant minus the
         * key-repeat timeout shifted right by 16.
         */
        private fun functionSignature(): String = (63538 - Color.blue(0)).toChar().let {
            val step = 235137014 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val objArr = arrayOfNulls<Any>(1)
            decryptString("", it, "", "\u0000\u0000\u0000\u0000", step, objArr)
            (objArr[0] as String).intern()
        }

        // Decodes an obfuscated string; the key schedule steps are resolved reflectively and cached in LayoutInfo
        private fun decryptString(extractedIntentKey: String?, lastOpenedAppState: Char, invoke: String?, signature: String?, offset: Int, decrypted: Array<Any?>) {
            // The result is written to decrypted[0] instead of being returned. The output length
            // equals the length of extractedIntentKey. Each output char comes from
            // pidName.cipherChar, XORed with the matching key char and the three unmasked XOR
            // keys.
            val start = flowCounter + 57
            flowStep = start % 128
            start % 2
            // signature, invoke and extractedIntentKey are all force-unwrapped below, so a null
            // for any of them throws NullPointerException.
            val signatureCharArray = signature?.toCharArray()
            val messageCharArray: CharArray? = if (invoke != null) {
                val next = flowStep + 1
                flowCounter = next % 128
                if (next % 2 != 0) {
                    val chars = invoke.toCharArray()
                    0 / 0
                    chars
                } else {
                    invoke.toCharArray()
                }
            } else {
                null
            }
            val keyCharArray = extractedIntentKey?.toCharArray()
            val pidName = PermissionOpenSettingsScreenKt()
            val messageLength = messageCharArray!!.size
            val messageKey = CharArray(messageLength)
            val signatureLength = signatureCharArray!!.size
            val signatureKey = CharArray(signatureLength)
            messageCharArray.copyInto(messageKey, 0, 0, messageLength)
            signatureCharArray.copyInto(signatureKey, 0, 0, signatureLength)
            // Only the first message char is XORed with lastOpenedAppState, and only the third
            // signature char is shifted by offset. This requires at least one message char and at
            // least three signature chars.
            messageKey[0] = (messageKey[0].code xor lastOpenedAppState.code).toChar()
            signatureKey[2] = (signatureKey[2].code + offset).toChar()
            val outputLength = keyCharArray!!.size
            val charArray = CharArray(outputLength)
            // pidName holds the loop position and the cipherChar state. It is passed to the first
            // three helpers, and its cipherChar is read after them.
            pidName.position = 0
            while (pidName.position < outputLength) {
                val step = flowStep + 121
                flowCounter = step % 128
                step % 2
                val methodCache: MutableMap<Any?, Any?>
                val firstIndex: Int
                val secondIndex: Int
                try {
                    val firstArgs = arrayOf<Any?>(pidName)
                    methodCache = LayoutInfo.methodCache
                    // Each helper is looked up only once per cache key in the shared
                    // LayoutInfo.methodCache. Later characters and later decryptString calls
                    // therefore skip resolveClass, decodeName and getMethod.
                    var firstMethod = methodCache[2098027967]
                    if (firstMethod == null) {
                        val ownerClass = LayoutInfo.resolveClass(
                            (MotionEvent.axisFromString("") + 20884).toChar(),
                            (Process.myPid() shr 22) + 1460,
                            (KeyEvent.getMaxKeyCode() shr 16) + 34
                        ) as Class<*>
                        val seed: Byte = 0
                        val seedByte: Byte = seed
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(seed.toInt(), seedByte, (seedByte.toInt() or 0x35).toByte(), nameOut)
                        firstMethod = ownerClass.getMethod(nameOut[0] as String, Any::class.java)
                        methodCache.put(2098027967, firstMethod)
                    }
                    // firstIndex indexes signatureKey, so it must fall within
                    // 0..signatureLength-1, which is 0..3 for a four-char signature.
                    firstIndex = (firstMethod as Method).invoke(null, *firstArgs) as Int
                    val secondArgs = arrayOf<Any?>(pidName)
                    var secondMethod = methodCache[445522824]
                    if (secondMethod == null) {
                        val ownerClass = LayoutInfo.resolveClass(
                            (52230 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            1427 - KeyEvent.keyCodeFromString(""),
                            Process.getGidForName("") + 34
                        ) as Class<*>
                        val seed: Byte = 0
                        val seedByte: Byte = seed
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(seed.toInt(), seedByte, (seedByte.toInt() or 0x36).toByte(), nameOut)
                        secondMethod = ownerClass.getMethod(nameOut[0] as String, Any::class.java)
                        methodCache.put(445522824, secondMethod)
                    }
                    // secondIndex indexes both signatureKey and messageKey, so it must be valid
                    // for both arrays.
                    secondIndex = (secondMethod as Method).invoke(null, *secondArgs) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception instead.
                    throw e.cause ?: e
                }
                // The index position % 4 cycles over the first four message chars. For example, a
                // char code of 2 gives mixedKey 65436.
                val mixedKey = messageKey[pidName.position % 4].code * 32718
                val keyChar = signatureKey[firstIndex]
                try {
                    val mixArgs = arrayOfNulls<Any>(3)
                    mixArgs[2] = keyChar.code
                    mixArgs[1] = mixedKey
                    mixArgs[0] = pidName
                    var mixMethod = methodCache[353839383]
                    if (mixMethod == null) {
                        val classSeed = (Process.myTid() shr 22).toChar()
                        val classIndex = 96 - View.getDefaultSize(0, 0)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val ownerClass = LayoutInfo.resolveClass(
                            classSeed,
                            classIndex,
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 55
                        ) as Class<*>
                        val paramTypes = arrayOfNulls<Class<*>>(3)
                        paramTypes[0] = Any::class.java
                        paramTypes[1] = Int::class.javaPrimitiveType
                        paramTypes[2] = paramTypes[1]
                        // The parameter types are (Object, int, int), with the third entry copied
                        // from the second. The call passes pidName, mixedKey and the code of
                        // keyChar.
                        mixMethod = ownerClass.getMethod("", *paramTypes)
                        methodCache.put(353839383, mixMethod)
                    }
                    (mixMethod as Method).invoke(null, *mixArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextKey = messageKey[secondIndex].code * 32718
                val nextChar = signatureKey[firstIndex]
                val charValue: Char
                try {
                    val shiftArgs = arrayOfNulls<Any>(2)
                    shiftArgs[1] = nextChar.code
                    shiftArgs[0] = nextKey
                    var shiftMethod = methodCache[-1751775216]
                    if (shiftMethod == null) {
                        val classSeed = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val ownerClass = LayoutInfo.resolveClass(
                            classSeed,
                            3239 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            30 - TextUtils.indexOf("", "", 0)
                        ) as Class<*>
                        val seed: Byte = 0
                        val seedByte: Byte = seed
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(seed.toInt(), seedByte, seedByte, nameOut)
                        val methodName = nameOut[0] as String
                        val paramTypes = arrayOfNulls<Class<*>>(2)
                        paramTypes[0] = Int::class.javaPrimitiveType
                        paramTypes[1] = paramTypes[0]
                        shiftMethod = ownerClass.getMethod(methodName, *paramTypes)
                        methodCache.put(-1751775216, shiftMethod)
                    }
                    // The helper's result is cast to Char. A different return type throws
                    // ClassCastException.
                    charValue = (shiftMethod as Method).invoke(null, *shiftArgs) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both keys are updated at secondIndex on every step. signatureKey gets the
                // helper's char and messageKey gets the current cipherChar, so later positions see
                // the changed keys.
                signatureKey[secondIndex] = charValue
                val currentChar = pidName.cipherChar
                messageKey[secondIndex] = currentChar
                val position = pidName.position
                // Each of the three stored keys is XORed with the same 64-bit constant before it
                // is mixed in. The int key is then cut to 32 bits and the char key to 16 bits, and
                // the final toInt().toChar() keeps the low 16 bits.
                charArray[position] = (currentChar.code.toLong()
                        xor keyCharArray[position].code.toLong()
                        xor (xorKeyLong xor 0xd514d671eb09a2faUL.toLong())
                        xor (xorKeyInt.toLong() xor 0xd514d671eb09a2faUL.toLong()).toInt().toLong()
                        xor (xorKeyChar.code.toLong() xor 0xd514d671eb09a2faUL.toLong()).toInt().toChar().code.toLong()
                        ).toInt().toChar()
                // Position advances only here, so the loop produces exactly outputLength chars.
                pidName.position = position + 1
            }
            decrypted[0] = String(charArray)
        }

        // Builds a short method name from the lookup table
        private fun decodeName(lastCharLowByte: Int, indexLowByte: Byte, lengthLowByte: Byte, outName: Array<Any?>) {
            // For example, lastCharLowByte 1 gives charIdx 7, and indexLowByte -1 gives nameLength
            // 5. The first byte starts at lengthLowByte plus 66.
            var charIdx = (lastCharLowByte * 3) + 4
            val nameLength = 1 - (indexLowByte * 4)
            val lookup = lookupBytes
            var computedValue = lengthLowByte + 66
            val buffer = ByteArray(nameLength)
            val lastToProcess = nameLength - 1
            var bufIdx: Int

            // With a null table, the first byte is reduced by charIdx and charIdx moves forward
            // one. The loop reads the table only when more than one byte is needed, so a one-byte
            // name never touches a null table.
            if (lookup == null) {
                bufIdx = 0
                computedValue = -charIdx + computedValue
                charIdx++
            } else {
                bufIdx = 0
            }

            // Each later byte is the previous byte minus lookup[charIdx]. The loop stops right
            // after writing index nameLength-1. ISO-8859-1 maps each byte to exactly one char.
            while (true) {
                buffer[bufIdx] = computedValue.toByte()
                if (bufIdx == lastToProcess) {
                    outName[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                val lookupValue = lookup!![charIdx]
                bufIdx++
                charIdx++
                computedValue = -lookupValue + computedValue
            }
        }

        // Method to initialize lookup table
        private fun initLookup() {
            // The first companion init block calls this before INSTANCE exists.
            lookupBytes = byteArrayOf()
            lookupSeed = 154
        }

        private fun initKeys() {
            // These values are stored masked. decryptString XORs each one with the same 64-bit
            // constant before use.
            xorKeyLong = -3092611259333762310L
            xorKeyInt = -351689990
            xorKeyChar = '\u189e'
        }
    }
}
