/*
 * Presents a consent screen with a title, an HTML body in a WebView, a checkbox that gates the
 * confirm button, and a cancel path that asks before leaving. start packs the title and content
 * into an Intent under keys built at runtime. safeOnCreate reads them back under the keys from
 * PARAM_TITLE and PARAM_CONTENT, so both sides must produce equal strings, or the string-resource
 * defaults are shown instead. The companion's decoders rebuild strings from static tables and
 * route per-character steps through methods resolved by reflection and cached by invokeCached.
 * Touches are screened in dispatchTouchEvent before normal dispatch. Confirming, or confirming the
 * exit in the cancel dialog, calls presenter.submitUserConsent with true or false.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ExpandableListView
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.welcome_sdk.Approval
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.OverlayImagePainter
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.StreamDecoder
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.utils.ClickableString
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityUserConsentBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.UserConsent
import com.telrofen.welcome_sdk.ui.BaseActivity
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import app.security.Hj
import app.security.Oj
import app.security.QK
import app.security.QN
import app.security.QY
import app.security.VN
import app.security.XK
import app.security.Yj
import app.security.Zd
import app.security.Zj
import app.security.aX
import app.security.eB
import app.security.ej
import app.security.gj
import app.security.ij
import app.security.jl
import app.security.qj
import app.security.ql
import app.security.sj
import app.security.xd
import app.security.xj
import app.security.zd

/**
 * Keeps the resolved title and content in fields, so the text shown on screen is the same text
 * submitted on both the confirm path and the exit path.
 */
@StabilityInferred(parameters = 0)
class UserConsentActivity : BaseActivity(), UserConsentContract.View {

    /**
     * Its name is sent with every exit event raised from showCancelDialog.
     */
    override val screenName: ScreenName = ScreenName.USER_CONSENT
    /**
     * Sent next to screenName in the exit prompt and exit confirmed events.
     */
    override val module = Modules.USER_CONSENT

