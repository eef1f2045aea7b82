/*
 * Shows the document-capture tutorial screen and hands off to a document validation activity when
 * the user taps continue. The companion start() puts the document type and validation activity
 * class into the launching intent under keys produced by decodeBlocks. safeOnCreate reads them
 * back, subscribes to the shared document validation bus so this screen closes once any result or
 * error is published, and wires the continue button. The button is revealed with a slide-up
 * animation on each start, optionally after a two-second delay; it is disabled while validation
 * launches and re-enabled on resume. Each dispatched touch first passes through a reflective chain
 * of static flags and a cached WindowManager, which decides whether the touch is forwarded to
 * TouchMonitor.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockState
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.startActivityChained
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.IntentUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityTutorialDocumentScanBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.DocumentValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import guard.BlendCodec
import guard.CharMapper
import guard.CodePointReader
import guard.ContextSeed
import guard.DisplaySeed
import guard.FieldSeed
import guard.KeyTable
import guard.LookupSeed
import guard.MaskCodec
import guard.MaskSeed
import guard.OffsetCodec
import guard.PairCodec
import guard.RotateCodec
import guard.ServiceSeed
import guard.ShiftCodec
import guard.StartSeed
import guard.StepCodec
import guard.SwapCodec
import guard.TableCodec
import guard.TouchMonitor
import guard.XorCodec

/**
 * Tutorial screen for DOCUMENT_CAPTURE. start() writes the document type and validation class into
 * the intent; safeOnCreate reads the type through IntentUtils and the class under a key produced
 * by decodeSeeded.
 */
class TutorialDocumentScanActivity : BaseActivity() {

    override val screenName: ScreenName = ScreenName.DOCUMENT_CAPTURE_TUTORIAL

    override val module: Modules = Modules.DOCUMENT_CAPTURE

    /**
     * Holds the validation bus subscription made in safeOnCreate. safeOnDestroy clears it so the
     * callback stops firing after teardown; clear() leaves the container reusable, unlike
     * dispose().
     */
    private val disposables = CompositeDisposable()

    private lateinit var binding: OnboardSdkActivityTutorialDocumentScanBinding

    private lateinit var documentType: DocumentType
    /**
     * Loaded once in safeOnCreate and replayed by hint() whenever the button is revealed.
     */
    private var slideUpAnimation: Animation? = null
    /**
     * When true, the continue button appears two seconds after onStart instead of at once. The
     * value is read from the SDK internal config.
     */
    private var waitForTutorials: Boolean = false

