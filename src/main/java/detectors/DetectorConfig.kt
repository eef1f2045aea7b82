package detectors

import human.HumanDetector

/**
 * The detectors that run while the app is in the foreground.
 */
class DetectorConfig(val humanDetectorEnabled: Boolean, val humanDetector: Lazy<HumanDetector>) {
    fun start() {
        if (humanDetectorEnabled) humanDetector.value.recorder.start()
    }
}
