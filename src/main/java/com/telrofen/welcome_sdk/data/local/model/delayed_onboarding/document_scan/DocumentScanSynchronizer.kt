/*
 * Uploads one stored document scan entity and turns the outcome into a
 * WrappedResponseDocumentScan, which saveFunction persists under the entity's id and document
 * type. After a successful upload, address statements also fetch OCR data and medical documents
 * are processed; other types stop there. A missing file, a bad request or an unrecoverable error
 * code becomes a result carrying the error, so it can be saved; other errors fail the Single.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseDocumentScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

class DocumentScanSynchronizer(
    private val welcomeRepo: IncodeWelcomeRepository,
    private val entityRepo: DocumentScanModuleRepository,
    private val entity: DocumentScanEntity
) :
    EntitySynchronizer {

    // Sync state is captured once, when the synchronizer is created
    private val synced: Boolean = entity.isSynced

    override val isSynced: Boolean
        get() = synced

    /**
     * The cast runs inside defer, so a response of any other type fails the returned Completable
     * instead of throwing at call time.
     */
    override fun saveFunction(response: Any): Completable {
        return Completable.defer { entityRepo.saveDocumentScanResult(entity.id, entity.documentType, response as WrappedResponseDocumentScan) }
    }

    private fun processMedicalDocument(response: ResponseSuccess): Single<WrappedResponseDocumentScan> = welcomeRepo.processMedicalDoc().singleOrError()
        .map { WrappedResponseDocumentScan(response to it) }

    /**
     * The address-statement result only gates the chain; the value paired with the upload response
     * is the OCR data fetched with the repository's current token.
     */
    private fun processAddressDocument(response: ResponseSuccess): Single<WrappedResponseDocumentScan> =
        welcomeRepo.processAddressStatement().singleOrError()
            .flatMap { welcomeRepo.fetchOCRData(welcomeRepo.token).singleOrError() }
            .map {
                WrappedResponseDocumentScan(response to it)
            }

    override fun syncFunction(): Single<out WrappedResponseDocumentScan> {
        // Deferral makes the path and file-existence check run on each subscription, not when
        // syncFunction is called.
        return Single.defer {
            val filePath = entity.documentPath
            if (!filePath.isNullOrEmpty() && File(filePath).exists()) {
                // singleOrError fails the chain if the upload completes empty or emits more than
                // once, and that failure then goes through the error handling below.
                welcomeRepo.sendDocumentScan(entity.documentType, File(filePath), entity.pageNumber, null, 0)
                    .singleOrError()
                    .flatMap {
                        // An unsuccessful response skips all follow-up calls and is stored with no
                        // second element.
                        if (!it.isSuccess) {
                            return@flatMap Single.just(WrappedResponseDocumentScan(it to null))
                        }

                        when (entity.documentType) {
                            DocumentType.ADDRESS_STATEMENT -> {
                                processAddressDocument(it)
                            }

                            DocumentType.MEDICAL_DOC -> {
                                processMedicalDocument(it)
                            }

                            else -> {
                                Single.just(WrappedResponseDocumentScan(it to null))
                            }
                        }
                    }
                    .onErrorResumeNext { error: Throwable ->
                        // Bad requests and unrecoverable error codes are stored instead of failing the sync
                        if (error.isBadRequestError() || ErrorUtils.isUnrecoverableErrorCode(ErrorUtils.getErrorCode(error))) {
                            Single.just(WrappedResponseDocumentScan(error = error))
                        } else {
                            Single.error<WrappedResponseDocumentScan>(error)
                        }
                    }
            } else {
                // An empty path and a deleted file both end here as a stored error, not a failure.
                Single.just(WrappedResponseDocumentScan(error = MissingFileException()))
            }
        }
    }
}
