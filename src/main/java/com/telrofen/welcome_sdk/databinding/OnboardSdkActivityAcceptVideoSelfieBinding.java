// View binding of R.layout.onboard_sdk_activity_accept_video_selfie, as the build makes it from the layout.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import com.telrofen.welcome_sdk.R;

public final class OnboardSdkActivityAcceptVideoSelfieBinding {
    private final LinearLayout rootView;
    public final Button acceptButton;

    private OnboardSdkActivityAcceptVideoSelfieBinding(LinearLayout rootView, Button acceptButton) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkActivityAcceptVideoSelfieBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardSdkActivityAcceptVideoSelfieBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboard_sdk_activity_accept_video_selfie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardSdkActivityAcceptVideoSelfieBinding bind(View rootView) {
        Button acceptButton = rootView.findViewById(R.id.acceptButton);
        return new OnboardSdkActivityAcceptVideoSelfieBinding((LinearLayout) rootView, acceptButton);
    }
}
