package com.ralnevio.documentreader.api.params;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.widget.ImageView;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import codec.CharCodec;
import app.security.CharCursor;
import codec.ClassKeySeed;
import codec.CursorKeySeed;
import codec.InvokeKeySeed;
import codec.MethodKeySeed;
import codec.ParameterKeySeed;
import codec.SingleKeyStringCodec;
import codec.StringCodec;
import codec.TwoKeyStringCodec;

public class ParamsCustomization {

    private SpannableString mCustomLabelValue;
    private String mActivityIndicatorColor;
    private Drawable closeButtonDrawable;
    private Float mBackgroundMaskAlpha;
    private Drawable mBorderBackgroundImage;
    private String mCameraFrameActiveColor;
    private Integer mCameraFrameBorderWidth;
    private Float mCameraFrameCornerRadius;
    private String mCameraFrameDefaultColor;
    private Float mCameraFrameLandscapeAspectRatio;
    private Float mCameraFramePortraitAspectRatio;
    private Float mCameraFramePositionMultiplier;
    private Drawable cameraSwitchButtonImage;
    private Drawable captureButtonImageDrawable;
    private Drawable changeFrameButtonExpandImageDrawable;
    private Drawable changeFrameButtonCollapseImageDrawable;
    private Drawable mHelpAnimationImage;
    private Matrix mHelpAnimationImageMatrix;
    private ImageView.ScaleType mHelpAnimationImageScaleType;
    private Drawable mMultipageAnimationBackImage;
    private Matrix mMultipageAnimationBackImageMatrix;
    private ImageView.ScaleType mMultipageAnimationBackImageScaleType;
    private Drawable mMultipageAnimationFrontImage;
    private Matrix mMultipageAnimationFrontImageMatrix;
    private ImageView.ScaleType mMultipageAnimationFrontImageScaleType;
    private String mMultipageButtonBackgroundColor;
    private String mResultStatus;
    private String mResultStatusBackgroundColor;
    private Float mResultStatusPositionMultiplier;
    private String mResultStatusTextColor;
    private Typeface mResultStatusTextFont;
    private Integer mResultStatusTextSize;
    private String mStatus;
    private String mStatusBackgroundColor;
    private Float mStatusPositionMultiplier;
    private String mStatusTextColor;
    private Typeface mStatusTextFont;
    private Integer mStatusTextSize;
    private String mTintColor;
    private Float toolbarSize;
    private Drawable torchButtonOffImageDrawable;
    private Drawable torchButtonOnImageDrawable;
    private Paint.Cap cameraFrameLineCap;
    private Integer mCameraFrameLineLength;
    private boolean mShowStatusMessages;
    private boolean mShowResultStatusMessages;
    private Integer mCameraFrameShapeType;
    private Float mCustomStatusPositionMultiplier;
    private Integer mCameraFrameWidthOffset;
    private boolean mShowHelpAnimation;
    private boolean mShowNextPageAnimation;
    private boolean mShowBackgroundMask;

    // default initialization

    {
        mShowStatusMessages = true;
        mShowResultStatusMessages = true;
        mCameraFrameShapeType = 0;
        mShowNextPageAnimation = true;
        mShowBackgroundMask = true;
        mCameraFrameLineLength = 25;
        mBackgroundMaskAlpha = 0.3f;
        mCameraFrameCornerRadius = 10f;
        cameraFrameLineCap = Paint.Cap.ROUND;
        mCustomStatusPositionMultiplier = 1f;
    }

    public CustomizationEditor edit() {
        return new CustomizationEditor(this);
    }

    // getters

    /**
     * @return hex value of document detection activity indicator
     */
    public String getActivityIndicatorColor() {
        return mActivityIndicatorColor;
    }

    /**
     * @return Alpha value of frame outside
     */
    public Float getBackgroundMaskAlpha() {
        return mBackgroundMaskAlpha;
    }

    /**
     * @return Image which will be applied to document border image
     */
    public Drawable getBorderBackgroundImage() {
        return mBorderBackgroundImage;
    }

    /**
     * @return hex value of document detection frame if showed during detection
     */
    public String getCameraFrameActiveColor() {
        return mCameraFrameActiveColor;
    }

    /**
     * @return width (from 0 to 25) of document detection frame border
     */
    public Integer getCameraFrameBorderWidth() {
        return mCameraFrameBorderWidth;
    }

    /**
     * @return Corner radius of camera frame.
     */
    public Float getCameraFrameCornerRadius() {
        return mCameraFrameCornerRadius;
    }

    /**
     * @return hex value of document detection frame
     */
    public String getCameraFrameDefaultColor() {
        return mCameraFrameDefaultColor;
    }

    /**
     * @return ratio of document detection frame for landscape orientation
     */
    public Float getCameraFrameLandscapeAspectRatio() {
        return mCameraFrameLandscapeAspectRatio;
    }

