package h

import o0.Report
import org.apache.http.HttpHost
import org.apache.http.HttpRequest
import org.apache.http.HttpResponse
import org.apache.http.client.methods.HttpUriRequest
import org.apache.http.entity.BufferedHttpEntity
import org.apache.http.protocol.HttpContext
import org.apache.http.util.EntityUtils

/**
 * Builds the report of an Apache client response; null when it has no uniqueid header. The body is
 * buffered first, so the app still reads it after the report.
 */
class Builder(val context: HttpContext, val response: HttpResponse, val collectCertificates: Boolean) {
    fun build(): Report? {
        val uniqueId = response.getFirstHeader("uniqueid")?.value
        if (uniqueId.isNullOrEmpty()) return null
        val request = context.getAttribute("http.request") as? HttpRequest
        val body = response.entity?.let { entity ->
            BufferedHttpEntity(entity).also { response.entity = it }.let { EntityUtils.toString(it) }
        } ?: ""
        return Report(
            emptyList(),
            uniqueId,
            requestUrl(request),
            request?.getFirstHeader("User-Agent")?.value ?: "",
            response.statusLine.statusCode,
            response.allHeaders.groupBy({ it.name }, { it.value }).mapValues { it.value.joinToString() },
            body,
            null
        )
    }

    /**
     * The request's full URL: a path alone is joined to the target host the client connected to.
     */
    private fun requestUrl(request: HttpRequest?): String {
        val uri = (request as? HttpUriRequest)?.uri?.toString() ?: request?.requestLine?.uri ?: return ""
        if (uri.contains("://")) return uri
        val host = context.getAttribute("http.target_host") as? HttpHost ?: return uri
        return host.toURI() + uri
    }
}
