/*
 * App, user, OS and version details that Gson serializes into an upload request header.
 */
package com.ts.coresdk.logger.network

import androidx.annotation.Keep

@Keep
data class ServerLogsMetaData(
    val appId: String,
    val userID: String,
    val osVersion: Int,
    val sdkVersion: String,
    val coreVersion: String,
    val clientPlatform: String

)
