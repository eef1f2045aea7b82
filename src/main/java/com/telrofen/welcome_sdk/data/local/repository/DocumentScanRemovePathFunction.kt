/*
 * Turns a document scan entity into a completable DAO update that keeps the record but drops its
 * document path.
 */
package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import io.reactivex.CompletableSource

internal class DocumentScanRemovePathFunction(
    private val repository: com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
) : (DocumentScanEntity) -> CompletableSource {

    // Stores a copy of the scan with its path cleared.
    override fun invoke(documentScan: DocumentScanEntity): CompletableSource {
        // copy leaves the caller's entity unchanged; every other field is passed to the update as
        // it was.
        return repository.database.documentScanDao().update(documentScan.copy(documentPath = null))
    }
}
