/*
 * Builds VideoConferencePresenter instances for Dagger from two providers, one for the repository
 * and one for the contract view. get calls createPresenter, which pulls a repository and a view
 * from the providers and hands them to newInstance, which runs the presenter constructor. No
 * presenter is kept in this class, so each completed createPresenter call constructs a new one.
 * The static fields callState and callCounter are shared across instances and updated by the
 * static and instance methods.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoConferencePresenter_Factory implements Factory {
    private static int callState = 1;

    private static int callCounter;
    /**
     * Supplies the repository passed as the presenter's first constructor argument; it is queried
     * on every createPresenter call.
     */
    private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;
    /**
     * Supplies the contract view, passed as the presenter's second constructor argument.
     */
    private final Provider<VideoConferenceContract.View> viewProvider;

    public VideoConferencePresenter_Factory(Provider<IncodeWelcomeRepository> provider, Provider<VideoConferenceContract.View> provider2) {
        this.incodeWelcomeRepositoryProvider = provider;
        this.viewProvider = provider2;
    }

    /**
     * Static helper that wraps the two providers in a new factory; it stores them without calling
     * either.
     */
    public static VideoConferencePresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<VideoConferenceContract.View> provider2) {
        VideoConferencePresenter_Factory videoConferencePresenter_Factory = new VideoConferencePresenter_Factory(provider, provider2);
        int i = callState + 123;
        callCounter = i % 128;
        int i1 = i % 2;
        return videoConferencePresenter_Factory;
    }

    /**
     * Builds a presenter from dependencies that are already resolved, for callers that hold both
     * values and need no providers.
     */
    public static VideoConferencePresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, VideoConferenceContract.View view) {
        VideoConferencePresenter videoConferencePresenter = new VideoConferencePresenter(incodeWelcomeRepository, view);
        int i = callCounter + 113;
        callState = i % 128;
        int i1 = i % 2;
        return videoConferencePresenter;
    }

    public final VideoConferencePresenter createPresenter() {
        int i = callCounter + 25;
        callState = i % 128;
        if ((i % 2 == 0 ? 45 : 78) != 78) {
            newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
            Object obj = null;
            obj.hashCode();
            return null;
        }
        // Java evaluates arguments left to right, so the repository provider is called before the
        // view provider; if it throws, the view is never requested.
        return newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
    }

    /**
     * Dagger's Factory entry point; the raw Factory type makes it return the new presenter as
     * Object.
     */
    @Override
    public final Object get() {
        int i = callCounter + 111;
        callState = i % 128;
        if ((i % 2 == 0 ? 60 : 30) == 60) {
            createPresenter();
            Object obj = null;
            obj.hashCode();
            return null;
        }
        VideoConferencePresenter createPresenter = createPresenter();
        int i1 = callState + 69;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        return createPresenter;
    }

}
