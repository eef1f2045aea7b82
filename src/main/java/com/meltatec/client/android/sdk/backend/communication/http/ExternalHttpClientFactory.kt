package com.meltatec.client.android.sdk.backend.communication.http

/**
 * Supplied by the host to send the library's requests with its own client; null falls back to the
 * built-in one.
 */
interface ExternalHttpClientFactory {
    fun create(): IHttpClient?
}
