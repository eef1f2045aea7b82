package activity

/**
 * The activity detector the asynchronous detectors hold: tracking.DefaultActivityTracker (which
 * registers its callbacks through lifecycle.LifecycleRegistrar) when activity_detector_enabled is
 * on, else ActivityDetectorOff.
 */
interface ActivityDetector

typealias ActivityDetectorImpl = tracking.DefaultActivityTracker

object ActivityDetectorOff : ActivityDetector
