package net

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
 */
class EventTransport(val endpoint: String) {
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
                if (code in 200..299) SendSuccess else HttpFailure(code, connection.responseMessage ?: "")
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            ExceptionFailure(e)
        }
    }
}
