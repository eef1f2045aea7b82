package w

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import o0.Report

/**
 * Posts each report as JSON to the agent's endpoint; the answer's status code is returned.
 */
class Sender(val endpoint: String) {
    suspend fun sync(report: Report): Int = withContext(Dispatchers.IO) {
        val connection = URL("${endpoint.removeSuffix("/")}/api-integrity").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(report.toJson().toString().toByteArray()) }
            connection.responseCode
        } finally {
            connection.disconnect()
        }
    }
}
