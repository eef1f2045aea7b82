/*
 * A Dagger factory that produces the barcode detector from LocalModule. create wraps a module and
 * an Application provider. get goes through getBarcodeDetector, which reads the Application and
 * passes it to the static createBarcodeDetector. That method calls the module and checks that the
 * result is not null. The class keeps its own counters, separate from LocalModule's, and steps
 * them modulo 128 on each call.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.google.android.gms.vision.barcode.BarcodeDetector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class LocalModule_CreateBarcodeDetectorFactory implements Factory {
    /**
     * The provider is read on every getBarcodeDetector call rather than at construction, so the
     * Application is resolved lazily.
     */
    private final Provider<Application> applicationProvider;

    private static int operationCounter;
    private static int phaseCounter = 1;
    private final LocalModule module;

    public final BarcodeDetector getBarcodeDetector() {
        int i = operationCounter + 45;
        phaseCounter = i % 128;
        boolean isEven = i % 2 == 0;
        BarcodeDetector createBarcodeDetector = createBarcodeDetector(this.module, this.applicationProvider.get());
        if (!isEven) {
            return createBarcodeDetector;
        }
        throw null;
    }

    /**
     * Each call asks the module again; the Singleton scope recorded above is enforced by the
     * component that wraps this factory, not here.
     */
    @Override
    public final Object get() {
        int i = operationCounter + 111;
        phaseCounter = i % 128;
        boolean isEven = i % 2 == 0;
        BarcodeDetector barcodeDetector = getBarcodeDetector();
        if (isEven) {
            throw null;
        }
        int next = phaseCounter + 81;
        operationCounter = next % 128;
        int parity = next % 2;
        return barcodeDetector;
    }

    public LocalModule_CreateBarcodeDetectorFactory(LocalModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }


    /**
     * Component code uses this entry point to build the factory; it stores the module and provider
     * without calling either one.
     */
    public static LocalModule_CreateBarcodeDetectorFactory create(LocalModule module, Provider<Application> provider) {
        LocalModule_CreateBarcodeDetectorFactory createBarcodeDetectorFactory = new LocalModule_CreateBarcodeDetectorFactory(module, provider);
        int i = operationCounter + 1;
        phaseCounter = i % 128;
        if (!(i % 2 == 0)) {
            return createBarcodeDetectorFactory;
        }
        throw null;
    }

    public static BarcodeDetector createBarcodeDetector(LocalModule module, Application application) {
        int i = operationCounter + 37;
        phaseCounter = i % 128;
        boolean isEven = i % 2 == 0;
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so no
        // null detector reaches an injection site.
        BarcodeDetector barcodeDetector = Preconditions.checkNotNullFromProvides(module.createBarcodeDetector(application));
        if (isEven) {
            throw null;
        }
        int next = phaseCounter + 111;
        operationCounter = next % 128;
        if (!(next % 2 != 0)) {
            return barcodeDetector;
        }
        throw null;
    }
}
