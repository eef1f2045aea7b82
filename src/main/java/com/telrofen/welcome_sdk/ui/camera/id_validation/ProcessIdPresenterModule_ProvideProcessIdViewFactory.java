/*
 * Supplies the ProcessIdContract.View needed by the id-validation presenter by delegating to the
 * ProcessIdPresenterModule it was built with. get forwards to getView, which passes the stored
 * module to the static provideProcessIdView. That static method can also be called on its own with
 * any module. Static counters shared by all instances are advanced modulo 128 around each call.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ProcessIdPresenterModule_ProvideProcessIdViewFactory implements Factory {
    private static int counter = 1;
    private static int lastCounter = 0;
    private final ProcessIdPresenterModule module;

    public ProcessIdPresenterModule_ProvideProcessIdViewFactory(ProcessIdPresenterModule processIdPresenterModule) {
        this.module = processIdPresenterModule;
    }

    public static ProcessIdPresenterModule_ProvideProcessIdViewFactory create(ProcessIdPresenterModule processIdPresenterModule) {
        ProcessIdPresenterModule_ProvideProcessIdViewFactory processIdPresenterModule_ProvideProcessIdViewFactory = new ProcessIdPresenterModule_ProvideProcessIdViewFactory(processIdPresenterModule);
        // From lastCounter's initial 0, counter becomes 67; the sum's parity is not checked here,
        // so create always returns the new factory.
        int i = lastCounter + 67;
        counter = i % 128;
        return processIdPresenterModule_ProvideProcessIdViewFactory;
    }

    public static ProcessIdContract.View provideProcessIdView(ProcessIdPresenterModule processIdPresenterModule) {
        int i = lastCounter + 31;
        counter = i % 128;
        // checkNotNullFromProvides turns a null view from the module's provides method into a
        // NullPointerException, so a null view is never passed on.
        ProcessIdContract.View checkNotNullFromProvides = Preconditions.checkNotNullFromProvides(processIdPresenterModule.provideProcessIdView());
        int i2 = counter + 37;
        lastCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return checkNotNullFromProvides;
    }

    public final ProcessIdContract.View getView() {
        int i = counter + 121;
        lastCounter = i % 128;
        if (i % 2 == 0) {
            ProcessIdContract.View view = provideProcessIdView(this.module);
            counter = (lastCounter + 13) % 128;
            return view;
        }
        provideProcessIdView(this.module);
        throw null;
    }

    @Override
    public final Object get() {
        // The counter is updated before getView runs, so getView reads the value written here.
        counter = (lastCounter + 69) % 128;
        ProcessIdContract.View view = getView();
        lastCounter = (counter + 49) % 128;
        return view;
    }
}
