/*
 * Immutable log entry with an Int severity and four String fields, kept by @Keep.
 */
package com.ts.coresdk.logger.network

import androidx.annotation.Keep
import app.security.Marker4

@Marker4
@Keep
data class ServerLogEntry constructor(
    @Marker4 val severity: Int,
    @Marker4 val text: String,
    @Marker4 val category: String,
    @Marker4 val className: String,
    @Marker4 val methodName: String
)
