/*
 * Renders an ID capture flow as one composable that switches on the UI state: a camera view with
 * fixed frames while capturing, a confirm layout with a cropped preview and side covers, and a
 * dimmed progress screen while compressing. A LaunchedEffect keyed on the state sets four
 * remembered flags on each state change, and the branches read those flags, so hint visibility,
 * button hiding and the end of the progress circle can depend on earlier states as well as the
 * current one. Every user action, preview event and finished step leaves through the single
 * onEvent callback. This composable never changes the state itself. A small private counter badge
 * and a px-to-dp helper follow.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.Manifest
import android.os.SystemClock
import android.view.ViewConfiguration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import kotlinx.coroutines.delay

/**
 * The opt-ins cover combinedClickable from foundation and the accompanist permission API used in
 * the capturing branch.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalPermissionsApi::class)
@Composable
fun IdCaptureScreen(
    state: IdCaptureUiState,
    hint: String?,
    qualityResult: QualityResult?,
    info: String?,
    onEvent: (IdCaptureUiEvent) -> Unit,
) {

    // Starts true, so buttons are hidden before any ConfirmImage arrives. Capturing sets it true
    // again, and ConfirmImage sets it true exactly when sharpness is below 0.13. It is ORed with
    // afterAnimation into ActionButton's forceHide.
    val actionButtonsHiddenState = remember { mutableStateOf(true) }
    // Raised when compressing starts, when the camera reports onHubStarted, and by the Compressing
    // branch's own effect. Capturing and a ConfirmImage that is not after the animation clear it.
    val hubShown = remember { mutableStateOf(false) }
    // Raised only by a ConfirmImage with afterAnimation. The Compressing branch reads it, and a
    // true value there hides the progress circle, which starts the delayed finish. Capturing and
    // Compressing reset it to false.
    val hubFinishing = remember { mutableStateOf(false) }
    // Passed to both HintBox calls. Capturing sets it false, and on ConfirmImage it mirrors the
    // inverse of the button-hiding flag.
    val hintVisible = remember { mutableStateOf(false) }

    // Keyed on state, so the block reruns, cancelling any earlier run, each time a state unequal
    // to the last one arrives. States without a case leave every flag as it was.
    LaunchedEffect(state) {
        when (state) {
            IdCaptureUiState.Initial -> {
                // Emitted once per arrival in Initial, since the effect does not rerun while the
                // state stays equal. The render branch for Initial draws nothing.
                onEvent(IdCaptureUiEvent.OnInit)
            }
            is IdCaptureUiState.Compressing -> {
                // Clears hubFinishing, which the Compressing branch reads to decide whether to
                // hide its progress circle.
                hubShown.value = true
                hubFinishing.value = false
            }
            IdCaptureUiState.Capturing -> {
                // Returning to the camera resets every flag, so buttons start hidden and the hint
                // starts off for the next confirmation.
                actionButtonsHiddenState.value = true
                hubShown.value = false
                hubFinishing.value = false
                hintVisible.value = false
            }
            is IdCaptureUiState.ConfirmImage -> {
                // A finished confirmation leaves all flags untouched. The render branch below
                // draws nothing for it either.
                if (state.isFinished) return@LaunchedEffect

                // With no quality result, a default-constructed QualityData supplies the sharpness
                // that is compared.
                val sharpness = state.qualityResult?.data ?: ZoomableImageView.QualityData()
                // Example: sharpness 0.10 hides the buttons and, through the assignment below, the
                // hint. A sharpness of 0.13 or more shows the hint and allows the buttons, unless
                // afterAnimation forces them hidden.
                actionButtonsHiddenState.value = sharpness.sharpness < 0.13

                // After the animation the hub is marked finishing, which ends the progress circle
                // if the Compressing branch is still composed. Otherwise both hub flags are
                // cleared.
                if (state.afterAnimation) {
                    hubFinishing.value = true
                } else {
                    hubShown.value = false
                    hubFinishing.value = false
                }

                // Reads the value just assigned above, so the hint shows exactly when sharpness
                // passed the threshold. This holds even after the animation, when the buttons stay
                // force-hidden.
                hintVisible.value = !actionButtonsHiddenState.value
            }
            else -> {}
        }
    }

    // Render branch. A state with no case here composes nothing.
    when (state) {
        IdCaptureUiState.Initial -> {}
        IdCaptureUiState.Capturing -> {
            // Remembered only while the Capturing branch is composed, so leaving and re-entering
            // this state creates a fresh permission state.
            val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA)

            // Keyed on the permission state object, so the request is launched once per entry. A
            // denial is not asked again until this branch is left and entered again.
            LaunchedEffect(cameraPermissionState) {
                if (!cameraPermissionState.status.isGranted) {
                    cameraPermissionState.launchPermissionRequest()
                }
            }

            // status is observable state, so a grant recomposes this branch and the camera appears
            // without any other trigger. While permission is not granted, nothing is drawn.
            if (cameraPermissionState.status.isGranted) {
                Box(modifier = Modifier.fillMaxSize()) {
                    // shooterFrame and plug are both full-width boxes at a 1.58 aspect ratio with
                    // the frame-colored border. They differ in side padding (44 dp vs 26 dp), and
                    // plug's shape depends on whether the mode is ID_FRONT. onHubStarted raises
                    // hubShown directly instead of going through onEvent.
                    IdCaptureCamera(
                        captureMode = state.captureMode,
                        idCaptureFlowState = state,
                        previewRatio = 1.77f,
                        field = Modifier.fillMaxSize(),
                        useProportions = state.useProportions,
                        shooterFrame = Modifier
                            .padding(
                                start = 44.dp,
                                end = 44.dp
                            )
                            .fillMaxWidth()
                            .aspectRatio(1.58f)
                            .border(
                                width = 2.dp,
                                color = IncodeTheme.Color.frame(),
                                shape = MaterialTheme.shapes.medium,
                            ),
                        plug = Modifier
                            .padding(start = 26.dp, end = 26.dp)
                            .fillMaxWidth()
                            .aspectRatio(1.58f)
                            .border(
                                width = 2.dp,
                                color = IncodeTheme.Color.frame(),
                                shape = if (state.captureMode == IdCaptureMode.ID_FRONT) ShapeDefaults.Small else IncodeTheme.Shape.semiLargeOnTop,
                            ),
                        onEvent = onEvent,
                        onInit = { onEvent(it) },
                        onHubStarted = { hubShown.value = true },
                        hint = hint
                    )
                }
            }
        }

        is IdCaptureUiState.ConfirmImage -> {
            // The return exits the whole composable, so nothing is composed for a finished
            // confirmation.
            if (state.isFinished) return

            // Only the front side, before afterAnimation, gets the border and overlay background
            // on the preview box below.
            val frameVisible = state.captureMode == IdCaptureMode.ID_FRONT && !state.afterAnimation

            Box(modifier = Modifier.fillMaxSize()) {
                // forceHide combines the sharpness flag with afterAnimation, so either one keeps
                // the buttons hidden.
                ActionButton(
                    mode = state.captureMode,
                    idType = state.idType,
                    imageBitmap = state.imageBitmap,
                    qualityResult = state.qualityResult,
                    onTryAgain = { onEvent(IdCaptureUiEvent.OnTryAgainClicked) },
                    onUseImage = { onEvent(IdCaptureUiEvent.OnUseImageClicked()) },
                    onSensivityChanged = { onEvent(IdCaptureUiEvent.SensivityChanged(it)) },
                    onInit = { onEvent(it) },
                    forceHide = actionButtonsHiddenState.value || state.afterAnimation,
                    info = info,
                ) {
                    // Applies its own 44 dp side padding and spreads the hint, preview and quality
                    // box with SpaceAround.
                    Column(
                        verticalArrangement = Arrangement.SpaceAround,
                        modifier = Modifier
                            .padding(start = 44.dp, end = 44.dp)
                            .fillMaxSize(),
                    ) {

                        HintBox(hint = hint, visible = hintVisible.value)

                        // Holds the measured pixel width of the preview box below, written by
                        // onSizeChanged. It stays 0 until the first layout, which keeps the
                        // derived padding at 0.
                        var imageWidth by remember {
                            mutableStateOf(0)
                        }

                        // Mask values are scaled by imageWidth / 400f. The idLeft terms cancel, so
                        // the result equals minus half the scaled mask width. Example: imageWidth
                        // 800, idLeft 20 and maskWidth 200 give scale 2, so 2 * 20 - 2 * 240 / 2 =
                        // 40 - 240 = -200. The remember keys rebuild the derived state whenever
                        // the bitmap, width or mask changes.
                        val paddingStart by remember(state.imageBitmap, imageWidth, state.mask) {
                            derivedStateOf {
                                // Keeps the side covers and the image offset at zero until both a
                                // bitmap and a measured width exist.
                                if (state.imageBitmap == null || imageWidth == 0) return@derivedStateOf 0f

                                val differenceHalfPadding =
                                    (imageWidth / 400f * state.mask.idLeft) - ((imageWidth / 400f) * (state.mask.maskWidth + 2 * state.mask.idLeft) / 2f)

                                differenceHalfPadding
                            }
                        }

                        // The preview box uses a 1.58 aspect ratio inside the column's padding and
                        // reports its width for the mask scaling. Only a long press does anything,
                        // emitting OnSmallPreviewClick. The empty onClick and onDoubleClick still
                        // count as handlers, so the clickable waits out the double-tap timeout
                        // before treating a touch as a single tap.
                        Box(
                            modifier = Modifier
                                .padding(start = 44.dp, end = 44.dp)
                                .fillMaxWidth()
                                .aspectRatio(1.58f)
                                .onSizeChanged { imageWidth = it.width }
                                .combinedClickable(
                                    onClick = {},
                                    onDoubleClick = {},
                                    onLongClick = {
                                        onEvent(IdCaptureUiEvent.OnSmallPreviewClick)
                                    },
                                )
                                .then(
                                    if (frameVisible) {
                                        // Border and background are added only when frameVisible,
                                        // so other cases show the bare clipped content.
                                        Modifier
                                            .border(
                                                width = 2.dp,
                                                color = IncodeTheme.Color.frame(),
                                                shape = MaterialTheme.shapes.medium,
                                            )
                                    } else {
                                        Modifier
                                    }
                                )
                                .then(
                                    if (frameVisible) {
                                        Modifier.background(
                                            IncodeTheme.Color.overlay(),
                                            shape = MaterialTheme.shapes.medium
                                        )
                                    } else {
                                        Modifier
                                    }
                                )
                                .clipToBounds()
                                .clip(IncodeTheme.Shape.semiLargeOnTop)
                        ) {
                            // Width is the scaled mask width converted from pixels to dp. Example:
                            // maskWidth 200 with imageWidth 800 gives 400 px, which is 200 dp at
                            // density 2. With no bitmap the width is 0 dp. It fades in and out
                            // over 250 ms.
                            AnimatedVisibility(
                                modifier = Modifier
                                    .width(
                                        if (state.imageBitmap == null) 0.dp else with(
                                            LocalDensity.current
                                        ) {
                                            (state.mask.maskWidth.toFloat() * (imageWidth / 400f)).toDp()
                                        }
                                    ),
                                enter = fadeIn(
                                    animationSpec = keyframes {
                                        durationMillis = 250
                                    }
                                ),
                                exit = fadeOut(
                                    animationSpec = keyframes {
                                        durationMillis = 250
                                    }
                                ),
                                visible = state.imageBitmap != null
                            ) {
                                // Content draws only while a bitmap exists. The x offset is 1.5
                                // times the derived padding, so -200 px becomes -300 px.
                                state.imageBitmap?.let { cachedImage ->
                                    ZoomableImageView(
                                        modifier = Modifier
                                            .fillMaxSize(),
                                        showHelpText = false,
                                        drawGrid = false,
                                        qualityResult = null,
                                        padding = Rect.Zero,
                                        mode = null,
                                        imageBitmap = cachedImage,
                                        options = getFinalZoomableImageOptions(state.mask),
                                        offsetFix = Offset(paddingStart * 1.5f, 0f),
                                        onEvent = { onEvent(IdCaptureUiEvent.SmallPreviewEvent(it)) },
                                        onInit = { onEvent(it) },
                                        onAnimationFinished = { onEvent(IdCaptureUiEvent.AnimationFinished) },
                                        stopAnimation = false,
                                        modifierImage = Modifier
                                            .border(
                                                width = 2.dp,
                                                color = IncodeTheme.Color.frame(),
                                                shape = MaterialTheme.shapes.small,
                                            ),
                                    )
                                }
                            }

                            // Always composed, and the bitmap passed in may be null. A Box draws
                            // later children on top, so this image covers the mask-width preview
                            // declared before it and sits under the covers that follow.
                            // Proportions options are used when useProportions is set, and final
                            // options otherwise. stopAnimation is false only for ID_FRONT before
                            // afterAnimation. Only the two ID_SECOND modes get a border on the
                            // image.
                            ZoomableImageView(
                                modifier = Modifier
                                    .fillMaxSize(),
                                showHelpText = false,
                                drawGrid = false,
                                qualityResult = null,
                                padding = Rect.Zero,
                                mode = null,
                                imageBitmap = state.imageBitmap,
                                options = if (state.useProportions) {
                                    getProportionsZoomableImageOptions(state.mask)
                                } else {
                                    getFinalZoomableImageOptions(state.mask)
                                },
                                onEvent = {
                                    onEvent(
                                        IdCaptureUiEvent.SmallPreviewEvent(
                                            it
                                        )
                                    )
                                },
                                onInit = { onEvent(it) },
                                onAnimationFinished = { onEvent(IdCaptureUiEvent.AnimationFinished) },
                                stopAnimation = state.afterAnimation || state.captureMode != IdCaptureMode.ID_FRONT,
                                modifierImage = if (state.captureMode == IdCaptureMode.ID_SECOND_FRONT || state.captureMode == IdCaptureMode.ID_SECOND_BACK) {
                                    Modifier.border(
                                        width = 2.dp,
                                        color = IncodeTheme.Color.frame(),
                                        shape = MaterialTheme.shapes.medium,
                                    )
                                } else {
                                    Modifier
                                },
                            )

                            // The front side gets a left cover as wide as the derived padding and
                            // a right cover as wide as the scaled mask. Other sides get two equal
                            // covers at both edges of a Row.
                            if (state.captureMode == IdCaptureMode.ID_FRONT) {
                                // Starts at 0, so the visibility check below passes once the
                                // device has been up longer than the double-tap timeout, and keeps
                                // passing until a long press.
                                var lastEventTime by remember {
                                    mutableLongStateOf(0L)
                                }

                                AnimatedVisibility(
                                    modifier = Modifier
                                        .width(
                                            if (state.imageBitmap == null) 0.dp else with(
                                                LocalDensity.current
                                            ) {
                                                paddingStart.toDp()
                                            }
                                        ),
                                    enter = fadeIn(
                                        animationSpec = keyframes {
                                            durationMillis = 500
                                        }
                                    ),
                                    exit = fadeOut(
                                        animationSpec = keyframes {
                                            durationMillis = 500
                                        }
                                    ),
                                    visible = state.imageBitmap != null &&
                                            SystemClock.elapsedRealtime() - lastEventTime >= ViewConfiguration.getDoubleTapTimeout(),
                                ) {
                                    // Inside this branch captureMode is always ID_FRONT, so the
                                    // overlay background and border are always applied. A long
                                    // press records the time and emits SmallPreviewClick.
                                    Box(
                                        Modifier
                                            .fillMaxSize()
                                            .then(
                                                if (state.captureMode == IdCaptureMode.ID_FRONT) {
                                                    Modifier
                                                        .background(
                                                            IncodeTheme.Color.overlay(),
                                                            shape = MaterialTheme.shapes.medium
                                                        )
                                                        .border(
                                                            width = 2.dp,
                                                            color = IncodeTheme.Color.frame(),
                                                            shape = MaterialTheme.shapes.medium,
                                                        )
                                                } else {
                                                    Modifier
                                                }
                                            )
                                            .combinedClickable(
                                                onClick = {},
                                                onDoubleClick = {},
                                                onLongClick = {
                                                    lastEventTime =
                                                        SystemClock.elapsedRealtime()
                                                    onEvent(IdCaptureUiEvent.SmallPreviewClick)
                                                },
                                            )
                                    )
                                }

                                // Aligned to the box's end and as wide as the scaled mask. It is
                                // shown only when idLeft is even: for example, idLeft 20 shows it
                                // and 21 hides it. It fades in over 500 ms and out over 300 ms.
                                AnimatedVisibility(
                                    modifier = Modifier
                                        .width(
                                            if (state.imageBitmap == null) 0.dp else with(
                                                LocalDensity.current
                                            ) {
                                                (state.mask.maskWidth.toFloat() * (imageWidth / 400f)).toDp()
                                            }
                                        )
                                        .align(Alignment.CenterEnd),
                                    enter = fadeIn(keyframes {
                                        durationMillis = 500
                                    }),
                                    exit = fadeOut(keyframes {
                                        durationMillis = 300
                                    }),
                                    visible = state.imageBitmap != null && state.mask.idLeft % 2 == 0
                                ) {
                                    var lastEventTime by remember {
                                        mutableLongStateOf(Long.MIN_VALUE)
                                    }

                                    // A square that fills the cover's height. Since the condition
                                    // is always true in this branch, it carries the overlay and
                                    // border, and a long press emits SmallPreviewClick.
                                    Box(
                                        Modifier
                                            .fillMaxHeight()
                                            .aspectRatio(1 / 1f)
                                            .then(
                                                if (state.captureMode == IdCaptureMode.ID_FRONT) {
                                                    Modifier
                                                        .background(
                                                            IncodeTheme.Color.overlay(),
                                                            shape = MaterialTheme.shapes.medium
                                                        )
                                                        .border(
                                                            width = 2.dp,
                                                            color = IncodeTheme.Color.frame(),
                                                            shape = MaterialTheme.shapes.medium,
                                                        )
                                                } else {
                                                    Modifier
                                                }
                                            )
                                            .combinedClickable(
                                                onClick = {},
                                                onDoubleClick = {},
                                                onLongClick = {
                                                    lastEventTime =
                                                        SystemClock.elapsedRealtime()
                                                    onEvent(IdCaptureUiEvent.SmallPreviewClick)
                                                },
                                            )
                                    )
                                }
                            } else {
                                // Back and second-ID sides: both covers are paddingStart converted
                                // to dp, or 0 dp with no bitmap, and they fade in over 500 ms and
                                // out over 300 ms.
                                Row(
                                    modifier = Modifier.fillMaxSize(),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    AnimatedVisibility(
                                        modifier = Modifier
                                            .width(
                                                when (state.imageBitmap) {
                                                    null -> 0.dp
                                                    else -> with(LocalDensity.current) {
                                                        paddingStart.toDp()
                                                    }
                                                }
                                            ),
                                        enter = fadeIn(keyframes {
                                            durationMillis = 500
                                        }),
                                        exit = fadeOut(keyframes {
                                            durationMillis = 300
                                        }),
                                        visible = state.imageBitmap != null
                                    ) {
                                        var lastEventTime by remember {
                                            mutableLongStateOf(Long.MIN_VALUE)
                                        }

                                        // captureMode is never ID_FRONT in this branch, so the
                                        // condition is always false and the cover has no
                                        // background or border. Only its long press, which emits
                                        // SmallPreviewClick, has an effect.
                                        Box(
                                            Modifier
                                                .fillMaxHeight()
                                                .aspectRatio(1 / 1f)
                                                .then(
                                                    if (state.captureMode == IdCaptureMode.ID_FRONT) {
                                                        Modifier
                                                            .background(
                                                                IncodeTheme.Color.overlay(),
                                                                shape = MaterialTheme.shapes.medium
                                                            )
                                                            .border(
                                                                width = 2.dp,
                                                                color = IncodeTheme.Color.frame(),
                                                                shape = MaterialTheme.shapes.medium,
                                                            )
                                                    } else {
                                                        Modifier
                                                    }
                                                )
                                                .combinedClickable(
                                                    onClick = {},
                                                    onDoubleClick = {},
                                                    onLongClick = {
                                                        lastEventTime =
                                                            SystemClock.elapsedRealtime()
                                                        onEvent(IdCaptureUiEvent.SmallPreviewClick)
                                                    },
                                                )
                                        )
                                    }
                                    // Takes all the width left between the two fixed-width covers,
                                    // pinning them to opposite edges.
                                    Spacer(Modifier.weight(1f))
                                    AnimatedVisibility(
                                        modifier = Modifier
                                            .width(
                                                if (state.imageBitmap == null) 0.dp else with(
                                                    LocalDensity.current
                                                ) {
                                                    paddingStart.toDp()
                                                }
                                            ),
                                        enter = fadeIn(keyframes {
                                            durationMillis = 500
                                        }),
                                        exit = fadeOut(keyframes {
                                            durationMillis = 300
                                        }),
                                        visible = state.imageBitmap != null
                                    ) {

                                        var lastEventTime by remember {
                                            mutableLongStateOf(Long.MIN_VALUE)
                                        }

                                        Box(
                                            Modifier
                                                .fillMaxHeight()
                                                .aspectRatio(1 / 1f)
                                                .then(
                                                    if (state.captureMode == IdCaptureMode.ID_FRONT) {
                                                        Modifier
                                                            .background(
                                                                IncodeTheme.Color.overlay(),
                                                                shape = MaterialTheme.shapes.medium
                                                            )
                                                            .border(
                                                                width = 2.dp,
                                                                color = IncodeTheme.Color.frame(),
                                                                shape = MaterialTheme.shapes.medium,
                                                            )
                                                    } else {
                                                        Modifier
                                                    }
                                                )
                                                .combinedClickable(
                                                    onClick = {},
                                                    onDoubleClick = {},
                                                    onLongClick = {
                                                        lastEventTime =
                                                            SystemClock.elapsedRealtime()
                                                        onEvent(IdCaptureUiEvent.SmallPreviewClick)
                                                    },
                                                )
                                        )
                                    }
                                }
                            }
                        }

                        // isBackSide is true for every mode except ID_FRONT, including the
                        // ID_SECOND modes.
                        QualityBox(
                            qualityResult = state.qualityResult,
                            isBackSide = state.captureMode != IdCaptureMode.ID_FRONT,
                        )
                    }
                }
            }
        }

        is IdCaptureUiState.Compressing -> {

            // Remembered per entry into this branch, so it starts true each time. The progress
            // bar's callback and the hubFinishing effect change it, and a false value starts the
            // delayed finish below.
            var showCircle by remember {
                mutableStateOf(true)
            }

            // The empty handler consumes system back presses while this branch is composed, so
            // back cannot leave during compression.
            BackHandler {}

            // A full-size black layer at 90% alpha. It is emitted before the column, so in a
            // stacking parent the column draws above it.
            Box(
                modifier = Modifier
                    .clip(RectangleShape)
                    .clipToBounds()
                    .background(
                        Color.Black.copy(alpha = 0.9f)
                    )
                    .fillMaxSize()
            )

            // Equal weighted spacers above and below center the hint and frame vertically.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Spacer(modifier = Modifier.weight(1f))

                HintBox(hint = hint, visible = hintVisible.value)

                // Uses the same 44 dp padding, full width, 1.58 ratio and frame border as the
                // capture shooter frame, and holds the progress circle.
                Box(
                    modifier = Modifier
                        .padding(start = 44.dp, end = 44.dp)
                        .fillMaxWidth()
                        .aspectRatio(1.58f)
                        .border(
                            width = 2.dp,
                            color = IncodeTheme.Color.frame(),
                            shape = MaterialTheme.shapes.medium,
                        ),
                ) {
                    // Indeterminate style with a 2500 ms duration. Whatever Boolean the bar
                    // reports is copied into showCircle, which drives the finish effect.
                    CircularProgressBar(
                        percentage = 0f,
                        number = 100,
                        radius = 48.dp,
                        strokeWidth = 5.dp,
                        duration = 5,
                        style = ProgressBarStyle.Indeterminate(duration = 2500L)
                    ) {
                        showCircle = it
                    }
                }

                Spacer(modifier = Modifier.weight(1f))
            }

            // Keyed on the flag's value, so it reruns when hubFinishing flips. Whenever it sees
            // true, on entry or later, it hides the circle and the finish countdown begins.
            LaunchedEffect(
                key1 = hubFinishing.value,
                block = {
                    if (hubFinishing.value) showCircle = false
                }
            )

            // Runs once on entering Compressing with showCircle true, then again each time
            // showCircle changes. The finish is sent only 700 ms after the circle has been hidden.
            // If showCircle flips again or the state leaves Compressing during the delay, the
            // effect is cancelled and that OnCompressingFinished is never sent.
            LaunchedEffect(
                key1 = showCircle,
                block = {
                    if (!showCircle) {
                        delay(700L)
                        // The effect block is captured when it launches, so state.data comes from
                        // the Compressing state current at that moment, even if a new state
                        // arrives during the delay.
                        onEvent(IdCaptureUiEvent.OnCompressingFinished(state.data))
                    }
                }
            )

            // Keyed on Unit, so it runs once per entry into this branch and not on later
            // recompositions while compressing.
            LaunchedEffect(Unit) { hubShown.value = true }
        }
    }
}

/**
 * Draws a full-width band whose top padding and height come from pixel values. It centers a 92 by
 * 88 dp frame-colored rounded box showing interval in the counter style at 50 sp.
 */
@Composable
private fun ShooterCounter(
    interval: Int,
    heightSize: Size,
) {
    // topOffsetPx() gives the top padding and heightSize.height gives the height, both in pixels.
    // The box is centered in that band below the offset.
    Box(
        modifier = Modifier
            .padding(top = pxToDp(topOffsetPx()))
            .height(pxToDp(heightSize.height))
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(width = 92.dp, height = 88.dp)
                .background(IncodeTheme.Color.frame(), shape = RoundedCornerShape(14.dp))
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
 * Composable only because it reads LocalDensity. toDp divides pixels by the current density: for
 * example, 300 px at density 3 gives 100 dp.
 */
@Composable
fun pxToDp(px: Float): Dp = with(LocalDensity.current) { px.toDp() }
