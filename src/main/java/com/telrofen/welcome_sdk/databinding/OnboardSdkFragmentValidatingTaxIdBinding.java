// View binding of R.layout.onboard_sdk_fragment_validating_tax_id, as the build makes it from the layout.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.telrofen.welcome_sdk.R;

public final class OnboardSdkFragmentValidatingTaxIdBinding {
    private final LinearLayout rootView;
    public final ImageView statusIcon;
    public final TextView statusText;

    private OnboardSdkFragmentValidatingTaxIdBinding(LinearLayout rootView, ImageView statusIcon, TextView statusText) {
        this.rootView = rootView;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkFragmentValidatingTaxIdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardSdkFragmentValidatingTaxIdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboard_sdk_fragment_validating_tax_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardSdkFragmentValidatingTaxIdBinding bind(View rootView) {
        ImageView statusIcon = rootView.findViewById(R.id.statusIcon);
        TextView statusText = rootView.findViewById(R.id.statusText);
        return new OnboardSdkFragmentValidatingTaxIdBinding((LinearLayout) rootView, statusIcon, statusText);
    }
}
