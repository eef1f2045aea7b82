/*
 * Supplies the video-upload view by asking a module instance for it, as a Dagger factory. get goes
 * through getView to the static provideVideoUploadView, which calls the module's own
 * provideVideoUploadView. The result passes through Preconditions.checkNotNullFromProvides, so a
 * null from the module becomes an exception and never reaches a consumer. Nothing is cached, so
 * each get asks the module again. The static counters are shared by every instance and method of
 * the class.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class VideoUploadPresenterModule_ProvideVideoUploadViewFactory implements Factory {
    // Counters driven by the obfuscator's opaque predicates.
    private static int seedCounter = 1;
    private static int stepCounter;
    /**
     * The only instance state. It is set once at construction and read by every getView call.
     */
    private final VideoUploadPresenterModule module;

    public VideoUploadPresenterModule_ProvideVideoUploadViewFactory(VideoUploadPresenterModule videoUploadPresenterModule) {
        this.module = videoUploadPresenterModule;
    }

    public static VideoUploadPresenterModule_ProvideVideoUploadViewFactory create(VideoUploadPresenterModule videoUploadPresenterModule) {
        VideoUploadPresenterModule_ProvideVideoUploadViewFactory factory = new VideoUploadPresenterModule_ProvideVideoUploadViewFactory(videoUploadPresenterModule);
        int i = seedCounter + 21;
        stepCounter = i % 128;
        int i1 = i % 2;
        return factory;
    }

    /**
     * Static, so component code can get the view from a module it already holds without building a
     * factory.
     */
    public static VideoUploadContract.View provideVideoUploadView(VideoUploadPresenterModule videoUploadPresenterModule) {
        int i = stepCounter + 111;
        seedCounter = i % 128;
        int i1 = i % 2;
        // checkNotNullFromProvides throws a NullPointerException when the module returns null and
        // otherwise returns the same reference.
        VideoUploadContract.View view = Preconditions.checkNotNullFromProvides(videoUploadPresenterModule.provideVideoUploadView());
        int i2 = seedCounter + 115;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        return view;
    }

    public final VideoUploadContract.View getView() {
        int i = seedCounter + 33;
        stepCounter = i % 128;
        int i1 = i % 2;
        VideoUploadContract.View provideVideoUploadView = provideVideoUploadView(this.module);
        int i2 = stepCounter + 27;
        seedCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }
        return provideVideoUploadView;
    }

    @Override
    public final Object get() {
        int i = stepCounter + 7;
        seedCounter = i % 128;
        int i1 = i % 2;
        VideoUploadContract.View view = getView();
        int i2 = stepCounter + 105;
        seedCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return view;
        }
        int i3 = 9 / 0;
        return view;
    }
}
