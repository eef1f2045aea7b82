package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

/** The recorded onboardings. */
public interface DelayedOnboardingDao {
    Single<Long> insert(DelayedOnboardingEntity entity);

    Maybe<DelayedOnboardingEntity> getDelayedOnboardingById(long id);

    Single<List<DelayedOnboardingEntity>> getCompletedUnsyncedOnboardings();

    /** The last onboarding still being recorded. */
    Maybe<DelayedOnboardingEntity> getLastUncompletedOnboarding();

    Completable updateDelayedOnboarding(DelayedOnboardingEntity entity);

    Completable deleteAll();
}
