// View binding of R.layout.onboard_sdk_activity_referred_to_executive, as the build makes it from the layout.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.telrofen.welcome_sdk.R;

public final class OnboardSdkActivityReferredToExecutiveBinding {
    private final LinearLayout rootView;
    public final ConstraintLayout resultsContainer;
    public final ConstraintLayout photoContainer;
    public final ImageView frontPhoto;
    public final ImageView frontStatusIcon;
    public final TextView frontText;
    public final ConstraintLayout backPhotoContainer;
    public final ImageView backPhoto;
    public final ImageView backStatusIcon;
    public final TextView backText;
    public final Button cancelButton;

    private OnboardSdkActivityReferredToExecutiveBinding(LinearLayout rootView, ConstraintLayout resultsContainer, ConstraintLayout photoContainer, ImageView frontPhoto, ImageView frontStatusIcon, TextView frontText, ConstraintLayout backPhotoContainer, ImageView backPhoto, ImageView backStatusIcon, TextView backText, Button cancelButton) {
        this.rootView = rootView;
        this.resultsContainer = resultsContainer;
        this.photoContainer = photoContainer;
        this.frontPhoto = frontPhoto;
        this.frontStatusIcon = frontStatusIcon;
        this.frontText = frontText;
        this.backPhotoContainer = backPhotoContainer;
        this.backPhoto = backPhoto;
        this.backStatusIcon = backStatusIcon;
        this.backText = backText;
        this.cancelButton = cancelButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkActivityReferredToExecutiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardSdkActivityReferredToExecutiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboard_sdk_activity_referred_to_executive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardSdkActivityReferredToExecutiveBinding bind(View rootView) {
        ConstraintLayout resultsContainer = rootView.findViewById(R.id.resultsContainer);
        ConstraintLayout photoContainer = rootView.findViewById(R.id.photoContainer);
        ImageView frontPhoto = rootView.findViewById(R.id.frontPhoto);
        ImageView frontStatusIcon = rootView.findViewById(R.id.frontStatusIcon);
        TextView frontText = rootView.findViewById(R.id.frontText);
        ConstraintLayout backPhotoContainer = rootView.findViewById(R.id.backPhotoContainer);
        ImageView backPhoto = rootView.findViewById(R.id.backPhoto);
        ImageView backStatusIcon = rootView.findViewById(R.id.backStatusIcon);
        TextView backText = rootView.findViewById(R.id.backText);
        Button cancelButton = rootView.findViewById(R.id.cancelButton);
        return new OnboardSdkActivityReferredToExecutiveBinding((LinearLayout) rootView, resultsContainer, photoContainer, frontPhoto, frontStatusIcon, frontText, backPhotoContainer, backPhoto, backStatusIcon, backText, cancelButton);
    }
}
