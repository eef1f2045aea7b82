package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import io.reactivex.Completable
import io.reactivex.Single

/** Sends one recorded step of a delayed onboarding to the server and keeps the answer; a step already sent is skipped. */
interface EntitySynchronizer {
    val isSynced: Boolean

    fun syncFunction(): Single<out Any>

    fun saveFunction(response: Any): Completable

    fun sync(): Completable =
        if (isSynced) Completable.complete() else syncFunction().flatMapCompletable { response: Any -> saveFunction(response) }
}
