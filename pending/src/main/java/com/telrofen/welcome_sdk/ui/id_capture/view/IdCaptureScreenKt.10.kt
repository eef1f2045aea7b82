package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.composables.shadowCustom
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

// Counters updated on several of the branches below.
private var flagIndex: Int = 0
private var flagCounter: Int = 0

/**
 * Draws the camera preview, the capture frame, the preview frame, the laser, fill-the-frame
 * and flash animations and the shooter counter.
 */
@Composable
private fun CameraPreviewWithOverlay(view: View, state: CaptureUiState, onEvent: (IdCaptureUiEvent) -> Unit) {
  var i1 = (android.os.Process.getThreadPriority(0) + 20 shr 6) + 110
  var i2 = View.resolveSizeAndState(0, 0, 0) + 29
  var c: Char = TextUtils.indexOf("", "", 0).toChar()
  var os = arrayOfNulls<Any>(1)
  decodeString(i1, i2, c, os)
  (os[0] as String).intern()
  // Frame width basis in px: a 1080 px wide view gives 950.4.
  var f = LocalView.current.getWidth() * 0.88f // 88% of the screen width
  var i3 = TextUtils.indexOf("", '0', 0, 0) + 140
  var i4 = KeyEvent.getDeadChar(0, 0) + 34
  var c1: Char = (6703 - TextUtils.lastIndexOf("", '0', 0)).toChar()
  var os1 = arrayOfNulls<Any>(1)
  decodeString(i3, i4, c1, os1)
  (os1[0] as String).intern()
    // remember has no keys, so this runs only on first composition; later spec or width changes
    // reach captureSize through the effect below.
    var captureSize by remember { mutableStateOf(deriveCaptureFrameSize(state.captureFrameSpec, f)) }

  var i5 = View.MeasureSpec.getMode(0) + 110
  var i6 = 29 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
  var c2: Char = Gravity.getAbsoluteGravity(0, 0).toChar()
  var os2 = arrayOfNulls<Any>(1)
  decodeString(i5, i6, c2, os2)
  (os2[0] as String).intern()
    // The view size is in px and is 0 x 0 until the view has been laid out.
    val view1 = LocalView.current
    val size = Size(view1.width.toFloat(), view1.height.toFloat())

    // Restarts only when the spec or width basis changes; a change in view height alone does not
    // rerun the screen-size check.
    LaunchedEffect(state.captureFrameSpec, f) {
        captureSize = deriveCaptureFrameSize(state.captureFrameSpec, f)
        checkScreenSizeAndEmitIfNeeded(size, captureSize, state.captureFrameSpec, onEvent)
    }

  var i7 = 501 - ExpandableListView.getPackedPositionType(0L)
  val minVolume = AudioTrack.getMinVolume()
  var i8 = 51 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
  var c3: Char = (KeyEvent.getMaxKeyCode() shr 16).toChar()
  var os3 = arrayOfNulls<Any>(1)
  decodeString(i7, i8, c3, os3)
  (os3[0] as String).intern()
    // Children paint in declaration order, so the preview is at the bottom and the shooter counter
    // is on top.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

    var i9 = Drawable.resolveOpacity(0, 0) + 552
    var i10 = Drawable.resolveOpacity(0, 0) + 56
    var c4: Char = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
    var os4 = arrayOfNulls<Any>(1)
    decodeString(i9, i10, c4, os4)
    (os4[0] as String).intern()

    var i11 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 608
    var i12 = 24 - TextUtils.getTrimmedLength("")
    var c5: Char = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
    var os5 = arrayOfNulls<Any>(1)
    decodeString(i11, i12, c5, os5)
    (os5[0] as String).intern()

      if (state.showCameraPreview) {
          // The factory returns the caller's view, so the preview is attached only while
          // showCameraPreview holds.
          AndroidView(factory = { view }, modifier = Modifier.fillMaxSize())
      }

      if (state.captureFrameImage != null) {
            // Uses the same top offset and size as the cutout, so the captured image covers
            // exactly where the frame was; FillBounds stretches it to that size.
            Image(
                painter = BitmapPainter(state.captureFrameImage),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = pxToDp(captureFrameTopOffset()))
                    .width(pxToDp(captureSize.width))
                    .height(pxToDp(captureSize.height))
                    .clip(RoundedCornerShape(10.dp))
                    .border(2.dp, state.captureFrameBorderColor, RoundedCornerShape(10.dp)),
                contentScale = ContentScale.FillBounds
            )
      } else {
          // The cutout frame is drawn only when no captured image replaces it.
          if (state.showCaptureFrame)
            DrawCaptureFrame(
              frameColor = state.captureFrameBorderColor,
              cutoutSize = captureSize
            )
      }

      if (state.previewFrameImage != null) {
            Image(
                painter = BitmapPainter(state.previewFrameImage),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
          // The frame is redrawn over the full-screen preview image with the overlay color, so
          // only the cutout area stays clear.
          DrawCaptureFrame(
              frameColor = state.captureFrameBorderColor,
              cutoutSize = captureSize, backgroundColor = IncodeTheme.Color.captureOverlayColor()
          )
      }
      if (state.showLaserAnimation) {

        var i16 = flagIndex + 43
        // The modulo keeps both counters in 0..127.
        flagCounter = i16 % 128
        AnimateLaserOverCapture(state.captureFrameSpec)
      }
      if (state.showFillTheFrameAnimation) {

        var i17 = flagCounter + 45
        flagIndex = i17 % 128
        AnimateFillTheFrame(state.captureFrameSpec, state.delayFillTheFrameAnimation)
      }
      if (state.showCaptureFrameFlash) {

        var i18 = flagIndex + 13
        flagCounter = i18 % 128
          val flashColor = Color.White

            // Blur radius of the white glow that spreads past the frame edges.
            val flashTransition = 20.dp

            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = pxToDp(captureFrameTopOffset()))
                    .height(pxToDp(captureSize.height))
                    .width(pxToDp(captureSize.width))
                    .shadowCustom(
                        flashColor, blurRadius = flashTransition
                    )
                    .clip(RoundedCornerShape(10.dp))
                    .background(flashColor)
            )
      }

      // A local copy lets the null check smart-cast; toInt truncates any fraction.
      val shooterCounterValue = state.shooterCounterValue
      if (shooterCounterValue != null) {
          ShooterCounter(shooterCounterValue.toInt(), captureSize)
      }
  }
  var i20 = flagCounter + 59
  flagIndex = i20 % 128
  if (i20 % 2 == 0) {
    var i21 = 56 / 0
  }
}
