/*
 * Builds the Compose screen that guides the user through photographing an identity document and
 * shows the live camera feed with overlays drawn on top. IdCaptureScreen gets a document analyzer,
 * a camera and a view model from Koin, collects the view model's CaptureUiState and hands it to
 * CaptureScreenContent. CaptureScreenContent stacks the preview, the capture frame, hints,
 * progress, buttons and the help dialog, and sends user actions back as IdCaptureUiEvent through
 * one onEvent callback. The frame position is shared through LocalTopMarginRatio:
 * captureHeightRatio divides the view height by it to get the frame's top edge, and frameSize
 * turns the current CaptureFrameSpec into a pixel size. Because of this, the outline, laser,
 * flash, fill-the-frame hint, counter and text blocks all line up with one another. The analyzer
 * reads its size limit through a lambda over remembered state, so the screen can change that limit
 * without building a new analyzer.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.RawRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.FixedScale
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.composables.drawWithLayer
import com.telrofen.welcome_sdk.ui.composables.shadowCustom
import com.telrofen.welcome_sdk.ui.id_capture.AnalyzingDocumentModel
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import com.telrofen.welcome_sdk.ui.theme.IncodeButtonPrimary
import java.lang.reflect.Method
import java.nio.ByteBuffer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

// Asks the user to show the back of the ID and plays the flip animation once.
@Composable
fun TransitionToBackId() {
    // The fixed 178 dp top gap under the system bars places the prompt and the flip animation in
    // the upper part of the screen; this layout does not read LocalTopMarginRatio the way the
    // capture frame does.
    Column(
        modifier = Modifier
            .systemBarsPadding()
            .padding(top = 178.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.onboard_sdk_id_capture_show_the_back),
            textAlign = TextAlign.Center,
            style = IncodeTheme.Typography.title,
        )

        // The composition loads from the raw resource asynchronously and stays null until it is
        // ready, so the animation starts only once the asset is available.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.onboard_sdk_id_capture_flip))
        // With iterations = 1 the progress runs from 0 to 1 a single time and then holds at the
        // last frame, so the card ends up showing its back side.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            isPlaying = true,
            iterations = 1,
        )

        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .padding(top = 42.dp)
                .height(122.dp)
                .width(172.dp),
            contentScale = ContentScale.FillHeight,
        )
    }
}

/**
 * Writing floatValue on a snapshot float state makes every composable that read the old value
 * recompose with the new one.
 */
private fun setOverlayValue(state: MutableFloatState, value: Float) {
    state.floatValue = value
}

/**
 * Same write as setOverlayValue, but visible to the rest of the module.
 */
internal fun setDisplayHintValue(state: MutableFloatState, value: Float) {
    state.floatValue = value
}

/**
 * Creation order matters here: the analyzer config must exist before the analyzer, the analyzer
 * before the camera and the camera before the view model, because each one is a Koin parameter of
 * the next.
 */
@Composable
internal fun IdCaptureScreen(
    screenNameHolder: ScreenNameHolder,
    screenRecordingInitializer: ScreenRecordingInitializer,
    initIdCaptureViewModel: InitIdCaptureViewModel,
    idScanType: IdScan.IdType,
    activityActionsHandler: ActivityActionsHandler,
    audioPermissionHandler: AudioPermissionHandler,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Remembered state that the config's sizeConstraint lambda reads each time it is called. A new
    // value set by the LaunchedEffect below therefore reaches the analyzer without rebuilding the
    // config or the analyzer.
    val sizeConstraint = remember {
        mutableStateOf(
            DocumentAnalyzer.DocumentSizeConstraint()
        )
    }
    // Remembered once, so the analyzer and the view model get the same config instance on every
    // recomposition.
    val documentAnalyzerConfig = remember {
        DocumentAnalyzer.Config(
            false,
            sizeConstraint = { sizeConstraint.value }
        )
    }
    // The analyzer is built with the config above, so it shares the same sizeConstraint lambda.
    val documentAnalyzer: DocumentAnalyzer =
        koinInject(
            parameters = {
                parametersOf(documentAnalyzerConfig)
            }
        )
    // The camera is tied to the application context and the current lifecycle owner, and it sends
    // frames to the analyzer, which produces DocumentAnalysisEvent values.
    val incodeCamera: IncodeCamera<DocumentAnalysisEvent> =
        koinInject(
            parameters = {
                parametersOf(context.applicationContext, lifecycleOwner, documentAnalyzer)
            }
        )
    // The Koin parameters are used only when the view model is first created for its owner. Later
    // recompositions with different arguments do not reach an existing view model.
    val idCaptureViewModel: IdCaptureViewModel =
        koinViewModel(
            parameters = {
                parametersOf(
                    initIdCaptureViewModel.idScan,
                    screenRecordingInitializer,
                    screenNameHolder,
                    initIdCaptureViewModel,
                    incodeCamera,
                    idScanType,
                    activityActionsHandler,
                    documentAnalyzerConfig,
                    audioPermissionHandler
                )
            }
        )

    // This value is divided into the view height to get the frame's top edge. It is 3.6 for the
    // normal layout and 6.2 for the condensed one. For a 2400 px tall view, 2400 / 3.6 ≈ 666.7 px
    // and 2400 / 6.2 ≈ 387.1 px, so the condensed layout moves the frame up.
    val condensedFrameScale = remember {
        mutableFloatStateOf(3.6f)
    }

    // Lifecycle-aware collection stops reading the view model's state while the lifecycle is below
    // STARTED.
    val captureUiState = idCaptureViewModel.state
        .collectAsStateWithLifecycle()

    // This is set again on every recomposition from the collected state, so the provided ratio
    // always follows condensedLayout.
    condensedFrameScale.floatValue =
        if (captureUiState.value.captureFrameSpec.condensedLayout)
            6.2f
        else
            3.6f


    // The effect runs again only when captureFrameSpec changes. It replaces the analyzer's size
    // constraint: the first two arguments are fixed and only the multiplier comes from the current
    // spec.
    LaunchedEffect(key1 = captureUiState.value.captureFrameSpec) {
        sizeConstraint.value = DocumentAnalyzer.DocumentSizeConstraint(
            0.73f,
            0.98f,
            captureUiState.value.captureFrameSpec.multiplier
        )
    }


    // Everything composed inside this block reads the scale through LocalTopMarginRatio, which
    // includes captureHeightRatio and the frame drawing in CameraCaptureFrame.
    CompositionLocalProvider(LocalTopMarginRatio provides condensedFrameScale.floatValue) {
        // The state object itself is passed down, not its value. This lets the AnimatedContent
        // calls further down read state.value directly.
        CaptureScreenContent(
            captureUiState,
            { idCaptureViewModel.onEvent(it) },
            incodeCamera.previewView
        )
    }

    val condensedLayout = captureUiState.value.captureFrameSpec.condensedLayout
    // The log prefix is stored encoded and decoded at run time
    val logPrefix = arrayOfNulls<Any>(1)
    decodeString(
        277 - ExpandableListView.getPackedPositionGroup(0L),
        MotionEvent.axisFromString("") + 29,
        (63621 - TextUtils.indexOf("", '0')).toChar(),
        logPrefix
    )
    // The condensedLayout flag is written to the debug log after the prefix built by decodeString.
    Timber.d((logPrefix[0] as String).intern() + condensedLayout)
}

