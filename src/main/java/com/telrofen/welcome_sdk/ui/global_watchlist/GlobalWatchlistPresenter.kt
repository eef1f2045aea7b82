/*
 * Drives the global watchlist screen: submitWatchlist hides the form, shows a processing state and
 * sends the model to the repository on the IO scheduler, then handles the outcome on the main
 * thread. On success the view shows a positive result and SUCCESS is published on the shared
 * watchlist result bus. On failure SubmitErrorHandler logs the throwable with a message rebuilt at
 * run time, shows a no-network message for connectivity errors and publishes ERROR. The one
 * subscription lives in a CompositeDisposable that onDestroy clears, so callbacks stop once the
 * screen goes away.
 */
package com.telrofen.welcome_sdk.ui.global_watchlist

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.GlobalWatchlistResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Links the watchlist view to the repository and reports each submission outcome to the shared
 * result bus.
 */
class GlobalWatchlistPresenter(
    private val contractView: GlobalWatchlistContract.View,
    private val repository: IncodeWelcomeRepository,
) : BaseModulePresenter(contractView), GlobalWatchlistContract.Presenter {

    /**
     * clear() disposes the held subscriptions but leaves the container usable, so a submit after
     * onDestroy would still be accepted.
     */
    private val disposables = CompositeDisposable()
    /**
     * Read once when the presenter is built, so every publish from this instance goes to the same
     * bus reference.
     */
    private val resultBus = IncodeWelcome.getInstance().globalWatchlistBus

    /**
     * After this, neither the success lambda nor SubmitErrorHandler runs, so the view is not
     * touched after teardown.
     */
    override fun onDestroy() {
        disposables.clear()
    }

    /**
     * Passes this screen's bus to the base class's two-argument publishResult.
     */
    override fun publishResult(globalWatchlistResult: GlobalWatchlistResult) {
        publishResult(resultBus, globalWatchlistResult)
    }

    /**
     * Hiding the form and showing processing happens before the request starts; each outcome then
     * hides processing before showing its result.
     */
    override fun submitWatchlist(globalWatchlistModel: GlobalWatchlistModel) {
        contractView.hideForm()
        contractView.showProcessing()
        // subscribeOn moves the repository call to the IO pool, and observeOn brings both
        // callbacks back to the main thread, where the view may be updated.
        disposables.add(
            repository.addGlobalWatchlistData(globalWatchlistModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    contractView.hideProcessing()
                    contractView.showResult(true)
                    // Published after the view shows the result, so listeners get SUCCESS only
                    // once the UI has changed.
                    publishResult(GlobalWatchlistResult(ResultCode.SUCCESS))
                }, SubmitErrorHandler(this)),
        )
    }

    /**
     * Error callback kept as a nested class holding the presenter; as a nested class it may read
     * the outer class's private contractView.
     */
    private class SubmitErrorHandler(
        private val presenter: GlobalWatchlistPresenter,
    ) : Function1<Throwable, Unit> {
        override fun invoke(e: Throwable) {
            val maxVolume = AudioTrack.getMaxVolume()
            val message = arrayOfNulls<Any>(1)
            // The arguments are computed from platform calls at run time, and decode writes the
            // rebuilt text into message[0].
            decode(
                -1424094910 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toShort(),
                -56 - View.resolveSize(0, 0),
                -1007230818 - View.resolveSizeAndState(0, 0, 0),
                ((ViewConfiguration.getJumpTapTimeout() shr 16) - 78).toByte(),
                message,
            )
            // decode always stores a String in out[0], so the cast holds; the text is empty when
            // the decoded length is not positive.
            Timber.e(e, (message[0] as String).intern())
            // Only connectivity failures get the extra message; every error still hides
            // processing, shows a failed result and publishes ERROR.
            if (e.isNoConnectivityException()) {
                presenter.contractView.showNoNetworkMessage()
            }
            presenter.contractView.hideProcessing()
            presenter.contractView.showResult(false)
            presenter.publishResult(GlobalWatchlistResult(ResultCode.ERROR))
        }

        private companion object {
            /**
             * Each table entry and seed is xored with this mask, and only its low bits survive the
             * later narrowing to Int, Byte or Short.
             */
            private val XOR_KEY = 0xdfa5b8f9b0ceb9bduL.toLong()
            private val nameBytes: ByteArray? = byteArrayOf()
            private val encodedShorts: ShortArray? = null
            private const val indexSeed = -466661629
            private val encodedBytes: ByteArray? = byteArrayOf()
            private const val lengthSeed = -1328629366
            private const val charSeed = -1933072872

            // Rebuilds the log message from the encoded tables, using reflectively resolved helpers.
            private fun decode(
                start: Int,
                shift: Short,
                lengthKey: Int,
                charKey: Int,
                mask: Byte,
                out: Array<Any?>,
            ) {
                // state carries the read position, the current and previous characters and the
                // count across the helper call and the loop.
                val state = DecodeState()
                val builder = StringBuilder()
                val seed = lengthSeed
                var length: Int
                try {
                    // The reflected helper is cached in LayoutInfo.methodCache under a fixed key,
                    // so class loading and lookup happen only on the first call.
                    val cache = LayoutInfo.methodCache
                    var method = cache[827391089]
                    if (method == null) {
                        val first = (View.resolveSizeAndState(0, 0, 0) + 13124).toChar()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = LayoutInfo.loadClass(
                            first,
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 3427,
                            Drawable.resolveOpacity(0, 0) + 46,
                        ) as Class<*>
                        method = owner.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache[827391089] = method
                    }
                    // A result of -1 means the length is not given directly and must be read from
                    // one of the tables below.
                    length = (method as Method).invoke(null, lengthKey, seed) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps the helper's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the original error.
                    throw e.cause ?: e
                }
                val fromTable = length == -1
                if (fromTable) {
                    // Each byte is passed through a second reflected helper into a local copy; the
                    // encodedBytes field itself is not changed.
                    var table = encodedBytes
                    if (table != null) {
                        val decoded = ByteArray(table.size)
                        for (index in table.indices) {
                            val value: Byte
                            try {
                                val cache = LayoutInfo.methodCache
                                var method = cache[1227501767]
                                if (method == null) {
                                    val pointLength = PointF.length(0.0f, 0.0f)
                                    method = (LayoutInfo.loadClass(
                                        ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 44463).toChar(),
                                        284 - (ViewConfiguration.getEdgeSlop() shr 16),
                                        55 - Gravity.getAbsoluteGravity(0, 0),
                                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                    cache[1227501767] = method
                                }
                                value = (method as Method).invoke(null, table[index].toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = value
                        }
                        table = decoded
                    }
                    // With a byte table, the offset comes from the first helper applied to start
                    // and indexSeed; otherwise encodedShorts is indexed by start plus the unmasked
                    // indexSeed.
                    if (table != null) {
                        val source = encodedBytes
                        val offset: Int
                        try {
                            val cache = LayoutInfo.methodCache
                            var method = cache[827391089]
                            if (method == null) {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val owner = LayoutInfo.loadClass(
                                    ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 13123).toChar(),
                                    MotionEvent.axisFromString("") + 3429,
                                    View.combineMeasuredStates(0, 0) + 46,
                                ) as Class<*>
                                method = owner.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[827391089] = method
                            }
                            offset = (method as Method).invoke(null, start, indexSeed) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Entry and seed are unmasked by xor and added, and the sum is narrowed
                        // again, so the length wraps within byte range.
                        length = ((source!![offset].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthSeed.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                    } else {
                        length = ((encodedShorts!![start + (indexSeed.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                            .toInt().toShort() + (lengthSeed.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                    }
                }
                // A length of zero or less skips decoding and leaves the builder empty.
                if (length > 0) {
                    // position points at the last entry of the run and moves backward in the loop;
                    // the extra 1 is added only when the length came from a table.
                    state.position = start + length - 2 + (indexSeed.toLong() xor XOR_KEY).toInt() + (if (fromTable) 1 else 0)
                    val firstSeed = charSeed
                    val result: Any?
                    try {
                        val cache = LayoutInfo.methodCache
                        var method = cache[760354285]
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = LayoutInfo.loadClass(
                                (4351 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                                880 - View.combineMeasuredStates(0, 0),
                                66 - TextUtils.indexOf("", "", 0),
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = owner.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                            )
                            cache[760354285] = method
                        }
                        // A third helper, whose name comes from decodeName, fills state.current
                        // from charKey and charSeed and returns a StringBuilder that then receives
                        // that first character.
                        result = (method as Method).invoke(null, state, charKey, firstSeed, builder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (result as StringBuilder).append(state.current)
                    state.previous = state.current
                    var table = encodedBytes
                    if (table != null) {
                        val decoded = ByteArray(table.size)
                        for (index in table.indices) {
                            decoded[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                        }
                        table = decoded
                    }
                    // The byte table is used whenever encodedBytes is non-null, otherwise
                    // encodedShorts.
                    val useBytes = table != null
                    state.count = 1
                    // Each later character is the previous char code plus the unmasked entry
                    // offset by shift, narrowed and xored with mask; for example a previous code
                    // of 97 and a term of 1 give code 98.
                    while (state.count < length) {
                        if (useBytes) {
                            // position-- reads and then steps back, so the table is walked from
                            // the end of the run toward its start.
                            val value = (encodedBytes!![state.position--].toLong() xor XOR_KEY).toInt().toByte()
                            state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (encodedShorts!![state.position--].toLong() xor XOR_KEY).toInt().toShort()
                            state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.count++
                    }
                }
                // The result goes through out because decode returns nothing.
                out[0] = builder.toString()
            }

            /**
             * Builds a string of 1 - nameLength * 3 characters: the first byte is value, and each
             * later byte subtracts the next nameBytes entry from the running value.
             */
            private fun decodeName(nameLength: Byte, nameIndex: Short, nameValue: Int, out: Array<Any?>) {
                val length = 1 - nameLength * 3
                var index = 4 - nameIndex * 2
                var value = nameValue * 4 + 103
                val source = nameBytes
                val result = ByteArray(length)
                var position = 0
                // When nameBytes is null, value becomes index minus value and index moves on by
                // one.
                if (source == null) {
                    value = index + -value
                    index++
                }
                // With nameLength 0, as in the call from decode, length is 1, so the loop stores
                // one byte and returns before reading nameBytes.
                while (true) {
                    val next = position + 1
                    result[position] = value.toByte()
                    if (next == length) {
                        // Masking with 0xff maps negative bytes to char codes 128 to 255 instead
                        // of wrapping to large code points.
                        out[0] = String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
                        return
                    }
                    value += -source!![index]
                    index++
                    position = next
                }
            }
        }
    }
}
