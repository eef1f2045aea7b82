/*
 * Supplies the selfie face detector in the same way as the ID factory. create stores a module and
 * a RecogManager provider, get goes through getDetector, and getDetector resolves a RecogManager
 * and passes it to the static provideSelfieFaceDetector, which asks the module and rejects null.
 * Nothing is cached here, so every get yields a fresh module call. The static counters stateA and
 * stateB are shared by all instances and change on each call.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaceDetectorModule_ProvideSelfieFaceDetectorFactory implements Factory {
    // Counters driving the opaque branch conditions below.
    private static int stateA = 0;
    private static int stateB = 1;
    private final FaceDetectorModule module;

    /**
     * A provider rather than a RecogManager instance, so the manager is looked up anew for each
     * detector request.
     */
    private final Provider<RecogManager> recogManagerProvider;

    public FaceDetectorModule_ProvideSelfieFaceDetectorFactory(FaceDetectorModule module,
            Provider<RecogManager> recogManagerProvider) {
        this.module = module;
        this.recogManagerProvider = recogManagerProvider;
    }

    public static FaceDetectorModule_ProvideSelfieFaceDetectorFactory create(FaceDetectorModule module,
            Provider<RecogManager> recogManagerProvider) {
        FaceDetectorModule_ProvideSelfieFaceDetectorFactory faceDetectorModule_ProvideSelfieFaceDetectorFactory =
                new FaceDetectorModule_ProvideSelfieFaceDetectorFactory(module, recogManagerProvider);
        // The counter update follows construction and has no effect on the returned factory; with
        // stateB 1, step is 34 and stateA becomes 34.
        int step = stateB + 33;
        stateA = step % 128;
        int parity = step % 2;
        return faceDetectorModule_ProvideSelfieFaceDetectorFactory;
    }

    public static IncodeSelfieFaceDetector provideSelfieFaceDetector(FaceDetectorModule module,
            RecogManager recogManager) {
        int step = stateA + 49;
        stateB = step % 128;
        // parity is 1 for an odd step; for example, stateA 0 gives step 49 and parity 1. The
        // detector is then obtained from the module and checked non-null by
        // checkNotNullFromProvides before it is returned.
        int parity = step % 2 == 0 ? 0 : 1;
        IncodeSelfieFaceDetector detector =
                Preconditions.checkNotNullFromProvides(
                        module.provideSelfieFaceDetector(recogManager));
        if (parity == 0) {
            int trap = 26 / 0;
        }
        // With stateB 49, next is 88, so stateA becomes 88.
        int next = stateB + 39;
        stateA = next % 128;
        if (next % 2 != 0) {
            int trap = 46 / 0;
            return detector;
        }
        return detector;
    }

    /**
     * Pulls a RecogManager from the provider and hands it to the static method, so each call can
     * involve a distinct manager if the provider binding is unscoped.
     */
    public final IncodeSelfieFaceDetector getDetector() {
        int step = stateB + 33;
        stateA = step % 128;
        IncodeSelfieFaceDetector detector;
        if (step % 2 != 0) {
            detector = provideSelfieFaceDetector(module, recogManagerProvider.get());
            Object trap = null;
            trap.hashCode();
        } else {
            detector = provideSelfieFaceDetector(module, recogManagerProvider.get());
        }
        int next = stateB + 83;
        stateA = next % 128;
        int nextParity = next % 2;
        return detector;
    }

    /**
     * Returns the selfie detector as Object to satisfy the untyped Factory interface.
     */
    @Override
    public final Object get() {
        int step = stateB + 47;
        stateA = step % 128;
        int parity = step % 2;
        IncodeSelfieFaceDetector detector = getDetector();
        int next = stateA + 89;
        stateB = next % 128;
        if (!(next % 2 == 0)) {
            return detector;
        }
        Object trap = null;
        trap.hashCode();
        return detector;
    }
}
