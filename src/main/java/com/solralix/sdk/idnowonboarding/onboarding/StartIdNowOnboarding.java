package com.solralix.sdk.idnowonboarding.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solralix.sdk.idnowonboarding.model.config.IDNowOnboardingConfiguration;
import com.solralix.sdk.idnowonboarding.steps.response.IDStepResponseCodes;

/** Starts an onboarding; the launcher's onActivityResult gets its outcome with request code 998. */
public class StartIdNowOnboarding {
    Context context;
    Activity activity;
    IDNowOnboardingConfiguration configuration;

    public StartIdNowOnboarding(Builder builder) {
        this.context = builder.context;
        this.activity = builder.activity;
        this.configuration = builder.configuration;
    }

    public void Start() {
        Intent intent = new Intent(context, StepLauncherActivity.class);
        intent.putExtra("configuration", configuration);
        activity.startActivityForResult(intent, IDStepResponseCodes.START_ONBOARDING_REQUEST);
    }

    public static class Builder {
        Context context;
        Activity activity;
        IDNowOnboardingConfiguration configuration;

        public Builder(Context context, Activity activity) {
            this.context = context;
            this.activity = activity;
        }

        public Builder config(IDNowOnboardingConfiguration configuration) {
            this.configuration = configuration;
            return this;
        }

        public StartIdNowOnboarding Build() {
            return new StartIdNowOnboarding(this);
        }
    }
}
