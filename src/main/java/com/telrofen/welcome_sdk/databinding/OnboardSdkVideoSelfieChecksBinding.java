// View binding of R.layout.onboard_sdk_video_selfie_checks, as the build makes it from the layout.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.telrofen.welcome_sdk.R;

public final class OnboardSdkVideoSelfieChecksBinding {
    private final LinearLayout rootView;
    public final RecyclerView mRecyclerView;
    public final Button mAgreeButton;

    private OnboardSdkVideoSelfieChecksBinding(LinearLayout rootView, RecyclerView mRecyclerView, Button mAgreeButton) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
        this.mAgreeButton = mAgreeButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkVideoSelfieChecksBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardSdkVideoSelfieChecksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboard_sdk_video_selfie_checks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardSdkVideoSelfieChecksBinding bind(View rootView) {
        RecyclerView mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
        Button mAgreeButton = rootView.findViewById(R.id.mAgreeButton);
        return new OnboardSdkVideoSelfieChecksBinding((LinearLayout) rootView, mRecyclerView, mAgreeButton);
    }
}