/**
 * Both counters stay in 0..127 because every update takes % 128 of a non-negative sum; nothing
 * drawn on screen reads them.
 */
private var checkDigitSeed: Int = 0
private var obbIndex: Int = 0

/**
 * Children of the Box are drawn in order, so each later block paints over the earlier ones. The
 * stack runs from preview and overlays, through the flip prompt, title block, suggestion box,
 * analyzing progress, bottom button, help button and help dialog, up to the loader on top.
 */
@Composable
internal fun CaptureScreenContent(
    state: State<CaptureUiState>,
    onEvent: (IdCaptureUiEvent) -> Unit,
    cameraView: View,
) {
    val i1 = checkDigitSeed + 119
    obbIndex = i1 % 128
    // Reading state.value here subscribes this composable to every change of the capture UI state,
    // so any field change recomposes the whole stack.
    val uiState = state.value
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopCenter,
    ) {
        // This is the first child, so the camera feed and its frame sit underneath every other
        // element.
        CameraPreviewWithOverlay(
            view = cameraView,
            state = uiState,
            onEvent = onEvent,
        )

        if (uiState.transitionToBackIdShown) {
            val i11 = obbIndex + 69
            checkDigitSeed = i11 % 128
            // Shows the back-of-ID transition
            TransitionToBackId()
        }

        // When there is an info model, the title and the optional subtitle are resolved from
        // string resources and shown over the frame. When infoModel is null, only the counters
        // change.
        uiState.infoModel?.let { infoModel ->
            val title = stringResource(infoModel.titleResId)
            val description = infoModel.subtitleResId?.let { stringResource(it) }
            TopInfo(title, description, infoModel.iconResId)
        } ?: run {
            val i11 = checkDigitSeed + 39
            obbIndex = i11 % 128
            if (i11 % 2 == 0) {
                val i13 = 36 / 0
            }
            val i12 = checkDigitSeed + 99
            obbIndex = i12 % 128
        }

        // Each new suggestionBoxModel fades in while the old one fades out. The label is used only
        // to identify this animation in tooling.
        AnimatedContent(
            targetState = state.value.suggestionBoxModel,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = ((arrayOfNulls<Any>(1)
                .also { decodeString(632, 19, 60624.toChar(), it) })[0] as String).intern(),
            content = ComposableSingletonsIdCaptureScreenKt.lambda_1,
        )

        // The analyzing progress is shown only while the state carries a model; null removes it.
        uiState.analyzingDocumentModel?.let { analyzingState ->
            AnalyzingDocument(analyzingState)
        } ?: run {
            val i13 = obbIndex + 7
            checkDigitSeed = i13 % 128
        }

        // The Box's scope is passed on so the button can align itself to the bottom center of this
        // Box.
        uiState.bottomButton?.let { bottomButton ->
            // Shows the bottom button
            BottomButton(this@Box, onEvent, bottomButton, uiState.bottomButtonEnabled)
        } ?: run {
            val i13 = checkDigitSeed + 101
            obbIndex = i13 % 128
            if (i13 % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Order of the modifiers: 14 dp outer margin, a 46 dp clickable square, then 8 dp inner
        // padding. The icon is therefore drawn at 30 dp while the whole 46 dp square takes taps.
        // The click lambda is remembered per onEvent so it stays the same object between
        // recompositions.
        if (uiState.showHelpButton) {
            val i14 = checkDigitSeed + 55
            obbIndex = i14 % 128
            Image(
                painter = painterResource(R.drawable.onboard_sdk_question_mark),
                contentDescription = null,
                modifier =
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(14.dp)
                        .size(46.dp)
                        .clickable(onClick = remember(onEvent) { { onEvent(IdCaptureUiEvent.HelpClicked) } })
                        .padding(8.dp)
                        .clip(CircleShape),
            )
        }

        // The dialog animates in and out whenever showHelpDialog flips. It fills the screen inside
        // the system bar insets and is drawn above the help button.
        AnimatedContent(
            targetState = state.value.showHelpDialog,
            modifier =
                Modifier
                    .fillMaxSize()
                    .systemBarsPadding(),
            label = ((arrayOfNulls<Any>(1)
                .also { decodeString(632, 19, 60624.toChar(), it) })[0] as String).intern(),
        ) { isVisible ->
            if (isVisible == true) {
                // The callbacks are remembered per onEvent. Close goes through
                // HelpCloseClickAction, the scan button sends HelpScanClicked and the bottom link
                // sends HelpManualScanClicked.
                HelpScreen(
                    remember(onEvent) { HelpCloseClickAction(onEvent) },
                    remember(onEvent) { { onEvent(IdCaptureUiEvent.HelpScanClicked) } },
                    remember(onEvent) { { onEvent(IdCaptureUiEvent.HelpManualScanClicked) } },
                )
            }
        }

        // This is drawn last, so it covers everything else. fillMaxSize(0.4f) gives it 40% of the
        // Box in each direction; on a 1080 x 2400 px screen that is 432 x 960 px.
        if (uiState.showLoader) {
            CircularProgressIndicator(
                modifier = Modifier.fillMaxSize(0.4f).align(Alignment.Center),
                color = IncodeTheme.Color.progressIndicator,
                trackColor = IncodeTheme.Color.progressTrack,
            )
        }
    }
}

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
  // This width-based length becomes the capture height given to frameSize. On a 1080 px wide view
  // it is 950.4 px; it is 0 if the view has not been laid out yet.
  var f = LocalView.current.getWidth() * 0.88f // 88% of the screen width
  var i3 = TextUtils.indexOf("", '0', 0, 0) + 140
  var i4 = KeyEvent.getDeadChar(0, 0) + 34
  var c1: Char = (6703 - TextUtils.lastIndexOf("", '0', 0)).toChar()
  var os1 = arrayOfNulls<Any>(1)
  decodeString(i3, i4, c1, os1)
  (os1[0] as String).intern()
    // The initial frame size comes from the first composition. After that it changes only through
    // the LaunchedEffect below.
    var captureSize by remember { mutableStateOf(frameSize(state.captureFrameSpec, f)) }

  var i5 = View.MeasureSpec.getMode(0) + 110
  var i6 = 29 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
  var c2: Char = Gravity.getAbsoluteGravity(0, 0).toChar()
  var os2 = arrayOfNulls<Any>(1)
  decodeString(i5, i6, c2, os2)
  (os2[0] as String).intern()
    val view1 = LocalView.current
    // This is the host view's size in pixels at composition time. The small-screen check compares
    // the frame against it.
    val size = Size(view1.width.toFloat(), view1.height.toFloat())

    // The effect runs again when the spec or the base length changes. It recomputes the frame
    // size, which resizes every overlay that reads captureSize, and then asks whether the frame is
    // too tall for the screen.
    LaunchedEffect(state.captureFrameSpec, f) {
        captureSize = frameSize(state.captureFrameSpec, f)
        checkScreenSizeAndEmitIfNeeded(size, captureSize, state.captureFrameSpec, onEvent)
    }

  var i7 = 501 - ExpandableListView.getPackedPositionType(0L)
  val minVolume = AudioTrack.getMinVolume()
  var i8 = 51 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
  var c3: Char = (KeyEvent.getMaxKeyCode() shr 16).toChar()
  var os3 = arrayOfNulls<Any>(1)
  decodeString(i7, i8, c3, os3)
  (os3[0] as String).intern()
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

      // The factory hands AndroidView the existing camera preview view instead of creating one. If
      // showCameraPreview is false, the view is removed from the composition.
      if (state.showCameraPreview) {
          AndroidView(factory = { view }, modifier = Modifier.fillMaxSize())
      }

      // When a captured image exists, it is shown inside the frame rectangle in place of the
      // dimmed overlay. It uses the same top offset and size as the frame, so it covers the same
      // area.
      if (state.captureFrameImage != null) {
            Image(
                painter = BitmapPainter(state.captureFrameImage),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = pxToDp(captureHeightRatio()))
                    .width(pxToDp(captureSize.width))
                    .height(pxToDp(captureSize.height))
                    .clip(RoundedCornerShape(10.dp))
                    .border(2.dp, state.captureFrameBorderColor, RoundedCornerShape(10.dp)),
                contentScale = ContentScale.FillBounds
            )
      } else {
          // Without a captured image, the dimmed overlay with its cut-out frame is drawn only when
          // showCaptureFrame is set.
          if (state.showCaptureFrame)
            CameraCaptureFrame(
              frameColor = state.captureFrameBorderColor,
              frameSize = captureSize
            )
      }

      // The preview image fills the screen, and the frame overlay is drawn again over it using
      // captureOverlayColor as the dimming color.
      if (state.previewFrameImage != null) {
            Image(
                painter = BitmapPainter(state.previewFrameImage),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
          CameraCaptureFrame(
              frameColor = state.captureFrameBorderColor,
              frameSize = captureSize, shadowColor = IncodeTheme.Color.captureOverlayColor
          )
      }
      // The laser plays inside the frame while the state asks for it, using the same spec as the
      // frame.
      if (state.showLaserAnimation) {

        var i16 = flagIndex + 43
        flagCounter = i16 % 128
        AnimateLaserOverCapture(state.captureFrameSpec)
      }
      // delayFillTheFrameAnimation is passed on as the blink flag, which adds a 5 second wait
      // before the hint first slides in.
      if (state.showFillTheFrameAnimation) {

        var i17 = flagCounter + 45
        flagIndex = i17 % 128
        FillTheFrameHint(state.captureFrameSpec, state.delayFillTheFrameAnimation)
      }
      // The flash is a white rectangle the size of the frame at the frame's position, with a 20 dp
      // glow from shadowCustom around it.
      if (state.showCaptureFrameFlash) {

        var i18 = flagIndex + 13
        flagCounter = i18 % 128
          val flashColor = Color.White

            val flashTransition = 20.dp

            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = pxToDp(captureHeightRatio()))
                    .height(pxToDp(captureSize.height))
                    .width(pxToDp(captureSize.width))
                    .shadowCustom(
                        flashColor, blurRadius = flashTransition
                    )
                    .clip(RoundedCornerShape(10.dp))
                    .background(flashColor)
            )
      }

      // Copying the property to a local value lets the null check smart-cast it to a non-null Int
      // for ShooterCounter.
      val shooterCounterValue = state.shooterCounterValue
      if (shooterCounterValue != null) {
          ShooterCounter(shooterCounterValue, captureSize)
      }
  }
  var i20 = flagCounter + 59
  flagIndex = i20 % 128
  if (i20 % 2 == 0) {
    var i21 = 56 / 0
  }
}

