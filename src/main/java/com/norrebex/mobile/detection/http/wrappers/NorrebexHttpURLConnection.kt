/*
 * HttpURLConnection wrapper that first passes the URL and given delegate through
 * Norrebex.httpURLConnectionFactory, then hands the factory's result, not the original delegate,
 * to DelegatingConnection.
 */
package com.norrebex.mobile.detection.http.wrappers

import com.norrebex.mobile.detection.agent.Norrebex

import java.net.HttpURLConnection
import java.net.URL

import app.security.RetainedMarker

import http.DelegatingConnection as DelegatingHttpURLConnection

@Deprecated(
    "",
    ReplaceWith("com.norrebex.mobile.detection.agent.Norrebex.httpURLConnectionFactory.create(url, delegate)",
        "com.norrebex.mobile.detection.agent.Norrebex"
    ),
    DeprecationLevel.WARNING
)
/**
 * The factory is called while the superclass constructor arguments are evaluated, so it runs once
 * per instance, before the superclass constructor body.
 */
@RetainedMarker
class NorrebexHttpURLConnection(url: URL, delegate: HttpURLConnection) :
    DelegatingHttpURLConnection(url, Norrebex.httpURLConnectionFactory.create(url, delegate))
