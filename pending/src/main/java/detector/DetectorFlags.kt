/*
 * Returns a CertificateDetectorConfig built from the advanced-certificate flag and the default
 * DetectionComponent resolved from a dependency container.
 */
package detector

import detection.DetectionComponent
import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.Container as DependencyScope
import y.StringKey as KeyQualifier

object DetectorFlags : (DependencyScope) -> Any {

    /**
     * The http_detector_enabled lookup still runs first, so its binding must resolve to a Boolean
     * for this call to succeed.
     */
    override fun invoke(scope: DependencyScope): Any {
        // Resolved and cast, but the value is not used.
        scope.get(Boolean::class, KeyQualifier("http_detector_enabled")) as Boolean
        return CertificateDetectorConfig(
            scope.get(Boolean::class, KeyQualifier("advanced_certificate_detector_enabled")) as Boolean,
            scope.get(DetectionComponent::class, DefaultQualifier) as DetectionComponent
        )
    }

}