internal var scratchA: Int = 0
internal var scratchB: Int = 0
private var spareLong: Long = 0L
private var dispatchDisplayHint: CharArray = CharArray(0)
private val spareFloat: Float = 0F

/**
 * A white rounded card with a close button, a title, a horizontally scrolling carousel of four
 * tips, a primary scan button and a text link. The painters and strings are resolved again on
 * every composition.
 */
@Composable
private fun HelpScreen(
    onClose: () -> Unit,
    onScan: () -> Unit,
    onBack: () -> Unit,
) {
    val carouselItem = listOf(
        HelpCarouselItem(
            image = painterResource(R.drawable.onboard_sdk_id_capture_help_align),
            title = stringResource(R.string.onboard_sdk_id_capture_help_align_title),
            subtitle = stringResource(R.string.onboard_sdk_id_capture_help_align_subtitle)
        ),
        HelpCarouselItem(
            image = painterResource(R.drawable.onboard_sdk_id_capture_help_blur),
            title = stringResource(R.string.onboard_sdk_id_capture_help_blur_title),
            subtitle = stringResource(R.string.onboard_sdk_id_capture_help_blur_subtitle)
        ),
        HelpCarouselItem(
            image = painterResource(R.drawable.onboard_sdk_id_capture_help_glare),
            title = stringResource(R.string.onboard_sdk_id_capture_help_glare_title),
            subtitle = stringResource(R.string.onboard_sdk_id_capture_help_glare_subtitle)
        ),
        HelpCarouselItem(
            image = painterResource(R.drawable.onboard_sdk_id_capture_help_dark),
            title = stringResource(R.string.onboard_sdk_id_capture_help_darkness_title),
            subtitle = stringResource(R.string.onboard_sdk_id_capture_help_darkness_subtitle)
        )
    )
    // Padding comes before fillMaxWidth and background, so it works as an outer margin. The card
    // takes 90% of the width left after the 24 dp side margins, and verticalScroll lets tall
    // content scroll inside the card.
    Box(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 40.dp)
            .fillMaxWidth(0.9F)
            .wrapContentHeight()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(30.dp)
            )
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.Center,
    ) {
        // The close target is a 34 dp square 18 dp in from the card's top-right corner, drawn over
        // the column that follows.
        Box(
            modifier = Modifier
                .padding(18.dp)
                .size(34.dp)
                .align(Alignment.TopEnd)
                .clickable(
                    onClick = onClose
                ),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.onboard_sdk_close_button),
                contentDescription = null,
                colorFilter = ColorFilter.tint(IncodeTheme.Color.iconTint),
            )
        }
        Column(
            modifier = Modifier
                .padding(top = 40.dp)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.onboard_sdk_id_capture_help_title),
                style = IncodeTheme.Typography.title.copy(
                    color = IncodeTheme.Color.textTitle
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(Modifier.weight(1F))

            Text(
                text = stringResource(R.string.onboard_sdk_id_capture_help_subtitle),
                style = IncodeTheme.Typography.subtitle.copy(
                    color = IncodeTheme.Color.navy60
                ),
                modifier = Modifier
                    .padding(top = 20.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
            )

            HelpCarousel(
                modifier = Modifier.fillMaxWidth(),
                itemList = carouselItem
            )

            Spacer(Modifier.weight(1F))

            // The scan button calls onScan, which IdCaptureScreen's caller wiring turns into
            // HelpScanClicked.
            IncodeButtonPrimary(
                onClick = onScan,
                text = stringResource(R.string.onboard_sdk_id_capture_lets_scan),
                modifier = Modifier
                    .padding(
                        start = 22.dp,
                        end = 22.dp,
                        top = 20.dp,
                        bottom = 4.dp
                    )
                    .fillMaxWidth()
            )

            Spacer(Modifier.weight(0.1F))

            // A text-styled button whose click goes to onBack, which sends HelpManualScanClicked.
            Button(
                modifier = Modifier
                    .padding(bottom = 34.dp)
                    .align(Alignment.CenterHorizontally),
                colors = ButtonDefaults.textButtonColors(),
                onClick = onBack,
                content = {
                    Text(stringResource(R.string.onboard_sdk_id_capture_help_link))
                }
            )
        }
    }
}

