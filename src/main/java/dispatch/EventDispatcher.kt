/*
 * Collects queued events into debounced batches and turns them into network requests for a
 * transport. Intake pauses while the last send failed or the enabled setting is off. One
 * long-running coroutine appends each received event to a buffer and restarts a 1.5-second timer.
 * When the timer fires, the batch is grouped by session and event id and sent from a separate
 * coroutine. Emulator data becomes one detection request per facet, and lifecycle data from one
 * event-id group becomes a single batch request, all sent through sendWithRetry.
 */
package dispatch

import config.Settings
import detection.DetectionFacet
import report.BasicEmulator as BasicEmulatorResult
import event.Event
import eventdata.EmulatorEventData
import eventdata.LifecycleEventData
import eventdata.NoOpEventData
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.EventTransport
import proto.Facet
import proto.FacetBatch
import report.EmulatorReport
import requests.DetectionRequest
import requests.LifecycleRequest
import requests.Request
import requests.RequestBuilder
import response.ExceptionFailure
import response.HttpFailure
import response.SendFailure
import response.SendResult

/**
 * The loop starts as soon as the instance is constructed, so its dependencies must be ready at
 * creation; there is no separate start call.
 */
internal class EventDispatcher(
    private val queue: ReceiveChannel<Event>,
    private val transport: EventTransport,
    private val requestBuilder: RequestBuilder,
    private val settings: Settings,
    private val scope: CoroutineScope,
) {
    /**
     * Shared by the receive loop and sendWithRetry: set false after any failed send and true after
     * any successful one, so a success from any request reopens intake.
     */
    private var online = true

    init {
        scope.launch {

            val buffer = mutableListOf<Event>()
            var debounceJob: Job? = null

            while (isActive) {
                // Checked only before each receive; while offline or disabled the loop polls every
                // 500 ms and leaves events waiting in the channel.
                if (!online || !settings.enabled.value) {
                    delay(500)
                    continue
                }

                // Suspends until an event arrives, so a change to online or the setting during
                // this wait takes effect only after the next event.
                val event = queue.receive()

                // Cancelling the pending timer before appending restarts the quiet period: events
                // at 0 s, 1 s and 2 s produce one flush at 3.5 s holding all three.
                debounceJob?.cancel()
                buffer += event

                // Flush the buffered events once no new event has arrived for 1.5 s.
                debounceJob = launch {
                    delay(1500)

                    val events = buffer.toList()
                    buffer.clear()

                    // Launched in the outer scope rather than as a child of the timer, so
                    // cancelling debounceJob for a new event cannot stop a batch already being
                    // sent.
                    scope.launch {
                        // Groups are handled one at a time and each send suspends until it
                        // succeeds, so requests go out in grouping order, not arrival order.
                        events
                            .groupBy { it.identifiers.sessionId }
                            .forEach { (_, sessionEvents) ->

                                sessionEvents
                                    .groupBy { it.identifiers.eventId }
                                    .forEach { (_, normalEvents) ->

                                        val lifecycleFacets = mutableListOf<List<Facet>>()

                                        normalEvents.forEach { event ->
                                            when (val data = event.data) {

                                                is EmulatorEventData -> {
                                                    val report = data as EmulatorReport
                                                    val pairs = mutableListOf<DetectionFacet>()
                                                    // A detection is reported only when basicEmulator is
                                                    // present and isEmulated is true; the advanced facet
                                                    // is nested inside, so isEmulated false sends
                                                    // nothing even with advanced data.
                                                    report.basicEmulator
                                                        ?.takeIf { report.isEmulated }
                                                        ?.let { basic ->
                                                            pairs += DetectionFacet(
                                                                "BASIC_DETECTION",
                                                                BasicEmulatorResult(
                                                                    browser = basic.browser,
                                                                    device = basic.device,
                                                                    os = basic.os
                                                                )
                                                            )

                                                            // Added only if at least one of the four collections
                                                            // is non-empty, so a report yields zero, one or two
                                                            // requests.
                                                            report.advancedEmulator
                                                                ?.takeIf { adv ->
                                                                    adv.signals.isNotEmpty() ||
                                                                            adv.summary.isNotEmpty() ||
                                                                            adv.details.isNotEmpty() ||
                                                                            adv.notes.isNotEmpty()
                                                                }
                                                                ?.let { advanced ->
                                                                    pairs += DetectionFacet(
                                                                        "ADVANCED_DETECTION",
                                                                        advanced
                                                                    )
                                                                }
                                                        }

                                                    pairs.forEach { pair ->
                                                        val req = DetectionRequest(
                                                            browserId = event.identifiers.browserId,
                                                            parentId = event.identifiers.parentId,
                                                            sessionId = event.identifiers.sessionId,
                                                            label = requestBuilder.label,
                                                            name = pair.name,
                                                            emulator = pair.result
                                                        )
                                                        sendWithRetry(req)
                                                    }
                                                }

                                                is LifecycleEventData -> {
                                                    lifecycleFacets += data.resolve(
                                                        event.identifiers.eventId
                                                    )
                                                }

                                                is NoOpEventData -> Unit
                                            }
                                        }

                                        if (lifecycleFacets.isNotEmpty()) {
                                            // Every event in this group shares the eventId; the
                                            // other identifiers for the combined request come from
                                            // the first one.
                                            val head = normalEvents.first().identifiers

                                            val batchSurvey = FacetBatch
                                                .newBuilder()
                                                .addAllFacets(lifecycleFacets.flatten())
                                                .build()

                                            val req = LifecycleRequest(
                                                browserId = head.browserId,
                                                deviceId = head.deviceId,
                                                parentId = head.parentId,
                                                sessionId = head.sessionId,
                                                label = requestBuilder.label,
                                                eventId = head.eventId,
                                                survey = batchSurvey
                                            )

                                            sendWithRetry(req)
                                        }
                                    }
                            }
                    }

                    // Runs once the sending coroutine is launched, not after it finishes.
                    debounceJob = null
                }
            }
        }
    }

    /**
     * Returns only once route yields a result that is not a SendFailure; there is no attempt
     * limit. attempt sets the starting delay exponent.
     */
    suspend fun sendWithRetry(
        request: Request,
        attempt: Int = 0,
    ) {
        var currentAttempt = attempt
        var result: SendResult = transport.route(request)

        while (result is SendFailure) {
            if (result is HttpFailure) {
                result.message
            } else if (result is ExceptionFailure) {
            }

            // Marking offline before the wait stops the receive loop from taking new events until
            // some send succeeds.
            online = false
            // Exponential backoff, capped at 2^8 seconds.
            delay((1L shl currentAttempt) * 1_000)
            // From attempt 0 the waits run 1, 2, 4 … 128, 256 s, then stay at 256 s; a starting
            // attempt of 10 waits 1024 s once before the cap applies.
            currentAttempt = min(8, currentAttempt + 1)

            result = transport.route(request)
        }

        // Also reached on a first-try success, which reopens intake even if another request is
        // still retrying.
        online = true
    }
}
