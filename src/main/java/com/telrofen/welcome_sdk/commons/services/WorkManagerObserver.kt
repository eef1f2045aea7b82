/*
 * Exposes one WorkManager job, picked by its UUID, as an RxJava Observable of WorkInfo updates.
 * observeState builds a query for that id across six states. Each subscription then runs
 * observeWorkInfos, which attaches a lifecycle-free observer to the query's LiveData and passes
 * the updates to ObserveStateCallback. The observer is removed again when the subscription is
 * disposed.
 */
package com.telrofen.welcome_sdk.commons.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkInfo.State.BLOCKED
import androidx.work.WorkInfo.State.CANCELLED
import androidx.work.WorkInfo.State.ENQUEUED
import androidx.work.WorkInfo.State.FAILED
import androidx.work.WorkInfo.State.RUNNING
import androidx.work.WorkInfo.State.SUCCEEDED
import androidx.work.WorkManager
import androidx.work.WorkQuery
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.MainThreadDisposable
import java.util.UUID

object WorkManagerObserver {
    @JvmStatic
    fun observeState(workManager: WorkManager, uuid: UUID): Observable<WorkInfo> {
        val query = WorkQuery.Builder
            .fromIds(mutableListOf(uuid))
            .addStates(listOf(ENQUEUED, RUNNING, SUCCEEDED, BLOCKED, FAILED, CANCELLED))
            .build()

        // Observable.create defers the work, so the query is built once but each subscriber gets
        // its own LiveData observer.
        return Observable.create { emitter: ObservableEmitter<WorkInfo> ->
            observeWorkInfos(workManager, query, uuid, emitter)
        }
    }

    private fun observeWorkInfos(
        workManager: WorkManager,
        query: WorkQuery,
        uuid: UUID,
        emitter: ObservableEmitter<WorkInfo>
    ) {
        val liveData: LiveData<List<WorkInfo>> =
            workManager.getWorkInfosLiveData(query)
        val observer = Observer<List<WorkInfo>>(ObserveStateCallback(emitter, uuid))
        // observeForever has no lifecycle owner and LiveData asserts it is called on the main
        // thread, so subscription must happen there; the disposable below is the only way to
        // detach.
        liveData.observeForever(observer)
        // MainThreadDisposable runs onDispose on the main thread, where removeObserver must be
        // called.
        emitter.setDisposable(object : MainThreadDisposable() {
            override fun onDispose() = liveData.removeObserver(observer)
        })
    }
}
