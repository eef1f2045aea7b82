/*
 * Runs a Camera2 camera behind a TextureView and hands preview frames up to the base fragment as
 * NV21 byte arrays and still pictures as bitmaps. startPreview starts a background handler thread
 * and opens the camera once the texture surface exists. openCamera picks a camera id and output
 * size, creates an ImageReader and reads capabilities; the device state callback then builds a
 * capture session that targets both the texture and the reader. One shared CaptureRequest.Builder
 * holds every preview setting: the focus, zoom, exposure, ISO and torch methods change it and
 * resubmit it, while mCaptureCallback tracks exposure stability and focus results through
 * mCurrentState. Camera callbacks run on the background handler, UI work is posted to mainHandler,
 * and releaseCamera tears everything down.
 */
package com.ralnevio.common;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.util.SizeF;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.ralnevio.common.utils.CameraUtil;
import com.ralnevio.common.utils.RegulaLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import app.security.UnitCodec;
import security.ParameterKeySource;
import security.ClassKeySource;
import security.KeyTable;
import security.ServiceKeySource;
import app.security.ZipUtils;
import app.security.AppUtils;
import app.security.IntSource;
import app.security.CharCursor;

/**
 * The Camera2 classes used throughout exist from API level 21, so this fragment may only be
 * created on that level or above.
 */
@RequiresApi(api = 21)
public class Camera2Fragment extends RegCameraFragment {

    /**
     * Values of mCurrentState, which decides what mCaptureCallback does with each result. Only
     * STATE_PREVIEW records sensor values and only STATE_AUTO_FOCUS reports focus results.
     * STATE_PICTURE_TAKEN is set when a still capture completes and has no case of its own.
     */
    private static final int STATE_PREVIEW = 0;
    private static final int STATE_WAITING_LOCK = 1;
    private static final int STATE_AUTO_FOCUS = 2;
    private static final int STATE_PICTURE_TAKEN = 3;
    /**
     * The reader produces this format, but each image is converted to NV21 before dispatch, which
     * is why getFrameFormat reports NV21.
     */
    private static final int mPreviewFormat = ImageFormat.YUV_420_888;

    /**
     * Written by lockFocus, unlockFocus, applyFocusAreas, cancelAutoFocus, notifyFocusResult and
     * the still-capture callback, and read by mCaptureCallback on the background thread.
     */
    private int mCurrentState;
    /**
     * Sensor timestamp of the last still capture, recorded in onCaptureStarted. It starts at -1,
     * so no reader image matches it before a picture has been requested.
     */
    private long mPictureTimestamp = -1;

    /**
     * Cleared when an image starts processing and set again on the main thread after dispatch, so
     * preview images that arrive meanwhile are dropped. The still picture bypasses this gate.
     */
    private boolean isReadyToNextFrame = true;

    private CameraDevice mCameraDevice;
    private CaptureRequest.Builder mPreviewRequestBuilder;
    private CameraCaptureSession mCameraCaptureSession;

    private HandlerThread mBackgroundThread;
    private Handler mBackgroundHandler;

    private TextureView mTextureView;

    private Size mPreviewSize;
    private Size[] mOutputSizes;

    private ImageReader mImageReader;
    private CameraManager mCameraManager;
    private CameraCharacteristics mCharacteristics;
    private final CameraSettings mCameraSettings = new CameraSettings();
    private Surface previewSurface;
    private int originalTextureViewWidth;
    private int originalTextureViewHeight;
    /**
     * With exposureCounter, tracks how many consecutive results reported the same ISO. With
     * EXPOSURE_ATTEMPTS_CONST at 3, exposureStable turns true on the fifth consecutive result with
     * an unchanged value, when the counter reaches 4.
     */
    private int prevExposure;
    private int exposureCounter = 0;
    private final int EXPOSURE_ATTEMPTS_CONST = 3;

    /**
     * These three are copied from preview-state results under cameraLock. Exposure time and frame
     * duration are stored in seconds, and all three stay 0 until the first such result arrives.
     */
    private int mSensorSensitivity;
    private double mFrameDuration;
    private double mExposureTime;

    /**
     * Makes only the first image after an open reveal the texture view. releaseCamera resets it
     * and hides the view again.
     */
    private boolean hasReceivedFrame = false;