    /**
     * @return Stroke cap of camera frame.
     */
    public Paint.Cap getCameraFrameLineCap() {
        return cameraFrameLineCap;
    }

    /**
     * @return Length of sides of camera frame rectangle.
     */
    public Integer getCameraFrameLineLength() {
        return mCameraFrameLineLength;
    }

    /**
     * @return Additional width of camera frame.
     */
    public Integer getCameraFrameOffsetWidth() {
        return mCameraFrameWidthOffset;
    }

    /**
     * @return Value of custom status view.
     */
    public SpannableString getCustomLabelStatus() {
        return mCustomLabelValue;
    }

    /**
     * @return ratio of document detection frame for portrait orientation
     */
    public Float getCameraFramePortraitAspectRatio() {
        return mCameraFramePortraitAspectRatio;
    }

    public Integer getCameraFrameShapeType() {
        return mCameraFrameShapeType;
    }

    /**
     * @return Relative position of the center of the frame along the y coordinate.
     */
    public Float getCameraFrameVerticalPositionMultiplier() {
        return mCameraFramePositionMultiplier;
    }

    /**
     * @return Drawable which will be applied to Switch Camera button image (in preview UI part)
     */
    public Drawable getCameraSwitchButtonDrawable() {
        return cameraSwitchButtonImage;
    }

    /**
     * @return drawable which will be applied to Capture button image (in preview UI part)
     */
    public Drawable getCaptureButtonDrawable() {
        return captureButtonImageDrawable;
    }

    /**
     * @return Drawable which will be applied to Collapse button image (in preview UI part)
     */
    public Drawable getChangeFrameCollapseButtonDrawable() {
        return changeFrameButtonCollapseImageDrawable;
    }

    /**
     * @return Drawable which will be applied to Expand button image (in preview UI part)
     */
    public Drawable getChangeFrameExpandButtonDrawable() {
        return changeFrameButtonExpandImageDrawable;
    }

    /**
     * @return icon for close button in preview UI part
     */
    public Drawable getCloseButtonDrawable() {
        return closeButtonDrawable;
    }

    public Float getCustomStatusPositionMultiplier() {
        return mCustomStatusPositionMultiplier;
    }

    /**
     * @return Drawable which will replace reference image in help animation
     */
    public Drawable getHelpAnimationImageDrawable() {
        return mHelpAnimationImage;
    }

    /**
     * @return Matrix which will be applied to help animation image
     */
    public Matrix getHelpAnimationImageMatrix() {
        return mHelpAnimationImageMatrix;
    }

    /**
     * @return ScaleType which will be applied to help animation image
     */
    public ImageView.ScaleType getHelpAnimationImageScaleType() {
        return mHelpAnimationImageScaleType;
    }

    /**
     * @return Drawable which will be applied to Back side in animation image (in preview UI part)
     */
    public Drawable getMultipageAnimationBackImage() {
        return mMultipageAnimationBackImage;
    }

    /**
     * @return Matrix which will be applied to Back side in animation image (in preview UI part)
     */
    public Matrix getMultipageAnimationBackImageMatrix() {
        return mMultipageAnimationBackImageMatrix;
    }

    /**
     * @return ScaleType which will be applied to Back side in animation image (in preview UI part)
     */
    public ImageView.ScaleType getMultipageAnimationBackImageScaleType() {
        return mMultipageAnimationBackImageScaleType;
    }

    /**
     * @return Drawable which will be applied to Front side in animation image (in preview UI part)
     */
    public Drawable getMultipageAnimationFrontImage() {
        return mMultipageAnimationFrontImage;
    }

    /**
     * @return Matrix which will be applied to Front side in animation image (in preview UI part)
     */
    public Matrix getMultipageAnimationFrontImageMatrix() {
        return mMultipageAnimationFrontImageMatrix;
    }

    /**
     * @return ScaleType which will be applied to Front side in animation image (in preview UI part)
     */
    public ImageView.ScaleType getMultipageAnimationFrontImageScaleType() {
        return mMultipageAnimationFrontImageScaleType;
    }

    /**
     * @return hex value of multipage Capture button background color
     */
    public String getMultipageButtonBackgroundColor() {
        return mMultipageButtonBackgroundColor;
    }

    /**
     * @return Custom status for result page
     */
    public String getResultStatus() {
        return mResultStatus;
    }

    /**
     * @return hex value of result status view background color
     */
    public String getResultStatusBackgroundColor() {
        return mResultStatusBackgroundColor;
    }

    /**
     * @return Relative position of result status label along the y coordinate.
     */
    public Float getResultStatusPositionMultiplier() {
        return mResultStatusPositionMultiplier;
    }

    /**
     * @return hex value of color which will be applied to result status view text
     */
    public String getResultStatusTextColor() {
        return mResultStatusTextColor;
    }

    /**
     * @return font of result status view text
     */
    public Typeface getResultStatusTextFont() {
        return mResultStatusTextFont;
    }

