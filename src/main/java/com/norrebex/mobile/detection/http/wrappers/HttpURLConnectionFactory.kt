/*
 * Single-method contract, usable as a lambda, turning a URL and its connection into the connection
 * to use.
 */
package com.norrebex.mobile.detection.http.wrappers

import java.net.HttpURLConnection
import java.net.URL

import app.security.RetainedMarker

@RetainedMarker
fun interface HttpURLConnectionFactory {
    fun create(url: URL, connection: HttpURLConnection): HttpURLConnection;
}
