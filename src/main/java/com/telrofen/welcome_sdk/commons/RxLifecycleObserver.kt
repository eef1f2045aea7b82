/*
 * Republishes a Lifecycle's events as an RxJava stream. observe registers this observer once and
 * returns a view of a BehaviorSubject, so each new subscriber first gets the latest event, and
 * each lifecycle callback pushes its event into that subject. A shared counter tracks live
 * subscriptions. When the last one is disposed, reset detaches the observer, completes the old
 * subject and starts a fresh one.
 */
package com.telrofen.welcome_sdk.commons

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.atomic.AtomicInteger

class RxLifecycleObserver(
    private val lifecycle: Lifecycle,
) : DefaultLifecycleObserver {

    private var isObserving = false
    private var subject: BehaviorSubject<Lifecycle.Event> = BehaviorSubject.create()
    private var subscriberCount = AtomicInteger(0)

    /**
     * The old subject is completed before it is replaced, so its subscribers end while later
     * observe calls get the new subject.
     */
    fun reset() {
        lifecycle.removeObserver(this)
        isObserving = false
        subject.onComplete()
        subject = BehaviorSubject.create()
        subscriberCount.set(0)
    }

    fun observe(): Observable<Lifecycle.Event> {
        if (!isObserving) {
            lifecycle.addObserver(this)
            isObserving = true
        }
        return subject.hide()
            .doOnSubscribe { subscriberCount.incrementAndGet() }
            .doOnDispose { if (subscriberCount.decrementAndGet() == 0) reset() }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        subject.onNext(Lifecycle.Event.ON_CREATE)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        subject.onNext(Lifecycle.Event.ON_DESTROY)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        subject.onNext(Lifecycle.Event.ON_PAUSE)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        subject.onNext(Lifecycle.Event.ON_RESUME)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        subject.onNext(Lifecycle.Event.ON_START)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        subject.onNext(Lifecycle.Event.ON_STOP)
    }
}