// Title block of the capture screen: an optional icon (or a fixed gap when there is none),
// the title and an optional subtitle, bottom-aligned in a column as tall as the capture area.
@Composable
private fun TopInfo(
    title: String,
    subtitle: String?,
    smallIcon: Int?
) {
    // The column is exactly as tall as the space above the frame. The weights 1 and 0.5 split the
    // free space 2:1 above and below the text, so 90 px of free space becomes 60 px above and 30
    // px below.
    Column(
        modifier = Modifier
            .height(pxToDp(captureHeightRatio()))
            .fillMaxWidth(0.88f),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.weight(1f))
        // Without an icon, a 60 dp gap holds its place so the title does not jump up.
        if (smallIcon == null) {
            Spacer(modifier = Modifier.height(60.dp))
        } else {
            Image(
                painter = painterResource(id = smallIcon),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 18.dp)
                    .fillMaxWidth()
                    .height(32.dp)
            )
        }
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = IncodeTheme.Typography.title,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                style = IncodeTheme.Typography.subtitle.copy(
                    color = IncodeTheme.Color.subtitleText
                ),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis
            )
        }
        Spacer(modifier = Modifier.weight(0.5f))
    }
}

private var lastTimestamp = 0L
private var charBuffer: CharArray? = null
private var indexA = 0
private var indexB = 0
private val hintAlpha = 0f