    /**
     * @return text size of result status view text
     */
    public Integer getResultStatusTextSize() {
        return mResultStatusTextSize;
    }

    public String getStatus() {
        return mStatus;
    }

    /**
     * @return hex value of status view background color
     */
    public String getStatusBackgroundColor() {
        return mStatusBackgroundColor;
    }

    /**
     * @return Relative position of status label along the y coordinate.
     */
    public Float getStatusPositionMultiplier() {
        return mStatusPositionMultiplier;
    }

    /**
     * @return hex value of color which will be applied to status view text
     */
    public String getStatusTextColor() {
        return mStatusTextColor;
    }

    /**
     * @return font of status view text
     */
    public Typeface getStatusTextFont() {
        return mStatusTextFont;
    }

    /**
     * @return text size of status view text
     */
    public Integer getStatusTextSize() {
        return mStatusTextSize;
    }

    /**
     * @return hex value of color that will be applied to common UI elements such as the frame around detected document and buttons
     */
    public String getTintColor() {
        return mTintColor;
    }

    /**
     * @return relative toolbar height
     */
    public Float getToolbarSize() {
        return toolbarSize;
    }

    /**
     * @return drawable which will be applied to disable torch button image (in preview UI part)
     */
    public Drawable getTorchImageOffDrawable() {
        return torchButtonOffImageDrawable;
    }

    /**
     * @return drawable which will be applied to enable torch button image (in preview UI part)
     */
    public Drawable getTorchImageOnDrawable() {
        return torchButtonOnImageDrawable;
    }

    public boolean isShowBackgroundMask() {
        return mShowBackgroundMask;
    }

    public boolean isShowHelpAnimation() {
        return mShowHelpAnimation;
    }

    public boolean isShowNextPageAnimation() {
        return mShowNextPageAnimation;
    }

    public boolean isShowResultStatusMessages() {
        return mShowResultStatusMessages;
    }

    public boolean isShowStatusMessages() {
        return mShowStatusMessages;
    }

    // setters

    /**
     * Set document detection activity indicator color
     *
     * @param color hex value of document detection activity indicator
     */
    void setActivityIndicatorColor(String color) {
        mActivityIndicatorColor = color;
    }

    /**
     * Set background mask alpha
     *
     * @param alpha Alpha value of frame outside
     */
    void setBackgroundMaskAlpha(@FloatRange(from = 0.0f, to = 1.0f) Float alpha) {
        mBackgroundMaskAlpha = alpha;
    }

    /**
     * Set drawable which will be applied to document border image
     *
     * @param drawable Image which will be applied to document border image
     */
    void setBorderBackgroundImage(Drawable drawable) {
        mBorderBackgroundImage = drawable;
    }

    /**
     * Set document detection frame color
     *
     * @param color hex value of document detection frame if showed during detection
     */
    void setCameraFrameActiveColor(String color) {
        mCameraFrameActiveColor = color;
    }

    /**
     * Set document detection frame border width
     *
     * @param width width (from 0 to 25) of document detection frame border
     */
    void setCameraFrameBorderWidth(@IntRange(from = 0, to = 25) Integer width) {
        mCameraFrameBorderWidth = width;
    }

    /**
     * Sets corner radius of camera frame.
     */
    void setCameraFrameCornerRadius(@FloatRange(from = 0) Float radius) {
        mCameraFrameCornerRadius = radius;
    }

    /**
     * Set document detection frame color
     *
     * @param color hex value of document detection frame
     */
    void setCameraFrameDefaultColor(String color) {
        mCameraFrameDefaultColor = color;
    }

    /**
     * Set document detection camera frame landscape aspect ratio
     *
     * @param ratio ratio of document detection frame for landscape orientation
     */
    void setCameraFrameLandscapeAspectRatio(@FloatRange(from = 0) Float ratio) {
        mCameraFrameLandscapeAspectRatio = ratio;
    }

    /**
     * Set document detection camera frame portrait aspect ratio
     *
     * @param ratio ratio of document detection frame for portrait orientation
     */
    void setCameraFramePortraitAspectRatio(@FloatRange(from = 0) Float ratio) {
        mCameraFramePortraitAspectRatio = ratio;
    }

    /**
     * Set relative position of the center of the frame along the y coordinate.
     */
    void setCameraFramePositionMultiplier(@FloatRange(from = 0) Float mult) {
        mCameraFramePositionMultiplier = mult;
    }

    /**
     * Set camera frame stroke cap
     */
    void setCameraFrameLineCap(Paint.Cap cap) {
        cameraFrameLineCap = cap;
    }

    /**
     * Sets length of sides of camera frame rectangle.
     */
    void setCameraFrameLineLength(@IntRange(from = 5, to = 100) Integer length) {
        mCameraFrameLineLength = length;
    }

