package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/** The session settings of the recorded onboardings. */
public interface SessionConfigDao {
    Maybe<SessionConfigAndDelayedOnboarding> getSessionConfigById(long id);

    Single<Long> insert(SessionConfigEntity entity);

    Completable updateSessionConfig(SessionConfigEntity entity);

    Completable deleteAll();
}
