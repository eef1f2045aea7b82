/*
 * Shows one character box of an OTP entry as a FrameLayout. Every constructor reads the
 * onboard_sdk_OtpTextView attributes once and stores the colors and background resource ids in
 * fields. It then builds a centered TextView child and, only when bar_enabled is set, a bar View
 * along the bottom edge. After that, setText fills or masks the character, and setViewState
 * switches the box background and the bar color between four states using the stored fields. The
 * companion object holds string-decoding helpers whose only caller is the font-loading error log.
 */
package com.telrofen.welcome_sdk.commons.ui.otp

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.R

import java.lang.reflect.Method

import timber.log.Timber

/**
 * Class used to display an item in the OTP component
 */
@SuppressLint("ViewConstructor")
class ItemView : FrameLayout {
    /**
     * When true, setText never shows the character: it clears the text and swaps the TextView
     * background instead.
     */
    private var hideOtp: Boolean = false
    private var otpTextView: TextView? = null
    /**
     * Stays null unless bar_enabled is true, so the bar-color calls in setViewState do nothing
     * through their safe calls.
     */
    private var barView: View? = null
    private var barErrorColor: Int = 0
    /**
     * Set in applyStyles from the transparent system color and used by setText to clear the mask
     * when the input is empty.
     */
    private var hiddenBackground: Int = 0
    private var hideOtpDrawable: Int = 0
    private var barActiveColor: Int = 0
    private var barInactiveColor: Int = 0
    /**
     * The four box backgrounds are resource ids read in applyStyles, each falling back to
     * backgroundDefault when its attribute is absent.
     */
    private var boxErrorBackground: Int = 0
    private var barSuccessColor: Int = 0
    private var boxActiveBackground: Int = 0
    private var boxInactiveBackground: Int = 0
    private var boxSuccessBackground: Int = 0