// Bordered hint panel: centered title and subtitle next to a looping Lottie animation.
@Suppress("LongParameterList")
@Composable
internal fun CaptureHintBox(
    title: String,
    instruction: String,
    @RawRes lottieAnimation: Int,
) {
    // The hint column spans from the screen top to the frame's top edge and is 78% as wide as its
    // parent.
    val horizontalSpacingPercentage = .78f // Width, relative to its parent
    val hintBoxRadius = 28.dp
    Column(
        modifier = Modifier
            .systemBarsPadding()
            .height(pxToDp(captureHeightRatio()))
            .fillMaxWidth(horizontalSpacingPercentage),
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        // aspectRatio(2.6f) makes the height equal to the width divided by 2.6; a 300 dp wide box
        // is about 115.4 dp tall.
        Box(modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2.6f)
            .wrapContentHeight()
            .border(
                width = 2.dp,
                brush = Brush.linearGradient(
                    listOf(
                        IncodeTheme.Color.borderGradientStart,
                        IncodeTheme.Color.borderGradientEnd,
                    )
                ),
                shape = RoundedCornerShape(hintBoxRadius)
            )
            .background(
                color = IncodeTheme.Color.hintBoxBackground,
                shape = RoundedCornerShape(hintBoxRadius)
            )
            .padding(start = 20.dp, end = 22.dp, top = 18.dp))
        {
            // The row is at least 140 dp tall and at most 10 dp less than the space above the
            // frame.
            Row(
                modifier = Modifier.heightIn(
                    min = 140.dp,
                    max = pxToDp(captureHeightRatio()) - 10.dp
                )
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        style = IncodeTheme.Typography.title.copy(fontSize = 20.sp)
                    )
                    Text(
                        text = instruction,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        style = IncodeTheme.Typography.subtitle.copy(color = IncodeTheme.Color.subtitleText)
                    )
                }

                val composition by rememberLottieComposition(
                    spec = LottieCompositionSpec.RawRes(
                        lottieAnimation
                    )
                )
                // Int.MAX_VALUE iterations makes the animation loop for as long as the box is
                // shown.
                val progress by animateLottieCompositionAsState(
                    composition = composition,
                    isPlaying = true,
                    iterations = Int.MAX_VALUE
                )
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 8.dp)
                        .align(Alignment.Bottom),
                    contentScale = ContentScale.FillHeight,
                )
            }
        }
    }
}

private val LocalAnalyzingProgress: ProvidableCompositionLocal<Float> = staticCompositionLocalOf { 0f }

/**
 * The bar starts at 0 and springs toward each new model's progress value. A damping ratio of 1
 * means it never overshoots, and a stiffness of 50 makes it move slowly.
 */
