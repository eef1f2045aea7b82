/*
 * Starts ValidateDniActivity as one onboarding step and waits for its result. A Builder collects
 * the launching context, the step parameters and the configuration; Build copies them into the
 * controller, and Start packs the last two into an Intent under the keys stepparams and
 * configuration before launching.
 */
package com.solralix.sdk.idnowonboarding.steps.onboardingsteps.dni.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solralix.sdk.idnowonboarding.model.config.IDNowOnboardingConfiguration;
import com.solralix.sdk.idnowonboarding.steps.onboardingsteps.dni.activity.ValidateDniActivity;
import com.solralix.sdk.idnowonboarding.steps.response.IDStepResponseCodes;
import com.solralix.sdk.idnowsecurity.http.nodes.EnrollPath;

import app.security.SessionManager;

public class IDDNIController {
    Activity activity;
    Context context;
    EnrollPath stepParams;
    IDNowOnboardingConfiguration onboardingConfiguration;

    public IDDNIController(Builder builder) {
        activity = builder.activity;
        context = builder.context;
        stepParams = builder.stepParams;
        onboardingConfiguration = builder.onboardingConfiguration;
    }

    /**
     * The stored context must be an Activity, as Start casts it; the finished screen reports back
     * to that activity's onActivityResult with request code IDStepResponseCodes.STEP_REQUEST.
     */
    public void Start() {
		Intent intent = new Intent(context, ValidateDniActivity.class);
		intent.putExtra("stepparams", this.stepParams);
        intent.putExtra("configuration", this.onboardingConfiguration);
        // The stored context is the launching activity
        Activity launcher = (Activity) context;
        // Runs after the Intent is built and before the launch, so if it throws, no screen is
        // started.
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

        /**
         * Values never set on this builder stay null and reach the Intent as null extras.
         */
        public IDDNIController Build() {
            return new IDDNIController(this);
        }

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
