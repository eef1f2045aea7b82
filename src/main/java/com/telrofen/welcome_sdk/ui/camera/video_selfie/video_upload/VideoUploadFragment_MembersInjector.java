/*
 * Sets the presenter field on a video-upload fragment as a Dagger members injector. create wraps a
 * presenter provider in a new injector. The untyped injectMembers casts its argument and calls the
 * typed one. The typed injectMembers pulls one presenter from the provider on each call and passes
 * it to the static injectMPresenter, which writes it into the fragment's field. The two static
 * counters are shared by every instance and method of the class, so their values depend on the
 * order of all earlier calls.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VideoUploadFragment_MembersInjector implements MembersInjector {
    // Counters driven by the obfuscator's opaque predicates.
    private static int seedCounter = 1;
    private static int stepCounter;
    /**
     * Fixed at construction. get is called once per injectMembers call, so each injection asks the
     * provider again, and the provider decides whether that gives a new or a shared presenter.
     */
    private final Provider<VideoUploadPresenter> mPresenterProvider;

    public VideoUploadFragment_MembersInjector(Provider<VideoUploadPresenter> provider) {
        this.mPresenterProvider = provider;
    }

    public static MembersInjector<VideoUploadFragment> create(Provider<VideoUploadPresenter> provider) {
        VideoUploadFragment_MembersInjector injector = new VideoUploadFragment_MembersInjector(provider);
        int i = seedCounter + 105;
        stepCounter = i % 128;
        int i1 = i % 2;
        return injector;
    }

    /**
     * Static, so component code can set the field without an injector instance. The annotation
     * names the field this method writes.
     */
    @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadFragment.mPresenter")
    public static void injectMPresenter(VideoUploadFragment instance, VideoUploadPresenter mPresenter) {
        int i = seedCounter + 67;
        stepCounter = i % 128;
        int i1 = i % 2 == 0 ? 81 : 2;
        instance.mPresenter = mPresenter;
        if (i1 != 81) {
            throw null;
        }
    }

    /**
     * The fragment is not checked for null here, so a null instance fails when the field is
     * written, after the provider has already been asked for a presenter.
     */
    public final void injectMembers(VideoUploadFragment instance) {
        int i = seedCounter + 15;
        stepCounter = i % 128;
        int i1 = i % 2;
        injectMPresenter(instance, this.mPresenterProvider.get());
        int i2 = seedCounter + 117;
        stepCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
    }

    @Override
    public final void injectMembers(Object instance) {
        int i = seedCounter + 17;
        stepCounter = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        injectMembers((VideoUploadFragment) instance);
        if (i1 != 0) {
            throw null;
        }
        int i2 = stepCounter + 83;
        seedCounter = i2 % 128;
        int i3 = i2 % 2;
    }
}
