// View binding of R.layout.onboard_sdk_activity_user_consent, as the build makes it from the layout.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.telrofen.welcome_sdk.R;

public final class OnboardSdkActivityUserConsentBinding {
    private final LinearLayout rootView;
    public final TextView tvUserConsentDialogTitle;
    public final WebView tvUserConsentWebContent;
    public final CheckBox checkUserConsentCheckbox;
    public final TextView tvUserConsentCheckboxText;
    public final Button btUserConsentDialogButtonConfirm;
    public final Button btUserConsentDialogButtonCancel;

    private OnboardSdkActivityUserConsentBinding(LinearLayout rootView, TextView tvUserConsentDialogTitle, WebView tvUserConsentWebContent, CheckBox checkUserConsentCheckbox, TextView tvUserConsentCheckboxText, Button btUserConsentDialogButtonConfirm, Button btUserConsentDialogButtonCancel) {
        this.rootView = rootView;
        this.tvUserConsentDialogTitle = tvUserConsentDialogTitle;
        this.tvUserConsentWebContent = tvUserConsentWebContent;
        this.checkUserConsentCheckbox = checkUserConsentCheckbox;
        this.tvUserConsentCheckboxText = tvUserConsentCheckboxText;
        this.btUserConsentDialogButtonConfirm = btUserConsentDialogButtonConfirm;
        this.btUserConsentDialogButtonCancel = btUserConsentDialogButtonCancel;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkActivityUserConsentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardSdkActivityUserConsentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboard_sdk_activity_user_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardSdkActivityUserConsentBinding bind(View rootView) {
        TextView tvUserConsentDialogTitle = rootView.findViewById(R.id.tvUserConsentDialogTitle);
        WebView tvUserConsentWebContent = rootView.findViewById(R.id.tvUserConsentWebContent);
        CheckBox checkUserConsentCheckbox = rootView.findViewById(R.id.checkUserConsentCheckbox);
        TextView tvUserConsentCheckboxText = rootView.findViewById(R.id.tvUserConsentCheckboxText);
        Button btUserConsentDialogButtonConfirm = rootView.findViewById(R.id.btUserConsentDialogButtonConfirm);
        Button btUserConsentDialogButtonCancel = rootView.findViewById(R.id.btUserConsentDialogButtonCancel);
        return new OnboardSdkActivityUserConsentBinding((LinearLayout) rootView, tvUserConsentDialogTitle, tvUserConsentWebContent, checkUserConsentCheckbox, tvUserConsentCheckboxText, btUserConsentDialogButtonConfirm, btUserConsentDialogButtonCancel);
    }
}
