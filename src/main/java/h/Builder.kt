package h

import o0.Report
import org.apache.http.HttpRequest
import org.apache.http.HttpResponse
import org.apache.http.protocol.HttpContext
import org.apache.http.util.EntityUtils

/**
 * Builds the report of an Apache client response; null when it has no uniqueid header.
 */
class Builder(val context: HttpContext, val response: HttpResponse, val collectCertificates: Boolean) {
    fun build(): Report? {
        val uniqueId = response.getFirstHeader("uniqueid")?.value
        if (uniqueId.isNullOrEmpty()) return null
        val request = context.getAttribute("http.request") as? HttpRequest
        val body = response.entity?.let { EntityUtils.toString(it) } ?: ""
        return Report(
            emptyList(),
            uniqueId,
            request?.requestLine?.uri ?: "",
            request?.getFirstHeader("User-Agent")?.value ?: "",
            response.statusLine.statusCode,
            response.allHeaders.groupBy({ it.name }, { it.value }).mapValues { it.value.joinToString() },
            body,
            null
        )
    }
}
