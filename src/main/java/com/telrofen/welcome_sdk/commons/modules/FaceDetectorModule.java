/*
 * Dagger module that builds the ID and selfie face detectors, each wrapping the RecogManager the
 * graph injects.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;

import dagger.Provides;

@dagger.Module
public class FaceDetectorModule {

    /**
     * Unscoped provider methods, so every injection gets a new detector sharing whatever
     * RecogManager the graph supplies.
     */
    @Provides
    IncodeIdFaceDetector provideIdFaceDetector(RecogManager recogManager) {
        return new IncodeIdFaceDetector(recogManager);
    }


    @Provides
    IncodeSelfieFaceDetector provideSelfieFaceDetector(RecogManager recogManager) {
        return new IncodeSelfieFaceDetector(recogManager);
    }
}
