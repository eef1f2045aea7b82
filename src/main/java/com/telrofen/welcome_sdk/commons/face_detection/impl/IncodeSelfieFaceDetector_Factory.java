/*
 * Factory that builds an IncodeSelfieFaceDetector from a RecogManager provider. get() calls
 * createDetector(), which fetches a RecogManager from the provider on each call and hands it to
 * newInstance(), so every get() produces a new detector. create() wraps a provider into a factory,
 * and newInstance() constructs a detector directly from a RecogManager.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IncodeSelfieFaceDetector_Factory implements Factory {
    // Counters driving the parity checks that guard each call.
    private static int branchState;
    private static int branchSeed = 1;
    /**
     * Read once per createDetector() call; the factory keeps no RecogManager of its own.
     */
    private final Provider<RecogManager> recogManagerProvider;

    public IncodeSelfieFaceDetector_Factory(Provider<RecogManager> provider) {
        this.recogManagerProvider = provider;
    }

    /**
     * Returns Object because of the raw Factory type; the value is the detector built by
     * createDetector().
     */
    @Override // javax.inject.Provider
    public final Object get() {
        int i2 = branchSeed + 115;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        IncodeSelfieFaceDetector createDetector = createDetector();
        int i4 = branchSeed + 87;
        branchState = i4 % 128;
        if (i4 % 2 == 0) {
            return createDetector;
        }
        int i5 = 3 / 0;
        return createDetector;
    }

    /**
     * Each call asks recogManagerProvider for a RecogManager, so sharing across detectors depends
     * on that provider's scope.
     */
    public final IncodeSelfieFaceDetector createDetector() {
        int i2 = branchSeed + 47;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            newInstance(this.recogManagerProvider.get());
            throw null;
        }
        return newInstance(this.recogManagerProvider.get());
    }

    /**
     * Static wiring entry point; it only stores the provider and defers building until get().
     */
    public static IncodeSelfieFaceDetector_Factory create(Provider<RecogManager> provider) {
        IncodeSelfieFaceDetector_Factory incodeSelfieFaceDetector_Factory = new IncodeSelfieFaceDetector_Factory(provider);
        int i2 = branchSeed + 67;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        return incodeSelfieFaceDetector_Factory;
    }

    /**
     * Plain construction with no caching: every call returns a new IncodeSelfieFaceDetector bound
     * to the given RecogManager.
     */
    public static IncodeSelfieFaceDetector newInstance(RecogManager recogManager) {
        IncodeSelfieFaceDetector incodeSelfieFaceDetector = new IncodeSelfieFaceDetector(recogManager);
        int i2 = branchState + 111;
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return incodeSelfieFaceDetector;
    }
}
