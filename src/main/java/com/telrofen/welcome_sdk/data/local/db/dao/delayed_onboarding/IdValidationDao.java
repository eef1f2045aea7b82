package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import io.reactivex.Completable;

/** The recorded flows' id validation steps; only cleared here. */
public interface IdValidationDao {
    Completable deleteAll();
}
