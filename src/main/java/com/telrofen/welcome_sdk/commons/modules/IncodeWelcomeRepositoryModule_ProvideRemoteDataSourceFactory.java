/*
 * Produces the RemoteDataSource for the dependency graph. get() forwards to get_2(), which reads
 * one service from each of the four injected providers and passes them, with the module, to the
 * static provideRemoteDataSource. That method calls the module's provider method and rejects a
 * null result through Dagger's Preconditions. create() builds the factory, taking the providers in
 * the same order the constructor stores them. Only position decides whether a provider supplies
 * the secured or the unsecured service, because the two SmileToOnboardService providers and the
 * two VideoConferenceService providers have identical types.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory implements
        Factory {
    // Counters whose parity selects the branches taken below
    private static int nextSequence;
    private static int sequenceState = 1;

    private final IncodeWelcomeRepositoryModule module;

    /**
     * Supplies the first argument, which the module receives as its secured SmileToOnboardService.
     */
    private final Provider<SmileToOnboardService> smileToOnboardServiceProvider;

    /**
     * Supplies the second argument, which the module receives as its secured
     * VideoConferenceService.
     */
    private final Provider<VideoConferenceService> videoConferenceServiceProvider;

    private final Provider<SmileToOnboardService> smileToOnboardServiceUnsecuredProvider;

    private final Provider<VideoConferenceService> videoConferenceServiceUnsecuredProvider;

    /**
     * Each call asks all four providers again, in field order, so no service instance is held
     * between calls.
     */
    public final RemoteDataSource get_2() {
        int i = sequenceState + 23;
        nextSequence = i % 128;
        int i2 = i % 2;
        RemoteDataSource provideRemoteDataSource = provideRemoteDataSource(this.module,
                this.smileToOnboardServiceProvider.get(), this.videoConferenceServiceProvider.get(),
                this.smileToOnboardServiceUnsecuredProvider.get(),
                this.videoConferenceServiceUnsecuredProvider.get());
        int i3 = nextSequence + 29;
        sequenceState = i3 % 128;
        if ((i3 % 2 == 0 ? (char) 7 : (char) 6) != 7) {
            return provideRemoteDataSource;
        }
        throw null;
    }

    @Override
    public final Object get() {
        int i = sequenceState + 75;
        nextSequence = i % 128;
        int i2 = i % 2;
        RemoteDataSource remoteDataSource = get_2();
        int i3 = sequenceState + 37;
        nextSequence = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return remoteDataSource;
    }

    /**
     * provider and provider3 both yield SmileToOnboardService, and provider2 and provider4 both
     * yield VideoConferenceService. The compiler accepts any swap within a pair, so the positions
     * must follow the secured-then-unsecured order.
     */
    public IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory(
            IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModule,
            Provider<SmileToOnboardService> provider,
            Provider<VideoConferenceService> provider2,
            Provider<SmileToOnboardService> provider3,
            Provider<VideoConferenceService> provider4) {
        this.module = incodeWelcomeRepositoryModule;
        this.smileToOnboardServiceProvider = provider;
        this.videoConferenceServiceProvider = provider2;
        this.smileToOnboardServiceUnsecuredProvider = provider3;
        this.videoConferenceServiceUnsecuredProvider = provider4;
    }

    public static IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory create(
            IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModule,
            Provider<SmileToOnboardService> provider,
            Provider<VideoConferenceService> provider2,
            Provider<SmileToOnboardService> provider3,
            Provider<VideoConferenceService> provider4) {
        IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory incodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory = new IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory(
                incodeWelcomeRepositoryModule, provider, provider2,
                provider3, provider4);
        int i = nextSequence + 97;
        sequenceState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return incodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory;
    }

    /**
     * The two services of each type are told apart only by position: the first two are passed as
     * the secured ones and the last two as the unsecured ones.
     */
    public static RemoteDataSource provideRemoteDataSource(
            IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModule,
            SmileToOnboardService smileToOnboardService,
            VideoConferenceService videoConferenceService,
            SmileToOnboardService smileToOnboardService2,
            VideoConferenceService videoConferenceService2) {
        int i = sequenceState + 53;
        nextSequence = i % 128;
        int i2 = i % 2;
        RemoteDataSource provideRemoteDataSource = Preconditions.checkNotNullFromProvides(
                incodeWelcomeRepositoryModule.provideRemoteDataSource(smileToOnboardService,
                        videoConferenceService, smileToOnboardService2, videoConferenceService2));
        int i3 = nextSequence + 7;
        sequenceState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return provideRemoteDataSource;
    }
}
