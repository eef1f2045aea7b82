/*
 * Holds the response body, status code and optional status message.
 */
package com.meltatec.client.android.sdk.backend.communication.http

import marker.Marker

@Marker
class HttpResponse(val body: String, val responseCode: Int, val responseMessage: String?)
