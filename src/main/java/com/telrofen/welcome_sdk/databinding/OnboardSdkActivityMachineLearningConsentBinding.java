// View binding of R.layout.onboard_sdk_activity_machine_learning_consent, as the build makes it from the layout.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.telrofen.welcome_sdk.R;

public final class OnboardSdkActivityMachineLearningConsentBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final TextView consentText;
    public final CheckBox consentCheckBox;
    public final Button confirmButton;

    private OnboardSdkActivityMachineLearningConsentBinding(LinearLayout rootView, TextView titleText, TextView consentText, CheckBox consentCheckBox, Button confirmButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.consentText = consentText;
        this.consentCheckBox = consentCheckBox;
        this.confirmButton = confirmButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkActivityMachineLearningConsentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardSdkActivityMachineLearningConsentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboard_sdk_activity_machine_learning_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardSdkActivityMachineLearningConsentBinding bind(View rootView) {
        TextView titleText = rootView.findViewById(R.id.titleText);
        TextView consentText = rootView.findViewById(R.id.consentText);
        CheckBox consentCheckBox = rootView.findViewById(R.id.consentCheckBox);
        Button confirmButton = rootView.findViewById(R.id.confirmButton);
        return new OnboardSdkActivityMachineLearningConsentBinding((LinearLayout) rootView, titleText, consentText, consentCheckBox, confirmButton);
    }
}
