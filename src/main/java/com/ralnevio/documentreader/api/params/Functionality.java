/*
 * Holds the reader's camera, capture-screen, connection and database settings as plain fields with
 * public getters and package-private setters. Outside this package, values are changed through a
 * FunctionalityEditor obtained from edit(). The editor snapshots the settings into a scratch
 * instance, its chained setters change only that copy, and apply() writes the whole set back onto
 * the original in one pass. Turning the authenticator flag on or off requires the RegulaBleManager
 * class to load at runtime, and isBTDeviceApiPresent() lets callers check that first.
 */
package com.ralnevio.documentreader.api.params;

import androidx.annotation.FloatRange;

import com.ralnevio.btdevice.RegulaBleManager;
import com.ralnevio.common.utils.RegulaLog;

import java.util.ArrayList;
import java.util.List;

public class Functionality {
    private boolean mIsOnlineMode;
    /**
     * The constructor gives mBtDeviceName a fixed default, while mServiceURL starts as null.
     */
    private String mServiceURL, mBtDeviceName, mDatabaseIdentifier;
    private boolean mUseAuthenticator;
    private boolean mVideoCaptureMotionControl;
    private boolean mIsZoomEnabled;
    private float mZoomFactor;
    private boolean mDatabaseAutoupdate;
    private boolean mShowCaptureButton, mShowChangeFrameButton, mShowTorchButton, mShowCloseButton,
            mShowCameraSwitchButton, mSkipFocusingFrames, mShowSkipNextPageButton;
    private boolean mDisplayMetaData;
    private int mOrientation;
    private boolean mPictureOnBoundsReady;
    private boolean mDoRecordProcessingVideo;
    /**
     * The defaults 5 and 10 are assigned here and again in the constructor, so both give the same
     * starting values.
     */
    private long mShowCaptureButtonDelayFromDetect = 5, mShowCaptureButtonDelayFromStart = 10;
    private int mCaptureMode = 0;
    /**
     * Preview size defaults to 1920 by 1080. The two values can only be changed together, through
     * setCameraSize.
     */
    private int previewWidth = 1920, previewHeight = 1080;
    private float exposure = 0f;
    private int mCameraMode = 1;
    private boolean mIsCameraTorchCheckDisabled;
    private boolean mStartDocReaderForResult;
    private String mCameraFrame;
    /**
     * Starts as an empty list. The setter stores the reference it is given and the getter returns
     * the same object, so changes to the returned list reach this instance directly, without going
     * through the editor.
     */
    private List<String> excludedCamera2Models = new ArrayList<>();
    /**
     * Protected, so subclasses can read it directly; otherwise it is set through
     * setManualMultipageMode.
     */
    protected boolean manualMultipageMode;

    /**
     * Fields not assigned here keep Java defaults (false, 0 or null). For example, the capture
     * button, zoom, online mode and authenticator start off, orientation is 0, and the camera
     * frame is null.
     */
    public Functionality() {
        mBtDeviceName = "Regula 0000";
        mShowTorchButton = true;
        mShowCloseButton = true;
        mShowSkipNextPageButton = true;
        mSkipFocusingFrames = true;
        mDisplayMetaData = false;
        mShowCaptureButtonDelayFromDetect = 5;
        mShowCaptureButtonDelayFromStart = 10;
        mCaptureMode = 0;
        mZoomFactor = 1f;
        mCameraMode = 1;
        previewWidth = 1920;
        previewHeight = 1080;
        exposure = 0f;
    }

    public boolean doRecordProcessingVideo() {
        return mDoRecordProcessingVideo;
    }

    public static class FunctionalityEditor {
        /**
         * Scratch copy that every editor setter writes to; nothing reaches functionalityInstance
         * until apply().
         */
        private Functionality tempFunctionality;
        private Functionality functionalityInstance;

        /**
         * Reached only through edit(). The snapshot is taken here, so if the original changes
         * after edit() but before apply(), apply() overwrites each copied field with the snapshot
         * or edited value.
         */
        FunctionalityEditor(Functionality functionality) {
            functionalityInstance = functionality;
            tempFunctionality = new Functionality();
            copy(tempFunctionality, functionality);
        }

