/*
 * Runs a camera screen that feeds preview frames to DocumentReader for document recognition and
 * reacts to each recognition result. It can also drive a Bluetooth torch to collect UV, white and
 * IR images of the same document. Frames enter through onFrame, which drops them until a chain of
 * checks passes. It then either sends the latest frame to recognizeImageProcessing on a worker
 * thread or gathers light-specific images for recognizeSerialImages. Results come back through
 * onCompleted, which sets mCurrentProcessingStatus, updates status text and frame colour, and then
 * requests the next frame, starts multi-light capture or calls handleCompletion to finish or move
 * to the next page. The overlay UI fragment is rebuilt on orientation changes, and a static mutex
 * guards the frame and status fields shared by camera, sensor and worker threads.
 */
package com.ralnevio.documentreader.api;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralnevio.common.Camera2Fragment;
import com.ralnevio.common.CameraCallbacks;
import com.ralnevio.common.CameraFragment;
import com.ralnevio.common.RegCameraFragment;
import com.ralnevio.common.enums.LayoutOrientation;
import com.ralnevio.common.http.RequestResponseData;
import com.ralnevio.common.utils.CameraUtil;
import com.ralnevio.common.utils.CameraZoomUtil;
import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.common.video.Encoder;
import com.ralnevio.common.video.VideoEncoder;
import com.ralnevio.documentreader.api.ble.BLEWrapper;
import com.ralnevio.documentreader.api.ble.BleWrapperCallback;
import com.ralnevio.documentreader.api.ble.callback.BleManagerCallback;
import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion;
import com.ralnevio.documentreader.api.completions.IVideoEncoderCompletion;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.params.ImageInputParam;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;
import com.ralnevio.documentreader.api.results.DocumentReaderScenarioFull;
import com.ralnevio.documentreader.api.results.DocumentReaderTextField;
import com.ralnevio.documentreader.api.results.DocumentReaderTextResult;
import com.ralnevio.documentreader.api.results.DocumentReaderValue;
import com.ralnevio.documentreader.api.results.ElementPosition;
import com.ralnevio.documentreader.api.utils.Common;
import com.ralnevio.documentreader.api.utils.RegFaceDetector;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import app.security.CharDecoder;
import app.security.CharMask;
import app.security.CharShifter;
import app.security.CodeCipher;
import app.security.CodeMask;
import app.security.CodePointIterator;
import app.security.InputDeviceHook;
import app.security.KeyTable;
import app.security.RuntimeGuard;
import app.security.SeedProviderA;
import app.security.SeedProviderE;
import app.security.SeedProviderJ;
import app.security.SeedProviderN;
import app.security.SeedProviderV;
import app.security.SeedProviderX;
import app.security.SeedProviderZ;
import app.security.StringCipher;
import app.security.StringMask;
import app.security.StringScrambler;
import app.security.TextCipher;
import app.security.TextMask;
import app.security.TextScrambler;
import app.security.XorKeyProvider;

/**
 * One instance receives camera, overlay UI, sensor and recognition callbacks. It also passes
 * itself as the completion for every frame, so onCompleted handles both single-frame and
 * serial-image results.
 */
public class CaptureActivity3 extends BTDeviceActivity implements CameraCallbacks, RglFragmentUi.UICallbacks, SensorEventListener, IDocumentReaderCompletion {

    private static final String UI_FRAGMENT_TAG = "uiFragmentTag";
    /**
     * Milliseconds before temporary metadata text, the highlighted frame colour and the keep-still
     * warning are cleared or reverted.
     */
    private static final int SCREEN_CLEAR_DELAY = 1000;
    private static final String FRAGMENT_TAG = "cameraFragmentTag";
    /**
     * Compared with the scaled acceleration change computed in onSensorChanged; any value above it
     * marks the device as moving, and onFrame then ignores frames while validation is on.
     */
    private static final int SHAKE_THRESHOLD = 150;
    /**
     * Upper bound on documentPosition.objIntAngleDev; a larger deviation shows the hold-straight
     * warning instead of the size check.
     */
    private static final int OBJ_ANGLE_MAX = 5;
    /**
     * Lower bound on documentPosition.objArea, checked only when the angle deviation is within
     * OBJ_ANGLE_MAX.
     */
    private static final int OBJ_AREA_MIN = 50;
    private RegFaceDetector faceDetector;
    /**
     * Number of frames dropped after each camera open before any processing; onCameraOpened resets
     * mSkippedFrames to 0, so frames 0, 1 and 2 are skipped.
     */
    private final static int SKIP_FRAMES_THRESHOLD = 3;
    /**
     * Static, so it is shared by every instance of this activity, not just the current one; it
     * guards mLastReceivedFrame, the processing status, the page index and several flags.
     */
    private static final Object mutex = new Object();
    /**
     * Layout orientation code 0, 1 or 2 passed to LayoutOrientation.getDegreeValue; -1 until
     * onResume or orientationChanged first sets it.
     */
    private int mCurrentOrientation = -1;
    /**
     * Last action code from onCompleted, also set directly: 6 while collecting white and UV
     * images, 9 while taking IR images, 1 to stop further frame work; 0 lets the next frame be
     * recognized.
     */
    private int mCurrentProcessingStatus = 0;
    private boolean mIsImgCapture, mIsCameraOpened, mIsShowNextPageAnimation, mIsSkipFocusingFrames;
    /**
     * Frame mode string sent to the UI and checked against "max" and "none"; changeFrameBtnClick
     * toggles it and onCameraOpened recomputes it per camera.
     */
    private String mCropFrame;
    /**
     * Angle of the last accepted orientation change; -1 means no reading yet, which makes the next
     * reading count as the first change.
     */
    private int mPrevRotationAngle = -1;
    private boolean mIsCaptureBtnVisible;
    private boolean mIsHelpAnimationShowed;
    /**
     * Last hologram tilt type shown, so the hologram animation only restarts when results report a
     * different value.
     */
    private int mHologramTiltType = 0;
    private RelativeLayout mOverlayUIRoot, mCameraUi;
    private boolean isCustomStatus;
    private boolean isCustomResultStatus;
    private int mSkippedFrames;
    private DocumentReaderScenarioFull selectedScenario;
    private boolean animationShowing;
    /**
     * Set in onResume for landscape-locked scenarios so the next orientationChanged rebuilds the
     * UI even when the computed orientation equals the current one.
     */
    private boolean mForceUpdateWhenLandscape;
    /**
     * Index of the document page being captured; it selects the entry in documentPosition and in
     * quality results, and showNextPageAnimation increments it per page.
     */
    private int mCurrentDocPageIdx = 0;
    private RglFragmentUi uiFragment;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleGestureDetector;
    private OrientationEventListener orientationEventListener;
    private boolean isLightOn;
    private int camCount;
    /**
     * True only between onUiReady and the next replaceUiFragment or onDestroy; many UI calls
     * return early while it is false because uiFragment may be a fragment not yet attached.
     */
    private boolean isUiReady;
    /**
     * Intermediate results of the previous page, handed to DocumentReader when the user skips the
     * next page or closes the screen.
     */
    private DocumentReaderResults lastPageResults;
    private boolean showSkipBtn;
    /**
     * Chosen per scenario in onCreate; captureBtnClick treats 1 as "press once to start searching"
     * and 2 together with a ready UV torch as manual white/UV capture.
     */
    private int captureMode;
    private Sensor mSensorAccelerometer;

