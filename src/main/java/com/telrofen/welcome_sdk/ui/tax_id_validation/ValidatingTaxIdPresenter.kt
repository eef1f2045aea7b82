/*
 * Runs one tax ID check through the repository and turns its outcome into either a return to the
 * input screen or a TaxIdValidationResult published on the bus. validateTaxId builds an Rx chain
 * that calls the repository on ioScheduler, updates the view on uiScheduler, and holds each
 * outcome for two seconds so the shown state stays visible. Success and error handlers then share
 * the numberOfRetries counter. Every subscription goes into one CompositeDisposable that destroy
 * clears. The companion builds the error log message character by character through methods looked
 * up by reflection and cached in ClassResolver.methodCache.
 */
package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.ClassResolver
import com.telrofen.welcome_sdk.commons.extensions.isHttpError
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.TaxIdValidationResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import timber.log.Timber

@StabilityInferred(parameters = 0)
internal class ValidatingTaxIdPresenter(
    private val view: ValidatingTaxIdContract.ValidatingTaxIdView,
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val bus: Subject<TaxIdValidationResult>,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val uiScheduler: Scheduler = AndroidSchedulers.mainThread(),
) : BaseModulePresenter(view) {
    /**
     * Holds every validation subscription. Clearing it disposes them, so no pending callback
     * reaches a view that is gone, and the container can still accept later calls.
     */
    private val disposables = CompositeDisposable()

    /**
     * Counts attempts that ended in a response or an HTTP 400. No-connectivity errors and other
     * errors leave it unchanged. It lives as long as the presenter, so it spans repeated calls to
     * validateTaxId.
     */
    private var numberOfRetries = 0

    fun destroy() {
        disposables.clear()
    }

    /**
     * Example: after the third invalid response the counter is 3, this is false, and the result is
     * published instead of sending the user back.
     */
    private val allowRetry: Boolean
        get() = numberOfRetries < 3

    /**
     * Each call adds a new subscription. The no-network retry calls this method again from the
     * view callback with the same taxId.
     */
    fun validateTaxId(taxId: String) {
        disposables.add(
            incodeWelcomeRepository
                .validateRfc(taxId)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .doOnSuccess { view.updateUiState(isSuccess = it.isValid()) }
                .delay(2, TimeUnit.SECONDS)
                .onErrorResumeNext { rfcError ->
                    Single.fromCallable {
                        // On errors the view is set to failure first, except on lost connectivity,
                        // where its state is left alone and the network message is shown later.
                        // The callable runs on uiScheduler.
                        if (!rfcError.isNoConnectivityException()) {
                            view.updateUiState(isSuccess = false)
                        }
                    }
                        .subscribeOn(uiScheduler)
                        .flatMap {
                            // Re-emits the original error after two seconds. The earlier delay
                            // passes errors through at once, so without this, failures would skip
                            // the pause that successes get.
                            Single.error<ResponseValidateRfc>(rfcError).delaySubscription(2, TimeUnit.SECONDS)
                        }
                }
                .observeOn(uiScheduler)
                .subscribe(
                    { rfcResponse ->
                        numberOfRetries++

                        if (!rfcResponse.isValid() && allowRetry) {
                            // The counter was incremented just above. Example: the first invalid
                            // response gives 1, retries are allowed, and the user goes back. The
                            // third gives 3 and falls to publishing. A valid response always
                            // publishes.
                            view.goBackToTaxInputFragment()
                        } else {
                            // SUCCESS marks the flow as finished. Whether access is granted
                            // travels in canAccessSdk from the response.
                            publishResult(
                                bus = bus,
                                TaxIdValidationResult(
                                    ResultCode.SUCCESS,
                                    taxId,
                                    rfcResponse.canAccessSdk(),
                                ),
                            )
                        }
                    },
                    { error ->
                        Timber.e(
                            error,
                            decodeString(
                                "",
                                29 - MotionEvent.axisFromString(""),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 123,
                                true,
                                4 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            ).intern(),
                        )
                        // Errors that are neither lost connectivity nor HTTP 400 send the user
                        // back to input without counting an attempt, so they never end the flow.
                        when {
                            // Lost connectivity does not count as an attempt. The callback reruns
                            // the whole request and delay chain.
                            error.isNoConnectivityException() -> view.showNoNetworkMessage {
                                validateTaxId(taxId)
                            }

                            // A 400 counts like an invalid response. On the third counted attempt,
                            // a result is published with canAccessSdk false rather than sending
                            // the user back again.
                            error.isHttpError(HttpURLConnection.HTTP_BAD_REQUEST) -> {
                                numberOfRetries = numberOfRetries + 1
                                if (allowRetry) {
                                    view.goBackToTaxInputFragment()
                                } else {
                                    publishResult(
                                        bus = bus,
                                        TaxIdValidationResult(
                                            ResultCode.SUCCESS,
                                            taxId,
                                            canAccessSdk = false,
                                        ),
                                    )
                                }
                            }

                            else -> view.goBackToTaxInputFragment()
                        }

                    },
                ),
        )
    }

    private companion object {
        /**
         * Passed as the second argument to the transform method for every character.
         */
        private const val DECODE_KEY = 1270198598
        /**
         * The two cache keys let each reflective lookup happen once and be reused through
         * ClassResolver.methodCache.
         */
        private const val TRANSFORM_METHOD_KEY = -1527143316
        private const val ADVANCE_METHOD_KEY = 1424251102

        /**
         * Byte source read by decodeMethodName. It is only read when its length argument is above
         * 1.
         */
        private val METHOD_NAME_BYTES = byteArrayOf()

        /** Decodes an encoded string by shifting, transforming, rotating and optionally reversing its characters. */
        private fun decodeString(encoded: String, length: Int, offset: Int, reverse: Boolean, rotation: Int): String {
            val encodedChars = encoded.toCharArray()
            val state = CharDecodeState()
            var decoded = CharArray(length)
            state.index = 0
            // Per position: read the encoded char, add offset, pass the result and DECODE_KEY to
            // the transform, store it, then advance. length must not exceed encoded.length, or the
            // read throws.
            while (state.index < length) {
                val position = state.index
                state.current = encodedChars[position]
                // Example: offset 3 on 'a' (97) gives 'd' (100) before the transform.
                val shifted = (offset + state.current.code).toChar()
                decoded[position] = shifted
                val transformed = try {
                    val methodCache = ClassResolver.methodCache
                    // On a cache miss the owner class is resolved and its two-int method is looked
                    // up and stored. Later characters reuse the cached Method.
                    var transform = methodCache[TRANSFORM_METHOD_KEY]
                    if (transform == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val cpuTimeSign = if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1
                        val owner = ClassResolver.resolveClass(
                            (41960 - cpuTimeSign).toChar(),
                            2251 - View.resolveSizeAndState(0, 0, 0),
                            29 - (Process.myPid() shr 22),
                        ) as Class<*>
                        transform = owner.getMethod(
                            decodeMethodName(0, 1, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        methodCache[TRANSFORM_METHOD_KEY] = transform
                    }
                    (transform as Method).invoke(null, shifted.code, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper so callers see the exception the invoked
                    // method threw.
                    throw e.cause ?: e
                }
                decoded[position] = transformed
                // Nothing else changes state.index, so the loop ends only because this advance
                // moves it forward.
                advanceState(state) {
                    ClassResolver.resolveClass(
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        Color.green(0) + 485,
                        (KeyEvent.getMaxKeyCode() shr 16) + 29,
                    )
                }
            }
            // Rotates left by rotation. Example: length 5, rotation 2 turns "abcde" into "cdeab".
            // Rotation must not exceed length.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
            }
            // Reverses after rotating. Example: "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val position = state.index
                    reversed[position] = decoded[length - position - 1]
                    advanceState(state) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                        ClassResolver.resolveClass(
                            KeyEvent.normalizeMetaState(0).toChar(),
                            volumeSign + 484,
                            29 - Color.blue(0),
                        )
                    }
                }
                decoded = reversed
            }
            return String(decoded)
        }

        /** Moves the decode state to the next character through the reflectively resolved advance method. */
        private fun advanceState(state: CharDecodeState, ownerLoader: () -> Any?) {
            // ownerLoader runs only on a cache miss, so its class resolution happens once.
            try {
                val methodCache = ClassResolver.methodCache
                var advance = methodCache[ADVANCE_METHOD_KEY]
                if (advance == null) {
                    val owner = ownerLoader() as Class<*>
                    // Looked up with two Object parameters and invoked statically, with the same
                    // state object passed as both arguments.
                    advance = owner.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                    methodCache[ADVANCE_METHOD_KEY] = advance
                }
                (advance as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                // Rethrows the cause of a reflective failure in place of the wrapper.
                throw e.cause ?: e
            }
        }

        /** Builds a method name from a seed character and the running byte offsets. */
        private fun decodeMethodName(lengthSeed: Int, charSeed: Int, indexSeed: Byte): String {
            // The start index is 4 minus twice indexSeed. Each later byte adds the next source
            // byte to a running sum.
            var sourceIndex = 4 - indexSeed * 2
            // With lengthSeed 0, as in both calls here, the length is 1 and the loop never reads
            // the source. lengthSeed 1 gives length 4 and reads three bytes.
            val length = lengthSeed * 3 + 1
            val source = METHOD_NAME_BYTES
            var current = charSeed * 3 + 98
            val result = ByteArray(length)
            result[0] = current.toByte()
            for (position in 1 until length) {
                current += source[sourceIndex]
                sourceIndex++
                result[position] = current.toByte()
            }
            // Masking with 0xff maps negative bytes to chars 128 to 255 instead of sign-extending
            // them.
            return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
        }
    }
}
