package certificate

import o0.CertificateInfo

/**
 * What the certificate check saw: the server's certificates, its uniqueid header and the path.
 */
data class CertificateCheckResult(
    val certificates: List<CertificateInfo>,
    val uniqueId: String?,
    val path: String,
    val error: String?
)
