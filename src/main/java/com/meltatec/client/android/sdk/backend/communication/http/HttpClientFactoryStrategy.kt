/*
 * Picks the HTTP client. The optional external factory is tried first, and the built-in factory is
 * used only when the external factory is absent or returns null.
 */
package com.meltatec.client.android.sdk.backend.communication.http

import marker.Marker

@Marker
class HttpClientFactoryStrategy(
    private val httpClientFactory: HttpClientFactory,
    private val externalHttpClientFactory: ExternalHttpClientFactory?
) {
    fun create(): IHttpClient {
        var httpClient: IHttpClient? = null
        if (externalHttpClientFactory != null) {
            httpClient = externalHttpClientFactory.create()
        }

        if (httpClient == null) {
            httpClient = httpClientFactory.create()
        }

        return httpClient
    }
}
