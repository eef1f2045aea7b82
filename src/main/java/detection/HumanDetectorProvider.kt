/*
 * Looks up the HumanDetector in the container by the default qualifier on each call;
 * DetectionEngine passes it to lazy as the initializer.
 */
package detection

import y.Container as Component
import y.DefaultQualifier.INSTANCE as DefaultQualifier
import human.HumanDetector

class HumanDetectorProvider(
    private val receiver: Component
) : () -> HumanDetector {

    override operator fun invoke(): HumanDetector {
        return receiver.get(
            HumanDetector::class,
            DefaultQualifier,
        ) as HumanDetector
    }
}
