/*
 * Builds a DetectionEngine from a container. The two enable flags are read eagerly under named
 * Boolean keys, while the detectors are wrapped in providers so they are looked up only when the
 * engine first needs them.
 */
package detection

import y.Container as Component
import y.StringKey as NamedQualifier

object DetectionEngineFactory : (Component) -> DetectionEngine {

    override operator fun invoke(receiver: Component): DetectionEngine {

        // The cast fails if the lookup does not yield a Boolean.
        val onCallDetectorEnabled = receiver.get(
            Boolean::class,
            NamedQualifier("on_call_detector_enabled"),
        ) as Boolean

        val humanDetectorEnabled = receiver.get(
            Boolean::class,
            NamedQualifier("human_detector_enabled"),
        ) as Boolean

        val sessionSource = CallDetectorProvider(receiver)
        val collectorSource = HumanDetectorProvider(receiver)

        return DetectionEngine(
            onCallDetectorEnabled,
            humanDetectorEnabled,
            sessionSource,
            collectorSource,
        )
    }
}
