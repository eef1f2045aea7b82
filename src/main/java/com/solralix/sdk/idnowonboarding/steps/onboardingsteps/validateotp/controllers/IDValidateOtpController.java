/*
 * Launches the OTP validation screen. Callers build a controller through Builder, which stores a
 * context, an activity, step params and a configuration. They then call Start, which packs the
 * params and configuration into an Intent, reaps stale sessions, and opens ValidateOtpActivity for
 * a result.
 */
package com.solralix.sdk.idnowonboarding.steps.onboardingsteps.validateotp.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solralix.sdk.idnowonboarding.model.config.IDNowOnboardingConfiguration;
import com.solralix.sdk.idnowonboarding.steps.onboardingsteps.validateotp.activity.ValidateOtpActivity;
import com.solralix.sdk.idnowonboarding.steps.response.IDStepResponseCodes;
import com.solralix.sdk.idnowsecurity.http.nodes.EnrollPath;

import app.security.SessionManager;

public class IDValidateOtpController {
    Context context;
    Activity activity;
    EnrollPath stepParams;
    IDNowOnboardingConfiguration onboardingConfiguration;

    /**
     * Copies each builder field as is, so any value the caller never set stays null here.
     */
    public IDValidateOtpController(Builder builder) {
        this.activity = builder.activity;
        this.context = builder.context;
        this.stepParams = builder.stepParams;
        this.onboardingConfiguration = builder.onboardingConfiguration;
    }

    public void Start()
    {
        Intent intent = new Intent(context, ValidateOtpActivity.class);
        // Values travel under plain string keys, so the receiving activity must read these same
        // keys to get them back.
        intent.putExtra("stepparams",stepParams);
        intent.putExtra("configuration",onboardingConfiguration);
        // The context field, not the activity field, does the launch, so the context must be an
        // Activity or this cast throws ClassCastException.
        Activity launcher= (Activity) context;
        SessionManager.reapStaleSessions();
        // The result comes back to the launcher's onActivityResult tagged with STEP_REQUEST.
        launcher.startActivityForResult(intent,IDStepResponseCodes.STEP_REQUEST);
    }
    public static class Builder {
        Context context;
        Activity activity;
        EnrollPath stepParams;
        IDNowOnboardingConfiguration onboardingConfiguration ;
        /**
         * Context and activity are required here, while configuration and step params are optional
         * chained setters.
         */
        public Builder(Context context,Activity activity)
        {
            this.activity = activity;
            this.context = context;
        }
        public IDValidateOtpController Build()
        {
            return new IDValidateOtpController(this);
        }
        public Builder configuration(IDNowOnboardingConfiguration configuration) {
            this.onboardingConfiguration = configuration;
            return this;
        }
        public Builder stepParams(EnrollPath val) {
            this.stepParams = val;
            return this;
        }
      }
}
