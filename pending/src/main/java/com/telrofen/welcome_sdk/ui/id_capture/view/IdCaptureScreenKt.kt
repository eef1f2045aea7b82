package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

object IdCaptureScreenKt {
    // Tables and counters used by the string decoder
    private var decodeBytes: ByteArray? = null
    private val decodeOffset: Int = 0
    private var decodeKey: Long = 0L
    private var decodeTable: CharArray? = null
    private var decodeCounter: Int = 0
    private var decodeParity: Int = 0

    // Control-flow counters
    @JvmField
    internal var controlCounter: Int = 0
    @JvmField
    internal var controlIndex: Int = 0

    private val spacingSmall: Dp
    private val LocalTopMarginRatio: ProvidableCompositionLocal<Float>

    init {
        initKeys()
        decodeCounter = 0
        decodeParity = 1
        controlCounter = 0
        controlIndex = 1
        initTables()
        spacingSmall = 2.dp
        // The default of 1f keeps captureHeightRatio equal to the raw view height when no ratio is
        // provided.
        LocalTopMarginRatio = compositionLocalOf { 1f }
        val i = controlCounter + 19
        controlIndex = i % 128
        if (i % 2 == 0) {
            val unused = 94 / 0
        }
    }

    private fun readFloatState(state: MutableFloatState): Float {
        val i = controlIndex + 7
        controlCounter = i % 128
        if (i % 2 != 0) {
            state.floatValue
            throw NullPointerException()
        }
        val floatValue = state.floatValue
        val i1 = controlCounter + 15
        controlIndex = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return floatValue
    }

    private fun animationProgress(state: LottieAnimationState): Float {
        val i = controlCounter + 7
        controlIndex = i % 128
        val even = i % 2 == 0
        val floatValue = state.value
        if (even) {
            val unused = 66 / 0
        }
        return floatValue
    }

    private fun currentFloatValue(state: MutableFloatState): Float {
        val i = controlCounter + 113
        controlIndex = i % 128
        if (i % 2 == 0) {
            state.floatValue
            throw NullPointerException()
        }
        val floatValue = state.floatValue
        val i1 = controlIndex + 57
        controlCounter = i1 % 128
        return floatValue
    }

    // Height of the view divided by the provided top margin ratio
    @Composable
    private fun captureHeightRatio(): Float {
        val i = controlCounter + 69
        controlIndex = i % 128
        // View.height is in pixels and is 0 before the view is laid out, so the result is 0 until
        // the first layout pass.
        val size = LocalView.current.height.toFloat()
        // With no provider, LocalTopMarginRatio falls back to 1f, so this returns the full view
        // height. Providing 2f halves it. Providing 0f gives Infinity because this is float
        // division.
        val ratio = size / LocalTopMarginRatio.current
        val i1 = controlCounter + 103
        controlIndex = i1 % 128
        return ratio
    }

    private fun floatStateValue(state: MutableFloatState): Float {
        val i = controlCounter + 33
        controlIndex = i % 128
        val odd = i % 2 != 0
        val floatValue = state.floatValue
        if (!odd) {
            val unused = 4 / 0
        }
        return floatValue
    }

    private fun readProgress(state: LottieAnimationState): Float {
        val i = controlIndex + 105
        controlCounter = i % 128
        val odd = i % 2 != 0
        val floatValue = state.value
        if (odd) {
            val unused = 42 / 0
        }
        return floatValue
    }

    private fun compositionValue(result: LottieCompositionResult): LottieComposition? {
        val i = controlCounter + 101
        controlIndex = i % 128
        val value = result.value
        val i1 = controlCounter + 85
        controlIndex = i1 % 128
        return value
    }

    /**
     * The dispatched result is cast to Float, so any other return type throws ClassCastException.
     */
    private fun dispatchedStateValue(state: State<Float>): Float {
        return invokeDispatch(
            arrayOf<Any?>(state),
            1550119784,
            -1550119780,
            System.currentTimeMillis().toInt()
        ) as Float
    }

    private fun dispatchedFloatValue(state: MutableFloatState): Float {
        return invokeDispatch(
            arrayOf<Any?>(state),
            1889086909,
            -1889086908,
            System.currentTimeMillis().toInt()
        ) as Float
    }

    private fun readComposition(result: LottieCompositionResult): LottieComposition? {
        val i = controlIndex + 51
        controlCounter = i % 128
        val even = i % 2 == 0
        val value = result.value
        if (!even) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Scales the capture height by spec.multiplier to get the long side, then divides by
     * spec.ratio for the short side. With captureHeight 1000, multiplier 0.5 and ratio 1.5,
     * vertical gives Size(333.3, 500) and horizontal gives Size(500, 333.3). A ratio of 0 yields
     * Infinity, not an exception.
     */
    private fun frameSize(
        spec: CaptureUiState.CaptureFrameSpec,
        captureHeight: Float
    ): Size {
        var totalVideoHeight = captureHeight * spec.multiplier
        val fit = totalVideoHeight / spec.ratio
        // The long side becomes the height when vertical and the width otherwise, so the frame
        // orientation follows spec.vertical.
        val width = if (spec.vertical) fit else totalVideoHeight
        if (!spec.vertical) {
            controlIndex = (controlCounter + 43) % 128
            totalVideoHeight = fit
        } else {
            controlCounter = (controlIndex + 11) % 128
        }
        return Size(width, totalVideoHeight)
    }

    private fun readStateValue(args: Array<Any?>): Any? {
        // args[0] must be a State whose value is a Number. Int or Double values are converted to
        // Float, and anything else fails the cast.
        val state = args[0] as State<*>
        val i = controlCounter + 15
        controlIndex = i % 128
        val even = i % 2 == 0
        val floatValue = (state.value as Number).toFloat()
        if (even) {
            val unused = 89 / 0
        }
        val i1 = controlCounter + 69
        controlIndex = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return floatValue
    }

    private fun currentProgress(state: LottieAnimationState): Float {
        val i = controlCounter + 119
        controlIndex = i % 128
        val value = state.value
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        val floatValue = value
        val i1 = controlCounter + 81
        controlIndex = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return floatValue
    }

    @Composable
    fun ManualCaptureButton(
        boxScope: BoxScope,
        callback: (Boolean) -> Unit,
        timeoutPending: Boolean
    ) {
        controlIndex = (controlCounter + 37) % 128
        // The same interaction source feeds both collectIsPressedAsState and clickable. This lets
        // the shutter image track the real press of this button.
        val interactionSource = remember { MutableInteractionSource() }
        val pressedState: State<Boolean> = interactionSource.collectIsPressedAsState()
        // align is only available inside BoxScope, so the button is always placed bottom-centre of
        // the enclosing Box, 56dp above its bottom edge.
        val modifier: Modifier = with(boxScope) {
            Modifier.align(Alignment.BottomCenter)
        }.padding(bottom = 56.dp)
        // Keyed on timeoutPending and callback so the click lambda is rebuilt when either changes.
        // Otherwise it would keep passing a stale flag or calling an old callback.
        val onClick = remember(timeoutPending, callback) {
            { callback(timeoutPending) }
        }
        val clickModifier: Modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        )
        val shutterImage = if (!pressedState.value) {
            controlIndex = (controlCounter + 17) % 128
            R.drawable.onboard_sdk_btn_shutter_default
        } else {
            R.drawable.onboard_sdk_btn_shutter_pressed
        }
        Image(
            painter = painterResource(shutterImage),
            contentDescription = null,
            modifier = clickModifier
        )
    }
}
