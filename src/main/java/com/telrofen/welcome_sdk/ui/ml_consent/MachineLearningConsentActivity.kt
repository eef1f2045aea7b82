/*
 * Shows a machine-learning consent screen. start() launches it with a consent type in an intent
 * extra, and safeOnCreate injects a presenter and asks it for the consent text, which comes back
 * through showConsent. The confirm button submits the checkbox state, and the back key goes
 * through handleExit to a cancelled result. Extra names and request strings come from companion
 * decoders that look up their per-character steps by reflection and cache each Method in
 * ReflectionCache.methods under a fixed integer key, so only the first decode pays for loadClass
 * and getMethod. dispatchTouchEvent reads static flags and WindowManager fields by reflection
 * under a lock on TouchMonitor, and forwards touches inside an inset of the display before normal
 * dispatch.
 */
package com.telrofen.welcome_sdk.ui.ml_consent

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.DecodeCounter
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityMachineLearningConsentBinding
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import guard.CharCodec
import guard.CodePointCursor
import guard.IdentifierDecoder
import guard.LabelDecoder
import guard.LaunchMonitor
import guard.LiteralDecoder
import guard.MaskProvider
import guard.MemberDecoder
import guard.NameDecoder
import guard.NonceProvider
import guard.OffsetProvider
import guard.PadProvider
import guard.ReferenceDecoder
import guard.SaltProvider
import guard.SeedProvider
import guard.ShiftProvider
import guard.SymbolDecoder
import guard.TextDecoder
import guard.TokenDecoder
import guard.TouchMonitor
import guard.TweakProvider
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Implements the contract's View side: the presenter pushes text into showConsent and calls
 * closeScreen, and this class sends it the user's choice. screenName and module are the overrides
 * this screen supplies to BaseActivity.
 */
