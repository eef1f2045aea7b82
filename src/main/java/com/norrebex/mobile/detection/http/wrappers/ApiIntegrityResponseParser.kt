package com.norrebex.mobile.detection.http.wrappers

import api.PublicApi
import java.security.cert.Certificate

/**
 * A response the app read with its own HTTP client, handed to Norrebex.submitApiIntegrityResponseParser.
 */
@PublicApi
interface ApiIntegrityResponseParser {
    val responseHeaders: Map<String, List<String>>
    val responseCertificates: List<Certificate>
    val requestUrl: String
    val responseCode: Int
    val responseBody: String
}
