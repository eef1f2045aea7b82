/*
 * Runs one coroutine step that fetches a document upload URL. The untyped invoke delegates to the
 * typed one, which builds a fresh instance through create and starts it with a unit result.
 * invokeSuspend is a two-state machine on label. State 0 calls
 * CoroutinesRemoteDataSource.getUploadUrl with the stored onboarding token and returns either its
 * value or the suspension marker, and state 1 returns the value delivered on resume. A companion
 * object holds counters that every method updates modulo 128, plus two string builders that
 * resolve helper methods by reflection and cache them in LayoutInfo.methodCache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.telrofen.welcome_sdk.ui.aes

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocumentUploadUrl

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

import kotlinx.coroutines.flow.Flow

/**
 * Coroutine body of arity 1. The continuation passed in becomes the completion that receives the
 * flow once the body finishes.
 */
internal class AESViewModelGetUploadUrl1 internal constructor(
    continuation: Continuation<in AESViewModelGetUploadUrl1>?
) : SuspendLambda(1, continuation as Continuation<Any?>?), Function1<Any?, Any?> {
    /**
     * Holds 0 before the first run and 1 once the remote call has been issued; any other value
     * makes invokeSuspend throw IllegalStateException.
     */
    private var label: Int = 0

    /**
     * Casts the argument to the typed continuation and delegates to the typed overload. Around the
     * call it writes the shared counters, for example dispatchState 1 gives overlayState (1 + 39)
     * % 128 = 40.
     */
    override fun invoke(continuation: Any?): Any? {
        val b = dispatchState + 39
        overlayState = b % 128
        b % 2
        val outcome = invoke(continuation as Continuation<in Flow<NetworkCallState<ResponseDocumentUploadUrl>>>?)
        val q = dispatchState + 23
        overlayState = q % 128
        q % 2
        return outcome
    }

    /**
     * The continuation must be non-null because of the !! cast. The call runs on a new instance
     * from create, so this instance's label is never advanced, and the body starts with
     * Result.success(Unit).
     */
    fun invoke(continuation: Continuation<in Flow<NetworkCallState<ResponseDocumentUploadUrl>>>?): Any? {
        val q = overlayState + 3
        dispatchState = q % 128
        q % 2
        val outcome = (create(continuation!!) as AESViewModelGetUploadUrl1).invokeSuspend(Result.success(Unit))
        val q1 = overlayState + 63
        dispatchState = q1 % 128
        q1 % 2
        return outcome
    }

    /**
     * Returns a new instance bound to completion with its label at 0. It throws
     * NullPointerException only when overlayState + 91 is even, which is never the case with the
     * initial overlayState of 0.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val lambda = AESViewModelGetUploadUrl1(completion as Continuation<in AESViewModelGetUploadUrl1>)
        val b = overlayState + 91
        dispatchState = b % 128
        if ((if (b % 2 == 0) 45 else 64) != 64) {
            throw NullPointerException()
        }
        return lambda as Continuation<Unit>
    }

    /**
     * Dispatches on label: 0 issues the remote call and 1 returns the resumed value.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val obj2: Any?
        val state = this.label
        // Any state other than 0 or 1 throws IllegalStateException, with a message built by
        // decryptString.
        if (state != 0) {
            if (state != 1) {
                val key = (ViewConfiguration.getScrollBarSize() shr 8) + 52667
                val out = arrayOfNulls<Any>(1)
                decryptString("", key, out)
                val message = (out[0] as String).intern()
                throw IllegalStateException(message)
            }
            // getOrThrow rethrows a failure delivered on resume, so errors from the suspended call
            // surface here.
            obj2 = result.getOrThrow()
            val q = dispatchState + 15
            overlayState = q % 128
            q % 2
        } else {
            // A failure passed at first start is rethrown before any network work begins.
            result.getOrThrow()
            // The label is set before the call so that a later resume enters the state-1 branch
            // instead of repeating the request.
            this.label = 1
            // Passes the token wrapped in an array, two constants of equal size and opposite sign,
            // and the current time in milliseconds truncated to Int.
            obj2 = CoroutinesRemoteDataSource.getUploadUrl(
                arrayOf<Any?>(OnboardingLocalDataSource.getToken()),
                -66089122, 66089122,
                System.currentTimeMillis().toInt()
            )
            // On suspension the marker goes back to the caller, and the real result arrives later
            // through invokeSuspend with label 1.
            if ((if (obj2 === coroutineSuspended) 42 else 10) == 42) {
                val i2 = overlayState + 23
                dispatchState = i2 % 128
                if ((if (i2 % 2 == 0) 58 else 11) != 58) {
                    return coroutineSuspended
                }
                val crash = 92 / 0
                return coroutineSuspended
            }
        }
        // Without suspension, the remote result is returned directly as the coroutine's value.
        return obj2
    }

    /**
     * Static state shared by every instance and by both invoke paths.
     */
    companion object {
        /**
         * Byte source for decodeString; initStaticData sets it to an empty array.
         */
        private var parallax: ByteArray? = null
        private var R: Int = 0
        private var decodeParity: Int = 0
        private var decodeStep: Int = 0
        /**
         * overlayState and dispatchState stay within 0..127 because every write takes % 128.
         */
        private var overlayState: Int = 0
        private var dispatchState: Int = 0
        private var alreadyScanned: Long = 0L

        /**
         * initStaticData runs first, then the counters receive their starting values.
         */
        init {
            initStaticData()
            decodeParity = 0
            decodeStep = 1
            overlayState = 0
            dispatchState = 1
            // Combined by XOR with a second constant to form the mask applied to every per-char
            // code.
            alreadyScanned = -3471789271254176076L
        }

        /**
         * Decrypts an obfuscated string char by char through reflective helpers
         * whose methods are cached in [LayoutInfo.methodCache]; the result goes to out[0].
         */
        private fun decryptString(encrypted: String?, key: Int, out: Array<Any?>) {
            // A non-null input becomes a char array; a null input fails at the cast to CharArray.
            var source: Any? = encrypted
            val entry = decodeStep + 19
            decodeParity = entry % 128
            val parity = decodeParity
            if ((if (entry % 2 != 0) 1 else 0) != 0) {
                throw NullPointerException()
            }
            if ((if (encrypted != null) 58 else 47) == 58) {
                val next = parity + 29
                decodeStep = next % 128
                next % 2
                source = encrypted!!.toCharArray()
            }
            val chars = source as CharArray
            // CipherState carries the key and the loop index, and the same object is passed twice
            // to each helper.
            val state = CipherState()
            state.key = key
            val length = chars.size
            val codes = LongArray(length)
            state.index = 0
            val start = decodeStep + 37
            decodeParity = start % 128
            start % 2
            // First pass: every char is turned into its key-dependent code
            while (state.index < chars.size) {
                // Nothing in this loop increments state.index, so each step depends on the advance
                // method to move it forward.
                val index = state.index
                val round = decodeStep + 93
                decodeParity = round % 128
                round % 2
                val c = chars[index]
                var cache: MutableMap<Any?, Any?>
                var code: Long
                try {
                    val args = arrayOf<Any?>(c.code, state, state)
                    cache = LayoutInfo.methodCache
                    // Resolved on the first use only, then cached under this integer key so later
                    // chars reuse the same Method.
                    var transform = cache[-1413310844]
                    if (transform == null) {
                        val type = LayoutInfo.resolveClass(
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 58456).toChar(),
                            2310 - Color.green(0),
                            57 - TextUtils.indexOf("", "")
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeString(1.toByte(), 0, 0.toByte(), name)
                        transform = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-1413310844] = transform
                    }
                    // Static invocation with a null receiver, passing the char code and the state;
                    // the result must be a boxed Long.
                    code = (transform as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target, so the cause is rethrown
                    // to surface the original error.
                    throw e.cause ?: e
                }
                // The code is unmasked with the combined XOR constant before it is stored.
                codes[index] = code xor (alreadyScanned xor 0x69eac8bf1b30c788L)
                try {
                    val args = arrayOf<Any?>(state, state)
                    var advance = cache[-1341534857]
                    if (advance == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val zoomTimeout1 = ViewConfiguration.getZoomControlsTimeout()
                        val type = LayoutInfo.resolveClass(
                            (46425 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toChar(),
                            2281 - (if (zoomTimeout1 < 0L) -1 else if (zoomTimeout1 == 0L) 0 else 1),
                            30 - Color.green(0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeString(0.toByte(), 0, 0.toByte(), name)
                        advance = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[-1341534857] = advance
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: the codes become the plain chars
            val decoded = CharArray(length)
            // The index is reset so the second pass walks the codes from the start.
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                val round = decodeParity + 31
                decodeStep = round % 128
                round % 2
                // Only the low 16 bits survive, for example code 0x10041 becomes the char 0x0041.
                decoded[index] = codes[index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache: MutableMap<Any?, Any?> = LayoutInfo.methodCache
                    var advance = cache[-1341534857]
                    if (advance == null) {
                        val type = LayoutInfo.resolveClass(
                            (46424 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                            2280 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            30 - View.combineMeasuredStates(0, 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeString(0.toByte(), 0, 0.toByte(), name)
                        advance = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[-1341534857] = advance
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded chars become a new String placed in the single output slot.
            out[0] = String(decoded)
        }

        /** Builds a short method name from [parallax]; the result goes to out[0]. */
        private fun decodeString(first: Byte, lengthSeed: Int, offsetSeed: Byte, out: Array<Any?>) {
            val bytes = parallax
            // With offsetSeed 0 reading starts after position 3, because position is incremented
            // before it is used.
            var position = 3 - offsetSeed * 3
            var value = first + 104
            // With lengthSeed 0 the size is 1, so the loop writes one byte equal to first + 104
            // and returns before reading any bytes. A positive lengthSeed gives a negative size,
            // and the ByteArray constructor throws.
            val size = 1 - lengthSeed * 3
            val outputArray = ByteArray(size)
            val last = size - 1
            val index = intArrayOf(0)
            // The last index is added to the start value only when parallax is null; an empty
            // array leaves it unchanged.
            if (bytes == null) {
                value += last
            }
            while (true) {
                position++
                outputArray[index[0]] = value.toByte()
                // The loop ends once the last slot has been written.
                if (index[0] == last) {
                    // Each byte becomes one char with a zero high byte
                    out[0] = String(CharArray(outputArray.size) { (outputArray[it].toInt() and 0xff).toChar() })
                    return
                }
                index[0]++
                value += bytes!![position]
            }
        }

        /**
         * Called from the companion init before any decode runs, so decodeString sees a non-null,
         * empty parallax.
         */
        private fun initStaticData() {
            parallax = ByteArray(0)
            R = 114
        }
    }
}
