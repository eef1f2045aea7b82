/*
 * Activity base that feeds camera frames to a video encoder while recording and sets the encoder
 * up from the camera fragment's frame size and orientation. handleFrame passes frames on only
 * while recording is on and a device rotation is known, and stopRecording finishes the encode with
 * encodeFlags.
 */
package com.ralnevio.common;

import android.hardware.Camera;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.common.video.VideoEncoder;

public abstract class VideoRecordingActivity extends CommonBaseActivity {


    //capturing data
    protected int deviceRotation = -1;
    protected VideoEncoder encoder;
    protected int encodeFlags = 0;

    protected RegCameraFragment cameraFragment;
    protected boolean recording = false;

    protected void handleFrame(byte[] data) {
        // Frames are skipped until deviceRotation leaves its -1 default, and the front-facing flag
        // is read from the fragment on every frame.
        if (recording && deviceRotation != -1) {
            encoder.addFrame(data, deviceRotation, cameraFragment.getCameraFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT);
        }
    }

    protected void stopRecording() {
        RegulaLog.d("Complete video encode");
        if (encoder != null) {
            encoder.finishEncode(encodeFlags);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected void configureEncoder() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException{
        if (encoder == null) return;

        encoder.setOutputSize(cameraFragment.getFrameWidth(), cameraFragment.getFrameHeight());
        // The phone counts as horizontal only when the camera orientation is 90 or 270 degrees and
        // the device rotation is 0.
        boolean isPhoneHorizontal = (cameraFragment.getCameraOrientation() == 90 || cameraFragment.getCameraOrientation() == 270) && deviceRotation == 0;
        encoder.setPhoneHorizontal(isPhoneHorizontal);
    }

}
