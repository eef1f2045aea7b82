package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

/** The document capture steps of the recorded flows. */
public interface DocumentScanDao {
    Single<Long> insertDocumentScan(DocumentScanEntity entity);

    Maybe<DocumentScanEntity> getDocumentScanById(long id);

    Single<List<DocumentScanEntity>> getFilesForDeletion();

    Completable update(DocumentScanEntity entity);
}
