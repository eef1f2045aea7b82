/*
 * Exposes suspend functions that return cold flows of NetworkCallState for four NetworkService
 * calls: unsigned documents, signed documents, signing a document and fetching an upload URL.
 * Every call goes through withValidToken, which emits Loading and then either uses the given step
 * as the token or first resumes onboarding with the stored token, saves the returned user ref id
 * and session token to OnboardingLocalDataSource, and runs the call with that session token.
 * networkCallFlow wraps one service call, maps its body with a ResponseMapper, logs it and emits
 * Success or Error. Error texts, the JSON key, the media type and the log format are produced at
 * run time by decoding helpers that look up static methods by reflection and cache them in
 * LayoutInfo.methodCache. networkService must be assigned before any returned flow is collected.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.Approval
import com.telrofen.welcome_sdk.DecoderCursor
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import com.telrofen.welcome_sdk.data.remote.beans.ResponseUploadUrl
import java.lang.reflect.Method
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import timber.log.Timber

object CoroutinesRemoteDataSource {

    /**
     * Keys for the reflective decoding calls: STRING_KEY goes to every per-char call in
     * decodeString, and LONG_KEY is XORed with a second constant in decodeKeyedString.
     */
    private const val STRING_KEY = 1270198610
    private const val LONG_KEY = -4653767732038055552L

    /**
     * Byte tables read by decodeMethodName and decodeKeyedMethodName when they build the names of
     * the reflectively called methods.
     */
    private val methodNameBytes = byteArrayOf()
    private val keyedMethodNameBytes = byteArrayOf()

    /**
     * Read only inside networkCallFlow when a flow is collected, so it must be set before
     * collection or the access throws UninitializedPropertyAccessException.
     */
    lateinit var networkService: NetworkService

    /**
     * Nothing runs until the flow is collected. A non-blank step is sent as the token as it is.
     */
    suspend fun getUnsignedDocuments(step: String?): Flow<NetworkCallState<ResponseDocuments>> = withValidToken(step) { token ->
        networkCallFlow(ResponseDocuments) { service -> service.getUnsignedDocuments(token) }
    }

    suspend fun getSignedDocuments(step: String?): Flow<NetworkCallState<ResponseDocuments>> = withValidToken(step) { token ->
        networkCallFlow(ResponseDocuments) { service -> service.getSignedDocuments(token) }
    }

    /**
     * signaturePayload is handed unchanged to the service with whichever token withValidToken
     * settles on.
     */
    suspend fun signDocument(
        step: String?,
        signaturePayload: RequestBody
    ): Flow<NetworkCallState<ResponseSignDocument>> = withValidToken(step) { token ->
        networkCallFlow(ResponseSignDocument) { service -> service.signDocument(token, signaturePayload) }
    }

    suspend fun getUploadUrl(step: String?): Flow<NetworkCallState<ResponseUploadUrl>> = withValidToken(step) { token ->
        networkCallFlow(ResponseUploadUrl) { service -> service.getUploadUrl(token) }
    }

    /**
     * Every collection first emits Loading, then ends with exactly one Error, or with whatever
     * function's flow emits. Each early exit below emits an Error and returns without calling
     * function.
     */
    private fun <T> withValidToken(
        step: String?,
        function: suspend (String) -> Flow<NetworkCallState<T>>,
    ): Flow<NetworkCallState<T>> {
        return flow {
            emit(NetworkCallState.Loading)

            // A non-blank step skips the stored token and the resume request entirely; only a null
            // or blank step falls through.
            if (!step.isNullOrBlank()) {
                emitAll(function(step))
                return@flow
            }

            // No network request is made when no usable token is stored.
            val token = OnboardingLocalDataSource.getToken()
            if (token.isNullOrBlank()) {
                emit(
                    NetworkCallState.Error(
                        Exception(
                            decodeString(
                                "",
                                38 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                Color.rgb(0, 0, 0) + 16777361,
                                true,
                                26 - KeyEvent.getModifierMetaStateMask().toByte(),
                            ).intern()
                        )
                    )
                )
                return@flow
            }

            // Resume the onboarding with the stored token to obtain a fresh session token
            val request = JSONObject()
            // The request body is a JSON object with a single field holding the stored token; its
            // key is decoded at run time.
            request.putOpt(
                decodeString(
                    "",
                    11 - Color.argb(0, 0, 0, 0),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 157,
                    true,
                    Gravity.getAbsoluteGravity(0, 0) + 4,
                ).intern(),
                token,
            )
            // The content type string is decoded and turned into an OkHttp MediaType for the
            // resume request body.
            val mediaType = decodeString(
                "",
                15 - TextUtils.indexOf("", '0', 0, 0),
                TextUtils.getOffsetBefore("", 0) + 155,
                false,
                (ViewConfiguration.getLongPressTimeout() shr 16) + 11,
            ).intern().toMediaType()
            // resumeOnboarding's flow emits exactly one state and no Loading, so first() gets its
            // final Success or Error.
            val tokenResponse = resumeOnboarding(request.toString().toRequestBody(mediaType))
            val nullableTokenResponse = tokenResponse.first()
            // Any failed resume is reported as one fixed error; the original exception only
            // reaches the Timber.e log in networkCallFlow.
            if (nullableTokenResponse !is NetworkCallState.Success) {
                emit(
                    NetworkCallState.Error(
                        Exception(
                            decodeString(
                                "",
                                30 + (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                143 - TextUtils.indexOf("", '0'),
                                false,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 12,
                            ).intern()
                        )
                    )
                )
                return@flow
            }

            // The cast holds because resumeOnboarding maps with ResponseOnboardingStart.
            val response = nullableTokenResponse.data as ResponseOnboardingStart
            val sessionToken = response.token
            val userRefId = response.userRefId
            // The user ref id is saved even if the session token below turns out blank.
            if (userRefId != null) {
                OnboardingLocalDataSource.setUserRefId(userRefId)
            }
            if (sessionToken.isNullOrBlank()) {
                emit(
                    NetworkCallState.Error(
                        Exception(
                            decodeString(
                                "",
                                35 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                145 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                false,
                                16 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                            ).intern()
                        )
                    )
                )
                return@flow
            }
            // The session token is stored before function runs, so it is kept even when the
            // following call fails.
            OnboardingLocalDataSource.setOnboardingToken(sessionToken)
            // Collectors therefore see Loading and then the single result of the real call.
            emitAll(function(sessionToken))
        }
    }

    /**
     * Posts the token body to startOnboarding and emits one Success carrying
     * ResponseOnboardingStart or one Error.
     */
    private fun resumeOnboarding(tokenBody: RequestBody): Flow<NetworkCallState<ResponseOnboardingStart>> =
        networkCallFlow(ResponseOnboardingStart) { service -> service.startOnboarding(tokenBody) }

    /**
     * Runs a single network call, maps its body with [mapper] and emits either
     * the mapped result or the error it failed with.
     */
    private inline fun <T> networkCallFlow(
        mapper: ResponseMapper,
        crossinline call: suspend (NetworkService) -> ResponseBody,
    ): Flow<NetworkCallState<T>> = flow {
        // Any Exception from the call or from mapping becomes an Error. The cast to T is unchecked
        // because T is erased, so a mismatched mapper shows up only where the value is used.
        val state: NetworkCallState<T> = try {
            val body = call(networkService)
            val mapped = mapper.map(body) as T
            // The mapped value is logged as the argument of a decoded format string.
            Timber.d(decodeKeyedString("", Color.alpha(0) + 7411).intern(), mapped)
            NetworkCallState.Success(mapped)
        } catch (exception: Exception) {
            Timber.e(exception)
            NetworkCallState.Error(exception)
        }
        emit(state)
    }

    /** Decodes an encoded string constant: shifts each char, then optionally rotates and reverses the result. */
    private fun decodeString(encoded: String, length: Int, offset: Int, reverse: Boolean, rotation: Int): String {
        val source = encoded.toCharArray()
        val state = Approval()
        var chars = CharArray(length)
        try {
            val cache = LayoutInfo.methodCache
            state.index = 0
            while (state.index < length) {
                val index = state.index
                state.current = source[index]
                val shifted = (offset + state.current.code).toChar()
                chars[index] = shifted
                var shiftMethod = cache[-1527143316] as Method?
                if (shiftMethod == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val owner = LayoutInfo.loadClass(
                        (41959 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                        complexToFloat.compareTo(0.0f) + 2251,
                        (ViewConfiguration.getEdgeSlop() shr 16) + 29,
                    ) as Class<*>
                    val nameSeed = (methodNameBytes[1] + 1).toByte()
                    shiftMethod = owner.getMethod(
                        decodeMethodName(nameSeed, nameSeed.toShort(), nameSeed),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                    )
                    cache[-1527143316] = shiftMethod
                }
                chars[index] = shiftMethod!!.invoke(null, shifted.code, STRING_KEY) as Char
                // Neither loop changes state.index itself; both depend on advanceDecoder to move
                // it forward and end the loop.
                advanceDecoder(state)
            }
            // This rotates the chars left by rotation places: "abcde" with rotation 2 becomes
            // "cdeab".
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    advanceDecoder(state)
                }
                chars = reversed
            }
        } catch (e: Throwable) {
            // Method.invoke wraps failures in InvocationTargetException; rethrowing its cause
            // makes the underlying exception surface.
            throw e.cause ?: e
        }
        return String(chars)
    }

    /**
     * Finds a static two-Object method on a loaded class, caches it, and calls it with the same
     * state object as both arguments.
     */
    private fun advanceDecoder(state: Approval) {
        val cache = LayoutInfo.methodCache
        var advanceMethod = cache[1424251102] as Method?
        if (advanceMethod == null) {
            val owner = LayoutInfo.loadClass(
                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                TextUtils.lastIndexOf("", '0', 0, 0) + 486,
                29 - Color.blue(0),
            ) as Class<*>
            val nameSeed = methodNameBytes[1]
            val negatedSeed = (-nameSeed).toByte()
            advanceMethod = owner.getMethod(
                decodeMethodName((nameSeed + 1).toByte(), negatedSeed.toShort(), (negatedSeed - 1).toByte()),
                Any::class.java,
                Any::class.java,
            )
            cache[1424251102] = advanceMethod
        }
        advanceMethod!!.invoke(null, state, state)
    }

    /**
     * The first byte is the starting value, and each next byte is the previous one minus
     * bytes[position], with position moving forward one slot per step. length is 1 - 3·lengthSeed
     * and must be at least 1: a lengthSeed of -1 gives four bytes, and a positionSeed of -1 starts
     * reading at slot 0.
     */
    private fun decodeMethodName(lengthSeed: Byte, valueSeed: Short, positionSeed: Byte): String {
        val bytes = methodNameBytes
        var value = 101 - valueSeed * 3
        val length = 1 - lengthSeed * 3
        var position = positionSeed * 4 + 4
        val result = ByteArray(length)
        var index = 0
        while (true) {
            val next = index + 1
            result[index] = value.toByte()
            if (next == length) {
                return asciiString(result)
            }
            value = -bytes[position] + value
            position++
            index = next
        }
    }

    /** Decodes an encoded string constant by mixing each char with [seed] and a fixed key. */
    private fun decodeKeyedString(encoded: String, seed: Int): String {
        val source = encoded.toCharArray()
        val cursor = DecoderCursor()
        cursor.seed = seed
        val length = source.size
        val mixed = LongArray(length)
        val decoded = CharArray(length)
        try {
            val cache = LayoutInfo.methodCache
            cursor.index = 0
            while (cursor.index < source.size) {
                val index = cursor.index
                var mixMethod = cache[-1413310844] as Method?
                if (mixMethod == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val owner = LayoutInfo.loadClass(
                        (58456 - (Process.myTid() shr 22)).toChar(),
                        2311 - elapsedRealtimeNanos.compareTo(0L),
                        57 - KeyEvent.getDeadChar(0, 0),
                    ) as Class<*>
                    mixMethod = owner.getMethod(
                        decodeKeyedMethodName(0, 0, 0),
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java,
                    )
                    cache[-1413310844] = mixMethod
                }
                val mixedValue = mixMethod!!.invoke(null, source[index].code, cursor, cursor) as Long
                // Both key operands are constants, so every char is XORed with the same 64-bit
                // value.
                mixed[index] = mixedValue xor (LONG_KEY xor 0x69eac8bf1b30c788L)
                advanceKeyedCursor(cursor)
            }
            // The cursor index is reset, and advanceKeyedCursor again moves it forward, this time
            // through the mixed values.
            cursor.index = 0
            while (cursor.index < source.size) {
                decoded[cursor.index] = mixed[cursor.index].toInt().toChar()
                advanceKeyedCursor(cursor)
            }
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        return String(decoded)
    }

    /**
     * Same lookup-and-cache pattern as advanceDecoder, under its own cache key, passing the cursor
     * as both arguments.
     */
    private fun advanceKeyedCursor(cursor: DecoderCursor) {
        val cache = LayoutInfo.methodCache
        var advanceMethod = cache[-1341534857] as Method?
        if (advanceMethod == null) {
            val owner = LayoutInfo.loadClass(
                (46424 - View.resolveSize(0, 0)).toChar(),
                2279 - TextUtils.indexOf("", '0', 0, 0),
                30 - Color.blue(0),
            ) as Class<*>
            advanceMethod = owner.getMethod(decodeKeyedMethodName(0, 0, 1), Any::class.java, Any::class.java)
            cache[-1341534857] = advanceMethod
        }
        advanceMethod!!.invoke(null, cursor, cursor)
    }

    /**
     * Like decodeMethodName, except position is advanced before each write and the table is read
     * only after a byte is stored. With lengthSeed 0, length is 1, so the loop writes 105 -
     * valueSeed and returns without reading the table. The two callers here differ only in
     * valueSeed, giving single-character names whose codes differ by one.
     */
    private fun decodeKeyedMethodName(positionSeed: Byte, lengthSeed: Int, valueSeed: Short): String {
        var value = 105 - valueSeed
        val bytes = keyedMethodNameBytes
        var position = 3 - positionSeed * 3
        val length = 1 - lengthSeed * 3
        val result = ByteArray(length)
        val last = length - 1
        var index = 0
        while (true) {
            position++
            result[index] = value.toByte()
            if (index == last) {
                return asciiString(result)
            }
            index++
            value += -bytes[position]
        }
    }

    // Each byte becomes one char with a zero high byte
    private fun asciiString(bytes: ByteArray): String =
        String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
}
