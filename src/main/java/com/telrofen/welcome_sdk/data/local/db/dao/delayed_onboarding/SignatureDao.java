package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import io.reactivex.Completable;

/** The recorded flows' signature steps; only cleared here. */
public interface SignatureDao {
    Completable deleteAll();
}
