// View binding of R.layout.onboard_sdk_activity_aes, as the build makes it from the layout.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.telrofen.welcome_sdk.R;

public final class OnboardSdkActivityAesBinding {
    private final LinearLayout rootView;
    public final ProgressBar progress;
    public final RecyclerView documentsList;
    public final OnboardSdkAesUploadBinding aesUploadLayout;
    public final Button continueButton;

    private OnboardSdkActivityAesBinding(LinearLayout rootView, ProgressBar progress, RecyclerView documentsList,
            OnboardSdkAesUploadBinding aesUploadLayout, Button continueButton) {
        this.rootView = rootView;
        this.progress = progress;
        this.documentsList = documentsList;
        this.aesUploadLayout = aesUploadLayout;
        this.continueButton = continueButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkActivityAesBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.onboard_sdk_activity_aes, null, false));
    }

    public static OnboardSdkActivityAesBinding bind(View rootView) {
        ProgressBar progress = rootView.findViewById(R.id.progress);
        RecyclerView documentsList = rootView.findViewById(R.id.documents_list);
        OnboardSdkAesUploadBinding aesUploadLayout = OnboardSdkAesUploadBinding.bind(rootView.findViewById(R.id.aes_upload_layout));
        Button continueButton = rootView.findViewById(R.id.continue_button);
        return new OnboardSdkActivityAesBinding((LinearLayout) rootView, progress, documentsList, aesUploadLayout, continueButton);
    }
}