        /**
         * Copies field by field through the setters, so a setting left out here is neither
         * snapshotted nor applied. The excluded-models list is passed by reference, so source and
         * target end up sharing one list object.
         */
        private void copy(Functionality target, Functionality source) {
            target.setShowChangeFrameButton(source.isShowChangeFrameButton());
            target.setBtDeviceName(source.getBtDeviceName());
            target.setCameraFrame(source.getCameraFrame());
            target.setDatabaseAutoupdate(source.isDatabaseAutoupdate());
            target.setOnlineMode(source.isOnlineMode());
            target.setOrientation(source.getOrientation());
            target.setPictureOnBoundsReady(source.isPictureOnBoundsReady());
            target.setServiceURL(source.getServiceURL());
            target.setShowCameraSwitchButton(source.isShowCameraSwitchButton());
            target.setShowCaptureButton(source.isShowCaptureButton());
            target.setShowCaptureButtonDelayFromDetect(source.getShowCaptureButtonDelayFromDetect());
            target.setShowCaptureButtonDelayFromStart(source.getShowCaptureButtonDelayFromStart());
            target.setShowCloseButton(source.isShowCloseButton());
            target.setShowSkipNextPageButton(source.isShowSkipNextPageButton());
            target.setShowTorchButton(source.isShowTorchButton());
            target.setSkipFocusingFrames(source.isSkipFocusingFrames());
            target.setStartDocReaderForResult(source.getStartDocReaderForResult());
            // When the BTDevice class is missing, setUseAuthenticator throws NullPointerException.
            // Catching it here logs the error, leaves target's flag unchanged, and lets the
            // remaining fields still be copied.
            try {
                target.setUseAuthenticator(source.isUseAuthenticator());
            } catch (Exception e) {
                RegulaLog.e(e);
            }
            target.setVideoCaptureMotionControl(source.isVideoCaptureMotionControl());
            target.setCaptureMode(source.getCaptureMode());
            target.setDisplayMetadata(source.isDisplayMetaData());
            // Width and height travel as a pair because setCameraSize is their only setter.
            target.setCameraSize(source.getCameraWidth(), source.getCameraHeight());
            target.setZoomEnabled(source.isZoomEnabled());
            target.setZoomFactor(source.getZoomFactor());
            target.setExposure(source.getExposure());
            target.setCameraMode(source.getCameraMode());
            target.setExcludedCamera2Models(source.getExcludedCamera2Models());
            target.setIsCameraTorchCheckDisabled(source.isCameraTorchCheckDisabled());
            target.setDoRecordProcessingVideo(source.doRecordProcessingVideo());
            target.setManualMultipageMode(source.isManualMultipageMode());
        }

        /**
         * Writes the scratch values over the original. The editor stays usable afterwards, so more
         * setter calls followed by another apply() write again.
         */
        public void apply() {
            copy(functionalityInstance, tempFunctionality);
        }

        /**
         * Every editor setter returns this so calls can be chained, e.g.
         * edit().setShowTorchButton(false).setZoomFactor(2f).apply().
         */
        public FunctionalityEditor setBtDeviceName(String btDeviceName) {
            tempFunctionality.setBtDeviceName(btDeviceName);
            return this;
        }

        public FunctionalityEditor setCameraFrame(String cameraFrame) {
            tempFunctionality.setCameraFrame(cameraFrame);
            return this;
        }

        public FunctionalityEditor setCameraMode(int cameraMode) {
            tempFunctionality.setCameraMode(cameraMode);
            return this;
        }

        /**
         * No check is made on width or height; the values are stored as given.
         */
        public FunctionalityEditor setCameraSize(int width, int height) {
            tempFunctionality.setCameraSize(width, height);
            return this;
        }

        public FunctionalityEditor setCaptureMode(int captureMode) {
            tempFunctionality.setCaptureMode(captureMode);
            return this;
        }

        public FunctionalityEditor setDatabaseAutoupdate(boolean databaseAutoupdate) {
            tempFunctionality.setDatabaseAutoupdate(databaseAutoupdate);
            return this;
        }

        public FunctionalityEditor setDisplayMetadata(boolean displayMetadata) {
            tempFunctionality.setDisplayMetadata(displayMetadata);
            return this;
        }

        public FunctionalityEditor setDoRecordProcessingVideo(boolean doRecordProcessingVideo) {
            tempFunctionality.setDoRecordProcessingVideo(doRecordProcessingVideo);
            return this;
        }