    /**
     * Routes a confirmed single tap to tap-to-focus; double taps keep the default handling.
     */
    private GestureDetector.SimpleOnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            onTapToFocus(e.getX(), e.getY());
            return super.onSingleTapConfirmed(e);
        }
    };

    /**
     * Converts each pinch scale factor into a camera zoom level through CameraZoomUtil and shows
     * the resulting zoom ratio as metadata text.
     */
    private ScaleGestureDetector.SimpleOnScaleGestureListener onScaleGestureListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            cameraFragment.setZoom(CameraZoomUtil.getZoomLevelByScaleFactor(cameraFragment, detector.getScaleFactor()));
            updateMetadataTextView("Zoom: " + cameraFragment.getZoomRatio() + "");
            return true;
        }
    };

    /**
     * Time and linear acceleration of the last sample used for shake detection in onSensorChanged.
     */
    private long lastUpdate = 0;
    private float last_x, last_y, last_z;
    private boolean mIsDeviceMoving;
    /**
     * Hides the secondary (result) message line when a timed message expires.
     */
    private final Runnable clearCurrentTextRunnable = new Runnable() {
        @Override
        public void run() {
            uiFragment.setMessageVisibility(false, View.INVISIBLE);
        }
    };
    /**
     * Instead of hiding the main status, this restores it to the looking-for-document text when a
     * timed main message expires.
     */
    private final Runnable clearMainTextRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The key and offset come from a seed provider; each code point below is decoded,
                // shifted by the offset minus the key plus its index, and re-encoded to form a
                // class name.
                short key = (short) (SeedProviderV.seed() ^ 0xffffe453);
                short offset = (short) (SeedProviderV.seed() ^ 0xffff986a);
                int[] codes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    codes[length] = decoder.encode(decoder.decode(codePoint) - (key + length) + offset);
                    length++;
                }
                Class<?> target = Class.forName(new String(codes, 0, length));
                // A method of that class that takes one int is resolved by a name from
                // StringScrambler and called on this activity with the looking-for-document
                // resource id.
                Method method = target.getMethod(StringScrambler.unscramble("", (short) (SeedProviderA.seed() ^ 0xfffff98d),
                        (short) (SeedProviderA.seed() ^ 0xffffee5b)), int.class);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(CaptureActivity3.this, R.string.strLookingDocument);
                } catch (InvocationTargetException e) {
                    // Unwrapping makes the invoked method's own exception surface, which the outer
                    // catch rethrows unchanged through sneakyThrow.
                    throw e.getCause();
                }
                setMessageText(true, (String) result);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }
    };
    /**
     * Returns the crop frame to its default colour after onCompleted briefly draws it in the
     * active colour.
     */
    private final Runnable clearFrameColor = new Runnable() {
        @Override
        public void run() {
            uiFragment.drawFrame(mCropFrame, ProxyParamsCustomization.cameraFrameDefaultColor());
        }
    };

    private final Runnable clearMetaDataTextRunnable = new Runnable() {
        @Override
        public void run() {
            uiFragment.setMetaDataVisibility(false);
        }
    };
    /**
     * True when no recognition is running, so onFrame and recognizeSerialImages may start one; set
     * false as soon as work is handed to a thread.
     */
    private boolean recognitionTaskFinishedWithoutFrame = true;
    /**
     * When false, onFrame ignores the device-moving and focus-moving checks; cleared during
     * multi-light capture and hologram checks, restored afterwards.
     */
    private boolean isFramesValidation = true;
    /**
     * These three flags are armed by the torch flashing callbacks and tell
     * processFindingCoupleImages which image the next frame should become.
     */
    private boolean isReadyDetectUvL1Image = false;
    private boolean isReadyDetectUvL2Image = false;
    private boolean isReadyDetectWhiteL2Image = false;
    /**
     * Tracks whether the camera configuration is currently locked, so a torch disconnect knows to
     * unlock it.
     */
    private boolean isCameraSettingsLocked = false;
    /**
     * Makes onFrame ignore frames; set while switching IR flash sides and cleared 100 ms later or
     * when the camera reopens.
     */
    private boolean isSkipFrames = false;
    /**
     * Start of the last camera switch, used for timing logs in onCameraOpened and on the first IR
     * frame.
     */
    private long startCameraSwitchTime = System.currentTimeMillis();
    /**
     * Start of the UV/white/IR sequence; IR elapsed times are measured from it.
     */
    private long startFullAuthTime;
    private long irElapsedTime = 0;
    private ImageData mWhiteL1Image = null;
    private ImageData mWhiteL2Image = null;
    private ImageData mUvL1Image = null;
    private ImageData mUvL2Image = null;
    private ImageData mIrLImage = null;
    private ImageData mIrRImage = null;
    private ImageData mIrFImage = null;
    /**
     * Newest frame that passed the early filters in onFrame; written under mutex and taken by
     * onCompleted to start the next recognition.
     */
    private ImageData mLastReceivedFrame = null;
    /**
     * Frame currently handed to recognition; in manual white/UV capture it becomes the white image
     * of the first page.
     */
    private ImageData mInProcessFrame = null;
    private Sensor mRawAccelerometer;
    private Sensor mLightSensor;
    private SensorManager mSensorManager;

    /**
     * Turns torch connection and flashing events into status text, indicator colour and the
     * capture flags read by processFindingCoupleImages.
     */
    private final BleManagerCallback bleManagerCallbacks = new BleWrapperCallback() {
        @Override
        public void onDeviceConnecting(final BluetoothDevice device) {
            RegulaLog.d("onDeviceConnecting");
            // Goes through the handler, not setMessageText directly, so the text change is queued
            // on the handler's thread.
            setMessageTextOnUIThread(true, "Connecting to torch...");
        }

        @Override
        public void onDeviceConnected(final BluetoothDevice device) {
            try {
                // Logs a decoded message, then rebuilds a class name by subtracting, per index, a
                // KeyTable value XOR the key plus index from each code point.
                RegulaLog.d(StringCipher.decrypt("", (short) (SeedProviderX.seed() ^ 0x75a2),
                        (short) (SeedProviderX.seed() ^ 0x7951)));
                short key = (short) (SeedProviderA.seed() ^ 0xffffea20);
                int[] codes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    codes[length] = decoder.encode(decoder.decode(codePoint)
                            - (KeyTable.VALUES[length % KeyTable.VALUES.length] ^ (key + length)));
                    length++;
                }
                Class<?> target = Class.forName(new String(codes, 0, length));
                // As elsewhere, a one-int method on this activity is invoked with the
                // looking-for-document resource id and its result becomes the main status text.
                Method method = target.getMethod(TextScrambler.unscramble("", (short) (SeedProviderX.seed() ^ 0x4db5)), int.class);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(CaptureActivity3.this, R.string.strLookingDocument);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                setMessageTextOnUIThread(true, (String) result);

                // UI work after connecting is posted: it closes a visible help dialog, turns the
                // indicator green when the overlay is ready and requests a battery update.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (helpFragment != null && helpFragment.isVisible())
                            helpFragment.dismiss();

                        if (isUiReady) {
                            uiFragment.setBleStateColor(Color.GREEN);
                        }

                        // Battery reporting is skipped on devices that CameraUtil.isWP7Device
                        // identifies.
                        if (bleWrapper != null && !CameraUtil.isWP7Device())
                            bleManagerCallbacks.onBatteryValueReceived(bleWrapper.getBatteryValue());
                    }
                });

                // A second reflective lookup sets the same resource id's text again through the
                // handler.
                Class<?> secondTarget = Class.forName(StringCipher.decode("", (short) (SeedProviderJ.seed() ^ 0x8ea)));
                Method secondMethod = secondTarget.getMethod(TextMask.unmask("", (short) (SeedProviderV.seed() ^ 0xffff9ac0),
                        (short) (SeedProviderV.seed() ^ 0xffffb799)), int.class);
                Object secondResult;
                try {
                    secondMethod.setAccessible(true);
                    secondResult = secondMethod.invoke(CaptureActivity3.this, R.string.strLookingDocument);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                setMessageTextOnUIThread(true, (String) secondResult);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        @Override
        public void onDeviceDisconnected(final BluetoothDevice device) {
            // A disconnect clears all three image flags so a half-finished flashing sequence is
            // not resumed, and unlocks camera settings if they were locked.
            RegulaLog.d("BLE has disconnected");
            onBleDisconnected();
            isReadyDetectUvL1Image = false;
            isReadyDetectUvL2Image = false;
            isReadyDetectWhiteL2Image = false;

            if (isCameraSettingsLocked) {
                cameraFragment.cameraConfigLocker(false, false);
            }

            // Posted so the indicator turns white and the battery view hides only once the overlay
            // is ready.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (isUiReady) {
                        uiFragment.setBleStateColor(Color.WHITE);
                        uiFragment.setBatteryVisible(false);
                    }
                }
            });
        }

        @Override
        public void onDeviceReady() {
            RegulaLog.d("BLE is ready");

        }

        @Override
        public void onError(final BluetoothDevice device, final String message, final int errorCode) {
            onBleDisconnected();
            RegulaLog.d("onError: " + message);
        }

        @Override
        public void onDeviceSearching() {
            RegulaLog.d("onDeviceSearching");
            setMessageTextOnUIThread(true, "Searching a torch...");
        }

        // When searching ends without a connection, the status returns to the looking-for-document
        // text and the disconnect handling runs.
        @Override
        public void onDeviceStopSearching() throws ClassNotFoundException, IllegalAccessException,
                NoSuchMethodException {
            try {
                RegulaLog.d(TextScrambler.decode("", (short) (SeedProviderZ.seed() ^ 0x1732)));
                // A connected torch leaves the status unchanged.
                if (!bleWrapper.isConnected()) {
                    Class<?> target = Class.forName(StringScrambler.decode("", (short) (SeedProviderX.seed() ^ 0x4030)));
                    Method method = target.getMethod(CodeCipher.decrypt("", (short) (XorKeyProvider.seed() ^ 0xfffffb4c),
                            (short) (XorKeyProvider.seed() ^ 0xffffff0a)), int.class);
                    Object result;
                    try {
                        method.setAccessible(true);
                        result = method.invoke(CaptureActivity3.this, R.string.strLookingDocument);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    setMessageTextOnUIThread(true, (String) result);
                    onBleDisconnected();
                }
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        @Override
        public void onBatteryValueReceived(final int value) {
            RegulaLog.d("onCharacteristicNotified battery level: " + value);
            if (value != -1) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isUiReady)
                            uiFragment.updateBatteryLevel(value);
                    }
                });
            }
        }

        @Override
        public void onLinkLossOccurred(BluetoothDevice bluetoothDevice) {
            RegulaLog.d("Connection loss");
            onDeviceDisconnected(bluetoothDevice);
        }

        @Override
        public void onStartFlashingWithDelay() {
            isReadyDetectUvL1Image = true;
        }

        @Override
        public void onStopFlashingWithDelay() {
            isReadyDetectWhiteL2Image = true;
        }

        @Override
        public void onStartFlashing() {
            isReadyDetectUvL1Image = false;
            isReadyDetectUvL2Image = false;
            isReadyDetectWhiteL2Image = false;
        }

        @Override
        public void onStopBeforeFinishFlashing() {
            cameraFragment.cameraConfigLocker(true, false);
            isCameraSettingsLocked = true;
            isReadyDetectUvL2Image = true;
        }
    };

    /**
     * Called from the shutter callback: shows the photo-processing text found through the same
     * reflective lookup, the loading indicator and the shutter blink.
     */
    private void blinkOnShutter() {
        try {
            short key = (short) (SeedProviderJ.seed() ^ 0x2bf8);
            short offset = (short) (SeedProviderJ.seed() ^ 0x1266);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                codes[length] = decoder.encode(key + length + decoder.decode(codePoint) + offset);
                length++;
            }
            Class<?> target = Class.forName(new String(codes, 0, length));
            Method method = target.getMethod(CharShifter.unshift("", (short) (SeedProviderE.seed() ^ 0x30f2)), int.class);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(this, R.string.strPhotoProcessing);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            setMessageText(true, (String) result);
            uiFragment.toggleLoadingInd(true);
            uiFragment.showBlinkAnimation();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Cycles camera ids in order and wraps to 0; with camCount 2 and current id 1, the next id 2
     * becomes 0.
     */
    private void cameraSwapBtnClick() {
        int newCameraId = cameraFragment.getCamId() + 1;
        if (newCameraId >= camCount)
            newCameraId = 0;
        switchToCamera(newCameraId);
        // switchToCamera clears isLightOn, so the torch icon is reset to off.
        uiFragment.setLightBtnImageDrawable(ProxyParamsCustomization.torchOffDrawable(this));
    }

    /**
     * In captureMode 1 the first press only switches to mode 0 and shows the looking-for-document
     * text; that changes the isCaptureModeOneOrTwo check onFrame makes before recognizing frames.
     */
    private void captureBtnClick() {
        try {
            if (captureMode == 1) {
                captureMode = 0;
                short classKey = (short) (SeedProviderE.seed() ^ 0x47ab);
                int[] classCodes = new int["".length()];
                CodePointIterator classIterator = new CodePointIterator("");
                int classLength = 0;
                while (classIterator.hasNext()) {
                    int codePoint = classIterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    classCodes[classLength] = decoder.encode(decoder.decode(codePoint) - (classKey ^ classLength));
                    classLength++;
                }
                Class<?> target = Class.forName(new String(classCodes, 0, classLength));
                short methodKey = (short) (SeedProviderN.seed() ^ 0xffffb4e2);
                int[] methodCodes = new int["".length()];
                CodePointIterator methodIterator = new CodePointIterator("");
                int methodLength = 0;
                while (methodIterator.hasNext()) {
                    int codePoint = methodIterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    methodCodes[methodLength] = decoder.encode(decoder.decode(codePoint)
                            - (methodKey + methodKey + methodKey + methodLength));
                    methodLength++;
                }
                Method method = target.getMethod(new String(methodCodes, 0, methodLength), int.class);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(this, R.string.strLookingDocument);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                setMessageText(true, (String) result);

            } else {
                // Otherwise a real capture starts: buttons and sensor listeners are disabled and
                // mIsImgCapture keeps handleCompletion from treating the result as an intermediate
                // page.
                disableUI();
                mIsImgCapture = true;

                // With a ready UV torch in mode 2, no picture is taken; status 6 makes onFrame
                // collect UV and white images, and the last preview frame becomes the first white
                // image.
                if (isManualWhiteUvProcess()) {
                    mCurrentProcessingStatus = 6;
                    mInProcessFrame = mLastReceivedFrame;
                } else {
                    cameraFragment.takePicture(new RegCameraFragment.ShutterCallback() {
                        @Override
                        public void onShutter() {
                            blinkOnShutter();
                        }
                    }, new RegCameraFragment.PictureCallback() {
                        @Override
                        public void onPictureTaken(final Bitmap bitmap) {
                            final String previousScenario = DocumentReader.Instance().processParams().getScenario();
                            String chooseScenario = previousScenario;

                            // A captureButtonScenario overrides the current scenario for this
                            // picture only; processPictureTaken restores the previous one
                            // afterwards.
                            if (DocumentReader.Instance().processParams().captureButtonScenario != null)
                                chooseScenario = DocumentReader.Instance().processParams().captureButtonScenario;

                            processPictureTaken(bitmap, chooseScenario);
                        }
                    });
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Toggles between the full "max" frame and the scenario's own frame, then redraws the frame
     * and the button icon to match.
     */
    private void changeFrameBtnClick() {
        mCropFrame = mCropFrame.equals("max") ? ProxyFunctionality.getCameraFrameOrEmpty(selectedScenario, DocumentReader.Instance().processParams().isManualCropAvailable()) : "max";
        uiFragment.setChangeFrameBtnImageDrawable(getFrameButtonImageResource(mCropFrame));
        uiFragment.drawFrame(mCropFrame, -1);
    }


    /**
     * Pauses frame recognition, clicks the overlay torch button only when the requested state
     * differs from isLightOn, and after 700 ms resumes recognition with status 0.
     */
    private void controlWhiteLight(boolean isLightOn) {
        recognitionTaskFrame(false);
        if ((isLightOn && !this.isLightOn) || (!isLightOn && this.isLightOn)) {
            uiFragment.lightButtonCallOnClick();
        }

        final int callbackPeriod = 700;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recognitionTaskFrame(true);
                mCurrentProcessingStatus = 0;
            }
        }, callbackPeriod);
    }

    /**
     * Used before a full picture so no further buttons, orientation or sensor events interfere
     * with the capture.
     */
    private void disableUI() {
        uiFragment.setCaptureBtnEnable(false);
        uiFragment.setLightButtonEnable(false);
        uiFragment.setCloseButtonEnable(false);
        uiFragment.setSwapButtonEnable(false);
        unregisterAllListeners();
    }

    /**
     * Returns null when the overlay is not ready, a fragment is missing or the camera view has no
     * layout. Otherwise it wraps a copy of the frame with its input parameters, page index,
     * exposure and face rotation.
     */
    private ImageData generateImageData(byte[] frame, int lightType, int imagePageIndex, int imageIrExposure) {
        if (!isUiReady)
            return null;

        RegCameraFragment cameraFragment = this.cameraFragment;

        if (cameraFragment == null || uiFragment == null)
            return null;

        View v = cameraFragment.getView();

        if (v == null) {
            return null;
        }

        ImageInputParam params;
        // At maximum preview size the frame is decoded into a bitmap only to take its real width
        // and height, and format 0x0fe is used for those parameters.
        if (cameraFragment.isMaxPreviewSize()) {
            Bitmap bitmap = CameraUtil.decodeSampledBitmapFromByteArray(frame, cameraFragment.getPictureWidth(), cameraFragment.getPictureHeight());
            if (bitmap == null)
                return null;

            params = getParams(mCropFrame, bitmap.getWidth(), bitmap.getHeight(), 0x0fe);
        } else {
            params = getParams(mCropFrame, cameraFragment.getFrameWidth(), cameraFragment.getFrameHeight(), cameraFragment.getFrameFormat());
        }

        // A lightType of 0 keeps the value chosen in getParams; any other value overrides it.
        if (lightType != 0)
            params.lightType = lightType;

        params.resolutionType = cameraFragment.isMaxPreviewSize() ? 1 : 0;
        params.uvTorchEnabled = isUVTorchReady();
        params.format = cameraFragment.getFrameFormat();
        updateImageInputParamsWithFramePosition(params);

        // Quarter turns between layout and camera orientation, made positive and with 4 folded to
        // 0. Example: layout 90 and camera 270 give (90 - 270) / 90 = -2, stored as 2.
        int faceRotation = ((LayoutOrientation.getDegreeValue(mCurrentOrientation) - cameraFragment.getCameraOrientation()) / 90);
        if (faceRotation < 0) faceRotation = -faceRotation;
        if (faceRotation == 4) faceRotation = 0;

        ImageData img = new ImageData();
        // Arrays.copyOf gives the stored image its own array, separate from the one passed to
        // onFrame.
        img.setFrame(cameraFragment.getByteBuffer(Arrays.copyOf(frame, frame.length)));
        img.setImageParams(params);
        img.setPageIndex(imagePageIndex);
        img.setExposure(imageIrExposure);
        img.setFaceRotation(faceRotation);

        return img;
    }

    private Drawable getFrameButtonImageResource(String cropFrame) {
        return cropFrame.equals("max") ? ProxyParamsCustomization.changeFrameExpandButtonDrawable(this) : ProxyParamsCustomization.changeFrameCollapseButtonDrawable(this);
    }

    private RegCameraFragment getNewCameraFragment() {
        // Camera type 2 selects Camera2Fragment; any other value uses CameraFragment.
        return ProxyFunctionality.getCameraType() == 2 ? new Camera2Fragment() : new CameraFragment();
    }

    /**
     * Fills sensor values from the camera fragment and derives rotation and light type from the
     * current camera and torch state.
     */
    private ImageInputParam getParams(String cropFrame, int width, int height, int format) {
        ImageInputParam p = new ImageInputParam(width, height, format);
        p.sensorSensitivity = cameraFragment.getSensorSensitivity();
        p.frameDuration = cameraFragment.getSensorFrameDuration();
        p.exposureTime = cameraFragment.getSensorExposureTime();
        // Front camera: (layout degrees - camera orientation) mod 360; back camera: -(camera
        // orientation + layout degrees). Example: back camera at 90 with layout 0 gives -90.
        p.rotation = cameraFragment.getCameraFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT ? (LayoutOrientation.getDegreeValue(mCurrentOrientation) - cameraFragment.getCameraOrientation()) % 360
                : (-cameraFragment.getCameraOrientation() - LayoutOrientation.getDegreeValue(mCurrentOrientation));

        boolean isBLEConnected = bleWrapper != null && bleWrapper.isConnected();
        // An IR camera with a connected torch uses light type 24; otherwise the flash-on or
        // flash-off constant is chosen from isLightOn.
        p.lightType = (ProxyFunctionality.isIrCamera(cameraFragment.getCamId()) && isBLEConnected)
                ? 24 : (isLightOn ? 67108870 : 6);

        return p;
    }

    /**
     * Decides between an intermediate multi-page result and finishing. Finishing either reports
     * code 1 or hands over to manual crop with the active completion.
     */
    private void handleCompletion(DocumentReaderResults results) {
        if (results != null) {
            // An empty scenario name yields no scenario object, which leaves multi-page handling
            // allowed.
            DocumentReaderScenarioFull scenario = DocumentReader.Instance().processParams().scenario.isEmpty() ? null : DocumentReader.Instance().getScenario(DocumentReader.Instance().processParams().getScenario());
            boolean isMultiPageOff = false;
            if (scenario != null && scenario.multiPageOff == 1)
                isMultiPageOff = true;

            // More pages apply only for automatic capture with multipage processing on and a
            // scenario that does not disable it.
            if (!isMultiPageOff && !mIsImgCapture
                    && DocumentReader.Instance().processParams().multipageProcessing
                    && results.morePagesAvailable != 0) {
                // send intermediate result
                RegulaLog.d("Visual Processing finished: More pages available for document");
                // Keeps these results for skip/close, reports them with code 8 and starts a new
                // page in the reader.
                lastPageResults = results;
                DocumentReader.Instance().completeWithError(8, null);
                DocumentReader.Instance().startNewPage();

                uiFragment.toggleLoadingInd(false);
                mIsShowNextPageAnimation = true;
                // For FullAuth on an IR camera of a WP7 device, the next page starts by switching
                // back to the scenario's camera, so the page animation is not shown here.
                if (CameraUtil.isWP7Device() && ProxyFunctionality.isIrCamera(cameraFragment.getCamId())) {
                    if (selectedScenario.name.equals("FullAuth")) {
                        int camId = ProxyFunctionality.getCameraId(CaptureActivity3.this, selectedScenario);
                        switchToCamera(camId);
                        return;
                    }
                }
                showNextPageAnimation();

                return;
            }
        }

        // Final path: recording stops before the reader is notified and the activity finishes.
        stopRecording();
        if (!DocumentReader.Instance().processParams().isManualCropAvailable()) {
            RegulaLog.d("Processing finished: sending broadcast");
            DocumentReader.Instance().completeWithError(1, null);
        } else {
            if (results != null) {
                // The active completion is read before resetState and passed to manual crop with
                // this activity.
                IDocumentReaderCompletion activeCompletion = DocumentReader.Instance().activeCompletion;
                DocumentReader.Instance().resetState();
                DocumentReader.Instance().startManualCrop(CaptureActivity3.this, activeCompletion);
            } else {
                DocumentReader.Instance().completeWithError(1, null);
            }
        }
        RegulaLog.d("Processing finished: closing CaptureActivity");
        finish();
    }

    /**
     * Manual white/UV capture requires captureMode 2 and a ready UV torch.
     */
    private boolean isManualWhiteUvProcess() {
        return captureMode == 2 && isUVTorchReady();
    }

    /**
     * Ready means a torch is connected and the scenario and authenticator setting support UV.
     */
    private boolean isUVTorchReady() {
        return bleWrapper != null && bleWrapper.isConnected() && isUvTorchSupported();
    }

    private void lightBtnClick() {
        // Flips the stored torch state first, so the camera flash and the icon both follow the new
        // value.
        isLightOn = !isLightOn;
        cameraFragment.flashLight(isLightOn);
        uiFragment.setLightBtnImageDrawable(isLightOn ? ProxyParamsCustomization.torchOnDrawable(this)
                : ProxyParamsCustomization.torchOffDrawable(this));
    }

    /**
     * Returns without action when autofocus is unavailable; otherwise maps the tap into preview
     * coordinates and draws a yellow square, then green or red after focusing.
     */
    private void onTapToFocus(float x, float y) {
        if (!cameraFragment.checkIsAutoFocusAvailable()) {
            return;
        }

        Rect rect = uiFragment.getClippedFrameRect();
        int posX, posY;

        // Orientation 1 measures the tap back from the frame rectangle's right and bottom edges;
        // other orientations offset it from the left and top edges.
        if (mCurrentOrientation == 1) {
            posX = rect.right - (int) x;
            posY = rect.bottom - (int) y;
        } else {
            posX = rect.left + (int) x;
            posY = rect.top + (int) y;
        }

        Point point = new Point((int) x, (int) y);

        // Orientation 0 maps the frame point through the camera orientation and preview size;
        // orientations 1 and 2 use the point unchanged; any other value keeps the raw tap point.
        if (mCurrentOrientation == 0)
            point = CameraUtil.getFocusPointOnPreview(new Point(posX, posY),
                    cameraFragment.getCameraOrientation(), cameraFragment.getPreviewWidth(), cameraFragment.getPreviewHeight());
        else if (mCurrentOrientation == 2 || mCurrentOrientation == 1)
            point = new Point(posX, posY);

        uiFragment.drawAutoFocusRect(Color.YELLOW, (int) getResources().getDimension(R.dimen.reg_auto_focus_square_size), false);

        cameraFragment.autoFocus(point, new RegCameraFragment.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success) {
                uiFragment.drawAutoFocusRect(success ? getResources().getColor(R.color.reg_green_ok) : getResources().getColor(R.color.reg_red_fail),
                        (int) getResources().getDimension(R.dimen.reg_auto_focus_square_size), true);
            }
        });
    }

    /**
     * Buckets a device angle into an orientation code and, when it changes by more than 15 degrees
     * from the last accepted angle, rebuilds the overlay for it.
     */
    private void orientationChanged(int val) {
        if (val == OrientationEventListener.ORIENTATION_UNKNOWN)
            return;

        boolean firstOrientationChange = false;
        if (mPrevRotationAngle == -1) {
            mPrevRotationAngle = val;
            firstOrientationChange = true;
        }

        int newOrientation = 0;
        // Example: 100 degrees gives 1 and 280 gives 2. Other angles give 0 unless the landscape
        // lock (2) applies, which keeps the current orientation.
        if (val > 45 && val <= 135) {
            newOrientation = 1;
        } else if ((val > 255 && val <= 315) || (val < -45 && val > -135)) {
            newOrientation = 2;
        } else if ((ProxyFunctionality.getOrientation() == 2)
                || selectedScenario.frameOrientation == 2) {
            newOrientation = mCurrentOrientation;
        }

        // Same orientation means no rebuild unless onResume asked for a forced landscape update.
        if (mCurrentOrientation == newOrientation && !mForceUpdateWhenLandscape)
            return;

        mForceUpdateWhenLandscape = false;

        if (Math.abs(mPrevRotationAngle - val) > 15 || firstOrientationChange) {
            mCurrentOrientation = newOrientation;
            // The first accepted orientation also fixes deviceRotation, which configureEncoder
            // waits for.
            if (deviceRotation == -1) {
                deviceRotation = newOrientation;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    replaceUiFragment();
                }
            });

            mPrevRotationAngle = val;
        }
    }

    /**
     * Stores frames for the two-light sequence: while the torch flashes, first UV L1 and then UV
     * L2; while it is off, the white L2 image. Returns true only when all three exist.
     */
    private boolean processFindingCoupleImages(byte[] frame) {
        if (bleWrapper.isFlashing()) {
            if (isReadyDetectUvL1Image && mUvL1Image == null) {
                RegulaLog.d("processFindingCoupleImages: Stored UV Image with pageIndex: 0");
                // UV images use light type 128; the first one also unlocks camera settings that
                // startUVWhiteImageProcess locked.
                mUvL1Image = generateImageData(frame, 128, 0, 0);

                RegulaLog.d("Unlock camera settings");
                cameraFragment.cameraConfigLocker(false, false);
                isCameraSettingsLocked = false;
            } else if (isReadyDetectUvL2Image && mUvL2Image == null) {
                RegulaLog.d("processFindingCoupleImages: Stored UV Image with pageIndex: 1");
                // Storing the second UV image clears any white L2 image, so the white image kept
                // is one taken after this UV image.
                mUvL2Image = generateImageData(frame, 128, 0, 1);
                mWhiteL2Image = null;
            }
        } else {
            if (isReadyDetectWhiteL2Image && mWhiteL2Image == null) {
                RegulaLog.d("processFindingCoupleImages: Stored White with pageIndex: 1");
                mWhiteL2Image = generateImageData(frame, 6, 0, 1);
            }
        }


        // The caller pairs these three with the white L1 frame once they are all present.
        return !(mUvL1Image == null || mUvL2Image == null || mWhiteL2Image == null);
    }

    /**
     * Builds parameters for the full-size bitmap, switches the reader to the chosen scenario for
     * this call and restores the previous one on completion when a capture-button scenario exists.
     */
    private void processPictureTaken(final Bitmap bitmap, final String chosenScenario) {
        if (!isUiReady)
            return;

        ImageInputParam params = getParams(mCropFrame, bitmap.getWidth(), bitmap.getHeight(), 0x0fe);

        updateImageInputParamsWithFramePosition(params);
        final String previousScenario = DocumentReader.Instance().processParams().getScenario();
        DocumentReader.Instance().processParams().setScenario(chosenScenario);

        DocumentReader.Instance().recognizeImage(bitmap, params, new IDocumentReaderCompletion() {
            @Override
            public void onCompleted(int action, DocumentReaderResults results, DocumentReaderException error) {

                if (DocumentReader.Instance().processParams().captureButtonScenario != null)
                    DocumentReader.Instance().processParams().setScenario(previousScenario);

                handleCompletion(results);
            }
        });
    }

    /**
     * Passing false blocks new recognition while the camera or torch changes; true allows it.
     * Either way the pending frame is discarded.
     */
    private void recognitionTaskFrame(boolean isFinished) {
        RegulaLog.d("Recognition task frame finished without frame: " + isFinished);
        synchronized (mutex) {
            mLastReceivedFrame = null;
            recognitionTaskFinishedWithoutFrame = isFinished;
        }
    }

    /**
     * An absent frame or one with zero width or height marks recognition idle so the next onFrame
     * can try again.
     */
    private void recognizeImageProcessing(final ImageData currentFrame) {
        RegulaLog.d("recognizeImageProcessing");
        if (currentFrame == null || currentFrame.getFrame() == null || currentFrame.getImageParams().width == 0 || currentFrame.getImageParams().height == 0) {
            recognitionTaskFinishedWithoutFrame = true;
            return;
        }

        recognitionTaskFinishedWithoutFrame = false;
        mInProcessFrame = currentFrame;
        // Recognition runs on a new thread per frame; its result returns through onCompleted on
        // this activity.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ImageInputParam params = mInProcessFrame.getImageParams();
                params.uvTorchEnabled = isUVTorchReady();
                // Face metadata is computed only for scenarios with faceExt; otherwise it is
                // cleared so stale metadata is not sent.
                DocumentReader.Instance().processParams().faceMetaData = selectedScenario.faceExt
                        ? faceDetector.getFaceMetadata(mInProcessFrame.getFrame(), params.width, params.height, params.format, mInProcessFrame.getFaceRotation(), 0) : null;

                // High-resolution frames are decoded to bitmaps; a decoding failure returns
                // without any callback, which leaves recognition marked busy.
                if (params.resolutionType == 1) {
                    Bitmap bitmap = CameraUtil.decodeSampledBitmapFromByteArray(mInProcessFrame.getFrame().array(), cameraFragment.getPictureWidth(), cameraFragment.getPictureHeight());
                    if (bitmap == null)
                        return;

                    // When the bitmap call returns true while status is still 0, the camera is
                    // switched back from the higher frame resolution.
                    if (DocumentReader.Instance().recognizeImageFrame(bitmap, params, CaptureActivity3.this)
                            && mCurrentProcessingStatus == 0) {
                        cameraFragment.updateFrameResolutionSize(false);
                    }

                } else {
                    DocumentReader.Instance().recognizeVideoFrame(mInProcessFrame.getFrame().array(), params, CaptureActivity3.this);
                }
            }
        }).start();
    }

    /**
     * Only one batch may run: it returns unless recognition is idle, then marks it busy and
     * converts each frame to CoreImageData on a worker thread.
     */
    private void recognizeSerialImages(final ImageData... frames) {
        RegulaLog.d("recognizeSerialImages: starting recognizing serial images");
        if (!recognitionTaskFinishedWithoutFrame)
            return;

        recognitionTaskFinishedWithoutFrame = false;

        new Thread(new Runnable() {
            @Override
            public void run() {
                int idx = 0;
                CoreImageData[] imgs = new CoreImageData[frames.length];
                for (ImageData frame : frames) {
                    CoreImageData data = new CoreImageData();
                    data.imgBytes = frame.getFrame().array();
                    data.height = frame.getImageParams().height;
                    data.width = frame.getImageParams().width;
                    data.pageIndex = frame.getPageIndex();
                    data.light = frame.getImageParams().lightType;
                    data.exposure = frame.getExposure();
                    data.type = frame.getImageParams().type;
                    imgs[idx] = data;
                    idx++;

                    ImageInputParam params = frame.getImageParams();

                    // faceMetaData is reassigned on each pass, so the value left comes from the
                    // last frame in the batch.
                    DocumentReader.Instance().processParams().faceMetaData = selectedScenario.faceExt
                            ? faceDetector.getFaceMetadata(cameraFragment.getByteBuffer(frame.getFrame().array()), params.width, params.height, params.format, frame.getFaceRotation(), 0) : null;
                }

                // Parameters of the first frame describe the whole batch, with ppmIn carried over
                // from earlier results when present.
                ImageInputParam params = frames[0].getImageParams();
                if (DocumentReader.Instance().results != null) {
                    params.ppmIn = DocumentReader.Instance().results.ppmIn;

                }

                params.uvTorchEnabled = isUVTorchReady();
                // Manual white/UV capture uses startRecognition; every other batch goes through
                // startVideoRecognition.
                if (isManualWhiteUvProcess()) {
                    DocumentReader.Instance().startRecognition(imgs, params, CaptureActivity3.this);
                } else {
                    DocumentReader.Instance().startVideoRecognition(imgs, params, CaptureActivity3.this);
                }
            }
        }).start();
    }

    /**
     * Marks the overlay not ready and posts the swap on the overlay root, so its measured size and
     * bounds can be sent as fragment arguments.
     */
    private void replaceUiFragment() {
        isUiReady = false;
        mOverlayUIRoot.post(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (mutex) {
                        // Assigned under mutex because frame and sensor code read uiFragment from
                        // other threads.
                        uiFragment = new RglFragmentUi();
                    }

                    Bundle args = new Bundle();
                    args.putInt("Orientation", mCurrentOrientation);
                    args.putInt("Width", mOverlayUIRoot.getMeasuredWidth());
                    args.putInt("Height", mOverlayUIRoot.getMeasuredHeight());
                    args.putInt("Top", mOverlayUIRoot.getTop());
                    args.putInt("Bottom", mOverlayUIRoot.getBottom());
                    args.putInt("Left", mOverlayUIRoot.getLeft());
                    args.putInt("Right", mOverlayUIRoot.getRight());
                    uiFragment.setArguments(args);

                    FragmentManager fm = getSupportFragmentManager();
                    RuntimeGuard.check();

                    FragmentTransaction ft = fm.beginTransaction();
                    RuntimeGuard.check();
                    // Allowing state loss keeps the replace from failing when it runs after the
                    // activity's state has been saved.
                    ft.replace(R.id.overlayUi, uiFragment).commitAllowingStateLoss();
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }
        });
    }

    private void setMessageText(boolean isMain, String value) {
        setMessageText(isMain, value, 0);
    }

    /**
     * Drops text while the overlay is not ready or while a custom status owns that line; a
     * positive time schedules the matching clear runnable after removing any earlier one.
     */
    private void setMessageText(boolean isMain, String value, int showTimeMilliSeconds) {
        if (!isUiReady)
            return;

        if (isCustomStatus && isMain || isCustomResultStatus && !isMain) {
            return;
        }

        uiFragment.setMessageText(isMain, value);
        if (showTimeMilliSeconds > 0) {
            if (isMain) {
                handler.removeCallbacks(clearMainTextRunnable);
                handler.postDelayed(clearMainTextRunnable, showTimeMilliSeconds);
            } else {
                handler.removeCallbacks(clearCurrentTextRunnable);
                handler.postDelayed(clearCurrentTextRunnable, showTimeMilliSeconds);
            }
        }
    }

    private void setMessageTextOnUIThread(final boolean isMain, final String value) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                setMessageText(isMain, value);
            }
        });
    }

    /**
     * Shows the capture button after a delay given in seconds; 3 becomes 3000 ms.
     */
    private void setUpHandlerForShowCaptureButton(long timer) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (uiFragment == null)
                    return;

                uiFragment.setCaptureBtnVisible(true);
                mIsCaptureBtnVisible = true;
            }
        }, timer * 1000L);
    }

    /**
     * Runs at most once per new page because handleCompletion sets the flag and this clears it; it
     * also runs from onUiReady, so a flag set while the overlay was rebuilt is handled then.
     */
    private void showNextPageAnimation() {
        try {
            if (!mIsShowNextPageAnimation)
                return;

            mIsShowNextPageAnimation = false;

            synchronized (mutex) {
                Class<?> target = Class.forName(StringMask.unmask("", (short) (XorKeyProvider.seed() ^ 0xffffc193),
                        (short) (XorKeyProvider.seed() ^ 0xffff9b16)));
                Method method = target.getMethod(StringScrambler.unscramble("", (short) (XorKeyProvider.seed() ^ 0xffffc956),
                        (short) (XorKeyProvider.seed() ^ 0xffffa5d3)), int.class);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(this, R.string.strPresentNextPage);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                String message = (String) result;
                // The next-page text stays for three half-flip durations, and animationShowing
                // makes onFrame ignore frames meanwhile.
                setMessageText(false, message, getResources().getInteger(R.integer.reg_card_flip_time_half) * 3);
                animationShowing = true;
            }

            // With the flip animation, animationShowing is cleared by onAnimationShowing; without
            // it, a timer of the same length clears it.
            if (ProxyParamsCustomization.showNextPageAnimation()) {
                uiFragment.showFlipAnimation(ProxyParamsCustomization.multipageFrontImageDrawable(this),
                        ProxyParamsCustomization.multipageFrontImageScaleType(),
                        ProxyParamsCustomization.multipageFrontImageMatrix(),
                        ProxyParamsCustomization.multipageBackImageDrawable(this),
                        ProxyParamsCustomization.multipageBackImageScaleType(),
                        ProxyParamsCustomization.multipageBackImageMatrix());
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (mutex) {
                            animationShowing = false;
                        }
                    }
                }, getResources().getInteger(R.integer.reg_card_flip_time_half) * 3);
            }

            if (ProxyFunctionality.isShowSkipNextPageButton()) {
                showSkipBtn = true;
                uiFragment.showSkipPageBtn();
            }

            // Status returns to 0 and the page index advances together, so position and quality
            // checks read the new page.
            synchronized (mutex) {
                mCurrentProcessingStatus = 0;
                mCurrentDocPageIdx++;
            }
            uiFragment.drawFrame(mCropFrame, ProxyParamsCustomization.cameraFrameDefaultColor());

            // Marks recognition idle so the next frame starts work on the new page.
            recognitionTaskFinishedWithoutFrame = true;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Clears every stored light image, records the start time, locks camera settings and asks the
     * torch to flash; isFramesValidation is turned off so motion and focus checks do not block the
     * sequence.
     */
    private void startUVWhiteImageProcess() {
        mUvL1Image = null;
        mUvL2Image = null;
        mWhiteL2Image = null;
        mIrFImage = null;
        mIrLImage = null;
        mIrRImage = null;
        startFullAuthTime = System.currentTimeMillis();
        RegulaLog.d("startUVWhiteImageProcess");

        RegCameraFragment cf = cameraFragment;
        if (cf != null) {
            cf.cameraConfigLocker(true, true);
            isCameraSettingsLocked = true;

        }

        isFramesValidation = false;
        bleWrapper.requestFlashing();
    }

    /**
     * Records the switch time for logs, clears the torch state and reapplies frame and FPS options
     * before the fragment switches camera.
     */
    private void switchToCamera(final int camId) {
        startCameraSwitchTime = System.currentTimeMillis();
        isLightOn = false;
        applyCameraOptions();
        cameraFragment.switchCamera(camId);
    }

    /**
     * Sensor listeners are removed only when their sensors were found in onCreate.
     */
    private void unregisterAllListeners() {
        if (orientationEventListener != null)
            orientationEventListener.disable();

        if (mSensorAccelerometer != null) {
            mSensorManager.unregisterListener(this, mSensorAccelerometer);
        }

        if (mLightSensor != null) {
            mSensorManager.unregisterListener(this, mLightSensor);
        }
    }

    /**
     * Turns the overlay's crop rectangle into frame coordinates in the parameters; nothing changes
     * when the frame is "none", the camera view is missing or the overlay is absent.
     */
    private void updateImageInputParamsWithFramePosition(ImageInputParam params) {
        RegCameraFragment mCf = cameraFragment;
        View v = mCf.getView();

        RglFragmentUi mFrag = uiFragment;

        if (mCropFrame.equals("none") || v == null || mFrag == null)
            return;

        Rect clippedRect;
        if (mCurrentOrientation == 0) {
            clippedRect = new Rect(mFrag.getClippedFrameRect());
        } else {
            Rect tmpClippedRect = mFrag.getClippedFrameRect();
            if (tmpClippedRect != null) {
                clippedRect = new Rect(tmpClippedRect.top, tmpClippedRect.left, tmpClippedRect.bottom, tmpClippedRect.right);
            } else {
                clippedRect = null;
            }
        }

        if (clippedRect == null)
            return;

        int orientation = mCf.getCameraOrientation();
        Rect correctedRect = Common.convertRect(clippedRect, mOverlayUIRoot, mCameraUi, orientation == 270);

        // Frame width runs along the view's height, so each axis is scaled by the opposite frame
        // dimension. Example: a 1920x1080 frame in a 540x960 view gives scaleX 1080/540 = 2 and
        // scaleY 1920/960 = 2.
        float scaleX = (float) mCf.getFrameHeight() / v.getWidth();
        float scaleY = (float) mCf.getFrameWidth() / v.getHeight();

        // View vertical positions become frame left and right, and view horizontal positions
        // become frame top and bottom.
        params.frameLeft = (int) (correctedRect.top * scaleY);
        params.frameRight = (int) (correctedRect.bottom * scaleY);
        params.frameTop = (int) (correctedRect.left * scaleX);
        params.frameBottom = (int) (correctedRect.right * scaleX);
    }

    /**
     * Does nothing unless metadata display is enabled; each update restarts the one-second hide
     * timer.
     */
    private void updateMetadataTextView(String text) {
        if (!ProxyFunctionality.isDisplayMetaData())
            return;

        uiFragment.setMetaDataText(text);
        handler.removeCallbacks(clearMetaDataTextRunnable);
        handler.postDelayed(clearMetaDataTextRunnable, SCREEN_CLEAR_DELAY);
    }

    /**
     * Under a lock on InputDeviceHook, reads a static AtomicBoolean from a class and a field whose
     * names are decoded here; only when it and a second such flag are both false is the event
     * given to InputDeviceHook.onTouch. The event always goes on to the normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        synchronized (InputDeviceHook.class) {
            String className = StringMask.decode("", (short) (XorKeyProvider.seed() ^ (0x2813485a ^ 0x492f5813 ^ 0x9ec39276)),
                    (short) (XorKeyProvider.seed() ^ (0x49dc91da ^ 0xb6230407)));
            // The field name is rebuilt by adding, per index, a KeyTable value XOR (twice the key
            // plus index times step) to each decoded code point.
            short key = (short) (SeedProviderN.seed() ^ (0x7b358d11 ^ 0x84ca224b));
            short step = (short) (SeedProviderN.seed() ^ (0xf7b10fb ^ 0x6cfafdcf ^ 0x9c7e66e4));
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                int decoded = decoder.decode(codePoint);
                codes[length] = decoder.encode((KeyTable.VALUES[length % KeyTable.VALUES.length] ^ (key + key + length * step)) + decoded);
                length++;
            }
            String fieldName = new String(codes, 0, length);
            Object flag = null;
            try {
                Class<?> holder = Class.forName(className);
                Field field;
                // The constant condition always selects getDeclaredField, which also returns
                // non-public fields; setAccessible then allows reading the static value with
                // get(null).
                if (0 != 0) {
                    field = holder.getField(fieldName);
                } else {
                    field = holder.getDeclaredField(fieldName);
                }
                field.setAccessible(true);
                flag = field.get(null);
            } catch (Throwable e) {
                // a failed lookup leaves the flag unset
            }
            if (!((AtomicBoolean) flag).get()) {
                String secondClassName = CharMask.unmask("", (short) (SeedProviderJ.seed() ^ (0x2f92cdc7 ^ 0x2f92f83c)));
                String secondFieldName = TextScrambler.unscramble("", (short) (SeedProviderV.seed() ^ (0x2cf2e645 ^ 0xd30d3b87)));
                Object secondFlag = null;
                try {
                    Class<?> holder = Class.forName(secondClassName);
                    Field field;
                    if (0 != 0) {
                        field = holder.getField(secondFieldName);
                    } else {
                        field = holder.getDeclaredField(secondFieldName);
                    }
                    field.setAccessible(true);
                    secondFlag = field.get(null);
                } catch (Throwable e) {
                    // a failed lookup leaves the flag unset
                }
                if (!((AtomicBoolean) secondFlag).get()) {
                    InputDeviceHook.onTouch(event);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Records processing video only when enabled and a device rotation is known; frames wider or
     * taller than 1920 pixels are not recorded, and one encoder is created per activity.
     */
    @Override
    protected void configureEncoder() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ProxyFunctionality.shouldRecordProcessingVideo() && deviceRotation != -1) {
            int pictureWidth = cameraFragment.getFrameWidth();
            int pictureHeight = cameraFragment.getFrameHeight();
            if (Math.max(pictureWidth, pictureHeight) > 1920) return;
            if (encoder == null) {
                encoder = new VideoEncoder(this, false, DocumentReader.Instance().tempPath);
                super.configureEncoder();
                encoder.startEncode(new Encoder.EncoderListener() {
                    @Override
                    public void videoEncodingFinished(int reason, final String videoFilePath) {
                        // Reason 2 and a missing output file both end without a callback;
                        // otherwise the file is passed with the current session id.
                        if (reason == 2) {
                            return;
                        }
                        File videoFile = new File(videoFilePath);
                        if (!videoFile.exists()) {
                            return;
                        }

                        IVideoEncoderCompletion videoEncoderCompletion = DocumentReader.Instance().videoEncoderCompletion;
                        if (videoEncoderCompletion != null) {
                            videoEncoderCompletion.onVideoRecorded(DocumentReader.Instance().sessionId.toString(), videoFile);
                        }
                    }
                });
                recording = true;
            }
        }
    }

    /**
     * Reads the skip-focusing setting again and fixes the frame rate when the authenticator is in
     * use.
     */
    protected void applyCameraOptions() {
        if (cameraFragment == null)
            return;

        mIsSkipFocusingFrames = ProxyFunctionality.isSkipFocusingFrames();
        cameraFragment.setFixedFps(ProxyFunctionality.isUseAuthenticator());
    }

    @Override
    protected boolean isUvTorchSupported() {
        // UV torch support needs the authenticator setting together with the scenario's uvTorch
        // flag.
        return ProxyFunctionality.isUseAuthenticator() && selectedScenario.uvTorch;
    }

    @Override
    protected BleManagerCallback createBleCallback() {
        return bleManagerCallbacks;
    }

    @Override
    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
    }

    @Override
    public void onAnimationShowing(boolean showing) {
        animationShowing = showing;
        if (!animationShowing) {
            orientationChanged(LayoutOrientation.getDegreeValue(mCurrentOrientation));
        }
    }

    @Override
    public void onButtonClicked(int orientation) {

        if (orientation == R.id.skipPageBtn) {
            stopRecording();
            DocumentReader.Instance().results = lastPageResults;
            DocumentReader.Instance().completeWithError(1, null);

        } else if (orientation == R.id.swapCameraBtn) {
            cameraSwapBtnClick();
            return;
        } else if (orientation == R.id.captureBtn) {
            captureBtnClick();
            return;
        } else if (orientation == R.id.exitBtn) {
            RegulaLog.d("Click on close button");
            // Set before stopRecording so the base class sees the close request when recording
            // stops.
            encodeFlags = 1;
            stopRecording();
            DocumentReader.Instance().results = lastPageResults;
            DocumentReader.Instance().completeWithError(2, null);

        } else if (orientation == R.id.lightBtn) {
            lightBtnClick();
            return;
        } else if (orientation == R.id.changeFrameBtn) {
            changeFrameBtnClick();

            return;
        } else {
            return;
        }
        finish();
    }

    @Override
    public void onCameraOpened(boolean isInit) {
        try {
            RegulaLog.d(StringCipher.decode("", (short) (SeedProviderX.seed() ^ 0x67e8))
                    + (System.currentTimeMillis() - startCameraSwitchTime));
            mSkippedFrames = 0;
            isSkipFrames = false;
            if (!isInit) {
                // The face detector is released before reporting the failure.
                faceDetector.release();
                DocumentReader reader = DocumentReader.Instance();
                Class<?> target = Class.forName(TextMask.unmask("", (short) (SeedProviderJ.seed() ^ 0x71a9),
                        (short) (SeedProviderJ.seed() ^ 0x2d81)));
                short key = (short) (SeedProviderJ.seed() ^ 0xc3b);
                int[] codes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    codes[length] = decoder.encode(key + key + length + decoder.decode(codePoint));
                    length++;
                }
                Method method = target.getMethod(new String(codes, 0, length), int.class);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(this, R.string.strApplicationDoNotHavePermission);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                reader.completeWithError(3, new DocumentReaderException(1, (String) result));
                CaptureActivity3.this.finish();
                return;
            }

            int camId = cameraFragment.getCamId();
            // The frame mode depends on the opened camera id, so it is recomputed after every
            // camera switch.
            mCropFrame = ProxyFunctionality.getCameraFrameForScenario(selectedScenario, DocumentReader.Instance().processParams().isManualCropAvailable(), camId);

            if (DocumentReader.Instance().processParams().scenario.isEmpty()) {
                finish();
                return;
            }

            // The scenario object is reloaded and the activity finishes when the name is empty or
            // unknown.
            selectedScenario = DocumentReader.Instance().getScenario(DocumentReader.Instance().processParams().scenario);

            if (selectedScenario == null) {
                finish();
                return;
            }

            mIsCameraOpened = true;

            // Motion and light listeners start only once a camera is open; onUiReady runs here
            // when the overlay became ready first.
            if (mSensorAccelerometer != null && mSensorManager != null)
                mSensorManager.registerListener(this, mSensorAccelerometer, SensorManager.SENSOR_DELAY_UI);
            if (mLightSensor != null && mSensorManager != null) {
                mSensorManager.registerListener(this, mLightSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }

            if (isUiReady) {
                onUiReady();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Handles each recognition result: it updates status, hologram and light handling, messages
     * and frame colour, forwards the result to the reader and starts the next frame when the
     * action is 0.
     */
    @Override
    @SuppressLint("SwitchIntDef")
    public void onCompleted(int action, DocumentReaderResults results, DocumentReaderException error) {
        try {
            RegulaLog.d(StringScrambler.decode("", (short) (SeedProviderX.seed() ^ 0x3e65)) + action
                    + CodeCipher.decrypt("", (short) (SeedProviderV.seed() ^ 0xffffcb02), (short) (SeedProviderV.seed() ^ 0xffffa37d)) + error);

            // Results arriving while the overlay is being rebuilt are dropped, with no message and
            // no next frame.
            if (!isUiReady)
                return;

            synchronized (mutex) {
                mCurrentProcessingStatus = action;
            }

            if (results != null && ProxyFunctionality.shouldRecordProcessingVideo() && DocumentReader.Instance().sessionId != null) {
                results.videoCaptureSessionId = DocumentReader.Instance().sessionId.toString();
            }

            // Status 6 starts a fresh light sequence, so all stored light images are cleared.
            if (mCurrentProcessingStatus == 6) {
                mUvL1Image = null;
                mUvL2Image = null;
                mWhiteL2Image = null;
                mIrFImage = null;
                mIrLImage = null;
                mIrRImage = null;
                mIsSkipFocusingFrames = ProxyFunctionality.isSkipFocusingFrames();
            } else if (mCurrentProcessingStatus == 9 && results != null) {
                results.irElapsedTime = (int) irElapsedTime;
            } else if (mCurrentProcessingStatus == 7 || mCurrentProcessingStatus == 0) {
                if (DocumentReader.Instance().processParams().checkHologram) {
                    if (mCurrentProcessingStatus != 0) {
                        if (mCurrentProcessingStatus == 7) {
                            isFramesValidation = false;
                            mIsSkipFocusingFrames = true;

                            if (!isLightOn) {
                                controlWhiteLight(true);
                                return;
                            } else {
                                // The torch is already on, so the check continues as if status
                                // were 0.
                                mCurrentProcessingStatus = 0;
                            }
                        }
                    } else if (isLightOn) {
                        mIsSkipFocusingFrames = ProxyFunctionality.isSkipFocusingFrames();
                        isFramesValidation = true;

                        controlWhiteLight(false);
                        return;
                    }


                    if (results != null && results.hologramTiltType != mHologramTiltType) {
                        mHologramTiltType = results.hologramTiltType;
                        uiFragment.showHologramAnimation(mHologramTiltType);
                    }
                } else {
                    mIsSkipFocusingFrames = ProxyFunctionality.isSkipFocusingFrames();
                    mCurrentProcessingStatus = 0;
                }
            }


            // Status 1 means finished: either a full-resolution picture is taken (restoring a
            // saved scenario first) or the result goes to handleCompletion.
            if (mCurrentProcessingStatus == 1) {
                if (ProxyFunctionality.shouldUsePictureOnBounds()) {
                    if (DocumentReader.Instance().savedScenario != null
                            && !DocumentReader.Instance().savedScenario.isEmpty()) {

                        DocumentReader.Instance().processParams().scenario = DocumentReader.Instance().savedScenario;
                        DocumentReader.Instance().savedScenario = null;
                        mCurrentProcessingStatus = 0;
                    }

                    disableUI();
                    mIsImgCapture = true;

                    cameraFragment.takePicture(new RegCameraFragment.ShutterCallback() {
                        @Override
                        public void onShutter() {
                            blinkOnShutter();
                        }
                    }, new RegCameraFragment.PictureCallback() {
                        @Override
                        public void onPictureTaken(final Bitmap bitmap) {
                            processPictureTaken(bitmap, DocumentReader.Instance().processParams().scenario);
                        }
                    });

                    return;
                } else {
                    handleCompletion(results);
                    return;
                }

            }

            // A result in status 0 or 6 sets the camera frame resolution; action 6 also starts the
            // torch sequence.
            if (mCurrentProcessingStatus == 0 ||
                    mCurrentProcessingStatus == 6) {
                if (results != null) {
                    if (cameraFragment != null)
                        cameraFragment.updateFrameResolutionSize(results.highResolution);
                    if (action == 6)
                        startUVWhiteImageProcess();
                }
            }

            boolean isDocumentFound = false;
            if (results != null) {
                boolean isPositionWarningShown = false;
                int size = results.documentPosition.size();
                // A document found for the current page shows the processing text and its angle
                // and area, and then chooses a position warning.
                if (size > mCurrentDocPageIdx) {
                    isDocumentFound = true;
                    ElementPosition documentPosition = results.documentPosition.get(mCurrentDocPageIdx);
                    // The processing-document text comes from a reflective one-int lookup whose
                    // method name adds (key XOR index) to each code point.
                    Class<?> target = Class.forName(CodeMask.unmask("", (short) (SeedProviderJ.seed() ^ 0x5543)));
                    short key = (short) (SeedProviderA.seed() ^ 0xffff821f);
                    int[] codes = new int["".length()];
                    CodePointIterator iterator = new CodePointIterator("");
                    int length = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                        codes[length] = decoder.encode((key ^ length) + decoder.decode(codePoint));
                        length++;
                    }
                    Method method = target.getMethod(new String(codes, 0, length), int.class);
                    Object result;
                    try {
                        method.setAccessible(true);
                        result = method.invoke(this, R.string.strProcessingDocument);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    setMessageText(true, (String) result);

                    updateMetadataTextView(CodeCipher.decode("", (short) (XorKeyProvider.seed() ^ 0xffffe672),
                            (short) (XorKeyProvider.seed() ^ 0xffffedea)) + documentPosition.objIntAngleDev);
                    RegulaLog.d(TextCipher.decrypt("", (short) (SeedProviderZ.seed() ^ 0x2e0),
                            (short) (SeedProviderZ.seed() ^ 0x5e57)) + documentPosition.objIntAngleDev);
                    RegulaLog.d(CharShifter.unshift("", (short) (XorKeyProvider.seed() ^ 0xffffc2c5)) + documentPosition.objArea);
                    int warningId = 0;
                    // The angle is checked before the area. Example: deviation 7 gives the
                    // straightness warning even when the area is also below 50.
                    if (documentPosition.objIntAngleDev > OBJ_ANGLE_MAX) {
                        warningId = R.string.strHoldDocumentStraight;
                    } else if (documentPosition.objArea < OBJ_AREA_MIN) {
                        warningId = R.string.strDocumentTooSmall;
                    }

                    if (warningId != 0) {
                        Class<?> warningTarget = Class.forName(CodeMask.decode("", (short) (SeedProviderX.seed() ^ 0x22cd)));
                        Method warningMethod = warningTarget.getMethod(CharMask.decode("", (short) (SeedProviderA.seed() ^ 0xffffd185)), int.class);
                        Object warning;
                        try {
                            warningMethod.setAccessible(true);
                            warning = warningMethod.invoke(this, warningId);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        setMessageText(false, (String) warning);
                        isPositionWarningShown = true;
                    }
                }

                // Without a position warning, a quality result of 0 for check 0 on this page shows
                // the glare warning.
                if (!isPositionWarningShown) {
                    if (results.getQualityResult(0, -1, mCurrentDocPageIdx) == 0) {
                        Class<?> target = Class.forName(StringMask.unmask("", (short) (XorKeyProvider.seed() ^ 0xffffff11),
                                (short) (XorKeyProvider.seed() ^ 0xfffff827)));
                        Method method = target.getMethod(StringScrambler.unscramble("", (short) (SeedProviderX.seed() ^ 0xe09),
                                (short) (SeedProviderX.seed() ^ 0x5d7b)), int.class);
                        Object result;
                        try {
                            method.setAccessible(true);
                            result = method.invoke(this, R.string.strGlaresOnDocument);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        setMessageText(false, (String) result);
                    }
                }
            }

            // A found document draws the frame in the active colour for one second.
            if (isDocumentFound) {
                uiFragment.drawFrame(mCropFrame, ProxyParamsCustomization.cameraFrameActiveColor());

                handler.removeCallbacks(clearFrameColor);
                handler.postDelayed(clearFrameColor, SCREEN_CLEAR_DELAY);
            }

            // Nonzero actions and any result carrying a document position go to the reader's
            // completion.
            if (action != 0 ||
                    results != null && results.documentPosition != null) {
                DocumentReader.Instance().completeWithError(action, error);
            }

            synchronized (mutex) {
                short key = (short) (SeedProviderJ.seed() ^ 0x6d31);
                short step = (short) (SeedProviderJ.seed() ^ 0x3db);
                int[] codes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    codes[length] = decoder.encode(decoder.decode(codePoint)
                            - (KeyTable.VALUES[length % KeyTable.VALUES.length] ^ (length * step + key)));
                    length++;
                }
                RegulaLog.d(new String(codes, 0, length) + action);

                // The latest frame is read under mutex; action 0 starts recognizing it and clears
                // it, and any other action only marks recognition idle.
                ImageData in = mLastReceivedFrame;
                if (action == 0) {
                    short startKey = (short) (SeedProviderA.seed() ^ 0xfffff9e3);
                    short startStep = (short) (SeedProviderA.seed() ^ 0xffffde15);
                    int[] startCodes = new int["".length()];
                    CodePointIterator startIterator = new CodePointIterator("");
                    int startLength = 0;
                    while (startIterator.hasNext()) {
                        int codePoint = startIterator.next();
                        CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                        int decoded = decoder.decode(codePoint);
                        startCodes[startLength] = decoder.encode((KeyTable.VALUES[startLength % KeyTable.VALUES.length]
                                ^ (startKey + startKey + startLength * startStep)) + decoded);
                        startLength++;
                    }
                    RegulaLog.d(new String(startCodes, 0, startLength));
                    recognizeImageProcessing(in);
                    mLastReceivedFrame = null;
                } else {
                    RegulaLog.d(CharMask.unmask("", (short) (SeedProviderE.seed() ^ 0x2735)) + action);
                    recognitionTaskFinishedWithoutFrame = true;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Two intent flags that default to true are checked; either set false reports code 3 with a
     * permission or camera-unavailable text and finishes.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            final long beforeOnCreate = System.currentTimeMillis();
            super.onCreate(savedInstanceState);
            Intent intent = getIntent();

            if (intent != null) {
                if (!intent.getBooleanExtra(TextScrambler.unscramble("", (short) (SeedProviderV.seed() ^ 0xfffff139)), true)) {
                    DocumentReader reader = DocumentReader.Instance();
                    Class<?> target = Class.forName(StringCipher.decode("", (short) (SeedProviderV.seed() ^ 0xfffff327)));
                    short key = (short) (SeedProviderX.seed() ^ 0x25e9);
                    short offset = (short) (SeedProviderX.seed() ^ 0x3230);
                    int[] codes = new int["".length()];
                    CodePointIterator iterator = new CodePointIterator("");
                    int length = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                        codes[length] = decoder.encode(decoder.decode(codePoint) - (key + length) - offset);
                        length++;
                    }
                    Method method = target.getMethod(new String(codes, 0, length), int.class);
                    Object result;
                    try {
                        method.setAccessible(true);
                        result = method.invoke(this, R.string.strApplicationDoNotHavePermission);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    reader.completeWithError(3, new DocumentReaderException(1, (String) result));
                    CaptureActivity3.this.finish();
                }

                if (!intent.getBooleanExtra(TextScrambler.decode("", (short) (SeedProviderN.seed() ^ 0xffffc6df)), true)) {
                    DocumentReader reader = DocumentReader.Instance();
                    Class<?> target = Class.forName(StringScrambler.decode("", (short) (SeedProviderJ.seed() ^ 0x63af)));
                    Method method = target.getMethod(CodeCipher.decrypt("", (short) (SeedProviderA.seed() ^ 0xffffa2cf),
                            (short) (SeedProviderA.seed() ^ 0xffffdc31)), int.class);
                    Object result;
                    try {
                        method.setAccessible(true);
                        result = method.invoke(this, R.string.strCameraUnavailable);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    reader.completeWithError(3, new DocumentReaderException(1, (String) result));
                    CaptureActivity3.this.finish();
                }
            }


            selectedScenario = DocumentReader.Instance().getScenario(DocumentReader.Instance().processParams().scenario);
            int facing = ProxyFunctionality.getCameraId(this, selectedScenario);

            setContentView(R.layout.reg_activity_capture_new);
            mOverlayUIRoot = findViewById(R.id.overlayUi);
            mCameraUi = findViewById(R.id.cameraUi);

            // An empty or unknown scenario reports code 3 with error 2 and ends onCreate before
            // any camera setup.
            if (DocumentReader.Instance().processParams().getScenario().isEmpty() || selectedScenario == null) {
                DocumentReader reader = DocumentReader.Instance();
                short key = (short) (SeedProviderN.seed() ^ 0xffffaec5);
                short step = (short) (SeedProviderN.seed() ^ 0xffffb0c3);
                int[] codes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    codes[length] = decoder.encode(decoder.decode(codePoint)
                            - (KeyTable.VALUES[length % KeyTable.VALUES.length] ^ (length * step + key)));
                    length++;
                }
                reader.completeWithError(3, new DocumentReaderException(2, new String(codes, 0, length)));
                finish();
                return;
            }

            mCropFrame = ProxyFunctionality.getCameraFrameForScenario(selectedScenario, DocumentReader.Instance().processParams().isManualCropAvailable(), facing);
            captureMode = ProxyFunctionality.getCaptureModeForScenario(selectedScenario);

            // The context for RegFaceDetector comes from a no-argument method invoked reflectively
            // on this activity.
            Class<?> contextHolder = Class.forName(CodeMask.unmask("", (short) (SeedProviderA.seed() ^ 0xffffb3c2)));
            short nameKey = (short) (SeedProviderN.seed() ^ 0xffffdeaa);
            int[] nameCodes = new int["".length()];
            CodePointIterator nameIterator = new CodePointIterator("");
            int nameLength = 0;
            while (nameIterator.hasNext()) {
                int codePoint = nameIterator.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                nameCodes[nameLength] = decoder.encode((nameKey ^ nameLength) + decoder.decode(codePoint));
                nameLength++;
            }
            Method contextMethod = contextHolder.getMethod(new String(nameCodes, 0, nameLength));
            Object contextResult;
            try {
                contextMethod.setAccessible(true);
                contextResult = contextMethod.invoke(this);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            faceDetector = new RegFaceDetector((Context) contextResult);

            // The sensor manager is obtained by invoking a one-argument method with a decoded
            // string, and its parameter type is also resolved from a decoded name.
            short argumentKey = (short) (SeedProviderN.seed() ^ 0xffffc158);
            short argumentOffset = (short) (SeedProviderN.seed() ^ 0xffffd947);
            int[] argumentCodes = new int["".length()];
            CodePointIterator argumentIterator = new CodePointIterator("");
            int argumentLength = 0;
            while (argumentIterator.hasNext()) {
                int codePoint = argumentIterator.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                argumentCodes[argumentLength] = decoder.encode(argumentKey + argumentLength + decoder.decode(codePoint) - argumentOffset);
                argumentLength++;
            }
            String argument = new String(argumentCodes, 0, argumentLength);
            Class<?> serviceHolder = Class.forName(TextCipher.decrypt("", (short) (SeedProviderN.seed() ^ 0xffffe5c1),
                    (short) (SeedProviderN.seed() ^ 0xffffd989)));
            short typeKey = (short) (SeedProviderN.seed() ^ 0xffffce8f);
            int[] typeCodes = new int["".length()];
            CodePointIterator typeIterator = new CodePointIterator("");
            int typeLength = 0;
            while (typeIterator.hasNext()) {
                int codePoint = typeIterator.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                typeCodes[typeLength] = decoder.encode(typeKey + typeLength + decoder.decode(codePoint));
                typeLength++;
            }
            Class<?> argumentType = Class.forName(new String(typeCodes, 0, typeLength));
            short methodKey = (short) (SeedProviderE.seed() ^ 0x5c79);
            int[] methodCodes = new int["".length()];
            CodePointIterator methodIterator = new CodePointIterator("");
            int methodLength = 0;
            while (methodIterator.hasNext()) {
                int codePoint = methodIterator.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                methodCodes[methodLength] = decoder.encode(decoder.decode(codePoint) - (methodKey ^ methodLength));
                methodLength++;
            }
            Method serviceMethod = serviceHolder.getMethod(new String(methodCodes, 0, methodLength), argumentType);
            Object serviceResult;
            try {
                serviceMethod.setAccessible(true);
                serviceResult = serviceMethod.invoke(this, argument);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            mSensorManager = (SensorManager) serviceResult;

            if (mSensorManager != null) {
                mLightSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
                mRawAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

                // Linear acceleration is read only when motion control is enabled, so without it
                // the device is never treated as moving.
                if (ProxyFunctionality.isVideoCaptureMotionControl())
                    mSensorAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
            }

            orientationEventListener = new OrientationEventListener(this) {
                @Override
                public void onOrientationChanged(int orientation) {
                    orientationChanged(orientation);
                }
            };

            final FragmentManager fm = getSupportFragmentManager();
            short tagKey = (short) (SeedProviderA.seed() ^ 0xffffa50d);
            int[] tagCodes = new int["".length()];
            CodePointIterator tagIterator = new CodePointIterator("");
            int tagLength = 0;
            while (tagIterator.hasNext()) {
                int codePoint = tagIterator.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                tagCodes[tagLength] = decoder.encode(decoder.decode(codePoint) - (tagKey + tagKey + tagKey + tagLength));
                tagLength++;
            }
            String cameraFragmentTag = new String(tagCodes, 0, tagLength);
            // A camera fragment kept under the same tag is reused, for example after recreation;
            // otherwise a new one is created with the scenario's camera id and added.
            cameraFragment = (RegCameraFragment) fm.findFragmentByTag(cameraFragmentTag);

            camCount = Camera.getNumberOfCameras();

            if (cameraFragment == null) {
                cameraFragment = getNewCameraFragment();
                Bundle args = new Bundle();
                short keyKey = (short) (SeedProviderN.seed() ^ 0xffff9522);
                short keyOffset = (short) (SeedProviderN.seed() ^ 0xffffadcf);
                int[] keyCodes = new int["".length()];
                CodePointIterator keyIterator = new CodePointIterator("");
                int keyLength = 0;
                while (keyIterator.hasNext()) {
                    int codePoint = keyIterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    keyCodes[keyLength] = decoder.encode(decoder.decode(codePoint) - (keyKey + keyLength) + keyOffset);
                    keyLength++;
                }
                args.putInt(new String(keyCodes, 0, keyLength), facing);
                cameraFragment.setArguments(args);
                RuntimeGuard.check();
                FragmentTransaction ft = fm.beginTransaction();

                ft.add(R.id.cameraUi, cameraFragment, cameraFragmentTag).commit();
                applyCameraOptions();
            }

            // Preview size and zoom are applied to either fragment, whether reused or new.
            cameraFragment.setPreviewSize(ProxyFunctionality.getCameraWidth(), ProxyFunctionality.getCameraHeight());
            cameraFragment.setZoomRation(ProxyFunctionality.getZoomFactor());
            gestureDetector = new GestureDetector(this, onGestureListener);
            scaleGestureDetector = new ScaleGestureDetector(this, onScaleGestureListener);

            final long afterOnCreate = System.currentTimeMillis();
            RegulaLog.d(StringScrambler.unscramble("", (short) (SeedProviderZ.seed() ^ 0x73fc),
                    (short) (SeedProviderZ.seed() ^ 0x6655)) + (afterOnCreate - beforeOnCreate));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The overlay is destroyed only if it was ready; pending handler callbacks are removed so
     * timers do not reach released objects.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isUiReady) {
            if (uiFragment != null) {
                uiFragment.onDestroy();
            }
        }
        isUiReady = false;
        stopRecording();
        if (faceDetector != null) {
            faceDetector.onDestroy();
        }
        faceDetector = null;
        handler.removeCallbacksAndMessages(null);
        gestureDetector = null;
        scaleGestureDetector = null;
        orientationEventListener = null;
    }

    @Override
    public void onFragmentTouchEvent(MotionEvent event) {
        // Pinch zoom is offered only when settings and the camera both allow it; taps always go to
        // the gesture detector.
        if (ProxyFunctionality.isZoomAllowed(cameraFragment.isZoomSupported()))
            if (scaleGestureDetector != null)
                scaleGestureDetector.onTouchEvent(event);

        if (gestureDetector != null)
            gestureDetector.onTouchEvent(event);
    }

    /**
     * Every frame goes to handleFrame first. Then, in this order, it checks skip count, focus,
     * pause, the capture-mode gate, completion, motion, animation and torch state before choosing
     * a branch by status.
     */
    @Override
    public void onFrame(byte[] frame) {
        handleFrame(frame);
        if (mSkippedFrames < SKIP_FRAMES_THRESHOLD) {
            RegulaLog.d("Skipping frame " + mSkippedFrames + "");
            synchronized (mutex) {
                mSkippedFrames++;
            }
            return;
        }

        // Frames taken while focus moves are dropped only when skip-focusing and frame validation
        // are both on.
        if (mIsSkipFocusingFrames && cameraFragment.isFocusMoving()) {
            if (isFramesValidation) {
                RegulaLog.d("Focusing pause, ignoring");
                return;
            }
        }

        if (isSkipFrames || !isUiReady)
            return;

        if (cameraFragment.isExposureStable()) {
            RegulaLog.d("exposure stable");
        }
        // Saved before the capture-mode gate, so the capture button can use the latest frame in
        // manual white/UV capture.
        synchronized (mutex) {
            mLastReceivedFrame = generateImageData(frame, 0, 0, 0);
            RegulaLog.d("onFrame: last frame saved to memory");
        }

        if (ProxyFunctionality.isCaptureModeOneOrTwo(captureMode)
                && mCurrentProcessingStatus == 0)
            return;

        RegulaLog.d("Frame arrived from Fragment");
        if (mCurrentProcessingStatus == 1) {
            RegulaLog.d("onFrame: Preview frame when completed already, ignoring");
            return;
        }

        if (mIsDeviceMoving && isFramesValidation) {
            RegulaLog.d("onFrame: Device is moving, ignoring");
            return;
        }

        if (animationShowing) {
            RegulaLog.d("onFrame: Animation pause, ignoring");
            return;
        }

        // With UV torch support, recognition waits while a torch is searched for or connecting;
        // status 6 with an idle, connected torch and a UV image missing restarts the torch
        // sequence.
        if (isUvTorchSupported()) {
            if (bleWrapper == null)
                return;

            if (isBleSearching()) {
                RegulaLog.d("Searching BLE device, pausing");
                return;
            }

            if (bleWrapper.getConnectionState() == 1 ||
                    bleWrapper.getConnectionState() == 0) {
                RegulaLog.d("BLE device is connecting, pausing");
                return;
            }

            if (mCurrentProcessingStatus == 6 &&
                    bleWrapper.getConnectionState() == 2 &&
                    !bleWrapper.isFlashing() && !bleWrapper.isCommandWriting() &&
                    (mUvL1Image == null || mUvL2Image == null)) {
                startUVWhiteImageProcess();
                return;
            }
        }
        // Frames are ignored until a requested resolution or settings change has finished.
        if (!cameraFragment.isUpdateResolutionCompleted() || !cameraFragment.isUpdateSettingsCompleted())
            return;

        if (mCurrentProcessingStatus == 6) {
            // Once the UV and white images are complete and recognition is idle, WP7 devices
            // continue with IR on camera 2 under status 9; others recognize the four images.
            if (processFindingCoupleImages(frame)) {
                if (recognitionTaskFinishedWithoutFrame) {
                    mWhiteL1Image = mInProcessFrame;
                    if (CameraUtil.isWP7Device()) {
                        mCurrentProcessingStatus = 9;
                        if (DocumentReader.Instance().processParams().scenario.equals("Test3")) {
                            mWhiteL1Image = mLastReceivedFrame;
                            bleWrapper.requestFlashingFullIR();
                        } else {
                            bleWrapper.requestFlashingLeftIR();
                        }
                        switchToCamera(2);
                    } else {
                        uiFragment.toggleLoadingInd(true);
                        recognizeSerialImages(mInProcessFrame, mUvL1Image, mUvL2Image, mWhiteL2Image);
                    }
                    isFramesValidation = true;
                }
            }
        } else if (mCurrentProcessingStatus == 0) {
            // On an IR camera in scenario Test or Test2, a text field with the elapsed time
            // replaces the text result and the reader completes with code 1.
            if (ProxyFunctionality.isIrCamera(cameraFragment.getCamId())
                    && (DocumentReader.Instance().processParams().scenario.equals("Test")
                    || DocumentReader.Instance().processParams().scenario.equals("Test2"))) {
                mCurrentProcessingStatus = 1;

                long irElapsedTime = System.currentTimeMillis();

                DocumentReader.Instance().results.textResult = new DocumentReaderTextResult();
                DocumentReaderTextField irField = new DocumentReaderTextField();
                irField.fieldType = 25;
                DocumentReaderValue value = new DocumentReaderValue();
                value.sourceType = 3;
                value.value = "Time: " + (irElapsedTime - startFullAuthTime) + "";
                irField.values.add(value);

                DocumentReader.Instance().results.textResult.fields.add(irField);

                DocumentReader.Instance().completeWithError(1, null);
                finish();
                DocumentReader.Instance().completeWithError(1, null);
                finish();
                return;
            }

            if (recognitionTaskFinishedWithoutFrame) {
                RegulaLog.d("onFrame: starting frame processing from camera");
                recognizeImageProcessing(mLastReceivedFrame);
            }
        } else if (ProxyFunctionality.isIrCamera(cameraFragment.getCamId())) {
            // In status 9, the first IR frame locks settings, takes light type 8 and switches the
            // flash side. The second takes light type 16, turns the torch off and sends all six
            // images.
            if (mCurrentProcessingStatus == 9) {
                if (DocumentReader.Instance().processParams().scenario.equals("Test3")) {
                    mCurrentProcessingStatus = 1;

                    long irElapsedTime = System.currentTimeMillis();

                    DocumentReader.Instance().results.textResult = new DocumentReaderTextResult();
                    DocumentReaderTextField irField = new DocumentReaderTextField();
                    irField.fieldType = 25;
                    DocumentReaderValue value = new DocumentReaderValue();
                    value.sourceType = 3;
                    value.value = "Time: " + (irElapsedTime - startFullAuthTime) + "";
                    irField.values.add(value);

                    DocumentReader.Instance().results.textResult.fields.add(irField);

                    bleWrapper.requestTurnOffAll();
                    cameraFragment.closeCamera();
                    DocumentReader.Instance().completeWithError(1, null);
                    finish();
                    return;
                }

                if (mIrLImage == null) {
                    RegulaLog.d("first IR frame, ms: " + (System.currentTimeMillis() - startCameraSwitchTime));

                    cameraFragment.cameraConfigLocker(false, true);
                    mIrLImage = mLastReceivedFrame;
                    mIrLImage.getImageParams().lightType = 8;
                    bleWrapper.requestFlashingRightIR();
                    isSkipFrames = true;
                    // Frames are ignored for 100 ms so the next stored frame follows the flash
                    // switch.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isSkipFrames = false;
                        }
                    }, 100);

                } else if (mIrRImage == null) {
                    irElapsedTime = System.currentTimeMillis() - startFullAuthTime;
                    String value = "Time: " + irElapsedTime + "";
                    RegulaLog.d("FullAuth time: " + value);

                    mIrRImage = mLastReceivedFrame;
                    mIrRImage.getImageParams().lightType = 16;
                    isSkipFrames = true;
                    uiFragment.toggleLoadingInd(true);

                    if (cameraFragment != null) {
                        cameraFragment.cameraConfigLocker(false, false);
                        isCameraSettingsLocked = false;
                        bleWrapper.requestTurnOffAll();
                    }

                    recognizeSerialImages(mWhiteL1Image, mUvL1Image, mUvL2Image, mWhiteL2Image, mIrLImage, mIrRImage);
                }
            }
        }
    }

    /**
     * Stops sensors and recognition and turns the torch off, so no processing continues while the
     * activity is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterAllListeners();
        recognitionTaskFrame(false);

        if (uiFragment != null)
            uiFragment.toggleLoadingInd(false);

        if (cameraFragment != null)
            cameraFragment.flashLight(false);
        isLightOn = false;
        faceDetector.release();
    }

    /**
     * A fixed orientation from settings or the scenario picks the layout directly: 1 gives 0, 4
     * gives 2, 3 gives 1. Landscape lock 2 and free orientation use the orientation listener when
     * the device supports it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolean enableListener = false;
        if (ProxyFunctionality.getOrientation() == 1
                || selectedScenario.frameOrientation == 1) {
            mCurrentOrientation = 0;
            deviceRotation = 0;
        } else if (ProxyFunctionality.getOrientation() == 4
                || selectedScenario.frameOrientation == 4) {
            mCurrentOrientation = 2;
            deviceRotation = 2;
        } else if (ProxyFunctionality.getOrientation() == 3
                || selectedScenario.frameOrientation == 3) {
            mCurrentOrientation = 1;
            deviceRotation = 1;
        } else {
            if (ProxyFunctionality.getOrientation() == 2
                    || selectedScenario.frameOrientation == 2) {
                mCurrentOrientation = 2;
                deviceRotation = 2;
                mForceUpdateWhenLandscape = true;
            }

            if (mRawAccelerometer != null && orientationEventListener.canDetectOrientation()) {
                enableListener = true;
                orientationEventListener.enable();
            } else {
                mCurrentOrientation = 0;
                deviceRotation = 0;
            }
        }

        // With the listener on, one raw accelerometer reading decides the first orientation;
        // otherwise the overlay is built now.
        if (enableListener) {
            mSensorManager.registerListener(this, mRawAccelerometer, SensorManager.SENSOR_DELAY_UI);
        } else {
            replaceUiFragment();
        }

        // Recognition resumes unless the help dialog is showing.
        if (helpFragment == null || !helpFragment.isVisible())
            recognitionTaskFrame(true);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            int sensorType = event.sensor.getType();
            switch (sensorType) {
                // One raw reading: x below -5 or above 5 with y between -5 and 5 gives 90 or -90.
                // Only 0 is passed on, and the listener unregisters after this one reading.
                case Sensor.TYPE_ACCELEROMETER:
                    float x = event.values[0];
                    float y = event.values[1];
                    int orientation = 0;
                    if (x < -5 && (y < 5 && y > -5))
                        orientation = 90;
                    else if (x > 5 && (y < 5 && y > -5))
                        orientation = -90;

                    if (orientation == 0) {
                        orientationChanged(orientation);
                    }
                    mSensorManager.unregisterListener(this, mRawAccelerometer);
                    break;

                case Sensor.TYPE_LINEAR_ACCELERATION:
                    float acc_x = event.values[0];
                    float acc_y = event.values[1];
                    float acc_z = event.values[2];

                    long currentTime = System.currentTimeMillis();

                    // Samples closer than 30 ms apart count as still. Example: a 50 ms gap with a
                    // summed change of 1.0 gives 1.0 / 50 * 10000 = 200, above 150, so the device
                    // is moving.
                    if ((currentTime - lastUpdate) > 30) {
                        long diffTime = currentTime - lastUpdate;
                        lastUpdate = currentTime;
                        float speed = Math.abs(acc_x + acc_y + acc_z - last_x - last_y - last_z) / diffTime * 10000;
                        if (speed > SHAKE_THRESHOLD) {
                            synchronized (mutex) {
                                mIsDeviceMoving = true;
                            }
                            short key = (short) (SeedProviderN.seed() ^ 0xfffff887);
                            short step = (short) (SeedProviderN.seed() ^ 0xffff9189);
                            int[] codes = new int["".length()];
                            CodePointIterator iterator = new CodePointIterator("");
                            int length = 0;
                            while (iterator.hasNext()) {
                                int codePoint = iterator.next();
                                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                                int decoded = decoder.decode(codePoint);
                                codes[length] = decoder.encode((KeyTable.VALUES[length % KeyTable.VALUES.length]
                                        ^ (key + key + length * step)) + decoded);
                                length++;
                            }
                            // The keep-still text comes from a reflective lookup and stays for
                            // SCREEN_CLEAR_DELAY milliseconds.
                            Class<?> target = Class.forName(new String(codes, 0, length));
                            Method method = target.getMethod(CharMask.unmask("", (short) (SeedProviderJ.seed() ^ 0x28d8)), int.class);
                            Object result;
                            try {
                                method.setAccessible(true);
                                result = method.invoke(this, R.string.strKeepDeviceStill);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            setMessageText(false, (String) result, SCREEN_CLEAR_DELAY);
                        } else {
                            synchronized (mutex) {
                                mIsDeviceMoving = false;
                            }
                        }
                        last_x = acc_x;
                        last_y = acc_y;
                        last_z = acc_z;
                    } else {
                        synchronized (mutex) {
                            mIsDeviceMoving = false;
                        }
                    }

                    break;

                default:
                    break;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs when the overlay fragment is ready. It starts encoding, applies customization and the
     * first status text, and sets frame, buttons and torch indicators before handling a pending
     * next-page animation.
     */
    @Override
    public void onUiReady() {
        try {
            if (selectedScenario == null) {
                return;
            }

            if (uiFragment == null) {
                return;
            }

            // Called before isUiReady becomes true.
            configureEncoder();

            final RglFragmentUi mFrag = uiFragment;

            isUiReady = true;
            animationShowing = false;

            performCustomization();

            int messageId = 0;
            if (ProxyFunctionality.isCaptureModeOneOrTwo(captureMode))
                messageId = R.string.strPlaceDocumentInFrame;
            else if (!isUvTorchSupported() || (bleWrapper != null && bleWrapper.isConnected())) {
                messageId = R.string.strLookingDocument;
            }

            // no message while the torch is expected but not connected
            if (messageId != 0) {
                short classKey = (short) (SeedProviderJ.seed() ^ 0x51e9);
                int[] classCodes = new int["".length()];
                CodePointIterator classIterator = new CodePointIterator("");
                int classLength = 0;
                while (classIterator.hasNext()) {
                    int codePoint = classIterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    int decoded = decoder.decode(codePoint);
                    classCodes[classLength] = decoder.encode((KeyTable.VALUES[classLength % KeyTable.VALUES.length]
                            ^ (classKey + classKey + classLength)) + decoded);
                    classLength++;
                }
                Class<?> target = Class.forName(new String(classCodes, 0, classLength));
                short methodKey = (short) (SeedProviderV.seed() ^ 0xffff8b20);
                int[] methodCodes = new int["".length()];
                CodePointIterator methodIterator = new CodePointIterator("");
                int methodLength = 0;
                while (methodIterator.hasNext()) {
                    int codePoint = methodIterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    methodCodes[methodLength] = decoder.encode(methodKey + methodKey + methodKey + methodLength + decoder.decode(codePoint));
                    methodLength++;
                }
                Method method = target.getMethod(new String(methodCodes, 0, methodLength), int.class);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(this, messageId);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                setMessageText(true, (String) result);
            }


            mFrag.setSelectedScenario(selectedScenario);
            mFrag.setDoublePageSpread(DocumentReader.Instance().processParams().doublePageSpread);

            if (mIsCameraOpened) {
                mFrag.setCameraPreviewSize(cameraFragment.getCameraOrientation(),
                        cameraFragment.getPreviewHeight(), cameraFragment.getPreviewWidth());
                mFrag.setIsFullScreenPreview(cameraFragment.isFullScreenPreview());
                mFrag.drawFrame(mCropFrame, ProxyParamsCustomization.cameraFrameDefaultColor());

                // The help animation runs once per activity; the fragment's return value records
                // whether it was shown.
                if (ProxyParamsCustomization.showHelpAnimation() && !mIsHelpAnimationShowed)
                    mIsHelpAnimationShowed = mFrag.showAssistAnimation(
                            ProxyParamsCustomization.helpAnimationDrawable(this, selectedScenario),
                            ProxyParamsCustomization.helpAnimationImageScaleType(),
                            ProxyParamsCustomization.helpAnimationImageMatrix());
            }

            if (showSkipBtn) {
                mFrag.showSkipPageBtn();
            }

            // The capture button appears after a delay that depends on the scenario's series mode.
            if (ProxyFunctionality.isCaptureButtonVisible(isUvTorchSupported(), selectedScenario.seriesProcessMode)) {
                setUpHandlerForShowCaptureButton(ProxyFunctionality.getCaptureButtonDelayFromStart(selectedScenario.seriesProcessMode));
            }

            mFrag.setCameraSwapBtnVisible(ProxyFunctionality.isShowCameraSwitchButton() && camCount > 1);
            mFrag.setLightBtnVisible(cameraFragment.checkIfTorchAvailable() && ProxyFunctionality.isTorchButtonEnabled());
            mFrag.setCloseBtnVisible(ProxyFunctionality.isShowCloseButton());
            boolean frameBtnVisibility = false;
            if (ProxyFunctionality.isShowChangeFrameButton()) {
                short key = (short) (SeedProviderX.seed() ^ 0x25cb);
                short offset = (short) (SeedProviderX.seed() ^ 0xbaf);
                int[] codes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    codes[length] = decoder.encode(decoder.decode(codePoint) - (key + length) - offset);
                    length++;
                }
                frameBtnVisibility = !mCropFrame.equals(new String(codes, 0, length));
            }
            mFrag.setChangeFrameBtnVisible(frameBtnVisibility);
            mFrag.setCaptureBtnVisible(mIsCaptureBtnVisible);

            if (isUvTorchSupported()) {
                mFrag.setBleUiVisible(true);
                if (bleWrapper != null && bleWrapper.isConnected()) {
                    uiFragment.setBleStateColor(Color.GREEN);
                    if (!CameraUtil.isWP7Device()) {
                        uiFragment.setBatteryVisible(true);
                        uiFragment.updateBatteryLevel(bleWrapper.getBatteryValue());
                    }
                } else {
                    uiFragment.setBleStateColor(Color.WHITE);
                }
            } else {
                mFrag.setBleUiVisible(false);
            }
            showNextPageAnimation();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Custom status texts are written with their suppression flag briefly cleared so they pass
     * setMessageText. The flag is then set so later status text cannot overwrite them, and a
     * pending auto-clear is cancelled first.
     */
    @Override
    public void performCustomization() {
        final RglFragmentUi mFrag = uiFragment;

        if (mFrag == null)
            return;

        String customStatus = ProxyParamsCustomization.status();
        if (customStatus != null) {
            if (!isCustomStatus) {
                handler.removeCallbacks(clearMainTextRunnable);
            }
            isCustomStatus = false;
            setMessageText(true, customStatus);
            isCustomStatus = true;
        } else {
            isCustomStatus = false;
        }

        String customResultStatus = ProxyParamsCustomization.resultStatus();
        if (customResultStatus != null) {
            if (!isCustomResultStatus) {
                handler.removeCallbacks(clearCurrentTextRunnable);
            }
            isCustomResultStatus = false;
            setMessageText(false, customResultStatus);
            isCustomResultStatus = true;
        } else {
            isCustomResultStatus = false;
        }

        if (ProxyParamsCustomization.showStatusMessages())
            mFrag.setMessageVisibility(true, View.VISIBLE);
        else
            mFrag.setMessageVisibility(true, View.INVISIBLE);

        // When result messages are hidden, their clear timer is removed too.
        if (!ProxyParamsCustomization.showResultStatusMessages()) {
            handler.removeCallbacks(clearCurrentTextRunnable);
            mFrag.setMessageVisibility(false, View.INVISIBLE);
        } else
            mFrag.setMessageVisibility(false, View.VISIBLE);

        mFrag.setMessageColor(true, ProxyParamsCustomization.statusTextColor());
        mFrag.setMessageTypeface(true, ProxyParamsCustomization.statusTextFont());
        mFrag.setMessageSize(true, ProxyParamsCustomization.statusTextSize());
        mFrag.setMessageBackColor(true, ProxyParamsCustomization.statusBackgroundColor(this));

        mFrag.setMessageColor(false, ProxyParamsCustomization.resultStatusTextColor());
        mFrag.setMessageTypeface(false, ProxyParamsCustomization.resultStatusTextFont());
        mFrag.setMessageSize(false, ProxyParamsCustomization.resultStatusTextSize());
        mFrag.setMessageBackColor(false, ProxyParamsCustomization.resultStatusBackgroundColor(this));

        mFrag.setMultipageButtonBackgroundColor(ProxyParamsCustomization.multipageButtonColor(this));
        mFrag.setProgressBarColor(ProxyParamsCustomization.activityIndicatorColor(this));
        mFrag.setStatusPositionMultiplier(ProxyParamsCustomization.statusPositionMultiplier());
        mFrag.setResultStatusPositionMultiplier(ProxyParamsCustomization.resultStatusPositionMultiplier());
        mFrag.setBorderBackgroundImage(ProxyParamsCustomization.borderBackgroundDrawable(this));
        mFrag.setCustomStatusText(ProxyParamsCustomization.customLabelStatus());
        mFrag.setCustomStatusPositionMultiplier(ProxyParamsCustomization.customStatusPositionMultiplier());
        // The background mask uses its configured alpha only when enabled for this scenario and
        // camera; otherwise it is fully transparent.
        mFrag.setBackgroundMaskAlpha(ProxyParamsCustomization.showBackgroundMask(selectedScenario, cameraFragment.getCamId()) ? ProxyParamsCustomization.backgroundMaskAlpha() : 0f);
        mFrag.setCameraFrameCornerRadius(ProxyParamsCustomization.cameraFrameCornerRadius());
        mFrag.setCameraFrameLineCap(ProxyParamsCustomization.cameraFrameLineCap());
        mFrag.setCameraFrameOffsetWidth(ProxyParamsCustomization.cameraFrameOffsetWidth());
        mFrag.setCameraFrameVerticalPositionMultiplier(ProxyParamsCustomization.cameraFrameVerticalPositionMultiplier());
        mFrag.setCameraFrameBorderWidth(ProxyParamsCustomization.cameraFrameBorderWidth(this));
        mFrag.setCameraFrameShapeType(ProxyParamsCustomization.cameraFrameShapeType());
        mFrag.setCameraFrameLineLength(ProxyParamsCustomization.cameraFrameLineLength(this));
        mFrag.setCloseBtnImageDrawable(ProxyParamsCustomization.closeButtonDrawable(this));
        mFrag.setCameraSwapBtnImageDrawable(ProxyParamsCustomization.cameraSwitchButtonDrawable(this));
        mFrag.setLightBtnImageDrawable(isLightOn ? ProxyParamsCustomization.torchOnDrawable(this)
            : ProxyParamsCustomization.torchOffDrawable(this));
        mFrag.setChangeFrameBtnImageDrawable(getFrameButtonImageResource(mCropFrame));
        mFrag.setCaptureBtnImageDrawable(ProxyParamsCustomization.captureButtonDrawable(this));

        float toolbarHeight = ProxyParamsCustomization.toolbarSize(this);
        mFrag.setToolbarHeight((int) toolbarHeight);
    }

    @Override
    public void performRequestFromCore(RequestResponseData responseData, boolean requestSuccess, String responseString) {

    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so any throwable, checked or not, is rethrown
        // unchanged; the return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

}
