package com.solralix.sdk.idnowonboarding.steps.onboardingsteps.face.getface.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solralix.sdk.idnowonboarding.steps.onboardingsteps.face.activity.IdMatchFaceActivity;
import com.solralix.sdk.idnowonboarding.steps.response.IDStepResponseCodes;

/** Captures a face with the face-capture SDK under the caller's licence; the outcome comes back with request code 1700. */
public class IDGetFaceController {
    Context context;
    Activity activity;
    String zoomLicenceKey;
    String zoomLicenceText;
    String zoomPublicKey;
    String zoomUrl;
    int intents;

    public IDGetFaceController(Builder builder) {
        this.context = builder.context;
        this.activity = builder.activity;
        this.zoomLicenceKey = builder.zoomLicenceKey;
        this.zoomLicenceText = builder.zoomLicenceText;
        this.zoomPublicKey = builder.zoomPublicKey;
        this.zoomUrl = builder.zoomUrl;
        this.intents = builder.intents;
    }

    public void Start() {
        Intent intent = new Intent(context, IdMatchFaceActivity.class);
        intent.putExtra("zoomLicenceKey", zoomLicenceKey);
        intent.putExtra("zoomLicenceText", zoomLicenceText);
        intent.putExtra("zoomPublicKey", zoomPublicKey);
        intent.putExtra("zoomUrl", zoomUrl);
        intent.putExtra("intents", intents);
        activity.startActivityForResult(intent, IDStepResponseCodes.STEP_REQUEST);
    }

    public static class Builder {
        Context context;
        Activity activity;
        String zoomLicenceKey = "";
        String zoomLicenceText = "";
        String zoomPublicKey = "";
        String zoomUrl = "";
        int intents;

        public Builder(Context context, Activity activity) {
            this.context = context;
            this.activity = activity;
        }

        public Builder zoomLicenceKey(String value) { this.zoomLicenceKey = value; return this; }

        public Builder zoomLicenceText(String value) { this.zoomLicenceText = value; return this; }

        public Builder zoomPublicKey(String value) { this.zoomPublicKey = value; return this; }

        public Builder zoomUrl(String value) { this.zoomUrl = value; return this; }

        public Builder Intents(int value) { this.intents = value; return this; }

        public IDGetFaceController Build() { return new IDGetFaceController(this); }
    }
}
