package net

import diagnostics.DiagnosticsListener
import diagnostics.DiagnosticsResponse
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import requests.Request
import response.ExceptionFailure
import response.HttpFailure
import response.SendResult
import response.SendSuccess

/**
 * Posts requests to the agent's endpoint; any status outside 2xx, or an I/O error, is a failure.
 * Each answer the server gives, and each error, is recorded in the agent's diagnostics.
 */
class EventTransport(val endpoint: String, private val diagnostics: Lazy<DiagnosticsListener>) {
    suspend fun route(request: Request): SendResult = withContext(Dispatchers.IO) {
        try {
            val connection = URL("${endpoint.removeSuffix("/")}/${request.path}").openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", request.contentType)
                request.headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
                connection.outputStream.use { it.write(request.body()) }
                val code = connection.responseCode
                val body = (if (code < 400) connection.inputStream else connection.errorStream)
                    ?.bufferedReader()?.use { it.readText() } ?: ""
                diagnostics.value.record(DiagnosticsResponse(code, body))
                if (code in 200..299) SendSuccess else HttpFailure(code, connection.responseMessage ?: "")
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            diagnostics.value.record(e.toString())
            ExceptionFailure(e)
        }
    }
}