    /**
     * With null attrs every attribute lookup falls back to its default, so the fields are still
     * fully set.
     */
    constructor(context: Context) : super(context) {
        readAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun readAttributes(attrs: AttributeSet?) {
        // A TypedArray must be recycled after use, so applyStyles reads every value before the
        // recycle call.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.onboard_sdk_OtpTextView)
        applyStyles(arr)
        arr.recycle()
    }

    private fun applyStyles(
        arr: TypedArray
    ) {
        val barHeightDefault: Float = Utils.dpToPx(context, 2f)
        val textSizeDefault: Float = Utils.dpToPx(context, 24f)
        val textColor = arr.getColor(
            R.styleable.onboard_sdk_OtpTextView_android_textColor,
            ResourcesCompat.getColor(
                context.resources,
                android.R.color.black,
                null
            )
        )
        val barHeight = arr.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_height, barHeightDefault)
        val barMarginDefault: Float = Utils.dpToPxInt(context, 0).toFloat()
        val barMargin = arr.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin, barMarginDefault)
        // getDimension returns its default unchanged, so these per-side margins default to 2 raw
        // pixels, not 2 dp.
        val barMarginBottom =
            arr.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_bottom, 2.0F)
        val barMarginRight =
            arr.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_right, 2.0F)
        val barMarginLeft =
            arr.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_left, 2.0F)
        val barMarginTop =
            arr.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_top, 2.0F)
        hideOtp = arr.getBoolean(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_hide_otp, false)
        // Drawable placed behind a hidden character so the user still sees that a value was
        // entered.
        hideOtpDrawable =
            arr.getResourceId(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_hide_otp_drawable, R.drawable.onboard_sdk_bg_otp)
        hiddenBackground =
            ResourcesCompat.getColor(context.resources, android.R.color.transparent, null)
        val barEnabled = arr.getBoolean(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_enabled, false)
        val otpTextSize = arr.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_text_size, textSizeDefault)
        val backgroundDefault =
            arr.getResourceId(
                R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background,
                ResourcesCompat.getColor(
                    context.resources,
                    android.R.color.transparent,
                    null
                )
            )
        boxActiveBackground =
            arr.getResourceId(
                R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_active,
                backgroundDefault
            )
        boxInactiveBackground =
            arr.getResourceId(
                R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_inactive,
                backgroundDefault
            )
        boxSuccessBackground =
            arr.getResourceId(
                R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_success,
                backgroundDefault
            )
        boxErrorBackground =
            arr.getResourceId(
                R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_error,
                backgroundDefault
            )
        barActiveColor = arr.getColor(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_active_color,
            ResourcesCompat.getColor(
                context.resources,
                android.R.color.black,
                null
            )
        )
        barInactiveColor = arr.getColor(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_inactive_color,
            ResourcesCompat.getColor(
                context.resources,
                R.color.onboard_sdk_IconColorDisabled,
                null
            )
        )
        barErrorColor =
            arr.getColor(
                R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_error_color,
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.onboard_sdk_state_destructive,
                    null
                )
            )
        barSuccessColor =
            arr.getColor(
                R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_success_color,
                ResourcesCompat.getColor(
                    context.resources,
                    android.R.color.black,
                    null
                )
            )
        // The view keeps this background until the first setViewState call replaces it.
        setBackgroundResource(backgroundDefault)
        // <editor-fold desc="LayoutParams">
        val baseLayout = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        baseLayout.gravity = Gravity.CENTER
        otpTextView = TextView(context)
            .apply {
                gravity = Gravity.CENTER
            }
        // A missing font resource is only logged, and the TextView keeps its default typeface, so
        // construction does not fail.
        try {
            val typeFace = ResourcesCompat.getFont(
                context,
                R.font.onboard_sdk_InputSpecial_FontFamily
            )
            otpTextView?.typeface = typeFace
        } catch (e: Resources.NotFoundException) {
            Timber.e(e, decode("", 26).intern())
        }
        // </editor-fold>
        // <editor-fold desc="Style">
        otpTextView?.setTextColor(textColor)
        // otpTextSize is already in pixels from getDimension, so the PX unit prevents a second
        // scaling.
        otpTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, otpTextSize)
        // </editor-fold>
        addView(otpTextView, baseLayout)
        // The bar is added after the text view, so the FrameLayout draws it above the text at the
        // bottom edge.
        if (barEnabled) {
            // <editor-fold desc="LayoutParams">
            val layout = FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                barHeight.toInt()
            )
            layout.gravity = Gravity.BOTTOM

            // A non-zero general margin overrides the individual ones
            if (barMargin != 0.0F) {
                layout.leftMargin = barMargin.toInt()
                layout.rightMargin = barMargin.toInt()
                layout.bottomMargin = barMargin.toInt()
                layout.topMargin = barMargin.toInt()
            } else {
                // With bar_margin unset (default 0), each side uses its own attribute. For
                // example, a bar with no side attributes gets 2px on every side, while bar_margin
                // 4px would give 4 on all sides.
                layout.leftMargin = barMarginLeft.toInt()
                layout.rightMargin = barMarginRight.toInt()
                layout.bottomMargin = barMarginBottom.toInt()
                layout.topMargin = barMarginTop.toInt()
            }
            // </editor-fold>
            // <editor-fold desc="Style">
            barView = View(context)
            // </editor-fold>
            addView(barView, layout)
        }
    }

    // <editor-fold desc="Public">
    /**
     * Method used to show text in the box
     * @param text OTP digit to be displayed
     */
    fun setText(text: String) {
        // In hidden mode the text stays empty. A non-empty value shows hideOtpDrawable, and an
        // empty value restores the plain background, so deleting a character removes the mask.
        // When hideOtp is false the text is shown exactly as given.
        if (hideOtp) {
            otpTextView?.text = ""
            if (text != "") {
                otpTextView?.setBackgroundResource(hideOtpDrawable)
            } else {
                otpTextView?.setBackgroundResource(hiddenBackground)
            }
        } else otpTextView?.text = text
    }

    /**
     * Method used to update the state of the box
     * @param state -1 for error, 0 for inactive, 1 for active, 2 for success
     */
    fun setViewState(state: Int) {
        // Values outside -1..2 match no branch and leave everything unchanged. Without a bar, only
        // the box background changes.
        when (state) {
            2 -> {
                barView?.setBackgroundColor(barSuccessColor)
                setBackgroundResource(boxSuccessBackground)
            }
            -1 -> {
                barView?.setBackgroundColor(barErrorColor)
                setBackgroundResource(boxErrorBackground)
            }
            1 -> {
                barView?.setBackgroundColor(barActiveColor)
                setBackgroundResource(boxActiveBackground)
            }
            0 -> {
                barView?.setBackgroundColor(barInactiveColor)
                setBackgroundResource(boxInactiveBackground)
            }
        }
    }
    // </editor-fold>

    companion object {
        /**
         * Table that methodName adds up byte by byte to build a name.
         */
        private val nameBytes: ByteArray = byteArrayOf()

        private const val STEP_ONE_KEY = '\ue2b7'
        private const val STEP_ONE_SEED = '\u1e0b'
        private const val STEP_TWO_KEY = '\u5ad3'
        private const val STEP_TWO_SEED = '\u4474'
        private const val KEY_MASK = -0x74c22bc2378256bcL

        /**
         * Widens the char to a Long, XORs it with KEY_MASK, and then keeps only the low 16 bits
         * through the Int and Char conversions.
         */
        private fun mixKey(key: Char): Int = (key.code.toLong() xor KEY_MASK).toInt().toChar().code

        /**
         * Decodes an obfuscated string into its first [length] characters.
         */
        private fun decode(encoded: String, length: Int): String {
            // Works on characters in pairs, so the encoded length must be even, and length must
            // not exceed it.
            val source = encoded.toCharArray()
            val cursor = DecodeCursor()
            val decoded = CharArray(source.size)
            // cursor.index changes only through advance, and the loop ends only when the index
            // reaches source.size.
            cursor.index = 0
            val block = CharArray(2)
            while (cursor.index < source.size) {
                val start = cursor.index
                block[0] = source[start]
                block[1] = source[start + 1]
                // Each pair goes through 16 rounds with a running sum that starts at 58224 and
                // falls by 40503 per round.
                var sum = 58224
                for (round in 0 until 16) {
                    val left = block[0]
                    // Each round first updates the second character from the first, then updates
                    // the first from the new second, so the two steps must stay in this order.
                    block[1] = invokeRound(
                        block[1].code,
                        (left.code + sum) xor ((left.code shl 4) + mixKey(STEP_ONE_KEY)),
                        left.code ushr 5,
                        STEP_ONE_SEED.code
                    )
                    val right = block[1]
                    block[0] = invokeRound(
                        block[0].code,
                        (right.code + sum) xor ((right.code shl 4) + mixKey(STEP_TWO_KEY)),
                        right.code ushr 5,
                        STEP_TWO_SEED.code
                    )
                    sum -= 40503
                }
                // The result pair is written back at the same index it was read from.
                decoded[cursor.index] = block[0]
                decoded[cursor.index + 1] = block[1]
                advance(cursor)
            }
            // Only the first length characters are returned, so trailing decoded characters are
            // dropped.
            return String(decoded, 0, length)
        }

        /**
         * Looks up the Method in LayoutInfo.methodCache under a fixed key. On a miss it resolves
         * the owner class and the four-int method by reflection and stores it, so the lookup runs
         * once. The method is invoked as static through the null receiver.
         */
        private fun invokeRound(value: Int, mixed: Int, shifted: Int, seed: Int): Char {
            try {
                val cache = LayoutInfo.methodCache
                var method = cache[693029573]
                if (method == null) {
                    val owner = LayoutInfo.resolveClass(31626.toChar(), 686, 65) as Class<*>
                    val intType = Int::class.javaPrimitiveType
                    method = owner.getMethod(methodName(0, 0, 0), intType, intType, intType, intType)
                    cache[693029573] = method
                }
                return (method as Method).invoke(null, value, mixed, shifted, seed) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                // cause gives callers the invoked method's own exception. Errors without a cause,
                // such as a failed lookup, are rethrown as they are.
                throw e.cause ?: e
            }
        }

        /**
         * Uses the same cache-or-resolve pattern as invokeRound under its own key, passing the
         * cursor as both arguments.
         */
        private fun advance(cursor: DecodeCursor) {
            try {
                val cache = LayoutInfo.methodCache
                var method = cache[1611344572]
                if (method == null) {
                    method = (LayoutInfo.resolveClass(31652.toChar(), 339, 78) as Class<*>)
                        .getMethod("", Any::class.java, Any::class.java)
                    cache[1611344572] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun methodName(offset: Byte, lengthSeed: Short, valueSeed: Short): String {
            val bytes = nameBytes
            // Starting values are derived from the seeds: position = offset*3+4, value =
            // 109-valueSeed*4 and size = 1-lengthSeed*4.
            var position = offset * 3 + 4
            var value = 109 - valueSeed * 4
            val size = 1 - lengthSeed * 4
            val out = ByteArray(size)
            var count = 0
            while (true) {
                val next = count + 1
                out[count] = value.toByte()
                // With lengthSeed 0 the size is 1, so one byte is emitted and the table is never
                // read.
                if (next == size) {
                    // Each byte becomes one character with a zero high byte
                    return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each further byte is the previous value plus the next table byte, and it wraps
                // when stored as a byte.
                value += bytes[position]
                count = next
                position++
            }
        }
    }
}
