// View binding of R.layout.onboard_sdk_results_fragment_facial_recognition, as the build makes it from the layout.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewIcon;

public final class OnboardSdkResultsFragmentFacialRecognitionBinding {
    private final LinearLayout rootView;
    public final ImageView statusIcon;
    public final TextView scoreText;
    public final TextView matchText;
    public final ImageView selfieImage;
    public final ImageView documentImage;
    public final View overlay;
    public final PropertyViewIcon resultLiveData;

    private OnboardSdkResultsFragmentFacialRecognitionBinding(LinearLayout rootView, ImageView statusIcon, TextView scoreText, TextView matchText, ImageView selfieImage, ImageView documentImage, View overlay, PropertyViewIcon resultLiveData) {
        this.rootView = rootView;
        this.statusIcon = statusIcon;
        this.scoreText = scoreText;
        this.matchText = matchText;
        this.selfieImage = selfieImage;
        this.documentImage = documentImage;
        this.overlay = overlay;
        this.resultLiveData = resultLiveData;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkResultsFragmentFacialRecognitionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardSdkResultsFragmentFacialRecognitionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboard_sdk_results_fragment_facial_recognition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardSdkResultsFragmentFacialRecognitionBinding bind(View rootView) {
        ImageView statusIcon = rootView.findViewById(R.id.statusIcon);
        TextView scoreText = rootView.findViewById(R.id.scoreText);
        TextView matchText = rootView.findViewById(R.id.matchText);
        ImageView selfieImage = rootView.findViewById(R.id.selfieImage);
        ImageView documentImage = rootView.findViewById(R.id.documentImage);
        View overlay = rootView.findViewById(R.id.overlay);
        PropertyViewIcon resultLiveData = rootView.findViewById(R.id.resultLiveData);
        return new OnboardSdkResultsFragmentFacialRecognitionBinding((LinearLayout) rootView, statusIcon, scoreText, matchText, selfieImage, documentImage, overlay, resultLiveData);
    }
}
