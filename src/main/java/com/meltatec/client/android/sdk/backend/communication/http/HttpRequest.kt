/*
 * Describes one HTTP request with a fixed URL and method, settable timeouts and body, and a header
 * map created on first use.
 */
package com.meltatec.client.android.sdk.backend.communication.http

import marker.Marker
import java.util.HashMap

@Marker
class HttpRequest(
    val url: String,
    val method: String
) {
    var responseTimeout: Int = 0
    var connectionTimeout: Int = 0
    var body: String? = null
    var headers: MutableMap<String, String>? = null
        private set

    /**
     * Setting a header name that is already present overwrites its earlier value.
     */
    fun setHeader(header: String, value: String) {
        if (headers == null) {
            headers = HashMap()
        }

        headers!!.put(header, value)
    }
}
