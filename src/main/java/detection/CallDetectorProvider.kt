/*
 * Looks up the call-state reader in the container under the default qualifier on each invoke, so
 * it can serve as a lazy initializer.
 */
package detection

import y.Container as Component
import y.DefaultQualifier.INSTANCE as DefaultQualifier
import call.CallStateReader as CallDetector

class CallDetectorProvider(private val receiver: Component) : () -> CallDetector {

    override operator fun invoke(): CallDetector = receiver.get(
        CallDetector::class,
        DefaultQualifier,
    ) as CallDetector
}
