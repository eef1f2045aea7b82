package com.telrofen.welcome_sdk.commons.face_detection.impl;

import com.telrofen.welcome_sdk.commons.RecogManager;

import javax.inject.Inject;

/** Finds faces through the shared face recognition manager. */
public class IncodeSelfieFaceDetector {
    private final RecogManager recogManager;

    @Inject
    public IncodeSelfieFaceDetector(RecogManager recogManager) {
        this.recogManager = recogManager;
    }

    public RecogManager getRecogManager() {
        return recogManager;
    }
}
