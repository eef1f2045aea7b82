/*
 * Wraps a RecogManager in an RxJava Observable for a Dagger graph. getObservable turns the stored
 * provider into a Lazy through DoubleCheck.lazy and hands that Lazy to the module, so the
 * RecogManager is not built until something calls Lazy.get. After its first get, that Lazy reuses
 * the same RecogManager. Each getObservable call makes a new Lazy and a new module call, because
 * the factory keeps no Observable. get delegates to getObservable, and the static counters stateA
 * and stateB are shared by all instances.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Observable;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FaceRecogModule_ProvidesRecogKitManagerObservableFactory implements Factory {
    // Counters driving the opaque branch conditions below.
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Despite the name, this holds a plain Provider; it is converted into a Lazy only inside
     * getObservable.
     */
    private final Provider<RecogManager> recogKitManagerLazyProvider;
    private final FaceRecogModule module;

    public FaceRecogModule_ProvidesRecogKitManagerObservableFactory(FaceRecogModule module,
            Provider<RecogManager> recogKitManagerLazyProvider) {
        this.module = module;
        this.recogKitManagerLazyProvider = recogKitManagerLazyProvider;
    }

    public static FaceRecogModule_ProvidesRecogKitManagerObservableFactory create(
            FaceRecogModule module, Provider<RecogManager> recogKitManagerLazyProvider) {
        FaceRecogModule_ProvidesRecogKitManagerObservableFactory faceRecogModule_ProvidesRecogKitManagerObservableFactory = new FaceRecogModule_ProvidesRecogKitManagerObservableFactory(
                module, recogKitManagerLazyProvider);
        // With stateB 1, step is 78, so stateA becomes 78 and parity is 0.
        int step = stateB + 77;
        stateA = step % 128;
        int parity = step % 2;
        return faceRecogModule_ProvidesRecogKitManagerObservableFactory;
    }

    /**
     * Takes a Lazy rather than a RecogManager, so the module can build the Observable without
     * forcing the manager to exist yet.
     */
    public static Observable<RecogManager> providesRecogKitManagerObservable(
            FaceRecogModule module, Lazy<RecogManager> recogKitManagerLazy) {
        int step = stateA + 57;
        stateB = step % 128;
        int parity = step % 2;
        // A null Observable from the module throws in checkNotNullFromProvides rather than being
        // returned.
        Observable<RecogManager> observable = Preconditions.checkNotNullFromProvides(
                module.providesRecogKitManagerObservable(recogKitManagerLazy));
        int next = stateB + 19;
        stateA = next % 128;
        if (next % 2 != 0) {
            Object trap = null;
            trap.hashCode();
        }
        return observable;
    }

    /**
     * Returns the Observable typed as Object for the untyped Factory contract.
     */
    @Override
    public final Object get() {
        int step = stateB + 3;
        stateA = step % 128;
        int parity = step % 2;
        Observable<RecogManager> observable = getObservable();
        int next = stateA + 125;
        stateB = next % 128;
        if (next % 2 == 0) {
            Object trap = null;
            trap.hashCode();
        }
        return observable;
    }

    public final Observable<RecogManager> getObservable() {
        int step = stateB + 29;
        stateA = step % 128;
        Observable<RecogManager> observable;
        // The ternary yields 'I' for an odd step and ':' for an even one, so the first branch runs
        // when step is even; for example, stateB 1 gives step 30, which takes the first branch.
        if ((step % 2 != 0 ? 'I' : ':') != 'I') {
            // DoubleCheck.lazy wraps the provider so that its first get is computed once under a
            // lock and later calls reuse that value.
            observable = providesRecogKitManagerObservable(module,
                    DoubleCheck.lazy(recogKitManagerLazyProvider));
        } else {
            observable = providesRecogKitManagerObservable(module,
                    DoubleCheck.lazy(recogKitManagerLazyProvider));
            int trap = 91 / 0;
        }
        int next = stateB + 85;
        stateA = next % 128;
        if (next % 2 != 0) {
            Object trap = null;
            trap.hashCode();
        }
        return observable;
    }
}
