package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanResultEntity;

import io.reactivex.Single;

/** The server's answers for the sent documents. */
public interface DocumentScanResultDao {
    Single<Long> insertDocumentScanResult(DocumentScanResultEntity entity);
}
