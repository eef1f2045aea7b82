/*
 * Runs the custom watchlist check through the repository off the main thread. It hands the view a
 * CustomWatchlistResult: SUCCESS with the response's isSuccess flag, or ERROR. publishResult
 * forwards a result to the SDK-wide custom watchlist bus, and onDestroy clears the subscriptions
 * held in one CompositeDisposable. The failure log message comes from decryptText, which runs
 * character pairs through sixteen rounds of a reflectively looked-up function whose name
 * decryptName builds. Two companion counters are updated on each public call, and their parity
 * selects whether a branch throws.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.CustomWatchlistResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import javax.inject.Inject
import timber.log.Timber

class CustomWatchlistPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: CustomWatchlistContract.View
): BaseModulePresenter(view), CustomWatchlistContract.Presenter {

    /**
     * Holds every subscription started by processCustomWatchlist so onDestroy can drop them
     * together; clear() leaves the container usable afterwards.
     */
    private val disposables = CompositeDisposable()

    private companion object {
        const val keyOffset = 199
        // Step table indexed by decryptName; a null value changes that method's start index and
        // first byte.
        private var keyBytes: ByteArray? = ByteArray(0)

        // Each public method adds a constant to one counter, stores the sum modulo 128 in the
        // other, and checks the sum's parity.
        private var counterA = 0
        private var counterB = 1
        val charA: Char = '\u55fe'
        val charB: Char = '\ue4ff'
        val charC: Char = '\u7e55'
        val charD: Char = '\ud6fa'
    }

    override fun onDestroy() {
        // With counterA at its initial 0, i is 19, which is odd, so the inner choice yields 19,
        // the throwing branch is skipped and the disposables are cleared once below.
        val i = counterA + 19
        counterB = i % 128
        if ((if (i % 2 == 0) 51 else 19) != 19) {
            disposables.clear()
            throw NullPointerException()
        }
        disposables.clear()
    }

    /**
     * Processes the custom watchlist and reports the result to the view.
     */
    override fun processCustomWatchlist() {
        // Work runs on the io scheduler and both callbacks run on the main thread, so the view is
        // only touched there.
        disposables.add(repository.processCustomWatchlist()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: ResponseSuccess ->
                    view.onCustomWatchlistProcessed(
                        CustomWatchlistResult(
                            ResultCode.SUCCESS,
                            response.isSuccess
                        )
                    )
                },
                { t: Throwable ->
                    Timber.d(t, decryptText(
                        "",
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 33,
                        arrayOfNulls<Any>(1)
                    ).intern())
                    // Errors are not propagated: the view still receives a result, built from
                    // ResultCode.ERROR alone.
                    view.onCustomWatchlistProcessed(CustomWatchlistResult(ResultCode.ERROR))
                }
            )
        )
        // With counterA at 0 the sum is 57, which is odd, so the call returns normally.
        val i = counterA + 57
        counterB = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Publishes the result on the custom watchlist bus.
     */
    override fun publishResult(result: CustomWatchlistResult) {
        // With counterB at its initial 1 the sum is 74, so counterA becomes 74; the even sum
        // passes the check. The result is published before that check in either case.
        val i = counterB + 73
        counterA = i % 128
        publishResult(IncodeWelcome.getInstance().customWatchlistBus, result)
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Decodes an encoded string two characters at a time; the round function and the
    // cursor advance are looked up reflectively and cached in LayoutInfo.methodCache.
    private fun decryptText(input: String, initialLength: Int, result: Array<Any?>): String {
        val inChars = input.toCharArray()
        val cursor = CharCursor()
        val outChars = CharArray(inChars.size)
        cursor.position = 0
        val buf = CharArray(2)
        // Two characters are consumed per pass, so the input needs an even length or the read at
        // position + 1 fails. Only the reflected advance call below moves cursor.position, so the
        // loop ends only if that call does.
        while (cursor.position < inChars.size) {
            buf[0] = inChars[cursor.position]
            buf[1] = inChars[cursor.position + 1]
            // The round key starts at 58224 and drops by 40503 after each of the 16 rounds,
            // reaching -589824.
            var key = 58224
            var i = 0
            while (i < 16) {
                val first = buf[0]
                // The mixing term combines the first char with the key and with itself shifted
                // left by 4 plus a constant derived from charC; the round function receives
                // buf[1], this term, first >>> 5 and charA.
                val key2 = (first.code + key) xor
                        ((first.code shl 4) + (charC.code.toLong() xor 0x8b3dd43dc87da944uL.toLong()).toInt().toChar().code)
                val shiftedFirst = first.code ushr 5
                val roundResult = try {
                    val cache = LayoutInfo.methodCache
                    // Both halves of the round share cache id 693029573, so whichever lookup runs
                    // first resolves the four-int static method, and later rounds and calls reuse
                    // it.
                    var method = cache[693029573]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val cipherClass = LayoutInfo.resolveClass(
                            (View.combineMeasuredStates(0, 0) + 31626).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 686,
                            66 - zoomControlsTimeout.compareTo(0L)
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        // Fills nameHolder[0] with the method name; with all arguments 0 the name
                        // is a single byte and keyBytes is not read.
                        decryptName(0, 0, 0, nameHolder)
                        val intType = Int::class.javaPrimitiveType
                        method = cipherClass.getMethod(nameHolder[0] as String, intType, intType, intType, intType)
                        cache[693029573] = method
                    }
                    (method as Method).invoke(null, buf[1].code, key2, shiftedFirst, charA.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions from the invoked method; rethrowing the cause
                    // surfaces the original error.
                    throw e.cause ?: e
                }
                // buf[1] is replaced first, and the second half below feeds this new value into
                // the computation of buf[0].
                buf[1] = roundResult
                val second = buf[0]
                val key3 = (roundResult.code + key) xor
                        ((roundResult.code shl 4) + (charB.code.toLong() xor 0x8b3dd43dc87da944uL.toLong()).toInt().toChar().code)
                val shiftedResult = roundResult.code ushr 5
                val roundResult2 = try {
                    val cache = LayoutInfo.methodCache
                    var method = cache[693029573]
                    if (method == null) {
                        val cipherClass = LayoutInfo.resolveClass(
                            (TextUtils.getTrimmedLength("") + 31626).toChar(),
                            KeyEvent.getModifierMetaStateMask().toByte() + 687,
                            android.os.Process.getGidForName("") + 66
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        decryptName(0, 0, 0, nameHolder)
                        val intType = Int::class.javaPrimitiveType
                        method = cipherClass.getMethod(nameHolder[0] as String, intType, intType, intType, intType)
                        cache[693029573] = method
                    }
                    (method as Method).invoke(null, second.code, key3, shiftedResult, charD.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                buf[0] = roundResult2
                key -= 40503
                i += 1
            }
            outChars[cursor.position] = buf[0]; outChars[cursor.position + 1] = buf[1]
            try {
                val cache = LayoutInfo.methodCache
                // Cached under its own id; this method takes two Object parameters and receives
                // the cursor for both.
                var advance = cache[1611344572]
                if (advance == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    advance = (LayoutInfo.resolveClass(
                        (31653 - elapsedRealtime.compareTo(0L)).toChar(),
                        339 - (android.os.Process.myTid() shr 22),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 78
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    cache[1611344572] = advance
                }
                (advance as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first initialLength chars are kept, so initialLength must not exceed the input
        // length.
        val decrypted = String(outChars, 0, initialLength)
        result[0] = decrypted
        return result[0] as String
    }

    private fun decryptName(randomInt1: Short, randomInt2: Byte, randomInt3: Short, result: Array<Any?>) {
        // The output has randomInt1 * 2 + 1 bytes. The first byte is 109 - 3 * randomInt3, and
        // each later byte adds keyBytes[randomInt2 * 2 + 4 + k] to the previous value, truncated
        // to a byte.
        val temp2222 = randomInt3 * 3
        var randomInt3Len = 109 - temp2222
        var randomInt2Len = (randomInt2 * 2) + 4
        val randomInt1Len = (randomInt1 * 2) + 1
        val ret = keyBytes
        val decrypted = ByteArray(randomInt1Len)
        // A null table raises the start index by one and adds the length to the starting value;
        // the table is dereferenced only when more than one byte is needed.
        if (ret == null) {
            randomInt2Len++
            randomInt3Len += randomInt1Len
        }
        var index = 0
        while (true) {
            val next = index + 1
            decrypted[index] = randomInt3Len.toByte()
            if (next == randomInt1Len) {
                // ISO-8859-1 maps each byte to exactly one char.
                result[0] = String(decrypted, Charsets.ISO_8859_1)
                return
            }
            val step = ret!![randomInt2Len]
            randomInt2Len++
            index = next
            randomInt3Len += step
        }
    }
}
