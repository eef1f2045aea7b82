/*
 * Runs a device camera through the legacy android.hardware.Camera API for a camera fragment: it
 * opens and probes the camera, sizes the preview and picture, passes preview frames on, and
 * handles focus, zoom, torch and capture. startPreview opens the camera and registers this object
 * as the SurfaceHolder callback, and surfaceChanged then applies parameters, orientation and four
 * reusable frame buffers and starts the preview. onPreviewFrame hands each NV21 frame to
 * dispatchFrame, or takes a full picture in maximum-resolution mode, and always requeues the
 * buffer. The callbacks share flags such as safeToTakePicture, previewActive and the
 * update-completed flags, releaseCamera resets them, and several writes take lock.
 */
package com.ralnevio.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevio.common.utils.CameraUtil;
import com.ralnevio.common.utils.RegulaLog;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.security.Hj;
import app.security.Oj;
import app.security.QK;
import app.security.QN;
import app.security.QY;
import app.security.VX;
import app.security.Zd;
import app.security.Zj;
import app.security.eB;
import app.security.ej;
import app.security.ij;
import app.security.qj;
import app.security.ql;
import app.security.sj;
import app.security.xj;
import app.security.zd;
import app.security.zj;

/**
 * Acts as its own surface, preview-frame and focus-move callback. State is split between the
 * fields below and fields inherited from RegCameraFragment such as previewActive, zoom, camId and
 * torchAvailable.
 */
public class CameraFragment extends RegCameraFragment implements SurfaceHolder.Callback, Camera.PreviewCallback, Camera.AutoFocusMoveCallback {

    private Camera mCamera;
    private Camera.Size mPreviewSize;
    private Camera.Size mPictureSize;
    /**
     * Set to true once the camera opens. Each capture path clears it before calling takePicture
     * and sets it again in the picture callback, so captures never overlap.
     */
    private boolean safeToTakePicture = false;
    private boolean cameraOpened, focusInProgress, frameReady;
    /**
     * Written by getPictureSize and updateFrameResolutionSize. While it is true, onPreviewFrame
     * stops dispatching preview frames and takes full pictures instead.
     */
    private boolean isMaxFrameResolution = false;
    /**
     * Cleared before a resolution change and set after it. flashLight and surfaceChanged also set
     * it, and releaseCamera clears it.
     */
    private boolean isUpdateResolutionCompleted = false;
    /**
     * Cleared before a settings change and set afterwards. Failing paths also set it, so anything
     * polling isUpdateSettingsCompleted does not wait forever.
     */
    private boolean isUpdateSettingsCompleted = false;

    /**
     * Maps each byte array handed to the camera back to its ByteBuffer. Arrays use identity for
     * equals and hashCode, so a lookup succeeds only with the very array the camera returns.
     * createPreviewBuffer fills the map, onPreviewFrame reads it and releaseCamera clears it.
     */
    private final Map<byte[], ByteBuffer> mBytesToByteBuffer = new HashMap<>();
    /**
     * Monitor held around writes to state that callbacks and the base class also read, such as
     * previewActive, camId, cameraFacing, cameraOrientation, torch availability and the flag
     * resets in releaseCamera.
     */
    protected final Object lock = new Object();