    /**
     * Sets additional width of camera frame.
     */
    void setCameraFrameWidthOffset(@IntRange(from = 0) Integer frameWidthOffset) {
        mCameraFrameWidthOffset = frameWidthOffset;
    }

    void setCameraFrameShapeType(Integer type) {
        mCameraFrameShapeType = type;
    }

    /**
     * Set drawable which will be applied to Switch Camera button image (in preview UI part)
     *
     * @param drawable Drawable which will be applied to Switch Camera button image (in preview UI part)
     */
    void setCameraSwitchButtonImage(Drawable drawable) {
        cameraSwitchButtonImage = drawable;
    }

    /**
     * Set drawable which will be applied to Capture button image (in preview UI part)
     *
     * @param drawable drawable which will be applied to Capture button image (in preview UI part)
     */
    void setCaptureButtonImageDrawable(Drawable drawable) {
        captureButtonImageDrawable = drawable;
    }

    /**
     * Set drawable which will be applied to Collapse button image (in preview UI part)
     *
     * @param drawable Drawable which will be applied to Collapse button image (in preview UI part)
     */
    void setChangeFrameButtonCollapseImageDrawable(Drawable drawable) {
        changeFrameButtonCollapseImageDrawable = drawable;
    }

    /**
     * Set drawable which will be applied to Expand button image (in preview UI part)
     *
     * @param drawable Drawable which will be applied to Expand button image (in preview UI part)
     */
    void setChangeFrameButtonExpandImageDrawable(Drawable drawable) {
        changeFrameButtonExpandImageDrawable = drawable;
    }

    /**
     * Set close button drawable (in preview UI part)
     *
     * @param drawable icon for close button in preview UI part
     */
    void setCloseButtonDrawable(Drawable drawable) {
        closeButtonDrawable = drawable;
    }

    /**
     * Set text for custom label in scanner
     *
     * @param text Value of custom status view.
     */
    void setCustomLabelValue(SpannableString text) {
        mCustomLabelValue = text;
    }

    /**
     * Set relative position of custom status label along the y coordinate.
     */
    void setCustomStatusPositionMultiplier(@FloatRange(from = 0) Float status) {
        mCustomStatusPositionMultiplier = status;
    }

    /**
     * Set drawable which will replace reference image in help animation
     *
     * @param drawable Drawable which will replace reference image in help animation
     */
    void setHelpAnimationImage(Drawable drawable) {
        mHelpAnimationImage = drawable;
    }

    /**
     * Set matrix which will be applied to help animation image
     *
     * @param matrix Matrix which will be applied to help animation image
     */
    void setHelpAnimationImageMatrix(Matrix matrix) {
        mHelpAnimationImageMatrix = matrix;
    }

    /**
     * Set ScaleType which will be applied to help animation image
     *
     * @param scaleType ScaleType which will be applied to help animation image
     */
    void setHelpAnimationImageScaleType(ImageView.ScaleType scaleType) {
        mHelpAnimationImageScaleType = scaleType;
    }

    /**
     * Set drawable which will be applied to Back side in animation image (in preview UI part)
     *
     * @param drawable Drawable which will be applied to Back side in animation image (in preview UI part)
     */
    void setMultipageAnimationBackImage(Drawable drawable) {
        mMultipageAnimationBackImage = drawable;
    }

    /**
     * Set matrix which will be applied to Back side in animation image (in preview UI part)
     *
     * @param matrix Matrix which will be applied to Back side in animation image (in preview UI part)
     */
    void setMultipageAnimationBackImageMatrix(Matrix matrix) {
        mMultipageAnimationBackImageMatrix = matrix;
    }

    /**
     * Set ScaleType which will be applied to Back side in animation image (in preview UI part)
     *
     * @param scaleType ScaleType which will be applied to Back side in animation image (in preview UI part)
     */
    void setMultipageAnimationBackImageScaleType(ImageView.ScaleType scaleType) {
        mMultipageAnimationBackImageScaleType = scaleType;
    }

    /**
     * Set drawable which will be applied to Front side in animation image (in preview UI part)
     *
     * @param drawable Drawable which will be applied to Front side in animation image (in preview UI part)
     */
    void setMultipageAnimationFrontImage(Drawable drawable) {
        mMultipageAnimationFrontImage = drawable;
    }

    /**
     * Set matrix which will be applied to Front side in animation image (in preview UI part)
     *
     * @param matrix Matrix which will be applied to Front side in animation image (in preview UI part)
     */
    void setMultipageAnimationFrontImageMatrix(Matrix matrix) {
        mMultipageAnimationFrontImageMatrix = matrix;
    }

    /**
     * Set ScaleType which will be applied to Front side in animation image (in preview UI part)
     *
     * @param scaleType ScaleType which will be applied to Front side in animation image (in preview UI part)
     */
    void setMultipageAnimationFrontImageScaleType(ImageView.ScaleType scaleType) {
        mMultipageAnimationFrontImageScaleType = scaleType;
    }

