package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.ExpandableListView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.PairCursor
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.StringDecodeState
import com.telrofen.welcome_sdk.databinding.OnboardSdkVideoSelfieChecksBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic
import telemetry.BlendDecoder
import telemetry.CharCodec
import telemetry.ClassNameSeed
import telemetry.CodeDecoder
import telemetry.CodePointReader
import telemetry.ContextSeed
import telemetry.FieldNameSeed
import telemetry.FlagClassSeed
import telemetry.FlagFieldSeed
import telemetry.KeyTable
import telemetry.ManagerClassSeed
import telemetry.ManagerFieldSeed
import telemetry.MaskDecoder
import telemetry.OffsetDecoder
import telemetry.PairDecoder
import telemetry.ServiceSeed
import telemetry.ShiftDecoder
import telemetry.StartInterceptor
import telemetry.TouchRecorder
import telemetry.TwinDecoder
import telemetry.TypeDecoder

@StabilityInferred(parameters = 0)
class VideoSelfieChecksActivity : BaseActivity() {

    private var binding: OnboardSdkVideoSelfieChecksBinding? = null

    override val screenName: ScreenName
        get() = ScreenName.VIDEO_SELFIE

    override val module: Modules
        get() = Modules.VIDEO_ONBOARDING

    override fun onBackPressed() {
        handleExit { di: DialogInterface, i: Int -> onExitClick(this, di, i) }
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        val binding = OnboardSdkVideoSelfieChecksBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        val adapter = VideoSelfieChecksAdapter()
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.mRecyclerView.adapter = adapter
        adapter.addItems(getIntroChecksList())
        binding.mAgreeButton.setOnClickListener { v: View -> onPositiveClick(this, v) }
    }

