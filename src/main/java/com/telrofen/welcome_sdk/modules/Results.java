/*
 * Configures a SHOW_RESULTS module holding the fetch mode for ID results, ACCURATE unless one is
 * passed in. verifyConfiguration hands the module list to two inherited checks, one given ID and
 * QR_SCAN together and the other given SELFIE.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.IncodeWelcome;

import java.util.List;

public class Results extends BaseModule {
    // Parity counters that drive the guard checks in the methods below.
    private static int stepSeed = 1;
    private static int stepCount;

    private IncodeWelcome.IDResultsFetchMode fetchMode;

    public Results() {
        super(Modules.SHOW_RESULTS);
        this.fetchMode = IncodeWelcome.IDResultsFetchMode.ACCURATE;
    }


    /**
     * The mode is stored as given, and null is not rejected here.
     */
    public Results(IncodeWelcome.IDResultsFetchMode fetchMode) {
        super(Modules.SHOW_RESULTS);
        this.fetchMode = fetchMode;
    }

    /**
     * Returns the stored mode when stepSeed + 57 is even, as with stepSeed at its initial 1 (sum
     * 58); an odd sum throws instead.
     */
    public final IncodeWelcome.IDResultsFetchMode getFetchMode() {
        int next = stepSeed + 57;
        stepCount = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
        return fetchMode;
    }

    @Override
    public void verifyConfiguration(List<Modules> modules) {
        int next = stepSeed + 51;
        stepCount = next % 128;
        verifyIfAfterEither(modules, Modules.ID, Modules.QR_SCAN);
        verifyIfAfter(modules, Modules.SELFIE);
        int after = stepCount + 65;
        stepSeed = after % 128;
    }
}
