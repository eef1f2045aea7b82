/*
 * Turns an ID scan entity into a completable DAO update that keeps the record but drops its image
 * paths.
 */
package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import io.reactivex.CompletableSource

internal class IdScanRemovePathFunction(
    private val repository: com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
) : (IdScanEntity) -> CompletableSource {

    // Stores a copy of the scan with both image paths cleared.
    override fun invoke(idScan: IdScanEntity): CompletableSource {
        // Both sides are nulled in one copy, so a single update clears them together rather than
        // in two writes.
        return repository.database.idScanDao().update(idScan.copy(frontIdImagePath = null, backIdImagePath = null))
    }
}
