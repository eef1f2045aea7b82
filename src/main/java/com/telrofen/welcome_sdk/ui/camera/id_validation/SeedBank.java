package com.telrofen.welcome_sdk.ui.camera.id_validation;

public final class SeedBank {
    private SeedBank() {
    }

    public static int value() {
        return 0;
    }
}
