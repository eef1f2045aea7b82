package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/** The ID processing steps of the recorded flows. */
public interface ProcessIdDao {
    Single<Long> insertProcessId(ProcessIdEntity entity);

    Maybe<ProcessIdEntity> getProcessId(long id);

    Completable updateProcessId(ProcessIdEntity entity);
}