    /**
     * Set multipage Capture button background color
     *
     * @param color hex value of multipage Capture button background color
     */
    void setMultipageButtonBackgroundColor(String color) {
        mMultipageButtonBackgroundColor = color;
    }

    /**
     * Set custom status for result page
     *
     * @param status Custom status for result page
     */
    void setResultStatus(String status) {
        mResultStatus = status;
    }

    /**
     * Set background color for result status view
     *
     * @param color hex value of result status view background color
     */
    void setResultStatusBackgroundColor(String color) {
        mResultStatusBackgroundColor = color;
    }

    /**
     * Set relative position of result status label along the y coordinate.
     */
    void setResultStatusPositionMultiplier(Float status) {
        mResultStatusPositionMultiplier = status;
    }

    /**
     * Set color of result status view text
     *
     * @param color hex value of color which will be applied to result status view text
     */
    void setResultStatusTextColor(String color) {
        mResultStatusTextColor = color;
    }

    /**
     * Set font for result status view text
     *
     * @param typeface font of result status view text
     */
    void setResultStatusTextFont(Typeface typeface) {
        mResultStatusTextFont = typeface;
    }

    /**
     * Set text size for result status view text
     *
     * @param size text size of result status view text
     */
    void setResultStatusTextSize(@IntRange(from = 8, to = 24) Integer size) {
        mResultStatusTextSize = size;
    }

    /**
     * Set whether the camera frame background mask is shown
     */
    void setShowBackgroundMask(boolean mShowBackgroundMask) {
        this.mShowBackgroundMask = mShowBackgroundMask;
    }

    /**
     * Set help animation enable
     *
     * @param help help animation enable
     */
    void setShowHelpAnimation(boolean help) {
        mShowHelpAnimation = help;
    }

    /**
     * Set next page animation enable
     *
     * @param nextEnabled next enable
     */
    void setShowNextPageAnimation(boolean nextEnabled) {
        mShowNextPageAnimation = nextEnabled;
    }

    /**
     * Set enabling of auxiliary messages on result page
     *
     * @param show show messages enabled
     */
    void setShowResultStatusMessages(boolean show) {
        mShowResultStatusMessages = show;
    }

    /**
     * Set enabling of auxiliary messages on preview UI part
     *
     * @param show show messages enabled
     */
    void setShowStatusMessages(boolean show) {
        mShowStatusMessages = show;
    }

    /**
     * @param status Custom status text in preview UI part
     */
    void setStatus(String status) {
        mStatus = status;
    }

    /**
     * Set background color for status view
     *
     * @param color hex value of status view background color
     */
    void setStatusBackgroundColor(String color) {
        mStatusBackgroundColor = color;
    }

    /**
     * Set relative position of status label along the y coordinate.
     */
    void setStatusPositionMultiplier(Float status) {
        mStatusPositionMultiplier = status;
    }

    /**
     * Set color of status view text
     *
     * @param color hex value of color which will be applied to status view text
     */
    void setStatusTextColor(String color) {
        mStatusTextColor = color;
    }

    /**
     * Set font for status view text
     *
     * @param typeface font of status view text
     */
    void setStatusTextFont(Typeface typeface) {
        mStatusTextFont = typeface;
    }

    /**
     * Set text size for status view text
     *
     * @param size text size of status view text
     */
    void setStatusTextSize(@IntRange(from = 8, to = 24) Integer size) {
        mStatusTextSize = size;
    }

    /**
     * Set tint color
     *
     * @param color hex value of color that will be applied to common UI elements such as the frame around detected document and buttons
     */
    void setTintColor(String color) {
        mTintColor = color;
    }

    /**
     * Set toolbar height
     *
     * @param relativeSize relative toolbar height
     */
    void setToolbarSize(Float relativeSize) {
        toolbarSize = relativeSize;
    }

    /**
     * Set drawable which will be applied to disabled torch button image (in preview UI part)
     *
     * @param drawable drawable which will be applied to disabled torch button image (in preview UI part)
     */
    void setTorchButtonOffImageDrawable(Drawable drawable) {
        torchButtonOffImageDrawable = drawable;
    }

    /**
     * Set drawable which will be applied to enabled torch button image (in preview UI part)
     *
     * @param drawable drawable which will be applied to enabled torch button image (in preview UI part)
     */
    void setTorchButtonOnImageDrawable(Drawable drawable) {
        torchButtonOnImageDrawable = drawable;
    }

    public static class CustomizationEditor {
        private ParamsCustomization customizationInstance;
        private ParamsCustomization tempCustomization;

        CustomizationEditor(ParamsCustomization customizationInstance) {
            this.customizationInstance = customizationInstance;
            tempCustomization = new ParamsCustomization();
            copy(tempCustomization, this.customizationInstance);
        }

