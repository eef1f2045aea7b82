package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import io.reactivex.Completable;

/** The recorded flows' user consent steps; only cleared here. */
public interface UserConsentDao {
    Completable deleteAll();
}
