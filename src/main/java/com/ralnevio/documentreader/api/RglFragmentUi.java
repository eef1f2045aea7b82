/*
 * Drives a camera-scanning overlay for a document reader. It is a Fragment that picks one of three
 * layouts by orientation, sizes and draws a guide frame with a matching mask, shows status texts,
 * buttons and device icons, and plays assist, flip, blink and hologram animations. The host
 * activity is cast to UICallbacks in onAttach and receives button ids, touch events, readiness and
 * animation start/stop notices. onViewCreated looks up every view, sets isViewCreated and calls
 * onUiReady, and most public setters do nothing before that point. The plain configuration setters
 * only store values that drawFrame and the animation methods read later, so they must be called
 * before drawFrame to take effect.
 */
package com.ralnevio.documentreader.api;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import com.dynatrace.android.callback.Callback;
import com.ralnevio.common.enums.LayoutOrientation;
import com.ralnevio.documentreader.api.results.DocumentReaderScenarioFull;
import com.ralnevio.documentreader.api.utils.DrawRectangleView;
import com.ralnevio.documentreader.api.utils.PreviewMaskView;

/**
 * Ties lifecycle callbacks, which look up the views and wire the listeners, to public methods that
 * the host calls to reconfigure the overlay while scanning.
 */
public class RglFragmentUi extends Fragment {

    /**
     * Shared lock for the writes to mPageTurning made at the start and end of a flip animation.
     */
    private static final Object mutex = new Object();

    /**
     * Width-to-height ratio used by the "document" frame mode in portrait: a 1000 px wide overlay
     * gives a frame height of 1000 / 1.42, which truncates to 704 before spacing is subtracted.
     */
    private static final double DOCUMENT_PORTRAIT = 1.42;
    /**
     * Width-to-height ratio used by the "document" frame mode in non-zero orientations, where
     * width is derived from height: 600 * 1.59 gives 954.
     */
    private static final double DOCUMENT_LANDSCAPE = 1.59;

    /**
     * Passed to the focus view as its fade delay; the method's documentation describes this as one
     * second.
     */
    private static final int SCREEN_CLEAR_DELAY = 1000;

    //preview
    private DocumentReaderScenarioFull mSelectedScenario;
    /**
     * Frame drawing settings filled by the setters below. frameWidth and frameHeight come from
     * setCameraPreviewSize, and the mCalculated pair is the last frame size produced by drawFrame,
     * which showAssistAnimation reads to scale its image. cameraFrameShapeType starts at 1, so
     * corner brackets are drawn unless a setter changes it.
     */
    private int mCameraFrameBorderWidth, cameraFrameLineLength, cameraFrameShapeType = 1, mCalculatedFrameWidth, mCalculatedFrameHeight, frameWidth, frameHeight;
    /**
     * The overlay size is cached on the first drawFrame that sees a non-zero measurement and is
     * not re-read afterwards. The two visibility fields remember the last visibility requested for
     * each status line so that setMessageText can reapply it.
     */
    private int mOverlayFrameViewWidth, mOverlayFrameViewHeight, mCameraFrameOffsetWidth, mMainTextStatusVisibility, mMessageTextStatusVisibility;
    /**
     * Each multiplier becomes a ConstraintLayout vertical bias of multiplier * 0.5, so 1.0 centres
     * a view and 0.4 gives 0.2. For the status lines, a value above 0 also selects the floating
     * TextView over the fixed one.
     */
    private double mCameraFrameVerticalPositionMultiplier, statusPositionMultiplier, resultStatusPositionMultiplier, customStatusPositionMultiplier;
    /**
     * isViewCreated guards almost every view access. mPageTurning is true while a flip runs and
     * blocks showAssistAnimation.
     */
    private boolean isViewCreated, mPageTurning, mIsDoublePageSpread = false, isFullScreenPreview;
    /**
     * The radius defaults to 10 and is used for both the rounded rectangle and the curves of the
     * bracket path. The spacing is read from resources in onAttach and subtracted twice from each
     * frame dimension.
     */
    private float mCornerRadius = 10, reg_frame_spacing;
    private DrawRectangleView mOverlayFocusView;
    private Paint.Cap cameraFrameLineCap;
    private RelativeLayout mOverlayFrameView, uiAnimationView;
    private Drawable customDrawable;
    private ImageView batteryIv, bleStateIv;
    private TextView mFloatingMessageStatusTv, mMessageStatusTv, mFloatingMainStatusTv, mMainStatusTv, mMetaDataTv, mCustomStatusTv;
    private ProgressBar mProgressBar;
    private ConstraintLayout mPreviewLayout;
    private UICallbacks mCallbacks;
    private PreviewMaskView mPreviewMaskView;


    //animations
    private ImageView mHoloAnimationIv, mFlipInAnimationIv, mFlipOutAnimationIv, mSlideInAnimationIv, mBackgroundIv;

    /**
     * Shifted only in full-screen preview mode by drawFrame: in orientation 0 it is placed under
     * the fixed main status text.
     */
    private Guideline guideLine;
    private LinearLayout mPoweredBy;
    /**
     * Replaced by a new set on every showHologramAnimation call after the old one and its children
     * are cancelled.
     */
    private AnimatorSet mHoloAnimationSet = new AnimatorSet();

    //buttons
    private ImageButton mLightBtn, mCloseBtn, mCaptureBtn, mChangeFrameBtn, mCameraSwapBtn, mSkipPageBtn;

    //multipage
    private int multipageButtonBackgroundColor;

    //orientation
    private int orientation, autoFocusX, autoFocusY, rootWidth, rootHeight, rootLeft, rootRight, rootBottom, rootTop;

