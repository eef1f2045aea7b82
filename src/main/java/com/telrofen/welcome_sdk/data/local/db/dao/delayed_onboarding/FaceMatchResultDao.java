package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

/** The face match results kept for a delayed onboarding. */
public interface FaceMatchResultDao {
    Single<Long> insertFaceMatchResult(FaceMatchResultEntity faceMatchResultEntity);

    Completable deleteAll();
}
