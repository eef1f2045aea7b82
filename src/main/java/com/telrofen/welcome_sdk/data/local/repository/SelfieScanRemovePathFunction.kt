/*
 * Turns a selfie scan entity into a completable DAO update that keeps the record but drops its
 * image path.
 */
package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import io.reactivex.CompletableSource

/**
 * Being a function type, an instance can be called like a lambda or passed wherever such a mapper
 * is taken.
 */
internal class SelfieScanRemovePathFunction(
    private val repository: com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
) : (SelfieScanEntity) -> CompletableSource {

    // Stores a copy of the scan with its image path cleared.
    override fun invoke(selfieScan: SelfieScanEntity): CompletableSource {
        return repository.database.selfieScanDao().update(selfieScan.copy(imagePath = null))
    }
}
