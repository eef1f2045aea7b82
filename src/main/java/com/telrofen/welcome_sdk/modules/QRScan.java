/*
 * Configures a QR_SCAN module that carries one on/off option, true by default, and checks its
 * place in a list of modules by calling two inherited verify helpers. The static step counters are
 * rewritten on each call but never change what is returned.
 */
package com.telrofen.welcome_sdk.modules;

import java.util.List;

public class QRScan extends BaseModule {
    // Parity counters that drive the guard checks in the methods below.
    private static int stepCount;
    private static int stepSeed = 1;

    private boolean optionEnabled;

    public QRScan() {
        super(Modules.QR_SCAN);
        this.optionEnabled = true;
    }


    public QRScan(boolean optionEnabled) {
        super(Modules.QR_SCAN);
        this.optionEnabled = optionEnabled;
    }

    public final boolean isOptionEnabled() {
        int count = stepCount;
        int next = count + 107;
        stepSeed = next % 128;
        boolean optionEnabled = this.optionEnabled;
        int after = count + 7;
        stepSeed = after % 128;
        return optionEnabled;
    }


    /**
     * Runs the two inherited checks in turn, the second against INE_VALIDATION, so an exception
     * from the first means the second never runs.
     */
    @Override
    public void verifyConfiguration(List<Modules> modules) {
        int next = stepSeed + 81;
        stepCount = next % 128;
        verifyAddAndProcessDataNotAfterApprove(modules);
        verifyNotAfter(modules, Modules.INE_VALIDATION);
        int after = stepCount + 69;
        stepSeed = after % 128;
    }
}
