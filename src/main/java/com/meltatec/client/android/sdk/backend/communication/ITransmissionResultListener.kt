package com.meltatec.client.android.sdk.backend.communication

import com.meltatec.client.android.sdk.backend.communication.http.HttpResponse
import com.meltatec.client.android.sdk.backend.communication.messaging.Message

/**
 * Told how sending a message ended.
 */
interface ITransmissionResultListener {
    fun onSuccess(message: Message, response: HttpResponse)

    fun onFailure(message: Message, error: Exception)
}
