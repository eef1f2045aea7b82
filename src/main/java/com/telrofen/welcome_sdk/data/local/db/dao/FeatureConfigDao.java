package com.telrofen.welcome_sdk.data.local.db.dao;

import com.telrofen.welcome_sdk.data.local.FeatureConfig;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/** The server's feature flags. */
public interface FeatureConfigDao {
    Single<List<FeatureConfig>> getAll();

    Single<Long> insert(FeatureConfig featureConfig);

    Completable deleteAll();
}
