/*
 * Contract for producing DefaultHttpClient instances, either from a connection manager with
 * parameters or from an already built client.
 */
package com.norrebex.mobile.detection.http.wrappers

import org.apache.http.conn.ClientConnectionManager
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.params.HttpParams

import app.security.RetainedMarker

@RetainedMarker
interface DefaultHttpClientFactory {
    fun create(connman: ClientConnectionManager, params: HttpParams): DefaultHttpClient
    fun create(client: DefaultHttpClient): DefaultHttpClient
}
