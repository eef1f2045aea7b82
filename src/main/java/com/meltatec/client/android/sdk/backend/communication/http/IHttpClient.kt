package com.meltatec.client.android.sdk.backend.communication.http

import java.io.IOException

interface IHttpClient {
    @Throws(IOException::class)
    fun send(request: HttpRequest): HttpResponse
}