    /**
     * Passed unchanged to BaseValidationActivity.startDocumentValidation. It is null when the
     * intent carries no such extra.
     */
    private var validationActivityClass: Class<out BaseValidationActivity>? = null
    /**
     * Set once validation has been launched, so onResume knows to re-enable the continue button
     * when the user returns.
     */
    private var validationStarted = false

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        // The binding must exist before anything touches binding.continueButton. That includes the
        // click listener below and hint(), which onStart reaches after onCreate.
        binding = OnboardSdkActivityTutorialDocumentScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        documentType = IntentUtils.getDocumentType(intent)
        // The class extra is read under a key built by decodeSeeded. intern() returns the pooled
        // canonical instance of that decoded key.
        validationActivityClass = intent.getSerializableExtra(
            decodeSeeded("", TextUtils.getOffsetAfter("", 0)).intern()
        ) as Class<out BaseValidationActivity>?
        EventUtils.sendTutorialShownEvent(repo, this)
        waitForTutorials = IncodeWelcome.getInstance().internalConfig.isWaitForDocumentScanTutorials
        slideUpAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.onboard_sdk_slide_up)

        // Any value or error on the shared validation bus closes this tutorial. That includes the
        // USER_CANCELLED result that onBackPressed publishes itself.
        disposables.add(
            IncodeWelcome.getInstance().documentValidationBus
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ finish() }, { finish() })
        )

        binding.continueButton.setOnClickListener { startDocumentValidation() }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from the validation screen. hint() skips the
        // animation once the button is already visible.
        onStartHint()
    }

    override fun safeOnDestroy() {
        disposables.clear()

        super.safeOnDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Needed only after a launch: startDocumentValidation disabled the button to block repeat
        // taps, and coming back here makes it tappable again.
        if (validationStarted) {
            binding.continueButton.isEnabled = true
        }
    }

    override fun onBackPressed() {
        // When isChained() is true, back closes the screen without reporting anything. Otherwise
        // handleExit is consulted, and its callback reports a cancellation before closing.
        if (isChained()) {
            finish()
        } else {
            handleExit { _, _ ->
                onDocumentValidation(DocumentValidationResult(ResultCode.USER_CANCELLED))
                finish()
            }
        }
    }

    /**
     * Before normal dispatch, this gates a touch-forwarding step behind two static AtomicBoolean
     * flags and a static WindowManager. All of them are found by reflection using decoded class
     * and field names. Only when both flags are false and a WindowManager can be read does it
     * measure the default display. It then passes touches lying more than a margin inside every
     * edge to TouchMonitor.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The whole chain runs under TouchMonitor's class lock, so two dispatches cannot
        // interleave the lazy store of the WindowManager further down.
        synchronized(TouchMonitor::class.java) {
            // Key for the code-point loop below, derived from StartSeed and truncated to Short.
            val primaryKey = (StartSeed.get() xor (0x42fb7046 xor 0x50538bb1 xor 0xed5772a6.toInt())).toShort()
            // The buffer is sized by the input's char count, which bounds the number of code
            // points the reader can return.
            val primaryCodes = IntArray("".length)
            val primaryReader = CodePointReader("")
            var primaryLength = 0
            // Each code point is converted by its CharMapper to a value and offset by a KeyTable
            // entry, cycled by index and xored with twice the key plus the index. The result is
            // mapped back through the same mapper.
            while (primaryReader.hasNext()) {
                val codePoint = primaryReader.next()
                val mapper = CharMapper.forCodePoint(codePoint)
                val value = mapper.toValue(codePoint)
                primaryCodes[primaryLength] = mapper.fromValue(
                    (KeyTable.table[primaryLength % KeyTable.table.size] xor (primaryKey + primaryKey + primaryLength)) + value
                )
                primaryLength++
            }
            // Only the filled prefix of the buffer forms the class name.
            val primaryClassName = String(primaryCodes, 0, primaryLength)
            val primaryFieldName = ShiftCodec.decode(
                "",
                (FieldSeed.get() xor (0x97ec933 xor 0x2986fafc xor 0xdf07e5be.toInt())).toShort()
            )
            // Stays null if the class or field lookup fails, because the catch below swallows
            // every Throwable.
            var primaryFlag: Any? = null
            try {
                val flagClass = Class.forName(primaryClassName)
                // 0 != 0 is always false, so getDeclaredField is the branch taken. It finds fields
                // declared on that exact class, including private ones, which is why isAccessible
                // is set before reading.
                val field: Field = if (0 != 0) {
                    flagClass.getField(primaryFieldName)
                } else {
                    flagClass.getDeclaredField(primaryFieldName)
                }
                field.isAccessible = true
                // get(null) reads a static field; its value is used as an AtomicBoolean flag.
                primaryFlag = field.get(null)
            } catch (e: Throwable) {
            }
            // The chain continues only while the first flag is false.
            if (!(primaryFlag as AtomicBoolean).get()) {
                val secondaryClassName = XorCodec.decodeWithStep(
                    "",
                    (FieldSeed.get() xor (0x13e34820 xor 0xec1cb837.toInt())).toShort(),
                    (FieldSeed.get() xor (0x4b8d2343 xor 0xb4728512.toInt())).toShort()
                )
                val secondaryFieldName = RotateCodec.decode(
                    "",
                    (MaskSeed.get() xor (0x7c6ad827 xor 0x4277f3a4 xor 0x3e1d2f8d)).toShort()
                )
                var secondaryFlag: Any? = null
                try {
                    val flagClass = Class.forName(secondaryClassName)
                    val field: Field = if (0 != 0) {
                        flagClass.getField(secondaryFieldName)
                    } else {
                        flagClass.getDeclaredField(secondaryFieldName)
                    }
                    field.isAccessible = true
                    secondaryFlag = field.get(null)
                } catch (e: Throwable) {
                }
                // The second flag must also be false before the WindowManager is looked up.
                if (!(secondaryFlag as AtomicBoolean).get()) {
                    val managerClassName = MaskCodec.decode(
                        "",
                        (LookupSeed.get() xor (0x88ff8bf xor 0x571f151e xor 0x5f90c4ba)).toShort()
                    )
                    val managerFieldName = BlendCodec.decodeWithStep(
                        "",
                        (FieldSeed.get() xor (0x52ee28d4 xor 0xad11a13f.toInt())).toShort(),
                        (FieldSeed.get() xor (0x906465 xor 0x282a7c8 xor 0xfded21fe.toInt())).toShort()
                    )
                    // Holds a static field that caches a WindowManager; a null value triggers the
                    // lazy lookup below.
                    var cachedManager: Any? = null
                    try {
                        val managerClass = Class.forName(managerClassName)
                        val field: Field = if (0 != 0) {
                            managerClass.getField(managerFieldName)
                        } else {
                            managerClass.getDeclaredField(managerFieldName)
                        }
                        field.isAccessible = true
                        cachedManager = field.get(null)
                    } catch (e: Throwable) {
                    }
                    // No cached window manager yet: obtain one from the application context and store it
                    if ((cachedManager as WindowManager?) == null) {
                        // Resolves a class by a decoded name and a declared no-argument method on
                        // it. The method is invoked with a null receiver, so it is static, and its
                        // result is used as a Context.
                        val contextClass = Class.forName(
                            OffsetCodec.decode("", (ContextSeed.get() xor (0x44c3ac39 xor 0x44c3f3e9)).toShort())
                        )
                        val contextGetter = contextClass.getDeclaredMethod(
                            SwapCodec.decode("", (MaskSeed.get() xor (0x7a060c30 xor 0x39e491ff xor 0x43e2b7fc)).toShort())
                        )
                        val contextResult: Any? = try {
                            contextGetter.isAccessible = true
                            contextGetter.invoke(null)
                        } catch (e: InvocationTargetException) {
                            // Unwrapping rethrows the invoked method's own exception instead of
                            // the reflection wrapper. Unlike the field reads, this path is not
                            // caught inside dispatchTouchEvent.
                            throw e.cause!!
                        }
                        val context = contextResult as Context?
                        if (context != null) {
                            // String argument for the one-parameter method resolved on the context
                            // type below.
                            val serviceName = BlendCodec.decodeMixed(
                                "",
                                (ContextSeed.get() xor (0x37502610 xor 0x72ae79fa xor 0x45fe00b9)).toShort(),
                                (ContextSeed.get() xor (0x54f6af35 xor 0x54f68670)).toShort()
                            )
                            val contextType = Class.forName(
                                PairCodec.decodeWithStep(
                                    "",
                                    (FieldSeed.get() xor (0x74474e5f xor 0x8bb8d253.toInt())).toShort(),
                                    (FieldSeed.get() xor (0x13b0f694 xor 0x649c349e xor 0x88d37f33.toInt())).toShort()
                                )
                            )
                            val serviceParamTypes = arrayOf<Class<*>>(
                                Class.forName(
                                    SwapCodec.decodeAlternate(
                                        "",
                                        (LookupSeed.get() xor (0x3956e92c xor 0x27078b50 xor 0x1e5160a2)).toShort()
                                    )
                                )
                            )
                            // getMethod finds only public methods, inherited ones included,
                            // whereas the field lookups here use getDeclaredField.
                            val serviceGetter = contextType.getMethod(
                                OffsetCodec.decodeAlternate(
                                    "",
                                    (ServiceSeed.get() xor (0x745eac13 xor 0x8ba109af.toInt())).toShort()
                                ),
                                *serviceParamTypes
                            )
                            val serviceResult: Any? = try {
                                serviceGetter.isAccessible = true
                                serviceGetter.invoke(context, serviceName)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            // The result is cast to WindowManager and written into a static field
                            // named by two more decoded strings. A failed write is ignored.
                            val manager = serviceResult as WindowManager?
                            val targetClassName = TableCodec.decode(
                                "",
                                (FieldSeed.get() xor (0x67ed0a18 xor 0x9812e6a6.toInt())).toShort()
                            )
                            val targetFieldName = StepCodec.decodeWithStep(
                                "",
                                (LookupSeed.get() xor (0x158ba8c0 xor 0x5d4b1e3f xor 0x48c0adbe)).toShort(),
                                (LookupSeed.get() xor (0x113ca827 xor 0x3936215d xor 0x280ad8b9)).toShort()
                            )
                            try {
                                val targetClass = Class.forName(targetClassName)
                                val field: Field = if (0 != 0) {
                                    targetClass.getField(targetFieldName)
                                } else {
                                    targetClass.getDeclaredField(targetFieldName)
                                }
                                field.isAccessible = true
                                field.set(null, manager)
                            } catch (e: Throwable) {
                            }
                        }
                    }
                    // Key and step for the stored class name are combined with MaskSeed; the field
                    // name below uses two values derived from ContextSeed.
                    val nameKey = 0x44e21402 xor 0x6abbfe30 xor 0x2e5981ac
                    val nameStep = 0x367ee5a xor 0x4815f75c xor 0x4b72377b
                    val storedClassName = MaskCodec.decodeWithStep(
                        "",
                        (MaskSeed.get() xor nameKey).toShort(),
                        (MaskSeed.get() xor nameStep).toShort()
                    )
                    val storedKey = (ContextSeed.get() xor (0xed337d9 xor 0x7620f97c xor 0x78f38aac)).toShort()
                    val storedStep = (ContextSeed.get() xor (0x2a9933b0 xor 0x2bb18a49 xor 0x1289c73)).toShort()
                    // Inverse shape of the first loop: the KeyTable term is subtracted from each
                    // mapped code point. At index 2 with step s and key k, that term is table[2]
                    // xor (2s + k).
                    val storedCodes = IntArray("".length)
                    val storedReader = CodePointReader("")
                    var storedLength = 0
                    while (storedReader.hasNext()) {
                        val codePoint = storedReader.next()
                        val mapper = CharMapper.forCodePoint(codePoint)
                        storedCodes[storedLength] = mapper.fromValue(
                            mapper.toValue(codePoint) -
                                (KeyTable.table[storedLength % KeyTable.table.size] xor (storedLength * storedStep + storedKey))
                        )
                        storedLength++
                    }
                    val storedFieldName = String(storedCodes, 0, storedLength)
                    // Reads a WindowManager back from a static field, which need not be the one
                    // just written. A null value skips the touch step entirely.
                    var storedManager: Any? = null
                    try {
                        val storedClass = Class.forName(storedClassName)
                        val field: Field = if (0 != 0) {
                            storedClass.getField(storedFieldName)
                        } else {
                            storedClass.getDeclaredField(storedFieldName)
                        }
                        field.isAccessible = true
                        storedManager = field.get(null)
                    } catch (e: Throwable) {
                    }
                    if ((storedManager as WindowManager?) != null) {
                        // getMetrics fills this with the display's width and height in pixels,
                        // which set the bounds for the edge check.
                        val metrics = DisplayMetrics()
                        val displayClassName = ShiftCodec.decodeWithStep(
                            "",
                            (DisplaySeed.get() xor (0x1bc03c59 xor 0x6978ff35 xor 0x72b8912f)).toShort(),
                            (DisplaySeed.get() xor (0x4e3c137a xor 0x4e3c5736)).toShort()
                        )
                        val displayFieldName = TableCodec.decodeAlternate(
                            "",
                            (StartSeed.get() xor (0x7ebac061 xor 0x81454c9f.toInt())).toShort()
                        )
                        // Third static lookup, supplying the WindowManager whose default display
                        // is measured.
                        var displayManager: Any? = null
                        try {
                            val displayClass = Class.forName(displayClassName)
                            val field: Field = if (0 != 0) {
                                displayClass.getField(displayFieldName)
                            } else {
                                displayClass.getDeclaredField(displayFieldName)
                            }
                            field.isAccessible = true
                            displayManager = field.get(null)
                        } catch (e: Throwable) {
                        }
                        (displayManager as WindowManager).defaultDisplay.getMetrics(metrics)
                        // Coordinates are relative to the window and truncated to whole pixels.
                        val x = event!!.x.toInt()
                        val y = event.y.toInt()
                        // The margin works out to 75 pixels. On a 1080-pixel-wide display, x must
                        // lie strictly between 75 and 1005, so a touch at x = 50 is not forwarded.
                        val margin = 0x714e28c3 xor 0x714e2888
                        // Only touches away from the screen edges are passed on
                        if (x > margin && x < metrics.widthPixels - margin && (y > margin && y < metrics.heightPixels - margin)) {
                            // Both calls receive the same event, tracking first and processing
                            // second.
                            TouchMonitor.trackTouch(event)
                            TouchMonitor.processTouch(event)
                        }
                    }
                }
            }
        }
        // Runs for every touch, whatever the checks above decided, so the normal view dispatch of
        // the event is kept.
        return super.dispatchTouchEvent(event)
    }

    /**
     * The 2000 ms timer runs on the io scheduler. observeOn switches back to the main thread
     * before hint() touches views.
     */
    private fun onStartHint() {
        if (waitForTutorials) {
            Completable.timer(2000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { hint() }
        } else {
            hint()
        }
    }

    /**
     * The visibility check stops the slide-up from replaying on every onStart once the button is
     * shown.
     */
    private fun hint() = with(binding) {
        if (continueButton.getVisibility() != View.VISIBLE) {
            continueButton.startAnimation(slideUpAnimation)
            continueButton.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Reports a result on documentValidationBus. For ADDRESS_STATEMENT it also publishes an empty
     * OCRData on ocrDataBus, so anything waiting for OCR data gets a value for this outcome too.
     */
    private fun onDocumentValidation(result: DocumentValidationResult) {
        IncodeWelcome.getInstance().documentValidationBus.onNext(result)
        if (documentType == DocumentType.ADDRESS_STATEMENT) {
            IncodeWelcome.getInstance().ocrDataBus.onNext(IncodeWelcome.OCRData.createEmpty())
        }
    }

    private fun startDocumentValidation() = with(binding) {
        // Disabling first blocks repeat taps while the validation activity launches; onResume
        // re-enables the button once validationStarted is set below.
        continueButton.isEnabled = false
        EventUtils.sendContinueEvent(repo, this@TutorialDocumentScanActivity)
        BaseValidationActivity.startDocumentValidation(
            this@TutorialDocumentScanActivity,
            validationActivityClass,
            documentType,
            null
        )
        validationStarted = true
    }

    companion object {

        /**
         * Seed used in two ways: passed as is to the per-character decoder, and xored with a
         * constant before being given to DecodeState.prepare.
         */
        private const val DECODE_SEED = 4480008522722510052L
        /**
         * Byte table read by resolveName only after its first output byte.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Byte table read by resolveBlockName only after its first output byte.
         */
        private val blockNameBytes: ByteArray? = byteArrayOf()
        /**
         * Round keys for decodeBlocks: KEY_0 and KEY_2 are folded into the shifted halves, while
         * KEY_1 and KEY_3 are passed to the round method.
         */
        private const val KEY_0 = '\u1e40'
        private const val KEY_1 = '\ubc95'
        private const val KEY_2 = '\u7486'
        private const val KEY_3 = '\u275c'

        /**
         * Entry point for launching this tutorial. It builds the intent with the document type and
         * validation class under keys produced by decodeBlocks, then starts it through
         * startActivityChained.
         */
        @JvmStatic
        fun start(
            context: Context,
            documentValidationActivityClass: Class<out BaseValidationActivity>?,
            documentType: DocumentType
        ) {
            // Key lengths for the two extras. currentThreadTimeMillis is mapped by sign, and any
            // value of zero or more yields 1, so the first key keeps 17 chars. The second keeps
            // 20, since MeasureSpec.getSize(0) is 0.
            val intent = Intent(context, TutorialDocumentScanActivity::class.java)
                .putExtra(
                    decodeBlocks(
                        "",
                        SystemClock.currentThreadTimeMillis().let { if (it < -1L) -1 else if (it == -1L) 0 else 1 } + 16
                    ).intern(),
                    documentType
                )
                .putExtra(
                    decodeBlocks("", View.MeasureSpec.getSize(0) + 20).intern(),
                    documentValidationActivityClass
                )
            context.startActivityChained(intent)
        }

        // Decodes a seeded string; each character is transformed by a reflectively resolved decoder
        private fun decodeSeeded(encoded: String, offset: Int): String {
            val source = encoded.toCharArray()
            val state = DecodeState()
            // prepare receives the xored seed and the offset and returns the working array. Its
            // first four chars act as a repeating key.
            val chars = DecodeState.prepare(DECODE_SEED xor 0x302514204edeeaaaL, source, offset)
            // Payload starts at index 4; state.offset holds the zero-based payload index.
            state.position = 4
            // The loop never advances position itself. It relies on the step method invoked at the
            // end of each pass to move state.position, and would not end without it.
            while (state.position < chars.size) {
                val position = state.position
                state.offset = position - 4
                // Each payload char is xored with the key char at position % 4. For example,
                // position 9 pairs with key char 1, and index is 5.
                val mixed = (chars[position].code xor chars[position % 4].code).toLong()
                val index = (position - 4).toLong()
                val seed = DECODE_SEED
                // Methods are cached under fixed int keys, so once a key is filled, later calls
                // skip the class load and method lookup.
                val methodCache = LayoutInfo.methodCache
                chars[position] = try {
                    var method = methodCache[691594898]
                    if (method == null) {
                        // The third loadClass argument is 65 plus the sign of
                        // AudioTrack.getMinVolume() (-1, 0 or 1).
                        val minVolume = AudioTrack.getMinVolume()
                        val decoderClass = LayoutInfo.loadClass(
                            (53942 - Color.green(0)).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 751,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 65
                        ) as Class<*>
                        // The decoder takes three longs (mixed char, payload index, seed) and
                        // returns a Char; its name comes from resolveName.
                        method = decoderClass.getMethod(
                            resolveName(0, 0, 0),
                            Long::class.java,
                            Long::class.java,
                            Long::class.java
                        )
                        methodCache[691594898] = method
                    }
                    (method as Method).invoke(null, mixed, index, seed) as Char
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException so callers see the decoder's own
                    // exception. A failure without a cause, such as a missing method, is rethrown
                    // as is.
                    throw e.cause ?: e
                }
                try {
                    // The second cached method receives the DecodeState twice and updates it
                    // between characters.
                    var method = methodCache[-252687825]
                    if (method == null) {
                        val stepClass = LayoutInfo.loadClass(
                            TextUtils.indexOf("", "", 0).toChar(),
                            3208 - ExpandableListView.getPackedPositionGroup(0L),
                            31 - KeyEvent.keyCodeFromString("")
                        ) as Class<*>
                        method = stepClass.getMethod(resolveName(0, 0, 1), Any::class.java, Any::class.java)
                        methodCache[-252687825] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key chars, so the result holds only the decoded payload.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a reflective method name from the name table
        private fun resolveName(startBase: Short, lengthBase: Byte, valueBase: Short): String {
            // With every argument 0, as in each call here, length is 1, value is 116 and position
            // is 3.
            val length = 1 - lengthBase * 3
            var value = 116 - valueBase
            var position = 3 - startBase * 3
            val data = nameBytes
            val output = ByteArray(length)
            var index = 0
            // Only a null table replaces the start value, with length minus position.
            if (data == null) {
                value = -position + length
            }
            // The first byte is written before the table is read, so a one-byte name returns
            // without indexing data. Longer names subtract each following table byte from the
            // running value.
            while (true) {
                position++
                output[index++] = value.toByte()
                if (index == length) {
                    // ISO-8859-1 maps each byte to the char with the same code from 0 to 255.
                    return String(output, Charsets.ISO_8859_1)
                }
                value = -data!![position] + value
            }
        }

        // Decodes a string in two-character blocks over 16 rounds each
        private fun decodeBlocks(encoded: String, length: Int): String {
            // Works on two chars per block, writing each decoded pair back at the position it was
            // read from.
            val source = encoded.toCharArray()
            val state = BlockState()
            val output = CharArray(source.size)
            state.position = 0
            val block = CharArray(2)
            // As in decodeSeeded, state.position is advanced only by the reflective step method at
            // the end of each block.
            while (state.position < source.size) {
                val position = state.position
                block[0] = source[position]
                block[1] = source[position + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds. The last
                // round therefore uses 58224 - 15 * 40503 = -549321.
                var sum = 58224
                // Each round updates the right half from the left, then the left from the new
                // right, in the shape of a Feistel pair.
                for (round in 0 until 16) {
                    val methodCache = LayoutInfo.methodCache
                    val right = block[1]
                    val left = block[0]
                    // The left half plus the round sum is xored with the half shifted left by 4
                    // plus a char derived from KEY_0. The ushr 5 term is passed separately.
                    val leftMixed = (left.code + sum) xor
                        ((left.code shl 4) + (KEY_0.code.toLong() xor 0x8b3dd43dc87da944uL.toLong()).toInt().toChar().code)
                    val leftShifted = left.code ushr 5
                    val updatedRight = try {
                        var method = methodCache[693029573]
                        if (method == null) {
                            val decoderClass = LayoutInfo.loadClass(
                                (31626 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                686 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                TextUtils.indexOf("", '0', 0) + 66
                            ) as Class<*>
                            // The round method takes four ints (half, mixed value, shifted value,
                            // key) and returns the new char.
                            method = decoderClass.getMethod(
                                resolveBlockName(0, 0, 0),
                                Int::class.java,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java
                            )
                            methodCache[693029573] = method
                        }
                        (method as Method).invoke(null, right.code, leftMixed, leftShifted, KEY_1.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = updatedRight
                    val currentLeft = block[0]
                    val rightMixed = (updatedRight.code + sum) xor
                        ((updatedRight.code shl 4) + (KEY_2.code.toLong() xor 0x8b3dd43dc87da944uL.toLong()).toInt().toChar().code)
                    val rightShifted = updatedRight.code ushr 5
                    val updatedLeft = try {
                        // Same cache key as the right-half step, so this reuses the method stored
                        // above. The loadClass branch runs only if that entry is still empty.
                        var method = methodCache[693029573]
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val decoderClass = LayoutInfo.loadClass(
                                (31626 - TextUtils.indexOf("", "", 0)).toChar(),
                                687 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                Color.rgb(0, 0, 0) + 16777281
                            ) as Class<*>
                            method = decoderClass.getMethod(
                                resolveBlockName(0, 0, 0),
                                Int::class.java,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java
                            )
                            methodCache[693029573] = method
                        }
                        (method as Method).invoke(null, currentLeft.code, rightMixed, rightShifted, KEY_3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = updatedLeft
                    sum -= 40503
                }
                val outputPosition = state.position
                // The block is stored before the step method advances state, so the write position
                // matches the read position.
                output[outputPosition] = block[0]
                output[outputPosition + 1] = block[1]
                try {
                    val methodCache = LayoutInfo.methodCache
                    var method = methodCache[1611344572]
                    if (method == null) {
                        method = (LayoutInfo.loadClass(
                            (31652 - Color.red(0)).toChar(),
                            Color.rgb(0, 0, 0) + 16777555,
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 78
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[1611344572] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, so the caller's length argument trims the
            // decoded output.
            return String(output, 0, length)
        }

        // Builds a reflective method name from the block name table
        private fun resolveBlockName(lengthBase: Short, startBase: Short, valueBase: Byte): String {
            // With all-zero arguments, value is 109, length is 1 and position is 3; the single
            // byte is returned before the table is read.
            var value = valueBase * 4 + 109
            val data = blockNameBytes
            val length = 1 - lengthBase * 4
            var position = 3 - startBase * 2
            val output = ByteArray(length)
            var index = 0
            // Only a null table replaces the start value, with position plus length.
            if (data == null) {
                value = position + length
            }
            // Unlike resolveName, later bytes here add the table entry to the running value, and
            // position advances after each write rather than before.
            while (true) {
                output[index++] = value.toByte()
                if (index == length) {
                    return String(output, Charsets.ISO_8859_1)
                }
                position++
                value += data!![position]
            }
        }
    }
}
