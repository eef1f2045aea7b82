package com.meltatec.client.android.sdk.backend.communication

import com.meltatec.android.commonsdk.technicalServices.events.IEventBusService
import com.meltatec.client.android.sdk.backend.communication.exceptions.HttpException
import com.meltatec.client.android.sdk.backend.communication.http.HttpClientFactoryStrategy
import com.meltatec.client.android.sdk.backend.communication.http.HttpRequest
import com.meltatec.client.android.sdk.backend.communication.messaging.Message
import com.meltatec.client.android.sdk.contract.events.wupInfoEvent.WupInfoEvent
import java.io.IOException
import java.util.Date

/**
 * Posts messages to the server, tells each message's result handler how it went and publishes a
 * WupInfoEvent for it.
 */
class TransmissionService(
    private val serverUrl: String,
    private val httpClientFactoryStrategy: HttpClientFactoryStrategy,
    private val eventBusService: IEventBusService
) {
    fun send(message: Message) {
        val timeBeforeRequest = Date()
        var error: Exception? = null
        try {
            val request = HttpRequest(serverUrl, "POST")
            request.connectionTimeout = TIMEOUT_MILLIS
            request.responseTimeout = TIMEOUT_MILLIS
            request.setHeader("Content-Type", "text/plain")
            request.body = message.formatted
            val response = try {
                httpClientFactoryStrategy.create().send(request)
            } catch (e: IOException) {
                throw HttpException("Sending to $serverUrl failed", e)
            }
            if (response.responseCode !in 200..299) {
                throw HttpException("The server answered ${response.responseCode}",
                    IOException("${response.responseCode} ${response.responseMessage}"))
            }
            message.resultHandler.onSuccess(message, response)
        } catch (e: Exception) {
            error = e
            message.resultHandler.onFailure(message, e)
        }
        eventBusService.publish(WupInfoEvent(timeBeforeRequest, Date(), message, error))
    }

    private companion object {
        const val TIMEOUT_MILLIS = 10000
    }
}
