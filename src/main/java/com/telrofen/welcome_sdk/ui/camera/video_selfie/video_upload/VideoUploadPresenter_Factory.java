/*
 * Builds a video-upload presenter as a Dagger factory from a repository and a view, each taken
 * from its own provider. get calls getPresenter, which fetches one value from each provider and
 * passes both to the static newInstance. newInstance calls the presenter constructor with the
 * repository first and the view second. No presenter is cached, so each get builds a new one and
 * asks both providers again. The static counters are shared by every instance and method of the
 * class.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class VideoUploadPresenter_Factory implements Factory {
    // Counters driven by the obfuscator's opaque predicates.
    private static int seedCounter;
    private static int stepCounter = 1;
    /**
     * Read only inside getPresenter, once per presenter built.
     */
    private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;
    private final Provider<VideoUploadContract.View> viewProvider;

    public VideoUploadPresenter_Factory(Provider<IncodeWelcomeRepository> provider, Provider<VideoUploadContract.View> provider2) {
        this.incodeWelcomeRepositoryProvider = provider;
        this.viewProvider = provider2;
    }

    /**
     * Only stores the providers. Neither one is read until a presenter is requested.
     */
    public static VideoUploadPresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<VideoUploadContract.View> provider2) {
        VideoUploadPresenter_Factory videoUploadPresenter_Factory = new VideoUploadPresenter_Factory(provider, provider2);
        int i = stepCounter + 65;
        seedCounter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
        return videoUploadPresenter_Factory;
    }

    /**
     * Static, so component code that already holds a repository and a view can build a presenter
     * without going through providers.
     */
    public static VideoUploadPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, VideoUploadContract.View view) {
        VideoUploadPresenter videoUploadPresenter = new VideoUploadPresenter(incodeWelcomeRepository, view);
        int i = seedCounter + 35;
        stepCounter = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            int i1 = 46 / 0;
        }
        return videoUploadPresenter;
    }

    public final VideoUploadPresenter getPresenter() {
        int i = seedCounter + 93;
        stepCounter = i % 128;
        int i1 = i % 2;
        // Java evaluates arguments from left to right, so the repository provider is always asked
        // before the view provider. Any side effects of the two providers happen in that order.
        VideoUploadPresenter newInstance = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
        int i2 = seedCounter + 37;
        stepCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }
        return newInstance;
    }

    @Override
    public final Object get() {
        int i = stepCounter + 101;
        seedCounter = i % 128;
        int i1 = i % 2;
        VideoUploadPresenter presenter = getPresenter();
        int i2 = seedCounter + 105;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        return presenter;
    }
}
