package com.meltatec.client.android.sdk.web

import android.webkit.WebView
import marker.SdkMarker

/**
 * Stores the tracked webViews
 * active : WebViews that can currently be tracked and communicated with
 * inactive : WebViews that should be stored but at this moment cant be used
 */
@SdkMarker
interface IWebViewsRepository {
    /**
     * Adds a webView to the activeWebViews.
     */
    fun addActiveWebView(webView: WebView, connection: WebViewConnection?)

    /**
     * Add a webView to the inactiveWebViews
     */
    fun addInactiveWebView(webView: WebView)

    /**
     * Looks for the given webView among the activeWebViews
     * Returns its respective WebViewConnection if it exists else null
     */
    fun getWebViewConnection(webView: WebView): WebViewConnection?

    /**
     * Removes a webView from this repository
     * searches the webView among the active and inactive webViews
     */
    fun removeWebView(webView: WebView)

    /**
     *
     * Returns an array of active [WebViewConnection]
     * If no active WebViewConnection exists, it returns a [WebViewConnection] array of 0 length
     */
    fun getActiveWebViewConnections(): Array<WebViewConnection>

    /**
     * Returns the inactive webViews
     */
    fun getInactiveWebViews(): Array<WebView>

    /**
     *  Remove all webView from the inactiveWebViews
     */
    fun removeInactiveWebViews()

    /**
     * This is separate from `removeInactiveWebViews`, which clears only the inactive webViews, and
     * from `removeWebView`, which removes a single webView from either set.
     */
    fun resetRepository()
}
