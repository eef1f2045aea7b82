package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

/** The selfie steps of the recorded flows. */
public interface SelfieScanDao {
    Single<Long> insertSelfieScan(SelfieScanEntity entity);

    Maybe<SelfieScanEntity> getSelfieScanById(long id);

    /** The sent selfies whose images are still kept. */
    Single<List<SelfieScanEntity>> getFilesForDeletion();

    Completable update(SelfieScanEntity entity);

    Completable deleteAll();
}
