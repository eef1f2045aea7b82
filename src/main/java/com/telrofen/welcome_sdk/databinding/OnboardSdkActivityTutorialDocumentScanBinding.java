// View binding of R.layout.onboard_sdk_activity_tutorial_document_scan, as the build makes it from the layout.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import com.telrofen.welcome_sdk.R;

public final class OnboardSdkActivityTutorialDocumentScanBinding {
    private final LinearLayout rootView;
    public final Button continueButton;

    private OnboardSdkActivityTutorialDocumentScanBinding(LinearLayout rootView, Button continueButton) {
        this.rootView = rootView;
        this.continueButton = continueButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkActivityTutorialDocumentScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardSdkActivityTutorialDocumentScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboard_sdk_activity_tutorial_document_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardSdkActivityTutorialDocumentScanBinding bind(View rootView) {
        Button continueButton = rootView.findViewById(R.id.continueButton);
        return new OnboardSdkActivityTutorialDocumentScanBinding((LinearLayout) rootView, continueButton);
    }
}
