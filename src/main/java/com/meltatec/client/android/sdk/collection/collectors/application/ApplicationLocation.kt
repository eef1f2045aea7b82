/*
 * Names whether the app is in the foreground or background; event records serialize its ordinal.
 */
package com.meltatec.client.android.sdk.collection.collectors.application

import app.security.RetainedMarker

@RetainedMarker
enum class ApplicationLocation {
    FOREGROUND, BACKGROUND
}
