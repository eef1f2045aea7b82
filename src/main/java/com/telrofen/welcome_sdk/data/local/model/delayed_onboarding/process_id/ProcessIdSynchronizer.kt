/*
 * Runs the Process ID API call for one delayed-onboarding entity and stores its outcome.
 * syncFunction makes the call only when subscribed, keeps the first element of the first emitted
 * pair, and turns bad-request or handled-code failures into an ERROR result; other errors fail the
 * Single. saveFunction takes that result and saves it with the entity's id, also on subscription.
 * isSynced comes from the entity when the synchronizer is built.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id

import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Implementation of [EntitySynchronizer] for Process ID
 * @property welcomeRepository an instance of [IncodeWelcomeRepository] for accessing API
 * @property moduleRepository data access for storing the process ID result
 */
class ProcessIdSynchronizer(
        private val welcomeRepository: IncodeWelcomeRepository,
        private val moduleRepository: ProcessIdModuleRepository,
        private val entity: ProcessIdEntity
) : EntitySynchronizer {

    /**
     * Read once at construction, so a later change to entity.isSynced is not seen by this
     * synchronizer.
     */
    private val synced = entity.isSynced

    override val isSynced: Boolean
        get() = synced

    override fun syncFunction(): Single<out IdProcessResult> {
        return Single.defer {
            // An empty stream fails in firstOrError with NoSuchElementException, which then goes
            // through the error mapping below.
            welcomeRepository
                    .processId(false)
                    .map {
                        it.first
                    }
                    .firstOrError()
                    .onErrorResumeNext {
                        // Bad requests and handled error codes become an ERROR result, other errors propagate
                        return@onErrorResumeNext if (it.isBadRequestError()) {
                            Single.just(IdProcessResult(ResultCode.ERROR, null))
                        } else {
                            // A failure whose extracted error code counts as handled also becomes
                            // an ERROR result; any other failure reaches the subscriber unchanged.
                            if (ErrorUtils.isHandledErrorCode(ErrorUtils.getErrorCode(it)))
                                Single.just(IdProcessResult(ResultCode.ERROR, null))
                            else
                                Single.error(it)
                        }
                    }
        }
    }

    override fun saveFunction(result: Any): Completable {
        // The cast throws ClassCastException for any other type, so callers pass the value emitted
        // by syncFunction.
        return (result as IdProcessResult).toCompletable()
    }

    private fun IdProcessResult.toCompletable(): Completable {
        return Completable.defer {
            // Nothing is written until the Completable is subscribed; the entity's id is passed
            // along with the result.
            moduleRepository.saveProcessIdResult(this, entity.id)
        }
    }
}
