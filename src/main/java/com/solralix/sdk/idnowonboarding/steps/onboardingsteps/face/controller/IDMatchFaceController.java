/*
 * Opens IdMatchFaceActivity for a result as one onboarding step. The Builder holds the launching
 * context, step parameters and configuration until Build copies them into a new controller; Start
 * then puts the parameters and configuration into an Intent under stepparams and configuration and
 * starts the screen from that context.
 */
package com.solralix.sdk.idnowonboarding.steps.onboardingsteps.face.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solralix.sdk.idnowonboarding.model.config.IDNowOnboardingConfiguration;
import com.solralix.sdk.idnowonboarding.steps.onboardingsteps.face.activity.IdMatchFaceActivity;
import com.solralix.sdk.idnowonboarding.steps.response.IDStepResponseCodes;
import com.solralix.sdk.idnowsecurity.http.nodes.EnrollPath;

import app.security.SessionManager;

public class IDMatchFaceController {
    Activity activity;
    Context context;
    EnrollPath stepParams;
    IDNowOnboardingConfiguration onboardingConfiguration;

    public IDMatchFaceController(Builder builder) {
        activity = builder.activity;
        context = builder.context;
        stepParams = builder.stepParams;
        onboardingConfiguration = builder.onboardingConfiguration;
    }

    /**
     * Requires the context given to the Builder to be an Activity because it is cast for
     * startActivityForResult; the outcome comes back to that activity's onActivityResult with
     * IDStepResponseCodes.STEP_REQUEST.
     */
    public void Start() {
		Intent intent = new Intent(context, IdMatchFaceActivity.class);
		intent.putExtra("stepparams", this.stepParams);
        intent.putExtra("configuration", this.onboardingConfiguration);
        // The stored context is the launching activity
        Activity launcher = (Activity) context;
        // Placed before the launch so that, if it throws, the screen does not open.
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

        public IDMatchFaceController Build() {
            return new IDMatchFaceController(this);
        }

        public Builder configuration(IDNowOnboardingConfiguration configuration) {
            this.onboardingConfiguration = configuration;
            return this;
        }

        /**
         * Left unset, stepParams stays null and the extra is sent as null.
         */
        public Builder stepParams(EnrollPath stepParams) {
            this.stepParams = stepParams;
            return this;
        }
    }
}
