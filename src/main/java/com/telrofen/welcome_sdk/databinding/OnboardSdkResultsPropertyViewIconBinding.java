// View binding of R.layout.onboard_sdk_results_property_view_icon, as the build makes it from the layout.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.telrofen.welcome_sdk.R;

public final class OnboardSdkResultsPropertyViewIconBinding {
    private final LinearLayout rootView;
    public final TextView index;
    public final TextView name;
    public final ImageView icon;

    private OnboardSdkResultsPropertyViewIconBinding(LinearLayout rootView, TextView index, TextView name, ImageView icon) {
        this.rootView = rootView;
        this.index = index;
        this.name = name;
        this.icon = icon;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkResultsPropertyViewIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardSdkResultsPropertyViewIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboard_sdk_results_property_view_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardSdkResultsPropertyViewIconBinding bind(View rootView) {
        TextView index = rootView.findViewById(R.id.index);
        TextView name = rootView.findViewById(R.id.name);
        ImageView icon = rootView.findViewById(R.id.icon);
        return new OnboardSdkResultsPropertyViewIconBinding((LinearLayout) rootView, index, name, icon);
    }
}
