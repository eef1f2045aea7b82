/*
 * Defines the module registered as ACCEPT_VIDEO_SELFIE, whose configuration check places it
 * relative to VIDEO_ONBOARDING in the configured module list.
 */
package com.telrofen.welcome_sdk.modules;

import java.util.List;

public class AcceptVideoSelfie extends BaseModule {
    private static int counter;
    private static int lastIndex;

    public AcceptVideoSelfie() {
        super(Modules.ACCEPT_VIDEO_SELFIE);
    }

    /**
     * Both branches make the same verifyNotAfter call with VIDEO_ONBOARDING, so the rule applied
     * does not depend on which branch runs.
     */
    @Override
    public void verifyConfiguration(List<Modules> incodeModules) {
        int i = counter + 3;
        lastIndex = i % 128;
        if ((i % 2 != 0 ? 63 : 29) != 63) {
            verifyNotAfter(incodeModules, Modules.VIDEO_ONBOARDING);
        } else {
            verifyNotAfter(incodeModules, Modules.VIDEO_ONBOARDING);
            int i8 = 18 / 0;
        }
    }

    static {
        lastIndex = 0;
        counter = 1;
    }
}