    /**
     * Static members, so start can build an Intent without an instance and the decoders can serve
     * both the launcher and the activity.
     */
    companion object {
        /**
         * Delta table read by decodeBytes from index start * 2 + 4 onward; each entry is
         * subtracted from the running byte value.
         */
        private val byteTable: ByteArray? = byteArrayOf()
        private val byteTableSeed = 206
        /**
         * Running deltas for decodeShortTable. Single entries are also read directly as start,
         * base and length arguments in PARAM_CONTENT, loadWebContent and showCancelDialog.
         */
        private val shortTable: ShortArray? = shortArrayOf()
        /**
         * Masked with 0x1c0 to give the start index for the reason string of the positive dialog
         * button.
         */
        private val shortTableMask = 112
        /**
         * Each entry is mapped through a cached method in decodeIntPairs and then used as a
         * subkey: entries 0 to 15 feed the rounds, and entries 16 and 17 are applied once after
         * them.
         */
        private val subkeyTable: IntArray? = intArrayOf()
        /**
         * Second argument, with the shifted character code, of the per-character method used in
         * decodeChars.
         */
        private val charKey = 1270198649
        /**
         * Passed to StreamDecoder together with streamSeed by decryptStream.
         */
        private val streamKey = 666423521
        private val streamSeed = 1318393871

        /**
         * Summed into the running value by decodeExtraBytes, starting at the entry after index 3 -
         * start * 4.
         */
        private val extraByteTable: ByteArray? = byteArrayOf()
        private val extraByteTableSeed = 145
        /**
         * Encoded characters read by decodeExtraKey from position offset up to offset + length -
         * 1.
         */
        private val extraKeyChars: CharArray = charArrayOf()
        /**
         * Third argument of the per-character method in decodeExtraKey, the same for every
         * position and every key.
         */
        private val extraKeySeed = 6288698666481336859L

        /**
         * Builds an explicit Intent for this activity with the title and content as string extras,
         * then starts it from the given context. The extra keys come from decodeExtraKey, and
         * PARAM_TITLE and PARAM_CONTENT must decode to the same strings.
         */
        @JvmStatic
        fun start(context: Context, userConsent: UserConsent) {
            // The explicit component means the Intent resolves only to this activity class.
            val intent = Intent(context, UserConsentActivity::class.java).apply {
                // Title extra. The three key arguments come from platform calls with fixed inputs,
                // so the same key is produced on every launch.
                putExtra(
                    decodeExtraKey(
                        View.MeasureSpec.makeMeasureSpec(0, 0),
                        9 - signOf(ExpandableListView.getPackedPositionForChild(0, 0)),
                        (4898 - signOf(PointF.length(0.0f, 0.0f))).toChar()
                    ).intern(),
                    userConsent.title
                )
                // Content extra, under a second decoded key. The receiver treats a missing or
                // empty value the same way and falls back to a default string.
                putExtra(
                    decodeExtraKey(
                        10 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        -16777204 - Color.rgb(0, 0, 0),
                        (43948 - TextUtils.lastIndexOf("", '0')).toChar()
                    ).intern(),
                    userConsent.content
                )
            }
            xd.ud()
            // The title and content travel only inside the Intent; nothing is stored in the
            // companion.
            context.startActivity(intent)
        }

        /**
         * Three-way sign, for example signOf(-7L) = -1 and signOf(3L) = 1. It turns platform call
         * results into small adjustments of decoder arguments.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * Unlike the Long version, NaN fails both tests and yields -1, as negative values do.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Resolves a hidden static method once per key through LayoutInfo's cache and invokes it
        private fun invokeCached(key: Int, args: Array<Any?>, resolve: () -> Method): Any? {
            // Any failure, in lookup or in the call, is handled by the catch below.
            try {
                // The cache is a static map keyed by int, so each key is resolved once per process
                // and shared by every decoder here.
                val cache = LayoutInfo.methodCache
                var method = cache[key]
                // The resolve lambda, including the method-name decoding inside it, runs only on a
                // cache miss.
                if (method == null) {
                    method = resolve()
                    cache[key] = method
                }
                // Static call with a null receiver and spread arguments. Callers cast the result
                // to Int, Char or Long as the target method returns.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // An InvocationTargetException is unwrapped to its cause, so callers see the
                // target's own exception. A throwable without a cause is rethrown unchanged.
                throw e.cause ?: e
            }
        }

        // Decodes pairs of ints with a 16-round Feistel scheme keyed by the subkey table
        private fun decodeIntPairs(data: IntArray, length: Int): String {
            // The state object holds index, left and right. It is also passed by reference into
            // the reflective round and step calls, which can read and change it.
            val state = BlockCipherState()
            // Four 16-bit halves of the current pair of ints, reused for every pair.
            val block = CharArray(4)
            // Two chars per input int. The final String takes only the first length of them.
            val chars = CharArray(data.size * 2)
            // First mapping pass: each subkey entry is replaced by the result of method 346812283,
            // and only the size of the mapped array is kept.
            var keys = subkeyTable
            if (keys != null) {
                val mapped = IntArray(keys.size)
                for (i in keys.indices) {
                    mapped[i] = invokeCached(346812283, arrayOf(keys[i])) {
                        (LayoutInfo.resolveClass(
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 53942).toChar(),
                            751 - TextUtils.getOffsetAfter("", 0),
                            TextUtils.indexOf("", '0', 0) + 66
                        ) as Class<*>).getMethod(decodeBytes(0, 0, 10), Int::class.java)
                    } as Int
                }
                keys = mapped
            }
            // Must be at least 18, because subkeys 16 and 17 are read after the rounds.
            val size = keys!!.size
            val subkeys = IntArray(size)
            // Second, identical mapping pass. Its result is the array actually copied into
            // subkeys.
            var source = subkeyTable
            if (source != null) {
                val mapped = IntArray(source.size)
                for (i in source.indices) {
                    mapped[i] = invokeCached(346812283, arrayOf(source[i])) {
                        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        (LayoutInfo.resolveClass(
                            (ImageFormat.getBitsPerPixel(0) + 53943).toChar(),
                            752 - signOf(actionKeyTimeout),
                            113 - AndroidCharacter.getMirror('0').code
                        ) as Class<*>).getMethod(decodeBytes(0, 0, 10), Int::class.java)
                    } as Int
                }
                source = mapped
            }
            // Copies the mapped entries into a private array, so reorderKeys can change subkeys
            // without touching the static table.
            System.arraycopy(source, 0, subkeys, 0, size)
            // Nothing in this loop body moves state.index. The loop depends on the call at its
            // end, which receives state, to advance it past each pair.
            state.index = 0
            while (state.index < data.size) {
                val position = state.index
                // Splits two ints into high and low 16-bit halves, then joins them again. For
                // example, first = 0x00410042 gives c0 = 0x41 and c1 = 0x42, and left =
                // 0x00410042, the same bits.
                val first = data[position]
                val c0 = (first shr 16).toChar()
                block[0] = c0
                val c1 = first.toChar()
                block[1] = c1
                val c2 = (data[position + 1] shr 16).toChar()
                block[2] = c2
                val c3 = data[position + 1].toChar()
                block[3] = c3
                state.left = (c0.code shl 16) + c1.code
                state.right = (c2.code shl 16) + c3.code
                // Called once before and once after each pair's rounds, so the subkey order is
                // changed twice per pair.
                BlockCipherState.reorderKeys(subkeys)
                // Each round XORs left with its subkey, mixes the result, gets the new right half
                // from method 1128742273, and moves the old right into left.
                for (round in 0 until 16) {
                    state.left = state.left xor subkeys[round]
                    val mixed = BlockCipherState.mix(state.left)
                    val next = invokeCached(1128742273, arrayOf(state, mixed, state, state)) {
                        (LayoutInfo.resolveClass(
                            (51699 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                            2898 - signOf(ViewConfiguration.getZoomControlsTimeout()),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 29
                        ) as Class<*>).getMethod(
                            decodeBytes(0, 0, 12),
                            Any::class.java,
                            Int::class.java,
                            Any::class.java,
                            Any::class.java
                        )
                    } as Int
                    state.left = state.right
                    state.right = next
                }
                // After 16 rounds the halves are swapped, and subkeys 16 and 17 are XORed into the
                // new right and left.
                val left = state.left
                val right = state.right
                val newRight = left xor subkeys[16]
                state.right = newRight
                val newLeft = right xor subkeys[17]
                state.left = newLeft
                // Writes each 32-bit half back as two chars, high half first.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                BlockCipherState.reorderKeys(subkeys)
                // Output goes at index * 2, so the pair starting at data index 0 fills chars 0 to
                // 3, and the pair at index 2 fills chars 4 to 7.
                val offset = state.index
                chars[offset * 2] = block[0]
                chars[offset * 2 + 1] = block[1]
                chars[offset * 2 + 2] = block[2]
                chars[offset * 2 + 3] = block[3]
                invokeCached(-446471101, arrayOf(state, state)) {
                    (LayoutInfo.resolveClass(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        TextUtils.getCapsMode("", 0, 0) + 3147,
                        31 - TextUtils.getOffsetAfter("", 0)
                    ) as Class<*>).getMethod(decodeBytes(0, 0, 13), Any::class.java, Any::class.java)
                }
            }
            // Trims the output to length chars, which must not exceed data.size * 2.
            return String(chars, 0, length)
        }

        // Decodes a string from running deltas in the short table
        private fun decodeShortTable(start: Int, base: Int, lengthKey: Int): String {
            // The first character is 65510 - base. The number of characters is 32 - lengthKey, so
            // a lengthKey of 30 gives two characters.
            var value = 65510 - base
            val length = 32 - lengthKey
            val table = shortTable
            // index is increased before each read, so the first delta comes from start + 5.
            var index = start + 4
            val chars = CharArray(length)
            val last = length - 1
            var position = 0
            if (table == null) {
                value = last + value - 8
            }
            while (true) {
                // Each step writes the current value, stops once position reaches the last slot,
                // and otherwise adds delta - 8. A delta of 8 repeats the character, and a delta of
                // 9 moves one code point up.
                index++
                chars[position] = value.toChar()
                if (position == last) {
                    return String(chars)
                }
                val delta = table!![index]
                position++
                value = value + delta - 8
            }
        }

        // Decodes the characters of source, then rotates and optionally reverses the result
        private fun decodeChars(shift: Int, offset: Int, source: String?, reverse: Boolean, length: Int): String {
            // source must hold at least length chars; only its first length chars are read.
            val input = source?.toCharArray()
            val state = Approval()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                // Each char is shifted by offset, then replaced by the Char that method
                // -1527143316 returns for that code and charKey.
                state.current = input!![position]
                val current = (offset + state.current.code).toChar()
                chars[position] = current
                val decoded = invokeCached(-1527143316, arrayOf(current.code, charKey)) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    (LayoutInfo.resolveClass(
                        ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 41958).toChar(),
                        2251 - ExpandableListView.getPackedPositionType(0L),
                        View.MeasureSpec.getMode(0) + 29
                    ) as Class<*>).getMethod(decodeBytes(0, 0, 3), Int::class.java, Int::class.java)
                } as Char
                chars[position] = decoded
                // Advances the shared Approval state; the loop never changes state.index itself.
                invokeCached(1424251102, arrayOf(state, state)) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    (LayoutInfo.resolveClass(
                        (signOf(scrollFriction) - 1).toChar(),
                        TextUtils.indexOf("", "", 0, 0) + 485,
                        29 - View.MeasureSpec.getSize(0)
                    ) as Class<*>).getMethod(decodeBytes(0, 0, 0), Any::class.java, Any::class.java)
                }
            }
            // Rotates left by shift, which must not exceed length. For example, shift 2 on "abcde"
            // copies "cde" to the front and "ab" to the end, giving "cdeab".
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reversal runs after the rotation, so "cdeab" becomes "baedc". The reversing loop
            // also advances through the same step method.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val position = state.index
                    reversed[position] = chars[length - position - 1]
                    invokeCached(1424251102, arrayOf(state, state)) {
                        (LayoutInfo.resolveClass(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            485 - Color.argb(0, 0, 0, 0),
                            29 - View.MeasureSpec.getSize(0)
                        ) as Class<*>).getMethod(decodeBytes(0, 0, 0), Any::class.java, Any::class.java)
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

        // Decodes a method name from running deltas in the byte table
        private fun decodeBytes(start: Int, lengthKey: Int, seed: Int): String {
            // Produces 1 - 2 * lengthKey bytes. lengthKey 0 gives one byte and lengthKey -2 gives
            // five. The first byte is seed + 98.
            var index = start * 2 + 4
            var value = seed + 98
            val length = 1 - lengthKey * 2
            val table = byteTable
            val bytes = ByteArray(length)
            var position = -1
            val last = length - 1
            if (table == null) {
                value = last - index
                index++
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Subtracts the delta after the write, so with a value of 110 and a delta of 1 the
                // next byte is 109.
                value -= table!![index]
                index++
            }
        }

        // Decodes an intent extra key from the key chars
        private fun decodeExtraKey(offset: Int, length: Int, key: Char): String {
            // First pass computes a Long for every position. Second pass narrows each Long to a
            // char.
            val state = DecodeCursor()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                // Reads extraKeyChars from offset onward, so offset + length must stay within the
                // array.
                val encoded = extraKeyChars[offset + position]
                // Expands the char code to a Long. Method names for these calls are decoded by
                // decodeExtraBytes only when the cache has no entry for the key.
                val expanded = invokeCached(-764543712, arrayOf(encoded.code)) {
                    (LayoutInfo.resolveClass(
                        (Process.myTid() shr 22).toChar(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2089,
                        30 - ((Process.getThreadPriority(0) + 20) shr 6)
                    ) as Class<*>).getMethod(decodeExtraBytes(0, 0, 0), Int::class.java)
                } as Long
                val index = state.index.toLong()
                val seed = extraKeySeed
                // Combines the expanded value, the position, extraKeySeed and the key char's code,
                // so one encoded char decodes differently at different positions or with a
                // different key.
                values[position] = invokeCached(1338015595, arrayOf(expanded, index, seed, key.code)) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    (LayoutInfo.resolveClass(
                        (TextUtils.lastIndexOf("", '0', 0) + 41960).toChar(),
                        2251 - View.resolveSizeAndState(0, 0, 0),
                        30 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                    ) as Class<*>).getMethod(
                        decodeExtraBytes(0, 1, 0),
                        Long::class.java,
                        Long::class.java,
                        Long::class.java,
                        Int::class.java
                    )
                } as Long
                // Moves the DecodeCursor forward; the same step key also drives the narrowing loop
                // below.
                invokeCached(-1823624623, arrayOf(state, state)) {
                    (LayoutInfo.resolveClass(
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        2171 - TextUtils.indexOf("", '0', 0, 0),
                        78 - TextUtils.indexOf("", '0', 0, 0)
                    ) as Class<*>).getMethod(decodeExtraBytes(0, 3, 0), Any::class.java, Any::class.java)
                }
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                // Narrowing keeps only the low 16 bits of each Long as the char code.
                chars[position] = values[position].toInt().toChar()
                invokeCached(-1823624623, arrayOf(state, state)) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    (LayoutInfo.resolveClass(
                        KeyEvent.normalizeMetaState(0).toChar(),
                        2172 - ExpandableListView.getPackedPositionType(0L),
                        80 - signOf(scrollFriction)
                    ) as Class<*>).getMethod(decodeExtraBytes(0, 3, 0), Any::class.java, Any::class.java)
                }
            }
            return String(chars)
        }

        // Decodes a method name from running sums in the extra byte table
        private fun decodeExtraBytes(lengthKey: Int, seed: Int, start: Int): String {
            // The first byte is 100 - seed, and 1 - 2 * lengthKey bytes are produced.
            var value = 100 - seed
            val length = 1 - lengthKey * 2
            var index = 3 - start * 4
            val table = extraByteTable
            val bytes = ByteArray(length)
            var position = -1
            val last = length - 1
            if (table == null) {
                value += index
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                // Unlike decodeBytes, this adds the table entry and moves the index before
                // reading. For start 0 the first entry read is index 4.
                index++
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = table!![index] + value
            }
        }
    }

    /**
     * Set in safeOnCreate. Reading it earlier, for example from toggleCheckbox, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OnboardSdkActivityUserConsentBinding

    /**
     * The getter gets a different JVM name, so it does not collide with Activity's final
     * getTitle().
     */
    @get:JvmName("getTitle_2")
    lateinit var title: String
    /**
     * The text shown in the WebView before marker replacement, and the value sent to
     * submitUserConsent.
     */
    lateinit var content: String

    /**
     * Filled by the Dagger component in safeOnCreate, before any click listener that uses it is
     * installed.
     */
    @Inject
    lateinit var presenter: UserConsentPresenter

    /**
     * Has no backing field; it decodes again on each read, and intern returns the pooled copy.
     */
    private val PARAM_TITLE: String
        get() = decodeIntPairs(intArrayOf(), signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 10).intern()

    private val PARAM_CONTENT: String
        get() {
            // A shortTable entry decremented and narrowed to a byte gives both the start index
            // and, ORed with 0xffe2, the base for decodeShortTable.
            val tableKey = (shortTable!![67] - 1).toByte().toInt()
            // The decoded table string is rotated and then reversed by decodeChars.
            return decodeChars(
                TextUtils.getOffsetBefore("", 0) + 11,
                137 - TextUtils.getCapsMode("", 0, 0),
                decodeShortTable(tableKey, 0xffe2 or tableKey, shortTable!![24].toByte().toInt()),
                true,
                12 - TextUtils.indexOf("", "", 0)
            ).intern()
        }

    // Passes touches away from the screen edges to VN unless either flag field is set
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Serializes this check with any other code that locks on the VN class.
        synchronized(VN::class.java) {
            // Class and field names are built at runtime. Lookup or access failures are swallowed
            // and leave the flag null.
            val firstClass = Yj.Od("", (jl.Xd() xor (0x6110af5f xor 0x116b9832 xor 0x707b0c1f)).toShort())
            val firstField = ej.Qd("", (eB.Xd() xor (0x270f8126 xor 0x143f82b8 xor 0x3330582f)).toShort())
            var firstFlag: Any? = null
            try {
                val field = Class.forName(firstClass).getDeclaredField(firstField)
                field.isAccessible = true
                firstFlag = field.get(null)
            } catch (e: Throwable) {
            }
            // Only when the first static AtomicBoolean is false is a second flag read, and only
            // when both are false does the rest run.
            if (!(firstFlag as AtomicBoolean).get()) {
                val secondClass = qj.zd(
                    "",
                    (eB.Xd() xor (0x5857a143 xor 0x2713997f xor 0x7f441bf0)).toShort(),
                    (eB.Xd() xor (0x5e73248a xor 0x5e7313f2)).toShort()
                )
                val secondField = Yj.od("", (aX.Xd() xor (0x789a0c64 xor 0x876587cf.toInt())).toShort())
                var secondFlag: Any? = null
                try {
                    val field = Class.forName(secondClass).getDeclaredField(secondField)
                    field.isAccessible = true
                    secondFlag = field.get(null)
                } catch (e: Throwable) {
                }

                if (!(secondFlag as AtomicBoolean).get()) {

                    // Reads a static WindowManager field. When it is null, one is obtained and
                    // stored further down.
                    val managerClass = ij.Kd("", (QN.Xd() xor (0x7ba56e1c xor 0x41425c3b xor 0xc518fbf7.toInt())).toShort())
                    val managerField = Hj.Zd(
                        "",
                        (jl.Xd() xor (0x5491ab3d xor 0x426c4a97 xor 0x16fd9666)).toShort(),
                        (jl.Xd() xor (0x359fc53c xor 0x4dcbe492 xor 0x78542fce)).toShort()
                    )
                    var storedManager: Any? = null
                    try {
                        val field = Class.forName(managerClass).getDeclaredField(managerField)
                        field.isAccessible = true
                        storedManager = field.get(null)
                    } catch (e: Throwable) {
                    }
                    if (storedManager as WindowManager? == null) {

                        // Finds a Context through a static no-argument method on a class named at
                        // runtime. The method name is rebuilt code point by code point, each
                        // shifted by methodKey XOR its position through the codec that QK.Xd picks
                        // for it.
                        val contextClass = Class.forName(Oj.Xd("", (jl.Xd() xor (0x555eab23 xor 0x555eebca)).toShort()))
                        val methodKey = (QN.Xd() xor (0x2fa5ebc0 xor 0x76bb70e1 xor 0xa6e17045.toInt())).toShort()
                        val methodChars = IntArray("".length)
                        val methodReader = ql("")
                        var methodLength = 0
                        while (methodReader.iK()) {
                            val codePoint = methodReader.wK()
                            val codec = QK.Xd(codePoint)
                            methodChars[methodLength] = codec.GX((methodKey.toInt() xor methodLength) + codec.HX(codePoint))
                            methodLength++
                        }
                        val contextGetter = contextClass.getDeclaredMethod(String(methodChars, 0, methodLength))
                        val contextValue: Any?
                        try {
                            contextGetter.isAccessible = true
                            contextValue = contextGetter.invoke(null)
                        } catch (e: InvocationTargetException) {
                            // Rethrows the target's own exception instead of the reflection
                            // wrapper.
                            throw e.cause!!
                        }
                        val context = contextValue as Context?
                        if (context != null) {
                            val serviceName = Hj.kd(
                                "",
                                (XK.Xd() xor (0xa908935 xor 0x5ce51c10 xor 0x567592ee)).toShort(),
                                (XK.Xd() xor (0x4ed362e3 xor 0x4ed37abd)).toShort()
                            )
                            val contextType = Class.forName(
                                sj.Vd(
                                    "",
                                    (zd.Xd() xor (0x20ac4a75 xor 0x20ac626c)).toShort(),
                                    (zd.Xd() xor (0x6d298212 xor 0x6d29af10)).toShort()
                                )
                            )

                            val parameterTypes = arrayOf<Class<*>>(
                                Class.forName(xj.ud("", (eB.Xd() xor (0x464c5149 xor 0x5b4b2453 xor 0x1d076592)).toShort()))
                            )
                            val arguments = arrayOf<Any?>(serviceName)
                            // Looks up a one-String method on a context type named at runtime,
                            // invokes it on the Context with serviceName, and casts the result to
                            // WindowManager.
                            val serviceGetter = contextType.getMethod(
                                Oj.yd("", (QY.Xd() xor (0x66ac3c2e xor 0x7ea87c79 xor 0xe7fbe7e7.toInt())).toShort()),
                                *parameterTypes
                            )
                            val service: Any?
                            try {
                                serviceGetter.isAccessible = true
                                service = serviceGetter.invoke(context, *arguments)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            val manager = service as WindowManager?
                            val holderClass = Zj.Yd("", (QN.Xd() xor (0x1c8ca6f0 xor 0xe3736278.toInt())).toShort())
                            // The field name is built like the method name above, but each code
                            // point is shifted down by fieldKey + position and up by fieldStep.
                            val fieldKey = (jl.Xd() xor (0x3476204d xor 0x630ad18e xor 0x577cdab1)).toShort()
                            val fieldStep = (jl.Xd() xor (0x545d30e5 xor 0x4fb7b69a xor 0x1beafb12)).toShort()
                            val fieldChars = IntArray("".length)
                            val fieldReader = ql("")
                            var fieldLength = 0
                            while (fieldReader.iK()) {
                                val codePoint = fieldReader.wK()
                                val codec = QK.Xd(codePoint)
                                fieldChars[fieldLength] = codec.GX(codec.HX(codePoint) - (fieldKey + fieldLength) + fieldStep)
                                fieldLength++
                            }
                            val holderField = String(fieldChars, 0, fieldLength)
                            try {
                                val field = Class.forName(holderClass).getDeclaredField(holderField)
                                field.isAccessible = true
                                // Stores the manager statically; a failure here is swallowed.
                                field.set(null, manager)
                            } catch (e: Throwable) {
                            }
                        }
                    }
                    val classKey = 0x37cd32c5 xor 0x650bdc4a xor 0xad396f8b.toInt()
                    val classStep = 0x1a948cc7 xor 0xe56b6ff6.toInt()
                    val registeredClass = ij.Wd("", (aX.Xd() xor classKey).toShort(), (aX.Xd() xor classStep).toShort())
                    val registeredField = gj.xd(
                        "",
                        (XK.Xd() xor (0xb9bd632 xor 0x6b5945a9 xor 0x60c2fc93)).toShort(),
                        (XK.Xd() xor (0xb5a72ed xor 0xb5a5d56)).toShort()
                    )
                    var registeredManager: Any? = null
                    try {
                        val field = Class.forName(registeredClass).getDeclaredField(registeredField)
                        field.isAccessible = true
                        registeredManager = field.get(null)
                    } catch (e: Throwable) {
                    }
                    // Touch positions are checked only when this separately named static manager
                    // field is non-null.
                    if (registeredManager as WindowManager? != null) {
                        val metrics = DisplayMetrics()
                        val nameKey = (eB.Xd() xor (0x652ead98 xor 0x5d841269 xor 0x38aae6d8)).toShort()
                        val nameStep = (eB.Xd() xor (0x25554ba0 xor 0x25550f47)).toShort()
                        val nameChars = IntArray("".length)
                        val nameReader = ql("")
                        var nameLength = 0
                        while (nameReader.iK()) {
                            val codePoint = nameReader.wK()
                            val codec = QK.Xd(codePoint)
                            val decoded = codec.HX(codePoint)
                            // The class name mixes a cycling entry of Zd.Xd with nameKey doubled
                            // plus position times nameStep.
                            nameChars[nameLength] = codec.GX(
                                (Zd.Xd[nameLength % Zd.Xd.size].toInt() xor (nameKey + nameKey + nameLength * nameStep)) + decoded
                            )
                            nameLength++
                        }
                        val displayClass = String(nameChars, 0, nameLength)
                        val displayField = Zj.wd("", (QY.Xd() xor (0x35db3feb xor 0xca24a440.toInt())).toShort())
                        var displayManager: Any? = null
                        try {
                            val field = Class.forName(displayClass).getDeclaredField(displayField)
                            field.isAccessible = true
                            displayManager = field.get(null)
                        } catch (e: Throwable) {
                        }
                        (displayManager as WindowManager).defaultDisplay.getMetrics(metrics)
                        val x = ev.x.toInt()
                        val y = ev.y.toInt()
                        // Fixed pixel inset. Only touches strictly inside it on all four sides are
                        // forwarded.
                        val margin = 0x57eebd35 xor 0x456377a9 xor 0x128dcad7
                        if (x > margin && x < metrics.widthPixels -
                            margin && (y > margin && y < metrics.heightPixels - margin)
                        ) {
                            // Forwards the event to VN.vd and then VN.Od, in that order.
                            VN.vd(ev)
                            VN.Od(ev)
                        }
                    }
                }
            }
        }
        // Always reached when nothing above throws, so normal view dispatch goes ahead whatever
        // the checks decide.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Lifecycle entry used through BaseActivity in place of onCreate. It runs the base setup
     * first.
     */
    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        // Inflate and set the content view before any binding view is touched.
        binding = OnboardSdkActivityUserConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Init presenter
        DaggerUserConsentComponent.builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
                .userConsentPresenterModule(UserConsentPresenterModule(this))
                .build()
                .inject(this)

        // Get parameters from intent
        title = intent.getStringExtra(PARAM_TITLE)
                ?.ifEmpty { null }
                ?: getString(R.string.onboard_sdk_user_consent_title)
        // Same fallback for the body, using the default description string.
        content = intent.getStringExtra(PARAM_CONTENT)
                ?.ifEmpty { null }
                ?: getString(R.string.onboard_sdk_user_consent_description)

        // Fill views
        with(binding) {

            // Content
            loadWebContent(tvUserConsentWebContent, content)

            // Header
            tvUserConsentDialogTitle.text = title

            // Content
            checkUserConsentCheckbox.apply {
                // Confirm is enabled only while the box is checked; toggleCheckbox goes through
                // this listener too.
                setOnCheckedChangeListener { _, isChecked ->
                    btUserConsentDialogButtonConfirm.isEnabled = isChecked
                }
            }
            // Tapping the label text toggles the checkbox, and LinkMovementMethod lets clickable
            // spans inside it receive their own taps.
            tvUserConsentCheckboxText.apply {
                val text = getString(R.string.onboard_sdk_user_consent_checkbox)
                val clickableText =
                        ClickableString.createClickableText(this@UserConsentActivity, text)
                setOnClickListener { toggleCheckbox() }
                setText(clickableText)
                movementMethod = LinkMovementMethod.getInstance()
            }

            // Controls
            btUserConsentDialogButtonConfirm.apply {
                // preventDoubleClick runs before submitting, and the submit carries the displayed
                // title and content with accepted = true.
                setOnClickListener {
                    it.preventDoubleClick()
                    presenter.submitUserConsent(title, content, true)
                }
            }
            btUserConsentDialogButtonCancel.apply {
                // Cancel does not submit directly; it opens the confirmation dialog.
                setOnClickListener {
                    it.preventDoubleClick()
                    showCancelDialog()
                }
            }
        }
    }

    // Loads the bundled HTML template and fills the consent content into it
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebContent(webView: WebView, content: String) {
        // JavaScript runs, but blockNetworkLoads stops the WebView from loading network resources.
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.blockNetworkLoads = true
        val assetManager = assets
        // Asset name from the short table. The asset is opened through a method found by
        // reflection and invoked on the AssetManager.
        val assetName = decodeShortTable(53, 65411, shortTable!![24].toByte().toInt())
        val table = shortTable!!
        val encrypted: InputStream = try {
            val className = decodeShortTable((-table[14]).toByte().toInt(), 65413, (table[67] - 1).toByte().toInt())
            val assetClass = Class.forName(className)
            val methodKey = (table[54] - 1).toByte().toInt()
            val methodName = decodeShortTable(methodKey, 0xff34 or methodKey, table[41].toByte().toInt())
            assetClass.getMethod(methodName, String::class.java).invoke(assetManager, assetName) as InputStream
        } catch (e: Throwable) {
            // Unwraps a reflection failure to its cause, as invokeCached does.
            throw e.cause ?: e
        }
        // Skips the first five bytes so they are not passed to the decoder.
        encrypted.skip(5L)
        val decoded = decryptStream(
            encrypted,
            (Color.red(0) + 4).toShort(),
            (Process.myPid() shr 22) + 1477897993,
            TextUtils.indexOf("", '0', 0) + 998846894
        )
        // Reads the whole decoded template as UTF-8; use closes the outer stream afterwards.
        val template = decoded.bufferedReader(Charsets.UTF_8).use { it.readText() }

        val firstKey = table[5].toByte().toInt()
        val firstMarker = decodeChars(
            -Process.getGidForName(""),
            signOf(SystemClock.elapsedRealtimeNanos()) + 40,
            decodeShortTable(firstKey, 0xffe6 and firstKey, (-table[40]).toByte().toInt()),
            false,
            1 - TextUtils.getCapsMode("", 0, 0)
        ).intern()
        // Replaces every occurrence of the first marker in the content. If there is none, the
        // content is unchanged.
        val withFirst = content.replace(
            firstMarker,
            decodeIntPairs(intArrayOf(-993171021, -897932249), KeyEvent.getModifierMetaStateMask().toByte() + 3).intern()
        )
        // Decoded from the same int pair as the suffix appended to wrapped, with its own length
        // argument.
        val secondMarker = decodeIntPairs(
            intArrayOf(-1993790685, -1322914890),
            1 - (ViewConfiguration.getLongPressTimeout() shr 16)
        ).intern()
        val secondKey = table[67] - 1
        val secondReplacement = decodeChars(
            3 - signOf(ViewConfiguration.getZoomControlsTimeout()),
            Color.argb(0, 0, 0, 0) + 96,
            decodeShortTable(table[65].toByte().toInt(), secondKey, (secondKey or 0x1e).toByte().toInt()),
            true,
            2 - TextUtils.indexOf("", "", 0, 0)
        ).intern()
        // Second replacement, applied after the first, so text inserted by the first pass can
        // itself be matched.
        val body = withFirst.replace(secondMarker, secondReplacement)

        // Placeholder in the template that receives the processed body.
        val placeholder = decodeChars(
            ExpandableListView.getPackedPositionGroup(0L) + 8,
            111 - (Process.myTid() shr 22),
            decodeShortTable(42, 65489, table[24].toByte().toInt()),
            false,
            View.MeasureSpec.makeMeasureSpec(0, 0) + 12
        ).intern()
        // Body framed by a decoded prefix and suffix. 28 is only the starting capacity; the
        // builder grows as needed.
        val wrapped = StringBuilder(28)
            .append(decodeIntPairs(intArrayOf(), View.resolveSize(0, 0) + 11).intern())
            .append(body)
        // Replaces every occurrence of the placeholder in the template with the framed body.
        val html = template.replace(
            placeholder,
            wrapped.append(
                decodeIntPairs(intArrayOf(-1993790685, -1322914890), (Process.myTid() shr 22) + 1).intern()
            ).toString()
        )

        // Arguments in order: base URL, data, MIME type, encoding, and no history URL, all decoded
        // except the HTML.
        webView.loadDataWithBaseURL(
            decodeIntPairs(intArrayOf(), 22 - Color.green(0)).intern(),
            html,
            decodeIntPairs(intArrayOf(), KeyEvent.getDeadChar(0, 0) + 9).intern(),
            decodeIntPairs(intArrayOf(), Color.green(0) + 5).intern(),
            null
        )
    }

    private fun decryptStream(stream: InputStream, key: Short, seed: Int, salt: Int): InputStream {
        // Wraps the stream in a StreamDecoder, given the call-site seed, streamSeed, key,
        // streamKey and salt, and returns an OverlayImagePainter over it.
        return OverlayImagePainter(StreamDecoder(stream, seed, streamSeed, key, streamKey, salt))
    }

    private fun toggleCheckbox() {
        binding.checkUserConsentCheckbox.apply {
            // Changing isChecked fires the listener set in safeOnCreate, so the confirm button
            // follows.
            isChecked = !isChecked
        }
    }

    /**
     * Back never finishes directly; it always goes through the confirmation dialog.
     */
    override fun onBackPressed() {
        showCancelDialog()
    }

    override fun showCancelDialog() {

        // Sent every time the dialog is about to show, whatever the user then chooses.
        EventUtils.sendExitPromptEvent(repo, screenName.name, module)

        AlertDialog.Builder(this).apply {
            setTitle(R.string.onboard_sdk_user_consent_cancel_dialog_title)
            setMessage(R.string.onboard_sdk_user_consent_cancel_dialog_message)
            // Leaving: sends an exit confirmed event with a decoded reason, then submits with
            // accepted = false.
            setPositiveButton(
                R.string.onboard_sdk_user_consent_cancel_dialog_button_positive
            ) { dialog, i ->
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                // Start index for this reason string, from shortTableMask masked with 0x1c0.
                val reasonKey = (shortTableMask and 0x1c0).toByte().toInt()
                EventUtils.sendExitConfirmedEvent(
                    repo,
                    screenName.name,
                    module,
                    decodeChars(
                        signOf(packedPosition) + 4,
                        -16777073 - Color.rgb(0, 0, 0),
                        decodeShortTable(reasonKey, 0xff9d or reasonKey, (-shortTable!![2]).toByte().toInt()),
                        false,
                        4 - signOf(SystemClock.elapsedRealtime())
                    ).intern()
                )
                presenter.submitUserConsent(title, content, false)
            }
            // Staying: sends an exit confirmed event with its own reason but submits nothing, and
            // the dialog closes.
            setNegativeButton(
                R.string.onboard_sdk_user_consent_cancel_dialog_button_negative
            ) { dialog, i ->
                val reasonKey = shortTable!![5].toByte().toInt()
                EventUtils.sendExitConfirmedEvent(
                    repo,
                    screenName.name,
                    module,
                    decodeChars(
                        2 - View.resolveSizeAndState(0, 0, 0),
                        142 - signOf(Process.getElapsedCpuTime()),
                        decodeShortTable(reasonKey, 0xffe6 and reasonKey, 30),
                        false,
                        2 - TextUtils.getCapsMode("", 0, 0)
                    ).intern()
                )
            }
            // Dismissal by back or an outside tap also sends an exit confirmed event and submits
            // nothing.
            setOnCancelListener {
                val reasonKey = shortTable!![5].toByte().toInt()
                EventUtils.sendExitConfirmedEvent(
                    repo,
                    screenName.name,
                    module,
                    decodeChars(
                        2 - Color.blue(0),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 141,
                        decodeShortTable(reasonKey, 0xffe6 and reasonKey, 30),
                        false,
                        3 - signOf(Process.getElapsedCpuTime())
                    ).intern()
                )
            }
            // A new dialog is built on each call, so repeated back presses can stack dialogs.
            create().show()
        }
    }
}
