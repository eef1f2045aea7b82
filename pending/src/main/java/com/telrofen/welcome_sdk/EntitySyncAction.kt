/*
 * Builds one Completable per delayed-onboarding entity that runs the synchronizers of every flow
 * config it loads, then syncs the entity itself. Handler extensions supply each loading step, and
 * modules run one at a time in ascending order.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

internal class EntitySyncAction(
    private val handler: SyncDelayedOnboardingHandler
) : (DelayedOnboardingEntity) -> Completable {

    override fun invoke(entity: DelayedOnboardingEntity): Completable {
        return with(handler) {
            // An error from any loader or synchronizer fails the whole chain, so syncEntity runs
            // only after all of that work succeeds; defer also keeps syncEntity from being called
            // until that point.
            entity.loadConfigPairs()
                .concatMap { pair -> pair.loadFlowConfig().toMaybe().observeOn(Schedulers.io()) }
                .flatMapCompletable { flowConfig ->
                    loadFlowModules(flowConfig.id)
                        .flatMapCompletable { flowModules ->

                            Observable.fromIterable(flowModules.sortedBy { it.order })
                                .concatMapCompletable { flowModule ->
                                    flowModule.loadSynchronizers()
                                        .flatMapCompletable { synchronizer -> synchronizer.run() }
                                }
                        }
                }
                .andThen(Completable.defer { entity.syncEntity() })
        }
    }

}
