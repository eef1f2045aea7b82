/*
 * Factory that builds an IncodeIdFaceDetector from a RecogManager provider. get() delegates to
 * createDetector(), which pulls a RecogManager from the provider and passes it to newInstance(),
 * so each get() yields a new detector. create() wraps a provider into a factory, and newInstance()
 * builds a detector directly from a RecogManager without any provider.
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
public final class IncodeIdFaceDetector_Factory implements Factory {
    // Counters driving the parity checks that guard each call.
    private static int branchState;
    private static int branchSeed = 1;
    /**
     * Queried on every createDetector() call; nothing here caches its result.
     */
    private final Provider<RecogManager> recogManagerProvider;

    /**
     * Returns Object because the class implements the raw Factory type; the value is always the
     * detector from createDetector().
     */
    @Override // javax.inject.Provider
    public final Object get() {
        int i = branchSeed + 119;
        branchState = i % 128;
        if (i % 2 != 0) {
            createDetector();
            throw null;
        }
        return createDetector();
    }

    public IncodeIdFaceDetector_Factory(Provider<RecogManager> provider) {
        this.recogManagerProvider = provider;
    }

    /**
     * Calls recogManagerProvider.get() each time, so whether the RecogManager is shared depends on
     * that provider's scope, not on this factory.
     */
    public final IncodeIdFaceDetector createDetector() {
        int i = branchState + 59;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            newInstance(this.recogManagerProvider.get());
            throw null;
        } else {
            IncodeIdFaceDetector newInstance = newInstance(this.recogManagerProvider.get());
            int i2 = branchState + 87;
            branchSeed = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return newInstance;
        }
    }

    /**
     * Static entry point used when the provider graph is wired; it only stores the provider and
     * builds nothing yet.
     */
    public static IncodeIdFaceDetector_Factory create(Provider<RecogManager> provider) {
        IncodeIdFaceDetector_Factory incodeIdFaceDetector_Factory = new IncodeIdFaceDetector_Factory(provider);
        int i = branchSeed + 105;
        branchState = i % 128;
        int i2 = i % 2;
        return incodeIdFaceDetector_Factory;
    }

    /**
     * No caching: each call constructs a new IncodeIdFaceDetector around the given RecogManager.
     */
    public static IncodeIdFaceDetector newInstance(RecogManager recogManager) {
        IncodeIdFaceDetector incodeIdFaceDetector = new IncodeIdFaceDetector(recogManager);
        int i = branchSeed + 47;
        branchState = i % 128;
        if (i % 2 == 0) {
            return incodeIdFaceDetector;
        }
        int i2 = 22 / 0;
        return incodeIdFaceDetector;
    }
}
