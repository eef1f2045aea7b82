// View binding of R.layout.onboard_sdk_fragment_video_recording, as the build makes it from the layout.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.CameraPreview;

public final class OnboardSdkFragmentVideoRecordingBinding {
    private final FrameLayout rootView;
    public final CameraPreview preview;
    public final OverlayWithHoleImageView skipCurrentValidationPhase;
    public final View idFrame;

    private OnboardSdkFragmentVideoRecordingBinding(FrameLayout rootView, CameraPreview preview,
            OverlayWithHoleImageView skipCurrentValidationPhase, View idFrame) {
        this.rootView = rootView;
        this.preview = preview;
        this.skipCurrentValidationPhase = skipCurrentValidationPhase;
        this.idFrame = idFrame;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkFragmentVideoRecordingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboard_sdk_fragment_video_recording, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardSdkFragmentVideoRecordingBinding bind(View rootView) {
        CameraPreview preview = rootView.findViewById(R.id.preview);
        OverlayWithHoleImageView skipCurrentValidationPhase = rootView.findViewById(R.id.skip_current_validation_phase);
        View idFrame = rootView.findViewById(R.id.id_frame);
        return new OnboardSdkFragmentVideoRecordingBinding((FrameLayout) rootView, preview, skipCurrentValidationPhase, idFrame);
    }
}
