/*
 * Supplies the view held by a VideoConferencePresenterModule to Dagger's object graph. The static
 * create wraps a module in a factory; get delegates to getView, which calls the static
 * provideVideoConferenceView, which asks the module for its view and passes it through
 * Preconditions.checkNotNullFromProvides. The static fields callCounter and callState are shared
 * by all instances of this factory and are updated by its static methods and accessors.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoConferencePresenterModule_ProvideVideoConferenceViewFactory implements Factory {
    private static int callCounter = 1;

    private static int callState;
    /**
     * The module whose provideVideoConferenceView supplies the view; set once in the constructor
     * and never replaced.
     */
    private final VideoConferencePresenterModule module;

    public VideoConferencePresenterModule_ProvideVideoConferenceViewFactory(VideoConferencePresenterModule videoConferencePresenterModule) {
        this.module = videoConferencePresenterModule;
    }

    /**
     * Static entry point that returns a new factory for the given module; the module is stored,
     * not called, so no view is requested until get or getView runs.
     */
    public static VideoConferencePresenterModule_ProvideVideoConferenceViewFactory create(VideoConferencePresenterModule videoConferencePresenterModule) {
        VideoConferencePresenterModule_ProvideVideoConferenceViewFactory videoConferencePresenterModule_ProvideVideoConferenceViewFactory = new VideoConferencePresenterModule_ProvideVideoConferenceViewFactory(videoConferencePresenterModule);
        int i = callCounter + 39;
        callState = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            return videoConferencePresenterModule_ProvideVideoConferenceViewFactory;
        }
        int i1 = 77 / 0;
        return videoConferencePresenterModule_ProvideVideoConferenceViewFactory;
    }

    /**
     * Passes this factory's module to the static provider, so every call asks the module again
     * instead of caching a view here.
     */
    public final VideoConferenceContract.View getView() {
        int i = callCounter + 111;
        callState = i % 128;
        int i1 = i % 2;
        VideoConferenceContract.View view = provideVideoConferenceView(this.module);
        int i2 = callState + 5;
        callCounter = i2 % 128;
        int i3 = i2 % 2;
        return view;
    }

    public static VideoConferenceContract.View provideVideoConferenceView(VideoConferencePresenterModule videoConferencePresenterModule) {
        int i = callState + 115;
        callCounter = i % 128;
        int i1 = i % 2;
        // checkNotNullFromProvides throws if the module returns null, so a missing view fails at
        // injection time rather than later inside the presenter.
        VideoConferenceContract.View view = (VideoConferenceContract.View) Preconditions.checkNotNullFromProvides(videoConferencePresenterModule.provideVideoConferenceView());
        int i2 = callCounter + 13;
        callState = i2 % 128;
        if ((i2 % 2 != 0 ? 83 : 11) != 11) {
            int i3 = 5 / 0;
        }
        return view;
    }

    /**
     * Dagger's Factory entry point; the class implements the raw Factory type, so the view is
     * handed back as Object.
     */
    @Override
    public final Object get() {
        int i = callState + 21;
        callCounter = i % 128;
        if ((i % 2 == 0 ? 15 : 83) == 15) {
            getView();
            Object obj = null;
            obj.hashCode();
            return null;
        }
        return getView();
    }

}
