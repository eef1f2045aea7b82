/*
 * Supplies the ID-document face detector to a Dagger graph. create builds a factory that holds a
 * module and a RecogManager provider. get delegates to getDetector, which takes a RecogManager
 * from the provider on every call and passes it to the static provideIdFaceDetector, where the
 * module builds the detector and a null result is rejected. The class stores no detector, so each
 * get asks the module again. Every method also rewrites the static counters stateA and stateB,
 * which all instances share without synchronization.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaceDetectorModule_ProvideIdFaceDetectorFactory implements Factory {
    // Counters driving the opaque branch conditions below.
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Read on each getDetector call rather than once at construction, so the RecogManager used is
     * whatever this provider hands out at that moment.
     */
    private final Provider<RecogManager> recogManagerProvider;
    private final FaceDetectorModule module;

    public FaceDetectorModule_ProvideIdFaceDetectorFactory(FaceDetectorModule module,
            Provider<RecogManager> recogManagerProvider) {
        this.module = module;
        this.recogManagerProvider = recogManagerProvider;
    }

    public static FaceDetectorModule_ProvideIdFaceDetectorFactory create(FaceDetectorModule module,
            Provider<RecogManager> recogManagerProvider) {
        int step = stateB + 107;
        // Taking the remainder by 128 keeps the counter within 0..127; for example, stateB 1 gives
        // step 108, so stateA becomes 108 and parity is 0.
        stateA = step % 128;
        int parity = step % 2;
        FaceDetectorModule_ProvideIdFaceDetectorFactory faceDetectorModule_ProvideIdFaceDetectorFactory;
        if (!(parity == 0)) {
            faceDetectorModule_ProvideIdFaceDetectorFactory = new FaceDetectorModule_ProvideIdFaceDetectorFactory(module, recogManagerProvider);
            Object trap = null;
            trap.hashCode();
        } else {
            faceDetectorModule_ProvideIdFaceDetectorFactory = new FaceDetectorModule_ProvideIdFaceDetectorFactory(module, recogManagerProvider);
        }
        return faceDetectorModule_ProvideIdFaceDetectorFactory;
    }

    /**
     * Static so generated components can call the module directly without building a factory
     * instance.
     */
    public static IncodeIdFaceDetector provideIdFaceDetector(FaceDetectorModule module,
            RecogManager recogManager) {
        int step = stateA + 85;
        stateB = step % 128;
        int parity = step % 2;
        // checkNotNullFromProvides returns the module's detector unchanged when it is non-null,
        // and throws when it is null, so a null never reaches the caller.
        IncodeIdFaceDetector detector = Preconditions.checkNotNullFromProvides(module.provideIdFaceDetector(recogManager));
        int next = stateA + 83;
        stateB = next % 128;
        int nextParity = next % 2;
        return detector;
    }

    public final IncodeIdFaceDetector getDetector() {
        int step = stateB + 103;
        stateA = step % 128;
        IncodeIdFaceDetector detector;
        if (step % 2 != 0) {
            // recogManagerProvider.get() runs before the module is asked, so a failure in the
            // provider surfaces here before any detector is built.
            detector = provideIdFaceDetector(module, recogManagerProvider.get());
            Object trap = null;
            trap.hashCode();
        } else {
            detector = provideIdFaceDetector(module, recogManagerProvider.get());
        }
        return detector;
    }

    /**
     * Meets the raw Factory contract by returning the IncodeIdFaceDetector typed as Object, so
     * callers must cast it.
     */
    @Override
    public final Object get() {
        int step = stateA + 125;
        stateB = step % 128;
        IncodeIdFaceDetector detector;
        if (step % 2 == 0) {
            detector = getDetector();
            int trap = 46 / 0;
        } else {
            detector = getDetector();
        }
        int next = stateB + 19;
        stateA = next % 128;
        int nextParity = next % 2;
        return detector;
    }
}