    /**
     * Runs before the view exists; the host activity must implement UICallbacks, or the cast
     * throws ClassCastException.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mCallbacks = (UICallbacks) getActivity();
        reg_frame_spacing = getResources().getDimension(R.dimen.reg_frame_spacing);
    }

    /**
     * Reads the host's root geometry and orientation from the arguments. With no arguments, every
     * value stays 0, which means the portrait layout and no rotation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            orientation = args.getInt("Orientation", 0);
            rootWidth = args.getInt("Width", 0);
            rootHeight = args.getInt("Height", 0);
            rootBottom = args.getInt("Bottom", 0);
            rootLeft = args.getInt("Left", 0);
            rootRight = args.getInt("Right", 0);
            rootTop = args.getInt("Top", 0);
        }
    }

    /**
     * Orientation 2 uses the right-landscape layout, 1 the left one, and anything else the
     * portrait layout. The root view is rotated by the negative degree value of the orientation.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layout = R.layout.ui_layout;
        if (orientation == 2)
            layout = R.layout.ui_layout_land_right;
        else if (orientation == 1)
            layout = R.layout.ui_layout_land_left;
        View view = inflater.inflate(layout, container, false);
        view.setRotation(-LayoutOrientation.getDegreeValue(orientation));
        // In a rotated state, the params swap the root width and height, so a 1080x1920 root gets
        // a 1920x1080 view. Centring that view and then rotating it makes it cover the same area.
        // The top and bottom insets become left and right margins.
        if (orientation != 0) {
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(rootHeight, rootWidth);
            int offset = (int) (Math.abs(rootHeight - rootWidth) / (double) 2);
            param.setMargins(rootTop, 0, rootBottom, 0);
            param.addRule(RelativeLayout.CENTER_IN_PARENT);
            view.setLayoutParams(param);
        }
        return view;
    }

    /**
     * Drops the callback reference; every callback use first copies mCallbacks into a local and
     * checks it for null, so events arriving after detach are ignored.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    /**
     * Listeners are attached here rather than in onViewCreated; the fields they use were assigned
     * by onViewCreated, which the fragment lifecycle runs first.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onResume() {
        super.onResume();
        mSkipPageBtn.setOnClickListener(UiButtonClickListener);
        mLightBtn.setOnClickListener(UiButtonClickListener);
        mCloseBtn.setOnClickListener(UiButtonClickListener);
        mCaptureBtn.setOnClickListener(UiButtonClickListener);
        mChangeFrameBtn.setOnClickListener(UiButtonClickListener);
        mCameraSwapBtn.setOnClickListener(UiButtonClickListener);
        // Clears any focus rectangle left from before the pause by drawing it transparent.
        mOverlayFocusView.setDrawingColor(Color.TRANSPARENT);
        mOverlayFocusView.invalidate();
        mOverlayFocusView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                autoFocusX = (int) event.getX();
                autoFocusY = (int) event.getY();
                UICallbacks callbacks = mCallbacks;
                if (callbacks != null) callbacks.onFragmentTouchEvent(event);
                return true;
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        uiAnimationView = view.findViewById(R.id.uiAnimationView);

        mProgressBar = view.findViewById(R.id.loadingPb);
        mMainStatusTv = view.findViewById(R.id.mainStatusTv);
        mMessageStatusTv = view.findViewById(R.id.currentStatusTv);
        mFloatingMainStatusTv = view.findViewById(R.id.floatingMainStatusTv);
        mFloatingMessageStatusTv = view.findViewById(R.id.floatingCurrentStatusTv);
        mCustomStatusTv = view.findViewById(R.id.customStatusTv);
        // Posted so that it runs after layout. The floating texts are positioned from the
        // multipliers as they stand when the runnable executes; changing a multiplier later does
        // not move them again.
        view.post(new Runnable() {
            @Override
            public void run() {
                ConstraintLayout.LayoutParams mainLayoutParams = (ConstraintLayout.LayoutParams) mFloatingMainStatusTv.getLayoutParams();
                // Example: statusPositionMultiplier 1.2 gives a bias of 0.6, slightly below
                // centre.
                mainLayoutParams.verticalBias = (float) (statusPositionMultiplier * 50 / 100);
                mFloatingMainStatusTv.setLayoutParams(mainLayoutParams);

                ConstraintLayout.LayoutParams resultLayoutParams = (ConstraintLayout.LayoutParams) mFloatingMessageStatusTv.getLayoutParams();
                resultLayoutParams.verticalBias = (float) (resultStatusPositionMultiplier * 50 / 100);
                mFloatingMessageStatusTv.setLayoutParams(resultLayoutParams);

                ConstraintLayout.LayoutParams customLayoutParams = (ConstraintLayout.LayoutParams) mCustomStatusTv.getLayoutParams();
                customLayoutParams.verticalBias = (float) (customStatusPositionMultiplier * 50 / 100);
                mCustomStatusTv.setLayoutParams(customLayoutParams);
            }
        });
        mFlipOutAnimationIv = view.findViewById(R.id.flipOutAnimation);
        mFlipInAnimationIv = view.findViewById(R.id.flipInAnimation);
        mSlideInAnimationIv = view.findViewById(R.id.assistAnimationIv);
        mBackgroundIv = view.findViewById(R.id.customFrameDrawable);
        mHoloAnimationIv = view.findViewById(R.id.hologramAnimationIv);

        mLightBtn = view.findViewById(R.id.lightBtn);
        mCloseBtn = view.findViewById(R.id.exitBtn);
        mCaptureBtn = view.findViewById(R.id.captureBtn);
        mChangeFrameBtn = view.findViewById(R.id.changeFrameBtn);
        mCameraSwapBtn = view.findViewById(R.id.swapCameraBtn);
        mSkipPageBtn = view.findViewById(R.id.skipPageBtn);

        mOverlayFocusView = view.findViewById(R.id.overlayFocusView);
        mOverlayFrameView = view.findViewById(R.id.overlayFrameView);
        mPreviewLayout = view.findViewById(R.id.previewLayout);
        mPreviewMaskView = view.findViewById(R.id.previewMaskView);

        batteryIv = view.findViewById(R.id.batteryIv);
        bleStateIv = view.findViewById(R.id.bleStateIv);

        mPoweredBy = view.findViewById(R.id.regulaLogoLayout);
        mMetaDataTv = view.findViewById(R.id.metaDataLabel);

        guideLine = view.findViewById(R.id.uiGuideLine);

        // Set before onUiReady so that the host can call the guarded setters from inside that
        // callback.
        isViewCreated = true;

        UICallbacks callbacks = mCallbacks;
        if (callbacks != null) callbacks.onUiReady();
    }

    /**
     * This method draws an auto-focus frame.
     * The rectangle will be holding for 1 second on the last touched position, and fading out after that
     *
     * @param color the color of a rectangle
     * @param size  the size of a rectangle
     */
    public void drawAutoFocusRect(int color, int size, boolean animate) {
        // Uses the coordinates stored by the touch listener, so the square is drawn at the last
        // touch point, or at 0,0 if nothing has been touched yet. The same size is passed for
        // width and height.
        mOverlayFocusView.setFadeAfter(SCREEN_CLEAR_DELAY);
        mOverlayFocusView.setStrokeWidth(4);
        mOverlayFocusView.setDrawingColor(color);
        mOverlayFocusView.drawRect(autoFocusX, autoFocusY, size, size, animate);
    }

