package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/** The flows of the recorded onboardings. */
public interface FlowConfigDao {
    Single<Long> insert(FlowConfigEntity entity);

    Maybe<FlowConfigAndDelayedOnboarding> getFlowConfigById(long id);

    /** The flow of the recorded onboarding with the given id. */
    Single<Long> getFlowConfigId(long delayedOnboardingId);

    Completable deleteAll();
}
