/*
 * Builds a lookup table that maps each SelfieScan.FaceAuthMode constant's ordinal to a small case
 * number, so a switch on the mode can branch by array index.
 */
package com.telrofen.welcome_sdk.data.remote;

import com.telrofen.welcome_sdk.modules.SelfieScan;

class RemoteDataSource$1 {
    private static int stepCounter = 1;
    /**
     * Sized to the number of enum constants, so every ordinal has a slot; slots for modes not
     * assigned below stay 0.
     */
    static final int[] $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$FaceAuthMode = new int[SelfieScan.FaceAuthMode.values().length];
    private static int stepResult;

    static {
        // A NoSuchFieldError is caught so that a missing constant leaves its slot at 0 instead of
        // failing class initialization.
        try {
            $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$FaceAuthMode[SelfieScan.FaceAuthMode.LOCAL.ordinal()] = 1;
            int i = stepCounter + 85;
            stepResult = i % 128;
            int i2 = i % 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$FaceAuthMode[SelfieScan.FaceAuthMode.HYBRID.ordinal()] = 2;
            int i3 = stepCounter + 55;
            stepResult = i3 % 128;
            int i4 = i3 % 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