@Composable
private fun AnalyzingDocument(
    model: AnalyzingDocumentModel,
) {
    var targetProgress by remember { mutableFloatStateOf(0f) }
    val animatedProgress by animateFloatAsState(
        targetValue = targetProgress,
        animationSpec = spring(dampingRatio = 1f, stiffness = 50f),
        label = "",
    )

    // The effect runs again for each new model and only updates the target. The spring then
    // animates from wherever the bar currently is.
    LaunchedEffect(key1 = model) {
        targetProgress = model.progress
    }

    // The block sits 124 dp above the frame's top edge and never goes above 0 dp. For a frame top
    // at 300 dp the padding is 176 dp; for a frame top at 100 dp it is 0.
    Column(
        modifier = Modifier
            .padding(top = maxOf(pxToDp(captureHeightRatio()) - 124.dp, 0.dp))
            .fillMaxWidth()
            .padding(horizontal = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        LinearProgressIndicator(
            progress = animatedProgress,
            modifier = Modifier
                .width(144.dp)
                .height(8.dp),
            color = IncodeTheme.Color.progressIndicator,
            trackColor = IncodeTheme.Color.progressTrack,
            strokeCap = StrokeCap.Round,
        )
        Text(
            text = stringResource(id = model.titleResId),
            modifier = Modifier
                .padding(top = 28.dp)
                .fillMaxWidth(),
            style = IncodeTheme.Typography.title,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Shows a document outline drawable that slides up from below the screen to just above the frame,
 * holds there, and slides back down. This repeats for as long as the hint is shown.
 */
@Composable
private fun FillTheFrameHint(spec: CaptureUiState.CaptureFrameSpec, blink: Boolean) {
    val rV = spec.vertical
    // ID and ID_BACK have their own drawables; any other document type falls back to the passport
    // drawables. Each choice has a vertical and a horizontal variant.
    val resId = when (spec.documentType) {
        DocumentType.ID -> if (rV) R.drawable.onboard_sdk_id_capture_hint_id_vertical else R.drawable.onboard_sdk_id_capture_hint_id
        DocumentType.ID_BACK -> if (rV) R.drawable.onboard_sdk_id_capture_hint_id_back_vertical else R.drawable.onboard_sdk_id_capture_hint_id_back
        else -> if (rV) R.drawable.onboard_sdk_id_capture_hint_passport_vertical else R.drawable.onboard_sdk_id_capture_hint_passport
    }
    val view = LocalView.current
    val bottomY = view.height.toFloat()
    // The hint starts one full view height below its resting place, which is off screen.
    var cY by remember { mutableFloatStateOf(bottomY) }

    // Optionally waits first, then keeps sliding the hint up from the bottom of the view and back down.
    LaunchedEffect(spec) {
        // blink is not a key of this effect, so its value is read only when the effect starts for
        // a given spec.
        if (blink) {
            delay(5000L)
        }
        // One cycle takes a spring up to 0, a 3 second hold, a spring back to the view height and
        // a 4 second hold. The loop ends only when the spec changes or the hint leaves the
        // composition.
        while (true) {
            val springSpec = spring<Float>(dampingRatio = 0.75f, stiffness = 50.0f)
            animate(bottomY, 0.0f, animationSpec = springSpec) { value, _ -> cY = value }
            delay(3000L)
            animate(0.0f, bottomY, animationSpec = springSpec) { value, _ -> cY = value }
            delay(4000L)
        }
    }

    // Scale that fits the hint drawable to the view width
    val hv = LocalView.current.width.toFloat()
    // Scale that stretches the drawable to the view width. A 1080 px view and a 360 px wide
    // drawable give m = 3.
    val m = hv / painterResource(resId).intrinsicSize.width
    // The per-type inset in the drawable's own units is multiplied by m, so it grows with the
    // drawable; 50 dp times 3 gives 150 dp.
    val xDp = when (spec.documentType) {
        DocumentType.PASSPORT -> if (rV) 0.0f.dp else 140.0f.dp
        else -> if (rV) 20.0f.dp else 50.0f.dp
    }
    val xPx = xDp * m

    val frameBottom = pxToDp(captureHeightRatio())
    // Resting top of the hint is the frame's top edge minus 2 dp minus the scaled inset. With a
    // 300 dp frame top and a 150 dp inset that is 148 dp.
    val sumY = frameBottom - spacingSmall - xPx

    // The two offsets add together, so the image sits at sumY plus the animated slide distance and
    // comes to rest at sumY when cY reaches 0.
    val modifier = Modifier
        .offset(y = sumY)
        .fillMaxSize()
        .offset(y = pxToDp(cY))
    Image(
        painter = painterResource(resId),
        contentDescription = null,
        modifier = modifier,
        alignment = Alignment.TopStart,
        contentScale = FixedScale(m)
    )
}

// Draws the animated camera capture frame: it runs two size animations
// in a launched effect, dims the area around the frame and then paints
// a rounded outline around it.


@Composable private fun CameraCaptureFrame(
	frameColor: Color,
	frameSize: Size,
	shadowColor: Color = IncodeTheme.Color.overlay,
) {
	// The size states and Animatables are remembered without keys, so they start at the first
	// frame size. Later sizes arrive through animation instead of jumping.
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

	// Each new frameSize cancels the previous effect and its child coroutines. Width and height
	// then spring in parallel from their current values to the new size.
	LaunchedEffect(frameSize) {
		val spec = spring<Float>(dampingRatio = 0.75f, stiffness = 200f)
			launch {
				frameWidthAnimatable.animateTo(frameSize.width, spec)
				// Drawing reads the Animatables, not these states, so these only record the last
				// size that was fully reached.
				animatedFrameWidth.floatValue = frameSize.width
			}

		launch {
			frameHeightAnimatable.animateTo(frameSize.height, spec)
			animatedFrameHeight.floatValue = frameSize.height
		}
	}
	// This is read during composition and captured by the draw block. The frame's top edge is the
	// Box height divided by it, so a 2400 px box with 3.6 puts the top at about 666.7 px.
	val frameTopDivisor = LocalTopMarginRatio.current
	Box(
		modifier = Modifier
			.fillMaxSize()
			.drawWithContent {
				// The Box's own content is drawn first, so the overlay and outline are painted
				// over it.
				drawContent()
				// Reading the Animatable values inside the draw block means an animation frame
				// only redraws this Box and does not recompose it.
				val frameWidth = frameWidthAnimatable.value
				val frameHeight = frameHeightAnimatable.value
				val roundedCornersOverlaySize = 10.dp
				val usedRoundedCornersOverlaySize = roundedCornersOverlaySize.toPx()
				val spotlightSize = Size(frameWidth, frameHeight)
				// The frame is centered horizontally; a 1080 px wide box with a 950 px wide frame
				// starts at x = 65.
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
				drawWithLayer {
					// The whole area is filled with the dimming color, and then the rounded
					// rectangle drawn with BlendMode.Clear turns the frame area transparent. The
					// preview beneath shows through that window.
					drawRect(color = shadowColor)
					drawRoundRect(
						color = Color.Transparent,
						topLeft = spotlightTopStart,
						size = spotlightSize,
						cornerRadius = spotlightCornerRadius,
						blendMode = BlendMode.Clear
					)
				}

				// The outline is drawn after the dimmed layer, so it is not cleared. The 2 dp
				// stroke is centered on the frame's edge.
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


private val LocalLaserTransferScale: ProvidableCompositionLocal<Float> = compositionLocalOf { 0f }

/**
 * Plays a looping Lottie laser over the capture frame. The asset is picked from the
 * document type and orientation of [spec], and scaled so that its width matches the
 * width of the host view.
 */
@Composable
fun AnimateLaserOverCapture(
    spec: CaptureUiState.CaptureFrameSpec,
) {
    // There are four possible assets: passport or other document type, each in a vertical or
    // horizontal version.
    val lottieResolved = if (spec.documentType == DocumentType.PASSPORT) {
        if (spec.vertical) {
            R.raw.onboard_sdk_id_capture_laser_passport_vertical
        } else {
            R.raw.onboard_sdk_id_capture_laser_passport
        }
    } else {
        when {
            spec.vertical -> R.raw.onboard_sdk_id_capture_laser_id_vertical
            else -> R.raw.onboard_sdk_id_capture_laser_id
        }
    }

    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(lottieResolved))
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = true,
        iterations = LottieConstants.IterateForever,
    )
    val view = LocalView.current
    val viewWidthPx = view.width

    // Ratio of the host view width to the composition's intrinsic width.
    val laserScale = remember { mutableFloatStateOf(1f) }

    // The vertical lift is in the asset's own units and is multiplied by the scale; 28 dp at scale
    // 2.5 lifts the animation 70 dp above the frame's top edge.
    val laserDp = when {
        spec.documentType == DocumentType.PASSPORT -> if (spec.vertical) 36.dp else 32.dp
        spec.vertical -> 44.dp
        else -> 28.dp
    }
    val laserOffset = laserDp * laserScale.floatValue

    val modifier = Modifier
        .fillMaxSize()
        .offset(y = pxToDp(captureHeightRatio()) - laserOffset)
        .onPlaced {
            // After placement, the scale becomes the view width divided by the composition's
            // width, so a 1080 px view and a 432 px wide composition give 2.5. Writing the state
            // triggers another recomposition with the new scale. Until the composition loads, the
            // divisor is 1.
            laserScale.floatValue = viewWidthPx / (composition?.bounds?.width()?.toFloat() ?: 1f)
        }

    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
        alignment = Alignment.TopCenter,
        contentScale = FixedScale(laserScale.floatValue),
    )
}

    // Tables and counters used by the string decoder
    private var decodeBytes: ByteArray? = null
    private var decodeKey: Long = 0L
    private var decodeTable: CharArray? = null
    private var decodeCounter: Int = 0
    private var decodeParity: Int = 0

    // Control-flow counters
    @JvmField
    internal var controlCounter: Int = 0
    @JvmField
    internal var controlIndex: Int = 0

    /**
     * Gap between the frame's top edge and the resting fill-the-frame hint.
     */
    private val spacingSmall: Dp = 2.dp
    /**
     * Outside a provider the ratio is 1, so captureHeightRatio returns the full view height and
     * anything placed with it sits at the bottom edge.
     */
    private val LocalTopMarginRatio: ProvidableCompositionLocal<Float> = compositionLocalOf { 1f }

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
        val size = LocalView.current.height.toFloat()
        // For example, a 2400 px tall view with a provided ratio of 3.6 gives about 666.7 px. The
        // result is 0 before the view is laid out.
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

    private fun dispatchedStateValue(state: State<Float>): Float {
        return readStateValue(arrayOf<Any?>(state)) as Float
    }

    private fun dispatchedFloatValue(state: MutableFloatState): Float {
        return readStateValue(arrayOf<Any?>(state)) as Float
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
     * Turns the base length into a frame size. It is first scaled by multiplier, and then the
     * short side is that value divided by ratio.
     */
    private fun frameSize(
        spec: CaptureUiState.CaptureFrameSpec,
        captureHeight: Float
    ): Size {
        var totalVideoHeight = captureHeight * spec.multiplier
        val fit = totalVideoHeight / spec.ratio
        // Vertical frames keep the scaled length as their height and use the divided value as
        // their width; horizontal frames do the reverse. With 950.4 px, multiplier 1 and ratio
        // 1.586, a horizontal frame is 950.4 x about 599.2 px, and a vertical frame is about 599.2
        // x 950.4 px.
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

    /**
     * The shutter image is drawn at the bottom center of the caller's Box, 56 dp above the bottom
     * edge.
     */
    @Composable
    internal fun ManualCaptureButton(
        scope: BoxScope,
        onEvent: (IdCaptureUiEvent) -> Unit,
        enabled: Boolean
    ) {
        controlIndex = (controlCounter + 37) % 128
        val interactionSource = remember { MutableInteractionSource() }
        // The same interaction source is given to clickable, so the pressed state follows the
        // finger on this image.
        val pressedState: State<Boolean> = interactionSource.collectIsPressedAsState()
        val modifier: Modifier = with(scope) {
            Modifier.align(Alignment.BottomCenter)
        }.padding(bottom = 56.dp)
        // Keyed on enabled and onEvent so the click handler is rebuilt when either changes.
        // Otherwise it would keep a stale flag or call an old callback.
        val onClick = remember(enabled, onEvent) { ManualCaptureClickHandler(enabled, onEvent) }
        // indication is null, so the only press feedback is the image swap below.
        val clickModifier: Modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        )
        // While pressed, the image switches to the pressed shutter drawable; otherwise it shows
        // the default one.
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


// Rebuilds a string from encodedChars through reflectively resolved transform methods and stores it in out[0].
// Failures raised inside the reflective calls are rethrown as their cause when there is one.
private fun decodeString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
    try {
        val cursor = DecodeCursor()
        val values = LongArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            val index = cursor.index
            counterA = (baseIndex + 67) % 128
            val encoded = encodedChars!![offset + index]
            // Reflective lookups are stored in LayoutInfo.methodCache under fixed keys, so each
            // Method is resolved only on the first call that finds its slot empty.
            val methodCache = LayoutInfo.methodCache
            var method = methodCache[-764543712]
            if (method == null) {
                val owner = LayoutInfo.resolveClass(
                    (-1 - Process.getGidForName("")).toChar(),
                    TextUtils.getTrimmedLength("") + 2089,
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 30
                ) as Class<*>
                val chunkValue = (decodeOffset and 3).toByte()
                val chunkCount = (chunkValue - 3).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeChunk(chunkValue.toInt(), chunkCount.toShort(), chunkCount.toInt(), name)
                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                methodCache[-764543712] = method
            }
            // The lookups resolve static methods, so invoke is called with a null receiver.
            val longValue = (method as Method).invoke(null, encoded.code) as Long
            val position = cursor.index.toLong()
            val seed = seedValue
            var transform = methodCache[1338015595]
            if (transform == null) {
                val ownerKey = ((Process.myPid() shr 22) + 41959).toChar()
                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val owner = LayoutInfo.resolveClass(
                    ownerKey,
                    (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 2250,
                    android.graphics.Color.argb(0, 0, 0, 0) + 29
                ) as Class<*>
                val chunkValue = (decodeOffset and 2).toByte()
                val chunkCount = (chunkValue - 2).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeChunk(chunkValue.toInt(), chunkCount.toShort(), chunkCount.toInt(), name)
                val longType = Long::class.javaPrimitiveType
                transform = owner.getMethod(name[0] as String, longType, longType, longType, Int::class.javaPrimitiveType)
                methodCache[1338015595] = transform
            }
            // Each position's value depends on the encoded char, its index, seedValue and the key
            // char passed in.
            values[index] = (transform as Method).invoke(null, longValue, position, seed, key.code) as Long
            // Moves the cursor to the next position
            var advance = methodCache[-1823624623]
            if (advance == null) {
                val ownerKey = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                val ownerId = TextUtils.indexOf("", "") + 2172
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val owner = LayoutInfo.resolveClass(
                    ownerKey,
                    ownerId,
                    78 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeChunk(0, 0, 0, name)
                advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                methodCache[-1823624623] = advance
            }
            (advance as Method).invoke(null, cursor, cursor)
        }
        // The second pass narrows each long to a char, so the resulting string has exactly length
        // characters.
        val chars = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            val index = cursor.index
            val step = baseIndex + 7
            counterA = step % 128
            if (step % 2 != 0) {
                chars[index] = values[index].toInt().toChar()
                val methodCache = LayoutInfo.methodCache
                var advance = methodCache[-1823624623]
                if (advance == null) {
                    val owner = LayoutInfo.resolveClass(
                        (-1 - TextUtils.indexOf("", '0')).toChar(),
                        2220 - AndroidCharacter.getMirror('0').code,
                        79 - (Process.myTid() shr 22)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeChunk(0, 0, 0, name)
                    advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    methodCache[-1823624623] = advance
                }
                (advance as Method).invoke(null, cursor, cursor)
                throw NullPointerException()
            }
            chars[index] = values[index].toInt().toChar()
            val methodCache = LayoutInfo.methodCache
            var advance = methodCache[-1823624623]
            if (advance == null) {
                val owner = LayoutInfo.resolveClass(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    2172 - (ViewConfiguration.getTapTimeout() shr 16),
                    TextUtils.indexOf("", '0', 0, 0) + 80
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeChunk(0, 0, 0, name)
                advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                methodCache[-1823624623] = advance
            }
            (advance as Method).invoke(null, cursor, cursor)
        }
        out[0] = String(chars)
    } catch (e: Throwable) {
        // Method.invoke wraps exceptions thrown by the called method in InvocationTargetException.
        // Rethrowing the cause passes the original exception to the caller instead of the wrapper.
        val cause = e.cause
        if (cause != null) {
            throw cause
        }
        throw e
    }
}

// Builds a string of count * 3 + 1 characters by summing deltas from encodedBytes and stores it in out[0]
private fun decodeChunk(value: Int, count: Short, start: Int, out: Array<Any?>) {
    var index = 3 - start * 2
    // The output always has count * 3 + 1 bytes. With count 0 the loop stores one byte and returns
    // before reading from source.
    val size = count * 3 + 1
    val source = encodedBytes
    var current = value + 97
    val bytes = ByteArray(size)
    val last = size - 1
    var position: Int
    if (source == null) {
        position = 0
        current = last + index
    } else {
        position = 0
    }
    while (true) {
        bytes[position] = current.toByte()
        if (position == last) {
            // ISO-8859-1 maps each byte to exactly one char, so the string length equals size.
            out[0] = String(bytes, Charsets.ISO_8859_1)
            return
        }
        index++
        position++
        current = source!![index] + current
    }
}

private val encodedBytes: ByteArray? = null
private val decodeOffset: Int = 0
private var seedValue = 0.toLong()
private var encodedChars: CharArray? = null
private var counterA = 0
private var baseIndex = 0
private var stateCounter = 0
private var stateIndex = 0
private val defaultScale = 0f

private var hintKey = 0L
private var hintChars: CharArray? = null
private var hintWeight = 0f

// Unpacks the hint character table from its ISO-8859-1 byte form.
internal fun loadHintTable() {
    try {
        val table = CharArray(2118)
        val payload = ByteBuffer
            .wrap("".toByteArray(charset("ISO-8859-1")))
        payload.asCharBuffer().get(table, 0, 2118)
        hintChars = table
        hintKey = 5966980729585297343L
    } catch (e: Throwable) {
        // rethrow only casts, so the same Throwable instance propagates unchanged.
        throw rethrow<Throwable>(e)
    }
}

@Composable
private fun ShooterCounter(
    interval: Int,
    heightSize: Size,
) {
    // The outer box starts at the frame's top edge and is as tall as the frame, so the counter
    // tile ends up centered on the frame vertically.
    Box(
        modifier = Modifier
            .padding(top = pxToDp(captureHeightRatio()))
            .height(pxToDp(heightSize.height))
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The counter sits on a 92 x 88 dp tile with 14 dp corners, in the frame color.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(width = 92.dp, height = 88.dp)
                .background(IncodeTheme.Color.frame, shape = RoundedCornerShape(14.dp))
        ) {
            Text(
                text = interval.toString(),
                textAlign = TextAlign.Center,
                style = IncodeTheme.Typography.counter.copy(
                    fontSize = 50.sp,
                ),
            )

        }
    }
}

/**
 * Converts using the current screen density; 660 px at density 2.75 is 240 dp.
 */
@Composable
fun pxToDp(px: Float): Dp = with(LocalDensity.current) { px.toDp() }

// One page of the help carousel.
internal data class HelpCarouselItem(val image: Painter, val title: String, val subtitle: String)

// The help pages side by side, scrolled horizontally.
@Composable
private fun HelpCarousel(modifier: Modifier, itemList: List<HelpCarouselItem>) {
    /**
     * Pages are 220 dp wide with 12 dp between them, and only pages near the visible area are
     * composed.
     */
    LazyRow(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        items(itemList) { item ->
            Column(modifier = Modifier.width(220.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painter = item.image, contentDescription = null, modifier = Modifier.height(120.dp))
                Text(text = item.title, style = IncodeTheme.Typography.title.copy(color = IncodeTheme.Color.textTitle), textAlign = TextAlign.Center)
                Text(text = item.subtitle, style = IncodeTheme.Typography.caption.copy(color = IncodeTheme.Color.navy60), textAlign = TextAlign.Center)
            }
        }
    }
}

// The button under the capture frame: the shutter in manual capture, else continue or retry.
@Composable
private fun BottomButton(
    scope: BoxScope,
    onEvent: (IdCaptureUiEvent) -> Unit,
    bottomButton: CaptureUiState.BottomButton,
    enabled: Boolean,
) {
    // CLOSE shows the manual capture shutter. Retry shows the retry label and sends RetryClicked.
    // Any other value shows the continue label and sends ContinueClicked.
    when (bottomButton) {
        // ManualCaptureButtonContent returns a composable function that is called right here,
        // inside the same composition.
        CaptureUiState.BottomButton.CLOSE -> ManualCaptureButtonContent(scope, onEvent, enabled)()
        else -> with(scope) {
            IncodeButtonPrimary(
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 56.dp),
                text = stringResource(
                    if (bottomButton == CaptureUiState.BottomButton.Retry) R.string.onboard_sdk_id_capture_retry
                    else R.string.onboard_sdk_id_capture_continue
                ),
                enabled = enabled,
                onClick = {
                    onEvent(
                        if (bottomButton == CaptureUiState.BottomButton.Retry) IdCaptureUiEvent.RetryClicked
                        else IdCaptureUiEvent.ContinueClicked
                    )
                },
            )
        }
    }
}

// Tells the view model when the capture frame takes more than half of the screen height, so it can
// switch to the condensed layout. Before layout the size is 0 x 0 and nothing is sent.
private fun checkScreenSizeAndEmitIfNeeded(
    screenSize: Size,
    captureSize: Size,
    spec: CaptureUiState.CaptureFrameSpec,
    onEvent: (IdCaptureUiEvent) -> Unit,
) {
    // Once condensedLayout is on, the check never fires again. For example, a 2000 px tall screen
    // with a 1100 px tall frame gives 2200 > 2000, so the event is sent.
    if (!spec.condensedLayout && captureSize.height * 2 > screenSize.height && screenSize.height > 0f) {
        onEvent(IdCaptureUiEvent.SmallScreenDeviceDetected)
    }
}

/**
 * The cast is unchecked and erased at run time, so any Throwable passes through as the inferred
 * type without a check.
 */
@Suppress("UNCHECKED_CAST")
private fun <T : Throwable> rethrow(e: Throwable): T = e as T
