/*
 * Forwards the view model's document analyzer events, after the view model's filtering and
 * mapping, to the analytics client as one event each, using the pair's first part for the event
 * type and its second for request id and parameters.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class FirstClassificationAnalyticsCollector(
    private val viewModel: IdCaptureViewModel,
) {

    /**
     * Suspends for as long as the event stream keeps emitting, so it should be launched in a
     * coroutine; the given scope is passed with each event.
     */
    suspend fun sendEvents(scope: CoroutineScope) {
        viewModel.documentAnalyzerEvents
            .filterWithState()
            .mapEvent()
            .collect {
                viewModel.let { viewModel ->
                    with(viewModel) {
                        incodeWelcomeSdkManager.analyticsClient.sendEvent(
                            eventType = it.first.source,
                            eventInfo = EventInfo(scope, null, it.second.requestUuid),
                            params = it.second.extractor()
                        )
                    }
                }
            }
    }
}