    /**
     * Takes a picture and passes the decoded bitmap on.
     */
    @Override
    protected void capturePicture(final ShutterCallback shutterCallback) {
        // Does nothing while a capture is already pending or while no camera is open.
        if (!safeToTakePicture || mCamera == null) {
            return;
        }
        Camera.ShutterCallback shutter = new Camera.ShutterCallback() {
            @Override
            public void onShutter() {
                if (shutterCallback != null) {
                    shutterCallback.onShutter();
                }
            }
        };

        Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] bytes, Camera camera) {
                // The JPEG bytes are decoded at a sample size fitted to the current picture size,
                // so mPictureSize must already be set.
                Bitmap decoded = CameraUtil.decodeSampledBitmapFromByteArray(bytes, getPictureWidth(), getPictureHeight());
                deliverPicture(decoded);

                // Capture is allowed again only after decoding and delivery have finished.
                safeToTakePicture = true;
            }
        };

        mCamera.takePicture(shutter, null, pictureCallback);
        // takePicture returns before the picture exists, so the flag is cleared here and stays
        // false until the picture callback runs.
        safeToTakePicture = false;
    }

    @Override
    public boolean isUpdateResolutionCompleted() {
        return isUpdateResolutionCompleted;
    }

    @Override
    public boolean isUpdateSettingsCompleted() {
        return isUpdateSettingsCompleted;
    }

    @Override
    public int getViewResourceId() {
        return R.layout.reg_fragment_camera;
    }

    @Override
    public double getSensorExposureTime() {
        return -1;
    }

    @Override
    public double getSensorFrameDuration() {
        return -1;
    }

    @Override
    public int getSensorSensitivity() {
        return -1;
    }

    @Override
    public int getCurrentExposure() {
        return 0;
    }

    /**
     * Starts a focus area metering
     */
    @Override
    protected void applyFocusAreas(List<Area> areas) {
        // Reports a failed focus straight away, so a caller waiting for the focus result is not
        // left hanging.
        if (!autoFocusAvailable|| mCamera == null) {
            notifyAutoFocus(false);
            return;
        }

        // Set before the parameters change. It is cleared here only if autoFocus fails; otherwise
        // it is left to the focus callback path.
        focusInProgress = true;
        Camera.Parameters parameters = mCamera.getParameters();

        List<Camera.Area> cameraAreas = new ArrayList<>();
        // Each Area keeps its rect and weight unchanged in the Camera.Area copy.
        for (Area area : areas) {
            cameraAreas.add(new Camera.Area(area.rect, area.weight));
        }

        try {
            String focusMode = parameters.getFocusMode();

            // Focus areas are set only when the camera accepts at least one and the current mode
            // is auto, macro or one of the two continuous modes. Otherwise only metering areas are
            // set, and only if the camera supports them.
            boolean maxNumFocusAreas = parameters.getMaxNumFocusAreas() != 0;
            boolean focusAreas = maxNumFocusAreas
                    && (focusMode != null)
                    && (focusMode.equals(Camera.Parameters.FOCUS_MODE_AUTO)
                    || focusMode.equals(Camera.Parameters.FOCUS_MODE_MACRO)
                    || focusMode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                    || focusMode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO));

            boolean meteringAreas = parameters.getMaxNumMeteringAreas() != 0;

            if (focusAreas) {
                parameters.setFocusAreas(cameraAreas);
                parameters.setMeteringAreas(cameraAreas);
            } else if (meteringAreas) {
                parameters.setMeteringAreas(cameraAreas);
            }

            // The mode is switched to FOCUS_MODE_AUTO in every case before the one-shot autoFocus
            // call below.
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        try {
            mCamera.setParameters(parameters);
            // focusMoving is cleared so that continuous-focus motion reported earlier does not mix
            // with this one-shot scan.
            focusMoving = false;
            mCamera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    // Hands the success result to resetFocusWithDelay.
                    resetFocusWithDelay(success);
                }
            });
        } catch (Exception e) {
            RegulaLog.d("AutoFocus exception");
            focusInProgress = false;
            RegulaLog.d(e);
        }
    }

    @Override
    protected void startPreview() {
        try {
            // Returns without effect when no callbacks are attached or the camera is already open,
            // so repeated calls never open a second camera.
            if (cameraCallbacks == null || cameraOpened) {
                return;
            }

            // getCameraInstance may replace an out-of-range or -1 id and write the chosen id back
            // to camId.
            mCamera = getCameraInstance(camId);
            // A null camera leaves cameraOpened false, so the whole setup below is skipped and a
            // later call can retry.
            cameraOpened = mCamera != null;
            if (cameraOpened) {
                Camera.Parameters parameters = mCamera.getParameters();
                StringBuilder builder = new StringBuilder();
                // Builds a log label one code point at a time: each point is transformed using a
                // key, a table entry and its position, and stored. The result is logged with the
                // horizontal view angle.
                short angleKey = (short) (QY.Xd() ^ 0xffff8823);
                int[] angleCodes = new int["".length()];
                ql angleIterator = new ql("");
                int i = 0;
                while (angleIterator.iK()) {
                    int codePoint = angleIterator.wK();
                    QK decoder = QK.Xd(codePoint);
                    int decoded = decoder.HX(codePoint);
                    angleCodes[i] = decoder.GX((Zd.Xd[i % Zd.Xd.length] ^ angleKey + angleKey + i) + decoded);
                    i++;
                }
                RegulaLog.d(builder.append(new String(angleCodes, 0, i)).append(parameters.getHorizontalViewAngle())
                        .toString());
                // Logs a label followed by the vertical view angle.
                RegulaLog.d(Hj.Qd("", (short) (QY.Xd() ^ 0xffff9750))
                        + parameters.getVerticalViewAngle());
                StringBuilder builder1 = new StringBuilder();
                // Same kind of label loop as above, this time with a key and a step subtracted per
                // position. It is logged with the focal length.
                short focalKey = (short) (QY.Xd() ^ 0xffffa866);
                short focalStep = (short) (QY.Xd() ^ 0xffff93f7);
                int[] focalCodes = new int["".length()];
                ql focalIterator = new ql("");
                int focalCount = 0;
                while (focalIterator.iK()) {
                    int codePoint = focalIterator.wK();
                    QK decoder = QK.Xd(codePoint);
                    focalCodes[focalCount] = decoder.GX(decoder.HX(codePoint) - (focalKey + focalCount) - focalStep);
                    focalCount++;
                }
                RegulaLog.d(builder1.append(new String(focalCodes, 0, focalCount)).append(parameters.getFocalLength()).toString());
                List<String> supportedFocusModes = parameters.getSupportedFocusModes();
                List<String> supportedFlashModes = parameters.getSupportedFlashModes();
                List<Camera.Size> mSupportedPreviewSizes = parameters.getSupportedPreviewSizes();
                // The preview size is chosen only when the camera reports a list of sizes;
                // otherwise mPreviewSize keeps its earlier value.
                if (mSupportedPreviewSizes != null) {
                    mPreviewSize = getBestPreviewSize(mSupportedPreviewSizes);
                    StringBuilder builder2 = new StringBuilder()
                            .append(ij.od("", (short) (zd.Xd() ^ 0x1104)))
                            .append(mPreviewSize.width);
                    // Same kind of label loop, joined between the chosen preview width and height
                    // for the log.
                    short sizeKey = (short) (VX.Xd() ^ 0xffffb14c);
                    int[] sizeCodes = new int["".length()];
                    ql sizeIterator = new ql("");
                    int sizeCount = 0;
                    while (sizeIterator.iK()) {
                        int codePoint = sizeIterator.wK();
                        QK decoder = QK.Xd(codePoint);
                        sizeCodes[sizeCount] = decoder.GX(decoder.HX(codePoint) - (sizeKey + sizeKey + sizeCount));
                        sizeCount++;
                    }
                    RegulaLog.d(builder2.append(new String(sizeCodes, 0, sizeCount)).append(mPreviewSize.height).toString());
                }

                List<Camera.Size> mSupportedPictureSizes = parameters.getSupportedPictureSizes();
                if (mSupportedPictureSizes != null) {
                    // The picture size is matched to the preview's aspect ratio with maximum-size
                    // mode off. getPictureSize divides by the preview dimensions, so it depends on
                    // the preview size chosen just above.
                    mPictureSize = getPictureSize(mSupportedPictureSizes, mPreviewSize, false);
                    RegulaLog.d(xj.Zd("",
                            (short) (zd.Xd() ^ 0x7513), (short) (zd.Xd() ^ 0x5fc8)) + mPictureSize.width
                            + zj.Xd("(", (short) (zd.Xd() ^ 0x2c45)) + mPictureSize.height);
                }

                boolean flashAvail = false;

                // Both availability flags are written under lock because other threads read them
                // through the base class.
                synchronized (lock) {
                    autoFocusAvailable = supportedFocusModes != null
                            && supportedFocusModes.contains(qj.vd("", (short) (QY.Xd() ^ 0xffffb4c0)));
                    // A torch is reported only when the supported flash modes contain the required
                    // mode and a Boolean query on the context's PackageManager returns true. Both
                    // the manager lookup and the query go through reflection.
                    if (supportedFlashModes != null && supportedFlashModes.contains(xj.kd("",
                            (short) (QY.Xd() ^ 0xffff9251), (short) (QY.Xd() ^ 0xfffff3c7)))) {
                        Context context = getContext();
                        Class<?> contextClass = Class.forName(ej.Vd("",
                                (short) (QN.Xd() ^ 0xffffff46), (short) (QN.Xd() ^ 0xffffb2ca)));
                        Class<?>[] getterTypes = new Class<?>[0];
                        Object[] getterArguments = new Object[0];
                        Method getter = contextClass.getMethod(qj.ud("",
                                (short) (QY.Xd() ^ 0xffffdcc4)), getterTypes);
                        Object getterResult;
                        try {
                            getter.setAccessible(true);
                            getterResult = getter.invoke(context, getterArguments);
                        } catch (InvocationTargetException e) {
                            // Unwraps the reflective call, so the real cause propagates; the outer
                            // catch rethrows it unchecked.
                            throw e.getCause();
                        }
                        PackageManager manager = (PackageManager) getterResult;
                        String queryArgument = zj.yd("", (short) (QN.Xd() ^ 0xffff9fe2));
                        short classKey = (short) (QY.Xd() ^ 0xffffdf4b);
                        int[] classCodes = new int[""
                                .length()];
                        ql classIterator = new ql("");
                        int classCount = 0;
                        while (classIterator.iK()) {
                            int codePoint = classIterator.wK();
                            QK decoder = QK.Xd(codePoint);
                            classCodes[classCount] = decoder.GX(decoder.HX(codePoint) - (classKey + classKey + classKey + classCount));
                            classCount++;
                        }
                        // The class for the query is named by a string built with the same kind of
                        // code point loop.
                        Class<?> managerClass = Class.forName(new String(classCodes, 0, classCount));
                        Class<?>[] queryTypes = {Class.forName(Oj.qd("", (short) (zd.Xd() ^ 0x37e8),
                                (short) (zd.Xd() ^ 0x3d5)))};
                        Object[] queryArguments = {queryArgument};
                        Method query = managerClass.getMethod(Zj.Wd("",
                                (short) (QY.Xd() ^ 0xffff9ae4), (short) (QY.Xd() ^ 0xffffaf7f)), queryTypes);
                        Object queryResult;
                        try {
                            query.setAccessible(true);
                            queryResult = query.invoke(manager, queryArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        flashAvail = (Boolean) queryResult;
                    }
                    // Stays false when the flash mode check fails, so flashLight becomes a no-op.
                    torchAvailable = flashAvail;
                }

                // Copies zoom and lens data into base-class fields. setZoom relies on
                // zoomSupported, and surfaceChanged starts from these values.
                maxZoom = parameters.getMaxZoom();
                zoom = parameters.getZoom();
                zoomRatios = parameters.getZoomRatios();
                zoomSupported = parameters.isZoomSupported();
                horizontalViewAngle = parameters.getHorizontalViewAngle();
                verticalViewAngle = parameters.getVerticalViewAngle();
                focalLength = parameters.getFocalLength();

                // Registering the callback is what leads to surfaceCreated and surfaceChanged,
                // which finish the setup; the preview itself starts there, not here.
                SurfaceHolder holder = ((SurfaceView) previewView).getHolder();
                holder.addCallback(this);
                holder.setKeepScreenOn(true);
                previewView.setVisibility(View.VISIBLE);

                Animation animation = new AlphaAnimation(1f, 0.0f);
                animation.setDuration(1000);
                animation.setStartOffset(100);
                animation.setFillAfter(true);
                // Captures become possible once the camera is open, even before the preview has
                // started.
                safeToTakePicture = true;
            }
        } catch (Throwable thrown) {
            // Any throwable, including checked reflection exceptions, is rethrown unchecked by
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void releaseCamera() {
        // The buffered preview callback is removed before stopping and releasing, so no frame can
        // reach onPreviewFrame for a released camera.
        synchronized (lock) {
            if (mCamera != null) {
                mCamera.setPreviewCallbackWithBuffer(null);
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }

            // Clearing cameraOpened is what lets the next startPreview open the camera again. The
            // other flags return to their start values, and the buffer map is emptied because the
            // buffers belonged to the released camera.
            cameraOpened = false;
            mBytesToByteBuffer.clear();
            focusInProgress = false;
            frameReady = false;
            safeToTakePicture = false;
            isMaxFrameResolution = false;
            isUpdateResolutionCompleted = false;
            isUpdateSettingsCompleted = false;
        }

        // Detaches the surface callback and hides the preview view.
        releasePreview();
    }

    /**
     * Canceling auto-focus proccess
     */
    @Override
    public void cancelAutoFocus() {
        // The base class is always notified, even when no camera is open.
        super.cancelAutoFocus();
        if (mCamera == null) {
            return;
        }

        mCamera.cancelAutoFocus();
    }

    /**
     * Setting default continuous mode focus
     */
    @Override
    public void continuousFocusReset() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        // Picks a continuous focus mode when the camera supports one; otherwise the current mode
        // stays.
        setDefaultFocusMode(parameters);
        mCamera.setParameters(parameters);
    }

    @Override
    public void setExposureCompensation(int value) {

    }

    @Override
    public void setExposureTime(long value) {

    }

    @Override
    public void setIso(int value) {

    }

    /**
     * Setting zoom level
     */
    @Override
    public void setZoom(int value) {
        // Does nothing when zoom is unsupported or no camera is open.
        if (!zoomSupported || mCamera == null) {
            return;
        }

        Camera.Parameters parameters = mCamera.getParameters();
        // The private overload records the value in zoom and in the parameters; it takes effect
        // only through the setParameters call that follows.
        setZoom(parameters, value);
        mCamera.setParameters(parameters);
    }

    @Override
    public int getPictureWidth() {
        // mPictureSize is chosen in startPreview, so this getter and the next one need an opened
        // camera.
        return mPictureSize.width;
    }

    @Override
    public int getPictureHeight() {
        return mPictureSize.height;
    }

    @Override
    public int getFrameHeight() {
        // Returns 0 until a preview size is chosen, and again if none was ever chosen.
        return mPreviewSize == null ? 0 : mPreviewSize.height;
    }

    @Override
    public int getFrameWidth() {
        return mPreviewSize == null ? 0 : mPreviewSize.width;
    }

    @Override
    public int getFrameFormat() {
        // Matches the format that surfaceChanged sets on the preview.
        return ImageFormat.NV21;
    }

    @Override
    public void flashLight(boolean checked) {
        // The torch is switched only when torch availability was detected and the preview is
        // running.
        if (!checkIfTorchAvailable()) {
            return;
        }
        if (mCamera == null || !previewActive) {
            return;
        }

        try {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(checked ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            synchronized (lock) {
                mCamera.setParameters(parameters);
                // Both completion flags are set once the flash change has been applied.
                isUpdateResolutionCompleted = true;
                isUpdateSettingsCompleted = true;
            }
        } catch (Exception e) {
            RegulaLog.d(e);
        }
    }

    @Override
    public boolean isMaxPreviewSize() {
        return isMaxFrameResolution;
    }

    @Override
    public void updateFrameResolutionSize(boolean enabled) {
        // Does nothing when the requested mode is already active.
        if (enabled == isMaxPreviewSize()) {
            return;
        }
        if (mCamera == null) {
            return;
        }
        // The flag is false while the picture size changes and becomes true after setParameters.
        isUpdateResolutionCompleted = false;
        Camera.Parameters parameters = mCamera.getParameters();
        List<Camera.Size> mSupportedPictureSizes = parameters.getSupportedPictureSizes();
        if (mSupportedPictureSizes != null) {
            // With enabled true, this picks the widest size with the preview's ratio; with enabled
            // false, it picks the normal size. It also writes isMaxFrameResolution.
            mPictureSize = getPictureSize(mSupportedPictureSizes, mPreviewSize, enabled);
            RegulaLog.d("Current picture size: " + mPictureSize.width + "*" + mPictureSize.height);
            parameters.setPictureSize(mPictureSize.width, mPictureSize.height);
        }
        mCamera.setParameters(parameters);
        isMaxFrameResolution = enabled;
        isUpdateResolutionCompleted = true;
    }

    int calculateDisplayOrientation(Camera.CameraInfo camInfo)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            Context context = getContext();
            // Gets a service from the context by reflection, using the same rethrow pattern, and
            // casts it to WindowManager.
            String argument = Oj.xd("", (short) (QN.Xd() ^ 0xfffff13c), (short) (QN.Xd() ^ 0xffffe187));
            Class<?> contextClass = Class.forName(Hj.Ud("", (short) (eB.Xd() ^ 0x5354),
                    (short) (eB.Xd() ^ 0x7673)));
            Class<?>[] parameterTypes = {Class.forName(sj.wd("", (short) (zd.Xd() ^ 0x7ff3)))};
            Object[] arguments = {argument};
            Method getter = contextClass.getMethod(ij.Od("", (short) (zd.Xd() ^ 0x18e3)), parameterTypes);
            Object service;
            try {
                getter.setAccessible(true);
                service = getter.invoke(context, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            WindowManager manager = (WindowManager) service;
            int angle = 0;

            if (manager != null) {
                // Turns the display's rotation constant into degrees; any other value leaves 0.
                switch (manager.getDefaultDisplay().getRotation()) {
                    case Surface.ROTATION_90:
                        angle = 90;
                        break;
                    case Surface.ROTATION_180:
                        angle = 180;
                        break;
                    case Surface.ROTATION_270:
                        angle = 270;
                        break;
                    default:
                        break;
                }
            }

            int orientation;
            synchronized (lock) {
                orientation = camInfo.orientation;
                // cameraOrientation is stored under lock for the base class to read.
                cameraOrientation = orientation;
            }

            int rotation;
            // For a front camera, the sum is negated to undo the mirroring. Example: orientation
            // 270 with display at 0 gives 270, and (360-270)%360 gives 90.
            if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                rotation = (orientation + angle) % 360;
                rotation = (360 - rotation) % 360;
            } else {
                // For a back camera, adding 360 keeps the result non-negative. Example:
                // orientation 90 with display at 270 gives (90-270+360)%360 = 180.
                rotation = (orientation - angle + 360) % 360;
            }

            return rotation;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        RegulaLog.d("surfaceCreated");
        // Ignores a missing holder or surface.
        if (surfaceHolder == null || surfaceHolder.getSurface() == null) {
            return;
        }
        previewView.setWillNotDraw(false);
        try {
            // The callback is registered only after the camera opens, so mCamera is non-null here
            // unless it has been released since.
            mCamera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            RegulaLog.d(e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        RegulaLog.d("surfaceChanged");
        if (surfaceHolder.getSurface() == null) {
            return;
        }

        // Configures only once per active preview. Later size changes are ignored until
        // surfaceDestroyed or releasePreview clears previewActive.
        if (previewActive) {
            return;
        }

        try {
            Camera.Parameters parameters = mCamera.getParameters();
            setDefaultFocusMode(parameters);
            parameters.setPreviewFormat(ImageFormat.NV21);
            // The zoom is re-read from the parameters, so the field holds what the camera
            // accepted.
            setZoom(parameters, computeZoomLevel());
            zoom = parameters.getZoom();

            if (fixedFps) {
                // With 30 and 30, only a range of exactly 30000 to 30000 qualifies.
                setBestPreviewFPS(parameters, 30, 30);
            }
            // Stays 0 when no preview size exists, so the display orientation is then left
            // unrotated.
            int cameraOrientation = 0;

            int orientation = getResources().getConfiguration().orientation;

            // The preview layout is made at least as large as the screen in portrait. Example: on
            // a 1080x2340 screen with a 1080x1920 surface, the layout becomes 1080x2340, then
            // 2340x1080 in landscape.
            int windowWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            int windowHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

            int portraitWidth = Math.min(windowWidth, windowHeight);
            int portraitHeight = Math.max(windowWidth, windowHeight);

            int previewWidth = width, previewHeight = height;
            if(width < portraitWidth){
                previewWidth = portraitWidth;
            }
            if(height < portraitHeight){
                previewHeight = portraitHeight;
            }

            // In landscape the preview sides are swapped
            if(orientation != Configuration.ORIENTATION_PORTRAIT) {
                int landscapeHeight = previewWidth;
                previewWidth = previewHeight;
                previewHeight = landscapeHeight;
            }

            if (mPreviewSize != null) {
                parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
                parameters.setPictureSize(mPictureSize.width, mPictureSize.height);

                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(camId, info);
                // The view is laid out to fit the camera's preview size inside the computed area.
                layoutPreview(previewView, previewWidth, previewHeight, mPreviewSize.width, mPreviewSize.height);
                cameraOrientation = calculateDisplayOrientation(info);
            }

            // The preview is stopped before the parameters, orientation, display and buffers are
            // applied, then restarted at the end.
            mCamera.stopPreview();
            mCamera.setParameters(parameters);
            isUpdateResolutionCompleted = true;
            isUpdateSettingsCompleted = true;
            mCamera.setDisplayOrientation(cameraOrientation);
            mCamera.setPreviewDisplay(surfaceHolder);
            mCamera.setAutoFocusMoveCallback(this);
            mCamera.setPreviewCallbackWithBuffer(this);
            // Four buffers of the frame size are queued. In buffered mode, frames arrive only in
            // queued buffers, which is why onPreviewFrame requeues each one.
            mCamera.addCallbackBuffer(createPreviewBuffer(mPreviewSize));
            mCamera.addCallbackBuffer(createPreviewBuffer(mPreviewSize));
            mCamera.addCallbackBuffer(createPreviewBuffer(mPreviewSize));
            mCamera.addCallbackBuffer(createPreviewBuffer(mPreviewSize));
            mCamera.enableShutterSound(true);
            synchronized (lock) {
                // Set under lock before startPreview, so flashLight and later surfaceChanged calls
                // see the preview as active.
                previewActive = true;
            }
            mCamera.startPreview();
            cameraCallbacks.onCameraOpened(cameraOpened);

        } catch (Exception e) {
            RegulaLog.d(e);
            isUpdateSettingsCompleted = true;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        RegulaLog.d("surfaceDestroyed");
        synchronized (lock) {
            // Only marks the preview inactive; the camera stays open until releaseCamera.
            previewActive = false;
        }
    }

    private Camera getCameraInstance(int camId) {
        int numberOfCameras = Camera.getNumberOfCameras();
        // An out-of-range id is treated like -1, which means the camera is chosen automatically.
        if (camId >= numberOfCameras) {
            camId = -1;
        }
        if (camId == -1) {
            RegulaLog.d("Number of cameras found:" + numberOfCameras);
            // Take the first back-facing camera, otherwise the last one checked
            for (int index = 0; index < numberOfCameras; index++) {
                camId = index;
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(index, info);
                cameraFacing = info.facing;
                if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    break;
                }
            }
            synchronized (lock) {
                this.camId = camId;
            }
        } else {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(camId, info);
            synchronized (lock) {
                cameraFacing = info.facing;
            }
        }
        Camera camera;
        try {
            // Any exception from open produces null, and startPreview checks for it.
            camera = Camera.open(camId);
        } catch (Exception e) {
            RegulaLog.d(e);
            camera = null;
        }
        return camera;
    }

    private Camera.Size getBestPreviewSize(List<Camera.Size> sizes) {
        RegulaLog.d("Getting best suitable size for video frames");
        RegulaLog.d("List of available sizes: ");
        // Ratios are compared with exact float equality. Sizes with the same reduced ratio, such
        // as 960x540 and 1920x1080, give the same float.
        float cameraRatio = (float) targetWidth / targetHeight;
        Camera.Size bestSize = null;
        for (Camera.Size size : sizes) {
            float sizeRatio = (float) size.width / size.height;
            RegulaLog.d(size.width + "*" + size.height);
            // An exact match with the target size is returned at once.
            if(size.width == targetWidth && size.height == targetHeight){
                return size;
            }
            if (bestSize == null) {
                if (cameraRatio == sizeRatio) {
                    bestSize = size;
                }
            } else if (size.height >= bestSize.height && size.width >= bestSize.width) {
                if (cameraRatio == sizeRatio) {
                    bestSize = size;
                }
            }
        }

        if (bestSize == null) {
            // Falls back to the first reported size when no size has the target ratio; an empty
            // list would throw here.
            bestSize = sizes.get(0);
        }

        return bestSize;
    }

    private Camera.Size getPictureSize(List<Camera.Size> sizes, Camera.Size previewSize, boolean isMaxSize) {
        RegulaLog.d("Getting best suitable size for image capturing");
        // Records the mode as a side effect, so calling this also switches onPreviewFrame's
        // behaviour.
        isMaxFrameResolution = isMaxSize;
        float cameraRatio = (float) previewSize.width / previewSize.height;

        ArrayList<Camera.Size> acceptSizes = new ArrayList<>();

        RegulaLog.d("List of available sizes: ");

        Camera.Size bestSize = null;
        Camera.Size lastSize = null;
        for (Camera.Size size : sizes) {
            RegulaLog.d(size.width + " * " + size.height);
            // Tracks a growing size as the fallback for when no size has the preview's ratio.
            if (lastSize == null || (size.height >= lastSize.height && size.width >= lastSize.width)) {
                lastSize = size;
            }

            float sizeRatio = (float) size.width / size.height;

            if (cameraRatio == sizeRatio) {
                // In normal mode, a 1920x1080 size with the preview's ratio is returned
                // immediately.
                if(size.width == 1920 && size.height == 1080 && !isMaxSize){
                    return size;
                }
                acceptSizes.add(size);
            }
        }

        for (Camera.Size size : acceptSizes) {
            if (bestSize == null) {
                bestSize = size;
            } else if (isMaxSize ? size.width > bestSize.width : size.width == 640 && size.height == 480) {
                bestSize = size;
            }
        }

        return bestSize != null ? bestSize : lastSize;
    }

    private byte[] createPreviewBuffer(Camera.Size previewSize) {
        // createFrameBuffer comes from the base class and sets the buffer size for the frame
        // dimensions.
        ByteBuffer byteBuffer = createFrameBuffer(previewSize.width, previewSize.height);

        byte[] bufferToCollect = byteBuffer.array();
        // Makes sure the buffer is backed by an accessible array and that this is the array handed
        // out; equals on arrays compares identity.
        if (!byteBuffer.hasArray() || !byteBuffer.array().equals(bufferToCollect)) {
            throw new IllegalStateException("Failed to create valid buffer for camera source.");
        }

        // The array is registered so onPreviewFrame can find its ByteBuffer.
        mBytesToByteBuffer.put(bufferToCollect, byteBuffer);
        return bufferToCollect;
    }

    /**
     * Passes each preview frame on, or takes a full picture when the maximum resolution is on and
     * no picture is being taken, and returns the buffer to the camera.
     */
    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        if (!isMaxFrameResolution) {
            dispatchFrame(bytes);
        } else if (safeToTakePicture) {
            // Cleared before takePicture, so the next frames do not start another capture.
            safeToTakePicture = false;
            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    RegulaLog.d("onPictureTaken");
                    // takePicture stops the preview, so it is restarted before captures are
                    // allowed again. The JPEG bytes are then delivered through onFrame in place of
                    // a preview frame.
                    mCamera.startPreview();
                    safeToTakePicture = true;
                    if (cameraCallbacks != null) {
                        cameraCallbacks.onFrame(data);
                    }
                }
            });
        }

        // The frame's array goes back to the camera's queue. A registered array is returned
        // through its ByteBuffer, and an unknown array is requeued as it is.
        ByteBuffer buffer = mBytesToByteBuffer.get(bytes);
        if (buffer != null) {
            camera.addCallbackBuffer(buffer.array());
        } else {
            camera.addCallbackBuffer(bytes);
        }
    }

    @Override
    public void onAutoFocusMoving(boolean start, Camera camera) {
        // Tracks the movement of continuous focus as the camera reports it.
        focusInProgress = start;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // startPreview and releasePreview cast previewView to SurfaceView, so this layout id must
        // refer to one.
        previewView = view.findViewById(R.id.cameraSurfaceView);
    }

    private void releasePreview(){
        synchronized (lock) {
            if (previewView != null) {
                ((SurfaceView) previewView).getHolder().removeCallback(this);
                previewView.destroyDrawingCache();
                previewView.setVisibility(View.GONE);
                previewActive = false;
            }
        }
    }

    private void setZoom(Camera.Parameters parameters, int value){
        // Does nothing when zoom is unsupported. Otherwise it logs the previous value and records
        // the new one in both the zoom field and the parameters.
        if (!zoomSupported) {
            return;
        }
        RegulaLog.d("zoom was: " + zoom);
        zoom = value;
        parameters.setZoom(value);
    }

    private void setDefaultFocusMode(Camera.Parameters parameters){
        // Prefers continuous-picture focus, then continuous-video focus; with neither supported,
        // or no list at all, the mode is left as it is.
        if (parameters.getSupportedFocusModes() != null) {
            if (parameters.getSupportedFocusModes()
                    .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (parameters.getSupportedFocusModes()
                    .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
        }
    }

    public static void setBestPreviewFPS(Camera.Parameters parameters, int minFPS, int maxFPS) {
        List<int[]> supportedPreviewFpsRanges = parameters.getSupportedPreviewFpsRange();
        RegulaLog.d("Supported FPS ranges: " + toString(supportedPreviewFpsRanges));
        if (supportedPreviewFpsRanges != null && !supportedPreviewFpsRanges.isEmpty()) {
            int[] suitableFPSRange = null;
            // Find suitable FPS range, if possible
            for (int[] fpsRange : supportedPreviewFpsRanges) {
                int thisMin = fpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX];
                int thisMax = fpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX];
                // Ranges are in thousandths of a frame per second, and the first range inside the
                // requested bounds wins. Example: for 30 and 30, [15000, 30000] is rejected
                // because 15000 < 30000, and [30000, 30000] is accepted.
                if (thisMin >= minFPS * 1000 && thisMax <= maxFPS * 1000) {
                    suitableFPSRange = fpsRange;
                    break;
                }
            }
            String fpsLog;
            // When no range fits, the parameters are left unchanged and only a log line is
            // written.
            if (suitableFPSRange == null) {
                fpsLog = "No suitable FPS range?";
            } else {
                int[] currentFpsRange = new int[2];
                parameters.getPreviewFpsRange(currentFpsRange);
                // The range is written only when it differs from the current one; the early return
                // skips the log below.
                if (!Arrays.equals(currentFpsRange, suitableFPSRange)) {
                    RegulaLog.d("Setting FPS range to " + Arrays.toString(suitableFPSRange));
                    parameters.setPreviewFpsRange(suitableFPSRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                            suitableFPSRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
                    return;
                }
                fpsLog = "FPS range already set to " + Arrays.toString(suitableFPSRange);
            }
            RegulaLog.d(fpsLog);
        }
    }

    private static String toString(Collection<int[]> arrays) {
        // A null or empty collection gives "[]"; otherwise the result reads like "[[15000, 30000],
        // [30000, 30000]]".
        if (arrays == null || arrays.isEmpty()) {
            return "[]";
        }
        StringBuilder buffer = new StringBuilder();
        buffer.append('[');
        Iterator<int[]> it = arrays.iterator();
        while (it.hasNext()) {
            buffer.append(Arrays.toString(it.next()));
            if (it.hasNext()) {
                buffer.append(", ");
            }
        }
        buffer.append(']');
        return buffer.toString();
    }

    @Override
    public void cameraConfigLocker(boolean wbLock, boolean exposureLock) {
        try {
            if (mCamera == null) {
                return;
            }

            // The flag is false during the change and true afterwards, including after a failure.
            isUpdateSettingsCompleted = false;
            Camera.Parameters param = mCamera.getParameters();

            // The exposure and white-balance locks take effect only through the setParameters call
            // that follows.
            param.setAutoExposureLock(exposureLock);
            param.setAutoWhiteBalanceLock(wbLock);

            mCamera.setParameters(param);
            isUpdateSettingsCompleted = true;
        } catch (Exception e) {
            RegulaLog.d(e);
            isUpdateSettingsCompleted = true;
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast performs no check and the original throwable
        // leaves unchanged. The method never returns, and the RuntimeException return type lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
