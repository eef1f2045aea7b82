/*
 * Declares how WebViews are registered and unregistered, how the hybrid solution is refreshed, and
 * how the service is stopped and sends typed messages to a WebView; registering and refreshing may
 * throw UnsupportedAPIException.
 */
package com.meltatec.client.android.sdk.web

import android.webkit.WebView
import com.meltatec.client.android.sdk.core.exceptions.UnsupportedAPIException
import marker.SdkMarker

@SdkMarker
interface IWebViewService {
    @Throws(UnsupportedAPIException::class)
    fun addWebView(webView: WebView)
    fun removeWebView(webView: WebView?)

    @Throws(UnsupportedAPIException::class)
    fun updateHybridSolution()
    fun stop()
    fun sendMessage(webView: WebView?, messageType: WebViewMessageType?, message: String?)
}
