/*
 * Sends one stored selfie scan to the server and saves the outcome. syncFunction reads the image
 * file, encodes it as Base64 and passes it to the welcome repository's addFace. saveFunction
 * stores the returned response under the entity's id. A missing file, a bad request or an
 * unrecoverable error code becomes a ResponseAddFace that carries the error, so only other errors
 * fail the sync. saveFunction casts its argument, so it must be given the ResponseAddFace from
 * syncFunction.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

class SelfieScanSynchronizer(
    private val welcomeRepo: IncodeWelcomeRepository,
    private val entityRepo: SelfieScanModuleRepository,
    private val entity: SelfieScanEntity
) : EntitySynchronizer {

    /**
     * defer waits until subscription to write, so building the Completable stores nothing.
     */
    private fun saveFace(face: ResponseAddFace): Completable = Completable.defer {
        entityRepo.saveSelfieScanResult(face, entity.id)
    }

    private fun syncSingle(): Single<ResponseAddFace> {
        val storedValue = entity.imagePath
        // A null or empty path, or a file no longer on disk, gives a MissingFileException result
        // without calling the server.
        return if (!storedValue.isNullOrEmpty() && File(storedValue).exists()) {
            // Any failure while reading or encoding the image is wrapped as MissingFileException,
            // which the handler below turns into a result.
            Single.fromCallable { getFaceAsBase64(entity) }
                .onErrorResumeNext { error: Throwable -> Single.error(MissingFileException(error)) }
                .flatMap { welcomeRepo.addFace(it, entity.coordinates, entity.captureType).firstOrError() }
                .onErrorResumeNext { error: Throwable ->
                    // These errors become the result instead of failing the sync
                    if (error.isBadRequestError() ||
                        ErrorUtils.isUnrecoverableErrorCode(ErrorUtils.getErrorCode(error)) ||
                        error is MissingFileException //Allow if face doesn't have a file attached anymore
                    ) {
                        Single.just(ResponseAddFace(error))
                    } else {
                        // Any other error still fails the Single.
                        Single.error(error)
                    }
                }
        } else Single.just(ResponseAddFace(MissingFileException()))
    }

    private fun getFaceAsBase64(entity: SelfieScanEntity): String = BitmapUtils.getBase64FromBitmap(
        BitmapUtils.getBitmapFromFile(File(entity.imagePath))
    )

    /**
     * defer checks the path and file again on every subscription.
     */
    override fun syncFunction(): Single<ResponseAddFace> = Single.defer { syncSingle() }
    override fun saveFunction(o: Any): Completable = saveFace(o as ResponseAddFace)

    /**
     * Copied from the entity once, when the synchronizer is built.
     */
    override val isSynced: Boolean = entity.isSynced

}
