// View binding of R.layout.onboard_sdk_aes_docs_rv_item, as the build makes it from the layout.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.telrofen.welcome_sdk.R;

public final class OnboardSdkAesDocsRvItemBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView viewDocument;

    private OnboardSdkAesDocsRvItemBinding(LinearLayout rootView, TextView title, TextView viewDocument) {
        this.rootView = rootView;
        this.title = title;
        this.viewDocument = viewDocument;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkAesDocsRvItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboard_sdk_aes_docs_rv_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardSdkAesDocsRvItemBinding bind(View rootView) {
        TextView title = rootView.findViewById(R.id.title);
        TextView viewDocument = rootView.findViewById(R.id.view_document);
        return new OnboardSdkAesDocsRvItemBinding((LinearLayout) rootView, title, viewDocument);
    }
}
