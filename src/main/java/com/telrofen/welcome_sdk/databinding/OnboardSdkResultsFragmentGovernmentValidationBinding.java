// View binding of R.layout.onboard_sdk_results_fragment_government_validation, as the build makes it from the layout.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewIcon;

public final class OnboardSdkResultsFragmentGovernmentValidationBinding {
    private final LinearLayout rootView;
    public final ImageView statusIcon;
    public final TextView errorMessage;
    public final LinearLayout resultsContent;
    public final TextView overallScore;
    public final TextView faceMatchLabel;
    public final ImageView faceImage;
    public final PropertyViewIcon confidenceProperty;
    public final TextView ocrTitle;
    public final LinearLayout ocrContainer;

    private OnboardSdkResultsFragmentGovernmentValidationBinding(LinearLayout rootView, ImageView statusIcon, TextView errorMessage, LinearLayout resultsContent, TextView overallScore, TextView faceMatchLabel, ImageView faceImage, PropertyViewIcon confidenceProperty, TextView ocrTitle, LinearLayout ocrContainer) {
        this.rootView = rootView;
        this.statusIcon = statusIcon;
        this.errorMessage = errorMessage;
        this.resultsContent = resultsContent;
        this.overallScore = overallScore;
        this.faceMatchLabel = faceMatchLabel;
        this.faceImage = faceImage;
        this.confidenceProperty = confidenceProperty;
        this.ocrTitle = ocrTitle;
        this.ocrContainer = ocrContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkResultsFragmentGovernmentValidationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardSdkResultsFragmentGovernmentValidationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboard_sdk_results_fragment_government_validation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardSdkResultsFragmentGovernmentValidationBinding bind(View rootView) {
        ImageView statusIcon = rootView.findViewById(R.id.statusIcon);
        TextView errorMessage = rootView.findViewById(R.id.errorMessage);
        LinearLayout resultsContent = rootView.findViewById(R.id.resultsContent);
        TextView overallScore = rootView.findViewById(R.id.overallScore);
        TextView faceMatchLabel = rootView.findViewById(R.id.faceMatchLabel);
        ImageView faceImage = rootView.findViewById(R.id.faceImage);
        PropertyViewIcon confidenceProperty = rootView.findViewById(R.id.confidenceProperty);
        TextView ocrTitle = rootView.findViewById(R.id.ocrTitle);
        LinearLayout ocrContainer = rootView.findViewById(R.id.ocrContainer);
        return new OnboardSdkResultsFragmentGovernmentValidationBinding((LinearLayout) rootView, statusIcon, errorMessage, resultsContent, overallScore, faceMatchLabel, faceImage, confidenceProperty, ocrTitle, ocrContainer);
    }
}
