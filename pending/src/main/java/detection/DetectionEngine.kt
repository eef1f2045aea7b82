/*
 * Combines an optional call-state check and an optional human check into one DetectionResult for a
 * request. Both detectors are resolved lazily through provider functions, so a disabled detector
 * is never fetched. Construction starts the human detector's listener at once when that detector
 * is enabled. detect uses full mode only for a FullDetectionRequest.
 */
package detection

import human.HumanDetector
import oncall.CallDetector
import request.DetectionRequest
import request.DetectionResult
import requests.FullDetectionRequest

class DetectionEngine(
    onCallDetectorEnabled: Boolean,
    humanDetectorEnabled: Boolean,
    sessionSource: CallDetectorProvider,
    collectorSource: HumanDetectorProvider,
) {

    val onCallDetectorEnabled: Boolean
    val humanDetectorEnabled: Boolean

    val sessionLazy: Lazy<CallDetector>
    val collectorLazy: Lazy<HumanDetector>

    init {
        this.onCallDetectorEnabled = onCallDetectorEnabled
        this.humanDetectorEnabled = humanDetectorEnabled

        this.sessionLazy = lazy(sessionSource)
        this.collectorLazy = lazy(collectorSource)

        // Runs after the lazies are assigned, because start reads collectorLazy.
        start()
    }

    fun start() {
        if (humanDetectorEnabled) {
            collectorLazy.value.listener.start()
        }
    }

    suspend fun collect(full: Boolean): DetectionResult? {
        // With both detectors off no result is built, so detect passes null to request.resolve.
        if (!onCallDetectorEnabled && !humanDetectorEnabled) {
            return null
        }

        val call = if (onCallDetectorEnabled) {
            sessionLazy.value.getCallState()
        } else {
            null
        }

        // Human detection only runs for full requests
        val human = if (full && humanDetectorEnabled) {
            collectorLazy.value.detect()
        } else {
            null
        }

        return DetectionResult(call, human)
    }

    suspend fun detect(request: DetectionRequest) = request.resolve(collect(
        full = request is FullDetectionRequest,
    ))
}