    /**
     * Orders sizes by pixel count. The products are computed as long so large sizes cannot
     * overflow int, and signum keeps the result in -1..1. Example: 1920x1080 (2073600) against
     * 1280x720 (921600) gives 1.
     */
    private static class CompareSizesByArea implements Comparator<Size> {
        @Override
        public int compare(Size lhs, Size rhs) {
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() -
                    (long) rhs.getWidth() * rhs.getHeight());
        }
    }

    /**
     * Used by startPreview when the texture is not ready yet; the camera is opened as soon as the
     * surface appears. Returning false from onSurfaceTextureDestroyed tells TextureView not to
     * release the SurfaceTexture itself.
     */
    private TextureView.SurfaceTextureListener mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {}

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

        }

    };

    /**
     * Runs on the background handler passed to openCamera. Disconnect and error both close the
     * device and clear mCameraDevice, which lets a later openCamera call open it again.
     */
    private CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            mCameraDevice = camera;
            // The session is requested before zoomPending is set and before the layout is posted,
            // so the session configures while the main thread lays out the preview.
            createPreviewSession();
            zoomPending = true;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Uses the texture size measured in onViewCreated and the preview size chosen
                    // in openCamera to size the preview container.
                    layoutPreview(previewView, originalTextureViewWidth, originalTextureViewHeight,
                            mPreviewSize.getWidth(), mPreviewSize.getHeight());
                    if (cameraCallbacks != null) {
                        cameraCallbacks.onCameraOpened(zoomPending);
                    }
                }
            });
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            camera.close();
            previewActive = false;
            zoomPending = false;
            mCameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            camera.close();
            previewActive = false;
            zoomPending = false;
            mCameraDevice = null;
        }
    };

    /**
     * Runs on the background handler for every image the reader produces: preview frames from the
     * repeating request and the still picture from captureStillPicture.
     */
    private ImageReader.OnImageAvailableListener mOnImageAvailableListener = new ImageReader.OnImageAvailableListener() {

        @Override
        public void onImageAvailable(ImageReader reader) {
            RegulaLog.d("onImageAvailable");
            // Only the first image of a session shows the texture view, because releaseCamera hid
            // it.
            if(!hasReceivedFrame){
                hasReceivedFrame = true;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mTextureView.getVisibility() == View.INVISIBLE) {
                            mTextureView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
            // The reader was created with room for three images, so each acquired image has to be
            // closed. It is closed both on the drop path and after conversion.
            Image image = reader.acquireNextImage();
            // A still capture is recognised by the timestamp recorded in onCaptureStarted.
            final boolean isPicture = image.getTimestamp() == mPictureTimestamp;
            if (!isReadyToNextFrame && !isPicture) {
                image.close();
                return;
            }
            isReadyToNextFrame = false;

            long start = System.currentTimeMillis();
            final byte[] nv21;
            // Conversion has to finish before close, because it reads the image planes.
            nv21 = CameraUtil.convertYUV420888ToNV21(image);
            long duration = System.currentTimeMillis() - start;
            image.close();

            // the still picture is told by its timestamp, whether it comes before or after its capture completes
            final int state = isPicture ? STATE_PICTURE_TAKEN : STATE_PREVIEW;
            Bitmap frameBitmap = null;
            if (state == STATE_PICTURE_TAKEN) {
                frameBitmap = CameraUtil.nv21toBitmap(nv21, getFrameWidth(), getFrameHeight());
                try {
                    frameBitmap = CameraUtil.nv21toBitmap(nv21, getFrameWidth(), getFrameHeight());
                } catch (Exception e) {
                    RegulaLog.d(e);
                }
                // If the picture cannot be turned into a bitmap, it is dropped, nothing is
                // delivered, and the gate reopens for preview frames.
                if (frameBitmap == null) {
                    isReadyToNextFrame = true;
                    return;
                }
            }

            RegulaLog.d(String.format("onImageAvailable: Getting camera frame: %1$d ms", duration));
            // Copied into a final local so the posted Runnable can capture it.
            final Bitmap finalFrameBitmap = frameBitmap;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (state == STATE_PICTURE_TAKEN && finalFrameBitmap != null) {
                        deliverPicture(finalFrameBitmap);
                    } else {
                        // The copy is padded up to a multiple of four bytes, with zero padding,
                        // and four bytes are added even when the length already is a multiple.
                        // Example: a 1280x720 NV21 frame of 1382400 bytes gives 1382404, and a
                        // 10-byte array gives 12.
                        ByteBuffer buffer = ByteBuffer.wrap(new byte[nv21.length + (4 - (nv21.length % 4))]);
                        buffer.put(nv21);
                        dispatchFrame(buffer.array());
                    }
                    // The gate reopens only after the frame has been handed over on the main
                    // thread, so at most one preview frame is being processed at a time.
                    isReadyToNextFrame = true;
                }
            });
        }
    };

    /**
     * Receives results from the repeating preview request and from every one-shot capture sent by
     * buildCaptureSession, all on the background handler.
     */
    private CameraCaptureSession.CaptureCallback mCaptureCallback = new CameraCaptureSession.CaptureCallback() {

        // The AF state of the previous result, used so that a focus result is reported once per
        // state change rather than for every frame.
        private int lastAfState = -1;

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);

            Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
            Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
            Integer actualExp = result.get(CaptureResult.SENSOR_SENSITIVITY);
            RegulaLog.d("iso: " + actualExp + " exposure time: " + CameraUtil.getExposureTimeString(result.get(CaptureResult.SENSOR_EXPOSURE_TIME)) + "" + aeState);

            // Counts consecutive equal ISO values. Any change resets the counter and marks
            // exposure as not stable.
            if (actualExp != null && actualExp == prevExposure) {
                exposureCounter++;
                if (exposureCounter > EXPOSURE_ATTEMPTS_CONST) {
                    exposureStable = true;
                    RegulaLog.d("exposure completed");
                }
                prevExposure = actualExp;
            } else {
                prevExposure = actualExp;
                exposureCounter = 0;
                exposureStable = false;
            }

            // focusMoving is derived from the auto-exposure state: it is true only while AE
            // reports SEARCHING. It is left untouched while a tap-to-focus is in progress.
            if (mCurrentState != STATE_AUTO_FOCUS) {
                focusMoving = aeState != null && aeState.intValue() == CaptureResult.CONTROL_AE_STATE_SEARCHING;
                if (focusMoving) {
                    RegulaLog.d("Camera is focusing");
                }
            }
            switch (mCurrentState) {
                case STATE_PREVIEW:
                    // Sensor values are recorded only in preview state. Nanoseconds are divided by
                    // 1e9, so 33,333,333 ns becomes about 0.0333 s.
                    List<CaptureResult.Key<?>> keys = result.getKeys();
                    if (keys.contains(CaptureResult.SENSOR_EXPOSURE_TIME) && result.get(CaptureResult.SENSOR_EXPOSURE_TIME) != null) {
                        synchronized (cameraLock) {
                            mExposureTime = result.get(CaptureResult.SENSOR_EXPOSURE_TIME)/(double)1000000000;
                            RegulaLog.d("mExposureTime: " + mExposureTime);
                        }
                    }
                    if (keys.contains(CaptureResult.SENSOR_FRAME_DURATION) && result.get(CaptureResult.SENSOR_FRAME_DURATION) != null) {
                        synchronized (cameraLock) {
                            mFrameDuration = result.get(CaptureResult.SENSOR_FRAME_DURATION)/(double)1000000000;
                            RegulaLog.d("mFrameDuration: " + mFrameDuration);
                        }
                    }
                    if (keys.contains(CaptureResult.SENSOR_SENSITIVITY)) {
                        Integer sensitivity = result.get(CaptureResult.SENSOR_SENSITIVITY);
                        if (sensitivity != null) {
                            synchronized (cameraLock) {
                                mSensorSensitivity = sensitivity;
                                RegulaLog.d("mSensorSensitivity: " + mSensorSensitivity);
                            }

                        }
                    }
                    break;
                case STATE_WAITING_LOCK: {
                    if (afState != null) {
                        if (CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState ||
                                CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState) {
                            if (aeState != null) {
                                aeState.intValue();
                            }
                        }
                    }
                    break;
                }
                // While AF is in a passive scan, the code keeps waiting. A missing AF state counts
                // as success. Otherwise a result is reported only when the state changes into
                // FOCUSED_LOCKED, NOT_FOCUSED_LOCKED or PASSIVE_FOCUSED; only NOT_FOCUSED_LOCKED
                // counts as failure. Example: ACTIVE_SCAN, ACTIVE_SCAN, FOCUSED_LOCKED reports
                // true on the third result.
                case STATE_AUTO_FOCUS:
                    boolean shouldStopFocus = true;
                    if (afState != null && afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN) {
                        shouldStopFocus = false;
                    }
                    if (shouldStopFocus) {
                        if (afState == null) {
                            notifyFocusResult(true);
                        } else if (afState.intValue() != lastAfState &&
                                (afState == CaptureRequest.CONTROL_AF_STATE_FOCUSED_LOCKED
                                        || afState == CaptureRequest.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED
                                        || afState == CaptureRequest.CONTROL_AF_STATE_PASSIVE_FOCUSED)
                        ) {
                            boolean success = afState == CaptureRequest.CONTROL_AF_STATE_FOCUSED_LOCKED
                                    || afState == CaptureRequest.CONTROL_AF_STATE_PASSIVE_FOCUSED;
                            notifyFocusResult(success);
                        }
                    }
                    break;
            }

            // Updated after the switch, so the comparison above always sees the state from the
            // previous result.
            if (afState != null && afState != lastAfState) {
                lastAfState = afState;
            }

        }
    };

    /**
     * Sends one non-repeating capture built from the current builder, which is how one-shot AF
     * triggers reach the device. The repeating preview request keeps running, and nothing happens
     * without a builder and a session.
     */
    private void buildCaptureSession() {
        if (mPreviewRequestBuilder != null && mCameraCaptureSession != null) {
            try {
                mCameraCaptureSession.capture(mPreviewRequestBuilder.build(), mCaptureCallback, mBackgroundHandler);
            } catch (CameraAccessException e) {
                RegulaLog.e(e);
            }
        }
    }


    /**
     * Without maxPreviewSize, an exact targetWidth x targetHeight entry is returned as soon as it
     * is seen. Otherwise the running pick is replaced only by a size at least as large in both
     * dimensions, so the result depends on list order: with [1920x1080, 1440x1440] it stays
     * 1920x1080. An empty array gives null.
     */
    private Size chooseOutputSize(Size[] outputSizes, boolean maxPreviewSize) {
        Size size = null;
        RegulaLog.d("Getting best suitable size for video frames");
        RegulaLog.d("List of available sizes: ");
        for (Size outputSize : outputSizes) {
            RegulaLog.d(outputSize.getWidth() + "*" + outputSize.getHeight());
            if (!maxPreviewSize && outputSize.getWidth() == targetWidth && outputSize.getHeight() == targetHeight) {
                return outputSize;
            }
            if (size == null) {
                size = outputSize;
            } else if (outputSize.getHeight() >= size.getHeight() && outputSize.getWidth() >= size.getWidth()) {
                size = outputSize;
            }
        }
        return size;
    }

    /**
     * quitSafely lets messages already queued run before the thread ends. Nulling both fields
     * makes the next openBackgroundThread create a fresh thread.
     */
    private void closeBackgroundThread() {
        if (mBackgroundHandler != null) {
            mBackgroundThread.quitSafely();
            mBackgroundThread = null;
            mBackgroundHandler = null;
        }
    }


    /**
     * Requires the texture surface, mPreviewSize, mImageReader and an open mCameraDevice. Both
     * surfaces are added as request targets and also listed as session outputs, because a request
     * may only target surfaces the session was configured with. Any exception is logged, and
     * previewActive is left unchanged.
     */
    private void createPreviewSession() {
        try {
            SurfaceTexture texture = mTextureView.getSurfaceTexture();
            final int width = mPreviewSize.getWidth();
            final int height = mPreviewSize.getHeight();
            // Sizes the texture's buffers to the chosen preview size so preview frames match the
            // reader's frames.
            texture.setDefaultBufferSize(width, height);

            previewSurface = new Surface(texture);
            mPreviewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            mPreviewRequestBuilder.addTarget(previewSurface);
            mPreviewRequestBuilder.addTarget(mImageReader.getSurface());
            // Continuous-picture AF is set for every camera except id 2 when
            // CameraUtil.isWP7Device() returns true. That camera instead gets manual ISO and
            // exposure once the session is configured.
            if (!(camId == 2 && CameraUtil.isWP7Device())) {
                mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
            }
            mCameraDevice.createCaptureSession(Arrays.asList(previewSurface, mImageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
                            // If the device was closed while the session was being configured, the
                            // session is ignored.
                            if (mCameraDevice == null) {
                                return;
                            }
                            // Applies the crop region for the current zoom level to the builder
                            // before the first repeating request is built. This call also loads
                            // mCharacteristics, which focus areas need.
                            isZoomSet(computeZoomLevel());
                            // Must be stored before setRepeatingRequest, which does nothing while
                            // the session field is null.
                            mCameraCaptureSession = cameraCaptureSession;
                            setRepeatingRequest();
                            if (camId == 2 && CameraUtil.isWP7Device()) {
                                // Both calls switch auto-exposure off. 10000000 ns is a 10 ms
                                // exposure.
                                setIso(120);
                                setExposureTime(10000000);
                            }
                            mCurrentState = STATE_PREVIEW;
                            previewActive = true;
                        }

                        @Override
                        public void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {
                            previewActive = false;
                        }
                    }, mBackgroundHandler);
        } catch (Exception e) {
            RegulaLog.e(e);
        }
    }

    /**
     * Returns the crop region already set on the builder if there is one. Otherwise it returns the
     * active array moved to the origin; for example, (8,8)-(4008,3008) becomes (0,0)-(4000,3000).
     * Focus areas are mapped into this rectangle.
     */
    private Rect getViewableRect() {
        if (mPreviewRequestBuilder != null) {
            Rect rect = mPreviewRequestBuilder.get(CaptureRequest.SCALER_CROP_REGION);
            if (rect != null) {
                return rect;
            }
        }
        Rect rect = this.mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        rect.right -= rect.left;
        rect.left = 0;
        rect.bottom -= rect.top;
        rect.top = 0;
        return rect;
    }


    /**
     * Caches torch, AF, zoom, exposure-compensation and lens data from the characteristics into
     * the base fragment's fields. openCamera calls it before the device is opened.
     */
    private void initCameraFeatures(CameraCharacteristics characteristics) {
        Boolean isFlashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        torchAvailable = isFlashAvailable != null && isFlashAvailable;

        Integer maxAFRegions = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        autoFocusAvailable = maxAFRegions != null && maxAFRegions.intValue() >= 1;

        float maxZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        zoomSupported = maxZoom > 0;
        if (zoomSupported) {
            final double MAX_DESIRED_ZOOM = maxZoom;
            final double BASIC_ZOOM = 1;
            final double BASIC_LOG = 2.0;
            // The zoom ladder has about 20 steps per doubling and grows geometrically. Example:
            // for a max zoom of 4, n_steps is 40 and scale_factor is about 1.035, so the list runs
            // 100, 103, ... 386, then 400, with 41 entries and this.maxZoom set to 40. For a max
            // zoom of 1, n_steps is 0, the loop does not run, and the list is [100, 100].
            final int n_steps = (int) (20.0 * Math.log(MAX_DESIRED_ZOOM + 1.0e-11) / Math.log(BASIC_LOG));
            final double scale_factor = Math.pow(MAX_DESIRED_ZOOM, 1.0 / n_steps);

            RegulaLog.d("n_steps: " + n_steps);
            RegulaLog.d("scale_factor: " + scale_factor);

            zoomRatios = new ArrayList<Integer>();
            zoomRatios.add(100);

            double cur_zoom = BASIC_ZOOM;
            for (int i = 0; i < n_steps - 1; i++) {
                cur_zoom *= scale_factor;
                int log_zoom = (int) (100.0 * cur_zoom);
                zoomRatios.add(log_zoom);
            }
            // The exact maximum is always appended, so the last index reaches the full digital
            // zoom even after the truncation in the loop.
            zoomRatios.add((int) (maxZoom * 100.0F));

            this.maxZoom = zoomRatios.size() - 1;
        }

        Range<Integer> exposureRange = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        minExposure = exposureRange.getLower();
        maxExposure = exposureRange.getUpper();
        // The step converts compensation indexes into EV. For example, a step of 1/3 gives 0.333.
        Rational step = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
        exposureStep = step.floatValue();

        float[] focalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        if (focalLengths != null && focalLengths.length > 0) {
            SizeF size = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
            if (size != null) {
                float w = size.getWidth();
                float h = size.getHeight();
                // Angle of view is 2*atan(size/(2*focal length)). Example: a 6.17 mm sensor width
                // with a 4.0 mm lens gives 2*atan(0.771), about 1.314 rad or 75.3 degrees.
                float horizontalAngle = (float) (Math.atan(w / (focalLengths[0] * 2)) * 2);
                float verticalAngle = (float) (Math.atan(h / (focalLengths[0] * 2)) * 2);
                horizontalViewAngle = (float) Math.toDegrees(horizontalAngle);
                verticalViewAngle = (float) Math.toDegrees(verticalAngle);
            }

            focalLength = focalLengths[0];
        }
    }

    /**
     * value is an index into zoomRatios, not a ratio. The characteristics are read again here, and
     * this method is the only place mCharacteristics is set. applyFocusAreas and CameraSettings
     * therefore rely on at least one zoom call, which onConfigured makes.
     */
    private boolean isZoomSet(int value) {
        if (zoomRatios.size() == 0) {
            RegulaLog.d("Zoom not supported");
            return false;
        }
        if (mPreviewRequestBuilder == null)
            return false;
        if (value >= zoomRatios.size()) {
            RegulaLog.e("invalid zoom value" + value);
            return false;
        }
        try {
            mCharacteristics = mCameraManager.getCameraCharacteristics(String.valueOf(camId));
        } catch (CameraAccessException e) {
            RegulaLog.e("Could not get camera characteristics: " + e.getMessage());
            return false;
        }

        float zoom = (zoomRatios.get(value)) / 100.0f;
        Rect sensor_rect = mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (sensor_rect == null) {
            return false;
        }
        // The crop is centred on the active array. Example: for a 4000x3000 array at zoom 2.0, the
        // half sizes are 1000 and 750, giving (1000,750)-(3000,2250). Coordinates are relative to
        // the array, with no offset from sensor_rect.left or sensor_rect.top added.
        int left = sensor_rect.width() / 2;
        int right = left;
        int top = sensor_rect.height() / 2;
        int bottom = top;
        int hwidth = (int) ((double) sensor_rect.width() / (2.0 * zoom));
        int hheight = (int) ((double) sensor_rect.height() / (2.0 * zoom));
        left -= hwidth;
        right += hwidth;
        top -= hheight;
        bottom += hheight;
        RegulaLog.d("Zoom: " + zoom + "" + hwidth + " hheight: " + hheight + " sensor_rect left: " + sensor_rect.left + " sensor_rect top: " + sensor_rect.top + " sensor_rect right: " + sensor_rect.right + " sensor_rect bottom: " + sensor_rect.bottom + " left: " + left + " top: " + top + " right: " + right + " bottom: " + bottom);
        // Only the builder changes here. setZoom and onConfigured resubmit the repeating request
        // so the crop takes effect.
        mCameraSettings.scalarCropRegion = new Rect(left, top, right, bottom);
        mCameraSettings.setCropRegion(mPreviewRequestBuilder);
        this.zoom = value;
        return true;
    }

    /**
     * Sends an AF start trigger as one capture and moves to STATE_WAITING_LOCK. The trigger stays
     * set in the shared builder until another method overwrites it.
     */
    private void lockFocus() {
        if (mPreviewRequestBuilder != null && mCameraCaptureSession != null) {
            mCurrentState = STATE_WAITING_LOCK;
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            buildCaptureSession();
        }
    }

    /**
     * All camera, session and reader callbacks run on this handler, so startPreview calls this
     * before openCamera.
     */
    private void openBackgroundThread() {
        mBackgroundThread = new HandlerThread("camera_background_thread");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    /**
     * Does nothing unless no device is open, the fragment has a context and the camera permission
     * is granted. A camId of -1 selects the first back-facing camera in the id list. Ids are
     * parsed as integers, and any exception is logged rather than thrown.
     */
    private void openCamera() {
        if (mCameraDevice == null && getContext() != null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            try {
                CameraCharacteristics characteristics = null;
                if (camId == -1) {
                    String[] cameraIdList = mCameraManager.getCameraIdList();
                    for (String cameraId : cameraIdList) {
                        characteristics = mCameraManager.getCameraCharacteristics(cameraId);
                        Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                        if (lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                            camId = Integer.parseInt(cameraId);
                            break;
                        }
                    }
                } else {
                    characteristics = mCameraManager.getCameraCharacteristics(String.valueOf(camId));
                }

                cameraOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                // cameraFacing is 1 for a front lens and 0 for any other.
                cameraFacing = characteristics.get(CameraCharacteristics.LENS_FACING) != CameraCharacteristics.LENS_FACING_FRONT ? 0 : 1;
                int supportLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                RegulaLog.d("Hardware level (full == 1, legacy == 2, limited == 0): " + supportLevel);

                StreamConfigurationMap map = characteristics.get(
                        CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                // Sizes are queried for SurfaceTexture output and used for both the preview
                // texture and the YUV reader.
                mOutputSizes = map.getOutputSizes(SurfaceTexture.class);

                mPreviewSize = chooseOutputSize(mOutputSizes, false);

                RegulaLog.d("Chosen size: " + mPreviewSize.getWidth() + "*" + mPreviewSize.getHeight());

                // The reader holds up to three images, matching the close-after-use handling in
                // mOnImageAvailableListener.
                mImageReader = ImageReader.newInstance(mPreviewSize.getWidth(), mPreviewSize.getHeight(), mPreviewFormat, 3);
                mImageReader.setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler);


                // Runs before openCamera so capability flags are set before onCameraOpened is
                // called.
                initCameraFeatures(characteristics);

                // Opening is asynchronous; the work continues in mStateCallback.onOpened on the
                // background handler.
                mCameraManager.openCamera(String.valueOf(camId), mStateCallback, mBackgroundHandler);
            } catch (Exception e) {
                RegulaLog.e(e);
            }
        }
    }

    /**
     * Builder changes take effect only when this rebuilds and resubmits the repeating request.
     * Without a session or a builder it does nothing.
     */
    private void setRepeatingRequest() {
        if (mCameraCaptureSession != null && mPreviewRequestBuilder != null) {
            try {
                mCameraCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), mCaptureCallback, mBackgroundHandler);
            } catch (CameraAccessException e) {
                RegulaLog.e(e);
            }
        }
    }

    /**
     * Sends an AF cancel trigger as one capture and returns the state to preview.
     */
    private void unlockFocus() {
        if (mPreviewRequestBuilder != null && mCameraCaptureSession != null) {
            mCurrentState = STATE_PREVIEW;
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
            buildCaptureSession();
        }
    }

    /**
     * The state returns to preview right away on the calling thread, while the focus reset is
     * scheduled on the main thread.
     */
    protected void notifyFocusResult(final boolean success) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                resetFocusWithDelay(success);
            }
        });
        mCurrentState = STATE_PREVIEW;
    }

    /**
     * The AWB lock follows value, and the AE lock follows isDocDetected. Both take effect through
     * the resubmitted repeating request.
     */
    @Override
    public void cameraConfigLocker(boolean value, boolean isDocDetected) {
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AWB_LOCK, value);
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_LOCK, isDocDetected);
        setRepeatingRequest();
    }

    /**
     * CANCEL goes out as a single capture. The builder is set back to IDLE before the repeating
     * request is rebuilt, so preview frames do not keep cancelling focus.
     */
    @Override
    public void cancelAutoFocus() {
        super.cancelAutoFocus();
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL);
        buildCaptureSession();
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
        mCurrentState = STATE_PREVIEW;
        setRepeatingRequest();
        updateFocusState(true);
    }

    @Override
    public void closeCamera() {
        super.closeCamera();
        View rootView = getView();
        if (rootView != null) {
            View maskView = rootView.findViewById(R.id.backgroundMaskView);
            if (maskView != null) {
                maskView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Restores continuous-picture AF after a tap-to-focus, which switches the mode to AUTO.
     */
    @Override
    public void continuousFocusReset() {
        cancelAutoFocus();
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        setRepeatingRequest();
    }

    /**
     * Works only when the session and characteristics exist, the device reports AF regions and at
     * least one area is given. The areas are mapped into the current crop or active array and
     * applied as AF and/or AE regions. AF is then switched to AUTO with an IDLE repeating request,
     * a single START capture follows, and the builder goes back to IDLE so later repeating
     * requests do not trigger again. The result arrives in STATE_AUTO_FOCUS of mCaptureCallback.
     */
    @Override
    protected void applyFocusAreas(@Nullable List<Area> areas) {
        if (mPreviewRequestBuilder != null && mCameraCaptureSession != null && mCharacteristics != null && autoFocusAvailable && areas != null && areas.size() != 0) {
            mCurrentState = STATE_AUTO_FOCUS;
            updateFocusState(false);
            boolean triggerAF = false;
            boolean triggerAE = false;

            Rect viewableRect = getViewableRect();
            if (mCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) > 0) {
                triggerAF = true;
                mCameraSettings.afRegions = new MeteringRectangle[areas.size()];
                int i = 0;
                for (Area area : areas) {
                    mCameraSettings.afRegions[i++] = CameraUtil.convertAreaToMeteringRectangle(viewableRect, area);
                }
                mCameraSettings.setAFRegions(mPreviewRequestBuilder);
            } else {
                mCameraSettings.afRegions = null;
            }

            if (mCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) > 0) {
                triggerAE = true;
                mCameraSettings.aeRegions = new MeteringRectangle[areas.size()];
                int i = 0;
                for (Area area : areas) {
                    mCameraSettings.aeRegions[i++] = CameraUtil.convertAreaToMeteringRectangle(viewableRect, area);
                }
                mCameraSettings.setAERegions(mPreviewRequestBuilder);
            } else {
                mCameraSettings.aeRegions = null;
            }

            if (triggerAF || triggerAE)
                setRepeatingRequest();

            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            setRepeatingRequest();
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            buildCaptureSession();
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
        }
    }

    /**
     * The shutter callback is posted to the main thread before the capture is queued.
     */
    @Override
    protected void capturePicture(final ShutterCallback shutterCallback) {
        if (shutterCallback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    shutterCallback.onShutter();
                }
            });
        }
        captureStillPicture();
    }

    /**
     * Stops preview, sends a still capture that targets only the reader, and restarts the
     * repeating request right away. onCaptureStarted records the timestamp that lets the reader
     * listener recognise the picture. When the capture completes, the state becomes
     * STATE_PICTURE_TAKEN and the repeating request is stopped again.
     */
    private void captureStillPicture() {
        if (mCameraDevice == null) {
            return;
        }

        try {
            mCameraCaptureSession.stopRepeating();

            CaptureRequest.Builder captureBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureBuilder.addTarget(mImageReader.getSurface());
            captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, getCameraOrientation());
            CameraCaptureSession.CaptureCallback CaptureCallback =
                    new CameraCaptureSession.CaptureCallback() {
                        @Override
                        public void onCaptureStarted(@NonNull CameraCaptureSession session,
                                                     @NonNull CaptureRequest request, long timestamp, long frameNumber) {
                            mPictureTimestamp = timestamp;
                        }

                        @Override
                        public void onCaptureCompleted(@NonNull CameraCaptureSession session,
                                                       @NonNull CaptureRequest request,
                                                       @NonNull TotalCaptureResult result) {
                            try {
                                mCurrentState = STATE_PICTURE_TAKEN;
                                mCameraCaptureSession.stopRepeating();
                            } catch (CameraAccessException e) {
                                RegulaLog.e(e);
                            }
                        }
                    };

            mCameraCaptureSession.capture(captureBuilder.build(), CaptureCallback, mBackgroundHandler);
            setRepeatingRequest();
        } catch (CameraAccessException e) {
            RegulaLog.e(e);
        }
    }

    /**
     * The torch is driven through FLASH_MODE on the preview request. It needs torch support, an
     * active preview and an existing session.
     */
    @Override
    public void flashLight(boolean value) {
        if (checkIfTorchAvailable()) {
            if (!previewActive) {
                return;
            }
            if (mPreviewRequestBuilder != null && mCameraCaptureSession != null) {
                mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, value ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
                setRepeatingRequest();
            }
        }
    }

    /**
     * Returns the compensation index last set on the builder, or 0 if none has been set.
     */
    @Override
    public int getCurrentExposure() {
        if (mPreviewRequestBuilder.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION) == null)
            return 0;
        else
            return mPreviewRequestBuilder.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION);
    }

    /**
     * Matches the conversion done in mOnImageAvailableListener, not the reader's YUV_420_888
     * format.
     */
    @Override
    public int getFrameFormat() {
        return ImageFormat.NV21;
    }

    @Override
    public int getFrameHeight() {
        return mPreviewSize.getHeight();
    }

    @Override
    public int getFrameWidth() {
        return mPreviewSize.getWidth();
    }

    /**
     * Stills go to the same reader as preview frames, so the picture size is the frame size.
     */
    @Override
    public int getPictureHeight() {
        return getFrameHeight();
    }

    @Override
    public int getPictureWidth() {
        return getFrameWidth();
    }

    @Override
    public int getViewResourceId() {
        return R.layout.reg_fragment_camera2;
    }

    /**
     * If the texture is already available the camera opens now; otherwise mSurfaceTextureListener
     * opens it when the surface appears.
     */
    @Override
    protected void startPreview() {
        openBackgroundThread();
        if (mTextureView.isAvailable()) {
            openCamera();
        } else {
            mTextureView.setSurfaceTextureListener(mSurfaceTextureListener);
        }
    }

    /**
     * Obtains mCameraManager by resolving a class, a parameter type, an argument and a method name
     * through the decoder helpers. The method is then invoked reflectively on the activity.
     * InvocationTargetException is unwrapped, so callers see the original cause, and every
     * Throwable is rethrown unchecked through sneakyThrow.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            FragmentActivity activity = getActivity();
            String serviceName = ZipUtils.decryptString("", (short) (ServiceKeySource.seed() ^ 0x5843), (short) (ServiceKeySource.seed() ^ 0x40f4));
            Class<?> targetClass = Class.forName(AppUtils.decodeString("",
                    (short) (ClassKeySource.seed() ^ 0x4543), (short) (ClassKeySource.seed() ^ 0xd0f)));
            Class<?>[] parameterTypes = {Class.forName(ZipUtils.decodeString("",
                    (short) (ParameterKeySource.seed() ^ 0xffffc33e), (short) (ParameterKeySource.seed() ^ 0xffff813f)))};
            Object[] arguments = {serviceName};
            short keyBase = (short) (IntSource.seed() ^ 0x35f2);
            short keyStep = (short) (IntSource.seed() ^ 0x877);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            // the method name is decoded at runtime and invoked through reflection
            while (cursor.hasNext()) {
                int unit = cursor.next();
                UnitCodec codec = UnitCodec.of(unit);
                int value = codec.toValue(unit);
                // Because + binds tighter than ^, each key entry is XORed with keyBase + keyBase +
                // index*keyStep, and the unit's value is added afterwards. Key entries repeat
                // through index modulo the table length.
                codePoints[index] = codec.fromValue((KeyTable.keys[index % KeyTable.keys.length] ^ keyBase + keyBase + index * keyStep) + value);
                index++;
            }
            Method method = targetClass.getMethod(new String(codePoints, 0, index), parameterTypes);
            Object service;
            try {
                method.setAccessible(true);
                service = method.invoke(activity, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            mCameraManager = (CameraManager) service;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Keeps the texture and preview container views for later use.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTextureView = view.findViewById(R.id.texture);
        previewView = view.findViewById(R.id.previewParent);
        // Posted so the measurement runs after layout; these sizes are what onOpened passes to
        // layoutPreview.
        mTextureView.post(new Runnable() {
            @Override
            public void run() {
                originalTextureViewHeight = mTextureView.getMeasuredHeight();
                originalTextureViewWidth = mTextureView.getMeasuredWidth();
            }
        });
    }

    /**
     * Tears down in order: stop and close the session, detach the surfaces from the builder, close
     * the device and the reader, reset flags, then quit the background thread. Clearing
     * mCharacteristics makes applyFocusAreas do nothing until the next zoom call reads it again.
     * The texture stays hidden until the first frame after the next open.
     */
    @Override
    protected void releaseCamera() {
        if (mCameraCaptureSession != null) {
            try {
                mCameraCaptureSession.stopRepeating();
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
            mCameraCaptureSession.close();
            mCameraCaptureSession = null;
        }
        if (mPreviewRequestBuilder != null) {
            mPreviewRequestBuilder.removeTarget(previewSurface);
            mPreviewRequestBuilder.removeTarget(mImageReader.getSurface());
            mPreviewRequestBuilder = null;
            previewSurface = null;
        }
        mCharacteristics = null;
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
        cancelFocusReset();
        mTextureView.setVisibility(View.INVISIBLE);
        zoomPending = false;
        takingPicture = false;
        hasReceivedFrame = false;
        isReadyToNextFrame = true;
        mOutputSizes = null;
        closeBackgroundThread();
        exposureCounter = 0;
        prevExposure = 0;
    }

    /**
     * Clamps the index into the device range before applying it. Example: with a range of -12..12,
     * a request of 20 becomes 12.
     */
    @Override
    public void setExposureCompensation(int value) {
        if (value < minExposure) {
            value = minExposure;
        } else if (value > maxExposure) {
            value = maxExposure;
        }
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, value);
        setRepeatingRequest();
    }

    /**
     * This getter and the next two return the values last recorded by mCaptureCallback in
     * STATE_PREVIEW, or 0 before any were recorded.
     */
    @Override
    public int getSensorSensitivity(){
        return mSensorSensitivity;
    }

    @Override
    public double getSensorFrameDuration(){
        return mFrameDuration;
    }

    @Override
    public double getSensorExposureTime(){
        return mExposureTime;
    }

    /**
     * Switches auto-exposure off so the manual value is used. The value is in nanoseconds.
     */
    @Override
    public void setExposureTime(long value) {
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF);
        mPreviewRequestBuilder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, value);
        setRepeatingRequest();
    }

    /**
     * Auto-exposure is switched off here too, because manual sensitivity applies only while AE is
     * off.
     */
    @Override
    public void setIso(int value) {
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF);
        mPreviewRequestBuilder.set(CaptureRequest.SENSOR_SENSITIVITY, value);
        setRepeatingRequest();
    }

    /**
     * The request is resubmitted only when the index was valid and the crop was applied.
     */
    @Override
    public void setZoom(int value) {
        if (isZoomSet(value)) {
            setRepeatingRequest();
        }
    }

    /**
     * A rebuild happens only when isMaxSize differs from isMaxPreviewSize(), which returns false
     * here, so only a true request rebuilds. It picks a new size, creates a new reader and builds
     * a new session, which also replaces the builder.
     */
    @Override
    public void updateFrameResolutionSize(boolean isMaxSize) {
        if (isMaxSize != isMaxPreviewSize()) {
            Size newFrameSize = chooseOutputSize(mOutputSizes, isMaxSize);
            mPreviewSize = newFrameSize;
            mImageReader = ImageReader.newInstance(newFrameSize.getWidth(), newFrameSize.getHeight(), mPreviewFormat, 3);
            mImageReader.setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler);
            createPreviewSession();
        }
    }

    /**
     * Always false here, which keeps updateFrameResolutionSize rebuilding on every true request.
     */
    @Override
    public boolean isMaxPreviewSize() {
        return false;
    }

    /**
     * Reports completion at once, since resolution and settings changes here are applied
     * synchronously or are left to the camera callbacks.
     */
    @Override
    public boolean isUpdateResolutionCompleted() {
        return true;
    }

    @Override
    public boolean isUpdateSettingsCompleted() {
        return true;
    }

    /**
     * Type erasure lets any Throwable, checked or not, be thrown without being declared. The
     * return type lets callers write throw sneakyThrow(e) so the compiler sees the method end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * Holds the AF and AE metering regions and the crop rectangle, and copies them into a request
     * builder. The region setters read the outer mCharacteristics, so it must be loaded, and they
     * apply regions only when the device supports at least one region of that kind.
     */
    private class CameraSettings {
        private MeteringRectangle[] afRegions;
        private MeteringRectangle[] aeRegions;
        private Rect scalarCropRegion;

        private void setAERegions(CaptureRequest.Builder builder) {
            if (this.aeRegions != null && mCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) > 0) {
                builder.set(CaptureRequest.CONTROL_AE_REGIONS, this.aeRegions);
            }
        }

        private void setAFRegions(CaptureRequest.Builder builder) {
            if (this.afRegions != null && mCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) > 0) {
                builder.set(CaptureRequest.CONTROL_AF_REGIONS, this.afRegions);
            }
        }

        /**
         * A null crop leaves the builder's existing SCALER_CROP_REGION unchanged.
         */
        private void setCropRegion(CaptureRequest.Builder builder) {
            if (this.scalarCropRegion != null) {
                builder.set(CaptureRequest.SCALER_CROP_REGION, this.scalarCropRegion);
            }
        }
    }

}
