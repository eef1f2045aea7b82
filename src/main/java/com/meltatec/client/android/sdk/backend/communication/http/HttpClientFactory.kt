package com.meltatec.client.android.sdk.backend.communication.http

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class HttpClientFactory {
    fun create(): IHttpClient = UrlConnectionHttpClient()

    /**
     * The built-in client, on HttpURLConnection.
     */
    private class UrlConnectionHttpClient : IHttpClient {
        @Throws(IOException::class)
        override fun send(request: HttpRequest): HttpResponse {
            val connection = URL(request.url).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = request.method
                connection.connectTimeout = request.connectionTimeout
                connection.readTimeout = request.responseTimeout
                request.headers?.forEach { (name, value) -> connection.setRequestProperty(name, value) }
                request.body?.let { body ->
                    connection.doOutput = true
                    connection.outputStream.use { it.write(body.toByteArray()) }
                }
                val code = connection.responseCode
                val stream = if (code < 400) connection.inputStream else connection.errorStream
                val body = stream?.bufferedReader()?.use { it.readText() } ?: ""
                return HttpResponse(body, code, connection.responseMessage)
            } finally {
                connection.disconnect()
            }
        }
    }
}
