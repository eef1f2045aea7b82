/*
 * Abstract camera fragment that holds the state shared by concrete camera implementations and runs
 * the lifecycle, focus and capture flow on top of their abstract hooks. onResume calls
 * startPreview, and onPause or closeCamera call stopPreview, which clears pending main-handler
 * work, turns the flash off, releases the camera and cancels any pending focus reset. takePicture
 * stores the picture callback and runs focusAndCapture, which focuses on the preview centre and
 * retries before calling capturePicture. Implementations hand the result to deliverPicture, which
 * clears the capture state. Frames reach the host activity through dispatchFrame only while the
 * preview is active and no picture is being taken.
 */
package com.ralnevio.common;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralnevio.common.utils.CameraUtil;
import com.ralnevio.common.utils.CameraZoomUtil;
import com.ralnevio.common.utils.RegulaLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public abstract class RegCameraFragment extends Fragment {
	/**
	 * Guards the callback assignment in onAttach, and subclasses can synchronize on the same
	 * object.
	 */
	protected final Object cameraLock = new Object();

	/**
	 * Bound to the main looper; stopPreview removes all of its callbacks and messages.
	 */
	protected Handler mainHandler = new Handler(Looper.getMainLooper());

	protected View previewView;
	protected CameraCallbacks cameraCallbacks;
    protected AutoFocusCallback autoFocusCallback;
	/**
	 * Set by takePicture and cleared in deliverPicture, so each callback receives at most one
	 * bitmap.
	 */
	private PictureCallback mPictureCallback;

    public abstract void updateFrameResolutionSize(boolean fromPictureMaker);
	protected abstract void startPreview();

	protected void stopPreview() {
		// A null token removes every runnable and message posted to mainHandler but none posted to
		// handler. The focus reset on handler is cancelled separately at the end.
		mainHandler.removeCallbacksAndMessages(null);
		previewActive = false;
		flashLight(false);
		releaseCamera();
		cancelFocusReset();
	}

	protected abstract void releaseCamera();

	public abstract void setIso(int intIso);

	public abstract void setExposureCompensation(int exposureCompensationValue);

	public abstract void setExposureTime(long timeNsValue);

	public abstract void setZoom(int zoomValue);

	public void setZoomRation(float ratio) {
		// The ratio is clamped to the range 1 to 10: 0.5 becomes 1, 12 becomes 10 and 3.5 stays
		// 3.5.
		if (ratio >= 1.0f) {
			zoomFactor = Math.min(ratio, 10.0f);
		} else {
			zoomFactor = 1.0f;
		}
		// The new level is applied at once only while zoomPending is set; otherwise only
		// zoomFactor is stored for later computeZoomLevel calls.
		if (zoomPending) {
			setZoom(computeZoomLevel());
		}
	}

	public float getFocalLength() {
		return focalLength;
	}

	public float getHorizontalViewAngle() {
		return horizontalViewAngle;
	}

	public float getVerticalViewAngle() {
		return verticalViewAngle;
	}

	public int getMinExposure() {
		return minExposure;
	}

	public int getMaxExposure() {
		return maxExposure;
	}

	public final float getZoomRatio() {
		// Ratios are stored in hundredths, so an entry of 250 at the current zoom index gives 2.5.
		// A null or empty list gives 1.
		if (getZoomRatios() == null || getZoomRatios().size() == 0)
			return 1.0f;
		else {
			int zoomFactor = getZoom();
			return getZoomRatios().get(zoomFactor) / 100f;
		}
	}

	public abstract int getCurrentExposure();

	public abstract int getSensorSensitivity();

	public abstract double getSensorExposureTime();

	public abstract double getSensorFrameDuration();



	public abstract int getPictureWidth();

	public abstract int getPictureHeight();

	public abstract boolean isUpdateResolutionCompleted();

	public abstract boolean isUpdateSettingsCompleted();

    public abstract void cameraConfigLocker(boolean isFixedExposureIso, boolean isFixedExposureTime);

    /**
     * Set by makeTorchAvailableManually, it lets checkIfTorchAvailable report true even when
     * torchAvailable is false.
     */
    private boolean isTorchManuallyEnabled;

	protected abstract void applyFocusAreas(List<Area> focusAreas);

	public abstract void flashLight(boolean enable);

    /**
     * Requested preview size, which setPreviewSize replaces only with positive values.
     */
    protected int targetWidth = 1920;
    protected int targetHeight = 1080;

    /**
     * zoom is an index into zoomRatios that computeZoomLevel caps at maxZoom; zoomFactor is the
     * requested ratio from setZoomRation.
     */
    protected int zoom = 0;
    protected int maxZoom = 0;
    protected float zoomFactor = 1.0f;
    protected boolean zoomPending;

    protected int cameraOrientation;

    protected boolean fullScreenPreview;
    protected boolean fixedFps;

    protected int minExposure;
    protected int maxExposure;
    protected float exposureStep;

    /**
     * Set while a capture is running. It blocks new takePicture calls and frame dispatch until
     * deliverPicture clears it.
     */
    protected boolean takingPicture;
    protected boolean previewActive;

    protected boolean focusMoving;
    /**
     * updateFocusState keeps this the inverse of focusMoving, and cancelAutoFocus and switchCamera
     * also set it to true.
     */
    protected boolean focusEnabled = true;
    protected boolean exposureStable;

    protected boolean zoomSupported;

    protected List<Integer> zoomRatios = new ArrayList<>();

    protected float horizontalViewAngle;
    protected float verticalViewAngle;
    protected float focalLength;

    protected int cameraFacing;

    protected boolean torchAvailable;
    protected boolean autoFocusAvailable;

    protected int previewWidth;
    protected int previewHeight;

    /**
     * Stays -1 until onCreate reads the cameraID argument or switchCamera sets a camera.
     */
    protected int camId = -1;

    /**
     * Counts failed focus attempts for the current capture and is reset in deliverPicture.
     */
    protected int autoFocusRetries = 0;

    /**
     * A focus region with a weight, as built by getFocusAreas and passed to applyFocusAreas.
     */
    public static class Area {
        public final Rect rect;
        public final int weight;
        public Area(Rect rect, int weight) {
            this.rect = rect;
            this.weight = weight;
        }
    }

	public final int getCameraOrientation() {
    	return cameraOrientation;
	}

    public final int getMaxZoom() {
        return maxZoom;
    }

    public final int getZoom() {
        return zoom;
    }

    public final boolean isFullScreenPreview() {
        return fullScreenPreview;
    }

    public final List<Integer> getZoomRatios() {
        return zoomRatios;
    }

    public final int getCameraFacing() {
        return cameraFacing;
    }

    public final boolean checkIfTorchAvailable() {
        return torchAvailable || isTorchManuallyEnabled;
    }

    public void makeTorchAvailableManually(boolean availableManually) {
        isTorchManuallyEnabled = availableManually;
    }

    public final boolean checkIsAutoFocusAvailable() {
        return autoFocusAvailable;
    }

    public final boolean isZoomSupported() {
        return zoomSupported;
    }

    public abstract boolean isMaxPreviewSize();

    /**
     * The callback is cleared after one delivery, and the retry count and capture flag are reset
     * so the next takePicture starts fresh. With a null callback the state is still reset.
     */
    protected void deliverPicture(Bitmap bitmap) {
        if (mPictureCallback != null) {
            mPictureCallback.onPictureTaken(bitmap);
        }
        mPictureCallback = null;
        autoFocusRetries = 0;
        takingPicture = false;
    }

    public final ByteBuffer getByteBuffer(byte[] rawBuffer) {
        // ByteBuffer.wrap does not copy, so writes through the buffer change the array.
        return ByteBuffer.wrap(rawBuffer);
    }

    public float getExposureStep() {
        return exposureStep;
    }

    public final int getCamId() {
        return camId;
    }

    @Override
    public void onAttach(Context context) {
		super.onAttach(context);
        synchronized (cameraLock) {
            // The host activity must implement CameraCallbacks, or this cast throws
            // ClassCastException on attach.
            cameraCallbacks = (CameraCallbacks) getActivity();
            takingPicture = false;
        }

	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The fragment is retained across configuration changes, so the camera state in its fields
        // survives activity recreation.
        setRetainInstance(true);
        if (getArguments() != null) {
            // A missing key makes getInt return 0, which replaces the -1 default.
            camId = getArguments().getInt("cameraID");
        }
	}
	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(getViewResourceId(), container, false);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
        // Cleared so that frames after destruction are not sent to the old activity; dispatchFrame
        // checks for null.
        cameraCallbacks = null;
	}
	@Override
	public void onPause() {
		super.onPause();
        stopPreview();
    }

    public void closeCamera() {
        stopPreview();
    }

    @Override
    public void onResume() {
		super.onResume();
		startPreview();
	}

	public abstract int getViewResourceId();

    protected void dispatchFrame(byte[] frameData) {
        // Frames are dropped when no callbacks are attached, when the preview is inactive, or
        // while a picture is being taken.
        if (cameraCallbacks != null && previewActive && !takingPicture) {
            cameraCallbacks.onFrame(frameData);
        }
    }

    protected abstract void capturePicture(ShutterCallback callback);

    public void cancelAutoFocus() {
        // Cancels the pending reset and drops the callback without calling it.
        cancelFocusReset();
        autoFocusCallback = null;
        focusEnabled = true;
    }

    public final void autoFocus(Point point, AutoFocusCallback callback) {
        // Any earlier focus request is cancelled first, so its callback never fires. The new
        // callback is later called once through notifyAutoFocus.
        cancelAutoFocus();
        autoFocusCallback = callback;
        applyFocusAreas(getFocusAreas(point));
    }

    public final void takePicture(ShutterCallback shutterCallback, PictureCallback callback) {
        // A second call during a capture is ignored, and its callback is never stored or called.
        if (takingPicture) {
            return;
        }
        mPictureCallback = callback;
        focusAndCapture(shutterCallback);
    }

    public abstract int getFrameWidth();

    public abstract int getFrameHeight();

    public abstract int getFrameFormat();

    protected ByteBuffer createFrameBuffer(int bufferWidth, int bufferHeight) {
        // The size comes from the frame format's bits per pixel. For NV21 at 12 bits, 1920x1080
        // gives 1920*1080*12/8 = 3,110,400 bytes.
        byte[] nv21buffer = new byte[bufferWidth * bufferHeight * ImageFormat.getBitsPerPixel(getFrameFormat()) / 8];
        return ByteBuffer.wrap(nv21buffer);
    }

    protected void resetFocusWithDelay(boolean success) {
        // Marks focus as settled, reports the result, and then schedules a return to continuous
        // focus two seconds later.
        updateFocusState(true);
        notifyAutoFocus(success);

        focusResetRunnable = new Runnable() {
            @Override
            public void run() {
                RegulaLog.d("Reset continuous focus");
                // Cleared before the reset, so cancelFocusReset finds nothing pending.
                focusResetRunnable = null;
                continuousFocusReset();
            }
        };
        // Posted on handler, not mainHandler, so stopPreview's removeCallbacksAndMessages leaves
        // it alone and only cancelFocusReset removes it.
        handler.postDelayed(focusResetRunnable, 2000);
    }

    protected void notifyAutoFocus(boolean focused) {
        if (autoFocusCallback != null) {
            autoFocusCallback.onAutoFocus(focused);
        }
        // Cleared after the call, so each callback is notified at most once.
        autoFocusCallback = null;
    }

    public abstract void continuousFocusReset();

    protected void cancelFocusReset() {
        if (focusResetRunnable == null) return;
        handler.removeCallbacks(focusResetRunnable);
        focusResetRunnable = null;
    }

    protected void updateFocusState(boolean focused) {
        // Both flags come from one input: focused true gives focusMoving false and focusEnabled
        // true.
        this.focusMoving = !focused;
        this.focusEnabled = !this.focusMoving;
    }

    public final void switchCamera(int cam) {
        // Stops and restarts the preview with the new id. The exposure and focus flags are reset
        // only after startPreview returns.
        stopPreview();
        camId = cam;

        startPreview();

        exposureStable = false;

        focusMoving = false;
        focusEnabled = true;
    }

    protected int computeZoomLevel() {
        // Returns level 0 for factors of 1 or below, for a util level of 1 or below, or when no
        // ratios are known. Otherwise it returns the util's level capped at maxZoom, so a level of
        // 7 with maxZoom 5 gives 5.
        if (zoomFactor <= 1) {
            return 0;
        }

        int zoomLevel = CameraZoomUtil.getZoomFactor(this, zoomFactor);

        if (zoomLevel <= 1) return 0;

        if (zoomRatios == null || zoomRatios.size() == 0)
            return 0;

        return Math.min(zoomLevel, getMaxZoom());
    }

    public boolean isExposureStable() {
        return exposureStable;
    }

    public boolean isFacingCamera() {
        // The result comes from comparing camId with the front-facing constant, not from
        // cameraFacing.
        return getCamId() == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public boolean isFocusMoving() {
        return focusMoving;
    }

    public void setFixedFps(boolean isFix) {
        fixedFps = isFix;
    }

    public final void setPreviewSize(int width, int height) {
        if (width > 0) targetWidth = width;
        if (height > 0) targetHeight = height;
    }


    protected void focusAndCapture(final ShutterCallback callback) {
		// Re-entry guard; the retry path below clears the flag before calling back in.
		if (takingPicture) {
			return;
		}
        takingPicture = true;
        if (autoFocusAvailable) {
            // The point uses height/2 as x and width/2 as y, matching getFocusAreas, which passes
            // the preview height before the width.
            autoFocus(new Point(getPreviewHeight() / 2, getPreviewWidth() / 2), new AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success) {
                    // Captures when focus succeeds or after the third failure: the count goes to
                    // 1, then 2, then 3, which is greater than 2. That allows at most three focus
                    // attempts per picture before capturing anyway.
                    if (success || ++autoFocusRetries > 2) {
                        capturePicture(callback);
                    } else {
                        // The retry is posted, not called directly, so it runs after this callback
                        // returns. takingPicture is cleared first so the re-entry guard lets it
                        // through.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                takingPicture = false;
                                focusAndCapture(callback);
                            }
                        });
                    }
                }
            });
        } else {
            capturePicture(callback);
        }
    }

    protected void layoutPreview(View textureView, int containerHeight, int containerWidth, int frameWidth, int frameHeight) {
        // The container is shrunk to the frame's aspect ratio when the two differ by more than
        // 0.1. A 1000x1000 container with a 1920x1080 frame (ratio about 1.78) keeps width 1000,
        // and its height becomes 562.
        double targetRatio = (double) frameWidth / frameHeight;
        double currentAr = (double) containerWidth / containerHeight;

        if (Math.abs(targetRatio - currentAr) > 0.1) {
            if (containerWidth >= containerHeight * targetRatio) {
                containerWidth = (int) (containerHeight * targetRatio);
            } else {
                containerHeight = (int) (containerWidth / targetRatio);
            }
        } else {
            // Close ratios keep the full container and mark the preview as full screen; nothing
            // here resets that flag.
            fullScreenPreview = true;
        }

        ViewGroup.LayoutParams layoutParams = textureView.getLayoutParams();
        // In portrait the two sides are swapped so the view matches the rotated frame.
        // previewWidth and previewHeight record the final view size.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams.width = containerHeight;
            previewWidth = layoutParams.width;
            layoutParams.height = containerWidth;
            previewHeight = layoutParams.height;
        } else {
            layoutParams.width = containerWidth;
            previewWidth = layoutParams.width;
            layoutParams.height = containerHeight;
            previewHeight = layoutParams.height;
        }
        textureView.setLayoutParams(layoutParams);
    }

    public final int getPreviewWidth() {
        // Returns 0 until previewView is assigned, even if layoutPreview has already stored a
        // size.
        if (previewView == null) return 0;
        return previewWidth;
    }

    public final int getPreviewHeight() {
        if (previewView == null) return 0;
        return previewHeight;
    }

    protected List<Area> getFocusAreas(Point point) {
        // The last argument tells the util whether the coordinates are for the Camera2Fragment
        // implementation.
        return CameraUtil.getFocusAreas(point.x, point.y, getPreviewHeight(), getPreviewWidth(), isFacingCamera(), this instanceof Camera2Fragment);
    }


    public interface AutoFocusCallback {
        void onAutoFocus(boolean focused);
    }

	public interface ShutterCallback {
		void onShutter();
	}

	public interface PictureCallback {
		void onPictureTaken(Bitmap bitmap);
	}


	/**
	 * The reset scheduled by resetFocusWithDelay, or null when none is pending.
	 */
	protected Runnable focusResetRunnable;
	/**
	 * Uses the looper of the thread that constructs the fragment; in this class it carries only
	 * focus-reset runnables.
	 */
	protected final Handler handler = new Handler();
}
