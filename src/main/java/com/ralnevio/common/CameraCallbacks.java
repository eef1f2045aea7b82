package com.ralnevio.common;

// What a camera fragment reports to its activity.
public interface CameraCallbacks {
    void onCameraOpened(boolean isInit);

    void onFrame(byte[] frame);
}