        public FunctionalityEditor setExcludedCamera2Models(List<String> excludedCamera2Models) {
            tempFunctionality.setExcludedCamera2Models(excludedCamera2Models);
            return this;
        }

        public FunctionalityEditor setExposure(float exposure) {
            tempFunctionality.setExposure(exposure);
            return this;
        }

        public FunctionalityEditor setIsCameraTorchCheckDisabled(boolean isCameraTorchCheckDisabled) {
            tempFunctionality.setIsCameraTorchCheckDisabled(isCameraTorchCheckDisabled);
            return this;
        }

        public FunctionalityEditor setManualMultipageMode(boolean manualMultipageMode) {
            tempFunctionality.setManualMultipageMode(manualMultipageMode);
            return this;
        }

        public FunctionalityEditor setOnlineMode(boolean onlineMode) {
            tempFunctionality.setOnlineMode(onlineMode);
            return this;
        }

        public FunctionalityEditor setOrientation(int orientation) {
            tempFunctionality.setOrientation(orientation);
            return this;
        }

        public FunctionalityEditor setPictureOnBoundsReady(boolean pictureOnBoundsReady) {
            tempFunctionality.setPictureOnBoundsReady(pictureOnBoundsReady);
            return this;
        }

        public FunctionalityEditor setServiceURL(String serviceURL) {
            tempFunctionality.setServiceURL(serviceURL);
            return this;
        }

        public FunctionalityEditor setShowCameraSwitchButton(boolean showCameraSwitchButton) {
            tempFunctionality.setShowCameraSwitchButton(showCameraSwitchButton);
            return this;
        }

        public FunctionalityEditor setShowCaptureButton(boolean showCaptureButton) {
            tempFunctionality.setShowCaptureButton(showCaptureButton);
            return this;
        }

        public FunctionalityEditor setShowCaptureButtonDelayFromDetect(long showCaptureButtonDelayFromDetect) {
            tempFunctionality.setShowCaptureButtonDelayFromDetect(showCaptureButtonDelayFromDetect);
            return this;
        }

        public FunctionalityEditor setShowCaptureButtonDelayFromStart(long showCaptureButtonDelayFromStart) {
            tempFunctionality.setShowCaptureButtonDelayFromStart(showCaptureButtonDelayFromStart);
            return this;
        }

        public FunctionalityEditor setShowChangeFrameButton(boolean showChangeFrameButton) {
            tempFunctionality.setShowChangeFrameButton(showChangeFrameButton);
            return this;
        }

        public FunctionalityEditor setShowCloseButton(boolean showCloseButton) {
            tempFunctionality.setShowCloseButton(showCloseButton);
            return this;
        }

        public FunctionalityEditor setShowSkipNextPageButton(boolean showSkipNextPageButton) {
            tempFunctionality.setShowSkipNextPageButton(showSkipNextPageButton);
            return this;
        }

        public FunctionalityEditor setShowTorchButton(boolean showTorchButton) {
            tempFunctionality.setShowTorchButton(showTorchButton);
            return this;
        }

        public FunctionalityEditor setSkipFocusingFrames(boolean skipFocusingFrames) {
            tempFunctionality.setSkipFocusingFrames(skipFocusingFrames);
            return this;
        }

        public FunctionalityEditor setStartDocReaderForResult(boolean startDocReaderForResult) {
            tempFunctionality.setStartDocReaderForResult(startDocReaderForResult);
            return this;
        }

        /**
         * Unlike copy(), this call is not wrapped. When the BTDevice class is absent, the
         * NullPointerException from Functionality.setUseAuthenticator reaches the caller here,
         * before apply() is ever reached.
         */
        public FunctionalityEditor setUseAuthenticator(boolean useAuthenticator) {
            tempFunctionality.setUseAuthenticator(useAuthenticator);
            return this;
        }

        public FunctionalityEditor setVideoCaptureMotionControl(boolean videoCaptureMotionControl) {
            tempFunctionality.setVideoCaptureMotionControl(videoCaptureMotionControl);
            return this;
        }

        public FunctionalityEditor setZoomEnabled(boolean zoomEnabled) {
            tempFunctionality.setZoomEnabled(zoomEnabled);
            return this;
        }

        /**
         * The value is not clamped; the range annotation on the target setter is only a lint hint.
         */
        public FunctionalityEditor setZoomFactor(float zoomFactor) {
            tempFunctionality.setZoomFactor(zoomFactor);
            return this;
        }
    }

