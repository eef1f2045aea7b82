// View binding of R.layout.onboard_sdk_aes_upload, as the build makes it from the layout.
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import com.telrofen.welcome_sdk.R;

public final class OnboardSdkAesUploadBinding {
    private final LinearLayout rootView;
    public final Button aesUploadContinueButton;

    private OnboardSdkAesUploadBinding(LinearLayout rootView, Button aesUploadContinueButton) {
        this.rootView = rootView;
        this.aesUploadContinueButton = aesUploadContinueButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkAesUploadBinding bind(View rootView) {
        Button aesUploadContinueButton = rootView.findViewById(R.id.aes_upload_continue_button);
        return new OnboardSdkAesUploadBinding((LinearLayout) rootView, aesUploadContinueButton);
    }
}
