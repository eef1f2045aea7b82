package flags

import activity.ActivityDetector
import mocklocation.MockAppsFinder as MockLocationDetector
import packages.PackageAnalyzer

/**
 * The detectors that report asynchronously, with the flags that say which of them run.
 */
class AsyncDetectors(
    val registry: AsyncFlags,
    val packageAnalyzer: PackageAnalyzer,
    val sessionPair: ActivityDetector,
    val tokenPair: MockLocationDetector
)