        private static void copy(ParamsCustomization to, ParamsCustomization from) {
            to.setCustomLabelValue(from.getCustomLabelStatus());
            to.setActivityIndicatorColor(from.getActivityIndicatorColor());
            to.setBackgroundMaskAlpha(from.getBackgroundMaskAlpha());
            to.setBorderBackgroundImage(from.getBorderBackgroundImage());
            to.setCameraFrameActiveColor(from.getCameraFrameActiveColor());
            to.setCameraFrameBorderWidth(from.getCameraFrameBorderWidth());
            to.setCameraFrameCornerRadius(from.getCameraFrameCornerRadius());
            to.setCameraFrameDefaultColor(from.getCameraFrameDefaultColor());
            to.setCameraFrameLandscapeAspectRatio(from.getCameraFrameLandscapeAspectRatio());
            to.setCameraFrameLineCap(from.getCameraFrameLineCap());
            to.setCameraFrameLineLength(from.getCameraFrameLineLength());
            to.setCameraFramePortraitAspectRatio(from.getCameraFramePortraitAspectRatio());
            to.setCameraFrameShapeType(from.getCameraFrameShapeType());
            to.setCameraFramePositionMultiplier(from.getCameraFrameVerticalPositionMultiplier());
            to.setCameraFrameWidthOffset(from.getCameraFrameOffsetWidth());
            to.setCustomStatusPositionMultiplier(from.getCustomStatusPositionMultiplier());
            to.setHelpAnimationImage(from.getHelpAnimationImageDrawable());
            to.setHelpAnimationImageMatrix(from.getHelpAnimationImageMatrix());
            to.setHelpAnimationImageScaleType(from.getHelpAnimationImageScaleType());
            to.setMultipageAnimationBackImage(from.getMultipageAnimationBackImage());
            to.setMultipageAnimationBackImageMatrix(from.getMultipageAnimationBackImageMatrix());
            to.setMultipageAnimationBackImageScaleType(from.getMultipageAnimationBackImageScaleType());
            to.setMultipageAnimationFrontImage(from.getMultipageAnimationFrontImage());
            to.setMultipageAnimationFrontImageMatrix(from.getMultipageAnimationFrontImageMatrix());
            to.setMultipageAnimationFrontImageScaleType(from.getMultipageAnimationFrontImageScaleType());
            to.setMultipageButtonBackgroundColor(from.getMultipageButtonBackgroundColor());
            to.setResultStatus(from.getResultStatus());
            to.setResultStatusBackgroundColor(from.getResultStatusBackgroundColor());
            to.setShowResultStatusMessages(from.isShowResultStatusMessages());
            to.setResultStatusPositionMultiplier(from.getResultStatusPositionMultiplier());
            to.setResultStatusTextColor(from.getResultStatusTextColor());
            to.setResultStatusTextFont(from.getResultStatusTextFont());
            to.setResultStatusTextSize(from.getResultStatusTextSize());
            to.setStatus(from.getStatus());
            to.setShowBackgroundMask(from.isShowBackgroundMask());
            to.setShowHelpAnimation(from.isShowHelpAnimation());
            to.setShowNextPageAnimation(from.isShowNextPageAnimation());
            to.setShowStatusMessages(from.isShowStatusMessages());
            to.setStatusPositionMultiplier(from.getStatusPositionMultiplier());
            to.setStatusTextColor(from.getStatusTextColor());
            to.setStatusBackgroundColor(from.getStatusBackgroundColor());
            to.setStatusTextFont(from.getStatusTextFont());
            to.setStatusTextSize(from.getStatusTextSize());
            to.setTintColor(from.getTintColor());
            to.setTorchButtonOnImageDrawable(from.getTorchImageOnDrawable());
            to.setTorchButtonOffImageDrawable(from.getTorchImageOffDrawable());
            to.setCloseButtonDrawable(from.getCloseButtonDrawable());
            to.setCaptureButtonImageDrawable(from.getCaptureButtonDrawable());
            to.setChangeFrameButtonCollapseImageDrawable(from.getChangeFrameCollapseButtonDrawable());
            to.setChangeFrameButtonExpandImageDrawable(from.getChangeFrameExpandButtonDrawable());
            to.setCameraSwitchButtonImage(from.getCameraSwitchButtonDrawable());
            to.setToolbarSize(from.getToolbarSize());
        }

        public void apply() {
            copy(customizationInstance, tempCustomization);
        }

