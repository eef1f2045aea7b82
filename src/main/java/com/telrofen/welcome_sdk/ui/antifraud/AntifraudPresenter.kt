/*
 * Runs the antifraud check for a UI module: processAntifraud subscribes to the repository call off
 * the main thread, handles the outcome on the main thread, and publishes the result to the SDK's
 * antifraud bus. Connectivity failures show a no-network message whose retry action starts the
 * same call again. Other failures publish an error result and log a message that AntifraudStrings
 * builds at runtime. AntifraudStrings resolves helper methods by reflection once and keeps them in
 * LayoutInfo.methodCache, which is shared across calls.
 */
package com.telrofen.welcome_sdk.ui.antifraud

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.StringDecoderState
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.AntifraudResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import java.net.UnknownHostException
import timber.log.Timber

class AntifraudPresenter(private val repository: IncodeWelcomeRepository,
						 private val view: AntifraudContract.View) : BaseModulePresenter(view), AntifraudContract.Presenter {

    /**
     * Holds every running subscription, including ones added by retries, so onDestroy can cancel
     * them all at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * clear disposes pending work so no callback reaches a destroyed view, and it leaves the
     * container usable for later adds.
     */
    override fun onDestroy() {
        disposables.clear()
    }

    override fun processAntifraud() {
        disposables.add(repository.processAntifraud()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // processing finished successfully
                publishResult(AntifraudResult(ResultCode.SUCCESS, it.result))
            }, {
                // Only these two exception types lead to the retry prompt; every other failure
                // ends the flow with ResultCode.ERROR.
                if (it is NoConnectivityException || it is UnknownHostException) {
                    view.showNoNetworkMessage {
                        // Each retry adds a new subscription to the same container, so onDestroy
                        // still cancels it.
                        processAntifraud()
                    }
                } else {
                    val message = arrayOfNulls<Any>(1)
                    // The key is computed from a platform value at runtime, and the result is
                    // written into message[0].
                    AntifraudStrings.decryptString("", ViewConfiguration.getTouchSlop() shr 8, message)
                    Timber.d(it, (message[0] as String).intern())
                    publishResult(AntifraudResult(ResultCode.ERROR))
                }
            }))
    }

    /**
     * Sends results to the antifraud bus held by the IncodeWelcome singleton, going through the
     * base presenter's publishResult.
     */
    fun publishResult(result: AntifraudResult) {
        publishResult(IncodeWelcome.getInstance().antifraudBus, result)
    }

    private object AntifraudStrings {
        private val nameBytes: ByteArray? = byteArrayOf()
        private val seed = 7123189199918020064L

        // Decodes an obfuscated string; each character is resolved through helper methods
        // that are loaded reflectively and cached in LayoutInfo.
        fun decryptString(str: String?, key: Int, out: Array<Any?>) {
            val chars = str?.toCharArray()
            val state = StringDecoderState()
            // The first four characters of the transformed array act as a repeating key, and only
            // the characters from index 4 onward are rewritten.
            val decoded = StringDecoderState.transform(seed xor 0x302514204edeeaaaL, chars, key)
            state.index = 4
            while (state.index < decoded.size) {
                val index = state.index
                // offset counts characters after the key, so index 4 gives offset 0 and index 9
                // gives offset 5.
                state.offset = index - 4
                val offset = state.offset
                // index % 4 picks a key character; for example, index 6 is combined with
                // decoded[2]. Indices 0 to 3 are never overwritten, so the key stays the same for
                // the whole loop.
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val methodCache = LayoutInfo.methodCache
                val decodedChar = try {
                    // The method is looked up by reflection only on the first call and is reused
                    // from the shared cache after that.
                    var charMethod = methodCache[691594898]
                    if (charMethod == null) {
                        val classKey = (Drawable.resolveOpacity(0, 0) + 53942).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = LayoutInfo.loadClass(
                            classKey,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 751,
                            65 - Color.alpha(0)
                        ) as Class<*>
                        val first = nameBytes!![2]
                        val negated = (-first).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), negated.toInt(), (negated + 1).toByte().toInt(), name)
                        charMethod = owner.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        methodCache.put(691594898, charMethod)
                    }
                    (charMethod as Method).invoke(null, mixed, offset.toLong(), seed) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown to expose the real error.
                    throw e.cause ?: e
                }
                decoded[index] = decodedChar
                try {
                    // The loop only ends if this call changes state.index, because nothing else in
                    // the method advances it.
                    var stepMethod = methodCache[-252687825]
                    if (stepMethod == null) {
                        val classKey = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = LayoutInfo.loadClass(
                            classKey,
                            3208 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            31 - TextUtils.getOffsetAfter("", 0)
                        ) as Class<*>
                        val first = nameBytes!![2]
                        val negated = (-first).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName((first - 1).toByte().toShort(), negated.toInt(), (negated + 1).toByte().toInt(), name)
                        stepMethod = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        methodCache.put(-252687825, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key characters are dropped, so a 10-character array yields a 6-character
            // string.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        private fun decodeName(start: Short, position: Int, lengthParam: Int, out: Array<Any?>) {
            // The output length comes from lengthParam; for example, -1 gives 1 + 4 = 5 bytes.
            val length = 1 - lengthParam * 4
            var index = position + 4
            val bytes = nameBytes
            // The first output byte is start + 115, and each later byte adds the next source byte
            // to the running value.
            var value = start + 115
            val result = ByteArray(length)
            var count = 0
            if (bytes == null) {
                value += length
            }
            while (true) {
                val next = count + 1
                result[count] = value.toByte()
                // index is incremented before it is read, so the first source byte read is
                // nameBytes[position + 5].
                index++
                if (next == length) {
                    // each byte becomes a char with a zero high byte
                    out[0] = String(CharArray(length) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                // When length is 1, the loop returns before reaching this line, so no source byte
                // is read.
                value += bytes!![index]
                count = next
            }
        }
    }
}
