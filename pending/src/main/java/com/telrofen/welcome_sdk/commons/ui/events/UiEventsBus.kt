/*
 * Carries UI events from dispatch callers through one shared subject, gates them on the lifecycle
 * observer's events, and exposes only the FragmentResult events.
 */
package com.telrofen.welcome_sdk.commons.ui.events

import androidx.lifecycle.Lifecycle
import com.telrofen.welcome_sdk.commons.FragmentResult
import com.telrofen.welcome_sdk.commons.RxLifecycleObserver
import com.telrofen.welcome_sdk.commons.operators.ObservableTransformers
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class UiEventsBus(private val lifecycleObserver: RxLifecycleObserver) {

    /**
     * A PublishSubject replays nothing, so events dispatched before a subscriber attaches never
     * reach that subscriber.
     */
    private val uiEvents: PublishSubject<UiEvent> =
        PublishSubject.create<UiEvent>()

    fun dispatch(event: UiEvent) {
        uiEvents.onNext(event)
    }

    // Events are gated by whether the observed lifecycle is resumed.
    private val safeUiEvents
        get() = uiEvents
            .hide()
            .compose(
                ObservableTransformers.gateWith(
                    lifecycleObserver.lifecycleEvents.map {
                        when (it) {
                            // Only ON_RESUME maps to true; every other event, such as ON_PAUSE,
                            // maps to false.
                            Lifecycle.Event.ON_RESUME -> true
                            else -> false
                        }
                    }
                )
            )

    val fragmentResults: Observable<FragmentResult>
        get() = safeUiEvents.ofType(FragmentResult::class.java)
}
