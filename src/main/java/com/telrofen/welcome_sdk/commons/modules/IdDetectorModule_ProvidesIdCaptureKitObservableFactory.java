/*
 * Produces an Observable that carries IdCaptureKitAndroid. get() forwards to get_2(), which wraps
 * the kit provider in DoubleCheck.lazy and hands that Lazy, with the module, to the static
 * providesIdCaptureKitObservable. That static method asks the module for the Observable and
 * rejects a null result. Because a Lazy is passed instead of a kit, the provider is called only
 * when something calls get() on the Lazy. DoubleCheck then returns that first result on later
 * get() calls.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Observable;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class IdDetectorModule_ProvidesIdCaptureKitObservableFactory implements
        Factory {
    // Counters whose parity selects the branches taken below
    private static int sequenceState = 1;

    /**
     * Starts at 0 while sequenceState starts at 1. Both are static and shared by every instance of
     * this factory.
     */
    private static int nextSequence;

    private final IdDetectorModule module;

    /**
     * Holds a plain Provider. get_2() builds a fresh Lazy around it on each call, so two returned
     * Observables do not share one Lazy's cached kit.
     */
    private final Provider<IdCaptureKitAndroid> idCaptureKitAndroidLazyProvider;

    public final Observable<IdCaptureKitAndroid> get_2() {
        int i = nextSequence + 79;
        sequenceState = i % 128;
        if ((i % 2 == 0 ? (char) '7' : '=') != '=') {
            providesIdCaptureKitObservable(this.module,
                    DoubleCheck.lazy(this.idCaptureKitAndroidLazyProvider));
            throw null;
        }
        Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable = providesIdCaptureKitObservable(this.module,
                DoubleCheck.lazy(this.idCaptureKitAndroidLazyProvider));
        int i2 = sequenceState + 67;
        nextSequence = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return providesIdCaptureKitObservable;
    }

    @Override
    public final Object get() {
        int i = sequenceState + 115;
        nextSequence = i % 128;
        int i2 = i % 2;
        Observable<IdCaptureKitAndroid> idCaptureKitObservable = get_2();
        int i3 = sequenceState + 109;
        nextSequence = i3 % 128;
        if ((i3 % 2 != 0 ? '$' : (char) 14) != '$') {
            return idCaptureKitObservable;
        }
        throw null;
    }

    /**
     * Keeps the provider unwrapped; the Lazy wrapping is deferred to get_2().
     */
    public IdDetectorModule_ProvidesIdCaptureKitObservableFactory(IdDetectorModule idDetectorModule,
                                                                  Provider<IdCaptureKitAndroid> provider) {
        this.module = idDetectorModule;
        this.idCaptureKitAndroidLazyProvider = provider;
    }

    public static IdDetectorModule_ProvidesIdCaptureKitObservableFactory create(
            IdDetectorModule idDetectorModule, Provider<IdCaptureKitAndroid> provider) {
        IdDetectorModule_ProvidesIdCaptureKitObservableFactory idDetectorModule_ProvidesIdCaptureKitObservableFactory = new IdDetectorModule_ProvidesIdCaptureKitObservableFactory(
                idDetectorModule, provider);
        int i = nextSequence + 99;
        sequenceState = i % 128;
        if (i % 2 == 0) {
            int i2 = 68 / 0;
        }
        return idDetectorModule_ProvidesIdCaptureKitObservableFactory;
    }

    /**
     * Takes a Lazy so the module decides when the kit is requested. checkNotNullFromProvides
     * throws NullPointerException if the module returns null.
     */
    public static Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable(
            IdDetectorModule idDetectorModule, Lazy<IdCaptureKitAndroid> lazy) {
        int i = nextSequence + 107;
        sequenceState = i % 128;
        int i1 = i % 2;
        Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable = Preconditions.checkNotNullFromProvides(
                idDetectorModule.providesIdCaptureKitObservable(lazy));
        int i2 = nextSequence + 103;
        sequenceState = i2 % 128;
        int i3 = i2 % 2;
        return providesIdCaptureKitObservable;
    }
}
