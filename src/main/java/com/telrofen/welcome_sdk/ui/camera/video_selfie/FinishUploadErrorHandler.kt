/*
 * Exposes a one-argument function that logs a Throwable through the bound Timber.Forest receiver's
 * error method. The name and signature passed to FunctionReferenceImpl are rebuilt at runtime by
 * the companion. decryptString maps each input char through a static helper found by reflection,
 * XORs the result with secretKey and narrows it back to a char. Resolved Method objects are kept
 * in LayoutInfo.methodCache so the reflective lookup runs only on a cache miss. The companion init
 * must set secretKey and encodedBytes before nameOf or signatureOf run.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.LayoutInfo
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber

internal class FinishUploadErrorHandler(
    receiver: Any?
) : FunctionReferenceImpl(1, receiver, Timber.Forest::class.java, nameOf(), signatureOf(), 0), (Throwable?) -> Any? {
    /**
     * The receiver is cast to Timber.Forest, so a receiver of any other type throws
     * ClassCastException here.
     */
    override fun invoke(p1: Throwable?) {
        (this.receiver as Timber.Forest).e(p1)
    }

    companion object {
        private var encodedBytes: ByteArray? = null
        private var keyMask: Int = 0
        private var secretKey: Long = 0L
        private fun nameOf(): String {
            // getMode(0) yields 0, so the seed here is 64301.
            val mode: Int = View.MeasureSpec.getMode(0)
            val result = arrayOfNulls<Any>(1)
            decryptString("", 64301 + mode, result)
            // Interning lets equal reconstructed strings share one instance.
            return (result[0] as String).intern()
        }
        private fun signatureOf(): String {
            val bitsPerPixel: Int = ImageFormat.getBitsPerPixel(0)
            val result = arrayOfNulls<Any>(1)
            decryptString("", 63300 + bitsPerPixel, result)
            return (result[0] as String).intern()
        }

    // Decodes an obfuscated string character by character through reflectively resolved helpers.
    private fun decryptString(s: String?, seed: Int, arr: Array<Any?>) {
        // A null input throws at this line; the output string always has the same length as the
        // input.
        val toCharA = s!!.toCharArray()
        // The same state object carries the seed and the index into each helper call.
        val state = DecoderState()
        state.seed = seed
        val length = toCharA.size
        val longArray = LongArray(length)
        state.index = 0
        try {
            // The loop never increments state.index itself; it ends only because the advance
            // helper moves the index forward.
            while (state.index < toCharA.size) {
                val i: Int = state.index
                val char = toCharA[i]
                val methodCache = LayoutInfo.methodCache
                // On a miss the class and method are resolved once and cached under this key, and
                // later chars reuse them.
                var method = methodCache[-1413310844]
                if (method == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val owner = LayoutInfo.resolveClass(
                        ((android.os.Process.myPid() shr 22) + 58456).toChar(),
                        2310 - KeyEvent.getDeadChar(0, 0),
                        58 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                    ) as Class<*>
                    val methodName = arrayOfNulls<Any>(1)
                    decodeString(0, 0, 1, methodName)
                    method = owner.getMethod(
                        methodName[0] as String,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                    methodCache[-1413310844] = method
                }
                // The helper receives the char code and the state passed twice, and returns a
                // Long.
                val value = (method as Method).invoke(null, char.code, state, state) as Long
                longArray[i] = value xor (secretKey xor 0x69eac8bf1b30c788L)
                var advance = methodCache[-1341534857]
                if (advance == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val owner = LayoutInfo.resolveClass(
                        (46425 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                        TextUtils.indexOf("", "", 0) + 2280,
                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 30
                    ) as Class<*>
                    val methodName = arrayOfNulls<Any>(1)
                    decodeString(0, 0, 0, methodName)
                    advance = owner.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                    methodCache[-1341534857] = advance
                }
                (advance as Method).invoke(null, state, state)
            }
            // The second pass keeps the low 16 bits of each masked value as a char.
            val charArray = CharArray(length)
            state.index = 0
            while (state.index < toCharA.size) {
                val i2: Int = state.index
                charArray[i2] = longArray[i2].toInt().toChar()
                val methodCache = LayoutInfo.methodCache
                var advance = methodCache[-1341534857]
                if (advance == null) {
                    val owner = LayoutInfo.resolveClass(
                        (46424 - (android.os.Process.myPid() shr 22)).toChar(),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2280,
                        29 - android.os.Process.getGidForName("")
                    ) as Class<*>
                    val methodName = arrayOfNulls<Any>(1)
                    decodeString(0, 0, 0, methodName)
                    advance = owner.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                    methodCache[-1341534857] = advance
                }
                (advance as Method).invoke(null, state, state)
            }
            arr[0] = String(charArray)
        } catch (throwable: Throwable) {
            // Reflective invoke wraps helper failures, so the cause is rethrown to surface the
            // helper's own exception.
            throw throwable.cause ?: throwable
        }
    }

        // Builds a short method name from the encoded byte table.
        private fun decodeString(
            start: Int, count: Byte, base: Short, arr: Array<Any?>
        ) {
            var value = base + 104
            val source = encodedBytes
            // Both callers pass count 0, giving size 1: the loop writes one byte, base + 104, and
            // returns before reading source.
            val size = count * 4 + 1
            var position = 4 - start * 3
            val decoded = ByteArray(size)
            var written = 0
            if (source == null) {
                value = position + -value
                position++
            }
            while (true) {
                val next = written + 1
                decoded[written] = value.toByte()
                if (next == size) {
                    arr[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                // For larger counts, each further byte is the running value minus the next source
                // byte.
                val currentByte = source!![position]
                written = next
                value += -currentByte
                position++
            }
        }

        /**
         * Runs when the companion is initialized, before the constructor's super call reaches
         * nameOf and signatureOf.
         */
        init {
            encodedBytes = byteArrayOf()
            keyMask = 63
            secretKey = -5552575757025176480L
        }
    }
}
