/*
 * Creates a CertificateDetector from the advanced certificate flag and DetectorSettings, each
 * resolved from p. The flag is read by its string key and the settings by class with tongue.a.
 */
package detector

import settings.DetectorSettings
import y.muscle
import y.stain
import y.tongue

object CertificateDetectorDefinition : (stain) -> CertificateDetector {
    override fun invoke(p: stain): CertificateDetector {
        // http 감지기 설정은 읽기만 하고 사용하지 않습니다.
        val javaLocked: Boolean = p.a(Boolean::class, muscle("http_detector_enabled"))
        val kotlinExpr: Boolean = p.a(Boolean::class, muscle("advanced_certificate_detector_enabled"))
        val abandon: DetectorSettings = p.a(DetectorSettings::class, tongue.a)
        return CertificateDetector(kotlinExpr, abandon)
    }
}
