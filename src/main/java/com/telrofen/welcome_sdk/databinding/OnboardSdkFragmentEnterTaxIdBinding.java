// View binding of R.layout.onboard_sdk_fragment_enter_tax_id, as the build makes it from the layout.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.telrofen.welcome_sdk.R;

public final class OnboardSdkFragmentEnterTaxIdBinding {
    private final LinearLayout rootView;
    public final EditText taxIdInput;
    public final Button continueButton;

    private OnboardSdkFragmentEnterTaxIdBinding(LinearLayout rootView, EditText taxIdInput, Button continueButton) {
        this.rootView = rootView;
        this.taxIdInput = taxIdInput;
        this.continueButton = continueButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkFragmentEnterTaxIdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardSdkFragmentEnterTaxIdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboard_sdk_fragment_enter_tax_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardSdkFragmentEnterTaxIdBinding bind(View rootView) {
        EditText taxIdInput = rootView.findViewById(R.id.taxIdInput);
        Button continueButton = rootView.findViewById(R.id.continueButton);
        return new OnboardSdkFragmentEnterTaxIdBinding((LinearLayout) rootView, taxIdInput, continueButton);
    }
}