    private fun getIntroChecksList(): MutableList<VideoSelfieIntroCheck> {
        val intent = intent
        val videoSelfieChecks: MutableList<VideoSelfieIntroCheck> = ArrayList()
        // Extra keys are kept encoded and decoded at runtime
        val isSelfieEnabled = intent.getBooleanExtra(
            decodeString(
                TextUtils.lastIndexOf("", '0', 0) - 1213761136,
                (78 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toShort(),
                -54 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                2069014572 - View.resolveSize(0, 0),
                View.getDefaultSize(0, 0).toByte()
            ).intern(), false
        )
        val isIdScanEnabled = intent.getBooleanExtra(
            decodeString(
                -1213761115 - (ViewConfiguration.getLongPressTimeout() shr 16),
                (ImageFormat.getBitsPerPixel(0) - 73).toShort(),
                -54 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                (ViewConfiguration.getEdgeSlop() shr 16) + 2069014572,
                (-1 - MotionEvent.axisFromString("")).toByte()
            ).intern(), false
        )
        val isRandomQuestionScanEnabled = intent.getBooleanExtra(
            decodeString(
                View.resolveSizeAndState(0, 0, 0) - 1213761097,
                (Gravity.getAbsoluteGravity(0, 0) + 30).toShort(),
                Drawable.resolveOpacity(0, 0) - 54,
                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 2069014571,
                (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toByte()
            ).intern(), false
        )
        val isVoiceConsentEnabled = intent.getBooleanExtra(
            decodeString(
                -1213761071 - ImageFormat.getBitsPerPixel(0),
                (27 - Gravity.getAbsoluteGravity(0, 0)).toShort(),
                KeyEvent.normalizeMetaState(0) - 54,
                AndroidCharacter.getMirror('0').code + 2069014524,
                TextUtils.indexOf("", "", 0, 0).toByte()
            ).intern(), false
        )
        val isAudioDisabled = intent.getBooleanExtra(
            decodeString(
                -1213761047 - TextUtils.indexOf("", '0', 0),
                (KeyEvent.normalizeMetaState(0) - 96).toShort(),
                -54 - View.getDefaultSize(0, 0),
                TextUtils.getOffsetBefore("", 0) + 2069014572,
                View.MeasureSpec.makeMeasureSpec(0, 0).toByte()
            ).intern(), false
        )
        videoSelfieChecks.add(
            VideoSelfieIntroCheck(
                R.drawable.onboard_sdk_ic_user_permission_checkmark,
                R.string.onboard_sdk_video_selfie_check_recording_permission
            )
        )
        if (isIdScanEnabled) {
            videoSelfieChecks.add(
                VideoSelfieIntroCheck(
                    R.drawable.onboard_sdk_ic_front_id,
                    R.string.onboard_sdk_video_selfie_check_front_id_scan
                )
            )
            videoSelfieChecks.add(
                VideoSelfieIntroCheck(
                    R.drawable.onboard_sdk_ic_back_id,
                    R.string.onboard_sdk_video_selfie_check_back_id_scan
                )
            )
        }
        if (isSelfieEnabled) {
            videoSelfieChecks.add(
                VideoSelfieIntroCheck(
                    R.drawable.onboard_sdk_ic_selfie_scan,
                    R.string.onboard_sdk_video_selfie_check_selfie_scan
                )
            )
        }
        if (isRandomQuestionScanEnabled && !isAudioDisabled) {
            videoSelfieChecks.add(
                VideoSelfieIntroCheck(
                    R.drawable.onboard_sdk_ic_questions,
                    R.string.onboard_sdk_video_selfie_check_random_questions
                )
            )
        }
        if (isVoiceConsentEnabled && !isAudioDisabled) {
            videoSelfieChecks.add(
                VideoSelfieIntroCheck(
                    R.drawable.onboard_sdk_ic_message,
                    R.string.onboard_sdk_video_selfie_check_voice_consent
                )
            )
        }
        return videoSelfieChecks
    }

    private fun cancelAccess(isAuthorized: Boolean) {
        IncodeWelcome.getInstance().videoSelfiePermissionChecksBus.onNext(isAuthorized)
        finish()
    }

    companion object {
        private const val XOR_KEY = -0x205a47064f314643L
        private const val CHAR_XOR_KEY = -0x74c22bc2378256bcL

        private val keyBase = -124370996
        private val keyBytes: ByteArray? = byteArrayOf()
        private val lengthSeed = -1328629368
        private val firstCharSeed = 878961028
        private val keyShorts: ShortArray? = null
        private val nameBytes: ByteArray? = byteArrayOf()

        private val pairNameBytes: ByteArray? = byteArrayOf()
        private const val FIRST_ROUND_KEY = '\u4ef2'
        private const val SECOND_SHIFT_KEY = '\u3913'
        private const val FIRST_SHIFT_KEY = '\uebc0'
        private const val SECOND_ROUND_KEY = '\ufc98'

        @JvmStatic
        fun start(
            context: Context,
            isIdScanEnabled: Boolean,
            isSelfieScanEnabled: Boolean,
            randomQuestionsEnabled: Boolean,
            isVoiceConsentEnabled: Boolean,
            isAudioDisabled: Boolean
        ) {
            val intent = Intent(context, VideoSelfieChecksActivity::class.java)
            intent.putExtra(decipherPairs("", Drawable.resolveOpacity(0, 0) + 18).intern(), isIdScanEnabled)
            intent.putExtra(decipherPairs("", KeyEvent.getDeadChar(0, 0) + 22).intern(), isSelfieScanEnabled)
            intent.putExtra(decipherPairs("", 26 - TextUtils.indexOf("", '0')).intern(), randomQuestionsEnabled)
            intent.putExtra(
                decipherPairs("", 24 - PointF.length(0.0f, 0.0f).compareTo(0.0f)).intern(),
                isVoiceConsentEnabled
            )
            intent.putExtra(
                decipherPairs("", 19 - KeyEvent.getModifierMetaStateMask().toByte()).intern(),
                isAudioDisabled
            )
            StartInterceptor.beforeStart()
            context.startActivity(intent)
        }

        private fun onPositiveClick(activity: VideoSelfieChecksActivity, v: View) {
            activity.cancelAccess(true)
        }

        private fun onExitClick(activity: VideoSelfieChecksActivity, di: DialogInterface, i: Int) {
            activity.cancelAccess(false)
        }

        // Decodes a string from the key tables; helper methods are resolved by reflection and cached
        private fun decodeString(offset: Int, delta: Short, lengthKey: Int, firstCharKey: Int, mask: Byte): String {
            val state = StringDecodeState()
            val builder = StringBuilder()
            var length = try {
                var method = LayoutInfo.methodCache[827391089]
                if (method == null) {
                    val loaded = LayoutInfo.loadClass(
                        ((ViewConfiguration.getTapTimeout() shr 16) + 13124).toChar(),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3428,
                        (ViewConfiguration.getEdgeSlop() shr 16) + 46
                    ) as Class<*>
                    method = loaded.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    LayoutInfo.methodCache[827391089] = method
                }
                (method as Method).invoke(null, lengthKey, lengthSeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val fromTable = length == -1
            if (fromTable) {
                var bytes = keyBytes
                if (bytes != null) {
                    val mapped = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        mapped[i] = try {
                            var method = LayoutInfo.methodCache[1227501767]
                            if (method == null) {
                                method = (LayoutInfo.loadClass(
                                    (44463 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                    284 - Color.argb(0, 0, 0, 0),
                                    Color.red(0) + 55
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                LayoutInfo.methodCache[1227501767] = method
                            }
                            (method as Method).invoke(null, bytes[i].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = mapped
                }
                if (bytes != null) {
                    val tableIndex = try {
                        var method = LayoutInfo.methodCache[827391089]
                        if (method == null) {
                            val loaded = LayoutInfo.loadClass(
                                (TypedValue.complexToFloat(0).compareTo(0.0f) + 13124).toChar(),
                                3427 - TextUtils.indexOf("", '0', 0),
                                View.MeasureSpec.getSize(0) + 46
                            ) as Class<*>
                            method = loaded.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            LayoutInfo.methodCache[827391089] = method
                        }
                        (method as Method).invoke(null, offset, keyBase) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((keyBytes!![tableIndex].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthSeed.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    length = ((keyShorts!![offset + (keyBase.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthSeed.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                state.index = offset + length - 2 + (keyBase.toLong() xor XOR_KEY).toInt() + (if (fromTable) 1 else 0)
                val result = try {
                    var method = LayoutInfo.methodCache[760354285]
                    if (method == null) {
                        val loaded = LayoutInfo.loadClass(
                            (SystemClock.elapsedRealtime().compareTo(0L) + 4350).toChar(),
                            ImageFormat.getBitsPerPixel(0) + 881,
                            TextUtils.getOffsetBefore("", 0) + 66
                        ) as Class<*>
                        method = loaded.getMethod(
                            decodeMethodName(0, 0, 0.toByte()),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        LayoutInfo.methodCache[760354285] = method
                    }
                    (method as Method).invoke(null, state, firstCharKey, firstCharSeed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = keyBytes
                if (bytes != null) {
                    val mapped = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        mapped[i] = (bytes[i].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = mapped
                }
                val useBytes = bytes != null
                state.count = 1
                while (state.count < length) {
                    if (!useBytes) {
                        val value = (keyShorts!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (keyBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        // Builds the name of a reflective helper method from the name bytes
        private fun decodeMethodName(count: Int, start: Int, seed: Byte): String {
            val length = 1 - count * 3
            val source = nameBytes
            var position = 4 - start * 4
            var value = seed * 3 + 103
            val result = ByteArray(length)
            val last = length - 1
            var index = 0
            if (source == null) {
                val previous = position
                position++
                value = last + -previous
            }
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val step = source!![position]
                position++
                index = next
                value += -step
            }
        }

        // Deciphers the input two characters at a time in 16 rounds
        private fun decipherPairs(input: String, length: Int): String {
            val chars = input.toCharArray()
            val cursor = PairCursor()
            val output = CharArray(chars.size)
            cursor.position = 0
            val pair = CharArray(2)
            while (cursor.position < chars.size) {
                val position = cursor.position
                pair[0] = chars[position]
                pair[1] = chars[position + 1]
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    val firstMix = (left.code + sum) xor
                            ((left.code shl 4) + (FIRST_SHIFT_KEY.code.toLong() xor CHAR_XOR_KEY).toInt().toChar().code)
                    val firstShift = left.code ushr 5
                    val first = try {
                        var method = LayoutInfo.methodCache[693029573]
                        if (method == null) {
                            val loaded = LayoutInfo.loadClass(
                                (Color.blue(0) + 31626).toChar(),
                                ExpandableListView.getPackedPositionChild(0L) + 687,
                                65 - KeyEvent.getDeadChar(0, 0)
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = loaded.getMethod(
                                decodePairMethodName(0.toShort(), 0.toShort(), 0.toByte()),
                                intType, intType, intType, intType
                            )
                            LayoutInfo.methodCache[693029573] = method
                        }
                        (method as Method).invoke(null, right.code, firstMix, firstShift, FIRST_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[1] = first
                    val other = pair[0]
                    val secondMix = (first.code + sum) xor
                            ((first.code shl 4) + (SECOND_SHIFT_KEY.code.toLong() xor CHAR_XOR_KEY).toInt().toChar().code)
                    val secondShift = first.code ushr 5
                    val second = try {
                        var method = LayoutInfo.methodCache[693029573]
                        if (method == null) {
                            val loaded = LayoutInfo.loadClass(
                                (31625 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                android.os.Process.getGidForName("") + 687,
                                65 - KeyEvent.keyCodeFromString("")
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = loaded.getMethod(
                                decodePairMethodName(0.toShort(), 0.toShort(), 0.toByte()),
                                intType, intType, intType, intType
                            )
                            LayoutInfo.methodCache[693029573] = method
                        }
                        (method as Method).invoke(null, other.code, secondMix, secondShift, SECOND_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = second
                    sum -= 40503
                }
                val current = cursor.position
                output[current] = pair[0]
                output[current + 1] = pair[1]
                // Moves the cursor to the next pair
                try {
                    var method = LayoutInfo.methodCache[1611344572]
                    if (method == null) {
                        method = (LayoutInfo.loadClass(
                            (31652 - KeyEvent.keyCodeFromString("")).toChar(),
                            339 - TextUtils.indexOf("", "", 0),
                            78 - (ViewConfiguration.getTapTimeout() shr 16)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        LayoutInfo.methodCache[1611344572] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(output, 0, length)
        }

        // Builds the name of the pair cipher's reflective helper from the name bytes
        private fun decodePairMethodName(start: Short, count: Short, seed: Byte): String {
            val source = pairNameBytes
            var value = 109 - seed * 4
            var position = 4 - start * 3
            val length = count * 3 + 1
            val result = ByteArray(length)
            val last = length - 1
            var index = 0
            if (source == null) {
                value = last + -position
                position++
            }
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += -source!![position]
                position++
                index = next
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        synchronized(TouchRecorder::class.java) {
            val flagClassName = ShiftDecoder.decode(
                "",
                (ClassNameSeed.value() xor (0x6af6c400 xor 0x2cdacdfc xor 0x462c4dd1)).toShort()
            )
            val flagFieldName = OffsetDecoder.decode(
                "",
                (FieldNameSeed.value() xor (0x8d21652 xor 0xf72d9568.toInt())).toShort()
            )
            var flag: Any? = null
            try {
                val field = Class.forName(flagClassName).getDeclaredField(flagFieldName)
                field.isAccessible = true
                flag = field.get(null)
            } catch (e: Throwable) {
                // the value stays null when the field cannot be read
            }
            if (!(flag as AtomicBoolean).get()) {
                val shiftA = (FlagClassSeed.value() xor (0x1a39a96a xor 0x1a39b4db)).toShort()
                val shiftB = (FlagClassSeed.value() xor (0x55bdb44c xor 0xee022f7 xor 0x5b5df2d2)).toShort()
                val stateCodes = IntArray("".length)
                val stateReader = CodePointReader("")
                var stateCount = 0
                while (stateReader.hasNext()) {
                    val codePoint = stateReader.next()
                    val codec = CharCodec.of(codePoint)
                    stateCodes[stateCount] = codec.fromCode(codec.toCode(codePoint) - (shiftA + stateCount) - shiftB)
                    stateCount++
                }
                val stateClassName = String(stateCodes, 0, stateCount)
                val stateFieldName = ShiftDecoder.unscramble(
                    "",
                    (FlagFieldSeed.value() xor (0xfd5c10 xor 0x2b3c1e75 xor 0x2bc16a5d)).toShort()
                )
                var state: Any? = null
                try {
                    val field = Class.forName(stateClassName).getDeclaredField(stateFieldName)
                    field.isAccessible = true
                    state = field.get(null)
                } catch (e: Throwable) {
                    // the value stays null when the field cannot be read
                }
                if (!(state as AtomicBoolean).get()) {
                    val holderShift = (ClassNameSeed.value() xor (0x2dc24701 xor 0x2dc23856)).toShort()
                    val holderCodes = IntArray("".length)
                    val holderReader = CodePointReader("")
                    var holderCount = 0
                    while (holderReader.hasNext()) {
                        val codePoint = holderReader.next()
                        val codec = CharCodec.of(codePoint)
                        holderCodes[holderCount] = codec.fromCode(codec.toCode(codePoint) - (holderShift + holderShift + holderCount))
                        holderCount++
                    }
                    val holderClassName = String(holderCodes, 0, holderCount)
                    val holderFieldName = PairDecoder.decode(
                        "",
                        (FieldNameSeed.value() xor (0x2df25121 xor 0xd20dc0a9.toInt())).toShort(),
                        (FieldNameSeed.value() xor (0x252b144a xor 0x5825ae3d xor 0x82f153e8.toInt())).toShort()
                    )
                    var holder: Any? = null
                    try {
                        val field = Class.forName(holderClassName).getDeclaredField(holderFieldName)
                        field.isAccessible = true
                        holder = field.get(null)
                    } catch (e: Throwable) {
                        // the value stays null when the field cannot be read
                    }
                    // Looks up the window manager once and stores it for later touches
                    if ((holder as WindowManager?) == null) {
                        val appClass = Class.forName(
                            CodeDecoder.decode("", (FlagFieldSeed.value() xor (0x58c4f797 xor 0x58c4f5ec)).toShort())
                        )
                        val contextShift = (ContextSeed.value() xor (0x59260875 xor 0x365febb xor 0xa5bc2431.toInt())).toShort()
                        val getterCodes = IntArray("".length)
                        val getterReader = CodePointReader("")
                        var getterCount = 0
                        while (getterReader.hasNext()) {
                            val codePoint = getterReader.next()
                            val codec = CharCodec.of(codePoint)
                            getterCodes[getterCount] = codec.fromCode((contextShift.toInt() xor getterCount) + codec.toCode(codePoint))
                            getterCount++
                        }
                        val getter = appClass.getDeclaredMethod(String(getterCodes, 0, getterCount))
                        val contextValue: Any? = try {
                            getter.isAccessible = true
                            getter.invoke(null)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        val context = contextValue as Context?
                        if (context != null) {
                            val serviceName = PairDecoder.unscramble(
                                "",
                                (ServiceSeed.value() xor (0x29d28a2 xor 0x29d3cfb)).toShort(),
                                (ServiceSeed.value() xor (0x3ba4c4d9 xor 0x2f5dc29b xor 0x14f90214)).toShort()
                            )
                            val contextShiftA = (FlagFieldSeed.value() xor (0x3eb18986 xor 0x6d64f383 xor 0x53d523a9)).toShort()
                            val contextShiftB = (FlagFieldSeed.value() xor (0x24ea962 xor 0x3986dea1 xor 0x3bc873da)).toShort()
                            val contextCodes = IntArray("".length)
                            val contextReader = CodePointReader("")
                            var contextCount = 0
                            while (contextReader.hasNext()) {
                                val codePoint = contextReader.next()
                                val codec = CharCodec.of(codePoint)
                                contextCodes[contextCount] =
                                    codec.fromCode(contextShiftA + contextCount + codec.toCode(codePoint) + contextShiftB)
                                contextCount++
                            }
                            val contextClass = Class.forName(String(contextCodes, 0, contextCount))
                            val parameterTypes = arrayOf<Class<*>>(
                                Class.forName(
                                    TypeDecoder.decode("", (FlagClassSeed.value() xor (0x702a59ff xor 0x702a5496)).toShort())
                                )
                            )
                            val lookup = contextClass.getMethod(
                                CodeDecoder.unscramble("", (ContextSeed.value() xor (0x4bb822a xor 0xfb442045.toInt())).toShort()),
                                *parameterTypes
                            )
                            val service: Any? = try {
                                lookup.isAccessible = true
                                lookup.invoke(context, serviceName)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            val manager = service as WindowManager?
                            val targetShift = (ContextSeed.value() xor (0x1b45bfbc xor 0xe4ba485c.toInt())).toShort()
                            val targetCodes = IntArray("".length)
                            val targetReader = CodePointReader("")
                            var targetCount = 0
                            while (targetReader.hasNext()) {
                                val codePoint = targetReader.next()
                                val codec = CharCodec.of(codePoint)
                                targetCodes[targetCount] =
                                    codec.fromCode(codec.toCode(codePoint) - (targetShift + targetShift + targetShift + targetCount))
                                targetCount++
                            }
                            val targetClassName = String(targetCodes, 0, targetCount)
                            val targetFieldName = TwinDecoder.decode(
                                "",
                                (ContextSeed.value() xor (0x59e5f851 xor 0xa61a48c3.toInt())).toShort(),
                                (ContextSeed.value() xor (0x4e27be28 xor 0x366acad xor 0xb2bedff0.toInt())).toShort()
                            )
                            try {
                                val field = Class.forName(targetClassName).getDeclaredField(targetFieldName)
                                field.isAccessible = true
                                field.set(null, manager)
                            } catch (e: Throwable) {
                                // storing the manager is skipped when the field cannot be written
                            }
                        }
                    }
                    val first = 0x72214cbc xor 0x6e9c3534 xor 0x1cbd278a
                    val second = 0x6c4da54d xor 0x6c4dbe61
                    val managerClassName = BlendDecoder.decode(
                        "",
                        (FlagClassSeed.value() xor first).toShort(),
                        (FlagClassSeed.value() xor second).toShort()
                    )
                    val managerFieldName = TwinDecoder.unscramble(
                        "",
                        (ManagerFieldSeed.value() xor (0x7f1926a1 xor 0x6bce59ad xor 0xeb288547.toInt())).toShort(),
                        (ManagerFieldSeed.value() xor (0x27168cd1 xor 0xd8e932f2.toInt())).toShort()
                    )
                    var storedManager: Any? = null
                    try {
                        val field = Class.forName(managerClassName).getDeclaredField(managerFieldName)
                        field.isAccessible = true
                        storedManager = field.get(null)
                    } catch (e: Throwable) {
                        // the value stays null when the field cannot be read
                    }
                    if ((storedManager as WindowManager?) != null) {
                        val metrics = DisplayMetrics()
                        val tableShift = (ManagerClassSeed.value() xor (0x13708451 xor 0xec8f5fc4.toInt())).toShort()
                        val tableStep = (ManagerClassSeed.value() xor (0x4d9b6c2f xor 0x2322a75c xor 0x91460831.toInt())).toShort()
                        val displayCodes = IntArray("".length)
                        val displayReader = CodePointReader("")
                        var displayCount = 0
                        while (displayReader.hasNext()) {
                            val codePoint = displayReader.next()
                            val codec = CharCodec.of(codePoint)
                            val code = codec.toCode(codePoint)
                            displayCodes[displayCount] = codec.fromCode(
                                (KeyTable.entries[displayCount % KeyTable.entries.size].toInt() xor
                                        (tableShift + tableShift + displayCount * tableStep)) + code
                            )
                            displayCount++
                        }
                        val displayClassName = String(displayCodes, 0, displayCount)
                        val displayFieldName = MaskDecoder.decode(
                            "",
                            (ContextSeed.value() xor (0x4a0b8e6b xor 0xb5f44b2a.toInt())).toShort()
                        )
                        var display: Any? = null
                        try {
                            val field = Class.forName(displayClassName).getDeclaredField(displayFieldName)
                            field.isAccessible = true
                            display = field.get(null)
                        } catch (e: Throwable) {
                            // the value stays null when the field cannot be read
                        }
                        (display as WindowManager).defaultDisplay.getMetrics(metrics)
                        val x = ev.x.toInt()
                        val y = ev.y.toInt()
                        val margin = 0x198d54b1 xor 0x198d54fa
                        // Only touches away from the screen edges are recorded
                        if (x > margin && x < metrics.widthPixels - margin && (y > margin && y < metrics.heightPixels - margin)) {
                            TouchRecorder.recordTouch(ev)
                            TouchRecorder.recordMotion(ev)
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
