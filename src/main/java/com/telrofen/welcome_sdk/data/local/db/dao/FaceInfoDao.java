package com.telrofen.welcome_sdk.data.local.db.dao;

import com.telrofen.welcome_sdk.data.local.FaceInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;

/** The faces known on this device. */
public interface FaceInfoDao {
    Maybe<List<FaceInfo>> getFaceInfos();

    Maybe<List<FaceInfo>> getFaceInfosByCustomerId(String userKey);

    Completable addFaceInfo(FaceInfo faceInfo);

    Completable setFaceInfos(List<FaceInfo> faceInfos);

    Completable removeFaceInfo(String templateId);

    Completable deleteFaceInfos();
}
