/*
 * Wraps a list of ServerLogEntry values in one @Keep object.
 */
package com.ts.coresdk.logger.network

import androidx.annotation.Keep
import app.security.Marker4

@Marker4
@Keep
data class ServerLogs constructor(
    @Marker4 val logEntries: List<ServerLogEntry>
)
