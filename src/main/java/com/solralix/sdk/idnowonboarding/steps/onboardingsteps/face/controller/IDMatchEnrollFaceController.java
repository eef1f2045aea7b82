/*
 * Launches IdMatchEnrollFaceActivity as one onboarding step and expects a result back. Its Builder
 * takes the context and activity up front, then optional step parameters and configuration through
 * chained setters; Build hands the builder to the constructor, which copies each field, and Start
 * sends both values as extras named stepparams and configuration.
 */
package com.solralix.sdk.idnowonboarding.steps.onboardingsteps.face.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solralix.sdk.idnowonboarding.model.config.IDNowOnboardingConfiguration;
import com.solralix.sdk.idnowonboarding.steps.onboardingsteps.face.activity.IdMatchEnrollFaceActivity;
import com.solralix.sdk.idnowonboarding.steps.response.IDStepResponseCodes;
import com.solralix.sdk.idnowsecurity.http.nodes.EnrollPath;

import app.security.SessionManager;

public class IDMatchEnrollFaceController {
    Activity activity;
    Context context;
    EnrollPath stepParams;
    IDNowOnboardingConfiguration onboardingConfiguration;

    public IDMatchEnrollFaceController(Builder builder) {
        activity = builder.activity;
        context = builder.context;
        stepParams = builder.stepParams;
        onboardingConfiguration = builder.onboardingConfiguration;
    }

    /**
     * Casting context to Activity means a non-Activity context fails here with ClassCastException;
     * the launched screen answers that activity with request code
     * IDStepResponseCodes.STEP_REQUEST.
     */
    public void Start() {
		Intent intent = new Intent(context, IdMatchEnrollFaceActivity.class);
		intent.putExtra("stepparams", this.stepParams);
        intent.putExtra("configuration", this.onboardingConfiguration);
        // The stored context is the launching activity
        Activity launcher = (Activity) context;
        // Checked just before launching, so if it throws, the step is never started.
        SessionManager.check();
        launcher.startActivityForResult(intent, IDStepResponseCodes.STEP_REQUEST);
    }

    public static class Builder {
        Activity activity;
        Context context;
        EnrollPath stepParams;
        IDNowOnboardingConfiguration onboardingConfiguration;

        public Builder(Context context, Activity activity) {
            this.activity = activity;
            this.context = context;
        }

        public IDMatchEnrollFaceController Build() {
            return new IDMatchEnrollFaceController(this);
        }

        /**
         * Returns the same builder so calls chain; a later call replaces the earlier value.
         */
        public Builder configuration(IDNowOnboardingConfiguration configuration) {
            this.onboardingConfiguration = configuration;
            return this;
        }

        public Builder stepParams(EnrollPath stepParams) {
            this.stepParams = stepParams;
            return this;
        }
    }
}