class MachineLearningConsentActivity : BaseActivity(), MachineLearningConsentContract.View {
    companion object {
        /**
         * Byte deltas that buildMethodName adds to its running value after the first byte; a null
         * array takes the branch there that adds size to the start value instead.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Passed unchanged as the third argument of decodeText's per-character step and, xored
         * with a constant, as the first argument of CharCipherState.prepare.
         */
        private val decodeSeed = 2124259157061484085L

        /**
         * extraNameBytes feeds buildExtraMethodName; extraKeyChars is the source that
         * decodeExtraKey maps char by char and then slices.
         */
        private val extraNameBytes: ByteArray? = byteArrayOf()
        private val extraKeyChars: CharArray? = charArrayOf()

        /**
         * launchNameBytes feeds buildLaunchMethodName, launchKeyChars is read by decodeLaunchKey
         * from its offset, and launchKeySeed is passed to its combining step for every char.
         */
        private val launchNameBytes: ByteArray? = byteArrayOf()
        private val launchKeyChars = charArrayOf()
        private val launchKeySeed = -4745029399116240798L

        @JvmStatic
        fun start(context: Context, type: MachineLearningConsent.ConsentType) {
            val intent = Intent(context, MachineLearningConsentActivity::class.java)
            val myPid = Process.myPid()
            val length = View.resolveSize(0, 0) + 16
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val key = (java.lang.Long.signum(globalActionKeyTimeout) + 46208).toChar()
            intent.putExtra(decodeLaunchKey(myPid shr 22, length, key).intern(), type)
            LaunchMonitor.beforeActivityStart()
            context.startActivity(intent)
        }

        // Rethrows what a reflective step failed with, unwrapped to its cause when it has one.
        private inline fun <T> unwrapCause(block: () -> T): T {
            // Because the function is inline, the catch wraps the lambda body directly. An
            // InvocationTargetException from Method.invoke is replaced by the exception the
            // invoked method threw.
            try {
                return block()
            } catch (e: Throwable) {
                // A Throwable with no cause, such as NoSuchMethodException from getMethod or
                // ClassNotFoundException from a class lookup, is rethrown with its own type.
                throw e.cause ?: e
            }
        }

        /**
         * Returns the sign of a float as -1, 0 or 1. NaN fails both comparisons and yields -1, and
         * -0.0f equals 0.0f, so it yields 0.
         */
        private fun floatSign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Each byte becomes one char, as the String(byte[], 0) constructor does.
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        // Failures leave the value unset.
        private fun readStaticField(className: String, fieldName: String): Any? {
            // field.get(null) only reads static fields, so an instance field throws inside the try
            // and the method returns null, just as it does for a missing class or field.
            var value: Any? = null
            try {
                val field = Class.forName(className).getDeclaredField(fieldName)
                // Makes private fields readable; without this, get would throw
                // IllegalAccessException for them and the result would be null.
                field.isAccessible = true
                value = field.get(null)
            } catch (e: Throwable) {
            }
            return value
        }

        // Failures are ignored.
        private fun writeStaticField(className: String, fieldName: String, value: Any?) {
            // Any error, including a missing class or field or a value of the wrong type for the
            // field, is swallowed, so callers cannot tell whether the write took place.
            try {
                val field = Class.forName(className).getDeclaredField(fieldName)
                field.isAccessible = true
                field.set(null, value)
            } catch (e: Throwable) {
            }
        }

        // Decodes a string through the cipher steps that are looked up reflectively and cached in ReflectionCache.
        private fun decodeText(text: String?, seed: Int): String {
            // A null text reaches prepare as a null array; prepare's returned buffer is what the
            // loop works on.
            val input: CharArray? = text?.toCharArray()
            val state = CharCipherState()
            // prepare returns the working buffer. The loop starts at index 4 and the result drops
            // the first four chars, so those chars only serve as the xor key for the chars after
            // them.
            val chars = CharCipherState.prepare(decodeSeed xor 0x302514204edeeaaaL, input, seed)
            state.position = 4
            while (true) {
                val index = state.position
                if (index >= chars.size) {
                    // Output is everything from index 4 on; for example, a 10-char buffer yields a
                    // 6-char string.
                    return String(chars, 4, chars.size - 4)
                }
                // state.offset and the local offset both hold the position relative to the first
                // output char. Index 4 gives offset 0.
                state.offset = index - 4
                val offset = index - 4
                // index % 4 cycles through the four leading chars: index 4 uses chars[0], 5 uses
                // chars[1], and 8 uses chars[0] again.
                val mixed = (chars[index].code xor chars[index % 4].code).toLong()
                val seedValue = decodeSeed
                val methods = ReflectionCache.methods
                chars[index] = unwrapCause {
                    // This is a lazy lookup in the shared cache. After the first call stores the
                    // Method under this key, later chars and later decodes skip loadClass and
                    // getMethod.
                    var method = methods[691594898]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        // The char and two ints passed to loadClass come from framework calls with
                        // fixed inputs; together they select the class that owns the step.
                        val owner = ReflectionCache.loadClass(
                            (53943 - floatSign(maxVolume)).toChar(),
                            751 - ExpandableListView.getPackedPositionType(0L),
                            64 - MotionEvent.axisFromString("")
                        ) as Class<*>
                        // With first 0 the name is one byte long, so buildMethodName returns after
                        // writing its start value and never indexes nameBytes.
                        val name = buildMethodName(0, 0, 0)
                        val longType = Long::class.javaPrimitiveType
                        method = owner.getMethod(name, longType, longType, longType)
                        methods[691594898] = method
                    }
                    (method as Method).invoke(null, mixed, offset.toLong(), seedValue) as Char
                }
                // state.position changes only through this call, which gets the state object as
                // both arguments, so the loop ends only if this step advances the position.
                unwrapCause {
                    var method = methods[-252687825]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            3208 - Gravity.getAbsoluteGravity(0, 0),
                            floatSign(TypedValue.complexToFloat(0)) + 31
                        ) as Class<*>
                        val name = buildMethodName(0, 0, 1)
                        method = owner.getMethod(name, Any::class.java, Any::class.java)
                        methods[-252687825] = method
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
        }

        /**
         * Builds a name of first * 4 + 1 bytes. The first byte is 116 - third, and each later byte
         * adds the next nameBytes entry, starting at index 4 - second * 4. The callers pass first
         * 0, so the names are single bytes with start values 116 and 115.
         */
        private fun buildMethodName(first: Int, second: Int, third: Int): String {
            val size = first * 4 + 1
            val bytes = nameBytes
            var index = 3 - second * 4
            var value = 116 - third
            val out = ByteArray(size)
            var count = 0
            if (bytes == null) {
                value = size + value
            }
            while (true) {
                out[count] = value.toByte()
                count++
                index++
                if (count == size) {
                    return asciiString(out)
                }
                value += bytes!![index]
            }
        }

        // Decodes the name of the intent extra that carries the consent type.
        private fun decodeExtraKey(params: IntArray, reversed: Boolean, mask: String?): String {
            // A null mask skips the per-character pass below; otherwise each mask byte selects the
            // step for the char at the same index.
            val maskBytes: ByteArray? = if (mask != null) (mask as java.lang.String).getBytes("") else null
            val cursor = DecodeCursor()
            // params must hold start, length, shift and rotation in that order.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            val source = extraKeyChars
            var keyChars = source
            val methods = ReflectionCache.methods
            // When extraKeyChars is not null, each char is first mapped through a reflected
            // Int-to-Char step. If it is null, the null array goes straight to the copy below.
            if (source != null) {
                val mapped = CharArray(source.size)
                for (index in 0 until source.size) {
                    mapped[index] = unwrapCause {
                        var method = methods[-1648292243]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                (3931 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                                ExpandableListView.getPackedPositionType(0L) + 152,
                                56 - (ViewConfiguration.getTouchSlop() shr 8)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            methods[-1648292243] = method
                        }
                        (method as Method).invoke(null, source[index].code) as Char
                    }
                }
                keyChars = mapped
            }
            var chars = CharArray(length)
            // Copies length chars from index start; start + length must lie within keyChars or
            // arraycopy throws.
            System.arraycopy(keyChars, start, chars, 0, length)
            if (maskBytes != null) {
                val decoded = CharArray(length)
                cursor.position = 0
                var previous = '\u0000'
                while (true) {
                    val index = cursor.position
                    if (index >= length) {
                        chars = decoded
                        break
                    }
                    val current = chars[index]
                    // A mask byte of 1 picks one reflected step and any other value picks another.
                    // Both steps get the current char and the previously decoded char, so each
                    // output depends on the one before it.
                    if (maskBytes[index].toInt() == 1) {
                        decoded[index] = unwrapCause {
                            var method = methods[802804090]
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    (51218 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2926,
                                    30 - (Process.myPid() shr 22)
                                ) as Class<*>
                                val name = buildExtraMethodName(0, 1, 0)
                                val intType = Int::class.javaPrimitiveType
                                method = owner.getMethod(name, intType, intType)
                                methods[802804090] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        decoded[index] = unwrapCause {
                            var method = methods[1644169121]
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    TextUtils.getCapsMode("", 0, 0).toChar(),
                                    TextUtils.indexOf("", '0', 0, 0) + 209,
                                    38 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                ) as Class<*>
                                val intType = Int::class.javaPrimitiveType
                                method = owner.getMethod("", intType, intType)
                                methods[1644169121] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // The chain carries decoded output, not the raw input, so the chars must be
                    // decoded in order from index 0.
                    previous = decoded[cursor.position]
                    // cursor.position is advanced only by this step, as in decodeText. The mask
                    // must be at least length bytes long, since it is indexed by the same
                    // position.
                    unwrapCause {
                        var method = methods[1436091114]
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val owner = ReflectionCache.loadClass(
                                (java.lang.Long.signum(zoomControlsTimeout) + 43921).toChar(),
                                floatSign(complexToFloat) + 2822,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 31
                            ) as Class<*>
                            val name = buildExtraMethodName(0, 0, 0)
                            method = owner.getMethod(name, Any::class.java, Any::class.java)
                            methods[1436091114] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
            }
            // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab". A
            // rotation larger than length makes split negative and arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal comes after rotation, so swapping these blocks would change the result for
            // any nonzero rotation.
            if (reversed) {
                val copy = CharArray(length)
                for (position in 0 until length) {
                    copy[position] = chars[length - position - 1]
                }
                chars = copy
            }
            // Subtracts shift from each char code; for example, 'd' with shift 3 becomes 'a'. This
            // is the last of the four transforms, after mask, rotation and reversal.
            if (shift > 0) {
                for (position in 0 until length) {
                    chars[position] = chars[position] - shift
                }
            }
            return String(chars)
        }

        /**
         * Builds a name of 1 - first * 3 bytes whose first byte is second * 51 + 71; with a null
         * array, 3 - third * 4 is added to that start value. The callers pass first 0, so they get
         * single-byte names with start values 122 and 71.
         */
        private fun buildExtraMethodName(first: Int, second: Int, third: Int): String {
            var value = second * 51 + 71
            var index = 3 - third * 4
            val bytes = extraNameBytes
            val size = 1 - first * 3
            val out = ByteArray(size)
            var count = 0
            if (bytes == null) {
                value += index
            }
            while (true) {
                out[count] = value.toByte()
                count++
                index++
                if (count == size) {
                    return asciiString(out)
                }
                value += bytes!![index]
            }
        }

        // Decodes the name of the intent extra written by start().
        private fun decodeLaunchKey(offset: Int, length: Int, key: Char): String {
            // Two passes share one DecodeCounter. The first pass fills values, the counter is
            // reset to 0, and the second pass turns each value into a char.
            val counter = DecodeCounter()
            val values = LongArray(length)
            counter.index = 0
            while (true) {
                val index = counter.index
                if (index >= length) {
                    break
                }
                // Reads from launchKeyChars at offset; offset + length must stay within the array
                // or the read throws.
                val keyChar = launchKeyChars[offset + index]
                val methods = ReflectionCache.methods
                // Each key char is widened to a Long by one reflected step. The second step then
                // combines it with the counter position, launchKeySeed and the key char's code.
                val mapped = unwrapCause {
                    var method = methods[-764543712]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            View.combineMeasuredStates(0, 0).toChar(),
                            2089 - Color.blue(0),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 30
                        ) as Class<*>
                        val name = buildLaunchMethodName(0, 0, 0)
                        method = owner.getMethod(name, Int::class.javaPrimitiveType)
                        methods[-764543712] = method
                    }
                    (method as Method).invoke(null, keyChar.code) as Long
                }
                val position = counter.index.toLong()
                val seed = launchKeySeed
                values[index] = unwrapCause {
                    var method = methods[1338015595]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = ReflectionCache.loadClass(
                            (41960 - floatSign(maxVolume)).toChar(),
                            2251 - ExpandableListView.getPackedPositionGroup(0L),
                            TextUtils.getTrimmedLength("") + 29
                        ) as Class<*>
                        val name = buildLaunchMethodName(0, 0, 1)
                        val longType = Long::class.javaPrimitiveType
                        method = owner.getMethod(name, longType, longType, longType, Int::class.javaPrimitiveType)
                        methods[1338015595] = method
                    }
                    (method as Method).invoke(null, mapped, position, seed, key.code) as Long
                }
                // counter.index is advanced only by this step, so both loops rely on it to
                // terminate.
                unwrapCause {
                    var method = methods[-1823624623]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            ExpandableListView.getPackedPositionGroup(0L) + 2172,
                            79 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        ) as Class<*>
                        val name = buildLaunchMethodName(0, 0, 3)
                        method = owner.getMethod(name, Any::class.java, Any::class.java)
                        methods[-1823624623] = method
                    }
                    (method as Method).invoke(null, counter, counter)
                }
            }
            // The second pass can't start until every Long is computed, because the chars are
            // built from the finished values array.
            val chars = CharArray(length)
            counter.index = 0
            while (true) {
                val index = counter.index
                if (index >= length) {
                    return String(chars)
                }
                // Only the low 16 bits of each Long survive, because toInt and then toChar
                // truncate; 0x10041 becomes 0x0041.
                chars[index] = values[index].toInt().toChar()
                unwrapCause {
                    val methods = ReflectionCache.methods
                    // Uses the same cache key as the advance step in the first loop, so after that
                    // loop the Method is already cached and this lookup branch is skipped.
                    var method = methods[-1823624623]
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val threadTimeSign = if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1
                        val owner = ReflectionCache.loadClass(
                            (1 - threadTimeSign).toChar(),
                            TextUtils.getTrimmedLength("") + 2172,
                            79 - View.getDefaultSize(0, 0)
                        ) as Class<*>
                        val name = buildLaunchMethodName(0, 0, 3)
                        method = owner.getMethod(name, Any::class.java, Any::class.java)
                        methods[-1823624623] = method
                    }
                    (method as Method).invoke(null, counter, counter)
                }
            }
        }

        /**
         * Builds a name of 1 - second * 4 bytes whose first byte is 100 - third. The loop returns
         * once count reaches size - 1, so a one-byte name never reads launchNameBytes. The callers
         * pass third 0, 1 and 3, giving start values 100, 99 and 97.
         */
        private fun buildLaunchMethodName(first: Int, second: Int, third: Int): String {
            val bytes = launchNameBytes
            var value = 100 - third
            val size = 1 - second * 4
            var index = first * 4 + 4
            val out = ByteArray(size)
            val last = size - 1
            var count = 0
            if (bytes == null) {
                index++
                value = last + value
            }
            while (true) {
                out[count] = value.toByte()
                if (count == last) {
                    return asciiString(out)
                }
                val next = bytes!![index]
                count++
                index++
                value = next + value
            }
        }
    }

    /**
     * Assigned in safeOnCreate before any listener or presenter callback can use it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: OnboardSdkActivityMachineLearningConsentBinding

    /**
     * Filled by the Dagger component in safeOnCreate, which must run before getConsent or any
     * click handler.
     */
    @Inject
    lateinit var presenter: MachineLearningConsentPresenter

    /**
     * Read from the intent on first access, which is in safeOnCreate. A missing extra falls back
     * to ConsentType.US, and an extra of another type throws ClassCastException.
     */
    private val consentType: MachineLearningConsent.ConsentType by lazy {
        (intent.getSerializableExtra(decodeExtraKey(intArrayOf(), false, "").intern())
            ?: MachineLearningConsent.ConsentType.US) as MachineLearningConsent.ConsentType
    }

    override val screenName: ScreenName = ScreenName.MACHINE_LEARNING_CONSENT
    override val module: Modules = Modules.ML_CONSENT

    /**
     * Locking on the TouchMonitor class serializes this block with any other code that locks on
     * the same class object. Each static read goes through readStaticField, which returns null on
     * failure.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        synchronized(TouchMonitor::class.java) {
            val flagClassName = NameDecoder.decodeClassName("",
                (SeedProvider.value() xor (0x76f90722 xor 0x4d7ab492 xor 0xc47c33d1.toInt())).toShort())
            val flagFieldName = SymbolDecoder.decodeFieldName("",
                (SeedProvider.value() xor (0x1c4f1f84 xor 0xe3b0c5f8.toInt())).toShort())
            // Work continues only while the first AtomicBoolean is false; if it is set, the event
            // goes straight to normal dispatch.
            if (!(readStaticField(flagClassName, flagFieldName) as AtomicBoolean).get()) {
                val secondFlagClassName = TextDecoder.decodeClassName("",
                    (SeedProvider.value() xor (0x13c0adfa xor 0xec3f53f1.toInt())).toShort(),
                    (SeedProvider.value() xor (0x297299d5 xor 0xd68d60f8.toInt())).toShort())
                val secondFlagFieldName = NameDecoder.decodeFieldName("",
                    (MaskProvider.value() xor (0x16fd458e xor 0x16fd75f7)).toShort())
                // The second flag gates the work the same way; both flags must be false for the
                // lookup, fill and forwarding steps to run.
                if (!(readStaticField(secondFlagClassName, secondFlagFieldName) as AtomicBoolean).get()) {
                    val managerClassName = LabelDecoder.decodeClassName("",
                        (MaskProvider.value() xor (0x58ccdb7e xor 0x2313f2c4 xor 0x7bdf72f9)).toShort())
                    // Each code point goes through CharCodec.toOffset, is shifted by (index *
                    // high) xor low, and is mapped back with fromOffset. The getter, service and
                    // target names below use the same loop with their own formulas.
                    val managerKeyLow = (SaltProvider.value() xor (0x48f25dab xor 0xb70dbf95.toInt())).toShort()
                    val managerKeyHigh = (SaltProvider.value() xor (0x220fbc2f xor 0xddf07cb1.toInt())).toShort()
                    val managerCodePoints = IntArray("".length)
                    val managerCursor = CodePointCursor("")
                    var managerLength = 0
                    while (managerCursor.hasNext()) {
                        val codePoint = managerCursor.next()
                        val codec = CharCodec.of(codePoint)
                        managerCodePoints[managerLength] =
                            codec.fromOffset(((managerLength * managerKeyHigh) xor managerKeyLow.toInt()) + codec.toOffset(codePoint))
                        managerLength++
                    }
                    val managerFieldName = String(managerCodePoints, 0, managerLength)
                    // Only when this static WindowManager reads as null is one fetched: a static
                    // getter yields a Context, a method on the service host looks up a service by
                    // name, and the result is written to another static field.
                    if ((readStaticField(managerClassName, managerFieldName) as WindowManager?) == null) {
                        val contextClass = Class.forName(TokenDecoder.decodeClassName("",
                            (NonceProvider.value() xor (0x6d47a211 xor 0x92b85e8c.toInt())).toShort()))
                        val getterKey = (OffsetProvider.value() xor (0x6fa8ac9c xor 0x6fa88a63)).toShort()
                        val getterCodePoints = IntArray("".length)
                        val getterCursor = CodePointCursor("")
                        var getterLength = 0
                        while (getterCursor.hasNext()) {
                            val codePoint = getterCursor.next()
                            val codec = CharCodec.of(codePoint)
                            getterCodePoints[getterLength] =
                                codec.fromOffset((getterKey.toInt() xor getterLength) + codec.toOffset(codePoint))
                            getterLength++
                        }
                        val contextGetter = contextClass.getDeclaredMethod(String(getterCodePoints, 0, getterLength))
                        // InvocationTargetException is unwrapped, so the getter's own exception
                        // propagates out of dispatchTouchEvent and skips normal dispatch for this
                        // event.
                        val contextValue = try {
                            contextGetter.isAccessible = true
                            contextGetter.invoke(null)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        // A null context skips the service lookup and the write, leaving the
                        // static field as it was.
                        val context = contextValue as Context?
                        if (context != null) {
                            val serviceKeyLow = (SeedProvider.value() xor (0x66fd8a6a xor 0x9902265e.toInt())).toShort()
                            val serviceKeyHigh = (SeedProvider.value() xor (0x13020ec xor 0xfecfb7be.toInt())).toShort()
                            val serviceCodePoints = IntArray("".length)
                            val serviceCursor = CodePointCursor("")
                            var serviceLength = 0
                            while (serviceCursor.hasNext()) {
                                val codePoint = serviceCursor.next()
                                val codec = CharCodec.of(codePoint)
                                serviceCodePoints[serviceLength] =
                                    codec.fromOffset(serviceKeyLow + serviceLength + codec.toOffset(codePoint) - serviceKeyHigh)
                                serviceLength++
                            }
                            val serviceName = String(serviceCodePoints, 0, serviceLength)
                            val serviceHost = Class.forName(LiteralDecoder.decodeClassName("",
                                (PadProvider.value() xor (0x4b716aac xor 0x614d025e xor 0xd5c3b3f5.toInt())).toShort(),
                                (PadProvider.value() xor (0x3c88b015 xor 0xc3775da2.toInt())).toShort()))
                            val serviceParam = Class.forName(IdentifierDecoder.decodeClassName("",
                                (OffsetProvider.value() xor (0x5139a0c6 xor 0x5139c15c)).toShort()))
                            val serviceGetter = serviceHost.getMethod(TokenDecoder.decodeMethodName("",
                                (ShiftProvider.value() xor (0x3a0abf6e xor 0x4ad9e6d5 xor 0x70d36ead)).toShort()), serviceParam)
                            val service = try {
                                serviceGetter.isAccessible = true
                                serviceGetter.invoke(context, serviceName)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            val manager = service as WindowManager?
                            val targetClassName = ReferenceDecoder.decodeClassName("",
                                (MaskProvider.value() xor (0x519b6d05 xor 0xc019e87 xor 0x5d9a9316)).toShort())
                            val targetKeyA = (MaskProvider.value() xor (0x1e3940e3 xor 0x1e39092d)).toShort()
                            val targetKeyB = (MaskProvider.value() xor (0x37dd182b xor 0x1474444d xor 0x23a9228e)).toShort()
                            val targetCodePoints = IntArray("".length)
                            val targetCursor = CodePointCursor("")
                            var targetLength = 0
                            while (targetCursor.hasNext()) {
                                val codePoint = targetCursor.next()
                                val codec = CharCodec.of(codePoint)
                                targetCodePoints[targetLength] =
                                    codec.fromOffset(codec.toOffset(codePoint) - (targetKeyA + targetLength) + targetKeyB)
                                targetLength++
                            }
                            // writeStaticField swallows errors, so a failed write only shows up
                            // later as a null read.
                            writeStaticField(targetClassName, String(targetCodePoints, 0, targetLength), manager)
                        }
                    }
                    // This check runs whether or not the fetch above ran, reading a WindowManager
                    // from a separately decoded class and field.
                    val checkKeyLow = 0x4de19282 xor 0x50995ad1 xor 0xe2871a0d.toInt()
                    val checkKeyHigh = 0x2c14c0cd xor 0x6af751a6 xor 0xb91c75d4.toInt()
                    val checkClassName = LabelDecoder.decodeTypeName("",
                        (NonceProvider.value() xor checkKeyLow).toShort(), (NonceProvider.value() xor checkKeyHigh).toShort())
                    val checkFieldName = MemberDecoder.decodeFieldName("",
                        (SeedProvider.value() xor (0x646db515 xor 0x66eb9d8c xor 0xfd79dbad.toInt())).toShort(),
                        (SeedProvider.value() xor (0x5b20cb50 xor 0x32a3915e xor 0x967cd49f.toInt())).toShort())
                    // A null manager here means no forwarding. The display size is then read
                    // through a WindowManager from yet another decoded field.
                    if ((readStaticField(checkClassName, checkFieldName) as WindowManager?) != null) {
                        val metrics = DisplayMetrics()
                        val metricsClassName = SymbolDecoder.decodeClassName("",
                            (TweakProvider.value() xor (0x40743b64 xor 0x191e68f0 xor 0x596a28eb)).toShort(),
                            (TweakProvider.value() xor (0x47216766 xor 0x4721254f)).toShort())
                        val metricsFieldName = ReferenceDecoder.decodeFieldName("",
                            (TweakProvider.value() xor (0x46d35d53 xor 0x144c2e0a xor 0x529f6f07)).toShort())
                        (readStaticField(metricsClassName, metricsFieldName) as WindowManager).defaultDisplay.getMetrics(metrics)
                        // Converting to Int truncates toward zero, so a touch at 10.9 pixels
                        // counts as 10 in the margin test.
                        val x = ev.x.toInt()
                        val y = ev.y.toInt()
                        // The margin applies on every side in pixels, and the comparisons are
                        // strict, so a touch exactly on the inset line is not forwarded.
                        val margin = 0x1ba1daca xor 0x45247533 xor 0x5e85afb2
                        // Only touches away from the screen edges are passed on.
                        if (x > margin && x < metrics.widthPixels - margin && y > margin && y < metrics.heightPixels - margin) {
                            // The touch is recorded first and then forwarded, in that order, for
                            // every event that passes the inset test.
                            TouchMonitor.recordTouch(ev)
                            TouchMonitor.forwardTouch(ev)
                        }
                    }
                }
            }
        }
        // Runs on every path that doesn't throw, so the activity's views get each touch whether or
        // not it was forwarded.
        return super.dispatchTouchEvent(ev)
    }

    override fun closeScreen() {
        // Called by the presenter; it only finishes the activity and publishes no result of its
        // own.
        finish()
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        // The layout is inflated and set before injection, so the presenter, created with this
        // view, never sees an unset binding.
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityMachineLearningConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Dagger builds the component from the SDK singleton's repository component and a module
        // holding this activity, then injects presenter.
        DaggerMachineLearningConsentComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .machineLearningConsentPresenterModule(MachineLearningConsentPresenterModule(this))
            .build()
            .inject(this)
        // The first access to consentType happens here. For US the language is a decoded string;
        // for any other type it is the device language in upper case, so "es" becomes "ES".
        val language: String = if (consentType == MachineLearningConsent.ConsentType.US) {
            val uptimeMillis = SystemClock.uptimeMillis()
            // signum of uptimeMillis is 1 whenever uptime is positive, which makes 1 the seed
            // passed to decodeText.
            decodeText("", java.lang.Long.signum(uptimeMillis)).intern()
        } else {
            // Locale.ROOT keeps the upper-casing independent of the device locale, so "tr" becomes
            // "TR" even under Turkish rules.
            Locale.getDefault().language.uppercase(Locale.ROOT)
        }
        // The third argument's seed is 1, because convertQuartSecToDecDegrees(0) returns 0.0, its
        // sign is 0, and the code adds 1.
        presenter.getConsent(
            consentType.name,
            language,
            decodeText("", CdmaCellLocation.convertQuartSecToDecDegrees(0).let { degrees ->
                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1
            }).intern()
        )
        // The listener is attached after getConsent is requested, so a tap can reach the presenter
        // before showConsent has filled the text.
        binding.confirmButton.setOnClickListener {
            onConfirmClicked()
        }
    }

    /**
     * The consent text is converted from HTML, then plain web addresses in it are turned into
     * links. LinkMovementMethod is what lets those links respond to taps.
     */
    override fun showConsent(title: String, consent: String) {
        with(binding) {
            titleText.text = title
            consentText.text = StringUtils.fromHtml(consent)
            Linkify.addLinks(consentText, Linkify.WEB_URLS)
            consentText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * super is not called, so back never closes the screen directly; handleExit gets a listener
     * that publishes the cancelled result.
     */
    override fun onBackPressed() {
        handleExit(DialogInterface.OnClickListener { _, _ -> onExitDialogConfirmed()})
    }

    private fun onConfirmClicked(){
        // preventDoubleClick runs before the submit, so the button is handled first and a second
        // tap is met by whatever that extension does.
        binding.confirmButton.preventDoubleClick()
        // The checkbox state goes to the presenter whether it is checked or not; the presenter
        // decides what an unchecked box means.
        presenter.submitConsent(binding.consentCheckBox.isChecked)
    }

    private fun onExitDialogConfirmed() {
        // Publishes USER_CANCELLED through the presenter; this method doesn't finish the activity
        // itself.
        presenter.publishResult(
            MachineLearningConsentResult(ResultCode.USER_CANCELLED)
        )
    }
}
