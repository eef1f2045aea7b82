/*
 * Dagger module that builds a RemoteDataSource from four named services, a secured and an
 * unsecured variant of both SmileToOnboardService and VideoConferenceService, plus the logging
 * flag given to the constructor.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class IncodeWelcomeRepositoryModule {
    private static int nextSequence = 1;
    private static int sequenceState;
    /**
     * Package-private and mutable. RemoteDataSource receives the value this field holds at
     * provision time, not its value at construction.
     */
    boolean enableLogging;

    public IncodeWelcomeRepositoryModule(boolean enableLogging) {
        this.enableLogging = enableLogging;
    }

    @Provides
    @ApplicationScope
    public RemoteDataSource provideRemoteDataSource(
            @Named("smileToOnboardServiceSecured") SmileToOnboardService onboardServiceSecured,
            @Named("videoConferenceServiceSecured") VideoConferenceService videoConferenceServiceSecured,
            @Named("smileToOnboardServiceUnsecured") SmileToOnboardService smileToOnboardServiceUnsecured,
            @Named("videoConferenceServiceUnsecured") VideoConferenceService videoConferenceServiceUnsecured) {
        // The argument order must match the RemoteDataSource constructor. Each secured and
        // unsecured pair shares a type, so swapping them would still compile.
        RemoteDataSource remoteDataSource = new RemoteDataSource(
                onboardServiceSecured,
                videoConferenceServiceSecured,
                smileToOnboardServiceUnsecured,
                videoConferenceServiceUnsecured,
                enableLogging);
        int i = nextSequence + 67;
        sequenceState = i % 128;
        int i2 = i % 2;
        return remoteDataSource;
    }
}
