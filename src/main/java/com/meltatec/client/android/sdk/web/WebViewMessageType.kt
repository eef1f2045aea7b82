package com.meltatec.client.android.sdk.web

enum class WebViewMessageType
