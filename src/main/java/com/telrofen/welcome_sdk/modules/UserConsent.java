/*
 * Holds the title and content text of a USER_CONSENT module, which is created through the nested
 * Builder, whose setters store a value and return the same builder so calls can chain before
 * build. verifyConfiguration passes the module list to one inherited check. The Keep annotation on
 * both classes stops them from being removed when the code is minified.
 */
package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class UserConsent extends BaseModule {
    // Parity counters that drive the guard checks in the methods below.
    private static int stepSeed = 1;
    private static int stepCount;

    private String content;
    private String title;

    /**
     * Package-private, so code outside this package gets instances only through Builder.build.
     */
    UserConsent(String title, String content) {
        super(Modules.USER_CONSENT);
        this.title = title;
        this.content = content;
    }


    public String getContent() {
        int seed = stepSeed;
        int next = seed + 15;
        stepCount = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
        String content = this.content;
        int after = seed + 41;
        stepCount = after % 128;
        if ((after % 2 != 0 ? 68 : 52) != 52) {
            throw null;
        }
        return content;
    }

    public String getTitle() {
        int next = stepSeed + 37;
        stepCount = next % 128;
        String title;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            title = this.title;
            int trap = 18 / 0;
        } else {
            title = this.title;
        }
        return title;
    }

    /**
     * Only the approve-related inherited check runs here, while QRScan also checks against
     * INE_VALIDATION.
     */
    @Override
    public void verifyConfiguration(List<Modules> modules) {
        int next = stepCount + 19;
        stepSeed = next % 128;
        verifyAddAndProcessDataNotAfterApprove(modules);
        int after = stepCount + 69;
        stepSeed = after % 128;
        if ((after % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
    }


    /**
     * Fields start null, so build passes null for any part that was never set. Each build call
     * makes a new UserConsent from the builder's current values, so one builder can produce
     * several instances.
     */
    @Keep
    public static final class Builder {
        // Parity counters that drive the guard checks in the methods below.
        private static int stepCount;
        private static int stepSeed = 1;

        private String content;
        private String title;

        public final Builder setTitle(String title) {
            int next = stepSeed + 15;
            int count = stepCount = next % 128;
            this.title = title;
            int after = count + 103;
            stepSeed = after % 128;
            if ((after % 2 == 0 ? 94 : 68) == 94) {
                throw null;
            }
            return this;
        }

        public final Builder setContent(String content) {
            int next = stepSeed + 21;
            stepCount = next % 128;
            int odd = next % 2 != 0 ? 1 : 0;
            this.content = content;
            if (odd != 0) {
                int trap = 84 / 0;
            }
            return this;
        }

        public final UserConsent build() {
            UserConsent consent = new UserConsent(title, content);
            int next = stepSeed + 29;
            stepCount = next % 128;
            if ((next % 2 != 0 ? 6 : 91) != 91) {
                int trap = 25 / 0;
            }
            return consent;
        }
    }
}
