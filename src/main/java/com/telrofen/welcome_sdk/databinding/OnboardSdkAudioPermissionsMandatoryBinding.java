// View binding of R.layout.onboard_sdk_audio_permissions_mandatory, as the build makes it from the layout.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import com.telrofen.welcome_sdk.R;

public final class OnboardSdkAudioPermissionsMandatoryBinding {
    private final LinearLayout rootView;
    public final Button btnOpenSettings;

    private OnboardSdkAudioPermissionsMandatoryBinding(LinearLayout rootView, Button btnOpenSettings) {
        this.rootView = rootView;
        this.btnOpenSettings = btnOpenSettings;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkAudioPermissionsMandatoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardSdkAudioPermissionsMandatoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboard_sdk_audio_permissions_mandatory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardSdkAudioPermissionsMandatoryBinding bind(View rootView) {
        Button btnOpenSettings = rootView.findViewById(R.id.btn_open_settings);
        return new OnboardSdkAudioPermissionsMandatoryBinding((LinearLayout) rootView, btnOpenSettings);
    }
}
