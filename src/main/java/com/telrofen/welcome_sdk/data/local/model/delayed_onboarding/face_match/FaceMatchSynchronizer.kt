/*
 * Syncs one stored face-match entity with the remote service. syncFunction sends the entity's face
 * image through processFace and wraps the reply. saveFunction stores that wrapped reply as
 * face-match results under the entity's id. Both are deferred, so nothing runs until they are
 * subscribed.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseProcessFace
import io.reactivex.Completable
import io.reactivex.Single

class FaceMatchSynchronizer(
    private val welcomeRepo: IncodeWelcomeRepository,
    private val entityRepo: FaceMatchModuleRepository,
    private val entity: FaceMatchEntity
) : EntitySynchronizer {

    /**
     * Reports the value taken from the entity when this synchronizer was built.
     */
    override val isSynced get() = entitySynced

    private val entitySynced = entity.isSynced

    override fun syncFunction(): Single<out WrappedResponseProcessFace> =
        Single.defer { fetchFace() }

    /**
     * The cast throws unless the argument is a WrappedResponseProcessFace, such as the value
     * syncFunction emits.
     */
    override fun saveFunction(wrappedResponse: Any): Completable =
        saveFace(wrappedResponse as WrappedResponseProcessFace)

    private fun saveFace(wrappedResponse: WrappedResponseProcessFace): Completable =
        Completable.defer { entityRepo.saveFaceMatchResults(wrappedResponse, entity.id) }

    // A bad request is kept as a wrapped error result; any other failure is passed on.
    private fun fetchFace(): Single<WrappedResponseProcessFace>{
        return welcomeRepo.processFace(entity.faceImage, false)
            .map { WrappedResponseProcessFace(it) }
            .onErrorResumeNext { error: Throwable ->
                when (error.isBadRequestError()){
                    // Emitted as a success holding no response plus the error, so downstream gets
                    // a result instead of a failure.
                    true -> Single.just(WrappedResponseProcessFace(null, error))
                    false -> Single.error(error)
                }
            }
    }
}