    /**
     * This method draws a visual document frame to help a user properly position the document for the camera
     * of the device running the app, before performing automatic capture
     *
     * @param lineColor        颜色的边框
     * @param ratioSide        "id1" - frame with the aspect ratio of the selected scenario <br/>
     *                         "max" or "none" - the largest frame that fits the preview <br/>
     *                         "document" - frame with fixed document proportions
     */

    //更新指引框
    public void drawFrame(final String ratioSide, final int lineColor) {
        // Does nothing until the views exist. All work that depends on measured sizes is posted to
        // run after layout.
        if (!isViewCreated) return;

        // In full-screen preview, the guideline bounds the area used for the frame: under the main
        // status text in portrait (read after layout), at the start edge for orientation 2, and at
        // the end edge otherwise.
        if (isFullScreenPreview && guideLine != null) {
            if (orientation == 0) {
                mMainStatusTv.post(new Runnable() {
                    @Override
                    public void run() {
                        guideLine.setGuidelineBegin(mMainStatusTv.getBottom());
                    }
                });
            } else if (orientation == 2) {
                guideLine.setGuidelineBegin(0);
            } else {
                guideLine.setGuidelineEnd(0);
            }
        }

        mOverlayFrameView.post(new Runnable() {
            @Override
            public void run() {

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mOverlayFrameView.getLayoutParams();

                // Caches the overlay size once. Later calls reuse it even if the view has since
                // been resized by an earlier drawFrame.
                if (mOverlayFrameViewWidth == 0 || mOverlayFrameViewHeight == 0) {
                    mOverlayFrameViewWidth = mOverlayFrameView.getWidth();
                    mOverlayFrameViewHeight = mOverlayFrameView.getHeight();
                }

                int width = 0;
                int height = 0;

                // Picks raw frame dimensions by mode, each capped by the overlay and the preview
                // size; preview width and height are crossed in non-zero orientations. Any other
                // string leaves both values at 0 before spacing is subtracted.
                switch (ratioSide) {
                    case "id1":
                        double aspectRatio;
                        if (orientation == 0) {
                            // Fits by width, then by height. With an overlay 1080 wide, a preview
                            // width of 1000 and aspect 1.5, the width is 1000 and the height 666;
                            // if the height cap is 600, the height becomes 600 and the width 900.
                            width = Math.min(mOverlayFrameViewWidth, frameWidth);
                            aspectRatio = ProxyParamsCustomization.cameraFramePortraitAspectRatio(ratioSide, mIsDoublePageSpread, mSelectedScenario);
                            height = (int) (width / aspectRatio);
                            if (height > Math.min(mOverlayFrameViewHeight, frameHeight)) {
                                height = Math.min(mOverlayFrameViewHeight, frameHeight);
                                width = (int) (height * aspectRatio);
                            }
                        } else {
                            // In a rotated layout the long side runs along the view's height, so
                            // the fit starts from the height and the aspect ratio multiplies it to
                            // give the width.
                            aspectRatio = ProxyParamsCustomization.cameraFrameLandscapeAspectRatio(ratioSide, mIsDoublePageSpread, mSelectedScenario);
                            height = Math.min(mOverlayFrameViewHeight, frameWidth);
                            width = (int) (height * aspectRatio);
                            if (width > Math.min(mOverlayFrameViewWidth, frameHeight)) {
                                width = Math.min(mOverlayFrameViewWidth, frameHeight);
                                height = (int) (width / aspectRatio);
                            }
                        }
                        break;

                    case "none":
                        if (orientation == 0) {
                            width = Math.min(mOverlayFrameViewWidth, frameWidth);
                            height = Math.min(mOverlayFrameViewHeight,
                                    frameHeight);
                        } else {
                            width = Math.min(mOverlayFrameViewWidth, frameHeight);
                            height = Math.min(mOverlayFrameViewHeight, frameWidth);
                        }
                        break;

                    case "max":
                        if (orientation == 0) {
                            width = Math.min(mOverlayFrameViewWidth, frameWidth);
                            height = Math.min(mOverlayFrameViewHeight, frameHeight);
                        } else {
                            width = Math.min(mOverlayFrameViewWidth, frameHeight);
                            height = Math.min(mOverlayFrameViewHeight, frameWidth);
                        }
                        break;

                    case "document":
                        if (orientation == 0) {
                            width = Math.min(mOverlayFrameViewWidth, frameWidth);
                            height = (int) (mOverlayFrameViewWidth / DOCUMENT_PORTRAIT);
                        } else {
                            height = Math.min(mOverlayFrameViewHeight, frameWidth);
                            width = (int) (height * DOCUMENT_LANDSCAPE);
                        }
                        break;
                }

                // Spacing is subtracted from both sides of each dimension. The horizontal offset
                // is applied only in portrait, so with a spacing of 16 and an offset of 20, a
                // width of 900 becomes 828.
                width = (int) (width - 2 * reg_frame_spacing);

                if (orientation == 0) width = width - 2 * mCameraFrameOffsetWidth;
                height = (int) (height - 2 * reg_frame_spacing);

                layoutParams.width = width;
                // Kept so that showAssistAnimation can scale its image to the frame without
                // re-measuring.
                mCalculatedFrameWidth = width;
                layoutParams.height = height;
                mCalculatedFrameHeight = height;

                //set frame vertical position
                layoutParams.verticalBias = ((orientation) != 0 || ratioSide.equals("max"))
                        ? 0.5f : (float) (mCameraFrameVerticalPositionMultiplier * 50 / 100);

                mOverlayFrameView.setLayoutParams(layoutParams);

                // Reads a flag from the shared reader instance's initialization response on every
                // redraw.
                if (DocumentReader.Instance().initializationResponse.isShowLogo()) mPoweredBy.setVisibility(View.VISIBLE);

                //drawer
                float[] radii = {
                        mCornerRadius, mCornerRadius,
                        mCornerRadius, mCornerRadius,
                        mCornerRadius, mCornerRadius,
                        mCornerRadius, mCornerRadius};
                Shape frameShape = null;

                // 0 - rounded rectangle, 1 - corner brackets
                switch (cameraFrameShapeType) {
                    case 0:
                        frameShape = new RoundRectShape(radii, null, radii);
                        break;
                    case 1:
                        // Draws four disconnected corner brackets, each a straight segment of
                        // cameraFrameLineLength, a quarter curve of mCornerRadius, and a second
                        // segment. The path coordinates use the final width and height so that
                        // they span the frame exactly.
                        Path cameraFrameShape = new Path();
                        cameraFrameShape.moveTo(0, cameraFrameLineLength + mCornerRadius);
                        cameraFrameShape.rLineTo(0, -cameraFrameLineLength);
                        cameraFrameShape.quadTo(0, 0, mCornerRadius, 0);
                        cameraFrameShape.rLineTo(cameraFrameLineLength, 0);

                        cameraFrameShape.moveTo(cameraFrameLineLength + mCornerRadius, height);
                        cameraFrameShape.rLineTo(-cameraFrameLineLength, 0);
                        cameraFrameShape.quadTo(0, height, 0, height - mCornerRadius);
                        cameraFrameShape.rLineTo(0, -cameraFrameLineLength);

                        cameraFrameShape.moveTo(width - cameraFrameLineLength - mCornerRadius, 0);
                        cameraFrameShape.rLineTo(cameraFrameLineLength, 0);
                        cameraFrameShape.quadTo(width, 0, width, mCornerRadius);
                        cameraFrameShape.rLineTo(0, cameraFrameLineLength);

                        cameraFrameShape.moveTo(width - cameraFrameLineLength - mCornerRadius, height);
                        cameraFrameShape.rLineTo(cameraFrameLineLength, 0);
                        cameraFrameShape.quadTo(width, height, width, height - mCornerRadius);
                        cameraFrameShape.rLineTo(0, -cameraFrameLineLength);

                        // The PathShape's standard size equals the drawn size, so the path is not
                        // rescaled when the drawable is set to the frame bounds.
                        frameShape = new PathShape(cameraFrameShape, width, height);
                        break;
                }

                ShapeDrawable frameDrawable = new ShapeDrawable(frameShape);
                Paint frameDrawablePaint = frameDrawable.getPaint();
                if (cameraFrameLineCap != null) frameDrawablePaint.setStrokeCap(cameraFrameLineCap);
                frameDrawablePaint.setColor(lineColor);
                frameDrawablePaint.setStyle(Paint.Style.STROKE);
                frameDrawablePaint.setStrokeWidth(mCameraFrameBorderWidth);

                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{frameDrawable});
                // A stroke is centred on its path, so insetting by half the stroke width keeps it
                // inside the view. Integer division means a 5 px stroke is inset by 2.
                int halfOfStroke = mCameraFrameBorderWidth / 2;
                layerDrawable.setLayerInset(0, halfOfStroke, halfOfStroke, halfOfStroke, halfOfStroke);
                // In "none" mode the background is cleared, but the frame size and the mask are
                // still updated.
                if (!ratioSide.equals("none"))
                    mOverlayFrameView.setBackground(layerDrawable);
                else
                    mOverlayFrameView.setBackground(null);

                mPreviewMaskView.setRadius(radii);
                // The listener removes itself after the first layout change, so each drawFrame
                // call produces exactly one mask update, made once the new params have been laid
                // out.
                mOverlayFrameView.addOnLayoutChangeListener(mOverlayFrameViewListener);

                // The custom image is reapplied on each redraw; an exception is printed and does
                // not stop the frame from being drawn.
                try {
                    mBackgroundIv.setImageDrawable(customDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the frame's visible rectangle in the preview layout's coordinates, or null before
     * the views exist. The mask and the hologram sizing both rely on these coordinates.
     */
    public Rect getClippedFrameRect() {
        if (!isViewCreated || mOverlayFrameView == null || mPreviewLayout == null) return null;

        Rect rect = new Rect();
        mOverlayFrameView.getDrawingRect(rect);
        mPreviewLayout.offsetDescendantRectToMyCoords(mOverlayFrameView, rect);
        return rect;
    }

    /**
     * Same functionality as click on system flash toggle button on screen
     */
    public void lightButtonCallOnClick() {
        // Simulates a tap on the flash button, so the host receives the same onButtonClicked id as
        // for a real tap.
        if (!isViewCreated) return;

        mLightBtn.callOnClick();
    }

    /**
     * A single listener shared by all six buttons; the host tells them apart by view id. The
     * Callback enter and exit calls bracket the dispatch, and the finally block makes the exit
     * call run even if the host throws.
     */
    private View.OnClickListener UiButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Callback.onClick_enter(v);
            try {
                UICallbacks callbacks = mCallbacks;
                if (callbacks != null) callbacks.onButtonClicked(v.getId());
            } finally {
                Callback.onClick_exit();
            }
        }
    };

    /**
     * Updates the mask once the frame has been laid out at its new size, then unregisters itself
     * so that later layout passes do not recompute it.
     */
    private final View.OnLayoutChangeListener mOverlayFrameViewListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            mPreviewMaskView.setRect(getClippedFrameRect());
            mPreviewMaskView.invalidate();
            mOverlayFrameView.removeOnLayoutChangeListener(mOverlayFrameViewListener);
        }
    };

    /**
     * Sets background mask alpha level
     *
     * @param alpha 0 - transparent
     *              1 - fully opaque
     */
    public void setBackgroundMaskAlpha(@FloatRange(from = 0.0, to = 1.0) float alpha) {
        // Maps 0 to 1 onto 0 to 255 by truncation, so 0.5 becomes 127. This method is safe to call
        // before onViewCreated only in that it checks the mask view for null.
        if (mPreviewMaskView != null) mPreviewMaskView.setBackgroundMaskAlpha((int) (alpha * 255));
    }

    public void setBatteryVisible(boolean visible) {
        if (!isViewCreated) return;

        batteryIv.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setBleStateColor(int color) {
        if (!isViewCreated) return;

        bleStateIv.setColorFilter(color);
    }

    public void setBleUiVisible(boolean visible) {
        if (!isViewCreated) return;

        bleStateIv.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Stored only; drawFrame applies it on its next run.
     */
    public void setBorderBackgroundImage(Drawable drawable) {
        this.customDrawable = drawable;
    }

    public void setCameraFrameBorderWidth(int width) {
        mCameraFrameBorderWidth = width;
    }

    public void setCameraFrameCornerRadius(float radius) {
        this.mCornerRadius = radius;
    }

    public void setCameraFrameLineCap(Paint.Cap cap) {
        this.cameraFrameLineCap = cap;
    }

    public void setCameraFrameLineLength(int length) {
        this.cameraFrameLineLength = length;
    }

    public void setCameraFrameOffsetWidth(int width) {
        this.mCameraFrameOffsetWidth = width;
    }

    public void setCameraFrameShapeType(int type) {
        this.cameraFrameShapeType = type;
    }

    public void setCameraFrameVerticalPositionMultiplier(double camera_frame_vertical_position_multiplier) {
        this.mCameraFrameVerticalPositionMultiplier = camera_frame_vertical_position_multiplier;
    }

    /**
     * Stores the preview size as portrait width and height. When the given orientation differs
     * from the degree value of orientation 0, w and h are swapped, so 1920x1080 becomes 1080 wide
     * and 1920 high.
     */
    public void setCameraPreviewSize(int Orientation, int w, int h) {
        if (Orientation != LayoutOrientation.getDegreeValue(0)) {
            this.frameWidth = h;
            this.frameHeight = w;
        } else {
            this.frameWidth = w;
            this.frameHeight = h;
        }
    }

    public void setCameraSwapBtnImageDrawable(Drawable drawable) {
        if (!isViewCreated) return;

        mCameraSwapBtn.setImageDrawable(drawable);
    }

    public void setCameraSwapBtnVisible(boolean visible) {
        if (!isViewCreated) return;

        (visible ? mCameraSwapBtn : mCameraSwapBtn).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setCaptureBtnEnable(boolean enable) {
        if (!isViewCreated) return;

        mCaptureBtn.setEnabled(enable);
    }

    public void setCaptureBtnImageDrawable(Drawable drawable) {
        if (!isViewCreated) return;

        mCaptureBtn.setImageDrawable(drawable);
    }

    public void setCaptureBtnVisible(boolean visible) {
        if (!isViewCreated) return;

        (visible ? mCaptureBtn : mCaptureBtn).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setChangeFrameBtnImageDrawable(Drawable drawable) {
        if (!isViewCreated) return;

        mChangeFrameBtn.setImageDrawable(drawable);
    }

    public void setChangeFrameBtnVisible(boolean visible) {
        if (!isViewCreated) return;

        (visible ? mChangeFrameBtn : mChangeFrameBtn).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setCloseBtnImageDrawable(Drawable drawable) {
        if (!isViewCreated) return;

        mCloseBtn.setImageDrawable(drawable);
    }

    public void setCloseBtnVisible(boolean visible) {
        if (!isViewCreated) return;

        (visible ? mCloseBtn : mCloseBtn).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setCloseButtonEnable(boolean enable) {
        if (!isViewCreated) return;

        mCloseBtn.setEnabled(enable);
    }

    public void setCustomStatusPositionMultiplier(double multiplier) {
        this.customStatusPositionMultiplier = multiplier;
    }

    /**
     * A null text hides the custom status view and leaves its old text in place; any other text
     * replaces the content and shows it.
     */
    public void setCustomStatusText(SpannableString text) {
        if (!isViewCreated) return;

        View customTv = mCustomStatusTv;

        if (text != null) {
            mCustomStatusTv.setText(text);
            customTv = mCustomStatusTv;
        }

        customTv.setVisibility(text == null ? View.INVISIBLE : View.VISIBLE);
    }

    public void setDoublePageSpread(boolean isDoublePageSpread) {
        this.mIsDoublePageSpread = isDoublePageSpread;
    }

    public void setIsFullScreenPreview(boolean isFullScreenPreview) {
        this.isFullScreenPreview = isFullScreenPreview;
    }

    public void setLightBtnImageDrawable(Drawable drawable) {
        if (!isViewCreated) return;

        mLightBtn.setImageDrawable(drawable);
    }

    public void setLightBtnVisible(boolean visible) {
        if (!isViewCreated) return;

        (visible ? mLightBtn : mLightBtn).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setLightButtonEnable(boolean enable) {
        if (!isViewCreated) return;

        mLightBtn.setEnabled(enable);
    }

    /**
     * Tints both the fixed and the floating TextView of the chosen line, so switching the
     * multiplier later keeps the colour. SRC mode replaces the background's pixels with the given
     * colour.
     */
    public void setMessageBackColor(boolean isMainStatus, int color) {
        if (!isViewCreated) return;

        TextView statusView = null;

        if (isMainStatus) {
            mMainStatusTv.getBackground().setColorFilter(color, PorterDuff.Mode.SRC);
            statusView = mFloatingMainStatusTv;
        } else {
            mMessageStatusTv.getBackground().setColorFilter(color, PorterDuff.Mode.SRC);
            statusView = mFloatingMessageStatusTv;
        }

        statusView.getBackground().setColorFilter(color, PorterDuff.Mode.SRC);
    }

    /**
     * The text colour is applied to both TextViews of the chosen line for the same reason.
     */
    public void setMessageColor(boolean isMainStatus, int textColor) {
        if (!isViewCreated) return;

        TextView statusView = null;

        if (isMainStatus) {
            mMainStatusTv.setTextColor(textColor);
            statusView = mFloatingMainStatusTv;
        } else {
            mMessageStatusTv.setTextColor(textColor);
            statusView = mFloatingMessageStatusTv;
        }
        statusView.setTextColor(textColor);

    }

    /**
     * The size is in scale-independent pixels, applied to both TextViews of the chosen line.
     */
    public void setMessageSize(boolean isMainStatus, int size) {
        if (!isViewCreated) return;

        TextView statusView = null;

        if (isMainStatus) {
            mMainStatusTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            statusView = mFloatingMainStatusTv;
        } else {
            mMessageStatusTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            statusView = mFloatingMessageStatusTv;
        }
        statusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Writes the text to both views of the chosen line and then reapplies the last stored
     * visibility, so showing new text never overrides a visibility the host hid. The message line
     * is brought to the front so that it draws above its siblings.
     */
    public void setMessageText(boolean isMainStatus, String text) {
        if (!isViewCreated) return;

        int statusVisibility = 0;

        if (isMainStatus) {
            mMainStatusTv.setText(text);
            mFloatingMainStatusTv.setText(text);
            statusVisibility = mMainTextStatusVisibility;
        } else {
            mMessageStatusTv.bringToFront();
            mMessageStatusTv.setText(text);
            mFloatingMessageStatusTv.bringToFront();
            mFloatingMessageStatusTv.setText(text);
            statusVisibility = mMessageTextStatusVisibility;
        }

        setMessageVisibility(isMainStatus, statusVisibility);
    }

    public void setMessageTypeface(boolean isMainStatus, Typeface typeface) {
        if (!isViewCreated) return;

        TextView statusView = null;

        if (isMainStatus) {
            mMainStatusTv.setTypeface(typeface);
            statusView = mFloatingMainStatusTv;
        } else {
            mMessageStatusTv.setTypeface(typeface);
            statusView = mFloatingMessageStatusTv;
        }
        statusView.setTypeface(typeface);
    }

    /**
     * Records the requested visibility, hides both variants, then shows only one: the floating
     * view when the line's multiplier is above 0, otherwise the fixed view.
     */
    public void setMessageVisibility(boolean isMainStatus, int visibility) {
        if (!isViewCreated) return;

        TextView statusView = null;

        if (isMainStatus) {
            mMainTextStatusVisibility = visibility;
            mFloatingMainStatusTv.setVisibility(View.INVISIBLE);
            mMainStatusTv.setVisibility(View.INVISIBLE);
            statusView = statusPositionMultiplier > 0 ? mFloatingMainStatusTv : mMainStatusTv;
        } else {
            mMessageTextStatusVisibility = visibility;
            // For the message line, the visibility is still recorded but nothing is changed while
            // the floating text is empty; the next setMessageText applies the stored value.
            if (mFloatingMessageStatusTv.getText().toString().isEmpty()) return;
            mFloatingMessageStatusTv.setVisibility(View.INVISIBLE);
            mMessageStatusTv.setVisibility(View.INVISIBLE);
            statusView = resultStatusPositionMultiplier > 0 ? mFloatingMessageStatusTv : mMessageStatusTv;
        }

        statusView.setVisibility(visibility);
    }

    /**
     * Setting any text, including an empty one, also makes the label visible.
     */
    public void setMetaDataText(String text) {
        if (!isViewCreated) return;

        mMetaDataTv.setText(text);
        setMetaDataVisibility(true);
    }

    public void setMetaDataVisibility(boolean visible) {
        if (!isViewCreated) return;
        (visible ? mMetaDataTv : mMetaDataTv).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setMultipageButtonBackgroundColor(int color) {
        multipageButtonBackgroundColor = color;
    }

    /**
     * SRC_ATOP tints only the non-transparent pixels of the spinner drawable.
     */
    public void setProgressBarColor(int color) {
        if (!isViewCreated) return;

        Drawable mProgressDrawable = mProgressBar.getIndeterminateDrawable();
        mProgressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Re-runs the visibility choice so that the message line moves at once between its floating
     * and fixed views.
     */
    public void setResultStatusPositionMultiplier(double multiplier) {
        this.resultStatusPositionMultiplier = multiplier;
        setMessageVisibility(false, mMessageTextStatusVisibility);
    }

    public void setSelectedScenario(DocumentReaderScenarioFull scenario) {
        this.mSelectedScenario = scenario;
    }

    /**
     * Does the same for the main status line.
     */
    public void setStatusPositionMultiplier(double multiplier) {
        this.statusPositionMultiplier = multiplier;
        setMessageVisibility(true, mMainTextStatusVisibility);
    }

    public void setSwapButtonEnable(boolean enable) {
        if (!isViewCreated) return;

        mCameraSwapBtn.setEnabled(enable);
    }

    /**
     * Makes the five toolbar buttons square, sized to the given height. The existing layout params
     * are edited in place without a new setLayoutParams call.
     */
    public void setToolbarHeight(int height) {
        if (!isViewCreated) return;

        mCaptureBtn.getLayoutParams().height = height;
        mCaptureBtn.getLayoutParams().width = height;
        mLightBtn.getLayoutParams().height = height;
        mLightBtn.getLayoutParams().width = height;
        mCameraSwapBtn.getLayoutParams().height = height;
        mCameraSwapBtn.getLayoutParams().width = height;
        mCloseBtn.getLayoutParams().height = height;
        mCloseBtn.getLayoutParams().width = height;
        mChangeFrameBtn.getLayoutParams().height = height;
        mChangeFrameBtn.getLayoutParams().width = height;
    }

    /**
     * Returns false without animating if the views are missing or a flip is in progress; otherwise
     * it notifies the host that an animation is showing and returns true before the animation
     * starts.
     */
    public boolean showAssistAnimation(Drawable drawable, ImageView.ScaleType scaleType, Matrix matrix) {
        if (!isViewCreated) return false;

        if (mPageTurning) return false;

        UICallbacks callbacks = this.mCallbacks;

        if (callbacks != null) callbacks.onAnimationShowing(true);

        mSlideInAnimationIv.setImageDrawable(drawable);
        // A MATRIX scale type is used only together with a non-null matrix; a MATRIX type with a
        // null matrix falls to the else branch and is set without an image matrix.
        if (scaleType != null) {
            if (scaleType == ImageView.ScaleType.MATRIX && matrix != null) {
                mSlideInAnimationIv.setScaleType(ImageView.ScaleType.MATRIX);
                mSlideInAnimationIv.setImageMatrix(matrix);
            } else
                mSlideInAnimationIv.setScaleType(scaleType);
        }

        mSlideInAnimationIv.post(new Runnable() {
            @Override
            public void run() {
                mSlideInAnimationIv.clearAnimation();

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSlideInAnimationIv.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                mSlideInAnimationIv.setLayoutParams(layoutParams);

                // Scales the image towards the frame, clamped between 1.0 and 1.5. For a 600x400
                // frame and a 300x300 image, the ratios are 2.0 and 1.33, so the scale is 1.33;
                // for a frame smaller than the image, the scale stays at 1.0.
                int width = mSlideInAnimationIv.getMeasuredWidth();
                int height = mSlideInAnimationIv.getMeasuredHeight();
                float ratioW = (float) mCalculatedFrameWidth / width;
                float ratioH = (float) mCalculatedFrameHeight / height;
                float ratio = Math.min(ratioW, ratioH);
                ratio = Math.min(ratio, 1.5f);
                ratio = Math.max(ratio, 1.0f);

                PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, ratio);
                PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, ratio);
                ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(mSlideInAnimationIv, scaleX, scaleY);
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mSlideInAnimationIv, View.ALPHA, 0f);
                // Slides in from two view widths to the left, then scales up, then fades out, each
                // step lasting the resource animation time.
                ObjectAnimator receiveAnimator = ObjectAnimator.ofFloat(mSlideInAnimationIv, View.TRANSLATION_X, -1 * 2 * mSlideInAnimationIv.getWidth(), 0);
                receiveAnimator.setDuration(getResources().getInteger(R.integer.reg_scale_anim_time));
                scaleAnimator.setDuration(getResources().getInteger(R.integer.reg_scale_anim_time));
                alphaAnimator.setDuration(getResources().getInteger(R.integer.reg_scale_anim_time));
                alphaAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        UICallbacks callbacks =  mCallbacks;
                        if (callbacks != null) callbacks.onAnimationShowing(false);
                        mSlideInAnimationIv.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                final AnimatorSet set = new AnimatorSet();
                set.playSequentially(receiveAnimator, scaleAnimator, alphaAnimator);
                // The start is delayed by half the animation time. Alpha is reset to 1 because a
                // previous run ended at 0.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSlideInAnimationIv.setAlpha(1f);
                        mSlideInAnimationIv.setVisibility(View.VISIBLE);
                        set.start();
                    }
                }, getResources().getInteger(R.integer.reg_scale_anim_time) / 2);
            }
        });
        return true;
    }

    /**
     * A white flash that fades from full opacity to transparent over 250 ms. It uses a view field
     * directly, so it relies on onViewCreated having run.
     */
    public void showBlinkAnimation() {
        uiAnimationView.setBackgroundColor(Color.WHITE);
        uiAnimationView.setAlpha(1f);
        uiAnimationView.animate().alpha(0.0f).setDuration(250).start();
    }

    /**
     * Turns the card from the source image to the overlay image: the source fades in, then both
     * flip together, then the overlay fades out. The host is told that an animation is showing for
     * the whole sequence.
     */
    public void showFlipAnimation(Drawable source, ImageView.ScaleType sourceScaleType, Matrix sourceMatrix,
                           Drawable overlay, ImageView.ScaleType overlayScaleType, Matrix overlayMatrix) {

        UICallbacks callbacks = mCallbacks;

        if (callbacks != null) callbacks.onAnimationShowing(true);

        // Starts fading out any assist image that is still on screen.
        mSlideInAnimationIv.clearAnimation();
        mSlideInAnimationIv.animate().alpha(0.0f).setDuration(300);

        mFlipOutAnimationIv.setImageDrawable(source);
        mFlipInAnimationIv.setImageDrawable(overlay);

        if (sourceScaleType != null) {
            if (sourceScaleType == ImageView.ScaleType.MATRIX && sourceMatrix != null) {
                mFlipOutAnimationIv.setScaleType(ImageView.ScaleType.MATRIX);
                mFlipOutAnimationIv.setImageMatrix(sourceMatrix);
            } else
                mFlipOutAnimationIv.setScaleType(sourceScaleType);
        }

        if (overlayScaleType != null) {
            if (overlayScaleType == ImageView.ScaleType.MATRIX && overlayMatrix != null) {
                mFlipInAnimationIv.setScaleType(ImageView.ScaleType.MATRIX);
                mFlipInAnimationIv.setImageMatrix(overlayMatrix);
            } else
                mFlipInAnimationIv.setScaleType(overlayScaleType);
        }

        // Setting this makes showAssistAnimation refuse to start until the flip-in animator ends.
        synchronized (mutex) {
            mPageTurning = true;
        }
        // load the animations from xml
        final AnimatorSet flipOut = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.reg_flip_out);
        final AnimatorSet flipIn = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.reg_flip_in);

        flipIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Skips the cleanup if the fragment has been detached mid-animation, because
                // getResources would fail without a host. In that case mPageTurning stays true.
                if (!isAdded()) return;

                synchronized (mutex) {
                    mPageTurning = false;
                }
                mFlipInAnimationIv.animate()
                        .alpha(0.0f)
                        .setDuration(getResources().getInteger(R.integer.reg_card_flip_time_half))
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                UICallbacks callbacks = mCallbacks;
                                if (callbacks != null) callbacks.onAnimationShowing(false);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // The camera distance grows with the screen density, so the 3D rotation looks alike across
        // displays.
        float scale = getResources().getDisplayMetrics().density * getResources().getInteger(R.integer.reg_camera_distance);
        mFlipOutAnimationIv.setCameraDistance(scale);
        mFlipInAnimationIv.setCameraDistance(scale);

        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setFillAfter(true);
        fadeIn.setDuration(getResources().getInteger(R.integer.reg_card_flip_time_half));
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The flip is chained to the end of the fade so that the source is fully visible
                // before it turns. The overlay's alpha is restored to 1 because an earlier flip
                // left it at 0.
                if (!isAdded()) return;

                flipOut.setTarget(mFlipOutAnimationIv);
                flipIn.setTarget(mFlipInAnimationIv);
                flipOut.start();
                mFlipInAnimationIv.setAlpha(1f);
                flipIn.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mFlipOutAnimationIv.setVisibility(View.VISIBLE);
        mFlipOutAnimationIv.startAnimation(fadeIn);
    }

    /**
     * Restarts the tilt hint for a motion state. 1 rocks around X, 2 around Y, 4 and 8 run both
     * axes together over fixed ranges, 0 hides the image, and any other value starts an empty set
     * and shows the image static.
     */
    public void showHologramAnimation(int motionState) {
        // In portrait, the hologram image is made half as wide as the current frame rectangle, so
        // a 900 px frame gives 450 px.
        if (orientation == 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mHoloAnimationIv.getLayoutParams();
            layoutParams.width = getClippedFrameRect().width() / 2;
            mHoloAnimationIv.setLayoutParams(layoutParams);
        }
        setMessageText(false, getString(R.string.strTiltTheDocumentHologram));
        // Cancels the children and then the set, and replaces the set, so the infinite repeats of
        // an earlier state cannot keep running alongside the new one.
        for (Animator animator : mHoloAnimationSet.getChildAnimations()) {
            animator.cancel();
        }
        mHoloAnimationSet.cancel();
        mHoloAnimationSet = new AnimatorSet();

        // Each animator swings between -30 and 30 degrees, reversing every 1200 ms without end,
        // until the next call cancels it.
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(mHoloAnimationIv, "rotationY", -30, 30);
        yAnimator.setDuration(1200);
        yAnimator.setRepeatMode(ValueAnimator.REVERSE);
        yAnimator.setRepeatCount(ValueAnimator.INFINITE);
        yAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(mHoloAnimationIv, "rotationX", -30, 30);
        xAnimator.setDuration(1200);
        xAnimator.setRepeatMode(ValueAnimator.REVERSE);
        xAnimator.setRepeatCount(ValueAnimator.INFINITE);
        xAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        switch (motionState) {
            case 1:
                mHoloAnimationSet.play(xAnimator);
                break;
            case 2:
                mHoloAnimationSet.play(yAnimator);
                break;
            case 4:
                // For state 4, setFloatValues replaces the default range so that Y goes from 30 to
                // 0 and X from -30 to 0, still repeating in reverse.
                yAnimator.setFloatValues(30, 0);
                xAnimator.setFloatValues(-30, 0);
                mHoloAnimationSet.playTogether(yAnimator, xAnimator);
                break;
            case 8:
                yAnimator.setFloatValues(0, -30);
                xAnimator.setFloatValues(0, -30);
                mHoloAnimationSet.playTogether(yAnimator, xAnimator);
                break;
            // State 0 returns before starting the new, empty set, so nothing animates; the hint
            // message is set again.
            case 0:
                mHoloAnimationIv.setVisibility(View.INVISIBLE);
                setMessageText(false, getString(R.string.strTiltTheDocumentHologram));
                return;
            default:
                break;
        }
        mHoloAnimationSet.start();
        mHoloAnimationIv.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the colour stored by setMultipageButtonBackgroundColor, which therefore has to be set
     * first; otherwise the field's default of 0 is used.
     */
    public void showSkipPageBtn() {
        if (!isViewCreated) return;

        mSkipPageBtn.getBackground().setColorFilter(multipageButtonBackgroundColor, PorterDuff.Mode.SRC);
        mSkipPageBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Hiding uses GONE rather than INVISIBLE, so the spinner takes no space while it is hidden.
     */
    public void toggleLoadingInd(boolean show) {
        if (!isViewCreated) return;
        (show ? mProgressBar : mProgressBar).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void updateBatteryLevel(int level) {
        if (!isViewCreated) return;

        // Maps the level onto four icons by lower bound: 80 gives battery_4, 51 gives battery_3,
        // 26 gives battery_2, and 25 or below (negative values included) gives battery_1. Each
        // update also makes the icon visible.
        if (level >= 76) {
            batteryIv.setImageResource(R.drawable.battery_4);
        } else if (level >= 51) {
            batteryIv.setImageResource(R.drawable.battery_3);
        } else if (level >= 26) {
            batteryIv.setImageResource(R.drawable.battery_2);
        } else {
            batteryIv.setImageResource(R.drawable.battery_1);
        }

        batteryIv.setVisibility(View.VISIBLE);
    }

    /**
     * Contract that the host activity implements. It receives button ids, raw touches on the
     * overlay, a one-time readiness signal from onViewCreated, and true and false pairs around the
     * assist and flip animations.
     */
    public interface UICallbacks {
        void onAnimationShowing(boolean ifShowing);

        void onButtonClicked(int buttonId);

        void onFragmentTouchEvent(MotionEvent event);

        void onUiReady();
    }

}
