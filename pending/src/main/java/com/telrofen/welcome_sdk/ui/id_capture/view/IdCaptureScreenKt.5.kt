package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.composables.drawWithLayer
import kotlinx.coroutines.launch

// Draws the animated camera capture frame: it runs two size animations
// in a launched effect, dims the area around the frame and then paints
// a rounded outline around it.

// Divides the available height to place the top edge of the frame.
private val LocalFrameTopDivisor: ProvidableCompositionLocal<Float> = compositionLocalOf {
	// No default exists, so composing this frame without a provided divisor throws.
	error("CompositionLocal LocalFrameTopDivisor not present")
}

@Composable private fun CameraCaptureFrame(
	frameColor: Color,
	frameSize: Size,
	shadowColor: Color = Color(
		(IncodeTheme.Color.dispatchMember(
			arrayOf<Any?>(),
			-1230037046,
			1230037049,
			System.currentTimeMillis().toInt()
		) as Long).toULong()
	),
) {
	val animatedFrameHeight = remember {
		mutableFloatStateOf(frameSize.height)
	}
	val animatedFrameWidth = remember {
		mutableFloatStateOf(frameSize.width)
	}
	val frameHeightAnimatable = remember {
		Animatable(animatedFrameHeight.floatValue)
	}
	val frameWidthAnimatable = remember {
		Animatable(animatedFrameWidth.floatValue)
	}

	// Restarts whenever frameSize changes, cancelling animations still in flight. Width and height
	// run in separate coroutines so they move together, not one after the other.
	LaunchedEffect(frameSize) {
		val spec = spring<Float>(dampingRatio = 0.75f, stiffness = 200f)
			launch {
				frameWidthAnimatable.animateTo(frameSize.width, spec)
				// Reached only when the animation finishes, because a cancelled animateTo throws
				// first. These states only seed the Animatables on first composition.
				animatedFrameWidth.floatValue = frameSize.width
			}

		launch {
			frameHeightAnimatable.animateTo(frameSize.height, spec)
			animatedFrameHeight.floatValue = frameSize.height
		}
	}
	// Read here because composition locals cannot be read inside the draw lambda.
	val frameTopDivisor = LocalFrameTopDivisor.current
	Box(
		modifier = Modifier
			.fillMaxSize()
			.drawWithContent {
				drawContent()
				// Reading the animated values in the draw phase redraws each frame without
				// recomposing.
				val frameWidth = frameWidthAnimatable.value
				val frameHeight = frameHeightAnimatable.value
				val roundedCornersOverlaySize = 10.dp
				val usedRoundedCornersOverlaySize = roundedCornersOverlaySize.toPx()
				val spotlightSize = Size(frameWidth, frameHeight)
				// E.g. a 1080x1920 area, a 900-wide frame and divisor 4 give a top-left of (90,
				// 480).
				val spotlightTopStart = Offset(
					x = (size.width - frameWidth) / 2,
					y = size.height / frameTopDivisor
				)
				val spotlightCornerRadius = CornerRadius(
					x = usedRoundedCornersOverlaySize,
					y = usedRoundedCornersOverlaySize
				)
				val strokeColor = frameColor
				val strokeWidth = 2.dp.toPx()
				// The separate layer keeps BlendMode.Clear from erasing the content drawn below,
				// so only the shadow gets the hole.
				drawWithLayer {
					drawRect(color = shadowColor)
					drawRoundRect(
						color = Color.Transparent,
						topLeft = spotlightTopStart,
						size = spotlightSize,
						cornerRadius = spotlightCornerRadius,
						blendMode = BlendMode.Clear
					)
				}

				// Drawn after the layer so the outline sits on top of the cleared hole's edge.
				drawRoundRect(
					color = strokeColor,
					topLeft = spotlightTopStart,
					size = spotlightSize,
					cornerRadius = spotlightCornerRadius,
					style = Stroke(width = strokeWidth)
				)
			}
	)
}

@Composable private fun CaptureScreenContent() {
	invokeMember(arrayOf<Any?>(currentComposer, 0), 428205508, -428205506, 0)
}
