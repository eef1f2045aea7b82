// View binding of R.layout.onboard_sdk_video_selfie_checks_item, as the build makes it from the layout.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.telrofen.welcome_sdk.R;

public final class OnboardSdkVideoSelfieChecksItemBinding {
    private final LinearLayout rootView;
    public final ImageView icon;
    public final TextView label;
    public final View divider;

    private OnboardSdkVideoSelfieChecksItemBinding(LinearLayout rootView, ImageView icon, TextView label, View divider) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
        this.divider = divider;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkVideoSelfieChecksItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardSdkVideoSelfieChecksItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboard_sdk_video_selfie_checks_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardSdkVideoSelfieChecksItemBinding bind(View rootView) {
        ImageView icon = rootView.findViewById(R.id.icon);
        TextView label = rootView.findViewById(R.id.label);
        View divider = rootView.findViewById(R.id.divider);
        return new OnboardSdkVideoSelfieChecksItemBinding((LinearLayout) rootView, icon, label, divider);
    }
}
