package com.meltatec.client.android.sdk.web

import android.webkit.WebView

/**
 * A tracked WebView that messages can be sent to.
 */
class WebViewConnection(val webView: WebView)