        public void applyImmediately(@NonNull Context context) throws Throwable {
            apply();
            Intent intent = new Intent(ParamsCustomization.class.getCanonicalName());
            Class<?> contextClass = Class.forName(StringCodec.decode("", (short) (ClassKeySeed.seed() ^ 0xffff9d30)));
            Method packageMethod = contextClass.getMethod(TwoKeyStringCodec.decode("",
                    (short) (MethodKeySeed.seed() ^ 0xffffe84c),
                    (short) (MethodKeySeed.seed() ^ 0xffff8ccd)), new Class[0]);
            Object packageName;
            try {
                packageMethod.setAccessible(true);
                packageName = packageMethod.invoke(context, new Object[0]);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            intent.setPackage((String) packageName);

            // decode the target class name character by character
            short firstKey = (short) (CursorKeySeed.seed() ^ 0x6447);
            short secondKey = (short) (CursorKeySeed.seed() ^ 0x6663);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int next = cursor.next();
                CharCodec codec = CharCodec.of(next);
                codes[count] = codec.fromCode(firstKey + count + codec.toCode(next) + secondKey);
                count++;
            }
            Class<?> targetClass = Class.forName(new String(codes, 0, count));
            Class<?>[] parameterTypes = {Class.forName(StringCodec.decodeAlternate("",
                    (short) (ParameterKeySeed.seed() ^ 0x15e9)))};
            Method intentMethod = targetClass.getMethod(SingleKeyStringCodec.decode("",
                    (short) (InvokeKeySeed.seed() ^ 0xffffc83e)), parameterTypes);
            try {
                intentMethod.setAccessible(true);
                intentMethod.invoke(context, intent);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
        }

        public CustomizationEditor setActivityIndicatorColor(String color) {
            tempCustomization.setActivityIndicatorColor(color);
            return this;
        }

        public CustomizationEditor setBackgroundMaskAlpha(@FloatRange(from = 0.0f, to = 1.0f) Float alpha) {
            tempCustomization.setBackgroundMaskAlpha(alpha);
            return this;
        }

        public CustomizationEditor setBorderBackgroundImage(Drawable drawable) {
            tempCustomization.setBorderBackgroundImage(drawable);
            return this;
        }

        public CustomizationEditor setCameraFrameActiveColor(String color) {
            tempCustomization.setCameraFrameActiveColor(color);
            return this;
        }

        public CustomizationEditor setCameraFrameBorderWidth(Integer width) {
            tempCustomization.setCameraFrameBorderWidth(width);
            return this;
        }

        public CustomizationEditor setCameraFrameCornerRadius(Float radius) {
            tempCustomization.setCameraFrameCornerRadius(radius);
            return this;
        }

        public CustomizationEditor setCameraFrameDefaultColor(String color) {
            tempCustomization.setCameraFrameDefaultColor(color);
            return this;
        }

        public CustomizationEditor setCameraFrameLandscapeAspectRatio(Float ratio) {
            tempCustomization.setCameraFrameLandscapeAspectRatio(ratio);
            return this;
        }

        public CustomizationEditor setCameraFrameLineCap(Paint.Cap cap) {
            tempCustomization.setCameraFrameLineCap(cap);
            return this;
        }

        public CustomizationEditor setCameraFrameLineLength(Integer length) {
            tempCustomization.setCameraFrameLineLength(length);
            return this;
        }

        public CustomizationEditor setCameraFrameOffsetWidth(@IntRange(from = 0) Integer offset) {
            tempCustomization.setCameraFrameWidthOffset(offset);
            return this;
        }

        public CustomizationEditor setCameraFramePortraitAspectRatio(Float ratio) {
            tempCustomization.setCameraFramePortraitAspectRatio(ratio);
            return this;
        }

        public CustomizationEditor setCameraFrameShapeType(Integer type) {
            tempCustomization.setCameraFrameShapeType(type);
            return this;
        }

        public CustomizationEditor setCameraFrameVerticalPositionMultiplier(@FloatRange(from = 0) Float multiplier) {
            tempCustomization.setCameraFramePositionMultiplier(multiplier);
            return this;
        }

        public CustomizationEditor setCameraSwitchButtonImage(Drawable image) {
            tempCustomization.setCameraSwitchButtonImage(image);
            return this;
        }

        public CustomizationEditor setCaptureButtonImage(Drawable image) {
            tempCustomization.setCaptureButtonImageDrawable(image);
            return this;
        }

        public CustomizationEditor setChangeFrameCollapseButtonImage(Drawable image) {
            tempCustomization.setChangeFrameButtonCollapseImageDrawable(image);
            return this;
        }

        public CustomizationEditor setChangeFrameExpandButtonImage(Drawable image) {
            tempCustomization.setChangeFrameButtonExpandImageDrawable(image);
            return this;
        }

        public CustomizationEditor setCloseButtonImage(Drawable image) {
            tempCustomization.setCloseButtonDrawable(image);
            return this;
        }

        public CustomizationEditor setCustomLabelStatus(SpannableString text) {
            tempCustomization.setCustomLabelValue(text);
            return this;
        }

        public CustomizationEditor setCustomStatusPositionMultiplier(@FloatRange(from = 0) Float status) {
            tempCustomization.setCustomStatusPositionMultiplier(status);
            return this;
        }

        public CustomizationEditor setHelpAnimationImage(Drawable image) {
            tempCustomization.setHelpAnimationImage(image);
            return this;
        }

        public CustomizationEditor setHelpAnimationImageMatrix(Matrix matrix) {
            tempCustomization.setHelpAnimationImageMatrix(matrix);
            return this;
        }

        public CustomizationEditor setHelpAnimationImageScaleType(ImageView.ScaleType scaleType) {
            tempCustomization.setHelpAnimationImageScaleType(scaleType);
            return this;
        }

        public CustomizationEditor setMultipageAnimationBackImage(Drawable image) {
            tempCustomization.setMultipageAnimationBackImage(image);
            return this;
        }

        public CustomizationEditor setMultipageAnimationBackImageMatrix(Matrix matrix) {
            tempCustomization.setMultipageAnimationBackImageMatrix(matrix);
            return this;
        }

        public CustomizationEditor setMultipageAnimationBackImageScaleType(ImageView.ScaleType scaleType) {
            tempCustomization.setMultipageAnimationBackImageScaleType(scaleType);
            return this;
        }

        public CustomizationEditor setMultipageAnimationFrontImage(Drawable image) {
            tempCustomization.setMultipageAnimationFrontImage(image);
            return this;
        }

        public CustomizationEditor setMultipageAnimationFrontImageMatrix(Matrix matrix) {
            tempCustomization.setMultipageAnimationFrontImageMatrix(matrix);
            return this;
        }

        public CustomizationEditor setMultipageAnimationFrontImageScaleType(ImageView.ScaleType scaleType) {
            tempCustomization.setMultipageAnimationFrontImageScaleType(scaleType);
            return this;
        }

        public CustomizationEditor setMultipageButtonBackgroundColor(String color) {
            tempCustomization.setMultipageButtonBackgroundColor(color);
            return this;
        }

        public CustomizationEditor setResultStatus(String status) {
            tempCustomization.setResultStatus(status);
            return this;
        }

        public CustomizationEditor setResultStatusBackgroundColor(String color) {
            tempCustomization.setResultStatusBackgroundColor(color);
            return this;
        }

        public CustomizationEditor setResultStatusPositionMultiplier(@FloatRange(from = 0) Float multiplier) {
            tempCustomization.setResultStatusPositionMultiplier(multiplier);
            return this;
        }

        public CustomizationEditor setResultStatusTextColor(String color) {
            tempCustomization.setResultStatusTextColor(color);
            return this;
        }

        public CustomizationEditor setResultStatusTextFont(Typeface typeface) {
            tempCustomization.setResultStatusTextFont(typeface);
            return this;
        }

        public CustomizationEditor setResultStatusTextSize(@IntRange(from = 8, to = 24) Integer size) {
            tempCustomization.setResultStatusTextSize(size);
            return this;
        }

        public CustomizationEditor setShowBackgroundMask(boolean enabled) {
            tempCustomization.setShowBackgroundMask(enabled);
            return this;
        }

        public CustomizationEditor setShowHelpAnimation(boolean enabled) {
            tempCustomization.setShowHelpAnimation(enabled);
            return this;
        }

        public CustomizationEditor setShowNextPageAnimation(boolean enabled) {
            tempCustomization.setShowNextPageAnimation(enabled);
            return this;
        }

        public CustomizationEditor setShowResultStatusMessages(boolean enabled) {
            tempCustomization.setShowResultStatusMessages(enabled);
            return this;
        }

        public CustomizationEditor setShowStatusMessages(boolean enabled) {
            tempCustomization.setShowStatusMessages(enabled);
            return this;
        }

        public CustomizationEditor setStatus(String status) {
            tempCustomization.setStatus(status);
            return this;
        }

        public CustomizationEditor setStatusBackgroundColor(String color) {
            tempCustomization.setStatusBackgroundColor(color);
            return this;
        }

        public CustomizationEditor setStatusPositionMultiplier(@FloatRange(from = 0) Float multiplier) {
            tempCustomization.setStatusPositionMultiplier(multiplier);
            return this;
        }

        public CustomizationEditor setStatusTextColor(String color) {
            tempCustomization.setStatusTextColor(color);
            return this;
        }

        public CustomizationEditor setStatusTextFont(Typeface typeface) {
            tempCustomization.setStatusTextFont(typeface);
            return this;
        }

        public CustomizationEditor setStatusTextSize(@IntRange(from = 8, to = 24) Integer size) {
            tempCustomization.setStatusTextSize(size);
            return this;
        }

        public CustomizationEditor setTintColor(String color) {
            tempCustomization.setTintColor(color);
            return this;
        }

        public CustomizationEditor setToolbarSize(Float relativeSize) {
            tempCustomization.setToolbarSize(relativeSize);
            return this;
        }

        public CustomizationEditor setTorchImageOff(Drawable image) {
            tempCustomization.setTorchButtonOffImageDrawable(image);
            return this;
        }

        public CustomizationEditor setTorchImageOn(Drawable image) {
            tempCustomization.setTorchButtonOnImageDrawable(image);
            return this;
        }
    }
}
