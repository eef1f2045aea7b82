// View binding of R.layout.onboard_sdk_dialog_recog_data, as the build makes it from the layout.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.telrofen.welcome_sdk.R;

public final class OnboardSdkDialogRecogDataBinding {
    private final LinearLayout rootView;
    public final TextView spoofConfidenceValue;
    public final TextView blurrinessValue;
    public final TextView brightnessValue;
    public final Button closeButton;

    private OnboardSdkDialogRecogDataBinding(LinearLayout rootView, TextView spoofConfidenceValue, TextView blurrinessValue, TextView brightnessValue, Button closeButton) {
        this.rootView = rootView;
        this.spoofConfidenceValue = spoofConfidenceValue;
        this.blurrinessValue = blurrinessValue;
        this.brightnessValue = brightnessValue;
        this.closeButton = closeButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkDialogRecogDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardSdkDialogRecogDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboard_sdk_dialog_recog_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardSdkDialogRecogDataBinding bind(View rootView) {
        TextView spoofConfidenceValue = rootView.findViewById(R.id.spoof_confidence_value);
        TextView blurrinessValue = rootView.findViewById(R.id.blurriness_value);
        TextView brightnessValue = rootView.findViewById(R.id.brightness_value);
        Button closeButton = rootView.findViewById(R.id.close_button);
        return new OnboardSdkDialogRecogDataBinding((LinearLayout) rootView, spoofConfidenceValue, blurrinessValue, brightnessValue, closeButton);
    }
}
