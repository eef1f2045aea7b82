/*
 * Turns WorkManager's lists of work-info updates into events on an RxJava emitter. Each list the
 * LiveData observer delivers is scanned for the entry whose id matches the stored uuid. That entry
 * is emitted, and the stream completes once it reaches a finished state. A null or empty list ends
 * the stream with an error whose message comes from the companion's decrypt routine. decrypt
 * builds characters through two methods found by reflection, kept in LayoutInfo.methodCache under
 * fixed keys so each lookup happens once.
 */
package com.telrofen.welcome_sdk.commons.services

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.work.WorkInfo
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.StringDecoder
import io.reactivex.ObservableEmitter
import java.lang.reflect.Method
import java.util.UUID

/**
 * Implements the function type so that WorkManagerObserver can wrap an instance directly in an
 * androidx Observer; the emitter and target id are fixed for the callback's lifetime.
 */
internal class ObserveStateCallback(
    private val emitter: ObservableEmitter<WorkInfo>,
    private val uuid: UUID
) : (List<WorkInfo>?) -> Unit {
    override fun invoke(workInfos: List<WorkInfo>?) {
        observeState(workInfos)
    }

    private fun observeState(workInfos: List<WorkInfo>?) {
        // A null or empty list ends the stream with an error instead of waiting for a later
        // update.
        if (!workInfos.isNullOrEmpty()) {
            for (workInfo in workInfos) {
                // Only the tracked id is forwarded; the loop does not break, so an id listed twice
                // is emitted twice.
                if (workInfo.id == uuid) {
                    emitter.onNext(workInfo)
                    // WorkManager treats SUCCEEDED, FAILED and CANCELLED as finished, so any of
                    // these completes the stream; RxJava's create emitter drops any onNext after
                    // onComplete.
                    if (workInfo.state.isFinished) {
                        emitter.onComplete()
                    }
                }
            }
        } else {
            // The error text is built by decrypt rather than written inline, with its offset taken
            // from a platform call.
            val message = decrypt("", ExpandableListView.getPackedPositionType(0L))
            emitter.onError(Throwable(message.intern()))
        }
    }

    companion object {
        private const val STRING_KEY = -2748174191405230912L
        private val nameTable = byteArrayOf()

        /** Decodes an obfuscated string; the per-character helpers are resolved reflectively and cached. */
        private fun decrypt(encrypted: String?, offset: Int): String {
            val chars = encrypted?.toCharArray()
            val state = StringDecoder()
            // The first four characters of the decoded buffer act as a repeating mask and are left
            // out of the returned string.
            val decoded = StringDecoder.decode(STRING_KEY xor 0x302514204edeeaaaL, chars, offset)
            state.position = 4
            // Nothing else in the loop body changes state.position, so the loop ends only if the
            // second reflective call moves it forward.
            while (state.position < decoded.size) {
                val position = state.position
                val index = position - 4
                state.index = index
                // Each character is XORed with the mask character at position % 4; for example,
                // position 9 uses decoded[1].
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                try {
                    val cache = LayoutInfo.methodCache
                    var mixMethod = cache.get(691594898)
                    // Resolved once, then reused from the shared cache under this fixed key.
                    if (mixMethod == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val holder = LayoutInfo.resolveClass(
                            ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 53942).toChar(),
                            TextUtils.getTrimmedLength("") + 751,
                            Color.rgb(0, 0, 0) + 16777281
                        ) as Class<*>
                        val first: Byte = 1
                        val second = (-first).toByte()
                        // lengthSeed is 0 here, so methodName returns a one-character name before
                        // it reads nameTable.
                        val name = methodName(first.toShort(), second.toInt(), (second + 1).toByte())
                        mixMethod = holder.getMethod(name, java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        cache.put(691594898, mixMethod)
                    }
                    decoded[position] = (mixMethod as Method).invoke(null, mixed, index.toLong(), STRING_KEY) as Char

                    var advanceMethod = cache.get(-252687825)
                    if (advanceMethod == null) {
                        val holder = LayoutInfo.resolveClass(
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            3208 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            30 - TextUtils.lastIndexOf("", '0', 0, 0)
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first - 1).toByte()
                        val name = methodName(first.toShort(), second.toInt(), (second + 1).toByte())
                        advanceMethod = holder.getMethod(name, Any::class.java, Any::class.java)
                        cache.put(-252687825, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException; rethrowing the cause
                    // passes the underlying error to the caller.
                    throw e.cause ?: e
                }
            }
            return String(decoded, 4, decoded.size - 4)
        }

        private fun methodName(seed: Short, start: Int, lengthSeed: Byte): String {
            var value = seed + 115
            // The length is 1 - 3 * lengthSeed, so lengthSeed 0 gives 1 and lengthSeed -1 gives 4.
            val length = 1 - lengthSeed * 3
            var pos = start + 4
            val out = ByteArray(length)
            var count = 0
            while (true) {
                pos++
                out[count] = value.toByte()
                if (++count == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value minus the next table entry, starting at
                // index start + 5.
                value = -nameTable[pos] + value
            }
        }
    }
}
