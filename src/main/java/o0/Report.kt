package o0

import java.security.MessageDigest
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import org.json.JSONArray
import org.json.JSONObject

/**
 * A certificate of the server that answered, by subject and SHA-256 of its encoding.
 */
class CertificateInfo(certificate: Certificate) {
    val subject: String = (certificate as? X509Certificate)?.subjectX500Principal?.name ?: ""
    val sha256: String = MessageDigest.getInstance("SHA-256").digest(certificate.encoded).joinToString("") { "%02x".format(it) }

    fun toJson(): JSONObject = JSONObject().put("subject", subject).put("sha256", sha256)
}

/**
 * One response the app got with a uniqueid header, as the agent reports it.
 */
data class Report(
    val certificates: List<CertificateInfo>,
    val uniqueId: String,
    val url: String,
    val userAgent: String,
    val responseCode: Int,
    val headers: Map<String, String>,
    val body: String,
    val error: String?
) {
    fun toJson(): JSONObject = JSONObject()
        .put("certificates", JSONArray(certificates.map { it.toJson() }))
        .put("uniqueid", uniqueId)
        .put("url", url)
        .put("user_agent", userAgent)
        .put("response_code", responseCode)
        .put("headers", JSONObject(headers))
        .put("body", body)
        .put("error", error ?: JSONObject.NULL)
}