    /**
     * Each call makes a new editor with its own snapshot. If two editors are applied in turn, the
     * later apply() wins for every copied field.
     */
    public FunctionalityEditor edit() {
        return new FunctionalityEditor(this);
    }

    public boolean isManualMultipageMode() {
        return manualMultipageMode;
    }

    public String getBtDeviceName() {
        return mBtDeviceName;
    }

    public String getCameraFrame() {
        return mCameraFrame;
    }

    public int getCameraHeight() {
        return previewHeight;
    }

    public int getCameraMode() {
        return mCameraMode;
    }

    public int getCameraWidth() {
        return previewWidth;
    }

    public int getCaptureMode() {
        return mCaptureMode;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getExcludedCamera2Models() {
        return excludedCamera2Models;
    }

    public float getExposure() {
        return exposure;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public String getServiceURL() {
        return mServiceURL;
    }

    public long getShowCaptureButtonDelayFromDetect() {
        return mShowCaptureButtonDelayFromDetect;
    }

    public long getShowCaptureButtonDelayFromStart() {
        return mShowCaptureButtonDelayFromStart;
    }

    public boolean getStartDocReaderForResult() {
        return mStartDocReaderForResult;
    }

    public float getZoomFactor() {
        return mZoomFactor;
    }

    /**
     * Package-private setters like this one are reached from the editor and other classes in this
     * package, and none of them validates its value.
     */
    void setDoRecordProcessingVideo(boolean doRecordProcessingVideo) {
        this.mDoRecordProcessingVideo = doRecordProcessingVideo;
    }

    void setExcludedCamera2Models(List<String> excludedCamera2Models) {
        this.excludedCamera2Models = excludedCamera2Models;
    }

    /**
     * Reports whether the RegulaBleManager class can be used. Returns false only when touching it
     * raises ClassNotFoundException or NoClassDefFoundError.
     */
    public boolean isBTDeviceApiPresent() {
        try {
            // lets the compiler accept the ClassNotFoundException handler
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Reading the static constant makes the JVM resolve RegulaBleManager. If the class is
            // absent, NoClassDefFoundError is thrown and caught below. The value itself is
            // discarded.
            int btDeviceApiCheck = RegulaBleManager.INITIAL_VALUE;
            return true;
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            return false;
        }
    }

    public boolean isCameraTorchCheckDisabled() {
        return mIsCameraTorchCheckDisabled;
    }

    public boolean isDatabaseAutoupdate() {
        return mDatabaseAutoupdate;
    }

    public boolean isDisplayMetaData() {
        return mDisplayMetaData;
    }

    public boolean isOnlineMode() {
        return mIsOnlineMode;
    }

    public boolean isPictureOnBoundsReady() {
        return mPictureOnBoundsReady;
    }

    public boolean isShowCameraSwitchButton() {
        return mShowCameraSwitchButton;
    }

    public boolean isShowCaptureButton() {
        return mShowCaptureButton;
    }

    public boolean isShowChangeFrameButton() {
        return mShowChangeFrameButton;
    }

    public boolean isShowCloseButton() {
        return mShowCloseButton;
    }

    public boolean isShowSkipNextPageButton() {
        return mShowSkipNextPageButton;
    }

    public boolean isShowTorchButton() {
        return mShowTorchButton;
    }

    public boolean isSkipFocusingFrames() {
        return mSkipFocusingFrames;
    }

    public boolean isUseAuthenticator() {
        return mUseAuthenticator;
    }

    public boolean isVideoCaptureMotionControl() {
        return mVideoCaptureMotionControl;
    }

    public boolean isZoomEnabled() {
        return mIsZoomEnabled;
    }

    /**
     * Exposure defaults to 0 and is stored without a range check.
     */
    void setExposure(float exposure) {
        this.exposure = exposure;
    }

    void setIsCameraTorchCheckDisabled(boolean isCameraTorchCheckDisabled) {
        this.mIsCameraTorchCheckDisabled = isCameraTorchCheckDisabled;
    }

    void setManualMultipageMode(boolean manualMultipageMode) {
        this.manualMultipageMode = manualMultipageMode;
    }

    void setOnlineMode(boolean isOnlineMode) {
        this.mIsOnlineMode = isOnlineMode;
    }

    void setOrientation(int mOrientation) {
        this.mOrientation = mOrientation;
    }

    void setPictureOnBoundsReady(boolean mPictureOnBoundsReady) {
        this.mPictureOnBoundsReady = mPictureOnBoundsReady;
    }

    void setServiceURL(String mServiceURL) {
        this.mServiceURL = mServiceURL;
    }

    void setShowCameraSwitchButton(boolean mShowCameraSwitchButton) {
        this.mShowCameraSwitchButton = mShowCameraSwitchButton;
    }

    void setShowCaptureButton(boolean mShowCaptureButton) {
        this.mShowCaptureButton = mShowCaptureButton;
    }

    void setShowCaptureButtonDelayFromDetect(long mShowCaptureButtonDelayFromDetect) {
        this.mShowCaptureButtonDelayFromDetect = mShowCaptureButtonDelayFromDetect;
    }

    void setShowCaptureButtonDelayFromStart(long mShowCaptureButtonDelayFromStart) {
        this.mShowCaptureButtonDelayFromStart = mShowCaptureButtonDelayFromStart;
    }

    void setShowChangeFrameButton(boolean mShowChangeFrameButton) {
        this.mShowChangeFrameButton = mShowChangeFrameButton;
    }

    void setShowCloseButton(boolean mShowCloseButton) {
        this.mShowCloseButton = mShowCloseButton;
    }

    void setShowSkipNextPageButton(boolean mShowSkipNextPageButton) {
        this.mShowSkipNextPageButton = mShowSkipNextPageButton;
    }

    void setShowTorchButton(boolean mShowTorchButton) {
        this.mShowTorchButton = mShowTorchButton;
    }

    void setSkipFocusingFrames(boolean mSkipFocusingFrames) {
        this.mSkipFocusingFrames = mSkipFocusingFrames;
    }

    void setStartDocReaderForResult(boolean startDocReaderForResult) {
        this.mStartDocReaderForResult = startDocReaderForResult;
    }

    void setBtDeviceName(String mBtDeviceName) {
        this.mBtDeviceName = mBtDeviceName;
    }

    void setCameraFrame(String cameraFrame) {
        this.mCameraFrame = cameraFrame;
    }

    void setCameraMode(int mCameraMode) {
        this.mCameraMode = mCameraMode;
    }

    /**
     * Both preview dimensions are replaced together. For example, setCameraSize(1280, 720) leaves
     * getCameraWidth() at 1280 and getCameraHeight() at 720.
     */
    void setCameraSize(int previewWidth, int previewHeight) {
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
    }

    void setCaptureMode(int mCaptureMode) {
        this.mCaptureMode = mCaptureMode;
    }

    void setDatabaseAutoupdate(boolean mDatabaseAutoupdate) {
        this.mDatabaseAutoupdate = mDatabaseAutoupdate;
    }

    void setDisplayMetadata(boolean mDisplayMetaData) {
        this.mDisplayMetaData = mDisplayMetaData;
    }

    /**
     * The flag is assigned only after the class probe succeeds. A missing class raises
     * NullPointerException and leaves the flag untouched, whether the argument is true or false.
     */
    void setUseAuthenticator(boolean mUseAuthenticator) {
        try {
            // lets the compiler accept the ClassNotFoundException handler
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Same probe as in isBTDeviceApiPresent: it loads RegulaBleManager or fails with
            // NoClassDefFoundError.
            int btDeviceApiCheck = RegulaBleManager.INITIAL_VALUE;
            this.mUseAuthenticator = mUseAuthenticator;
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            // Converts the class-loading error into a NullPointerException carrying this message,
            // which copy() catches through its general Exception handler.
            throw new NullPointerException("BTDevice API is absent. You should include BTDevice API to your project for working with Mobile Authenticator functionality in your project.");
        }
    }

    /**
     * Stored as given; the default is false because the constructor leaves it unset.
     */
    void setVideoCaptureMotionControl(boolean mVideoCaptureMotionControl) {
        this.mVideoCaptureMotionControl = mVideoCaptureMotionControl;
    }

    void setZoomEnabled(boolean mIsZoomEnabled) {
        this.mIsZoomEnabled = mIsZoomEnabled;
    }

    void setZoomFactor(@FloatRange(from = 1.0, to = 10.0) float mZoomFactor) {
        this.mZoomFactor = mZoomFactor;
    }

}
