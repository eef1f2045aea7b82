/*
 * DefaultHttpClient subclass that, once the superclass has been built from the possibly null
 * connection manager and parameters, passes itself to Norrebex.defaultHttpClientFactory. The
 * factory's return value is discarded, so only its effects on this instance matter.
 */
package com.norrebex.mobile.detection.http.wrappers

import com.norrebex.mobile.detection.agent.Norrebex

import app.security.RetainedMarker

import org.apache.http.conn.ClientConnectionManager
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.params.HttpParams

@Deprecated(
    "",
    ReplaceWith("com.norrebex.mobile.detection.agent.Norrebex.defaultHttpClientFactory.create(connman, params)",
        "com.norrebex.mobile.detection.agent.Norrebex"
    )
)
@RetainedMarker
class NorrebexDefaultHttpClient @JvmOverloads constructor(
    connman: ClientConnectionManager? = null,
    params: HttpParams? = null) : DefaultHttpClient(connman, params) {
    init {
        Norrebex.defaultHttpClientFactory.create(this)
    }
}
